/*
 * Holds import options for .img image files in a native settings object reached through a handle,
 * and tags every instance as a raster import. The options are grid import, pyramid building,
 * multi-band mode, and the ignore strategy with its ignore values. Each accessor throws
 * IllegalStateException on a zero handle and otherwise forwards to ImportSettingIMGNative. Enums
 * travel to and from native code as ints.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * <p>
 * ImportSettingIMG 类，通过设置图像数据（以 .img 为后缀文件）的导入参数进而控制导入结果。
 * </p>
 */
public class ImportSettingIMG extends ImportSetting {

	/**
	 * 创建默认 ImportSettingIMG 类的新对象。
	 */
	public ImportSettingIMG() {
		// Unlike the HDF5 settings, no multi-band mode is set here, so a new object reports
		// whatever mode the native object from jni_New holds.
		setHandle(ImportSettingIMGNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
	}

	/**
	 * 拷贝构造函数。使用一个已存在的导入设置对象拷贝构造一个新的对象。
	 * 
	 * @param importSettingIMG  已存在的 ImportSettingIMG 对象。
	 */
	public ImportSettingIMG(ImportSettingIMG importSettingIMG) {
		// A null source fails with IllegalArgumentException before any handle lookup.
		if (importSettingIMG == null) {
			String message = InternalResource.loadString("importSettingIMG", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		long cloneHandle = InternalHandle.getHandle(importSettingIMG);
		// A zero handle marks a disposed source, which cannot be cloned.
		if (cloneHandle == 0) {
			String message = InternalResource.loadString("importSettingIMG", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}

		// jni_Clone builds the new native object from the source's handle; it replaces the jni_New
		// call that the other constructors make through this().
		setHandle(ImportSettingIMGNative.jni_Clone(cloneHandle), true);

		// Target connection info, datasource and projection are copied one by one through
		// accessors, so the copy writes to the same target as the source.
		setTargetDatasourceConnectionInfo(importSettingIMG.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingIMG.getTargetDatasource());
		setTargetPrjCoordSys(importSettingIMG.getTargetPrjCoordSys());

		// The kind is set after the target fields, matching the other copy constructors in this
		// package; every constructor ends up with RASTER.
		super.setKind(ImportKind.RASTER);

		// Passing the source here keeps it reachable until the clone and the reads above have
		// finished using its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingIMG);
	}

	/**
	 * 构造函数，使用指定的导入源文件、导入目标设置信息，创建一个新的 ImportSettingIMG 对象。 
	 * 
	 * @param sourceFilePath 导入源文件的完整地址，包括文件名及后缀。
	 * @param targetConnectionInfo 指定的导入目标数据源连接信息。
	 */
	public ImportSettingIMG(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo) {
		// this() must come first, so the native object and the RASTER kind exist before the path
		// and target are applied.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		// Keeps targetConnectionInfo reachable until the setter above has taken its values.
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	/**
	 * 构造函数，使用指定的导入源文件、导入目标数据源，创建一个新的 ImportSettingIMG 对象。 
	 * 
	 * @param sourceFilePath 导入源文件的完整地址，包括文件名及后缀。
	 * @param targetDatasource 指定的导入目标数据源。
	 */
	public ImportSettingIMG(String sourceFilePath, Datasource targetDatasource) {
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}

	/**
	 * 获取导入栅格数据集的开关。
	 * 
	 * @return 如果获取到的结果为 true 则导入栅格数据，否则只做数据的格式转换。
	 */
	public boolean isImportingAsGrid() {
		// A zero handle, as left by dispose, makes the getter throw IllegalStateException instead
		// of reading from a freed object.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingIMGNative.jni_IsImportingAsGrid(getHandle());
	}

	/**
	 * 设置导入栅格数据集的开关。
	 * 
	 * @param value 为 true 时，则导入栅格数据集，为 false 时，不导入栅格数据集，只做数据格式转换。
	 */
	public void setImportingAsGrid(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		ImportSettingIMGNative.jni_SetImportingAsGrid(getHandle(), value);
	}

	/**
	 * 获取导入影像时是否构建金字塔的开关。
	 * 
	 * @return 确定用户是否需要在导入 IMG 影像时创建金字塔。可能的值：true 创建金字塔；false 不创建金字塔。
	 */
	public boolean isPyramidBuilt() {
		// Checks for a zero handle in the same way as the other accessors before asking native
		// code for the pyramid switch.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingIMGNative.jni_IsPyramidBuilt(getHandle());
	}

	/**
	 * 设置导入影像时是否构建金字塔的开关。
	 * 
	 * @param value 确定用户是否需要在导入 IMG 影像时创建金字塔。可能的值：true 创建金字塔；false 不创建金字塔。
	 */
	public void setPyramidBuilt(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		
		// The switch is stored only in the native object; no Java field mirrors it.
		ImportSettingIMGNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	/**
	 * 获取多波段数据导成数据集的方式。
	 * 
	 * @return 多波段数据导成数据集的方式。{@link com.torrerio.data.conversion.MultiBandImportMode 多波段导入方式设置，只对图像数据有效。}
	 */
	public MultiBandImportMode getMultiBandImportMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMultiBandImportMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The native int is mapped back to a MultiBandImportMode constant by parseUGCValue and
		// cast to that enum type.
		int nValue = ImportSettingIMGNative.jni_GetMultiBandImportMode(getHandle());
		return (MultiBandImportMode) InternalEnum.parseUGCValue(MultiBandImportMode.class, nValue);
	}

	/**
	 * 设置多波段数据导成数据集的方式。
	 * 
	 * @param mode 多波段数据导成数据集的方式。{@link com.torrerio.data.conversion.MultiBandImportMode 多波段导入方式设置，只对图像数据有效。}
	 */
	public void setMultiBandImportMode(MultiBandImportMode mode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		} else if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		ImportSettingIMGNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
	}

	/**
	 * 设置忽略无效值策略。
	 * 
	 * @param ignoreMode 忽略无效值的策略。 {@link com.torrerio.data.conversion.IgnoreMode 忽略无效值策略，当图像数据内部存在无用像素值时，可选择是否忽略这些像素值的策略。}
	 */
	public void setIgnoreMode(IgnoreMode ignoreMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// ignoreMode is used without a null check, so a null argument raises NullPointerException
		// from value().
		ImportSettingIMGNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}

	/**
	 * 获取忽略无效值策略。
	 * 
	 * @return 忽略无效值策略。{@link com.torrerio.data.conversion.IgnoreMode 忽略无效值策略，当图像数据内部存在无用像素值时，可选择是否忽略这些像素值的策略。}
	 */
	public IgnoreMode getIgnoreMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int nValue = ImportSettingIMGNative.jni_GetIgnorMode(getHandle());
		// The native int is converted back to IgnoreMode the same way the multi-band mode is.
		return (IgnoreMode) InternalEnum.parseUGCValue(IgnoreMode.class, nValue);
	}

	/**
	 * 获取忽略的像素值。
	 * 
	 * @return 忽略的像素值。{@link com.torrerio.data.conversion.IgnoreMode#IGNORE_VALUES 设置忽略无效值策略为 IGNORE_VALUES，需指定要忽略的无效值。}
	 */
	public double[] getIgnoreValues() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// The count sizes the array, and jni_GetIgnoreValues then fills it in place. For example,
		// a count of 2 yields a two-element array, and a count of 0 yields an empty array.
		int count = ImportSettingIMGNative.jni_GetIgnoreValueCount(getHandle());
		double[] ignoreValues = new double[count];
		ImportSettingIMGNative.jni_GetIgnoreValues(getHandle(), ignoreValues);
		return ignoreValues;
	}

	/**
	 * 设置忽略的像素值。
	 * 
	 * @param ignoreValues 设置忽略的像素值，为 null 时按空数组处理。{@link com.torrerio.data.conversion.IgnoreMode#IGNORE_VALUES 设置忽略无效值策略为 IGNORE_VALUES，需指定要忽略的无效值。}
	 */
	public void setIgnoreValues(double[] ignoreValues) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}

		// A null argument is replaced by an empty array, so native code always gets an array and a
		// zero-length list is stored.
		if (ignoreValues == null) {
			ignoreValues = new double[0];
		}

		ImportSettingIMGNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}

	/**
	 * 释放 ImportSettingIMG 对象所占用的资源。
	 */
	public void dispose() {
		// Objects not marked disposable reject dispose with UnsupportedOperationException.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}

		if (this.getHandle() != 0) {
			// The native object is deleted while the handle is still held, before clearHandle
			// runs.
			ImportSettingIMGNative.jni_Delete(this.getHandle());
			clearHandle();
		}
	}
}
