// Stand-in for kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass.
package Z4;

public final class n_2 {
    private n_2() {
    }

    public static classrefs.ClassRef a(Class jClass) {
        return new classrefs.ClassRef(jClass);
    }
}
