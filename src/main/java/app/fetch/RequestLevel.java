/*
 * Four cache levels, each paired with an int value from 1 to 4.
 */
package app.fetch;

public enum RequestLevel {
    FULL_FETCH(1),
    DISK_CACHE(2),
    ENCODED_MEMORY_CACHE(3),
    BITMAP_MEMORY_CACHE(4);

    RequestLevel(int value) {
        this.value = value;
    }

    public final int value;
}
