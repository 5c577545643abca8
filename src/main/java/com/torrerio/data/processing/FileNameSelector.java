/*
 * Filename filter that accepts a name when its text before the last dot equals the stored name, or
 * when a name without any dot equals it exactly.
 */
package com.torrerio.data.processing;

import java.io.File;
import java.io.FilenameFilter;

class FileNameSelector implements FilenameFilter {

	String fileName = "";

	public FileNameSelector(String filename) {
		super();
		fileName = filename;
	}

	@Override
	public boolean accept(File dir, String name) {
		String preffix = "";
		// Only the last extension is removed, so with fileName "a.b" the name "a.b.txt" matches
		// but "a.txt" does not.
		int iIndex = name.lastIndexOf(".");

		if (iIndex == -1)
			return name.equals(fileName);
			
		preffix = name.substring(0, iIndex);

		if (preffix.equals(fileName)) {
			return true;
		} else {
			return false;
		}
	}
}
