package com.torrerio.data;

import java.util.ArrayList;

/**
 *	Compound parametric line geometry made up of child geometries. Provides length calculation and access to its sub-objects.
 */
public class GeoParametricLineCompound extends GeoParametricLine{

	/**
	 * Cached wrappers for the compound's sub-objects, kept in native order. The inherited parts
	 * list stays null because the superclass is built with a zero handle.
	 */
	private ArrayList<Geometry> m_ChildGeometryList;
	/**
	 *	<p>
	 * 	public constructor
	 * 	initialized for a default empty GeoParametricLineCompound.
	 * </p>
	 *	<p>
	 *	must manually call GeoParametricLineCompound.dispose to release memory, otherwise will cause the memory linger.
	 *	</p>
	 */
	public GeoParametricLineCompound() {
		// super(0) skips the parent's native allocation and cache, so that only the compound's
		// native object is created, by the next line.
		super(0);
		long handle = GeoParametricLineCompoundNative.jni_New();
		setHandle(handle, true);
		m_ChildGeometryList = new ArrayList<Geometry>();
	}
	
	GeoParametricLineCompound(long handle){
		// Non-owning wrapper around an existing native compound. Unlike the parent, it does not
		// check for a zero handle, so callers must pass a valid one; creatInstance does this
		// check.
		super(0);
		setHandle(handle, false);
		m_ChildGeometryList = new ArrayList<Geometry>();
		// Resolves to the compound's static overload, so the cache is filled through the compound
		// native API.
		refreshFromUGC1(this);
	}
	
	
	/**
	 *	<p>
	 * 	public clone constructor.
	 *	Initialized for a clone of the specified GeoParametricLineCompound.
	 *	</p>
	 *	<p>
	 *	must manually call GeoParametricLineCompound.dispose to release memory, otherwise will cause the memory linger.
	 *	</p>
	 *	@param geoParamLineComp The specified GeoParametricLineCompound object.
	 */
	public GeoParametricLineCompound(GeoParametricLineCompound geoParamLineComp) {
		super(0);
		if(geoParamLineComp == null){
			String info = InternalResource.loadString("GeoParametricLineCompound", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(info);
		}

		long geoCompoundHandle = InternalHandle.getHandle(geoParamLineComp);
		if(geoCompoundHandle==0){
			String info = InternalResource.loadString("geoCompoundLine", "Global_InvalidConstructorArgument","data_resources");
			throw new IllegalArgumentException(info);
		}
		
		long handle = GeoParametricLineCompoundNative.jni_Clone(geoCompoundHandle);
		// The list must exist before refreshFromUGC1, which appends to it.
		m_ChildGeometryList = new ArrayList<Geometry>();
		setHandle(handle, true);
		refreshFromUGC1(this);
		// Keeps the source compound alive until the native clone has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(geoParamLineComp);
	}
	
	@Override
	public double getLength(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return GeoParametricLineCompoundNative.jni_getLength(getHandle());
	}
	
	/**
	 *	<p>
	 * 	Add a copy of the Geometry at the end of the GeoParametricLineCompound.
	 *	</p>
	 * 	@param geometry The geometry to add.
	 *	@return The index of the added geometry, starting from 0, or -1 if the operation failed.
	 */
	@Override
	public int add(Geometry geometry){
		if(getHandle() == 0){
			String info = InternalResource.loadString("AddSub(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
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
		// The caller's geometry is copied, so later changes to it do not affect the compound.
		Geometry tempGeom = geometry.clone();
		boolean bRet = GeoParametricLineCompoundNative.jni_add(getHandle(), tempGeom.getHandle());
		if(bRet){
			m_ChildGeometryList.add(tempGeom);
			//浅复制进来的对象handle设为不是自己创建的
			InternalHandleDisposable.setIsDisposable(tempGeom, false);
			index = m_ChildGeometryList.size() - 1;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(tempGeom);
		// Returns -1 when the native add fails, and the list is then left unchanged.
		return index;
	}
	
	/**
	 *	<p>
	 * 	Gets the Count value of the GeoParametricLineCompound.
	 *	</p>
	 *	@return The geometry num that the GeoParametricLineCompound include.
	 */
	@Override
	public int getCount(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("GetSubCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// This overrides the count used by the inherited isEmpty and by refreshFromUGC1.
		return GeoParametricLineCompoundNative.jni_getCount(getHandle());
	}
	
	/**
	 *	<p>
	 * 	Removes the geometry of the GeoParametricLineCompound whose index is the specified value.
	 *	</p>
	 *	@param index The specified index.
	 *	@return Indicates whether the operation is successful or not.If the operation succeeded, true will be returned.If the operation failed, false will be returned.
	 */
	public boolean remove(int index){
		if(getHandle() == 0){
			String info = InternalResource.loadString("RemoveSub(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Unlike add, remove has no counterpart in the parent, so only the compound exposes
		// removal.
		if(index < 0 || index >= m_ChildGeometryList.size()){
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		boolean bRet = false;
		bRet = GeoParametricLineCompoundNative.jni_remove(getHandle(), index);
		if(bRet){
			// The removed wrapper is detached first and then made disposable. Its native child is
			// gone, so a caller holding it sees a disposed object.
			m_ChildGeometryList.get(index).clearHandle();
			InternalHandleDisposable.setIsDisposable(m_ChildGeometryList.get(index), true);
			m_ChildGeometryList.remove(index);
		}
		return bRet;
	}
	
	/**
	 *	<p>
	 * 	Gets the specified GeoParametricLineCompound's child.
	 *	</p>
	 *	@param index the specified index.
	 *	@return The sub-object specified by the index.
	 *	@throws IndexOutOfBoundsException if the index is invalid.
	 */
	@Override
	public Geometry get(int index){
		if(getHandle() == 0){
			String info = InternalResource.loadString("GetSub(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}

		if(index < 0 || index >= m_ChildGeometryList.size()){
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
			Geometry geom = m_ChildGeometryList.get(index);
			return geom;
	}
	
	
	/**
	 *	<p>
	 * 	Inserts a geometry into the GeoParametricLineCompound based on the index.
	 * 	All nodes after the current index node will move back a step.
	 *	</p>
	 *	@param index the specified index.
	 *	@param geometry the specified geometry object.
	 *	@return Indicates whether the operation is successful or not.If the operation succeeded, true will be returned.If the operation failed, false will be returned.
	 */
	public boolean insert(int index, Geometry geometry){
		if(getHandle() == 0){
			String info = InternalResource.loadString("Insert(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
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
		
		// Unlike set and remove, index may equal size, which appends at the end. For example, with
		// 3 children an index of 3 is allowed and 4 is rejected.
		if(index < 0 || index > m_ChildGeometryList.size()){
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
		Geometry geomClone = geometry.clone();
		boolean bRet = false;
		bRet = GeoParametricLineCompoundNative.jni_insert(getHandle(), index, geomClone.getHandle());
		if(bRet){
			// The list changes only after the native insert succeeds, which keeps list indexes in
			// step with native indexes.
			m_ChildGeometryList.add(index, geomClone);
			//把浅复制的对象IsDisposable置为false
			InternalHandleDisposable.setIsDisposable(geomClone, false);
		}
		// On failure the clone keeps its own ownership and is left to the garbage collector.
		InternalHandleDisposable.makeSureNativeObjectLive(geomClone);
		return bRet;
	}
	

	/**
	 *	<p>
	 * 	Based on the specified index, replace the geometry existing in the GeoParametricLineCompound, whose index is the specified index value.
	 *	</p>
	 *	@param index the specified index.
	 *	@param geometry the specified geometry object.
	 *	@return Indicates whether the operation is successful or not.If the operation succeeded, true will be returned.If the operation failed, false will be returned.
	 */
	@Override
	public boolean set(int index, Geometry geometry){
		if(getHandle() == 0){
			String info = InternalResource.loadString("SetSub(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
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
		
		if(index < 0 || index >= m_ChildGeometryList.size()){
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(info);
		}
		
		Geometry geomClone = geometry.clone();
		boolean bRet = false;
		bRet = GeoParametricLineCompoundNative.jni_set(getHandle(), index, geomClone.getHandle());
		if(bRet){
			//把浅复制的对象释放
			Geometry temp = m_ChildGeometryList.get(index);
			// The old wrapper is detached before it is replaced, so a stale reference cannot reach
			// the replaced native child.
			temp.clearHandle();
			m_ChildGeometryList.remove(index);
			m_ChildGeometryList.add(index, geomClone);
			//把浅复制的对象IsDisposable置为false
			geomClone.setIsDisposable(false);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geomClone);
		return bRet;
	}

	
	/**
	 *	<p>
	 *	public clone method.
	 * 	Create a clone of the current GeoParametricLineCompound.
	 *	</p>
	 *	@return A copy of the GeoParametricLineCompound.
	 */
	@Override
	public GeoParametricLineCompound clone(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Produces an independent compound with its own native object and freshly built child
		// wrappers.
		GeoParametricLineCompound copy = new GeoParametricLineCompound(this);
		return copy;
	}
	

	/**
	 *	<p>
	 *	public method, release the GeoParametricLineCompound and release all of the memory that it used.
	 * 	Once this method is called, the Geometry may not be used for any purpose.
	 *	</p>
	 */
	@Override
	public void dispose(){
		// A compound obtained as a child of another geometry is non-disposable, and disposing it
		// is refused.
		if(!getIsDisposable()){
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		if(getHandle() == 0) return;
		
		// Frees the compound natively; clearHandle then detaches every cached sub-object.
		GeoParametricLineCompoundNative.jni_Delete(getHandle());
		setHandle(0);
		clearHandle();
	}
	

	/**
	 *	<p>
	 * 	Determines whether the GeoParametricLineCompound contains no geometry.
	 *	</p>
	 * @return If the count of geometries is 0, return true.Otherwise, return false. 
	 */
	@Override
	public boolean isEmpty(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("getIsEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return getCount() == 0;	
	}
	
	/**
	 *	<p>
	 * 	Removes all geometries from the GeoParametricLineCompound.
	 *	</p>
	 */
	@Override
	public void setEmpty(){
		if(getHandle() == 0){
			String info = InternalResource.loadString("setEmpty()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// After the native clear, every cached wrapper refers to freed memory, so all of them are
		// detached.
		GeoParametricLineCompoundNative.jni_Clear(getHandle());
		clearHandle();
	}
	
	/**
	 * Calls the parent first, which finds its own list null and skips it, then detaches the
	 * compound's children the same way. There is no null check here, since every compound
	 * constructor creates the list.
	 */
	protected void clearHandle(){
		
			super.clearHandle();
				for(int i=0;i<m_ChildGeometryList.size();i++){
					m_ChildGeometryList.get(i).setIsDisposable(true);
					m_ChildGeometryList.get(i).setHandle(0);
					m_ChildGeometryList.get(i).clearHandle();
				}
				m_ChildGeometryList.clear();
	
	}
	
	/*
	 * 缓存构造， 通过ugc刷新geometry
	 */
	static void refreshFromUGC1(GeoParametricLineCompound geoCompound){
		int partCount = geoCompound.getCount();
    	// The array length comes from the native count, so the native call is expected to fill
    	// exactly that many handles.
    	long geometrys[] = new long[partCount];
    	GeoParametricLineCompoundNative.jni_AllGeometrys(geoCompound.getHandle(), geometrys);
    	
    	for(int i = 0; i < geometrys.length; i++){
    		Geometry geometry = Geometry.createInstance(geometrys[i]);
    		//通过UGC1获取的Geometry属于浅拷贝，不能释放内存
    		geometry.setIsDisposable(false);
    		geoCompound.m_ChildGeometryList.add(geometry);
    	}
    	InternalHandleDisposable.makeSureNativeObjectLive(geoCompound);
	}
	
	/*
	 * 刷新子GeoRegion和GeoLine中的部件列表
	 */
	void refrashSubsList(){
		// Walks only direct children; nested compounds are not descended into.
		for(int i = 0; i < m_ChildGeometryList.size(); i++){
			if(m_ChildGeometryList.get(i) instanceof GeoRegion){
				GeoRegion geoRegion = (GeoRegion)m_ChildGeometryList.get(i);
				geoRegion.refrashPartsList();
			}
			if(m_ChildGeometryList.get(i) instanceof GeoLine){
				GeoLine geoLine = (GeoLine)m_ChildGeometryList.get(i);
				geoLine.refrashPartsList();
			}
		}
	}
	
	/**
	 * 创建GeoParametricLineCompound；通过派生构造方法，可以创建托管类的对象
	 * @param handle 底层对象句柄
	 * @return 新建的GeoParametricLineCompound
	 */
	protected static GeoParametricLineCompound creatInstance(long handle){
		// A zero handle is rejected here because the package constructor does not check for it.
		if(handle == 0){
			String info = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(info);
		}
		return new GeoParametricLineCompound(handle);
	}
	
	
}
