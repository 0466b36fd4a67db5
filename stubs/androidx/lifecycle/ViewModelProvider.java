// Stand-in for androidx.lifecycle.ViewModelProvider under its real name: the provider A.c_2 built from an activity; get(Class) uses the default key, so it returns the same instance as A.c_2.A.
package androidx.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

public class ViewModelProvider extends A.c_2 {

    /** Stand-in for ViewModelProvider.Factory. */
    public interface Factory extends V_2 {
    }

    /** Stand-in for ViewModelProvider.NewInstanceFactory. */
    public static class NewInstanceFactory implements Factory {
    }

    public ViewModelProvider(AppCompatActivity owner) {
        super(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(), owner.getDefaultViewModelCreationExtras());
    }

    public ViewModelProvider(W_2 store, V_2 factory) {
        super(store, factory, o0.a_2.b);
    }

    public <T extends T_2> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (T) A(Z4.n_2.a(modelClass), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
    }
}
