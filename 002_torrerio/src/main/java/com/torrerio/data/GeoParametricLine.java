package com.torrerio.data;

import java.util.ArrayList;

/**
 *	<p>
 *	 Parametric line geometry made up of child geometries. Provides length calculation and access to its parts.
 */
public class GeoParametricLine extends Geometry{

	/**
	 * Wrappers over the native child geometries, kept in native order so an index here matches the
	 * native index. Entries never own their native memory; they are marked non-disposable and are
	 * cleared by clearHandle.
	 */
	private ArrayList<Geometry> m_geoPartsList;  
	/**
	 *	<p>
	 * 	public constructor
	 * 	initialized for a default empty GeoParametricLine
	 *	</p>
	 *	<p>
	 *	must manually call GeoParametricLine.dispose to release memory, otherwise will cause the memory linger.
	 *	</p>
	 */
	public GeoParametricLine() {
		super();
		// The native object is created here and owned by this wrapper (second argument true), so
		// dispose must be called to free it.
		long handle = GeoParametricLineNative.jni_New();
		setHandle(handle, true);
		m_geoPartsList = new ArrayList<Geometry>();
	}
	
	/**
	 * Wraps an existing native object without taking ownership. A zero handle leaves the parts
	 * list null, which is the path the compound subclass uses through super(0) before it sets its
	 * own handle.
	 */
	GeoParametricLine(long handle){
		super();
		if(0 != handle){
			setHandle(handle, false);
			m_geoPartsList = new ArrayList<Geometry>();
			// Builds the parts cache from the native children, because this wrapper may refer to
			// an object that already has parts.
			refreshFromUGC1(this);
		}
	}
	
	/**
	 *	<p>
	 *	the public clone constructor.
	 * 	Initialized for a clone of the specified GeoParametricLine.
	 *	</p>
	 *	<p>
	 *	must manually call GeoParametricLine.dispose to release memory, otherwise will cause the memory linger.
	 *	</p>
	 *	@param geoParametricLine the specified GeoParametricLine object.
	 */
	public GeoParametricLine(GeoParametricLine geoParametricLine) {
		super();
		if(geoParametricLine == null){
			String info = InternalResource.loadString("GeoParametricLine", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(info);
		}

		long geoCompoundHandle = InternalHandle.getHandle(geoParametricLine);
		if(geoCompoundHandle==0){
			String info = InternalResource.loadString("GeoParametricLine", "Global_InvalidConstructorArgument","data_resources");
			throw new IllegalArgumentException(info);
		}
		// Deep-copies on the native side; the copy's children get new wrappers from
		// refreshFromUGC1, not the source's wrappers.
		long handle = GeoParametricLineNative.jni_Clone(geoCompoundHandle);
		m_geoPartsList = new ArrayList<Geometry>();
		setHandle(handle, true);
		refreshFromUGC1(this);
		// Keeps the source object reachable until the native clone call has finished, so its
		// native memory cannot be freed in the middle of the copy.
		InternalHandleDisposable.makeSureNativeObjectLive(geoParametricLine);
	}

	/**
	 *	<p>
	 * 	Returns the length of the GeoParametricLine.
	 * </p>
	 * @return the length of the GeoParametricLine.
	 */
	public double getLength(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return GeoParametricLineNative.jni_getLength(getHandle());
	}
	
	/**
	 *	<p>
	 * 	Add a copy of the Geometry at the end of the GeoParametricLine.
	 *	</p>
	 *	@param geometry the specified geometry to add.
	 *	@return The index of the added geometry, or -1 if the operation failed.
	 */
	public int add(Geometry geometry){
		if(getHandle() == 0){
			String info = InternalResource.loadString("AddPart(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		if(geometry == null){
			String info = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}
		long handl = InternalHandle.getHandle(geometry);
		if(handl == 0){
			String info = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(info);
		}
		int index = -1;
		// A clone is stored, not the caller's geometry, so the caller keeps ownership of its own
		// object and can dispose it freely.
		Geometry tempGeom = geometry.clone();
		boolean bRet = GeoParametricLineNative.jni_add(getHandle(), tempGeom.getHandle());
		if(bRet){
			m_geoPartsList.add(tempGeom);
			// After a successful add the native line holds the child, so the wrapper must not free
			// it on dispose.
			InternalHandleDisposable.setIsDisposable(tempGeom, false);
			// The returned index is the list position, which matches the native index only while
			// the list mirrors the native parts in order.
			index = m_geoPartsList.size() - 1;
		}
		// Keeps the clone reachable across the native call. If the add fails, the clone stays
		// disposable and is left to the garbage collector.
		InternalHandleDisposable.makeSureNativeObjectLive(tempGeom);
		return index;
	}
	
	/**
	 *	<p>
	 * 	Gets the Count value of the GeoParametricLine.
	 *	</p>
	 *	@return The geometry num that the GeoParametricLine include.
	 */
	public int getCount(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("GetCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The count comes from the native object rather than the cached list.
		return GeoParametricLineNative.jni_getCount(getHandle());
	}
	
	
	/**
	 *	<p>
	 * 	Gets the specified GeoParametricLine's child.
	 *	</p>
	 *	@param index the specified index.
	 *	@return The sub-object specified by the index.
	 *	@throws IndexOutOfBoundsException if the index is invalid.
	 */
	public Geometry get(int index){
		if(getHandle() == 0){
			String info = InternalResource.loadString("Get(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Bounds are checked against the cached list, so the returned object is the cached wrapper
		// itself, not a copy.
		if(index < 0 || index >= m_geoPartsList.size()){
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		Geometry geom = m_geoPartsList.get(index);
		return geom;
	}

	/**
	 *	<p>
	 * 	Based on the specified index, replace the geometry existing in the GeoParametricLine, whose index is the specified index value.
	 *	</p>
	 *	@param index the specified index.
	 *	@param geometry the specified geometry object.
	 *	@return Indicates whether the operation is successful or not.If the operation succeeded, true will be returned.If the operation failed, false will be returned.
	 */
	public boolean set(int index, Geometry geometry){
		if(getHandle() == 0){
			String info = InternalResource.loadString("Set(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		if(geometry == null){
			String info = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}
		long handl = InternalHandle.getHandle(geometry);
		if(handl == 0){
			String info = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(info);
		}
		
		// The index is checked after the geometry, so a null or disposed geometry is reported
		// before a bad index.
		if(index < 0 || index >= m_geoPartsList.size()){
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
		Geometry geomClone = geometry.clone();
		boolean bRet = false;
		bRet = GeoParametricLineNative.jni_set(getHandle(), index, geomClone.getHandle());
		if(bRet){
			//把浅复制的对象释放
			Geometry temp = m_geoPartsList.get(index);
			// The replaced wrapper is detached before it is dropped, so a caller still holding it
			// cannot reach the native child the set has replaced.
			temp.clearHandle();
			m_geoPartsList.remove(index);
			m_geoPartsList.add(index, geomClone);
			//把浅复制的对象IsDisposable置为false
			geomClone.setIsDisposable(false);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geomClone);
		return bRet;
}
	
	/**
	 *	<p>
	 *	public clone method.
	 * 	Create a clone of the current GeoParametricLine.
	 *	</p>
	 *	@return A copy of the GeoParametricLine.
	 */
	@Override
	public GeoParametricLine clone(){
		if(getHandle()== 0 ){
			String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Delegates to the copy constructor, so the result owns its own native object and must be
		// disposed separately.
		GeoParametricLine copy = new GeoParametricLine(this);
		return copy;
	}

	/**
	 *	<p>
	 *	public method, release the GeoParametricLine and release all of the memory that it used.
	 * 	Once this method is called, the Geometry may not be used for any purpose.
	 *	</p>
	 */
	@Override
	public void dispose(){
		// Children handed out by a parent are non-disposable, and disposing one of them is refused
		// here.
		if(!getIsDisposable()){
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		if(getHandle() == 0) return;
		
		GeoParametricLineNative.jni_Delete(getHandle());
		// The handle is zeroed before clearHandle so the child wrappers are detached after the
		// native delete, and a second dispose returns early.
		setHandle(0);
		clearHandle();
	}
	
	/**
	 *	<p>
	 * 	Determines whether the GeoParametricLine contains no geometry.
	 *	</p>
	 * @return If the count of geometries is 0, return true.Otherwise, return false. 
	 */
	@Override
	public boolean isEmpty(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Goes through getCount, so a subclass override of getCount changes this result.
		return getCount() == 0;
			
	}
	
	/**
	 *	<p>
	 * 	Removes all geometries from the GeoParametricLine.
	 *	</p>
	 */
	@Override
	public void setEmpty(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The native parts are cleared first, then the cached wrappers are detached so they no
		// longer point at freed children.
		GeoParametricLineNative.jni_Clear(getHandle());
		clearHandle();
	}
	
	/**
	 * Each child is made disposable with a zero handle, which turns later calls on a held child
	 * into disposed-object errors rather than access to freed memory. The null check covers the
	 * constructor path where the handle was zero.
	 */
	protected void clearHandle()
	{
		super.clearHandle();
		if(m_geoPartsList!=null){
			for(int i=0;i<m_geoPartsList.size();i++){
				m_geoPartsList.get(i).setIsDisposable(true);
				m_geoPartsList.get(i).setHandle(0);
				m_geoPartsList.get(i).clearHandle();
			}
			m_geoPartsList.clear();
		}
	}
	
	/*
	 * 缓存构造， 通过ugc刷新geometry
	 */
	static void refreshFromUGC1(GeoParametricLine geoParamLine){
		// getCount is virtual, so on a compound instance this reads the compound's count, although
		// the array is then filled with this class's native call.
		int partCount = geoParamLine.getCount();
    	long geometrys[] = new long[partCount];
    	GeoParametricLineNative.jni_AllGeometrys(geoParamLine.getHandle(), geometrys);
    	
    	for(int i = 0; i < geometrys.length; i++){
    		Geometry geometry = Geometry.createInstance(geometrys[i]);
    		// Children filled in from native are views into the parent and must never free their
    		// own memory.
    		geometry.setIsDisposable(false);
    		geoParamLine.m_geoPartsList.add(geometry);
    	}
    	InternalHandleDisposable.makeSureNativeObjectLive(geoParamLine);
	}
	
	/*
	 * 刷新子GeoRegion和GeoLine中的部件列表
	 */
	void refrashPartsList(){
		// Only GeoRegion and GeoLine children have part lists to rebuild; other child types are
		// skipped.
		for(int i = 0; i < m_geoPartsList.size(); i++){
			if(m_geoPartsList.get(i) instanceof GeoRegion){
				GeoRegion geoRegion = (GeoRegion)m_geoPartsList.get(i);
				geoRegion.refrashPartsList();
			}
			if(m_geoPartsList.get(i) instanceof GeoLine){
				GeoLine geoLine = (GeoLine)m_geoPartsList.get(i);
				geoLine.refrashPartsList();
			}
		}
	}
	
	/**
	 * 创建ParametricLine； 通过派生构造类
	 * @param handle 底层对象句柄
	 * @return 新建的GeoParametricLine
	 */
	protected static GeoParametricLine creatInstance(long handle){
		// Rejects a zero handle, unlike the package constructor, which would silently build an
		// empty wrapper.
		if(handle == 0){
			String info = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(info);
		}
		return new GeoParametricLine(handle);
	}
}
