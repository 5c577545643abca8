/*
 * Wraps a native NetCDF variable description through a handle and forwards each getter and setter
 * to NetCDFVarInfoNative. The settings choose which named dimensions serve as x and y, the start
 * and end read indices along each, and an optional extra dimension with its index. Every accessor
 * first checks that the handle is nonzero and throws IllegalStateException otherwise, so once
 * dispose() has cleared the handle the object can only be discarded. Each constructor stores a
 * handle obtained from jni_New or jni_Clone, never a handle supplied by the caller.
 */
package com.torrerio.data;

/**
 * <p>
 * NetCDFVarInfo 类
 * </p>
 * <p>
    NetCDFVarInfo 类，描述影像数据集中 netcdf 文件的变量信息。该信息包括原始文件的变量名、单位和长名称以及通道变量的详细信息，
    主要为 xy 数据包含多层、单文件包含多个变量的影像数据提供读取方式的配置信息。
 * </p>
 * 
 */
public class NetCDFVarInfo extends InternalHandleDisposable {

	/**
	 * Creates a fresh native object; reset() runs after setHandle because it does nothing while
	 * the handle is still zero.
	 */
	public NetCDFVarInfo() {
		long handle = NetCDFVarInfoNative.jni_New();
		setHandle(handle, true);
		reset();// 设置变量默认值
	}

	/**
	 * 使用 NetCDFVarInfo 复制构造一个新的 NetCDFVarInfo 
	 * 
	 * @param datasetNetCDFInfo 被复制的对象
	 */
	public NetCDFVarInfo(NetCDFVarInfo datasetNetCDFInfo) {
		// A null source raises NullPointerException and a disposed source, whose handle is zero,
		// raises IllegalArgumentException, both before any native call.
		if (datasetNetCDFInfo == null) {
			String message = InternalResource.loadString("datasetGridInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (datasetNetCDFInfo.getHandle() == 0) {
			String message = InternalResource.loadString("datasetGridInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = NetCDFVarInfoNative.jni_Clone(datasetNetCDFInfo.
				getHandle());
		setHandle(handle, true);
		// Because the source is referenced after jni_Clone, it stays reachable until the native
		// call that read its handle has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetNetCDFInfo);
	}

	/**
	 * Unlike the no-argument constructor, this one does not call reset(), so the object starts
	 * from whatever state jni_Clone produced.
	 */
	protected NetCDFVarInfo(long netCDFVarInfoHandle) {
		if (netCDFVarInfoHandle == 0) {
			String message = InternalResource.loadString("datasetGridInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The zero check above means jni_Clone is reached only with a nonzero handle, and the
		// stored handle is the clone's result, so the argument is never the handle this object
		// later deletes.
		long handle = NetCDFVarInfoNative.jni_Clone(netCDFVarInfoHandle);
		setHandle(handle, true);
	}
	
	/**
	 * 变量名称
	 * 
	 * @return 返回变量名称
	 */
	public String getName() {
		// This zero-handle guard repeats in every accessor below and makes use after dispose()
		// fail in Java rather than in native code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Each getter asks the native object on every call and caches nothing in Java, so it
		// reports the current native state.
		return NetCDFVarInfoNative.jni_GetName(getHandle());
	}

	/**
	 * 获取变量单位
	 * 
	 * @return 返回变量单位
	 */
	public String getUnit() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetUnit(getHandle());
	}

	/**
	 * 变量长名称
	 * 
	 * @return 返回变量长名称
	 */
	public String getLongName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetLongName(getHandle());
	}
	
	/**
	 * 变量的维数名称
	 * 
	 * @return 返回变量维数的名称
	 */
	public String[] getDimension() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The array produced by the native call is returned directly, with no copy made in Java.
		return NetCDFVarInfoNative.jni_GetDimension(getHandle());
	}
	
	/**
	 * 指定的维数大小
	 * @param value 维数的名称
	 * 
	 * @return 返回指定维数的大小
	 */
	public int getDimSize(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The dimension name is passed on without any null or blank check, unlike in setXDimension
		// and setYDimension.
		return NetCDFVarInfoNative.jni_GetDimSize(getHandle(), value);
	}
	
	

	/**
	 * 获取 x 的维度
	 * 
	 * @return 返回 x 的维度名称
	 */
	public String getXDimension() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetXDimension(getHandle());
	}

	/**
	 * 设置 x 的维度
	 * 
	 * @param value x 的维度名称
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setXDimension(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Null, empty and whitespace-only names are rejected; for example "  " trims to length
		// zero and throws IllegalArgumentException.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return NetCDFVarInfoNative.jni_SetXDimension(getHandle(), value);
	}

	/**
	 * 返回 x 维度的读取起始位置
	 * 
	 * @return 返回 x 维度的读取起始位置
	 */
	public int getXStartIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetXStartIndex(getHandle());
	}

	/**
	 * 设置 x 维度的读取起始位置
	 * 
	 * @param value 起始位置索引
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setXStartIndex(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// No range check is made in Java; any index reaches the native setter, and its boolean
		// result is returned unchanged.
		return NetCDFVarInfoNative.jni_SetXStartIndex(getHandle(), value);
	}

	/**
	 * 返回 x 维度的读取结束位置
	 * 
	 * @return 返回 x 维度的读取结束位置
	 */
	public int getXEndIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetXEndIndex(getHandle());
	}

	/**
	 * 设置 x 维度的读取结束位置
	 * 
	 * @param value 结束位置索引
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setXEndIndex(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Start and end indices are set through separate native calls, so nothing in Java keeps
		// the end at or after the start.
		return NetCDFVarInfoNative.jni_SetXEndIndex(getHandle(), value);
	}

	/**
	 * 获取 y 的维度
	 * 
	 * @return 返回 y 的维度名称
	 */
	public String getYDimension() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetYDimension(getHandle());
	}

	/**
	 * 设置 y 的维度
	 * 
	 * @param value y 的维度名称
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setYDimension(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return NetCDFVarInfoNative.jni_SetYDimension(getHandle(), value);
	}

	/**
	 * 获取 y 维度的读取起始位置
	 * 
	 * @return 返回 y 维度的读取起始位置
	 */
	public int getYStartIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetYStartIndex(getHandle());
	}

	/**
	 * 设置 y 维度的读取起始位置
	 * 
	 * @param value 起始位置索引
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setYStartIndex(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_SetYStartIndex(getHandle(), value);
	}

	/**
	 * 获取 y 维度的读取结束位置
	 * 
	 * @return 返回 y 维度的读取结束位置
	 */
	public int getYEndIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetYEndIndex(getHandle());
	}

	/**
	 * 设置 y 维度的读取结束位置
	 * 
	 * @param value 结束位置索引
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setYEndIndex(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_SetYEndIndex(getHandle(), value);
	}

	/**
	 * 存储当前数据的可选维度
	 * 
	 * @return 返回存储当前数据的可选维度名称
	 */
	public String getOptionalDimension() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetOptionalDimension(getHandle());
	}

	/**
	 * 设置存储当前数据的可选维度
	 * 
	 * @param value 存储当前数据的可选维度名称
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setOptionalDimension(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the x and y dimension setters, this setter does not check the name, so null or
		// blank strings reach the native call.
		return NetCDFVarInfoNative.jni_SetOptionalDimension(getHandle(), value);
	}

	/**
	 * 返回当前数据的可选维度的索引
	 * 
	 * @return 返回当前数据的可选维度的索引
	 */
	public int getOptionalDimIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return NetCDFVarInfoNative.jni_GetOptionalDimIndex(getHandle());
	}

	/**
	 * 设置当前数据的可选维度的索引
	 * 
	 * @param value 当前数据的可选维度的索引
	 * 
	 * @return 返回设置是否成功
	 */
	public boolean setOptionalDimIndex(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The index is forwarded unchecked, and the native boolean is returned as the outcome.
		return NetCDFVarInfoNative.jni_SetOptionalDimIndex(getHandle(), value);
	}
	
	/**
	 * 释放 {@link NetCDFVarInfo } 对象所占用的资源。
	 * <p>
	 * NetCDFVarInfo 类中包括了非托管资源，务必在使用完毕之后进行 Dispose 操作，否则可能会因为占用过多内存，而导致内存泄漏，
	 * 程序运行缓慢，无法响应等及其严重的问题。
	 * 
	 * @see NetCDFVarInfo
	 */
	public void dispose() {
		// When getIsDisposable() is false the call throws UnsupportedOperationException and leaves
		// the handle in place.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The zero check makes a second dispose() do nothing. Clearing the handle after jni_Delete
		// makes later accessor calls throw instead of passing the deleted handle on.
		if (super.getHandle() != 0) {
			NetCDFVarInfoNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Sets the handle to zero through the one-argument setHandle; dispose() and the accessor
		// guards test for exactly this state.
		setHandle(0);
	}


	/**
	 * Package-private; it calls jni_Reset on the native object and is skipped when the handle is
	 * zero, so calling it after dispose() does nothing.
	 */
	void reset() {
		if (getHandle() != 0) {
			NetCDFVarInfoNative.jni_Reset(getHandle());
		}
	}
}
