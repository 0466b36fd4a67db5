// Stand-in for androidx.lifecycle.LiveData: only the pending-value fields its postValue runnable reads; no observers (nothing in the app observes).
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData = NOT_SET;

    public void setValue(Object value) {
        // No main-thread check here, unlike AndroidX's setValue.
        mData = value;
    }

    public Object getValue() {
        return mData == NOT_SET ? null : mData;
    }
}
