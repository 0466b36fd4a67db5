package app.list;

import java.util.ArrayList;

/**
 * Static style state shared by every caller; both flags start false.
 */
public abstract class ListState {

    public static final ArrayList styleRanges = new ArrayList();
    public static boolean isBold = false;
    public static boolean isItalic = false;
}
