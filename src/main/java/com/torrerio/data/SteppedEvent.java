/*
 * Carries one progress report of a long operation to each SteppedListener. Every field is fixed at
 * construction except cancel, which is the one value a listener can write back. The code that
 * fired the event can then read cancel after the listeners return.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * Progress of a long operation. A listener may set cancel to ask the operation to stop.
 */
public class SteppedEvent extends EventObject {

	private int percent;
	private long remainTime;
	private String title;
	private String message;
	private String senderMethodName;
	private boolean cancel;

	public SteppedEvent(Object source, int percent, long remainTime, String title, String message,
			String senderMethodName) {
		// The short form starts with cancel false, so the operation goes on unless a listener sets
		// it.
		this(source, percent, remainTime, title, message, senderMethodName, false);
	}

	public SteppedEvent(Object source, int percent, long remainTime, String title, String message,
			String senderMethodName, boolean cancel) {
		super(source);
		this.percent = percent;
		this.remainTime = remainTime;
		this.title = title;
		this.message = message;
		this.senderMethodName = senderMethodName;
		this.cancel = cancel;
	}

	public int getPercent() {
		return this.percent;
	}

	public long getRemainTime() {
		return this.remainTime;
	}

	public String getTitle() {
		return this.title;
	}

	public String getMessage() {
		return this.message;
	}

	/**
	 * Name of the operation that reports the progress.
	 */
	public String getSenderMethodName() {
		return this.senderMethodName;
	}

	public boolean getCancel() {
		return this.cancel;
	}

	/**
	 * Setting this only records the request on the event, and the event itself stops nothing.
	 */
	public void setCancel(boolean value) {
		this.cancel = value;
	}
}
