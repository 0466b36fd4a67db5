// Stand-in for a Kotlin lambda class of Fresco's frame preparer (kind 1 = the frame-ready callback of the animated frame cache); the app never runs animated images.
package collections;

public final class FrameLambda {
    public final Object target;
    public final int kind;

    public FrameLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
