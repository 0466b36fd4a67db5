// Stand-in for Kotlin's generateSequence (SequencesKt): a start value followed by next(value) until null.
package sequences;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SequencesKt {
    public static Iterable generateSequence(Object start, Function1 next) {
        // Collects every item at once, unlike Kotlin's lazy sequence, so a next function that
        // never returns null never finishes here.
        ArrayList items = new ArrayList();
        for (Object item = start; item != null; item = next.invoke(item)) {
            items.add(item);
        }
        return items;
    }
}
