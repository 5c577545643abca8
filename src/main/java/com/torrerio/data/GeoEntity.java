/*
 * Wraps a native three-dimensional entity by long handle. Callers can add and remove components
 * named by a dataset name and an element ID, and can read or replace the whole object as JSON.
 * Each public method rejects a zero handle with IllegalStateException, then forwards to
 * GeoEntityNative and returns its result unchanged.
 */
package com.torrerio.data;

/**
 * <p>
 * 三维实体面类
 * </p>
 *
 * 
 *
 */
public class GeoEntity extends Geometry {

	/**
	 * <p>
	 * 三维实体面类构造函数。
	 * </p>
	 */
	public GeoEntity() {
		super();
		this.setHandle(GeoEntityNative.jni_New(), true);
	}


	

	/**
	 * <p>
	 * 根据已有实体面构造三维多面体对象。
	 * </p>
	 * 
	 * @param geoEntity
	 *            {@link GeoEntity} 已存在的三维多面体对象。
	 */
	public GeoEntity(GeoEntity geoEntity) {
		super();
		if(geoEntity == null){
			throw new IllegalArgumentException(InternalResource.loadString("geoEntity", "Global_ArgumentNull", "data_resources"));
		}
		
		// Unlike the other geometry copies, a disposed source here raises IllegalStateException.
		// Also, jni_Clone returns the new handle directly instead of filling a handle allocated
		// beforehand.
		long selfHandle = InternalHandle.getHandle(geoEntity);
		if (selfHandle == 0) {
			String message = InternalResource.loadString("GeoEntity", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		this.setHandle(GeoEntityNative.jni_Clone(selfHandle), true);
		InternalHandleDisposable.makeSureNativeObjectLive(geoEntity);
	}
	
	/**
	 * This package-private constructor adopts an existing native handle and allocates nothing
	 * itself. It passes false where the public constructors pass true.
	 */
	GeoEntity(long handle) {
		super();
		this.setHandle(handle, false);
	}
	
	
	/**
	 * <p>
	 * 向三维实体面添加一个组件。
	 * </p>
	 * @param dtName		组件所属数据集的名称。
	 * @param elemID     组件id。
	 *
	 */
	public boolean addPrimitive(String dtName, String elemID) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("addPrimitive", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The boolean result comes straight from the native call, and neither name is checked for
		// null here.
		return GeoEntityNative.jni_AddPrimitive(this.getHandle(), dtName, elemID);
	}

	/**
	 * <p>
	 * 从三维实体面中，删除指定的组件。
	 * </p>
	 * @param dtName		组件所属数据集的名称。
	 * @param elemID     组件id。
	 */
	public boolean deletePrimitive(String dtName, String elemID) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("deletePrimitive", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoEntityNative.jni_DeletePrimitive(this.getHandle(), dtName, elemID);
	}

	/**
	 * <p>
	 * 从外部读入该三维多面体对象的数据。该数据为 JSON 格式。
	 * </p>
	 * @param json		json格式的 GeoEntity 对象。
	 */
	public boolean fromJson(String json) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fromJson", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Whatever the native call returns is passed back, and this method does no parsing or null
		// check of its own.
		return GeoEntityNative.jni_FromJson(this.getHandle(), json);
	}

	/**
	 * <p>
	 * 将该三维多面体对象转换为 JSON 格式的字符串。
	 * </p>
	 * @return			GeoEntity 对象对应的 JSON 字符串。
	 */
	public String toJson() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toJson", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoEntityNative.jni_ToJson(this.getHandle());
	}

	@Override
	public GeoEntity clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return new GeoEntity(this);
	}

	@Override
	public void dispose() {
		if (!this.getIsDisposable()) {
			throw new UnsupportedOperationException(InternalResource.loadString("dispose", "Handle_UndisposableObject", "data_resources"));
		}

		// The order matches the other geometries: the disposable check comes first, and delete
		// runs only for a nonzero handle, so a second dispose does nothing.
		if (this.getHandle() != 0) {
			GeoEntityNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}

	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

}
