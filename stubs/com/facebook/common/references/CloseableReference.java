// Stand-in for Fresco's CloseableReference: a value held until closed.
package com.facebook.common.references;

public class CloseableReference {
    public Object value;
    public boolean closed;

    public boolean isValid() {
        return !closed;
    }

    /**
     * Only flags this reference; Fresco's drops a shared count and releases the value when it
     * reaches zero.
     */
    public void close() {
        closed = true;
    }
}
