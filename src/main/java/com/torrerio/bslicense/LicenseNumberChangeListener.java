package com.torrerio.bslicense;

import java.util.EventListener;

/**
 * Told when the number of licences on the server changes, with the features as they are now.
 */
public interface LicenseNumberChangeListener extends EventListener {
	/**
	 * Same method and event type as GetAllFeaturesListener, so one class implementing both gets
	 * both calls in one method.
	 */
	void getAllFeatures(GetAllFeaturesEvent event);
}
