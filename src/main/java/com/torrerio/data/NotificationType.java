package com.torrerio.data;

/**
 * Direction in which a relationship passes on changes; Both is Forward and Backward.
 */
public final class NotificationType extends Enum {

	private NotificationType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final NotificationType None = new NotificationType(0, 0);

	public static final NotificationType Forward = new NotificationType(1, 1);

	public static final NotificationType Backward = new NotificationType(2, 2);

	/**
	 * Both is 3, the bitwise OR of Forward (1) and Backward (2); None (0) sets neither bit.
	 */
	public static final NotificationType Both = new NotificationType(3, 3);
}
