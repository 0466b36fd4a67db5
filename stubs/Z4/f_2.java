// Stand-in for kotlin.jvm.internal.Intrinsics: null checks (b, c, e, f, g) and a = areEqual.
package Z4;

public final class f_2 {
    private f_2() {
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNull(value, name) as the code calls it: name first. */
    public static void b(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** checkNotNull(value) */
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** checkNotNullExpressionValue */
    public static void e(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullParameter */
    public static void f(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** checkNotNullParameter (receiver) */
    public static void g(String name, Object value) {
        f(name, value);
    }
}
