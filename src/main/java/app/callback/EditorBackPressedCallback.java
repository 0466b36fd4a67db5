/*
 * Handles the system back press for two editor screens by casting the target to the matching
 * fragment and asking its MainActivity to run a menu action. The screen and the action depend on
 * kind, and the target must be a fragment of the type that kind expects.
 */
package app.callback;

import androidx.activity.OnBackPressedCallback;

import studio.talvatec.mnemorep.BijwerkenKaartFragment;
import studio.talvatec.mnemorep.BijwerkenStapelFragment;
import studio.talvatec.mnemorep.MainActivity;

/**
 * Merged OnBackPressedCallback (kind, target). Kind 2 is the card editor's back press: it goes
 * where MainActivity's handleMenuAction(10, 0) leads. Kind 3 is the deck editor's: it leaves
 * without saving, the way handleMenuAction(8, 0) leaves after a save (to the deck when editing, to
 * the deck list when creating). Other kinds belong to library code that the app never constructs
 * and do nothing.
 */
public final class EditorBackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public EditorBackPressedCallback(int kind, Object target) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                BijwerkenKaartFragment fragment = (BijwerkenKaartFragment) target;
                ((MainActivity) fragment.requireActivity()).handleMenuAction(10, 0);
                break;
            }
            case 3: {
                BijwerkenStapelFragment fragment = (BijwerkenStapelFragment) target;
                ((MainActivity) fragment.getActivity()).handleMenuAction(8, 0);
                break;
            }
            default:
                break;
        }
    }
}
