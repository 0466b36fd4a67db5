// Stand-in for Google Mobile Ads' AdRequest.
package P2;

public class d_2 {
}
