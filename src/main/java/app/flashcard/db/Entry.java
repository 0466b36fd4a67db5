package app.flashcard.db;

/**
 * The key is fixed at construction; setMediaName rewrites value in place.
 */
public final class Entry {

    public final String key;
    public String value;

    public Entry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
