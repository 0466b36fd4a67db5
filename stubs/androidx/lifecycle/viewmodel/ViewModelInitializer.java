// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer: a class and the function that makes it.
package androidx.lifecycle.viewmodel;

public final class ViewModelInitializer {
    public final reflect.ClassReference clazz;
    public final kotlin.jvm.functions.Function1 initializer;

    public ViewModelInitializer(reflect.ClassReference clazz, kotlin.jvm.functions.Function1 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
