package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Keeps one filter instance per view so that g can find it by reference.
 */
public final class EmojiTextViewHelper extends com.facebook.imagepipeline.nativecode.c_2 {
    public final TextView mTextView;
    public final EmojiFilter mEmojiInputFilter;
    public boolean mEnabled;

    /**
     * Default constructor.
     *
     * @param textView The {@link TextView} instance for which this helper will work.
     */
    public EmojiTextViewHelper(final TextView textView) {
        mTextView = textView;
        mEnabled = true;
        // Created once. Enabling compares by identity, so a new instance would be added a second
        // time.
        mEmojiInputFilter = new EmojiFilter(textView);
    }

    /**
     * Enables or disables emoji processing for the associated {@link TextView} by updating its
     * transformation method and its input filters.
     *
     * @param enabled {@code true} to enable filtering, {@code false} to disable
     * @see #isEnabled()
     */
    @Override
    public void setEnabled(final boolean enabled) {
        // Stored first because t and g both read the flag.
        mEnabled = enabled;

        mTextView.setTransformationMethod(
                wrapTransformationMethod(mTextView.getTransformationMethod()));

        mTextView.setFilters(getFilters(mTextView.getFilters()));
    }

    /**
     * Returns {@code true} if emoji filtering is enabled by {@link #mEnabled}, {@code false} otherwise.
     *
     * @see #setEnabled(boolean)
     */
    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * When enabled, wraps {@code transformationMethod} in an {@link EmojiTransformation}, unless
     * it already is one or is a {@link PasswordTransformationMethod}. When disabled, unwraps an
     * {@link EmojiTransformation} and returns any other value unchanged.
     *
     * @see TextView#setTransformationMethod(TransformationMethod)
     */
    @Override
    public TransformationMethod wrapTransformationMethod(final TransformationMethod transformationMethod) {
        if (mEnabled) {
            // A password transformation is never wrapped, and an existing wrapper is never wrapped
            // twice.
            if (transformationMethod instanceof EmojiTransformation || transformationMethod
                    instanceof PasswordTransformationMethod) {
                return transformationMethod;
            } else {
                return new EmojiTransformation(transformationMethod);
            }
        } else {
            if (transformationMethod instanceof EmojiTransformation) {
                return ((EmojiTransformation) transformationMethod).original;
            } else {
                return transformationMethod;
            }
        }
    }

    /**
     * When enabled, appends the emoji input filter as the final element unless it is already
     * present. When disabled, removes every {@link EmojiFilter} from {@code filters}.
     *
     * @see TextView#setFilters(InputFilter[])
     */
    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        // Disabling removes every EmojiFilter by type, even one not created by this helper.
        // Enabling checks only for identity with mEmojiInputFilter.
        if (!mEnabled) {
            // Records the indexes to drop. The filters are copied into a new array rather than
            // changed in place.
            final SparseArray<InputFilter> indexToFilterMap = new SparseArray<>(1);

            for (int i = 0; i < filters.length; i++) {
                final InputFilter filter = filters[i];
                if (filter instanceof EmojiFilter) {
                    indexToFilterMap.put(i, filter);
                }
            }

            // When nothing matches, the original array is returned as it is. For example, 3
            // filters with an EmojiFilter at index 1 give a 2-element array holding indexes 0 and
            // 2.
            if (indexToFilterMap.size() != 0) {
                final int originalLength = filters.length;
                final InputFilter[] tmp = new InputFilter[filters.length
                        - indexToFilterMap.size()];
                // j is the write position in tmp and advances only for kept filters.
                for (int i = 0, j = 0; i < originalLength; i++) {
                    if (indexToFilterMap.indexOfKey(i) < 0) {
                        tmp[j++] = filters[i];
                    }
                }
                filters = tmp;
            }
        } else {
            boolean containsEmojiFilter = false;
            for (int i = 0, length = filters.length; i < length; i++) {
                if (filters[i] == mEmojiInputFilter) {
                    containsEmojiFilter = true;
                    break;
                }
            }

            // Appended last, so it runs after the existing filters. For example, 2 filters become
            // 3 with this one at index 2.
            if (!containsEmojiFilter) {
                final InputFilter[] newFilter = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilter, 0, filters.length);
                newFilter[filters.length] = mEmojiInputFilter;

                filters = newFilter;
            }
        }

        return filters;
    }

    /**
     * Reapplies the processed transformation method when {@code normalizedAllCapsValue} is
     * {@code true}; does nothing otherwise.
     *
     * @see TextView#setAllCaps(boolean)
     * @see TextView#setTransformationMethod(TransformationMethod)
     */
    @Override
    public void setAllCaps(final boolean normalizedAllCapsValue) {
        // A false value leaves the current transformation in place.
        if (normalizedAllCapsValue) {
            final TransformationMethod transformationMethod = mTextView
                    .getTransformationMethod();
            mTextView.setTransformationMethod(wrapTransformationMethod(transformationMethod));
        }
    }
}
