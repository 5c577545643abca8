package com.torrerio.data;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners handed to one call (addListeners ... removeListeners around it) get the progress
 * events that call fires, besides the listeners registered on the object.
 */
public final class SteppedHelper {

	/**
	 * This list is static, so it is shared by all threads and calls. Copy-on-write lets fire
	 * iterate while other threads add or remove listeners.
	 */
	private static final CopyOnWriteArrayList<SteppedListener> callListeners = new CopyOnWriteArrayList<SteppedListener>();

	private SteppedHelper() {
	}

	public static void addListeners(SteppedListener... listeners) {
		if (listeners == null) {
			return;
		}
		for (SteppedListener listener : listeners) {
			if (listener != null) {
				// Adding the same listener twice stores it twice, and each remove drops only one
				// copy.
				callListeners.add(listener);
			}
		}
	}

	public static void removeListeners(SteppedListener... listeners) {
		if (listeners == null) {
			return;
		}
		for (SteppedListener listener : listeners) {
			if (listener != null) {
				callListeners.remove(listener);
			}
		}
	}

	/**
	 * Fires e to the given listeners (may be null) and to the listeners of the running calls.
	 */
	public static void fire(Collection<?> listeners, SteppedEvent e) {
		if (listeners != null) {
			for (Object listener : listeners) {
				if (listener instanceof SteppedListener) {
					((SteppedListener) listener).stepped(e);
				}
			}
		}
		for (SteppedListener listener : callListeners) {
			// Skips listeners already reached through the given collection, so none receives e
			// twice. The match uses equals.
			if (listeners == null || !listeners.contains(listener)) {
				listener.stepped(e);
			}
		}
	}
}
