/*
 * Counts down one question's time limit and, when it expires, records the answer through
 * VraagFragment.recordAnswer; the ticks every 500 ms do nothing.
 */
package app.listener;

import android.os.CountDownTimer;

import studio.talvatec.mnemorep.VraagFragment;

public final class QuestionCountDownTimer extends CountDownTimer {
    public final VraagFragment fragment;

    public QuestionCountDownTimer(VraagFragment fragment, long millisInFuture) {
        super(millisInFuture, 500);
        this.fragment = fragment;
    }
    @Override
    public final void onTick(long millisUntilFinished) {}
    @Override
    public final void onFinish() {fragment.recordAnswer();}
}
