/*
 * A plain mutable key and value holder with no validation, so either field may be null.
 */
package media;

/**
 * One element of the "media" JSON file in an imported archive (a map from an archive entry to a
 * media file name). The importer reads the list but does not use it yet.
 */
public class MediaEntry {

    public String key;
    public String value;
}
