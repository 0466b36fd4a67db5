// Stand-in for Play Core's AssetLocation of a pack: its version path and assets path.
package packs;

public final class PackLocation {
    public final String versionPath;
    public final String assetsPath;

    public PackLocation(String versionPath, String assetsPath) {
        this.versionPath = versionPath;
        this.assetsPath = assetsPath;
    }
}
