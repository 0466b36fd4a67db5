// Stand-in for Play services' ObjectWrapper-style binder: carries a local object across as an IBinder.
package binder;

import android.os.Binder;
import android.os.IBinder;

public final class CallbackBinder extends Binder {
    public final Object value;

    public CallbackBinder(Object value) {
        this.value = value;
    }

    /** The binder as a CallbackBinder, or null. */
    public static CallbackBinder fromBinder(IBinder binder) {
        return binder instanceof CallbackBinder ? (CallbackBinder) binder : null;
    }

    /** The wrapped object, or null. */
    public static Object unwrap(CallbackBinder binder) {
        return binder == null ? null : binder.value;
    }
}
