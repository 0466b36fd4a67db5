// Stand-in for Fresco's ImageDecoder: c = decode.
package s2;

public interface b_2 {
    u2.c_2 c(u2.f_2 encodedImage, int length, u2.h_2 quality, o2.a_2 options);
}
