// Stand-in for Play Core's installed-pack version sync (never built): its storage and providers.
package packs;

import providers.ValueProvider;

public class PackSync {
    public PackStorage storage;
    public ValueProvider serviceProvider;
    public ValueProvider executorProvider;
}
