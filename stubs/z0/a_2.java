// Stand-in for androidx lifecycle's ViewModelProvider factory helper: creates through the factory with the Java class.
package z0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class a_2 {
    private a_2() {
    }

    public static ViewModel a(ViewModelProvider.Factory factory, reflect.ClassReference modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return factory.create(modelClass.jClass, extras);
    }

    // Kotlin argument check used by BackgroundTask's storage-helper branch; nothing to check here.
    public static void r(String name, int value) {
    }
}
