// Stand-in for androidx.emoji2 EmojiCompat.Config: holds its metadata loader.
package emoji;

public class EmojiConfig {
    public final EmojiFontLoader loader;

    public EmojiConfig(EmojiFontLoader loader) {
        this.loader = loader;
    }
}
