/*
 * Holds a static busy flag for deck deletion, a lookup of the main screen's NavController, and
 * default implementations of the emoji text-view hooks. The defaults pass filters and
 * transformation methods through unchanged, report emoji handling as off, and ignore the setters.
 */
package com.facebook.imagepipeline.nativecode;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * A class R8 merged from several roles. App role: deckDeleteBusy is the busy flag of the deck delete job
 * (app.tasks.BackgroundTask sets it while a deck is being removed, so a second delete waits).
 * Library role: the base of emoji2's text-view helpers (app.emoji.EmojiTextViewHelper and
 * EmojiSafeTextViewHelper), whose methods do nothing unless overridden.
 */
public abstract class c_2 {
    // true while a deck delete runs
    public static boolean deckDeleteBusy;

    /**
     * Library role (Navigation.findNavController(activity, R.id.mainNavFragment)): the NavController of the activity's
     * nav host.
     */
    public static androidx.navigation.NavController findNavController(android.app.Activity activity) {
        android.view.View view = activity.findViewById(studio.talvatec.mnemorep.R.id.mainNavFragment);
        androidx.navigation.NavController controller = androidx.navigation.NavController.findNavController(view);
        // When no controller is found, the call throws with the activity and the view id instead
        // of returning null.
        if (controller == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on "
                    + studio.talvatec.mnemorep.R.id.mainNavFragment);
        }
        return controller;
    }

    /** Input filters with emoji handling added or removed. */
    public InputFilter[] getFilters(InputFilter[] filters) {
        // The same array is returned as given, with no filter added or removed.
        return filters;
    }

    /** Whether emoji handling is on. */
    public boolean isEnabled() {
        // Always false here, in line with setEnabled doing nothing in this base.
        return false;
    }

    /** Called when all-caps changes. */
    public void setAllCaps(boolean allCaps) {
    }

    /** Turns emoji handling on or off. */
    public void setEnabled(boolean enabled) {
    }

    /** The transformation method with emoji handling wrapped in or out. */
    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        // The same method object is returned, so the text view's display is unchanged.
        return method;
    }
}
