/*
 * Event that carries the VersionManager alongside the event source, for delivery to a
 * HistoricalchangedListener.
 */
package com.torrerio.data;

import java.util.EventObject;

public class HistoricalchangedEvent extends  EventObject{


	private VersionManager versionManager;

	public HistoricalchangedEvent(Object source, VersionManager versionManager) {
		super(source);
		this.versionManager = versionManager;
	}

	public VersionManager getVersionManager() {
		return this.versionManager;
	}

}
