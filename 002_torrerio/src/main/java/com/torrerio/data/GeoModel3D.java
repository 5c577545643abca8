/*
 * Wraps a native 3D model geometry that is reached through a long handle. Each public method first
 * checks that the handle is nonzero, then forwards to the matching static call in
 * GeoModel3DNative. Constructors either create or clone a native object that this wrapper owns, or
 * wrap an existing pointer without owning it. A NodeAnimation wrapper is cached after the first
 * request, and clearHandle drops it; dispose calls clearHandle after deleting the native object,
 * and any later call then throws IllegalStateException.
 */
package com.torrerio.data;

import java.io.File;

public class GeoModel3D extends Geometry3D {

	/**
	 * Created lazily by getNodeAnimation and kept for later calls. clearHandle clears and resets it.
	 */
	private NodeAnimation m_nodeAnimation;
	/**
	 * <p>
	 * 构造一个新的 GeoModel3D 对象。
	 * </p>
	 */
	public GeoModel3D() {
		// Passing true makes this wrapper the owner, so dispose may later call jni_Delete on the
		// handle.
		setHandle(GeoModel3DNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 深拷贝GeoModel3D。
	 * </p>
	 * 
	 * @param geoModel
	 *            待拷贝对象
	 */
	public GeoModel3D(GeoModel3D geoModel) {
		// The null check runs before the handle lookup, so a null argument is reported as
		// NullPointerException and a disposed one as IllegalArgumentException.
		if (geoModel == null) {
			String message = InternalResource.loadString("geoModel",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long geoModelHandle = InternalHandle.getHandle(geoModel);
		// A zero handle means the source was already disposed, so there is no native object to
		// copy and the argument is rejected.
		if (geoModelHandle == 0) {
			String message = InternalResource.loadString("geoModel",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The clone is a separate native object, owned by this wrapper whatever the ownership of
		// the source is.
		long handle = GeoModel3DNative.jni_Clone(geoModelHandle);
		super.setHandle(handle, true);
		// Keeps the source reachable until after jni_Clone returns, so its native object stays
		// alive for the whole copy.
		InternalHandleDisposable.makeSureNativeObjectLive(geoModel);
	}

	/**
	 * <p>
	 * 根据底层指针创建一个不可释放的 GeoModel3D 对象。
	 * </p>
	 * 
	 * @param handle
	 *            c++中geoModel3D的指针
	 */
	GeoModel3D(long handle) {
		// Non-owning wrapper: false makes dispose throw UnsupportedOperationException, so the
		// pointer's lifetime stays with whoever supplied it. creatInstance uses this constructor.
		setHandle(handle, false);
	}

	/**
	 * <p>
	 * 深拷贝GeoModel3D。
	 * </p>
	 * 
	 * @param geoModel
	 *            待拷贝对象
	 * @param skeletonId
	 *            待拷贝骨骼ID
	 */
	public GeoModel3D(GeoModel3D geoModel, SkeletonID skeletonId) {
		if (geoModel == null) {
			String message = InternalResource.loadString("geoModel",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long geoModelHandle = InternalHandle.getHandle(geoModel);
		if (geoModelHandle == 0) {
			String message = InternalResource.loadString("geoModel",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// skeletonId is not null-checked, so a null value throws NullPointerException at
		// getLODIndex. The LOD index and skeleton index pick which skeleton of the source is
		// copied.
		long handle = GeoModel3DNative.jni_Clone(geoModelHandle, skeletonId.getLODIndex(), skeletonId.getSkeletonIndex());
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(geoModel);
	}

	/**
	 * <p>
	 * 通过指定Model创建GeoModel3D。
	 * </p>
	 * 
	 * @param model
	 *            指定Model
	 */
	public GeoModel3D(Model model) {
		if (model == null) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long modelHandle = InternalHandle.getHandle(model);
		if (modelHandle == 0) {
			String message = InternalResource.loadString("model",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Builds a new owned native model geometry from the Model's native object.
		long handle = GeoModel3DNative.jni_New(modelHandle);
		super.setHandle(handle, true);
		//保证 model 的本地对象在上面的调用期间存活
		InternalHandleDisposable.makeSureNativeObjectLive(model);
	}

	/**
	 * <p>
	 * 通过指定Model及骨骼ID创建GeoModel3D。
	 * </p>
	 * 
	 * @param model
	 *            指定Model
	 * @param id
	 *            指定骨骼ID
	 */
	public GeoModel3D(Model model, SkeletonID id) {
		if (model == null) {
			String message = InternalResource.loadString("model",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long modelHandle = InternalHandle.getHandle(model);
		if (modelHandle == 0) {
			String message = InternalResource.loadString("model",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Same as the Model-only constructor, but narrowed to the skeleton chosen by the LOD and
		// skeleton indices. A null id throws NullPointerException here.
		long handle = GeoModel3DNative.jni_New(modelHandle, id.getLODIndex(),
				id.getSkeletonIndex());
		super.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(model);
	}

	/**
	 * <p>
	 * 获取GeoModel3D的Model对象。
	 * </p>
	 * 
	 * @return GeoModel3D的Model对象
	 */
	public Model getModel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getModel()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Each call wraps the returned pointer in a new Model instance; unlike getNodeAnimation,
		// nothing is cached.
		long handle = GeoModel3DNative.jni_GetModel(getHandle());
		return new Model(handle);
	}

	/**
	 * <p>
	 * 设置GeoModel3D的Model对象。
	 * </p>
	 * 
	 * @param model
	 *            待设置的Model
	 */
	public void setModel(Model model) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModel()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null model throws NullPointerException here. A disposed one raises
		// IllegalStateException, where the constructors raise IllegalArgumentException for the
		// same case.
		if(model.getHandle() == 0){
			String message = InternalResource.loadString("Model",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3DNative.jni_SetModel(getHandle(), model.getHandle());
	}

	
	/** 
	 返回当前对象的体积。
	 <p>返回当前对象的体积。
	 </p>
	 @return 当前对象的体积。
	 */
	@Override
	public double getVolume(){	
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVolume()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoModel3DNative.jni_GetVolume(getHandle());
	}

	
	/** 
	 返回一个值，该值指示当前对象关联的模型文件是否使用经纬度坐标。如果关联的模型文件使用经纬度坐标系，
	 该属性会返回 True，否则返回 False。
	 <p>返回一个值，该值指示当前对象关联的模型文件是否使用经纬度坐标。如果关联的模型文件使用经纬度坐标系，
	 该属性会返回 True，否则返回 False。
	 </p>
	 @return  关联的模型文件是否使用经纬度坐标系。
	 */
	public boolean isLonLat(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isLonLat()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoModel3DNative.jni_IsLonLat(getHandle());
	}



	/** 
	 设置一个表示当前对象关联的模型文件是否使用经纬度坐标的布尔值。
	 @param value   布尔值。
	 */
	public void setIsLonLat(boolean value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsLonLat()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		GeoModel3DNative.jni_SetIsLonLat(getHandle(), value);
	}
	
	
	/**
	 * <p>
	 * 获取GeoModel3D的文件路径。
	 * </p>
	 * 
	 * @return GeoModel3D的文件路径
	 */
	public String getFilePath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getFilePath()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoModel3DNative.jni_GetFilePath(getHandle());
	}

	/**
	 * <p>
	 * 设置GeoModel3D的文件路径。
	 * </p>
	 * 
	 * @param file
	 *            文件路径
	 */
	public void setFilePath(String file) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFilePath()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null path is rejected with IllegalArgumentException before the File is built.
		if(file == null){
			String message =  InternalResource.loadString("file",
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Existence is tested on the Java side, so a relative path resolves against the JVM
		// working directory, and a missing file never reaches jni_SetFilePath.
		File toolFile = new File(file);
		if(!toolFile.exists()){
			String message = InternalResource.loadString("file",
					"GeoModel_TheFileIsNotExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoModel3DNative.jni_SetFilePath(getHandle(), file);
	}

	/**
	 * <p>
	 * 获取GeoModel3D的面积。
	 * </p>
	 * 
	 * @return GeoModel3D的面积。
	 */
	public double getArea() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getArea()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoModel3DNative.jni_GetArea(getHandle());
	}

	/**
	 * <p>
	 * 获取GeoModel3D的最小Z值。
	 * </p>
	 * 
	 * @return GeoModel3D的最小Z值。
	 */
	public double getMinZ() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getArea()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoModel3DNative.jni_GetMinZ(getHandle());
	}

	/**
	 * <p>
	 * 获取GeoModel3D的最大Z值。
	 * </p>
	 * 
	 * @return GeoModel3D的最大Z值。
	 */
	public double getMaxZ() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getArea()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoModel3DNative.jni_GetMaxZ(getHandle());
	}

	/**
	 * <p>
	 * 获取GeoModel3D的骨骼动画管理对象
	 * </p>
	 * 
	 * @return GeoModel3D的骨骼动画管理对象。
	 */
	public NodeAnimation getNodeAnimation() {
		if (getHandle() == 0) {
			String resource = InternalResource.loadString("GeoModel3D",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(resource);
		}

		// Lazy cache. The first call asks native code for the animation. A zero result leaves the
		// field null, so null is returned and the next call asks again. Once set, the same
		// instance is returned until clearHandle.
		if (m_nodeAnimation == null) {
			long handle = GeoModel3DNative.jni_GetNodeAnimation(getHandle());
			if (handle != 0) {
				m_nodeAnimation = new NodeAnimation(handle);
			}
		}

		return m_nodeAnimation;
	}

	
	/**
	 * <p>
	 * GeoModel3D转换为GeoRegion。
	 * </p>
	 * 
	 * @return 转换得到的GeoRegion对象。
	 */
	public GeoRegion convertToRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("convertToRegion()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// When native conversion yields 0, the method returns an empty GeoRegion from the
		// no-argument constructor instead of null, so callers always receive an object.
		long handle = GeoModel3DNative.jni_ConvertToRegion(getHandle());
		GeoRegion geoRegion = new GeoRegion();
		if (handle != 0) {
			geoRegion = new GeoRegion(handle);
		}
		return geoRegion;
	}

	/**
	 * <p>
	 * 深拷贝GeoModel3D。
	 * </p>
	 * 
	 * @return 三维模型的拷贝对象
	 */
	@Override
	public GeoModel3D clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Delegates to the copy constructor, which repeats the handle check and performs
		// jni_Clone.
		return new GeoModel3D(this);
	}

	@Override
	public void dispose() {
		// Wrappers made from a raw pointer are not owners, and refuse disposal with
		// UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second dispose on an owned object does nothing, because clearHandle has already set
		// the handle to 0.
		if (getHandle() != 0) {
			GeoModel3DNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Rejects a zero pointer, then returns a non-owning wrapper whose dispose will throw.
	 */
	protected static GeoModel3D creatInstance(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return new GeoModel3D(handle);
	}

	@Override
	protected void clearHandle() {
		// The cached animation's handle was obtained from this object, so that wrapper is cleared
		// and dropped; a later getNodeAnimation then cannot hand it out.
		if (m_nodeAnimation != null) {
			m_nodeAnimation.clearHandle();
			m_nodeAnimation = null;
		}
		// With the handle at 0, every guarded method throws IllegalStateException from here on.
		setHandle(0);
	}
}
