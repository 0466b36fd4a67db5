// Stand-in for androidx.navigation NavType: the built-in argument types by name.
package androidx.navigation;

/**
 * Only carries the type name, while androidx's NavType also parses values and puts them into or
 * reads them from a Bundle.
 */
public class NavType {
    public static final NavType IntType = new NavType("integer");
    public static final NavType ReferenceType = new NavType("reference");
    public static final NavType IntArrayType = new NavType("integer[]");
    public static final NavType IntListType = new NavType("List<Int>");
    public static final NavType LongType = new NavType("long");
    public static final NavType LongArrayType = new NavType("long[]");
    public static final NavType LongListType = new NavType("List<Long>");
    public static final NavType FloatType = new NavType("float");
    public static final NavType FloatArrayType = new NavType("float[]");
    public static final NavType FloatListType = new NavType("List<Float>");
    public static final NavType BoolType = new NavType("boolean");
    public static final NavType BoolArrayType = new NavType("boolean[]");
    public static final NavType BoolListType = new NavType("List<Boolean>");
    public static final NavType StringType = new NavType("string");
    public static final NavType StringArrayType = new NavType("string[]");
    public static final NavType StringListType = new NavType("List<String>");

    public final String name;

    public NavType(String name) {
        this.name = name;
    }
}
