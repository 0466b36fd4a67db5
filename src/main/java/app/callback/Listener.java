/*
 * Abstract callback with two hooks: one for a text message, one for a b_2 result.
 */
package app.callback;

import E.b_2;

public abstract class Listener{
    public abstract void onMessage(String message);
    public abstract void onResult(b_2 result);
}
