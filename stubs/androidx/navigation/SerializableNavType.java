// Stand-in for androidx.navigation NavType.SerializableNavType: the argument type for a Serializable class.
package androidx.navigation;

public class SerializableNavType extends androidx.navigation.NavType {
    public final Class type;

    public SerializableNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
