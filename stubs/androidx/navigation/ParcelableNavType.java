// Stand-in for androidx.navigation NavType.ParcelableNavType: the argument type for a Parcelable class.
package androidx.navigation;

public class ParcelableNavType extends androidx.navigation.NavType {
    public final Class type;

    public ParcelableNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
