// Stand-in for Play services' telemetry service proxy: its remote binder and interface descriptor.
package u3;

import android.os.IBinder;

public class a_2 {
    public IBinder remote;
    public String descriptor;
}
