package com.torrerio.realspace.spatialanalyst;

import java.util.ResourceBundle;

/**
 * Builds the messages of this package's exceptions from a resource bundle.
 */
class InternalResource {
	private InternalResource() {
	}

	/**
	 * Returns the trimmed className and a newline, followed by the bundle text for key; a missing
	 * bundle or key leaves only the prefix.
	 */
	static String loadString(String className, String key, String bundleName) {
		String result = "";
		if (className != null && !className.trim().equals("")) {
			result = className.trim() + "\n";
		}
		try {
			result += ResourceBundle.getBundle(bundleName).getString(key);
		} catch (Exception e) {
			// only the prefix when the text can't be had
		}
		return result;
	}
}
