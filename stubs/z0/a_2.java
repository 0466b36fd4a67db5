// Stand-in for androidx lifecycle's ViewModelProvider factory helper: creates through the factory with the Java class.
package z0;

import androidx.lifecycle.T_2;
import androidx.lifecycle.V_2;

public final class a_2 {
    private a_2() {
    }

    public static T_2 a(V_2 factory, reflect.ClassReference modelClass, o0.c_2 extras) {
        return factory.f(modelClass.jClass, extras);
    }

    // Kotlin argument check used by BackgroundTask's storage-helper branch; nothing to check here.
    public static void r(String name, int value) {
    }
}
