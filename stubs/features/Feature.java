// Stand-in for a Play-services feature (merged shrunk type): one named optional feature.
package features;

public interface Feature {
}
