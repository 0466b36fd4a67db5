// Stand-in for Google Mobile Ads' AdRequest built from its builder (the builder is only passed through).
package adrequest;

public class AdRequestHolder extends com.google.android.gms.ads.AdRequest {
    public final Object builder;

    public AdRequestHolder(Object builder) {
        this.builder = builder;
    }
}
