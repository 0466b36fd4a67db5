/*
 * Commits card-editor fields when they lose focus, with the action chosen by mode. Mode 0 stores
 * the trimmed explanation text on huidigeKaart, mode 2 stores the trimmed hint text, and mode 1
 * hands off to checkOpslaan. Any other mode forwards every focus change to the SearchView's own
 * query-text focus listener. When the fragment is in mode 11, modes 0 and 2 also submit the card
 * right away.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import studio.talvatec.mnemorep.BijwerkenKaartFragment;

public final class BijwerkenKaartFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * This is a BijwerkenKaartFragment for modes 0 to 2 and a SearchView otherwise; the wrong type
     * throws ClassCastException on the first focus change.
     */
    public final Object target;

    public BijwerkenKaartFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                if (!hasFocus) {
                    BijwerkenKaartFragment fragment = (BijwerkenKaartFragment)target;
                    String text = fragment.kOmschrijving.getText().toString().trim();
                    // Clearing and then refilling the existing buffer replaces the explanation in
                    // place rather than appending to it.
                    fragment.huidigeKaart.explanation.setLength(0);
                    fragment.huidigeKaart.explanation.append(text);
                    if (fragment.mode == 11) fragment.submitCard();
                }
                break;
            }
            case 1: {
                if (!hasFocus) {
                    BijwerkenKaartFragment.checkOpslaan((BijwerkenKaartFragment) target);
                }
                break;
            }
            case 2: {
                if (!hasFocus) {
                    BijwerkenKaartFragment fragment = (BijwerkenKaartFragment) target;
                    String text = fragment.kNr.getText().toString().trim();
                    fragment.huidigeKaart.setHintText(text);
                    if (fragment.mode == 11) {
                        fragment.submitCard();
                    }
                }
                break;
            }
            default: {
                SearchView searchView = (SearchView)target;
                if (searchView.onQueryTextFocusChangeListener != null) searchView.onQueryTextFocusChangeListener.onFocusChange(searchView,hasFocus);
                break;
            }
        }
    }
}
