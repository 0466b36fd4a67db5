// Stand-in for kotlin.jvm.internal.ClassReference under a third name: the same KClass as Z4.d_2.
package reflect;

public class ClassRef extends Z4.KClassRef {
    public ClassRef(Class jClass) {
        super(jClass);
    }
}
