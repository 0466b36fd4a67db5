// Stand-in for androidx.navigation NavType.SerializableArrayNavType: the argument type for a SerializableArray class.
package navigation;

public class SerializableArrayNavType extends s0.M {
    public final Class type;

    public SerializableArrayNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
