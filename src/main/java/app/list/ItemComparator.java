/*
 * Orders objects in one of ten ways, chosen by the kind fixed at construction and switched on in
 * every compare call. Kinds 0 to 8 each cast both arguments to one type (ranked entries, views,
 * prefetch tasks, Comparables, keywords, sized items, views again, timed items, files) and compare
 * a field or getter, while any other kind compares WeightedItem weights. Both arguments must be of
 * the kind's type, or the cast throws ClassCastException.
 */
package app.list;

import android.view.View;

import items.WeightedItem;
import prefetch.PrefetchTask;
import sizing.SizedItem;
import support.Keyword;
import timing.TimedItem;
import androidx.core.view.ViewCompat;
import viewsupport.ViewRegistry;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

public final class ItemComparator implements Comparator {
    public final int kind;
    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o, Object o2) {
        int res;
        switch(kind) {
            case 0: {
                // higher rank first
                RankedEntry left = (RankedEntry) o;
                // res starts at 1, which puts left after right, and changes only on a tie or a
                // higher left rank, so ranks 7 and 3 give -1.
                res = 1;
                RankedEntry right = (RankedEntry) o2;
                // Only rank is compared, so entries of equal rank tie whatever their
                // card ids.
                if(left.rank == right.rank){
                    res = 0;
                } else if(left.rank > right.rank) {
                    res = -1;
                }
                return res;
            }
            case 1: {
                // higher elevation first
                View vLeft = (View) o;
                res = 1;
                // loads the view registry before the elevations are read
                WeakHashMap weakMap = ViewRegistry.views;
                float elevLeft = ViewCompat.getZ(vLeft);
                View vRight = (View) o2;
                float elevRight = ViewCompat.getZ(vRight);
                if(elevLeft > elevRight) {
                    res = -1;
                } else if(!(elevLeft < elevRight)) {
                    res = 0;
                }
                return res;
            }
            case 2: {
                // Tasks with a recyclerView sort before those without, and when only one side
                // lacks it nothing else is compared.
                boolean leftHidden = ((PrefetchTask) o).recyclerView == null;
                res = 0;
                boolean rightHidden = ((PrefetchTask) o2).recyclerView == null;
                if(leftHidden != rightHidden) {
                    if(((PrefetchTask) o).recyclerView != null) {
                        res = -1;
                    } else {
                        res = 1;
                    }
                    return res;
                }
                PrefetchTask left = (PrefetchTask) o;
                boolean l_f = left.immediate;
                PrefetchTask right = (PrefetchTask) o2;
                boolean r_s = right.immediate;
                if(l_f == r_s) {
                    // With equal immediate flags the higher score comes first, so a left score of
                    // 5 and a right score of 3 give -2; otherwise an immediate task precedes a
                    // non-immediate one.
                    res = right.score - left.score;
                    if(res == 0) {
                        // Scores tie, so the smaller distance comes first: distances 2 and 7 give
                        // -5.
                        int intDiff = left.distance - right.distance;
                        if(intDiff != 0) {
                            res = intDiff;
                        } else {
                            res = 0;
                        }
                    }
                } else if(l_f) {
                    res = -1;
                    return res;
                } else {
                    res = 1;
                }
                return res;
            }
            case 3: {
                Comparable compFst = (Comparable) o;
                Comparable compSnd = (Comparable) o2;
                // Uses the arguments' own natural ordering, so both must be Comparable and
                // comparable to each other.
                res = compFst.compareTo(compSnd);
                return res;
            }
            case 4: {
                // longer text first
                Keyword f_s = (Keyword) o;
                String s = f_s.text;
                int fstLength = s.length();
                Keyword s_s = (Keyword) o2;
                String s_s2 = s_s.text;
                // Texts "abc" and "a" give 1 - 3 = -2, putting "abc" first; texts of equal length
                // tie.
                res = s_s2.length() - fstLength;
                return res;
            }
            case 5: {
                SizedItem left = (SizedItem) o;
                int leftSize = left.size;
                SizedItem right = (SizedItem) o2;
                int rightSize = right.size;
                // Smaller size first: sizes 3 and 8 give -5.
                res = leftSize - rightSize;
                return res;
            }
            case 6: {
                View left = (View) o;
                int leftTop = left.getTop();
                View right = (View) o2;
                int rightTop = right.getTop();
                // The smaller top, meaning higher within the parent, comes first, so tops 10 and
                // 40 give -30.
                res = leftTop - rightTop;
                return res;
            }
            case 7: {
                TimedItem left = (TimedItem) o;
                long timLeft = left.getTime();
                TimedItem right = (TimedItem) o2;
                long timRight = right.getTime();
                // Earlier time first, returning -1, 0 or 1 by comparison rather than subtraction,
                // so the long times are never narrowed to int.
                res = timLeft > timRight ? 1 : timLeft == timRight ? 0 : -1;
                return res;
            }
            case 8: {
                File leftFile = (File) o;
                long leftMod = leftFile.lastModified();
                File rightFile = (File) o2;
                long rightMod = rightFile.lastModified();
                // Newest first, so the recent-documents query gets the latest exports. lastModified
                // gives 0 for a missing or unreadable file, so such files sort last.
                res = Long.compare(rightMod, leftMod);
                return res;
            }
            default:
                // Lower weight first, for any kind outside 0 to 8.
                res = ((WeightedItem) o).weight - ((WeightedItem) o2).weight;
                return res;
        }
    }
}
