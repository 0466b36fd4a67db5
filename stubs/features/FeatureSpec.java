// Stand-in for a Play-services feature spec: name and whether it is available or required; no specs are known here.
package features;

import java.util.HashSet;
import java.util.Set;

public final class FeatureSpec implements Feature {
    public static final Set ALL = new HashSet();

    public final String name;

    public FeatureSpec(String name) {
        this.name = name;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isRequired() {
        return false;
    }
}
