// Stand-in for kotlin.jvm.internal.Intrinsics null checks under readable names.
package classrefs;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        Z4.f_2.f(name, value);
    }

    public static void checkParameter(String name, Object value) {
        Z4.f_2.f(name, value);
    }

    public static void checkValue(String expression, Object value) {
        Z4.f_2.e(expression, value);
    }
}
