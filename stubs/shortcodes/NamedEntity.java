// Stand-in for emoji-java's Emoji as the short-code parser sees it: hands on to com.vdurmont.emoji.Emoji.
package shortcodes;

import com.vdurmont.emoji.Emoji;

public final class NamedEntity {
    public final Emoji emoji;
    // the emoji characters
    public final String value;
    // true when a skin tone may follow (":name|type_3:")
    public final boolean acceptsParam;

    public NamedEntity(Emoji emoji) {
        this.emoji = emoji;
        this.value = emoji.getUnicode();
        this.acceptsParam = emoji.supportsFitzpatrick();
    }

    public static NamedEntity of(Emoji emoji) {
        return emoji == null ? null : new NamedEntity(emoji);
    }
}
