// Stand-in for an outlined string helper of the library code: concat(a, b) = a + b.
package text;

public final class ReplyReader {
    private ReplyReader() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
