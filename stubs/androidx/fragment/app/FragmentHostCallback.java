// Stand-in for androidx.fragment.app.FragmentHostCallback: ties fragments to the activity, its context and its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentHostCallback {
    public final AppCompatActivity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(AppCompatActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.fragmentManager = new FragmentManager(this);
    }
}
