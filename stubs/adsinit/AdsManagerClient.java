// Stand-in for Google Mobile Ads' manager client: keeps the status listener and adapter creator.
package adsinit;

import android.os.RemoteException;

public class AdsManagerClient {
    public InitStatusListener statusListener;
    public Object adapterCreator;

    public void setStatusListener(InitStatusListener listener) throws RemoteException {
        this.statusListener = listener;
    }

    public void setAdapterCreator(Object creator) throws RemoteException {
        this.adapterCreator = creator;
    }
}
