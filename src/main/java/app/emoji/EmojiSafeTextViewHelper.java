package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * A helper class for {@link TextView} emoji handling. Each call only reaches the wrapped helper
 * once the shared {@code EmojiCompat} instance exists.
 */
 public final class EmojiSafeTextViewHelper extends com.facebook.imagepipeline.nativecode.c_2 {
    public final EmojiTextViewHelper helper;
    public EmojiSafeTextViewHelper(TextView textView) {
        helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public void o(boolean normalizedAllCapsValue) {
        // Nothing is applied to the view until the shared instance exists.
        if (androidx.emoji2.text.EmojiCompat.instance == null) {
            return;
        }
        helper.o(normalizedAllCapsValue);
    }

    @Override
    public void p(boolean enabled) {
        // Before the shared instance exists, only the flag is recorded, so j still reports it
        // while the view stays untouched.
        if (androidx.emoji2.text.EmojiCompat.instance == null) {
            helper.mEnabled = enabled;
        } else {
            helper.p(enabled);
        }
    }

    @Override
    public boolean j() {
        return helper.mEnabled;
    }

    @Override
    public TransformationMethod t(TransformationMethod transformationMethod) {
        // The input is returned unchanged while no shared instance exists.
        if (androidx.emoji2.text.EmojiCompat.instance == null) {
            return transformationMethod;
        }
        return helper.t(transformationMethod);
    }

    @Override
    public InputFilter[] g(InputFilter[] filters) {
        if (androidx.emoji2.text.EmojiCompat.instance == null) {
            return filters;
        }
        return helper.g(filters);
    }
}
