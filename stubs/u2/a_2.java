// Stand-in for Fresco's BaseCloseableImage: extras map (f) and the keys it accepts (g).
package u2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class a_2 extends c_2 {
    public static final Set<String> g = new HashSet<>();
    public final Map<String, Object> f = new HashMap<>();
}
