// Stand-in for Material BottomNavigationView: the navbar.NavigationBar row at the bottom of the screen.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import navbar.NavigationBar;

public class BottomNavigationView extends NavigationBar {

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
