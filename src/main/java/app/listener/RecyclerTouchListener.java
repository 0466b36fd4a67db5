/*
 * Turns taps on RecyclerView rows into selections without consuming the touch. Modes 0 to 4 report
 * the tapped adapter position to a PositionListener. Any other mode updates a DataFragment
 * directly: it stores the row's subtitle as the current text, redraws the old and new selected
 * rows and enables the export button. gestureDetector and listener are public fields set from
 * outside after construction, and onTouchEvent and onRequestDisallowInterceptTouchEvent do
 * nothing.
 */
package app.listener;


import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.WordRow;
import app.flashcards.ui.PositionListener;
import app.flashcards.ui.SelectableWordAdapter;
import app.emoji.TypedDelegate;
import studio.talvatec.mnemorep.DataFragment;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final int mode;
    /**
     * Decides which events count as a tap. It is dereferenced only once a child and a listener are
     * both found, so it must be set before listener is.
     */
    public GestureDetector gestureDetector;
    /**
     * A PositionListener in modes 0 to 4, and in the default mode a TypedDelegate whose target is
     * a DataFragment; null turns tap handling off.
     */
    public Object listener;

    public RecyclerTouchListener(int mode) {
        this.mode = mode;
    }

    private final void onDisallowInterceptFirst(boolean b) {
    }

    private final void onDisallowInterceptSecond(boolean b) {
    }

    private final void onDisallowInterceptThird(boolean b) {
    }

    private final void onDisallowInterceptFourth(boolean b) {
    }

    private final void onDisallowInterceptFifth(boolean b) {
    }
    private final void onDisallowInterceptWords(boolean b) {
    }

    private final void onTouchFirst(MotionEvent e) {
    }

    private final void onTouchSecond(MotionEvent e) {
    }

    private final void onTouchThird(MotionEvent e) {
    }

    private final void onTouchFourth(MotionEvent e) {
    }

    private final void onTouchFifth(MotionEvent e) {
    }
    private final void onTouchWords(MotionEvent e) {
    }

    // Reports taps on a list item to the listener; always returns false so the list keeps handling the touch
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (mode) {
            case 0: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Because of short-circuiting, the gesture detector sees only events that land on
                // a row while a listener is set, so touches over empty space never reach it.
                if (child != null && (listener != null) && gestureDetector.onTouchEvent(e)) {
                    ((PositionListener) listener).onPositionSelected(rv.getChildAdapterPosition(child));
                }
                return false;
            }
            case 1: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && (listener != null) && gestureDetector.onTouchEvent(e)) {
                    ((PositionListener) listener).onPositionSelected(rv.getChildAdapterPosition(child));
                }
                return false;
            }
            case 2: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && (listener != null) && gestureDetector.onTouchEvent(e)) {
                    ((PositionListener) listener).onPositionSelected(rv.getChildAdapterPosition(child));
                }
                return false;
            }
            case 3: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && (listener != null) && gestureDetector.onTouchEvent(e)) {
                    ((PositionListener) listener).onPositionSelected(rv.getChildAdapterPosition(child));
                }
                return false;
            }
            case 4: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && (listener != null) && gestureDetector.onTouchEvent(e)) {
                    ((PositionListener) listener).onPositionSelected(rv.getChildAdapterPosition(child));
                }
                return false;
            }
            default: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && (listener != null) && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    DataFragment fragment = (DataFragment) ((TypedDelegate)listener).target;
                    // selectedValue is a static field, so every SelectableWordAdapter sees the
                    // same subtitle as the fragment's currentText.
                    SelectableWordAdapter.selectedValue = fragment.currentText = ((WordRow) fragment.items.get(position)).subtitle;
                    // A selectedPosition of -1 means nothing has been picked yet, so only the new
                    // row is redrawn. Otherwise the old row is redrawn too: moving from row 2 to
                    // row 5 notifies rows 2 and 5, then stores 5.
                    if (fragment.selectedPosition > -1) {
                        fragment.listAdapter.observable.notifyItemChanged(fragment.selectedPosition);
                    }
                    fragment.listAdapter.observable.notifyItemChanged(position);
                    fragment.selectedPosition = position;
                    // exportButton is enabled once any item is picked; nothing in this listener
                    // disables it again.
                    fragment.exportButton.setEnabled(true);
                }
                return false;
            }
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
        // No mode acts here; the listener never consumes touches, since onInterceptTouchEvent
        // always returns false.
        switch (mode) {

        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        switch (mode) {

        }
    }
}
