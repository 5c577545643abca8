/*
 * Callback that receives GetAllFeaturesEvent with the features the licence server listed.
 */
package com.torrerio.bslicense;

import java.util.EventListener;

public interface GetAllFeaturesListener extends EventListener {
	void getAllFeatures(GetAllFeaturesEvent event);
}
