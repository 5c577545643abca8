/*
 * Callback interface whose single method receives a HistoricalchangedEvent.
 */
package com.torrerio.data;

import java.util.EventListener;

public interface HistoricalchangedListener extends EventListener {

	void Historicalchanged(HistoricalchangedEvent e);

}
