// Stand-in for Google Mobile Ads' init-thread flags: both off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class a8 {
    public static final Flag a = new Flag(Boolean.FALSE);
    public static final Flag b = new Flag(Boolean.FALSE);

    /** A flag; t() reads its value. */
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object t() {
            return this.value;
        }
    }
}
