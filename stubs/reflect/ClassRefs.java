// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a readable name.
package reflect;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static classrefs.ClassRef of(Class jClass) {
        return new classrefs.ClassRef(jClass);
    }
}
