// Stand-in for kotlin.Pair under another name (the pairs given to bundleOf): the same pair as tuples.KeyValue.
package tuples;

public class KeyValuePair extends KeyValue {
    public KeyValuePair(Object key, Object value) {
        super(key, value);
    }
}
