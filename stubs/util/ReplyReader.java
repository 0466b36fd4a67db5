// Stand-in for the Kotlin runtime's string helper (Intrinsics.stringPlus-like): j(a, b) joins two strings.
package util;

public final class ReplyReader {
    private ReplyReader() {
    }

    /** a + b */
    public static String j(String a, String b) {
        return a + b;
    }
}
