/*
 * Wraps a TextView's InputConnection so that surrounding-text deletions are offered to
 * r_2.handleDeleteSurroundingText first and reach the wrapped connection only when that returns
 * false. On construction it also writes the EmojiCompat metadata version and a replaceAll flag of
 * false into the EditorInfo extras, but only when the shared EmojiCompat instance exists and its
 * load state is 1.
 */
package app.emoji;

import R.E_2;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

import w2.r_2;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView mTextView;
    public final r_2 mDeleteHelper;

    /**
     * @param textView         The TextView with which this InputConnection is associated
     * @param inputConnection  The original InputConnection
     * @param outAttrs         The original EditorInfo
     */
    public EmojiInputConnection(final TextView textView,
                                final InputConnection inputConnection, final EditorInfo outAttrs) {
        super(inputConnection, false);
        mDeleteHelper = new r_2(7);
        mTextView = textView;

        // Extras are written only when the shared instance exists and getLoadState() returns 1. Otherwise
        // outAttrs is left untouched.
        if (androidx.emoji2.text.EmojiCompat.instance != null) {
            final androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1 && outAttrs != null) {
                // A missing Bundle is created so the puts below have somewhere to write.
                if (outAttrs.extras == null) {
                    outAttrs.extras = new Bundle();
                }

                final e0.a_2 emojiMetadata = emojiCompat.helper;
                // getClass() only forces a NullPointerException here when helper is null; its
                // result is unused.
                emojiMetadata.getClass();
                final E_2 metadataList = (h0.b_2) ((androidx.emoji2.text.MetadataRepo) emojiMetadata.metadataRepo).metadataList;
                // When metadataList.a(4) returns 0, version 0 is stored; otherwise the version is
                // the int read from buffer d at that offset plus metadataList.a.
                final int offset = metadataList.a(4);
                outAttrs.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) metadataList.d).getInt(offset + metadataList.a) : 0);
                outAttrs.extras.putBoolean(
                        "android.support.text.emoji.emojiCompat_replaceAll",
                        false);
            }
        }
    }

    @Override
    public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
        final Editable editable = mTextView.getEditableText();
        mDeleteHelper.getClass();
        // Short-circuit: the wrapped connection only sees the deletion when the helper returns
        // false. The final false means lengths count chars; the code-point variant below passes
        // true.
        return r_2.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(
                beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(final int beforeLength, final int afterLength) {
        final Editable editable = mTextView.getEditableText();
        mDeleteHelper.getClass();
        return r_2.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super
                .deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
