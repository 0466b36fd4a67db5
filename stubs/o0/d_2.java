// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer: a class (a) and the function that makes it (b).
package o0;

public final class d_2 {
    public final reflect.ClassReference a;
    public final kotlin.jvm.functions.Function1 b;

    public d_2(reflect.ClassReference a, kotlin.jvm.functions.Function1 b) {
        this.a = a;
        this.b = b;
    }
}
