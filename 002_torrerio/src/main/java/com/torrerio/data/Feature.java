/*
 * Wraps a native feature object, reached through a long handle, and reads its field values, ID and
 * geometry through FeatureNative calls. Each constructor creates, adopts, builds or clones the
 * native object, then caches the field count and a per-index FieldType list. The index checks and
 * getValue rely on that cache. The typed getters check the index, then the handle, then call a
 * native accessor that writes a null indicator into the shared m_flag array. getValue and wasNull
 * read that flag afterwards, so no other getter may run between the read and the flag check. The
 * name-based getters resolve a name to an index natively and delegate to the index overloads.
 */
package com.torrerio.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 要素用于描述地图中的地理要素对象（即地物）的具体信息。
 * 要素包含地理要素对象的空间信息和属性信息两方面的内容。
 * Feature 类封装的是地理要素对象，用来表示地理要素对象的几何和属性信息。
 *
 */
public class Feature extends InternalHandleDisposable {
	/**
	 * Upper bound for every index check. It stays 0 after the no-argument constructor, so every
	 * index getter throws until FeatureDeSerialize succeeds.
	 */
	private int m_nFieldCount = 0;
	/**
	 * Holds the field type at each index, parallel to m_nFieldCount; getValue chooses its getter
	 * from this list.
	 */
	private ArrayList<FieldType> m_FieldType = null;
	
	//检索最近一次获取的的字段值是否为空
	private boolean[] m_flag = new boolean[1];

	
	/**
	 * The new native feature has no cached fields, so every index-based getter rejects any index
	 * here.
	 */
	public Feature() {
		long handle = FeatureNative.jni_New();
		setHandle(handle, true);
		m_FieldType = new ArrayList<FieldType>();
	}

	/**
	 * Adopts an existing native handle and reads the field count from it. Each native type code is
	 * converted through Enum.parseUGCValue into the cached type list.
	 */
	public Feature(long handle) {
		setHandle(handle, true);
		m_nFieldCount = FeatureNative.jni_GetFieldCount(this.getHandle());
		m_FieldType = new ArrayList<FieldType>();
		for(int i = 0; i < m_nFieldCount; i++){
			int ugcType = FeatureNative.jni_GetFieldType(getHandle(), i);
			FieldType temp = (FieldType) Enum.parseUGCValue(FieldType.class, ugcType);
			m_FieldType.add(temp);
		}
		
    }

    /**
     * The types are copied from fieldinfos in index order rather than queried from the new native
     * object.
     */
    public Feature(FieldInfos fieldinfos){
    	long handle = FeatureNative.jni_FieldsNew(fieldinfos.getHandle());
    	setHandle(handle, true);
    	m_nFieldCount = fieldinfos.getCount();
    	m_FieldType = new ArrayList<FieldType>();
    	for(int i = 0; i < fieldinfos.getCount(); i++){
    		m_FieldType.add(fieldinfos.get(i).getType());
    	}
    }
    
    /**
     * Rejects a disposed source before cloning. The count is read from the clone, but the type
     * list is copied from the source's cache.
     */
    public Feature(Feature ft){
    	if (ft.getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
    	long handle = FeatureNative.jni_Clone(ft.getHandle());
    	setHandle(handle, true);
    	m_nFieldCount = FeatureNative.jni_GetFieldCount(this.getHandle());
    	m_FieldType = new ArrayList<FieldType>();
    	m_FieldType.addAll(ft.m_FieldType);
		InternalHandleDisposable.makeSureNativeObjectLive(ft);
    }
    
	@Override
	public void dispose() {
		 // A non-disposable object throws here. A second dispose is a no-op because the handle is
		 // already 0.
		 if (!this.getIsDisposable())
         {
             String message = InternalResource.loadString("dispose()",
            		 "Handle_UndisposableObject",
            		 "data_resources");
             throw new UnsupportedOperationException(message);
         }
         if (this.getHandle() != 0)
         {
        	 // Frees the native object before zeroing the handle, so later calls see 0 and throw
        	 // instead of passing a freed handle.
        	 FeatureNative.jni_Delete(getHandle());
             setHandle(0L);
             super.clearHandle();
         }
	}

	/**
	 * Accepts 0 to m_nFieldCount - 1. For example, with 3 fields, both -1 and 3 throw
	 * IndexOutOfBoundsException, with a message keyed by the index text.
	 */
	private void checkExceptionForGetFieldValueByIndex(int index) {
		if (index < 0 || index >= m_nFieldCount) {
			String message = InternalResource.loadString(
					index + "",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}
	
	/**
	 * @param Index
	 * 根据字段索引得到字段值
	 */
	public boolean getBoolean(int Index){
		// The index is checked before the handle, so a disposed feature with an out-of-range index
		// reports IndexOutOfBounds rather than the disposed error.
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// For a null field the native side sets m_flag[0], and the returned primitive is not
		// meaningful; callers must check wasNull.
		boolean result = FeatureNative.jni_GetValueBoolByIndex(this.getHandle(), Index, m_flag);
		return result;
	}
	public byte[] getLongBinary(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// No flag array is passed here, so wasNull afterwards still reports the previous getter's
		// result.
		byte[] result = FeatureNative.jni_GetValueLongBinaryByIndex(this.getHandle(), Index);
		return result;
	}
	public byte getByte(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		byte result = FeatureNative.jni_GetValueByteByIndex(this.getHandle(), Index,m_flag);
		return result;
	}
	public int getInt32(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int result = FeatureNative.jni_GetValueIntByIndex(this.getHandle(), Index,m_flag);
		return result;
	}
	public float getFloat(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		float result = FeatureNative.jni_GetValueFloatByIndex(this.getHandle(), Index,m_flag);
		return result;
	}
	public double getDouble(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		double result = FeatureNative.jni_GetValueDoubleByIndex(this.getHandle(), Index,m_flag);
		return result;
	}
	public short getInt16(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		short result = FeatureNative.jni_GetValueShortByIndex(this.getHandle(), Index,m_flag);
		return result;	
	}
	public String getString(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		String result = FeatureNative.jni_GetValueStringByIndex(this.getHandle(), Index,m_flag);
		return result;	
	}
	public long getInt64(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long result = FeatureNative.jni_GetValueLongByIndex(this.getHandle(), Index,m_flag);
		return result;	
	}
	public Date getDateTime(int Index){
		checkExceptionForGetFieldValueByIndex(Index);
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side returns the date as text; null means the field is null.
		String temp = FeatureNative.jni_GetValueDateByIndex(this.getHandle(), Index,m_flag);
		if (temp == null) {
			return null;
		}
		Date date = null;
		// Both branches try the same two patterns in the same order. For example, "2021-03-04"
		// fails the first pattern and parses with the second as midnight in the default time zone.
		// If neither pattern matches, the method returns null even when m_flag says the field was
		// not null.
		String os = System.getProperty("os.name");
		os = os.toLowerCase();
		// The text is parsed with fixed patterns: date and time first, then date only.
		if (os.equals("aix")) {
			SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				date = sDate.parse(temp);
			} catch (ParseException e) {
				try {
					SimpleDateFormat sDate1 = new SimpleDateFormat("yyyy-MM-dd");
					date = sDate1.parse(temp);
				} catch (ParseException e1) {
				}
			}
		} else {
			try {
				date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(temp);
			} catch (ParseException e) {
				try {
					date = new SimpleDateFormat("yyyy-MM-dd").parse(temp);
				} catch (ParseException e1) {
				}
			}
		}
		return date;
	}
	
	/** 获取要素的 ID。 */
	public int getID() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
        int result = FeatureNative.jni_GetID(getHandle());
        return result;
	}

	/** 获取当前要素的几何图形对象。 */
	public Geometry getGeometry() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
        long handle = FeatureNative.jni_GetGeometry(getHandle());
        // A zero native handle means the feature has no geometry, reported as null.
        if (handle == 0) {
			return null;
		}
        Geometry geo = Geometry.createInstance(handle);
        return geo;
	}
	/**
	 * @param type
	 * 把要素序列化为字符串。
	 */
	public String FeatureSerialize(SerializeConverterType type)
	{
		// Any type other than SerializeGeojson returns this empty string, not an error.
		String result = "";
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (type.equals(SerializeConverterType.SerializeGeojson)) {
			result = FeatureNative.jni_FeatureSerialize(this.getHandle());
			return result;
		}
		return result;
	}
	
	/**
	 * @param Serial
	 * @param type
	 * 把字符串解析成要素，返回是否成功。
	 */
	public boolean FeatureDeSerialize(String Serial,SerializeConverterType type)
	{
		long handle = 0;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (type.equals(SerializeConverterType.SerializeGeojson)) {
			// Only GeoJSON is parsed. For any other type the handle stays 0 and the method returns
			// false.
			handle = FeatureNative.jni_FeatureDeSerialize(Serial, this.getHandle());
		}
		if (handle == 0) {
			return false;
		}
        // The returned handle is used only to refresh the cached count and types; this object's
        // own handle is not replaced.
        m_nFieldCount = FeatureNative.jni_GetFieldCount(handle);
        
		m_FieldType = new ArrayList<FieldType>();
		for(int i = 0; i < m_nFieldCount; i++){
			int ugcType = FeatureNative.jni_GetFieldType(handle, i);
			FieldType temp = (FieldType) Enum.parseUGCValue(FieldType.class, ugcType);
			m_FieldType.add(temp);
		}
		return true;
	}
	/**
	 * @param obj
	 * 判断当前要素和指定要素obj是否具有相同的字段。
	 */
	public boolean hasTheSameFields(Feature obj)
	{
		// A null or disposed argument gives false. This object's own handle is passed to the
		// native comparison without a check.
		if (obj == null) {
			return false;
		}
		if (0 == obj.getHandle()) {
			return false;
		}
		return FeatureNative.jni_IsLike(getHandle(), obj.getHandle());

	}
	
	/**
	 * @param name
	 * 获取指定字段名称的字段值。
	 */
	public boolean getBoolean(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Whatever index the native lookup returns is range-checked by the index overload. A
		// result outside 0 to m_nFieldCount - 1 throws IndexOutOfBoundsException.
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getBoolean(index);
	}
	public byte[] getLongBinary(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getLongBinary(index);
	}
	public byte getByte(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getByte(index);
	}
	public int getInt32(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getInt32(index);
	}
	public float getFloat(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getFloat(index);
	}
	public double getDouble(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getDouble(index);
	}
	public short getInt16(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getInt16(index);	
	}
	public String getString(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getString(index);	
	}
	public long getInt64(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getInt64(index);	
	}
	public Date getDateTime(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getDateTime(index);
	}
	
	/**
	 * @param index
	 * 获取指定字段索引的字段值。
	 */
	public Object getValue(int index){
		checkExceptionForGetFieldValueByIndex(index);
		// Dispatches on the cached type. Each branch reads m_flag right after its own getter, so
		// the flag belongs to that read and a null field becomes a Java null.
		FieldType type = m_FieldType.get(index);
		if (type.equals(FieldType.INT32)) {
			Integer result = getInt32(index);
			if (m_flag[0]) {
				return null;
			}
			return result;
		}
		else if (type.equals(FieldType.INT64)) {
			Long result = getInt64(index);
			if (m_flag[0]) {
				return null;
			}
			return result;
		}
		else if (type.equals(FieldType.INT16)) {
			Short result = getInt16(index);
			if (m_flag[0]) {
				return null;
			}
			return result;
		}
		else if (type.equals(FieldType.BOOLEAN)) {
			Boolean result = getBoolean(index);
			if (m_flag[0]) {
				return null;
			}
			return result;
		}
		else if (type.equals(FieldType.BYTE)) {
			Byte result = getByte(index);
			if (m_flag[0]) {
				return null;
			}
			return result;	
		}
		else if(type.equals(FieldType.CHAR)){
			// CHAR and TEXT fields are both read as strings.
			String result = getString(index);
			if (m_flag[0]) {
				return null;
			}
			return result;
			
		}
		else if (type.equals(FieldType.DATETIME)) {
			Date result = getDateTime(index);
			if (m_flag[0]) {
				return null;
			}
			return result;	
		}
		else if (type.equals(FieldType.DOUBLE)) {
			Double result = getDouble(index);
			if (m_flag[0]) {
				return null;
			}
			return result;	
		}
		else if (type.equals(FieldType.LONGBINARY)) {
			// Returned without checking m_flag, because getLongBinary does not update it.
			byte[] result = getLongBinary(index);
			return result;
		}
		else if (type.equals(FieldType.SINGLE)) {
			Float result = getFloat(index);
			if (m_flag[0]) {
				return null;
			}
			return result;	
		}
		else if (type.equals(FieldType.TEXT)) {
			String result = getString(index);
			if (m_flag[0]) {
				return null;
			}
			return result;
		}
		// A type not matched above also yields null, which a caller cannot tell apart from a null
		// field value.
		return null;
	}
	
	/**
	 * @param name
	 * 获取指定字段名称的字段值。
	 */
	public Object getValue(String name){
		// This handle check comes before the name lookup, so a disposed feature throws here rather
		// than in the index overload.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("feature",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		int index = FeatureNative.jni_GetIndex(getHandle(), name);
		return getValue(index);
	}
	
	/**
	 * 检索最近一次获取的的字段值是否为空 。
	 */
	public boolean wasNull() {
		// Reports the flag left by the most recent getter that writes it. getLongBinary, getID and
		// getGeometry leave it unchanged.
		return m_flag[0];
	}	
}
