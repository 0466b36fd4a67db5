/*
 * Routes button clicks on an info screen by view id, with mode picking one of two button sets.
 * Mode 0 opens one of two links or forwards menu actions to the hosting MainActivity. Any other
 * mode handles only the back button.
 */
package app.listener;

import android.view.View;

import studio.talvatec.mnemorep.InfoFragment;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.R;

public final class InfoClickListener implements View.OnClickListener {
    public final InfoFragment fragment;
    public final int mode;

    public InfoClickListener(InfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The email and extra buttons cast fragment.callback to MainActivity, so another
                // host type throws ClassCastException; clicks on unmatched ids do nothing.
                if (view.getId() == R.id.button_visit_link) {
                    InfoFragment.openLink(fragment, false);
                } else if (view.getId() == R.id.button_visit_code) {
                    InfoFragment.openLink(fragment, true);
                } else if (view.getId() == R.id.button_send_email) {
                    ((MainActivity) fragment.callback).handleMenuAction(1, 16);
                } else if (view.getId() == R.id.button_extra) {
                    ((MainActivity) fragment.callback).handleMenuAction(1, 17);
                }
                break;
            default:
                // Back calls openLink with true, the same call the code button makes in mode 0.
                if (view.getId() == R.id.button_back) {
                    InfoFragment.openLink(fragment, true);
                }
                break;
        }
    }
}
