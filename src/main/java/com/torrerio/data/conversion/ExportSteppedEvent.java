package com.torrerio.data.conversion;

import java.util.EventObject;

/**
 * Progress of an export, handed to an ExportSteppedListener.
 */
public class ExportSteppedEvent extends EventObject {
	/**
	 * EventObject rejects a null source with IllegalArgumentException.
	 */
	public ExportSteppedEvent(Object source) {
		super(source);
	}
}
