// Stand-in for kotlin.collections.CollectionsKt.removeLast: removes and returns the last element.
package collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class MutableLists {
    private MutableLists() {
    }

    public static Object removeLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }
}
