// Stand-in for an AdMob ad callback binder: D = onAdFailedToLoad(code); does nothing here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class ad {
    public void D(int code) throws RemoteException {
    }
}
