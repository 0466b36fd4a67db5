// Stand-in for the library copy of CompatHelper.percentOf: x grown by percentage percent.
package scaling;

import app.support.CompatHelper;

public final class FontScaling {
    private FontScaling() {
    }

    public static float percentOf(int percentage, float x) {
        return CompatHelper.percentOf(percentage, x);
    }
}
