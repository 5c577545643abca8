/*
 * Accepts a file when the part of its name before the last underscore equals the stored prefix.
 * With prefix "tile", "tile_3.png" passes but "tile_a_3.png" fails, and a name with no underscore
 * is always rejected.
 */
package com.torrerio.data.processing;

import java.io.File;
import java.io.FilenameFilter;

class UnderscorePrefixFilter implements FilenameFilter {

    String prefix = "";

    public UnderscorePrefixFilter(String strPrefix) {
        prefix = strPrefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        int iIndex = name.lastIndexOf("_");
        if (iIndex == -1) {
            return false;
        } else {
            String subStr = name.substring(0, iIndex);
            if (subStr.equals(prefix)) {
                return true;
            } else {
                return false;
            }

        }

    }
}
