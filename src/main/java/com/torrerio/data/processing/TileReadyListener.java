/*
 * A callback interface that receives a TileReadyEvent through its single tileReady method.
 */
package com.torrerio.data.processing;

import java.util.EventListener;

public interface TileReadyListener extends EventListener {
	
	   public void tileReady(TileReadyEvent  tileReadyEvent);

}
