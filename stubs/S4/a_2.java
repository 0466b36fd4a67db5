// Stand-in for kotlin BaseContinuationImpl as a suspend block: b = create(receiver, completion).
package S4;

public abstract class a_2 {
    public abstract Q4.d_2 b(Object receiver, Q4.d_2 completion);
}
