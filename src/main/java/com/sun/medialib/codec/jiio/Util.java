package com.sun.medialib.codec.jiio;

/**
 * Loads the native codec library.
 */
public final class Util {
    private static boolean tried = false;
    private static boolean available = false;

    /**
     * Loads the native library "jiio" on the first call; later calls load nothing again.
     * Returns whether the library is loaded.
     */
    public static synchronized boolean isCodecLibAvailable() {
        if (!tried) {
            // Set before the load is tried, so a failed load is never retried and every later call
            // returns the cached result.
            tried = true;
            try {
                System.loadLibrary("jiio");
                available = true;
            } catch (UnsatisfiedLinkError e) {
                available = false;
            }
        }
        return (available);
    }
}
