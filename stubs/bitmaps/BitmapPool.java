// Stand-in for Fresco's platform bitmap pool; nothing is pooled here.
package bitmaps;

public class BitmapPool {
}
