package com.torrerio.bslicense;

import java.util.EventObject;
import java.util.List;

/**
 * A licence was imported on the server; the features it now holds.
 */
public class ImportLicenseEvent extends EventObject {

	/**
	 * Held by reference, not copied; getFeatures hands the same list back to every listener.
	 */
	private final List<Feature> features;

	public ImportLicenseEvent(Object source, List<Feature> features) {
		super(source);
		this.features = features;
	}

	public List<Feature> getFeatures() {
		return features;
	}
}
