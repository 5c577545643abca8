package com.torrerio.data;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of all datasets. A dataset wraps a native dataset owned by its datasource: dispose()
 * only releases this wrapper, the native dataset stays with the datasource.
 */
public abstract class Dataset extends InternalHandleDisposable {

	/**
	 * Set by subclass constructors; stays null on a wrapper made with the no-argument constructor.
	 */
	protected Datasource m_datasource = null;

	// The native object pointer behind the handle, read once when the wrapper is made.
	protected long m_ugcRawPointerHandle = 0;

	// Native handle pointing back to this wrapper while a long operation reports progress.
	protected long m_selfEventHandle = 0;

	// Name of the running operation, carried by the stepped events.
	protected static String m_senderMethodName;

	/**
	 * Copy-on-write, so listeners can be added or removed while events are being sent.
	 */
	protected transient CopyOnWriteArrayList<SteppedListener> steppedListeners;

	// The type is read from native code once, and again after m_bTypeChanged is set.
	protected DatasetType m_datasetType = null;
	protected boolean m_bTypeChanged = false;

	protected Dataset() {
	}

	/**
	 * Wraps a native dataset in the wrapper class of its type; null for a zero handle.
	 */
	protected static Dataset createInstance(long handle, DatasetType type, Datasource datasource) {
		// A zero handle gives null here, where the subclass constructors throw.
		if (handle == 0) {
			return null;
		}
		if (type == DatasetType.GRID || type == DatasetType.DEM) {
			return new DatasetGrid(handle, datasource);
		} else if (type == DatasetType.IMAGE || type == DatasetType.WMS || type == DatasetType.WCS
				|| type == DatasetType.EXTENDED_IMAGE) {
			return new DatasetImage(handle, datasource);
		} else if (type == DatasetType.VOLUME) {
			return new DatasetVolume(handle, datasource);
		} else if (type == DatasetType.TOPOLOGY) {
			return new DatasetTopology(handle, datasource);
		} else if (type == DatasetType.GRIDCOLLECTION) {
			return new DatasetGridCollection(handle, datasource);
		} else if (type == DatasetType.IMAGECOLLECTION) {
			return new DatasetImageCollection(handle, datasource);
		} else if (type == DatasetType.MOSAIC) {
			return new DatasetMosaic(handle, datasource);
		} else if (type == DatasetType.LAS) {
			return new DatasetLas(handle, datasource);
		}
		// Types not listed above, vector types included, get a DatasetVector. DEM shares
		// DatasetGrid; WMS, WCS and EXTENDED_IMAGE share DatasetImage.
		return new DatasetVector(handle, datasource);
	}

	/**
	 * Whether the dataset holds vector data (records with or without geometry).
	 */
	protected static boolean isVector(Dataset dataset) {
		// Class and native type must both say vector; a DatasetVector wrapper with a non-vector
		// type gives false.
		return dataset != null && dataset instanceof DatasetVector
				&& Datasets.isVectorDatasetType(dataset.getType());
	}

	/**
	 * Checks a dataset name with the native rules; null when the name is valid.
	 */
	protected static InternalInvalidState isValidDatasetName(String name) {
		int state = ToolkitNative.jni_IsValidDatasetName(name);
		// -1 means the name is valid.
		if (state == -1) {
			return null;
		}
		return (InternalInvalidState) Enum.parseUGCValue(InternalInvalidState.class, state);
	}

	/**
	 * The datasource that holds this dataset must still be open.
	 */
	protected void checkDatasource() {
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * The base version only forgets the handle; DatasetGridCollection overrides it to delete the
	 * native handle as well.
	 */
	protected void clearSelfEventHandle() {
		m_selfEventHandle = 0;
	}

	/**
	 * Releases this wrapper; the native dataset stays with its datasource.
	 */
	public void dispose() {
		// The self event handle is released first, while the wrapper still holds its handle.
		clearSelfEventHandle();
		clearHandle();
	}

	public Datasource getDatasource() {
		checkHandle("getDatasource()");
		return m_datasource;
	}

	public String getName() {
		checkHandle("getName()");
		return DatasetNative.jni_GetName(getHandle());
	}

	/**
	 * Name of the table that stores the dataset in its datasource.
	 */
	public String getTableName() {
		checkHandle("getTableName()");
		return DatasetNative.jni_GetTableName(getHandle());
	}

	public DatasetType getType() {
		checkHandle("getType()");
		if (m_datasetType == null || m_bTypeChanged) {
			int type = DatasetNative.jni_GetType(getHandle());
			try {
				m_datasetType = (DatasetType) Enum.parseUGCValue(DatasetType.class, type);
			} catch (RuntimeException ex) {
				// A grid of variant cells has no type of its own and is read as a grid.
				if (type != DatasetType.GRID_VARIANT.getUGCValue()) {
					throw ex;
				}
				m_datasetType = DatasetType.GRID;
			}
			// Reached only after a successful parse; if parsing throws, the flag stays set and the
			// next call reads the type again.
			m_bTypeChanged = false;
		}
		return m_datasetType;
	}

	public Rectangle2D getBounds() {
		checkHandle("getBounds()");
		double[] bounds = new double[4];
		// The native call fills the four values in the order the Rectangle2D constructor takes
		// them.
		DatasetNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	public PrjCoordSys getPrjCoordSys() {
		checkHandle("getPrjCoordSys()");
		long prjHandle = DatasetNative.jni_GetPrjCoordSys(getHandle());
		if (prjHandle == 0) {
			return null;
		}
		// A new wrapper on each call; null when the dataset has no coordinate system.
		return new PrjCoordSys(prjHandle, false);
	}

	public void setPrjCoordSys(PrjCoordSys value) {
		checkHandle("setPrjCoordSys(PrjCoordSys)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		DatasetNative.jni_SetPrjCoordSys(getHandle(), value.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	public void setDescription(String value) {
		checkHandle("setDescription(String)");
		// Null is stored as the empty string; setExtInfo does the same.
		DatasetNative.jni_SetDescription(getHandle(), value == null ? "" : value);
	}

	/**
	 * Extra information stored with the dataset (free text, often XML).
	 */
	public String getExtInfo() {
		checkHandle("getExtInfo()");
		return DatasetNative.jni_GetExtInfo(getHandle());
	}

	public boolean setExtInfo(String value) {
		checkHandle("setExtInfo(String)");
		return DatasetNative.jni_SetExtInfo(getHandle(), value == null ? "" : value);
	}

	public boolean open() {
		checkHandle("open()");
		// Opening needs a live datasource; close and isOpen check only this handle.
		checkDatasource();
		return DatasetNative.jni_Open(getHandle());
	}

	public void close() {
		checkHandle("close()");
		DatasetNative.jni_Close(getHandle());
	}

	public boolean isOpen() {
		checkHandle("isOpen()");
		return DatasetNative.jni_IsOpen(getHandle());
	}

	public boolean isReadOnly() {
		checkHandle("isReadOnly()");
		return DatasetNative.jni_IsReadOnly(getHandle());
	}

	/**
	 * The dataset group that holds this dataset, or null.
	 */
	public DatasetGroup getGroup() {
		checkHandle("getGroup()");
		checkDatasource();
		long groupHandle = DatasetNative.jni_GetGroup(getHandle());
		if (groupHandle == 0) {
			return null;
		}
		// A new group wrapper on each call.
		return new DatasetGroup(groupHandle, m_datasource, null);
	}

	/**
	 * Renames the dataset in its datasource; Datasets.rename checks the name and fires the events.
	 */
	boolean renameDataset(String newName) {
		checkHandle("renameDataset(String)");
		checkDatasource();
		return DatasetNative.jni_Rename(getHandle(), newName);
	}
}
