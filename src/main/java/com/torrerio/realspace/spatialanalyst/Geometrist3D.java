/*
 * Validates 3D geometry arguments in Java and passes their native handles to Geometrist3DNative
 * for Boolean operations (union, intersect, erase, XOR), containment and intersection tests, line
 * resampling and smoothing, and buffer creation. A License object is obtained once in the static
 * initializer, and every operation calls verifyLicense first, so a failed license surfaces as
 * IllegalStateException before any argument is examined. Each operation then checks its arguments
 * in a fixed order: null, zero handle, geometry type, and for some operations whether both solids
 * are closed. Most failures raise IllegalArgumentException, but createBuffer uses
 * NullPointerException and IllegalStateException for null and disposed inputs. Results come back
 * as native handles: a zero handle becomes a null return, and a nonzero handle is wrapped by
 * InternalGeometry.createInstance.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.analyst.spatialanalyst.BufferEndType;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.Geometry3D;
import com.torrerio.data.GeometryType;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.ProductType;

import java.util.ArrayList;

/**
 * @brief 三维几何分析类
该类提供三维几何图形的基础，分析等功能，如：相交，合并，擦除和异或等基本分析
 */
public class Geometrist3D {

	/**
	 * Private so the class cannot be instantiated; all functionality is reached through the static
	 * methods.
	 */
	private Geometrist3D() {
	}

	// 以下代码为加锁校验用户权限
	private static License m_license;

	static {
		// Runs once when the class is loaded. It gathers the product list, passes it through
		// managerProducts and uses the result to obtain the shared License that verifyLicense
		// checks on every call. Because this runs during class initialization, any exception
		// thrown here stops the class from initializing, and every later use of the class then
		// fails.
		ArrayList<ProductType> productTypes = InternalToolkitSpatialAnalyst3D
				.getRealspaceSpatialAnalystProducts();
		productTypes = InternalToolkitSpatialAnalyst3D
				.managerProducts(productTypes);
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(productTypes);
		
	}

	/**
	 * Checks the shared license and throws IllegalStateException with the library's message for
	 * the returned code. A code of 0 is the only value treated as success.
	 */
	private static void verifyLicense() {
		int code = -1;
		// Calls to verify are serialized on the shared License instance, so concurrent operations
		// check it one at a time. The error message is built outside the lock.
		synchronized (m_license) {
			code = m_license.verify();
		}
		if (code != 0) {
			String errorMessage = License.getErrorMessage(code);
			throw new IllegalStateException(errorMessage);
		}
	}

	/**
	 * @brief 三维几何图形合并操作
	  *  该方法合并两个三维几何图形。 	 
	 * @param geometry3D 表示三维图形实例对象之一
	 * @param unionGeometry3D 表示三维图形实例对象之一
	 * @return 返回两个三维几何图形合并的结果 Geometry3D 对象
	 */
	public static Geometry3D union(Geometry3D geometry3D,
			Geometry3D unionGeometry3D) {
		// The license is checked before any argument, so with an invalid license even a null
		// argument reports IllegalStateException rather than IllegalArgumentException.
		verifyLicense();
		// 2.检查参数对象是否有效
		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle means the Java wrapper has no native object behind it, which the resource
		// key reports as a disposed argument. Rejecting it here keeps zero handles out of the
		// native calls below.
		long handleGeomtry = InternalHandle.getHandle(geometry3D);
		if (0 == handleGeomtry) {
			String message = InternalResource
					.loadString("geometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == unionGeometry3D) {
			String message = InternalResource.loadString("unionGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleUnionGeometry = InternalHandle.getHandle(unionGeometry3D);
		if (0 == handleUnionGeometry) {
			String message = InternalResource
					.loadString(
							"unionGeometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法
		GeometryType type0 = geometry3D.getType();
		GeometryType type1 = unionGeometry3D.getType();
		// Nine solid types are accepted, and lines, points and all other types are rejected. The
		// same list is repeated in intersect, erase, xOR, canContain and hasIntersection, so
		// supporting a new type means changing every copy.
		if (type0 != GeometryType.GEOMODEL && type0 != GeometryType.GEOSPHERE
				&& type0 != GeometryType.GEOHEMISPHERE
				&& type0 != GeometryType.GEOBOX
				&& type0 != GeometryType.GEOCYLINDER
				&& type0 != GeometryType.GEOCONE
				&& type0 != GeometryType.GEOPYRAMID
				&& type0 != GeometryType.GEOPIECYLINDER
				&& type0 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (type1 != GeometryType.GEOMODEL && type1 != GeometryType.GEOSPHERE
				&& type1 != GeometryType.GEOHEMISPHERE
				&& type1 != GeometryType.GEOBOX
				&& type1 != GeometryType.GEOCYLINDER
				&& type1 != GeometryType.GEOCONE
				&& type1 != GeometryType.GEOPYRAMID
				&& type1 != GeometryType.GEOPIECYLINDER
				&& type1 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("unionGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 两个几何体都必须封闭
		if (!Geometrist3DNative.jni_IsClosed(handleGeomtry)) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!Geometrist3DNative.jni_IsClosed(handleUnionGeometry)) {
			String message = InternalResource.loadString("unionGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The operands go to native in argument order. A zero result handle becomes a null return
		// rather than an exception, so callers must test the result for null.
		long handleDstGeometry = Geometrist3DNative.jni_Union(handleGeomtry,
				handleUnionGeometry);
		Geometry3D returnDstGeometry = null;
		if (handleDstGeometry != 0) {
			returnDstGeometry = (Geometry3D) InternalGeometry
					.createInstance(handleDstGeometry);
		}
		return returnDstGeometry;
	}


	/**
	 * @brief 求两个三维结构化图形的共有的部分图形
	 
	 * @param geometry3D 表示三维图形实例对象之一
	 
	 * @param intersectGeometry3D 表示三维图形实例对象之一
	 
	 * @return 返回两个三维几何图形相交的图形结果 Geometry3D 对象 
	 */
	public static Geometry3D intersect(Geometry3D geometry3D,
			Geometry3D intersectGeometry3D) {
		// Uses the same validation order as union: license, null, disposed handle, then type.
		verifyLicense();
		// 2.检查参数对象是否有效
		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleGeomtry = InternalHandle.getHandle(geometry3D);
		if (0 == handleGeomtry) {
			String message = InternalResource
					.loadString("geometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == intersectGeometry3D) {
			String message = InternalResource.loadString("intersectGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleIntersectGeometry = InternalHandle
				.getHandle(intersectGeometry3D);
		if (0 == handleIntersectGeometry) {
			String message = InternalResource
					.loadString(
							"intersectGeometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法，这里不要求几何体封闭
		GeometryType type0 = geometry3D.getType();
		GeometryType type1 = intersectGeometry3D.getType();
		if (type0 != GeometryType.GEOMODEL && type0 != GeometryType.GEOSPHERE
				&& type0 != GeometryType.GEOHEMISPHERE
				&& type0 != GeometryType.GEOBOX
				&& type0 != GeometryType.GEOCYLINDER
				&& type0 != GeometryType.GEOCONE
				&& type0 != GeometryType.GEOPYRAMID
				&& type0 != GeometryType.GEOPIECYLINDER
				&& type0 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (type1 != GeometryType.GEOMODEL && type1 != GeometryType.GEOSPHERE
				&& type1 != GeometryType.GEOHEMISPHERE
				&& type1 != GeometryType.GEOBOX
				&& type1 != GeometryType.GEOCYLINDER
				&& type1 != GeometryType.GEOCONE
				&& type1 != GeometryType.GEOPYRAMID
				&& type1 != GeometryType.GEOPIECYLINDER
				&& type1 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString(
					"intersectGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// No jni_IsClosed call comes before this one, so this is the only Boolean operation in the
		// class that passes open models to native. A zero handle again yields null.
		long handleDstGeometry = Geometrist3DNative.jni_Intersect(handleGeomtry,
				handleIntersectGeometry);
		Geometry3D returnDstGeometry = null;
		if (handleDstGeometry != 0) {
			returnDstGeometry = (Geometry3D) InternalGeometry
					.createInstance(handleDstGeometry);
		}
		return returnDstGeometry;
	}

	/**
	 * @brief 三维几何图形擦除操作

	 * @param geometry3D 三维几何图形对象
	 * @param eraseGeometry3D 三维几何图形对象
	 * @return 返回用 eraseGeometry3D 擦除 geometry3D 的结果图形 Geometry3D 对象
	 */
	public static Geometry3D erase(Geometry3D geometry3D,
			Geometry3D eraseGeometry3D) {
		// Performs the same checks as union, including the closure requirement on both operands.
		verifyLicense();
		// 2.检查参数对象是否有效
		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The handles are named by position: handleGeometry0 is the body being cut and
		// handleGeometry1 is the cutter.
		long handleGeometry0 = InternalHandle.getHandle(geometry3D);
		if (0 == handleGeometry0) {
			String message = InternalResource
					.loadString("geometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == eraseGeometry3D) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleGeometry1 = InternalHandle.getHandle(eraseGeometry3D);
		if (0 == handleGeometry1) {
			String message = InternalResource
					.loadString(
							"eraseGeometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法
		GeometryType type0 = geometry3D.getType();
		GeometryType type1 = eraseGeometry3D.getType();
		if (type0 != GeometryType.GEOMODEL && type0 != GeometryType.GEOSPHERE
				&& type0 != GeometryType.GEOHEMISPHERE
				&& type0 != GeometryType.GEOBOX
				&& type0 != GeometryType.GEOCYLINDER
				&& type0 != GeometryType.GEOCONE
				&& type0 != GeometryType.GEOPYRAMID
				&& type0 != GeometryType.GEOPIECYLINDER
				&& type0 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (type1 != GeometryType.GEOMODEL && type1 != GeometryType.GEOSPHERE
				&& type1 != GeometryType.GEOHEMISPHERE
				&& type1 != GeometryType.GEOBOX
				&& type1 != GeometryType.GEOCYLINDER
				&& type1 != GeometryType.GEOCONE
				&& type1 != GeometryType.GEOPYRAMID
				&& type1 != GeometryType.GEOPIECYLINDER
				&& type1 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 两个几何体都必须封闭
		if (!Geometrist3DNative.jni_IsClosed(handleGeometry0)) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!Geometrist3DNative.jni_IsClosed(handleGeometry1)) {
			String message = InternalResource.loadString("eraseGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Erase is not symmetric, so the handles must stay in this order. Swapping them would
		// remove the first body from the second instead.
		long handleDstGeometry = Geometrist3DNative.jni_Erase(handleGeometry0,
				handleGeometry1);
		Geometry3D returnDstGeometry = null;
		if (handleDstGeometry != 0) {
			returnDstGeometry = (Geometry3D) InternalGeometry
					.createInstance(handleDstGeometry);
		}
		return returnDstGeometry;
	}

	/**
	 * @brief 两个三维结构化图形异或处理
	 
	 * @param geometry3D 表示三维图形实例对象之一
	 
	 * @param xorGeometry3D 表示三维图形实例对象之一
	 
	 * @return 返回两个三维几何图形异或的图形结果对象Geometry3D
	 */
	public static Geometry3D xOR(Geometry3D geometry3D,
			Geometry3D xorGeometry3D) {
		// Performs the same checks as union, including closure of both operands; only the native
		// call differs.
		verifyLicense();
		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleGeomtry = InternalHandle.getHandle(geometry3D);
		if (0 == handleGeomtry) {
			String message = InternalResource
					.loadString("geometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == xorGeometry3D) {
			String message = InternalResource.loadString("xorGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleXorGeometry = InternalHandle.getHandle(xorGeometry3D);
		if (0 == handleXorGeometry) {
			String message = InternalResource
					.loadString("xorGeometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法
		GeometryType type0 = geometry3D.getType();
		GeometryType type1 = xorGeometry3D.getType();
		if (type0 != GeometryType.GEOMODEL && type0 != GeometryType.GEOSPHERE
				&& type0 != GeometryType.GEOHEMISPHERE
				&& type0 != GeometryType.GEOBOX
				&& type0 != GeometryType.GEOCYLINDER
				&& type0 != GeometryType.GEOCONE
				&& type0 != GeometryType.GEOPYRAMID
				&& type0 != GeometryType.GEOPIECYLINDER
				&& type0 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (type1 != GeometryType.GEOMODEL && type1 != GeometryType.GEOSPHERE
				&& type1 != GeometryType.GEOHEMISPHERE
				&& type1 != GeometryType.GEOBOX
				&& type1 != GeometryType.GEOCYLINDER
				&& type1 != GeometryType.GEOCONE
				&& type1 != GeometryType.GEOPYRAMID
				&& type1 != GeometryType.GEOPIECYLINDER
				&& type1 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("xorGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 两个几何体都必须封闭
		if (!Geometrist3DNative.jni_IsClosed(handleGeomtry)) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!Geometrist3DNative.jni_IsClosed(handleXorGeometry)) {
			String message = InternalResource.loadString("xorGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Computes the symmetric difference of the two closed solids. A zero handle becomes null,
		// so a result can be absent without any exception being raised.
		long handleDstGeometry = Geometrist3DNative.jni_XOR(handleGeomtry,
				handleXorGeometry);
		Geometry3D returnDstGeometry = null;
		if (handleDstGeometry != 0) {
			returnDstGeometry = (Geometry3D) InternalGeometry
					.createInstance(handleDstGeometry);
		}
		return returnDstGeometry;
	}

	/**
	 * @brief 判断一个三维空间几何图形是否包含指定的某个三维空间几何图形

	 * @param geometry3D 表示三维图形实例对象之一，必须封闭
	 
	 * @param containGeometry3D 表示三维图形实例对象之一，必须封闭
	 
	 * @return 如果 geometry3D 包含 containGeometry3D 返回true
	 */
	private static boolean canContain(Geometry3D geometry3D,
			Geometry3D containGeometry3D) {
		// Returns the native containment verdict directly. Unlike the Boolean operations it has no
		// null result, and every failure before the native call is an exception.
		verifyLicense();
		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleGeomtry = InternalHandle.getHandle(geometry3D);
		if (0 == handleGeomtry) {
			String message = InternalResource
					.loadString("geometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == containGeometry3D) {
			String message = InternalResource.loadString("containGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleContainGeometry3D = InternalHandle
				.getHandle(containGeometry3D);
		if (0 == handleContainGeometry3D) {
			String message = InternalResource
					.loadString(
							"containGeometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法
		GeometryType type0 = geometry3D.getType();
		GeometryType type1 = containGeometry3D.getType();
		if (type0 != GeometryType.GEOMODEL && type0 != GeometryType.GEOSPHERE
				&& type0 != GeometryType.GEOHEMISPHERE
				&& type0 != GeometryType.GEOBOX
				&& type0 != GeometryType.GEOCYLINDER
				&& type0 != GeometryType.GEOCONE
				&& type0 != GeometryType.GEOPYRAMID
				&& type0 != GeometryType.GEOPIECYLINDER
				&& type0 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (type1 != GeometryType.GEOMODEL && type1 != GeometryType.GEOSPHERE
				&& type1 != GeometryType.GEOHEMISPHERE
				&& type1 != GeometryType.GEOBOX
				&& type1 != GeometryType.GEOCYLINDER
				&& type1 != GeometryType.GEOCONE
				&& type1 != GeometryType.GEOPYRAMID
				&& type1 != GeometryType.GEOPIECYLINDER
				&& type1 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("containGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 两个几何体都必须封闭
		if (!Geometrist3DNative.jni_IsClosed(handleGeomtry)) {
			String message = InternalResource.loadString("geometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (!Geometrist3DNative.jni_IsClosed(handleContainGeometry3D)) {
			String message = InternalResource.loadString("containGeometry3D",
					"PolyhedronNotClosed",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Argument order matters here: true means the first solid contains the second, not the
		// reverse.
		return Geometrist3DNative.jni_CanContain(handleGeomtry,
				handleContainGeometry3D);
	}

	/**
	 * @brief 计算对象是否与三维空间几何图形或者三维空间线相交。  
	计算模型对象是否与指定的模型相交或者指定三维空间线与该模型对象是否相交。两个参数中最多只能有一个是三维空间线。
	 
	 * @param geometry3D 
	三维几何图形对象，也可以是三维空间线
	 
	 * @param intersectGeometry3D 
	三维几何图形对象，也可以是三维空间线
	
	 * @return 如果相交，返回true
	 */
	public static boolean hasIntersection(Geometry3D geometry3D,
			Geometry3D intersectGeometry3D) {
		// Accepts two solids, or one solid and one GEOLINE3D in either order; two lines are
		// rejected. No closure test is made for either argument.
		verifyLicense();
		if (null == geometry3D) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleGeomtry = InternalHandle.getHandle(geometry3D);
		if (0 == handleGeomtry) {
			String message = InternalResource
					.loadString("geometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == intersectGeometry3D) {
			String message = InternalResource.loadString("intersectGeometry3D",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long handleIntersectGeometry = InternalHandle
				.getHandle(intersectGeometry3D);
		if (0 == handleIntersectGeometry) {
			String message = InternalResource
					.loadString(
							"intersectGeometry3D",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法，允许其中一个是三维线
		GeometryType type0 = geometry3D.getType();
		GeometryType type1 = intersectGeometry3D.getType();
		// Both values stay 0 when neither argument is a line. Validated handles are never zero, so
		// a nonzero handleGeoLine3D later can only mean that the first argument was a line.
		long handleGeoModel = 0;
		long handleGeoLine3D = 0;
		// Example: for (line, box), line takes the first handle and model takes the second. The
		// type1 check then sees a box and leaves both values unchanged.
		if (type0 == GeometryType.GEOLINE3D) {
			handleGeoLine3D = handleGeomtry;
			handleGeoModel = handleIntersectGeometry;
		} else if (type0 != GeometryType.GEOMODEL
				&& type0 != GeometryType.GEOSPHERE
				&& type0 != GeometryType.GEOHEMISPHERE
				&& type0 != GeometryType.GEOBOX
				&& type0 != GeometryType.GEOCYLINDER
				&& type0 != GeometryType.GEOCONE
				&& type0 != GeometryType.GEOPYRAMID
				&& type0 != GeometryType.GEOPIECYLINDER
				&& type0 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString("geometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// Example: for (box, line), handleGeoLine3D is still 0 on arrival, so model becomes the
		// first handle and line the second. For (line, line), handleGeoLine3D is already set, so
		// the method throws with a message naming both parameters.
		if (type1 == GeometryType.GEOLINE3D) {
			if (handleGeoLine3D != 0) {
				String message = InternalResource.loadString(
						"geometry3D or intersectGeometry3D",
						"Global_ArgumentTypeInvalid",
						"spatialanalyst3d_resources");
				throw new IllegalArgumentException(message);
			}
			
			handleGeoLine3D = handleIntersectGeometry;
			handleGeoModel = handleGeomtry;
		} else if (type1 != GeometryType.GEOMODEL
				&& type1 != GeometryType.GEOSPHERE
				&& type1 != GeometryType.GEOHEMISPHERE
				&& type1 != GeometryType.GEOBOX
				&& type1 != GeometryType.GEOCYLINDER
				&& type1 != GeometryType.GEOCONE
				&& type1 != GeometryType.GEOPYRAMID
				&& type1 != GeometryType.GEOPIECYLINDER
				&& type1 != GeometryType.GEOELLIPSOID) {
			String message = InternalResource.loadString(
					"intersectGeometry3D",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 有三维线时，模型在前、线在后传入
		boolean result = false;
		// When no line is present, the handles pass through in the caller's order. Otherwise the
		// pair reordered above is used.
		if (handleGeoLine3D == 0) {
			result = Geometrist3DNative.jni_HasIntersection(handleGeomtry,
					handleIntersectGeometry);
		} else {
			result = Geometrist3DNative.jni_HasIntersection(handleGeoModel,
					handleGeoLine3D);
		}

		return result;
	}

	/**
	 * @brief 重采样三维线。  
	
	 * @param geometry 模型对象引用。只支持三维空间线。
	 
	 * @param tolerance 抽稀的容限值。
	 
	 * @param prjCoordsys 投影坐标系。
	
	 * @return 新生成的模型对象引用，失败返回null。
	 */
	public static Geometry3D resample(Geometry3D geometry,
			double tolerance, PrjCoordSys prjCoordsys) {
		// Only GEOLINE3D is accepted, tolerance must be strictly positive and the projection may
		// be null.
		verifyLicense();
		// 2.检查参数对象是否有效
		if (geometry == null) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long geometryHandle = InternalHandle.getHandle(geometry);
		if (geometryHandle == 0) {
			String message = InternalResource
					.loadString("geometry",
							"Global_ArgumentObjectHasBeenDisposed",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// The tolerance check comes before the type check, so a non-line geometry with tolerance 0
		// reports the tolerance error rather than the type error.
		if (tolerance <= 0) {
			String message = InternalResource
					.loadString("tolerance",
							"Global_ToleranceShouldGreaterThanZero",
							"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 3.检查参数的类型是否合法，只支持三维线
		GeometryType geoType = geometry.getType();
		if (geoType != GeometryType.GEOLINE3D) {
			String message = InternalResource.loadString("geometry",
					"Global_ArgumentTypeInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// A null projection is sent to native as handle 0. Unlike createBuffer, this method does
		// not test a supplied projection's handle for zero.
		long prjHandle = 0;
		if (prjCoordsys != null) {
			prjHandle = InternalHandle.getHandle(prjCoordsys);
		}
		long ptr = Geometrist3DNative.jni_Resample(geometryHandle, tolerance,
				prjHandle);

		Geometry3D resultGeometry = null;
		if (ptr != 0) {
			resultGeometry = (Geometry3D) InternalGeometry.createInstance(ptr);
		}

		// Using geometry after the native call keeps the wrapper referenced until jni_Resample has
		// returned, so it stays reachable while native code works on its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return resultGeometry;
	}

	/**
	 * @brief 平滑点对象集合。
	
	 * @param points
点集合，点数不能少于4个。
 *@param smoothness
平滑度。平滑曲线分的段数。
输入值的范围[2,+∞]。值越大越光滑。值越小越接近原始的线对象。如果小于2会抛出参数异常。
 *@param prjCoordsys
投影坐标系统。可为null，直接对原坐标进行处理。
 *@return
平滑后生成的点集合，失败返回null。
 */
	public static Point3Ds smooth(Point3Ds points, int smoothness,
			PrjCoordSys prjCoordsys) {
		// The input is a point collection rather than a geometry. It is wrapped in a temporary
		// GeoLine3D so that jni_Smooth can receive a geometry handle.
		verifyLicense();

		if (points == null) {
			String message = InternalResource.loadString("points",
					"Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}
		// Boundary values: 4 points pass and 3 fail; smoothness 2 passes and 1 fails. The null
		// test comes first because the count check dereferences points.
		if (points.getCount() < 4) {
			String message = InternalResource.loadString("points",
					"Geometrist_SmoothPointsCountShouldNotSmallThanFour",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		if (smoothness < 2) {
			String message = InternalResource.loadString("smoothness",
					"Global_ArgumentShouldNotSmallerThanTwo",
					"spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		long prjHandle = 0;
		if (prjCoordsys != null) {
			prjHandle = InternalHandle.getHandle(prjCoordsys);
		}

		// The temporary line is marked disposable, and only its handle is passed to native.
		GeoLine3D geoLine = new GeoLine3D(points);
		InternalHandleDisposable.setIsDisposable(geoLine, true);
		long geoHandle = InternalHandle.getHandle(geoLine);
		long resultHandle = Geometrist3DNative.jni_Smooth(geoHandle,
				smoothness, prjHandle);

		Point3Ds result = null;
		if (resultHandle != 0) {
			GeoLine3D resultLine = (GeoLine3D) InternalGeometry
					.createInstance(resultHandle);
			// Only part 0 of the result line is read, so the returned collection holds the first
			// part's points. For example, a first part with 12 points fills a 12-element array in
			// index order.
			Point3D[] point3Ds = new Point3D[resultLine.getPart(0).getCount()];
			Point3D pt3D;
			for (int i = 0; i < point3Ds.length; i++) {
				pt3D = resultLine.getPart(0).getItem(i);
				point3Ds[i] = pt3D;
			}
			result = new Point3Ds(point3Ds);
			// All points are gathered into the array before the result line is marked disposable
			// and disposed.
			InternalHandleDisposable.setIsDisposable(resultLine, true);
			resultLine.dispose();

		}
		// Null when jni_Smooth returns a zero handle.
		return result;
	}

	/**
	 * @brief 根据缓冲区分析参数设置创建一个三维几何对象（目前仅支持点和线对象）缓冲区分析结果。
	 * 
	 * @param geometry
	 *            几何对象，目前仅支持点和线对象
	 * @param bufferAnalyst3DParameter
	 *            缓冲区分析参数设置，包括缓冲区分析宽度、端点样式，缓冲区质量等；缓冲质量的取值范围为[4,200]
	 * @param prjCoordSys
	 *            投影坐标系，不能为null
	 * 
	 * 
	 * @return 返回几何对象的缓冲区Geometry3D对象。
	 */
	public static Geometry3D createBuffer(Geometry3D geometry, BufferAnalyst3DParameter bufferAnalyst3DParameter, PrjCoordSys prjCoordSys) {
		// Exception types differ from the rest of the class: null inputs raise
		// NullPointerException and disposed inputs raise IllegalStateException. Only unsupported
		// types and out-of-range parameters raise IllegalArgumentException.
		verifyLicense();

		// 检查几何对象
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		long geoHandle = InternalHandle.getHandle(geometry);

		if (geoHandle == 0) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		GeometryType geoType = geometry.getType();

		// Only GEOPOINT3D and GEOLINE3D pass, the reverse of the Boolean operations, which take
		// only solids. A different resource key reports the failure.
		if (geoType != GeometryType.GEOPOINT3D && geoType != GeometryType.GEOLINE3D) {
			String message = InternalResource.loadString("geometry", "UnsupportedGeometryType", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 检查投影坐标系
		if (prjCoordSys == null) {
			String message = InternalResource.loadString("prjCoordSys", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// Unlike resample and smooth, this method requires a projection, and its handle must be
		// nonzero.
		long prjCoordSysHandle = InternalHandle.getHandle(prjCoordSys);

		if (prjCoordSysHandle == 0) {
			String message = InternalResource.loadString("prjCoordSys", "Global_ArgumentObjectHasBeenDisposed", "spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// 检查分析参数
		if (bufferAnalyst3DParameter == null) {
			String message = InternalResource.loadString("bufferAnalyst3DParameter", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new NullPointerException(message);
		}

		// The parameter object is checked last, after both the geometry and the projection.
		// Distance must be strictly positive, so 0 is rejected.
		double bufferDistance = bufferAnalyst3DParameter.getBufferDistance();

		if (bufferDistance <= 0) {
			String message = InternalResource.loadString("bufferAnalyst3DParameter.bufferDistance",
					"BufferDistanceShouldBeGreaterThanZero", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		int bufferQuality = bufferAnalyst3DParameter.getBufferQuality();

		// Both bounds are inclusive: 4 and 200 are accepted, while 3 and 201 are rejected.
		if (bufferQuality < 4 || bufferQuality > 200) {
			String message = InternalResource.loadString("bufferAnalyst3DParameter.bufferQuality",
					"SegmentShoudNotSmallerThanFourorGreaterThanTwoHundred ", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);
		}

		// 端点样式：ROUND 为 1，FLAT 为 2，其他为 0
		int endType = 0;
		// Any end type other than ROUND or FLAT, including null from getEndType, keeps the code 0.
		if (bufferAnalyst3DParameter.getEndType() == BufferEndType.ROUND) {
			endType = 1;
		} else if (bufferAnalyst3DParameter.getEndType() == BufferEndType.FLAT) {
			endType = 2;
		}

		// Everything reaches native as primitives. For example, a line buffered at 5.0 with ROUND
		// ends and quality 16 sends (handle, 5.0, 1, 16, prjCoordSysHandle).
		long resultHandle = Geometrist3DNative.jni_CreateBuffer(geoHandle, bufferDistance, endType, bufferQuality, prjCoordSysHandle);

		Geometry3D result = null;
		if (resultHandle != 0) {
			result = (Geometry3D) InternalGeometry.createInstance(resultHandle);
		}

		// These trailing uses keep all three inputs referenced until jni_CreateBuffer has
		// returned, so none becomes unreachable while native code uses their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		InternalHandleDisposable.makeSureNativeObjectLive(bufferAnalyst3DParameter);

		// Null when the native call returns a zero handle.
		return result;
	}

}
