// Stand-in for Play services' TaskCompletionSource: it owns its task.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final Completion task = new Completion();

    /** The task side: setResult completes it. */
    public static class Completion extends Task {
        public Object result;
        public boolean complete;

        /**
         * Repeat calls overwrite the result; Play services throws instead.
         */
        public void setResult(Object value) {
            this.result = value;
            this.complete = true;
        }
    }
}
