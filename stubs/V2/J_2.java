// Stand-in for Google Mobile Ads' full-screen content delegate: M2 = setFullScreenContentCallback.
package V2;

import android.os.RemoteException;

public class J_2 {
    public void M2(s_2 callback) throws RemoteException {
    }
}
