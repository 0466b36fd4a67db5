// Stand-in for the KClass.qualifiedName helper under a readable name.
package naming;

public final class ClassNames {
    private ClassNames() {
    }

    public static String qualifiedName(reflect.ClassReference kClass) {
        return kClass.getQualifiedName();
    }
}
