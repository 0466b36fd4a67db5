// Stand-in for emoji2's EmojiTransformationMethod: hands the text to the original method (none = unchanged).
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformation implements TransformationMethod {
    public final TransformationMethod original;

    public EmojiTransformation(TransformationMethod original) {
        this.original = original;
    }

    /**
     * Returns the original method's text without the EmojiCompat processing emoji2 applies once it
     * is loaded.
     */
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return this.original != null ? this.original.getTransformation(source, view) : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (this.original != null) {
            this.original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
