// Stand-in for Google Mobile Ads' MobileAdsSettingManager. A plain stand-in: initialisation
// completes at once (no ad service is contacted) and reports its status, a map with no adapters,
// to every queued listener (listener.InitCallback) on the main thread.
package adsinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import listener.InitCallback;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList listeners = new ArrayList();
    public Object client;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The initialisation status: adapter name to state; no adapters here. */
    public Map<String, Object> getInitializationStatus() {
        return Collections.emptyMap();
    }

    /** Makes the manager client if there is none. */
    public void ensureClient(Context context) throws RemoteException {
        if (this.client == null) {
            this.client = new AdsManagerClient();
        }
    }

    /** Initialises: nothing to contact, so it is done at once. */
    public void startInitialization(Context context) {
        AdsManagerClient managerClient = (AdsManagerClient) this.client;
        if (managerClient != null && managerClient.statusListener != null) {
            managerClient.statusListener.onInitialized();
        } else {
            finishInitialization();
        }
    }

    /** Marks initialisation done and reports the status to the queued listeners. */
    public void finishInitialization() {
        final ArrayList pending;
        synchronized (this.lock) {
            this.initializing = false;
            this.initialized = true;
            pending = new ArrayList(this.listeners);
            this.listeners.clear();
        }
        final Map<String, Object> status = getInitializationStatus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : pending) {
                    ((InitCallback) listener).onInitializationComplete(status);
                }
            }
        });
    }
}
