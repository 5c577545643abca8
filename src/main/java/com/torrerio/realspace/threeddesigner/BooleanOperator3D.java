/*
 * Exposes static 3D boolean operations (intersection, erase, union) and two geometry checks, all
 * delegating to native routines through long handles. The static initializer runs once when the
 * class is first used: it loads the native wrapper and then performs the license verification.
 * Every method rejects a null geometry, or one whose handle is 0, with IllegalArgumentException.
 * The three boolean operations and isClosed also require both handles to pass the native support
 * check, while check does not. Boolean results are wrapped into new Geometry3D objects from the
 * returned handle, or come back as null when the native call returns 0.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Environment;
import com.torrerio.data.Geometry3D;
import com.torrerio.License;

/**
 * 三维布尔运算类
 *
 */
public abstract class BooleanOperator3D {
	/**
	 * Holds the verification result; the shown code only assigns it.
	 */
	private static License license;
	
	static{
    	// Loads the native wrapper before the license call and before any later jni_ call in this
    	// class.
    	Environment.LoadWrapJ();
		    
		// Feeds the product list through managerProducts and passes the result to verifyLicense,
		// once per class initialization.
		BooleanOperator3D.license = InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}
	
	/**
	 * 执行两个3DGeometry的求交运算，注意参与运算的两个对象须是Model或geomesh，否则抛出IllegalArgumentException。
	 * @param TargetGeometry <b>两个对象必须自相交检查通过后才可求交，并且均为闭合图形，否则得不到正确的求交结果</b>
	 * @param SourceGeometry <b>TargetGeometry和SourceGeometry对象均为Model类型</b>
	 * @return Geometry3D，若要求的两三维对象求取成功，返回求取得到的结果对象；反之，则返回为空。
	 */
	public static Geometry3D intersect(Geometry3D TargetGeometry, Geometry3D SourceGeometry) {
		// The target is validated before the source, so when both are null the exception message
		// refers to the target.
		if (null == TargetGeometry) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		// A 0 handle is rejected with the disposed-object message instead of being passed to
		// native code.
		long targetGeometryHandle = InternalHandle.getHandle(TargetGeometry);
		if (0 == targetGeometryHandle) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		if (null == SourceGeometry) {
			String exception = InternalResource.loadString("intersectGeometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long sourceGeometryHandle = InternalHandle.getHandle(SourceGeometry);
		if (0 == sourceGeometryHandle) {
			String exception = InternalResource.loadString("intersectGeometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		// If either handle fails the support check, control skips native computation and reaches
		// the invalid-type exception below.
		if(SpatialQuery3DNative.jni_IsSupport(targetGeometryHandle) && SpatialQuery3DNative.jni_IsSupport(sourceGeometryHandle)){
			Geometry3D geometry = null;
			// A 0 result leaves geometry null, so callers get null rather than an exception when
			// no result is produced.
			long geoHandle = BooleanOperator3DNative.jni_BooleanCompute_Intersect(targetGeometryHandle , sourceGeometryHandle);
			if(geoHandle != 0){
				// The cast throws ClassCastException if the created wrapper is not a Geometry3D.
				geometry = (Geometry3D)InternalGeometry.createInstance(geoHandle);
			}
			return geometry;
		}
		// Reached only when the support check fails for the target, the source, or both.
		String exception = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
		throw new IllegalArgumentException(exception);
	}
	
	/**
	 * 执行两个3DGeometry的裁剪运算，注意参与运算的两个对象须是Model或geomesh，否则抛出IllegalArgumentException。
	 * @param TargetGeometry <b>两个对象必须自相交检查通过后才可裁剪，并且均为闭合图形，否则得不到正确的裁剪结果</b>
	 * @param SourceGeometry <b>TargetGeometry和SourceGeometry对象均为Model类型</b>
	 * @return Geometry3D，若要求的两三维对象求取成功，返回求取得到的结果对象；反之，则返回为空。
	 */
	public static Geometry3D erase(Geometry3D TargetGeometry, Geometry3D SourceGeometry) {
		// Uses the same validation order and messages as intersect, except that source errors use
		// the eraseGeometry3D resource prefix.
		if (null == TargetGeometry) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long targetGeometryHandle = InternalHandle.getHandle(TargetGeometry);
		if (0 == targetGeometryHandle) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		if (null == SourceGeometry) {
			String exception = InternalResource.loadString("eraseGeometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long sourceGeometryHandle = InternalHandle.getHandle(SourceGeometry);
		if (0 == sourceGeometryHandle) {
			String exception = InternalResource.loadString("eraseGeometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		// Unsupported inputs fall through to the invalid-type exception, as in intersect.
		if(SpatialQuery3DNative.jni_IsSupport(targetGeometryHandle) && SpatialQuery3DNative.jni_IsSupport(sourceGeometryHandle)){
			Geometry3D geometry = null;
			// Target is passed first and source second; a 0 return becomes a null result below.
			long geoHandle = BooleanOperator3DNative.jni_BooleanCompute_Erase(targetGeometryHandle , sourceGeometryHandle);
			if(geoHandle != 0){
				geometry = (Geometry3D)InternalGeometry.createInstance(geoHandle);
			}
			return geometry;
		}
		String exception = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
		throw new IllegalArgumentException(exception);
	}
	
	/**
	 *执行两个3DGeometry的组合运算，注意参与运算的两个对象须是Model或geomesh，否则抛出IllegalArgumentException。
	 * @param TargetGeometry <b>两个对象必须自相交检查通过后才可组合，并且均为闭合图形，否则得不到正确的组合结果</b>
	 * @param SourceGeometry <b>TargetGeometry和SourceGeometry对象均为Model类型</b>
	 * @return Geometry3D，若要求的两三维对象求取成功，返回求取得到的结果对象；反之，则返回为空。
	 */
	public static Geometry3D union(Geometry3D TargetGeometry, Geometry3D SourceGeometry) {
		// Uses the same validation chain as intersect and erase, except that source errors use the
		// unionGeometry3D resource prefix.
		if (null == TargetGeometry) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long targetGeometryHandle = InternalHandle.getHandle(TargetGeometry);
		if (0 == targetGeometryHandle) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		if (null == SourceGeometry) {
			String exception = InternalResource.loadString("unionGeometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long sourceGeometryHandle = InternalHandle.getHandle(SourceGeometry);
		if (0 == sourceGeometryHandle) {
			String exception = InternalResource.loadString("unionGeometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		// Both handles must pass the support check before the union routine is called.
		if(SpatialQuery3DNative.jni_IsSupport(targetGeometryHandle) && SpatialQuery3DNative.jni_IsSupport(sourceGeometryHandle)){
			Geometry3D geometry = null;
			// A 0 handle from the union routine yields a null return rather than an exception.
			long geoHandle = BooleanOperator3DNative.jni_BooleanCompute_Union(targetGeometryHandle , sourceGeometryHandle);
			if(geoHandle != 0){
				geometry = (Geometry3D)InternalGeometry.createInstance(geoHandle);
			}
			return geometry;
		}
		String exception = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
		throw new IllegalArgumentException(exception);
	}
	
	/**
	 *检查一个3dGeometry几何对象是否自相交。
	 * @param Geometry <b>此对象必须为Model类型</b>
	 * @return boolean，若要检查的三维对象自相交返回false，无交返回True 
	 */
	public static boolean check(Geometry3D Geometry) {
		
		// Only null and 0-handle inputs are rejected here; unlike the other methods, no support
		// check is made before the native call.
		if (null == Geometry) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long geometryHandle = InternalHandle.getHandle(Geometry);
		if (0 == geometryHandle) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		return BooleanOperator3DNative.jni_Check(geometryHandle);
	}
	
	/**
	 * 判断三维对象是否闭合，注意：参与判断的对象必须为Model或geomesh，否则抛出IllegalArgumentException。
	 * @param Geometry 要判断的三维对象
	 * @return boolean，若要检查的三维对象闭合返回true，否则返回false。
	 */
	public static boolean isClosed(Geometry3D Geometry) {
		
		if (null == Geometry) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentNull", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		long geometryHandle = InternalHandle.getHandle(Geometry);
		if (0 == geometryHandle) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentObjectHasBeenDisposed", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		// The type is rejected before the native closedness test, unlike check, which skips this
		// step.
		if (!SpatialQuery3DNative.jni_IsSupport(geometryHandle)) {
			String exception = InternalResource.loadString("geometry3D", "Global_ArgumentTypeInvalid", "ThreeDDesigner_resources");
			throw new IllegalArgumentException(exception);
		}
		
		 return BooleanOperator3DNative.jni_IsClosed(geometryHandle);
	}
}
