// Stand-in for Play services' IObjectWrapper as the dynamite proxies pass it: a local binder.
package wrapper;

import android.os.Binder;

public final class CallbackBinder extends Binder {
    public final Object value;

    public CallbackBinder(Object value) {
        this.value = value;
    }
}
