// Stand-in for emoji2's EmojiCompat: k is the shared instance, null here (emoji2 is never
// initialised in this app), so every emoji helper passes text through unchanged.
package g0;

public final class i {
    public static volatile i k;

    // metadata repository holder
    public e0.a_2 e = new e0.a_2();

    /** EmojiCompat.get(). */
    public static i a() {
        if (k == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return k;
    }

    /** Load state: 1 = loaded. Nothing is ever loaded here. */
    public int b() {
        return 0;
    }

    /** process(text, start, end): the text as it is. */
    public CharSequence f(CharSequence text, int start, int end) {
        return text;
    }
}
