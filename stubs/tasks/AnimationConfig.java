// Stand-in for a merged shrunk class: Fresco's animation information (frame count, size, info) and a frame-preparation callback (kind 24) of the animated frame cache; the app shows no animated images.
package tasks;

public class AnimationConfig {
    public final Object target;
    public final int kind;
    public Object info = new animated.AnimationInfo();
    public int frameCount = 1;
    public int width;
    public int height;

    public AnimationConfig(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
