package android.support.v4.media.session;

/**
 * Shared helpers: the kaart and stapel projections, the busy flag of the deck-settings save, a
 * null check and a bundle built from key-value pairs.
 */
public final class a_2 {

    /** true while a deck-settings save (BackgroundTask 9) runs. */
    public static volatile boolean b;

    /** columns of kaart. */
    public static String[] n() {
        return new String[] { "_id", "stpid", "term", "topm", "vrkl", "vopm", "rgrp", "lsc", "lged", "ltst", "mlhd", "dtt" };
    }

    /** columns of stapel. */
    public static String[] v() {
        return new String[] { "_id", "nm", "oms", "ctg", "ico", "aant", "voortg", "kget", "tn", "dn" };
    }

    public static void h(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
