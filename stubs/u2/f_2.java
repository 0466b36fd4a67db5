// Stand-in for Fresco's EncodedImage: q() parses metadata; h format, i rotation, j exif, k width, l height.
package u2;

public class f_2 {
    public com.facebook.imageformat.ImageFormat h;
    public int i;
    public int j;
    public int k = -1;
    public int l = -1;

    public void q() {
    }
}
