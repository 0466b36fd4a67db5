// Stand-in for Play services' TaskCompletionSource: a is its task.
package M3;

public class h_2 {
    public final Completion a = new Completion();

    /** The task side: h = setResult. */
    public static class Completion extends o_2 {
        public Object result;
        public boolean complete;

        public void h(Object value) {
            this.result = value;
            this.complete = true;
        }
    }
}
