/*
 * Wraps a native curve polygon that is reached through a long handle, and keeps a Java list of
 * Geometry wrappers for its rings. The default constructor creates a new native object; the handle
 * and copy constructors fill the ring list from native through loadRings. Ring wrappers are marked
 * not disposable, so only this polygon releases them; clearHandle and setEmpty zero their handles
 * and empty the list. Every public method except dispose checks the handle first and throws
 * IllegalStateException once it is 0.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class GeoCurvePolygon extends Geometry {
/**
 * Mirrors the native rings in native order. Index i here matches ring i of the native object, as
 * long as createInstance skipped none while loading.
 */
private ArrayList<Geometry> rings;

	public GeoCurvePolygon(){
		//构造函数
		setHandle(GeoCurvePolygonNative.jni_New(),true);
		rings = new ArrayList<Geometry>();		
	}
	
	/**
	 * Adopts an existing native object without owning it (the false flag to setHandle) and wraps
	 * the rings it already has.
	 */
	GeoCurvePolygon(long handle){
		if (0 != handle) {
			setHandle(handle,false);
			rings = new ArrayList<Geometry>();
			loadRings(this);
		}
	}
	
	public GeoCurvePolygon(GeoCurvePolygon geoParametricRegion){
		//拷贝构造函数
		if (geoParametricRegion == null) {
			String exMessage = InternalResource.loadString("GeoParametricRegion", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(exMessage);
		} else {

			long handle = InternalHandle.getHandle(geoParametricRegion);
			if (handle == 0) {
				String exMessage = InternalResource.loadString("GeoParametricRegion", "Global_InvalidConstructorArgument", "data_resources");
				throw new IllegalArgumentException(exMessage);
			} else {
				//进行克隆
				long handleClone = GeoCurvePolygonNative.jni_Clone(handle);
				// loadRings appends into this list, so the list must exist before the rings are
				// loaded.
				rings = new ArrayList<Geometry>();
				setHandle(handleClone, true);
				//创建Ring
			 	loadRings(this); 
				// Keeps the source polygon reachable until the native clone has been made from its
				// handle.
				InternalHandleDisposable.makeSureNativeObjectLive(geoParametricRegion);
			}
		}				
	}
	
	
	
	public double getPerimeter() {
		//获取面周长
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else {
			return GeoCurvePolygonNative.jni_GetPerimeter(getHandle());
		}
	}
	
	public double getArea() {
		//获取面积
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else {
			return GeoCurvePolygonNative.jni_GetArea(getHandle());
		}
	}
	
	public boolean addRing(Geometry geometry) {
		//添加子对象
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else if (geometry == null) {
			String exMessage = InternalResource.loadString("geometry","Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(exMessage);
		} else if (InternalHandle.getHandle(geometry) == 0 ) {
			String exMessage = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(exMessage);
		} 
		
    	// The copy is what gets added and stored, so the stored ring is not the caller's object.
    	Geometry geo = geometry.clone();
		
		// 当前geo是geometry的拷贝，由本对象托管
		int index = -1;
		// The copy is listed and marked undisposable only when the native add succeeds. For
		// example, with two rings already listed the copy gets index 2 and the method returns
		// true. On failure index stays -1 and the copy keeps its own disposability.
		if (GeoCurvePolygonNative.jni_AddRing(getHandle(), geo.getHandle())) {
			rings.add(geo);
			InternalHandleDisposable.setIsDisposable(geo, false);
			index = rings.size() - 1;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geo);

        return index != -1;
	}
	
	public int getRingCount() {
		//获取子对象个数
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("GetCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else {
			return GeoCurvePolygonNative.jni_GetRingCount(getHandle());
		}
	}
	
	public Geometry getRing(int index) {
		//获取子对象
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else if (index < 0 || index >= rings.size()) {
			String exMessage = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(exMessage);
		}else{
			return rings.get(index);
		}
	}
	
	@Override
	public GeoCurvePolygon clone() {
		//克隆
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else {
			// Delegates to the copy constructor, which clones the native object and rebuilds the
			// ring list for the copy.
			return new GeoCurvePolygon(this);
		}
	}
	
	@Override
	public void dispose() {
		//销毁对象
		if (!this.getIsDisposable()) {
			String exMessage = InternalResource.loadString("dispose()","Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(exMessage);
		} else {
			// The native object is deleted once; after that the handle is 0, so a later call does
			// nothing.
			if (getHandle() != 0) {
				GeoCurvePolygonNative.jni_Delete(getHandle());
				setHandle(0);
				clearHandle();
			}
		}
	}
	
	@Override
	public boolean isEmpty() {
		//判断是否为空，即没有子对象就是空
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else {
			// Emptiness comes from the native ring count, not from the size of the Java list.
			return getRingCount() == 0;
		}		
	}
	
	@Override
	public void setEmpty() {
		//设置成为空
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		} else {
			GeoCurvePolygonNative.jni_Clear(getHandle());
			// After the native clear, each wrapper is made disposable and given a zero handle, so
			// none still refers into this polygon.
			for (Geometry ring : rings) {
				ring.setIsDisposable(true);
				ring.setHandle(0);
				ring.clearHandle();
			}
			rings.clear();
		}			
	}
	
	
	@Override
	protected void clearHandle() {
		super.clearHandle();
		for (Geometry ring : rings) {
			ring.setIsDisposable(true);
			ring.setHandle(0);
			ring.clearHandle();
		}
		rings.clear();
	}
	
	static void loadRings(GeoCurvePolygon obj)
    {
        // The array is sized by the native count and then filled by jni_AllGeometrys. A handle for
        // which createInstance returns null is skipped, so the list can end up shorter than the
        // count.
        long[] handles = new long[obj.getRingCount()];

        GeoCurvePolygonNative.jni_AllGeometrys(obj.getHandle(), handles);
        for (long handle : handles)
        {
            // 由handle封装成Geometry后不自动析构，析构工作由GeoCurvePolygon托管
            Geometry geo = Geometry.createInstance(handle);
            if (null != geo) {
            	geo.setIsDisposable(false);
            	obj.rings.add(geo);
            }
        }

        InternalHandleDisposable.makeSureNativeObjectLive(obj);
    }
	
	protected static GeoCurvePolygon creatInstance(long handle) {
		if (handle == 0) {
			// A zero handle is rejected here; the package-private constructor does not reject it.
			throw new IllegalArgumentException(InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources"));
		} else {
			return new GeoCurvePolygon(handle);
		}
	}
	
	  /*
     *
     * 功能：GeoCurvePolygon转GeoRegion
     *
     * @return 返回GeoRegion，转换失败时返回null
     * 
     */
    public GeoRegion convertToRegion()
    {
		if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("convertToRegion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		}
        long handle = GeoCurvePolygonNative.jni_ConvertToRegion(getHandle());
        if (handle != 0)
        {
        	// The converted region is a separate native object, marked disposable so that the
        	// caller owns it.
        	GeoRegion geoRegion = new GeoRegion(handle);
        	geoRegion.setIsDisposable(true);
            return geoRegion;
        }
        return null;
    }
    public GeoLine convertToLine()
    {
    	if (getHandle() == 0) {
			String exMessage = InternalResource.loadString("convertToLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(exMessage);
		}
    	
    	long handle = GeoCurvePolygonNative.jni_ConvertToLine(getHandle());
        if (handle != 0)
        {
        	// Like convertToRegion, the returned line is disposable and owned by the caller, and
        	// null means the native conversion failed.
        	GeoLine line = new GeoLine(handle);
        	line.setIsDisposable(true);
            return line;
        }

        return null;
    }
}
