/*
 * Filename filter that accepts a name when its text before the last underscore equals the stored
 * name; the directory argument is ignored.
 */
package com.torrerio.data.processing;

import java.io.File;
import java.io.FilenameFilter;

class FileNameHashCodeSelector implements FilenameFilter {

	String fileName = "";

	public FileNameHashCodeSelector(String filename) {
		super();
		fileName = filename;
	}

	@Override
	public boolean accept(File dir, String name) {
		String preffix = "";
		// For fileName "tile", "tile_3.dat" gives prefix "tile" and is accepted, while "tile.dat"
		// has no underscore and is rejected.
		int iIndex = name.lastIndexOf("_");

		if (iIndex == -1)
			return false;
			
		preffix = name.substring(0, iIndex);

		if (preffix.equals(fileName)) {
			return true;
		} else {
			return false;
		}
	}
}
