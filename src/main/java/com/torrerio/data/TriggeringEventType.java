package com.torrerio.data;

/**
 * Edits that trigger an attribute rule. The values are bits, combined in one mask.
 */
public final class TriggeringEventType extends Enum {

	private TriggeringEventType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Each value is one bit, so values combine without overlap; e.g. UPDATE and DELETE together
	 * give the mask 6.
	 */
	public static final TriggeringEventType INSERT = new TriggeringEventType(1, 1);

	public static final TriggeringEventType UPDATE = new TriggeringEventType(2, 2);

	public static final TriggeringEventType DELETE = new TriggeringEventType(4, 4);
}
