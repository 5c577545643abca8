/*
 * Configures the import of a NetCDF file as raster data by wrapping a native settings object that
 * it reaches through a long handle. Each constructor first gets a handle, either from jni_New or
 * by cloning another instance, and only then applies settings. This order matters because every
 * accessor checks that the handle is non-zero and throws IllegalStateException when it is. Getters
 * and setters forward straight to the native object, converting enum values to and from their
 * integer codes. dispose deletes the native object and clears the handle.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * 
 * NETCDF导入设置类
 * 
 *
 */

public class ImportSettingNetCDF extends ImportSetting{

	public ImportSettingNetCDF(){
		// The handle must be set before the next line, because setMultiBandImportMode rejects a
		// zero handle; new instances therefore start in MULTIBAND mode and with the raster kind.
		setHandle(ImportSettingNetCDFNative.jni_New(), true);
		setMultiBandImportMode(MultiBandImportMode.MULTIBAND);
		super.setKind(ImportKind.RASTER);
	}
	
	/**
	 * 以指定的导入设置实例构建新的对象
	 * @param importSettingNetCDF 指定的导入设置实例
	 */
	public ImportSettingNetCDF(ImportSettingNetCDF importSettingNetCDF){
		// A null source is rejected with IllegalArgumentException before any native work, and a
		// disposed source whose handle is 0 gets the same exception type just below.
		if (importSettingNetCDF == null) {

			String message = InternalResource.loadString("importSettingNetCDF", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		long nativeHandle = InternalHandle.getHandle(importSettingNetCDF);
		if (nativeHandle == 0)
		{
			String message = InternalResource.loadString("importSettingNetCDF", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The copy does not call this(), so its handle comes only from jni_Clone of the source's
		// handle and it gets its own native object instead of sharing the source's.
		nativeHandle = ImportSettingNetCDFNative.jni_Clone(nativeHandle);
		setHandle(nativeHandle, true);
		// After cloning, the target connection info, datasource and projection are copied through
		// the base class getters and setters, and the kind is set to RASTER again.
		setTargetDatasourceConnectionInfo(importSettingNetCDF.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingNetCDF.getTargetDatasource());
		setTargetPrjCoordSys(importSettingNetCDF.getTargetPrjCoordSys());
		super.setKind(ImportKind.RASTER);
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingNetCDF);
	}
	
	
	/**
	 * 以指定的nc文件路径以及目标数据源连接信息构建该实例
	 * @param sourceFilePath  指定的nc文件路径
	 * @param targetConnectionInfo 目标数据源连接信息
	 */
	public ImportSettingNetCDF(String sourceFilePath,DatasourceConnectionInfo targetConnectionInfo){
		// Chains to the no-argument constructor so a native handle exists before the setters run;
		// the Datasource overload below does the same.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);
	}

	
	
	/**
	 * 以指定的nc文件路径以及目标数据源构建该实例
	 * @param sourceFilePath  指定的nc文件路径
	 * @param targetDatasource 目标保存数据源
	 */
	public ImportSettingNetCDF(String sourceFilePath,Datasource targetDatasource){
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
	}
	
	/**
	 * 返回是否将 NetCDF 数据导入为栅格。
	 * @return 是否将 NetCDF 数据导入为栅格
	 */
	public boolean isImportingAsGrid() {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingNetCDFNative.jni_IsImportingAsGrid(getHandle());
	}
	
	/**
	 * 设置是否将 NetCDF 数据导入为栅格。
	 * @param value  是否将 NetCDF 数据导入为栅格
	 */
	public void setImportingAsGrid(boolean value){
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingNetCDFNative.jni_SetImportingAsGrid(getHandle(), value);
	}
	
	/** 获取多波段导入模式
	 * @return 多波段导入模式
	 */
    public MultiBandImportMode getMultiBandImportMode(){
    	if(this.getHandle() == 0){
			String message = InternalResource.loadString("getMultiBandImportMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
    	// The native side returns an integer code, which parseUGCValue maps back to a
    	// MultiBandImportMode constant; setMultiBandImportMode sends mode.value() the other way.
    	int multiBandImpotMode = ImportSettingNetCDFNative.jni_GetMultiBandImportMode(getHandle());	
    	return (MultiBandImportMode)InternalEnum.parseUGCValue(MultiBandImportMode.class, multiBandImpotMode);
    }
    
    /**
     * 设置多波段导入模式
     * @param mode MultiBandImportMode  多波段导入模式
     */
    public void setMultiBandImportMode(MultiBandImportMode mode){
    	if(this.getHandle() == 0){
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
    	// The handle check comes first, so a disposed object reports IllegalStateException even
    	// when the mode is also null.
    	if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
    	}
    	ImportSettingNetCDFNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
    }
    
    /**
     * 设置忽略模式
     * @param ignoreMode 指定的忽略模式
     */
	public void setIgnoreMode(IgnoreMode ignoreMode){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setIgnoreMode(int ignoreMode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingNetCDFNative.jni_SetIgnorMode(getHandle(), ignoreMode.value());
	}
	
	/**获取忽略模式
	 * @return IgnoreMode
	 */
	public IgnoreMode getIgnoreMode(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int mode = ImportSettingNetCDFNative.jni_GetIgnorMode(getHandle());
		return (IgnoreMode)InternalEnum.parseUGCValue(IgnoreMode.class, mode);
	}

	/**
	 * 获取需要忽略的值
	 * @return double[]
	 */
	public double[] getIgnoreValues(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getIgnoreValues()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// Reads the count first and allocates an array of exactly that size for the native call to
		// fill; for example, a count of 3 returns three values, and a count of 0 returns an empty
		// array rather than null.
		int Count = ImportSettingNetCDFNative.jni_GetIgnoreValueCount(getHandle());
		 double[] ignore = new double[Count];
		ImportSettingNetCDFNative.jni_GetIgnoreValues(getHandle(), ignore);
		return ignore;	
		
	}

	/** 设置需要忽略的值，传入 null 时按空数组处理
	 * @param ignoreValues 需要忽略的值
	 */
	public void setIgnoreValues(double[] ignoreValues){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// Substituting an empty array means the native call always receives a non-null array, so
		// passing null sets an empty list of ignore values.
		if(ignoreValues == null){
			ignoreValues = new double[0];
		}
		ImportSettingNetCDFNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}
	
	
	/**
	 * 设置 netCDF 变量名称。
	 * @param varName 变量名称
	 */
	public void setVariableName(String varName){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setVariableName", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
			
		}
		ImportSettingNetCDFNative.jni_SetVariableName(getHandle(),varName);
	}
	
	/** 获取变量名称
	 * @return String 变量名
	 */
	public String getVariableName(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getVariableName", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
			
		}
		return ImportSettingNetCDFNative.jni_GetVariableName(getHandle());
	}
	
	
	/**
	 * 释放非托管资源。
	 */
	public void dispose(){
		// Objects not marked disposable throw UnsupportedOperationException; native deletion runs
		// only while the handle is non-zero.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0) {
			ImportSettingNetCDFNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
}
