// Stand-in for androidx.fragment.app.FragmentContainerView: a FrameLayout that names (android:name or class) the fragment AppCompatActivity adds into it when the layout is set.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout implements l0.FragmentContainer {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final String fragmentClassName;
    private final String fragmentTag;

    public FragmentContainerView(Context context) {
        this(context, null);
    }

    /**
     * Only records name and tag here; in AndroidX the inflated view adds the named fragment
     * itself.
     */
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = null;
        String tag = null;
        if (attrs != null) {
            name = attrs.getAttributeValue(ANDROID_NS, "name");
            if (name == null) {
                name = attrs.getAttributeValue(null, "class");
            }
            tag = attrs.getAttributeValue(ANDROID_NS, "tag");
        }
        fragmentClassName = name;
        fragmentTag = tag;
    }

    @Override
    public String getFragmentClassName() {
        return fragmentClassName;
    }

    @Override
    public String getFragmentTag() {
        return fragmentTag;
    }
}
