// Stand-in for Kotlin's StringsKt: replace, substringAfter, substringBefore, lastIndex, indexOf with options.
package text;

public final class StringsKt {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(0, index);
    }

    public static int getLastIndex(CharSequence text) {
        return text.length() - 1;
    }

    public static int indexOf(CharSequence text, String other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
        String haystack = ignoreCase ? text.toString().toLowerCase() : text.toString();
        String needle = ignoreCase ? other.toLowerCase() : other;
        // endIndex is ignored here, while Kotlin limits the search to it.
        return last ? haystack.lastIndexOf(needle, startIndex) : haystack.indexOf(needle, startIndex);
    }
}
