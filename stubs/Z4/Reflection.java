// Stand-in for kotlin.jvm.internal.Reflection under its real name.
package Z4;

public final class Reflection {
    private Reflection() {
    }

    public static classrefs.ClassRef getOrCreateKotlinClass(Class jClass) {
        return new classrefs.ClassRef(jClass);
    }
}
