// Stand-in for Fresco's platform decoder (library code): decodes nothing.
package x2;

import android.graphics.Bitmap;

public class b_2 {
    public D1.b_2 b(com.facebook.imagepipeline.image.EncodedImage image, Bitmap.Config config, int length) {
        return new D1.b_2();
    }
}
