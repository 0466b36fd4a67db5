// Stand-in for androidx.navigation NavType.ParcelableNavType: the argument type for a Parcelable class.
package navigation;

public class ParcelableNavType extends s0.M {
    public final Class type;

    public ParcelableNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
