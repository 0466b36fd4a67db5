// Stand-in for com.github.rahatarmanahmed.cpv.CircularProgressView: an indeterminate framework ProgressBar.
package com.github.rahatarmanahmed.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressView extends ProgressBar {
    public CircularProgressView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
