package com.torrerio.data.conversion;

/**
 * Builds the messages of this package's exceptions from the conversion_resources bundle.
 */
class InternalResource {
	private InternalResource() {
	}

	static String loadString(String arg, String key, String baseName) {
		return com.torrerio.data.InternalResource.loadString(arg, key, baseName);
	}
}
