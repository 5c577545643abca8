/*
 * Wraps a native extrusion-cache builder, held by handle, with a Java object that checks arguments
 * and forwards settings to it. A builder is either created with a vector dataset, an existing
 * output folder and a cache name, or created empty and given a dataset through setDataset. It is
 * then configured through the getter and setter pairs and run with build, buildWithoutConfigFile
 * or buildAttribute, and finally released with dispose. During a build, progress arrives through
 * the static steppedCallBack, is fanned out to the registered SteppedListener objects by
 * fireStepped, and any cancel request set by a listener is written back through the cancel handle.
 * Most methods first check that the native handle is still nonzero and throw IllegalStateException
 * once it is gone.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds two native resources, the builder handle managed by the base class and selfEventHandle. It
 * also keeps Java-side copies of the datasets it was given, because the getters for those datasets
 * return these copies and never read them back from native code.
 */
public class VectorExtrudeCacheBuilder extends InternalHandleDisposable
{
	/**
	 * Created on the first addSteppedListener call and null until then, which is why fireStepped
	 * and removeSteppedListener check it for null before use.
	 */
	private Vector steppedListeners;
	/**
	 * Created from this instance in each constructor and passed to every native build call. It is
	 * zeroed by releaseSelfEventHandle so that it is never deleted twice.
	 */
	private long selfEventHandle;
	/**
	 * Static, so it is shared by all builders; steppedCallBack sets it to "build" before every
	 * event it creates.
	 */
	private static String steppedEventName;
	/**
	 * The vector dataset last given to the constructor or setDataset. build refuses to run while
	 * this is null, and setDynamicPrjCoordSysType reads its projection.
	 */
	private DatasetVector dataset;
	private Dataset attributeDataset = null;


	/**
	 * getDatasetVolume returns this field only when it holds a dataset of VOLUME type.
	 */
	private Dataset volumeDataset;
	/**
	 * Creates a native builder with no dataset. setDataset must be called before build, or build
	 * throws IllegalStateException.
	 */
	public VectorExtrudeCacheBuilder(){
		
		long handle = VectorExtrudeCacheBuilderNative.jni_New();
		setHandle(handle, true);		
		selfEventHandle = VectorExtrudeCacheBuilderNative.jni_NewSelfEventHandle(this);
	}
	
	/**
	 * A null datasetVector is accepted and sent to native code as handle 0, but a dataset whose
	 * own handle is already 0, meaning it was disposed, is rejected.
	 */
	public VectorExtrudeCacheBuilder(DatasetVector datasetVector, String outPutFolder, String cacheName){
		long datasetHandle = 0;
		if (datasetVector != null)
		{
			datasetHandle = InternalHandle.getHandle(datasetVector);
			if (datasetHandle == 0)
			{
				String clewString = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(clewString);
			}
		}
		
		
		// The output folder must already exist when the builder is constructed; setOutputFolder
		// does not repeat this check later.
		if (!new File(outPutFolder).exists()) {
			String clewString = InternalResource.loadString("outputFolder", "CacheBuilderSCI3D_OutputFolderNotExists", "processing_resources");
			clewString = clewString + " " + outPutFolder;
			throw new IllegalStateException(clewString);
		}
		// Only null and zero length are rejected here, so a name of spaces passes, whereas
		// setCacheName trims before its check and rejects it.
		if (cacheName == null || cacheName.length() == 0){
			String clewString = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "processing_resources");
			throw new IllegalArgumentException(clewString);
		}
		// The native object is created only after every check has passed, so an exception above
		// leaves no handle that would need disposing.
		long handle = VectorExtrudeCacheBuilderNative.jni_New1(datasetHandle, outPutFolder,cacheName);
		setHandle(handle,true);
		selfEventHandle = VectorExtrudeCacheBuilderNative.jni_NewSelfEventHandle(this);
		// Stored after the native object exists; it may be null, in which case build throws until
		// setDataset supplies a dataset.
		this.dataset = datasetVector;
	}

	/**
	 * Runs the full build with the current settings. It requires a live handle and a non-null
	 * dataset, and returns the native result. The event handle is passed along with the builder
	 * handle, so progress reports during the run reach the listeners through steppedCallBack.
	 */
	public boolean build(){
		if (getHandle()==0)
		{
			String message = InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);			
		}
		if(this.dataset == null)
		{
			String message = InternalResource.loadString("build()", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);	
		}
		return VectorExtrudeCacheBuilderNative.jni_Build(getHandle(),selfEventHandle);
	}
	
	/**
	 * Undisposable instances throw instead of being freed. On a second call the handle is already
	 * 0, so nothing further happens.
	 */
	public void dispose(){
		if (!getIsDisposable())
		{
			String clewString = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(clewString);
		}
		if (getHandle() != 0)
		{
			// The order here is deliberate: the native object is deleted first, then the handle is
			// cleared so later calls see 0 and throw, and then the event handle is released.
			VectorExtrudeCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
			releaseSelfEventHandle();
		}
	}
	
	/**
	 * Guarded by the zero check and reset to 0 afterwards, so a repeated call does not delete the
	 * event handle a second time.
	 */
	private void releaseSelfEventHandle()
	{
		if (selfEventHandle != 0)
		{
			VectorExtrudeCacheBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
	}
	
	// Called from native code to report build progress; the cancel flag is passed back through cancelHandle.
	static void steppedCallBack(VectorExtrudeCacheBuilder vectorExtrudeCacheBuilder, int percent, long remainTime, String message, String zeroMessage, long cancelHandle)
	{
		// A null builder makes the callback do nothing, and the cancel value stored in
		// cancelHandle is then left unchanged.
		if (vectorExtrudeCacheBuilder != null)
		{
			steppedEventName = "build";
			// The current cancel flag is read from native memory so that listeners see it as the
			// event's starting state.
			boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(vectorExtrudeCacheBuilder, percent, remainTime, message, zeroMessage, steppedEventName, cancel);
			vectorExtrudeCacheBuilder.fireStepped(steppedEvent);
			// Whatever the listeners left in getCancel is written back, so a listener that sets
			// cancel to true passes that request to the running native build.
			InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}
	
	/**
	 * Delivers the event to each listener in the order they were registered. Every listener
	 * receives the same event object, so a cancel set by an earlier listener is visible to the
	 * later ones.
	 */
	protected void fireStepped(SteppedEvent event)
	{
		if (steppedListeners != null)
		{
			// Iterating over a snapshot lets a listener add or remove listeners during dispatch
			// without disturbing this loop; such changes take effect from the next event.
			Vector vector = (Vector) steppedListeners.clone();
			int i = vector.size();
			for (int j = 0; j < i; j++)
			{
				SteppedListener steppedListener = (SteppedListener)vector.elementAt(j);
				steppedListener.stepped(event);
			}
		}
	}
	
	/**
	 * Synchronized with removeSteppedListener. A listener that is already present, as judged by
	 * contains and therefore equals, is not added a second time, so it is notified only once per
	 * event.
	 */
	public synchronized void addSteppedListener(SteppedListener steppedListener)
	{
		if (steppedListeners == null)
		{
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(steppedListener))
		{
			steppedListeners.add(steppedListener);
		}
	}
	
	/**
	 * Does nothing when no listener was ever added or when the given listener is not registered.
	 */
	public synchronized void removeSteppedListener(SteppedListener steppedListener)
	{
		if (steppedListeners != null)
		{
			if (steppedListeners.contains(steppedListener))
			{
				steppedListeners.remove(steppedListener);
			}
		}
	}

	/**
	 * Returns the thread count stored in the native builder.
	 */
	public int getProcessThreadsCount(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getProcessThreadsCount()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetNumThreads(getHandle());
	}
	
	/**
	 * The value is passed to native code unchecked; zero and negative counts are not filtered
	 * here.
	 */
	public void setProcessThreadsCount(int value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setProcessThreadsCount(int value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetNumThreads(getHandle(), value);
	}
	
	public String getCacheName(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetCacheName(getHandle());
	}
	
	/**
	 * Updates the cache name on the native side after checking the handle.
	 */
	public void setCacheName(String value){
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setCacheName(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// trim makes a name of only spaces count as empty; the untrimmed value is what is sent on
		// to native code.
		boolean flag = value == null || value.trim().length() == 0;
		if (flag)
		{
			String message = InternalResource.loadString("setCacheName()", "Global_StringIsNullOrEmpty", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetCacheName(getHandle(),value);
	}
	
	public String getOutputFolder(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}
	
	/**
	 * Unlike the constructor, this setter neither checks that the folder exists nor rejects null.
	 */
	public void setOutputFolder(String value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setOutputFolder(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetOutputFolder(getHandle(),value);
	}
	
	public double getTileWidth(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTileWidth()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetTileWidth(getHandle());
	}
	
	/**
	 * The tile width is forwarded as given, with no range check.
	 */
	public void setTileWidth(double value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTileWidth()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetTileWidth(getHandle(),value);
	}
	
	/**
	 * The null check comes before the handle check, so a null value on a disposed builder reports
	 * the null argument rather than the disposal.
	 */
	public void setFileType(CacheFileType value)
	{

		if (value == null)
		{
			String clewString = InternalResource.loadString("OSGBCacheFileType", "CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(clewString);
		}
		
		if (getHandle() == 0)
		{
			String clewString = InternalResource.loadString("setFileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(clewString);
		}

		// native file type codes
		int fileType = -1;
		// The three constants are mapped to native codes by identity; getFileType applies the
		// reverse mapping, so each code round-trips to the same constant. A CacheFileType outside
		// these three throws IllegalStateException, and no native call is made.
		if (value == (CacheFileType.OSGB))
		{
			fileType = 505;
		}else if (value == (CacheFileType.S3M))
		{
			fileType = 511;
		}
		else if (value == (CacheFileType.S3MB))
		{
			fileType = 515;
		}
		else {

			String clewString = InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(clewString);
		}
		VectorExtrudeCacheBuilderNative.jni_SetFileType(getHandle(), fileType);
	}
	
	/**
	 * Reads the native code back as a CacheFileType.
	 */
	public CacheFileType getFileType()
	{
		if (getHandle() == 0)
		{
			String clewString = InternalResource.loadString("getFileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(clewString);
		}
		int fileType = VectorExtrudeCacheBuilderNative.jni_GetFileType(getHandle());;
		int fileTypeIndex = -1;
		// The native code is turned into a position, 0, 1 or 2, before parsing, so parseUGCValue
		// receives that index and not the raw code. For example, 511 becomes 1. Any other code
		// throws IllegalStateException.
		switch (fileType) {
		case 505:
			fileTypeIndex=0;
			break;
		case 511:
			fileTypeIndex=1;
			break;
		case 515:
			fileTypeIndex=2;
			break;
		default:
			String clewString = InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(clewString);
		}
		return (CacheFileType) (InternalEnum.parseUGCValue(CacheFileType.class,fileTypeIndex));
	}
	
	/**
	 * The filtering threshold is forwarded unchecked.
	 */
	public void setObjectFiltrateThreshold(double value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setObjectFiltrateThreshold(double value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetObjectFiltrateValue(getHandle(),value);
	}
	
	public double getObjectFiltrateThreshold(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getObjectFiltrateThreshold", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetObjectFiltrateValue(getHandle());
	}	

	/**
	 * Returns the Java-side reference and does not query native code, so it reflects only what the
	 * constructor or setDataset last stored.
	 */
	public DatasetVector getDataset()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return this.dataset;
	}
	
	/**
	 * Passing null is allowed: handle 0 goes to native code and the stored dataset becomes null,
	 * which makes build throw until a new dataset is set.
	 */
	public void setDataset(DatasetVector value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setDataset(DatasetVector value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		long datasetHandle = 0;
		if (value != null)
		{
			datasetHandle = InternalHandle.getHandle(value);
			if (datasetHandle == 0)
			{
				String clewString = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(clewString);
			}
		}
		// The Java field is updated before the native call, and only after the disposal check has
		// passed, so a rejected dataset leaves the previous one in place.
		this.dataset = value;
		VectorExtrudeCacheBuilderNative.jni_setDataset(getHandle(), datasetHandle);
	}
	

	/**
	 * Returns null both when no volume dataset is held and when the held dataset is of another
	 * type.
	 */
	public DatasetVolume getDatasetVolume()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString(" getDatasetVolume()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		DatasetVolume _datasetVolume = null;
		if (this.volumeDataset != null && this.volumeDataset.getType() == DatasetType.VOLUME)
		{
			_datasetVolume = (DatasetVolume)this.volumeDataset;
		}
		return _datasetVolume;
	}
	
	/**
	 * The value must be non-null and must have a live handle. Its handle is passed to native code
	 * through the raster-setting call.
	 */
	@Deprecated
	public void setDatasetVolume(DatasetVolume value)
	{
		if (null==value)
		{
			String clewString = InternalResource.loadString("volume", "Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(clewString);
		}

		long tempHandle = InternalHandle.getHandle(value);
		if (0==tempHandle)
		{
			String clewString = InternalResource.loadString("volume", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalArgumentException(clewString);
		}
		// 不存储dataset
		VectorExtrudeCacheBuilderNative.jni_SetDatasetRaster(getHandle(), tempHandle);
	}
	public double getPixelPerMeter(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getPixelPerMeter()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetPixelPerMeter(getHandle());
	}
	
	/**
	 * The pixels-per-meter value is forwarded unchecked.
	 */
	public void setPixelPerMeter(double value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTileWidth()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetPixelPerMeter(getHandle(),value);
	}
	
	public double getExtrudeHeight(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getExtrudeHeight()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetExtrudeHeight(getHandle());
	}
	
	/**
	 * The extrusion height is forwarded unchecked.
	 */
	public void setExtrudeHeight(double value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setExtrudeHeight(double value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetExtrudeHeight(getHandle(),value);
	}
	
	public String getExtendedHeightField(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getExtendedHeightField()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetExtrudeFieldName(getHandle());
	}
	
	/**
	 * The field name is passed through as given; nothing here checks that it exists in the dataset
	 * or that it is non-null.
	 */
	public void setExtendedHeightField(String value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setExtendedHeightField(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetExtrudeFieldName(getHandle(),value);
	}
	
	public String getBottomAltitudeField(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getExtendedHeightField()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetBottomAltitudeFieldName(getHandle());
	}
	
	/**
	 * Like the other field-name setters, the name is forwarded without validation.
	 */
	public void setBottomAltitudeField(String value){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setExtendedHeightField(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetBottomAltitudeFieldName(getHandle(),value);
	}
	
	/**
	 * Unlike build, this method does not require a dataset to be set on the Java side; it checks
	 * only the handle before running the native build with the event handle.
	 */
	public boolean buildWithoutConfigFile(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("buildWithoutConfigFile", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle);
	}
	
	/**
	 * Fetches the tile list in two native calls. The first returns an array handle and writes the
	 * tile count into data[0]. The second fills arrays sized to that count. The returned list is
	 * never null; it is empty when there are no tiles.
	 */
	public ArrayList<TileDataInfos> getTileInfosArray(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTileInfosArray", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		ArrayList<TileDataInfos> arrayList = new ArrayList<TileDataInfos>();
		int[] data = new int[1];
		long tileArrayHandle = VectorExtrudeCacheBuilderNative.jni_GetTileInfosArray(getHandle(), data);
		// A count of 0 or a null array handle ends the method before any arrays are allocated,
		// which keeps the second native call from running with zero-length arrays.
		if (data[0] == 0 || tileArrayHandle == 0)
		{
			return arrayList;
		}
		
		// Each element of infosTemp is expected to be a double array of four values, which becomes
		// the tile bounds. With a count of 2, two names and two such arrays produce two
		// TileDataInfos in the same order.
		Object[] infosTemp = new Object[data[0]];
		String[] nameArray = new String[data[0]];
		VectorExtrudeCacheBuilderNative.jni_GetTileInfosArray(getHandle(),tileArrayHandle,nameArray,infosTemp);
		if (nameArray == null || infosTemp == null || infosTemp.length != nameArray.length) {
			return arrayList;
		}

		for(int i=0;i<nameArray.length;i++)
		{
			double[] doubleTemp = (double[])infosTemp[i];
			Rectangle2D bound = new Rectangle2D(doubleTemp[0],doubleTemp[1],doubleTemp[2],doubleTemp[3]);
			TileDataInfos tileInfo = new TileDataInfos();
			tileInfo.setName(nameArray[i]);
			tileInfo.setBounds(bound);
			arrayList.add(tileInfo);
		}
		return arrayList;
	}
	
	/**
	 * Writes the configuration and index data to the path given in value and returns the native
	 * result; the path is not checked here.
	 */
	public boolean toConfigAndIndexFile(String value){
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("toConfigAndIndexFile", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_ToFile(getHandle(),value);
	}
	
	/**
	 * Selects a single tile by parsing its name. The value and its name must be non-null.
	 */
	public void setTileInfos(TileDataInfos value){
		if (getHandle() == 0)
		{
			String clewString = InternalResource.loadString("VectorExtrudeCacheBuilderNative", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(clewString);
		}
		if (value == null || value.getName() == null)
		{
			String clewString = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(clewString);	
		}
		// the tile name holds four "_"-separated parts; the last three are passed as numbers
		String name = value.getName();
		// split drops trailing empty strings, so a name such as "a_1_2_" yields three parts and is
		// rejected. "t_3_10_22" yields four parts, giving level 3, row 10 and col 22, and its
		// first part is ignored. Integer.parseInt throws NumberFormatException when one of the
		// last three parts is not an integer.
		String[] nameArray = name.split("_");
		if (nameArray.length == 4)
		{
			int level =Integer.parseInt(nameArray[1]);
			int row =Integer.parseInt(nameArray[2]);
			int col =Integer.parseInt(nameArray[3]);
			VectorExtrudeCacheBuilderNative.jni_SetTileInfos(getHandle(),level,row,col);
		}
		else
		{
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);	
		}
	}
	public String getStoreyHeightField()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getStoreyHeightField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	  return VectorExtrudeCacheBuilderNative.jni_GetStoreyHeightField(getHandle());
	}
	
	/**
	 * The storey-height field name is forwarded without validation.
	 */
	public void setStoreyHeightField(String value)
	{   
			
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setStoreyHeightField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		VectorExtrudeCacheBuilderNative.jni_SetStoreyHeightField(getHandle(), value);
	}
	/**
	 * The native integer is parsed directly as a TextureMappingMode value, with no remapping of
	 * the kind getFileType does.
	 */
	public TextureMappingMode getTextureCoordsMode()
	{   
			
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getTextureCoordsMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	    int intTexture = VectorExtrudeCacheBuilderNative.jni_GetTextureCoordsMode(getHandle());
		return (TextureMappingMode) InternalEnum.parseUGCValue(TextureMappingMode.class, intTexture);
	}
	
	/**
	 * value must not be null, because value() is called on it to get the native code.
	 */
	public void setTextureCoordsMode(TextureMappingMode value)
	{   
			
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setTextureCoordsMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
        VectorExtrudeCacheBuilderNative.jni_SetTextureCoordsModel(getHandle(), value.value());
	}


	public int getLODSize()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getLODSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		   return VectorExtrudeCacheBuilderNative.jni_GetLODSize(getHandle());
	}
	

	/**
	 * The level-of-detail size is passed through with no range check.
	 */
	public void setLODSize(int LODSize)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setLODSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	    VectorExtrudeCacheBuilderNative.jni_SetLODSize(getHandle(), LODSize);
	}
	
	
	public String getFloorCountField()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getFloorCountField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetFloorCountField(getHandle());
	}
	
	/**
	 * The floor-count field name is forwarded as given.
	 */
	public void setFloorCountField(String floorCountField)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setFloorCountField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	    VectorExtrudeCacheBuilderNative.jni_SetFloorCountField(getHandle(), floorCountField);
	}
	

	
	public String getUserIDField()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getUserIDField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetUserIDField(getHandle());
	}
	
	/**
	 * The user ID field name is forwarded as given.
	 */
	public void setUserIDField(String userIDField)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setUserIDField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	    VectorExtrudeCacheBuilderNative.jni_SetUserIDField(getHandle(), userIDField);
	}
	
	/**
	 * Returns the Java-side reference stored by setAttributeDataset; it is not read back from
	 * native code.
	 */
	public Dataset getAttributeDataset()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getAttributeDataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return this.attributeDataset;
	}
	

	public void setAttributeDataset(Dataset attributeDataset)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setAttributeDataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	    // The native side is updated first and the field only afterwards, so an exception from the
	    // native call leaves the previous Java reference unchanged.
	    long handle = InternalHandle.getHandle(attributeDataset);
		VectorExtrudeCacheBuilderNative.jni_SetAttributeDataset(getHandle(), handle);
	    this.attributeDataset = attributeDataset;
	}
	
	/**
	 * Builds only the attribute output. Both the attribute dataset and the vector dataset must be
	 * set, or IllegalStateException is thrown. The two getters called here repeat the handle
	 * check.
	 */
	public  boolean buildAttribute()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("buildAttribute", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getAttributeDataset() == null || this.getDataset() == null) {
			String clewString = InternalResource.loadString("noDataset", "Handle_UndisposableObject", "processing_resources");
			throw new IllegalStateException(clewString);
		}
		return VectorExtrudeCacheBuilderNative.jni_BuildOnlyAttribute(getHandle());
	}

	public boolean isSimplify()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("isSimplify", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_IsRegionLods(getHandle());
	}
	

	/**
	 * Stores the simplification flag on the native builder.
	 */
	public void setSimplify(boolean isSimplify)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setSimplify", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetRegionLods(getHandle(), isSimplify);
	}

	public boolean isHasOutline()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("isHasOutline", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_IsCreateEdge(getHandle());
	}
	

	/**
	 * Stores the outline flag, which the native side keeps as its edge-creation setting.
	 */
	public void setHasOutline(boolean isCreateEdge)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setHasOutline", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetCreateEdge(getHandle(), isCreateEdge);
	}
	
	public ProcessFileType getProcessType()
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getProcessType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int tempProcess = VectorExtrudeCacheBuilderNative.jni_GetProcessType(getHandle());
		return (ProcessFileType) (InternalEnum.parseUGCValue(ProcessFileType.class,tempProcess));
	}
	
	/**
	 * value must not be null, because value() is called on it.
	 */
	public void setProcessType(ProcessFileType value)
	{   
	    if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setProcessType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	    VectorExtrudeCacheBuilderNative.jni_SetProcessType(getHandle(), value.value());
	}
	
	/**
	 * A null version is ignored, and this happens before the handle check, so null on a disposed
	 * builder returns silently instead of throwing.
	 */
	public void setS3MVersion(S3MVersion version)
	{
		if(version == null){
			return;
		}
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setS3MVersion", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetCacheVersion(getHandle(), version.value());
	}
	
	public AttributeExtentType getAttributeExtentType()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getAttributeExtentType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code 0 maps to S3MD and 1 to ATTRIBUTE; any other code falls back to the S3MD
		// default.
		int type = VectorExtrudeCacheBuilderNative.jni_GetAttributeExtentType(getHandle());
		AttributeExtentType result = AttributeExtentType.S3MD;
		switch(type)
		{
			case 0:
				result = AttributeExtentType.S3MD;
				break;
			case 1:
				result = AttributeExtentType.ATTRIBUTE;
				break;
			default:
				break;
		}
		
		return result;
	}
	
	/**
	 * A null type is ignored silently, before the handle check, in the same way as in
	 * setS3MVersion.
	 */
	public void setAttributeExtentType(AttributeExtentType type)
	{
		if(type == null){
			return;
		}
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setAttributeExtentType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetAttributeExtentType(getHandle(), type.value());
	}
	
	public PrjCoordSysType getDynamicPrjCoordSysType()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getDynamicPrjCoordSysType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		PrjCoordSysType prjCoordSysType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		// Native code 0 means longitude/latitude; every other code is reported as PCS_NON_EARTH.
		if(VectorExtrudeCacheBuilderNative.jni_GetDynamicPrjCoordSysType(getHandle()) == 0)
		{
			prjCoordSysType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		} else{
			prjCoordSysType = PrjCoordSysType.PCS_NON_EARTH;
		}
		
		return prjCoordSysType;
	}
	
	/**
	 * When a dataset is set, a request that contradicts the dataset's own projection type is
	 * rejected. Datasets whose projection type is neither of the two checked types accept any
	 * value.
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType prjType)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setDynamicPrjCoordSysType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.dataset != null)
		{
			//数据集为经纬度投影时，不支持设置为平面；数据集为平面投影时，不支持设置为经纬度；
			PrjCoordSysType datasetPrjType = this.dataset.getPrjCoordSys().getType();
			if (datasetPrjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE && prjType == PrjCoordSysType.PCS_NON_EARTH)
			{
				String clewString = InternalResource.loadString("setDynamicPrjCoordSysType()", "Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(clewString);
			}
			else if(datasetPrjType == PrjCoordSysType.PCS_NON_EARTH && prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE)
			{
				String clewString = InternalResource.loadString("setDynamicPrjCoordSysType()", "Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(clewString);
			}
		}
		// Only PCS_EARTH_LONGITUDE_LATITUDE is sent as 0; every other value, null included, is
		// sent as 1, and getDynamicPrjCoordSysType reads that back as PCS_NON_EARTH.
		int type = 0;
		if(prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE)
		{
			type = 0;
		} else{
			type = 1;
		}
		
		VectorExtrudeCacheBuilderNative.jni_SetDynamicPrjCoordSysType(getHandle(), type);
	}
	

	
	/**
	 * The handle check runs first, so a disposed builder throws even when the arguments are
	 * invalid. Invalid arguments, meaning a null origin, null paths, or a null or empty output
	 * name, return false without any native call.
	 */
	public boolean combine(String[] path,String outname,Point3D originPoint)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("combine", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if(originPoint == null)
		{
			return false;
		}

		if(path == null || outname == null || outname.isEmpty())
		{
			return false;
		}

		// The origin is packed as x, y and z for the native call; an empty path array is not
		// filtered and is passed on as is.
		double[] point = new double[3];
		point[0] = originPoint.getX();
		point[1] = originPoint.getY();
		point[2] = originPoint.getZ();
		return VectorExtrudeCacheBuilderNative.jni_Combine(getHandle(),path,outname,point);
	}

	public MaterialType getMaterialType(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getMaterialType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native codes 0 to 4 map to the five constants in order; any other code leaves the NORMAL
		// default.
		int type = VectorExtrudeCacheBuilderNative.jni_GetMaterialType(getHandle());
		MaterialType result = MaterialType.NORMAL;
		switch(type)
		{
			case 0:{
				result = MaterialType.NORMAL;
			}
			break;
			case 1:{
				result = MaterialType.PBR;
			}
			break;
			case 2:{
				result = MaterialType.UEMATERIAL;
			}
			break;
			case 3:{
				result = MaterialType.U3DMATERIAL;
			}
			break;
			case 4:{
				result = MaterialType.BATCHPBR;
			}
			break;
		}
		return result;
	}


	/**
	 * materialType must not be null, because value() is called on it to get the native code.
	 */
	public void setMaterialType(MaterialType materialType){

		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setMaterialType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetMaterialType(getHandle(), materialType.value());
	}

	public VertexOptimizationType getVertexOptimizationType(){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getVertexOptimizationType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Only codes 0, 1 and 3 are recognised, with 1 mapping to VO_VERTEXCOMPRESS and 3 to
		// VO_MESHOPT. Every other code, including 2, yields VO_NONE.
		int type = VectorExtrudeCacheBuilderNative.jni_GetVertexOptimizationType(getHandle());
		VertexOptimizationType result = VertexOptimizationType.VO_NONE;
		switch(type)
		{
			case 0:{
				result = VertexOptimizationType.VO_NONE;
			}
			break;
			case 1:{
				result = VertexOptimizationType.VO_VERTEXCOMPRESS;
			}
			break;
			case 3:{
				result = VertexOptimizationType.VO_MESHOPT;
			}
			break;
		}
		return result;
	}

	/**
	 * vertexOptimizationType must not be null, because value() is called on it.
	 */
	public void setVertexOptimizationType(VertexOptimizationType vertexOptimizationType){
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setVertexOptimizationType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetVertexOptimizationType(getHandle(), vertexOptimizationType.value());
	}
	
	/**
	 * Returns null unless native code supplies exactly four values; those four are handed to
	 * Rectangle2D in the order received.
	 */
	public Rectangle2D getBounds(){
		Rectangle2D bounds = null;
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getBounds", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[] value = VectorExtrudeCacheBuilderNative.jni_GetBounds(getHandle());
		if (value != null && value.length == 4)
		{
			bounds = new Rectangle2D(value[0], value[1], value[2], value[3]);
		}
		return bounds;
	}

	/**
	 * A null rectangle is ignored before the handle check. Otherwise the bounds are packed as
	 * left, bottom, right and top.
	 */
	public void setBounds(Rectangle2D value)
	{
		if (value == null)
		{
			return;
		}
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setBounds", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[] temps = {value.getLeft(), value.getBottom(), value.getRight(), value.getTop()};
		VectorExtrudeCacheBuilderNative.jni_SetBounds(getHandle(),temps);
	}

	/**
	 * Returns null unless native code supplies exactly three values, which are read as x, y and z.
	 */
	public Point3D getPosition()
	{
		Point3D point3D = null;
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getPosition", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		
		double[] value = VectorExtrudeCacheBuilderNative.jni_GetPosition(getHandle());
		if (value != null && value.length == 3)
		{
			point3D = new Point3D(value[0], value[1], value[2]);
		}
		return point3D;
	}

	/**
	 * A null point is ignored before the handle check; otherwise the position is packed as x, y
	 * and z.
	 */
	public void setPosition(Point3D value)
	{
		if (value == null)
		{
			return;
		}
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setPosition", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[] temps = {value.getX(), value.getY(), value.getZ()};
		VectorExtrudeCacheBuilderNative.jni_SetPosition(getHandle(),temps);
	}
	
	/**
	 * Reads the floor ID field name from the native builder.
	 */
	public String getFloorIDField()
	{   
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getFloorIDField()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return VectorExtrudeCacheBuilderNative.jni_GetFloorIDField(getHandle());
	}
	
	/**
	 * The floor ID field name is forwarded without validation, in the same way as the other field
	 * setters.
	 */
	public void setFloorIDField(String floorIDFeild)
	{   
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setFloorIDField(String value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VectorExtrudeCacheBuilderNative.jni_SetFloorIDField(getHandle(), floorIDFeild);
	}
}
