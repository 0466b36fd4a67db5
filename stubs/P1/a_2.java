// Stand-in for Fresco's AbstractDraweeController: holds the image request a drawee view shows.
package P1;

public abstract class a_2 {
    // The request (app.fetch.FetchResult / y2.c_2), or null.
    public final Object request;
    public final boolean autoPlay;

    protected a_2(Object request, boolean autoPlay) {
        this.request = request;
        this.autoPlay = autoPlay;
    }
}
