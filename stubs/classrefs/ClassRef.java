// Stand-in for kotlin.jvm.internal.ClassReference under a fourth name: the KClass every factory here returns.
package classrefs;

public class ClassRef extends reflect.ClassRef {
    public ClassRef(Class jClass) {
        super(jClass);
    }
}
