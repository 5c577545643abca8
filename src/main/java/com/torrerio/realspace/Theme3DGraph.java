package com.torrerio.realspace;

import com.torrerio.data.Dataset;

/**
 * A 3D graph theme: bars or other graphs sized by field values.
 */
public class Theme3DGraph extends Theme3D {

	/**
	 * Wraps a native theme of a dataset layer; it frees it on dispose only when isDisposable is
	 * true.
	 */
	Theme3DGraph(long handle, Layer3DDataset layer3DDataset, boolean isDisposable) {
		setHandle(handle, isDisposable);
		// The layer may be null. The copy constructor passes it on unchanged.
		m_layer3DDataset = layer3DDataset;
	}

	/**
	 * A copy that owns a new native theme.
	 */
	public Theme3DGraph(Theme3DGraph theme) {
		// Checked before cloning, because a zero handle must never reach jni_Clone.
		if (theme == null || theme.getHandle() == 0) {
			String message = InternalResource.loadString("theme", "Global_ArgumentNull", "realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// The clone is a separate native theme owned by this wrapper, so it can be disposed on its
		// own. The layer reference is shared, not copied.
		setHandle(Theme3DGraphNative.jni_Clone(theme.getHandle()), true);
		m_layer3DDataset = theme.m_layer3DDataset;
	}

	/**
	 * Works out the extreme values of the graph fields in the dataset, which set the graph sizes.
	 */
	public void calculateExtremum(Dataset dataset) {
		checkHandle("calculateExtremum(Dataset dataset)");
		// The engine reads the dataset through its handle.
		Theme3DGraphNative.jni_CalculateExtremum(getHandle(), InternalHandle.getHandle(dataset));
	}

	public double getBarWidth() {
		checkHandle("getBarWidth()");
		return Theme3DGraphNative.jni_GetBarWidth(getHandle());
	}

	public void setBarWidth(double value) {
		checkHandle("setBarWidth(double value)");
		Theme3DGraphNative.jni_SetBarWidth(getHandle(), value);
	}

	public double getMaxGraphSize() {
		checkHandle("getMaxGraphSize()");
		return Theme3DGraphNative.jni_GetMaxGraphSize(getHandle());
	}

	public void setMaxGraphSize(double value) {
		checkHandle("setMaxGraphSize(double value)");
		Theme3DGraphNative.jni_SetMaxGraphSize(getHandle(), value);
	}

	public double getMinGraphSize() {
		checkHandle("getMinGraphSize()");
		return Theme3DGraphNative.jni_GetMinGraphSize(getHandle());
	}

	public void setMinGraphSize(double value) {
		checkHandle("setMinGraphSize(double value)");
		Theme3DGraphNative.jni_SetMinGraphSize(getHandle(), value);
	}

	private void checkHandle(String method) {
		// Every accessor calls this first, so a disposed theme throws IllegalStateException naming
		// that accessor.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * The kind of the theme, for example {Type = LABEL3D}.
	 */
	@Override
	public String toString() {
		return "{Type = " + getType() + "}";
	}
}
