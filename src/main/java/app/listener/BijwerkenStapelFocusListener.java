/*
 * Runs one of the deck editor's input handlers when its field loses focus: mode 0 runs the title
 * handler, 1 the description, 2 the emoji and any other mode the category. Gaining focus does
 * nothing. The same handlers are also reached through BijwerkenStapelKeyListener when Enter is
 * pressed.
 */
package app.listener;

import android.view.View;

import studio.talvatec.mnemorep.BijwerkenStapelFragment;

public final class BijwerkenStapelFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final BijwerkenStapelFragment fragment;
    public BijwerkenStapelFocusListener(BijwerkenStapelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                if (!hasFocus) BijwerkenStapelFragment.handleTitleInput(fragment);
                break;
            }
            case 1: {
                if (!hasFocus) BijwerkenStapelFragment.handleDescriptionInput(fragment);
                break;
            }
            case 2: {
                if (!hasFocus) BijwerkenStapelFragment.handleEmojiInput(fragment);
                break;
            }
            default: {
                if (!hasFocus) BijwerkenStapelFragment.handleCategoryInput(fragment);
                break;
            }
        }
    }
}
