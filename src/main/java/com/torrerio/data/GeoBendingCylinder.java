/*
 * Wraps a native bending-cylinder geometry behind the long handle kept by the Geometry3D base, and
 * routes every property read and write through GeoBendingCylinderNative. Each accessor first
 * checks that the handle is non-zero, so any call after dispose fails with IllegalStateException
 * before native code is reached. clone builds its copy through the copy constructor.
 */
package com.torrerio.data;

/**
 * 弯曲圆柱对象
 */
public class GeoBendingCylinder extends Geometry3D {

	public GeoBendingCylinder() {
		setHandle(GeoBendingCylinderNative.jni_New1(), true);
	}

	public GeoBendingCylinder(GeoBendingCylinder geoBendingCylinder){
		
		// A null source or one whose handle is already 0 is rejected with
		// IllegalArgumentException. The copy is then built in two native steps: jni_New1 creates
		// an empty native object, and jni_Clone copies the source into it. The long that jni_Clone
		// returns is not used.
		if (geoBendingCylinder == null){
		    String message = InternalResource.loadString("GeoBendingCylinder", "Global_ArgumentNull",
		            "data_resources");
		    throw new IllegalArgumentException(message);
		}
		if (geoBendingCylinder.getHandle() == 0){
		    String message = InternalResource.loadString("GeoBendingCylinder", "GlobalArgument_ObjectHasBeenDisposed",
		            "data_resources");
		    throw new IllegalArgumentException(message);
		}
		// 调用 jni_clone 函数，获得克隆对象之后再新对象的处理
		setHandle(GeoBendingCylinderNative.jni_New1(), true);
		GeoBendingCylinderNative.jni_Clone(geoBendingCylinder.getHandle(),this.getHandle());
		// The source is used here, after jni_Clone, so the Java reference to it stays in use until
		// the native copy has read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(geoBendingCylinder);
	}
	
	/**
	 * position is flattened into a three-element x, y, z array for jni_New3. radius, length and
	 * angle are passed through without checks.
	 */
	public GeoBendingCylinder(Point3D position, double radius, double length, double angle){
		setHandle(GeoBendingCylinderNative.jni_New3(new double[]{position.getX(), position.getY(), position.getZ()},
									radius, length, angle), true);
	}
	
	public GeoBendingCylinder clone(){
		if (getHandle() == 0){
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
			        "data_resources");
			throw  new IllegalStateException(message);
		}
		return new GeoBendingCylinder(this);
	}
	/**
	 * Throws UnsupportedOperationException when the object is not disposable. Otherwise it frees
	 * the native object and zeroes the handle, so a second dispose does nothing and later
	 * accessors throw IllegalStateException.
	 */
	public void dispose(){
		if (!getIsDisposable()){
			String message = InternalResource.loadString("GeoBendingCylinder", "Handle_UndisposableObject",
			        "data_resources");
			throw  new UnsupportedOperationException(message);
		}
		if (getHandle() != 0){
			GeoBendingCylinderNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
	public double getRadius(){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("getRadius", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoBendingCylinderNative.jni_GetRadius(getHandle());
	}
	public void setRadius(double value){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("setRadius", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		GeoBendingCylinderNative.jni_SetRadius(getHandle(), value);
	}
	public double getAngle(){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("getAngle", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoBendingCylinderNative.jni_GetAngle(getHandle());
	}
	public void setAngle(double value){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("setAngle", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		GeoBendingCylinderNative.jni_SetAngle(getHandle(), value);
	}
	public double getLength(){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("getLength", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		return GeoBendingCylinderNative.jni_GetLength(getHandle());
	}
	public void setLength(double value){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("setLength", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		GeoBendingCylinderNative.jni_SetLength(getHandle(), value);
	}
	public Point3D getCenter(){
		if (getHandle() == 0){
			 String message = InternalResource.loadString("getCenter", "Handle_ObjectHasBeenDisposed",
			            "data_resources");
			 throw new IllegalStateException(message);
		}
		// The native result is turned into a point only when it is a non-null array of exactly
		// three values. Any other result makes this method return null, so callers must check for
		// null.
		double[] point3D = GeoBendingCylinderNative.jni_GetCenter(getHandle());
		Point3D center = null;
		if (point3D != null && point3D.length == 3) {
			center = new Point3D(point3D[0], point3D[1], point3D[2]);
		}
		return center;
	}
}
