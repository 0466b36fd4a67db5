// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: d = create(Class), f = create(Class, extras), i = create(KClass, extras); by default a view model is made through its no-argument constructor.
package androidx.lifecycle;

public interface V_2 {

    default T_2 d(Class modelClass) {
        try {
            return (T_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    default T_2 f(Class modelClass, o0.c_2 extras) {
        return d(modelClass);
    }

    default T_2 i(reflect.ClassReference modelClass, o0.c_2 extras) {
        return f(modelClass.jClass, extras);
    }
}
