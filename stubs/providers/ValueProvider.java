// Stand-in for Play Core's internal Provider.
package providers;

public interface ValueProvider {
    Object get();
}
