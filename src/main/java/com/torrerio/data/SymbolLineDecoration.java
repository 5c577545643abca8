package com.torrerio.data;

/**
 * 线符号的装饰信息。
 * <p>
 * 线数据集节点符号信息类，用于描述线装饰符信息的对象
 * </p>
 * <p>
 * 构造一个{@link com.torrerio.data.SymbolLineDecoration}对象。构造出的新对象的各属性将使用缺省的属性值。
 * 要想修改这些值，必须使用{@link SymbolLineDecoration#setHeight(int height)}，
 * {@link SymbolLineDecoration#setMarkerID(int markerID)}，
 * {@link SymbolLineDecoration#setRotation(int rotation)}，
 * {@link SymbolLineDecoration#setType(DecorationType type)}，
 * {@link SymbolLineDecoration#setWidth(int width)}这些方法来设定各个属性值。
 * </p>
 * 
 */

public class SymbolLineDecoration extends InternalHandleDisposable {
	/**
	 * Wraps an existing native handle owned elsewhere and marks it non-disposable, so dispose will
	 * not free it.
	 */
	SymbolLineDecoration(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 无参数构造函数
	 */
	public SymbolLineDecoration() {
		// Allocates a fresh native decoration that this object owns and must eventually free
		// through dispose.
		long handle = SymbolLineDecorationNative.jni_New();
		this.setHandle(handle, true);
	}
	/**
	 * 释放此对象所占用的资源。
	 */
	@Override
	public void dispose() {
		// Decorations handed out as non-disposable wrappers belong to another native object;
		// freeing them here would delete memory their owner still uses, so the call is refused.
		if (this.getIsDisposable() == false) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new UnsupportedOperationException(message);
		}

		// A handle of zero means this object was already released, so a second dispose returns
		// quietly instead of freeing the native memory twice.
		if (this.getHandle() == 0) {
			return;
		}

		SymbolLineDecorationNative.jni_Delete(this.getHandle());
		// The handle is cleared after the native delete so that later getters and setters see zero
		// and throw IllegalStateException rather than touch freed memory.
		this.clearHandle();
	}
	/**
	 * 获取线装饰符号的高度。
	 * <p>
	 * 与装饰符号的宽度共同控制装饰符号的大小。
	 * </p>
	 * @return 返回线装饰符号的高度 
	 */
	public int getHeight() {
		// Every accessor checks for a zero handle first, because the native calls would otherwise
		// be given a released pointer.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHeight", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return SymbolLineDecorationNative.jni_GetHeight(this.getHandle());
	}
	/**
	 * 设置线装饰符号的高度。
	 * <p>
	 * 与装饰符号的宽度共同控制装饰符号的大小。
	 * </p>
	 * @param height 表示线装饰符号的高度。
	 */
	public void setHeight(int height) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHeight", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		SymbolLineDecorationNative.jni_SetHeight(this.getHandle(), height);
	}
	/**
	 * 获取线装饰符号的标识 ID 。
	 * <p>
	 * 其中 0-9 为系统装饰符号，取值和类型对应为：
	 * </p>
	 * <p>
	 * 0-None, 1-Arrow0, 2-Arrow1, 3-Arrow2,4-Arrow3, 5-Square,6-Rhombus, 7-Pentagon,8-Circle,
	 * 9-Hexagon  10-User 。
	 * </p>
	 * @return 返回线装饰符号的标识。
	 */
	public int getMarkerID() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMarkerID", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return SymbolLineDecorationNative.jni_GetMarkerID(this.getHandle());
	}
	/**
	 * 设置线装饰符号的标识 ID 。
	 * <p>
	 * 其中 0-9 为系统装饰符号，取值和类型对应为：
	 * </p>
	 * <p>
	 * 0-None, 1-Arrow0, 2-Arrow1, 3-Arrow2,4-Arrow3, 5-Square,6-Rhombus, 7-Pentagon,8-Circle,
	 * 9-Hexagon  10-User。
	 * </p>
	 * @param markerID 表示线装饰符号的标识 ID 。
	 */
	public void setMarkerID(int markerID) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMarkerID", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		SymbolLineDecorationNative.jni_SetMarkerID(this.getHandle(), markerID);
	}
	/**
	 * 获取线装饰符号的旋转角度。
	 * @return 返回线装饰符号旋转角度。
	 */
	public int getRotation() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRotation", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return SymbolLineDecorationNative.jni_GetRotation(this.getHandle());
	}
	/**
	 * 设置线装饰符号的旋转角度。
	 * @param rotation 表示线装饰符号旋转角度。
	 */
	public void setRotation(int rotation) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRotation", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		SymbolLineDecorationNative.jni_SetRotation(this.getHandle(), rotation);
	}
	/**
	 * 获取装饰符号类型。
	 * <p>
	 * 包括，Arrow0, Arrow1, Arrow2, Arrow3, Circle, Hexagon, Pentagon,
	 * Rhombus, Square, None, User。
	 * </p>
	 * @return 返回线装饰符号的类型。
	 */
	public DecorationType getType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getType", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		int markerID = SymbolLineDecorationNative.jni_GetMarkerID(this
				.getHandle());

		// 标识大于 9 的都按用户自定义类型处理
		if (markerID > 9) {
			markerID = 10;
		}

		// The stored marker ID is never changed here; only the returned type is clamped, so
		// getMarkerID can still return the original custom value such as 37.
		return (DecorationType) Enum.parseUGCValue(DecorationType.class, markerID);
	}
	/**
	 * 设置装饰符号类型。
	 * <p>
	 * 包括，Arrow0, Arrow1, Arrow2, Arrow3, Circle, Hexagon, Pentagon,
	 * Rhombus, Square, None, User。
	 * </p>
	 * @param type 装饰符号的类型。
	 */
	public void setType(DecorationType type) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setType", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		// The type is written through the same native marker ID as setMarkerID, so setting a type
		// replaces any custom ID. Setting User stores 10 itself, and a null type throws
		// NullPointerException before any native call.
		SymbolLineDecorationNative.jni_SetMarkerID(this.getHandle(), type.getUGCValue());
	}
	/**
	 * 获取线装饰符号的宽度。
	 * <p>
	 * 与装饰符号的高度共同控制装饰符号的大小。
	 * </p>
	 * @return 返回线装饰符号的宽度。
	 */
	public int getWidth() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getWidth", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return SymbolLineDecorationNative.jni_GetWidth(this.getHandle());
	}
	/**
	 * 设置线装饰符号的宽度。
	 * <p>
	 * 与装饰符号的高度共同控制装饰符号的大小。
	 * </p>
	 * @param width 表示线装饰符号的宽度。
	 */
	public void setWidth(int width) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setWidth", "Handle_ObjectHasBeenDisposed", "data_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		SymbolLineDecorationNative.jni_SetWidth(this.getHandle(), width);
	}
}
