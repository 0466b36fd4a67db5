// Stand-in for Play services ads' overlay options (library code, never built).
package adsruntime;

public final class OverlayOptions {
    public Integer backgroundImageKey;
    public boolean blurBackground;
    public float blurRadius;
}
