/*
 * Decorates a RecyclerView in one of two ways, chosen by which constructor built it. Built from a
 * MainActivity, it keeps the line_divider drawable and, in onDrawOver, paints it under each
 * visible child, inset 20 pixels inside the horizontal padding. Built from a MaterialCalendar, it
 * keeps the calendar, and onDraw only checks the adapter and layout manager types before
 * returning. mode and target are final and set together, so each draw method's cast of target
 * matches its mode.
 */
package app.flashcards.ui;


import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.datepicker.YearGridAdapter;

import androidx.core.content.ContextCompat;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.R;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    // 0 draws a divider drawable below each child, 1 serves a date picker calendar
    public final int mode;
    public final Object target;

    public DividerDecoration(MainActivity mainActivity) {
        this.mode = 0;
        this.target = ContextCompat.getDrawable(mainActivity, R.drawable.line_divider);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // onDrawOver runs after the children are drawn, so dividers appear on top of item views;
        // mode 1 draws nothing here.
        switch (this.mode) {
            case 0:
                // Example: with left and right padding of 8 on a list 1080 px wide, the divider
                // spans x from 28 to 1052.
                int paddingLeft = recyclerView.getPaddingLeft() + 20;
                int width = recyclerView.getWidth() - (recyclerView.getPaddingRight() + 20);
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    // The divider's top is the child's bottom plus its bottom margin. For example,
                    // bottom 300 and margin 4 give a divider from y 304 down by the drawable's
                    // intrinsic height.
                    int bottom = ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin + childAt.getBottom();
                    // One drawable instance is reused for every child, so setBounds must precede
                    // each draw.
                    Drawable divider = (Drawable) this.target;
                    divider.setBounds(paddingLeft, bottom, width, divider.getIntrinsicHeight() + bottom);
                    divider.draw(canvas);
                }
                return;
            default:
                return;
        }
    }

    public DividerDecoration(com.google.android.material.datepicker.MaterialCalendar calendar) {
        this.mode = 1;
        this.target = calendar;
        UtcDates.getUtcCalendarOf(null);
        UtcDates.getUtcCalendarOf(null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        switch (this.mode) {
            case 1:
                // Both type checks must pass before the casts below; any other adapter or layout
                // manager falls through to a plain return.
                if ((recyclerView.getAdapter() instanceof YearGridAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    YearGridAdapter adapter = (YearGridAdapter) recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    ((com.google.android.material.datepicker.MaterialCalendar) this.target).getClass();
                    // The calendar holds no date selector, so there is no selected range to draw.
                    return;
                }
                return;
            default:
                return;
        }
    }
}
