// Stand-in for CallbackToFutureAdapter's resolvable future wrapper: the future it completes.
package futures;

public class Request {
    public final FutureState future = new FutureState();
}
