// Stand-in for kotlin.jvm.internal.Lambda: base of compiled lambdas, keeps the arity.
package internal;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
