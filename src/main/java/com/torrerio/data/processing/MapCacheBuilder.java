package com.torrerio.data.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.mapping.Map;
import com.torrerio.tilestorage.TileStorageConnection;
import com.torrerio.tilestorage.TileVersion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * <p>地图缓存生成器，用于设置地图缓存的各项参数并生成缓存瓦片。</p>
 */
public class MapCacheBuilder extends InternalHandleDisposable {

	// 相关对象
	private Map attachedMap = null;
	/**
	 * Assigned only by setDataset; build reads it to refuse a dataset-only configuration whose
	 * cache version is below VERSION_50.
	 */
	private com.torrerio.data.Dataset dataset = null;
	/**
	 * Java wrapper around the builder's native clip region; getClipRegion re-points it at the
	 * current native handle on each call, and setClipRegion replaces it with a copy of the
	 * caller's region or with null.
	 */
	private com.torrerio.data.GeoRegion clipRegion = null;

	// 进度事件句柄
	private long selfEventHandle;

	/**
	 * Created lazily by the first addSteppedListener call and changed only inside the synchronized
	 * add and remove methods; transient keeps it out of Java serialization of this object.
	 */
	transient Vector steppedListeners;
	/**
	 * Static, so one value is shared by all builders; steppedCallBack sets it to "build" before
	 * creating each event and passes it as the event's operation name.
	 */
	private static String steppedOperation;

	// 初始化
	public MapCacheBuilder() {
		// The native builder must exist before initialize runs, because initialize calls setters
		// that throw on a zero handle; with all three arguments null, initialize only creates the
		// progress event handle.
		setHandle(MapCacheBuilderNative.jni_New(), true);
		initialize(null, null, null);
	}

	/**
	 * <p>
	 * MapCacheBuilder构造函数。为生成地图缓存提供参数支持，进而制作缓存。
	 * <p>
	 * * 
	 * * @ param att_map_set 待制作缓存的地图对象。
	 * * @ param out_put_folder 缓存的输出目录。
	 * * @ param out_put_scales 缓存的输出比例尺。
	 */
	public MapCacheBuilder(Map att_map_set, String out_put_folder, double[] out_put_scales) {
		// Same order as the default constructor: native builder first, so that setMap,
		// setOutputFolder and setOutputScales inside initialize find a live handle.
		setHandle(MapCacheBuilderNative.jni_New(), true);
		// A null folder or null scales array is simply skipped, while a null or disposed map is
		// skipped by initialize rather than rejected, since initialize tests for null before
		// calling setMap.
		initialize(att_map_set, out_put_folder, out_put_scales);
		// Touches the map after initialize has already handed its handle to native code through
		// setMap; a map that was null here is touched as null.
		makeSureNativeObjectLive(att_map_set);
	}

	/**
	 * <p>
	 * 返回制作缓存的地图对象。
	 * <p>
	 * * 
	 * * @ return 制作缓存的地图对象
	 */
	public Map getMap() {
		// The zero-handle check repeated across this class turns any use after dispose into an
		// IllegalStateException with a localized message instead of a native call made with handle
		// 0.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMap()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java reference last stored by setMap or the constructor; the native builder
		// is not asked which map it holds.
		return this.attachedMap;
	}

	/**
	 * <p>
	 * 设置制作缓存的地图对象。
	 * <p>
	 * * 
	 * * @ param value 地图对象。
	 */
	public void setMap(Map value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMap()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		long maphandle = 0;
		// A null or already disposed map is rejected, so this setter cannot be used to detach the
		// map; the message key names the argument as disposed in both cases.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (value != null && InternalHandle.getHandle(value) != 0) {
			maphandle = InternalHandle.getHandle(value);
		}
		// Native state is updated before the Java field, so getMap, getCacheName, build and
		// computeImageFileName, which read the field, then agree with the map the native builder
		// draws from.
		MapCacheBuilderNative.jni_SetMap(getHandle(), maphandle);
		this.attachedMap = value;
		// Touches the map after its handle has been passed to jni_SetMap.
		makeSureNativeObjectLive(value);
	}

	/**
	 * <p>
	 * 返回用于制作影像缓存的影像数据集。
	 * <p>
	 * * 
	 * * @ return 影像数据集。
	 */
	@Deprecated
	private Dataset getDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return this.dataset;
	}

	/**
	 * <p>
	 * 设置影像数据集，该数据集用于制作影像缓存。
	 * <p>
	 * * 
	 * * @ param value 影像数据集。
	 */
	@Deprecated
	private void setDataset(Dataset value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		long workspaceHandle = 0;
		long datasetHandle = 0;
		// A null or disposed dataset clears the native setting by passing 0 for both the dataset
		// and workspace handles instead of throwing.
		if (value == null || (InternalHandle.getHandle(value) == 0)) {
			datasetHandle = 0;
			workspaceHandle = 0;
		} else if (value.getType() != DatasetType.GRID && value.getType() != DatasetType.IMAGE
				&& value.getType() != DatasetType.GRIDCOLLECTION && value.getType() != DatasetType.IMAGECOLLECTION) {
			// Only GRID, IMAGE, GRIDCOLLECTION and IMAGECOLLECTION datasets pass the type test
			// above; any other type, such as a vector dataset, throws here before native state
			// changes.
			String message = InternalResource.loadString("dataset", "DatasetTypeInvalid",
					"processing_resources");
			throw new IllegalStateException(message);

		} else {
			datasetHandle = InternalHandle.getHandle(value);
			// Native code receives the workspace handle as well, reached through the dataset's
			// datasource.
			workspaceHandle = InternalHandle.getHandle(value.getDatasource().getWorkspace());
		}
		MapCacheBuilderNative.jni_SetDataset(getHandle(), datasetHandle, workspaceHandle);
		// Stored exactly as given, including null or a disposed object, so build's dataset-only
		// check sees whatever was last passed.
		this.dataset = value;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * <p>
	 * 返回用于存储或定义裁剪区域的GeoRegion对象。
	 * <p>
	 * * 
	 * * @ return 用于指定裁剪区域的GeoRegion对象。
	 */
	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// First call: the wrapper is built only if native code reports a region; otherwise the
		// method returns null and leaves the field null.
		if (this.clipRegion == null) {

			long handle = MapCacheBuilderNative.jni_GetClipRegion(getHandle());
			if (handle != 0) {
				this.clipRegion = (GeoRegion) InternalGeometry.createInstance(handle);
				// Marked not disposable because its handle comes from the builder rather than from
				// this wrapper.
				InternalHandleDisposable.setIsDisposable(this.clipRegion, false);
			}
		} else {
			// Later calls reuse the existing wrapper and re-point it at the current native handle,
			// so a GeoRegion returned earlier follows the builder's current clip region.
			long handle = MapCacheBuilderNative.jni_GetClipRegion(getHandle());
			if (handle != 0) {
				InternalGeoRegion.clearHandle(this.clipRegion);
				InternalGeoRegion.refreshHandle(this.clipRegion, handle);
			} else {
				// When native code no longer has a region, the wrapper is detached and dropped,
				// and null is returned; a reference obtained earlier keeps the detached wrapper.
				InternalGeoRegion.clearHandle(this.clipRegion);
				this.clipRegion = null;
			}
		}

		return this.clipRegion;
	}

	/**
	 * <p>
	 * 设置指定的GeoRegion对象为裁剪区域。
	 * <p>
	 * * 
	 * * @ param value 用于裁剪的区域对象。
	 */
	public void setClipRegion(GeoRegion value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setClipRegion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		GeoRegion temp = null;

		if (value != null) {
			if (InternalHandle.getHandle(value) == 0) {
				String message = InternalResource.loadString("setClipRegion()",
						"Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			} else {
				// The Java side keeps its own copy while native code is given the caller's handle;
				// on the next getClipRegion this copy is re-pointed at whatever native handle the
				// builder then reports.
				temp = new GeoRegion(value);
				MapCacheBuilderNative.jni_SetClipRegion(getHandle(), InternalHandle.getHandle(value));
			}
		} else {
			// Passing null clears the native clip region by sending a zero handle.
			MapCacheBuilderNative.jni_SetClipRegion(getHandle(), 0);
		}

		// Ends as the copy or null, matching what was sent to native code in the branches above.
		this.clipRegion = temp;

		InternalHandleDisposable.makeSureNativeObjectLive(temp);
	}

	/**
	 * <p>
	 * 返回制图缓存的范围或区域。
	 * <p>
	 * * 
	 * * @ return 制图缓存的范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code fills the four slots; they go to the Rectangle2D constructor in the order
		// written, the same left, bottom, right, top order setBounds sends.
		double[] values = new double[4];
		MapCacheBuilderNative.jni_GetBounds(getHandle(), values);
		return new Rectangle2D(values[0], values[1], values[2], values[3]);
	}

	/**
	 * <p>
	 * 设置制图缓存的范围或区域。
	 * <p>
	 * * 
	 * * @ param value 制图缓存的范围或区域。
	 */
	public void setBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (value == null) {
			String message = InternalResource.loadString("rect", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		} else if (value.getHeight() < 0) {
			String message = InternalResource.loadString("rect", "Map_CacheBoundsHeightShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		} else if (value.getWidth() < 0) {
			String message = InternalResource.loadString("rect", "Map_CacheBoundsWidthShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Sent as four edges rather than as an object, so later changes to the caller's rectangle
		// do not affect the builder.
		MapCacheBuilderNative.jni_SetBounds(getHandle(), value.getLeft(), value.getBottom(), value.getRight(),
				value.getTop());

	}

	/**
	 * <p>
	 * 返回缓存名称。如果未设置缓存名称，则返回地图的名称。
	 * <p>
	 * * 
	 * * @ return 缓存名称。
	 */
	public String getCacheName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The stored native name is read first and used as is when it is non-empty.
		String importprj = MapCacheBuilderNative.jni_GetCacheName(getHandle());

		// Fallback rule: an empty or null native name is replaced by the attached map's name, e.g.
		// no name set and a map named "World" gives "World"; with no map attached the native value
		// is returned unchanged.
		if ((importprj == null || importprj.length() == 0) && this.attachedMap != null) {
			importprj = attachedMap.getName();
		}
		return importprj;
	}

	/**
	 * 验证缓存名称是否合法
	 * 
	 * @ param value
	 * @ return
	 */
	public static boolean isValidCacheName(String value) {
		// Static: the check runs in native code without any builder handle, so it can be used
		// before an instance exists.
		return MapCacheBuilderNative.jni_IsValidCacheName(value);
	}

	/**
	 * <p>
	 * 设置缓存名称。
	 * <p>
	 * * 
	 * * @ param value 缓存名称
	 */
	public void setCacheName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// No characters are checked here; build checks the effective name, including the fallback
		// to the map name, against its list of forbidden characters.
		MapCacheBuilderNative.jni_SetCacheName(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回输出缓存影像文件的输出比例尺及其标注。
	 * <p>
	 * * 
	 * * @ return 返回输出缓存影像文件的输出比例尺及其标注。
	 */
	public HashMap<Double, String> getOutputScaleCaptions() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScaleCaptions()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The count is read first to size the two arrays that jni_GetOutputScaleCaptions fills,
		// e.g. a count of 3 gives arrays of length 3.
		int count = MapCacheBuilderNative.jni_GetOutputScalesCount(getHandle());
		double[] key = new double[count];
		String[] value = new String[count];
		java.util.Map<Double, String> map;
		map = new java.util.HashMap<Double, String>();
		MapCacheBuilderNative.jni_GetOutputScaleCaptions(getHandle(), key, value);

		// key[i] pairs with value[i]; if two native scales compare equal, the later caption
		// replaces the earlier one in the map.
		for (int i = 0; i < count; i++) {
			map.put(key[i], value[i]);
		}
		// The cast holds because the map was created as a java.util.HashMap above.
		return (HashMap<Double, String>) map;
	}

	/**
	 * <p>
	 * 设置输出比例尺及其标注。
	 * <p>
	 * * 
	 * * @ param value 输出比例尺及其标注。
	 */
	public void setOutputScaleCaptions(HashMap<Double, String> value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputScaleCaptions()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else if (value == null) {
			String message = InternalResource.loadString("setOutputScaleCaptions()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The map is flattened into parallel arrays of equal length; an empty map sends two
		// zero-length arrays.
		int count = value.size();
		double[] key = new double[count];
		String[] val = new String[count];

		Set entries = value.entrySet();

		Iterator it = entries.iterator();

		java.util.Map.Entry entry;
		entry = null;

		// Entries arrive in HashMap iteration order, which is not defined, so only the
		// scale-to-caption pairing carries meaning; a null key fails on unboxing to double with
		// NullPointerException.
		for (int i = 0; i < count; i++) {
			entry = (java.util.Map.Entry) it.next();
			key[i] = (Double) entry.getKey();
			val[i] = (String) entry.getValue();
		}
		// Java checks neither the scale values nor the captions; whatever validation exists
		// happens in native code.
		MapCacheBuilderNative.jni_SetOutputScaleCaptions(getHandle(), key, val);
	}

	/**
	 * <p>
	 * 返回输出缓存图片的比例尺。
	 * <p>
	 * * 
	 * * @ return 返回输出缓存图片的的比例尺。
	 */
	public double[] getOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScales()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the array produced by native code; the stored scales are not kept in a Java
		// field.
		return MapCacheBuilderNative.jni_GetOutputScales(getHandle());
	}

	/**
	 * <p>
	 * 设置生成缓存文件的输出比例尺。比例尺不合法时抛出异常。
	 * <p>
	 * * 
	 * * @ param value 制作缓存时的输出比例尺。
	 */
	public void setOutputScales(double[] value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputScales()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// No checks in Java: the array, even null, goes straight to native code, and a false
		// result becomes IllegalArgumentException with the CacheBuilder_IllegalScales message.
		if (!MapCacheBuilderNative.jni_SetOutputScales(getHandle(), value)) {
			String message = InternalResource.loadString("setOutputScales()",
					"CacheBuilder_IllegalScales", "processing_resources");
			throw new IllegalArgumentException(message);
		}

	}

	/**
	 * <p>
	 * 返回生成缓存过程中采用的影像的尺寸。
	 * <p>
	 * * 
	 * * @ return 影像的尺寸。
	 */
	@Deprecated
	private CacheImageSize getImageSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native size code that getTileSize reads.
		int val = MapCacheBuilderNative.jni_GetImageSize(getHandle());
		CacheImageSize result = null;
		// Native codes 0 to 5 map to SIZE64 through SIZE2048 in doubling steps, e.g. 3 gives
		// SIZE512; any other code, such as 9, falls back to SIZE256.
		switch (val) {
		case 0:
			result = CacheImageSize.SIZE64;
			break;
		case 1:
			result = CacheImageSize.SIZE128;
			break;
		case 2:
			result = CacheImageSize.SIZE256;
			break;
		case 3:
			result = CacheImageSize.SIZE512;
			break;
		case 4:
			result = CacheImageSize.SIZE1024;
			break;
		case 5:
			result = CacheImageSize.SIZE2048;
			break;
		default:
			result = CacheImageSize.SIZE256;
			break;
		}
		return result;
	}

	/**
	 * <p>
	 * 设置生成缓存过程中采用的影像的尺寸，单位是像素。
	 * <p>
	 * * 
	 * * @ param value 影像的尺寸。
	 */
	@Deprecated
	private void setImageSize(CacheImageSize value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Writes through jni_SetIamgeSize, the same native setter setTileSize uses, so the two
		// properties share one value.
		MapCacheBuilderNative.jni_SetIamgeSize(getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 * <p>
	 * 返回缓存图片的压缩级别。
	 * <p>
	 * * 
	 * * @ return 返回缓存图片的压缩级别。
	 */
	@Deprecated
	public int getImageCompress() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageCompress()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native value as getImageQuality.
		return MapCacheBuilderNative.jni_GetImageCompress(getHandle());
	}

	/**
	 * * 设置缓存图片的压缩级别。
	 * <p>
	 * * 
	 * * @ param value 制作缓存时的图片压缩比例，取值范围为0~100，超出范围时抛出异常。
	 */
	@Deprecated
	public void setImageCompress(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageCompress()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Accepted range is 0 to 100 inclusive; 100 passes, while 101 or -1 throws
		// IllegalStateException with the MapCacheBuidlerImageCompressIncorrect message.
		if (value <= 100 && value >= 0) {
			MapCacheBuilderNative.jni_SetImageCompress(getHandle(), value);
		} else {
			String message = InternalResource.loadString("setImageCompress()",
					"MapCacheBuidlerImageCompressIncorrect", "processing_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>
	 * 返回缓存影像质量。
	 * <p>
	 * * 
	 * * @ return 返回缓存影像质量。
	 */
	public int getImageQuality() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageQuality()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Calls jni_GetImageCompress, so quality and compression are one native setting read under
		// two names.
		return MapCacheBuilderNative.jni_GetImageCompress(getHandle());
	}

	/**
	 * <p>
	 * * 设置缓存影像质量。
	 * <p>
	 * * @param value 影像质量，取值范围为0~100，超出范围时抛出异常。
	 */
	public void setImageQuality(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageQuality()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Same inclusive 0 to 100 range and same native setter as setImageCompress, so either
		// method changes the value both getters return.
		if (value <= 100 && value >= 0) {
			MapCacheBuilderNative.jni_SetImageCompress(getHandle(), value);
		} else {
			String message = InternalResource.loadString("setImageQuality()",
					"MapCacheBuidlerImageCompressIncorrect", "processing_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>
	 * 返回缓存输出目录。
	 * <p>
	 * * 
	 * * @ return 缓存生成的根路径。
	 */
	public String getOutputFolder() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);

		}
		// Read back from native code each time; no copy is kept in Java.
		return MapCacheBuilderNative.jni_GetOutputFolder(getHandle());

	}

	/**
	 * <p>
	 * 设置缓存输出目录。
	 * <p>
	 * * 
	 * * @ param value 地图缓存生成的根路径。
	 */
	public void setOutputFolder(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);

		}
		// A folder made only of whitespace, e.g. "   ", is rejected; a null value fails on trim
		// with NullPointerException before reaching native code, which is why initialize only
		// calls this for non-null folders.
		if (value.trim().length() == 0) {
			String message = InternalResource.loadString("setOutputFolder()", "OutputFolderNotExists",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回缓存瓦片的背景是否透明。
	 * <p>
	 * * 
	 * * @ return 缓存瓦片的背景是否透明。
	 */
	public boolean isTransparent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isTransparent()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);

		}
		return MapCacheBuilderNative.jni_IsTransparent(getHandle());
	}

	/**
	 * <p>
	 * 设置缓存瓦片的背景是否透明。
	 * <p>
	 * * 
	 * * @ param value 缓存瓦片的背景是否透明。
	 */
	public void setTransparent(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTransparent()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);

		}
		// Forwarded without conversion; isTransparent reads the value back from native code.
		MapCacheBuilderNative.jni_SetTransparentc(getHandle(), value);
	}

	/**
	 * * 返回生成缓存图片时是否填充图片边缘。
	 * <p>
	 * * true为填充，否则为不填充。
	 * <p>
	 * * 
	 * * @ return 生成缓存图片时是否填充图片边缘。
	 */
	public boolean isFillMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isFillMargin()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);

		}
		return MapCacheBuilderNative.jni_IsFillMargin(getHandle());
	}

	/**
	 * <p>
	 * * 设置生成缓存影像时，是否填充边缘。true为填充，否则为不填充。
	 * <p>
	 * * 
	 * * @ param value 生成缓存图片时是否填充图片边缘。
	 */
	public void setFillMargin(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillMargin()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded as is; isFillMargin reads the flag back from native code.
		MapCacheBuilderNative.jni_SetFillMargin(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回缓存瓦片的影像文件格式
	 */
	@Deprecated
	private CacheImageType getImageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native code for the image type is converted with parseUGCValue; getTileFormat reads
		// the same native value but converts it to TileFormat.
		int ivi = MapCacheBuilderNative.jni_GetImageType(getHandle());
		return (CacheImageType) InternalEnum.parseUGCValue(CacheImageType.class, ivi);

	}

	/**
	 * <p>
	 * 指定缓存影像保存格式
	 * <p>
	 * * 
	 * * @ param value 缓存的影像文件格式。
	 */
	@Deprecated
	private void setImageType(CacheImageType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Converted to its native integer code before sending; setTileFormat writes the same
		// native field.
		int ugc_value = 0;
		ugc_value = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetImageType(getHandle(), ugc_value);
	}

	/**
	 * <p>
	 * 返回缓存存储方式。
	 * <p>
	 * * 
	 * * @ return 缓存存储方式。
	 */
	public StorageType getStorageType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Converted back to StorageType from the native integer code.
		int ivi = MapCacheBuilderNative.jni_GetStorageType(getHandle());
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, ivi);

	}

	/**
	 * <p>
	 * 设置缓存存储方式。
	 * <p>
	 * * 
	 * * @ param value 缓存存储方式。
	 */
	public void setStorageType(StorageType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The enum is sent as its native integer code through getUGCValue.
		MapCacheBuilderNative.jni_SetStorageType(getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 * <p>
	 * 返回缓存地图的制作策略。
	 * <p>
	 * * 
	 * * @ return 制作缓存地图的策略。
	 */
	@Deprecated
	private CacheStrategy getCacheStrategy() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheStrategy()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Converted from the native code returned by jni_GetStrategy.
		int ivi = MapCacheBuilderNative.jni_GetStrategy(getHandle());
		return (CacheStrategy) InternalEnum.parseUGCValue(CacheStrategy.class, ivi);

	}

	/**
	 * <p>
	 * 设置缓存地图的制作策略。
	 * <p>
	 * * 
	 * * @ param value 制作缓存地图的策略。
	 */
	@Deprecated
	private void setCacheStrategy(CacheStrategy value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheStrategy()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Enum sent as its native integer code.
		MapCacheBuilderNative.jni_SetStrategy(getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 * <p>
	 * 返回指定的索引的具体范围。
	 * <p>
	 * * 
	 * * @ return 生成缓存的索引范围。
	 */
	public Rectangle2D getIndexBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIndexBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Same four-slot pattern as getBounds, filled by jni_GetIndexBounds.
		double[] values = new double[4];
		MapCacheBuilderNative.jni_GetIndexBounds(getHandle(), values);
		return new Rectangle2D(values[0], values[1], values[2], values[3]);
	}

	/**
	 * <p>
	 * 设置指定的索引的具体范围和区域
	 * <p>
	 * * 
	 * * @ param value 生成缓存索引的范围。
	 */
	public void setIndexBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIndexBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else if (value == null) {
			String message = InternalResource.loadString("rect", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		} else if (value.getHeight() < 0) {
			String message = InternalResource.loadString("rect", "Map_CacheBoundsHeightShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		} else if (value.getWidth() < 0) {
			String message = InternalResource.loadString("rect", "Map_CacheBoundsWidthShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// Edges sent in left, bottom, right, top order, matching setBounds.
		MapCacheBuilderNative.jni_SetIndexBounds(getHandle(), value.getLeft(), value.getBottom(), value.getRight(),
				value.getTop());
	}

	/**
	 * <p>
	 * 获取生成缓存瓦片的密码。
	 * <p>
	 * * 
	 * * @ return 生成缓存瓦片的密码。
	 */
	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read back from native code on every call; no copy is held in a Java field.
		return MapCacheBuilderNative.jni_GetPassword(getHandle());
	}

	/**
	 * <p>
	 * 设置生成缓存瓦片的密码。
	 * <p>
	 * * 
	 * * @ param passwd 生成缓存瓦片的密码。
	 */
	public void setPassword(String passwd) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Passed through unchanged, including null or empty strings.
		MapCacheBuilderNative.jni_SetPassword(getHandle(), passwd);
	}

	/**
	 * <p>
	 * 执行地图制作缓存操作。执行构建前需要先设置属性，比如地图对象、制作比例尺、索引范围等。
	 * <p>
	 * * 
	 * * @ return 是否制作成功。
	 */

	public boolean build() {
		// Convenience form that always asks for tiles to be built.
		return build(true);
	}

	public boolean build(boolean buildTile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// When the map has a chart layer and the chart licence state is nonzero, the build is
		// refused by returning false, without throwing and without any native build call.
		if (this.attachedMap != null) {
			if (this.attachedMap.isContainLayerChart()
					&& (InternalProcessingToolkit.getChartLicenseState() != 0)) {
				return false;
			}
		}
		// 判断缓存名称是否合规
		String cacheName = getCacheName();
		// Nine characters are forbidden: backslash, slash, colon, asterisk, question mark, double
		// quote, less-than, greater-than and bar, e.g. "roads:2024" throws
		// IllegalArgumentException.
		if (cacheName.contains("\\") || cacheName.contains("/") || cacheName.contains(":") || cacheName.contains("*")
				|| cacheName.contains("?") || cacheName.contains("\"") || cacheName.contains("<")
				|| cacheName.contains(">") || cacheName.contains("|")) {
			String message = InternalResource.loadString("CacheNameInvalid",
					"CacheBuilderCacheNameInvalid", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		// 判断地图名称是否包含非法字符
		MapCacheVersion version = getVersion();

		// For versions other than VERSION_10 and VERSION_50 the map name is checked with the same
		// character list; under those two versions only the cache name is checked.
		if (attachedMap != null && version != MapCacheVersion.VERSION_10 && version != MapCacheVersion.VERSION_50) {
			String mapName = this.attachedMap.getName();
			if (mapName.contains("\\") || mapName.contains("/") || mapName.contains(":") || mapName.contains("*")
					|| mapName.contains("?") || mapName.contains("\"") || mapName.contains("<") || mapName.contains(">")
					|| mapName.contains("|")) {
				String message = InternalResource.loadString("CacheNameInvalid",
						"CacheBuilderCacheNameInvalid", "processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// 只设置了数据集而未设置地图时，低于VERSION_50的缓存版本不支持
		if (this.dataset != null && this.attachedMap == null) {
			int version_value = this.getVersion().value();
			if (version_value < MapCacheVersion.VERSION_50.value()) {
				String message = InternalResource.loadString("CacheParameterInvalid",
						"DatasetNotSupportVersion", "processing_resources");
				throw new IllegalArgumentException(message);

			}

		}

		// PBF格式转为矢量瓦片制作
		if (this.getTileFormat() == TileFormat.PBF) {
			return this.build(true, true);
		}

		// The native integer result is turned into a boolean, or an exception for -1, by
		// parseBuildResult; selfEventHandle lets native code report progress to the stepped
		// listeners.
		return parseBuildResult(MapCacheBuilderNative.jni_Build(getHandle(), selfEventHandle, buildTile));
	}

	/**
	 * Vector-tile path: it repeats the licence and cache-name checks of build(boolean) but not the
	 * map-name or dataset-version checks.
	 */
	public boolean build(boolean buildVectorTile, boolean buildStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (this.attachedMap != null) {
			if (this.attachedMap.isContainLayerChart()
					&& (InternalProcessingToolkit.getChartLicenseState() != 0)) {
				return false;
			}
		}

		// 判断缓存名称是否合规
		String cacheName = this.getCacheName();
		if (cacheName.contains("\\") || cacheName.contains("/") || cacheName.contains(":") || cacheName.contains("*")
				|| cacheName.contains("?") || cacheName.contains("\"") || cacheName.contains("<")
				|| cacheName.contains(">") || cacheName.contains("|")) {
			String message = InternalResource.loadString("CacheNameInvalid",
					"CacheBuilderCacheNameInvalid", "processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Callers must have set the tile format to PBF; any other format throws
		// IllegalArgumentException with a fixed English message.
		if (this.getTileFormat() != TileFormat.PBF) {
			throw new IllegalArgumentException("TileFormat must be PBF!");
		}

		// Returns the native boolean directly rather than going through parseBuildResult, so there
		// is no -1 case on this path.
		return MapCacheBuilderNative.jni_BuildMVT(getHandle(), selfEventHandle, buildVectorTile, buildStyle);
	}

	/**
	 * Builds one vector tile addressed by level, row and column; no progress handle is passed and
	 * no licence or name checks run.
	 */
	public boolean build(int level, int row, int col) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Both preconditions must hold: PBF format and isMVTWithoutFilter true, otherwise
		// IllegalArgumentException with a fixed English message.
		if (this.getTileFormat() != TileFormat.PBF) {
			throw new IllegalArgumentException("TileFormat must be PBF!");
		}

		if (!isMVTWithoutFilter()) {
			throw new IllegalArgumentException("mvt without filter must be true!");
		}

		return MapCacheBuilderNative.jni_BuildMVTTile(getHandle(), level, row, col);
	}

	/**
	 * <p>
	 * 不生成配置文件，执行地图制作缓存操作。
	 * <p>
	 * * 
	 * * @ return 是否制作成功。
	 */
	public boolean buildWithoutConfigFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("buildWithoutConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// PBF again routes to the vector-tile variant with both flags true; unlike build, no
		// licence or name checks run on either path of this method.
		if (this.getTileFormat() == TileFormat.PBF) {
			return this.buildWithoutConfigFile(true, true);
		}

		// Raster path without the configuration file; the result goes through parseBuildResult as
		// in build.
		return parseBuildResult(MapCacheBuilderNative.jni_BuildWithoutConfig(getHandle(), selfEventHandle));
	}

	public boolean buildWithoutConfigFile(boolean buildVectorTile, boolean buildStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("buildWithoutConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Requires PBF, as build(boolean, boolean) does.
		if (this.getTileFormat() != TileFormat.PBF) {
			throw new IllegalArgumentException("TileFormat must be PBF!");
		}

		// Returns the native boolean directly, passing the event handle for progress.
		return MapCacheBuilderNative.jni_BuildMVTWithoutConfig(getHandle(), selfEventHandle, buildVectorTile,
				buildStyle);
	}

	/**
	 * <p>
	 * 将当前构建缓存的参数设置保存到配置文件中，如果没有扩展名.sci，则自动添加。
	 * <p>
	 * * 
	 * * @ param path 配置文件的路径和名称。
	 * * @ return 是否保存成功。
	 */
	public boolean toConfigFile(String path) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// getMap also performs the disposed check; a builder without a Java-side map cannot be
		// saved.
		if (this.getMap() == null) {
			String message = InternalResource.loadString("toConfigFile()", "MapCacheBuilderAttachedMapIsNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A null path uses the Global_ArgumentObjectHasBeenDisposed message and an empty path uses
		// Global_ArgumentNull; both throw IllegalStateException.
		if (path == null) {
			String message = InternalResource.loadString("toConfigFile()", "Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		} else if (path.length() == 0) {
			String message = InternalResource.loadString("toConfigFile()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		String extension = ".sci";
		// The suffix test is case-sensitive: "cache/world" becomes "cache/world.sci", while
		// "cache/world.SCI" becomes "cache/world.SCI.sci".
		if (!path.endsWith(extension)) {
			path += extension;
		}
		// Native code writes the file; its boolean result is returned without further checks.
		return MapCacheBuilderNative.jni_ToConfigFile(getHandle(), path);
	}

	/**
	 * <p>
	 * 从配置文件中加载MapCacheBuilder所需参数。
	 * <p>
	 * * 
	 * * @ param path 配置文件的路径和名称。
	 * * @ return 是否加载成功。
	 */
	public boolean fromConfigFile(String path) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Same null and empty path rules as toConfigFile, but no map is required and no extension
		// is added.
		if (path == null) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else if (path.length() == 0) {
			String message = InternalResource.loadString("fromConfigFile()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Loads settings into the native builder only; attachedMap, dataset and clipRegion in Java
		// are not changed by this method.
		return MapCacheBuilderNative.jni_FromConfigFile(getHandle(), path);
	}

	/**
	 * <p>
	 * 将指定的配置文件中的内容与当前的MapCacheBuilder对象的参数进行合并。
	 * <p>
	 * * 
	 * * @ param path 配置文件路径和文件名。
	 * * @ return 合并是否成功。
	 */
	public boolean mergeConfigFile(String path) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("mergeConfigFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Path rules match fromConfigFile; nothing is added to the path.
		if (path == null) {
			String message = InternalResource.loadString("mergeConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else if (path.length() == 0) {
			String message = InternalResource.loadString("mergeConfigFile()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Merging happens entirely in native code, and its boolean result is returned.
		return MapCacheBuilderNative.jni_MergeConfigFile(getHandle(), path);
	}

	/**
	 * <p>
	 * 返回缓存影像文件的相对路径。
	 * <p>
	 * * 
	 * * @ param position 指定图片对应的地图上的坐标点。
	 * * @ param scale 比例尺。
	 * * @ return 影像文件的相对路径。
	 */
	public String computeImageFileName(Point2D position, double scale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeImageFileName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Requires a Java-side map even though the map is not passed to native code here.
		if (this.attachedMap == null) {
			String message = InternalResource.loadString("computeImageFileName()",
					"MapCacheBuilderAttachedMapIsNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The point is flattened to [x, y] for the native call.
		double[] point = new double[2];
		point[0] = position.getX();
		point[1] = position.getY();

		return MapCacheBuilderNative.jni_ComputeImageFileName(getHandle(), point, scale);
	}

	/**
	 * <p>
	 * 返回指定范围内的缓存影像文件名称。
	 * <p>
	 * * 
	 * * @ param imageBounds 缓存范围。
	 * * @ param scale 比例尺。
	 * * @ return 缓存影像文件名称的序列。
	 */
	public String[] computeImageFileName(Rectangle2D imageBounds, double scale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeImageFileName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		if (this.attachedMap == null) {
			String message = InternalResource.loadString("computeImageFileName()",
					"MapCacheBuilderAttachedMapIsNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Bounds are flattened in left, bottom, right, top order, the same order setBounds uses.
		double[] bounds = new double[4];
		bounds[0] = imageBounds.getLeft();
		bounds[1] = imageBounds.getBottom();
		bounds[2] = imageBounds.getRight();
		bounds[3] = imageBounds.getTop();
		String name = MapCacheBuilderNative.jni_ComputeImageFileName(getHandle(), bounds, scale);
		// Native code returns all names in one string; it is split on the bar character, e.g. two
		// names joined by a bar give a two-element array.
		return InternalToolkitProcessing.splitString(name, "\\|");
	}

	/**
	 * <p>
	 * 计算输出比例尺。
	 * <p>
	 * * 
	 * * @ return 是否计算成功。
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public boolean computeOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("computeOutputScales()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code computes and stores the scales; only a success flag comes back.
		return MapCacheBuilderNative.jni_ComputeOutputScales(getHandle());
	}

	/**
	 * <p>
	 * 返回默认输出比例尺，不进行任何设置。
	 * <p>
	 * * 
	 * * @ return 输出比例尺
	 */
	@SuppressWarnings("deprecation")
	public double[] getDefultOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDefultOutputScales()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native array directly; no setting on this builder is changed.
		return MapCacheBuilderNative.jni_GetDefulatOutputScales(getHandle());
	}

	/**
	 * <p>
	 * 获取全球切片方案中各级别的比例尺。
	 * <p>
	 * * 
	 * * @ return 比例尺与级别的对应关系。
	 */
	@SuppressWarnings("deprecation")
	public HashMap<Double, String> getGlobalLevelScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGlobalLevelScales()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Native code returns one scale per level in level order; a null result gives an empty
		// map.
		double[] scales = MapCacheBuilderNative.jni_GetGlobalLevelScales(getHandle());
		java.util.Map<Double, String> map = new java.util.HashMap<Double, String>();
		if (scales != null) {

			for (int i = 0; i < scales.length; i++) {
				double key = scales[i];
				// Array index i becomes the level label, e.g. scales {s0, s1} give {s0:"0",
				// s1:"1"}; two equal scales collapse to one entry holding the higher level.
				String value = new Integer(i).toString();
				map.put(new Double(key), value);
			}
		}
		return (HashMap<Double, String>) map;
	}

	/**
	 * <p>
	 * 返回全球切片方案中的标准索引范围。
	 * <p>
	 * * 
	 * * @ return 全球标准切片方案的索引范围。
	 */
	@SuppressWarnings("deprecation")
	public Rectangle2D getGlobalIndexBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGlobalIndexBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The four values are read by index 0 to 3 and passed to Rectangle2D in that order.
		double[] indexBounds = MapCacheBuilderNative.jni_GetGlobalIndexBounds(getHandle());
		return new Rectangle2D(indexBounds[0], indexBounds[1], indexBounds[2], indexBounds[3]);
	}

	/**
	 * Listeners run in registration order on the thread that makes the native callback. The loop
	 * works on a copy of the Vector and reads its size once.
	 */
	protected void fireStepped(SteppedEvent e) {
		if (steppedListeners != null) {
			// Cloning lets a listener call addSteppedListener or removeSteppedListener from inside
			// stepped without shifting the indexes this loop walks.
			Vector targets = (Vector) steppedListeners.clone();
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) targets.elementAt(i)).stepped(e);
			}
		}
	}

	/**
	 * Turns one progress report into a SteppedEvent for source's listeners and writes their cancel
	 * decision back through cancelHandle; a null source does nothing.
	 */
	static void steppedCallBack(com.torrerio.data.processing.MapCacheBuilder source, int percent, long remainTime,
			String title, String message, long cancelHandle) {
		if (source != null) {
			steppedOperation = "build";
			// The current cancel flag seeds the event, so listeners see a cancel requested
			// earlier.
			boolean cancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent e = new SteppedEvent(source, percent, remainTime, title, message, steppedOperation, cancel);
			source.fireStepped(e);
			// Written back after all listeners have run on the one shared event, so any listener
			// that sets cancel to true stops the operation unless a later listener sets it back.
			InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, e.getCancel());
		}
	}

	/**
	 * 添加进度条推进事件的监听器。
	 * 
	 * @ param listener 事件监听器。
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		// The list is created on first use; removeSteppedListener and fireStepped tolerate it
		// still being null.
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		// Duplicates, judged by equals, are ignored, so each listener is called once per event.
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 删除进度条推进事件的监听器。
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing before any listener was added does nothing.
		if (steppedListeners == null) {
			return;
		}
		if (steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	public void dispose() {
		// A builder marked not disposable cannot be disposed and throws
		// UnsupportedOperationException.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second call finds a zero handle and does nothing, so dispose can be called repeatedly.
		if (getHandle() != 0) {

			// Order matters: the native builder is deleted, then the Java handle is cleared so
			// guarded members throw, and only then is the event handle released.
			MapCacheBuilderNative.jni_Delete(getHandle());

			clearHandle();

			releaseSelfEventHandle();
		}
	}

	private void releaseSelfEventHandle() {
		// Zeroed after deletion so that a later call cannot delete the same event handle twice.
		if (this.selfEventHandle != 0) {
			MapCacheBuilderNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle = 0;
		}
	}

	/**
	 * Settings are applied in the order map, folder, scales, each skipped when null; if one setter
	 * throws, the event handle below is never created.
	 */
	private void initialize(Map att_map, String out_put_folder, double[] out_put_scales) {

		if (att_map != null) {
			setMap(att_map);
		}

		if (out_put_folder != null) {
			setOutputFolder(out_put_folder);
		}

		if (out_put_scales != null) {
			setOutputScales(out_put_scales);
		}

		// The event handle is created for this instance and later passed to the build calls for
		// progress reporting.
		selfEventHandle = MapCacheBuilderNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * 获得Image瓦片对应的范围
	 * 
	 * @ param imageFile
	 */
	public Rectangle2D getImageBounds(String imageFile) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Null and empty file names are rejected with IllegalStateException, using the same
		// message keys as toConfigFile.
		if (imageFile == null) {
			String message = InternalResource.loadString("getImageBounds()",
					"Global_ArgumentObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} else if (imageFile.length() == 0) {
			String message = InternalResource.loadString("getImageBounds()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		double[] bounds = new double[4];
		// Native code fills the four values from the tile file name; they go to Rectangle2D in
		// array order.
		MapCacheBuilderNative.jni_GetImageBounds(getHandle(), imageFile, bounds);

		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	// 获取哈希值
	public String getHashCode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHashCode()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A native string value, not related to Object.hashCode.
		return MapCacheBuilderNative.jni_GetHashCode(getHandle());
	}

	/**
	 * 获取影像数据
	 * 
	 * @ param imgFilePath
	 * @ param strPwd
	 */
	@Deprecated
	public byte[] getImageData(String imgFilePath, String strPwd) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageData()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Arguments go to native code unchecked.
		return MapCacheBuilderNative.jni_GetImageData(getHandle(), imgFilePath, strPwd);
	}

	/**
	 * 获取是否使用新的缓存方案
	 */
	@Deprecated
	private boolean getCacheUsingNewScheme() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetCacheUsingNewScheme()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native flag set by setCacheUsingNewScheme.
		return MapCacheBuilderNative.jni_GetCacheUsingNewScheme(getHandle());
	}

	/**
	 * 设置是否使用新的缓存方案
	 * 
	 * @ param _bUseNewCache
	 */
	@Deprecated
	private void setCacheUsingNewScheme(boolean _bUseNewCache) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetCacheUsingNewScheme()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetCacheUsingNewScheme(getHandle(), _bUseNewCache);
	}

	/**
	 * 是否启用Hashcode
	 * 
	 * @ param enable
	 */
	public void setHashCodeEnabled(boolean enable) {
		// Forwards with the current handle.
		MapCacheBuilderNative.jni_SetHashCodeEnabled(getHandle(), enable);
	}

	/**
	 * 是否启用Hashcode
	 * 
	 * @ return
	 */
	public boolean isHashCodeEnabled() {
		return MapCacheBuilderNative.jni_IsHashCodeEnabled(getHandle());
	}

	/**
	 * 获取当前缓存版本
	 * 
	 * @ return
	 */
	public MapCacheVersion getVersion() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVersion()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The native integer is converted to MapCacheVersion; build uses the result to decide
		// which name checks and dataset rules apply.
		int version = MapCacheBuilderNative.jni_GetVersion(getHandle());
		return (MapCacheVersion) InternalEnum.parseUGCValue(MapCacheVersion.class, version);

	}

	/**
	 * 设置当前缓存版本
	 * 
	 * @ param version
	 */
	public void setVersion(MapCacheVersion version) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVersion()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The enum is sent as its native code; build, setMapTileType and setTilingMode read the
		// version back through getVersion.
		MapCacheBuilderNative.jni_SetVersion(getHandle(), InternalEnum.getUGCValue(version));
	}

	/**
	 * 将原始缓存转换为紧凑缓存
	 *
	 * @ param originalFileName 原始缓存文件
	 * @ param compactPath 紧凑缓存路径
	 * @ param password 密码
	 * @ return 是否转换成功
	 */
	@SuppressWarnings("deprecation")
	public boolean originalToCompact(String originalFileName, String compactPath, String password) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("originalToCompact()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// All three strings go to native code unchecked, and its boolean result is returned.
		return MapCacheBuilderNative.jni_OriginalToCompact(getHandle(), originalFileName, compactPath, password);
	}

	/**
	 * （静态）根据切片级别、坐标系和瓦片尺寸，获取切片级别与比例尺的对应关系。
	 * 
	 * @ param levels 切片级别，取值范围为0~20
	 * @ param prj_coord_sys 坐标系
	 * @ param tile_size 瓦片尺寸
	 * @ return 比例尺与级别的对应关系
	 */
	public static HashMap<Double, String> globalLevelToScale(int[] levels, PrjCoordSys prj_coord_sys,
			TileSize tile_size) {
		// Delegates with a DPI of 0.
		return globalLevelToScale(levels, prj_coord_sys, tile_size, 0);
	}

	/**
	 * （静态）根据切片级别、坐标系、瓦片尺寸和DPI，获取切片级别与比例尺的对应关系。
	 * 
	 * @ param levels 切片级别，取值范围为0~20
	 * @ param prj_coord_sys 坐标系
	 * @ param tile_size 瓦片尺寸
	 * @ param DPI 计算比例尺所用的DPI
	 * @ return 比例尺与级别的对应关系
	 */
	public static HashMap<Double, String> globalLevelToScale(int[] levels, PrjCoordSys prj_coord_sys,
			TileSize tile_size, double DPI) {

		// 合法性检测
		if (levels == null) {
			// A null levels array throws IllegalStateException before any other check.
			String message = InternalResource.loadString("globalLevelToScale()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// A null or disposed coordinate system throws IllegalArgumentException, a different
		// exception type than the levels checks.
		if (prj_coord_sys == null || InternalHandle.getHandle(prj_coord_sys) == 0) {

			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		// The tile size is converted to its native code before the level range is checked.
		int ugcValue = InternalEnum.getUGCValue(tile_size);

		// 检测其值范围
		for (int i = 0; i < levels.length; ++i) {
			// Every level must be 0 to 20 inclusive, e.g. {0, 20} passes while {3, 21} throws; an
			// empty array passes and gives an empty map.
			if (levels[i] < 0 || levels[i] > 20) {
				String message = InternalResource.loadString("globalLevelToScale()",
						"Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
		}

		// 计算
		double[] scales = MapCacheBuilderNative.jni_GlobalLevelToScale(levels,
				InternalHandle.getHandle(prj_coord_sys), ugcValue, DPI);
		java.util.Map<Double, String> map = new java.util.HashMap<Double, String>();
		if (scales != null) {

			for (int i = 0; i < scales.length; i++) {
				double key = scales[i];
				// scales[i] pairs with levels[i], e.g. levels {3, 5} give {scale3:"3",
				// scale5:"5"}; a level repeated in the array yields one entry.
				map.put(new Double(key), new Integer(levels[i]).toString());
			}
		}

		// Touches the coordinate system after its handle has been used by the native call.
		InternalHandleDisposable.makeSureNativeObjectLive(prj_coord_sys);
		return (HashMap<Double, String>) map;
	}

	/**
	 * （静态）根据切片级别、坐标系和影像尺寸，获取切片级别与比例尺的对应关系。
	 * 
	 * @ param levels 切片级别
	 * @ param prj_coord_sys 坐标系
	 * @ param image_size 影像尺寸
	 * @ return 比例尺与级别的对应关系
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public static HashMap<Double, String> globalLevelToScale(int[] levels, PrjCoordSys prj_coord_sys,
			CacheImageSize image_size) {
		// SIZE64 is the starting value, so an image size whose value matches no case keeps SIZE64.
		TileSize tile_size = TileSize.SIZE64;
		switch (image_size.value()) {
		case 64:
			tile_size = TileSize.SIZE64;
			break;
		case 128:
			tile_size = TileSize.SIZE128;
			break;
		case 256:
			tile_size = TileSize.SIZE256;
			break;
		case 512:
			tile_size = TileSize.SIZE512;
			break;
		// 1024 and 2048 both map to SIZE1024, e.g. an image size of 2048 computes scales for
		// 1024-pixel tiles.
		case 1024:
		case 2048:
			tile_size = TileSize.SIZE1024;
			break;
		}

		// Reaches the four-argument form with a DPI of 0 through the three-argument overload.
		return globalLevelToScale(levels, prj_coord_sys, tile_size);
	}

	/**
	 * 根据当前地图的坐标系、影像尺寸和DPI，获取切片级别与比例尺的对应关系。
	 * 
	 * @ param levels 切片级别，不可为负
	 * @ return 比例尺与级别的对应关系
	 */
	@SuppressWarnings("deprecation")
	public HashMap<Double, String> globalLevelToScale(int[] levels) {
		// 合法性检测
		if (levels == null) {
			String message = InternalResource.loadString("globalLevelToScale()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Needs an attached, live map, whose coordinate system replaces the prj_coord_sys argument
		// of the static forms.
		if (attachedMap == null || InternalHandle.getHandle(attachedMap) == 0) {
			String message = InternalResource.loadString("globalLevelToScale()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// 检测其值范围
		for (int i = 0; i < levels.length; ++i) {
			// Only negative levels are rejected here; unlike the static form there is no upper
			// limit of 20.
			if (levels[i] < 0) {
				String message = InternalResource.loadString("globalLevelToScale()",
						"Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
		}
		// Tile size comes from getImageSize, and DPI from this builder's getDPI, instead of from
		// arguments.
		int ugcValue = InternalEnum.getUGCValue(getImageSize());
		// 计算
		double[] scales = MapCacheBuilderNative.jni_GlobalLevelToScale(levels,
				InternalHandle.getHandle(attachedMap.getPrjCoordSys()), ugcValue, getDPI());
		java.util.Map<Double, String> map = new java.util.HashMap<Double, String>();
		if (scales != null) {
			for (int i = 0; i < scales.length; i++) {
				double key = scales[i];
				// Same pairing as the static form: scales[i] is keyed to the text of levels[i].
				map.put(new Double(key), new Integer(levels[i]).toString());
			}
		}
		return (HashMap<Double, String>) map;
	}

	/**
	 * 获取制作缓存的瓦片类型
	 */
	@Deprecated
	private MapTileType getMapTileType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapTileType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native tile-type code; getTilingMode reads the same code as MapTilingMode.
		int ivi = MapCacheBuilderNative.jni_GetTileType(getHandle());
		return (MapTileType) InternalEnum.parseUGCValue(MapTileType.class, ivi);

	}

	/**
	 * 设置制作缓存的瓦片类型
	 */
	@Deprecated
	private void setMapTileType(MapTileType tileType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapTileType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// VERSION_10 caches reject this setting with UnsupportedOperationException.
		if (this.getVersion() == MapCacheVersion.VERSION_10) {
			String message = InternalResource.loadString("setMapTileType()",
					"Global_ArgumentTypeInvalid", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		MapCacheBuilderNative.jni_SetTileType(this.getHandle(), InternalEnum.getUGCValue(tileType));
	}

	private boolean parseBuildResult(int buildResult) {
		boolean result = false;
		// -1 throws UnsupportedOperationException with the Global_NotEnoughMemory message, 0 gives
		// false, 1 gives true, and any other value such as 2 falls through to false.
		if (buildResult == -1) {
			String message = InternalResource.loadString("build()", "Global_NotEnoughMemory",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		} else if (buildResult == 0) {
			result = false;
		} else if (buildResult == 1) {
			result = true;
		}

		return result;
	}

	/**
	 * 以追加方式执行地图制作缓存操作。
	 * 
	 * @ return 是否制作成功。
	 */
	@Deprecated
	private boolean appendBuild() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Same chart-licence refusal as build, returning false without a native call.
		if (this.attachedMap != null) {
			if (this.attachedMap.isContainLayerChart()
					&& (InternalProcessingToolkit.getChartLicenseState() != 0)) {
				return false;
			}
		}

		// Returns the native boolean directly, passing the event handle for progress.
		return MapCacheBuilderNative.jni_AppendBuild(getHandle(), selfEventHandle);
	}

	/**
	 * <p>
	 * 返回计算比例尺所用的DPI
	 * </p>
	 */
	public double getDPI() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Read back from native code; the instance globalLevelToScale passes this value to native
		// code.
		return MapCacheBuilderNative.jni_GetDPI(getHandle());
	}

	/**
	 * <p>
	 * 设置计算比例尺所用的DPI，不可设置负值，否则抛出异常
	 * </p>
	 */
	public void setDPI(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Negative values throw IllegalStateException; 0 is accepted.
		if (value < 0) {
			String message = InternalResource.loadString("build()", "ArgumentShouldNotBeNegative",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetDPI(getHandle(), value);
	}

	/**
	 * <p>
	 * 是否为追加模式生成
	 * </p>
	 */
	public boolean isAppending() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsAppending(getHandle());
	}

	/**
	 * <p>
	 * 设置是否为追加模式生成
	 * </p>
	 */
	public void setIsAppending(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged to native code.
		MapCacheBuilderNative.jni_SetIsAppending(getHandle(), value);
	}

	/**
	 * <p>
	 * 设置地图分块模式，VERSION_10版本的缓存不支持
	 * </p>
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public void setTilingMode(MapTilingMode value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTilingMode()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Same VERSION_10 rule as setMapTileType.
		if (this.getVersion() == MapCacheVersion.VERSION_10) {
			String message = InternalResource.loadString("setTilingMode()",
					"Global_ArgumentTypeInvalid", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		int ugc_value = InternalEnum.getUGCValue(value);
		// Writes the same native tile-type field as setMapTileType, so the two setters overwrite
		// each other.
		MapCacheBuilderNative.jni_SetTileType(this.getHandle(), ugc_value);
	}

	/**
	 * <p>
	 * 获取地图分块模式
	 * </p>
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public MapTilingMode getTilingMode() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTilingMode()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native tile-type code and converts it to MapTilingMode.
		int ivi = MapCacheBuilderNative.jni_GetTileType(getHandle());
		return (MapTilingMode) InternalEnum.parseUGCValue(MapTilingMode.class, ivi);
	}

	/**
	 * <p>
	 * 获取影像瓦片尺寸
	 * </p>
	 */
	public TileSize getTileSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native size code as getImageSize.
		int val = MapCacheBuilderNative.jni_GetImageSize(getHandle());
		TileSize result = null;
		// Codes 0 to 4 map to SIZE64 through SIZE1024; any other code, including 5, which
		// getImageSize reads as SIZE2048, gives SIZE256 here.
		switch (val) {
		case 0:
			result = TileSize.SIZE64;
			break;
		case 1:
			result = TileSize.SIZE128;
			break;
		case 2:
			result = TileSize.SIZE256;
			break;
		case 3:
			result = TileSize.SIZE512;
			break;
		case 4:
			result = TileSize.SIZE1024;
			break;
		default:
			result = TileSize.SIZE256;
			break;
		}
		return result;
	}

	/**
	 * 设置影像瓦片尺寸
	 */
	public void setTileSize(TileSize value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileSize()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Same native setter as setImageSize.
		MapCacheBuilderNative.jni_SetIamgeSize(this.getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 * <p>
	 * 返回缓存瓦片的影像文件格式
	 */
	public TileFormat getTileFormat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileFormat()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Shares the native image-type value with getImageType; build and buildWithoutConfigFile
		// test this result for PBF to pick the vector-tile path.
		int ivi = MapCacheBuilderNative.jni_GetImageType(getHandle());
		return (TileFormat) InternalEnum.parseUGCValue(TileFormat.class, ivi);
	}

	/**
	 * 设置缓存瓦片的影像文件格式
	 */
	public void setTileFormat(TileFormat value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileFormat()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Choosing PBF routes build and buildWithoutConfigFile to their vector-tile variants and
		// is required by the explicit vector-tile overloads.
		MapCacheBuilderNative.jni_SetImageType(this.getHandle(), InternalEnum.getUGCValue(value));
	}

	/**
	 * 设置大块影像的尺寸
	 */
	void setChunkSize(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setChunkSize()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Package-private; sent to jni_SetBigImageSize without range checks.
		MapCacheBuilderNative.jni_SetBigImageSize(this.getHandle(), value);
	}

	/**
	 * 返回生成缓存的结果信息，没有时返回null。
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public BuildResultInfo getBuildResult() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCacheBuildLog()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);

		}
		// A zero handle from native code means there is no result, and null is returned.
		long handle = MapCacheBuilderNative.jni_GetBuildResult(getHandle());
		BuildResultInfo buildResult = null;
		if (handle != 0) {
			// Wraps the native result handle; the false argument is passed to BuildResultInfo's
			// constructor as given.
			buildResult = new BuildResultInfo(handle, false);
		}
		return buildResult;
	}

	/**
	 * 获取过程信息
	 */
	public String getResultInfo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getResultInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code after the fact; the string is returned unchanged.
		return MapCacheBuilderNative.jni_GetResultInfo(getHandle());
	}

	/**
	 * 是否删除日志文件
	 */
	@Deprecated
	public boolean isDeleteLogFile() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isDeleteLogFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsDeleteLogFile(getHandle());
	}

	/**
	 * 设置是否删除日志文件
	 */
	@Deprecated
	public void setIsDeleteLogFile(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsDeleteLogFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetIsDeleteLogFile(getHandle(), value);
	}

	/**
	 * 是否按块记录信息
	 * 
	 * @ return
	 */
	@Deprecated
	public boolean isBlockOverRecord() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isRecordGroupInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the flag written by setBlockOverRecord through setRecordBlockInfo.
		return MapCacheBuilderNative.jni_IsRecordBlockInfo(getHandle());
	}

	/**
	 * 设置是否记录块信息
	 * 
	 * @ param IsRecordGroupInfo
	 */
	@Deprecated
	private void setRecordBlockInfo(boolean IsRecordGroupInfo) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsRecordGroupInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged to jni_SetIsRecordBlockInfo.
		MapCacheBuilderNative.jni_SetIsRecordBlockInfo(getHandle(), IsRecordGroupInfo);
	}

	/**
	 * <p>
	 * 设置是否按块记录信息
	 */
	@Deprecated
	public void setBlockOverRecord(boolean value) {
		// Delegates to the private setter, which performs the disposed check.
		setRecordBlockInfo(value);
	}

	/**
	 * 是否按比例尺记录信息
	 */
	@Deprecated
	public boolean isScaleOverRecord() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isRecordScaleInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the flag written by setScaleOverRecord through setRecordScaleInfo.
		return MapCacheBuilderNative.jni_IsRecordScaleInfo(getHandle());
	}

	/**
	 * 设置是否记录比例尺信息
	 */
	@Deprecated
	private void setRecordScaleInfo(boolean IsRecordScaleInfo) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsRecordScaleInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetIsRecordScaleInfo(getHandle(), IsRecordScaleInfo);
	}

	@Deprecated
	public void setScaleOverRecord(boolean value) {
		// Delegates to setRecordScaleInfo, which performs the disposed check.
		setRecordScaleInfo(value);
	}

	/**
	 * 是否按总体记录信息
	 * 
	 * @ return
	 */
	@Deprecated
	public boolean isTaskOverRecord() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isRecordTotalInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the flag written by setTaskOverRecord through setRecordTotalInfo.
		return MapCacheBuilderNative.jni_IsRecordTotalInfo(getHandle());
	}

	/**
	 * 设置是否记录总体信息
	 * 
	 * @ param IsRecordTotalInfo
	 */
	@Deprecated
	private void setRecordTotalInfo(boolean IsRecordTotalInfo) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsRecordTotalInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetIsRecordTotalInfo(getHandle(), IsRecordTotalInfo);
	}

	/**
	 * <p>
	 * 设置是否按总体记录信息
	 * </p>
	 */
	public void setTaskOverRecord(boolean value) {
		// Delegates to setRecordTotalInfo, which performs the disposed check.
		setRecordTotalInfo(value);
	}

	/**
	 * 设置是否记录错误日志以支持续传
	 * 
	 * @ param value
	 */
	public void resumable(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("resumable()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded as the native error-log flag.
		MapCacheBuilderNative.jni_SetErrorLog(getHandle(), value);
	}

	/**
	 * 获取缓存当前版本号
	 * 
	 * @ return
	 */
	@Deprecated
	private int getCustomVersion() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCustomVersion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the revision number that setCustomVersion writes.
		return MapCacheBuilderNative.jni_GetRevisionNumber(getHandle());
	}

	/**
	 * 设置缓存当前版本号
	 * 
	 * @ param _nRevision
	 */
	@Deprecated
	private void setCustomVersion(int _nRevision) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCustomVersion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Sent without range checks.
		MapCacheBuilderNative.jni_SetRevisionNumber(getHandle(), _nRevision);
	}

	/**
	 * 获取缓存最大版本号
	 * 
	 * @ return
	 */
	@Deprecated
	private int getCustomMaxVersion() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCustomMaxVersion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code; no setter for it exists in this class.
		return MapCacheBuilderNative.jni_GetMaxRevisionNumber(getHandle());
	}

	@Deprecated
	private void setBuildThreadCount(int _bThreadCount) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCustomVersion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Sent without range checks.
		MapCacheBuilderNative.jni_SetBuildThreadCount(getHandle(), _bThreadCount);
	}

	@Deprecated
	private int getBuildThreadCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCustomMaxVersion()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_GetBuildThreadCount(getHandle());
	}

	public void setConnectionInfo(TileStorageConnection connection) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setConnectionInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		long connectionHandle = 0l;
		// Null or disposed connections throw IllegalStateException; unlike setMap, nothing is kept
		// in Java, so getConnectionInfo reads the setting back from native code.
		if (connection == null || InternalHandle.getHandle(connection) == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (connection != null && InternalHandle.getHandle(connection) != 0) {
			connectionHandle = InternalHandle.getHandle(connection);
		}
		// Only the connection's handle crosses to native code.
		MapCacheBuilderNative.jni_SetConnectionInfo(getHandle(), connectionHandle);
	}

	public TileStorageConnection getConnectionInfo() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getConnectionInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A fresh connection is handed to native code to fill; it is returned only when the native
		// call reports success, otherwise null.
		TileStorageConnection ret = new TileStorageConnection();
		long connectionHandle = InternalHandle.getHandle(ret);
		if (MapCacheBuilderNative.jni_GetConnectionInfo(getHandle(), connectionHandle)) {
			return ret;
		}

		return null;
	}

	public void setVersionInfo(TileVersion version) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setVersionInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Null clears the tile version by sending a zero handle, while a disposed non-null version
		// throws IllegalArgumentException.
		if (version == null) {
			MapCacheBuilderNative.jni_SetTileVersion(getHandle(), 0);
		}
		else {
			long versionHandle = com.torrerio.data.InternalHandle.getHandle(version);

			if (versionHandle == 0) {
				String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalArgumentException(message);
			}
			// Only the version's handle crosses to native code.
			MapCacheBuilderNative.jni_SetTileVersion(getHandle(), versionHandle);
		}
	}

	public TileVersion getVersionInfo() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVersionInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Same fill pattern as getConnectionInfo: a fresh TileVersion is returned on native
		// success, otherwise null.
		TileVersion tileVersion = new TileVersion();
		long tileVersionHandle = InternalHandle.getHandle(tileVersion);

		if (MapCacheBuilderNative.jni_GetTileVersion(getHandle(), tileVersionHandle)) {
			return tileVersion;
		}

		return null;
	}

	
	/**
	 * 在MongoDB中创建缓存
	 */
	public boolean createMongoDB() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("createMongoDB()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Acts on the settings already held by the native builder and returns the native success
		// flag.
		return MapCacheBuilderNative.jni_CreateMongoDB(getHandle());
	}

	public boolean updateMongoDB() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("updateMongoDB()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native success flag.
		return MapCacheBuilderNative.jni_UpdateMongoDB(getHandle());
	}

	/**
	 * 是否启用多进程处理模式
	 * 
	 * @ return
	 */
	public boolean isMultiProcessing() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMultiProcessing()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsMultiProcessing(getHandle());
	}

	/**
	 * 设置是否启用多进程处理模式
	 * 
	 * @ param value
	 */
	public void setMultiProcessing(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMultiProcessing()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetMultiProcessing(getHandle(), value);
	}

	/**
	 * 是否忽略无效的绘制
	 * 
	 * @ return
	 */
	public boolean isIgnoreInvalidDrawing() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isIgnoreInvalidDrawing()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsIgnoreInvalidDrawing(getHandle());

	}

	/**
	 * 设置是否忽略无效的绘制
	 * 
	 * @ param value
	 */
	public void setIgnoreInvalidDrawing(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreInvalidDrawing()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetIgnoreInvalidDrawing(getHandle(), value);
	}

	/**
	 * 矢量瓦片风格是否不包含font信息
	 */
	public boolean isMVTStyleWithoutFont() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMVTStyleWithoutFont()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsMVTStyleWithoutFont(getHandle());

	}

	/**
	 * 设置矢量瓦片风格是否不包含font信息
	 */
	public void setMVTStyleWithoutFont(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMVTStyleWithoutFont()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetMVTStyleWithoutFont(getHandle(), value);
	}

	/**
	 * 矢量瓦片是否包含全部字段
	 */
	public boolean isMVTWithAllField() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMVTWithAllField()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsMVTWithAllField(getHandle());

	}

	/**
	 * 设置矢量瓦片是否包含全部字段
	 */
	public void setMVTWithAllField(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMVTWithAllField()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetMVTWithAllField(getHandle(), value);
	}

	/**
	 * 获取瓦片缓冲区范围
	 */
	public int getMVTTileBuffer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMVTTileBuffer()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_GetMVTTileBuffer(getHandle());
	}

	/**
	 * 设置瓦片缓冲区范围
	 */
	public void setMVTTileBuffer(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMVTTileBuffer()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Sent without range checks.
		MapCacheBuilderNative.jni_SetMVTTileBuffer(getHandle(), value);
	}

	/**
	 * 获取瓦片尺寸
	 */
	public int getMVTTileExtent() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMVTTileExtent()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_GetMVTTileExtent(getHandle());
	}

	/**
	 * 设置瓦片尺寸
	 */
	public void setMVTTileExtent(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMVTTileExtent()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Sent without range checks.
		MapCacheBuilderNative.jni_SetMVTTileExtent(getHandle(), value);
	}

	/**
	 * 获取瓦片是否不考虑过滤条件
	 */
	public boolean isMVTWithoutFilter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMVTWithoutFilter()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// build(int, int, int) requires this to be true before building a single tile.
		return MapCacheBuilderNative.jni_IsMVTWithoutFilter(getHandle());
	}

	/**
	 * 设置瓦片是否不考虑过滤条件
	 */
	public void setMVTWithoutFilter(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMVTWithoutFilter()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Set this to true before calling build(int, int, int), which otherwise throws
		// IllegalArgumentException.
		MapCacheBuilderNative.jni_SetMVTWithoutFilter(getHandle(), value);
	}

	/**
	 * 是否化简几何对象
	 */
	public boolean isMVTSimplifyGeometry() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMVTSimplifyGeometry()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsMVTSimplifyGeometry(getHandle());
	}

	/**
	 * 设置是否化简几何对象
	 */
	public void setMVTSimplifyGeometry(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMVTSimplifyGeometry()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetMVTSimplifyGeometry(getHandle(), value);
	}

	public static String exportGlyph(String fontFilePath, String fontName, int startGlyphIndex, int endGlyphIndex) {
		// Empty path or font name throws IllegalStateException; a null one fails on isEmpty with
		// NullPointerException first.
		if (fontFilePath.isEmpty() || fontName.isEmpty()) {
			String message = InternalResource.loadString("exportGlyph()", "Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Both indexes must lie in 0 to 0xFFFF inclusive with start not after end, e.g. (0, 255)
		// passes and (300, 200) throws.
		if (startGlyphIndex < 0 || startGlyphIndex > 0xFFFF || endGlyphIndex < 0 || endGlyphIndex > 0xFFFF
				|| startGlyphIndex > endGlyphIndex) {
			String message = InternalResource.loadString("exportGlyph()", "ArgumentOutOfRange",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Static: no builder handle is needed, and the native string result is returned unchanged.
		return MapCacheBuilderNative.jni_ExportGlyph(fontFilePath, fontName, startGlyphIndex, endGlyphIndex);
	}

	/**
	 * 根据MongoDB中的缓存创建MapCacheBuilder
	 * 
	 * @ param server
	 * @ param database
	 * @ param name
	 * @ param user
	 * @ param password
	 */
	public static MapCacheBuilder mongoDB2Builder(String server, String database, String name, String user,
			String password) {
		// server, database and name must be non-empty; user and password are passed on without
		// checks.
		if (server.isEmpty() || database.isEmpty() || name.isEmpty()) {
			String message = InternalResource.loadString("mongoDB2Builder()", "Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A fresh builder with no map; native code loads the stored cache's settings into it, and
		// it is returned even when the handle test below fails.
		MapCacheBuilder mapCacheBuilder = new MapCacheBuilder();
		if (mapCacheBuilder.getHandle() != 0) {
			MapCacheBuilderNative.jni_MongoDB2Builder(mapCacheBuilder.getHandle(), server, database, name, user,
					password);
		}

		return mapCacheBuilder;
	}

	public boolean isBuildFromOriginalResolution() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isBuildFromOriginalResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsBuildFromOriginalResolution(getHandle());
	}

	public void setBuildFromOriginalResolution(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildFromOriginalResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetBuildFromOriginalResolution(getHandle(), value);
	}

	public double getScaleOriginalResolution() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getScaleOriginalResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_GetScaleOriginalResolution(getHandle());
	}

	public void setScaleOriginalResolution(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setScaleOriginalResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Sent without range checks.
		MapCacheBuilderNative.jni_SetScaleOriginalResolution(getHandle(), value);
	}

	/**
	 * 是否生成三角形列表文件
	 */
	public boolean isBuildTriangleListFile() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isBuildTriangleListFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsBuildTriangleListFile(getHandle());
	}

	/**
	 * 设置是否生成三角形列表文件
	 */
	public void setBuildTriangleListFile(boolean isbuildTriangleListFile) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBuildTriangleListFile()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetBuildTriangleListFile(getHandle(), isbuildTriangleListFile);
	}

	/**
	 * 获取MongoDB缓存是否使用高分辨率
	 * 
	 * @ return
	 */
	public boolean isMongoHighResolution() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMongoHighResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each call.
		return MapCacheBuilderNative.jni_IsMongoHighResolution(getHandle());
	}

	/**
	 * 设置MongoDB缓存是否使用高分辨率
	 * 
	 * @ param value
	 */
	public void setMongoHighResolution(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMongoHighResolution()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Forwarded unchanged.
		MapCacheBuilderNative.jni_SetMongoHighResolution(getHandle(), value);
	}
}
