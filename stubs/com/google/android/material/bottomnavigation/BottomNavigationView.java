// Stand-in for Material BottomNavigationView: the NavigationBarView row at the bottom of the screen.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationView extends NavigationBarView {

    public BottomNavigationView(Context context) {
        super(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Deprecated name of setOnItemSelectedListener. */
    public void setOnNavigationItemSelectedListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }
}
