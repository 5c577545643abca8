/*
 * Base wrapper for native CSG primitive solids. Queries such as bounding box, type, area and
 * volume read this entity's handle and call CSGEntityNative. Union, intersect and difference
 * combine the entity with a node or another entity and wrap the returned native handle in a new
 * CSGBooleanNode, while multiply, translate, scale and rotate wrap their result in a
 * CSGSimpleNode. Concrete wrappers for cloned handles are built by reflection, through a class
 * loader over a jar under the native base path. Protected helpers flatten point collections into
 * interleaved double arrays for native calls and rebuild them afterwards.
 */
package com.torrerio.data;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * 
 *<p>CSG实体基类</p>
 * CSG实体是构造CSG树的基本体元素类，CSG实体通过结构属性值确保实体的范围只能在标准的笛卡尔空间中分布。
 *<p>CSGEntity提供的查询、布尔运算能力，能完成对规则体与规则体之间布尔关系的判断。
 * 和对规则体的几何运算功能，CSGEntity是规则体的基类。</p>
 
 */
public abstract class CSGEntity extends  InternalHandleDisposable{
	protected CSGEntityType m_entityType;
	
	protected CSGEntity(){
		
	}
	protected CSGEntity(CSGEntity csgEntity){
	}
	/**
	 * 获取此CSG实体的包围盒。
	 * @return 包围盒。
	 */
	public BoundingBox getBoundingBox(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBoundingBox", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native call fills six doubles: the first three become one corner and the last three
		// the other, e.g. {0,0,0,2,3,4} gives corners (0,0,0) and (2,3,4).
		double[] box = new double[6];
		CSGEntityNative.jni_GetBoundingBox(getHandle(), box);
		Point3D p1 = new Point3D(box[0], box[1], box[2]);
		Point3D p2 = new Point3D(box[3], box[4], box[5]);
		return new BoundingBox(p1, p2);
	}
	/**
	 * 获取实体类型。
	 * @return CSG实体类型。
	 */
	public CSGEntityType getType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCsgEntityType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native code becomes both the value and the UGC value of a newly built CSGEntityType;
		// it is not looked up among the constants as parseUGCValue does.
		int ugcValue = CSGEntityNative.jni_GetCsgEntityType(getHandle());
		return new CSGEntityType(ugcValue, ugcValue);
	}
	
	protected static void clearHandle(CSGEntity csgEntity) {
		csgEntity.clearHandle();
	}
	/**
	 * 与一个 CSG 节点对象之间进行并集运算。
	 * @param csgNode 进行并集运算的 CSG 节点对象。
	 * @return CSG 布尔并集节点对象。
	 */
	public CSGBooleanNode union(CSGNode csgNode){
		// A null operand returns null without any native call; a native result of 0 instead throws
		// in CSGBooleanNode's internal constructor.
		if (csgNode == null) {
			return null;
		}
		long handle = InternalHandleDisposable.getHandle(csgNode);
		long nativeCSGBooleanNode = CSGEntityNative.jni_OperationUnion(getHandle(), handle);
		// Using csgNode after the native call keeps it referenced until jni_OperationUnion has
		// returned; the overloads below follow the same pattern.
		csgNode.makeSureNativeObjectLive();
		return new CSGBooleanNode(nativeCSGBooleanNode);
	}
	/**
	 * 与一个 CSG 实体对象之间进行并集运算。
	 * @param csgEntity 参与并集运算的实体对象。
	 * @return CSG 布尔并集节点对象。
	 */
	public CSGBooleanNode union(CSGEntity csgEntity){
		if (csgEntity == null) {
			return null;
		}
		long handle = InternalHandleDisposable.getHandle(csgEntity);
		long nativeCSGBooleanNode = CSGEntityNative.jni_OperationUnion1(getHandle(), handle);
		csgEntity.makeSureNativeObjectLive();
		return new CSGBooleanNode(nativeCSGBooleanNode);
	}
	
	/**
	 * 与一个 CSG 节点对象之间进行交集运算。
	 * @param csgNode 进行交集运算的 CSG 节点对象。
	 * @return CSG 布尔交集节点对象。
	 */
	public CSGBooleanNode intersect(CSGNode csgNode){
		if (csgNode == null) {
			return null;
		}
		long handle = InternalHandleDisposable.getHandle(csgNode);
		long nativeCSGBooleanNode = CSGEntityNative.jni_OperationIntersect(getHandle(), handle);
		csgNode.makeSureNativeObjectLive();
		return new CSGBooleanNode(nativeCSGBooleanNode);
	}
	/**
	 * 与一个 CSG 实体对象之间进行交集运算。
	 * @param csgEntity 参与交操作运算的实体对象。
	 * @return CSG 布尔交集节点对象。
	 */
	public CSGBooleanNode intersect(CSGEntity csgEntity){
		if (csgEntity == null) {
			return null;
		}
		long handle = InternalHandleDisposable.getHandle(csgEntity);
		long nativeCSGBooleanNode = CSGEntityNative.jni_OperationIntersect1(getHandle(), handle);
		csgEntity.makeSureNativeObjectLive();
		return new CSGBooleanNode(nativeCSGBooleanNode);
	}
	
	/**
	 * 与一个 CSG 节点对象之间进行差集运算。
	 * @param csgNode 参与差运算的节点对象。
	 * @return CSG 布尔差集节点对象。
	 */
	public CSGBooleanNode difference(CSGNode csgNode){
		if (csgNode == null) {
			return null;
		}
		long handle = InternalHandleDisposable.getHandle(csgNode);
		long nativeCSGBooleanNode = CSGEntityNative.jni_OperationDifference(getHandle(), handle);
		csgNode.makeSureNativeObjectLive();
		return new CSGBooleanNode(nativeCSGBooleanNode);
	}
	/**
	 * 与一个 CSG 实体对象之间进行差集运算。
	 * @param csgEntity 参与差集运算的实体对象。
	 * @return CSG 布尔差集节点对象。
	 */
	public CSGBooleanNode difference(CSGEntity csgEntity){
		if (csgEntity == null) {
			return null;
		}
		long handle = InternalHandleDisposable.getHandle(csgEntity);
		long nativeCSGBooleanNode = CSGEntityNative.jni_OperationDifference1(getHandle(), handle);
		csgEntity.makeSureNativeObjectLive();
		return new CSGBooleanNode(nativeCSGBooleanNode);
	}
	/**
	 * 与一个变换矩阵之间进行乘运算。
	 * @param matrix 乘运算的变换矩阵。
	 * @return CSG 简单节点对象。
	 */
	public CSGSimpleNode multiply(Matrix matrix){
		if (matrix == null) {
			return null;
		}
		// The matrix is passed as the flat double array from getArrayValue, and the returned
		// handle is wrapped in a CSGSimpleNode.
		long nativeCSGSimpleNode = CSGEntityNative.jni_Multiply(getHandle(), matrix.getArrayValue());
		return new CSGSimpleNode(nativeCSGSimpleNode);
	}
	/**
	 * 平移本体。
	 * @param point3d 平移量
	 * @return 平移后的简单节点。
	 */
	public CSGSimpleNode translate(Point3D point3d){
		if (point3d == null) {
			return null;
		}
		long handle = CSGEntityNative.jni_Translate(getHandle(), point3d.getX(), point3d.getY(), point3d.getZ());
		return new CSGSimpleNode(handle);
	}

	/**
	 * 缩放本体。
	 * @param point3d 比例缩放量。
	 * @return 缩放后的简单节点。
	 */
	public CSGSimpleNode scale(Point3D point3d){
		if (point3d == null) {
			return null;
		}
		
		long nativeSimpleNode = CSGEntityNative.jni_Scale(getHandle(), point3d.getX(), point3d.getY(), point3d.getZ());
		
		return new CSGSimpleNode(nativeSimpleNode);
	}
	
	/**
	 * 旋转本体。
	 * @param rotateAngle 旋转角度。
	 * @return 旋转后的简单节点对象。
	 */
	public CSGSimpleNode rotate(Point3D rotateAngle){
		if (rotateAngle == null) {
			return null;
		}
		
		// The X, Y and Z components of rotateAngle are passed as three separate doubles, in the
		// same way translate and scale pass theirs.
		long nativeSimpleNode = CSGEntityNative.jni_Rotate(getHandle(), rotateAngle.getX(), rotateAngle.getY(), rotateAngle.getZ());
		
		return new CSGSimpleNode(nativeSimpleNode);
	}

	/**
	 * 获取CSG实体面积。
	 * @return CSG实体面积。
	 */
	public double getArea(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getArea", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return CSGEntityNative.jni_GetArea3D(getHandle());
	}
	/**
	 * 获取CSG实体体积。
	 * @return CSG实体体积。
	 */
	public double getVolume(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVolume", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return CSGEntityNative.jni_GetVolume(getHandle());
	}

	@Override
	public void dispose() {
		// Children owned elsewhere are marked undisposable, and disposing them throws.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			CSGEntityNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
	
	/**
	 * 克隆此CSG实体。
	 */
	@Override
	public CSGEntity clone(){
		// A 0 handle from native cloning, or a failed reflective lookup in createInstance, yields
		// null.
		long handle = CSGEntityNative.jni_Clone(getHandle());
		CSGEntity entity = null;
		if (handle != 0) {
			entity = createInstance(handle);
			// Marks the clone disposable, so callers can dispose
			// the clone.
			InternalHandleDisposable.setIsDisposable(entity, true);
		}
		return entity;
	}
	
	protected static CSGEntity createInstance(long entityHandle){
		CSGEntity result = null;
		if (entityHandle == 0) {
			return null;
		}
		Method method = null;
		try{
			URLClassLoader urlLoader = CSGEntity.createClassLoader();
			if (urlLoader != null) {
				// The class is loaded from the jar by name, and the first public method whose name
				// merely contains createInstance is taken, so the choice depends on the order
				// getMethods returns; it is invoked statically with the handle.
				String className = "com.torrerio.realspace.threeddesigner.InternalCSGEntity";
				String methodName = "createInstance";
				Class<?> clazz = urlLoader.loadClass(className);
				Method[] methods = clazz.getMethods();
				for (int i = 0; i < methods.length; i++) {
					Method candidate = methods[i];
					if (!candidate.getName().contains(methodName)) {
						continue;
					}
					method = candidate;
					break;
				}
				if (method != null) {
					result = (CSGEntity) method.invoke(null, entityHandle);
					if (result != null) {
						// Wrappers built here are made disposable, so the caller owns the native
						// entity.
						result.setIsDisposable(true);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	private static URLClassLoader createClassLoader() {
		URLClassLoader classLoader = null;
		try {
			String basePath = Environment.getUGOBasePath();
			// The jar path is the base path followed by "./" and the jar name, turned into a file:
			// URL; any failure prints its trace and returns null, which createInstance treats as
			// having no loader.
			String filePath = basePath + "./" + "com.torrerio.realspace.threeddesigner.jar";
			URL[] urls = { new URL("file:" + filePath) };
			classLoader = new URLClassLoader(urls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classLoader;
	}
	
	protected double[] convertToDoubleArray(Point2Ds points){
		Point2D[] point2ds = points.toArray();
		// Points are interleaved, e.g. (1,2),(3,4) becomes {1,2,3,4}; an empty collection gives an
		// empty array.
		double[] result = new double[point2ds.length * 2];
		for (int i = 0; i < point2ds.length; i++) {
			Point2D point = point2ds[i];
			result[i * 2] = point.getX();
			result[i * 2 + 1] = point.getY();
		}
		return result;
	}

	protected double[] convertToDoubleArray(Point3Ds points){
		Point3D[] point3ds = points.toArray();
		double[] result = new double[point3ds.length * 3];
		for (int i = 0; i < point3ds.length; i++) {
			Point3D point = point3ds[i];
			result[i * 3] = point.getX();
			result[i * 3 + 1] = point.getY();
			result[i * 3 + 2] = point.getZ();
		}
		return result;
	}

	protected Point2Ds convertToPoint2Ds(double[] pointArray){
		Point2Ds result = new Point2Ds();
		// Integer division drops a trailing incomplete pair, e.g. a length-5 array yields two
		// points and ignores the fifth value.
		for (int i = 0; i < pointArray.length / 2; i++) {
			Point2D  point = new Point2D();
			point.setX(pointArray[i * 2]);
			point.setY(pointArray[i * 2 + 1]);
			result.add(point);
		}
		return result;
	}

	protected Point3Ds convertToPoint3Ds(double[] pointArray){
		Point3Ds result = new Point3Ds();
		// Only complete triples are read, e.g. 7 values give two points.
		for (int i = 0; i < pointArray.length / 3; i++) {
			Point3D  point = new Point3D();
			point.setX(pointArray[i * 3]);
			point.setY(pointArray[i * 3 + 1]);
			point.setZ(pointArray[i * 3 + 2]);
			result.add(point);
		}
		return result;
	}
}
