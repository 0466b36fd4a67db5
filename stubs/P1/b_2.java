// Stand-in for Fresco's DeferredReleaser (a lock and the two pending lists), merged by R8 with a
// provider holder (6-argument form) and the emoji FontRequest (authority, package, query, certificates).
package P1;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final Object lock = new Object();
    public Object pendingReleasables = new ArrayList();
    public Object tempList = new ArrayList();

    // Provider-holder form.
    public Object[] deps;
    public int kind;

    // FontRequest form.
    public String authority;
    public String packageName;
    public String query;
    public List certificates;

    public b_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.deps = new Object[]{a, b, c, d, e};
        this.kind = kind;
    }

    /**
     * Accepts any value, null included, whereas androidx FontRequest checks each argument with
     * Preconditions.checkNotNull and builds an identifier string from them.
     */
    public b_2(String authority, String packageName, String query, List certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
