// Stand-in for kotlin.collections.CollectionsKt.asSequence(Iterable): a sequence over the iterable (field iterable).
package collections;

public final class Sequences {
    private Sequences() {
    }

    /** The sequence: it just holds the iterable. */
    public static final class IterableSequence {
        public final Object iterable;

        public IterableSequence(Object iterable) {
            this.iterable = iterable;
        }
    }

    public static IterableSequence asSequence(Object iterable) {
        return new IterableSequence(iterable);
    }
}
