// Stand-in for Play services' IObjectWrapper read back from a reply: holds the returned binder.
package wrapper;

import android.os.IBinder;

public final class ResultHolder {
    public final IBinder binder;

    public ResultHolder(IBinder binder) {
        this.binder = binder;
    }
}
