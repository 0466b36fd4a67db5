// Stand-in for kotlin.jvm.functions.Function1: g is invoke.
package Y4;

public interface l_2 {
    Object g(Object arg);
}
