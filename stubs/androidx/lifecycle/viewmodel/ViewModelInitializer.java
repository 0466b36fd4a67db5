// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer: a class and the function that makes it.
package androidx.lifecycle.viewmodel;

public final class ViewModelInitializer {
    public final Z4.d_2 clazz;
    public final Y4.l_2 initializer;

    public ViewModelInitializer(Z4.d_2 clazz, Y4.l_2 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
