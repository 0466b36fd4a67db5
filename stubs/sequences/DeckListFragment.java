// Stand-in for Kotlin's generateSequence under a shrunk name: a start value followed by next(value) until null.
package sequences;

import java.util.ArrayList;

import functions.Function1;

public final class DeckListFragment {
    public static Iterable hierarchy(Object start, Function1 next) {
        ArrayList items = new ArrayList();
        for (Object item = start; item != null; item = next.invoke(item)) {
            items.add(item);
        }
        return items;
    }
}
