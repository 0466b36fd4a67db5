// Stand-in for Kotlin's Pair as used by MapFactory.of.
package tuples;

public class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
