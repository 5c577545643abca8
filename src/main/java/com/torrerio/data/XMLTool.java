package com.torrerio.data;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * XML helpers of the licence classes.
 */
final class XMLTool {

	private XMLTool() {
	}

	/**
	 * A factory whose parsers refuse DOCTYPE declarations (no external entities); a parser that
	 * does not know the feature is left as it is.
	 */
	static DocumentBuilderFactory newDocumentBuilderFactory() {
		// Each call builds a new factory, so settings one caller adds do not affect another
		// caller's factory.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// parser without this feature
		}
		return factory;
	}
}
