/*
 * Runs the deck editor's input handlers on Enter, using the same mode mapping as
 * BijwerkenStapelFocusListener: 0 title, 1 description, 2 emoji, anything else category.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;

import studio.talvatec.mnemorep.BijwerkenStapelFragment;

public final class BijwerkenStapelKeyListener implements View.OnKeyListener {
    public final int mode;
    public final BijwerkenStapelFragment fragment;

    public BijwerkenStapelKeyListener(BijwerkenStapelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0: {
                // Only the key-down of Enter is acted on and consumed; its key-up, like every
                // other key, returns false so the view handles it normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    BijwerkenStapelFragment.handleTitleInput(fragment);
                    return true;
                }
                // Returning false lets the view keep processing the key, so ordinary typing still
                // works.
                return false;
            }
            case 1: {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    BijwerkenStapelFragment.handleDescriptionInput(fragment);
                    return true;
                }
                return false;
            }
            case 2: {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    BijwerkenStapelFragment.handleEmojiInput(fragment);
                    return true;
                }
                return false;
            }
            default: {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    BijwerkenStapelFragment.handleCategoryInput(fragment);
                    return true;
                }
                return false;
            }
        }
    }
}
