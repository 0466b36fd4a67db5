// Stand-in for androidx.fragment.app.FragmentHostCallback: ties fragments to the activity, its context and its FragmentManager.
package l0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.k_2;

public class FragmentHost {
    public final k_2 activity;
    public final Context context;
    public final Handler handler;
    public final H_2 fragmentManager;

    public FragmentHost(k_2 activity) {
        this.activity = activity;
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.fragmentManager = new H_2(this);
    }
}
