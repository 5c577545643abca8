/*
 * Manages a native raster import setting for GIF images through a long handle. Constructors create
 * or clone the native object and set the kind to RASTER. The copy constructor also carries over
 * the Java-side target datasource, connection info and projection. Each accessor checks for a 0
 * handle, throws IllegalStateException if it finds one, and otherwise forwards to
 * ImportSettingGIFNative. setWorldFilePath also checks the file system before passing the path on.
 * dispose deletes the native object and zeroes the handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

import java.io.File;

/**
 * GIF 图像数据格式文件导入的接口类。
 */
public class ImportSettingGIF extends ImportSetting
{
	public ImportSettingGIF()
	{
		setHandle(ImportSettingGIFNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	public ImportSettingGIF(ImportSettingGIF importSettingGIF)
	{
		if (importSettingGIF == null)
		{
			String message = InternalResource.loadString("importSettingGIF", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// A 0 handle means the source was already disposed, so there is nothing to clone.
		long handle = InternalHandle.getHandle(importSettingGIF);
		if (handle == 0)
		{
			String message = InternalResource.loadString("importSettingGIF", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the native object is cloned. The target settings below are copied afterwards
		// through the inherited accessors.
		setHandle(ImportSettingGIFNative.jni_Clone(handle), true);
		
		this.setTargetDatasourceConnectionInfo(importSettingGIF.getTargetDatasourceConnectionInfo());
		this.setTargetDatasource(importSettingGIF.getTargetDatasource());
		this.setTargetPrjCoordSys(importSettingGIF.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		// Runs last so the source stays referenced until every read from it has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingGIF);
	}

	public ImportSettingGIF(String sourceFilePath, DatasourceConnectionInfo targetDatasourceConnectionInfo)
	{
		// Chaining to this() allocates the native object before the setters below need a handle.
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		super.setKind(ImportKind.RASTER);
		// This call goes to the class of that name in com.torrerio.data, not to the unqualified
		// one in this package that the other constructors use. It keeps the connection info
		// referenced until the setter above has finished.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}

	public ImportSettingGIF(String sourceFilePath,Datasource targetDatasource)
	{
		this();
		this.setSourceFilePath(sourceFilePath);
		this.setTargetDatasource(targetDatasource);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * @return  一个布尔值，该值表示导入结果数据是否需要转换为栅格数据集。
	 */
	public boolean isImportingAsGrid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingGIFNative.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * @param value  一个设置 GIF 文件导入结果数据是否需要转换为栅格数据集的布尔值
	 */
	public void setImportingAsGrid(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingGIFNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * @return  一个布尔值，该值表示结果数据集导入过程中是否进行建立金字塔。
	 */
	public boolean isPyramidBuilt()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingGIFNative.jni_IsPyramidBuilt(getHandle());
	}

	/**
	 * @param value  一个设置导入数据是否建立金字塔的布尔值
	 */
	public void setPyramidBuilt(boolean value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingGIFNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	/**
	 * @return  返回带有文件扩展名的 World 文件的路径
	 */
	public String getWorldFilePath()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getWorldFilePath()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingGIFNative.jni_GetWorldFilePath(getHandle());
	}

	/**
	 * @param value  带有文件扩展名的 World 文件的路径，文件必须存在
	 */
	public void setWorldFilePath(String value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setWorldFilePath(String value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The path must name something that exists at call time. Otherwise
		// IllegalArgumentException is thrown and nothing reaches native code. value must be
		// non-null, or the File constructor throws NullPointerException.
		if (!new File(value).exists())
		{
			String message = InternalResource.loadString("", "Global_PathIsNotValid", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingGIFNative.jni_SetWorldFilePath(getHandle(), value);
	}

	/**
	 * 设置读取数据时所使用的抛弃值的模式。
	 * @param ignoreMode  读取数据时所使用的抛弃值模式的枚举值。
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// ignoreMode must be non-null, because its value() supplies the integer sent to native
		// code.
		ImportSettingGIFNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * @return  抛弃值模式的枚举值
	 */
	public IgnoreMode getIgnoreMode()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int value = ImportSettingGIFNative.jni_GetIgnorMode(getHandle());
		// Converts the native integer back to its IgnoreMode constant.
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, value);
	}

	/**
	 * @return  抛弃值组成的数组
	 */
	public double[] getIgnoreValues()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// Native code reports the count first, then fills the array sized from it. A count of 0
		// returns an empty array.
		int count = ImportSettingGIFNative.jni_GetIgnoreValueCount(getHandle());
		double[] value = new double[count];
		ImportSettingGIFNative.jni_GetIgnoreValues(getHandle(), value);
		return value;
	}

	/**
	 * 根据 IgnoreMode 设置抛弃值的数组；传入 null 时按空数组处理。
	 * @param ignoreValues 要设置的抛弃值的数组。
	 */
	public void setIgnoreValues(double[] ignoreValues)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		if (ignoreValues == null)
		{
			// Replacing null with an empty array gives native code a non-null array in every case.
			ignoreValues = new double[0];
		}
		ImportSettingGIFNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	public void dispose()
	{
		// Objects not marked disposable throw instead of freeing the native object.
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0)
		{
			ImportSettingGIFNative.jni_Delete(getHandle());
			// Zeroing the handle makes later accessors throw IllegalStateException and makes a
			// repeat dispose skip jni_Delete.
			setHandle(0);
			clearHandle();
		}
	}
}
