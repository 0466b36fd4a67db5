package l0;

import c.OnBackPressedCallback;

import studio.talvatec.mnemorep.BijwerkenKaartFragment;
import studio.talvatec.mnemorep.MainActivity;

/**
 * Merged OnBackPressedCallback (kind, target). Kind 2 is the card editor's back press: it goes
 * where MainActivity's handleMenuAction(10, 0) leads. Other kinds belong to library code that the
 * app never constructs and do nothing.
 */
public final class z_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public z_2(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                BijwerkenKaartFragment fragment = (BijwerkenKaartFragment) target;
                ((MainActivity) fragment.s()).handleMenuAction(10, 0);
                break;
            }
            default:
                break;
        }
    }
}
