/*
 * Configures the import of a PNG image as raster data through a native settings object held by
 * handle. Its options cover grid versus image output, pyramid building, a world file, the
 * multi-band mode and ignore values. Constructors get a handle from jni_New or by cloning another
 * instance before any setter runs, because each accessor throws IllegalStateException on a zero
 * handle. Setters forward values to the native object and getters read them back, mapping integer
 * codes to enums; setMultiBandImportMode also checks isFMEInstalled.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;

/**
 * PNG导入设置
 *
 */
public class ImportSettingPNG extends ImportSetting {

    /**
     * 构造 ImportSettingPNG 的新对象。
     */
    public ImportSettingPNG() {
		// Unlike the NetCDF settings, no multi-band mode is set here, so the initial mode is
		// whatever the native object starts with.
		setHandle(ImportSettingPNGNative.jni_New(), true);
		super.setKind(ImportKind.RASTER);
    }
	
	

    /**
     * 以指定的 ImportSettingPNG 实例来构造一个新的 ImportSettingPNG 实例。
     * <p>
     * 该构造方法是根据给定的 ImportSettingPNG 对象产生一个副本。
     * </p>
     * @param importSettingPNG 指定的 ImportSettingPNG 对象。
     */
    public ImportSettingPNG(ImportSettingPNG importSettingPNG) {
		
    	if(null == importSettingPNG){
    		String message = InternalResource.loadString("importSettingPNG", "Global_ArgumentNull", "conversion_resources");		
    		throw new IllegalArgumentException(message);  
    	}
    	long nativeHandle = InternalHandle.getHandle(importSettingPNG);
    	if (nativeHandle == 0) {
			String message = InternalResource.loadString("importSettingPNG", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
    	// The clone gets its own native object from jni_Clone; the target connection, datasource
    	// and projection are then copied through the base class accessors, and the kind is set to
    	// RASTER again.
    	nativeHandle = ImportSettingPNGNative.jni_Clone(nativeHandle);
    	setHandle(nativeHandle, true);
    	setTargetDatasourceConnectionInfo(importSettingPNG.getTargetDatasourceConnectionInfo());
    	setTargetDatasource(importSettingPNG.getTargetDatasource());
    	setTargetPrjCoordSys(importSettingPNG.getTargetPrjCoordSys());
    	super.setKind(ImportKind.RASTER);
    	
    	InternalHandleDisposable.makeSureNativeObjectLive(importSettingPNG);
    }
	

	 /**
     * 以指定的源文件路径和目标数据源连接信息来构造一个新的 ImportSettingPNG。
     * @param sourceFilePath 指定的源文件路径
     * @param targetConnectionInfo 指定的目标数据源连接信息
     */
	public ImportSettingPNG(String sourceFilePath, DatasourceConnectionInfo targetConnectionInfo){
		// Chains to the no-argument constructor so the native handle exists before
		// setSourceFilePath and the target setter run.
		this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasourceConnectionInfo(targetConnectionInfo);
		
		InternalHandleDisposable.makeSureNativeObjectLive(targetConnectionInfo);

	}
	
    /**
     * 以指定的源文件路径和目标数据源来构造一个新的 ImportSettingPNG。
    * @param sourceFilePath 指定的源文件路径
    * @param targetDatasource 指定的目标数据源
     */
    public ImportSettingPNG(String sourceFilePath, Datasource targetDatasource){
    	this();
		setSourceFilePath(sourceFilePath);
		setTargetDatasource(targetDatasource);
    }
	
	/**
	 * 返回是否将文件导入为栅格数据集。如果不导入为栅格数据集则导入为影像数据集
	 * @return 是否将文件导入为栅格数据集
	 */
	public boolean isImportingAsGrid() {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("getTargetDataInfos()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingPNGNative.jni_IsImportingAsGrid(getHandle());
	}
	
	/**
	 * 设置是否将文件导入为栅格数据集
	 * @param value 是否将文件导入为栅格数据集
	 */
	public void setImportingAsGrid(boolean value) {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setImportingAsGrid(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingPNGNative.jni_SetImportingAsGrid(getHandle(), value);
	}
	
	/**
	 * 返回是否建金字塔
	 * @return 是否建金字塔
	 */
	public boolean isPyramidBuilt() {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("isPyramidBuilt()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		return ImportSettingPNGNative.jni_IsPyramidBuilt(getHandle());
	}
	
	/**
	 * 设置是否建立金字塔
	 * @param value 是否建金字塔
	 */
	public void setPyramidBuilt(boolean value) {
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setPyramidBuilt(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingPNGNative.jni_SetPyramidBuilt(getHandle(), value);
	}

	/** 获取世界文件路径
	 * @return 世界文件路径
	 */
	public String getWorldFilePath(){
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("getWorldFilePath()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// Read from the native object on each call; nothing is cached on the Java side.
		return ImportSettingPNGNative.jni_GetWorldFilePath(getHandle());
	}

	/** 获取多波段导入模式
	 * @return 多波段导入模式
	 */
    public MultiBandImportMode getMultiBandImportMode(){
    	if(this.getHandle() == 0){
			String message = InternalResource.loadString("getMultiBandImportMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
    	int multiBandImpotMode = ImportSettingPNGNative.jni_GetMultiBandImportMode(getHandle());	
    	return (MultiBandImportMode)InternalEnum.parseUGCValue(MultiBandImportMode.class, multiBandImpotMode);
    }
    
    /**
     * 设置多波段导入模式，不具备 FME 时仅支持 COMPOSITE
     * @param mode MultiBandImportMode  多波段导入模式
     */
    public void setMultiBandImportMode(MultiBandImportMode mode){
    	if(this.getHandle() == 0){
			String message = InternalResource.loadString("setMultiBandImportMode(MultiBandImportMode mode)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
    	// Checks run in order: disposed handle, then null mode, then the FME requirement.
    	if (mode == null) {
			String message = InternalResource.loadString("mode", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
    	}
		// Only COMPOSITE is accepted without FME. For example, MULTIBAND with isFMEInstalled()
		// false throws IllegalArgumentException and leaves the native mode unchanged, while
		// COMPOSITE passes whether or not FME is installed.
		if (mode != MultiBandImportMode.COMPOSITE && !isFMEInstalled()) {
			String message = InternalResource.loadString("MultiBandImportMode Mode", "OnlySupportCOMPOSITEByNotHasFME", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
    	ImportSettingPNGNative.jni_SetMultiBandImportMode(getHandle(), mode.value());
    }
    
	/**
	 * 设置世界文件路径
	 * @param value 世界文件路径
	 */
	public void setWorldFilePath(String value){
		if(this.getHandle() == 0){
			String message = InternalResource.loadString("setWorldFilePath(String value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		ImportSettingPNGNative.jni_SetWorldFilePath(getHandle(), value);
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
		// The enum is converted to its integer code before the native call; getIgnoreMode maps the
		// stored code back through parseUGCValue.
		int mode =ignoreMode.value();
		ImportSettingPNGNative.jni_SetIgnorMode(getHandle(), mode);
	}
	
	/**
	 * 获取忽略模式
	 * @return IgnoreMode
	 */
	public IgnoreMode getIgnoreMode(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getIgnoreMode()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		int mode = ImportSettingPNGNative.jni_GetIgnorMode(getHandle());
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
		// The array is sized from the native count before the native call fills it, so a count of
		// 0 yields an empty array.
		int Count = ImportSettingPNGNative.jni_GetIgnoreValueCount(getHandle());
		 double[] ignore = new double[Count];
		ImportSettingPNGNative.jni_GetIgnoreValues(getHandle(), ignore);
		return ignore;
	}
	
	/**
	 * 设置需要忽略的值，传入 null 时按空数组处理
	 * @param ignoreValues 需要忽略的值
	 */
	public void setIgnoreValues(double[] ignoreValues){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setIgnoreValues", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
		// A null argument becomes an empty array, so the native call never receives null.
		if(ignoreValues == null){
			ignoreValues = new double[0];
		}
		ImportSettingPNGNative.jni_SetIgnoreValues(getHandle(), ignoreValues);
	}
	
	/**
	 * 释放非托管资源。
	 */
    public void dispose() {
    	if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");
			throw new UnsupportedOperationException(message);
    	}
    	if (this.getHandle() != 0) {
            // Deletes the native object, then sets the handle to 0 and calls clearHandle; because
            // deletion runs only while the handle is non-zero, calling dispose again does nothing
            // further.
            ImportSettingPNGNative.jni_Delete(getHandle());
            setHandle(0);
	    	clearHandle();
    	}    	
	}
}
