// Stand-in for androidx.lifecycle.ViewModelProvider under its real name: the provider app.support.RequestProvider built from an activity; get(Class) uses the default key, so it returns the same instance as RequestProvider.get.
package androidx.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

public class ViewModelProvider extends app.support.RequestProvider {

    /** Stand-in for ViewModelProvider.Factory: by default a view model is made through its no-argument constructor. */
    public interface Factory {
        default ViewModel create(Class modelClass) {
            try {
                // The default here builds the class through its no-argument constructor, as
                // NewInstanceFactory does; AndroidX's Factory default throws
                // UnsupportedOperationException.
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }

        default ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
            return create(modelClass);
        }

        default ViewModel create(reflect.ClassReference modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
            return create(modelClass.jClass, extras);
        }
    }

    /** Stand-in for ViewModelProvider.NewInstanceFactory. */
    public static class NewInstanceFactory implements Factory {
    }

    public ViewModelProvider(AppCompatActivity owner) {
        super(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(), owner.getDefaultViewModelCreationExtras());
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        super(store, factory, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (T) get(reflect.Reflection.getOrCreateKotlinClass(modelClass), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
    }
}
