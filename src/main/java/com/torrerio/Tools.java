package com.torrerio;

import java.io.File;

/**
 * Small helpers of the licence classes.
 */
final class Tools {

    private Tools() {
    }

    static String getOsName() {
        return System.getProperty("os.name");
    }

    /**
     * Creates the directory and its parents when it does not exist.
     */
    static boolean makeDir(File dir) {
        if (dir.exists()) {
            // If a plain file already has that name, the result is false and the file is left
            // alone.
            return dir.isDirectory();
        }
        // mkdirs() returns false when any level cannot be created.
        return dir.mkdirs();
    }

    /**
     * The licence-clearing record is encrypted with the licence vendor's scheme and key, which
     * are not part of this source, so no record can be made.
     */
    static String encrypt(String text) {
        throw new UnsupportedOperationException("licence record encryption is not available");
    }
}
