package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;

/**
 * Imports files into datasources: run() hands each of its import settings to the engine, which
 * reports progress to the ImportSteppedListeners.
 */
public class DataImport {
	private final ImportSettings importSettings = new ImportSettings();
	private final ArrayList<ImportSteppedListener> steppedListeners = new ArrayList<ImportSteppedListener>();

	public ImportSettings getImportSettings() {
		return importSettings;
	}

	public synchronized void addImportSteppedListener(ImportSteppedListener listener) {
		// contains uses equals, so registering the same listener twice still gives one call per
		// step.
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * Runs the import of each setting, in order.
	 */
	public void run() {
		for (int i = 0; i < importSettings.getCount(); i++) {
			ImportSetting setting = importSettings.get(i);
			Datasource datasource = setting.getTargetDatasource();
			DatasourceConnectionInfo connectionInfo = setting.getTargetDatasourceConnectionInfo();
			PrjCoordSys prjCoordSys = setting.getTargetPrjCoordSys();
			// A missing datasource, connection info or projection goes to the engine as handle 0.
			DataImportNative.jni_Run(this, InternalHandle.getHandle(setting), setting.getSourceFilePath(),
					datasource == null ? 0 : InternalHandle.getHandle(datasource),
					connectionInfo == null ? 0 : InternalHandle.getHandle(connectionInfo),
					setting.getTargetDatasetName(), prjCoordSys == null ? 0 : InternalHandle.getHandle(prjCoordSys),
					setting.getKind().getUGCValue(), setting.m_bRunInClient);
		}
	}

	/**
	 * Called by the engine at each step of an import.
	 */
	void fireStepped(String title, String message, int totalPercent) {
		ImportSteppedEvent event = new ImportSteppedEvent(this, title, message, totalPercent);
		ArrayList<ImportSteppedListener> listeners;
		synchronized (this) {
			// Listeners run on a copy taken under the lock. One of them may add listeners during a
			// step without a ConcurrentModificationException, and the lock is not held while they
			// run.
			listeners = new ArrayList<ImportSteppedListener>(steppedListeners);
		}
		for (ImportSteppedListener listener : listeners) {
			listener.stepped(event);
		}
	}
}
