// Stand-in for emoji2's EmojiCompat.InitCallback: b = onInitialized.
package g0;

public abstract class g_2 {
    public void b() {
    }
}
