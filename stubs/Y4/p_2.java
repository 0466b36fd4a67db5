// Stand-in for kotlin.jvm.functions.Function2: h is invoke.
package Y4;

public interface p_2 {
    Object h(Object first, Object second);
}
