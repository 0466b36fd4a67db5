// Stand-in for Play services' parcel helper class (a = its unused constant).
package C3;

public final class b_2 {
    public static final int a = 0;
}
