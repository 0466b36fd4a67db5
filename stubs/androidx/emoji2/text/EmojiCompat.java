// Stand-in for emoji2's EmojiCompat: instance is the shared one, null here (emoji2 is never
// initialised in this app), so every emoji helper passes text through unchanged.
package androidx.emoji2.text;

public final class EmojiCompat {
    public static volatile EmojiCompat instance;

    // metadata repository holder
    public e0.a_2 helper = new e0.a_2();

    /** EmojiCompat.get(). */
    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /** Load state: 1 = loaded. Nothing is ever loaded here. */
    public int getLoadState() {
        return 0;
    }

    /** process(text, start, end): the text as it is. */
    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    /** EmojiCompat.InitCallback. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }
}
