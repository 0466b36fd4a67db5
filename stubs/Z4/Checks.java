// Stand-in for kotlin.jvm.internal.Intrinsics under a readable name: checkNotNull(name, value).
package Z4;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String name, Object value) {
        f_2.f(name, value);
    }
}
