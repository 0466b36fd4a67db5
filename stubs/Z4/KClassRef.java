// Stand-in for kotlin.jvm.internal.ClassReference under another name: the same KClass as Z4.d_2.
package Z4;

public class KClassRef extends d_2 {
    public KClassRef(Class jClass) {
        super(jClass);
    }
}
