/*
 * Wraps a native in-memory recordset so geometries, features and field values can be added and
 * read back. Each public member first checks that the native handle is non-zero, then forwards to
 * MemRecordsetNative or RecordsetNative. Geometries whose add succeeds are kept in a shared list
 * and marked undisposable. dispose() releases the native recordset first, then re-enables each
 * kept geometry and clears its handle. Read-only and closed states never apply here: isReadOnly
 * and isClosed always return false, and close does nothing.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Map;

/**
 * The native recordset stays alive until dispose(); close() does not release it.
 */
public class MemRecordset extends Recordset
{

	/**
	* 由 FieldInfos 构造函数
	* @param fieldInfos
	* 
	*/
	public MemRecordset(FieldInfos fieldInfos)
	{
		// The native recordset is created from the handle of the given FieldInfos, so that object
		// must not be disposed yet.
		setHandle(MemRecordsetNative.jni_New(fieldInfos.getHandle()), true);
	}

	/**
	 * Holds only geometries whose native add succeeded, so that dispose() can restore their
	 * disposability and clear their handles after the native recordset is gone.
	 */
	ArrayList<Geometry> geometries = new ArrayList<Geometry>();  // 已添加到记录集的几何对象

	/** 
	 获取记录集的投影坐标系统，没有时返回 null。
	*/
	public PrjCoordSys getPrjCoordSys()
	{
		if (getHandle() == 0)
		{
			// A zero handle means dispose() has already run; every member in this class checks for
			// it the same way.
			String strText = InternalResource.loadString("GetPrjCoordSys()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		long prjCoordSysHandle = MemRecordsetNative.jni_GetPrjCoordSys(getHandle());
		// A zero handle from native means no coordinate system is set, and null is returned rather
		// than an empty object.
		if (prjCoordSysHandle == 0)
		{
			return null;
		}
		else
		{
			// The result is rebuilt from the XML text of the recordset's system into a new
			// PrjCoordSys, so the returned object does not wrap the recordset's own native handle.
			PrjCoordSys prjCoordSys = new PrjCoordSys();
			String xml = PrjCoordSysNative.jni_ToXML(prjCoordSysHandle, 0);
			PrjCoordSysNative.jni_FromXML(prjCoordSys.getHandle(), xml, 0);
			InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
			return prjCoordSys;
		}
	}

	/**
	 设置记录集的投影坐标系统。
	 @param value  投影坐标系统。
	*/
	public void setPrjCoordSys(PrjCoordSys value)
	{
		if (getHandle() == 0)
		{
			String strText = InternalResource.loadString("SetPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		// A disposed coordinate system is rejected with the same message as a disposed recordset.
		if (value.getHandle() == 0)
		{
			String strText = InternalResource.loadString("SetPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}

		long prjCoordSysHandle = value.getHandle();
		MemRecordsetNative.jni_SetPrjCoordSys(getHandle(), prjCoordSysHandle);
	}

	/** 
	 内存记录集总是可写，返回 false。
	*/
	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	/** 
	 添加一条几何对象记录。添加成功后该几何对象由记录集管理，不能单独释放。
	*/
	@Override
	public boolean addNew(Geometry geometry)
	{
		if (getHandle() == 0)
		{
			String strText = InternalResource.loadString("addNew(Geometry geometry) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		if (geometry.getHandle() == 0)
		{
			String strText = InternalResource.loadString("addNew(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		// 进行添加
		boolean isAddsucessful = MemRecordsetNative.jni_AddNew(getHandle(), geometry.getHandle());
		// 添加成功后保留几何对象的指针到本地
		if (isAddsucessful)
		{
			geometries.add(geometry);
			// Once the recordset refers to the geometry, the caller cannot dispose it; dispose()
			// of this recordset is the only place in this class that turns disposability back on.
			geometry.setIsDisposable(false);
		}
		return isAddsucessful;
	}

	@Override
	public boolean addNew(Geometry geometry, Map<String, Object> values)
	{
		// A null map falls back to the geometry-only overload, which skips the empty-geometry
		// check below.
		if (null == values)
		{
			return this.addNew(geometry);
		}
		// In this class isClosed and isReadOnly both return false, so these two checks can only
		// throw when a subclass overrides them.
		if (this.isClosed())
		{
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		if (this.isReadOnly())
		{
			String info = InternalResource.loadString("", "Recordset_RecordsetIsReadOnly", "data_resources");
			throw new IllegalStateException(info);
		}

		Geometry geo = geometry;

		long geoHandle = geo.getHandle();

		if (null == geo || 0 == geoHandle)
		{
			String str = InternalResource.loadString("addNew(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(str);
		}
		else
		{
			// An empty geometry is rejected with IllegalArgumentException, while a disposed one
			// gets IllegalStateException.
			if (geo.isEmpty())// 传入的几何对象为空
			{
				String info = InternalResource.loadString("geometry", "Recordset_GeometryIsEmpty", "data_resources");
				throw new IllegalArgumentException(info);
			}
		}

		// The names and handle arrays are filled in the same index order as the map's key set, so
		// names[i] always pairs with InternalVariantHandle[i] in the native call.
		Object[] arrayNames = values.keySet().toArray();

		int length = arrayNames.length;

		String[] names = new String[length];

		long[] InternalVariantHandle = new long[length];

		// 各字段值对应的 InternalVariant 对象
		InternalVariant[] PropertiesVariant = new InternalVariant[length];

		for (int i = 0; i < length; i++)
		{
			names[i] = (String)arrayNames[i];

			// The match ignores case, so "SmID" or "SMID" is rejected as well.
			if (names[i].equalsIgnoreCase("smid"))
			{
				// 传入的字段集合不应包含 smid
				String sError = InternalResource.loadString("map", "MAPCannotContainSMID", "data_resources");
				throw new IllegalArgumentException(sError);
			}

			// A null map value still sends the field, as an empty InternalVariant, instead of
			// leaving it out.
			if (null != values.get(names[i]))
			{
				if (!InternalVariant.isSupportedInstance(values.get(names[i])))
				{
					String sError = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
					throw new IllegalArgumentException(sError);
				}
				else
					PropertiesVariant[i] = new InternalVariant(values.get(names[i]));
			}
			else
				PropertiesVariant[i] = new InternalVariant();

			// Each variant is made undisposable while its handle sits in the array for the native
			// call; the loop after the call turns disposability back on and then releases it.
			PropertiesVariant[i].setIsDisposable(false);
			InternalVariantHandle[i] = PropertiesVariant[i].getHandle();
		}
		// 创建一条新记录
		boolean success = false;
		success = MemRecordsetNative.jni_AddNew(getHandle(), geoHandle, names, InternalVariantHandle);
		// 添加成功后保留几何对象的指针到本地
		if (success)
		{
			geometries.add(geometry);
			geometry.setIsDisposable(false);
		}

		// The variants are released whether or not the add succeeded, since only their handles
		// were needed for the native call.
		for (int k = 0; k < PropertiesVariant.length; k++)
		{
			PropertiesVariant[k].setIsDisposable(true);
			PropertiesVariant[k].dispose();
			PropertiesVariant[k] = null;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return success;
	}

	/**
	 获取当前记录的几何对象。
	*/
	@Override
	public Geometry getGeometry()
	{
		if (getHandle() == 0)
		{
			String strText = InternalResource.loadString("getGeometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		long geometryHandle = MemRecordsetNative.jni_GetGeometry(getHandle());
		// A zero geometry handle is reported with the disposed-object message, not returned as
		// null.
		if (geometryHandle == 0)
		{
			String strText = InternalResource.loadString("getGeometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}

		int type = GeometryNative.jni_GetType(geometryHandle);
		// The native type code is mapped to GeometryType so that points can be told apart from
		// every other type.
		GeometryType geoType = (GeometryType) Enum.parseUGCValue(GeometryType.class, type);
		Geometry geometry = null;
		// Points are wrapped here; every other type in the class that Geometry.createInstance gives.
		if (geoType.equals(GeometryType.GEOPOINT))
		{
			geometry = new GeoPoint(geometryHandle);
		}
		else
		{
			geometry = Geometry.createInstance(geometryHandle);
		}

		if (null != geometry)
		{
			// Unlike geometries passed to addNew, a geometry returned here is disposable, so the
			// caller is the one who releases it.
			geometry.setIsDisposable(true);
		}

		return geometry;
	}

	public boolean addFeature(Feature feature)
	{
		if (getHandle() == 0)
		{
			String strText = InternalResource.loadString("addFeature(Feature feature) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		if (feature.getHandle() == 0)
		{
			String strText = InternalResource.loadString("addFeature(Feature feature)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		// 进行添加
		boolean isAddsucessful = MemRecordsetNative.jni_AddFeature(getHandle(), feature.getHandle());

		// When the recordset holds exactly one record after the add, the field infos are reloaded
		// so that the cached fields match what the first feature brought. This check runs whether
		// or not the add succeeded.
		if (RecordsetNative.jni_GetRecordCount(getHandle()) == 1)
		{
			getFieldInfos();// 获取字段信息集合
		}
		return isAddsucessful;
	}

	@Override
	public Feature getFeature()
	{
		if (getHandle() == 0)
		{
			String strText = InternalResource.loadString("getFeature", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		long featureHandle = MemRecordsetNative.jni_GetFeature(getHandle());

		// The feature wraps whatever handle native returns, and it is marked disposable for the
		// caller.
		Feature feature = new Feature(featureHandle);
		if (null != feature)
		{
			feature.setIsDisposable(true);
		}
		return feature;
	}

	/**
	 获取字段信息集合，并更新缓存的字段数目。
	*/
	@Override
	public FieldInfos getFieldInfos()
	{
		if (getHandle() == 0)
		{
			String strText = InternalResource.loadString("getFieldInfos", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(strText);
		}
		// Each call builds a new FieldInfos from native and overwrites the inherited cache, so
		// m_fieldCount always follows the latest read.
		m_fieldInfos = new FieldInfos(RecordsetNative.jni_GetFieldInfos(getHandle()));
		m_fieldCount = m_fieldInfos.getCount();
		return m_fieldInfos;
	}

	/**
	 内存记录集总是返回 false。
	 */
	@Override
	public boolean isClosed()
	{
		return false;
	}

	/** 
	 内存记录集不执行关闭操作。
	*/
	@Override
	public void close()
	{
	}

	@Override
	public void dispose(){
		// getIsDisposable() 为 false 时，表明该对象不能被释放。
		if (!super.getIsDisposable()) {
			String str = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}

		// Once the handle is zero, a second call does nothing. The native recordset is released
		// before the kept geometries are touched; their handles are then cleared rather than
		// disposed, because their native objects were managed by the recordset.
		if (getHandle() != 0) {
			MemRecordsetNative.jni_Dispose(getHandle());
			clearHandle();
			for(Geometry geo : geometries){
				geo.setIsDisposable(true);
				geo.clearHandle();
			}
			geometries.clear();
		}
	}
}
