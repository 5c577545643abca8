package com.torrerio.data;

/**
 * <p>
 * “圆锥体”对象在三维场景中可以被绘制。
 * </p>
 * <p>
 * “圆锥体”对象有地面半径和长度。
 * </p>
 */
public class Cone extends CSGEntity {

	/**
	 * 做为构造函数的包可见辅助函数。
	 * 
	 * @param handle
	 */
	Cone(final long handle) {
		// Wraps an existing native object without taking ownership, so dispose() on this instance
		// throws instead of freeing memory owned elsewhere.
		this.setHandle(handle, false);
	}

	/**
	 * <p>
	 * “圆锥体”类的默认构造函数，用来创建“圆锥体”新实例。
	 * </p>
	 *
	 */
	public Cone() {
		// The new native object is owned by this instance and is freed by dispose().
		this.setHandle(ConeNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 构造函数
	 * </p>
	 * <p>
	 * 通过输入另一个“圆锥体”对象构造一个新的“圆锥体”对象。
	 * </p>
	 *
	 * @param clonedObj
	 *            另一个”圆锥体“对象
	 */
	public Cone(final Cone clonedObj) {
		if (clonedObj == null) {
			String info = InternalResource.loadString("coneEntity", //$NON-NLS-1$
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		// A source that has already been disposed has a zero handle and is rejected the same way
		// as a null argument.
		long coneEntityHandle = getHandle(clonedObj);
		if (coneEntityHandle == 0) {
			String info = InternalResource.loadString("coneEntity", //$NON-NLS-1$
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		// The copy gets its own native object, so disposing either cone leaves the other usable.
		this.setHandle(ConeNative.jni_Clone(coneEntityHandle), true);
	}

	/**
	 * <p>
	 * 通过地面的半径和长度构造一个新的“圆锥体”对象。
	 * </p>
	 * 
	 * @param radius
	 *            地面的半径。
	 * @param height
	 *            长度。
	 */
	public Cone(final double radius, final double height) {
		// Zero and negative values are rejected here, but setRadius and setHeight pass any value
		// straight to the native object.
		if (radius <= 0) {
			String info = InternalResource.loadString("length", //$NON-NLS-1$
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		if (height <= 0) {
			String info = InternalResource.loadString("height", //$NON-NLS-1$
					"Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(info);
		}

		this.setHandle(ConeNative.jni_New1(radius, height), true);
	}

	/**
	 * <p>
	 * 获取“圆锥体”地面的半径。
	 * </p>
	 * 
	 * @return 地面的半径。
	 */
	public double getRadius() {
		// A zero handle means the object was disposed; this check keeps the native call from
		// receiving a zero handle.
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getRadius()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		return ConeNative.jni_GetRadius(this.getHandle());
	}

	/**
	 * <p>
	 * 设置“圆锥体”地面半径。
	 * </p>
	 * 
	 * @param radius
	 *            地面的半径。
	 */
	public void setRadius(final double radius) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setRadius()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		ConeNative.jni_SetRadius(this.getHandle(), radius);
	}

	/**
	 * <p>
	 * 获取“圆锥体”的长度。
	 * </p>
	 * 
	 * @return 长度。
	 */
	public double getHeight() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getHeight()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		return ConeNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * <p>
	 * 设置“圆锥体”的长度。
	 * </p>
	 * 
	 * @param height
	 *            长度。
	 */
	public void setHeight(final double height) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setHeight()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		ConeNative.jni_SetHeight(this.getHandle(), height);
	}

	/**
	 * <p>
	 * 克隆该对象
	 * </p>
	 * <p>
	 * 返回一个新的与当前“圆锥体”对象完全相同的“圆锥体”对象。
	 * </p>
	 * 
	 * @return 返回一个新的与当前“圆锥体”对象完全相同的“圆锥体”对象。
	 */
	@Override
	public Cone clone() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Clone()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Delegates to the copy constructor, so the clone owns a separate native object.
		return new Cone(this);
	}

	/**
	 * <p>
	 * 释放该对象所占用的资源。
	 * </p>
	 * <p>
	 * 用完了一个圆锥体对象后，可通过调用 dispose() 方法将其所占用的资源（主要包括内存）释放。
	 * </p>
	 */
	@Override
	public void dispose() {
		// Instances built from a borrowed handle cannot be disposed.
		if (!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", //$NON-NLS-1$
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(info);
		}

		// Calling dispose twice is harmless: the handle is zero after the first call, so the
		// native delete runs only once.
		if (this.getHandle() != 0) {
			ConeNative.jni_Delete(this.getHandle());
			this.setHandle(0L);
			clearHandle();
		}
	}

}
