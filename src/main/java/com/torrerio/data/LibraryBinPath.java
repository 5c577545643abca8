/*
 * Finds the directory that holds libWrapjCore.so on Linux and keeps it in a static field. The
 * search runs once, in the static initializer. It tries the directory of the code source (the jar)
 * first, then each java.library.path entry, then a fixed install directory. setBinPath lets
 * callers replace the found value after checking that the library exists there. getBinPath returns
 * the value with a trailing slash, or an empty string when nothing was found.
 */
package com.torrerio.data;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLDecoder;

/**
 * 用于设置Bin路径的内部类
 */
public final class LibraryBinPath {
    private static final String libraryFileName = "libWrapjCore.so";
    /**
     * Stays empty on non-Linux systems or when no candidate holds the library; values found by the
     * search may lack a trailing slash, which getBinPath adds.
     */
    private static String binPath = "";

    private static final String defaultBinPath = "/opt/SuperMap/iobjects/1100/Bin/";

    static {
        resolveBinPath();
    }

    /**
     * 确定iobjects Bin路径（仅Linux）
     * 确定步骤：
     * 1. 获取jar包所在目录，在此目录下搜索libWrapjCore.so
     * 2. 若未找到，获取java.library.path值，
     * 将其逐个目录下搜索libWrapjCore.so，直到找到为止
     * 3. 若仍未找到或出现异常，且默认路径下存在该库，将binPath设为默认路径
     */
    private static void resolveBinPath() {
        // On other operating systems nothing is searched and binPath stays empty.
        if (System.getProperty("os.name").toLowerCase().startsWith("linux")) {
            try {
                // 1. 获取jar包所在目录，在此目录下搜索libWrapjCore.so
                String libPath = URLDecoder.decode(LibraryBinPath.class.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8");
                // URL decoding turns escapes such as %20 back into characters so File can find the
                // path; for a jar, the parent is the jar's directory.
                String parent = new File(libPath).getParent();
                if (new File(parent + "/" + libraryFileName).exists()) {
                    binPath = parent;
                    return;
                }
                // 2. 若未找到，获取java.library.path值，将其逐个目录下搜索libWrapjCore.so，直到找到为止
                String[] binPaths = System.getProperty("java.library.path").split(":");
                for (String path : binPaths) {
                    if (new File(path + "/" + libraryFileName).exists()) {
                        // Made absolute: Environment loads the libraries with System.load, which
                        // refuses a relative path such as ../target/native.
                        binPath = new File(path).getAbsolutePath();
                        break;
                    }
                }
                // 若搜索失败，则使用默认路径
                if (binPath.isEmpty() && new File(defaultBinPath + libraryFileName).exists()) {
                    binPath = defaultBinPath;
                }
            } catch (Exception e) {
                // 3. 出现异常时，若默认路径下存在该库，将binPath设为默认路径
                if (new File(defaultBinPath + libraryFileName).exists()) {
                    binPath = defaultBinPath;
                }
            }
        }
    }

    /**
     * 用来时Bin路径不在默认路径时，设置iobjects Bin路径
     *
     * @param path bin路径
     * @throws FileNotFoundException
     */
    public static void setBinPath(String path) throws FileNotFoundException {
        if (path == null) {
            String message = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // A path ending in Wrapj.so names a file, so only its directory is used and
        // libWrapjCore.so must sit beside it; for example /x/libWrapj.so checks /x/libWrapjCore.so
        // and sets binPath to /x.
        if (path.endsWith("Wrapj.so") || path.endsWith("libWrapjCore.so")) {
            //用户输入了文件的对绝对路径，需要检测后分路径部分
            File binFile = new File(path);
            String libFilePath = binFile.getParent() + "/" + libraryFileName;
            File libFile = new File(libFilePath);

            if (!libFile.exists()) {
                throw new FileNotFoundException(path);
            }
            binPath = libFile.getParent();
        } else {
            // Only this branch trims: " /opt/bin" becomes "/opt/bin/" and /opt/bin/libWrapjCore.so
            // is checked, while the exception message uses the untrimmed path.
            String trimmedPath = path.trim();
            if (!trimmedPath.endsWith("/")) {
                trimmedPath = trimmedPath + "/";
            }
            if (!new File(trimmedPath + libraryFileName).exists()) {
                throw new FileNotFoundException(path + libraryFileName);
            }
            binPath = trimmedPath;
        }
    }

    public static String getBinPath() {
        if (binPath == null || binPath.isEmpty()) {
            return "";
        }
        // The slash is added on read so callers can append a file name directly.
        if (!binPath.endsWith("/")) {
            return binPath + "/";
        }
        return binPath;
    }
}
