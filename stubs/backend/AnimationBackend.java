// Stand-in for Fresco's AnimationBackend interface.
package backend;

public interface AnimationBackend {
}
