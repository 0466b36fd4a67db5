// Stand-in for emoji-java's Fitzpatrick (skin tone) look-ups: hands on to com.vdurmont.emoji.Fitzpatrick.
package codes;

import com.vdurmont.emoji.Fitzpatrick;

public final class ReplyReader {
    private ReplyReader() {
    }

    /** "TYPE_3" gives 2 (codes start at 1); an unknown name throws IllegalArgumentException. */
    public static int lookupCode(String name) {
        return Fitzpatrick.valueOf(name).ordinal() + 1;
    }

    /** The modifier characters for a code from lookupCode. */
    public static String formatCode(int code) {
        return Fitzpatrick.values()[code - 1].unicode;
    }
}
