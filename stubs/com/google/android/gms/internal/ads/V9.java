// Stand-in for the AdMob initialisation listener binder: J1 = onComplete(statuses); does nothing here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class V9 {
    public void J1(List statuses) throws RemoteException {
    }
}
