// Stand-in for a Play-services Tasks completion listener: onCanceled does nothing here.
package com.google.android.gms.tasks;

/**
 * A class with an empty method here; Play services declares an interface.
 */
public class OnCanceledListener {
    public void onCanceled() {
    }
}
