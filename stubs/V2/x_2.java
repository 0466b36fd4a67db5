// Stand-in for the AdMob ad listener binder: D = onAdFailedToLoad(code); does nothing here.
package V2;

import android.os.RemoteException;

public class x_2 {
    public void D(int code) throws RemoteException {
    }
}
