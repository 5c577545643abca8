package com.torrerio.data.conversion;

import java.util.EventObject;

/**
 * Progress of an import: the step's title and message, and the percent of the whole import done.
 */
public class ImportSteppedEvent extends EventObject {
	private final String title;
	private final String message;
	/**
	 * This is a percent of the whole import, not of the current step. The constructor does not
	 * check its range.
	 */
	private final int totalPercent;

	public ImportSteppedEvent(Object source, String title, String message, int totalPercent) {
		super(source);
		this.title = title;
		this.message = message;
		this.totalPercent = totalPercent;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public int getTotalPercent() {
		return totalPercent;
	}
}
