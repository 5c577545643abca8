package com.torrerio.analyst.spatialstatistics;

import java.util.ResourceBundle;

/**
 * Builds this package's error messages from resource-bundle keys.
 */
class InternalResource {
	private InternalResource() {
	}

	/**
	 * The trimmed arg and a newline (nothing for a null or blank arg), followed by the bundle text
	 * for key; only the prefix when the bundle or the key is missing.
	 */
	static String loadString(String arg, String key, String baseName) {
		String argString = "";
		if (arg != null && !arg.trim().equals("")) {
			argString = arg.trim() + "\n";
		}
		try {
			ResourceBundle r = ResourceBundle.getBundle(baseName);
			return argString + r.getString(key);
		} catch (Exception e) {
			return argString;
		}
	}
}
