/*
 * Keeps records in a native in-memory recordset built from field definitions, to which geometries
 * (optionally with field values) and features are added. Geometries accepted by addNew are
 * remembered in m_geoList and marked not disposable. dispose releases the native recordset and
 * then clears those geometries' handles. isReadOnly and isClosed always return false and close
 * does nothing, so the closed and read-only checks in addNew never throw here. The coordinate
 * system is read back as a separate PrjCoordSys rebuilt from XML.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Map;

public class MemRecordset extends Recordset
{
	public MemRecordset(FieldInfos infos) {
		long handle = MemRecordsetNative.jni_New(infos.getHandle());
		setHandle(handle, true);
	}

	/**
	 * Returns null when native code reports no coordinate system (handle 0). Otherwise it
	 * serialises the native one to XML and loads that into a newly created PrjCoordSys, so the
	 * result has its own handle rather than the recordset's.
	 */
	public PrjCoordSys getPrjCoordSys() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetPrjCoordSys()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		long handle = MemRecordsetNative.jni_GetPrjCoordSys(getHandle());

		if (handle == 0) {
			return null;
		}else {
			PrjCoordSys tmpPrj = new PrjCoordSys();
			String xml = PrjCoordSysNative.jni_ToXML(handle, 0);
			PrjCoordSysNative.jni_FromXML(tmpPrj.getHandle(), xml, 0);
			makeSureNativeObjectLive(tmpPrj);
			return tmpPrj;
		}
	}

	/**
	 * A null value throws NullPointerException; a disposed one throws IllegalStateException with
	 * the same message as a disposed recordset.
	 */
	public void setPrjCoordSys(PrjCoordSys value) {

		if (getHandle() == 0) {

			String message = InternalResource.loadString("SetPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (value.getHandle() == 0) {

			String message = InternalResource.loadString("SetPrjCoordSys(PrjCoordSys value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		MemRecordsetNative.jni_SetPrjCoordSys(getHandle(), value.getHandle());
	}

	public boolean isReadOnly() {
		return false;
	}

	/**
	 * A null geometry throws NullPointerException. Only on native success is the geometry added to
	 * m_geoList and set not disposable, until this recordset's dispose resets it.
	 */
	public boolean addNew(Geometry geometry) {
		boolean bResult = false;

		if (getHandle() == 0) {

			String message = InternalResource.loadString("addNew(Geometry geometry) ",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (geometry.getHandle() == 0) {
			String message = InternalResource.loadString("addNew(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		bResult = MemRecordsetNative.jni_AddNew(getHandle(), geometry.getHandle());
		if (bResult) {
			m_geoList.add(geometry);
			geometry.setIsDisposable(false);
		}
		return bResult;
	}

	/**
	 * With a null map this is the plain addNew. Otherwise each entry becomes a field name plus a
	 * native variant handle, passed in two parallel arrays in keySet order. For example,
	 * {Name="A", Code=null} yields keys Name and Code, the second with an empty variant. Keys must
	 * be Strings, and none may equal "smid" in any letter case.
	 */
	public boolean addNew(Geometry geometry, Map<String, Object> map) {

		if (map == null) {
			return addNew(geometry);
		}
		
		if (isClosed())
		{

			String message = InternalResource.loadString("","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (isReadOnly())
		{

			String message = InternalResource.loadString("","Recordset_RecordsetIsReadOnly", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		Geometry temp = geometry;
		long geometryHandle = temp.getHandle();

		if (temp == null || geometryHandle == 0)
		{

			String message = InternalResource.loadString("addNew(Geometry geometry)","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		// An empty geometry is rejected with IllegalArgumentException before any variant is
		// created.
		if (temp.isEmpty())
		{

			String message = InternalResource.loadString("geometry","Recordset_GeometryIsEmpty", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		Object[] keyArray = map.keySet().toArray();

		int length = keyArray.length;
		String[] keys = new String[length];
		long[] handles = new long[length];

		InternalVariant[] variants = new InternalVariant[length];

		for (int i = 0; i < length; i++)
		{
			keys[i] = (String)keyArray[i];

			if (keys[i].equalsIgnoreCase("smid"))
			{

				String message = InternalResource.loadString("map","MAPCannotContainSMID", "data_resources");
				throw new java.lang.IllegalArgumentException(message);
			}
			if (map.get(keys[i]) != null)
			{
				// Each non-null value must be a type InternalVariant accepts, else
				// IllegalArgumentException.
				if (!InternalVariant.isSupportedInstance(map.get(keys[i])))
				{
					String message = InternalResource.loadString("value","Global_ArgumentTypeInvalid", "data_resources");
					throw new java.lang.IllegalArgumentException(message);
				}

				variants[i] = new InternalVariant(map.get(keys[i]));
			}
			else
			{
				variants[i] = new InternalVariant();
			}

			// Variants stay not disposable while their handles sit in the array; after the native
			// add, whatever its result, they are made disposable and disposed.
			variants[i].setIsDisposable(false);
			handles[i] = variants[i].getHandle();
		}

		boolean bResult = false;

		bResult = MemRecordsetNative.jni_AddNew(getHandle(), geometryHandle, keys, handles);

		if(bResult)
		{
			m_geoList.add(geometry);
			geometry.setIsDisposable(false);
		}

		int len = variants.length;

		for (int i = 0; i < len; i++)
		{
			variants[i].setIsDisposable(true);
			variants[i].dispose();
			variants[i] = null;
		}

		makeSureNativeObjectLive(temp);

		return bResult;
	}
	/**
	 * Reads the geometry of the current record. A 0 handle from native code throws
	 * IllegalStateException instead of returning null, and the returned wrapper is marked
	 * disposable so the caller may dispose it.
	 */
	public Geometry getGeometry() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGeometry",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		long handleGeometry = MemRecordsetNative.jni_GetGeometry(getHandle());

		if (handleGeometry == 0) {
			String message = InternalResource.loadString("getGeometry",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int ugcType = GeometryNative.jni_GetType(handleGeometry);


		// GEOPOINT is wrapped here; every other type in the class that Geometry.createInstance gives.
		GeometryType geoType = (GeometryType)Enum.parseUGCValue(GeometryType.class, ugcType);
		Geometry geo = null;
		if (geoType.equals(GeometryType.GEOPOINT)) {
			geo = new GeoPoint(handleGeometry);
		} else {
			geo = Geometry.createInstance(handleGeometry);
		}
		if (null != geo) {
			geo.setIsDisposable(true);
		}
		return geo;
	}
	
	/**
	 * Geometries accepted by either addNew, kept so dispose can reset them; features from
	 * addFeature are not tracked here.
	 */
	ArrayList<Geometry> m_geoList = new ArrayList<Geometry>();
	public boolean addFeature(Feature feature) {

		boolean bResult = false;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addFeature(Feature feature) ",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (feature.getHandle() == 0) {
			String message = InternalResource.loadString("addFeature(Feature feature)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The native result is returned as is, even when false. The record count is read
		// afterwards, and when it is then 1, getFieldInfos rebuilds the cached field infos.
		bResult = MemRecordsetNative.jni_AddFeature(getHandle(), feature.getHandle());

		if (RecordsetNative.jni_GetRecordCount(getHandle()) == 1) {

			getFieldInfos();
		}

		return bResult;
	}

	/**
	 * Wraps the handle native code returns for the current record in a new Feature marked
	 * disposable.
	 */
	public Feature getFeature()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getFeature","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		long handleFeature = MemRecordsetNative.jni_GetFeature(getHandle());
		Feature feature = new Feature(handleFeature);
		if (null != feature)
		{
			feature.setIsDisposable(true);
		}
		return feature;
	}

	/**
	 * Builds a new FieldInfos from the native recordset on every call and stores it and its count
	 * in m_fieldInfos and m_fieldCount, replacing earlier values.
	 */
	public FieldInfos getFieldInfos()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getFieldInfos","Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}

		m_fieldInfos = new FieldInfos(RecordsetNative.jni_GetFieldInfos(getHandle()));
		m_fieldCount = m_fieldInfos.getCount();

		return m_fieldInfos;
	}

	public boolean isClosed() {
		return false;
	}


	/**
	 * Disposes the native recordset first, then makes each remembered geometry disposable again
	 * and calls clearHandle on it, with no native delete call here. The list is emptied
	 * afterwards, and with a handle already 0 nothing happens.
	 */
	public void dispose() {
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {

			MemRecordsetNative.jni_Dispose(getHandle());
			clearHandle();
			
			for (Geometry geo : m_geoList) {
				geo.setIsDisposable(true);
				geo.clearHandle();
			}
			m_geoList.clear();
		}
	}

	public void close() {

	}

}
