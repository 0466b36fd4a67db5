// Stand-in for Play services ads' outlined string helpers (R8 moved plain concatenations here): Ho.f(a,b)=a+b, g(a,b,c)=a+b+c.
package com.google.android.gms.internal.ads;

public final class Ho {
    private Ho() {
    }

    public static String f(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String g(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** Appends value and suffix to the builder and returns the whole text. */
    public static String i(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Cast check of the library code; does nothing here. */
    public static void n(Object value) {
    }
}
