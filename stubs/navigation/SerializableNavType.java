// Stand-in for androidx.navigation NavType.SerializableNavType: the argument type for a Serializable class.
package navigation;

public class SerializableNavType extends s0.M {
    public final Class type;

    public SerializableNavType(Class type) {
        super(type.getName());
        this.type = type;
    }
}
