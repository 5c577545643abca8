/*
 * Holds the settings of one vector dataset for cache building in a native object that each
 * constructor creates and dispose frees. Every accessor checks the handle first, so any call after
 * dispose throws IllegalStateException. The field names, user ID, category and weight mode live
 * only on the native side. The dataset is also kept in a Java field, so getDataset returns the
 * same object that was set.
 */
package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;

/**
 * The settings of one dataset whose attributes go into a cache: the dataset, its user ID field,
 * category field, attribute field names and vertex weight mode. The builders read them through
 * the getters and pass them on to the engine.
 */
public class DatasetSetting extends InternalHandleDisposable {
	/**
	 * Holds the same dataset passed to the native side; dispose resets it to null.
	 */
	private DatasetVector dataset;

	public DatasetSetting() {
		setHandle(DatasetSettingNative.jni_New(), true);
	}

	public DatasetSetting(DatasetVector dataset) {
		this();
		setDataset(dataset);
	}

	public DatasetVector getDataset() {
		checkHandle("getDataset()");
		return dataset;
	}

	public void setDataset(DatasetVector dataset) {
		checkHandle("setDataset(DatasetVector dataset)");
		// A null dataset is passed to the native side as handle 0.
		DatasetSettingNative.jni_SetDataset(getHandle(), dataset == null ? 0 : InternalHandle.getHandle(dataset));
		this.dataset = dataset;
	}

	public String getUserIDField() {
		checkHandle("getUserIDField()");
		return DatasetSettingNative.jni_GetUserIDField(getHandle());
	}

	public void setUserIDField(String fieldName) {
		checkHandle("setUserIDField(String fieldName)");
		DatasetSettingNative.jni_SetUserIDField(getHandle(), fieldName);
	}

	public String getCategoryField() {
		checkHandle("getCategoryField()");
		return DatasetSettingNative.jni_GetCategoryField(getHandle());
	}

	public void setCategoryField(String fieldName) {
		checkHandle("setCategoryField(String fieldName)");
		DatasetSettingNative.jni_SetCategoryField(getHandle(), fieldName);
	}

	public String[] getFieldNames() {
		checkHandle("getFieldNames()");
		return DatasetSettingNative.jni_GetFieldNames(getHandle());
	}

	public void setFieldNames(String[] fieldNames) {
		checkHandle("setFieldNames(String[] fieldNames)");
		DatasetSettingNative.jni_SetFieldNames(getHandle(), fieldNames);
	}

	public VertexWeightMode getVertexWeightMode() {
		checkHandle("getVertexWeightMode()");
		int value = DatasetSettingNative.jni_GetVertexWeightMode(getHandle());
		// Maps the native integer back to the VertexWeightMode constant that has that native
		// value.
		return (VertexWeightMode) InternalEnum.parseUGCValue(VertexWeightMode.class, value);
	}

	public void setVertexWeightMode(VertexWeightMode mode) {
		checkHandle("setVertexWeightMode(VertexWeightMode mode)");
		DatasetSettingNative.jni_SetVertexWeightMode(getHandle(), InternalEnum.getUGCValue(mode));
	}

	public void dispose() {
		// Throws UnsupportedOperationException before the handle is touched when the wrapper is
		// marked not disposable.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds handle 0 and does nothing.
		if (getHandle() != 0) {
			DatasetSettingNative.jni_Delete(getHandle());
			setHandle(0);
			dataset = null;
		}
	}

	private void checkHandle(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	}
}
