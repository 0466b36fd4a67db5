/*
 * Describes one media file and orders files by name without regard to case, so "apple.png" sorts
 * before "Banana.png".
 */
package app.list;

/**
 * One file of the app's media folder, as listed by BackgroundTask kind 8 for the image and sound
 * pickers: the file name, its absolute path and whether it is selected. The list is sorted by
 * file name.
 */
public final class MediaFile implements Comparable<MediaFile> {

    public String fileName;
    public String path;
    /**
     * Boxed value that starts as FALSE, so it is not null unless a caller sets it to null.
     */
    public Boolean selected = Boolean.FALSE;

    @Override
    public int compareTo(MediaFile other) {
        // A null name compares as the empty string, so it sorts before every named file and equal
        // to other null names.
        String mine = fileName == null ? "" : fileName;
        String theirs = other.fileName == null ? "" : other.fileName;
        return mine.compareToIgnoreCase(theirs);
    }
}
