// Stand-in for Play services' SafeParcelReader.ParseException.
package B4;

import android.os.Parcel;

public class l_2 extends RuntimeException {
    public l_2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
