// Stand-in for the KClass.qualifiedName / canonicalName helper under readable names.
package naming;

public final class ClassNames {
    private ClassNames() {
    }

    public static String qualifiedName(Z4.d_2 kClass) {
        return kClass.getQualifiedName();
    }

    public static String canonicalName(Z4.d_2 kClass) {
        return kClass.getQualifiedName();
    }
}
