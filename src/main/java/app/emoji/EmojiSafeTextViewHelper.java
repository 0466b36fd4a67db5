package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * A helper class for {@link TextView} emoji handling. Each call only reaches the wrapped helper
 * once the shared {@code g0.i} instance exists.
 */
 public final class EmojiSafeTextViewHelper extends com.facebook.imagepipeline.nativecode.c_2 {
    public final EmojiTextViewHelper helper;
    public EmojiSafeTextViewHelper(TextView textView) {
        helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public void setAllCaps(boolean normalizedAllCapsValue) {
        // Nothing is applied to the view until the shared instance exists.
        if (g0.i.k == null) {
            return;
        }
        helper.setAllCaps(normalizedAllCapsValue);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Before the shared instance exists, only the flag is recorded, so isEnabled still reports it
        // while the view stays untouched.
        if (g0.i.k == null) {
            helper.mEnabled = enabled;
        } else {
            helper.setEnabled(enabled);
        }
    }

    @Override
    public boolean isEnabled() {
        return helper.mEnabled;
    }

    @Override
    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // The input is returned unchanged while no shared instance exists.
        if (g0.i.k == null) {
            return transformationMethod;
        }
        return helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        if (g0.i.k == null) {
            return filters;
        }
        return helper.getFilters(filters);
    }
}
