package com.torrerio.data;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The records of a vector dataset that a query or a dataset returned, with a cursor on the
 * current record: read and write its fields and geometry, add and delete records. Field values
 * travel through native variants (see InternalVariant).
 */
public class Recordset extends InternalHandleDisposable {

	private DatasetVector m_dataset = null;

	// Cached field collection of the records and its size.
	protected FieldInfos m_fieldInfos = null;
	/**
	 * Filled together with m_fieldInfos. It is only valid after getFieldInfos has run.
	 */
	protected int m_fieldCount = 0;

	// The parameter of the query that gave these records, when the result is empty.
	private QueryParameter m_queryParameter = null;

	// Edit listeners of the relationships of the dataset, by relationship name.
	private final Map<String, CopyOnWriteArrayList<?>> m_editListeners = new ConcurrentHashMap<String, CopyOnWriteArrayList<?>>();

	private BatchEditor m_batchEditor = null;

	protected Recordset() {
	}

	Recordset(long handle, DatasetVector dataset) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// true: this recordset owns the handle, so dispose deletes it.
		setHandle(handle, true);
		m_dataset = dataset;
	}

	/**
	 * Records not read from one dataset, such as the result of an SQL query on a datasource.
	 */
	Recordset(long handle) {
		this(handle, null);
	}

	/**
	 * Zero means there is no native recordset, so the caller gets null instead of an exception.
	 */
	protected static Recordset createInstance(long handle, DatasetVector dataset) {
		if (handle == 0) {
			return null;
		}
		return new Recordset(handle, dataset);
	}

	/**
	 * Writes several records at once: begin(), add or change records, update().
	 */
	public class BatchEditor {

		/**
		 * Inner class: every editor acts on the handle of its enclosing recordset and checks that
		 * handle first.
		 */
		BatchEditor() {
		}

		public void begin() {
			checkHandle("BatchEditor.begin()");
			RecordsetNative.jni_BatchBegin(getHandle());
		}

		public boolean update() {
			checkHandle("BatchEditor.update()");
			return RecordsetNative.jni_BatchUpdate(getHandle());
		}

		/**
		 * Records kept before they are written in one go.
		 */
		public void setMaxRecordCount(int count) {
			checkHandle("BatchEditor.setMaxRecordCount(int)");
			RecordsetNative.jni_SetBatchMaxRecordCount(getHandle(), count);
		}
	}

	public BatchEditor getBatch() {
		checkHandle("getBatch()");
		// Created on first use, then the same editor is returned every time.
		if (m_batchEditor == null) {
			m_batchEditor = new BatchEditor();
		}
		return m_batchEditor;
	}

	public DatasetVector getDataset() {
		checkHandle("getDataset()");
		return m_dataset;
	}

	public FieldInfos getFieldInfos() {
		checkHandle("getFieldInfos()");
		if (m_fieldInfos == null) {
			// Built on first use and reused until dispose clears it.
			m_fieldInfos = new FieldInfos(RecordsetNative.jni_GetFieldInfos(getHandle()));
			m_fieldCount = m_fieldInfos.getCount();
		}
		return m_fieldInfos;
	}

	public int getRecordCount() {
		checkHandle("getRecordCount()");
		return RecordsetNative.jni_GetRecordCount(getHandle());
	}

	/**
	 * ID (SmID) of the current record.
	 */
	public int getID() {
		checkHandle("getID()");
		return RecordsetNative.jni_GetID(getHandle());
	}

	/**
	 * ID of the current record in a dataset of 64-bit IDs.
	 */
	public long getVariantID() {
		checkHandle("getVariantID()");
		return RecordsetNative.jni_GetID64(getHandle());
	}

	public boolean isReadOnly() {
		checkHandle("isReadOnly()");
		return RecordsetNative.jni_IsReadOnly(getHandle());
	}

	public boolean isClosed() {
		checkHandle("isClosed()");
		return RecordsetNative.jni_IsClosed(getHandle());
	}

	public void close() {
		checkHandle("close()");
		RecordsetNative.jni_Close(getHandle());
	}

	public boolean moveFirst() {
		checkHandle("moveFirst()");
		return RecordsetNative.jni_MoveFirst(getHandle());
	}

	public boolean moveNext() {
		checkHandle("moveNext()");
		return RecordsetNative.jni_MoveNext(getHandle());
	}

	/**
	 * Moves the cursor to the record at position (0 is the first).
	 */
	public boolean moveTo(int position) {
		checkHandle("moveTo(int)");
		return RecordsetNative.jni_MoveTo(getHandle(), position);
	}

	/**
	 * Whether the cursor is past the last record.
	 */
	public boolean isEOF() {
		checkHandle("isEOF()");
		return RecordsetNative.jni_IsEOF(getHandle());
	}

	/**
	 * Geometry of the current record (a copy the caller owns), or null.
	 */
	public Geometry getGeometry() {
		checkHandle("getGeometry()");
		long geometryHandle = RecordsetNative.jni_GetGeometry(getHandle());
		// Zero means the record has no geometry.
		if (geometryHandle == 0) {
			return null;
		}
		return Geometry.createInstance(geometryHandle);
	}

	public Rectangle2D getBounds() {
		checkHandle("getBounds()");
		double[] bounds = new double[4];
		RecordsetNative.jni_GetBounds(getHandle(), bounds);
		// The native side fills the four doubles in the order the Rectangle2D constructor takes
		// them.
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/**
	 * The current record (fields and geometry) as a Feature the caller owns.
	 */
	public Feature getFeature() {
		checkHandle("getFeature()");
		return new Feature(RecordsetNative.jni_GetFeature(getHandle()));
	}

	private int fieldIndex(String name) {
		int index = getFieldInfos().indexOf(name);
		// An unknown name throws IllegalArgumentException rather than returning -1 to the caller.
		if (index == -1) {
			String message = InternalResource.loadString(name, "Recordset_FieldIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return index;
	}

	private void checkFieldIndex(int index) {
		// Called for its side effect: it fills m_fieldCount, which the bound below reads. With 5
		// fields, 0 to 4 are valid.
		getFieldInfos();
		if (index < 0 || index >= m_fieldCount) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * Value of a field of the current record as its Java type (Integer, Double, String, Date,
	 * byte[], ...); null for an empty value.
	 */
	public Object getFieldValue(int index) {
		checkHandle("getFieldValue(int)");
		checkFieldIndex(index);
		// true: the variant owns the native value. The finally disposes it even when toObject
		// throws.
		InternalVariant variant = new InternalVariant(RecordsetNative.jni_GetFieldValue(getHandle(), index), true);
		try {
			return variant.toObject();
		} finally {
			variant.dispose();
		}
	}

	public Object getFieldValue(String name) {
		checkHandle("getFieldValue(String)");
		return getFieldValue(fieldIndex(name));
	}

	public String getString(int index) {
		Object value = getFieldValue(index);
		// An empty value stays null rather than becoming the text "null".
		return value == null ? null : value.toString();
	}

	public String getString(String name) {
		Object value = getFieldValue(name);
		return value == null ? null : value.toString();
	}

	public double getDouble(int index) {
		return toNumber(getFieldValue(index)).doubleValue();
	}

	public double getDouble(String name) {
		return toNumber(getFieldValue(name)).doubleValue();
	}

	public short getInt16(String name) {
		return toNumber(getFieldValue(name)).shortValue();
	}

	public int getInt32(int index) {
		return toNumber(getFieldValue(index)).intValue();
	}

	public long getInt64(String name) {
		return toNumber(getFieldValue(name)).longValue();
	}

	// An empty value reads as 0.
	private static Number toNumber(Object value) {
		if (value == null) {
			// Empty values read as 0, so the numeric getters cannot tell an empty field from zero.
			return 0;
		}
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		// Text is trimmed and parsed: " 12.5 " gives 12.5, getInt32 then truncates "2.9" to 2, and
		// text that is not a number throws NumberFormatException.
		return Double.valueOf(value.toString().trim());
	}

	/**
	 * Sets a field of the current record; null empties it. The record must be in edit mode
	 * (edit() or addNew), and update() writes it.
	 */
	public boolean setFieldValue(int index, Object value) {
		checkHandle("setFieldValue(int,Object)");
		checkFieldIndex(index);
		// null is allowed and empties the field. Unsupported types throw before any native variant
		// is built.
		if (value != null && !InternalVariant.isSupportedInstance(value)) {
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The variant only carries the value across the call. The finally frees it whatever the
		// native call does.
		InternalVariant variant = new InternalVariant(value);
		try {
			return RecordsetNative.jni_SetFieldValue(getHandle(), index, variant.getHandle());
		} finally {
			variant.dispose();
		}
	}

	public boolean setFieldValue(String name, Object value) {
		checkHandle("setFieldValue(String,Object)");
		return setFieldValue(fieldIndex(name), value);
	}

	public boolean setFieldValueNull(int index) {
		return setFieldValue(index, null);
	}

	public boolean setInt32(String name, int value) {
		return setFieldValue(name, Integer.valueOf(value));
	}

	public boolean setDateTime(String name, Date value) {
		return setFieldValue(name, value);
	}

	/**
	 * Puts the current record in edit mode.
	 */
	public boolean edit() {
		checkHandle("edit()");
		return RecordsetNative.jni_Edit(getHandle());
	}

	/**
	 * Writes the record in edit mode (after edit() or addNew) to the dataset.
	 */
	public boolean update() {
		checkHandle("update()");
		boolean result = RecordsetNative.jni_Update(getHandle());
		// Listeners hear only of a successful write. The geometry is read once and shared by every
		// event.
		if (result && !m_editListeners.isEmpty()) {
			Geometry geometry = getGeometry();
			for (Map.Entry<String, CopyOnWriteArrayList<?>> entry : m_editListeners.entrySet()) {
				RecordEditEvent event = new RecordEditEvent(this, relationshipSetting(entry.getKey()), geometry);
				for (Object listener : entry.getValue()) {
					// The lists are untyped, so entries that are not RecordsetEditListener are
					// skipped.
					if (listener instanceof RecordsetEditListener) {
						((RecordsetEditListener) listener).objectChanged(event);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Adds a record with the geometry (null for a record without geometry) and makes it the
	 * current record.
	 */
	public boolean addNew(Geometry geometry) {
		checkHandle("addNew(Geometry)");
		// A read-only recordset throws IllegalStateException before any native call.
		checkEditable();
		// 0 adds a record without geometry.
		long geometryHandle = geometry == null ? 0 : geometry.getHandle();
		boolean result = RecordsetNative.jni_AddNew(getHandle(), geometryHandle);
		// Keeps geometry reachable until jni_AddNew returns, so its native object is not finalized
		// mid-call.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		if (result) {
			fireAdded(geometry);
		}
		return result;
	}

	/**
	 * Adds a record with the geometry and the given field values, by field name.
	 */
	public boolean addNew(Geometry geometry, Map<String, Object> fieldValues) {
		// A null map falls back to the plain add, without field values.
		if (fieldValues == null) {
			return addNew(geometry);
		}
		checkHandle("addNew(Geometry,Map)");
		checkEditable();
		String[] names = new String[fieldValues.size()];
		InternalVariant[] variants = new InternalVariant[names.length];
		long[] variantHandles = new long[names.length];
		// Counts filled slots. If a value is rejected, the slots after it stay null and the
		// finally skips them.
		int i = 0;
		try {
			for (Map.Entry<String, Object> entry : fieldValues.entrySet()) {
				Object value = entry.getValue();
				if (value != null && !InternalVariant.isSupportedInstance(value)) {
					String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
					throw new IllegalArgumentException(message);
				}
				// names[i] and variantHandles[i] are paired by the map's iteration order.
				names[i] = entry.getKey();
				variants[i] = new InternalVariant(value);
				variantHandles[i] = variants[i].getHandle();
				i++;
			}
			long geometryHandle = geometry == null ? 0 : geometry.getHandle();
			boolean result = RecordsetNative.jni_AddNewWithValues(getHandle(), geometryHandle, names, variantHandles);
			InternalHandleDisposable.makeSureNativeObjectLive(geometry);
			if (result) {
				fireAdded(geometry);
			}
			return result;
		} finally {
			for (InternalVariant variant : variants) {
				if (variant != null) {
					variant.dispose();
				}
			}
		}
	}

	/**
	 * Deletes all the records.
	 */
	public boolean deleteAll() {
		checkHandle("deleteAll()");
		checkEditable();
		return RecordsetNative.jni_DeleteAll(getHandle());
	}

	private void checkEditable() {
		if (isReadOnly()) {
			String message = InternalResource.loadString("", "Recordset_RecordsetIsReadOnly", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	void setQueryParameter(QueryParameter queryParameter) {
		m_queryParameter = queryParameter;
	}

	/**
	 * Registers the edit listeners of a relationship of the dataset; they hear of the records
	 * added and changed through this recordset.
	 */
	void addRecordsetEditListener(String relationshipName, CopyOnWriteArrayList<?> listeners) {
		if (relationshipName != null && listeners != null) {
			// One list per relationship, so registering a name again replaces its list.
			m_editListeners.put(relationshipName, listeners);
		}
	}

	private RelationshipSetting relationshipSetting(String relationshipName) {
		// Without a dataset, events carry a null relationship setting.
		return m_dataset == null ? null : m_dataset.getAssociatedRelationshipSetting(relationshipName);
	}

	private void fireAdded(Geometry geometry) {
		for (Map.Entry<String, CopyOnWriteArrayList<?>> entry : m_editListeners.entrySet()) {
			RecordEditEvent event = new RecordEditEvent(this, relationshipSetting(entry.getKey()), geometry);
			for (Object listener : entry.getValue()) {
				if (listener instanceof RecordsetEditListener) {
					((RecordsetEditListener) listener).objectAdded(event);
				}
			}
		}
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			RecordsetNative.jni_Delete(getHandle());
			clearHandle();
		}
		// Caches and listeners are dropped even when the handle was already zero.
		m_fieldInfos = null;
		m_queryParameter = null;
		m_editListeners.clear();
	}
}
