/*
 * Wraps a native cache-building object that turns 3D model data from a vector dataset, a recordset
 * or several datasets into a tiled cache on disk or in tile storage. Each instance method first
 * checks that the native handle is non-zero and then forwards to OSGBCacheBuilderNative, so almost
 * every setting lives on the native side and is read back from there. A caller sets the source and
 * the options, then calls build, buildWithoutConfigFile, buildTiles or append. Those calls pass
 * selfEventHandle, so native progress reports come back through steppedCallBack and fireStepped to
 * the shared static listener list. The static helpers write config files, combine or compress
 * caches, push files into tile storage and upgrade caches without needing a builder instance, and
 * dispose() deletes the native object, after which the accessors throw.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.ColorDictionary;
import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Geometry;
import com.torrerio.data.GlobeType;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TextureData;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.tilestorage.TileStorageConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds the native builder through InternalHandleDisposable. On the Java side it keeps only the
 * source dataset or recordset, the event handle and the field-name array; every other option is
 * stored in, and read back from, the native object.
 */
public class OSGBCacheBuilder extends InternalHandleDisposable
{
	/**
	 * Source dataset set by a constructor or setDataset. setRecordset resets it to null, and
	 * setDataset resets recordset, so at most one of the two is non-null;
	 * setDynamicPrjCoordSysType relies on this to find the source coordinate system.
	 */
	private DatasetVector dataset;
	/**
	 * Source recordset set by setRecordset. It is reset to null whenever a dataset is set, and it
	 * stays null after either constructor.
	 */
	private Recordset recordset ;
	/**
	 * Static, so one list is shared by every builder. It stays null until the first
	 * addSteppedListener call, and a listener added once receives progress events from all
	 * builders.
	 */
	private static transient Vector steppedListeners;
	/**
	 * Native event handle created from this object. Every build entry point passes it, so native
	 * progress calls arrive at steppedCallBack with this builder as the source.
	 */
	private long selfEventHandle;
	/**
	 * Operation label placed in every SteppedEvent that steppedCallBack creates.
	 */
	private static String operation="build";

	/**
	 * Java-side copy of the last array given to setFieldsNames; getFieldsNames returns it without
	 * asking the native object, and it is null until set.
	 */
	private String[] fieldsNames = null;

	/**
	 * 构造空的bulid模型切分类
	 * **/
	public OSGBCacheBuilder()
	{
		// The true flag marks the handle as disposable, which dispose() requires; the event handle
		// is created after the native builder exists.
		setHandle(OSGBCacheBuilderNative.jni_New(), true);
		this.selfEventHandle=OSGBCacheBuilderNative.jni_NewSelfEventHandle(this);
		this.dataset=null;
		this.recordset=null;
	}
	/**
	 * Rejects a null dataset before any native object is created, so a failed call leaves no
	 * native builder behind; outputFileFullPath and scpName go to the native constructor
	 * unchanged.
	 */
	public OSGBCacheBuilder(DatasetVector dataset , String outputFileFullPath,String scpName) {
		if(dataset==null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
			throw new NullPointerException(message);
		}
		this.dataset=dataset;
		setHandle(OSGBCacheBuilderNative.jni_New1(InternalHandle.getHandle(dataset),outputFileFullPath,scpName), true);
		this.selfEventHandle=OSGBCacheBuilderNative.jni_NewSelfEventHandle(this);
		this.recordset=null;
		this.dataset=dataset;
	}

	/**
	 * 释放组件
	 * **/
	public void dispose()
	{
		// A builder whose handle is not marked disposable cannot be disposed at all. The handle
		// check makes a second dispose() a no-op, because clearHandle() has already set the handle
		// to zero.
		if(!getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if(getHandle()!=0)
		{
			OSGBCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	/**
	 * 获取当前数据集
	 * @return DatasetVector 数据集对象
	 */
	public DatasetVector getDataset() {
		// Like nearly every instance method here, this starts by treating a zero handle as
		// disposed and throws. It returns the cached Java reference, so the result is null after
		// setRecordset or after the no-argument constructor.
		if(getHandle()==0) {
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new  java.lang.IllegalStateException(message);
		}
		return this.dataset;
	}
	/**
	 * 重新设置原始数据集
	 * **/
	public void setDataset(DatasetVector value) {
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The native side gets the new dataset first, then the Java cache follows, and recordset
		// is reset so that only one source is cached.
		long handle = InternalHandle.getHandle(value);
		OSGBCacheBuilderNative.jni_SetDataset(this.getHandle(), handle);
		this.dataset=value;
		this.recordset=null;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 数据集的范围
	 * @return Rectangle2D 范围
	 */
	public Rectangle2D getBounds() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new  java.lang.IllegalStateException(message);
		}
		// The native call fills four doubles in the same left, bottom, right, top order that
		// setBounds writes, and a new Rectangle2D is built from them on each call.
		double[] rectangle=new double[4];
		OSGBCacheBuilderNative.jni_GetBounds(this.getHandle(), rectangle);
		return new Rectangle2D(rectangle[0], rectangle[1], rectangle[2], rectangle[3]);
	}
	public void setBounds(Rectangle2D value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setBounds(Rectangle2D value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A null value fails with a NullPointerException at getLeft before anything reaches native
		// code.
		double[] rectangle=new double[4];
		rectangle[0]=value.getLeft();
		rectangle[1]=value.getBottom();
		rectangle[2]=value.getRight();
		rectangle[3]=value.getTop();
		OSGBCacheBuilderNative.jni_SetBounds(this.getHandle(), rectangle);
	}
	/**
	 * 获取模型组件命名
	 * */
	public String getCacheName()
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("getCacheName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetCacheName(this.getHandle());
	}
	public void setCacheName(String name) {
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetCacheName(this.getHandle(),name);
	}
	public PrjCoordSysType getDynamicPrjCoordSysType() {
		PrjCoordSysType type;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getDynamicPrjCoordSysType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The coordinate type is not stored on its own but is derived from the native tile split
		// type: 0 gives earth longitude/latitude and any other value gives non-earth, so only
		// these two types are ever returned.
		if (OSGBCacheBuilderNative.jni_GetTileSplitType(getHandle()) == 0) {
			type = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		} else {
			type = PrjCoordSysType.PCS_NON_EARTH;
		}
		return type;
	}

	public void setDynamicPrjCoordSysType(PrjCoordSysType prjType) {
		PrjCoordSysType type;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setDynamicPrjCoordSysType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Validation runs only when a source is cached; with neither dataset nor recordset, every
		// prjType is accepted. A longitude/latitude source cannot take PCS_NON_EARTH and a
		// non-earth source cannot take longitude/latitude, while a source of any other type
		// accepts both.
		if (dataset != null ||  recordset != null) {
			if (dataset != null) {
				type = dataset.getPrjCoordSys().getType();
			} else {
				type = recordset.getDataset().getPrjCoordSys().getType();
			}
			if ((type == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) && (prjType == PrjCoordSysType.PCS_NON_EARTH)) {
				String message = InternalResource.loadString("setDynamicPrjCoordSysType()", "Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
			if ((type == PrjCoordSysType.PCS_NON_EARTH) && (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE)) {
				String message = InternalResource.loadString("setDynamicPrjCoordSysType()", "Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
		}
		// Only PCS_EARTH_LONGITUDE_LATITUDE maps to split type 0; every other value, including
		// null or a projected type, maps to 1. For example, passing null with no cached source
		// stores 1, and getDynamicPrjCoordSysType then reports PCS_NON_EARTH.
		int splitType = 0;
		if (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
			splitType = 0;
		} else {
			splitType = 1;
		}
		OSGBCacheBuilderNative.jni_SetTileSplitType(getHandle(), splitType);
	}

	/**
	 * 设置模型类型
	 * **/
	public void setFileType(CacheFileType fileType) {
		int fileTypeValue;
		// The null check comes before the disposed check, so a null argument throws the same way
		// whether or not the builder is still alive.
		if (fileType == null) {
			String message = InternalResource.loadString("OSGBCacheFileType", "CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setFileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Each of the four supported file types maps to a fixed native code, and getFileType
		// reverses exactly these codes, so both tables must change together. Any other
		// CacheFileType value throws before the native call.
		if (fileType == CacheFileType.OSGB) {
			fileTypeValue = 0x1f9;
		} else if (fileType == CacheFileType.S3M) {
			fileTypeValue = 0x1ff;
		} else if (fileType == CacheFileType.S3MB) {
			fileTypeValue =0x203;
		} else if (fileType == CacheFileType.S3MBlock) {
			fileTypeValue=0x209;
		} else {
			String message = InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetFileType(this.getHandle(),fileTypeValue);
	}
	
	/**
	 * 获取模型类型
	 */
	public CacheFileType getFileType() {
		int fileTypeIndex;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getFileType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native code is turned into an index from 0 to 3 and then resolved through
		// parseUGCValue. For example, 0x203 becomes index 2. An unrecognised code throws
		// IllegalStateException instead of returning null.
		switch (OSGBCacheBuilderNative.jni_GetFileType(this.getHandle())) {
		case 0x1f9:
			fileTypeIndex = 0;
			break;

		case 0x1ff:
			fileTypeIndex = 1;
			break;

		case 0x203:
			fileTypeIndex = 2;
			break;
		case 0x209:
			fileTypeIndex = 3;
			break;
		
		default:
			String message = InternalResource.loadString("fileType", "CacheFileTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);
		}
		return (CacheFileType) InternalEnum.parseUGCValue(CacheFileType.class, fileTypeIndex);
	}
	/**
	 * 设置是否处理法线
	 * **/
	public void setIsCalNormal(boolean value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setIsCalNormal()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetIsCalNormal(getHandle(), value);
	}
	/**
	 * 
	 * 获取是否生成法线
	 */
	public boolean getIsCalNormal()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getIsCalNormal()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetIsCalNormal(this.getHandle());
	}
	public String getOutputFolder() {
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getOutputFolder()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		return OSGBCacheBuilderNative.jni_GetOutputFolder(this.getHandle());
	}
	/**
	 * 设置S3M输出文件的路径，如“z:/test/s3mb.scp”
	 * **/
	public void setOutputFolder(String name) {
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setOutputFolder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetOutputFolder(this.getHandle(),name);
	}
	/**
	 * 不同层级缓存精度压缩比
	 * **/
	public double getOutputScale() {
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getOutputScale()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetOutputScale(this.getHandle());
	}
	public void setOutputScale(double value) {
		// The scale must lie strictly inside (0, 1), with a margin of 1e-10 at each end. For
		// example, 0.5 is accepted, while 0, 1.0 and 1e-11 throw before the native call.
		double epsilon=1.0E-10;
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setOutputScale()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if((value < epsilon) || (value > (1.0 - epsilon)))
		{
			String message = InternalResource.loadString("setOutputScale()", "ArgumentOutOfRange", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetOutputScale(this.getHandle(),value);
	}
	/**
	 * 获取处理的类型
	 * **/
	public ProcessFileType getProcessType()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getProcessType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The native integer is mapped back through parseUGCValue, so the result depends on
		// ProcessFileType having a matching value.
		int processType = OSGBCacheBuilderNative.jni_GetProcessType(this.getHandle());
		return (ProcessFileType) InternalEnum.parseUGCValue(ProcessFileType.class, processType);
	}
	public void setProcessType(ProcessFileType value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setProcessType(ProcessFileType value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A null value fails with a NullPointerException at value() before the native call.
		OSGBCacheBuilderNative.jni_SetProcessType(this.getHandle(),value.value());
	}
	public void setRecordset(Recordset value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setRecordset(Recordset value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null recordset is allowed: handle 0 is sent and both cached sources end up null. A
		// non-null recordset whose handle is already zero is rejected before the native builder is
		// touched.
		long handle = 0L;
		if (value != null) {
			handle = InternalHandle.getHandle(value);
			if (0L == handle) {
				String message = InternalResource.loadString("value", "Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			}
		}
		OSGBCacheBuilderNative.jni_SetRecordset(getHandle(), handle);
		// Resetting dataset keeps the one-source rule, so setDynamicPrjCoordSysType now checks the
		// coordinate system of the recordset's dataset.
		this.recordset = value;
		this.dataset = null;
	}
	
	public Recordset getRecordset() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getRecordset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return recordset;
	}
	/**
	 * 设置瓦片宽
	 * **/
	public void setTileWidth(double value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setTileWidth", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetTileWidth(this.getHandle(), value);
	}
	/**
	 * 获取瓦片的宽
	 * **/
	public double getTileWidth()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getTileWidth", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetTileWidth(this.getHandle());
	}
	public void setLODSize(int value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setLODSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetLODSize(this.getHandle(), value);
	}
	public int getLODSize()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getLODSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetLODSize(this.getHandle());
	}
	public void setMipmapCount(int value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setMipmapCount", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetMipmapCount(this.getHandle(), value);
	}
	public int getMipmapCount()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getMipmapCount", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetMipmapCount(this.getHandle());
	}
	public void setObjectFiltrateThreshold(double dbValue)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetObjectFiltrateThreshold(this.getHandle(), dbValue);
	}
	public double getObjectFiltrateThreshold()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getObjectFiltrateThreshold", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetObjectFiltrateThreshold(this.getHandle());
	}
	public void setSimplifyPercent(Map<Integer,Double> mapPercent)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setSimplifyPercent", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The map is flattened into two parallel arrays in the map's iteration order, so
		// LODSize[i] and Percent[i] always belong together. For example, {0=0.5, 2=0.8} can become
		// [0, 2] and [0.5, 0.8]. An empty map sends two empty arrays, and a null percent value
		// fails when it is unboxed.
		int [] LODSize=new int[mapPercent.size()];
		double[] Percent=new double[mapPercent.size()];
		int i=0;
		for (Integer key : mapPercent.keySet()) {
			Double value = mapPercent.get(key);
			LODSize[i]=key;
			Percent[i]=value;
			i++;
		}
		
		OSGBCacheBuilderNative.jni_SetSimplifyPercent(this.getHandle(), LODSize,Percent);
	}
	public HashMap<Integer,Double> getSimplifyPercent()
	{
		// The keys of the returned map are array positions from 0 to n-1, not the LOD keys passed
		// to setSimplifyPercent. For example, a native result of [0.5, 0.8] gives {0=0.5, 1=0.8},
		// and a null native result gives an empty map.
		HashMap<Integer,Double> mapSimplify=new HashMap<Integer, Double>();
		double[] nativeMap = OSGBCacheBuilderNative.jni_GetSimplifyPercent(this.getHandle());
		if(nativeMap!=null)
		{
			for(int i=0;i<nativeMap.length;i++)
			{
				mapSimplify.put(i, nativeMap[i]);
			}
		}
		return mapSimplify;
	}
	public void setTilePyramidSplitType(PyramidSplitType value)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetTilePyramidSplitType(this.getHandle(), value.value());
	}
	public PyramidSplitType getTilePyramidSplitType()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		int type=OSGBCacheBuilderNative.jni_GetTilePyramidSplitType(this.getHandle());
		// The native split type integer is resolved through parseUGCValue into a PyramidSplitType.
		return (PyramidSplitType) InternalEnum.parseUGCValue(PyramidSplitType.class, type);
	}
	/**
	 * 获取是否使用实体类构建
	 */
	public boolean getIsInstance()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getIsInstance()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		boolean bInstance=false;
		bInstance=OSGBCacheBuilderNative.jni_GetIsInstance(this.getHandle());
		return bInstance;
	}
	public void setIsInstance(boolean bInstance)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setIsInstance", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetIsInstance(this.getHandle(),bInstance);
	}
	/**
	 * 设置MongoDB的连接信息
	 * **/
	public void setConnectionInfo(TileStorageConnection connInfo)
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Only the connection's native handle is passed on; the connection object is not cached on
		// the Java side.
		long handle = InternalHandle.getHandle(connInfo);
		OSGBCacheBuilderNative.jni_SetConnectionInfo(this.getHandle(), handle);
	}
	public void setStorageType(StorageType storageType) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setStorageType(StorageType storageType)", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetStorageType(getHandle(), storageType.value());
	}
	public StorageType getStorageType() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getStorageType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int storageType = OSGBCacheBuilderNative.jni_GetStorageType(getHandle());
		// The native storage type integer is resolved through parseUGCValue into a StorageType.
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, storageType);
	}
	/**
	 * 设置间接建模时，后续的模型是否共享上一个模型的纹理
	 * **/
	public void setTextureSharing(boolean bShare)
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setTextureSharing", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetTextureSharing(this.getHandle(), bShare);
	}
	/**
	 * 得到生成缓存时，模型是否共享上一个模型的纹理
	 * **/
	public boolean getTextureSharing()
	{
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getTextureSharing", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetTextureSharing(this.getHandle());
	}
	/**
	 * 做瓦片裁切时，得到瓦片的范围
	 */
	public ArrayList<Rectangle2D> getTileBounds() {
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("getTileBounds", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		ArrayList<Rectangle2D> arrayList = null;
		// The native side returns one double[4] per tile in left, bottom, right, top order. A null
		// native result makes this method return null, not an empty list, unlike
		// getTileInfosArray.
		Object[] oTiles = OSGBCacheBuilderNative.jni_GetTileBounds(this.getHandle());
		if(oTiles!=null) {
			arrayList=new ArrayList<Rectangle2D>();
			for(int i=0;i<oTiles.length;i++) {
				double[] pTile=(double[])oTiles[i];
				Rectangle2D rect2D=new Rectangle2D(pTile[0], pTile[1], pTile[2], pTile[3]);
				arrayList.add(rect2D);
			}
		}
		return arrayList;
	}
	/**
	 * 多数据集合并建模时，设置多个数据集
	 * @param arrDataset
	 */
	public void setDatasetArray(DatasetVector[] arrDataset)
	{
		if(this.getHandle()==0)
		{
			String message = InternalResource.loadString("setScene(Scene value)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The handles are copied in array order. The cached dataset and recordset fields are left
		// unchanged, so getDataset and the coordinate-system check in setDynamicPrjCoordSysType do
		// not see these datasets, and a null array fails at its length.
		long[] datasetSrcHandle=new long[arrDataset.length];
		for(int i=0;i<arrDataset.length;i++) {
			DatasetVector dataset = arrDataset[i];
			datasetSrcHandle[i]=InternalHandle.getHandle(dataset);
		}
		OSGBCacheBuilderNative.jni_SetDatasetArray(this.getHandle(), datasetSrcHandle);
	}
	/**
	 * 建模
	 * **/
	public boolean build()
	{
		// Unlike most methods here, a disposed builder makes this throw
		// UnsupportedOperationException rather than IllegalStateException.
		if(getHandle()==0)
		{
			String message = InternalResource.loadString("build(String password)", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// Passing selfEventHandle lets the native build report progress through steppedCallBack;
		// the return value is the native success flag.
		return OSGBCacheBuilderNative.jni_Build(getHandle(), this.selfEventHandle);
	}
	/**
	 * 作用 ：为数据集缓存生成进度增加侦听器
	 * @param l
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		// The list is created on first use. The contains check means adding the same listener
		// twice keeps a single entry, so it is notified once per event.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}

		if (!steppedListeners.contains(l)) {
			steppedListeners.addElement(l);
		}
	}
	/**
	 * 作用 ：为数据集缓存生成进度移除侦听器
	 * @param l
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing before any add, does nothing; the
		// emptied Vector is kept, so fireStepped still runs on an empty copy.
		if ((steppedListeners != null) && steppedListeners.contains(l)) {
			steppedListeners.removeElement(l);
		}
	}
	/**
	 * 作用 ：获取使用的最大线程数量
	 * @return 使用的最大线程数量
	 */
	public int getProcessThreadsCount() {
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}
	/**
	 * 作用 ：设置使用的最大线程数量
	 * @param value 使用的最大线程数量
	 */
	public void setProcessThreadsCount(int value) {
		if(getHandle()==0L){
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetProcessThreadsCount(getHandle(), value);
	}
	/**
	 * 作用 ：获取瓦片信息（名称和范围）列表
	 * @return 瓦片信息列表
	 */
	public ArrayList<TileInfos> getTileInfosArray() {
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		ArrayList<TileInfos> arrtileinfos=new ArrayList<>();
		int[] lTempCount=new int[1];
		int len=0;
		String sName[] = null;
		Object oRectObject[] =null;
		double[] tempObjects =null;
		// The native read happens in two steps. The first call returns a native handle and writes
		// the tile count into lTempCount[0]; if either is zero, the method returns an empty list.
		long lTempHandle = OSGBCacheBuilderNative.jni_GetTileInfosArray(this.getHandle(), lTempCount);
		if((lTempCount[0]!=0) && (lTempHandle!=0)){
			oRectObject = new Object[lTempCount[0]];
			sName=new String[lTempCount[0]];
			// The second call uses that handle to fill names and rectangles into arrays sized to
			// the count, so entry i of sName and entry i of oRectObject describe the same tile.
			OSGBCacheBuilderNative.jni_GetTileInfosArray(this.getHandle(),lTempHandle,sName,oRectObject);
			if(sName!=null && oRectObject!=null && oRectObject.length==sName.length){
				len=sName.length;
				for(int i=0;i<len;i++){
					// Each rectangle arrives as a double[4]. For example, a count of 2 produces
					// two TileInfos, each with a name and bounds.
					tempObjects=(double[])oRectObject[i];
					Rectangle2D rect2d=new Rectangle2D(tempObjects[0], tempObjects[1], tempObjects[2], tempObjects[3]);
					TileInfos tileinfos=new TileInfos();
					tileinfos.setName(sName[i]);
					tileinfos.setBounds(rect2d);
					arrtileinfos.add(tileinfos);
				}
			}
		}
		return arrtileinfos;
	}
	/**
	 * 创建xml配置文件和缓存索引文件
	 * @param pathConfig 指定了模型的xml配置文件的存储目录
	 * @return 创建是否成功
	 */
	public boolean toConfigAndIndexFile(String pathConfig) {
		if(getHandle()==0L){
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Writes the config and index files into pathConfig from the native builder's current
		// state and returns the native success flag.
		return OSGBCacheBuilderNative.jni_ToFile(getHandle(), pathConfig);
	}
	/**
	 * 不建立配置文件，直接建立组件缓存
	 * @return 处理是否成功
	 */
	public boolean buildWithoutConfigFile() {
		if(getHandle()==0L){
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// Uses the same event handle as build(), so progress reaches listeners; only the native
		// entry point differs.
		return OSGBCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle);
	}
	/**
	 * 建立瓦片缓存，不生成配置文件
	 */
	public boolean buildTiles() {
		if(getHandle()==0L){
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A third native build entry point, again given selfEventHandle so listeners receive
		// progress.
		return OSGBCacheBuilderNative.jni_BuildWithoutConfigFile2(getHandle(), selfEventHandle);
	}
	/**
	 * 作用 ：进度回调，由本地代码调用
	 * @param tileDataset 触发进度的对象
	 */

	static void steppedCallBack(OSGBCacheBuilder tileDataset, int percent, long remainTime, String caption, String message,long cancle){

		// The native code invokes this callback. Here cancle is a native boolean cell: its value
		// seeds the event, listeners may change event.getCancel(), and the final value is written
		// back so the native build can stop. A null builder makes the callback do nothing.
		if(tileDataset!=null){

			boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancle);

			SteppedEvent event = new SteppedEvent(tileDataset, percent, remainTime, caption, message, operation, cancel);

			fireStepped(event);

			// The write-back happens after all listeners have run, so a cancel request from any of
			// them wins.
			InternalToolkitProcessing.setHandleBooleanValue(cancle, event.getCancel());
		}
	}
	/**
	 * 作用 ：进度条事件
	 * @param event 事件event，可获得导出类和进度信息
	 */
	protected static void fireStepped(SteppedEvent event)
	{
		// The listener list is static, so each registered listener receives events from every
		// builder, and the event's source tells them apart.
		if(steppedListeners != null)
		{
			// The size is read once before the loop. The loop is not synchronized with add and
			// remove; it works on a copy of the listener list.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				((SteppedListener)listeners.elementAt(i)).stepped(event);
			}
		}
	}
	/**
	 * 工具方法，生产（根据范围生成）xml配置文件，此方法不需要完整构建组件实例，故将其定义为静态接口
	 * **/
	public static boolean generateConfigFile(String configFileName,Point3D center3D,PrjCoordSys prjSrc, String[] indexBulks)
	{
		// Static, so no builder instance is needed. A null coordinate system is sent as handle 0,
		// center3D must not be null, and the storage connection data is passed as null.
		long handle=0;
		if(prjSrc!=null)
		{
			handle = InternalHandle.getHandle(prjSrc);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,indexBulks,null);
	}
	/**
	 * 本地或入库时生成配置文件
	 * 
	 * @param configFileName 配置文件全路径名称
	 * @param center3D   中心点坐标
	 * @param prjSrc  源坐标系
	 * @param indexBulks 索引文件
	 * @param mongoConn mongo入库信息
	 * @return 是否成功
	 */
	public static boolean generateConfigFile(String configFileName,Point3D center3D,PrjCoordSys prjSrc, String[] indexBulks, TileStorageConnection mongoConn) {
		long handle=0;
		if(prjSrc!=null)
		{
			handle = InternalHandle.getHandle(prjSrc);
		}
		// The connection is flattened into five strings in the fixed order server, database, name,
		// user, password, which the native side reads by position. A null connection sends null,
		// just like the four-argument overload.
		String[] mongoInfo=null;
		if(mongoConn!=null) {
			mongoInfo=new String[5];
			mongoInfo[0]=mongoConn.getServer();
			mongoInfo[1]=mongoConn.getDatabase();
			mongoInfo[2]=mongoConn.getName();
			mongoInfo[3]=mongoConn.getUser();
			mongoInfo[4]=mongoConn.getPassword();
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,indexBulks,mongoInfo);
	}
	/**
	 * This variant takes a root-node directory and root block instead of an index list, plus the
	 * bInstance flag, and uses a separate native function.
	 */
	protected static boolean generateConfigFile( String configFileName, Point3D center3D, PrjCoordSys prjSrc, String rootNodeInfoDir, String rootBlock, TileStorageConnection mongoConn, boolean bInstance) {
		long handle=0;
		if(prjSrc!=null)
		{
			handle = InternalHandle.getHandle(prjSrc);
		}
		String[] mongoInfo=null;
		if(mongoConn!=null) {
			mongoInfo=new String[5];
			mongoInfo[0]=mongoConn.getServer();
			mongoInfo[1]=mongoConn.getDatabase();
			mongoInfo[2]=mongoConn.getName();
			mongoInfo[3]=mongoConn.getUser();
			mongoInfo[4]=mongoConn.getPassword();
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFileBaseXml(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,rootNodeInfoDir,rootBlock,mongoInfo,bInstance);
	}
	/**
	 * 工具方法，生产（根据范围生成）xml配置文件，此方法不需要完整构建组件实例，故将其定义为静态接口
	 * **/
	public static boolean generateConfigFile(String configFileName,Point3D center3D,PrjCoordSys prjSrc, boolean bNEU, String[] indexBulks)
	{
		// A null coordinate system becomes handle 0; bNEU goes to a native overload that takes it
		// before the index list.
		long handle=0;
		if(prjSrc!=null)
		{
			handle = InternalHandle.getHandle(prjSrc);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,bNEU,indexBulks);
	}
	/**
	 * 生成自定义几何中心投影的配置文件到指定路径
	 * **/
	public static boolean generateConfigFile(String configFileName,Point3D center3D,PrjCoordSys prjCoordSysSrc, CoordSysTransParameter tansParameter, CoordSysTransMethod transMethod, ArrayList<String> indexPath)
	{
		String[] indexBulks;
		// The list is copied into an array in order; a null indexPath fails with a
		// NullPointerException here.
		indexBulks=new String[indexPath.size()];
		for(int i=0;i<indexPath.size();i++) {
			indexBulks[i]=indexPath.get(i);
		}
		long handle=0;
		if(prjCoordSysSrc!=null)
		{
			handle = InternalHandle.getHandle(prjCoordSysSrc);
		}
		// The transformation parameter handle is read only when a source coordinate system is
		// given, so with a null source both handles stay 0; transMethod must not be null.
		long transParameterHandle=0;
		if(prjCoordSysSrc!=null)
		{
			transParameterHandle=InternalHandle.getHandle(tansParameter);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile3(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,transParameterHandle,transMethod.value(),indexBulks);
	}
	/**
	 * 生成自定义几何中心投影的配置文件到指定路径
	 * **/
	public static boolean generateConfigFile(String configFileName,Point3D center3D,PrjCoordSys prjCoordSysSrc, CoordSysTransParameter tansParameter, CoordSysTransMethod transMethod, boolean bNEU,ArrayList<String> indexPath)
	{
		String[] indexBulks;
		// The list is copied into an array in list order, as in the previous overload; bNEU is the
		// only extra argument passed on.
		indexBulks=new String[indexPath.size()];
		for(int i=0;i<indexPath.size();i++) {
			indexBulks[i]=indexPath.get(i);
		}
		long handle=0;
		if(prjCoordSysSrc!=null)
		{
			handle = InternalHandle.getHandle(prjCoordSysSrc);
		}
		long transParameterHandle=0;
		if(prjCoordSysSrc!=null)
		{
			transParameterHandle=InternalHandle.getHandle(tansParameter);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile4(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,transParameterHandle,transMethod.value(),bNEU,indexBulks);
	}
	/**
	 * 生成自定义源坐标系和目标坐标系转换的配置文件到指定路径
	 * **/
	public static boolean generateConfigFile(String configFileName,Point3D center3D,PrjCoordSys prjCoordSysSrc, PrjCoordSys prjCoordSysDest, CoordSysTransParameter tansParameter, CoordSysTransMethod transMethod,ArrayList<String> indexPath)
	{
		String[] indexBulks;
		indexBulks=new String[indexPath.size()];
		for(int i=0;i<indexPath.size();i++) {
			indexBulks[i]=indexPath.get(i);
		}
		long handle=0;
		if(prjCoordSysSrc!=null)
		{
			handle = InternalHandle.getHandle(prjCoordSysSrc);
		}
		// The destination system is optional; a null destination becomes handle 0 on its own,
		// independent of the source.
		long destHandle=0;
		if(prjCoordSysDest!=null)
		{
			destHandle=InternalHandle.getHandle(prjCoordSysDest);
		}
		long transParameterHandle=0;
		if(prjCoordSysSrc!=null)
		{
			transParameterHandle=InternalHandle.getHandle(tansParameter);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile5(configFileName, center3D.getX(), center3D.getY(), center3D.getZ(), handle,destHandle,transParameterHandle,transMethod.value(),indexBulks);
	}
	/**
	 * 工具方法，用于合并模型
	 * **/
	public static boolean combineOSGBFile(String combinePathName,ArrayList<String> indexPath,double maxError,double maxFeatureErrorSize,float epsPresicon) {
		// A null list is rejected with IllegalStateException before any conversion; the paths are
		// copied into an array in list order.
		if(indexPath==null) {
			String message = InternalResource.loadString("fileNames", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		String[] indexBulks;
		indexBulks=new String[indexPath.size()];
		for(int i=0;i<indexPath.size();i++) {
			indexBulks[i]=indexPath.get(i);
		}
		return OSGBCacheBuilderNative.jni_CombineOSGBFile(combinePathName,indexBulks,maxError,maxFeatureErrorSize,epsPresicon);
	}
	/**
	 * 将.scp模型文件直接入库到MongoDB
	 * **/
	public static boolean osgbFile2MongoDB(String scpFile,TileStorageConnection connect, String mongoFileName) {
		// The connection is unpacked into its separate fields plus its storage type value; a null
		// connection fails with a NullPointerException before the native call.
		return OSGBCacheBuilderNative.jni_OSGBFile2MongoDB(scpFile, connect.getServer(), connect.getDatabase(), connect.getName(), connect.getUser(), connect.getPassword(),
				connect.getStorageType().value(), mongoFileName);
	}
	public static boolean osgbFile2MongoDB(String scpFile,TileStorageConnection connect,String mongoFileName,TextureCompressType textureCompressType) {
		// Same as the previous overload, but it also passes the texture compression type's value
		// to a second native function.
		return OSGBCacheBuilderNative.jni_OSGBFile2MongoDB2(scpFile, connect.getServer(), connect.getDatabase(), connect.getName(), connect.getUser(), connect.getPassword(),
				connect.getStorageType().value(), mongoFileName,textureCompressType.value());
	}
	public static boolean b3dmFile2MongoDB(String b3dmFileName, TileStorageConnection connect) {
		// Uploads a single file through the same unpacked connection fields, without a target file
		// name.
		return OSGBCacheBuilderNative.jni_B3DMFile2MongoDB(b3dmFileName, connect.getServer(), connect.getDatabase(), connect.getName(), connect.getUser(), connect.getPassword(),
				connect.getStorageType().value());
	}
	/**
	 * 获取指定索引下面的模型块合并为tile
	 * @return 是否成功
	 */ 
	public boolean buildTile(HashMap<String, int[]>  indexValue,boolean takeOBJ) {
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if(indexValue==null) {
			String message = InternalResource.loadString("geoModelIDs", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The entries are split into parallel name and int[] arrays in a single pass over
		// entrySet. For example, {"a"=[1,2]} gives sName ["a"] and oValue [[1,2]].
		int nNameSize =indexValue.size();
		String[] sName = new String[nNameSize];
		Object[] oValue = new Object[nNameSize];
		Iterator<Map.Entry<String, int[]>> iterator = indexValue.entrySet().iterator();
		Map.Entry<String, int[]> next = null;
		for(int i=0;i<nNameSize;i++) {
			next = iterator.next();
			sName[i]=next.getKey();
			oValue[i] = next.getValue();
		}
		// The output folder is read from the native object at call time, so the folder set by
		// setOutputFolder before this call is the one used.
		return OSGBCacheBuilderNative.jni_BuildTile(getHandle(), sName, oValue,takeOBJ,getOutputFolder());
	}
	/**
	 * 获取模型块中点在三维场景中的位置
	 * **/
	public Point3D getPosition() {
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// The native side fills x, y and z into a three-element array, and a new Point3D is built
		// from it.
		double[] pos = new double[3];
		OSGBCacheBuilderNative.jni_GetPosition(getHandle(), pos);
		return new Point3D(pos[0],pos[1],pos[2]);
	}
	public void setPosition(Point3D pos) {
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		// A null position is rejected with IllegalStateException before the native call.
		if(pos==null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetPosition(getHandle(), pos.getX(), pos.getY(), pos.getZ());
	}
	/**
	 * 根据指定面对象和体数据集，生成拉伸面的纹理
	 * @param pColorDict 颜色表，可为null
	 */
	public static ArrayList<TextureData> getExtrudeRegionTexFromVoxelGrid(Geometry pGeometryRegion, double alpha, DatasetVolume pDatasetGrid, ColorDictionary pColorDict) {
		// Both required inputs are checked twice: a null object and an object whose native handle
		// is already zero are each rejected with IllegalArgumentException. The color dictionary is
		// optional and is sent as 0 when absent.
		if(null==pGeometryRegion) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		long regionHandle = InternalHandle.getHandle(pGeometryRegion);
		if(0==regionHandle) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		if(null==pDatasetGrid) {
			String message = InternalResource.loadString("volume", "Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		long volumeHandle = InternalHandle.getHandle(pDatasetGrid);
		if(0==volumeHandle) {
			String message = InternalResource.loadString("volume", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		long colorTabHandle = 0;
		if(pColorDict!=null) {
			colorTabHandle = InternalHandle.getHandle(pColorDict);
		}
		ArrayList<TextureData> textureList = null;
		long[] native_texDatas = OSGBCacheBuilderNative.jni_GetExtrudeRegionTexFromVoxelGrid(regionHandle, alpha, volumeHandle, colorTabHandle);
		// A null native result is returned as null, not as an empty list.
		if (native_texDatas == null) {
			return null;
		}
		textureList = new ArrayList<TextureData>();
		for (int i = 0; (i < native_texDatas.length); i++) {
			// A zero entry becomes a null element instead of being skipped, so list positions
			// match the native result one to one.
			if (native_texDatas[i] == 0) {
				textureList.add(null);
			} else {
				TextureData TextureData = InternalTextureData.createInstance(native_texDatas[i]);
				textureList.add(TextureData);
			}
		}
		return textureList;
	}
	/**
	 * 是否不导出模型法线数据
	 */
	public boolean isRemoveNormal()
	{
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_IsRemoveNormal(getHandle());
	}
	public void setRemoveNormal(boolean value)
	{
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetRemoveNormal(getHandle(), value);
	}
	/**
	 * 设置瓦片信息，名称需形如 前缀_层级_x_y
	 */
	public void setTileInfos(TileInfos infos)
	{
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (infos == null || infos.getName() == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The name must split on "_" into exactly four parts. The first part is ignored and parts
		// one to three are parsed as level, x and y; for example, "tile_3_10_7" gives level 3, x
		// 10, y 7. A prefix that itself contains "_" yields more parts and is rejected, and a
		// non-numeric part throws NumberFormatException.
		String[] strArray = infos.getName().split("_");
		if (strArray.length != 4) {
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "processing_resources");
			throw new IllegalStateException(message);
		}
		int nlevel = Integer.parseInt(strArray[1]);
		int nx = Integer.parseInt(strArray[2]);
		int ny = Integer.parseInt(strArray[3]);
		OSGBCacheBuilderNative.jni_SetTileInfos(getHandle(), nlevel, nx, ny);
	}
	public void setTileInfos(ArrayList<TileInfos> infos)
	{
		if(getHandle()==0L) {
			String message = InternalResource.loadString("setTileInfos", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (infos == null || infos.size() == 0) {
			String message = InternalResource.loadString("infos", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Tiles are packed as level, x, y triples. For example, "a_1_0_0" and "a_1_0_1" become
		// [1,0,0,1,0,1]. Names are checked in list order and the native call happens only after
		// all of them parse, so one bad name sends nothing.
		int[] nTileBounds = new int[infos.size() * 3];
		String[] strArray;
		int nlevel;
		int nx;
		int ny;
		for (int nTileIndex = 0; nTileIndex < infos.size(); nTileIndex++) {
			strArray = infos.get(nTileIndex).getName().split("_");
			if (strArray.length != 4) {
				String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
			nlevel = Integer.parseInt(strArray[1]);
			nx = Integer.parseInt(strArray[2]);
			ny = Integer.parseInt(strArray[3]);

			nTileBounds[nTileIndex * 3] = nlevel;
			nTileBounds[nTileIndex * 3 + 1] = nx;
			nTileBounds[nTileIndex * 3 + 2] = ny;
		}
		OSGBCacheBuilderNative.jni_SetTileInfos2(getHandle(), nTileBounds);
	}
	/**
	 * 施行裁切tile
	 */
	@Deprecated
	public boolean buildWithTileClip()
	{
		// Throws UnsupportedOperationException when the builder is disposed, and unlike the other
		// build methods it passes no event handle, so no progress reaches the listeners.
		if(getHandle()==0L) {
			String message = InternalResource.loadString("buildWithTileClip", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		return OSGBCacheBuilderNative.jni_BuildWithTileClip(getHandle());
	}
	public boolean isHasOutLine()
	{
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_IsHasOutLine(getHandle());
	}
	public void setHasOutLine(boolean value)
	{
		if(getHandle()==0L) {
			String message = InternalResource.loadString("OSGBCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetHasOutLine(getHandle(), value);
	}
	public boolean isCombineRepeatTextures() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("IsCombineRepeatTextures", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_IsCombineRepeatTextures(getHandle());
	}
	public void setCombineRepeatTextures(boolean value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("SetCombineRepeatTextures", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetCombineRepeatTextures(getHandle(), value);
	}
	public void setLimitTextureSize(CacheLimitTextureSize value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("SetLimitTextureSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetLimitTextureSize(getHandle(), value.value());
	}
	public CacheLimitTextureSize getLimitTextureSize() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("GetLimitTextureSize", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int limitTextureSize = OSGBCacheBuilderNative.jni_GetLimitTextureSize(getHandle());
		// The native value is resolved through parseUGCValue into a CacheLimitTextureSize.
		return (CacheLimitTextureSize) InternalEnum.parseUGCValue(CacheLimitTextureSize.class, limitTextureSize);
	}
	public void setCompressedTextureType(CompressedTextureType value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("SetCompressedTextureType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetCompressedTextureType(getHandle(), value.value());
	}
	public CompressedTextureType getCompressedTextureType() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("GetCompressedTextureType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int compressedTextureType = OSGBCacheBuilderNative.jni_GetCompressedTextureType(getHandle());
		// The native value is resolved through parseUGCValue into a CompressedTextureType.
		return (CompressedTextureType) InternalEnum.parseUGCValue(CompressedTextureType.class, compressedTextureType);
	}
	public TextureProcessingType getTextureProcessingType() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getTextureProcessing", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int textureProcessingType=OSGBCacheBuilderNative.jni_GetTextureProcessing(getHandle());
		return (TextureProcessingType) InternalEnum.parseUGCValue(TextureProcessingType.class, textureProcessingType);
	}
	public void setTextureProcessingType(TextureProcessingType processingType) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setTextureProcessing", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetTextureProcessing(getHandle(), processingType.value());
	}
	public String getCategoryField() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getCategoryField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetCategoryField(getHandle());
	}
	public void setCategoryField(String categoryFieldName) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setCategoryField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetCategoryField(getHandle(), categoryFieldName);
	}
	public VertexWeightMode getVertexWeightMode() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getVertexWeightMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		VertexWeightMode modeType = VertexWeightMode.VWM_NONE;
		// The native codes 0, 1, 2, 3 and 8 map to modes explicitly; any other code keeps the
		// VWM_NONE default. A set followed by a get returns the same mode only when value() yields
		// one of these codes.
		switch (OSGBCacheBuilderNative.jni_GetVertexWeightMode(getHandle())) {
			case 0:
				modeType = VertexWeightMode.VWM_NONE;
				break;
			case 1:
				modeType = VertexWeightMode.VWM_DATASETFIELD;
				break;
			case 2:
				modeType = VertexWeightMode.VWM_EDGELENGTHMIN;
				break;
			case 3:
				modeType = VertexWeightMode.VWM_ORIGINALCATEGORY;
				break;
			case 8:
				modeType = VertexWeightMode.VWM_HEIGHT;
				break;
		}
		return modeType;
	}
	public void setVertexWeightMode(VertexWeightMode modeType) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setVertexWeightMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetVertexWeightMode(getHandle(), modeType.value());
	}

	public VertexOptimizationType getVertexOptimizationType() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getVertexOptimizationType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int vertexOptimizationType=OSGBCacheBuilderNative.jni_GetVertexOptimizationType(getHandle());
		// The native value is resolved through parseUGCValue into a VertexOptimizationType.
		return (VertexOptimizationType) InternalEnum.parseUGCValue(VertexOptimizationType.class, vertexOptimizationType);
	}
	public void setVertexOptimizationType(VertexOptimizationType vertexOptimizationType) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setVertexOptimizationType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetVertexOptimizationType(getHandle(), vertexOptimizationType.value());
	}
	public String getUserIDField() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getUserIDField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetUserIDField(getHandle());
	}
	public void setUserIDField(String UserIDFieldName) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setUserIDField", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetUserIDField(getHandle(), UserIDFieldName);
	}
	public boolean isLogEnable() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("isLogEnable", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native error-log output flag.
		return OSGBCacheBuilderNative.jni_GetErrorLogOut(getHandle());
	}
	public void setLogEnable(boolean isErrorLogOut) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setLogEnable", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetErrorLogOut(getHandle(), isErrorLogOut);
	}
	public String[] getFieldsNames() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getFieldsNames", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return fieldsNames;
	}
	public void setFieldsNames(String[] fieldsNames) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setFieldsNames", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The Java copy is stored before the native call, and getFieldsNames returns this same
		// array reference.
		this.fieldsNames = fieldsNames;
		OSGBCacheBuilderNative.jni_SetFieldNames(getHandle(), fieldsNames);
	}

	/**
	 * 将模型的根节点进行合并，压缩纹理和几何数据
	 * @param inScpFilePath 输入的xml或scp文件
	 * @param saveSCPName(输出路径+名称.scp)
	 * @param combineLevel
	 * @param simplifyPercent
	 * @param threadCount 允许的最大线程数
	 * @return 是否成功
	 */
	@Deprecated
	public static boolean combineRootNodes(String inScpFilePath, String saveSCPName, int combineLevel,
			HashMap<Integer, Double> simplifyPercent, int threadCount) {
		// Bad input makes this return false instead of throwing: a null or empty input path, a
		// null or empty output name, or a null map.
		if(inScpFilePath == null || inScpFilePath.length() == 0 ||
				saveSCPName == null || saveSCPName.equals("") ||
				simplifyPercent == null)
			return false;
		List<Integer> listLevels = new ArrayList<>();
		List<Double > listPercents = new ArrayList<>();
		Iterator<Integer> it = simplifyPercent.keySet().iterator();
		// Each key is appended first and its percent is then looked up from the key just added, so
		// both lists stay paired by index. For example, {1=0.6, 3=0.3} can give levels [1, 3] and
		// percents [0.6, 0.3], in the map's iteration order.
		while(it.hasNext()){
			listLevels.add(it.next());
			listPercents.add(simplifyPercent.get(listLevels.get(listLevels.size() - 1)));
		}
		return OSGBCacheBuilderNative.jni_CombineRootNodes(inScpFilePath, saveSCPName, combineLevel,
				listLevels.stream().mapToInt(Integer::valueOf).toArray(),
				listPercents.stream().mapToDouble(Double::valueOf).toArray(),
				 threadCount);
	}

	/**
	 * 将模型的根节点进行合并，压缩纹理和几何数据
	 * @param inScpFilePath 输入的xml或scp文件
	 * @param saveSCPName(输出路径+名称.scp)
	 * @param combineLevel
	 * @param simplifyPercent
	 * @param threadCount 允许的最大线程数
	 * @param objectFiltrateThreshold 精细层次建模过滤阈值
	 * @return 是否成功
	 */
	public static boolean combineRootNodes(String inScpFilePath, String saveSCPName, int combineLevel,
			HashMap<Integer, Double> simplifyPercent, int threadCount, float objectFiltrateThreshold) {
		// Same input rules as the deprecated overload, returning false rather than throwing; the
		// extra float threshold goes to a separate native function.
		if(inScpFilePath == null || inScpFilePath.length() == 0 ||
				saveSCPName == null || saveSCPName.equals("") ||
				simplifyPercent == null)
			return false;
		List<Integer> listLevels = new ArrayList<>();
		List<Double > listPercents = new ArrayList<>();
		Iterator<Integer> it = simplifyPercent.keySet().iterator();
		// Levels and percents are built as parallel lists in the map's iteration order, the same
		// way as in the overload above.
		while(it.hasNext()){
			listLevels.add(it.next());
			listPercents.add(simplifyPercent.get(listLevels.get(listLevels.size() - 1)));
		}
		return OSGBCacheBuilderNative.jni_CombineRootNodes3(inScpFilePath, saveSCPName, combineLevel,
				listLevels.stream().mapToInt(Integer::valueOf).toArray(),
				listPercents.stream().mapToDouble(Double::valueOf).toArray(),
				threadCount,objectFiltrateThreshold);
	}


	/**
	 * 将多个输入的子块进行合并，压缩纹理和几何数据
	 * @param inScpFilePathList 输入的xml或scp文件
	 * @param saveSCPFullPath(输出路径+名称.scp)
	 * @param combineLevel
	 * @param simplifyPercent
	 * @param threadCount 允许的最大线程数
	 * @return 是否成功
	 */
	public static boolean combineRootNodes(String[] inScpFilePathList, String saveSCPFullPath, int combineLevel,
			HashMap<Integer, Double> simplifyPercent, int threadCount) {
		// An empty input array returns false just like a null one; the individual paths in the
		// array are not checked here.
		if(inScpFilePathList == null || inScpFilePathList.length  == 0 ||
				saveSCPFullPath== null || saveSCPFullPath.equals("") ||
				simplifyPercent == null )
			return false;
		List<Integer> listLevels = new ArrayList<>();
		List<Double> listPercents = new ArrayList<>();
		Iterator<Integer> it = simplifyPercent.keySet().iterator();
		// Same pairing of levels and percents as the single-input overloads, passed to the
		// multi-input native function.
		while(it.hasNext()){
			listLevels.add(it.next());
			listPercents.add(simplifyPercent.get(listLevels.get(listLevels.size() - 1)));
		}
		return OSGBCacheBuilderNative.jni_CombineRootNodes2(inScpFilePathList, saveSCPFullPath, combineLevel,
				listLevels.stream().mapToInt(Integer::valueOf).toArray(),
				listPercents.stream().mapToDouble(Double::valueOf).toArray(),
				 threadCount);
	}

	public double getTileHeight() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getTileHeight", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetTileHeight(getHandle());
	}
	public void setTileHeight(double tileHeight) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setTileHeight", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetTileHeight(getHandle(), tileHeight);
	}
	public MultiTextureMode getMultiTextureMode() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getMultiTextureMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native value is resolved through parseUGCValue into a MultiTextureMode.
		int multiTextureModeType=OSGBCacheBuilderNative.jni_GetMultiTextureMode(getHandle());
		return (MultiTextureMode) InternalEnum.parseUGCValue(MultiTextureMode.class, multiTextureModeType);
	}
	public void setMultiTextureMode(MultiTextureMode mode) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setMultiTextureMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetMultiTextureMode(getHandle(), mode.value());
	}

	public boolean append(UpdateType updateType,boolean createConfigFile) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setMultiTextureMode", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The update type is recorded natively, then a full build runs: build() when
		// createConfigFile is true, otherwise buildWithoutConfigFile(). The result returned is
		// that build's result, and both paths report progress to the listeners.
		OSGBCacheBuilderNative.jni_Append(getHandle(), updateType.value(),createConfigFile);
		if(createConfigFile) {
			return build();
		}
		else {
			return buildWithoutConfigFile();
		}
	}
	public AttributeExtentType getAttributeExtentType() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getAttributeExtentType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		AttributeExtentType attributeExtentType = AttributeExtentType.S3MD;
		// Code 0 maps to S3MD and 1 to ATTRIBUTE; any other code keeps the S3MD default.
		switch (OSGBCacheBuilderNative.jni_GetAttributeExtentType(getHandle())) {
			case 0:
				attributeExtentType=AttributeExtentType.S3MD;
				break;
			case 1:
				attributeExtentType=AttributeExtentType.ATTRIBUTE;
				break;
		}
		return attributeExtentType;
	}

	public void setAttributeExtentType(AttributeExtentType attributeExtentType) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setAttributeExtentType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetAttributeExtentType(getHandle(), attributeExtentType.value());
	}

	public void setCacheVersion(S3MVersion s3mVersion) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setCacheVersion", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null version fails with a NullPointerException at value(); there is no matching
		// getter, so the version is only sent to the native side.
		OSGBCacheBuilderNative.jni_SetCacheVersion(getHandle(), s3mVersion.value());
	}
	public String getAssociateMaterialFile() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getAssociateMaterialFile", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetAssociateMaterialFile(getHandle());
	}
	public void setAssociateMaterialFile(String assocaiteFile) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setAssociateMaterialFile", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetAssociateMaterialFile(getHandle(), assocaiteFile);
	}

	public SecondTextureType getSecondTextureType() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getSecondTextureType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		SecondTextureType secondTextureType = SecondTextureType.NONE;
		// Codes 0, 1 and 2 map directly, but any other code maps to SHADOWMAP rather than to the
		// NONE default.
		switch (OSGBCacheBuilderNative.jni_GetSecondTextureType(getHandle())) {
			case 0:
				secondTextureType=SecondTextureType.NONE;
				break;
			case 1:
				secondTextureType=SecondTextureType.SHADOWMAP;
				break;
			case 2:
				secondTextureType=SecondTextureType.EMISSIVEMAP;
				break;
			default:
				secondTextureType=SecondTextureType.SHADOWMAP;
				break;
		}
		return secondTextureType;
	}

	public void setSecondTextureType(SecondTextureType secondTextureType) {
				
		// A null argument is ignored without error, and this check runs before the disposed check,
		// so null is accepted even on a disposed builder; setMaterialType and setGlobeType follow
		// the same order.
		if(secondTextureType==null) {
			return;
		}
		if(getHandle()==0) {
			String message = InternalResource.loadString("setSecondTextureType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetSecondTextureType(getHandle(), secondTextureType.value());

	}

	public MaterialType getMaterialType() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getMaterialType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MaterialType materialType = MaterialType.NORMAL;
		// Codes 0 to 4 map to the five material types; any other code keeps NORMAL.
		switch (OSGBCacheBuilderNative.jni_GetMaterialType(getHandle())) {
			
			case 0:
				materialType=MaterialType.NORMAL;
				break;
			case 1:
				materialType=MaterialType.PBR;
				break;
			case 2:
				materialType=MaterialType.UEMATERIAL;
				break;
			case 3:
				materialType=MaterialType.U3DMATERIAL;
				break;
			case 4:
				materialType=MaterialType.BATCHPBR;
				break;
			default:
				break;
		}
		return materialType;
	}

	public void setMaterialType(MaterialType materialType) {
				
		if(materialType==null) {
			return;
		}
		if(getHandle()==0) {
			String message = InternalResource.loadString("setMaterialType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetMaterialType(getHandle(), materialType.value());

	}

	public GlobeType getGlobeType() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("getGlobeType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		GlobeType globeType = GlobeType.SPHERE;
		int globeTypeValue = OSGBCacheBuilderNative.jni_GetGlobeType(getHandle());
		// Only 0 gives SPHERE; any non-zero code gives ELLIPSOID_WGS84.
		if (globeTypeValue==0) {
			globeType=GlobeType.SPHERE;
		} else {
			globeType=GlobeType.ELLIPSOID_WGS84;
		}
		return globeType;
	}

	public void setGlobeType(GlobeType globeType) {
				
		if(globeType==null) {
			return;
		}
		if(getHandle()==0) {
			String message = InternalResource.loadString("setGlobeType", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetGlobeType(getHandle(), globeType.value());

	}
	public boolean isCalTilingTextureCoords() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("isCalTilingTextureCoords", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native flag for computing tiling texture coordinates; setSideTilingU and
		// setSideTilingV hold the related U and V values.
		return OSGBCacheBuilderNative.jni_IsCalTilingTextureCoords(getHandle());

	}
	public void setCalTilingTextureCoords(boolean isCalTilingTextureCoords) {
				
		if(getHandle()==0) {
			String message = InternalResource.loadString("setIsCalTilingTextureCoords", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetIsCalTilingTextureCoords(getHandle(), isCalTilingTextureCoords);
	}

	public double getSideTilingU() {
				
		if(getHandle()==0) {
			String message = InternalResource.loadString("getSideTilingU", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetSideTilingU(getHandle());

	}
	public void setSideTilingU(double sideTilingU) {
				
		if(getHandle()==0) {
			String message = InternalResource.loadString("setSideTilingU", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetSideTilingU(getHandle(), sideTilingU);

	}
	public double getSideTilingV() {
				
		if(getHandle()==0) {
			String message = InternalResource.loadString("getSideTilingV", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_GetSideTilingV(getHandle());
	}

	public void setSideTilingV(double sideTilingV) {
				
		if(getHandle()==0) {
			String message = InternalResource.loadString("setSideTilingV", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetSideTilingV(getHandle(), sideTilingV);

	}
	/**
	 * 压缩纹理和几何数据的方法
	 * @param scpPath 输入文件的路径
	 * @param tempPath 输出文件夹路径
	 * @param compressedTextureType 使用的纹理压缩方式
	 * @param vertexOptimizationType  顶点缓存优化使用的算法
	 * @param threadCount 允许使用的最大线程数
	 * @return 是否成功
	 */
	public static boolean compressTextureAndGeometry(String scpPath, String tempPath,CompressedTextureType compressedTextureType,
			VertexOptimizationType vertexOptimizationType, int threadCount) {
		// Empty paths return false without calling native code. Null paths, or null enum
		// arguments, fail with a NullPointerException instead.
		if(scpPath.isEmpty() || tempPath.isEmpty()){
			return false;
		}

		return OSGBCacheBuilderNative.jni_CompressTextureAndGeometry(scpPath,tempPath,compressedTextureType.value(),
		vertexOptimizationType.value(),threadCount);
	}
	public boolean isCalTangentAndBinormal() {
		if(getHandle()==0) {
			String message = InternalResource.loadString("isCalTangentAndBinormal", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return OSGBCacheBuilderNative.jni_IsCalTangentAndBinormal(getHandle());

	}
	public void setCalTangentAndBinormal(boolean isCalTangentAndBinormal) {
		if(getHandle()==0) {
			String message = InternalResource.loadString("setCalTangentAndBinormal", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBCacheBuilderNative.jni_SetIsCalTangentAndBinormal(getHandle(), isCalTangentAndBinormal);
	}

	/**
	 * 将S3MB升级的方法
	 * @param s3mVersion 需要升级的目的版本
	 * @param srcScpPath s3mb的子模型路径
	 * @param outputFolder 输出文件的路径
	 * @return 是否成功
	 */
	public static boolean upgradeS3MB(S3MVersion s3mVersion,String srcScpPath, String outputFolder) {
		// Thanks to short-circuit evaluation, a null version returns false before the strings are
		// used; empty strings also return false, while a null path throws a NullPointerException.
		if(s3mVersion==null || srcScpPath.isEmpty() || outputFolder.isEmpty()){
			return false;
		}
		return OSGBCacheBuilderNative.jni_UpgradeS3MB(s3mVersion.value(),srcScpPath,outputFolder);
	}

}
