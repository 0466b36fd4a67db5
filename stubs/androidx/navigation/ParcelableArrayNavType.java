// Stand-in for androidx.navigation NavType.ParcelableArrayNavType: the argument type for a ParcelableArray class.
package androidx.navigation;

public class ParcelableArrayNavType extends androidx.navigation.NavType {
    public final Class type;

    public ParcelableArrayNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
