// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig's loader: the context and font request; never loads a font here.
package emoji;

import android.content.Context;

public class EmojiFontLoader {
    public final Context context;
    public final P1.b_2 request;

    public EmojiFontLoader(Context context, P1.b_2 request) {
        this.context = context;
        this.request = request;
    }
}
