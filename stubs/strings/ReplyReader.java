// Stand-in for an outlined string helper of WorkManager code: join concatenates its parts.
package strings;

public final class ReplyReader {
    private ReplyReader() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
