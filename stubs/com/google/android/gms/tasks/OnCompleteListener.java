// Stand-in for Play services' OnCompleteListener: onComplete(task).
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
