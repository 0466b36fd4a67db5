/*
 * A row-tap callback whose handler ignores the reported position, so registering it has no effect
 * on taps.
 */
package clicks;

import app.flashcards.ui.PositionListener;

/**
 * Row-tap listener of the card list. The card rows handle their own taps (CardViewHolder), so a
 * position reported here needs no further action.
 */
public final class ItemClickListener implements PositionListener {

    @Override
    public void onPositionSelected(int position) {
    }
}
