// Stand-in for kotlin.ranges.IntProgression: first to last (inclusive) by step.
package ranges;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * A zero step gives an empty iteration here, while Kotlin rejects a zero step with
     * IllegalArgumentException.
     */
    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        List<Integer> values = new ArrayList<>();
        if (step > 0) {
            for (int i = first; i <= last; i += step) {
                values.add(i);
            }
        } else if (step < 0) {
            for (int i = first; i >= last; i += step) {
                values.add(i);
            }
        }
        return values.iterator();
    }
}
