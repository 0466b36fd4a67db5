// Stand-in for Fresco's BitmapFramePreparer interface.
package animation.frames;

public interface FramePreparer {
}
