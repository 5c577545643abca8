/*
 * Wraps a native tile-cache builder that turns a vector dataset, a recordset or several datasets
 * into OSGB or S3M tile caches, keeping only a native handle plus Java copies of the source
 * dataset or recordset. Each instance method first checks that the handle is non-zero and throws
 * once the object has been disposed; most then forward one setting to the native object,
 * converting enums, rectangles, points and maps into integer codes and primitive arrays. A caller
 * configures bounds, file type, output folder, LOD and simplify settings, then calls build or
 * buildWithoutConfigFile, both of which pass the per-instance event handle to the native side.
 * Progress arrives through the static steppedCallBack, which wraps it in a SteppedEvent, sends it
 * to every listener in the static list and writes the listener's cancel flag back to the native
 * side. The static methods write config files, merge model files, upload cache files to tile
 * storage and cut voxel-grid textures without needing a builder instance.
 */
package com.torrerio.data.processing;

import com.torrerio.data.ColorDictionary;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVolume;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TextureData;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.tilestorage.TileStorageConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * OSGBCacheBuilder 类用于根据矢量数据集或记录集生成 OSGB 或 S3M 切片缓存。
 * </p>
 */
public class OSGBCacheBuilder extends InternalHandleDisposable {

	/**
	 * Progress listeners, created lazily by addSteppedListener. The field is static, so events
	 * fired for any builder reach every listener registered through any instance.
	 */
	static private transient Vector listeners;

	/**
	 * Source recordset known on the Java side; it and dataset are never both set after setDataset
	 * or setRecordset, because each setter clears the other field.
	 */
	private Recordset recordset;

	/**
	 * Source dataset known on the Java side; it is what getDataset returns and what
	 * setDynamicPrjCoordSysType reads the source projection from.
	 */
	private DatasetVector dataset;

	/**
	 * Step name written into each SteppedEvent; steppedCallBack sets it to "build" before every
	 * event it creates.
	 */
	private static String steppedName;

	/**
	 * Native event handle created with a reference to this object; build and
	 * buildWithoutConfigFile hand it to the native build calls, so it must exist before either is
	 * called.
	 */
	private long selfEventHandle;

	/**
	 * <p>
	 * OSGBCacheBuilder 类的构造函数。
	 * </p>
	 * 
	 */
	public OSGBCacheBuilder() {
		super();
		// The native builder is created first because jni_NewSelfEventHandle and every later call
		// work on an existing handle; passing true marks the object as disposable, which dispose
		// checks.
		setHandle(OSGBCacheBuilderNative.jni_New(), true);
		selfEventHandle = OSGBCacheBuilderNative
				.jni_NewSelfEventHandle(this);

		// With no source set yet, getDataset and getRecordset return null and
		// setDynamicPrjCoordSysType skips its projection consistency check.
		this.dataset = null;
		this.recordset = null;
	}

	/**
	 * Creates the native builder already bound to the dataset, cache name and image path, so
	 * setDataset and setCacheName are not needed afterwards for the same values.
	 */
	public OSGBCacheBuilder(DatasetVector dataset, String cacheName, String imagePath) {

		// The dataset is checked before any native object is created, so a null argument leaves no
		// native handle behind and fails with a NullPointerException carrying a localized message.
		if (dataset == null) {
			String strNotice = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"processing_resources");
			throw new java.lang.NullPointerException(strNotice);
		}
		this.dataset = dataset;
		// The dataset's native handle is passed straight to the native constructor, so the dataset
		// must still be live at this point.
		setHandle(OSGBCacheBuilderNative.jni_New1(
				InternalHandle.getHandle(dataset), cacheName, imagePath), true);
		// The event handle is created only after setHandle, since it is bound to this fully
		// constructed wrapper.
		selfEventHandle = OSGBCacheBuilderNative
				.jni_NewSelfEventHandle(this);
		this.recordset = null;
		this.dataset = dataset;
	}

	/**
	 * <p>
	 * 释放该 OSGBCacheBuilder 类对象所占用的内存空间。
	 * </p>
	 * 
	 */
	public void dispose() {
		// Objects created with the disposable flag off refuse to be disposed and throw
		// UnsupportedOperationException instead of freeing memory they do not own.
		if (!getIsDisposable()) {
			String strNotice = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new java.lang.UnsupportedOperationException(strNotice);
		}
		// The zero check makes a second dispose call a no-op; clearHandle then makes every other
		// method throw the disposed-object error.
		if (getHandle() != 0) {
			OSGBCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * <p>
	 * 返回创建切片缓存的矢量数据集。
	 * </p>
	 * 
	 * @return 返回创建切片缓存的矢量数据集。
	 */

	public DatasetVector getDataset() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getDataset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}

		// Returns the Java-side field, not a value read back from native code, so it is null after
		// setRecordset even though the builder is still usable.
		return dataset;
	}

	/**
	 * <p>
	 * 设置创建切片缓存的矢量数据集。
	 * </p>
	 * 
	 * @param value
	 *            矢量数据集。
	 */

	public void setDataset(DatasetVector value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The dataset's native handle is read before the native call; a null value still reaches
		// the native setter through InternalHandle.getHandle, whatever handle that yields.
		long nHandle = InternalHandle.getHandle(value);
		OSGBCacheBuilderNative.jni_SetDataset(getHandle(), nHandle);

		// Keeping the Java reference lets getDataset and setDynamicPrjCoordSysType see the new
		// source; clearing recordset keeps the two sources exclusive.
		this.dataset = value;
		recordset = null;

		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * <p>
	 * 返回需要创建切片缓存的范围。
	 * </P>
	 * 
	 * @return 返回一个二维矩形范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		Rectangle2D bounds = new Rectangle2D();
		// The native side fills four slots in the same left, bottom, right, top order that
		// setBounds writes, and the rectangle is built from them in that order.
		double[] boundArry = new double[4];
		OSGBCacheBuilderNative.jni_GetBounds(getHandle(), boundArry);
		bounds = new Rectangle2D(boundArry[0], boundArry[1], boundArry[2],
				boundArry[3]);
		return bounds;
	}

	/**
	 * <p>
	 * 设置需要创建切片缓存的范围。
	 * </P>
	 * 
	 */
	public void setBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setBounds(Rectangle2D value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Flattens the rectangle into left, bottom, right, top; for a rectangle from (0, 0) to
		// (100, 50) the array is {0, 0, 100, 50}, which getBounds reads back into the same
		// rectangle.
		double[] boundArry = new double[4];
		boundArry[0] = value.getLeft();
		boundArry[1] = value.getBottom();
		boundArry[2] = value.getRight();
		boundArry[3] = value.getTop();

		OSGBCacheBuilderNative.jni_SetBounds(getHandle(), boundArry);
	}

	/**
	 * <p>
	 * 返回切片缓存名称。
	 * </p>
	 * 
	 * @return 切片缓存的名称。
	 */
	public String getCacheName() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getCacheName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetCacheName(getHandle());
	}

	/**
	 * <p>
	 * 设置切片缓存名称。
	 * </p>
	 * 
	 * @param value
	 *            为切片缓存指定的名称。
	 */
	public void setCacheName(String value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetCacheName(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取投影类型。
	 * </p>
	 * 
	 * @return 地理坐标投影类型。
	 */
	public PrjCoordSysType getDynamicPrjCoordSysType() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getDynamicPrjCoordSysType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		PrjCoordSysType coordSysType;
		// The native side stores only a split-type code: 0 is read as earth longitude/latitude and
		// any other code as non-earth, so no other projection type can come back from this getter.
		if (OSGBCacheBuilderNative.jni_GetTileSplitType(getHandle()) == 0) {
			coordSysType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		} else {
			coordSysType = PrjCoordSysType.PCS_NON_EARTH;
		}
		return coordSysType;
	}

	/**
	 * <p>
	 * 用于设置投影类型。
	 * </p>
	 * 
	 * @param value
	 *            生成切片缓存的投影类型。
	 * 
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setDynamicPrjCoordSysType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The consistency check only runs when a source dataset or recordset is known on the Java
		// side; with neither set, any type is accepted.
		if (dataset != null || recordset != null) {
			PrjCoordSysType sourcePrjtype;
			if (dataset != null) {
				// For a recordset source the projection is taken from the recordset's parent
				// dataset, so both sources are compared the same way.
				sourcePrjtype = dataset.getPrjCoordSys().getType();
			} else {
				sourcePrjtype = recordset.getDataset().getPrjCoordSys()
						.getType();
			}
			// An earth longitude/latitude source cannot be tiled as non-earth; for example a
			// source in PCS_EARTH_LONGITUDE_LATITUDE with value PCS_NON_EARTH throws
			// IllegalStateException here.
			if (sourcePrjtype == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE
					&& value == PrjCoordSysType.PCS_NON_EARTH) {
				String strNotice = InternalResource.loadString(
						"setDynamicPrjCoordSysType()",
						"Global_ArgumentTypeInvalid",
						"processing_resources");
				throw new java.lang.IllegalStateException(strNotice);
			}
			// The reverse mismatch is refused too; source types other than these two are not
			// checked against the requested value.
			if (sourcePrjtype == PrjCoordSysType.PCS_NON_EARTH
					&& value == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				String strNotice = InternalResource.loadString(
						"setDynamicPrjCoordSysType()",
						"Global_ArgumentTypeInvalid",
						"processing_resources");
				throw new java.lang.IllegalStateException(strNotice);
			}
		}
		// Encodes earth longitude/latitude as 0 and every other type as 1, matching how the getter
		// decodes it; a projected type such as a planar system therefore reads back as
		// PCS_NON_EARTH.
		int nType = value == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE ? 0
				: 1;
		OSGBCacheBuilderNative.jni_SetTileSplitType(getHandle(), nType);
	}

	/**
	 * <p>
	 * 用于设置缓存文件类型，支持 OSGB 与 S3M 两种类型。
	 * </p>
	 * 
	 * @param value
	 *            创建切片缓存的文件类型。
	 * 
	 */
	public void setFileType(CacheFileType value) {
		// The null check runs before the disposed check, so a null value on a disposed builder
		// reports the null argument.
		if (value == null) {
			String strNotice = InternalResource
					.loadString(
							"OSGBCacheFileType",
							"CacheBuilder_CompressTypeShouldNotBeNull",
							"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}

		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setFileType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		int nValue = -1;
		// OSGB maps to native code 505 and S3M to 511, the same pair getFileType accepts; any
		// other CacheFileType is rejected before reaching native code.
		if (value == CacheFileType.OSGB) {
			nValue = 505;
		} else if (value == CacheFileType.S3M) {
			nValue = 511;
		} else {
			String strNotice = InternalResource.loadString("fileType",
					"CacheFileTypeInvalid",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetFileType(getHandle(), nValue);
	}

	/**
	 * <p>
	 * 用于获取缓存文件类型。
	 * </p>
	 * 
	 * @return 创建切片缓存的文件类型。目前支持 OSGB 与 S3M 两种类型。
	 */
	public CacheFileType getFileType() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getFileType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}

		int nValue = OSGBCacheBuilderNative.jni_GetFileType(getHandle());
		int nRetValue=0 ;
		// Native codes are first mapped to enum ordinals, 505 to 0 and 511 to 1, which
		// parseUGCValue then turns into CacheFileType; an unexpected native code throws instead of
		// returning a default.
		switch(nValue)
		{
		case 505:
			nRetValue=0;
			break;
		case 511:
			nRetValue=1;
			break;
		default:
			String strNotice = InternalResource.loadString("fileType",
					"CacheFileTypeInvalid",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		CacheFileType nPathType = (CacheFileType) InternalEnum.parseUGCValue(
				CacheFileType.class, nRetValue);

		return nPathType;
	}

	/**
	 * <p>
	 * 设置是否计算法线。
	 * </p>
	 * 
	 * @param value
	 *            true表示计算法线，false表示不计算法线。
	 */
	public void setIsCalNormal(boolean value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setIsCalNormal()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetIsCalNormal(getHandle(), value);
	}

	/**
	 * <p>
	 * 获得是否计算法线。
	 * </p>
	 * 
	 * @return true表示计算法线，false表示不计算法线。
	 */
	public boolean getIsCalNormal() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getIsCalNormal()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetIsCalNormal(getHandle());
	}

	/**
	 * <p>
	 * 获取保存切片缓存的输出目录。
	 * </p>
	 * 
	 * @return 保存切片缓存的输出目录。
	 */
	public String getOutputFolder() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getOutputFolder()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}

	/**
	 * <p>
	 * 设置保存切片缓存的输出目录。
	 * </p>
	 * 
	 * @param value
	 *            保存切片缓存的输出目录。
	 * 
	 */
	public void setOutputFolder(String value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setOutputFolder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回数据集的压缩比例。
	 * </p>
	 * 
	 * @return 数据集的压缩比例。
	 * 
	 */
	public double getOutputScale() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getOutputScale()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetOutputScale(getHandle());
	}

	/**
	 * <p>
	 * 用于设置数据集的压缩比例，取值须在(0,1)之间。
	 * </p>
	 * 
	 * @param value
	 *            数据集的压缩比例。
	 * 
	 */
	public void setOutputScale(double value) {
		// Tolerance for the open interval check below, so the bounds 0 and 1 themselves are
		// excluded.
		final double EPSINON = 1e-10;
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setOutputScale()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Accepts only values from 1e-10 up to 1 - 1e-10: 0.5 passes, while 0, 1 and 1.2 throw
		// IllegalStateException before the native setter is called.
		if (value < EPSINON || value > (1 - EPSINON)) {
			String strNotice = InternalResource.loadString(
					"setOutputScale()",
					"ArgumentOutOfRange",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetOutputScale(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取处理类型。
	 * </p>
	 * 
	 * @return 处理类型。
	 */
	public ProcessFileType getProcessType() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getProcessType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The native integer is turned into the enum by parseUGCValue, so the native code must
		// match one of ProcessFileType's values.
		int nValue = OSGBCacheBuilderNative.jni_GetProcessType(getHandle());
		return (ProcessFileType) InternalEnum.parseUGCValue(
				ProcessFileType.class, nValue);
	}

	/**
	 * <p>
	 * 设置处理类型。
	 * </p>
	 * 
	 * @param value
	 *            处理类型。
	 */
	public void setProcessType(ProcessFileType value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setProcessType(ProcessFileType value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The enum is passed as its integer value; a null argument throws NullPointerException
		// here.
		OSGBCacheBuilderNative.jni_SetProcessType(getHandle(), value.value());
	}

	/**
	 * <p>
	 * 设置用于生成切片缓存的记录集。使用此属性时需要提供 Recordset 对象。
	 * </p>
	 * 
	 * @param value
	 *            用于生成切片缓存的记录集。
	 */
	public void setRecordset(Recordset value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setRecordset(Recordset value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// A null recordset is sent to native code as handle 0, clearing the recordset there; a
		// non-null recordset whose handle is already 0 has been disposed and is refused.
		long value_handle = 0;
		if (value != null) {
			value_handle = InternalHandle.getHandle(value);
			if (0 == value_handle) {
				String strNotice = InternalResource.loadString("value",
						"Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new java.lang.IllegalStateException(strNotice);
			}
		}
		OSGBCacheBuilderNative.jni_SetRecordset(getHandle(), value_handle);

		// The recordset becomes the current source and dataset is cleared, so getDataset returns
		// null afterwards.
		this.recordset = value;
		this.dataset = null;
	}

	/**
	 * <p>
	 * 返回用于生成切片缓存的记录集。
	 * </p>
	 * 
	 * @return 用于生成切片缓存的记录集。
	 */
	public Recordset getRecordset() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getRecordset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}

		// Like getDataset, this returns the Java-side field rather than a native value.
		return recordset;
	}

	/**
	 * <p>
	 * 设置缓存时单块对应的地图单位宽。
	 * </p>
	 * 
	 * @param value
	 *            缓存时单块对应的地图单位宽。
	 */
	public void setTileWidth(double value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setTileWidth",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Passed through unchanged; the value is not range-checked on the Java side.
		OSGBCacheBuilderNative.jni_SetTileWidth(getHandle(), value);
	}

	/**
	 * <p>
	 * 获得切片缓存中单块数据要素的地图单位宽度。
	 * </p>
	 * 
	 * @return 返回切片缓存中单块数据要素的地图单位宽度。
	 */
	public double getTileWidth() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getTileWidth",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetTileWidth(getHandle());
	}

	/**
	 * <p>
	 * 设置缓存切片中LOD文件的个数。
	 * </p>
	 * 
	 * @param value
	 *            LOD文件的个数。
	 */
	public void setLODSize(int value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setLODSize",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}

		// Passed through unchanged; the count is not validated here.
		OSGBCacheBuilderNative.jni_SetLODSize(getHandle(), value);
	}

	/**
	 * <p>
	 * 获得缓存切片中LOD文件的总个数。
	 * </p>
	 * 
	 * @return 返回缓存切片中LOD文件的总个数。
	 */
	public int getLODSize() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getLODSize",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetLODSize(getHandle());
	}

	/**
	 * <p>
	 * 设置纹理切片中图片的最大LOD数。
	 * </p>
	 * 
	 * @param value
	 *            纹理切片中图片的最大LOD数。
	 */
	public void setMipmapCount(int value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setMipmapCount",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}

		// Passed through unchanged; the count is not validated here.
		OSGBCacheBuilderNative.jni_SetMipmapCount(getHandle(), value);
	}

	/**
	 * <p>
	 * 获得纹理切片中图片的最大LOD数。
	 * </p>
	 * 
	 * @return 返回纹理切片中图片的最大LOD数。
	 */
	public int getMipmapCount() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getMipmapCount",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetMipmapCount(getHandle());
	}

	/**
	 * <p>
	 * 设置属性对象法线夹角阈值，过滤掉属性对象中法线夹角小于等于此阈值的三维对象。
	 * </p>
	 * 
	 * @param value
	 *            属性对象法线夹角阈值。
	 * 
	 */
	public void setObjectFiltrateThreshold(double value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The threshold is forwarded unchanged; no range check is made on the Java side.
		OSGBCacheBuilderNative
				.jni_SetObjectFiltrateThreshold(getHandle(), value);
	}

	/**
	 * <p>
	 * 获得属性对象法线夹角阈值，过滤掉属性对象中法线夹角小于等于此阈值的三维对象。
	 * </p>
	 * 
	 * @return 属性对象法线夹角阈值。
	 * 
	 */
	public double getObjectFiltrateThreshold() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getObjectFiltrateThreshold",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetObjectFiltrateThreshold(getHandle());
	}

	/**
	 * <p>
	 * 设置精简等级及精简百分比，键为LOD等级，值为精简百分比。
	 * </p>
	 * 
	 * @param value
	 *            精简等级及精简百分比。
	 */
	public void setSimplifyPercent(Map<Integer, Double> value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setSimplifyPercent",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Splits the map into parallel key and value arrays in keySet iteration order, so index i
		// of both arrays belongs to the same entry; for {1=0.5, 2=0.25} the native call receives
		// keys {1, 2} and values {0.5, 0.25} in the map's own order.
		int[] key = new int[value.size()];
		double[] values = new double[value.size()];
		int i=0;
		for (Integer k : value.keySet()) {
			Double v = value.get(k);
			key[i] = k;
			// Unboxing means a null percentage in the map throws NullPointerException before any
			// native call.
			values[i] = v;
			i++;
		}
		OSGBCacheBuilderNative.jni_SetSimplifyPercent(getHandle(),key,values);
	}

	/**
	 * <p>
	 * 获取精简百分比，键为序号，值为精简百分比。
	 * </p>
	 * 
	 * @return 精简等级及精简百分比。
	 */
	public HashMap<Integer, Double> getSimplifyPercent() {
		// Unlike the other getters, this one does not check the handle before calling native code.
		HashMap<Integer, Double> map = new HashMap<Integer, Double>();
		double[] nativeValue = OSGBCacheBuilderNative.jni_GetSimplifyPercent(getHandle());
		if(nativeValue!=null)
		{
			for(int i=0; i<nativeValue.length;i++)
			{
				// Keys of the result are positions 0, 1, 2 in the native array, not the LOD levels
				// given to setSimplifyPercent; setting {2=0.5, 4=0.3} yields keys 0 and 1 here. A
				// null native array gives an empty map.
				map.put(i, nativeValue[i]);
			}
		}
		return map;
	}

	/**
	 * <p>
	 * 设置切片缓存中大块均分时的分割类型。
	 * </p>
	 * 
	 * @param value
	 *            切片缓存中大块均分时的分割类型。
	 */
	public void setTilePyramidSplitType(PyramidSplitType value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The enum is passed as its integer value and read back through parseUGCValue in the
		// getter.
		OSGBCacheBuilderNative.jni_SetTilePyramidSplitType(getHandle(),
				value.value());
	}

	/**
	 * <p>
	 * 返回切片缓存中大块均分时的分割类型。
	 * </p>
	 * 
	 * @return 切片缓存中大块均分时的分割类型。
	 */
	public PyramidSplitType getTilePyramidSplitType() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		int value = OSGBCacheBuilderNative
				.jni_GetTilePyramidSplitType(getHandle());
		return (PyramidSplitType) InternalEnum.parseUGCValue(
				PyramidSplitType.class, value);
	}

	/**
	 * <p>
	 * 获取普通模型V5数据中的实体模型是否需要替换为三角形模型。
	 * </p>
	 * 
	 * @return 普通模型V5数据中的实体模型是否需要替换为三角形模型。
	 */
	public boolean getIsInstance() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("getIsInstance()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetIsInstance(getHandle());
	}

	/**
	 * <p>
	 * 设置普通模型V5数据中的实体模型是否需要替换为三角形模型。
	 * </p>
	 * 
	 * @param value
	 *            普通模型V5数据中的实体模型是否需要替换为三角形模型。
	 */
	public void setIsInstance(boolean value) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("setIsInstance",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetIsInstance(getHandle(), value);
	}

	/**
	 * <p>
	 * 设置数据库连接信息。
	 * </p>
	 * 
	 * @param value
	 *            数据库连接信息。
	 */
	public void setConnectionInfo(TileStorageConnection value) {

		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The connection's native handle is passed on; the connection object itself is not kept by
		// this builder.
		long value_handle = InternalHandle.getHandle(value);
		OSGBCacheBuilderNative.jni_SetConnectionInfo(getHandle(), value_handle);
	}

	/**
	 * <p>
	 * 设置存储类型。
	 * </p>
	 * 
	 * @param storageType
	 *            存储类型。
	 */
	public void setStorageType(StorageType storageType) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setStorageType(StorageType storageType)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Stored as the enum's integer value; getStorageType turns the native integer back into
		// the enum with parseUGCValue.
		OSGBCacheBuilderNative.jni_SetStorageType(getHandle(),
				storageType.value());
	}

	/**
	 * <p>
	 * 获取存储类型。
	 * </p>
	 * 
	 * @return 存储类型。
	 */
	public StorageType getStorageType() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getStorageType",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		int value = OSGBCacheBuilderNative.jni_GetStorageType(getHandle());
		return (StorageType) InternalEnum.parseUGCValue(
				StorageType.class, value);
	}
	/**
	 * <p>
	 * 设置纹理复用。
	 * </p>
	 * 
	 * @param   textureSharing
	 *          纹理复用。
	 */
	public void setTextureSharing(boolean textureSharing) {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setTextureSharing",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Forwarded unchanged to the native builder.
		OSGBCacheBuilderNative.jni_SetTextureSharing(getHandle(),
				textureSharing);
	}
	
	/**
	 * <p>
	 * 获取纹理复用。
	 * </p>
	 * 
	 * @return 纹理复用。
	 */
	public boolean getTextureSharing() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getTextureSharing",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetTextureSharing(getHandle());
	}
	
	/**
	 * <p>
	 * 获取模型切块的范围。
	 * </p>
	 * 
	 * @return 模型切块的范围，本地未返回时为 null。
	 */
	public ArrayList<Rectangle2D> getTileBounds(){
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"getTileBounds",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		ArrayList<Rectangle2D> array = null;
		
		// Each element of the native result is expected to be a double[4] in the same left,
		// bottom, right, top layout used by getBounds.
		Object nativeDoubleArray[] =OSGBCacheBuilderNative.jni_GetTileBounds(getHandle());
		// A null native result is returned as null rather than as an empty list, so callers must
		// check for both.
		if(nativeDoubleArray!=null)
		{
			array = new ArrayList<Rectangle2D>();
			for (int i=0; i<nativeDoubleArray.length;i++){
				double[] abounds = (double[]) nativeDoubleArray[i];
				array.add(new Rectangle2D(abounds[0], abounds[1], abounds[2], abounds[3]));
			}
		}
		return array;
	}

	/**
	 * <p>
	 * 用于制作综合切片缓存的数据集。
	 * </p>
	 * 
	 * @param value 用于制作综合切片缓存的数据集。
	 */
	public void setDatasetArray(DatasetVector[] value) {

		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Converts each dataset to its native handle, keeping the array order; the native side
		// receives only handles, and these datasets are not kept in the dataset field.
		long[] array = new long[value.length];
		for (int i = 0; i < value.length; i++) {
			array[i] = InternalHandle.getHandle(value[i]);
		}
		OSGBCacheBuilderNative.jni_SetDatasetArray(getHandle(), array);
	}

	/**
	 * <p>
	 * 根据设置的参数生成切片缓存。该方法返回生成是否成功。
	 * </p>
	 * 
	 * @return 是否生成成功。
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString(
					"build(String password)",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			// A disposed builder makes build throw UnsupportedOperationException, unlike the
			// IllegalStateException of the other methods.
			throw new java.lang.UnsupportedOperationException(strNotice);
		}

		// Runs the build with the settings stored on the native side and the event handle,
		// returning the native success flag.
		return OSGBCacheBuilderNative.jni_Build(getHandle(), selfEventHandle);
	}

	/**
	 * <p>
	 * 注册进度事件监听器。
	 * </p>
	 * 
	 * @param value
	 *            进度事件监听器。
	 */
	public synchronized void addSteppedListener(SteppedListener value) {
		// The shared list is created on first registration; the contains check keeps a listener
		// from being added twice, so it is notified once per event.
		if (listeners == null) {
			listeners = new Vector();
		}

		if (!listeners.contains(value)) {
			listeners.add(value);
		}
	}
	
	/**
	 * <p>
	 * 注销进度事件监听器。
	 * </p>
	 * 
	 * @param value
	 *            进度事件监听器。
	 */
	public synchronized void removeSteppedListener(SteppedListener value){
		// Removing a listener that was never added, or before any was added, does nothing.
		if(listeners!=null&&listeners.contains(value))
		{
			listeners.remove(value);
		}
	}

	/**
	 * <p>
	 * 获取切片缓存创建过程中同时处理文件的线程个数。
	 * </p>
	 * @return 切片创建过程中同时处理的文件的线程个数。
	 */
	public int getProcessThreadsCount()
	{
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}
	
	/**
	 * <p>
	 * 设置切片缓存创建过程中同时处理文件的线程个数。
	 * </p>
	 * @param value 切片创建过程中同时处理的文件的线程个数。
	 */
	public void setProcessThreadsCount(int value)
	{
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetProcessThreadsCount(getHandle(),value);
	}
	
	/**
	 * <p>
	 * 生成一个缓存配置TileInfos数组。
	 * </p>
	 */
	public ArrayList<TileInfos> getTileInfosArray()
	{
		if(getHandle()==0){
			String strNotice = InternalResource.loadString(
					"OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		ArrayList<TileInfos> tileInfos = new ArrayList<TileInfos>();

		int nLength[] = new int[1];
		// First call: returns a native pointer to the tile info array and writes its element count
		// into nLength[0].
		long tileInfosArray=OSGBCacheBuilderNative.jni_GetTileInfosArray(getHandle(), nLength);
		// Nothing is read when the count or the pointer is zero, so the method then returns an
		// empty list, never null.
		if(nLength[0]!=0&&tileInfosArray!=0)
		{
			// The Java arrays are sized from the count of the first call so the second call can
			// fill one name and one bounds array per tile.
			Object tileInfoBounds[]= new Object[nLength[0]];
			String tileInfoNames[] = new String[nLength[0]];
			// Second call: fills the names and double[4] bounds for the pointer returned above.
			OSGBCacheBuilderNative.jni_GetTileInfosArray(getHandle(), tileInfosArray, tileInfoNames, tileInfoBounds);
			// Names and bounds are paired by index, so they are only used when both arrays have
			// the same length.
			if (tileInfoNames!=null&&tileInfoBounds!=null&&tileInfoBounds.length == tileInfoNames.length) {
				for(int i=0; i<tileInfoNames.length;i++){
					double[] abounds =(double[]) tileInfoBounds[i];
					Rectangle2D rt = new Rectangle2D(abounds[0], abounds[1], abounds[2], abounds[3]);
					TileInfos infos = new TileInfos();
					infos.setName(tileInfoNames[i]);
					infos.setBounds(rt);
					tileInfos.add(infos);
				}
			}
		}
		return tileInfos;
	}

	/**
	 * Writes the builder's current settings out through the native side to the given index file
	 * path and returns the native success flag.
	 */
	public boolean toConfigAndIndexFile(String indexFilePath)
	{
		if (getHandle()==0)
		{
			String strNotice=InternalResource.loadString("OSGBCacheBuilder","Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_ToFile(getHandle(), indexFilePath);
	}
	
	/**
	 * Builds like build but through the native variant named for skipping the config file, passing
	 * the same event handle for progress.
	 */
	public boolean buildWithoutConfigFile()
	{
		if (getHandle()==0)
		{
			String strNotice=InternalResource.loadString("OSGBCacheBuilder","Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		return OSGBCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(),selfEventHandle);
	}
	
    // called by JNI
	static void steppedCallBack(OSGBCacheBuilder builder, int percent, long cSteppedValue, String step,String message, long handle) {
		if (builder != null) {
			SteppedEvent steppedTask = null;
			steppedName = "build";
			
			boolean bIsCancelSupported =InternalToolkitProcessing.getHandleBooleanValue(handle);
			steppedTask = new SteppedEvent(  builder, percent,cSteppedValue,step,message,steppedName,bIsCancelSupported);
			fireStepped(steppedTask);
			InternalToolkitProcessing.setHandleBooleanValue(handle, steppedTask.getCancel());

		}
	}

	// 事件分发器:

	protected static void fireStepped(SteppedEvent event) {
		if (listeners != null) {
			// Listeners are notified from a copy, so a listener that adds or removes listeners
			// while handling the event does not change the loop in progress.
			Vector targets = (Vector) listeners.clone();
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				((SteppedListener) targets.elementAt(i)).stepped(event);
			}
		}
	}


	/**
	 * <p>
	 * 生成切片缓存配置文件。
	 * </p>
	 * 
	 * @param configFilePath
	 *            生成的切片缓存配置文件存放路径。
	 * @param centerpt
	 *            供生成切片缓存时参照的中心点。
	 * @param sourcePrjSys
	 *            坐标系统。
	 * @param buildPaths
	 *            切片缓存大文件的路径。
	 * @return true：生成成功。false：生成失败。
	 */
	public static boolean generateConfigFile(String configFilePath, Point3D centerpt,
			PrjCoordSys sourcePrjSys, String[] buildPaths) {
		// A null projection is passed to native code as handle 0; centerpt is dereferenced, so it
		// must not be null.
		long nPrjCoordSys = 0;
		if (sourcePrjSys != null) {
			nPrjCoordSys = InternalHandle.getHandle(sourcePrjSys);
		}

		return OSGBCacheBuilderNative.jni_GenerateConfigFile(configFilePath, centerpt.getX(), centerpt.getY(),
				centerpt.getZ(), nPrjCoordSys, buildPaths);
	}
	
	/**
	 * <p>
	 * 生成切片缓存配置文件。
	 * </p>
	 * 
	 * @param configFilePath
	 *            生成的切片缓存配置文件存放路径。
	 * @param centerpt
	 *            供生成切片缓存时参照的中心点。
	 * @param sourcePrjSys
	 *            坐标系统。
	 * @param isUseTransMethod
	 *            是否使用高精度坐标转换方法进行模型到磁盘的坐标转换
	 * @param buildPaths
	 *            切片缓存大文件的路径。
	 * @return true：生成成功。false：生成失败。
	 */
	public static boolean generateConfigFile(String configFilePath, Point3D centerpt,
			PrjCoordSys sourcePrjSys, boolean isUseTransMethod, String[] buildPaths) {
		// Same as the four-argument form, with the extra flag forwarded to the native overload.
		long nPrjCoordSys = 0;
		if (sourcePrjSys != null) {
			nPrjCoordSys = InternalHandle.getHandle(sourcePrjSys);
		}

		return OSGBCacheBuilderNative.jni_GenerateConfigFile(configFilePath, centerpt.getX(), centerpt.getY(),
				centerpt.getZ(), nPrjCoordSys, isUseTransMethod, buildPaths);
	}

	/**
	 * <p>
	 * 生成切片缓存配置文件。
	 * </p>
	 * 
	 * @param configFilePath
	 *            生成的切片缓存配置文件存放路径。
	 * @param centerpt
	 *            供生成切片缓存时参照的中心点。
	 * @param sourcePrjSys
	 *            源坐标系统。
	 * @param transParameter
	 *            坐标系统变换参数。
	 * @param method
	 *            坐标系统变换方法。
	 * @param buildPaths
	 *            切片缓存大文件的路径。
	 * @return true：生成成功。false：生成失败。
	 */
	public static boolean generateConfigFile(String configFilePath, Point3D centerpt,
			PrjCoordSys sourcePrjSys, CoordSysTransParameter transParameter,
			CoordSysTransMethod method, ArrayList<String> buildPaths) {
		// The path list is copied into an array in list order for the native call; a null list
		// throws NullPointerException here.
		String[] ArrayOfString = new String[buildPaths.size()];
		for (int i = 0; i < buildPaths.size(); i++) {
			ArrayOfString[i] = buildPaths.get(i);
		}
		long nPrjCoordSys = 0;
		if (sourcePrjSys != null) {
			nPrjCoordSys = InternalHandle.getHandle(sourcePrjSys);
		}
		// A null transformation parameter is sent as handle 0, while method is dereferenced and
		// must not be null.
		long nCoordSysTransParameter = 0;
		if (transParameter != null) {
			nCoordSysTransParameter = InternalHandle
					.getHandle(transParameter);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile3(configFilePath,
				centerpt.getX(), centerpt.getY(), centerpt.getZ(),
				nPrjCoordSys, nCoordSysTransParameter, method.value(),
				ArrayOfString);
	}
	
	/**
	 * <p>
	 * 生成切片缓存配置文件。
	 * </p>
	 * 
	 * @param configFilePath
	 *            生成的切片缓存配置文件存放路径。
	 * @param centerpt
	 *            供生成切片缓存时参照的中心点。
	 * @param sourcePrjSys
	 *            源坐标系统。
	 * @param transParameter
	 *            坐标系统变换参数。
	 * @param method
	 *            坐标系统变换方法。
	 * @param isUseTransMethod
	 *            是否使用高精度坐标转换方法进行模型到磁盘的坐标转换
	 * @param buildPaths
	 *            切片缓存大文件的路径。
	 * @return true：生成成功。false：生成失败。
	 */
	public static boolean generateConfigFile(String configFilePath, Point3D centerpt,
			PrjCoordSys sourcePrjSys, CoordSysTransParameter transParameter,
			CoordSysTransMethod method, boolean isUseTransMethod, ArrayList<String> buildPaths) {
		// Same conversions as the previous overload, with isUseTransMethod passed to the native
		// call as well.
		String[] ArrayOfString = new String[buildPaths.size()];
		for (int i = 0; i < buildPaths.size(); i++) {
			ArrayOfString[i] = buildPaths.get(i);
		}
		long nPrjCoordSys = 0;
		if (sourcePrjSys != null) {
			nPrjCoordSys = InternalHandle.getHandle(sourcePrjSys);
		}
		long nCoordSysTransParameter = 0;
		if (transParameter != null) {
			nCoordSysTransParameter = InternalHandle
					.getHandle(transParameter);
		}
		return OSGBCacheBuilderNative.jni_GenerateConfigFile4(configFilePath,
				centerpt.getX(), centerpt.getY(), centerpt.getZ(),
				nPrjCoordSys, nCoordSysTransParameter, method.value(),isUseTransMethod,
				ArrayOfString);
	}

	/**
	 * <p>
	 * 生成切片缓存配置文件。
	 * </p>
	 * 
	 * @param configFilePath
	 *            生成的切片缓存配置文件存放路径。
	 * @param centerpt
	 *            供生成切片缓存时参照的中心点。
	 * @param sourcePrjSys
	 *            源坐标系统。
	 * @param destPrjSys
	 *            目标坐标系统。
	 * @param transParameter
	 *            坐标系统变换参数。
	 * @param method
	 *            坐标系统变换方法。
	 * @param buildPaths
	 *            切片缓存大文件的路径。
	 * @return true：生成成功。false：生成失败。
	 */

	public static boolean generateConfigFile(String configFilePath, Point3D centerpt,
			PrjCoordSys sourcePrjSys, PrjCoordSys destPrjSys,
			CoordSysTransParameter transParameter,
			CoordSysTransMethod method, ArrayList<String> buildPaths) {
		String[] ArrayOfString = new String[buildPaths.size()];
		for (int i = 0; i < buildPaths.size(); i++) {
			ArrayOfString[i] = buildPaths.get(i);
		}
		// Source and destination projections are converted separately, each becoming handle 0 when
		// null.
		long nSourcePrjSys = 0;
		if (sourcePrjSys != null) {
			nSourcePrjSys = InternalHandle.getHandle(sourcePrjSys);
		}
		long nDestPrjSys = 0;
		if (destPrjSys != null) {
			nDestPrjSys = InternalHandle.getHandle(destPrjSys);
		}
		long nCoordSysTransParameter = 0;
		if (transParameter != null) {
			nCoordSysTransParameter = InternalHandle
					.getHandle(transParameter);
		}
		return OSGBCacheBuilderNative
				.jni_GenerateConfigFile5(configFilePath,
						centerpt.getX(), centerpt.getY(),
						centerpt.getZ(), nSourcePrjSys, nDestPrjSys,
						nCoordSysTransParameter, method.value(),
						ArrayOfString);
	}

	/**
	 * <p>
	 * 合并多个 OSGB 模型文件成为一个 OSGB 文件。
	 * </p>
	 * 
	 * @param osgbFileName
	 *            保存模型文件成为一个 OSGB 文件的名称。
	 * @param geoModelNames
	 *            模型文件名称数组。
	 * @param resampleScale
	 *            文件的尺寸。
	 * @param tileWidth
	 *            切片尺寸。
	 * @param simplifyPercent
	 *            简化比例。
	 * @return 是否合并成功。
	 */

	public static boolean combineOSGBFile(String osgbFileName,
			ArrayList<String> geoModelNames, double resampleScale, double tileWidth,
			float simplifyPercent) {
		// Only the name list is checked for null; it is then copied in order into an array for the
		// native merge.
		if (geoModelNames == null) {
			String strNotice = InternalResource
					.loadString(
							"fileNames",
							"Global_ArgumentNull",
							"processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		String[] ArrayOfString = new String[geoModelNames.size()];
		for (int i = 0; i < geoModelNames.size(); i++) {
			ArrayOfString[i] = geoModelNames.get(i);
		}
		return OSGBCacheBuilderNative.jni_CombineOSGBFile(osgbFileName,
				ArrayOfString, resampleScale, tileWidth, simplifyPercent);
	}
	
	/**
	 * 
	 * @param path 文件夹or文件
	 */
	public static boolean osgbFile2MongoDB(String path,TileStorageConnection info,String ignoreList){
		// The connection is unpacked into server, database, name, user, password and storage type
		// code, so info must not be null; ignoreList is passed through unchanged.
		return OSGBCacheBuilderNative.jni_OSGBFile2MongoDB(path,
				info.getServer(),info.getDatabase(),info.getName(),info.getUser(),info.getPassword(),
				info.getStorageType().value(),ignoreList);
	}
	/**
	 * 
	 * @param path 文件夹or文件
	 */
	public static boolean b3dmFile2MongoDB(String path,TileStorageConnection info){
		// Same unpacking of the connection as osgbFile2MongoDB, without an ignore list.
		return OSGBCacheBuilderNative.jni_B3DMFile2MongoDB(path,
				info.getServer(),info.getDatabase(),info.getName(),info.getUser(),info.getPassword(),
				info.getStorageType().value());
	}
	
	
	/**
	 * Builds tiles for the listed model IDs of each named model, writing to the current output
	 * folder.
	 */
	public boolean buildTile(HashMap<String, int[]> geoModelIDs, boolean isAllRegionGenerate){
		
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		if(geoModelIDs==null){
			String strNotice = InternalResource.loadString("geoModelIDs",
					"Global_ArgumentNull", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The map is split into parallel name and ID arrays sized by the map, so index i in both
		// arrays comes from the same entry.
		String[] modelNames=new String[geoModelIDs.size()];
		Object[] modelIDs=new Object[geoModelIDs.size()];
		
	    Iterator<Map.Entry<String, int[]>> iterator = geoModelIDs.entrySet().iterator();
	    String modelPath = null;
	    
	    // Iterates exactly size() times, one entry per slot; the order follows the HashMap's
	    // iteration order, not insertion order.
	    for (int i = 0; i < modelNames.length; i++) {
	        Map.Entry<String, int[]> entry = iterator.next();
	        modelNames[i] = (String) entry.getKey();
	        modelIDs[i] = entry.getValue();
	    }
		
		// getOutputFolder is read at call time, so the output folder must be set before buildTile.
		return OSGBCacheBuilderNative.jni_BuildTile(getHandle(), modelNames, modelIDs,isAllRegionGenerate, getOutputFolder());
	}
	
	/**
	 *<p>
	 * 获取偏移在实际中的参考点。
	 *</p>
	 *@return 返回一个三维点。
	 */
	public Point3D getPosition()
	{
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// The native side fills three slots read as x, y and z for the returned point.
		double geoCenterPos[]= new double[3];
		OSGBCacheBuilderNative.jni_GetPosition(getHandle(), geoCenterPos);
		Point3D point3d = new Point3D(geoCenterPos[0],geoCenterPos[1],geoCenterPos[2]);
		return point3d;
	}

	/**
	 *<p>
	 * 设置偏移在实际中的参考点。
	 *</p>
	 *@param value 为一个三维点。
	 */
	public void setPosition(Point3D value){
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// A null point is refused before reaching native code; otherwise its x, y and z are sent
		// as separate values.
		if(value==null){
			String strNotice = InternalResource.loadString("value",
					"Global_ArgumentNull", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		OSGBCacheBuilderNative.jni_SetPosition(getHandle(), value.getX(),value.getY(),value.getZ());
	}
	/**
	 * 切割三维体 
	 * @param geomtry 面
	 * @param alititude 拉伸高度 
	 * @param datasetVolume 体数据集
	 * @param cdest 颜色表，可为 null
	 * @return 纹理数据列表，本地未返回时为 null
	 */
	public static ArrayList<TextureData> getExtrudeRegionTexFromVoxelGrid(Geometry geomtry,double alititude, DatasetVolume datasetVolume, ColorDictionary cdest){
		// Each required argument is checked twice: null first, then a zero native handle meaning a
		// disposed object, both as IllegalArgumentException.
		if(null==geomtry){
			String strNotice = InternalResource.loadString("geometry",
					"Global_ArgumentNull", "processing_resources");
			throw new java.lang.IllegalArgumentException(strNotice);
		}
		long geomtryHandle=InternalHandle.getHandle(geomtry);
		if(0==geomtryHandle){
			String strNotice = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalArgumentException(strNotice);
		}
		
		if(null==datasetVolume){
			String strNotice = InternalResource.loadString("volume",
					"Global_ArgumentNull", "processing_resources");
			throw new java.lang.IllegalArgumentException(strNotice);
		}

		long volumeHandle=InternalHandle.getHandle(datasetVolume);
		if(0==volumeHandle){
			String strNotice = InternalResource.loadString("volume",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalArgumentException(strNotice);
		}
                   
		// The color table is optional and is sent as handle 0 when null.
		long cdestHandle=0;
		if(cdest!=null){
			cdestHandle=InternalHandle.getHandle(cdest);
		}
		long nativeTextureArray[]=OSGBCacheBuilderNative.jni_GetExtrudeRegionTexFromVoxelGrid(geomtryHandle, alititude, volumeHandle, cdestHandle);
		// A null native result is returned as null, not as an empty list.
		if(nativeTextureArray==null)
		{
			return null;
		}
		
		ArrayList<TextureData> array = new ArrayList<TextureData>();
		for(int i=0; i<nativeTextureArray.length;i++){
			// Zero handles become null entries, so the list keeps the same length and positions as
			// the native array.
			if(nativeTextureArray[i]==0){
				array.add(null);
			}else{
				array.add(InternalTextureData.createInstance(nativeTextureArray[i]));
			}
		}
		
		return array;
	}

	
	
	/**
	 * <p>
	 * 构建 OSGB 文件或S3M 文件时，是否移除法线，false表示不移除法线，true表示移除法线。
	 * </p>
	 * @return true表示移除法线，false表示不移除法线。
	 */
	public boolean isRemoveNormal(){
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Reads the flag from the native builder; setRemoveNormal sets the same native flag.
		return OSGBCacheBuilderNative.jni_IsRemoveNormal(getHandle());
	}

	/**
	 * <p>
	 * 构建 OSGB 文件或S3M 文件时，设置是否移除法线，false表示不移除法线，true表示移除法线。
	 * </p>
	 * @param value  true表示移除法线，false表示不移除法线。
	 */
	public void setRemoveNormal(boolean value){
		if (getHandle() == 0) {
			String strNotice = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new java.lang.IllegalStateException(strNotice);
		}
		// Forwarded unchanged; this flag is set separately from the one setIsCalNormal sets.
		OSGBCacheBuilderNative.jni_SetRemoveNormal(getHandle(),value);
	}
}
