// Stand-in for the drawee controller built by Fresco's controller builder: carries the request to the view.
package M1;

public class c_2 extends Q1.c_2 {
    public c_2(Object request, boolean autoPlay) {
        super(request, autoPlay);
    }
}
