// Stand-in for Fresco's CloseableStaticBitmap (library code).
package u2;

public final class e_2 extends a_2 {
    public e_2(D1.b_2 bitmap, h_2 quality, int rotation, int exifOrientation) {
    }
}
