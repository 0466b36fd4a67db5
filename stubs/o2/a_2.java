// Stand-in for Fresco's ImageDecodeOptions: a = bitmap config.
package o2;

import android.graphics.Bitmap;

public class a_2 {
    public Bitmap.Config a = Bitmap.Config.ARGB_8888;
}
