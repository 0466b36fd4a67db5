// Stand-in for Play services' telemetry service proxy: g = remote binder, h = interface descriptor.
package u3;

import android.os.IBinder;

public class a_2 {
    public IBinder g;
    public String h;
}
