/*
 * Holds the options for importing a DXF file by wrapping a native settings object. The handle
 * comes from ImportSettingDXFNative.jni_New or jni_Clone and is stored in the base class.
 * Constructors create or clone that native object, then fill in the source path and target through
 * base class setters, and each one leaves the kind set to ImportKind.DEFAULT. Every option getter
 * and setter first rejects a zero handle and then makes one native call with that handle, so no
 * option value is kept in a Java field. Once dispose sets the handle to 0, every one of these
 * accessors throws.
 */
package com.torrerio.data.conversion;

import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.SpatialIndexInfo;

import java.io.File;

public class ImportSettingDXF extends ImportSetting{

	/**
	 * 构造 ImportSettingDXF 对象。
	 */
	public ImportSettingDXF(){
		// Allocates a fresh native settings object before anything else, so every accessor called
		// later in the constructor sees a nonzero handle.
		super.setHandle(ImportSettingDXFNative.jni_New(),true);
		super.setKind(ImportKind.DEFAULT);

	}
	
	/**
	 * 根据已有的 ImportSetting 对象实例参数，创建另一个与指定的对象相同参数的对象。
	 */
	public ImportSettingDXF(ImportSettingDXF importSettingDXF){
		// Both a null source and a source whose handle is already 0 are rejected with
		// IllegalArgumentException before any native call is made.
		if (importSettingDXF == null) {
			String message = InternalResource.loadString("ImportSettingDXF", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		long oldhandle = InternalHandle.getHandle(importSettingDXF);
		if (oldhandle == 0) {
			String message = InternalResource.loadString("ImportSettingDXF", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// The clone gets its own handle, so later changes to either setting object go to different
		// native objects.
		long newhandle = ImportSettingDXFNative.jni_Clone(oldhandle);
		setHandle(newhandle,true);
		
		// The target connection info, datasource and projection are read from the source through
		// its getters and applied through this object's setters, separately from the native clone.
		setTargetDatasourceConnectionInfo(importSettingDXF.getTargetDatasourceConnectionInfo());
		setTargetDatasource(importSettingDXF.getTargetDatasource());
		setTargetPrjCoordSys(importSettingDXF.getTargetPrjCoordSys());
		super.setKind(ImportKind.DEFAULT);
		// Called last, so the source object stays referenced until jni_Clone and the getter calls
		// above have finished with its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(importSettingDXF);
	}

	/**
	 * 以指定的源文件路径和目标数据源连接信息，构造一个 ImportSettingDXF 对象。
	 * 
	 * @param sourceFilePath 源文件路径（含文件名）
	 * @param targetDatasourceConnectionInfo 目标数据源连接信息
	 */
	public ImportSettingDXF(String sourceFilePath,
			DatasourceConnectionInfo targetDatasourceConnectionInfo) {
		// Delegates to the no-argument constructor first, because the setters that follow need the
		// native handle to exist.
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		super.setKind(ImportKind.DEFAULT);
		// Keeps the connection info referenced until after the setter has used it.
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}
	
	/**
	 * 以指定的源文件路径和目标数据源，构造一个 ImportSettingDXF 对象。
	 * 
	 * @param sourceFilePath 源文件路径（含文件名）
	 * @param targetDatasource 目标数据源。
	 */
	public ImportSettingDXF(String sourceFilePath, Datasource targetDatasource) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasource(targetDatasource);
		super.setKind(ImportKind.DEFAULT);
	}

	/**
	 * 以指定的源文件路径、是否当作纯矢量数据处理和目标数据源连接信息，构造一个 ImportSettingDXF 对象。
	 * 
	 * @param sourceFilePath 源文件路径（含文件名）
	 * @param targetDatasourceConnectionInfo 目标数据源连接信息
	 * @param isImportingAsCAD 是否当作纯矢量数据处理
	 */
	public ImportSettingDXF(String sourceFilePath,
			DatasourceConnectionInfo targetDatasourceConnectionInfo,
			boolean isImportingAsCAD) {
		this();
		super.setSourceFilePath(sourceFilePath);
		super.setTargetDatasourceConnectionInfo(targetDatasourceConnectionInfo);
		// This setter would throw on a zero handle, so it only works because this() has already
		// allocated one.
		setImportingAsCAD(isImportingAsCAD);
		super.setKind(ImportKind.DEFAULT);
		InternalHandleDisposable.makeSureNativeObjectLive(targetDatasourceConnectionInfo);
	}

	/**
	 * 获取一个值，该值指示在导入过程中，DXF 文件是否当作纯矢量数据进行处理。
	 * 
	 * @return 如果为 true，则将此 DXF 文件作为纯矢量数据进行处理；否则，以正常的 DXF 文件进行导入操作。
	 */
	public boolean isImportingAsCAD() {
		// A zero handle means the native object was never created or was deleted by dispose, so
		// the native call is skipped and an exception is raised instead.
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isImportingAsCAD()", "Global_ArgumentNull", "conversion_resources");	
			throw new IllegalArgumentException(message);
		}
		
		return ImportSettingDXFNative.jni_IsImportingAsCAD(getHandle());
	}
	
	/**
	 * 设置一个值，该值指示在导入过程中，DXF 文件是否当作纯矢量数据进行处理。
	 * 
	 * @param value 如果为 true，则将此 DXF 文件作为纯矢量数据进行处理；否则，以正常的 DXF 文件进行导入操作。
	 */
	public void setImportingAsCAD(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImportingAsCAD(boolean value)", "Global_ArgumentNull", "conversion_resources");	
			throw new IllegalArgumentException(message);
		}
		
		ImportSettingDXFNative.jni_SetImportingAsCAD(getHandle(), value);
	}
	
	/**
	 * 获得空间索引类型
	 * @return 空间索引对象
	 */
	public SpatialIndexInfo getSpatialIndex(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getSpatialIndex()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
			
		}
		// Builds a new SpatialIndexInfo from the index handle that the native side returns, on
		// every call; this class keeps no copy of the wrapper.
		return InternalSpatialIndexInfo.createInstance(ImportSettingDXFNative.jni_GetSpatialIndex(getHandle()));
	}
	
	/**
	 * 设置空间索引类型
	 * @param value 空间索引对象
	 */
	public void setSpatialIndex(SpatialIndexInfo value){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setSpatialIndex(SpatialIndex value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the native handle of the given index is passed; the call that follows keeps the
		// wrapper referenced until the native setter has used it.
		ImportSettingDXFNative.jni_SetSpatialIndex(getHandle(),InternalHandle.getHandle(value));
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 * 获得空间索引类型
	 * @return 空间索引类型
	 * @deprecated 此方法已被弃用，请使用SpatialIndexInfo
	 */
	@Deprecated
	public SpatialIndexInfo getSpatialIndexType(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getSpatialIndexType()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		// Reads the same native index as getSpatialIndex, so the two getters return equivalent
		// results.
		return InternalSpatialIndexInfo.createInstance(ImportSettingDXFNative.jni_GetSpatialIndex(getHandle()));
	}
	
	/**
	 * 设置空间索引类型
	 * @param value 空间索引类型
	 * @deprecated 此方法已被弃用，请使用SpatialIndexInfo
	 */
	@Deprecated
	public void setSpatialIndexType(SpatialIndexInfo value){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setSpatialIndexType(SpatialIndexType value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Makes the same native call as setSpatialIndex, so a value set through either setter is
		// visible through both getters.
		ImportSettingDXFNative.jni_SetSpatialIndex(getHandle(),InternalHandle.getHandle(value));
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 * 获取一个值，该值指示在导入 DXF 文件时，是否将符号块作为点来导入。
	 * 
	 * @return 如果为 true，则在导入 DXF 文件时将符号块作为点来导入；否则，将符号块作为复杂多面体来导入。
	 */
	public boolean isImportingBlockAsPoint() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isImportingSymbolBlockAsPoint()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}
		
		return ImportSettingDXFNative.jni_IsImportingBlockAsPoint(getHandle());
	}
	
	/**
	 * 设置一个值，该值指示在导入 DXF 文件时，是否将符号块作为点来导入。
	 * 
	 * @param value 在导入 DXF 文件时将符号块作为点来导入则为 true；否则，将符号块作为复杂多面体来导入。
	 */
	public void setImportingBlockAsPoint(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImportingSymbolBlockAsPoint(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}
		
		ImportSettingDXFNative.jni_SetImportingBlockAsPoint(getHandle(), value);
	}

	/**
	 * @return 是否忽略导入 LWPOLYLINE 实体中的线宽
	 */
	public boolean isLWPLineWidthIgnored() {
		if(this.getHandle() == 0 ){
			String message = InternalResource.loadString("IsLWPLineWidthIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}
		return ImportSettingDXFNative.jni_IsLWPLineWidthIgnored(getHandle());
	}

	/**
	 * 设置是否忽略导入 LWPOLYLINE 实体中的线宽
	 * @param value 如果为 true ，不应用 LWPOLYLINE 中定义的线宽；否则，应用
	 */
	public void setLWPLineWidthIgnored(boolean value) {
		if(this.getHandle() == 0 ){
			String message = InternalResource.loadString("setIsLWPLineWidthIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}
		ImportSettingDXFNative.jni_SetIsLWPLineWidthIgnored(getHandle(), value);
	}
	
	/**
	 * 获取是否忽略块属性(Attribute)
	 */
	public boolean isBlockAttributeIgnored(){
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("IsLWPLineWidthIgnored()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}
		// Reads the flag through ImportSettingDWGNative, passing this object's DXF handle.
		return ImportSettingDWGNative.jni_IsBlockAttributeIgnored(getHandle());
	}
	
	/**
	 * 设置是否忽略块属性(Attribute)
	 */
	public void setBlockAttributeIgnored(boolean ignored){
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setIsLWPLineWidthIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);	
		}
		// Writes the flag through ImportSettingDWGNative, using the same handle that
		// isBlockAttributeIgnored reads.
		ImportSettingDWGNative.jni_SetIsBlockAttributeIgnored(getHandle(), ignored);
	}
	
	/**
	 * 设置是否忽略导入 LWPOLYLINE 实体中的线宽
	 * @deprecated 此方法已被弃用，可选用setLWPLineWidthIgnored
	 */
	@Deprecated
	public void setIsLWPLineWidthIgnored(boolean value){
		if (this.getHandle() == 0 ) {
			String message = InternalResource.loadString("setIsLWPLineWidthIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);		
		}
		// Makes the same native call as setLWPLineWidthIgnored, so the two setters have identical
		// effects.
		ImportSettingDXFNative.jni_SetIsLWPLineWidthIgnored(getHandle(), value);
	}

	/**
	 * 获取 DXF 中线、弧分段插值的最大边数。
	 * @return DXF 中线、弧分段插值的最大边数
	 */
	public int getCurveSegment() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getCurveSegment()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}
		return ImportSettingDXFNative.jni_GetCurveSegment(getHandle());
	}

	/**
	 * 设置 DXF 中线、弧分段插值的最大边数。
	 * @param value DXF 中线、弧分段插值的最大边数。
	 */
	public void setCurveSegment(int value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setCurveSegment(int value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}
		// The count is passed to the native object as given; the Java side does not check zero or
		// negative values.
		ImportSettingDXFNative.jni_SetCurveSegment(getHandle(), value);
	}

	/**
	 * 获取是否导入fme扩展属性数据。
	 * @return 指定是否导入fme扩展属性数据集以及其扩展属性等信息，true为导入，反之false
	 */
	public boolean isImportingExternalData() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isImportingExternalData()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}
		
		return ImportSettingDXFNative.jni_IsImportingExternalData(getHandle());
	}
	
	
	/**
	 * 设置是否导入fme扩展属性数据。
	 * @param value 指定是否导入fme扩展属性数据集以及其扩展属性等信息，true为导入，反之false
	 */
	public void setImportingExternalData(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImportingExternalData(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}		
		ImportSettingDXFNative.jni_SetImportingExternalData(getHandle(), value);
	}
	

	/**
	 * 获取一个值，该值指示在导入过程中，是否导入 DXF 文件中的 XRECORD 数据。
	 * 
	 * @return 如果为 true，则导入 DXF 文件中的 XRECORD 数据；否则，不导入。
	 */
	public boolean isImportingXRecord() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isIgnoredXRecord()", "Handle_ObjectHasBeenDisposed", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		return ImportSettingDXFNative.jni_IsImportingXRecord(getHandle());
	}
	
	/**
	 * 设置一个值，该值指示在导入过程中，是否导入 DXF 文件中的 XRECORD 数据。
	 * 
	 * @param value 如果为 true，则导入 DXF 文件中的 XRECORD 数据；否则，不导入
	 */
	public void setImportingXRecord(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setIgnoredXRecord(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		ImportSettingDXFNative.jni_SetImportingXRecord(getHandle(), value);
	}

	/**
	 * 获取一个值，该值指示在导入过程中，是否按图层将 DXF 文件导入为不同的数据集
	 * 
	 * @return 如果为 true，则按图层将 DXF 文件导入为不同的数据集；否则，仅生成一个数据集，将所有图层的内容都导入到该数据集中。
	 */
	public boolean isImportingByLayer() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isImportingByLayer()", "Handle_ObjectHasBeenDisposed", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		return com.torrerio.data.conversion.ImportSettingDXFNative.jni_IsImportingByLayer(getHandle());
	}
	
	/**
	 * 设置一个值，该值指示在导入过程中，是否按图层将 DXF 文件导入为不同的数据集
	 * 
	 * @param value 如果为 true，则按图层将 DXF 文件导入为不同的数据集；否则，仅生成一个数据集，将所有图层的内容都导入到该数据集中。
	 */
	public void setImportingByLayer(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImportingByLayer(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		ImportSettingDXFNative.jni_SetImportingByLayer(getHandle(), value);
	}
	
	/**
	 * 获取一个值，该值指示在导入过程中，是否导入 DXF 文件中隐藏图层上的要素。
	 * 
	 * @return 如果为 true，则导入 DXF 文件中隐藏图层上的要素；否则，不导入。
	 */
	public boolean isImportingInvisibleLayer() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isImportingInvisibleLayer()", "Handle_ObjectHasBeenDisposed", "conversion_resources");		
			throw new IllegalArgumentException(message);
		}
		return ImportSettingDXFNative.jni_IsImportingInvisibleLayer(getHandle());
	}

	/**
	 * 设置一个值，该值指示在导入过程中，是否导入 DXF 文件中隐藏图层上的要素。
	 * 
	 * @param value 如果为 true，则导入 DXF 文件中隐藏图层上的要素；否则，不导入。
	 */
	public void setImportingInvisibleLayer(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImportingInvisibleLayer(boolean value)", "Handle_ObjectHasBeenDisposed", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		ImportSettingDXFNative.jni_SetImportingInvisibleLayer(getHandle(), value);
	}

	/**
	 * @return 是否以三维方式导入
	 */
	public boolean isImporttingAs3D() {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("isImporttingAs3D()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}
		
		return ImportSettingDXFNative.jni_IsImportingAs3D(getHandle());
	}

	/**
	 * 设置是否以三维方式导入
	 * @param value 如果为true，以三维方式导入；否则，不以三维方式导入
	 */
	public void setImporttingAs3D(boolean value) {
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImporttingAs3D()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}
		
		ImportSettingDXFNative.jni_SetImportingAs3D(getHandle(), value);
	}

	/**
	 * @return 是否保留参数化构件
	 */
	public boolean isKeepingParametricPart(){
		if (this.getHandle() == 0) 
		{
			String message = InternalResource.loadString("IsKeepingParametricPart()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);			
		}
		return ImportSettingDXFNative.jni_IsKeepingParametricPart(getHandle());
	}

	/**
	 * 设置是否保留参数化构件
	 * @param value 如果为 true，保留参数化构件；否则，不保留
	 */
	public void setKeepingParametricPart(boolean value){
		if (this.getHandle() == 0) 
		{
			String message = InternalResource.loadString("SetKeepingParametricPart()", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalArgumentException(message);		
		}
		ImportSettingDXFNative.jni_SetKeepingParametricPart(getHandle(), value);
	}

	/**
	 * 获取风格对照表文件路径
	 * @return 风格对照表文件路径
	 */
	public String getStyleMappingTableFile(){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getStyleMapFilePath()", "Handle_ObjectHasBeenDisposed", "conversion_resources");  
			// Unlike most accessors in this class, a disposed handle here raises
			// IllegalStateException rather than IllegalArgumentException.
			throw new IllegalStateException(message);
		}
		return ImportSettingDXFNative.jni_GetStyleMapFilePath(getHandle());
	}

	/**
	 * 设置风格对照表文件路径，文件必须存在
	 * @param path 风格对照表文件路径
	 */
	public void setStyleMappingTableFile(String path){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setStyleMapFilePath(String path)", "Handle_ObjectHasBeenDisposed", "conversion_resources");
			throw new IllegalStateException(message);
		}
    	
		// Null, empty and whitespace-only paths are rejected; for example, "   " trims to length 0
		// and fails here.
		if (path == null || path.trim().length() == 0) 
		{
			String message = InternalResource.loadString("path", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Existence is checked on the Java side, and a relative path resolves against the working
		// directory. Only exists() is tested, so an existing directory also passes.
		File file = new File(path);
		if (!file.exists())
		{
			// The message is built from the absolute form of the path, which shows the resolved
			// location when the file is missing.
			String message = InternalResource.loadString(file.getAbsolutePath(), "Global_PathIsNotValid", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The path is stored exactly as passed, not trimmed and not made absolute.
		ImportSettingDXFNative.jni_SetStyleMapFilePath(getHandle(), path);
	}

	/**
	 * 设置shx文件路径，空数组时不做任何设置
	 * @param valuePath shx字体所在目录文件夹路径列表
	 */
	public void setShxPaths(String[] valuePath){
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setShxPaths()", "Global_ArgumentNull", "conversion_resources");
			throw new IllegalArgumentException(message);
		}
		
		// An empty array returns without a native call, so whatever paths the native object
		// already holds are left as they are. A null array fails with NullPointerException at this
		// length check.
		if (valuePath.length == 0)
			{
				return;
			}
		ImportSettingDXFNative.jni_SetShxPaths(getHandle(),valuePath);
	}

	/**
	 * 释放此对象
	 */
	public void dispose() {
		
		// The disposability check comes before the handle check, so a non-disposable object throws
		// even if its handle is already 0.
		if(!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "conversion_resources");	
			throw new UnsupportedOperationException(message);			
		}
		// A second dispose on a disposable object finds a zero handle and does nothing.
		if (this.getHandle() != 0) {		
			
			// The native object is deleted while the handle is still set; zeroing it first would
			// pass 0 to jni_Delete.
			ImportSettingDXFNative.jni_Delete(getHandle());	
			
			// Setting the handle to 0 is what makes every accessor throw after disposal.
			this.setHandle(0);
			
			this.clearHandle();
		}
	}
	
	/**
	 * 将此对象的状态与其句柄分离
	 */
	@Override
	protected void clearHandle() {
		// Only delegates to the base implementation.
		super.clearHandle();
	}
	
	/**
	 * 设置是否导入空数据集
	 * 
	 * @param bImportEmptyDT 如果为 false，则不导入空数据集；否则，导入空数据集。
	 */
	public void setImportEmptyDataset(boolean bImportEmptyDT)
	{
		if(this.getHandle()==0){
			String message = InternalResource.loadString("setImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		
		// The flag controls whether datasets that end up with no records are still created in the
		// target.
		ImportSettingDXFNative.jni_SetImportEmptyDT(getHandle(), bImportEmptyDT);
	}
	
	/**
	 * 指定是否导入空数据集
	 * 
	 * @return 是否导入空数据集。
	 */
	public boolean isImportEmptyDataset()
	{
		if(this.getHandle()==0){
			String message = InternalResource.loadString("getImportEmptyDataset()", "Global_ArgumentNull", "conversion_resources");	
			throw new IllegalArgumentException(message);			
		}
		
		return ImportSettingDXFNative.jni_IsImportEmptyDT(getHandle());
	}
}
