package com.torrerio.data;

/**
 * The fields of a dataset or recordset, or a free list of fields. The fields of a dataset belong
 * to it: adding one here adds a field to the dataset.
 */
public class FieldInfos extends InternalHandleDisposable {

	// The dataset these fields belong to, or null.
	private DatasetVector m_dataset = null;

	public FieldInfos() {
		setHandle(FieldInfosNative.jni_New(), true);
	}

	public FieldInfos(FieldInfo[] fieldInfos) {
		this();
		addRange(fieldInfos);
	}

	/**
	 * Wraps the native fields of a recordset; they belong to it.
	 */
	FieldInfos(long handle) {
		// Not disposable: the fields belong to the recordset, so dispose throws.
		setHandle(handle, false);
	}

	/**
	 * Wraps native fields that belong to another native object.
	 */
	protected static FieldInfos createInstance(long handle) {
		return new FieldInfos(handle);
	}

	FieldInfos(long handle, DatasetVector dataset) {
		setHandle(handle, false);
		m_dataset = dataset;
	}

	public int getCount() {
		checkHandle("getCount()");
		return FieldInfosNative.jni_GetCount(getHandle());
	}

	public FieldInfo get(int index) {
		checkHandle("get(int)");
		// The count is fetched natively on every call, so the bound follows native changes.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// The returned FieldInfo wraps the collection's own field, so its setters change that
		// field and it cannot be disposed.
		return new FieldInfo(FieldInfosNative.jni_GetAt(getHandle(), index), false);
	}

	/**
	 * The field of that name (case ignored), or null.
	 */
	public FieldInfo get(String name) {
		int index = indexOf(name);
		// A null or blank name gives null without a native lookup.
		return index == -1 ? null : get(index);
	}

	/**
	 * Index of the field of that name (case ignored), or -1.
	 */
	public int indexOf(String name) {
		checkHandle("indexOf(String)");
		if (name == null || name.trim().length() == 0) {
			return -1;
		}
		return FieldInfosNative.jni_IndexOf(getHandle(), name);
	}

	/**
	 * Adds a copy of fieldInfo; returns its index, or -1 when it was not added.
	 */
	public int add(FieldInfo fieldInfo) {
		checkHandle("add(FieldInfo)");
		if (fieldInfo == null) {
			String message = InternalResource.loadString("fieldInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (fieldInfo.getHandle() == 0) {
			String message = InternalResource.loadString("fieldInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The collection stores a copy, so the argument stays owned by the caller.
		int index = FieldInfosNative.jni_Add(getHandle(), fieldInfo.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(fieldInfo);
		return index;
	}

	public void addRange(FieldInfo[] fieldInfos) {
		if (fieldInfos == null) {
			String message = InternalResource.loadString("fieldInfos", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// A null element throws partway through, and the fields added before it stay in the
		// collection.
		for (FieldInfo fieldInfo : fieldInfos) {
			add(fieldInfo);
		}
	}

	public FieldInfo[] toArray() {
		// The count is read once; the array is a snapshot of wrappers over the live fields.
		int count = getCount();
		FieldInfo[] result = new FieldInfo[count];
		for (int i = 0; i < count; i++) {
			result[i] = get(i);
		}
		return result;
	}

	/**
	 * Reads the fields of the dataset again, after they changed natively.
	 */
	void refresh() {
		checkHandle("refresh()");
		// Does nothing for collections that have no dataset.
		if (m_dataset != null) {
			FieldInfosNative.jni_Refresh(getHandle(), m_dataset.getHandle());
		}
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			FieldInfosNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
