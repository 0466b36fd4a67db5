/*
 * Re-runs EmojiCompat processing on a TextView's current text once EmojiCompat reports it has
 * initialized, but only while the given filter is still installed on that view. The view and
 * filter are held only weakly, and if either has been collected the callback does nothing. After
 * the processed text replaces the old text, the selection read from the processed text is set on
 * it again.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class EmojiFilterRefresher extends androidx.emoji2.text.EmojiCompat.InitCallback {
    /**
     * Weak references mean a pending init callback does not keep the view or filter reachable on
     * its own.
     */
    public final WeakReference<TextView> mTextViewReference;
    public final WeakReference<EmojiFilter> mEmojiFilterReference;

    public EmojiFilterRefresher(final TextView textView, final EmojiFilter emojiFilter) {
        this.mTextViewReference = new WeakReference<>(textView);
        this.mEmojiFilterReference = new WeakReference<>(emojiFilter);
    }

    @Override
    public void onInitialized() {
        final TextView textView = this.mTextViewReference.get();
        final InputFilter emojiFilter = this.mEmojiFilterReference.get();
        if (emojiFilter != null && textView != null) {
            final InputFilter[] currentFilters = textView.getFilters();
            if (currentFilters != null) {
                for (int i = 0; i < currentFilters.length; i++) {
                    // Identity comparison: only this exact filter instance triggers the refresh,
                    // not another EmojiFilter or an equal one.
                    if (currentFilters[i] == emojiFilter) {
                        // A detached view is not refreshed, yet the return below still ends the
                        // search, so remaining filter entries are not checked.
                        if (textView.isAttachedToWindow()) {
                            final CharSequence appendTo = textView.getText();
                            final androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                            final CharSequence transformed = emojiCompat.process(appendTo, 0, appendTo == null
                                    ? 0 : appendTo.length());
                            // process handed back the same object, meaning nothing was replaced,
                            // so setText and the selection work are skipped.
                            if (appendTo == transformed) {
                                return;
                            }

                            // Offsets are read before setText; a negative value means that end has
                            // no selection, so only the ends present are restored, and a caret
                            // alone is restored from whichever end exists.
                            final int start = Selection.getSelectionStart(transformed);
                            final int end = Selection.getSelectionEnd(transformed);
                            textView.setText(transformed);
                            if (transformed instanceof Spannable) {
                                final Spannable newText = (Spannable) transformed;
                                if (start >= 0 && end >= 0) {
                                    Selection.setSelection(newText, start, end);
                                } else if (start >= 0) {
                                    Selection.setSelection(newText, start);
                                } else if (end >= 0) {
                                    Selection.setSelection(newText, end);
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }
    }
}
