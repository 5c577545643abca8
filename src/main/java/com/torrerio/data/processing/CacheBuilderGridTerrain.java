/*
 * Configures and runs a native terrain-cache builder from Java, wrapping a native object whose
 * handle is created in the constructor and freed by dispose. Each setter and getter checks that
 * the handle is nonzero, then forwards to CacheBuilderGridTerrainNative. The chosen grid, mosaic
 * or image dataset is also kept in a Java field, so build can check that a source was set. build
 * needs a source, an output folder and a cache name, then runs natively with a self event handle;
 * steppedCallBack turns progress into SteppedEvents for listeners and passes their cancel choice
 * back.
 */
package com.torrerio.data.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EncodeType;
import com.torrerio.data.EngineType;
import com.torrerio.data.Environment;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.Vector;

public class CacheBuilderGridTerrain extends InternalHandleDisposable {
	/**
	 * Shared by every instance and verified under its own lock, so concurrent constructors do not
	 * call verify on it at the same time.
	 */
	private static License license;
	private DatasetGrid dataset;
	private DatasetMosaic datasetMosaic;
	private DatasetImage datasetImage;
	/**
	 * Java-side copy of the last password passed to setPassword, returned by getPassword without
	 * asking native code.
	 */
	private String password = "";
	/**
	 * Native handle created from this instance and passed to jni_Build alongside the builder
	 * handle; zero means released, and build creates a new one on demand.
	 */
	private long selfEventHandle;
	
	/**
	 * Runs once per class load, before any instance exists: the native wrapper must be loaded
	 * before any jni_ call, and the license object used by checkLicense must be set before the
	 * first constructor runs.
	 */
	static
	{
		Environment.LoadWrapJ();
		license = InternalToolkitProcessing.verifyLicense(InternalToolkitProcessing.managerProducts(InternalToolkitProcessing.getRealspaceSpatialAnalystProducts()));
	}
	
	/**
	 * Calls verify under the shared license lock; any nonzero code becomes an
	 * IllegalStateException carrying License.getErrorMessage for that code, so a failed check
	 * stops construction before any native object is made.
	 */
	private static void checkLicense() {
		
		int errorCode = -1;
		synchronized (license) {
			errorCode = license.verify();
		}

		if (errorCode != 0) {
			String message = License.getErrorMessage(errorCode);
			throw new IllegalStateException(message);
		}
	}	
	
	/**
	 * The license check comes first, so a failing license throws before jni_New allocates
	 * anything; the self event handle needs this instance, so it is made only after the builder
	 * handle exists.
	 */
	public CacheBuilderGridTerrain(){
		checkLicense();
		setHandle(CacheBuilderGridTerrainNative.jni_New(), true);	
		selfEventHandle =  CacheBuilderGridTerrainNative.jni_NewSelfEventHandle(this);
		datasetImage = null;
		dataset = null;
	}
	
	//Listener
	public synchronized void  addSteppedListener(SteppedListener l) {
		if (steppedListeners == null) {
			steppedListeners = new java.util.Vector();
		}
		if (!steppedListeners.contains(l)) {
			steppedListeners.addElement(l);
		}
	}
	/**
	 * Does nothing when no listener was ever added or the given one is not registered.
	 */
	public synchronized void  removeSteppedListener(SteppedListener l) {
		if (steppedListeners == null) {
			return;
		}
		if (steppedListeners.contains(l)) {
			steppedListeners.removeElement(l);
		}
	}	
	
	/**
	 * The snapshot also means a listener removed by another listener during the loop still
	 * receives this event.
	 */
	protected void fireStepped( SteppedEvent e ) {
		if( steppedListeners != null ) {
			// Iterates over a copy of the list, so a listener added during the loop is not called
			// this round.
			Vector    teset = (Vector) steppedListeners.clone();
			int        count = teset.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener)teset.elementAt(i)).stepped(e);
			}
		}
	}	
	
	/**
	 * Static bridge for progress reports; a null source does nothing. The cancel handle carries a
	 * boolean both ways: its current value seeds the event, and whatever cancel state the
	 * listeners leave on the event is written back into it.
	 */
	static void steppedCallBack( CacheBuilderGridTerrain source, int percent, long remainTime, String title, String message, long cancelHandle ) {
		SteppedEvent event ;
		if( source != null ) {
			
			// steppedEventType is a static shared by all instances and is set to the same value on
			// every callback, so each event carries that type whichever builder raised it.
			steppedEventType = "build";
		boolean value = InternalToolkitProcessing.getHandleBooleanValue( cancelHandle );
			
		event = new SteppedEvent( source, percent, remainTime, title, message, steppedEventType, value );
		
			source.fireStepped( event );
			
			// Written back after every listener has run, so the last listener to change the cancel
			// flag decides the value stored in the handle.
			InternalToolkitProcessing.setHandleBooleanValue( cancelHandle, event.getCancel() );
		}
	}	
	
	/**
	 * Drops only the Java-side references and the self event handle, then zeroes the handle;
	 * freeing the native builder itself is left to dispose, which calls jni_Delete before this.
	 */
	@Override
	protected void clearHandle()
	{
		if(dataset != null)
		{
			dataset = null;
		}
		if (datasetImage != null) {
			datasetImage = null;
		}
		releaseSelfEventHandle();
		setHandle(0);
	}
	

	private void releaseSelfEventHandle()
	{
		if (selfEventHandle != 0) {
			CacheBuilderGridTerrainNative.jni_DeleteSelfEventHandle( selfEventHandle );
			selfEventHandle = 0;
		}
	}

	/**
	 * Throws when the object is marked undisposable; otherwise a second call is a no-op, because
	 * clearHandle has already set the handle to zero.
	 */
	@Override
	public void dispose()
	{
		if(getIsDisposable()==false)
		{
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		else
		{
			if (getHandle() != 0) {
				CacheBuilderGridTerrainNative.jni_Delete(getHandle());
				clearHandle();
			}
		}
	}
	
	public boolean fromConfigFile(String string){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromConfigFile", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderGridTerrainNative.jni_FromConfigFile(getHandle(),string);
	}
	
	/**
	 * A null bounds is rejected with IllegalStateException; the rectangle is flattened as left,
	 * bottom, right, top, the order getBounds reads back.
	 */
	public void setBounds(Rectangle2D bounds){

		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (bounds == null) {
			String message = InternalResource.loadString("bounds", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[]  rect = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();
		CacheBuilderGridTerrainNative.jni_SetBounds(getHandle(), rect);
	}
	
	/**
	 * A null dataset, or one whose handle is zero, is ignored silently, so the previously set grid
	 * dataset stays in place both here and natively.
	 */
	public void setDataset(DatasetGrid dataset){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (dataset != null && InternalHandle.getHandle(dataset) != 0 ) {
			this.dataset = dataset;
			CacheBuilderGridTerrainNative.jni_SetDataset(getHandle(), InternalHandle.getHandle(dataset));
		}	
	}
	
	public void setOutputFolder(String folder){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		CacheBuilderGridTerrainNative.jni_SetOutputFolder(getHandle(), folder);
	}
		
	public void setCacheName(String string){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		CacheBuilderGridTerrainNative.jni_SetCacheName(getHandle(),string);
	}
	
	public void setBeginLevel(int beginLevel){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		CacheBuilderGridTerrainNative.jni_SetLevelBegin(getHandle(), beginLevel);
	}
	
	public void setEndLevel(int endLevel){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		CacheBuilderGridTerrainNative.jni_SetLevelEnd(getHandle(),endLevel);
	}
	
	public void setSampleSize(int size){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		CacheBuilderGridTerrainNative.jni_SetSampleSize(getHandle(), size);		
	}
	
	/**
	 * Passes the enum's numeric value; getStorageType maps the stored number back to an enum.
	 */
	public void setStorageType(StorageType storageType){

		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		CacheBuilderGridTerrainNative.jni_SetStorageType(getHandle(), storageType.value());
	}
	
	protected void setPixelFormat(PixelFormat pixelFormat){

		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_SetPixelFormat(getHandle(), pixelFormat.value());	
	}
	
	protected void setPrjCoordSys(PrjCoordSys prjCoordSys){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		long lPrjCoorSysHandle = InternalHandleDisposable.getHandle(prjCoordSys);
		CacheBuilderGridTerrainNative.jni_SetPrjCoordSys(getHandle(), lPrjCoorSysHandle);		
	}
	
	/**
	 * Returns a two-element array that the native call fills; its contents depend only on the
	 * native side.
	 */
	protected int[] getDefaultLevel(double dResolution) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int[] result = new int[2];
		CacheBuilderGridTerrainNative.jni_ComputeDefaultLevel(getHandle(), dResolution, result);
		return result;
	}
	
	/**
	 * Returns a four-element array filled by the native call for the given level.
	 */
	protected int[] getTileRange(int level) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int[] result = new int[4];
		CacheBuilderGridTerrainNative.jni_CalculateTileRange(getHandle(), level, result);
		return result;
	}
	
	/**
	 * Bounds are flattened in the same left, bottom, right, top order as setBounds; width, height
	 * and datas go to native code unchanged.
	 */
	protected void setDatasetImage(int width,int height,Rectangle2D rectBounds,double[] datas){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (rectBounds == null) {
			String message = InternalResource.loadString("bounds", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[] value = new double[4];
		value[0] = rectBounds.getLeft();
		value[1] = rectBounds.getBottom();
		value[2] = rectBounds.getRight();
		value[3] = rectBounds.getTop();	
		CacheBuilderGridTerrainNative.jni_SetDatasetImage(getHandle(), width,height,value,datas);
	}
	
	protected boolean generateConfigFile(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderGridTerrainNative.jni_GenerateConfigFile(getHandle());	
		
	}	
	
	protected void buildTile(int level, int rowIndex, int colIndex){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_BuildTile(getHandle(), level, rowIndex, colIndex);	
		
	}
	
	public boolean combineTerrainConfigFile(String strOutConfigPathName, String[] arrInPathNames,boolean isGridCache) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("combineTerrainConfigFile", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderGridTerrainNative.jni_CombineTerrainConfigFile(getHandle(), strOutConfigPathName, arrInPathNames,isGridCache);
	}
	
	/**
	 *  组合栅格瓦片缓存
	 * @param in 输入栅格瓦片缓存的相关信息
	 * @param level 组合的层级
	 * @param row 组合区域的起始瓦片行号
	 * @param col 组合区域的起始瓦片列号
	 */
	public byte[] combineTerrainTiles(GridTerrainCacheInfo in,int level,int row,int col){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("combineTerrainTiles", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		long handlein = InternalHandle.getHandle(in);
		return CacheBuilderGridTerrainNative.jni_CombineTerrainTiles(getHandle(), handlein, level, row, col);
	}
	
	public void setGridDataType(GridDataType gridDataType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_SetGridDataType(getHandle(), gridDataType.value());
	}
	
	public GridDataType getGridDataType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		int value = CacheBuilderGridTerrainNative.jni_GetGridDataType(getHandle());

		// parseUGCValue maps the native integer back to the matching GridDataType constant.
		return (GridDataType) InternalEnum.parseUGCValue(GridDataType.class,value);
	}
	
	/**
	 * Checks run in order: disposed handle, then a missing source, then a blank output folder or
	 * cache name. Both failing input checks throw NullPointerException. A folder of "   " trims to
	 * length zero and is rejected like null.
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderGridTerrain", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Any one of the three sources is enough: a grid via setDataset, a mosaic via
		// setDatasetMosaic, or an image via openFile.
		if(dataset == null && datasetMosaic == null && datasetImage == null){
			String message = InternalResource.loadString("build()", "Global_ArgumentNull", "processing_resources");
			throw new NullPointerException(message);
		}		
		if( getOutputFolder() == null || getOutputFolder().trim().length() == 0 || getCacheName() == null || getCacheName().trim().length() == 0){
			String message = InternalResource.loadString("build()", "Global_ArgumentNull", "processing_resources");
			throw new NullPointerException(message);
		}				
		// The event handle may have been released, as happens when setDatasetMosaic disposes the
		// old native object, so it is recreated here before the native build needs it.
		if (selfEventHandle == 0) {
			selfEventHandle = CacheBuilderGridTerrainNative.jni_NewSelfEventHandle( this );
		}		
		return CacheBuilderGridTerrainNative.jni_Build(getHandle(),selfEventHandle);
		
	}	

	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[] rect = CacheBuilderGridTerrainNative.jni_GetBounds(getHandle());
		// The native array is read as elements 0, 3, 2, 1, which in the order setBounds writes is
		// left, top, right, bottom.
		return new Rectangle2D(rect[0], rect[3], rect[2], rect[1]);
	}
	
	public DatasetGrid getDataset(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java-side reference kept by setDataset, not a value read from native code.
		return dataset;		
	}
	public String getOutputFolder(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		return CacheBuilderGridTerrainNative.jni_GetOutputFolder(getHandle());
	}
	
	public String getCacheName(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		return CacheBuilderGridTerrainNative.jni_GetCacheName(getHandle());
	}
	
	public int getBeginLevel(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBeginLevel", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		return CacheBuilderGridTerrainNative.jni_GetBeginLevel(getHandle());
	}
	
	public int getEndLevel(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEndLevel", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		return CacheBuilderGridTerrainNative.jni_GetEndLevel(getHandle());
	}
	
	public int getSampleSize(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSampleSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}		
		return CacheBuilderGridTerrainNative.jni_GetSampleSize(getHandle());
	}
	
	public StorageType getStorageType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int type = CacheBuilderGridTerrainNative.jni_GetStorageType(getHandle());
		
		// Native values 0 to 3 map to named types; every other value, for example 4 or -1, falls
		// through to GPKG.
		switch (type) {
		case 0:
			return StorageType.Original;
		case 1:
			return StorageType.Compact;
		case 2:
			return StorageType.Single;
		case 3:
			return StorageType.MongoDB;
		default:
			return StorageType.GPKG;
		}			
		
	}
	
	public EncodeType getEncodeType(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEncodeType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		int value = CacheBuilderGridTerrainNative.jni_GetEncodeType(getHandle());
		// Like getGridDataType, converts the native integer with parseUGCValue.
		return (EncodeType)InternalEnum.parseUGCValue(EncodeType.class,value);
	}
	
	public void setEncodeType(EncodeType encodeType){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setEncodeType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_SetEncodeType(getHandle(),encodeType.value());
	}
	
	public boolean computeLevel(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeLevel()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}				 
		return CacheBuilderGridTerrainNative.jni_ComputeLevel(getHandle());
	}
	
	public int getProcessThreadsCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getProcessThreadsCount()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderGridTerrainNative.jni_GetProcessThreadsCount(getHandle());
	}

	public void setProcessThreadsCount(int threadCount) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setProcessThreadsCount()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_SetProcessThreadsCount(getHandle(), threadCount);
	}
	
	public int getBlockScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBlockScale()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderGridTerrainNative.jni_GetBlockScale(getHandle());
	}

	public void setBlockScale(int blockScale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBlockScale()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_SetBlockScale(getHandle(), blockScale);
	}
	
	
	public DatasetMosaic getDatasetMosaic() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDatasetMosaic()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return datasetMosaic;
	}

	public void setDatasetMosaic(DatasetMosaic mosaicDataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDatasetMosaic()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The field is assigned before the native call, including when the argument is null.
		this.datasetMosaic = mosaicDataset;
		// The native call returns a new handle. The current native object is then disposed, which
		// clears the dataset fields and the event handle, and the returned handle is installed, so
		// later calls act on the object this call produced.
		long datasetMosaicHandle = CacheBuilderGridTerrainNative.jni_SetDatasetMosaic(getHandle(), InternalHandle.getHandle(mosaicDataset));
		if (getHandle() != 0) {
			dispose();
		}
		setHandle(datasetMosaicHandle, true);
	}
	
	/**
	 * An empty path or a file that does not exist returns false without touching the builder; a
	 * null path throws from isEmpty. On success, the first dataset of the opened image datasource
	 * becomes the builder's source.
	 */
	public boolean openFile(String tifPath) {		
		if(tifPath.isEmpty()) {
			return false;
		}
		File tifFile = new File(tifPath);	
		if(!tifFile.exists()) {
		     return false;
		}	
        String fileName = tifFile.getName();
        DatasourceConnectionInfo conn = new DatasourceConnectionInfo(tifPath, fileName, "");
        // The connection and the datasource both use the image-plugin engine, so the file is
        // opened as an image datasource.
        conn.setEngineType(EngineType.IMAGEPLUGINS);  
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
		if(!datasource.open(conn)) {
			return false;	
		}
		// Assumes that the datasource's first dataset is an image; another dataset type would make
		// the cast throw ClassCastException.
		DatasetImage imageDataset =(DatasetImage)datasource.getDatasets().get(0);
		setImageDataset(imageDataset);
		conn.dispose();
		return true;
	}
	
	/**
	 * Uses the same native setter as setDataset but records the result in datasetImage, which
	 * build accepts as a source; null throws.
	 */
	private void setImageDataset(DatasetImage datasetImage) {
		if (datasetImage != null) {
			long handle = InternalHandle.getHandle(datasetImage);
			CacheBuilderGridTerrainNative.jni_SetDataset(getHandle(), handle);
			this.datasetImage = datasetImage;
		} else {
			throw new IllegalStateException("Dataset is null");
		}
	}
	
	/**
	 * The empty-name check runs before the handle check, so an empty name returns false even after
	 * dispose.
	 */
	public boolean generateConfigFile(String strFileName) {
		if(strFileName.isEmpty())
		{
			return false;
		}
		if (getHandle() == 0) {
			String message = InternalResource.loadString("generateConfigFile()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return CacheBuilderGridTerrainNative.jni_GenerateConfigFile2(getHandle(), strFileName);
	}
	
	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return this.password;
	}
	
	/**
	 * Native code receives the password first, and the Java copy is updated only after that call
	 * returns.
	 */
	public void setPassword(String password) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		CacheBuilderGridTerrainNative.jni_SetPassword(getHandle(), password);
		this.password = password;
	}
	
	/**
	 * Transient, so serialization does not carry the listeners; null until the first
	 * addSteppedListener.
	 */
	transient Vector steppedListeners;
	private static String steppedEventType ;
	
}
