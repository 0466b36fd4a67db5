// Stand-in for androidx.navigation NavType.EnumNavType: the argument type for a Enum class.
package navigation;

public class EnumNavType extends s0.M {
    public final Class type;

    public EnumNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
