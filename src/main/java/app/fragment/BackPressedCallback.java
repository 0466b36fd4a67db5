package app.fragment;

import c.OnBackPressedCallback;

import studio.talvatec.mnemorep.BijwerkenStapelFragment;
import studio.talvatec.mnemorep.MainActivity;

/**
 * Back-press handler built with a kind and a target. Kind 3 is the deck editor
 * (BijwerkenStapelFragment): back leaves it without saving, the way handleMenuAction(8, 0) leaves
 * after a save (to the deck when editing, to the deck list when creating).
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public final int kind;
    public final Object target;

    public BackPressedCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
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
