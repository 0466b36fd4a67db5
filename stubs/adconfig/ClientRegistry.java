// Stand-in for Play services ads' client registry: holds the dp helper.
package adconfig;

import adutil.Dimensions;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final Dimensions dimensions = new Dimensions();
}
