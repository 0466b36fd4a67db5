// Stand-in for androidx.navigation NavType.ParcelableArrayNavType: the argument type for a ParcelableArray class.
package navigation;

public class ParcelableArrayNavType extends s0.M {
    public final Class type;

    public ParcelableArrayNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
