// Stand-in for kotlin.jvm.internal.ClassReference (a KClass): wraps the Java class; equal when the classes are.
package reflect;

public class ClassReference {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    /** KClass.qualifiedName: the canonical name, null for local and anonymous classes. */
    public final String getQualifiedName() {
        return jClass.getCanonicalName();
    }

    public final String getSimpleName() {
        return jClass.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the exact classes, so int and Integer differ here, while Kotlin compares their
        // boxed types and treats them as equal.
        return other instanceof ClassReference && ((ClassReference) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
