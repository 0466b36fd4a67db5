/*
 * Static holders for the media file list and its busy and done flags.
 */
package app.list;

import java.util.ArrayList;

/**
 * Static media file list shared by every caller; both flags start false.
 */
public abstract class MediaList {

    public static final ArrayList files = new ArrayList();
    public static boolean busy = false;
    public static boolean done = false;
}
