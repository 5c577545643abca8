package com.torrerio.realspace;

import java.util.ArrayList;

/**
 * A collection of 3D features.
 */
public class Feature3Ds {
	private final ArrayList<Feature3D> m_feature3Ds = new ArrayList<Feature3D>();

	/**
	 * The features of the collection, in order.
	 */
	ArrayList<Feature3D> getFeature3DList() {
		// Returns the live list, not a copy, so a caller's changes change the collection.
		return m_feature3Ds;
	}
}
