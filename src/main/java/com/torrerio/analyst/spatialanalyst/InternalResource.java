package com.torrerio.analyst.spatialanalyst;

import java.util.ResourceBundle;

/**
 * Builds the messages of this package's exceptions from a resource bundle.
 */
class InternalResource {
	private InternalResource() {
	}

	/**
	 * Returns the trimmed arg and a newline, followed by the bundle text for key; a missing bundle
	 * or key leaves only the argument prefix.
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
