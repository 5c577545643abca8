/*
 * Wraps a native feature record, a geometry plus typed attribute values, reached through the
 * handle it owns and the static calls in FeatureNative. Each constructor obtains a native handle
 * and fills fieldCount and fieldTypes, either from the native record or from the supplied
 * FieldInfos. The typed getters use that cache to range-check indexes, and getValue uses it to
 * choose which getter to call. The name-based getters resolve a name to an index natively and then
 * delegate to the index getters. Each getter that passes the shared nullFlags array lets native
 * code record whether the value read was null, so getValue and wasNull report on the latest such
 * read.
 */
package com.torrerio.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Feature代表一个要素。<br>
 * 每个要素由一个几何对象和一个属性表值或记录构成。
 */
public class Feature extends InternalHandleDisposable {

    /**
     * Upper bound for checkIndex; the default constructor leaves it 0, so every index getter
     * throws until fields exist.
     */
    private int fieldCount = 0;
	/**
	 * Field types cached by position, parallel to the native fields; getValue picks the typed
	 * getter from this list rather than asking native code.
	 */
	private ArrayList<FieldType> fieldTypes = null;
	/**
	 * One-element array the native getters write into to report whether the value just read was
	 * null; it is shared by all calls, so it holds only the latest result.
	 */
	private boolean[] nullFlags = new boolean[]{false};
	/**
	 * Feature构造函数。
	 */
	public Feature() {
		setHandle(FeatureNative.jni_New(), true);
		// Starts with no fields: fieldCount stays 0 and the type list is empty.
		this.fieldTypes = new ArrayList<FieldType>();
	}

	/**
	 * 依据指定的本地句柄构造要素对象。
	 * 
	 * @param handle 要素的本地句柄。
	 */
	public Feature(long handle) {
		setHandle(handle, true);
		// Rebuilds the type cache from the native record: its field count, then each field's
		// integer type code converted with Enum.parseUGCValue.
		this.fieldCount = FeatureNative.jni_GetFieldCount(getHandle());
		this.fieldTypes = new ArrayList<FieldType>();
		for (int i = 0; i < this.fieldCount; i++) {
			int type_int = FeatureNative.jni_GetFieldType(getHandle(), i);
			FieldType fieldType = (FieldType) Enum.parseUGCValue(FieldType.class, type_int);
			this.fieldTypes.add(fieldType);
		}
	}
	
	/**
	 * 依据指定字段信息构造新要素对象。
	 * 
	 * @param fieldinfos 指定的字段信息。
	 */
	public Feature(FieldInfos fieldinfos) {
		setHandle(FeatureNative.jni_FieldsNew(fieldinfos.getHandle()), true);
		// Count and types come from the Java-side FieldInfos rather than the new native record.
		this.fieldCount = fieldinfos.getCount();
		this.fieldTypes = new ArrayList<FieldType>();
		for (int i = 0; i < fieldinfos.getCount(); i++) {
			this.fieldTypes.add(fieldinfos.get(i).getType());
		}
		// Called after the native work so fieldinfos stays reachable until then and cannot be
		// collected while its handle is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(fieldinfos);
	}

	/**
	 * 构造并返回一个要素副本。
	 * 
	 * @param feature 要复制的要素。
	 */
	public Feature(Feature feature) {
		// A disposed source, with handle 0, is rejected with IllegalArgumentException before any
		// native call.
		if (feature.getHandle() == 0) {
			String strInfo = InternalResource.loadString("feature", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(strInfo);
		}
		setHandle(FeatureNative.jni_Clone(feature.getHandle()), true);
		// fieldCount is reread from the clone, while the types are copied into a new list from the
		// source's cache.
		this.fieldCount = FeatureNative.jni_GetFieldCount(getHandle());
		this.fieldTypes = new ArrayList<FieldType>();
		this.fieldTypes.addAll(feature.fieldTypes);
		InternalHandleDisposable.makeSureNativeObjectLive(feature);
	}

	/**
	 * 释放由Feature所占用的系统资源。
	 */
	@Override
	public void dispose() {
		// Objects not marked disposable refuse disposal with UnsupportedOperationException.
		if(getIsDisposable()==false){
			String strInfo = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(strInfo);
		}
		
		// A second dispose does nothing: after the first, the handle is 0 and jni_Delete is not
		// called again.
		if (getHandle() != 0) {
			FeatureNative.jni_Delete(getHandle());
			setHandle(0);
			super.clearHandle();
		}
	}

	/**
	 * Range guard for all index getters: with fieldCount 3, indexes 0, 1 and 2 pass, while 3 or -1
	 * raise IndexOutOfBoundsException.
	 */
	private void checkIndex(int i) {
		if (i < 0 || i >= this.fieldCount) {
			String strInfo = InternalResource.loadString("" + i, "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(strInfo);
		}
	}

	/**
	 * 获取指定索引值的布尔类型的字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return boolean 字段的值。
	 */
	public boolean getBoolean(int index) {
		checkHandle("feature");
		checkIndex(index);
		// Each typed getter checks the handle, range-checks the index, then reads natively, with
		// nullFlags[0] telling the caller whether the field was null.
		return FeatureNative.jni_GetValueBoolByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的二进制类型字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return byte[] 字段的值。
	 */
	public byte[] getLongBinary(int index) {
		checkHandle("feature");
		checkIndex(index);
		// This read takes no null-flag array, so nullFlags keeps the result of the previous read.
		return FeatureNative.jni_GetValueLongBinaryByIndex(getHandle(), index);
	}

	/**
	 * 获取指定索引值的字节型的字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return byte 字段的值。
	 */
	public byte getByte(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueByteByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的整型的字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return int 字段的值。
	 */
	public int getInt32(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueIntByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的浮点型字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return float 字段的值。
	 */
	public float getFloat(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueFloatByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的双精度型字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return double 字段的值。
	 */
	public double getDouble(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueDoubleByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的短整数型字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return short 字段的值。
	 */
	public short getInt16(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueShortByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的字符类型字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return String 字段的值。
	 */
	public String getString(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueStringByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的长整数型的字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return long 字段的值。
	 */
	public long getInt64(int index) {
		checkHandle("feature");
		checkIndex(index);
		return FeatureNative.jni_GetValueLongByIndex(getHandle(), index, nullFlags);
	}

	/**
	 * 获取指定索引值的日期类型的字段的值。
	 * 
	 * @param index 指定的索引值。
	 * @return Date 字段的值。
	 */
	public Date getDateTime(int index) {
		checkHandle("feature");
		checkIndex(index);
		// Native code returns the date as text, which is parsed below; a null string returns null
		// at once.
		String ret = FeatureNative.jni_GetValueDateByIndex(getHandle(), index, nullFlags);
		if(ret == null){
			return null;
		}
		
		Date retDate = null;
		// AIX 平台直接使用 SimpleDateFormat 解析
		boolean isTheSpecialPlatform = System.getProperty("os.name").toLowerCase().equals("aix");
		if(isTheSpecialPlatform){
			// A full date-time string is tried first; on failure the date-only pattern is tried,
			// giving midnight of that day, and text matching neither gives null.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try{
				retDate = df.parse(ret);
			}catch(ParseException ex1){
				try{
					df = new SimpleDateFormat("yyyy-MM-dd");
					retDate = df.parse(ret);
				}catch(ParseException ex2){
					retDate = null;
				}
			}
		}
		else{
			try {			
				// The default formatters are obtained and their pattern replaced, so parsing
				// follows the same patterns as the branch above.
				DateFormat df = DateFormat.getDateTimeInstance();
				((SimpleDateFormat)df).applyPattern("yyyy-MM-dd HH:mm:ss");
				retDate = df.parse(ret);
			} catch (ParseException ex1) {
				try {
					// The fallback parses the date-only "yyyy-MM-dd" form.
					DateFormat df = DateFormat.getDateInstance();
					((SimpleDateFormat)df).applyPattern("yyyy-MM-dd");
					retDate = df.parse(ret);
				} catch (ParseException ex2) {
					retDate = null;
				}	
			}	
		}
		
		return retDate;
	}

	/**
	 * 获取要素的ID号。
	 * 
	 * @return int 要素的ID号。
	 */
	public int getID() {
		checkHandle("feature");
		return FeatureNative.jni_GetID(getHandle());
	}

	/**
	 * 从要素获取几何对象。
	 * 
	 * @return Geometry 要素的几何对象。
	 */
	public Geometry getGeometry() {
		checkHandle("feature");
		// A zero geometry handle means the feature has no geometry and yields null; otherwise
		// Geometry.createInstance wraps the handle.
		long geoHandle = FeatureNative.jni_GetGeometry(getHandle());
		if (geoHandle == 0) {
			return null;
		}
		
		return Geometry.createInstance(geoHandle);
	}
	
	public String FeatureSerialize(SerializeConverterType type){
		// Only SerializeGeojson is handled; any other converter type returns this empty string
		// without a native call.
		String jsonString = "";
		checkHandle("feature");
		if(type.equals(SerializeConverterType.SerializeGeojson)){
			jsonString=FeatureNative.jni_FeatureSerialize(getHandle());
		}
		return jsonString;
	}
	
	public boolean FeatureDeSerialize(String serialized,SerializeConverterType type){
		boolean isOk=false;
        // Stays 0 for types other than SerializeGeojson, so those return false.
        long nativeHandle=0;
		checkHandle("feature");
		if(type.equals(SerializeConverterType.SerializeGeojson)){
			nativeHandle=FeatureNative.jni_FeatureDeSerialize(serialized,getHandle());
		}
		if(nativeHandle==0){
			return isOk;
		}else{
			// On success the field count and types are reread from the handle the native call
			// returned.
			this.fieldCount = FeatureNative.jni_GetFieldCount(nativeHandle);	
			this.fieldTypes = new ArrayList<FieldType>();
			for (int i = 0; i < this.fieldCount; i++) {
				int type_int = FeatureNative.jni_GetFieldType(nativeHandle, i);
				FieldType fieldType = (FieldType) Enum.parseUGCValue(FieldType.class, type_int);
				this.fieldTypes.add(fieldType);
			}
			return true;
		}
	}
	

	/**
	 * 判断指定要素与当前要素的每一个字段的类型是否都相同。
	 * 
	 * @param obj 指定的与当前要进行比较的要素。
	 * @return boolean 两个要素相同返回 true，否则返回 false。
	 */
	public boolean hasTheSameFields(Feature obj) {
		if (obj == null) {
			return false;
		}
		// The null and zero-handle checks return false before native code is reached.
		long handle = obj.getHandle();
		if (0 == handle) {
			return false;
		}
		boolean result = FeatureNative.jni_IsLike(getHandle(), obj.getHandle());
		// Follows the comparison so obj stays reachable while its handle is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(obj);
		return result;
	}

	/**
	 * 获取指定字段名的布尔类型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return boolean 字段的值。
	 */
	public boolean getBoolean(String name) {
		checkHandle("feature");
		// Each name overload resolves the name natively and delegates, so an index that checkIndex
		// rejects raises IndexOutOfBoundsException and nullFlags is set as for the index overload.
		return getBoolean(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的二进制字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return byte[] 字段的值。
	 */
	public byte[] getLongBinary(String name) {
		checkHandle("feature");
		return getLongBinary(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的字节型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return byte 字段的值。
	 */
	public byte getByte(String name) {
		checkHandle("feature");
		return getByte(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名整型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return int 字段的值。
	 */
	public int getInt32(String name) {
		checkHandle("feature");
		return getInt32(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的浮点型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return float 字段的值。
	 */
	public float getFloat(String name) {
		checkHandle("feature");
		return getFloat(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的双精度型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return double 字段的值。
	 */
	public double getDouble(String name) {
		checkHandle("feature");
		return getDouble(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的短整数型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return short 字段的值。
	 */
	public short getInt16(String name) {
		checkHandle("feature");
		return getInt16(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的字符串型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return String 字段的值。
	 */
	public String getString(String name) {
		checkHandle("feature");
		return getString(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的长整型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return long 字段的值。
	 */
	public long getInt64(String name) {
		checkHandle("feature");
		return getInt64(FeatureNative.jni_GetIndex(getHandle(), name));
	}

	/**
	 * 获取指定字段名的日期型字段的值。
	 * 
	 * @param name 指定的字段名。
	 * @return Date 字段的值。
	 */
	public Date getDateTime(String name) {
		checkHandle("feature");
		return getDateTime(FeatureNative.jni_GetIndex(getHandle(), name));
	}


	/**
	 * 获取指定索引值字段的值
	 * 
	 * @param valueIndex 指定的索引值
	 * @return 字段的值
	 */
	public Object getValue(int valueIndex) {	
		// Range-checks first because the Java-side type cache is read before any native call; each
		// typed getter then checks the handle itself.
		checkIndex(valueIndex);
		FieldType fType = this.fieldTypes.get(valueIndex);
		// Each branch calls the matching typed getter, which updates nullFlags[0], then boxes the
		// value or returns null: an INT32 field marked null gives null rather than the primitive
		// the getter returned.
		if (fType.equals(FieldType.INT32)) {
			int ret = getInt32(valueIndex);
				if (nullFlags[0]) {			
					return null;
				} 
				return Integer.valueOf(ret);
		}
		if (fType.equals(FieldType.INT64)) {
			long ret = getInt64(valueIndex);
			if (nullFlags[0]) {			
				return null;
			} 
			return Long.valueOf(ret);
		}
		if (fType.equals(FieldType.INT16)) {
			short ret = getInt16(valueIndex);
			if (nullFlags[0]) {			
				return null;
			} 
			return Short.valueOf(ret);
		}
		if (fType.equals(FieldType.BOOLEAN)) {
			boolean ret = getBoolean(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}
			return Boolean.valueOf(ret);
			
		}
		if (fType.equals(FieldType.BYTE)) {
			byte ret = getByte(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}else{
				return Byte.valueOf(ret);
			}
		}
		// CHAR and TEXT fields are both read as strings.
		if (fType.equals(FieldType.CHAR)) {
			String ret = getString(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}else{
				return ret;
			}
		}
		
		if (fType.equals(FieldType.DATETIME)) {
			Date ret = getDateTime(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}else{
				return ret;
			}
			
		}
		if (fType.equals(FieldType.DOUBLE)) {
			Double ret = getDouble(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}
			return ret;
			
		}
		// Returned as the native array without a null-flag check, since its getter does not report
		// one.
		if (fType.equals(FieldType.LONGBINARY)) {
			return getLongBinary(valueIndex);
			
		}
		if (fType.equals(FieldType.SINGLE)) {
			Float ret = getFloat(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}
			return ret;
			
		}
		if (fType.equals(FieldType.TEXT)) {
			String ret = getString(valueIndex);
			if (nullFlags[0]) {			
				return null;
			}else{
				return ret;
			}
			
		}
		// A type matching none of the branches yields null.
		return null;
	}

	/**
	 * 获取指定字段名字段的值
	 * 
	 * @param fName 指定的字段名
	 * @return 字段的值
	 */
	public Object getValue(String fName) {
		checkHandle("feature");
		// The index overload range-checks the resolved index.
		int fIndex = FeatureNative.jni_GetIndex(getHandle(), fName);
		return getValue(fIndex);
	}
	
	/**
	 * getLongBinary, getID and getGeometry leave the flag unchanged.
	 */
	public boolean wasNull(){
		return nullFlags[0];
	}
}
