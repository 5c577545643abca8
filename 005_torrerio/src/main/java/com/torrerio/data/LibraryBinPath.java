/*
 * Finds and holds the directory that contains the native library libWrapj.so, kept in one static
 * field shared by all callers. On Linux, class loading first looks next to the location this class
 * was loaded from and then in a fixed fallback directory; on other systems the path stays empty.
 * setBinPath replaces the found value after checking that the library exists, and getBinPath hands
 * it out with a trailing slash.
 */
package com.torrerio.data;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLDecoder;

/**
 * @exclude
 */
public final class LibraryBinPath {
    /**
     * An empty value means no library directory has been found yet.
     */
    private static String binPath = "";
    // 默认库的路径，无法从当前jar所在目录找到库时使用
    private static final String DEFAULT_BIN_PATH = "/opt/SuperMap/iobjects/912/Bin/";

    static {
        initBinPath();
    }

    private static void initBinPath() {
        String os = System.getProperty("os.name");
        if (os.toLowerCase().startsWith("linux")) {
            try {
                String csPath = LibraryBinPath.class.getProtectionDomain().getCodeSource().getLocation().getPath();
                // The code source location is URL-encoded, so a space arrives as %20 and must be
                // decoded before File can find it.
                String csPathDecoded = URLDecoder.decode(csPath, "UTF-8");
                File file = new File(csPathDecoded);
                String path = file.getParent();
                file = new File(path + "/libWrapj.so");
                if (file.exists()) {
                    binPath = path;
                } else {
                    file = new File(DEFAULT_BIN_PATH + "libWrapj.so");
                    if (file.exists()) {
                        binPath = DEFAULT_BIN_PATH;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the code source falls back to the fixed directory
                // alone.
                File file = new File(DEFAULT_BIN_PATH + "libWrapj.so");
                if (file.exists()) {
                    binPath = DEFAULT_BIN_PATH;
                }
            }
        }
    }

    public static void setBinPath(String path) throws FileNotFoundException {
        if (null == path) {
            String message = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // A path to the library file itself stores its parent directory, so "/x/libWrapj.so"
        // becomes "/x".
        if (path.endsWith("Wrapj.so")) {
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            binPath = file.getParent();
        } else {

            // A directory such as "/usr/lib" becomes "/usr/lib/", and "/usr/lib/libWrapj.so" must
            // then exist.
            String rtn = path.trim();
            if (!path.endsWith("/")) {
                rtn += "/";
            }
            File file = new File(rtn + "libWrapj.so");
            if (!file.exists()) {
                throw new FileNotFoundException(path + "libWrapj.so");
            }

            binPath = rtn;
        }
    }

    public static String getBinPath() {

        // Returns "" rather than a lone "/" when nothing was found.
        if (binPath == null || binPath.isEmpty()) {
            return "";
        }

        String result = binPath;
        if (!binPath.endsWith("/")) {
            result += "/";
        }
        return result;
    }
}
