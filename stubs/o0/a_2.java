// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Empty: b is the shared empty instance.
package o0;

public final class a_2 extends c_2 {
    public static final a_2 b = new a_2();
}
