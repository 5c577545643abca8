/*
 * Wraps a native terrain cache builder that turns grid, point or image datasets into tiled TIN or
 * OSGB caches. It also offers static helpers that merge, compact, convert or append existing
 * caches by path or handle. The constructor checks the license, then allocates the native builder
 * and a self-event handle; instance accessors forward to CacheBuilderTINNative with that handle
 * and throw IllegalStateException once it is 0. Java keeps its own references to the input
 * datasets and clip region so getters can return them and clearHandle can release them. Settings
 * go in before buildTIN or buildOSGB, which validate the output folder and level range and pass
 * the event handle; steppedCallBack turns progress reports into SteppedEvent objects for the
 * registered listeners.
 */
package com.torrerio.data.processing;

import com.torrerio.License;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.tilestorage.TileStorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CacheBuilderTIN extends InternalHandleDisposable{

	/**
	 * Static, so one listener list is shared by every CacheBuilderTIN instance; it stays null
	 * until the first addSteppedListener call, which fireStepped checks for.
	 */
	private transient static Vector steppedListeners;
	/**
	 * Native event handle created in the constructor from this object and passed to jni_BuildTIN
	 * and jni_BuildOSGB; set back to 0 by deleteSelfEventHandle.
	 */
	private long selfEventHandle;
	/**
	 * Static label put on each SteppedEvent; steppedCallBack sets it to build before creating
	 * every event.
	 */
	private static String eventName;
	static
	{
		// Runs once per class load, before any instance exists, so the native wrapper is loaded
		// before the first jni call and license is ready for checkLicense.
		Environment.LoadWrapJ();
		license = InternalToolkitProcessing.verifyLicense(InternalToolkitProcessing
				.managerProducts(InternalToolkitProcessing
					.getRealspaceSpatialAnalystProducts()));
	}

	/**
	 * Assigned by the static block above; static initializers run in textual order, so giving this
	 * declaration an initializer would overwrite the verified license after the block ran.
	 */
	private static License license;

	/*
	 * 检验license
	 */
	private static void checkLicense() {
		int intResult;
		// Verification is serialized on the shared license object; any result other than 0 is
		// turned into its error message and thrown.
		synchronized (license) {
			intResult = license.verify();
		}
		if (intResult != 0) {
			String errorMessage = License.getErrorMessage(intResult);
			throw new IllegalStateException(errorMessage);
		}
	}

	private boolean outputFolderHasBackslash;// 输出目录是否包含反斜杠
	private boolean dealtOfEndLevelSet;// dealtOfEndLevel属性是否已设置过
	private DatasetGrid datasetGrid;// 输入的地形数据集
	private DatasetImage imageDataset;//tiff文件头信息
	private Dataset datasetPoint;// 输入的点数据集，TIN生成源 
	private GeoRegion clipRegion;// 裁剪范围

	private Dataset datasetImage;// 上层输入的tiff数据集
	/**
	 * Native cache manager passed to generateLeafBlock and generateParentBlock; 0 except between
	 * CreateCacheManager and DeleteCacheManager.
	 */
	private long cacheManagerHandle = 0;

	public CacheBuilderTIN() {
		// The license is checked before jni_New, so a failed check throws without allocating a
		// native builder.
		checkLicense();
		outputFolderHasBackslash = false;
		long handle = CacheBuilderTINNative.jni_New();
		setHandle(handle, true);
		dealtOfEndLevelSet = false;
		datasetPoint = null;
		datasetGrid = null;
		imageDataset = null;
		datasetImage = null;
		clipRegion = null;
		// Created after the main handle and released after it in dispose.
		selfEventHandle = CacheBuilderTINNative.jni_NewSelfEventHandle(this);
	}
	private void deleteSelfEventHandle() {
		// The 0 test makes repeated calls harmless, and resetting the field means the native event
		// handle is deleted only once.
		if (selfEventHandle != 0) {
			CacheBuilderTINNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
	}

	@Override
	protected void clearHandle() {
		if (datasetPoint != null) {
			datasetPoint = null;
		}
		if (datasetGrid != null) {
			datasetGrid = null;
		}
		// Only this dataset's datasource is closed, because openFile opened it; the grid, point
		// and tiff datasets came from callers and are only dereferenced.
		if (imageDataset != null) {
			if(imageDataset.getDatasource() != null && imageDataset.getDatasource().isOpened()) {
				imageDataset.getDatasource().close();
			}
			imageDataset = null;
		}
		if (datasetImage != null) {
			datasetImage = null;
		}
		if (clipRegion != null) {
			// The GeoRegion handed to setClipRegion has its handle cleared here, so disposing the
			// builder also affects the caller's region object.
			InternalGeoRegion.clearHandle(clipRegion);
			clipRegion = null;
		}
		// With the handle at 0, every accessor that checks getHandle() now throws the disposed
		// message.
		setHandle(0);
		
	}

	@Override
	public void dispose() {
		// When getIsDisposable() is false, disposal is refused with UnsupportedOperationException
		// and nothing is released.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"CacheBuilderTIN", "Handle_UndisposableObject", //$NON-NLS-1$ //$NON-NLS-2$
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// The native builder is deleted before clearHandle zeroes the handle; a second dispose
		// finds 0 and does nothing.
		if (getHandle() != 0) {
			CacheBuilderTINNative.jni_Delete(getHandle());
			clearHandle();
			deleteSelfEventHandle();
		}
	}

	/**
	 * 获取输入的格网数据集
	 * @return
	 */
	public DatasetGrid getDataset() {
		// Returns the Java-side reference kept by setDataset, not a native query; null before the
		// first set and after dispose.
		return datasetGrid;
	}

	/**
	 * 设置输入的格网数据集
	 * @param value
	 */
	public void setDataset(DatasetGrid value) {
		if (value != null) {
			// jni_SetDataset returns the builder handle to use from this call on, which may differ
			// from the current one.
			long nHandle = CacheBuilderTINNative.jni_SetDataset(getHandle(),
					InternalHandle.getHandle(value));
			// When the handle changed, the old binding is cleared first and the returned one
			// installed with the same flag the constructor uses, so later calls use it.
			if (getHandle() != nHandle) {
				setHandle(0);
				setHandle(nHandle, true);
			}
			datasetGrid = value;
		} else {
			// A null dataset is rejected with IllegalStateException instead of clearing the input.
			throw new IllegalStateException("Dataset is null"); //$NON-NLS-1$
		}
	}

	/**
	 * 设置点数据集（生成TIN）
	 * @param value
	 */
	public void setDatasetPoint(DatasetVector value) {
		// Same native call and handle-swap path as setDataset, here with a vector dataset.
		if (value != null) {
			long nHandle = CacheBuilderTINNative.jni_SetDataset(getHandle(),
					InternalHandle.getHandle(value));
			if (getHandle() != nHandle) {
				setHandle(0);
				setHandle(nHandle, true);
			}
			datasetPoint = value;
		} else {
			throw new IllegalStateException("Dataset is null"); //$NON-NLS-1$
		}
	}
	
	private void setImageHandle(DatasetImage value) {
		// Used by openFile to register the opened tiff dataset through the same native call and
		// handle-swap path as setDataset.
		if (value != null) {
			long nHandle = CacheBuilderTINNative.jni_SetDataset(getHandle(),
					InternalHandle.getHandle(value));
			if (getHandle() != nHandle) {
				setHandle(0);
				setHandle(nHandle, true);
			}
			imageDataset = value;
		} else {
			throw new IllegalStateException("Dataset is null"); //$NON-NLS-1$
		}
	}

	/**
	 * 获取设置的点数据集
	 * @return
	 */
	public DatasetVector getDatasetPoint() {
		// The cast holds for any value stored by setDatasetPoint, which only accepts
		// DatasetVector; returns null when unset.
		return (DatasetVector) datasetPoint;
	}

    /**
     * 获取上层数据集对象（tiff）
     * @return
     */
    public Dataset getDatasetImage() {
        // Reference kept by setDatasetImage; it is separate from the image dataset that openFile
        // registers.
        return datasetImage;
    }

    /**
     * 设置上层数据集对象（tiff生成要素）
     * @param value
     */
    public void setDatasetImage(Dataset value) {
        // Unlike setDataset, a null value or one whose handle is 0 is ignored without error, and
        // the previous dataset stays.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("CacheBuilderTIN",
                    "Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalStateException(message);
        }
        if(value != null && InternalHandle.getHandle(value)!= 0){
            datasetImage = value;
            CacheBuilderTINNative.jni_SetDatasetImage(this.getHandle(), InternalHandle.getHandle(value));
        }
    }
    
	/**
	 * 获取输出目录（原生输出目录的上级目录）
	 * @return  输出目录
	 */
	public String getOutputFolder() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			String strResultOutputFolder = CacheBuilderTINNative
					.jni_GetOutputFolder(this.getHandle());
			// Only the parent of the native folder is returned, e.g. a native path
			// /data/out/terrain gives /data/out; a path with no parent gives null.
			return new File(strResultOutputFolder).getParent();
		}
	}

	public void setOutputFolder(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// A null path fails here with NullPointerException before reaching native code.
			outputFolderHasBackslash = value.contains("\\");
			CacheBuilderTINNative.jni_SetOutputFolder(this.getHandle(), value);
		}
	}
	/**
	 * 获取生成的根文件夹名称
	 * @return  cacheName
	 */
	public String getCacheName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_GetCacheName(this.getHandle());
		}
	}

	public void setCacheName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetCacheName(this.getHandle(), value);
		}
	}
	/**
	 * Tile金字塔开始层级
	 * @return
	 */
	public int getBeginLevel() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_GetBeginLevel(this.getHandle());
		}
	}

	public void setBeginLevel(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// No range check is done when setting levels; buildTIN and buildOSGB reject an end
			// level below the begin level at build time.
			CacheBuilderTINNative.jni_SetBeginLevel(this.getHandle(), value);
		}
	}

	/**
	 * 终止层级
	 * @return
	 */
	public int getEndLevel() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_GetEndLevel(this.getHandle());
		}
	}

	public void setEndLevel(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetEndLevel(this.getHandle(), value);
		}
	}

	/**
	 * 是否使用DXT压缩格式保存缓存
	 * @return
	 */
	public boolean isEncodeDXT() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_IsEncodeDXT(this.getHandle());
		}
	}

	public void setEncodeDXT(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetEncodeDXT(this.getHandle(), value);
		}
	}
	/**
	 * 获取处理线程数
	 * @return
	 */
	public int getProcessThreadsCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative
					.jni_GetProcessThreadsCount(this.getHandle());
		}
	}

	public void setProcessThreadsCount(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetProcessThreadsCount(this.getHandle(), value);
		}
	}

	/**
	 * 获取Tile金字塔坐标系方案
	 * @return
	 */
	public TilingSchemeOption getTilingScheme() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			int nTilingScheme = CacheBuilderTINNative.jni_GetTilingScheme(this
					.getHandle());
			// The native integer is mapped back with parseUGCValue, the counterpart of value()
			// used in setTilingScheme.
			return (TilingSchemeOption) InternalEnum.parseUGCValue(
					TilingSchemeOption.class, nTilingScheme);
		}
	}

	public void setTilingScheme(TilingSchemeOption value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// A null scheme throws NullPointerException at value().
			CacheBuilderTINNative.jni_SetTilingScheme(this.getHandle(),
					value.value());
		}

	}

	/**
	 * 获取TIN的边界
	 * @return
	 */
	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			Rectangle2D rect2d = new Rectangle2D();
			double[] rectBounds = new double[4];
			// Native fills the four slots in the order setBounds writes them, left, bottom, right,
			// top, and they are passed to Rectangle2D in that order.
			CacheBuilderTINNative.jni_GetBounds(this.getHandle(), rectBounds);
			return new Rectangle2D(rectBounds[0],rectBounds[1],rectBounds[2],
					rectBounds[3]);
		}
	}

	/**
	 * 设置TIN边界
	 * @param value
	 */
	public void setBounds(Rectangle2D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Packed as left, bottom, right, top, the same order jni_GetBounds fills in getBounds.
			double[] rectBounds = new double[4];
			rectBounds[0] = value.getLeft();
			rectBounds[1] = value.getBottom();
			rectBounds[2] = value.getRight();
			rectBounds[3] = value.getTop();
			CacheBuilderTINNative.jni_SetBounds(this.getHandle(), rectBounds);
		}
	}
	/**
	 * 获取裁剪区域
	 * @return
	 */
	public GeoRegion getClipRegion() {
		// Java-side reference only; after dispose it is null and the region's handle has been
		// cleared.
		return clipRegion;
	}
	/**
	 * 设置区域裁剪
	 * @param value
	 */
	public void setClipRegion(GeoRegion value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Stored before the native call so that clearHandle can release it later.
			clipRegion = value;
			CacheBuilderTINNative.jni_SetClipRegion(this.getHandle(),
					InternalHandle.getHandle(value));
		}
	}

	/**
	 * 是否输出法线图
	 * @return
	 */
	public boolean isBuildNormalMap() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isBuildNormalMap",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_IsBuildNormalMap(this.getHandle());
		}
	}

	public void setBuildNormalMap(boolean isBuildNormalMap2) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildNormalMap",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetBuildNormalMap(this.getHandle(), isBuildNormalMap2);
		}
	}

	/**
	 * 法线图是否需要压缩
	 * @return
	 */
	public boolean isCompressed() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isCompressed",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_IsCompressed(this.getHandle());
		}
	}

	public void setCompressed(boolean isCompressed2) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCompressed",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetCompressed(this.getHandle(), isCompressed2);
		}
	}

	/**
	 * 法线图分辨率大小
	 * @return
	 */
	public int getNormalSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getNormalSize",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_GetNormalSize(this.getHandle());
		}
	}

	public void setNormalSize(int normalSize2) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setNormalSize",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetNormalSize(this.getHandle(), normalSize2);
		}
	}

	/**
	 * 获取缓存存储类型
	 * @return
	 */
	public StorageType getStoreType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Mapped back with InternalEnum.parse; a null value passed to setStoreType throws
			// NullPointerException at value().
			int cacheStoreType = CacheBuilderTINNative.jni_GetStoreType(this
					.getHandle());
			return (StorageType) InternalEnum.parse(StorageType.class,
					cacheStoreType);
		}
	}

	public void setStoreType(StorageType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			CacheBuilderTINNative.jni_SetStoreType(this.getHandle(),
					value.value());
		}
	}
	/**
	 * 可忽略的累计误差
	 * @return
	 */
	public double getDealtOfEndLevel() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDealtOfEndLevel",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// When no positive value was set, the figure comes from jni_GetDealtOfEndLevel2 for
			// the current end level instead of from the builder, so it follows setEndLevel
			// changes.
			if (dealtOfEndLevelSet) {
				return CacheBuilderTINNative.jni_GetDealtOfEndLevel(this
						.getHandle());
			} else {
				return CacheBuilderTINNative.jni_GetDealtOfEndLevel2(this
						.getEndLevel());
			}
		}
	}

	public void setDealtOfEndLevel(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Only positive values count as set: 0.5 is stored and read back by the getter, while
			// -2 or 0 is stored as 0 and the getter returns the end-level value again.
			if (value > 0) {
				dealtOfEndLevelSet = true;
			} else {
				dealtOfEndLevelSet = false;
				value = 0;
			}
			CacheBuilderTINNative.jni_SetDealtOfEndLevel(this.getHandle(), value);
		}
	}

	/**
	 * 创建TIN
	 * @return
	 */
	public boolean buildTIN() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// The existence check uses the parent returned by getOutputFolder, so only that parent
			// must exist; a null parent makes the File constructor throw NullPointerException.
			File file = new File(this.getOutputFolder());
			if (!file.exists()) {
				String message = InternalResource.loadString("CacheBuilderTIN",
						"OutputFolderNotExists", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
				throw new IllegalStateException(message);
			} else if (this.getEndLevel() < this.getBeginLevel()) {
				String message = InternalResource.loadString(
						"CacheBuilderTIN",
						"CacheBuilder_EndLevelCannotBeLessThanBeginLevel", //$NON-NLS-1$ //$NON-NLS-2$
						"processing_resources");
				throw new IllegalStateException(message);
			} else {
				// The native call runs synchronously with this instance's event handle, and its
				// boolean is the only result reported.
				return CacheBuilderTINNative.jni_BuildTIN(this
						.getHandle(), selfEventHandle);
			}
		}

	}
	public boolean buildOSGB() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Same precondition checks as buildTIN; only the native entry point differs.
			File file = new File(this.getOutputFolder());
			if (!file.exists()) {
				String message = InternalResource.loadString("CacheBuilderTIN",
						"OutputFolderNotExists", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
				throw new IllegalStateException(message);
			} else if (this.getEndLevel() < this.getBeginLevel()) {
				String message = InternalResource.loadString(
						"CacheBuilderTIN",
						"CacheBuilder_EndLevelCannotBeLessThanBeginLevel", //$NON-NLS-1$ //$NON-NLS-2$
						"processing_resources");
				throw new IllegalStateException(message);
			} else {
				return CacheBuilderTINNative.jni_BuildOSGB(this
						.getHandle(), selfEventHandle);
			}
		}

	}
	
	public boolean buildWaterMask(String sctFile, String sci3dFile, String sctOutFolder,String sctOutCacheName) {
		// Uses no builder handle or settings, so it works the same after dispose.
		return CacheBuilderTINNative.jni_BuildWaterMask(sctFile,sci3dFile,sctOutFolder,sctOutCacheName);
	}
	
	/**
	 * 合并缓存
	 * @param strOut    合并后的缓存地址
	 * @param strCacheName  缓存文件名称
	 * @param strTinA  合并的缓存a
	 * @param strTinB  合并的缓存b
	 * @return
	 */
	public static boolean combineTerrainTIN(String strOut, String strCacheName,
			String strTinA, String strTinB) {
		return CacheBuilderTINNative.jni_CombineTerrainTIN(strOut, strCacheName,strTinA, strTinB);
	}
	
	/**
	 * 生成Osgb
	 * @param strOut   输出osgb地址
	 * @param strCacheName  osgb文件名
	 * @param strSct    TIN的sct文件
	 * @param arrImage  贴图集合
	 * @return
	 */
    public static boolean convertTinToOsgb(String strOut, String strCacheName,String strSct, ArrayList<Dataset> arrImage) {
        // A null list throws; an empty list is passed on as an empty handle array.
        if(arrImage == null) {
            String message = InternalResource.loadString("arrImage", //$NON-NLS-1$
                    "Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
            throw new IllegalStateException(message);
        }
        // Handles keep the list order, so dataset i of arrImage is slot i of the array native
        // receives.
        long[] hArray = new long[arrImage.size()];
        for(int i = 0 ;i<arrImage.size();i++){
            hArray[i]=InternalHandle.getHandle(arrImage.get(i));
        }
        return CacheBuilderTINNative.jni_ConvertTinToOsgb(strOut, strCacheName,
                strSct, hArray);
    }

	/**
	 * 压缩缓存
	 * @param strInCacheSCT   cacheSCT地址
	 * @param strOutCachePath   输出缓存地址
	 * @param strCacheFileName  缓存名称
	 * @return
	 */
	public static boolean compactCacheFiles(String strInCacheSCT,
			String strOutCachePath, String strCacheFileName) {
		return CacheBuilderTINNative.jni_CompactCacheFiles(strInCacheSCT, strOutCachePath, strCacheFileName);
	}

	protected void fireStepped(SteppedEvent e) {
		if (steppedListeners != null) {
			// Dispatch runs over a copy, so adding or removing listeners during the loop does not
			// change how many get notified.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			// Listeners run on the thread that fired the event; an exception from one stops the
			// remaining listeners for that event.
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(e);
			}
		}
	}
	// [CallBack]
	static void steppedCallBack(CacheBuilderTIN source, int percent, long remainTime,
			String name, String message, long hasCancelByUser) {

		// Events with a null source are dropped, and the native cancel flag is left unchanged.
		if (source != null) {
			eventName = "build";
			// The event starts with the current native cancel flag, so listeners see a cancel that
			// is already set.
			boolean cancel = InternalToolkitProcessing
					.getHandleBooleanValue(hasCancelByUser);
			SteppedEvent steppedEvent = new SteppedEvent(source, percent,
					remainTime, name, message, eventName, cancel);
			source.fireStepped(steppedEvent);
			// The event's cancel state is written back after all listeners ran, so whatever the
			// last listener left it as becomes the native flag.
			InternalToolkitProcessing.setHandleBooleanValue(hasCancelByUser,
					steppedEvent.getCancel());
		}
	}

	/**
	 * 增加缓存进度监听器
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		// Created on first add and never reset to null, so it lives as long as the class and is
		// shared by all instances.
		if (steppedListeners == null) {
			steppedListeners = new java.util.Vector();
		}
		// Duplicates are ignored, so each listener is called at most once per event.
		if (!steppedListeners.contains(l)) {
			steppedListeners.addElement(l);
		}
	}

	/**
	 * 删除缓存进度监听器
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that is not registered does nothing.
		if (steppedListeners != null && steppedListeners.contains(l)) {
			steppedListeners.removeElement(l);
		}
	}
	
	/**
	 * 合并缓存配置文件
	 * @param strOutConfigPathName  生成的缓存配置文件地址
	 * @param arrInPathNames    合并缓存配置文件集合
	 * @param hasCacheFile  是否包含缓存文件
	 * @return
	 */
	public static boolean combineTerrainTINConfigFile(String strOutConfigPathName,ArrayList<String> arrInPathNames,boolean hasCacheFile) {
		if (strOutConfigPathName == null) {
			String message = InternalResource.loadString("strOutConfigPathName", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		} else if (arrInPathNames == null || arrInPathNames.size() < 2) {
			String message = InternalResource.loadString("strInFileA", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		} else {
			// Copied into an array in list order for the native call.
			String[] strsInPathNames = new String[arrInPathNames.size()];
			for (int i = 0; i < arrInPathNames.size(); i++) {
				strsInPathNames[i] = arrInPathNames.get(i);
			}
			return CacheBuilderTINNative.jni_CombineTerrainTINConfigFile(
					strOutConfigPathName, strsInPathNames, hasCacheFile);
		}
	}

	/**
	 * 合并缓存Tile
	 * @param info   缓存运行所需参数信息
	 * @param level   层级
	 * @param row     行号
	 * @param column  列号
	 * @return
	 */
	public static byte[] combineTerrainTINTiles(TerrainCacheInfo info,int level, int row, int column) {				
		// Unlike the in-memory overloads, info must also report isValid(); the result is the byte
		// array native returns for that level, row and column.
		if (info == null || !info.isValid()) {
			String message = InternalResource.loadString("info", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		} else {
			long handleTerrainCacheInfo = InternalHandle.getHandle(info);
			return CacheBuilderTINNative.jni_CombineTerrainTINTiles(
					handleTerrainCacheInfo, level, row, column);
		}
	}
	
	/**
	 * 合并缓存Tile(内存)
	 * @param outTile   输出缓存信息
	 * @param inTiles   输入的缓存集合
	 * @param info   缓存运行所需参数信息
	 * @return
	 */
	public static boolean combineTerrainTINTiles( TINTile outTile, List<TINTile> inTiles ,TerrainCacheInfo info) {
		// Two or more input tiles are required; info is optional and passed as handle 0 when null.
		if(outTile == null || inTiles == null || inTiles.size() < 2) {
			String message = InternalResource.loadString("combineTerrainTINTiles", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}else {
			long hTerrainCacheInfo = info != null ? InternalHandle.getHandle(info) : 0;
			long hTin = InternalHandle.getHandle(outTile);
			long[] nHandles = new long[inTiles.size()];
			for(int i = 0; i < inTiles.size(); i++) {
				nHandles[i] = InternalHandle.getHandle(inTiles.get(i));
			}
			return CacheBuilderTINNative.jni_CombineTerrainTINTiless(hTin, nHandles, hTerrainCacheInfo);
		}
	}
	
	// 由给定的Tile集合合并缓存
	public static byte[] combineTerrainTINTiles( TerrainCacheInfo info, List<TINTile> inTiles) {
		// One input tile is enough here, but info is mandatory, and isValid() is not checked.
		if(info == null || inTiles == null || inTiles.size() == 0) {
			String message = InternalResource.loadString("combineTerrainTINTiles", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}else {
			long hTerrainCacheInfo =  InternalHandle.getHandle(info);
			long[] nHandles = new long[inTiles.size()];
			for(int i = 0; i < inTiles.size(); i++) {
				nHandles[i] = InternalHandle.getHandle(inTiles.get(i));
			}
			return CacheBuilderTINNative.jni_CombineTerrainTINTiles3(hTerrainCacheInfo, nHandles);
		}
	}
	
	public static byte[] combineTerrainTINTiles( TerrainCacheInfo info, HashMap<String,TileStorageManager> tileStorageMap,int level, int row, int column) {
		if(info == null || !info.isValid() || tileStorageMap == null || tileStorageMap.size() == 0) {
			String message = InternalResource.loadString("combineTerrainTINTiles", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}else {
			long hTerrainCacheInfo =  InternalHandle.getHandle(info);
			// Keys and handles are filled in the same loop, so index i of both arrays is the same
			// map entry, in HashMap iteration order.
			String[] key = new String[tileStorageMap.size()];
			long[] nHandles = new long[tileStorageMap.size()];
			int i = 0;
			for(String str:tileStorageMap.keySet()) {
				TileStorageManager tsm = tileStorageMap.get(str);
				key[i]=str;
				// A null manager stored under a key throws NullPointerException here.
				nHandles[i]=tsm.getTileStorageHandle();
				i++;
			}
			return CacheBuilderTINNative.jni_CombineTerrainTINTiles2(hTerrainCacheInfo,level,row,column,key,nHandles);
		}
	}
	
	/**
	 * 获取指定的TIN缓存(内存)
	 * @param outTile    缓存Tile信息
	 * @param info    缓存运行所需参数信息
	 * @return
	 */
	public static boolean getTINTiles(TINTile outTile, TerrainCacheInfo info) {
		if(info == null || !info.isValid() || outTile == null) {
			String message = InternalResource.loadString("getTINTiles", //$NON-NLS-1$
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$
			throw new IllegalStateException(message);
		}else {
			// Validity of info is checked before its handle is taken; both handles go to native.
			long hTerrainCacheInfo = InternalHandle.getHandle(info);
			return CacheBuilderTINNative.jni_GetTINTile(InternalHandle.getHandle(outTile), hTerrainCacheInfo);
		}
	}
	
	protected int[] getDefaultLevel(double maxLevel) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultLevel",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Native writes two ints into the array, and callers read them by position.
			int[] array = new int[2];
			CacheBuilderTINNative.jni_GetDefaultLevel(getHandle(),maxLevel, array);
			return array;
		}
	}
	
	protected int[] getTerrainBlockers(int level) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainBlockers",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Native writes four ints for the given level into the array.
			int[] array = new int[4];
			CacheBuilderTINNative.jni_GetTerrainBlocks(getHandle(),level, array);
			return array;
		}
	}
	
	protected boolean generateLeafTile(TINTile leafTile) {
		// A null tile returns false before the disposed check, so this does not throw for null
		// even after dispose.
		if (leafTile == null) {
			return false;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainBlockers",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			long hLeafTile = InternalHandle.getHandle(leafTile);
			// The tile's image grid handle is passed along with the tile handle.
			long hgridMatrix = leafTile.getImageGrid();
			return CacheBuilderTINNative.jni_GenerateLeafTile(getHandle(), hLeafTile, hgridMatrix);
		}
	}
	
	protected boolean generateParentTile(TINTile parentTile) {
		if (parentTile == null) {
			return false;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GenerateParentTile",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			long hParentTile = InternalHandle.getHandle(parentTile);
			long hgridMatrix = parentTile.getImageGrid();
			return CacheBuilderTINNative.jni_GenerateParentTile(getHandle(), hParentTile, hgridMatrix);
		}
	}
	
	//生成Tile时将 Tile 封装到Block结构中
	protected boolean generateLeafBlock(String conn,int row,int colum,int dataLevel,int tileRows, int tileColums,double left,double bottom, double right,double top, double[] girdArray) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainBlockers",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// cacheManagerHandle is passed as it stands: 0 unless CreateCacheManager ran and
			// DeleteCacheManager has not run since.
			return CacheBuilderTINNative.jni_GenerateLeafBlock(getHandle(),row,colum,
					dataLevel,tileRows,tileColums,left,bottom, right,top,girdArray, this.cacheManagerHandle);
		}
	}
	
	protected boolean generateParentBlock(String conn,int row,int colum,int dataLevel,int tileRows, int tileColums,double left,double bottom, double right,double top, double[] girdArray) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTerrainBlockers",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Same manager-handle rule as generateLeafBlock.
			return CacheBuilderTINNative.jni_GenerateParentBlock(getHandle(),row,colum,
					dataLevel,tileRows,tileColums,left,bottom, right,top,girdArray, this.cacheManagerHandle);
		}
	}
	
	protected boolean generateConfigFile(String conn) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("GenerateConfigFile",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			return CacheBuilderTINNative.jni_GenerateConfigFile(getHandle(),conn);
		}
	}
	
	public boolean buildAvailableBoundsInfo(String strInConfigPathName) {
		// Works on a config path only; no builder handle is involved, so it also works after
		// dispose.
		return CacheBuilderTINNative.jni_BuildAvailableBoundsInfo(strInConfigPathName);
	}
	
	public int getBlockScale() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		// The block scale is read from and written to the native block factor.
		return CacheBuilderTINNative.jni_GetBlockFactor(this.getHandle());
	}
	
	public void setBlockScale(int blockScale) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_SetBlockFactor(this.getHandle(), blockScale);
	}
	
	public String getZField() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return CacheBuilderTINNative.jni_GetZField(this.getHandle());
	}
	
	public void setZField(String zFieldValue) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("CacheBuilderTIN",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_SetZField(this.getHandle(), zFieldValue);
	}
	public boolean limitTerrainTIN(String strOutConfigPathName,String strInConfigPathName, Double dMinHigh, Double dMaxHigh) {
		// Uses no builder handle; the height limits are boxed Double values passed straight to
		// native.
		return CacheBuilderTINNative.jni_LimitTerrainTIN(strOutConfigPathName,strInConfigPathName, dMinHigh, dMaxHigh);
	}
	
	public boolean buildSpatialIndex(String strInConfigPathName) {
		return CacheBuilderTINNative.jni_BuildSpatialIndex(strInConfigPathName);
	}
	
	public boolean buildNormalMap(DatasetGrid gridDatasetOpen,String strOutConfigPathName,String strInConfigPathName,int nNormMapSize) {
		if (gridDatasetOpen == null) {
			String message = InternalResource.loadString("getDatasetGrid",
					"Global_ArgumentNull", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		} else {
			// Takes its grid as an argument instead of the one from setDataset and uses no builder
			// handle.
			return CacheBuilderTINNative.jni_BuildNormalMap(InternalHandle.getHandle(gridDatasetOpen),strOutConfigPathName, strInConfigPathName, nNormMapSize);
		}
	}
	
	public boolean isBuildCalculationData() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isBuildCalculationData",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return CacheBuilderTINNative.jni_IsBuildCalculationData(this.getHandle());
	}
	
	public void setBuildCalculationData(boolean isBuildCalculationData2) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildCalculationData",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_SetIsBuildCalculationData(this.getHandle(), isBuildCalculationData2);
	}
	//创建cacheOutput 的conn
	protected void setConnectionInfo(String connectionInfo) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildCalculationData",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_SetConnectionInfo(this.getHandle(), connectionInfo);
	}
	
	//创建LevelMap需要的cacheManager
	protected void CreateCacheManager() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildCalculationData",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		// Must run before generateLeafBlock or generateParentBlock for them to receive a non-zero
		// manager handle.
		this.cacheManagerHandle = CacheBuilderTINNative.jni_CreateCacheManager(this.getHandle());
	}
	
	//释放LevelMap需要的cacheManager
	protected void DeleteCacheManager() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildCalculationData",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_DeleteCacheManager(this.cacheManagerHandle);
		// Reset to 0 so later block calls pass no manager.
		this.cacheManagerHandle = 0;
	}
	
	/**
	 * 设置数据集列表
	 * @param objs   数据集列表
	 * @return
	 */
	public void setDatasetsList(HashMap<DatasetVector,String> objs) {
		// A null map returns before the disposed check, so it is ignored without error even after
		// dispose.
		if(objs == null ) {
			return;
		}
		if (this.getHandle() == 0) {				
			String message = InternalResource.loadString("setDatasetsList",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		long[] dsHandles = new long[objs.size()];
		String[] strFields = new String[objs.size()];
		ArrayList<DatasetVector> keylist = new ArrayList<DatasetVector>();
		ArrayList<String> valuelist = new ArrayList<String>();
		// Keys and values are gathered in one pass, so the two lists stay aligned in keySet order.
		for( DatasetVector key : objs.keySet()) {
			keylist.add(key);
			valuelist.add(objs.get(key));
		}
		// Index i of dsHandles and strFields holds the same dataset and its field name.
		for(int i = 0; i < keylist.size(); i++) {
			dsHandles[i] = InternalHandle.getHandle(keylist.get(i));
			strFields[i] = valuelist.get(i);
		}
		CacheBuilderTINNative.jni_SetDatasetsList(getHandle(), dsHandles,strFields);
	}
	
	public boolean isAccuracy() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isAccuracy",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return CacheBuilderTINNative.jni_IsAccuracy(this.getHandle());
	}
	
	public void setIsAccuracy(boolean isAccuracy) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsAccuracy",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_SetIsAccuracy(this.getHandle(), isAccuracy);
	}
	
	/**
	 * 点缓存数据增量加载
	 * @param srcTIN  原数据缓存地址   或者修改的
	 * @param targetTIN 增加数据缓存
	 * @return
	 */
	public static boolean append(String srcTIN,String targetTIN) {
		// Empty paths return false without a native call; a null path throws NullPointerException
		// at isEmpty.
		if(srcTIN.isEmpty() || targetTIN.isEmpty()) {
			return false;
		}
		return CacheBuilderTINNative.jni_Append(srcTIN, targetTIN);
	}
	
	/**
	 * 设置tiff文件
	 * @param tifPath
	 * @return
	 */
	public boolean openFile(String tifPath) {
		// An empty path, a missing file or a datasource that fails to open returns false; a null
		// path throws NullPointerException.
		if(tifPath.isEmpty()) {
			return false;
		}
		File file = new File(tifPath);
		if(!file.exists()) {
			return false;
		}
		String tifName = file.getName();
		// The file name, e.g. dem.tif for /tiles/dem.tif, goes into the connection info together
		// with the full path.
		DatasourceConnectionInfo imageInfo = new DatasourceConnectionInfo(tifPath, tifName, "");
		imageInfo.setEngineType(EngineType.IMAGEPLUGINS);
		// This datasource stays open after the method returns; clearHandle closes it when the
		// builder is disposed.
		Datasource dsImage = new Datasource(EngineType.IMAGEPLUGINS);
		if (!dsImage.open(imageInfo)) {
			return false;
		}
		// Only the first dataset of the opened file is used, and it must be a DatasetImage or the
		// cast throws ClassCastException.
		imageDataset = (DatasetImage) dsImage.getDatasets().get(0);
		setImageHandle(imageDataset);
		// The connection info is disposed only after the dataset has been registered with the
		// builder.
		imageInfo.dispose();
		return true;
   }
	
	public String getPassword() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		return CacheBuilderTINNative.jni_GetPassword(this.getHandle());
	}
	
	public void setPassword(String passWord) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalStateException(message);
		}
		CacheBuilderTINNative.jni_SetPassword(this.getHandle(), passWord);
	}
}
