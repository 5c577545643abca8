/*
 * An event that carries the feature list and its source. The list reference is stored exactly as
 * passed and returned unchanged.
 */
package com.torrerio.bslicense;

import java.util.EventObject;
import java.util.List;

/**
 * The features the licence server listed.
 */
public class GetAllFeaturesEvent extends EventObject {

	private final List<Feature> features;

	public GetAllFeaturesEvent(Object source, List<Feature> features) {
		super(source);
		this.features = features;
	}

	public List<Feature> getFeatures() {
		return features;
	}
}
