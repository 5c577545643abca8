/*
 * Configures and runs tile-cache builds over a raster source by driving two native builder
 * objects: the primary handle and secondaryHandle. The localMode flag chooses local or global
 * tiling and decides which native object most getters read. Most setters write the value to both
 * objects so that either mode sees it. A dataset setter only records the dataset and raises
 * datasetChanged, and applyDataset pushes it to native later, just before scales, levels, builds
 * or config export need it. During a build, native progress comes back through steppedCallBack,
 * which sends SteppedEvents to registered listeners and returns their cancel flag. dispose
 * releases both native objects and the event handle.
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
import com.torrerio.data.SteppedListener;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * <p>
 * 影像分块类是将影像和影像金字塔进行动态分块的类，为浏览影像提供支持。
 * </p>
 * 
 */
public class ImageCacheBuilder extends InternalHandleDisposable {

	/* 分块的源数据集 */
	private Dataset dataset = null;
	/* 标记数据集是否改变过 */
	private boolean datasetChanged;
	/* 裁剪区域 */
	private GeoRegion clipRegion = null;
	/* 进度事件回调句柄 */
	private long selfEventHandle;
	/* 全球分块方式使用的native对象句柄 */
	private long secondaryHandle;
	/**
	 * Registered SteppedListeners. The Vector is created on the first add, and add and remove are
	 * synchronized on this builder. It is transient, so it is skipped by serialization.
	 */
	transient Vector listeners;
	/**
	 * Static, so it is shared by every instance; steppedCallBack sets it to "build" on each
	 * progress report.
	 */
	private static String operation;
	/**
	 * Java-side copy of the value last passed to setImageFileName; it is null until that is called
	 * and is never read back from native.
	 */
	private String imageFileName;
	/**
	 * Kept only in Java; the build methods pass it to native, and it may be null.
	 */
	private String password;
	/**
	 * Wrapper created in init; getColorTable re-points it at the native builder's current table
	 * instead of making a new object.
	 */
	private Colors colorTable = null;
	/**
	 * The caller's own array from setGridValueTable; null until that setter succeeds.
	 */
	private double[] gridValueTable = null;
    private boolean ready; 
    /* true 为本地分块方式，false 为全球分块方式 */
    private boolean localMode;
	
	/**
	 * Sets up a builder with no dataset, an empty output folder and an empty cache name, then
	 * registers the progress event handle that build calls pass to native.
	 */
	private void init() {

		long handle = CacheBuilderSCI3DNative.jni_New();
		secondaryHandle = CacheBuilderSCI3DNative.jni_New2();

		// The handle must be stored before setOutputFolder and setCacheName run, because those
		// setters throw IllegalStateException when both handles are zero.
		setHandle(handle, true);
		this.ready = false;
		this.dataset = null;
		this.clipRegion = null;
		// Empty strings are accepted here: setCacheName rejects only null.
		this.setOutputFolder("");
		this.setCacheName("");

		// tempColors is marked non-disposable, and colorTable is created on its native handle with
		// the false flag; getColorTable later swaps in the builder's own table handle.
		Colors tempColors = new Colors();
		InternalHandleDisposable.setIsDisposable(tempColors, false);

		this.colorTable = InternalColors.createInstance(
				InternalHandle.getHandle(tempColors), false);

		
		// Passes this builder to native so that progress can be reported against it; the handle is
		// released by deleteSelfEventHandle during dispose.
		selfEventHandle = CacheBuilderSCI3DNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * <p>
	 * 初始化影像对象，用于创建对象的Handle。
	 * </p>
	 */
	private void init(DatasetImage dataset, String outputFolder, String cacheName) {
		
		long handle = CacheBuilderSCI3DNative.jni_New();
		secondaryHandle = CacheBuilderSCI3DNative.jni_New2();

		// setDataset below throws IllegalStateException when the primary handle is zero, so
		// setHandle has to come first.
		setHandle(handle, true);
		this.ready = false;
        // setDataset validates the dataset, switches to local mode and raises datasetChanged, but
        // sends nothing to native; a null or disposed dataset makes construction throw
        // IllegalArgumentException.
        this.setDataset(dataset);
		this.clipRegion = null;
		this.setOutputFolder(outputFolder);
		this.setCacheName(cacheName);

		Colors tempColors = new Colors();
		InternalHandleDisposable.setIsDisposable(tempColors, false);

		this.colorTable = InternalColors.createInstance(
				InternalHandle.getHandle(tempColors), false);

		selfEventHandle = CacheBuilderSCI3DNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * <p>
	 * 将当前的源数据集应用到native分块对象中。
	 * </p>
	 */
	private void applyDataset() {
		// Unset dataset and disposed dataset both throw IllegalStateException, so any caller that
		// reaches this with datasetChanged raised must already hold a live dataset.
		if (this.dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			long datasetHandle = InternalHandle.getHandle(this.dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			} else {
				// A mosaic is given only to secondaryHandle; every other dataset type is given to
				// both native objects. datasetChanged stays true after this call, so each later
				// check of that flag applies the dataset again.
				if (this.dataset.getType() == DatasetType.MOSAIC) {
					CacheBuilderSCI3DNative.jni_SetDatasetMosaic(this.secondaryHandle, datasetHandle);			
				} else {
					CacheBuilderSCI3DNative.jni_SetDataset(this.getHandle(), this.secondaryHandle, datasetHandle);					
				}
			}
		}

	}

	/**
	 * <p>
	 * 默认构造函数，构造一个ImageCacheBuilder对象，<br>
	 * 由于缺少数据集或分块输出路径不能进行分块操作。
	 * </p>
	 * 
	 */
	public ImageCacheBuilder() {		
		// With no dataset yet, datasetChanged stays false, so operations that check it send no
		// dataset to native until a dataset setter runs.
		init();
		// localMode is set after init, which leaves it at the field default, so this builder
		// starts in local tiling.
		localMode = true;
	}
	
	/**
	 * <p>
	 * 使用源影像数据集和指定的分块输出路径构造一个影像分块对象。
	 * </p>
	 * 
	 * @param dataset 指定的构建缓存的影像数据集。
	 * @param outputFolder 指定的分块输出路径。
	 */
	public ImageCacheBuilder(DatasetImage dataset, String outputFolder) {
		// An empty cache name is passed through; setCacheName accepts it because only null is
		// rejected.
		init(dataset, outputFolder, "");
		localMode = true;
		// datasetChanged is already true from setDataset, so computeLevel applies the dataset to
		// native and then asks secondaryHandle to compute the begin and end levels.
		this.computeLevel();
	}

	/**
	 * <p>
	 * 使用源影像数据集和指定的分块输出路径构造一个影像分块对象。
	 * </p>
	 * 
	 * @param dataset 指定的构建缓存的影像数据集。
	 * @param outputFolder 指定的分块输出路径。
	 * @param cacheName 指定的分块缓存名称。
	 */
	public ImageCacheBuilder(DatasetImage dataset, String outputFolder, String cacheName) {		
		// Same setup as the two-argument constructor, except that the given cache name is written
		// to both native objects.
		init(dataset, outputFolder, cacheName);
		localMode = true;
		// Applies the dataset and computes the levels right away, so getBeginLevel and getEndLevel
		// have values before any setter runs.
		this.computeLevel();
	}

	/**
	 * <p>
	 * dataset 用于获取和设置分块的源数据集，为 DatasetImage 类对象。
	 * </p>
	 * 
	 * @return 返回分块数据集。
	 */
	public DatasetImage getDataset() {
		// Throws only when both handles are zero, for example after dispose.
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns null when the source is a grid, mosaic or volume, or when no dataset is set,
		// because instanceof is false for null.
		DatasetImage image = null;
		if (this.dataset instanceof DatasetImage) {
			image = (DatasetImage) this.dataset;
		}
		return image;
	}

	/**
	 * <p>
	 * dataset 用于获取和设置分块的源数据集，为 DatasetImage 类对象。
	 * </p>
	 * 
	 * @param dataset
	 *            指定的分块数据集。
	 */
	public void setDataset(DatasetImage dataset) {
		// The checks run in order: null argument, disposed dataset (IllegalArgumentException),
		// then disposed builder by primary handle only (IllegalStateException).
		if (dataset == null) {

			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalArgumentException(message);
		} else if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Choosing an image source always forces local tiling; the dataset reaches native only
		// through a later applyDataset.
		this.localMode = true;
		this.dataset = dataset;
		this.datasetChanged = true;
	}
	
	/**
	 * <p>
	 * dataset 用于获取和设置分块的源数据集，为 DatasetGrid 类对象。
	 * </p>
	 * 
	 * @param dataset
	 *            指定的分块数据集。
	 */
	public void setDatasetGrid(DatasetGrid dataset) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalArgumentException(message);
		} else if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Choosing a grid source forces global tiling, so from now on getters read secondaryHandle
		// until the mode changes again.
		this.localMode = false;
		this.dataset = dataset;
		this.datasetChanged = true;
	}
	
	/**
	 * <p>
     * dataset 用于获取和设置分块的源数据集，为 DatasetGrid  类对象。
	 * </p>
	 * 
	 * @return 返回分块数据集。
	 */
	public DatasetGrid getDatasetGrid() {
		// Returns null unless the current source is a DatasetGrid.
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		DatasetGrid datasetGrid = null;
		if (this.dataset instanceof DatasetGrid) {
			datasetGrid = (DatasetGrid) this.dataset;
		}
		return datasetGrid;
	}



	/**
	 * <p>
	 * outputFolder 用于获取和设置分块的输出路径，是一个文件夹。
	 * </p>
	 * 
	 * @return 返回分块输出路径。
	 */
	public String getOutputFolder() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The setter writes to both native objects, so the two branches return the same folder
			// unless native changes one of them, as fromConfigFile may.
			if (this.localMode) {
				return CacheBuilderSCI3DNative.jni_GetOutputFolder(this.getHandle());
			} else {
				return CacheBuilderSCI3DNative.jni_GetOutputFolder2(this.secondaryHandle);
			}
		}
	}

	/**
	 * <p>
	 * outputFolder 用于获取和设置分块的输出路径，是一个文件夹。
	 * </p>
	 * 
	 * @param outputFolder
	 *            所要设置的分块输出路径。
	 */
	public void setOutputFolder(String outputFolder) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Written to both native objects, and no null check is made here; build and
			// buildWithoutConfigFile later reject a null or blank folder.
			CacheBuilderSCI3DNative.jni_SetOutputFolder(this.getHandle(),
										this.secondaryHandle,
										outputFolder); 
		}
	}


	/**
	 * <p>
	 * cacheName用于获取和设置影像创建将创建的缓存影像名称。
	 * </p>
	 * 
	 * @return 返回缓存影像名称。
	 */
	public String getCacheName() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			if (this.localMode) {
				return CacheBuilderSCI3DNative.jni_GetCacheName(this.getHandle());
			} else {
				return CacheBuilderSCI3DNative.jni_GetCacheName2(this.secondaryHandle);
			}
		}
		
	}

	/**
	 * <p>
	 * cacheName用于获取和设置影像创建将创建的缓存影像名称。
	 * </p>
	 * 
	 * @param cacheName
	 *            所要设置的影像缓存名称。
	 */
	public void setCacheName(String cacheName) {
	    // Only null is rejected; an empty name such as the "" used by init is accepted.
	    if (cacheName == null) {
	        String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "processing_resources");
	        throw new IllegalArgumentException(message);
	    }
		// The null check runs before the disposed check, so a null name on a disposed builder
		// throws IllegalArgumentException.
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			CacheBuilderSCI3DNative.jni_SetCacheName(this.getHandle(),
						this.secondaryHandle,
						cacheName);
		}
	}

	/**
	 * <p>
	 * 获取用户设置的裁剪区域。
	 * </p>
	 * 
	 * @return 返回影像分块的裁剪区域。
	 */
	public GeoRegion getClipRegion() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Gets the native handle of the region held by the native object for the current mode.
			long handle = 0;
			if (this.localMode) {
				handle  = CacheBuilderSCI3DNative.jni_GetClipRegion(this.getHandle());			
			} else {
				handle  = CacheBuilderSCI3DNative.jni_GetClipRegion2(this.secondaryHandle);
			}
			// The first call wraps the native region once and marks it non-disposable, since
			// native owns it; an empty region is discarded and null is returned, so the next call
			// wraps it again.
			if (this.clipRegion == null) {
				if (handle != 0) {
					this.clipRegion = (GeoRegion) InternalGeometry.createInstance(handle);
					InternalHandleDisposable.setIsDisposable(this.clipRegion, false);
					if (this.clipRegion.isEmpty()) {
						this.clipRegion = null;
					}
				}
			} else {
				// Later calls re-point the existing wrapper at the latest native handle, so a
				// reference a caller already holds follows the current region.
				InternalGeoRegion.clearHandle(this.clipRegion);
				InternalGeoRegion.refreshHandle(this.clipRegion, handle);
			}
		}
		return this.clipRegion;
	}

	/**
	 * <p>
	 * 设置裁剪区域。
	 * </p>
	 * 
	 * @param geoRegion
	 *            用于对影像进行裁剪的区域。
	 */
	public void setClipRegion(GeoRegion geoRegion) {
		// Only the primary handle is checked here, unlike the getter, which throws only when both
		// handles are zero.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setClipRegion(GeoRegion geoRegion)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			if (geoRegion == null) {
				// Passing null clears the native region with a zero handle and drops the wrapper,
				// so getClipRegion rebuilds it from native next time.
				CacheBuilderSCI3DNative.jni_SetClipRegion(this.getHandle(), 0, this.secondaryHandle);
				this.clipRegion = null;
			} else {
				long geoRegionHandle = InternalHandle.getHandle(geoRegion);
				if (geoRegionHandle == 0) {
					String message = InternalResource.loadString("geoRegion", "Global_ArgumentObjectHasBeenDisposed", "processing_resources");
					throw new IllegalArgumentException(message);
				} else {
					CacheBuilderSCI3DNative.jni_SetClipRegion(this.getHandle(), geoRegionHandle, this.secondaryHandle);
				}
			}
			// Keeps the argument reachable until the native call has returned, so its native
			// object is not freed during the call.
			InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
		}
	}


	/**
	 * <p>
	 * 计算分块的比例尺。
	 * </p>
	 * 
	 * @return 没有异常发生则计算比例成功返回true，否则返回false。
	 */
	public boolean computeOutputScales() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {

			// The dataset has to be in native before scales can be derived from it.
			if (this.datasetChanged) {
				applyDataset();
			}

			boolean result = false;
			// Both branches call the same native function on secondaryHandle; the flag is true for
			// local tiling and false for global.
			if (this.localMode) {
				result = CacheBuilderSCI3DNative.jni_ComputeOutputScales2(this.secondaryHandle, true);
			} else {
				result = CacheBuilderSCI3DNative.jni_ComputeOutputScales2(this.secondaryHandle, false);
			}
			return result;
		}

	}

	/**
	 * <p>
	 * 获取影像分块的默认比例尺。
	 * </p>
	 * 
	 * @return 返回默认的分块比例尺数组。
	 */
	public double[] getDefaultOutputScales() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Reads the default scales from the native object for the current mode; nothing here
			// recomputes them first.
			if (this.localMode) {
				return CacheBuilderSCI3DNative.jni_GetDefaultOutputScales(this.getHandle());
			} else {
				return CacheBuilderSCI3DNative.jni_GetDefaultOutputScales2(this.secondaryHandle);
			}
		}
	}

	/**
	 * <p>
	 * 获取分块的比例尺等级字符串比例尺哈希表，Key 为比例尺，Value 为等级字符串。
	 * </p>
	 * 
	 * @return 分块的比例尺等级字符串比例尺哈希表
	 */
	public HashMap<Double, String> getOutputScaleCaptions() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The count is fetched first, so that native can fill arrays of exactly that length.
			int outputScalesCount = 0;
			if (this.localMode) {
				outputScalesCount = CacheBuilderSCI3DNative.jni_GetOutputScalesCount(this.getHandle());							
			} else {
				outputScalesCount = CacheBuilderSCI3DNative.jni_GetOutputScalesCount2(this.secondaryHandle);
			}
			double[] scales = new double[outputScalesCount];
			String[] scaleCaptionStrings = new String[outputScalesCount];
			HashMap<Double, String> scalesCaptionHashMap = new HashMap<Double, String>();
			if (this.localMode) {
				CacheBuilderSCI3DNative.jni_GetOutputScaleCaptions(this.getHandle(), scales, scaleCaptionStrings);
			} else {
				CacheBuilderSCI3DNative.jni_GetOutputScaleCaptions2(this.secondaryHandle, scales, scaleCaptionStrings);
			}
			// The arrays are paired by index; a scale that appears twice keeps only its last
			// caption. For example scales {1000, 500} with captions {"L1", "L2"} give the map
			// 1000→"L1", 500→"L2", in no guaranteed order.
			for (int index = 0; index < outputScalesCount; index++) {
				scalesCaptionHashMap.put(scales[index], scaleCaptionStrings[index]);
			}
			return scalesCaptionHashMap;
		}
	}

	/**
	 * <p>
	 * 设置分块的比例尺等级字符串比例尺哈希表，Key 为比例尺，Value 为等级字符串。
	 * </p>
	 * 
	 * @param value 所指定的比例尺等级字符串比例尺哈希表，Key 为比例尺，Value 为等级字符串。
	 */
	public void setOutputScaleCaptions(HashMap<Double, String> value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			// A null map throws IllegalStateException rather than IllegalArgumentException; an
			// empty map sends two empty arrays.
			if (value != null) {	
				int length = value.size();
				double[] scales = new double[length];
				String[] scales2 = new String[length];
				Set<Map.Entry<Double, String>> entrySet = value.entrySet();
				Iterator<Map.Entry<Double, String>> iterator = entrySet.iterator();
				Map.Entry<Double, String> data = null;
				// 将HashMap中的数据取出存放到对应的数组里。
				for (int i = 0; i < length; i++) {
					data = iterator.next();
					scales[i] = data.getKey();
					scales2[i] = data.getValue();				
				}

				// Only the native object for the current mode gets the captions, so switching mode
				// afterwards does not carry them over.
				if (this.localMode) {
					CacheBuilderSCI3DNative.jni_SetOutputScaleCaptions(this.getHandle(),scales,scales2);
				} else {
					CacheBuilderSCI3DNative.jni_SetOutputScaleCaptions2(this.secondaryHandle,scales,scales2);
				}
			} else {
				String message = InternalResource.loadString(
						"setOutputScaleCaptions()",
						"Global_ArgumentNull",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}

	}
	


	/**
	 * <p>
	 * 批量构建分块的比例尺集合。
	 * </p>
	 * 
	 * @return double[] 返回分块的比例尺集合
	 */
	public double[] getOutputScales() {
		// Checks only the primary handle; in global mode this returns null, so callers must handle
		// null.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScales()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.localMode) {
			return CacheBuilderSCI3DNative.jni_GetOutputScales(this.getHandle());
		} else { 
			return null;
		}
	}

	/**
	 * <p>
	 * 批量构建分块的比例尺集合。
	 * </p>
	 * 
	 * @param outputScales
	 *            要设置的比例尺集合。
	 */
	public void setOutputScales(double[] outputScales) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// A null array is ignored without error, and so is any array in global mode; only
			// local mode sends the scales to native.
			if (outputScales == null) { 
				return;
			}
			boolean result = false;
			if (this.localMode) {
				result = CacheBuilderSCI3DNative.jni_SetOutputScales(this.getHandle(), outputScales);
				// Native rejects scales it cannot use, and that rejection becomes
				// IllegalArgumentException.
				if (!result) {
					String message = InternalResource.loadString("ImageCacheBuilder", "CacheBuilder_IllegalScales", "processing_resources");
					throw new IllegalArgumentException(message);
				}
			}			
		}
	}

	/**
	 * <p>
	 * 获取影像的构建的起始等级。
	 * </p>
	 * 
	 * @return 返回起始分块等级。
	 */
	public int getBeginLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Always read from secondaryHandle, whatever the mode; build compares this value with
			// getEndLevel.
			return CacheBuilderSCI3DNative.jni_GetBeginLevel(this.secondaryHandle);
		}
	}

	/**
	 * <p>
	 * 设置影像分块的起始等级。 
	 * </p>
	 * 
	 * @param beginLevel
	 *            要设置的起始分块等级。
	 */
	public void setBeginLevel(int beginLevel) {
		// A negative level is rejected before the disposed check runs.
		if (beginLevel < 0) {
			String message = InternalResource.loadString("beginLevel",
					"CacheBuilderSCI3D_BeginLevelShouldNotBeNegative",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {     
			// In local mode the call returns without storing anything, so begin levels can be set
			// only under global tiling.
			if (this.localMode) {
				return;
			}
			CacheBuilderSCI3DNative.jni_SetBeginLevel(this.secondaryHandle, beginLevel);
		}
	}


	/**
	 * <p>
	 * imageFileName用于获取和设置创建分块文件夹名称或者文件名称前缀。
	 * </p>
	 * 
	 * @return 返回分块文件夹名称前缀。
	 */
	public String getImageFileName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getImageFileName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns the Java field, which is null until setImageFileName succeeds.
			return this.imageFileName;
		}
	}

	/**
	 * <p>
	 * imageFileName用于获取和设置创建分块文件夹名称或者文件名称前缀。
	 * </p>
	 * 
	 * @param imageFileName 要设置的分块文件名称前缀。
	 */
	public void setImageFileName(String imageFileName) {
		// Null or whitespace-only names are rejected; for example "  " trims to length 0 and
		// throws IllegalStateException.
		if (imageFileName == null || imageFileName.trim().length() == 0) {
			String message = InternalResource.loadString("imageFileName",
					"CacheBuilderSCI3D_ImageFileNameShouldNotBeNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("setImageFileName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The field is assigned before the native call, so it holds the new name even if the
			// native call then fails.
			this.imageFileName = imageFileName;
			CacheBuilderSCI3DNative.jni_SetImageFileName(this.getHandle(), imageFileName);
		}
	}


	/**
	 * <p>
	 * imageType用于获取和设置创建图片缓存文件的类型。
	 * </p>
	 * 
	 * @return 返回分块缓存的图像格式。
	 */
	public CacheImageType getImageType() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The native image type is read as an int from the object for the current mode.
			int imageTypeValue = 0;
			if (this.localMode) {
				imageTypeValue = CacheBuilderSCI3DNative.jni_GetImageType(this.getHandle());
			} else {
				imageTypeValue = CacheBuilderSCI3DNative.jni_GetImageType2(this.secondaryHandle);
			}
			// The int is mapped back to the CacheImageType constant with the same native value.
			return (CacheImageType) InternalEnum.parseUGCValue(CacheImageType.class,imageTypeValue); 
		}
	}

	/**
	 * <p>
	 * imageType用于获取和设置创建图片缓存文件的类型。
	 * </p>
	 * 
	 * @param imageType 所要设置的分块缓存的图像格式。
	 */
	public void setImageType(CacheImageType imageType) {
		// Null is rejected with IllegalStateException before the handles are checked.
		if (imageType == null) {
			String message = InternalResource.loadString("imageType",
					"CacheBuilderSCI3D_CacheImageTypeShouldNotBeNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Both native objects get the format, so changing the mode later keeps it.
			CacheBuilderSCI3DNative.jni_SetImageType(this.getHandle(),
								this.secondaryHandle,
								imageType.value());
		}
	}



	/**
	 * <p>
	 * storageType用于获取和设置分块文件的存储类型。
	 * </p>
	 * 
	 * @return 返回分块文件的存储类型。
	 */
	public StorageType getStorageType() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("getStorageType()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Read from the native object for the current mode, then mapped to a StorageType
			// constant as in getImageType.
			int storageType = 0;
			if (this.localMode) {
				storageType = CacheBuilderSCI3DNative.jni_GetStorageType(this.getHandle());
			} else {
				storageType = CacheBuilderSCI3DNative.jni_GetStorageType2(this.secondaryHandle);
			}
			return (StorageType) InternalEnum.parseUGCValue(StorageType.class,storageType); 
		}
	}

	/**
	 * <p>
	 * storageType用于获取和设置分块文件的存储类型。
	 * </p>
	 * 
	 * @param storageType
	 *            所要设置的分块文件的存储类型。
	 */
	public void setStorageType(StorageType storageType) {
		// A null type throws IllegalStateException before the handles are checked.
		if (storageType == null) {
			String message = InternalResource.loadString("storageType",
					"CacheBuilderS_StorageTypeShouldNotBeNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Written to both native objects so that both tiling modes use the same storage type.
			CacheBuilderSCI3DNative.jni_SetStorageType(this.getHandle(),
					this.secondaryHandle,
					storageType.value());
		}
	}


	/**
	 * <p>
	 * endLevel用于获取和设置创建影像分块的结束等级。
	 * </p>
	 * 
	 * @return 返回结束分块的等级。
	 */
	public int getEndLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Like getBeginLevel, this always reads secondaryHandle.
			return CacheBuilderSCI3DNative.jni_GetEndLevel(this.secondaryHandle);
		}

	}

	/**
	 * <p>
	 * endLevel用于获取和设置创建影像分块的结束等级。
	 * </p>
	 * 
	 * @param endLevel
	 *            所要设置的结束等级。
	 */
	public void setEndLevel(int endLevel) {
		// Negative levels are rejected first; zero is allowed.
		if (endLevel < 0) {
			String message = InternalResource.loadString("endLevel",
					"CacheBuilderSCI3D_EndLevelShouldNotBeNegative",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Ignored in local mode, the same as setBeginLevel.
			if (this.localMode) {
				return;
			}
			CacheBuilderSCI3DNative.jni_SetEndLevel(this.secondaryHandle, endLevel);
		}
	}


	/**
	 * <p>
	 * 获取影像支持的最小的等级。
	 * </p>
	 * 
	 * @return 返回默认的影像分块的起始等级。
	 */
	public int getDefaultBeginLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}else {
			// Local mode reports 0 without asking native; only global mode reads a default from
			// secondaryHandle.
			if (this.localMode) {			
				return 0; 
			} else {
				return CacheBuilderSCI3DNative.jni_GetDefaultBeginLevel(this.secondaryHandle);
			}
		}
	}

	/**
	 * <p>
	 * 获取影像支持的最大的等级。
	 * </p>
	 * 
	 * @return 返回默认的影像分块结束等级。
	 */
	public int getDefaultEndLevel() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Local mode reports 0 as well, so in local mode the default begin and end levels are
			// equal.
			if (this.localMode) {			
				return 0; 
			} else {
				return CacheBuilderSCI3DNative.jni_GetDefaultEndLevel(this.secondaryHandle);
			}
		}
	}


	/**
	 * <p>
	 * sampleSize 用于获取和设置分块瓦片影像在金字塔层生成影像单元格的原始影像栅格单元采样的间隔。
	 * </p>
	 * 
	 * @return 返回分块瓦片影像采样的栅格单元间隔。
	 */
	public int getSampleSize() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Read from the native object for the current mode; the setter writes to both.
			if (this.localMode) {
				return CacheBuilderSCI3DNative.jni_GetSampleSize(this.getHandle());
			} else {
				return CacheBuilderSCI3DNative.jni_GetSampleSize2(this.secondaryHandle);
			}
		}
	}

	/**
	 * <p>
	 * sampleSize 用于获取和设置分块瓦片影像在金字塔层生成影像单元格的原始影像栅格单元采样的间隔。
	 * </p>
	 * 
	 * @param value 所要设置的分块瓦片影像采样的栅格单元间隔。
	 */
	public void setSampleSize(int value) {
		// Negative values are rejected; zero passes through to native.
		if (value < 0) {
			String message = InternalResource.loadString("sampleSize",
					"CacheBuilderSCI3D_SampleSizeShouldNotBeNegative",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			
			// The dataset is applied first so that a recomputation below works from the current
			// source.
			if (this.datasetChanged) {
				this.applyDataset();
			}

			// The old value is always read from the primary handle, even in global mode, and
			// compared with the new one. For example 1 to 2 recomputes the scales, while 2 to 2
			// does not.
			int oldSampleSize = CacheBuilderSCI3DNative.jni_GetSampleSize(this.getHandle());

			CacheBuilderSCI3DNative.jni_SetSampleSize(this.getHandle(),
									this.secondaryHandle,
									value);

			// 采样间隔改变后重新计算比例尺
			if (oldSampleSize != value) { 
			    this.computeOutputScales();
			}
		}
	}

	/**
	 * <p>
	 * password用于获取和设置创建缓存的加密密码。
	 * </p>
	 * 
	 * @return 返回当前所设置的密码。
	 */
	public String getPassword() {
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("getPassword()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns only the Java field; native never holds it between builds.
			return this.password;
		}
	}

	/**
	 * <p>
	 * password用于获取和设置创建缓存的加密密码。
	 * </p>
	 * 
	 * @param password 所要设置的密码。
	 */
	public void setPassword(String password) {
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("setPassword()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Null is accepted; buildWithoutConfigFile treats null or a blank string as no
			// password in local mode.
			this.password = password;
		}
	}

	/**
	 * <p>
	 * colorTable用于获取和设置专题影像的颜色表。
	 * </p>
	 * 
	 * @return 返回专题影像的颜色表。
	 */
	public Colors getColorTable() {
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("getColorTable()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Asks native for its current color table handle on every call.
			long colorTableHandle = CacheBuilderSCI3DNative.jni_GetColorTable(this.getHandle());
			// The same wrapper instance is always returned; it is re-pointed only when native
			// reports a non-zero handle that differs from the one it wraps now, and otherwise
			// keeps its previous handle.
			if (this.colorTable != null && colorTableHandle != 0) {
				if (InternalHandle.getHandle(this.colorTable) != colorTableHandle) {
					InternalColors.changeHandle(this.colorTable, colorTableHandle);
				}
			}
		}
		return this.colorTable;
	}

	/**
	 * <p>
	 * colorTable用于获取和设置专题影像的颜色表。
	 * </p>
	 * 
	 * @param colorTable
	 *            Colors对象
	 */
	public void setColorTable(Colors colorTable) {
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString(
					"setColorTable(Colors colorTable)()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Native is given the handle of a new Colors built from the argument, not the
			// argument's own handle.
			Colors applyColors = new Colors(colorTable);
			long colorHandle = InternalHandle.getHandle(applyColors);
			CacheBuilderSCI3DNative.jni_SetColorTable(this.getHandle(), colorHandle);
			// Keeps the copy reachable until after the native call, so its native object is not
			// freed before native uses it.
			InternalHandleDisposable.makeSureNativeObjectLive(applyColors);
		}
	}

	/**
	 * <p>
	 * 获取设置的栅格值表。
	 * </p>
	 * 
	 * @return 栅格值数组。
	 */
	public double[] getGridValueTable() {
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("getGridValueTable()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Returns the stored array itself, so changes the caller makes to it also show up
			// here.
			return this.gridValueTable;
		}
	}

	/**
	 * <p>
	 * 设置栅格值表。
	 * </p>
	 * 
	 * @param values
	 *            设置为源栅格数据的值
	 */
	public void setGridValueTable(double[] values) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"setGridValueTable(double[] value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else {		
			// Null throws IllegalArgumentException; an empty array is passed to native.
			if (values == null) {
				String message = InternalResource.loadString("","Global_ArgumentNull","processing_resources");
				throw new IllegalArgumentException(message);
			} else {
				// Native is given a clone, while the field below keeps the caller's array, so
				// later edits to that array reach getGridValueTable but not native.
				double[] valuesArray = values.clone();

				CacheBuilderSCI3DNative.jni_SetGridValueTable(this.getHandle(), valuesArray);
				this.gridValueTable = values;
			}
		}

	}


	/**
	 * <p>
	 * specialColor 用于获取和设置当前要创建缓存的栅格数据集的特殊颜色。特殊颜色是表示栅格数据集的无数据区域。
	 * </p>
	 * 
	 * @return 返回特殊值的颜色。
	 */
	public Color getSpecialValueColor() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			int colorValue = 0;
			if (this.localMode) {
				colorValue = CacheBuilderSCI3DNative.jni_GetGridSpecialValueColor(this.getHandle());
			} else {
				colorValue = CacheBuilderSCI3DNative.jni_GetGridSpecialValueColor2(this.secondaryHandle);
			}
			// new Color(int) reads only the RGB bits and sets alpha to 255, so a semi-transparent
			// color set through setSpecialValueColor comes back opaque.
			return new Color(colorValue);
		}
	}

	/**
	 * <p>
	 * specialColor 用于获取和设置当前要创建缓存的栅格数据集的特殊颜色。特殊颜色是表示栅格数据集的无数据区域。
	 * </p>
	 * 
	 * @param specialValueColor
	 *            所要设置的栅格数据特殊值的颜色。
	 */
	public void setSpecialValueColor(Color specialValueColor) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// getRGB packs alpha and RGB into one int, which goes to both native objects; a null
			// color throws NullPointerException here.
			int colorValue = specialValueColor.getRGB();
			CacheBuilderSCI3DNative.jni_SetGridSpecialValueColor(this.getHandle(),this.secondaryHandle,colorValue);
		}
	}


	/**
	 * <p>
	 * 获取当前栅格数据集的特殊值。栅格数据集的特殊值可作为空值使用。
	 * </p>
	 * 
	 * @return 返回特殊值。
	 */
	public double getSpecialValue() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The value comes from the native object for the current mode; the setter writes to
			// both.
			if (this.localMode) {
				return CacheBuilderSCI3DNative.jni_GetGridSpecialValue(this.getHandle());
			} else {
				return CacheBuilderSCI3DNative.jni_GetGridSpecialValue2(this.secondaryHandle);
			}
		}
	}

	/**
	 * <p>
	 * 设置当前栅格数据集的特殊值。
	 * </p>
	 * 
	 * @param value
	 *            特殊值
	 */
	public void setSpecialValue(double value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Written to both native objects; no range check is made on the double.
			CacheBuilderSCI3DNative.jni_SetGridSpecialValue(this.getHandle(), this.secondaryHandle, value);
		}
	}

	/**
	 * <p>
	 * 获取当前要创建缓存的栅格数据集的特殊值是否透明。
	 * </p>
	 * 
	 * @return 特殊值是否透明。
	 */
	public boolean isSpecialValueTransparent() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Reads the transparency flag from the native object for the current mode.
			if (this.localMode) {
				return CacheBuilderSCI3DNative.jni_IsSpecialValueTransparent(this.getHandle());	
			} else {
				return CacheBuilderSCI3DNative.jni_IsSpecialValueTransparent2(this.secondaryHandle);
			}
		}
	}

	/**
	 * <p>
	 * 设置当前要创建缓存的栅格数据集的特殊值是否透明。
	 * </p>
	 * 
	 * @param specialValueTransparent 特殊值是否透明。
	 */
	public void setSpecialValueTransparent(boolean specialValueTransparent) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Both native objects get the flag, so changing the mode keeps it.
			CacheBuilderSCI3DNative.jni_SetSpecialValueTransparent(this.getHandle(), this.secondaryHandle, specialValueTransparent);
		}
	}

	/**
	 * <p>
	 * 获取当前分块的PrjCoordSysType。
	 * </p>
	 * 
	 * @return PrjCoordSysType。
	 */
	public PrjCoordSysType getDynamicPrjCoordSysType() {
		// This default is overwritten in every branch below.
		PrjCoordSysType projection = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isDynamicProjection()","Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native is queried through the primary handle before the mode check, so a disposed
		// primary handle throws even in global mode.
		int dynamicProjection = CacheBuilderSCI3DNative.jni_GetDynamicPrjCoordSysType(this.getHandle());
		// In local mode a native 1 means longitude-latitude and any other value means non-earth;
		// global mode always reports longitude-latitude.
		if (this.localMode) {
			if (dynamicProjection==1) {
				projection = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
			} else {
				projection = PrjCoordSysType.PCS_NON_EARTH;
			}
		} else {
			projection = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		}
		return projection;
	}

	/**
	 * <p>
	 * 设置分块的prjType。
	 * </p>
	 * 
	 * @param prjType PrjCoordSysType。
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType prjType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDynamicProjection(boolean dynamicProjection)","Handle_ObjectHasBeenDisposed","processing_resources");
			throw new IllegalStateException(message);
		}
		// The dataset is applied first, even in global mode, where the projection itself is not
		// sent.
		if (this.datasetChanged) {
			this.applyDataset();
		}
		// Only local mode sends the value: longitude-latitude becomes 1 and any other type, null
		// included, becomes 0.
		if (this.localMode) {
			int dynamicProjection = 0;
			if (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				dynamicProjection = 1;
			}
			CacheBuilderSCI3DNative.jni_SetDynamicPrjCoordSysType(this.getHandle(), dynamicProjection);
		}
	}


	/**
	 * <p>
	 * 创建影像分块缓存。
	 * </p>
	 * 
	 * @return 没有异常时运行成功返回true，否则返回false。
	 */
	public boolean build() {
		boolean result = false;
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			throw new IllegalStateException(InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		} else {
			// The dataset has to be in native before the folder and level checks and the build
			// itself.
			if (this.datasetChanged) {
				this.applyDataset();
			}
			// A null or whitespace-only folder stops the build with IllegalArgumentException
			// before any native work starts.
			if (this.getOutputFolder() == null || this.getOutputFolder().trim().length() == 0) {
				throw new IllegalArgumentException(InternalResource.loadString("ouputFolder", "Global_StringIsNullOrEmpty", "processing_resources"));
			}
			// Both levels come from secondaryHandle; equal levels are allowed, so begin 3 with end
			// 3 builds one level, while begin 4 with end 3 throws.
			if (this.getBeginLevel() > this.getEndLevel()) {
				throw new IllegalArgumentException(InternalResource.loadString("build()","CacheBuilderSCI3D_EndLevelShouldNotLessThanBeginLevel","processing_resources"));
			}
			// Keeps the current mode, so setTilingMode does not recompute scales here, but it does
			// send the matching tiling scheme to secondaryHandle: Mercator for local, geographic
			// for global.
			if (this.localMode) {
				this.setTilingMode(ImageTilingMode.LOCAL);
			} else {
				this.setTilingMode(ImageTilingMode.GLOBAL);
			}
			// Every build runs on secondaryHandle with the progress event handle and the password,
			// which may be null.
			result = CacheBuilderSCI3DNative.jni_Build2(this.secondaryHandle, this.selfEventHandle, this.password);
		}
		return result;
	}


	/**
	 * <p>
	 * 不生成配置文件的影像分块。
	 * </p>
	 * 
	 * @return 没有异常时运行成功返回true，否则返回false。
	 */
	public boolean buildWithoutConfigFile() {
		boolean result = false;
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Applies the dataset before validation, as build does.
			if (this.datasetChanged) {
				this.applyDataset();
			}
			if (this.getOutputFolder() == null || this.getOutputFolder().trim().length() == 0) {
				String message = InternalResource.loadString("ouputFolder", "Global_StringIsNullOrEmpty", "processing_resources");
				throw new IllegalArgumentException(message);
			} else {
				// Rejects a begin level above the end level, as build does.
				if (this.getBeginLevel() > this.getEndLevel()) {
					String message = InternalResource.loadString("build(String password)","CacheBuilderSCI3D_EndLevelShouldNotLessThanBeginLevel","processing_resources");
					throw new IllegalArgumentException(message);
				} else {
					result = false;
					if (this.localMode) {
						// In local mode a null or blank password, such as "  ", selects the native
						// overload without a password on the primary handle.
						if (this.password == null||this.password.trim().length() == 0) {
							result = CacheBuilderSCI3DNative.jni_BuildWithoutConfigFile(this.getHandle(), this.selfEventHandle);
						} else {
							result = CacheBuilderSCI3DNative.jni_BuildWithoutConfigFile(this.getHandle(), this.selfEventHandle, this.password);
						}						
						this.hashCode();
					} else {
			            // Global mode passes the password through unchanged, null included, to
			            // secondaryHandle.
			            result= CacheBuilderSCI3DNative.jni_BuildWithoutConfigFile2(this.secondaryHandle, this.selfEventHandle, this.password);
					}
				}
			}
			return result;
		}
	}

	/**
	 * <p>
	 * 计算开始等级和结束等级。
	 * </p>
	 * 
	 * @return 计算成功返回true，否则返回false。
	 */
	public boolean computeLevel() {
		// Only secondaryHandle is checked, since the level computation runs there alone; the
		// constructors that take a dataset call this.
		if (this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			if (this.datasetChanged) {
				this.applyDataset();
			}
		    return CacheBuilderSCI3DNative.jni_ComputeLevel(this.secondaryHandle);
		}
	}


	/**
	 * <p>
	 * 计算瓦片文件的名称。
	 * </p>
	 * 
	 * @return 计算出来的瓦片文件名称数组。
	 */
	@Deprecated
	public String[] computeImageFileName() {
		String image = "";
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("ComputeImageFileName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// When datasetChanged is raised, the dataset is only checked for being present and
			// live; it is not applied to native here.
			if (this.datasetChanged) {
				if (this.dataset == null || InternalHandle.getHandle(this.dataset) == 0) {
					String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
					throw new IllegalStateException(message);
				} 
			}
			// Native returns the names as one string, which is split on ";" below; for example
			// "a.png;b.png" gives two names.
			image = CacheBuilderSCI3DNative.jni_ComputeImageFileName(this.getHandle());
		}
		return InternalToolkitProcessing.splitString(image, ";");
	}

	/**
	 * <p>
	 * 计算指定等级的瓦片文件的名称。
	 * </p>
	 * @param level 计算瓦片的等级索引。
	 * @return 计算出来的瓦片文件名称数组。
	 */
	@Deprecated
	public String[] computeImageFileName(int level){
		String image = "";
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("ComputeImageFileName()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The same dataset check as the overload without a level; the level index is passed to
			// native unchecked.
			if (this.datasetChanged) {
				if (this.dataset == null || InternalHandle.getHandle(this.dataset) == 0) {
					String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "processing_resources");
					throw new IllegalStateException(message);
				}
			}
			// Computes names for one level only, on the primary handle, and splits them the same
			// way.
			image = CacheBuilderSCI3DNative.jni_ComputeImageFileName(this.getHandle(), level);
		}
		return InternalToolkitProcessing.splitString(image, ";");
	}
	

	/**
	 * <p>
	 * 将影像的设置保存到配置文件中。
	 * </p>
	 * 
	 * @param fileName 要保存配置文件的路径和文件名。
	 * @return 是否保存成功
	 */
	public boolean toConfigFile(String fileName) {
		boolean result = false;
		if (this.getHandle() == 0 && this.secondaryHandle == 0) { 
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The dataset is applied so that the exported configuration matches the current
			// source.
			if (this.datasetChanged) {
				this.applyDataset();
			}
			if (this.localMode) {
			    result = CacheBuilderSCI3DNative.jni_ToFile(this.getHandle(), fileName);
			} else {
				result = CacheBuilderSCI3DNative.jni_ToFile2(this.secondaryHandle, fileName);
		    }
		}
		return result;
	}

	/**
	 * <p>
	 * 读取影像配置文件和参数。
	 * </p>
	 * 
	 * @param fileName 所要读取的目标文件。
	 * @return 读取成功则返回true，否则返回false。
	 */
	public boolean fromConfigFile(String fileName) {
		boolean result = false;
		if (this.getHandle() == 0 && this.secondaryHandle == 0) { 
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Reads the file into the native object for the current mode only, so the other object
			// keeps its old settings; the mode itself is not changed.
			if (this.localMode) {
				result = CacheBuilderSCI3DNative.jni_FromFile(this.getHandle(), fileName);
			} else {
				result = CacheBuilderSCI3DNative.jni_FromFile2(this.secondaryHandle, fileName);	
			}
		}
		return result;
	}

	/**
	 * <p>
	 * 获取指定矩形区域的分块信息,返回瓦片信息数组。
	 * </p>
	 * 
	 * @param tileBounds 所要构建瓦片的矩形区域。
	 * @param currentScale 所要构建瓦片的比例尺。
	 * @return 瓦片信息数组；全球分块方式下返回 null。
	 */

	public Tile[] getTiles(Rectangle2D tileBounds, double currentScale) {
		if (this.getHandle() == 0) { 
			String message = InternalResource.loadString("getTiles()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else { 
			Tile[] tileCollection = null;
			// Tiles are computed only in local mode; global mode returns null.
			if (this.localMode) {
				Tiles tileSet = null;
				// The bounds are passed as left, top, right, bottom; a null tileBounds throws
				// NullPointerException here.
				long tileSetHandle = CacheBuilderSCI3DNative.jni_GetTiles(this.getHandle(),
								tileBounds.getLeft(),
								tileBounds.getTop(),
								tileBounds.getRight(),
								tileBounds.getBottom(),
								currentScale); 
				// The native tile set is wrapped, and its tiles are copied into an array of the
				// same count.
				tileSet = new Tiles(tileSetHandle);
				tileCollection = new Tile[tileSet.getCount()];
				for (int i = 0; i < tileSet.getCount(); i++) {
					tileCollection[i] = tileSet.get(i);
				}
			}
			return tileCollection;
		}

	}


	/**
	 * <p>
	 * 分块方式
	 * </p>
	 * 
	 * @return 分块方式。
	 */
	public ImageTilingMode getTilingMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// Derived only from localMode; native is not queried.
			ImageTilingMode tilingMode = ImageTilingMode.LOCAL;
			if (this.localMode) {				
				tilingMode = ImageTilingMode.LOCAL;
			} else {
				tilingMode = ImageTilingMode.GLOBAL;
			}
			return tilingMode;
		}
	}

	/**
	 * <p>
	 * 分块方式
	 * </p>
	 * 
	 * @param value 要设置的分块方式。
	 */
	public void setTilingMode(ImageTilingMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The previous mode is kept so that scales are recomputed only on a real switch.
			boolean preLocalMode = this.localMode;
            TilingSchemeOption tilingModeOption = TilingSchemeOption.GEOGRAPHICTILINGSCHEME;
			// GLOBAL selects the geographic scheme and LOCAL the Mercator scheme; any other value,
			// null included, leaves localMode unchanged and sends the geographic scheme.
			if (value == ImageTilingMode.GLOBAL) {
				this.localMode = false;
				tilingModeOption = TilingSchemeOption.GEOGRAPHICTILINGSCHEME;
			} else if (value == ImageTilingMode.LOCAL) {
				this.localMode = true ;
				tilingModeOption = TilingSchemeOption.MERCATORTILINGSCHEME;
			}
		    // The scheme always goes to secondaryHandle, which is the object that runs builds.
		    CacheBuilderSCI3DNative.jni_SetTilingMode(this.secondaryHandle, tilingModeOption.value());
            // Only a switch, such as local to global, triggers computeOutputScales, which may
            // apply the dataset and throw if datasetChanged is raised while the dataset is null.
            if (preLocalMode != this.localMode) {
                    this.computeOutputScales();		
            }
		}
	}

	/**
	 * <p>
	 * 获取DatasetVolume类型的源数据集。
	 * </p>
	 * 
	 * @return DatasetVolume
	 */
	public DatasetVolume getDatasetVolume() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			DatasetVolume image = null;
			// Returns null unless the current source is a DatasetVolume.
			if (this.dataset != null && this.dataset instanceof DatasetVolume) {
				image = (DatasetVolume) this.dataset;
			}
			return image;
		}
	}

	/**
	 * <p>
	 * 设置DatasetVolume为数据源的影像。
	 * </p>
	 * 
	 * @param value 指定源影像数据集。
	 */
	public void setDatasetVolume(DatasetVolume value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// No null or disposed check and no change of mode: a null value still raises
			// datasetChanged, so the next applyDataset throws IllegalStateException.
			this.dataset = value;
			this.datasetChanged = true;
		}
	}


	/**
	 * <p>
	 * DatasetMosaic 用于获取和设置分块的源数据集，为 DatasetMosaic 类对象。
	 * </p>
	 * @return DatasetMosaic
	 */
	public DatasetMosaic getDatasetMosaic() {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			DatasetMosaic mosaic = null;
			// Returns null unless the current source is a DatasetMosaic.
			if (this.dataset != null && this.dataset instanceof DatasetMosaic) {
				mosaic = (DatasetMosaic) this.dataset;
			}
			return mosaic;
		}
	}

	/**
     * <p>
     * DatasetMosaic 用于获取和设置分块的源数据集，为 DatasetMosaic 类对象。
     * </p>
	 */
	public void setDatasetMosaic(DatasetMosaic value) {
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("ImageCacheBuilder", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
			// The mode is left unchanged, and applyDataset later gives a mosaic only to
			// secondaryHandle.
			this.dataset = value;
			this.datasetChanged = true;
			// secondaryHandle is replaced by whatever native returns for the updated global image,
			// so later calls use that object.
			this.secondaryHandle = CacheBuilderSCI3DNative.jni_UpdateGlobalImage(this.secondaryHandle);
		}
	}
	
	/**
	 * <p>
	 * 将sci配置文件转换为sci3d配置文件
	 * </p>
	 * 
	 * @param sciSourcePath 所要转换的sci文件的路径
	 * @param outPutFileName 输出的sci3d的路径
	 * @param password 输出的sci3d的密码
	 * @return 是否转换成功
	 */
	
	public boolean SciConfigFileToSci3DConfigFile(String sciSourcePath,String outPutFileName,String password){
		
		if (this.getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString(
					"SciConfigFileToSci3DConfigFile",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The conversion runs on secondaryHandle with the given paths and password; the result
		// reports native success.
		return CacheBuilderSCI3DNative.jni_SciToSci3d(this.secondaryHandle,sciSourcePath,outPutFileName,password);
		
		
	}

	
	/**
	 * <p>
	 *从Sci的缓存文件中提取文件。
	 * @param sourceFileNames 要提取的缓存文件路径。
	 * @return 文件的二进制流。
	 * </p>
	 */
	public byte[] extractFilesFromSciCache(String[] sourceFileNames){
		if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
			String message = InternalResource.loadString("extractFilesFromSciCache","Handle_ObjectHasBeenDisposed","processing_resources");
			throw new IllegalStateException(message);
		}
		// Native reads the named files from the cache and returns them as one byte array.
		return CacheBuilderSCI3DNative.jni_ExtractCacheFiles(this.secondaryHandle,sourceFileNames);
	}

    /**
     * <p>
     * 获取处理分块的线程的数量。
     * </p>
     * 
     * @return 返回所设置的线程的数量。
     */
    public int getProcessThreadsCount() {
        if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
            String message = InternalResource.loadString("getProcessThreadsCount","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // The thread count lives only in secondaryHandle, which runs builds.
        return CacheBuilderSCI3DNative.jni_GetProcessThreadsCount2(this.secondaryHandle);
    }

    /**
     * <p>
     * 用于设置处理分块的线程的数量。
     * </p>
     * 
     * @param threadsCount 处理分块的线程的数量。
     */
	public void setProcessThreadsCount(int threadsCount) {
	    if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
            String message = InternalResource.loadString("setProcessThreadsCount","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // Passed to native unchecked; any range rules are enforced there, if at all.
        CacheBuilderSCI3DNative.jni_SetProcessThreadsCount2(this.secondaryHandle, threadsCount);
	}

    /**
     * <p>
     * 获取并行分块处理的块数量。
     * </p>
     * 
     * @return 返回所设置的块数量。
     */
	public int getBlockScale() {
	    if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
            String message = InternalResource.loadString("getBlockScale","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // Read from secondaryHandle, like the thread count.
        return CacheBuilderSCI3DNative.jni_GetBlockScale2(this.secondaryHandle);
	}

	/**
     * <p>
     * 用于设置并行分块处理的块数量。
     * </p>
     * 
     * @param blockScale 设置的块数量。
     */
	public void setBlockScale(int blockScale) {
	    if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
            String message = InternalResource.loadString("setBlockScale","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // Passed to native unchecked and stored in secondaryHandle.
        CacheBuilderSCI3DNative.jni_SetBlockScale2(this.secondaryHandle,blockScale);
	}
	
	   /**
     * <p>
     * 用于获取当前需要更新的分块范围，用于更新分块。
     * </p>
     * 
     * @return 返回更新的分块范围。
     */
	public GeoRegion getUpdateRegion() {
	    if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
            String message = InternalResource.loadString("getUpdateRegion()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
        // Each call wraps the native region in a new GeoRegion object.
        return (GeoRegion) InternalGeometry.createInstance(CacheBuilderSCI3DNative.jni_GetUpdateRegion(this.secondaryHandle));
	}

	   /**
     * <p>
     * 用于设置当前需要更新的分块范围，用于更新分块。
     * </p>
     * 
     * @param geoRegion  需要更新的分块范围。
     */
	public void setUpdateRegion(GeoRegion geoRegion) {
	    if(this.getHandle() == 0&&this.secondaryHandle == 0 ){
            String message = InternalResource.loadString("setUpdateRegion()","Handle_ObjectHasBeenDisposed","processing_resources");
            throw new IllegalStateException(message);
        }
	    // Null is ignored, so there is no way to clear the region through this method; a region
	    // already set stays in place.
	    if (geoRegion == null) {
	        return;
	    }
        long regionHandle = InternalHandle.getHandle(geoRegion);
        // Only the region's handle is passed; nothing keeps the argument reachable after this
        // call.
        CacheBuilderSCI3DNative.jni_SetUpdateRegion(this.secondaryHandle, regionHandle);
	}
	
	protected void fireStepped(SteppedEvent event) {
		if (listeners != null) {
			// Iterates a clone, so a listener that adds or removes listeners during dispatch does
			// not disturb this loop; every listener receives the same event object.
			Vector listenersCopy = (Vector) listeners.clone();
			int count = listenersCopy.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listenersCopy.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * 分块进度回调方法
	 * 
	 * @param sourceObj
	 *            源对象
	 * @param percent
	 *            进度百分比
	 * @param remainTime
	 *            预期剩余时间
	 * @param title
	 *            进度标题
	 * @param message
	 *            进度信息
	 * @param handle
	 *            传递进来的由用户控制的SteppedEvent.cancel的句柄
	 */
	static void steppedCallBack(ImageCacheBuilder sourceObj, int percent, long remainTime, String title, String message, long handle) {
		// A null source is ignored and the native cancel flag is left untouched.
		if (sourceObj != null) {
			operation = "build";
			// The cancel flag stored behind the native handle is read into the event before
			// listeners run.
			boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(handle);
			SteppedEvent steppedEvent = new SteppedEvent(sourceObj, percent, remainTime, title, message, operation, cancel);
			sourceObj.fireStepped(steppedEvent);
			// Whatever cancel value the event holds after the last listener is written back to the
			// same native handle.
			InternalToolkitProcessing.setHandleBooleanValue(handle, steppedEvent.getCancel());
		}
	}


	public synchronized void addSteppedListener(SteppedListener value) {
		if (listeners == null) {
			listeners = new Vector();
		}
		// Duplicates, as decided by equals, are not added twice, so each listener is notified once
		// per step.
		if (!listeners.contains(value)) {
			listeners.add(value);
		}
	}

	public synchronized void removeSteppedListener(SteppedListener value) {
		if (listeners != null) {
			// Removing a listener that is not registered does nothing.
			if (listeners.contains(value)) {
				listeners.remove(value);
			}
		}
	}


	/**
	 * <p>
	 * 删除构建器用于事件的对象。
	 * </p>
	 * 
	 */
	private void deleteSelfEventHandle() {
		// Zeroing the field makes a second call a no-op.
		if (this.selfEventHandle != 0) {
			CacheBuilderSCI3DNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle = 0;
		}
	}

	/**
	 * <p>
	 * 清空Handle
	 * </p>
	 */
	@Override
	protected void clearHandle() {
		// The dataset reference is only dropped, not disposed; the caller still owns it.
		if (this.dataset != null) {
			this.dataset = null;
		}
		// The clip region wrapper is detached from its native handle, so a reference a caller
		// still holds no longer points at freed memory.
		if (this.clipRegion != null) {
			InternalGeoRegion.clearHandle(this.clipRegion);
			this.clipRegion = null;
		}
		// With both handles zero, every method that checks either handle now throws
		// IllegalStateException.
		setHandle(0);
		this.secondaryHandle = 0;
	}

	/**
	 * <p>
	 * 释放对象
	 * </p>
	 * 
	 */
	public void dispose() {
		// A builder marked non-disposable throws UnsupportedOperationException instead of being
		// freed.
		if (getIsDisposable()) {
			// A builder that is already disposed, with primary handle zero, is left alone, so
			// dispose can be called twice.
			if (getHandle() != 0) {

				// Both native objects are deleted before the handles are cleared, and the event
				// handle is released last.
				CacheBuilderSCI3DNative.jni_Delete(getHandle(),this.secondaryHandle);
				clearHandle();
				deleteSelfEventHandle();
			}
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
	}

	/**
	 * <p>
	 * 重新创建金字塔。
	 * </p>
	 * 
	 * @return 金字塔是否创建成功
	 */
	public boolean reBuildPyramid(String configFilePath) {
		if (getHandle() == 0 && this.secondaryHandle == 0) {
			String message = InternalResource.loadString("reBuildPyramid()", "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else {
		    // Runs on secondaryHandle with the given configuration file path and returns native
		    // success.
		    return CacheBuilderSCI3DNative.jni_ReBuildPyramid(this.secondaryHandle, configFilePath);
		}
	}

}
