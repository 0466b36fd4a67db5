// Stand-in for Play services' telemetry data (library code, never built): writes nothing.
package s3;

import android.os.Parcel;

public class m_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
