/*
 * Configures a native cache builder and runs its TIN or OSGB build from a grid dataset. The
 * constructor first checks the license, then creates the native object and an event handle bound
 * to this builder. Setters push datasets, levels, bounds, paths and options into the native
 * object, and buildTIN or buildOSGB validate the folder and level range before the native build
 * runs with that event handle. Progress comes back through steppedCallBack, which wraps it in a
 * SteppedEvent, sends it to the class-wide listener list and writes the cancel decision back. The
 * static helpers run standalone native operations that need no builder instance.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.License;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * TIN地形缓存构建类。
 * </p>
 * 
 */
public class CacheBuilderTIN extends InternalHandleDisposable {

/**
 * The registered stepped listeners.
 */
	private static transient Vector steppedListeners;
	/**
	 * selfEventHandle is static, so every new instance overwrites it; the static combineTerrainTIN
	 * uses whichever handle the most recent constructor stored.
	 */
	private static long selfEventHandle = 0;
	/**
	 * Native event handle created from this builder in the constructor and passed to jni_BuildTIN
	 * and jni_BuildOSGB; deleteSelfEventHandle resets it to 0 so it is released at most once.
	 */
	private long eventHandle = 0;
	/**
	 * Shared by all instances; steppedCallBack resets it to "build" before each event and passes
	 * it as the SteppedEvent's type.
	 */
	private static String eventType = "build";
	
	
	/**
	 * Obtained once when the class loads; checkLicense verifies it again on every construction.
	 */
	private static License license;
	static {
		// The native wrapper library is loaded before the license lookup and before any native
		// method of the builder can run.
		Environment.LoadWrapJ();
		license = InternalToolkitProcessing.verifyLicense(InternalToolkitProcessing.managerProducts(InternalToolkitProcessing.getRealspaceSpatialAnalystProducts()));
	}

	/**
	 * Synchronizes on the shared License so that concurrent constructors verify it one at a time;
	 * any nonzero code becomes an IllegalStateException carrying License.getErrorMessage(code).
	 */
	private static void checkLicense() {
		int code = -1;
		synchronized (license) {
			code = license.verify();
		}
		if (code != 0) {
			String error = License.getErrorMessage(code);
			throw new IllegalStateException(error);
		}
	}
	/**
	 * 输出路径是否用反斜杠分隔
	 */
	private boolean outputFolderUsesBackslash = false;
	/**
	 * True only after setDealtOfEndLevel received a positive value; getDealtOfEndLevel uses it to
	 * choose between the stored tolerance and one derived from the end level.
	 */
	private boolean dealtOfEndLevelSet = false;

	/**
	 * 
	 * 构造一个新的 CacheBuilderTIN 对象
	 */
	public CacheBuilderTIN() {
		// Runs before jni_New, so a failed license check throws before any native builder is
		// allocated.
		checkLicense();

		setHandle(CacheBuilderTINNative.jni_New(), true);
		dealtOfEndLevelSet = false;
		dataset = null;
		datasetImage = null;
		clipRegion = null;
		// The event handle is created after the native object exists and is also stored in the
		// static selfEventHandle.
		eventHandle = CacheBuilderTINNative.jni_NewSelfEventHandle(this);
		selfEventHandle = eventHandle;
	}
	
	/**
	 * The eventHandle != 0 guard makes a second call do nothing. The static handle is cleared only
	 * while it still equals this builder's, so a newer builder's handle stays in place.
	 */
	private void deleteSelfEventHandle() {
		if (eventHandle != 0L) {
			CacheBuilderTINNative.jni_DeleteSelfEventHandle(eventHandle);
			if (selfEventHandle == eventHandle) {
				selfEventHandle = 0;
			}
			eventHandle = 0;
		}
	}
	//
	// disposal for c++
	//
	protected void clearHandle() {
		// The Java references to the dataset and image are simply dropped, but the clip region's
		// wrapper is first detached through InternalGeoRegion.clearHandle; setHandle(0) then makes
		// every guarded method throw the disposed error.
		if (dataset != null) {
			dataset = null;
		}
		if (datasetImage != null) {
			datasetImage = null;
		}
		if (clipRegion != null) {
			InternalGeoRegion.clearHandle(clipRegion);
			clipRegion = null;
		}
		setHandle(0);
	}
	public void dispose() {
		// Objects marked undisposable reject dispose with UnsupportedOperationException.
		if (getIsDisposable() == false) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(error);
		}
		// Once the handle is 0, a repeated dispose skips all three steps. The native object is
		// deleted before clearHandle zeroes the handle that jni_Delete needs, and the event handle
		// is released last.
		if (getHandle() != 0) {
			CacheBuilderTINNative.jni_Delete(getHandle());
			clearHandle();
			deleteSelfEventHandle();
		}
	}

	/** 栅格数据集 */
	private DatasetGrid dataset;
	/**栅格数据集
	 * 
	 * @return
	 */
	public DatasetGrid getDataset() {
		return dataset;
	}
	public void setDataset(DatasetGrid value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// A null value, or one whose native handle is 0, is silently ignored, and the previous
		// dataset stays in both the field and the native builder.
		if (value != null && InternalHandle.getHandle((DatasetGrid) value) != 0) {
			dataset = value;
			CacheBuilderTINNative.jni_SetDataset(getHandle(), InternalHandle
					.getHandle(value));
		}
	}

	private Dataset datasetImage;
	public Dataset getDatasetImage() {
		return datasetImage;
	}

	public void setDatasetImage(Dataset value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Follows the same rule as setDataset: a null value or one without a native handle leaves
		// the previous image in place.
		if (value != null && InternalHandle.getHandle(value) != 0) {
			datasetImage = value;
			CacheBuilderTINNative.jni_SetDatasetImage(getHandle(), InternalHandle.getHandle(value));
		}
	}
	/**导出路径
	 * 
	 * @return
	 */
	public String getOutputFolder() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_GetOutputFolder(getHandle());
	}
	public void setOutputFolder(String value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Records whether the path contains a backslash; a null value throws NullPointerException
		// here, before anything reaches native code.
		outputFolderUsesBackslash = value.contains("\\");
		CacheBuilderTINNative.jni_SetOutputFolder(getHandle(), value);
	}
	/**名称
	 * 
	 * @return
	 */
	public String getCacheName() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_GetCacheName(getHandle());
	}
	public void setCacheName(String value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		CacheBuilderTINNative.jni_SetCacheName(getHandle(), value);
	}
	/**起始层级
	 * 
	 * @return
	 */
	public int getBeginLevel() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_GetBeginLevel(getHandle());
	}
	public void setBeginLevel(int value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		CacheBuilderTINNative.jni_SetBeginLevel(getHandle(), value);
	}
	/**结束层级
	 * 
	 * @return
	 */
	public int getEndLevel() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_GetEndLevel(getHandle());
	}
	public void setEndLevel(int value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		CacheBuilderTINNative.jni_SetEndLevel(getHandle(), value);
	}
	/**是否进行DXT压缩
	 * 
	 * @return
	 */
	public boolean isEncodeDXT() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_IsEncodeDXT(getHandle());
	}
	public void setEncodeDXT(boolean value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		CacheBuilderTINNative.jni_SetEncodeDXT(getHandle(), value);
	}
	/**构建TIN的线程数
	 * 
	 * @return
	 */
	public int getProcessThreadsCount() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_GetProcessThreadsCount(getHandle());
	}
	public void setProcessThreadsCount(int value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		CacheBuilderTINNative.jni_SetProcessThreadsCount(getHandle(), value);
	}
	/**切片方案
	 * 
	 * @return
	 */
	public TilingSchemeOption getTilingScheme() {
		// The native call takes no builder handle, so this setting is not tied to this instance
		// and skips the disposed check; the int is mapped back through the enum's UGC values.
		return (TilingSchemeOption)InternalEnum.parseUGCValue(TilingSchemeOption.class, CacheBuilderTINNative.jni_GetTilingScheme());
	}
	public void setTilingScheme(TilingSchemeOption value) {
		CacheBuilderTINNative.jni_SetTilingScheme(value.value());
	}
	/** 地理范围
	 * 
	 * @return
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		Rectangle2D rect = new Rectangle2D();
		double[] bounds = new double[4];
		// The native side fills four slots, which go to the Rectangle2D constructor in index
		// order, the same order setBounds writes them: left, bottom, right, top.
		CacheBuilderTINNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
	public void setBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Null is rejected with an IllegalStateException rather than being ignored.
		if (value == null) {
			String error = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Packed as left, bottom, right, top; for example, a rectangle spanning x 100 to 110 and y
		// 20 to 30 becomes {100, 20, 110, 30}.
		double[] bounds = new double[4];
		bounds[0] = value.getLeft();
		bounds[1] = value.getBottom();
		bounds[2] = value.getRight();
		bounds[3] = value.getTop();
		CacheBuilderTINNative.jni_SetBounds(getHandle(),
				bounds);
	}
	/** 剪切区域
	 * 
	 * @return
	 */
	private GeoRegion clipRegion;
	public GeoRegion getClipRegion() {
		return clipRegion;
	}
	public void setClipRegion(GeoRegion value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Unlike setDataset, a null or handle-less region throws instead of being ignored;
		// clearHandle later detaches the stored reference.
		if (value != null && InternalHandle.getHandle(value) != 0) {
			clipRegion = value;
			CacheBuilderTINNative.jni_SetClipRegion(getHandle(), InternalHandle.getHandle(value));
		} else {
			String error = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(error);
		}
	}
	/** 是否生成法线贴图
	 * 
	 * @return
	 */
	public boolean isBuildNormalMap() {
		// The normal-map flag and normal size use native calls that take no builder handle, so
		// these values are not tied to this instance and skip the disposed check.
		return CacheBuilderTINNative.jni_IsBuildNormalMap();
	}
	public void setBuildNormalMap(boolean value) {
		CacheBuilderTINNative.jni_SetBuildNormalMap(value);
	}
	/** 是否对所生成的文件进行压缩
	 * 
	 * @return
	 */
	public boolean isCompressed() {
		return CacheBuilderTINNative.jni_IsCompressed(getHandle());
	}
	public void setCompressed(boolean value) {
		CacheBuilderTINNative.jni_SetCompressed(getHandle(), value);
	}
	/** 法线图大小
	 * 
	 * @return
	 */
	public int getNormalSize() {
		return CacheBuilderTINNative.jni_GetNormalSize();
	}
	public void setNormalSize(int value) {
		CacheBuilderTINNative.jni_SetNormalSize(value);
	}
	/** cache存储类型
	 * 
	 * @return
	 */
	public StorageType getStoreType() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Converted with InternalEnum.parse, whereas getTilingScheme uses parseUGCValue.
		return (StorageType) InternalEnum.parse(
				StorageType.class,
				CacheBuilderTINNative.jni_GetStoreType(getHandle()));
	}
	public void setStoreType(StorageType value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		CacheBuilderTINNative.jni_SetStoreType(getHandle(), value.value());
	}
	/**  
	 * <p>
	 * 结束层级的容差。
	 * 未手动设置为正值时，按结束层级计算得到。
	 * </p>
	 * 
	 * @return
	 */
	public double getDealtOfEndLevel() {
		// With no positive tolerance set, the value is derived from getEndLevel(), which throws
		// once the builder is disposed; an explicit tolerance is read through a call that takes no
		// handle.
		if (dealtOfEndLevelSet)
			return CacheBuilderTINNative.jni_GetDealtOfEndLevel();
		else
			return CacheBuilderTINNative.jni_GetDealtOfEndLevel2(getEndLevel());
	}
	public void setDealtOfEndLevel(double value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// 非正值视为未设置，按0传入
		if (value > 0)
			dealtOfEndLevelSet = true;
		else
		{
			dealtOfEndLevelSet = false;
			value=0;
		}
		// The native value is written in both branches. For example, setDealtOfEndLevel(0.5)
		// stores 0.5 and sets the flag, while a later setDealtOfEndLevel(-2) overwrites it with 0
		// and reads fall back to the value derived from the end level.
		CacheBuilderTINNative.jni_SetDealtOfEndLevel(getHandle(), value);
	}
	public boolean buildTIN() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// The checks run in order: disposed, output folder exists, then level range. The folder
		// comes from the native getter, so a relative path resolves against the JVM working
		// directory.
		File file = new File(getOutputFolder());
		if (!file.exists()) {
			String error = InternalResource
					.loadString(
							"CacheBuilderTIN",
							"OutputFolderNotExists",
							"processing_resources");
			throw new IllegalStateException(error);
		}
		// Equal levels pass: begin 10 with end 8 throws, while begin 10 with end 10 proceeds.
		if (getEndLevel() < getBeginLevel()) {
			String error = InternalResource
					.loadString(
							"CacheBuilderTIN",
							"CacheBuilder_EndLevelCannotBeLessThanBeginLevel",
							"processing_resources");
			throw new IllegalStateException(error);
		}
		// Passes this builder's own event handle rather than the static selfEventHandle.
		return CacheBuilderTINNative.jni_BuildTIN(getHandle(), eventHandle);
	}
	/**
	 * 
	 * <p>构建OSGB格式的分块地形文件。</p>
	 * @return
	 */
	public boolean buildOSGB() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString(
					"CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(error);
		}
		// Repeats buildTIN's validation before the native OSGB build, which also receives this
		// builder's event handle.
		File file = new File(getOutputFolder());
		if (!file.exists()) {
			String error = InternalResource
					.loadString(
							"CacheBuilderTIN",
							"OutputFolderNotExists",
							"processing_resources");
			throw new IllegalStateException(error);
		}
		if (getEndLevel() < getBeginLevel()) {
			String error = InternalResource
					.loadString(
							"CacheBuilderTIN",
							"CacheBuilder_EndLevelCannotBeLessThanBeginLevel",
							"processing_resources");
			throw new IllegalStateException(error);
		}
		return CacheBuilderTINNative.jni_BuildOSGB(getHandle(), eventHandle);
	}
	/**
	 * 
	 * @param demPath	DEM格网路径
	 * @param maskPath	模板路径
	 * @param outPath	输出路径
	 * @param cacheType	数据类型
	 * 
	 * @return
	 */
	public boolean buildWaterMask(String demPath, String maskPath, String outPath, String cacheType)
	{
		// An instance method that passes no builder handle, so none of this builder's settings or
		// its disposed state apply.
		return CacheBuilderTINNative.jni_BuildWaterMask(demPath,maskPath,outPath,cacheType);
	}
	/**
	 * 
	 * <p>合并底图、地形与剪裁面，输出到指定路径。</p>
	 * @param baseMapPath 底图文件路径
	 * @param terrainPath 地形文件路径
	 * @param clipPath 剪裁面路径
	 * @param outPath 合并后输出路径
	 * @return
	 */
	public static boolean combineTerrainTIN(String baseMapPath, String terrainPath, String clipPath, String outPath){
		// selfEventHandle is 0 when no builder has been constructed or when the most recently
		// constructed one has been disposed.
		return CacheBuilderTINNative.jni_CombineTerrainTIN(baseMapPath, terrainPath, clipPath, outPath, selfEventHandle);
	}
	/**
	 * 将TIN 转 OSGB
	 * @param inTinPath 输入TIN路径
	 * @param baseMapUDBPath 底图UDB路径
	 * @param outOsgbPath 输出OSGB路径
	 * @param arrImage 图像数据集数组
	 * @return
	 */
	public static boolean convertTinToOsgb(String inTinPath, String baseMapUDBPath, 
			String outOsgbPath, ArrayList<Dataset> arrImage){
		// A null list throws, while an empty list sends an empty handle array.
		if (null == arrImage) {
			String error = InternalResource.loadString("arrImage", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(error);
		}
		// Native handles are gathered in list order, so arrImage element i becomes ds[i].
		long[] ds = new long[arrImage.size()];
		for (int i = 0; i < arrImage.size(); i++) {
			ds[i] = InternalHandle.getHandle(arrImage.get(i));
		}
		return CacheBuilderTINNative.jni_ConvertTinToOsgb(inTinPath, baseMapUDBPath, outOsgbPath, ds);
	}

	/**
	 * 多CompactFile压缩
	 * @param basePath:基础cf路径
	 * @param inFiles:待压缩的文件名
	 * @param outPath:压缩输出文件名 
	 * @return
	 */
	public static boolean compactCacheFiles(String basePath, String inFiles, String outPath) {
		return CacheBuilderTINNative.jni_CompactCacheFiles(basePath, inFiles, outPath);
	}

	/**
	 * 触发构建过程进度事件
	 * @param arg
	 */
	protected void fireStepped(SteppedEvent arg) {
		// The listener list is static, so every builder dispatches to the same listeners.
		// Iterating a clone lets a listener add or remove listeners without changing the current
		// pass; listeners run in registration order on the calling thread.
		if (steppedListeners != null) {
			Vector list = (Vector) steppedListeners.clone();
			int count = list.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) list.elementAt(i)).stepped(arg);
			}
		}
	}

	/**
	 * 回调触发事件
	 * @param builder
	 * @param step
	 * @param maxStep
	 * @param desp
	 * @param isCanceled
	 * @param cancel 
	 */
	static void steppedCallBack(CacheBuilderTIN builder,
			int step, long maxStep, String desp, String isCanceled,
			long cancel) {
		// A null builder fires nothing and leaves the native cancel flag untouched.
		if (builder != null) {
			eventType = "build";
			// The current native cancel flag seeds the event, so listeners can see whether
			// cancellation is already set.
			boolean canceled = InternalToolkitProcessing
							.getHandleBooleanValue(cancel);

			SteppedEvent arg = new SteppedEvent(builder, step,
					maxStep, desp, isCanceled, eventType, canceled);

			builder.fireStepped(arg);

			// Whatever cancel value remains on the event after every listener has run is written
			// back to the native flag.
			InternalToolkitProcessing.setHandleBooleanValue(cancel,arg.getCancel());
		}
	}

	/**
	 * 添加SteppedHandler
	 * @param listener
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		// The list is created on the first add; a listener already present (by equals) is skipped,
		// so each one receives a single call per event.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 删除SteppedHandler
	 * @param listener
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing a listener that was never added, or removing before any listener exists, does
		// nothing.
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}
	
	/**
     * 合并多个地形导出的配置文件，包括tin、cache、osgb
     * @param strOutConfigPathName 合并后配置文件输出路径
     * @param arrInFiles 待合并的配置文件，至少两个
     * @return 成功返回true , 否则false
     */
    public static boolean combineTerrainTINConfigFile(String strOutConfigPathName, java.util.ArrayList<String>
    arrInFiles) {
    	// The output path is checked first, then the list must hold at least two entries; a
    	// one-element list throws the ArgumentNull message keyed by "strInFileA".
    	if(null == strOutConfigPathName){
			String error = InternalResource.loadString("strOutConfigPathName",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(error);
		}
		if (null == arrInFiles || arrInFiles.size() < 2) {
			String error = InternalResource.loadString("strInFileA",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(error);
		}
		// Copied element by element into an array, keeping list order, for the native call.
		String[] tempArray = new String[arrInFiles.size()];
		for (int i = 0; i < arrInFiles.size(); i++) {
			tempArray[i] = arrInFiles.get(i);
		}
		return CacheBuilderTINNative.jni_CombineTerrainTINConfigFile(strOutConfigPathName, tempArray);
	}
    /**
    *
    * <p>根据构建信息获取合并后的瓦片数据。</p>
    *
    * @param info 构建相关信息
    * @param i 瓦片编号i
    * @param j 瓦片编号j
    * @param k 层级
    * @return 返回合并后的字节数组
   */
    public static byte[] combineTerrainTINTiles(TerrainCacheInfo info, int i, int j, int k) {
   	// A null info, or one whose isValid() returns false, throws before its handle is read.
   	if (null == info||!info.isValid()) {
			String error = InternalResource.loadString("info",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(error);
		}
		
		// The tile indices i and j and the level k are passed through unchanged.
		long handleInfo = InternalHandle.getHandle(info);
		return CacheBuilderTINNative.jni_CombineTerrainTINTiles(handleInfo, i, j, k);
    } 
}
