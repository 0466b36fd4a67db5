/*
 * Turns a tapped row position into an action chosen by kind; only kind 21 does anything. For kind
 * 21, the position indexes MainFragment.items and the deck at that index becomes the shared view
 * model's currentDeck. Only after that is the activity asked to navigate, so the deck is already
 * set when the next screen reads it.
 */
package events;

import app.flashcard.db.Deck;
import app.flashcards.ui.PositionListener;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.MainFragment;

/**
 * Row-tap listener built with a target and a kind. Kind 21 opens the tapped deck of the deck list
 * (MainFragment): the deck becomes the view model's currentDeck, which StapelFragment shows, and
 * the host navigates there with handleMenuAction(3, 8).
 */
public final class ItemClickDispatcher implements PositionListener {

    public final Object target;
    public final int kind;

    public ItemClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPositionSelected(int position) {
        switch (kind) {
            case 21: {
                MainFragment fragment = (MainFragment) target;
                // Positions outside items, such as -1 or a stale index after the list shrank, are
                // dropped instead of throwing.
                if (position < 0 || position >= fragment.items.size()) {
                    return;
                }
                fragment.viewModel.currentDeck = (Deck) fragment.items.get(position);
                ((MainActivity) fragment.mListener).handleMenuAction(3, 8);
                return;
            }
            default:
                return;
        }
    }
}
