// Stand-in for androidx.navigation NavType: the built-in argument types (b..q) by name.
package s0;

public class M {
    public static final M b = new M("integer");
    public static final M c = new M("reference");
    public static final M d = new M("integer[]");
    public static final M e = new M("List<Int>");
    public static final M f = new M("long");
    public static final M g = new M("long[]");
    public static final M h = new M("List<Long>");
    public static final M i = new M("float");
    public static final M j = new M("float[]");
    public static final M k = new M("List<Float>");
    public static final M l = new M("boolean");
    public static final M m = new M("boolean[]");
    public static final M n = new M("List<Boolean>");
    public static final M o = new M("string");
    public static final M p = new M("string[]");
    public static final M q = new M("List<String>");

    public final String name;

    public M(String name) {
        this.name = name;
    }
}
