/*
 * Keeps records in a native in-memory recordset created from a FieldInfos description, with
 * geometries and features added and read through MemRecordsetNative. Geometries accepted by addNew
 * are held in a Java list and marked non-disposable, and dispose clears their handles together
 * with the recordset's own. Geometries and features read back are new disposable wrappers. There
 * is no closed state: close does nothing and release happens in dispose. The projection getter
 * returns a copy made through XML, so editing it changes nothing until it is passed to
 * setPrjCoordSys.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>记录集 Recordset 的内存实现。<c>MemRecordset</c> 通过字段信息对象 <c>FieldInfos</c> 构造。</p>
 *
 */
public class MemRecordset extends Recordset {

	/**
	 * Geometries accepted by addNew; dispose makes each disposable again and clears its handle
	 * after the native recordset is released.
	 */
	ArrayList<Geometry> geometries = new ArrayList<Geometry>();

    /**
     * <p>构造内存记录集。</p>
     * @param info 字段信息
     */
	public MemRecordset(FieldInfos info) {
        super();
        // The native recordset is built from the FieldInfos handle; the following call references
        // info afterwards, so it stays reachable while its handle is in use.
        setHandle(MemRecordsetNative.jni_New(info.getHandle()), true);
        InternalHandleDisposable.makeSureNativeObjectLive(info);
    }

    /**
     * <p>获取对象的投影坐标系统。</p>
     * @return 返回的投影坐标系统。
     */
	public PrjCoordSys getPrjCoordSys() {
        // A zero handle means dispose already ran, and most methods here check it before any
        // native call.
        if (getHandle() == 0) {
        	String prjCoordSysString = InternalResource.loadString("GetPrjCoordSys()","Handle_ObjectHasBeenDisposed", "data_resources");
        	throw new IllegalStateException(prjCoordSysString);
        }
        long prj = MemRecordsetNative.jni_GetPrjCoordSys(getHandle());
		// No projection on the native side gives null rather than an empty PrjCoordSys.
		if (prj == 0) {
			return null;
		}
		PrjCoordSys prjCoordSys = new PrjCoordSys();
		// The native projection is serialized to XML and loaded into a new PrjCoordSys with its
		// own handle, so the caller gets an independent copy.
		String strPrj = PrjCoordSysNative.jni_ToXML(prj, 0);
		PrjCoordSysNative.jni_FromXML(prjCoordSys.getHandle(), strPrj, 0);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
        return prjCoordSys;
    }

    /**
     * <p>设置对象的投影坐标系统。</p>
     * @param value 设置的投影坐标系统。
     */
	public void setPrjCoordSys(PrjCoordSys value) {
        if (getHandle() == 0) {
        	String strHandleError = InternalResource.loadString("SetPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "data_resources");
        	throw new IllegalStateException(strHandleError);
        }
        // A null value throws NullPointerException here; a disposed one throws
        // IllegalStateException.
        if (value.getHandle() == 0) {
        	String strHandleError = InternalResource.loadString("SetPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "data_resources");
        	throw new IllegalStateException(strHandleError);
        }

        MemRecordsetNative.jni_SetPrjCoordSys(getHandle(), value.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    @Override
	public boolean isReadOnly() {
        return false;
    }



    @Override
	public boolean addNew(Geometry geometry) {
      if (getHandle() == 0) {
      	String  addNewString = InternalResource.loadString("addNew(Geometry geometry) ", "Handle_ObjectHasBeenDisposed", "data_resources");
      	throw new IllegalStateException(addNewString);
      }

      if (geometry.getHandle() == 0) {
      	String  addNewString = InternalResource.loadString("addNew(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
      	throw new IllegalStateException(addNewString);
      }
      boolean added = MemRecordsetNative.jni_AddNew(getHandle(), geometry.getHandle());
      // Only on success is the geometry kept: it joins the list and stops being disposable, so its
      // lifetime follows this recordset; after a failed add it stays with the caller.
      if(added){
				geometries.add(geometry);
				geometry.setIsDisposable(false);
      }
      InternalHandleDisposable.makeSureNativeObjectLive(geometry);
      return added;

  }

  @Override
	public boolean addNew(Geometry geometry, Map<String, Object> fieldValues) {

      // A null map falls back to the single-argument addNew and its handle checks.
      if (fieldValues == null) {
  		return this.addNew(geometry);	
  	}
      
	if (isClosed()) {
		String closedString = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
		throw new IllegalStateException(closedString);
	}

	if (isReadOnly()) {
		String readOnlyString = InternalResource.loadString("", "Recordset_RecordsetIsReadOnly", "data_resources");
		throw new IllegalStateException(readOnlyString);
	}
	long geometryHandle = geometry.getHandle();
	if (geometry == null || geometryHandle == 0) {
		String geometryString = InternalResource.loadString("addNew(Geometry geometry)","Handle_ObjectHasBeenDisposed", "data_resources");
		throw new IllegalStateException(geometryString);
	}

	// An empty geometry is refused with IllegalArgumentException before any field is read.
	if (geometry.isEmpty()) {
		String geometryIsEmpty = InternalResource.loadString("geometry",  "Recordset_GeometryIsEmpty", "data_resources");
		throw new IllegalArgumentException(geometryIsEmpty);
	}
	
	// Keys and variant handles form parallel arrays: for {"NAME":"a","CODE":null}, keys becomes
	// [NAME, CODE] and values holds the handles of a variant for "a" and of an empty variant, in
	// map iteration order.
	Object[] objectArray = fieldValues.keySet().toArray();
	int length = objectArray.length;
	String[] keys = new String[length];
	long[] values = new long[length];
	InternalVariant[] variants = new InternalVariant[length];
	for (int i = 0; i < keys.length; i++) {
		// Each key is cast to String, so a non-String key throws ClassCastException; "smid" in any
		// letter case is refused with IllegalArgumentException.
		keys[i] = (String) objectArray[i];
		if (keys[i].equalsIgnoreCase("smid")) {
			String smidString = InternalResource.loadString("map", "MAPCannotContainSMID", "data_resources");
			throw new IllegalArgumentException(smidString);
		}

		if (fieldValues.get(keys[i]) != null) {
			if (!InternalVariant.isSupportedInstance(fieldValues.get(keys[i]))) {
				String valueString = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
				throw new IllegalArgumentException(valueString);
			} else {
				variants[i] = new InternalVariant(fieldValues.get(keys[i]));
			}
		} else {
			variants[i] = new InternalVariant();
		}
		// Variants stay non-disposable while their handles sit in values, then are made disposable
		// and disposed after the native add, so they live only for this call.
		variants[i].setIsDisposable(false);
		values[i] = variants[i].getHandle();
	}
	
	boolean added = MemRecordsetNative.jni_AddNew(getHandle(), geometryHandle, keys, values);
	// Same ownership rule as the single-argument addNew.
	if (added) {
		geometries.add(geometry);
		geometry.setIsDisposable(false);
	}
	// 释放内存
	for (int i = 0; i < variants.length; i++) {
		variants[i].setIsDisposable(true);
		variants[i].dispose();
		variants[i] = null;
	}
	makeSureNativeObjectLive(geometry);
	
	makeSureNativeObjectLive(geometry);
	return added;
  }

  @Override
  public Geometry getGeometry() {
      if (getHandle() == 0) {
      	String  geometryString = InternalResource.loadString("getGeometry","Handle_ObjectHasBeenDisposed", "data_resources");
      	throw new IllegalStateException(geometryString);
      }
      long geometry = MemRecordsetNative.jni_GetGeometry(getHandle());
      // A zero geometry handle throws rather than returning null.
      if (geometry == 0) {
      	String  geometryString = InternalResource.loadString("getGeometry","Handle_ObjectHasBeenDisposed", "data_resources");
      	throw new IllegalStateException(geometryString);
      }
        int nType = GeometryNative.jni_GetType(geometry);
        // GEOPOINT is wrapped here; every other type in the class that Geometry.createInstance gives.
        GeometryType type = (GeometryType) Enum.parseUGCValue(GeometryType.class,nType);
        Geometry geo = null;
        if (type.equals(GeometryType.GEOPOINT)) {
        	geo = new GeoPoint(geometry);
        } else {
        	geo = Geometry.createInstance(geometry);
        }
      
      if (null != geo) {
    	  // The wrapper is disposable, unlike geometries passed to addNew, so the caller may
    	  // dispose it.
    	  geo.setIsDisposable(true);
      }
      return geo;
  }
  
  public boolean addFeature(Feature feature){
	  if (getHandle() == 0) {
		  String  addFeatureString = InternalResource.loadString("addFeature(Feature feature) ", "Handle_ObjectHasBeenDisposed", "data_resources");
		  throw new IllegalStateException(addFeatureString);
	  }
	  if (feature.getHandle() == 0) {
		  String  addFeatureString = InternalResource.loadString("addFeature(Feature feature)", "Handle_ObjectHasBeenDisposed", "data_resources");
		  throw new IllegalStateException(addFeatureString);
	  }
	  boolean added = MemRecordsetNative.jni_AddFeature(getHandle(), feature.getHandle());
	  // When the record count is 1 after the add, getFieldInfos reloads the cached field list and
	  // count; later adds keep the cached values.
	  if (RecordsetNative.jni_GetRecordCount(getHandle()) == 1) {
		  getFieldInfos();
	  }
	  InternalHandleDisposable.makeSureNativeObjectLive(feature);
	  return added;
  }
  
  @Override
public Feature getFeature() {
	  if (getHandle() == 0) {
		  String  getFeatureString = InternalResource.loadString("getFeature", "Handle_ObjectHasBeenDisposed", "data_resources");
		  throw new IllegalStateException(getFeatureString);
	  }
	  long featurehandle = MemRecordsetNative.jni_GetFeature(getHandle());
	  // Each call wraps the native feature handle in a new Feature marked disposable.
	  Feature feature = new Feature(featurehandle);
      if (null != feature) {
    	  feature.setIsDisposable(true);
      }
      return feature;
  }
  
  @Override
  public FieldInfos getFieldInfos() {
      if (getHandle() == 0) {
      	String  message = InternalResource.loadString("getFieldInfos","Handle_ObjectHasBeenDisposed", "data_resources");
      	throw new IllegalStateException(message);
      }
      // Each call builds a new FieldInfos from native code and replaces the cached m_fieldInfos
      // and m_fieldCount inherited from Recordset.
      m_fieldInfos = new FieldInfos(RecordsetNative.jni_GetFieldInfos(getHandle()));
      m_fieldCount = m_fieldInfos.getCount();
      return m_fieldInfos;
  }


  @Override
public boolean isClosed() {
	  // Always false in this class, so the closed check in the map form of addNew does not throw
	  // here.
	  return false;
  }
    @Override
    public void dispose(){
        // A non-disposable recordset refuses with UnsupportedOperationException.
        if (!super.getIsDisposable()){
        	String  disposeString = InternalResource.loadString("dispose()","Handle_UndisposableObject", "data_resources");
        	throw new UnsupportedOperationException(disposeString);
        }
		// The native recordset is released first, then its handle and those of the held geometries
		// are cleared so none of these wrappers points into it; a second call sees handle 0 and
		// does nothing.
		if (getHandle() != 0) {
			MemRecordsetNative.jni_Dispose(getHandle());
			clearHandle();
			for (Geometry pNativeObject : geometries) {
				pNativeObject.setIsDisposable(true);
				pNativeObject.clearHandle();
			}
			geometries.clear();
		}
    }

	@Override
	public void close() {
	}

}
