/*
 * Wraps a native map tile cache builder, held through a handle, so Java code can configure and run
 * cache generation for a map or a raster dataset. Almost every method first checks that the handle
 * is nonzero and then forwards to one MapCacheBuilderNative call, so most settings live on the
 * native side. Java fields hold only the map, the dataset, a cached clip region wrapper, the event
 * handle and the listener list. Construction allocates the native object, applies the optional
 * map, output folder and scales, and then registers a self event handle. The build methods pass
 * that handle to native code, and progress comes back through steppedCallBack and fireStepped.
 * After dispose, every guarded method throws IllegalStateException.
 */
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
import java.util.Vector;

/**
 * 
 * <p>
 * 地图缓存生成器类，用于创建地图缓存，设置缓存参数，更改配置文件等。
 * </p>
 * 
 */
public class MapCacheBuilder extends InternalHandleDisposable {
	// ///////////////////////////////////////////////////////////////
	// constructor below
	// ///////////////////////////////////////////////////////////////

	/**
	 * 构造一个地图缓存生成器对象。
	 */
	public MapCacheBuilder() {
		// The native builder must exist before initialize runs, because the setters that
		// initialize calls check getHandle() and throw on a zero handle.
		setHandle(MapCacheBuilderNative.jni_New(), true);
		// With all-null arguments initialize skips every setter, so the only work done here is
		// creating the self event handle.
		initialize(null, null, null);
	}

	/**
	 * 构造一个指定地图窗口、输出目录和入图比例尺数组的地图缓存生成器对象。
	 * 
	 * @param map
	 *            地图窗口。
	 * @param outputFolder
	 *            输出目录。
	 * @param inputScales
	 *            入图比例尺数组。
	 */
	public MapCacheBuilder(Map map, String outputFolder, double[] inputScales) {
		// Same order as the default constructor: allocate the native object first, because setMap,
		// setOutputFolder and setOutputScales all check the handle.
		setHandle(MapCacheBuilderNative.jni_New(), true);
		// If any of the three values is rejected, for example an empty output folder, the
		// constructor throws before the event handle is created.
		initialize(map, outputFolder, inputScales);
		// The map is referenced again after the native calls that received its handle, the same
		// pattern the setters use after passing a handle to native code.
		makeSureNativeObjectLive(map);
	}

	// ///////////////////////////////////////////////////////////////
	// public methods below
	// ///////////////////////////////////////////////////////////////

	/**
	 * 获取地图缓存生成器关联的地图窗口对象。
	 * 
	 * @return {@link Map}
	 */
	public Map getMap() {
		// Returns the Java field, not a native query. It reflects the last setMap call or the
		// constructor argument, even after fromConfigFile changes native state.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMap()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return map;
	}

	/**
	 * 设置地图缓存生成器关联的地图窗口对象。
	 * 
	 * @param value
	 *            地图缓存生成器关联的地图窗口对象。
	 */
	public void setMap(Map value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMap()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		long valueHandle = 0;
		// A null or disposed map is always rejected, so this method can replace the association
		// but can never clear it. Contrast setDataset and setClipRegion, which accept null.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (value != null && InternalHandle.getHandle(value) != 0) {
			valueHandle = InternalHandle.getHandle(value);
		}
		// The native side gets the handle first and the Java field is assigned afterwards. If the
		// native call throws, the field keeps the previous map.
		MapCacheBuilderNative.jni_SetMap(getHandle(), valueHandle);

		this.map = value;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
		return;

	}

	/**
	 * 获取地图缓存生成器关联的数据集对象。
	 * 
	 * @return {@link com.torrerio.data.Dataset}
	 */
	private Dataset getDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Returns the Java copy, since no native getter for the dataset is used here. It is the
		// same field that build reads for its version check.
		return dataset;
	}

	/**
	 * 设置地图缓存生成器关联的数据集对象。
	 * 
	 * @param value
	 *            地图缓存生成器关联的数据集对象。
	 */
	private void setDataset(Dataset value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDataset()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		long valueHandle = 0;
		long workspaceHandle = 0;
		// With a null or disposed dataset both handles stay zero, and the zeros are still sent to
		// native code.
		if (value != null && InternalHandle.getHandle(value) != 0) {

			// Only GRID, IMAGE, GRIDCOLLECTION and IMAGECOLLECTION are accepted. Any other type
			// throws before native state or the Java field changes.
			if (value.getType() == DatasetType.GRID
					|| value.getType() == DatasetType.IMAGE
					|| value.getType() == DatasetType.GRIDCOLLECTION
					|| value.getType() == DatasetType.IMAGECOLLECTION) {
				valueHandle = InternalHandle.getHandle(value);

			} else {
				String message = InternalResource
						.loadString("dataset", "DatasetTypeInvalid",
								"processing_resources");
				throw new IllegalStateException(message);
			}

			// The workspace handle goes along with the dataset and is reached through the
			// dataset's datasource. A dataset without a datasource would throw
			// NullPointerException at this call.
			workspaceHandle = InternalHandle.getHandle(value.getDatasource()
					.getWorkspace());
		}
		MapCacheBuilderNative.jni_SetDataset(getHandle(), valueHandle,
				workspaceHandle);

		// The field is updated only after the native call succeeds, which keeps getDataset and
		// build consistent with what native code holds.
		this.dataset = value;
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 获取缓存区域。
	 * 
	 * @return {@link GeoRegion}
	 */
	public GeoRegion getClipRegion() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getClipRegion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// On the first call the GeoRegion wrapper is created from the native handle and marked
		// non-disposable, so a caller's dispose on the returned region is refused. If native code
		// has no region, null is returned and nothing is cached.
		if (clipRegion == null) {
			long MapCacheBuilderHandle = MapCacheBuilderNative
					.jni_GetClipRegion(getHandle());

			if (MapCacheBuilderHandle != 0) {
				clipRegion = (GeoRegion) InternalGeometry
						.createInstance(MapCacheBuilderHandle);
				InternalHandleDisposable.setIsDisposable(clipRegion, false);
			}
		} else {
			// On later calls the same wrapper object is re-pointed at the current native handle.
			// Callers that kept an earlier result therefore see the new region instead of a stale
			// copy.
			long MapCacheBuilderHandle = MapCacheBuilderNative
					.jni_GetClipRegion(getHandle());

			if (MapCacheBuilderHandle != 0) {
				InternalGeoRegion.clearHandle(clipRegion);
				InternalGeoRegion.refreshHandle(clipRegion,
						MapCacheBuilderHandle);
			} else {
				// If native code no longer has a region, the wrapper's handle is cleared and the
				// cache reset. Both the caller's earlier reference and this method's result then
				// stop pointing at native geometry.
				InternalGeoRegion.clearHandle(clipRegion);
				clipRegion = null;
			}
		}

		return clipRegion;
	}

	/**
	 * 设置缓存区域。
	 * 
	 * @param value
	 *            缓存区域，为 null 时清除缓存区域。
	 */
	public void setClipRegion(GeoRegion value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setClipRegion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		GeoRegion temp = null;
		long valueHandle = 0;
		// A non-null region must still have a live handle. A null value clears the native region
		// by sending a zero handle, and the cached field becomes null.
		if (value != null) {
			if (InternalHandle.getHandle(value) == 0) {
				String message = InternalResource.loadString("setClipRegion()",
						"Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
			// A Java copy is kept as the cached field, while native code receives the caller's own
			// handle. getClipRegion later re-points this copy at whatever native code reports.
			temp = new GeoRegion(value);
			valueHandle = InternalHandle.getHandle(value);
			MapCacheBuilderNative
					.jni_SetClipRegion(getHandle(), valueHandle);
		} else {
			MapCacheBuilderNative
					.jni_SetClipRegion(getHandle(), valueHandle);
		}

		// The cache is replaced only after the native call, so a failing native call leaves the
		// previous cached region untouched.
		clipRegion = temp;
		InternalHandleDisposable.makeSureNativeObjectLive(temp);
	}

	/**
	 * 获取地图缓存范围。
	 * 
	 * @return {@link Rectangle2D}
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills the four slots, which go straight into the Rectangle2D constructor
		// in the order native code writes them.
		double[] rect = new double[4];
		MapCacheBuilderNative.jni_GetBounds(getHandle(), rect);
		return new Rectangle2D(rect[0], rect[1], rect[2], rect[3]);
	}

	/**
	 * 设置地图缓存范围。
	 * 
	 * @param value
	 *            地图缓存范围，宽和高不能为负。
	 */
	public void setBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Only negative extents are rejected, and height is checked before width. A rectangle with
		// zero height or zero width passes both checks.
		if (value.getHeight() < 0) {
			String message = InternalResource.loadString("rect",
					"Map_CacheBoundsHeightShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (value.getWidth() < 0) {
			String message = InternalResource.loadString("rect",
					"Map_CacheBoundsWidthShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// Edges are sent as left, bottom, right, top. The same order is used by setIndexBounds.
		MapCacheBuilderNative.jni_SetBounds(getHandle(), value
				.getLeft(), value.getBottom(), value.getRight(), value
				.getTop());
	}

	/**
	 * 获取缓存文件的名称。
	 * 
	 * @return 缓存文件的名称。未设置时为地图名称。
	 */
	public String getCacheName() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The name may be null or empty when none has been set.
		String name = MapCacheBuilderNative.jni_GetCacheName(getHandle());
		// Fallback rule: when the native name is null or empty and a map is attached, the map's
		// name is returned. With no map, the native value is returned as it is. build validates
		// this derived value, so an unset cache name means the map name is checked.
		if ((name == null || name.length() == 0) && map != null) {
			return map.getName();
		}
		return name;
	}

	/**
	 * 设置缓存文件的名称。
	 * <ul>
	 * <li>设置的缓存名称为空时，取地图名称作为缓存名称</li>
	 * </ul>
	 * 
	 * @param value
	 *            缓存文件的名称。
	 */
	public void setCacheName(String value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// No character check happens here. Names containing characters such as / or : are accepted
		// now and rejected later by build.
		MapCacheBuilderNative.jni_SetCacheName(getHandle(), value);

		return;
	}

	/**
	 * 获取图重命名比例尺。
	 * 
	 * @return {@link HashMap}
	 */
	public HashMap<Double, String> getOutputScaleCaptions() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getOutputScaleCaptions()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The array length comes from a separate native count call, and the second call then fills
		// arrays of exactly that length.
		int size = MapCacheBuilderNative.jni_GetOutputScalesCount(getHandle());
		double[] scales = new double[size];
		String[] name = new String[size];
		HashMap<Double, String> mapScaleCaptions = new HashMap<Double, String>();
		MapCacheBuilderNative.jni_GetOutputScaleCaptions(getHandle(),
				scales, name);
		// Scales become Double keys. If native code reports two equal scales, the later caption
		// replaces the earlier one, and the map holds fewer than size entries.
		for (int i = 0; i < size; i++) {
			mapScaleCaptions.put(scales[i], name[i]);
		}
		return mapScaleCaptions;
	}

	/**
	 * 设置图重命名比例尺。
	 * 
	 * @param outputScaleCaptions
	 *            图重命名比例尺。
	 */
	public void setOutputScaleCaptions(HashMap<Double, String> outputScaleCaptions) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setOutputScaleCaptions()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// A null map throws IllegalStateException, not IllegalArgumentException. An empty map is
		// allowed and sends two zero-length arrays.
		if (outputScaleCaptions == null) {
			String message = InternalResource.loadString(
					"setOutputScaleCaptions()", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Entries are flattened into two parallel arrays, with scales[i] paired with name[i], in
		// HashMap iteration order. That order is unspecified, so the order the native side
		// receives can vary.
		int size = outputScaleCaptions.size();
		double[] scales = new double[size];
		String[] name = new String[size];

		Iterator iter = outputScaleCaptions.entrySet().iterator();
		java.util.Map.Entry entry = null;
		int i = 0;
		while (iter.hasNext() && i < size) {
			entry = (java.util.Map.Entry) iter.next();
			// A null key would throw NullPointerException when it is unboxed into the double
			// array.
			scales[i] = (Double) entry.getKey();
			name[i] = (String) entry.getValue();
			i++;
		}
		MapCacheBuilderNative.jni_SetOutputScaleCaptions(getHandle(),
				scales, name);
		return;
	}

	/**
	 * 获取输出比例尺。
	 * 
	 * @return 输出比例尺数组。
	 */
	public double[] getOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputScales()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheBuilderNative.jni_GetOutputScales(getHandle());
	}

	/**
	 * 设置输出比例尺。
	 * 
	 * @param outputScales
	 *            输出比例尺。
	 */
	public void setOutputScales(double[] outputScales) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputScales()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The native setter reports rejection through its boolean, and false becomes
		// IllegalArgumentException. The array, including a null one, is passed on without any
		// Java-side check.
		if (!MapCacheBuilderNative.jni_SetOutputScales(
				getHandle(), outputScales)) {
			String message = InternalResource.loadString("setOutputScales()",
					"CacheBuilder_IllegalScales",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		return;
	}

	/**
	 * 获取缓存图片大小。
	 * 
	 * @deprecated 已弃用。 该属性功能可以使用 {@link #getTileSize} 代替
	 * 
	 * @return {@link CacheImageSize}
	 */
	@Deprecated
	private CacheImageSize getImageSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native size code that getTileSize reads and setTileSize writes.
		int type = MapCacheBuilderNative.jni_GetImageSize(getHandle());
		CacheImageSize retVal = null;
		// Codes 0 to 5 map in order to SIZE64, SIZE128, SIZE256, SIZE512, SIZE1024 and SIZE2048.
		// Any other code falls back to SIZE256, so code 3 gives SIZE512 and code 9 gives SIZE256.
		switch (type) {
		case 0:
			retVal = CacheImageSize.SIZE64;
			break;
		case 1:
			retVal = CacheImageSize.SIZE128;
			break;
		case 2:
			retVal = CacheImageSize.SIZE256;
			break;
		case 3:
			retVal = CacheImageSize.SIZE512;
			break;
		case 4:
			retVal = CacheImageSize.SIZE1024;
			break;
		case 5:
			retVal = CacheImageSize.SIZE2048;
			break;
		default:
			retVal = CacheImageSize.SIZE256;
			break;
		}
		return retVal;
	}

	/**
	 * 设置缓存图片大小。
	 * 
	 * @deprecated 已弃用。 该属性功能可以使用 {@link #setTileSize} 代替
	 * 
	 * @param value
	 *            缓存图片大小。
	 */
	@Deprecated
	private void setImageSize(CacheImageSize value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The enum is converted to an integer and written through jni_SetIamgeSize, the same
		// native setter setTileSize uses. Both methods therefore change one shared setting.
		int valu = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetIamgeSize(getHandle(), valu);

		return;
	}

	/**
	 * 获取缓存图片的质量，取值范围为0~100。
	 * 
	 * @return int 缓存图片的质量。
	 */
	public int getImageCompress() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageCompress()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return MapCacheBuilderNative.jni_GetImageCompress(getHandle());
	}

	/**
	 * 设置缓存图片的质量。
	 * 
	 * @param value
	 *            图片质量。取值范围为0~100。
	 */
	public void setImageCompress(int value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageCompress()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Bounds are inclusive, so 0 and 100 are accepted while -1 or 101 throw
		// IllegalStateException.
		if (value > 100 || value < 0) {
			String message = InternalResource.loadString("setImageCompress()",
					"MapCacheBuidlerImageCompressIncorrect",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		MapCacheBuilderNative.jni_SetImageCompress(getHandle(), value);

		return;
	}

	/**
	 * 获取缓存输出目录路径。
	 * 
	 * @return 缓存输出目录路径。
	 */
	public String getOutputFolder() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOutputFolder()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return MapCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}

	/**
	 * 设置缓存输出目录路径。
	 * 
	 * @param value
	 *            缓存输出目录路径。
	 */
	public void setOutputFolder(String value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOutputFolder()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A path made only of spaces, such as "  ", trims to empty and is rejected. A null value
		// throws NullPointerException from trim before any message is loaded. Whether the folder
		// exists is not checked here.
		if (value.trim().length() == 0) {
			String message = InternalResource.loadString("setOutputFolder()",
					"OutputFolderNotExists",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
		return;
	}

	/**
	 * 获取缓存中的图片是否透明。
	 * 
	 * @return boolean 缓存中的图片是否透明。
	 */
	public boolean isTransparent() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("isTransparent()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return MapCacheBuilderNative.jni_IsTransparent(getHandle());
	}

	/**
	 * 设置缓存中的图片是否透明。
	 * 
	 * @param value
	 *            缓存中的图片是否透明。
	 */
	public void setTransparent(boolean value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTransparent()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		MapCacheBuilderNative.jni_SetTransparentc(getHandle(), value);

		return;
	}

	/**
	 * 获取输出图片剪切地理数据集时，图片多出标靶边缘的部分是否采用补白的方式。
	 * 
	 * @return boolean 输出图片剪切地理数据集时，图片多出标靶边缘的部分是否采用补白的方式。
	 */
	public boolean isFillMargin() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("isFillMargin()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return MapCacheBuilderNative.jni_IsFillMargin(getHandle());
	}

	/**
	 * 设置输出图片剪切地理数据集时，图片多出标靶边缘的部分是否采用补白的方式。
	 * 
	 * @param value
	 *            输出图片剪切地理数据集时，图片多出标靶边缘的部分是否采用补白的方式。
	 */
	public void setFillMargin(boolean value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFillMargin()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		MapCacheBuilderNative.jni_SetFillMargin(getHandle(), value);

		return;
	}

	/**
	 * 获取缓存图片类型。
	 * 
	 * @deprecated 已弃用。 该属性功能可以使用 {@link #getTileFormat} 代替
	 * 
	 * @return {@link CacheImageType }
	 */
	@Deprecated
	private CacheImageType getImageType() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the same native value as getTileFormat and parses it into the older CacheImageType
		// enum.
		int inputValue = MapCacheBuilderNative.jni_GetImageType(getHandle());
		return (CacheImageType) InternalEnum.parseUGCValue(CacheImageType.class,
				inputValue);
	}

	/**
	 * 设置缓存图片类型。
	 * 
	 * @deprecated 已弃用。 该属性功能可以使用 {@link #setTileFormat} 代替
	 * 
	 * @param value
	 *            {@link CacheImageType }
	 */
	@Deprecated
	private void setImageType(CacheImageType value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int valu = InternalEnum.getUGCValue(value);
		// Writes the same native setting as setTileFormat, so the two setters overwrite each
		// other.
		MapCacheBuilderNative.jni_SetImageType(getHandle(), valu);

		return;
	}

	/**
	 * 获取地图缓存存储方式。
	 * 
	 * @return {@link StorageType }
	 */
	public StorageType getStorageType() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int inputValue = MapCacheBuilderNative.jni_GetStorageType(getHandle());
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class,
				inputValue);
	}

	/**
	 * 设置地图缓存存储方式。
	 * 
	 * @param value
	 *            地图缓存存储方式。
	 */
	public void setStorageType(StorageType value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The enum becomes the integer that jni_SetStorageType receives. No version or format
		// check is made here.
		int valu = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetStorageType(getHandle(), valu);

		return;
	}

	/**
	 * 获取地图缓存生成时输出图层的方式。
	 * 
	 * @deprecated 已弃用。 该属性功能可以使用 {@link MapTilingMode} 代替
	 * 
	 * @return {@link CacheStrategy }
	 */
	@Deprecated
	private CacheStrategy getCacheStrategy() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCacheStrategy()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the native strategy value, which is separate from the tile type value that
		// getTilingMode reads.
		int inputValue = MapCacheBuilderNative.jni_GetStrategy(getHandle());
		return (CacheStrategy) InternalEnum.parseUGCValue(CacheStrategy.class,
				inputValue);
	}

	/**
	 * 设置地图缓存生成时输出图层的方式。
	 * 
	 * @deprecated 已弃用。 该属性功能可以使用 {@link MapTilingMode} 代替
	 * 
	 * @param value
	 *            {@link CacheStrategy }
	 */
	@Deprecated
	private void setCacheStrategy(CacheStrategy value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCacheStrategy()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int valu = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetStrategy(getHandle(), valu);

		return;
	}

	/**
	 * 获取索引范围。
	 * 
	 * @return {@link Rectangle2D}
	 */
	public Rectangle2D getIndexBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIndexBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		double[] rect = new double[4];
		// Same four-slot layout as getBounds, filled by a different native getter.
		MapCacheBuilderNative.jni_GetIndexBounds(getHandle(), rect);
		return new Rectangle2D(rect[0], rect[1], rect[2], rect[3]);
	}

	/**
	 * 设置索引范围。
	 * 
	 * @param value
	 *            索引范围，宽和高不能为负。
	 */
	public void setIndexBounds(Rectangle2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIndexBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("rect",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Same rules as setBounds: null throws IllegalArgumentException, zero extents pass and
		// negative ones throw.
		if (value.getHeight() < 0) {
			String message = InternalResource.loadString("rect",
					"Map_CacheBoundsHeightShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (value.getWidth() < 0) {
			String message = InternalResource.loadString("rect",
					"Map_CacheBoundsWidthShouldBePositive",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		MapCacheBuilderNative.jni_SetIndexBounds(getHandle(),
				value.getLeft(), value.getBottom(), value.getRight(),
				value.getTop());
	}

	/**
	 * 获取地图设置的密码
	 * 
	 * @return 地图密码
	 */
	public String getPassword() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Returns whatever string the native builder holds, possibly null or empty if none was
		// set.
		return MapCacheBuilderNative.jni_GetPassword(getHandle());
	}

	/**
	 * 设置地图密码。
	 * 
	 * @param value
	 *            地图密码
	 */
	public void setPassword(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The value is passed on unchecked, and null is forwarded as it is.
		MapCacheBuilderNative.jni_SetPassword(getHandle(), value);
	}

	/**
	 * 生成地图缓存。进行生成缓存前必须保证参数的设置正确。
	 * 
	 * @return 成功返回true,失败返回false
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A map with chart layers builds only when the chart license state is 0. Otherwise build
		// returns false before any validation or native call, so callers cannot tell this case
		// apart from a failed build.
		if (map != null && map.isContainLayerChart() == true
				&& InternalProcessingToolkit.getChartLicenseState() != 0) {
			return false;
		}
		// The checked name is getCacheName's result, so an unset cache name means the map name is
		// validated. Any of \ / : * ? " < > | throws IllegalArgumentException; for example
		// "roads/v2" fails on the slash.
		String cacheName = this.getCacheName();
		if (cacheName.contains("\\") || cacheName.contains("/")
				|| cacheName.contains(":") || cacheName.contains("*")
				|| cacheName.contains("?") || cacheName.contains("\"")
				|| cacheName.contains("<") || cacheName.contains(">")
				|| cacheName.contains("|")) {
			String message = InternalResource.loadString("CacheNameInvalid",
					"CacheBuilderCacheNameInvalid",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// For versions other than VERSION_10 and VERSION_50, the map's own name must also avoid
		// those characters, even when a valid separate cache name is set.
		MapCacheVersion version = this.getVersion();
		if (map != null && version != MapCacheVersion.VERSION_10
				&& version != MapCacheVersion.VERSION_50) {
			String mapName = map.getName();
			if (mapName.contains("\\") || mapName.contains("/")
					|| mapName.contains(":") || mapName.contains("*")
					|| mapName.contains("?") || mapName.contains("\"")
					|| mapName.contains("<") || mapName.contains(">")
					|| mapName.contains("|")) {
				String message = InternalResource.loadString("CacheNameInvalid",
						"CacheBuilderCacheNameInvalid", "processing_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// A builder with a dataset and no map needs a version whose value is at least VERSION_50's
		// value. Lower versions throw IllegalArgumentException.
		if (dataset != null && map == null && getVersion().value() < MapCacheVersion.VERSION_50.value()) {			
			String message = InternalResource.loadString("CacheParameterInvalid",
					"DatasetNotSupportVersion", "processing_resources");
			throw new IllegalArgumentException(message);
		}
		// PBF output is sent to the two-flag overload with icon optimisation and compression both
		// on. For PBF, build() therefore never reaches jni_Build, and the name checks run a second
		// time there.
		if(getTileFormat() == TileFormat.PBF){
			return build(true,true);
		}
		// selfEventHandle lets native code report progress through steppedCallBack while it runs.
		// parseBuildResult turns the integer result into the boolean or an out-of-memory
		// exception.
		int result = MapCacheBuilderNative.jni_Build(getHandle(),
				selfEventHandle);
		return parseBuildResult(result);
	}

	/**
	 * 生成PBF格式的地图缓存，瓦片格式必须为PBF。
	 * 
	 * @param isOptimizeIcon
	 *            是否优化图标
	 * @param isCompress
	 *            是否压缩
	 * @return 成功返回true,失败返回false
	 */
	public boolean build(boolean isOptimizeIcon, boolean isCompress) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Same chart license gate as build(): when chart layers are present without the required
		// license state, the result is false.
		if (map != null && map.isContainLayerChart() == true
				&& InternalProcessingToolkit.getChartLicenseState() != 0) {
			return false;
		}
		// This overload repeats the cache name check but does not run the map name or dataset
		// version checks that build() runs.
		String cacheName = this.getCacheName();
		if (cacheName.contains("\\") || cacheName.contains("/")
				|| cacheName.contains(":") || cacheName.contains("*")
				|| cacheName.contains("?") || cacheName.contains("\"")
				|| cacheName.contains("<") || cacheName.contains(">")
				|| cacheName.contains("|")) {
			String message = InternalResource.loadString("CacheNameInvalid",
					"CacheBuilderCacheNameInvalid",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The format check comes after name validation, so an invalid name is reported before a
		// wrong format.
		if (this.getTileFormat() != TileFormat.PBF) {
			throw new IllegalArgumentException(
					"TileFormat must be PBF!");
		}
		// The native call returns a boolean directly, so there is no integer code to translate
		// here.
		return MapCacheBuilderNative.jni_BuildMVT(getHandle(), selfEventHandle,
				isOptimizeIcon, isCompress);
	}
	

	/**
	 * 不使用配置文件来更新地图缓存。和build方法的区别之处就是使用的参数在内存中获取，而不是通过配置文件。
	 * 
	 * @return 成功返回true,失败返回false
	 */
	public boolean buildWithoutConfigFile() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"buildWithoutConfigFile()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Unlike build(), no chart license or name checks run first. PBF output goes to the
		// two-flag overload with both flags true.
		if(getTileFormat() == TileFormat.PBF){
			return buildWithoutConfigFile(true,true);
		}
		// The native side works from the settings it already holds in memory. The result goes
		// through the same parseBuildResult rules as build().
		int result = MapCacheBuilderNative.jni_BuildWithoutConfig(
				getHandle(), selfEventHandle);
		return parseBuildResult(result);
	}
	

	/**
	 * 不使用配置文件生成PBF格式的地图缓存，瓦片格式必须为PBF。
	 * 
	 * @param isOptimizeIcon
	 *            是否优化图标
	 * @param isCompress
	 *            是否压缩
	 * @return 成功返回true,失败返回false
	 */
	public boolean buildWithoutConfigFile(boolean isOptimizeIcon, boolean isCompress) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"buildWithoutConfigFile()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Only the format is checked before the native PBF call. The icon and compression flags
		// are passed through as given.
		if (this.getTileFormat() != TileFormat.PBF) {
			throw new IllegalArgumentException(
					"TileFormat must be PBF!");
		}
		return MapCacheBuilderNative.jni_BuildMVTWithoutConfig(
				getHandle(), selfEventHandle, isOptimizeIcon, isCompress);
	}

	

	/**
	 * 将地图缓存信息保存到配置文件中。
	 * 
	 * @param fileName
	 *            生成的配置文件名称，文件后缀名为.sci。如果不指定后缀名，则系统会自动添加。
	 * @return 成功返回true,失败返回false
	 */
	public boolean toConfigFile(String fileName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toConfigFile()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A map must be attached, because the check uses the Java field that setMap and the
		// constructor maintain.
		if (getMap() == null) {
			String message = InternalResource.loadString("toConfigFile()",
					"MapCacheBuilderAttachedMapIsNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Null and empty names are checked separately. Each throws IllegalStateException with its
		// own message key.
		if (fileName == null) {
			String message = InternalResource.loadString("toConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (fileName.length() == 0) {
			String message = InternalResource.loadString("toConfigFile()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The suffix check is case sensitive and adds the extension only when it is missing.
		// "cache" becomes "cache.sci", "cache.sci" is unchanged, and "cache.SCI" becomes
		// "cache.SCI.sci".
		String value = ".sci";
		String extension = (fileName.endsWith(value)) ? "" : value;
		fileName = fileName + extension;
		return MapCacheBuilderNative.jni_ToConfigFile(
				getHandle(), fileName);
	}

	/**
	 * 使用配置文件中的参数更新当前的参数 。
	 * 
	 * @param fileName
	 *            指定配置文件的路径
	 * @return 成功返回true,失败返回false
	 */
	public boolean fromConfigFile(String fileName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (fileName.length() == 0) {
			String message = InternalResource.loadString("fromConfigFile()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Only native state is updated from the file. getClipRegion re-reads native state and
		// reflects the file, but getMap and the dataset field keep their Java values.
		return MapCacheBuilderNative.jni_FromConfigFile(
				getHandle(), fileName);
	}

	/**
	 * 合并地图缓存的配置文件。
	 * 
	 * @param fileName
	 *            配置的完整路径。
	 * @return boolean
	 */
	public boolean mergeConfigFile(String fileName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("mergeConfigFile()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null) {
			String message = InternalResource.loadString("mergeConfigFile()",
					"Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (fileName.length() == 0) {
			String message = InternalResource.loadString("mergeConfigFile()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The result is the native boolean. The Java fields are not touched, just as in
		// fromConfigFile.
		return MapCacheBuilderNative.jni_MergeConfigFile(
				getHandle(), fileName);
	}

	/**
	 * 根据指定的点位与在缓存中的比例尺，返回对应地图缓存图片的完整名称。
	 * 
	 * @param point
	 *            要计算生成地图缓存图片文件名的原点所在位置（地图坐标）。
	 * @param scale
	 *            要计算生成地图缓存图片文件名的比例尺。
	 * @return String 缓存图片的完整名称。
	 */
	public String computeImageFileName(Point2D point, double scale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"computeImageFileName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// A map must be attached even though only the point and scale reach native code. A null
		// point throws NullPointerException when its coordinates are read.
		if (map == null) {
			String message = InternalResource.loadString(
					"computeImageFileName()",
					"MapCacheBuilderAttachedMapIsNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The point is packed as x then y into a two-element array. The rectangle overload sends
		// four elements to the same native method name.
		double[] pointArray = new double[2];
		pointArray[0] = point.getX();
		pointArray[1] = point.getY();

		return MapCacheBuilderNative.jni_ComputeImageFileName(getHandle(),
				pointArray, scale);
	}

	/**
	 * 根据指定的范围与在缓存中的比例尺，返回对应地图缓存图片的完整名称数组。
	 * 
	 * @param bounds
	 *            要计算生成地图缓存图片文件名的范围。
	 * @param scale
	 *            要计算生成地图缓存图片文件名的比例尺。
	 * @return String[] 缓存图片完整名称数组。
	 */
	public String[] computeImageFileName(Rectangle2D bounds, double scale) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"computeImageFileName()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (map == null) {
			String message = InternalResource.loadString(
					"computeImageFileName()",
					"MapCacheBuilderAttachedMapIsNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Packed as left, bottom, right, top, the order the bounds setters use.
		double[] boundsArray = new double[4];
		boundsArray[0] = bounds.getLeft();
		boundsArray[1] = bounds.getBottom();
		boundsArray[2] = bounds.getRight();
		boundsArray[3] = bounds.getTop();

		// Native code answers with a single string in which the names are joined by '|'.
		String result = MapCacheBuilderNative.jni_ComputeImageFileName(
				getHandle(), boundsArray, scale);

		// The separator is given as the escaped pattern "\\|", so a result such as "a.png|b.png"
		// yields two names.
		String[] retvalString = InternalToolkitProcessing.splitString(result,
				"\\|");
		return retvalString;
	}

	/**
	 * 计算或更新入图比例尺。
	 * 
	 * @return boolean 入图比例尺计算成功返回true，失败返回false。
	 */
	public boolean computeOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"computeOutputScales()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Recomputes the scales on the native side. getOutputScales reads the result afterwards.
		return MapCacheBuilderNative
				.jni_ComputeOutputScales(getHandle());
	}

	/**
	 * 计算默认输出比例尺
	 * 
	 * @return 默认输出比例尺
	 */
	public double[] getDefultOutputScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDefultOutputScales()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the scales native code would use by default, without changing the current output
		// scales.
		return MapCacheBuilderNative.jni_GetDefulatOutputScales(getHandle());
	}

	/**
	 * 计算GobalLevel与对应比例尺
	 * 
	 * @return GobalLevel与对应比例尺
	 */
	public HashMap<Double, String> getGlobalLevelScales() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGlobalLevelScales()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Native code returns scales by level index, and position i becomes the caption string of
		// i. For values {s0, s1}, s0 maps to "0" and s1 to "1".
		double[] values = MapCacheBuilderNative.jni_GetGlobalLevelScales(getHandle());

		HashMap<Double, String> result = new HashMap<Double, String>();

		// A null array gives an empty map. Equal scales collapse into one key that keeps the
		// higher level's caption.
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				double levelScale = values[i];
				Double scale = new Double(levelScale);
				result.put(scale, Integer.valueOf(i).toString());
			}
		}
		return result;
	}

	/**
	 * 返回0级切片下的最小包络线
	 * 
	 * @return 0级切片下的最小包络线
	 */
	public Rectangle2D getGlobalIndexBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGlobalIndexBounds()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Native code returns four values in left, bottom, right, top order.
		double[] values = MapCacheBuilderNative.jni_GetGlobalIndexBounds(getHandle());
		return new Rectangle2D(values[0], values[1], values[2], values[3]);
	}

	/**
	 * <p>
	 * 激发地图缓存生成过程处理信息事件。
	 * </p>
	 * 
	 * @param steppedEvent
	 *            地图缓存生成过程处理信息事件对象
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		// Does nothing until addSteppedListener has created the Vector.
		if (m_steppedListeners != null) {
			// Listeners are taken by index from a copy of the shared Vector.
			Vector targets = (Vector) m_steppedListeners.clone();
			// Because the loop runs over the copy, listeners added or removed during stepped() do
			// not change who receives the current event.
			int size = targets.size();
			for (int i = 0; i < size; i++) {
				SteppedListener target = (SteppedListener) targets.elementAt(i);
				// Every listener receives the same event object, so a cancel flag set by one
				// listener is still set when later listeners and steppedCallBack read it.
				target.stepped(steppedEvent);
			}
		}
	}

	/**
	 * C++回调过来的
	 */
	static void steppedCallBack(MapCacheBuilder eventObj, int nPercent,
			long returnValue, String message, String dataOne, long cancel) {
		// Native code passes the builder the callback was registered for. A null builder means no
		// event is raised and the cancel value is left unchanged.
		if (eventObj != null) {
			// The name is kept in a static field shared by all builders and is set to "build" for
			// every event.
			steppedEventName = "build";
			// cancel is a handle to a native boolean. Its current value seeds the event.
			boolean cancelS = InternalToolkitProcessing
					.getHandleBooleanValue(cancel);
			SteppedEvent stepObj = new SteppedEvent(eventObj, nPercent,
					returnValue, message, dataOne, steppedEventName, cancelS);
			eventObj.fireStepped(stepObj);
			// After all listeners have run, the event's cancel flag is written back through the
			// same handle. This is how a listener's request to cancel reaches native code.
			InternalToolkitProcessing.setHandleBooleanValue(cancel,
					stepObj.getCancel());
		}
	}

	/**
	 * 增加地图缓存生成过程处理信息事件监听器。
	 * 
	 * @param steppedListener
	 *            待增加的地图缓存生成过程处理信息事件监听器
	 */
	public synchronized void addSteppedListener(
			SteppedListener steppedListener) {
		// Synchronized together with removeSteppedListener. The Vector is created lazily, and
		// duplicates are ignored, so a listener added twice is still called once per event.
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		if (!m_steppedListeners.contains(steppedListener)) {
			m_steppedListeners.add(steppedListener);
		}
	}

	/**
	 * 移除地图缓存生成过程处理信息时间监听器。
	 * 
	 * @param steppedListener
	 *            待移除的地图缓存生成过程处理信息事件监听器。
	 */
	public synchronized void removeSteppedListener(
			SteppedListener steppedListener) {
		// Removing a listener that was never added, or removing before any listener exists, does
		// nothing.
		if (m_steppedListeners != null) {
			if (m_steppedListeners.contains(steppedListener)) {
				m_steppedListeners.remove(steppedListener);
			}
		}
	}

	/**
	 * 释放地图缓存生成器资源
	 */
	public void dispose() {

		// A builder marked non-disposable refuses with UnsupportedOperationException, whether or
		// not its handle is still live.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()",
					"Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// A second dispose is a no-op because clearHandle has already zeroed the handle. The event
		// handle is released only after the builder that used it has been deleted.
		if (getHandle() != 0) {
			MapCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
			releaseSelfEventHandle();
		}
	}

	/**
	 * 释放事件回调接口
	 */
	private void releaseSelfEventHandle() {

		// Zeroing the field after deletion means a repeated call cannot delete the same native
		// event handle twice.
		if (selfEventHandle != 0) {
			MapCacheBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
			selfEventHandle = 0;
		}
		return;
	}

	// ///////////////////////////////////////////////////////////////
	// private methods below
	// ///////////////////////////////////////////////////////////////

	private void initialize(Map map, String outputFolder, double[] inputScales) {

		// Setters run in the order map, folder, scales, and each needs the handle the constructor
		// has just set. Null arguments are skipped, so nothing is sent to native code for them.
		if (map != null) {
			this.setMap(map);
		}
		if (outputFolder != null) {
			this.setOutputFolder(outputFolder);
		}
		if (inputScales != null) {
			this.setOutputScales(inputScales);
		}

		// 用于事件的动作的回调接口句柄
		selfEventHandle = MapCacheBuilderNative
				.jni_NewSelfEventHandle(this);
	}

	/**
	 * 返回指定缓存图片的地理范围。
	 * 
	 * @param imageFileName
	 *            缓存图片文件名
	 * @return 缓存图片的地理范围
	 */
	public Rectangle2D getImageBounds(String imageFileName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageBounds()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Null and empty file names are rejected separately. Both throw IllegalStateException, not
		// IllegalArgumentException.
		if (imageFileName == null) {
			String message = InternalResource.loadString("getImageBounds()",
					"Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		if (imageFileName.length() == 0) {
			String message = InternalResource.loadString("getImageBounds()",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The native call fills four slots for the named tile, which go into Rectangle2D in native
		// order as in getBounds.
		double[] rect = new double[4];
		MapCacheBuilderNative.jni_GetImageBounds(getHandle(),
				imageFileName, rect);
		return new Rectangle2D(rect[0], rect[1], rect[2], rect[3]);
	}

	/**
	 * 返回地图缓存的HashCode。
	 * 
	 * @return HashCode
	 */
	public String getHashCode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHashCode()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// This is a string held by the native builder and has nothing to do with Object.hashCode.
		return MapCacheBuilderNative.jni_GetHashCode(getHandle());
	}

	/**
	 * 返回指定HashCode对应的图片数据。
	 * 
	 * @param hashCode
	 *            图片的HashCode
	 * @param userToken
	 *            用户令牌
	 * @return 图片数据
	 */
	public byte[] getImageData(String hashCode, String userToken) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageData()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Neither string is checked before it is passed to native code. The returned array comes
		// straight from the native call.
		return MapCacheBuilderNative
				.jni_GetImageData(getHandle(), hashCode, userToken);
	}

	/**
	 * 
	 * 获取地图缓存是否使用新的存储方式。
	 * 
	 * @return 如果使用的是新的存储方式，返回True；否则返回 false
	 * @deprecated 已弃用。
	 */
	@Deprecated
	private boolean getCacheUsingNewScheme() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"GetCacheUsingNewScheme()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads a native flag. Only its deprecated private setter writes it.
		return MapCacheBuilderNative.jni_GetCacheUsingNewScheme(getHandle());
	}

	/**
	 * 设置地图缓存是否使用新的存储方式。
	 * 
	 * @param isUsingNewScheme 是否使用了新的存储方式。
	 * @deprecated 已弃用。
	 */
	@Deprecated
	private void setCacheUsingNewScheme(boolean isUsingNewScheme) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"SetCacheUsingNewScheme()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetCacheUsingNewScheme(getHandle(),
				isUsingNewScheme);
	}

	/**
	 * 设置是否启动HashCode。
	 * 
	 * @param value
	 *            地图缓存生成器是否启动HashCode
	 */
	public void setHashCodeEnabled(boolean value) {
		// This pair does not check for a disposed handle, so a zero handle is passed straight to
		// native code.
		MapCacheBuilderNative.jni_SetHashCodeEnabled(getHandle(), value);
	}

	/**
	 * 返回是否启动HashCode。
	 * 
	 * @return 地图缓存生成器是否启动HashCode
	 */
	public boolean isHashCodeEnabled() {
		return MapCacheBuilderNative.jni_IsHashCodeEnabled(getHandle());
	}

	/**
	 * 获取地图缓存的版本类型。
	 * 
	 * @return MapCacheVersion 地图缓存的版本类型。
	 */
	public MapCacheVersion getVersion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The native integer is parsed into MapCacheVersion. build, setTilingMode and
		// setMapTileType all consult this value.
		int value = MapCacheBuilderNative.jni_GetVersion(getHandle());
		return (MapCacheVersion) InternalEnum.parseUGCValue(
				MapCacheVersion.class, value);
	}

	/**
	 * 设置地图缓存的版本类型。
	 * 
	 * @param value
	 *            地图缓存的版本类型。
	 */
	public void setVersion(MapCacheVersion value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Switching to VERSION_10 is allowed even after a tiling mode was set. setTilingMode only
		// refuses while the version is already VERSION_10, so order matters when both are changed.
		int valu = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetVersion(getHandle(), valu);
	}

	/**
	 * 将原始格式的地图缓存转换为紧凑格式。
	 * 
	 * @param indexFilePath
	 *            索引文件所在的目录
	 * @param outputPath
	 *            存放转换后文件的目录
	 * @param mapName
	 *            需要转换的地图名称
	 * @return 转换成功返回true，失败返回false。
	 */
	public boolean originalToCompact(String indexFilePath, String outputPath,
			String mapName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"originalToCompact()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Paths and map name are passed on unchecked. The conversion works from those files, not
		// from this builder's map.
		return MapCacheBuilderNative.jni_OriginalToCompact(getHandle(),
				indexFilePath, outputPath, mapName);
	}

	/**
	 * 静态方法：根据输入的离散比例尺级别参数返回对应的比例尺数组。 级别取值范围为0~20。
	 * 
	 * @param globalLevels
	 *            全球级别
	 * @param globalPrjCoordSys
	 *            全球投影坐标信息
	 * @param tileSize
	 *            瓦片图片大小
	 * @return 返回HashMap{比例尺，级别}类型
	 */
	public static HashMap<Double, String> globalLevelToScale(
			int[] globalLevels, PrjCoordSys globalPrjCoordSys,
			TileSize tileSize) {
		// Static, so no builder handle is needed, but the projection must still be live.
		if (globalLevels == null) {
			String message = InternalResource.loadString("globalLevelToScale()",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		if (globalPrjCoordSys == null
				|| InternalHandle.getHandle(globalPrjCoordSys) == 0) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		int enumValue = InternalEnum.getUGCValue(tileSize);

		// Levels must lie in 0 to 20 inclusive. A single bad entry, such as 21 or -1, rejects the
		// whole array before any native call.
		for (int i = 0; i < globalLevels.length; i++) {
			if (globalLevels[i] < 0 || globalLevels[i] > 20) {
				String message = InternalResource.loadString(
						"globalLevelToScale()", "Global_ArgumentTypeInvalid",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}

		double[] values = MapCacheBuilderNative.jni_GlobalLevelToScale(
				globalLevels, InternalHandle.getHandle(globalPrjCoordSys),
				enumValue);

		HashMap<Double, String> result = new HashMap<Double, String>();

		if (values != null) {
			// values[i] is paired with globalLevels[i], so native output must follow the input
			// order and be no longer than the input. Levels {3, 5} give two entries captioned "3"
			// and "5". Equal scales leave one key.
			for (int i = 0; i < values.length; i++) {
				double levelScale = values[i];
				Double scale = new Double(levelScale);
				result.put(scale, Integer.valueOf(globalLevels[i]).toString());
			}
		}
		// The projection is referenced after the native call that received its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(globalPrjCoordSys);
		return result;
	}

	/**
		 * 静态方法：根据输入的离散比例尺级别参数返回对应的比例尺数组。
		 * 
		 * @param globalLevels
		 *            全球级别
		 * @param globalPrjCoordSys
		 *            投影对象
		 * @param imageSize
		 *            瓦片图片的大小，2048 按 1024 处理
		 * @deprecated 已弃用。该方法功能可以使用 {@link #globalLevelToScale(int[], PrjCoordSys, TileSize)} 替代
		 * @return 返回HashMap{比例尺，级别}类型
		 */
		@Deprecated
		public static HashMap<Double, String> globalLevelToScale(
				int[] globalLevels, PrjCoordSys globalPrjCoordSys,
				CacheImageSize imageSize) {
			// Sizes map one to one, except 2048, which is sent as SIZE1024; any value outside 64
			// to 2048 keeps the SIZE64 default. Here imageSize.value() is compared against 64 to
			// 2048, not against the 0 to 5 codes that getImageSize decodes.
			TileSize tileSize = TileSize.SIZE64;
			switch (imageSize.value()) {
			case 64:
				tileSize = TileSize.SIZE64;
				break;
			case 128:
				tileSize = TileSize.SIZE128;
				break;
			case 256:
				tileSize = TileSize.SIZE256;
				break;
			case 512:
				tileSize = TileSize.SIZE512;
				break;
			case 1024:
				tileSize = TileSize.SIZE1024;
				break;
			case 2048:
				tileSize = TileSize.SIZE1024;
				break;
			}
			return MapCacheBuilder.globalLevelToScale(globalLevels,
					globalPrjCoordSys, tileSize);
		}

	/**
	 * 根据输入的离散比例尺级别参数返回对应的比例尺数组，使用关联地图的投影。级别取值范围为0~20。
	 * 
	 * @param globalLevels
	 *            全球级别
	 * @return 返回HashMap{比例尺，级别}类型
	 */
	public HashMap<Double, String> globalLevelToScale(int[] globalLevels) {
		if (globalLevels == null) {
			String message = InternalResource.loadString("globalLevelToScale()",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Uses the attached map's projection, so a live map is required instead of a projection
		// argument.
		if (map == null || InternalHandle.getHandle(map) == 0) {
			String message = InternalResource.loadString("globalLevelToScale()",
					"Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		for (int i = 0; i < globalLevels.length; i++) {
			if (globalLevels[i] < 0 || globalLevels[i] > 20) {
				String message = InternalResource.loadString(
						"globalLevelToScale()", "Global_ArgumentTypeInvalid",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}

		// The tile size comes from getImageSize, which decodes the same native value that
		// setTileSize writes.
		int enumValue = InternalEnum.getUGCValue(getImageSize());
		double[] values = MapCacheBuilderNative.jni_GlobalLevelToScale(
				globalLevels,
				InternalHandle.getHandle(map.getPrjCoordSys()),
				enumValue);

		HashMap<Double, String> result = new HashMap<Double, String>();

		// Same pairing rule as the static overload: each scale is captioned with the level at the
		// same index.
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				double levelScale = values[i];
				Double scale = new Double(levelScale);
				result.put(scale, Integer.valueOf(globalLevels[i]).toString());
			}
		}
		return result;
	}

	
	/**
	 * 获取切片类型。
	 * @deprecated 已弃用。 该方法功能可以使用 {@link #getTilingMode} 代替
	 * 	 
	 * @return {@link MapTileType}
	 */
	@Deprecated
	private MapTileType getMapTileType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapTileType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the same native tile type value as getTilingMode, parsed into the older
		// MapTileType enum.
		int ugcValue = MapCacheBuilderNative.jni_GetTileType(getHandle());
		return (MapTileType) InternalEnum.parseUGCValue(MapTileType.class,
				ugcValue);
	}


	/**
	 * 设置切片类型。VERSION_10 版本不支持。
	 * @deprecated 已弃用。 该方法功能可以使用 {@link #setTilingMode} 代替
	 * @param value 切片类型。
	 */
	@Deprecated
	private void setMapTileType(MapTileType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapTileType()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}


		// Same version rule as setTilingMode, and it writes the same native setting.
		if (getVersion() == MapCacheVersion.VERSION_10) {
			String message = InternalResource.loadString("setMapTileType()",
					"Global_ArgumentTypeInvalid",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		int ugcValue = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetTileType(getHandle(), ugcValue);

		return;
	}

	// 将底层生成结果转换为布尔值，-1 表示内存不足
	private boolean parseBuildResult(int result) {
		if (result == -1) {
			String message = InternalResource.loadString("build()",
					"Global_NotEnoughMemory",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// Any code other than -1, 0 or 1, such as 2, is also reported as false.
		if (result == 0) {
			return false;
		}
		if (result == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 在已有地图缓存中追加一份地图缓存。
	 * 
	 * @deprecated 已弃用。
	 * 
	 * @return boolean 追加成功返回true，失败返回false。
	 */
	@Deprecated
	private boolean appendBuild() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Same chart license gate as build(), but no name or format checks. The native boolean is
		// returned as it is.
		if (map != null && map.isContainLayerChart() == true
				&& InternalProcessingToolkit.getChartLicenseState() != 0) {
			return false;
		}
		return MapCacheBuilderNative.jni_AppendBuild(getHandle(),
				selfEventHandle);
	}

	/**
	 * 获取每英寸点数（单位：像素）。
	 * @return 每英寸点数
	 */
	public double getDPI() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheBuilderNative.jni_GetDPI(getHandle());
	}

	/**
	 * 设置每英寸点数，不能为负。
	 * @param ppi 每英寸点数
	 */
	public void setDPI(double ppi) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted. Only negative values throw, and they throw IllegalStateException.
		if (ppi < 0) {
			String message = InternalResource.loadString("build()",
					"ArgumentShouldNotBeNegative",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetDPI(getHandle(), ppi);
	}
	
	/**
	 * 返回是否是续建
	 * @return 是否是续建
	 */
	public boolean isAppending() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The builder's append mode flag, read from native state.
		return MapCacheBuilderNative.jni_IsAppending(getHandle());
	}

	/**
	 * 设置是否是续建
	 * @param isAppend 是否是续建
	 */
	public void setIsAppending(boolean isAppend) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Stored natively and consulted by the native build. No other Java-side state changes.
		MapCacheBuilderNative.jni_SetIsAppending(getHandle(), isAppend);
	}

	/**
	 * 设置切片类型。VERSION_10 版本不支持。
	 * @param value 切片类型。
	 */
	public void setTilingMode(MapTilingMode value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTilingMode()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The version is read from native state at call time, so set the version before the tiling
		// mode when moving away from VERSION_10.
		if (getVersion() == MapCacheVersion.VERSION_10) {
			String message = InternalResource.loadString("setTilingMode()",
					"Global_ArgumentTypeInvalid",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		int ugcValue = InternalEnum.getUGCValue(value);
		// Writes the same native tile type value as the deprecated setMapTileType. getTilingMode
		// reads it back.
		MapCacheBuilderNative.jni_SetTileType(getHandle(), ugcValue);

		return;
	}
	
	/**
	 * 获取切片方式 。
	 * @return {@link MapTilingMode}
	 */
	public MapTilingMode getTilingMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTilingMode()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = MapCacheBuilderNative.jni_GetTileType(getHandle());
		return (MapTilingMode) InternalEnum.parseUGCValue(MapTilingMode.class,
				ugcValue);
	}

	/**
	 * 获取缓存瓦片图片大小。
	 * @return {@link TileSize}
	 */
	public TileSize getTileSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileSize()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		int type = MapCacheBuilderNative.jni_GetImageSize(getHandle());
		TileSize retVal = null;
		// Codes 0 to 4 map to SIZE64 through SIZE1024. Code 5, which getImageSize decodes as
		// SIZE2048, and every other code return SIZE256 here.
		switch (type) {
		case 0:
			retVal = TileSize.SIZE64;
			break;
		case 1:
			retVal = TileSize.SIZE128;
			break;
		case 2:
			retVal = TileSize.SIZE256;
			break;
		case 3:
			retVal = TileSize.SIZE512;
			break;
		case 4:
			retVal = TileSize.SIZE1024;
			break;
		default:
			retVal = TileSize.SIZE256;
			break;
		}
		return retVal;
	}
	
	/**
	 * 设置缓存瓦片图片大小。
	 * @param value 缓存瓦片图片大小。
	 */
	public void setTileSize(TileSize value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTileSize()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int valu = InternalEnum.getUGCValue(value);
		// Shares jni_SetIamgeSize with the deprecated setImageSize, so getImageSize and
		// getTileSize both see the new value.
		MapCacheBuilderNative.jni_SetIamgeSize(getHandle(), valu);
	}

	/**
	 * 获取缓存瓦片类型。
	 * @return {@link TileFormat}
	 */
	public TileFormat getTileFormat() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTileFormat()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// build and buildWithoutConfigFile call this to decide whether to take the PBF path.
		int inputValue = MapCacheBuilderNative.jni_GetImageType(getHandle());
		return (TileFormat) InternalEnum.parseUGCValue(TileFormat.class,
				inputValue);
	}

	/**
	 * 设置缓存瓦片类型。
	 * @param value 缓存瓦片类型。
	 */
	public void setTileFormat(TileFormat value) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTileFormat()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		int valu = InternalEnum.getUGCValue(value);
		MapCacheBuilderNative.jni_SetImageType(getHandle(), valu);
	}
	
	/**
	 * 设置大图切片大小
	 */
	void setBigImageSize(int size) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setChunkSize()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Package-private, and the size goes to native code without a range check.
		MapCacheBuilderNative.jni_SetBigImageSize(getHandle(), size);
	}

	/**
	 * 获取生成缓存日志信息。
	 * 
	 * @return {@link BuildResultInfo}，没有结果时返回 null
	 */
	public BuildResultInfo getBuildResult() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getCacheBuildLog()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// A zero native handle means there is no result and gives null. Otherwise each call wraps
		// the handle in a new BuildResultInfo, with false as its second argument.
		long handle = MapCacheBuilderNative.jni_GetBuildResult(getHandle());
		if (handle != 0) {
			BuildResultInfo info = new BuildResultInfo(handle, false);
			return info;
		}
		return null;
	}
	
	/**
	   * 生成地图的时候，是否删除log日志文件 。
	   * @return 是否删除log日志文件
	   */
	  public boolean isDeleteLogFile() {
	    if (getHandle() == 0) {
	      String message = InternalResource.loadString("isDeleteLogFile()",
	                                                             "Handle_ObjectHasBeenDisposed",
	                                                             "processing_resources");
	      throw new IllegalStateException(message);
	    }
	    // Reads the native flag that setIsDeleteLogFile writes.
	    return MapCacheBuilderNative.jni_IsDeleteLogFile(getHandle());
	  }

	  /**
	   * 设置生成地图的时候，是否删除日志文件
	   * @param value 是否删除日志文件
	   */
	  public void setIsDeleteLogFile(boolean value) {
	    if (getHandle() == 0) {
	      String message = InternalResource.loadString("setIsDeleteLogFile()",
	                                                             "Handle_ObjectHasBeenDisposed",
	                                                             "processing_resources");
	      throw new IllegalStateException(message);
	    }
	    // The flag is stored natively. No log path or file is touched from Java.
	    MapCacheBuilderNative.jni_SetIsDeleteLogFile(getHandle(), value);
	  }
	/**
	 * 生成地图的时候，是否记录地图的组信息。
	 * 
	 * @return 是否记录地图的组信息。
	 */
	public boolean isBlockOverRecord() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isRecordGroupInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the block record flag that setBlockOverRecord writes through its private helper.
		return MapCacheBuilderNative.jni_IsRecordBlockInfo(getHandle());
	}

	/**
	 * 设置生成地图的时候，是否记录地图的组信息。
	 * 
	 * @param value
	 *            生成地图的时候，是否记录地图的组信息。
	 */
	@Deprecated
	private void setRecordBlockInfo(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsRecordGroupInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetIsRecordBlockInfo(getHandle(), value);
	}

	/**
	 * 设置生成地图的时候，是否记录地图的组信息。
	 * 
	 * @param value
	 *            生成地图的时候，是否记录地图的组信息。
	 */
	public void setBlockOverRecord(boolean value) {
		// The public setter delegates to the private deprecated one, which performs the
		// disposed-handle check.
		this.setRecordBlockInfo(value);
	}

	/**
	 * 生成地图的时候，是否记录地图的比例尺信息。
	 * 
	 * @return 生成地图的时候，是否记录地图的比例尺信息。
	 */
	public boolean isScaleOverRecord() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isRecordScaleInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the scale record flag written through setScaleOverRecord.
		return MapCacheBuilderNative.jni_IsRecordScaleInfo(getHandle());
	}

	/**
	 * 设置生成地图的时候，是否记录地图的比例尺信息。
	 * 
	 * @param value
	 *            生成地图的时候，是否记录地图的比例尺信息。
	 */
	@Deprecated
	private void setRecordScaleInfo(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsRecordScaleInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetIsRecordScaleInfo(getHandle(), value);
	}

	/**
	 * 生成地图的时候，是否记录地图的比例尺信息。
	 * 
	 * @param value
	 *            生成地图的时候，是否记录地图的比例尺信息。
	 */
	public void setScaleOverRecord(boolean value) {
		// Delegates the same way as setBlockOverRecord.
		this.setRecordScaleInfo(value);
	}

	/**
	 * 生成地图的时候，是否记录生成缓存的总信息。
	 * 
	 * @return 生成地图的时候，是否记录生成缓存的总信息。
	 */
	public boolean isTaskOverRecord() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isRecordTotalInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the total record flag written through setTaskOverRecord.
		return MapCacheBuilderNative.jni_IsRecordTotalInfo(getHandle());
	}

	/**
	 * 设置生成地图的时候，是否记录生成缓存的总信息。
	 * 
	 * @param value
	 *            生成地图的时候，是否记录生成缓存的总信息。
	 */
	@Deprecated
	private void setRecordTotalInfo(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setIsRecordTotalInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetIsRecordTotalInfo(getHandle(), value);
	}

	/**
	 * 生成地图的时候，是否记录生成缓存的总信息。
	 * 
	 * @param value
	 *            生成地图的时候，是否记录生成缓存的总信息。
	 */
	public void setTaskOverRecord(boolean value) {
		// Delegates the same way as the other record setters.
		this.setRecordTotalInfo(value);
	}
	
	/**
	 * 是否启用断点续制模式。
	 * @param value 是否启用断点续制模式。
	 */
	public void resumable(boolean value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("resumable()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The value goes to jni_SetErrorLog. This class has no matching getter for it.
		MapCacheBuilderNative.jni_SetErrorLog(getHandle(), value);
	}
	
	/**
	 * Reads the revision number that setRevisionNumber writes natively.
	 */
	private int getRevisionNumber(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCustomVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheBuilderNative.jni_GetRevisionNumber(getHandle());
	}
	
	/**
	 * The number is passed on without a range check. getMaxRevisionNumber reads a separate native
	 * value.
	 */
	private void setRevisionNumber(int nRevisionNumber){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCustomVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetRevisionNumber(getHandle(),nRevisionNumber);
	}
	
	private int getMaxRevisionNumber(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCustomMaxVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheBuilderNative.jni_GetMaxRevisionNumber(getHandle());
	}
	
	/**
	 * The thread count is sent unchecked, so zero and negative values reach native code.
	 */
	private void setBuildThreadCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCustomVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetBuildThreadCount(getHandle(), value);
	}

	private int getBuildThreadCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCustomMaxVersion()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return MapCacheBuilderNative.jni_GetBuildThreadCount(getHandle());
	}

    /**
     * 设置连接云/移动端的信息
    * @param connectionInfo 瓦片存储的连接信息
    */
    public void setConnectionInfo(TileStorageConnection connectionInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setConnectionInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// The handle is read before validation but used only after it. A null or disposed
		// connection therefore throws before native code is called.
		long valueHandle = 0;
		if (connectionInfo != null && InternalHandle.getHandle(connectionInfo) != 0) {
			valueHandle = InternalHandle.getHandle(connectionInfo);
		}
		if (connectionInfo == null || InternalHandle.getHandle(connectionInfo) == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		MapCacheBuilderNative.jni_SetConnectionInfo(getHandle(), valueHandle);

		return;
	}
    
    /**
     * 返回导出到移动/云端的相关信息。
     * @return 导出到云/移动端的相关信息，获取失败时返回 null。
     */
    public TileStorageConnection getConnectionInfo(){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("getConnectionInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	// A fresh connection object is created and its handle given to native code to fill. When
    	// native code reports failure, null is returned instead of an empty object.
    	TileStorageConnection connInfo = new TileStorageConnection();
    	long handle = InternalHandle.getHandle(connInfo);
    	if(MapCacheBuilderNative.jni_GetConnectionInfo(getHandle(), handle)){
    		return connInfo;
    	}else{
    		return null;
    	}
    }
    
    /**
     * 设置版本信息(用于增量更新的参数)
     * @param versionInfo 版本信息
     */
    public void setVersionInfo(TileVersion versionInfo){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("setVersionInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		long valueHandle = 0;
		// Null sends a zero handle to native code. A non-null but disposed TileVersion throws
		// IllegalArgumentException, unlike setConnectionInfo, which rejects both cases with
		// IllegalStateException.
		if (versionInfo != null) {
			valueHandle = com.torrerio.data.InternalHandle.getHandle(versionInfo);
			if (valueHandle == 0) {
				String message = InternalResource.loadString("value", "Global_ArgumentObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalArgumentException(message);
			}
			MapCacheBuilderNative.jni_SetTileVersion(getHandle(), valueHandle);
		} else {
			MapCacheBuilderNative.jni_SetTileVersion(getHandle(), valueHandle);
		}
    }
    
    /**
     * 返回地图缓存当前的瓦片版本信息
     * @return 地图缓存当前的瓦片版本信息，获取失败时返回 null。
     */
    public TileVersion getVersionInfo(){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("getVersionInfo()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	// Same fill-in pattern as getConnectionInfo: native code writes into a new object, and on
    	// failure null is returned.
    	TileVersion versionInfo = new TileVersion();
    	long handle = InternalHandle.getHandle(versionInfo);
    	 
    	if(MapCacheBuilderNative.jni_GetTileVersion(getHandle(), handle)){
    		return versionInfo;
    	}else{
    		return null;
    	}
    }
    
    /**
     * 创建Mongo数据库。
    * @return 成功返回true,失败返回false
    */
    public boolean createMongoDB(){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("createMongoDB()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	// Takes no arguments and works entirely from the native builder's current state. Only the
    	// native boolean is returned.
    	return MapCacheBuilderNative.jni_CreateMongoDB(getHandle()); 	
    }
    
    /**
     * 在原有基础上更新Mongo数据库。
     * @return 成功返回 true 失败返回false
     */
    public boolean updateMongoDB(){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString("updateMongoDB()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	// Works on existing data using the same native state as the create call.
    	return MapCacheBuilderNative.jni_UpdateMongoDB(getHandle()); 	
    }
    
    /**
     * 获取是否采用多进程方式进行生成
     * @return true表示使用多进程
     */
    public boolean isMultiProcessing(){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"isMultiProcessing()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	// Reads the native multi-process flag that setMultiProcessing writes.
    	return MapCacheBuilderNative.jni_IsMultiProcessing(getHandle());
    }
    
    /**
     * 设置是否采用多进程方式进行生成
     * @param multiProcessing true表示使用多进程
     */
    public void setMultiProcessing(boolean multiProcessing){
    	if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setMultiProcessing()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
    	// Stored natively and read by the native build. No Java-side threads or processes are
    	// started here.
    	MapCacheBuilderNative.jni_SetMultiProcessing(getHandle(), multiProcessing);
    }
    
    /**
     * 获取是否忽略绘制无效的对象。
     * @return boolean 是否忽略绘制无效的对象。
     */
    public boolean isIgnoreInvalidDrawing() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isIgnoreInvalidDrawing()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the flag that setIgnoreInvalidDrawing stores.
		return MapCacheBuilderNative.jni_IsIgnoreInvalidDrawing(getHandle());
	}

	/**
	 * 设置是否忽略绘制无效的对象。
	 * @param value 是否忽略绘制无效的对象。
	 */
	public void setIgnoreInvalidDrawing(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIgnoreInvalidDrawing()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Passed directly to native code and applied during the native build.
		MapCacheBuilderNative.jni_SetIgnoreInvalidDrawing(getHandle(), value);

		return;
	}
	
	/**
	 * 获取是否采用不带字体的样式生成MVT数据。
	 * @return boolean 是否采用不带字体的样式生成MVT数据。
	 */
	public boolean isMVTStyleWithoutFont() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isMVTStyleWithoutFont()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// One of three MVT settings held natively, alongside the field flag and the tile buffer.
		return MapCacheBuilderNative.jni_IsMVTStyleWithoutFont(getHandle());
	}

	/**
	 * 设置是否采用不带字体的样式生成MVT数据。
	 * @param value 是否采用不带字体的样式生成MVT数据。
	 */
	public void setMVTStyleWithoutFont(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMVTStyleWithoutFont()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Only the native flag changes. The tile format is not checked here.
		MapCacheBuilderNative.jni_SetMVTStyleWithoutFont(getHandle(), value);

		return;
	}
	
	/**
	 * 获取是否采用包含全部字段的样式生成MVT数据。
	 * @return boolean 是否采用包含全部字段的样式生成MVT数据。
	 */
	public boolean isMVTWithAllField() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isMVTWithAllField()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Reads the native all-field flag.
		return MapCacheBuilderNative.jni_IsMVTWithAllField(getHandle());
	}

	/**
	 * 设置是否采用包含全部字段的样式生成MVT数据。
	 * @param value 是否采用包含全部字段的样式生成MVT数据。
	 */
	public void setMVTWithAllField(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMVTWithAllField()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Written without checking the tile format, so it can be set before the format is chosen.
		MapCacheBuilderNative.jni_SetMVTWithAllField(getHandle(), value);

		return;
	}
	
	/**
	 * 获取MVT瓦片缓冲区，单位为像素。
	 * @return int 瓦片的缓冲值。
	 */
	public int getMVTTileBuffer() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMVTTileBuffer()",
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Returns the native buffer value in pixels.
		return MapCacheBuilderNative.jni_GetMVTTileBuffer(getHandle());
	}

	/**
	 * 设置MVT瓦片缓冲区。
	 * @param value 瓦片的缓冲值。
	 */
	public void setMVTTileBuffer(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMVTTileBuffer()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// No range check is made, so zero and negative buffers reach native code.
		MapCacheBuilderNative.jni_SetMVTTileBuffer(getHandle(), value);

		return;
	}

	/**
	 * <p>
	 *  通过指定字体和Unicode编码范围导出字模。
	 * </p>
	 * 
	 * @param fontName 字体名称
	 * @param fontStyle 字体样式
	 * @param unicodeStart 起始Unicode，取值范围0~0xffff
	 * @param unicodeEnd 结束Unicode，取值范围0~0xffff，不小于起始Unicode
	 * @return 导出结果
	 */
	public static String exportGlyph(String fontName, String fontStyle, int unicodeStart, int unicodeEnd){
		// Null names throw NullPointerException from isEmpty. Empty names throw
		// IllegalStateException. This is a static call, so no builder is needed.
		if (!fontName.isEmpty() && !fontStyle.isEmpty()) {
			// Both ends must lie within 0 to 0xffff and be ordered. Equal ends, such as 0x41 to
			// 0x41, are a valid one-point range, while 0x5A to 0x41 throws IllegalStateException.
			if(unicodeStart >= 0 && unicodeStart <= 0xffff && unicodeEnd >= 0 && unicodeEnd <= 0xffff && unicodeStart <= unicodeEnd){
				return MapCacheBuilderNative.jni_ExportGlyph(fontName, fontStyle, unicodeStart, unicodeEnd);
			}
			String message = InternalResource.loadString("exportGlyph()",
					"ArgumentOutOfRange", "processing_resources");
			throw new IllegalStateException(message);
		}else {
			String message = InternalResource.loadString("exportGlyph()",
					"Global_StringIsNullOrEmpty", "processing_resources");
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * 根据MongoDB中的缓存信息创建地图缓存生成器对象。
	 * @param serverAddress MongoDB服务器地址
	 * @param dbName        数据库名
	 * @param catlogName    Catlog名称
	 * @param userName      用户名
	 * @param passWd        密码
	 * @return 返回 MapCacheBuilder对象
	 */
	public static MapCacheBuilder mongoDB2Builder(String serverAddress, String dbName, String catlogName, String userName, String passWd) {
		// Server, database and catalog names must be non-empty. User name and password are passed
		// through unchecked, so empty values are allowed.
		if (!serverAddress.isEmpty() && !dbName.isEmpty() && !catlogName.isEmpty()) {
			// The builder starts with default settings. If its handle is zero, the native load is
			// skipped but the builder is still returned.
			MapCacheBuilder mapCacheBuilder = new MapCacheBuilder();
			if (mapCacheBuilder.getHandle() != 0) {
				MapCacheBuilderNative.jni_MongoDB2Builder(mapCacheBuilder.getHandle(), serverAddress, dbName, catlogName, userName, passWd);
			}
			return mapCacheBuilder;
		}
		String message = InternalResource.loadString("mongoDB2Builder()",
				"Global_StringIsNullOrEmpty", "processing_resources");
		throw new IllegalStateException(message);
	}
	// ///////////////////////////////////////////////////////////////
	// private member variables below
	// ///////////////////////////////////////////////////////////////

	private Map map = null;
	/**
	 * Written only by the private setDataset. build reads it for the version check on dataset-only
	 * builders.
	 */
	private Dataset dataset = null;
	/**
	 * A cached wrapper that getClipRegion re-points at the native region or clears, and that
	 * setClipRegion replaces with a copy.
	 */
	private GeoRegion clipRegion = null;

	// 用于事件的动作的回调接口句柄
	private long selfEventHandle;

	/**
	 * Created on the first addSteppedListener call. It is transient, so serialization does not
	 * carry listeners.
	 */
	transient Vector m_steppedListeners;
	/**
	 * A static field shared by every builder. steppedCallBack sets it before building each event.
	 */
	private static String steppedEventName;

}
