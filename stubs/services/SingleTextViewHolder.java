// Stand-in for an AdMob singleton (merged under a shrunk name) whose errorReporter logs reported exceptions.
package services;

import android.util.Log;

public final class SingleTextViewHolder {
    public static final SingleTextViewHolder instance = new SingleTextViewHolder();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable throwable) {
            Log.w("Ads", where, throwable);
        }
    }
}
