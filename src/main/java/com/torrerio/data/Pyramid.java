/*
 * Wraps a native pyramid solid held behind a long handle and exposes its length, width and height
 * through PyramidNative calls. Constructors either allocate a new native object, copy another
 * pyramid's, or adopt a handle made elsewhere. Every getter, setter and clone first checks that
 * the handle is non-zero and throws IllegalStateException otherwise. Because dispose sets the
 * handle to zero, the object cannot be used after it is released.
 */
package com.torrerio.data;

/**
 * <p> 棱台体（Pyramid），由轴长、轴宽、截距三个基本参数描述的 CSG 实体。
 * </p>
 */
public class Pyramid extends CSGEntity {

	/**
	 * Adopts an existing handle, passing false as the second setHandle argument, whereas the
	 * public constructors pass true for handles they allocate; dispose throws
	 * UnsupportedOperationException whenever getIsDisposable reports false.
	 */
	Pyramid(long handle) {
		super();
		this.setHandle(handle, false);
	}

	/**
	 * 创建一个新的默认参数的棱台体对象。 在一般情况下，创建一个对象后必须要调用 Dispose 函数以释放内存。
	 * 
	 */
	public Pyramid() {
		super();
		// Allocates a native pyramid with default parameters; the caller owns it and must call
		// dispose to free it.
		this.setHandle(PyramidNative.jni_New(), true);
	}

	/**
	 * 根据指定的棱台体创建一个新的体对象。 在一般情况下，新创建一个对象后必须要调用 Dispose
	 * 函数以释放由该对象占用的内存空间。
	 * 
	 * @param pyramidEntity
	 *            指定的棱台体。
	 */
	public Pyramid(Pyramid pyramidEntity) {
		super();

		// A null source and a source whose handle is 0 are both reported as a missing argument, so
		// copying an already disposed pyramid throws IllegalArgumentException before any native
		// call.
		if (pyramidEntity == null) {
			String info = InternalResource.loadString("pyramidEntity",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}
		long handle = CSGEntity.getHandle(pyramidEntity);
		if (handle == 0) {
			String info = InternalResource.loadString("pyramidEntity",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}
		// The new object takes the handle returned by jni_Clone and is marked with true, like
		// every other handle this class allocates itself.
		this.setHandle(PyramidNative.jni_Clone(handle), true);
	}

	/**
	 * 创建参数为 length，width，height 的棱台体对象。
	 * 
	 * @param dLength
	 *            特定的轴长。
	 * @param dWidth
	 *            特定的轴宽。
	 * @param dHeight
	 *            特定的截距。
	 */
	public Pyramid(double dLength, double dWidth, double dHeight) {
		super();
		// Each dimension must be strictly positive, checked in order, before any native
		// allocation; for example new Pyramid(2.0, 0.0, 1.0) passes the length check and throws at
		// the width check.
		if (dLength <= 0.0){
			String info = InternalResource.loadString("dLength",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);	
		}
		if (dWidth <= 0.0){
			String info = InternalResource.loadString("dWidth",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);	
		}
		if (dHeight <= 0.0){
			String info = InternalResource.loadString("dHeight",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);	
		}
		this.setHandle(PyramidNative.jni_New1(dLength, dWidth, dHeight), true);
	}

	/**
	 * 获取当前棱台体的轴长。
	 * 
	 * @return 当前棱台体的轴长。
	 */
	public double getLength() {
		// Same guard as every accessor: a zero handle means the native object was never set or was
		// released by dispose.
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getPyramidLength()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return PyramidNative.jni_GetPyramidLength(this.getHandle());
	}
	
	/**
	 * 设置当前棱台体的轴长。
	 * 
	 * @param pyramidLength
	 *            指定的轴长。
	 */
	public void setLength(double pyramidLength) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setPyramidLength()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The value is passed to native code as given; this method applies no positivity check.
		PyramidNative.jni_SetPyramidLength(this.getHandle(),pyramidLength);
	}

	/**
	 * 获取当前棱台体的轴宽。
	 * 
	 * @return 当前棱台体的轴宽。
	 */
	public double getWidth() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getPyramidWidth()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return PyramidNative.jni_GetPyramidWidth(this.getHandle());
	}

	/**
	 * 设置当前棱台体的轴宽。
	 * 
	 * @param pyramidWidth
	 *            指定的轴宽。
	 */
	public void setWidth(double pyramidWidth) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setPyramidWidth()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		PyramidNative.jni_SetPyramidWidth(this.getHandle(),pyramidWidth);
	}

	/**
	 * 获取当前棱台体的截距。
	 * 
	 * @return 当前棱台体的截距。
	 */
	public double getHeight() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getPyramidHeight()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		return PyramidNative.jni_GetPyramidHeight(this.getHandle());
	}

	/**
	 * 设置当前棱台体的截距。
	 * 
	 * @param pyramidHeight
	 *            指定的截距。
	 */
	public void setHeight(double pyramidHeight) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setPyramidHeight()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		PyramidNative.jni_SetPyramidHeight(this.getHandle(),pyramidHeight);
	}

	/**
	 * 根据当前棱台体在内存中创建与当前对象一致的新对象。
	 *
	 * @return 当前棱台体的副本。
	 */
	@Override
	public Pyramid clone() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Clone()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// The zero handle was already rejected above with IllegalStateException, so the copy
		// constructor's own zero check is never reached on this path.
		return new Pyramid(this);
	}

	/**
	 * 释放该对象所占用的非托管资源。
	 * 
	 * @see CSGEntity
	 */
	@Override
	public void dispose() {
		// Refuses to free handles that getIsDisposable reports as not disposable.
		if (!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(info);
		}
		// A zero handle means the object was already released, so a second dispose call does
		// nothing; jni_Delete must run before setHandle(0) because it needs the live handle.
		if (this.getHandle() != 0) {
			PyramidNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}
}
