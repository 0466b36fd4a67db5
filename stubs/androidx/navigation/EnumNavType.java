// Stand-in for androidx.navigation NavType.EnumNavType: the argument type for a Enum class.
package androidx.navigation;

public class EnumNavType extends androidx.navigation.NavType {
    public final Class type;

    public EnumNavType(Class type) {
        // No enum check here; AndroidX rejects a non-enum class with IllegalArgumentException.
        super(type.getName());
        this.type = type;
    }
}
