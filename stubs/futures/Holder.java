// Stand-in for CallbackToFutureAdapter.Completer: done flag, the future request and the references it drops once resolved.
package futures;

public class Holder {
    public boolean done;
    public Request request;
    public Object slot;
    public Object pending;
}
