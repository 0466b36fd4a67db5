// Stand-in for Kotlin's StringsKt: N = replace, P = substringAfter, M = substringBefore, B = lastIndex, D = indexOf with options.
package g5;

public final class j_2 {
    public static String N(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static String P(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static String M(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(0, index);
    }

    public static int B(CharSequence text) {
        return text.length() - 1;
    }

    public static int D(CharSequence text, String other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
        String haystack = ignoreCase ? text.toString().toLowerCase() : text.toString();
        String needle = ignoreCase ? other.toLowerCase() : other;
        return last ? haystack.lastIndexOf(needle, startIndex) : haystack.indexOf(needle, startIndex);
    }
}
