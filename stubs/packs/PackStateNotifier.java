// Stand-in for Play Core's asset pack state listener registry (never built): its listeners.
package packs;

import java.util.HashSet;
import java.util.Set;

public class PackStateNotifier {
    public final Set<Object> listeners = new HashSet<>();
}
