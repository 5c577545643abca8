/*
 * Wraps a native 3D model geometry that is reached through a long handle stored by Geometry3D.
 * Each public constructor gets a handle from GeoModel3DNative in one of three ways: as an empty
 * object, as a clone of another GeoModel3D, or as a new object built from a Model. The clone and
 * Model constructors can also take a LOD and skeleton index. Each accessor first checks that the
 * handle is nonzero, throwing IllegalStateException with a message loaded from data_resources, and
 * then forwards to the matching native call. dispose deletes the native object and zeroes the
 * handle, so every later accessor fails that check.
 */
package com.torrerio.data;

import java.io.File;

/**
 * GeoModel3D是Geometry3D的子类，用于描述场景中的模型。
 *
 */
public class GeoModel3D extends Geometry3D {
	/**
	 * 返回一个空 GeoModel3D 对象。
	 */
	public GeoModel3D() {
		// The true flag marks the new native object as disposable through this wrapper.
		this.setHandle(GeoModel3DNative.jni_New(), true);
	}

	/**
	 * 使用 GeoModel3D 创建一个新的 GeoModel3D 对象。
	 * 
	 * @param rhs 用来创建新的 GeoModel 对象的 GeoModel 对象。
	 */
	public GeoModel3D(GeoModel3D rhs) {
		// A null source gives NullPointerException, while a source whose handle is already 0 gives
		// IllegalArgumentException, both with messages from data_resources.
		if (rhs == null) {
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long otherHandle = InternalHandle.getHandle(rhs);
		if (otherHandle == 0) {
			String message = InternalResource.loadString("geoModel", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// jni_Clone returns a separate native object, so the new wrapper is marked disposable on
		// its own, apart from rhs.
		long handle = GeoModel3DNative.jni_Clone(otherHandle);
		super.setHandle(handle, true);
		// Called after the native clone, so rhs is still referenced while its handle is being
		// read.
		InternalHandleDisposable.makeSureNativeObjectLive(rhs);
	}

	/**
	 * Wraps an existing handle with the flag false, so it is not marked disposable; creatInstance
	 * rejects a 0 handle before calling this.
	 */
	GeoModel3D(long handle) {
		this.setHandle(handle, false);
	}

	/**
	 * 使用 GeoModel3D 和骨骼动画 ID 创建一个新的 GeoModel3D 对象。
	 * 
	 * @param rhs 用来创建新的 GeoModel 对象的 GeoModel 对象。
	 * @param skeletonID 骨骼动画 ID。
	 */
	public GeoModel3D(GeoModel3D rhs, SkeletonID skeletonID) {
		if (rhs == null) {
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long otherHandle = InternalHandle.getHandle(rhs);
		if (otherHandle == 0) {
			String message = InternalResource.loadString("geoModel", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// skeletonID is not checked, so passing null throws NullPointerException from getLODIndex
		// after the rhs checks pass.
		long handle = GeoModel3DNative.jni_Clone(otherHandle, skeletonID.getLODIndex(), skeletonID.getSkeletonIndex());
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(rhs);
	}

	/**
	 * 通过 Model 创建一个 GeoModel3D 对象。
	 * 
	 * @param rhs 创建 GeoModel3D 的基础模型。
	 */
	public GeoModel3D(Model rhs) {
		if (rhs == null) {
			String message = InternalResource.loadString("model", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long otherHandle = InternalHandle.getHandle(rhs);
		if (otherHandle == 0) {
			String message = InternalResource.loadString("model", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Builds a new native model geometry from the Model's handle rather than cloning it.
		long handle = GeoModel3DNative.jni_New(otherHandle);
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(rhs);
	}

	/**
	 * 通过 Model 和骨骼动画 ID 创建一个 GeoModel3D 对象。
	 * 
	 * @param model      创建 GeoModel3D 的基础模型。
	 * @param skeletonID 骨骼动画 ID，包含 LOD 层级索引与骨骼索引。
	 */
	public GeoModel3D(Model model, SkeletonID skeletonID) {
		if (model == null) {
			String message = InternalResource.loadString("model", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		long otherHandle = InternalHandle.getHandle(model);
		if (otherHandle == 0) {
			String message = InternalResource.loadString("model", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// As with the clone overload, a null skeletonID throws NullPointerException from
		// getLODIndex.
		long handle = GeoModel3DNative.jni_New(otherHandle, skeletonID.getLODIndex(), skeletonID.getSkeletonIndex());
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(model);
	}

	/**
	 * 获取模型数据。
	 * 
	 * @return 模型数据。
	 */
	public Model getModel() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getModel()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Each call wraps the returned handle in a new Model object, so two calls give two
		// distinct Java wrappers.
		long handle = GeoModel3DNative.jni_GetModel(this.getHandle());
		return new Model(handle);
	}

	/**
	 * 设置模型数据。
	 * 
	 * @param rhs 模型数据。
	 */
	public void setModel(Model rhs) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setModel()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null rhs throws NullPointerException here, not the resource message; a disposed rhs
		// gives IllegalStateException.
		if (rhs.getHandle() == 0) {
			String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoModel3DNative.jni_SetModel(this.getHandle(), rhs.getHandle());
	}

	/**
	 * 获取三维几何对象的体积。
	 * 
	 * @return 体积。
	 */
	@Override
	public double getVolume() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVolume()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Overrides the Geometry3D volume with the native model's own computation.
		return GeoModel3DNative.jni_GetVolume(this.getHandle());
	}

	/**
	 * 获取一个值，该值指示模型的单位类型是否为角度
	 * 
	 * @return 该模型的单位类型是否为角度。
	 */
	public boolean isLonLat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isLonLat()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoModel3DNative.jni_IsLonLat(this.getHandle());
	}

	/**
	 * 设置一个值，该值指示模型的单位类型是否为角度
	 * 
	 * @param rhs 模型的单位类型是否为角度。
	 */
	public void setIsLonLat(boolean rhs) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsLonLat()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoModel3DNative.jni_SetIsLonLat(this.getHandle(), rhs);
	}

	/**
	 * 返回创建模型对象的数据源地址。
	 * 
	 * @return 数据源地址。
	 */
	public String getFilePath() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getFilePath()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoModel3DNative.jni_GetFilePath(this.getHandle());
	}

	/**
	 * 设置模型对象的数据源路径。
	 * 
	 * @param rhs 创建模型对象的数据源地址。
	 */
	public void setFilePath(String rhs) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFilePath()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null path is rejected with IllegalArgumentException before it reaches java.io.File.
		if (rhs == null) {
			String message = InternalResource.loadString("file", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		File file = new File(rhs);
		// java.io.File resolves a relative path against the JVM working directory, so a relative
		// path must exist from there. The string is then passed to native code unchanged.
		if (!file.exists()) {
			String message = InternalResource.loadString("file", "GeoModel_TheFileIsNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoModel3DNative.jni_SetFilePath(this.getHandle(), rhs);
	}

	/**
	 * 获取模型对象的水平面积。
	 * 
	 * @return 水平面积。
	 */
	public double getArea() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the horizontal area as computed on the native side.
		return GeoModel3DNative.jni_GetArea(this.getHandle());
	}

	/**
	 * 获取模型中的最小高度。
	 * 
	 * @return 模型中最小高度值。
	 */
	public double getMinZ() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returns the minimum height from the native model.
		return GeoModel3DNative.jni_GetMinZ(this.getHandle());
	}

	/**
	 * 获取模型中的最大高度。
	 * 
	 * @return 模型中最大高度值。
	 */
	public double getMaxZ() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getArea()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Returns the maximum height from the native model.
		return GeoModel3DNative.jni_GetMaxZ(this.getHandle());
	}

	/**
	 * 将三维模型转换为面对象。
	 * 转换失败时返回空的面对象。
	 * @return GeoRegion 对象。
	 */
	public GeoRegion convertToRegion() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("convertToRegion()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A 0 handle from the native conversion means no region, so the empty GeoRegion from the
		// no-argument constructor is returned; the result is never null.
		long geoRegionHandle = GeoModel3DNative.jni_ConvertToRegion(this.getHandle());
		GeoRegion objRegion = new GeoRegion();
		if(geoRegionHandle!=0){
			objRegion=new GeoRegion(geoRegionHandle);
		}
		return objRegion;
	}

	/**
	 * 获取 GeoModel3D，即创建 GeoModel3D 的一个副本。
	 * 
	 * @return 新 GeoModel3D。
	 */
	@Override
	public GeoModel3D clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Delegates to the copy constructor, so the copy is a separate native object marked
		// disposable.
		return new GeoModel3D(this);
	}

	/**
	 * 释放几何对象所占用的内存资源。
	 */
	@Override
	public void dispose() {
		// A wrapper that is not disposable throws UnsupportedOperationException before any native
		// call is made.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A handle of 0 means the object is already released, so calling dispose again does
		// nothing.
		if (this.getHandle() != 0) {
			GeoModel3DNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	/**
	 * Package factory for handles produced elsewhere; it rejects 0 with IllegalArgumentException
	 * and wraps the rest as non-disposable.
	 */
	protected static GeoModel3D creatInstance(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return new GeoModel3D(handle);
	}

	@Override
	protected void clearHandle() {
		// Resets the stored handle to 0 through the single-argument setHandle, which is the state
		// the handle checks treat as disposed.
		this.setHandle(0);
	}

}
