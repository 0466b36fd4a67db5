// Stand-in for kotlin.collections.ArraysKt.toMutableList(int[]): the ints as an ArrayList of Integer.
package collections;

import java.util.ArrayList;

public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static ArrayList toList(int[] values) {
        ArrayList list = new ArrayList(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
