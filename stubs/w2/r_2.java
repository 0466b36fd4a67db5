// Stand-in for emoji2's delete helper (EmojiCompat.handleDeleteSurroundingText): with no EmojiCompat it never handles the delete.
package w2;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

public class r_2 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return false;
    }
}
