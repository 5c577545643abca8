/*
 * Wraps a native map object, held by a handle, and exposes its name, shape, border, grids, scale,
 * angle, center and XML by forwarding each call to GeoMapNative. Nearly every accessor first
 * checks that the handle is nonzero and throws IllegalStateException otherwise, because a zero
 * handle marks a disposed object. The shape, border and single-grid getters cache Java wrappers
 * over handles the native side returns, and clearHandle detaches those caches before zeroing this
 * object's own handle. The view bounds rectangle lives only on the Java side: it is never passed
 * to native code and is carried over only by the copy constructor.
 */
package com.torrerio.data;

//包含GeoMap信息（范围大小，边界大小，地图特性）
public class GeoMap extends Geometry {


	
	//初始化新的GeoMap类的新的实例
	public GeoMap() {
		// Passes true here, unlike the constructor that wraps an existing handle, which passes
		// false.
		setHandle(GeoMapNative.jni_New(), true);
		// The view bounds are not stored natively, so a new map starts with none until
		// setMapViewBounds is called.
		mapViewBounds = null;
	}
	
	

	
	//初始化新的GeoMap类的新的实例
	public GeoMap(GeoMap map) {
		if (map == null) {
			String message = InternalResource.loadString("geoMap", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		// A zero handle on the source means it was already disposed, so there is nothing to clone.
		long handle = InternalHandleDisposable.getHandle(map);
		if (handle == 0) {
			String message = InternalResource.loadString("geoMap", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The native object is cloned, but the two Java wrappers share no cached shape, border or
		// grid wrappers; this object builds its own on first access.
		setHandle(GeoMapNative.jni_Clone(handle), true);
		// This assignment copies the reference, so the clone and the source share the same
		// Rectangle2D instance.
		mapViewBounds = map.getMapViewBounds();
		// Keeps the source map referenced until after the native clone has read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(map);
	}
	
	
	
	/**
	 * The shape's type is checked before jni_New runs, so a rejected shape never creates a native
	 * object. Only the six listed type values are accepted, the same set that setShape checks.
	 */
	public GeoMap(String mapName, Geometry shape) {
		if (shape == null) {
			String message = InternalResource.loadString("shape", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		
		//只支持以下几何类型值
		switch (shape.getType().value()) {
		case 5:
		case 12:
		case 13:
		case 15:
		case 20:
		case 21:
			break;
		default:
			String message = InternalResource.loadString("shape", "GeoMap_UnsupprotGeometryType", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// The handle must be set first, because setMapName and setShape both throw when the handle
		// is zero.
		setHandle(GeoMapNative.jni_New(), true);
		setMapName(mapName);			
		setShape(shape);
		mapViewBounds = null;
		InternalHandleDisposable.makeSureNativeObjectLive(shape);
	}
	
	//初始化新的GeoMap类的新的实例
	public GeoMap(String mapXML) {
		// Built empty and then filled from the XML; mapViewBounds keeps its default of null.
		setHandle(GeoMapNative.jni_New(), true);
		setMapXML(mapXML);
	}
	
	/**
	 * Wraps a handle obtained elsewhere, passing false where the public constructors pass true.
	 */
	GeoMap(long handle) {
		setHandle(handle, false);
	}
	
	//获取GeoMap的原型几何对象
	public Geometry getShape() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getShape()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// On the first call, a wrapper is built over the native shape handle and marked
		// non-disposable, so callers cannot dispose it. If the native handle is zero, the result
		// stays null and the lookup is retried on the next call.
		if (shape == null) {
			long geometryHandle = GeoMapNative.jni_GetShape(getHandle());
			if (geometryHandle != 0) {
				shape = Geometry.createInstance(geometryHandle);
				InternalHandleDisposable.setIsDisposable(shape, false);
			}
		} else {
			// Later calls re-fetch the native handle and re-point the same cached wrapper, so
			// every call returns one Java object that tracks the current native shape.
			long geometryHandle = GeoMapNative.jni_GetShape(getHandle());
			shape.clearHandle();
			shape.refreshHandle(geometryHandle);
		}
		return shape;
	}
	
	//设置GeoMap的原型几何对象
	public void setShape(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setShape(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		//只支持以下几何类型值
		switch (geometry.getType().value()) {
		case 5:
		case 12:
		case 13:
		case 15:
		case 20:
		case 21:
			break;
		default:
			String message = InternalResource.loadString("geometry", "GeoMap_UnsupprotGeometryType", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// The geometry passes its handle to the native side. The cached shape wrapper is then
		// dropped so that the next getShape builds a fresh one over the new native shape.
		long shapeHandle = InternalHandleDisposable.getHandle(geometry);
		GeoMapNative.jni_SetShape(getHandle(), shapeHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);		
		if(shape != null)
		{
			shape.clearHandle();
			shape = null;
		}
	}

	//获取地图窗口名称
	public String getMapName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapName()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapName(getHandle());
	}

	//设置地图窗口名称
	public void setMapName(String mapName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetMapName(getHandle(), mapName);
	}
	
	
	//获取包含地图边界信息的GeoMapBorder信息
	public GeoMapBorder getMapBorder() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapBorder()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first successful lookup queries the native side; later calls return the same
		// wrapper without asking again. A zero handle leaves the result null and is retried next
		// time.
		if (mapBorder == null) {
			long handle = GeoMapNative.jni_GetMapBorder(getHandle());
			if (handle != 0) {
				mapBorder = new GeoMapBorder(handle);
			}
		}
		return mapBorder;
	}

	//设置地图的边界属性
	public void setMapBorder(GeoMapBorder geoMapBorder) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapBorder(GeoMapBorder geoMapBorder)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		if(geoMapBorder == null)
		{
			String message = InternalResource.loadString("geoMapBorder", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		// A border whose handle is zero has been disposed, so it is rejected before its handle
		// reaches native code.
		if(geoMapBorder.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoMapBorder", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the border's handle is passed; the wrapper is kept referenced until the native call
		// returns.
		GeoMapNative.jni_SetMapBorder(getHandle(), geoMapBorder.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapBorder);
	}

	//获取一个布尔值， 该布尔值指示地图是否显示边界
	public boolean isBorderVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isBorderVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_IsBorderVisible(getHandle());
	}

	//设置边界的显示与隐藏
	public void setBorderVisible(boolean visible) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBorderVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetBorderVisible(getHandle(), visible);
	}


	//获取一个值， 该值指示是否将空白带显示在地图上
	public boolean isGridVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isMarginVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_IsGridVisible(getHandle());
	}


	//设置一个值， 该值指示是否将空白带显示在地图上
	public void setGridVisible(boolean visible) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMarginVisible()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetGridVisible(getHandle(), visible);
	}
	
	//获取空白带
	public GeoMapGrid getMapGrid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapGrid()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Caches one wrapper, just as getMapBorder does. It is separate from getMapGrid(int),
		// which builds a new wrapper on every call.
		if(mapGrid == null)
		{
			long handle = GeoMapNative.jni_GetMapGrid(getHandle());
			if (handle != 0) {
				mapGrid = new GeoMapGrid(handle);
			}
		}
		return mapGrid;
	}


	//设置空白带
	public void setMapGrid(GeoMapGrid geoMapMargin) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapMargin(GeoMapMargin geoMapMargin)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if(geoMapMargin == null)
		{
			String message = InternalResource.loadString("geoMapMargin", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		// A disposed grid is rejected with IllegalArgumentException, while a disposed map throws
		// IllegalStateException.
		if(geoMapMargin.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoMapMargin", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapNative.jni_SetMapGrid(getHandle(), geoMapMargin.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(geoMapMargin);
	}
	
	@Override
	public GeoMap clone() {
		// Checked here so that a disposed map throws IllegalStateException; the copy constructor
		// would throw IllegalArgumentException for the same state.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoMap(this);
	}
	
	//释放非托管资源
	@Override
	public void dispose() {
		// A map flagged as not disposable throws before any native delete happens.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The native delete runs only while the handle is nonzero, so a second dispose does
		// nothing. clearHandle also releases the cached child wrappers.
		if (getHandle() != 0) {
			GeoMapNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	//获取地图比例尺
	public double getMapScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapScale()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapScale(getHandle());
	}


	//设置地图比例尺，不能为负值
	public void setMapScale(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapScale(double value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero is allowed and only values below zero are rejected. NaN passes, because NaN < 0 is
		// false.
		if (value < 0) {
			String message = InternalResource.loadString("value", "ValueShouldNotBeNeagtive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoMapNative.jni_SetMapScale(getHandle(), value);
	}


	//获得地图窗口的旋转角度
	public double getMapAngle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapAngle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapAngle(getHandle());
	}


	//设置地图窗口的旋转角度
	public void setMapAngle(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapAngle()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetMapAngle(getHandle(), value);
	}
	
	//获取地图窗口的中心点
	public Point2D getMapCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the two-element array, with x at index 0 and y at index 1.
		double[] values = new double[2];
		GeoMapNative.jni_GetMapCenter(getHandle(), values);
		return new Point2D(values[0],values[1]);
	}
	
	//设置地图窗口的中心点
	public void setMapCenter(Point2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCenter(Point2D value)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null value throws NullPointerException from getX before any native call.
		GeoMapNative.jni_SetMapCenter(getHandle(), value.getX(), value.getY());
	}
	
	//获取地图窗口所有属性信息的XML
	public String getMapXML() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapXML()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapXML(getHandle());
	}
	
	//设置地图窗口所有属性信息的XML
	public void setMapXML(String mapXML) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapXML(String mapXML)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetMapXML(getHandle(), mapXML);
	}
	
	//获取一个布尔值， 该布尔值指示是否允许用户设置地图比例尺
	public boolean isUserScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isUserScale()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_IsUserScale(getHandle());
	}


	//设置一个布尔值， 该布尔值指示是否允许用户设置地图比例尺
	public void setUserScale(boolean userScale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUserScale()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoMapNative.jni_SetUserScale(getHandle(), userScale);
	}
	
	//获取地图当前可以显示的范围
	public Rectangle2D getMapViewBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapViewBounds()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// No native call is made here; the result is whatever setMapViewBounds or the copy
		// constructor stored, and null otherwise.
		return mapViewBounds;
	}


	
	//将 GeoMapGrid 对象添加到 GeoMapGrids 对象
	public boolean addMapGrid(GeoMapGrid geoGrid) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("AddMapGrid()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if(geoGrid == null)
		{
			String message = InternalResource.loadString("geoGrid", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if(geoGrid.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoGrid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Passes only the grid's handle and returns the native result without updating any cached
		// grid wrapper.
		return GeoMapNative.jni_AddMapGrid(getHandle(), geoGrid.getHandle());
	}

	
	//移除 GeoMapGrid 对象
	public boolean removeGrid(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeGrid()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to count minus 1; with 3 grids, index 2 is accepted and index 3
		// is rejected. getMapGridCount repeats the handle check.
		if (index < 0 || index >= getMapGridCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}


		return GeoMapNative.jni_RemoveGrid(getHandle(), index);
	}
	
	//获取指定索引处地图的 GeoMapGrid 对象 
	public GeoMapGrid getMapGrid(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapGrid()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		if (index < 0 || index >= getMapGridCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		GeoMapGrid grid = null;
		// A new wrapper is created on every call, so two calls with the same index return distinct
		// Java objects.
		long handle = GeoMapNative.jni_GetMapGridWithIndex(getHandle(), index);
		if (handle != 0) {
			grid = new GeoMapGrid(handle);
		}
		return grid;
	}
	
	//获取 GeoMap 对象中 GeoMapGrid 对象的数量
	public int getMapGridCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapGridCount()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoMapNative.jni_GetMapGridCount(getHandle());
	}


	//将 GeoMapGrid 对象添加到指定的索引的 GeoMapGrids 对象中
	public boolean insertMapGrid(int index, GeoMapGrid geoGrid) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insertMapGrid()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if(geoGrid == null)
		{
			String message = InternalResource.loadString("geoGrid", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if(geoGrid.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoGrid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Unlike remove, get and set, an index equal to the count is allowed, which appends; with
		// 3 grids, index 3 is accepted.
		if (index < 0 || index > getMapGridCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}
		

		
		return GeoMapNative.jni_InsertMapGrid(getHandle(), index, geoGrid.getHandle());
	}

	
	//将指定索引处的 GeoMapGrid 对象设置为传入的空白带对象
	public boolean setMapGrid(int index, GeoMapGrid geoGrid) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapGrid()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		if(geoGrid == null)
		{
			String message = InternalResource.loadString("geoGrid", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		
		if(geoGrid.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoGrid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only an existing position can be replaced, so the range is 0 to count minus 1.
		if (index < 0 || index >= getMapGridCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}

		
		return GeoMapNative.jni_SetMappGridWithIndex(getHandle(), index, geoGrid.getHandle());
	}
	@Deprecated
	public void setMapViewBounds(Rectangle2D rect)
	{
		// Stores the reference without a handle check, so this still works after dispose.
		mapViewBounds = rect;
	}

	/**
	 * The cached wrapper returned by getShape, marked non-disposable and re-pointed on each later
	 * call.
	 */
	private Geometry shape;
	/**
	 * The cached wrapper returned by getMapBorder, created on the first successful lookup.
	 */
	private GeoMapBorder mapBorder;
	/**
	 * The cached wrapper returned by the no-argument getMapGrid.
	 */
	private GeoMapGrid mapGrid;
	/**
	 * Java-only view bounds; native code never reads or writes them.
	 */
	private Rectangle2D mapViewBounds;

	protected static void clearHandle(GeoMap geoMap) {
		// Lets code in this package clear a given map's handle through its protected instance
		// method.
		geoMap.clearHandle();
	}
	
	@Override
	protected void clearHandle() {
		// Each cached child wrapper is detached before the map's own handle is zeroed, so none is
		// left pointing at the native object. No native delete happens here; dispose does that
		// before calling this method.
		if(shape != null)
		{
			shape.clearHandle();
			shape = null;
		}
		if(mapBorder != null)
		{
			mapBorder.clearHandle();
			mapBorder = null;
		}
		if(mapGrid != null)
		{
			mapGrid.clearHandle();
			mapGrid = null;
		}
		// Setting the handle to zero makes every accessor with a handle check throw
		// IllegalStateException from then on.
		setHandle(0);
	}

}
