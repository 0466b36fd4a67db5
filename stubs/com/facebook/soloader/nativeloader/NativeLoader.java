// Stand-in for Fresco's NativeLoader: loadLibrary loads a native library (never available here).
package com.facebook.soloader.nativeloader;

public final class NativeLoader {
    private NativeLoader() {
    }

    /**
     * Always throws here; Fresco's loader loads the named library once initialised.
     */
    public static void loadLibrary(String libraryName) {
        throw new UnsatisfiedLinkError("no native library " + libraryName);
    }
}
