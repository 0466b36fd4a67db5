/*
 * Static helpers used across the app: fixed column arrays for the kaart and stapel tables, a
 * volatile busy flag, a Bundle builder and a null guard. The column arrays list the same columns,
 * in the same order, as the tables MnRpApplication creates.
 */
package app.util;

/**
 * Shared helpers: the kaart and stapel projections, the busy flag of the deck-settings save, a
 * null check and a bundle built from key-value pairs.
 */
public final class SharedHelpers {

    /** true while a deck-settings save (BackgroundTask 9) runs. */
    public static volatile boolean deckSettingsBusy;

    /** columns of kaart. */
    public static String[] kaartColumns() {
        // A new array is built on each call, so a caller that edits its projection never changes
        // what the next caller gets.
        return new String[] { "_id", "stpid", "term", "topm", "vrkl", "vopm", "rgrp", "lsc", "lged", "ltst", "mlhd", "dtt" };
    }

    /** columns of stapel. */
    public static String[] stapelColumns() {
        return new String[] { "_id", "nm", "oms", "ctg", "ico", "aant", "voortg", "kget", "tn", "dn" };
    }

    /** bundleOf(pairs): a Bundle holding each pair's value under its key (here only Parcelables are passed). */
    public static android.os.Bundle bundleOf(tuples.KeyValuePair... pairs) {
        // The bundle is sized to the number of pairs; with a duplicate key the later pair wins,
        // since each put replaces the earlier value.
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (tuples.KeyValuePair pair : pairs) {
            String key = (String) pair.key;
            Object value = pair.value;
            // A null value is stored through putString, so the key is present and getString
            // returns null for it.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                // An Integer becomes an int entry; other numbers, such as a Long, fall through to
                // the Serializable branch.
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                // Any other type aborts the whole build, and the pairs already added are lost with
                // the unfinished bundle.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /**
     * Throws with the given message when value is null; otherwise returns with no effect.
     */
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
