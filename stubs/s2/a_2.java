// Stand-in for Fresco's DecodeException.
package s2;

public class a_2 extends RuntimeException {
    public final u2.f_2 image;

    public a_2(String message, u2.f_2 image) {
        super(message);
        this.image = image;
    }
}
