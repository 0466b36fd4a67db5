// Stand-in for a Play-services feature set; nothing reads it here.
package features;

public final class Features {
}
