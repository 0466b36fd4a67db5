// Stand-in for androidx.appcompat.R: the appcompat id the code reads, merged into the app's ids as in a real build.
package androidx.appcompat;

public final class R {
    public static final class id {
        // The inner text field of SearchView.
        public static final int search_src_text = studio.talvatec.mnemorep.R.id.search_src_text;
    }
}
