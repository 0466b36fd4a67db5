// Stand-in for the Play-services feature registry: its default feature set.
package features;

public final class FeatureRegistry {
    public static final Features DEFAULT = new Features();
}
