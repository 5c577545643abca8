/*
 * Describes a GeoJson vector file for import. It reads the dataset type and record count from
 * native code, and reads or replaces the source and target field definitions through the base
 * class. Every accessor checks the base handle and throws IllegalArgumentException when it is 0.
 * Setting target fields pushes a new native field list and then calls Init, so later reads see the
 * replacement.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.DatasetType;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;

/**
 * 导入数据源信息，包括导入数据文件的路径,文件类型，文件信息以及导入结果信息。
 */

public class ImportDataInfoGeoJson extends ImportDataInfo {

	/**
	 * Package-private; the handle, path, file type and name prefix go unchanged to the base class.
	 */
	ImportDataInfoGeoJson(long handle, String path, FileType filetype,
			String inputname_prefix) {
		super(handle, path, filetype, inputname_prefix);
	}

	/**
	 * @category 获取GeoJson文件数据集类型的枚举
	 */
	public DatasetType getDatasetType() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getDatasetType()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		// The native integer is mapped with InternalEnum.parse, whereas the raster classes map
		// pixel formats with parseUGCValue.
		int valueUGC = ImportDataInfoGeoJsonNative.jni_GetDatasetType(super
				.getHandle());
		return (DatasetType) InternalEnum.parse(DatasetType.class, valueUGC);
	}

	/**
	 * @category 获取导入的数据源矢量数据集记录数
	 */
	public int getRecordCount() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getRecordCount()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		return ImportDataInfoGeoJsonNative.jni_GetRecordCount(super.getHandle());
	}

	/**
	 * @category 获取源字段信息
	 * @return FieldInfo[]
	 */
	public FieldInfo[] getSourceFieldInfos() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getSourceFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}

		return internalGetSourceFieldInfos();
	}

	/**
	 * @category 获取目标字段信息
	 * @return FieldInfo[]
	 */
	public FieldInfo[] getTargetFieldInfos() {
		if (super.getHandle() == 0) {
			String errorMessage = InternalResource.loadString(
					"getTargetFieldInfos()",
					"Handle_ObjectHasBeenDisposed",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);
		}
		return internalGetTargetFieldInfos();
	}

	/**
	 * @category 设置目标字段信息 setTargetFieldInfos(FieldInfo[] fieldinfo)
	 */
	public void setTargetFieldInfos(FieldInfo[] fieldinfo) {
		// The wrapper and its handle are built before the disposed-object check. A bad field array
		// is therefore reported even when this object has already been disposed.
		FieldInfos fieldInfos = new FieldInfos(fieldinfo);
		long fieldInfosHandle = super.getHandle(fieldInfos);

		// A zero handle for the wrapper is reported as an invalid argument, and nothing is sent to
		// native code.
		if (fieldInfosHandle == 0) {
			String errorMessage = InternalResource.loadString(
					"fieldInfos",
					"Global_InvalidConstructorArgument",
					"conversion_resources");
			throw new IllegalArgumentException(errorMessage);

		} else {
			if (super.getHandle() == 0) {
				String errorMessage = InternalResource.loadString(
						"getTargetFieldInfos()",
						"Handle_ObjectHasBeenDisposed",
						"conversion_resources");
				throw new IllegalArgumentException(errorMessage);
			}

			long fieldinfosHanle = InternalFieldInfos.getHandle(fieldInfos);
			ImportDataInfoGeoJsonNative.jni_SetTargetFieldInfos(super.getHandle(),
					fieldinfosHanle);
			// This call receives the caller's original array rather than the wrapper, and it runs
			// only after the native set call has returned.
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(fieldinfo);
			// Init runs last, after the native target fields have been replaced.
			Init();
		}
	}

	/**
	 * 清除类对象下的指针对象
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}
