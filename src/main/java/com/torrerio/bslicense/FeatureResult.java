package com.torrerio.bslicense;

import java.util.List;

/**
 * The server's list of features (read from JSON).
 */
public class FeatureResult {
	/**
	 * Stays null unless the JSON reader fills it; getFeatures returns it unchanged.
	 */
	private List<Feature> features;

	public List<Feature> getFeatures() {
		return features;
	}
}
