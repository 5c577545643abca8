/*
 * Wraps a native spatial index that answers relation queries over point, line and region
 * geometries: callers insert geometries under non-negative ids, may set a tolerance and gridding
 * level, then ask which inserted objects stand in a given SpatialQueryMode relation to a query
 * geometry, point, point array or rectangle. All work is forwarded to GeometriesRelationNative
 * using the handle created in the constructor, and every method but dispose refuses a handle of 0,
 * which dispose sets. Inserted Geometry objects are also held in a Java list until dispose clears
 * it. The match and isMatch methods share a cached source count that insert resets; they refuse to
 * run while the index is empty and ask the native side, through jni_Check, whether the query type
 * and mode can be combined before matching.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * GeometriesRelation用于记录空间对象与多个几何对象之间的空间关系，包括几何对象位于空间对象的哪些部分以及它们之间的相交的情况。利用该类可以对大量的空间对象的空间操作进行优化。
 * </p>
 * <p>
 * GeometriesRelation使用的数据结构是Voronoi图。将一些几何对象使用GeometriesRelation建立Voronoi图之后，就可以利用Voronoi图来快速检索与指定空间对象存在一定空间关系的几何对象。
 * </p>
 * <p>
 * GeometriesRelation可以对点、线、面三种对象类型涉及空间关系操作，但要求待计算的所有对象类型彼此相同。即：所有几何对象类型都是点或者都是线或者都是面对象。
 * </p>
 * 
 */
public class GeometriesRelation extends InternalHandleDisposable {
	// 保持对已插入几何对象的引用
	private ArrayList<Geometry> geometries = new ArrayList<Geometry>();
	// 源几何对象数量的缓存，-1 表示尚未获取
	private int sourcesCount = -1;
	
	// ------------------------- Constructor
	/**
	 * <p>
	 * 构造方法。用于创建一个空的GeometriesRelation对象。
	 * </p>
	 */
	public GeometriesRelation() {
		// Creates the native object and registers its handle with the base class; the second
		// argument true marks it disposable, which dispose checks before freeing anything.
		super.setHandle(GeometriesRelationNative.jni_New(false), true);
	}
	
	// ------------------------- dispose implementation
	
	/**
	 * <p>
	 * 释放GeometriesRelation所开辟的内存空间。
	 * </p>
	 * <p>
	 * 在不使用GeometriesRelation对象时，通过该方法释放GeometriesRelation对象所开辟的内存空间。
	 * </p>
	 */
	@Override
	public void dispose() {
		// An object registered as not disposable is refused outright, so neither the native memory
		// nor the geometry list is touched.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Because the handle is set to 0 afterwards, a second dispose call skips the native
		// delete, and every other method throws from then on.
		if(super.getHandle() != 0){
			GeometriesRelationNative.jni_Delete(super.getHandle());
			
			super.setHandle(0);
		}
		// Drops the Java references to inserted geometries; this runs even when the handle was
		// already 0.
		geometries.clear();
	}
	
	/**
	 * <p>
	 * 设置GeometriesRelation的搜索半径。
	 * </p>
	 * <p>
	 * 使用Voronoi图建立点、线、面对象之间的拓扑关系时，如果空间对象相互之间非常的接近，需要设置相应的搜索半径，让Voronoi图在构建其对象之间拓扑关系时考虑到此搜索半径，从而得到有拓扑关系的对象。
	 * </p>
	 * 
	 * @param value double 搜索半径，不能为负值。
	 */
	public void setTolerance(double value) {
		// A handle of 0 means dispose has already run; this check comes before argument
		// validation, so a disposed object reports that even when the value is also negative.
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
		// Zero is accepted; only values below 0 are rejected, before anything reaches native code.
		if (value < 0) {
			String message = InternalResource.loadString("interval", "Global_ArgumentShouldNotBeNegative", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The tolerance lives only in the native object as an interval, so getTolerance reads it
		// back from there rather than from a Java field.
		GeometriesRelationNative.jni_SetInterval(getHandle(), value);
	}
	
	/**
	 * <p>
	 * 获取GeometriesRelation的搜索半径。
	 * </p>
	 * 
	 * @return 返回GeometriesRelation的搜索半径。
	 */
	public double getTolerance() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
		
		return GeometriesRelationNative.jni_GetInterval(getHandle());
	}
	
	/**
	 * <p>
	 * 获取栅格化的程度。
	 * </p>
	 * 
	 * @return GriddingLevel 栅格化程度。
	 */
	public GriddingLevel getGridding() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
		int griddingLevel =  GeometriesRelationNative.jni_GetGriddingLevel(getHandle());
		// The native int is mapped back to a GriddingLevel with Enum.parse, using the same numeric
		// codes that setGridding sends through getUGCValue.
		return (GriddingLevel)Enum.parse(GriddingLevel.class, griddingLevel);
	}
	
	/**
	 * <p>
	 * 设置栅格化程度。
	 * </p>
	 * 
	 * @param value GriddingLevel 栅格化程度。
	 */
	public void setGridding(GriddingLevel value) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
        GeometriesRelationNative.jni_SetGriddingLevel(getHandle(), value.getUGCValue());
	}
	
	/**
	 * <p>
	 * 插入一个几何对象。
	 * </p>
	 * <p>
	 * 插入一个点、线或面几何对象，并以指定的index标识。
	 * </p>
	 * 
	 * @param geometry Geometry 要插入的几何对象。
	 * @param index int 几何对象的标识，不能为负值。
	 * @return boolean 如果插入成功则为true，否则为false。
	 */
	public boolean insert(Geometry geometry, int index) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
        
        if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry.getHandle() == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only point, line and region geometries are accepted; any other GeometryType fails here
		// before the list or the native index changes.
		if (geometry.getType() != GeometryType.GEOPOINT && 
				geometry.getType() != GeometryType.GEOLINE && geometry.getType() != GeometryType.GEOREGION) {
			String message = InternalResource.loadString("geometry", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Checks run in the order handle, null, disposed geometry, type, index, so the first
		// failing rule decides the message; a negative index such as -1 never reaches the list or
		// the native index.
		if(index < 0){
			String message = InternalResource.loadString("value", "Global_ArgumentShouldNotBeNegative", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		// The geometry is added to the Java list before the native insert and stays there whatever
		// jni_Insert returns.
		geometries.add(geometry);
        result = GeometriesRelationNative.jni_Insert(getHandle(), geometry.getHandle(), index);
        // 源几何对象数量已变化，缓存需重新获取
        sourcesCount = -1;
        
        return result;
	}
	
	/**
	 * <p>
	 * 返回使用Voronoi图方法建立拓扑关系的的几何对象的数量。
	 * </p>
	 * 
	 * @return 返回使用Voronoi图方法建立拓扑关系的的几何对象数量。
	 */
	public int getSourcesCount() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
		// Always asks the native side and leaves the sourcesCount cache untouched; the match
		// methods call this only while the cache holds -1.
		return GeometriesRelationNative.jni_GetSrcCount(getHandle());
	}
	
	/**
	 * <p>
	 * 返回几何对象范围。
	 * </p>
	 * <p>
	 * 返回通过使用Voronoi图方法建立拓扑关系的的几何对象范围。
	 * </p>
	 * 
	 * @return Rectangle2D 几何对象范围。
	 */
	public Rectangle2D getBounds() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
		// The native call fills a four-element buffer whose entries are handed to the Rectangle2D
		// constructor in the same order.
		double[] doubles = new double[4];
		GeometriesRelationNative.jni_GetBounds(getHandle(), doubles);
		return new Rectangle2D(doubles[0],doubles[1],doubles[2],doubles[3]);
	}
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定对象和GeometriesRelation中包含的多个对象之间是否存在某一种空间查询模式，如果存在则返回这些对象的ID。
	 *  </p>
	 * 
	 * @param geometry Geometry 需要进行关系计算的几何对象。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。geometry将
	 *            与GeometriesRelation中包含的所有的几何对象进行mode所设定的关系计算。
	 * @return 返回包含指定的几何对象和GeometriesRelation中包含的多个几何对象之间满足指定的某一空间查询模式的对象的ID数组。
	 */
	public int[] matches(Geometry geometry, SpatialQueryMode mode) {
		// Delegates with ids set to null, which the three-argument overload documents as comparing
		// against every inserted object.
		return matches(geometry, mode, null);
	}
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定对象和GeometriesRelation中包含的多个对象之间是否存在某一种空间查询模式，如果存在则返回这些对象的ID。
	 *  </p>
	 * 
	 * @param geometry Geometry 需要进行关系计算的几何对象。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。
	 * @param ids ids Voronoi图中的几何对象的ID数组。需要注意的是，如果该值为null,则geometry将
	 *            与GeometriesRelation中包含的所有的几何对象进行mode所设定的关系计算。
	 * @return 返回包含指定的几何对象和GeometriesRelation中包含的多个几何对象之间满足指定的某一空间查询模式的对象的ID数组。
	 */
	public int[] matches(Geometry geometry, SpatialQueryMode mode, int[] ids) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
        if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry.getHandle() == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Lazily fills the shared count cache: for example insert, matches, matches makes one
		// jni_GetSrcCount call, and a further insert sets the cache back to -1 so the next match
		// asks again.
		if (sourcesCount == -1) {
			sourcesCount = getSourcesCount();
		}
		// An empty index is treated as an argument error, so insert must come before any match;
		// calling this on a freshly constructed object throws IllegalArgumentException.
		if (sourcesCount == 0) {
			String message = InternalResource.loadString("GeometriesRelation", "SourceGeometyCountMustBeGreaterThan0", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// jni_Check receives the query geometry's own type and the mode; a combination the native
		// side rejects is reported as an invalid mode instead of being attempted.
		if (!GeometriesRelationNative.jni_Check(getHandle(), geometry.getType().getUGCValue(), mode.getUGCValue())) {
			String message = InternalResource.loadString("mode", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
        
        // ids is passed through unchanged, null included, and the id array is returned as the
        // native call produced it.
        return GeometriesRelationNative.jni_Match1(getHandle(), geometry.getHandle(), mode.getUGCValue(), ids);
	}
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定的多个对象和GeometriesRelation中包含的多个对象之间是否存在某一种空间查询模式。
	 *  </p>
	 * 
	 * @param geometrys Geometry[] 需要进行关系计算的几何对象的数组。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。
	 * @return 返回满足指定的某一空间查询模式的结果数组。
	 */
	public int[] matches(Geometry[] geometrys, SpatialQueryMode mode) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
        if (geometrys == null) {
			String message = InternalResource.loadString("geometries", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// An empty array is rejected before the cache lookup, so it causes no native call at all.
		if (geometrys.length == 0) {
			String message = InternalResource.loadString("geometries", "Invalid_ArgumentValue", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourcesCount == -1) {
			sourcesCount = getSourcesCount();
		}
		if (sourcesCount == 0) {
			String message = InternalResource.loadString("GeometriesRelation", "SourceGeometyCountMustBeGreaterThan0", "data_resources");
			throw new IllegalArgumentException(message);
		}
		Geometry geometry;
		// handles[i] holds the native handle of geometrys[i], keeping the caller's order for
		// jni_Match4.
		long[] handles= new long[geometrys.length];
		for(int i=0; i<geometrys.length;i++){
			geometry = geometrys[i];
			if (geometry == null) {
				String message = InternalResource.loadString(String.format("geometries[%d]", i), "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(message);
			}
			if (geometry.getHandle() == 0) {
				String message = InternalResource.loadString(String.format("geometries[%d]", i), "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new UnsupportedOperationException(message);
			}
			// Every element, including its type against mode, is validated before the single
			// native call below, so a bad element at index 2 aborts the whole request with nothing
			// matched and the message names geometries[2].
			if (!GeometriesRelationNative.jni_Check(getHandle(), geometry.getType().getUGCValue(), mode.getUGCValue())) {
				String message = InternalResource.loadString(String.format("mode & geometries[%d]", i), "Geometry_Type_Invalid", "data_resources");
				throw new IllegalArgumentException(message);
			}
			handles[i] = geometry.getHandle();
		}
		
		// All collected handles are matched in one native call rather than one call per geometry.
		return GeometriesRelationNative.jni_Match4(getHandle(), handles, mode.getUGCValue());
	}
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定点对象数组和GeometriesRelation中包含的多个几何对象之间是否满足指定的某一空间查询模式。
	 * </p>
	 * 
	 * @param point Point2D[] 需要进行关系计算的的点对象数组。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。
	 * @return 返回满足指定的某一空间查询模式的结果数组。
	 */
	public int[] matches(Point2D[] point, SpatialQueryMode mode) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
	    if (point == null) {
			String message = InternalResource.loadString("points", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (point.length == 0) {
			String message = InternalResource.loadString("points", "Invalid_ArgumentValue", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Null entries are checked before the empty-index check, so a null point is reported even
		// when nothing has been inserted yet.
		for(int i=0; i<point.length;i++){
			if(point[i] == null){
				String message = InternalResource.loadString(String.format("points[%d]", i), "Invalid_ArgumentValue", "data_resources");
			    throw new IllegalArgumentException(message);
			}
		}
		if (sourcesCount == -1) {
			sourcesCount = getSourcesCount();
		}
		if (sourcesCount == 0) {
			String message = InternalResource.loadString("GeometriesRelation", "SourceGeometyCountMustBeGreaterThan0", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The query type is fixed to GEOPOINT because only coordinates are sent; one check covers
		// every point in the array.
		if (!GeometriesRelationNative.jni_Check(getHandle(), GeometryType.GEOPOINT.getUGCValue(), mode.getUGCValue())) {
			String  message = InternalResource.loadString("mode", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Points are split into parallel coordinate arrays for the native call; for example (1,2)
		// and (3,4) become x = {1, 3} and y = {2, 4}, with index i in both arrays meaning
		// point[i].
		double[] x = new double[point.length];
		double[] y = new double[point.length];
		for(int i=0; i<point.length; i++){
			x[i] = point[i].x;
			y[i] = point[i].y;
		}			

		return GeometriesRelationNative.jni_Match3(getHandle(), x, y, mode.getUGCValue());
	}
			
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定的点对象和GeometriesRelation中包含的多个几何对象之间是否满足指定的某一空间查询模式。
	 * </p>
	 * 
	 * @param point Point2D  需要进行关系计算的点对象。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。point将
	 *            与GeometriesRelation中包含的所有的几何对象进行mode所设定的关系计算。
	 * @return 返回满足指定的某一空间查询模式的几何对象的ID数组。
	 */
	public int[] matches(Point2D point, SpatialQueryMode mode) {
		// Delegates with ids set to null, so the point is tested against the inserted objects
		// without an id list.
		return matches(point, mode, null);
	}
	
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定的点对象和GeometriesRelation中包含的多个几何对象之间是否满足指定的某一空间查询模式。
	 *  </p>
	 * @param point Point2D 需要进行关系计算的点对象。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。
	 * @param ids ids Voronoi图中的几何对象的ID数组。
	 * @return 返回满足指定的某一空间查询模式的几何对象的ID数组。
	 */
	public int[] matches(Point2D point, SpatialQueryMode mode, int[] ids) {		
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
				
        if (point == null) {
			String  message = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike the Geometry overloads, the point overloads reject a null mode explicitly before
		// mode.getUGCValue is reached.
		if (mode == null) {
			String  message = InternalResource.loadString("mode", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (sourcesCount == -1) {
			sourcesCount = getSourcesCount();
		}
		if (sourcesCount == 0) {
			String  message = InternalResource.loadString("GeometriesRelation", "SourceGeometyCountMustBeGreaterThan0", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!GeometriesRelationNative.jni_Check(getHandle(), GeometryType.GEOPOINT.getUGCValue(), mode.getUGCValue())) {
			String  message = InternalResource.loadString("mode", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the x and y values cross to native code, so the Point2D object itself is not kept;
		// ids may be null when called from the two-argument overload.
		return GeometriesRelationNative.jni_Match2(getHandle(), point.getX(), point.getY(), mode.getUGCValue(), ids);
	}
	
	/**
	 * <p>
	 * 通过Voronoi图方法判断指定的点与指定ID的几何对象之间是否满足指定的某一空间查询模式。
	 * </p>
	 * 
	 * @param point Point2D 需要进行关系计算的点对象。
	 * @param id int Voronoi图中的几何对象的ID。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。
	 * @return 如果满足指定空间查询模式，则为true，否则为false。
	 */
	public boolean isMatch(Point2D point, int id, SpatialQueryMode mode) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}	
        if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (sourcesCount == -1) {
			sourcesCount = getSourcesCount();
		}
		if (sourcesCount == 0) {
			String message = InternalResource.loadString("GeometriesRelation", "SourceGeometyCountMustBeGreaterThan0", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (!GeometriesRelationNative.jni_Check(getHandle(), GeometryType.GEOPOINT.getUGCValue(), mode.getUGCValue())) {
			String message = InternalResource.loadString("mode", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The same checks as the point matches precede a single native test of the point against
		// the object with the given id, which is passed as given.
		return GeometriesRelationNative.jni_isMatch1(getHandle(), point.getX(), point.getY(), mode.getUGCValue(), id);
	}
	
	
	/**
	 * <p>
	 * 通过Voronoi图方法判断指定的几何对象与指定ID的几何对象之间是否满足指定的某一空间查询模式。
	 * </p>
	 * 
	 * @param geometry Geometry 需要进行关系计算的几何对象。
	 * @param id int Voronoi图中的几何对象的ID。
	 * @param mode mode 空间查询模式，即空间关系判断的类型，如相交和包含等。
	 * @return 如果满足指定空间查询模式，则为true，否则为false。
	 */
	public boolean isMatch(Geometry geometry, int id, SpatialQueryMode mode) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
		
        if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (geometry.getHandle() == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (sourcesCount == -1) {
			sourcesCount = getSourcesCount();
		}
		if (sourcesCount == 0) {
			String message = InternalResource.loadString("GeometriesRelation", "SourceGeometyCountMustBeGreaterThan0", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!GeometriesRelationNative.jni_Check(getHandle(), geometry.getType().getUGCValue(), mode.getUGCValue())) {
			String message = InternalResource.loadString("mode", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Validation mirrors the single-geometry matches, then one native test decides whether the
		// geometry and the object with the given id satisfy mode.
		return GeometriesRelationNative.jni_isMatch2(getHandle(), geometry.getHandle(), mode.getUGCValue(), id);
	}
	
	
	/**
	 * <p>
	 * 通过Voronoi图方法检测指定extents是否有几何对象与extents相交。
	 * </p>
	 * 
	 * @param extents Rectangle2D 与几何对象做关系计算的矩形范围，即给定的检测范围。
	 * @return 返回在Voronoi图中与extents相交的几何对象的ID的数组，没有结果时为空数组。
	 */
	public int[] intersectExtents(Rectangle2D extents) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("GeometriesRelation", "Handle_ObjectHasBeenDisposed", "data_resources");
    		throw new UnsupportedOperationException(message);
		}
        if (extents == null) {
			String message = InternalResource.loadString("extents", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		int[] array = null;
		// The rectangle edges are passed as left, top, right, bottom; this query needs no
		// non-empty index and no jni_Check, unlike the match methods.
		array = GeometriesRelationNative.jni_intersectExtents(getHandle(), extents.getLeft(), extents.getTop(), extents.getRight(), extents.getBottom());
		
		// A null native result is replaced by an empty array, so callers always receive a non-null
		// array, of length 0 when nothing intersects.
		if (array != null) {
			return array;
		} else {
			return new int[0];
		}
	}
}
