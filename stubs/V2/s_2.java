// Stand-in for Google Mobile Ads' binder wrapper of a FullScreenContentCallback.
package V2;

public class s_2 {
    public final Object callback;

    public s_2(Object callback) {
        this.callback = callback;
    }
}
