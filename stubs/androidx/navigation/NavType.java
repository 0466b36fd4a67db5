// Stand-in for androidx.navigation NavType: the built-in argument types (b..q) by name.
package androidx.navigation;

public class NavType {
    public static final NavType b = new NavType("integer");
    public static final NavType c = new NavType("reference");
    public static final NavType d = new NavType("integer[]");
    public static final NavType e = new NavType("List<Int>");
    public static final NavType f = new NavType("long");
    public static final NavType g = new NavType("long[]");
    public static final NavType h = new NavType("List<Long>");
    public static final NavType i = new NavType("float");
    public static final NavType j = new NavType("float[]");
    public static final NavType k = new NavType("List<Float>");
    public static final NavType l = new NavType("boolean");
    public static final NavType m = new NavType("boolean[]");
    public static final NavType n = new NavType("List<Boolean>");
    public static final NavType o = new NavType("string");
    public static final NavType p = new NavType("string[]");
    public static final NavType q = new NavType("List<String>");

    public final String name;

    public NavType(String name) {
        this.name = name;
    }
}
