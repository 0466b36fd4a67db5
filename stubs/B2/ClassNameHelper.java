// Stand-in for the KClass.qualifiedName helper under a readable name.
package B2;

public final class ClassNameHelper {
    private ClassNameHelper() {
    }

    public static String getQualifiedName(Z4.d_2 kClass) {
        return kClass.getQualifiedName();
    }
}
