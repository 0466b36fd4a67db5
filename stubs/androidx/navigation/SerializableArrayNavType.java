// Stand-in for androidx.navigation NavType.SerializableArrayNavType: the argument type for a SerializableArray class.
package androidx.navigation;

public class SerializableArrayNavType extends androidx.navigation.NavType {
    public final Class type;

    public SerializableArrayNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
