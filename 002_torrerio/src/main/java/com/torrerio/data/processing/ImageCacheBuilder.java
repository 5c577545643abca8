/*
 * Wraps two native cache-builder objects that turn a dataset into an image tile cache: the primary
 * handle serves local tiling and secondaryHandle serves global tiling. The localTiling flag
 * chooses which one most getters, scale computations, config I/O and builds talk to, while many
 * setters write to both so values survive a mode switch. Dataset setters only store the dataset in
 * Java and raise datasetChanged; applyDataset pushes it to native before scale or level
 * computation, config export, some setters and every build. A usual sequence is construct, set
 * dataset, output folder and options, optionally compute scales or levels, then build; native
 * progress arrives through steppedCallBack and is passed to registered SteppedListeners, which may
 * cancel. Most public methods throw IllegalStateException once dispose has deleted both native
 * objects and zeroed the handles.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Colors;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Holds the inherited primary handle plus secondaryHandle; the usual disposed check throws only
 * when both are zero, which is the state clearHandle leaves behind.
 */
public class ImageCacheBuilder extends InternalHandleDisposable {

	/**
	 * Pending dataset, which may be an image, grid, volume or mosaic dataset; each typed getter
	 * returns null when the stored one is of another kind.
	 */
	private Dataset dataset = null;

	/**
	 * Raised by every dataset setter; methods that need native data test it and call applyDataset
	 * first. Once raised it stays true in this class, so each later guarded call runs applyDataset
	 * again.
	 */
	private boolean datasetChanged;

	/**
	 * Cached wrapper over the native clip region, rebound by getClipRegion to the handle native
	 * currently reports and emptied by clearHandle.
	 */
	private GeoRegion clipRegion = null;

	/**
	 * Native handle created around this object in initialize and passed to every build call;
	 * releaseSelfEventHandle frees it and resets it to zero.
	 */
	private long selfEventHandle = 0;

	/**
	 * Handle of the second native builder, used when localTiling is false; setDatasetMosaic
	 * replaces it with the handle the native global-image update returns.
	 */
	private long secondaryHandle;

	/**
	 * Registered SteppedListeners, created on the first add; add and remove are synchronized and
	 * fireStepped iterates a clone.
	 */
	transient Vector m_steppedListeners;

	/**
	 * Static, so it is shared by every builder; steppedCallBack sets it to "build" before creating
	 * each event.
	 */
	private static String operation;

	/**
	 * Kept in Java as well as sent to the primary builder, because the getter reads only this
	 * field; null until setImageFileName succeeds.
	 */
	private String imageFileName;

	/**
	 * Held only in Java and handed to the build calls; in local mode a null or blank value means
	 * no password.
	 */
	private String password;

	/**
	 * Wrapper returned by getColorTable; it is retargeted to the builder's current native table
	 * instead of being replaced, so callers keep the same object.
	 */
	private Colors colorTable = null;

	/**
	 * The caller's array from the last setGridValueTable, returned as is by the getter; native was
	 * given a clone.
	 */
	private double[] gridValueTable = null;
	
	private boolean datasetAttached;
	
	/**
	 * True for local tiling, as every constructor sets it, false for global; it picks the native
	 * handle used by getters, computations and builds.
	 */
	private boolean localTiling;

	/**
	 * Both native builders are created and the primary handle is registered before the setters
	 * run, because setOutputFolder and setCacheName check the handles and write through them.
	 */
	private void initialize() {
		long handle = CacheBuilderSCI3DNative.jni_New();
		this.secondaryHandle = CacheBuilderSCI3DNative.jni_New2();
		this.setHandle(handle, true);
		this.datasetAttached = false;
		this.dataset = null;
		this.clipRegion = null;
		// Empty strings are written to both builders so the folder and name start defined;
		// setCacheName accepts empty but not null.
		this.setOutputFolder("");
		this.setCacheName("");
		Colors colorTable = new Colors();
		// Marked non-disposable before its native handle is reused by the wrapper stored below.
		InternalHandleDisposable.setIsDisposable(colorTable, false);
		long colorTableHandle = InternalHandle.getHandle(colorTable);
		this.colorTable = InternalColors.createInstance(colorTableHandle,
				false);
		this.selfEventHandle = CacheBuilderSCI3DNative
				.jni_NewSelfEventHandle(this);

	}

	/**
	 * Same setup as the no-argument version but stores the given dataset through setDataset, which
	 * throws for a null or disposed dataset. setHandle must run first because setDataset rejects a
	 * builder whose primary handle is zero.
	 */
	private void initialize(DatasetImage dataset, String outputFolder,
			String cacheName) {
		long handle = CacheBuilderSCI3DNative.jni_New();
		this.secondaryHandle = CacheBuilderSCI3DNative.jni_New2();
		this.setHandle(handle, true);
		this.datasetAttached = false;
		this.setDataset(dataset);
		this.clipRegion = null;
		this.setOutputFolder(outputFolder);
		this.setCacheName(cacheName);
		Colors colorTable = new Colors();
		InternalHandleDisposable.setIsDisposable(colorTable, false);
		long colorTableHandle = InternalHandle.getHandle(colorTable);
		this.colorTable = InternalColors.createInstance(colorTableHandle,
				false);
		this.selfEventHandle = CacheBuilderSCI3DNative
				.jni_NewSelfEventHandle(this);

	}

	/**
	 * Pushes the pending dataset to native. A mosaic goes only to the secondary builder, any other
	 * type to both builders in one call. Throws IllegalStateException when no dataset is stored,
	 * as after setDatasetVolume(null), or when the dataset's handle is zero.
	 */
	private void applyDataset() {
		if (this.dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		long datasetHandle = InternalHandle.getHandle(this.dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (this.dataset.getType() == DatasetType.MOSAIC) {
			CacheBuilderSCI3DNative.jni_SetDatasetMosaic(
					this.secondaryHandle, datasetHandle);
		} else {
			CacheBuilderSCI3DNative.jni_SetDataset(this.getHandle(),
					this.secondaryHandle, datasetHandle);
		}
	}

	/**
	 * 无参构造函数
	 */
	public ImageCacheBuilder() {
		// No dataset is stored and datasetChanged stays false, so guarded calls skip applyDataset
		// until a dataset setter runs.
		this.initialize();
		this.localTiling = true;
	}

	/**
	 * ImageCacheBuilder 构造函数
	 * @param dataset 用于创建缓存的数据集
	 * @param outputFolder 输出路径
	 */
	public ImageCacheBuilder(DatasetImage dataset, String outputFolder) {
		this.initialize(dataset, outputFolder, "");
		this.localTiling = true;
		// Pushes the dataset through applyDataset and computes levels on the secondary builder;
		// the boolean result is discarded, so a failed computation does not fail construction.
		this.computeLevel();
	}

	/**
	 * ImageCacheBuilder 构造函数
	 * @param dataset 用于创建缓存的数据集
	 * @param outputFolder 输出路径
	 * @param cacheName 缓存底图名称
	 */
	public ImageCacheBuilder(DatasetImage dataset, String outputFolder, String cacheName) {
		
		this.initialize(dataset, outputFolder, cacheName);
		this.localTiling = true;
		// Same as the two-argument constructor apart from the cache name; the level result is
		// likewise discarded.
		this.computeLevel();
	}

	/**
	 * 返回用以构建缓存的数据集对象
	 * 
	 * @return 数据集对象。
	 */
	public DatasetImage getDataset() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the Java field, not native, so a pending dataset is returned before applyDataset
		// runs; after setDatasetGrid, setDatasetVolume or setDatasetMosaic this yields null.
		DatasetImage dataset = null;
		if (this.dataset instanceof DatasetImage) {
			dataset = (DatasetImage) this.dataset;
		}
		return dataset;
	}

	/**
	 * 设置用以构建缓存的数据集对象
	 * 
	 * @param dataset
	 *            用以构建缓存的数据集对象。
	 */
	public void setDataset(DatasetImage dataset) {
		// Checks run in this order: null argument, then a dataset whose handle is zero (both
		// IllegalArgumentException), then a builder whose primary handle is zero
		// (IllegalStateException).
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Only the Java state changes; native receives the dataset when a later call runs
		// applyDataset.
		this.dataset = dataset;
		this.datasetChanged = true;
	}

	/**
	 * 返回栅格数据集
	 * 
	 * @return 栅格数据集。
	 */
	public DatasetGrid getDatasetGrid() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Same rule as getDataset but for DatasetGrid, so an image dataset stored earlier gives
		// null here.
		DatasetGrid dataset = null;
		if (this.dataset instanceof DatasetGrid) {
			dataset = (DatasetGrid) this.dataset;
		}
		return dataset;
	}

	/**
	 * 设置用以构建缓存的栅格数据集。
	 * 
	 * @param dataset
	 *            用以构建缓存的栅格数据集
	 */
	public void setDatasetGrid(DatasetGrid dataset) {
		// Same checks and deferred push as setDataset; a grid replaces any image, volume or mosaic
		// stored before it.
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		this.dataset = dataset;
		this.datasetChanged = true;
	}

	/**
	 * 返回输出缓存的工作路径
	 * 
	 * @return 输出缓存的工作路径。
	 */
	public String getOutputFolder() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The folder is read from the builder the current mode selects, so after setTilingMode it
		// comes from the other native object.
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_GetOutputFolder(this.getHandle());
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetOutputFolder2(this.secondaryHandle);
		}
	}

	/**
	 * 设置输出缓存的工作路径
	 * 
	 * @param outputFolder
	 *            输出缓存的工作路径。
	 */
	public void setOutputFolder(String outputFolder) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Both builders receive the folder, so it holds in either tiling mode.
		CacheBuilderSCI3DNative.jni_SetOutputFolder(this.getHandle(), this.secondaryHandle,
				outputFolder);
	}

	/**
	 * 返回输出缓存的名称。
	 * 
	 * @return 输出缓存的名称。
	 */
	public String getCacheName() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_GetCacheName(this.getHandle());
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetCacheName2(this.secondaryHandle);
		}
	}

	/**
	 * 设置输出缓存底图的名称
	 * 
	 * @param value
	 *            输出缓存底图的名称。
	 */
	public void setCacheName(String value) {
		// Null is rejected but an empty string passes, as initialize relies on.
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Both builders receive the name.
		CacheBuilderSCI3DNative.jni_SetCacheName(this.getHandle(), this.secondaryHandle, value);
	}

	/**
	 * 返回构建缓存时需要裁剪的面对象。
	 * @return 裁剪的面对象。
	 */
	public GeoRegion getClipRegion() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The region handle comes from the builder of the current mode.
		long clipRegionHandle = 0;
		if(this.localTiling) {
			clipRegionHandle = CacheBuilderSCI3DNative.jni_GetClipRegion(this.getHandle());
		}
		else {
			clipRegionHandle = CacheBuilderSCI3DNative.jni_GetClipRegion2(this.secondaryHandle);
		}
		
		// On the first read the native region is wrapped, marked non-disposable, and dropped again
		// when empty, so callers get null instead of an empty region.
		if (this.clipRegion == null) {
			if (clipRegionHandle != 0) {
				this.clipRegion = (GeoRegion) InternalGeometry
						.createInstance(clipRegionHandle);
				InternalHandleDisposable
						.setIsDisposable(this.clipRegion, false);
				if (this.clipRegion.isEmpty()) {
					this.clipRegion = null;
				}
			}
		} else {
			// Later reads rebind the cached wrapper to the handle just read, even a zero one, so
			// the same object is returned on every call.
			InternalGeoRegion.clearHandle(this.clipRegion);
			InternalGeoRegion.refreshHandle(this.clipRegion, clipRegionHandle);
		}

		return this.clipRegion;
	}

	/**
	 * 设置构建缓存时需要裁剪的面对象
	 * 
	 * @param clipRegion
	 *            设置构建缓存时需要裁剪的面对象
	 */
	public void setClipRegion(GeoRegion clipRegion) {
		// Only the primary handle is checked and written; the secondary builder is not given the
		// region.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setClipRegion(GeoRegion geoRegion)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Null clears the native region with handle 0 and drops the cached wrapper; a non-null
		// region is not cached here and is picked up by the next getClipRegion.
		if (clipRegion == null) {
			CacheBuilderSCI3DNative.jni_SetClipRegion(this.getHandle(), 0);
			this.clipRegion = null;
		} else {
			long geoRegionHandle = InternalHandle.getHandle(clipRegion);
			if (geoRegionHandle == 0) {
				String message = InternalResource.loadString("geoRegion",
						"Global_ArgumentObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalArgumentException(message);
			}
			CacheBuilderSCI3DNative.jni_SetClipRegion(this.getHandle(),
					geoRegionHandle);
		}

		// Keeps the caller's region reachable until the native call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(clipRegion);
	}

	/**
	 * 计算输出比例尺
	 * 
	 * @return 如果计算成功，返回 true,否则返回 false。
	 */
	public boolean computeOutputScales() {

		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The pending dataset is pushed first so the scales are computed from it; the result comes
		// from the builder of the current mode.
		if (this.datasetChanged) {
			this.applyDataset();
		}
		
		boolean temp = false;
		if(this.localTiling) {
			temp = CacheBuilderSCI3DNative.jni_ComputeOutputScales(this.getHandle());
		}
		else {
			temp = CacheBuilderSCI3DNative.jni_ComputeOutputScales2(this.secondaryHandle);
		}
		return temp;
	}

	/**
	 * 获取默认的比例尺组
	 * @return 默认的比例尺组
	 */
	public double[] getDefaultOutputScales() {
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Returned straight from the active builder; no dataset push happens here.
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_GetDefaultOutputScales(this.getHandle());
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetDefaultOutputScales2(this.secondaryHandle);
		}
	}

	/**
	 * 返回比例尺与文字说明对应的键值对组。
	 * @return 比例尺与文字说明对应的键值对组。
	 */
	public HashMap<Double, String> getOutputScaleCaptions() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Two native steps: the count sizes both arrays, then native fills them in place.
		int count = 0;
		if(this.localTiling) {
			count = CacheBuilderSCI3DNative.jni_GetOutputScalesCount(this.getHandle());
		}
		else {
			count = CacheBuilderSCI3DNative.jni_GetOutputScalesCount2(this.secondaryHandle);
		}
		
		double[] scales = new double[count];
		String[] captions = new String[count];
		HashMap<Double, String> result = new HashMap<Double, String>();
		if(this.localTiling) {
			CacheBuilderSCI3DNative.jni_GetOutputScaleCaptions(
					this.getHandle(), scales, captions);	
		}
		else {
			CacheBuilderSCI3DNative.jni_GetOutputScaleCaptions2(
					this.secondaryHandle, scales, captions);
		}
	
		// Each pair becomes a map entry; equal scales collapse to one key holding the later
		// caption, and a count of zero yields an empty map.
		for (int i = 0; i < count; i++) {
			result.put(scales[i], captions[i]);
		}
		
		return result;
	}

	/**
	 * 设置比例尺与文字说明对应的键值对组。
	 * @param value 比例尺与文字说明对应的键值对组。
	 */
	public void setOutputScaleCaptions(HashMap<Double, String> value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// A null map throws IllegalStateException after the disposed check.
		if (value == null) {
			String message = InternalResource.loadString("setOutputScaleCaptions()",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		int count = value.size();
		double[] scales = new double[count];
		String[] captions = new String[count];
		
		// Flattens the map into parallel arrays in HashMap iteration order, keeping index i of
		// both arrays on the same entry. For {5000.0=a, 10000.0=b} the two scales and their
		// captions land at matching indices 0 and 1, in whatever order the map yields them.
		Iterator<Map.Entry<Double, String>> it = value.entrySet().iterator();
		Map.Entry<Double, String> entry = null;
		int i = 0;
		while (it.hasNext()) {
			entry = (Map.Entry<Double, String>) it.next();
			// A null key fails here with NullPointerException when the Double is unboxed.
			scales[i] = (double) entry.getKey();
			captions[i] = (String) entry.getValue();
			i++;
		}
		
		// Only the builder of the current mode receives the captions.
		if(this.localTiling) {
			CacheBuilderSCI3DNative.jni_SetOutputScaleCaptions(this.getHandle(), 
					scales, captions);
		}
		else {
			CacheBuilderSCI3DNative.jni_SetOutputScaleCaptions2(this.secondaryHandle, 
					scales, captions);
		}
	}

	/**
	 * 获取比例尺组
	 * @return 比例尺组
	 */
	public double[] getOutputScales() {	
		// Checks only the primary handle; in global mode null is returned instead of querying the
		// secondary builder.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScales()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_GetOutputScales(this.getHandle());
		}
		else {
			return null;
		}
	}

	/**
	 * 设置比例尺组。
	 *  注意：<br>
	 *  * 该设置仅对切片类型为局部时有效
	 * @param value 比例尺组
	 */
	public void setOutputScales(double[] value) {	
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Null is a no-op, and in global mode nothing is written.
		if (value == null) {
			return;
		}
		
		if(this.localTiling) {
			boolean isOK = CacheBuilderSCI3DNative.jni_SetOutputScales(this.getHandle(), value);
			// Native reports rejected scales with false, which becomes IllegalArgumentException.
			if(!isOK) {
				String message = InternalResource.loadString("ImageCacheBuilder",
						"CacheBuilder_IllegalScales",
						"processing_resources");
				throw new IllegalArgumentException(message);
			}
		}
	}

	/**
	 * 返回构建缓存的开始层数
	 * @return 构建缓存的开始层数。
	 */
	public int getBeginLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Levels come only from the secondary builder; local mode reports 0, so build's
		// begin-versus-end check passes there with 0 and 0.
		if (this.localTiling) {
			return 0;
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetBeginLevel(this.secondaryHandle);
		}
	}

	/**
	 * 设置构建缓存的开始层数
	 * @param value 构建缓存的开始层数
	 */
	public void setBeginLevel(int value) {
		// The negative check runs before the disposed check and both throw IllegalStateException.
		if (value < 0) {
			String message = InternalResource.loadString("beginLevel",
					"CacheBuilderSCI3D_BeginLevelShouldNotBeNegative",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Local mode drops the value without error; it is not kept for a later switch to global
		// mode.
		if (this.localTiling) {
			return;
		}
		
		CacheBuilderSCI3DNative.jni_SetBeginLevel(this.secondaryHandle , value);

	}

	/**
	 * 获取要创建缓存图片的名字。
	 * @return 缓存图片的名字。
	 */
	public String getImageFileName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getImageFileName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns the Java copy; the primary builder is not queried.
		return this.imageFileName;
	}

	/**
	 * 设置要创建缓存图片的名字。
	 * @param value 缓存图片的名字。
	 */
	public void setImageFileName(String value) {
		// Null and whitespace-only names such as "  " are rejected.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("imageFileName",
					"CacheBuilderSCI3D_ImageFileNameShouldNotBeNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setImageFileName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
				
		// Stored in Java before the native write; only the primary builder receives it.
		this.imageFileName = value;
		CacheBuilderSCI3DNative.jni_SetImageFileName(this.getHandle(), value);
	}

	/**
	 * 返回输出缓存的图片类型
	 * @return 输出缓存的图片类型
	 */
	public CacheImageType getImageType() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		int value = 0;
		if(this.localTiling) {
			value = CacheBuilderSCI3DNative.jni_GetImageType(this.getHandle());
		}
		else {
			value = CacheBuilderSCI3DNative.jni_GetImageType2(this.secondaryHandle);
		}
		// The native int is mapped to a CacheImageType through InternalEnum.parseUGCValue.
		return (CacheImageType) InternalEnum.parseUGCValue(
				CacheImageType.class, value);
	}

	/**
	 * 设置输出缓存的图片类型
	 * @param imageType 输出缓存的图片类型
	 */
	public void setImageType(CacheImageType imageType) {
		if (imageType == null) {
			String message = InternalResource.loadString("imageType",
					"CacheBuilderSCI3D_CacheImageTypeShouldNotBeNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Both builders receive the enum's native value.
		CacheBuilderSCI3DNative.jni_SetImageType(this.getHandle(), this.secondaryHandle, imageType.value());
	}

	/**
	 * 返回存储缓存的方式属性
	 * @return 存储缓存的方式属性。
	 */
	public StorageType getStorageType() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("getStorageType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int value = 0;
		if (this.localTiling) {
			value = CacheBuilderSCI3DNative.jni_GetStorageType(this.getHandle());
		}
		else {
			value = CacheBuilderSCI3DNative.jni_GetStorageType2(this.secondaryHandle);
		}
		// Same int-to-enum mapping as getImageType, for StorageType.
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class,
				value);
	}

	/**
	 * 设置存储缓存的方式属性
	 * @param storageType 存储缓存的方式属性
	 */
	public void setStorageType(StorageType storageType) {
		if (storageType == null) {
			String message = InternalResource.loadString("storageType",
					"CacheBuilderS_StorageTypeShouldNotBeNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Both builders receive the storage type.
		CacheBuilderSCI3DNative.jni_SetStorageType(this.getHandle(), this.secondaryHandle, storageType.value());
	}

	/**
	 * 获取构建缓存的结束层数
	 * @return 构建缓存的结束层数。
	 */
	public int getEndLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Like getBeginLevel, local mode reports 0.
		if(this.localTiling) {
			return 0;
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetEndLevel(this.secondaryHandle);
		}
	}

	/**
	 * 设置构建缓存的结束层数
	 * @param value 构建缓存的结束层数。
	 */
	public void setEndLevel(int value) {
		// Same rules as setBeginLevel; the order of begin and end is checked only by the build
		// methods.
		if (value < 0) {
			String message = InternalResource.loadString("endLevel",
					InternalResource.CacheBuilderSCI3DEndLevelShouldNotBeNegative,
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.localTiling) {
			return;
		}
		
		CacheBuilderSCI3DNative.jni_SetEndLevel(this.secondaryHandle , value);
	}

	/**
	 * 获取构建缓存的默认开始层数
	 * @return 构建缓存的默认开始层数。
	 */
	public int getDefaultBeginLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Local mode has no level defaults and returns 0.
		if(this.localTiling) {
			return 0;
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetDefaultBeginLevel(
					this.secondaryHandle);
		}
	}

	/**
	 * 获取构建缓存的默认结束层数
	 * @return 构建缓存的默认结束层数。
	 */
	public int getDefaultEndLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if(this.localTiling) {
			return 0;
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetDefaultEndLevel(this.secondaryHandle);
		}
	}

	/**
	 * 获取采样比
	 * @return 采样比。
	 */
	public int getSampleSize() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Read from the builder of the current mode.
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_GetSampleSize(this.getHandle());
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetSampleSize2(this.secondaryHandle);
		}
		
	}

	/**
	 * 设置采样比
	 * @param value 采样比。
	 */
	public void setSampleSize(int value) {
		// Negative values throw IllegalStateException before the disposed check.
		if (value < 0) {
			String message = InternalResource.loadString("sampleSize",
					InternalResource.CacheBuilderSCI3DSampleSizeShouldNotBeNegative,
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The dataset is pushed first because a changed sample size triggers computeOutputScales
		// below.
		if (this.datasetChanged) {
			this.applyDataset();  
		}
		
		// The old value is always read from the primary builder, while the new one goes to both.
		// With an old value of 1 and a new value of 2 the scales are recomputed; setting 2 again
		// compares equal and skips it.
		int sampleSize = CacheBuilderSCI3DNative.jni_GetSampleSize(this.getHandle());
		CacheBuilderSCI3DNative.jni_SetSampleSize(this.getHandle(), this.secondaryHandle, value);

		if (sampleSize != value) {
			computeOutputScales();
		}
	}

	/**
	 * 获取配置文件将缓存图片输出到 iServerJava6R 进行发布时的密码。
	 * @return 配置文件将缓存图片输出到 iServerJava6R 进行发布时的密码。
	 */
	public String getPassword() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Java-only; native sees the password only as a build argument.
		return this.password;
	}

	/**
	 * 设置配置文件将缓存图片输出到 iServerJava6R 进行发布时的密码。
	 * @param value 配置文件将缓存图片输出到 iServerJava6R 进行发布时的密码。
	 */
	public void setPassword(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Any value is accepted, null and blank included; build treats blank as no password in
		// local mode.
		this.password = value;
	}

	/**
	 * 获取颜色表，可以获取颜色表中颜色信息，如个数、颜色值。
	 * @return 颜色表。
	 */
	public Colors getColorTable() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getColorTable()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Asks the primary builder for its current table handle. With no native table (handle 0)
		// the cached wrapper is returned unchanged; otherwise it is retargeted when the handle
		// differs, so repeated calls return the same Colors object.
		long colorHandle = CacheBuilderSCI3DNative.jni_GetColorTable(this
				.getHandle());
		if (this.colorTable == null || colorHandle == 0) {
			return this.colorTable;
		}

		if (InternalHandle.getHandle(this.colorTable) != colorHandle) {
			InternalColors.changeHandle(this.colorTable, colorHandle);
		}
		return this.colorTable;
	}

	/**
	 * <p> 设置颜色表，可以设置颜色表中颜色信息，如个数、颜色值。具体设置方法见 {@link #getColorTable()}</p>
	 *
	 * @param colorTable 颜色表。
	 */
	public void setColorTable(Colors colorTable) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setColorTable(Colors colorTable)()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Native is given a new Colors built from the argument, and that object is kept alive
		// until the native call returns; the cached wrapper is not touched here.
		Colors tempColor = new Colors(colorTable);
		long colorHandle = InternalHandle.getHandle(tempColor);
		CacheBuilderSCI3DNative.jni_SetColorTable(this.getHandle(), colorHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(tempColor);
	}

	/**
	 * 获取栅格数据值表
	 *
	 * @return 栅格数据值表。
	 */
	public double[] getGridValueTable() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getGridValueTable()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return this.gridValueTable;
	}

	/**
	 * 设置栅格数据值表
	 *
	 * @param value
	 *            栅格数据值表。
	 */
	public void setGridValueTable(double[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setGridValueTable(double[] value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Null throws IllegalArgumentException after the disposed check.
		if (value == null) {
			String message = InternalResource.loadString("",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Native receives a clone while the field keeps the caller's array, so the getter returns
		// that same array and later edits to it are not sent to native.
		double[] temp = value.clone();
		CacheBuilderSCI3DNative.jni_SetGridValueTable(this.getHandle(), temp);
		this.gridValueTable = value;
	}

	/**
	 * 获取特殊栅格值的显示颜色
	 *
	 * @return 特殊栅格值的显示颜色。
	 */
	public Color getSpecialValueColor() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		int color = 0;
		if (this.localTiling) {
			color = CacheBuilderSCI3DNative.jni_GetGridSpecialValueColor(this.getHandle());
		}
		else {
			color = CacheBuilderSCI3DNative.jni_GetGridSpecialValueColor2(this.secondaryHandle);
		}
		// Color(int) reads the low 24 bits as RGB with full opacity, so an alpha value passed to
		// the setter is not read back.
		return new Color(color);
	}

	/**
	 * 设置特殊栅格值的显示颜色
	 *
	 * @param value
	 *            特殊栅格值的显示颜色。
	 */
	public void setSpecialValueColor(Color value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// getRGB packs alpha into the top byte; a null color throws NullPointerException here.
		// Both builders receive the packed value.
		int color = value.getRGB();

		CacheBuilderSCI3DNative.jni_SetGridSpecialValueColor(this.getHandle(),
				this.secondaryHandle, color);
	}

	/**
	 * 返回特殊值
	 *
	 * @return 特殊值。
	 */
	public double getSpecialValue() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Read from the builder of the current mode; the setter writes both.
		if (this.localTiling) {
			return CacheBuilderSCI3DNative.jni_GetGridSpecialValue(this.getHandle());
		}
		else {
			return CacheBuilderSCI3DNative.jni_GetGridSpecialValue2(this.secondaryHandle);
		}
	}

	/**
	 * 设置特殊值
	 *
	 * @param value
	 *            特殊值。
	 */
	public void setSpecialValue(double value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		CacheBuilderSCI3DNative.jni_SetGridSpecialValue(this.getHandle(),this.secondaryHandle, value);

	}

	/**
	 * 返回特殊值是否透明
	 *
	 * @return 特殊值是否透明。
	 */
	public boolean isSpecialValueTransparent() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_IsSpecialValueTransparent(this
					.getHandle());
		}
		else {
			return CacheBuilderSCI3DNative.jni_IsSpecialValueTransparent2(this
					.secondaryHandle);
		}
	}

	/**
	 * 设置特殊值是否透明
	 *
	 * @param value
	 *            特殊值是否透明。
	 */
	public void setSpecialValueTransparent(boolean value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Both builders receive the flag.
		CacheBuilderSCI3DNative.jni_SetSpecialValueTransparent(this.getHandle(), this.secondaryHandle, value);
	}

	/**
	 * 返回动态投影缓存的投影类型
	 * @return 动态投影缓存的投影类型。
	 */
	public PrjCoordSysType getDynamicPrjCoordSysType() {
		// Checks only the primary handle.
		if (this.getHandle() == 0 ) {
			String message = InternalResource.loadString("isDynamicProjection()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The flag is read from the primary builder in both modes but used only in local mode,
		// where 1 maps to PCS_EARTH_LONGITUDE_LATITUDE and any other value to PCS_NON_EARTH;
		// global mode always reports longitude-latitude.
		int isDynamicPrj = CacheBuilderSCI3DNative.jni_GetDynamicPrjCoordSysType(this.getHandle());
		
		PrjCoordSysType type;
		
		if(this.localTiling) {
			if(isDynamicPrj == 1) {
				type = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
			}
			else {
				type = PrjCoordSysType.PCS_NON_EARTH;
			}
		}
		else {
			type = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		}
		
		return type;
	}

	/**
	 * 设置动态投影缓存的投影类型
	 * @param dynamicProjection 动态投影缓存的投影类型。
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType dynamicProjection) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDynamicProjection(boolean dynamicProjection)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The pending dataset is pushed before the flag is set.
		if (this.datasetChanged) {
			this.applyDataset();
		}
		
		// Local mode stores 1 for PCS_EARTH_LONGITUDE_LATITUDE and 0 for any other type, null
		// included; in global mode the call changes nothing.
		if(this.localTiling) {
			int temp = 0;
			if(dynamicProjection == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				temp = 1;
			}
			CacheBuilderSCI3DNative.jni_SetDynamicPrjCoordSysType(this.getHandle(), temp);
		}
	}

	/**
	 * 构建缓存。 完成构建缓存所需所有参数后即可调用 Build 方法构建缓存。
	 * @return 构建缓存成功，返回 true, 否则返回 false。
	 */
	public boolean build() {
		// Checks run in order: disposed builder, dataset push, a non-blank output folder read from
		// the active builder, then begin level not above end level, which is 0 and 0 in local
		// mode.
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.datasetChanged) {
			this.applyDataset();
		}

		if (this.getOutputFolder() == null
				|| this.getOutputFolder().trim().length() == 0) {
			String message = InternalResource.loadString("ouputFolder",
					"Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.getBeginLevel() > this.getEndLevel()) {
			String message = InternalResource.loadString("build()",
					InternalResource.CacheBuilderSCI3DEndLevelShouldNotLessThanBeginLevel,
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(this.localTiling) {
			// A null or whitespace-only password selects the plain native build, any other value
			// the password variant; both get the self event handle so native progress can be
			// reported for this builder.
			if (this.password == null || this.password.trim().length() == 0) { 
				return (CacheBuilderSCI3DNative.jni_Build(this.getHandle(), this.selfEventHandle));
			} 
			else {
				return CacheBuilderSCI3DNative.jni_BuildWithPassword(this.getHandle(),
						this.selfEventHandle, this.password);
			}
		}
		else {
			// Global mode has one native entry point and passes the stored password unchanged,
			// null or blank included.
			return CacheBuilderSCI3DNative.jni_Build2(this.secondaryHandle, this.selfEventHandle, this.password);
		}
			
		
	}

	/**
	 * 构建缓存。
	 * <p>注意：
	 * 用于导出切片时直接构建缓存，不生成配置文件。</p>
	 * @return 构建缓存成功，返回 true;否则返回false。
	 */
	public boolean buildWithoutConfigFile() {
		// Same checks in the same order as build; only the native entry points differ.
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.datasetChanged) {
			this.applyDataset();
		}

		if (this.getOutputFolder() == null
				|| this.getOutputFolder().trim().length() == 0) {
			String message = InternalResource.loadString("ouputFolder",
					"Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.getBeginLevel() > this.getEndLevel()) {
			String message = InternalResource.loadString("build(String password)",
					InternalResource.CacheBuilderSCI3DEndLevelShouldNotLessThanBeginLevel,
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean temp = false;
		if(this.localTiling) {
			// Same password rule as build in local mode; global mode again passes the stored
			// password as is.
			if (this.password == null || this.password.trim().length() == 0 ){ 
				temp = CacheBuilderSCI3DNative.jni_BuildWithoutConfigFile(this.getHandle(), this.selfEventHandle);
			} 
			else {
				temp = CacheBuilderSCI3DNative.jni_BuildWithoutConfigFile(this.getHandle(),
						this.selfEventHandle, this.password);
			}
			this.hashCode();
		}
		else {
			temp = CacheBuilderSCI3DNative.jni_BuildWithoutConfigFile2(this.secondaryHandle, this.selfEventHandle, this.password);
		}
		return temp;
	}

	/**
	 * 计算最佳起始等级
	 * @return 计算成功返回 true，否则返回 false
	 */
	public boolean computeLevel() {
		// Checks only the secondary handle, because the level computation runs on the secondary
		// builder; a pending dataset is pushed first.
		if (this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		if (this.datasetChanged) {
			this.applyDataset();
		}
		
		return CacheBuilderSCI3DNative.jni_ComputeLevel(this.secondaryHandle);
	}

	/**
	 * 计算缓存文件名。
	 * <p>该方法已废弃</p>
	 * @return 缓存文件名字数组。
	 */
	@Deprecated
	public String[] computeImageFileName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"ComputeImageFileName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// When a dataset is pending it is only checked to be stored and live, not pushed, so the
		// names come from whatever dataset native already holds.
		if (this.datasetChanged) {
			if (this.dataset == null) {
				String message = InternalResource.loadString("dataset",
						"Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(this.dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("dataset",
						"Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}
		
		String fileNames = CacheBuilderSCI3DNative
				.jni_ComputeImageFileName(this.getHandle());
		// Native returns one string that is split on ";" into the returned array.
		return InternalToolkitProcessing.splitString(fileNames, ";");
	}

	/**
	 * 根据比例尺索引计算缓存文件名
	 * <p>该方法已废弃</p>
	 * @param scaleIndex 比例尺索引
	 * @return 切片文件名集合
	 */
	@Deprecated
	public String[] computeImageFileName(int scaleIndex) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"ComputeImageFileName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Same dataset check as the overload above, without a push; native computes names for the
		// given scale index only.
		if (this.datasetChanged) {
			if (this.dataset == null) {
				String message = InternalResource.loadString("dataset",
						"Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(this.dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("dataset",
						"Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}

		String fileNames = CacheBuilderSCI3DNative.jni_ComputeImageFileName(
				this.getHandle(), scaleIndex);
		return InternalToolkitProcessing.splitString(fileNames, ";");
	}

	/**
	 * 输出配置文件
	 * @param filePath 配置文件输出路径
	 * @return 输出成功返回 true，否则返回 false
	 */
	public boolean toConfigFile(String filePath) {

		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// The pending dataset is pushed so the written configuration reflects it; the file is
		// written from the builder of the current mode.
		if (this.datasetChanged) {
			this.applyDataset();
		}
		
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_ToFile(this.getHandle(), filePath);
		}
		else {
			return CacheBuilderSCI3DNative.jni_ToFile2(this.secondaryHandle, filePath);
		}
	}

	/**
	 * 根据配置文件设置切片参数
	 * @param filePath 配置文件
	 * @return 若成功，返回 true;否则返回 false。
	 */
	public boolean fromConfigFile(String filePath) {

		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// Loads into the builder of the current mode only; it pushes no pending dataset and leaves
		// the Java-side password, file name and grid value table unchanged.
		if(this.localTiling) {
			return CacheBuilderSCI3DNative.jni_FromFile(this.getHandle(), filePath);
		}
		else {
			return CacheBuilderSCI3DNative.jni_FromFile2(this.secondaryHandle, filePath);
		}
	}

	/**
	 * 根据指定范围及比例尺返回 Tiles 数组，包含切片信息
	 * @param bounds 指定的矩形范围
	 * @param scale 指定的比例尺
	 * @return 切片信息数组
	 */
	public Tile[] getTiles(Rectangle2D bounds, double scale) {
		// Checks only the primary handle; global mode returns null.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTiles()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		Tile[] tileList = null;
		if(this.localTiling) {
			// The rectangle's left, top, right and bottom go to native with the scale; a null
			// bounds throws NullPointerException. Each entry of the returned Tiles is copied into
			// the array, which has length zero when the count is zero.
			long tilesHandle = CacheBuilderSCI3DNative.jni_GetTiles(this.getHandle(), 
					bounds.getLeft(), bounds.getTop(), bounds.getRight(), 
					bounds.getBottom(), scale);
			Tiles tiles = new Tiles(tilesHandle);
			tileList = new Tile[tiles.getCount()];
			
			for(int i = 0; i <tiles.getCount(); i++) {
				tileList[i] = tiles.get(i);
			}
		}
		return tileList;
	}

	/**
	 * 获取切片模式，默认为局部图片切片
	 * @return 图片切片模式
	 */
	public ImageTilingMode getTilingMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Derived only from the localTiling flag, with no native call.
		ImageTilingMode mode = ImageTilingMode.LOCAL;
		if(this.localTiling) {
			mode = ImageTilingMode.LOCAL;
		}
		else {
			mode = ImageTilingMode.GLOBAL;
		}
		return mode;
	}

	/**
	 * 设置切片模式
	 * @param mode 图片切片模式
	 */
	public void setTilingMode(ImageTilingMode mode) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		
		// A null or unknown mode leaves the flag unchanged. Only a real change recomputes scales
		// on the newly active builder, which also pushes a pending dataset and throws
		// IllegalStateException if that dataset is null.
		boolean temp = this.localTiling;
		
		if(mode == ImageTilingMode.GLOBAL) {
			this.localTiling = false;
		}
		else if(mode == ImageTilingMode.LOCAL){
			this.localTiling = true;
		}
		
		if(temp != this.localTiling) {
			this.computeOutputScales();
		}
	}

	/**
	 * 用以构建影像金字塔的影像数据集三维
	 * @return 影像数据集三维
	 */
	public DatasetVolume getDatasetVolume() {
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Same type filter as getDataset, for DatasetVolume.
		DatasetVolume temp = null;
		if(this.dataset != null && this.dataset instanceof DatasetVolume) {
			temp = (DatasetVolume) this.dataset;
		}
		return temp;
	}

	/**
	 * 设置用以构建影像金字塔的影像数据集三维
	 * @param value 影像数据集三维
	 */
	public void setDatasetVolume(DatasetVolume value) {
		// Unlike setDataset, null and disposed datasets are accepted here; such a value fails
		// later in applyDataset.
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		this.dataset = value;
		this.datasetChanged = true;
	}
	
	/**
	 * 用以构建影像金字塔的影像集
	 * @return 影像集
	 */
	public DatasetMosaic getDatasetMosaic() {
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		DatasetMosaic temp = null;
		if(this.dataset != null && this.dataset instanceof DatasetMosaic) {
			temp = (DatasetMosaic) this.dataset;
		}
		return temp;
	}
	
	/**
	 * 设置用以构建影像金字塔的影像集
	 * @param value 影像集
	 */
	public void setDatasetMosaic(DatasetMosaic value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Null is accepted, as for volumes. The native global-image update returns a handle that
		// replaces secondaryHandle, and every later global-mode call uses that handle.
		this.dataset = value;
		this.datasetChanged = true;
		this.secondaryHandle = CacheBuilderSCI3DNative.jni_UpdateGlobalImage(this.secondaryHandle);
	}

	/**
	 * 触发 SteppedEvent 事件。
	 *
	 * @param e
	 *            SteppedEvent 对象
	 */
	protected void fireStepped(SteppedEvent e) {
		// Listeners run on the calling thread in registration order and all receive the same
		// event, so a later listener sees and can change the cancel flag left by an earlier one.
		// Because a clone is iterated, an add or remove during dispatch takes effect from the next
		// event.
		if (m_steppedListeners != null) {
			// The listener vector is read without locking while add and remove are synchronized.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((com.torrerio.data.SteppedListener) listeners.elementAt(i))
						.stepped(e);
			}
		}

	}

	/**
	 * 该方法由底层直接调用， 触发 Step 事件，执行用户自定义的处理逻辑。
	 * 用户取消的状态会写回 cancelHandle。
	 */
	static void steppedCallBack(ImageCacheBuilder imageCacheBuilder, int subTaskRemainTime,
			long subTaskInfomationHandle, String subTaskName,
			String toltalPercent, long cancelHandle) {
		// A null builder is ignored and the cancel value is left as it was. The current cancel
		// value is read before dispatch so listeners start from it, and the event's final value is
		// written after all of them have run.
		if (imageCacheBuilder != null) {
			operation = "build";

			boolean cancel = InternalToolkitProcessing
					.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(imageCacheBuilder,
					subTaskRemainTime, subTaskInfomationHandle, subTaskName,
					toltalPercent, operation, cancel);
			imageCacheBuilder.fireStepped(steppedEvent);

			InternalToolkitProcessing.setHandleBooleanValue(cancelHandle,
					steppedEvent.getCancel());
		}
	}

	/**
	 * 增加 SteppedListener 监听器的方法。
	 *
	 * @param listener
	 *            要增加的 SteppedListener 对象。
	 */
	public synchronized void addSteppedListener(
			com.torrerio.data.SteppedListener listener) {
		// Duplicates are skipped through Vector.contains, which compares with equals.
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}

		if (!m_steppedListeners.contains(listener)) {
			m_steppedListeners.add(listener);
		}

	}

	/**
	 * 删除集合中的指定事件的方法。
	 *
	 * @param listener
	 *            要删除的监听器 SteppedListener
	 */
	public synchronized void removeSteppedListener(
			com.torrerio.data.SteppedListener listener) {
		// Removing a listener that was never added, or any listener before the first add, does
		// nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(listener)) {
			m_steppedListeners.remove(listener);
		}
	}

	/**
	 * Zeroing the field after the delete makes a second call do nothing.
	 */
	private void releaseSelfEventHandle() {
		if (selfEventHandle != 0) {
			CacheBuilderSCI3DNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
	}

	@Override
	protected void clearHandle() {
		// Drops the reference only; the dataset itself is not disposed here.
		if (this.dataset != null) {
			this.dataset = null;
		}

		// Empties the cached clip region wrapper before it is released.
		if (this.clipRegion != null) {
			InternalGeoRegion.clearHandle(this.clipRegion);
			this.clipRegion = null;
		}
		// Zeroing both handles makes the usual disposed checks throw; the native builders
		// themselves are deleted by dispose, not here.
		this.setHandle(0);
		this.secondaryHandle = 0;
	}

	/**
	 * Throws UnsupportedOperationException for a builder marked non-disposable. Runs only while
	 * the primary handle is nonzero, so a second call does nothing; both native builders are
	 * deleted in one call, then the Java handles are cleared and the event handle freed.
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		if (this.getHandle() != 0) {
			CacheBuilderSCI3DNative.jni_Delete(this.getHandle(), this.secondaryHandle);
			this.clearHandle();
			this.releaseSelfEventHandle();
		}
	}

}
