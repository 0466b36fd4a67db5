// Stand-in for Fresco's QualityInfo (library code).
package u2;

public class h_2 {
}
