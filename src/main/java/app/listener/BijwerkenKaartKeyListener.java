package app.listener;

import android.view.KeyEvent;
import android.view.View;

import studio.talvatec.mnemorep.BijwerkenKaartFragment;

/**
 * Enter-key handler for the card editor. Mode 0 stores the third input, mode 1 delegates to
 * checkOpslaan, and any other mode stores the second input.
 */
public final class BijwerkenKaartKeyListener implements View.OnKeyListener  {
    public final int mode;
    public final BijwerkenKaartFragment fragment;

    public BijwerkenKaartKeyListener ( BijwerkenKaartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0: {
                // Only key-down Enter is consumed. Key-up and all other keys return false, so the
                // field still receives them.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String input = fragment.kOmschrijving.getText().toString().trim();
                    fragment.huidigeKaart.explanation.setLength(0);
                    fragment.huidigeKaart.explanation.append(input);
                    // In mode 11 each confirmed field also submits the card; in other modes the
                    // text is only stored on huidigeKaart.
                    if (fragment.mode == 11) fragment.submitCard();
                    return true;
                } else return false;
            }
            case 1: {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    BijwerkenKaartFragment.checkOpslaan(fragment);
                    return true;
                } else return false;
            }
            default: {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String input = fragment.kNr.getText().toString().trim();
                    fragment.huidigeKaart.setHintText(input);
                    if (fragment.mode == 11) fragment.submitCard();
                    return true;
                }
                else return false;
            }
        }
    }
}
