/*
 * Accepts a file whose name, cut at its last dot, equals the stored base name, so base "a.b"
 * accepts "a.b.txt" but not "a.txt"; a name with no dot must match whole.
 */
package com.torrerio.data.processing;

import java.io.File;
import java.io.FilenameFilter;

class BaseNameFilter implements FilenameFilter {

	String baseName = "";

	public BaseNameFilter(String strName) {
		baseName = strName;
	}

	@Override
	public boolean accept(File dir, String name) {
		int iIndex = name.lastIndexOf(".");
		if (iIndex == -1) {
			if (name.equals(baseName)) {
				return true;
			} else {
				return false;
			}
		} else {
			String subStr = name.substring(0, iIndex);
			if (subStr.equals(baseName)) {
				return true;
			} else {
				return false;
			}

		}

	}
}
