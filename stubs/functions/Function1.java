// Stand-in for kotlin.jvm.functions.Function1: a one-argument function.
package functions;

public interface Function1 {
    Object invoke(Object arg);
}
