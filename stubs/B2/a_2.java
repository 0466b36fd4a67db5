// Stand-in for a merged Kotlin helper: h = KClass.qualifiedName (canonical name), p = load a native library (never available here).
package B2;

public final class a_2 {
    private a_2() {
    }

    public static String h(Z4.d_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static void p(String libraryName) {
        throw new UnsatisfiedLinkError("no native library " + libraryName);
    }
}
