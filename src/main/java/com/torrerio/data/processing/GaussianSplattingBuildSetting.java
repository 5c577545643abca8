/*
 * Holds the options for building a Gaussian splatting cache and mirrors all of them except the
 * file groups into a native point-cloud file info object created in the constructor. Setters check
 * the handle, push the value to native code, then keep it in a field that the getters return
 * without calling native code. The group-to-files map stays on the Java side until
 * GaussianSplattingCacheBuilder filters and sends it, and isTransEnable must run before building
 * so native code learns whether a coordinate transformation applies. dispose deletes the native
 * object and the cloned coordinate objects this class holds.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;
import java.util.HashMap;

public class GaussianSplattingBuildSetting extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Java-side default only; the native object is given a position solely through setPosition.
	 */
	private com.torrerio.data.Point3D position= new com.torrerio.data.Point3D(0,0,0);
	private com.torrerio.data.PrjCoordSys srcPrjCoordSys;
	private com.torrerio.data.PrjCoordSys desPrjCoordSys;
	private com.torrerio.data.CoordSysTransParameter coordSysTransParameter;
	private com.torrerio.data.CoordSysTransMethod coordSysTransMethod;
	private com.torrerio.data.processing.DataUnit pointDataUnit = DataUnit.Meter;
	
	/**
	 * Rotations about X, Y and Z in that order, all zero until setRotateXYZ replaces the array.
	 */
	private double[] rotateXYZ = new double[3];
	
	/**
	 * Maps a group key to its file paths; this class never sends it to native code.
	 */
	private java.util.HashMap<java.lang.String,ArrayList<java.lang.String>> groupFileNames;
	
	
	public GaussianSplattingBuildSetting(){
		rotateXYZ[0] = 0;
		rotateXYZ[1] = 0;
		rotateXYZ[2] = 0;
		// The default source system is a non-earth one created only in Java; nothing reaches
		// native code until setSrcPrjCoordSys is called.
		srcPrjCoordSys =  new com.torrerio.data.PrjCoordSys(com.torrerio.data.PrjCoordSysType.PCS_NON_EARTH);
		setHandle(PointCloudFileInfoNative.jni_New(), true);
	}
	
	public HashMap<java.lang.String,ArrayList<java.lang.String>> getGroupFileNames() {
		return groupFileNames;
	}
	
	/**
	 * Stores the caller's map itself, so the builder's PLY filtering later removes entries from
	 * that same map.
	 */
	public void setGroupFileNames(HashMap<java.lang.String,ArrayList<java.lang.String>> value){
		groupFileNames = value;
	}
	
	public com.torrerio.data.Point3D getPosition(){
		return position;
	}
	
	public void setPosition(com.torrerio.data.Point3D value){
		// A null position and a disposed handle both throw the same IllegalStateException; an
		// accepted point is kept by reference, unlike the cloned coordinate objects.
		if (this.getHandle() != 0 && null != value) {
			PointCloudFileInfoNative.jni_SetPosition(getHandle(), value.getX(), value.getY(), value.getZ());
			position = value;			
		}else {
			String message = InternalResource.loadString("setPosition", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
	}
	
	public com.torrerio.data.PrjCoordSys getSrcPrjCoordSys(){
		return srcPrjCoordSys;
	}
	
	public void setSrcPrjCoordSys(com.torrerio.data.PrjCoordSys value){
		if (0 == getHandle()) {
			String message = InternalResource.loadString("setSrcPrjCoordSys", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code gets the caller's handle while the field keeps a clone that dispose
		// releases; null clears only the field and makes no native call.
		if (null != value) {
			long prjCoordSysHandle = InternalHandle.getHandle(value);
			PointCloudFileInfoNative.jni_SetSrcPrjCoordSy(this.getHandle(), prjCoordSysHandle);
			srcPrjCoordSys = value.clone();
		} else {
			// 若设置空，将srcPrjCoordSys成员也置空
			srcPrjCoordSys = null;
		}		
	}
	
	/**
	 * True only when target system, parameter and method are all set; with a target system and
	 * method but no parameter it returns false. The result is also written to native code, which
	 * is why the builder calls it before building.
	 */
	protected boolean isTransEnable(){
		boolean transEnable = (null != desPrjCoordSys) && (null != coordSysTransParameter) && (null != coordSysTransMethod);
	
		if (0 == getHandle()) {
			String message = InternalResource.loadString("isTransEnable", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		PointCloudFileInfoNative.jni_SetTransEnable(this.getHandle(), transEnable);
	
		return transEnable;	
	}

	public com.torrerio.data.PrjCoordSys getDesPrjCoordSys(){
		return desPrjCoordSys;
	}
	
	public void setDesPrjCoordSys(com.torrerio.data.PrjCoordSys value){
		if (0 == getHandle()) {
			String message = InternalResource.loadString("setDesPrjCoordSys", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (null != value) {
			long desPrjCoordSysHandle = InternalHandle.getHandle(value);
			PointCloudFileInfoNative.jni_SetTargetPrjCoordSy(this.getHandle(), desPrjCoordSysHandle);
			desPrjCoordSys = value.clone();
		} else {
			// 若设置空，将desPrjCoordSys成员也置空
			desPrjCoordSys = null;
		}	
	
	}
	
	public com.torrerio.data.CoordSysTransParameter getCoordSysTransParameter(){
		return coordSysTransParameter;		
	}
	
	public void setCoordSysTransParameter(com.torrerio.data.CoordSysTransParameter value){
		if (0 == getHandle()) {
			String message = InternalResource.loadString("setCoordSysTransParameter", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (null != value) {
			long coordSysTransParameterHandle = InternalHandle.getHandle(value);
			PointCloudFileInfoNative.jni_SetCoordSysTransParameter(this.getHandle(), coordSysTransParameterHandle);
			coordSysTransParameter = value.clone();
		} else {
			// 若设置空，将coordSysTransParameter成员也置空
			coordSysTransParameter = null;
		}		
	}
	
	public com.torrerio.data.CoordSysTransMethod getCoordSysTransMethod(){
		return coordSysTransMethod;
	}
	
	/**
	 * Sends the enum's integer code and keeps the enum itself, which dispose leaves alone.
	 */
	public void setCoordSysTransMethod(com.torrerio.data.CoordSysTransMethod value){
		if (0 == getHandle()) {
			String message = InternalResource.loadString("setCoordSystemTransMethod", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		PointCloudFileInfoNative.jni_SetCoordSystemTransMethod(this.getHandle(), value.value());
		coordSysTransMethod = value;
	}
	
	public DataUnit getPointDataUnit(){
		return pointDataUnit;
	}
	
	public void setPointDataUnit(DataUnit value){
        pointDataUnit = value;
        if (this.getHandle() == 0 || null == value) {
			String message = InternalResource.loadString("setPointDataUnit", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}	
		// Native code receives the unit's integer code.
		PointCloudFileInfoNative.jni_SetDataUnit(this.getHandle(), value.value());
	}

	public void setRotateXYZ(double[] rotationXYZ) {
		// Only a three-element array is accepted; null or any other length throws
		// IllegalStateException. The array is kept by reference and its values go to native code
		// as three separate doubles, e.g. {0, 0, 90}.
		if ((null != rotationXYZ) && (rotationXYZ.length == 3)) {
			rotateXYZ = rotationXYZ;
			if (0 == getHandle()) {
				String message = InternalResource.loadString("setRotateXYZ", "Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			}
			PointCloudFileInfoNative.jni_SetRotation(this.getHandle(), rotateXYZ[0], rotateXYZ[1], rotateXYZ[2]);
		} else {
			String message = InternalResource.loadString("setRotateXYZ", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * Returns the stored array itself, so writing into it changes this getter's result without
	 * reaching native code.
	 */
	public double[] getRotateXYZ() {
		return rotateXYZ;
	}
	
	/**
	 * Frees the native object first, then disposes the clones held for source, target and
	 * parameter; setting the handle to zero makes later setters throw and a second dispose do
	 * nothing.
	 */
	public void dispose() {
		if (this.getIsDisposable()) {
			if (this.getHandle() != 0) {
				PointCloudFileInfoNative.jni_Delete(this.getHandle());
				if (null != desPrjCoordSys) {
					desPrjCoordSys.dispose();
					desPrjCoordSys = null;
				}
				if (null != srcPrjCoordSys) {
					srcPrjCoordSys.dispose();
					srcPrjCoordSys = null;
				}
				if (null != this.coordSysTransParameter) {
					this.coordSysTransParameter.dispose();
					this.coordSysTransParameter = null;
				}
				setHandle(0);
			}		
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}
}
