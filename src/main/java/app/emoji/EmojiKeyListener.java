/*
 * KeyListener decorator that offers delete and forward-delete key presses to
 * RequestProvider.handleOnKeyDown first and otherwise forwards each call to the wrapped listener
 * unchanged. onKeyUp, onKeyOther, clearMetaKeyState and getInputType pass straight through.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener mKeyListener;
    public final C1.d_2 mMetaHelper;

    /**
     * @param keyListener The key listener being delegated to
     */
    public EmojiKeyListener(final KeyListener keyListener) {
        mMetaHelper = new C1.d_2(0);
        mKeyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return mKeyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(final View view, final Editable content, final int keyCode,
                             final KeyEvent event) {
        boolean handled = false;
        mMetaHelper.getClass();
        // Only KEYCODE_DEL and KEYCODE_FORWARD_DEL are intercepted; the boolean passes the
        // direction, false for backward and true for forward.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            handled = app.support.RequestProvider.handleOnKeyDown(content, event, false);
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            handled = app.support.RequestProvider.handleOnKeyDown(content, event, true);
        }
        if (handled) {
            // A handled delete never reaches the wrapped listener, so meta key state is adjusted
            // here after the key press instead.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }
        // handled is always false at this point, so the result is just the wrapped listener's
        // answer.
        return handled
                || mKeyListener.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(final View view, final Editable content, final int keyCode,
                           final KeyEvent event) {
        return mKeyListener.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(final View view, final Editable content, final KeyEvent event) {
        return mKeyListener.onKeyOther(view, content, event);
    }

    @Override
    public void clearMetaKeyState(final View view, final Editable content, final int states) {
        mKeyListener.clearMetaKeyState(view, content, states);
    }
}
