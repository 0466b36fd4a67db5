// Stand-in for androidx.lifecycle.ViewModelProvider under its real name: the provider app.support.RequestProvider built from an activity; get(Class) uses the default key, so it returns the same instance as RequestProvider.get.
package androidx.lifecycle;

import c.k_2;

public class ViewModelProvider extends app.support.RequestProvider {

    /** Stand-in for ViewModelProvider.Factory. */
    public interface Factory extends V_2 {
    }

    /** Stand-in for ViewModelProvider.NewInstanceFactory. */
    public static class NewInstanceFactory implements Factory {
    }

    public ViewModelProvider(k_2 owner) {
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
        return (T) get(Z4.n_2.a(modelClass), "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
    }
}
