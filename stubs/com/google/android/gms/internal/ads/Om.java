// Stand-in for Guava's Splitter inside the Ads SDK: r = on(separator), A = split to a list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Om {
    public final char separator;

    private Om(char separator) {
        this.separator = separator;
    }

    public static Om r(dw matcher) {
        return new Om(matcher.c);
    }

    public List A(CharSequence text) {
        List parts = new ArrayList();
        String value = text.toString();
        int start = 0;
        for (int i = 0; i <= value.length(); i++) {
            if (i == value.length() || value.charAt(i) == separator) {
                parts.add(value.substring(start, i));
                start = i + 1;
            }
        }
        return parts;
    }
}
