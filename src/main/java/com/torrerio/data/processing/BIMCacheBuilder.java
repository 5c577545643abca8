/*
 * Wraps a native BIM scene cache builder. Each instance holds a native handle created in a
 * constructor. Almost every accessor forwards to BIMCacheBuilderNative after checking that the
 * handle is not zero, and throws once dispose has cleared it. Input comes from a dataset, a
 * recordset, or a list of per-dataset settings flattened into parallel arrays; tiling, texture,
 * material and output options are set the same way. build, buildWithoutConfigFile or append then
 * runs the native build with the self event handle. Progress comes back through steppedCallBack,
 * which wraps it in a SteppedEvent, hands it to a static listener list and writes any cancel
 * request back through the cancel handle.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GlobeType;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.tilestorage.TileStorageConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

/**
 * @chinese 
 *          <p>
 *          BIM 场景缓存构建类。
 *          </p>
 *          <p>
 *          BIM场景是对真实世界的三维表达，在三维空间构建对应的场景结构。
 *          </p>
 *          <p>
 *          BIMCacheBuilder 中主要包含三个方面的标准参数：数据集(DatasetVector)、切片(Tiles)、输出(Output)。 数据集
 *          ：数据集是场景数据的基本要素，对应地理空间实体的中心点与空间的对应关系。数据集是必选参数。
 *          切片：切片用于控制场景切片的处理流程，包括切片尺寸、切层集合和层集合简化率等。 输出：输出用于控制场景缓存的输出地址、输出名称等。
 *          </p>
 * @endchinese
 */
public class BIMCacheBuilder extends InternalHandleDisposable {

	/**
	 * Static, so it is one list shared by every BIMCacheBuilder: a listener added through any
	 * instance gets every event that fireStepped dispatches. It stays null until the first
	 * addSteppedListener call, and fireStepped and removeSteppedListener both tolerate that null.
	 */
	private static transient Vector<SteppedListener> steppedListeners;
	/**
	 * Overwritten with the fixed name "buildBIMCache" on each callback and copied into every
	 * SteppedEvent, so listeners cannot tell which builder produced an event by its name; they
	 * must use the event source.
	 */
	private static String eventName;
	/**
	 * Created from this object in both constructors, right after the main handle, and passed to
	 * jni_Build and jni_BuildWithoutConfigFile so the native build has something to report
	 * progress against.
	 */
	private long selfEventHandle;
	/**
	 * Java-side copy of the last recordset given to setRecordset. setDataset clears it and
	 * setRecordset clears dataset, so after either setter at most one of the two is non-null.
	 * setDynamicPrjCoordSysType reads whichever is set to find the source coordinate system.
	 */
	private Recordset recordset;
	/**
	 * Java-side copy of the source dataset, set by the argument constructor or setDataset and
	 * cleared by setRecordset; getDataset returns it without asking native code.
	 */
	private DatasetVector dataset;
	/**
	 * Cached only on the Java side: getFieldsNames returns exactly the array last passed to
	 * setFieldsNames, or null if it was never set.
	 */
	private String[] fieldsNames = null;
	/**
	 * The list last passed to setDatasetSettingArray, kept by reference, including a null or empty
	 * list, and returned unchanged by getDatasetSettingArray.
	 */
	private ArrayList<DatasetSetting> datasetSettings = null;

	/**
	 * @chinese 
	 *          <p>
	 *          构造函数。
	 *          </p>
	 * @endchinese
	 */
	public BIMCacheBuilder() {
		// No source is handed to the native builder here. dataset and recordset stay null until
		// setDataset, setRecordset or setDatasetSettingArray supplies input.
		long handle = BIMCacheBuilderNative.jni_New();
		setHandle(handle, true);
		// The self event handle is made only after the main handle is registered. It is the value
		// the build methods pass to native code for progress reporting.
		selfEventHandle = BIMCacheBuilderNative.jni_NewSelfEventHandle(this);
		dataset = null;
		recordset = null;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          构造函数。[参数]
	 *          </p>
	 * @param dataset
	 *            传入数据集
	 * @param outputFolder
	 *            String outputFolder 输出路径
	 * @param name
	 *            String name 缓存名称
	 * @endchinese
	 */
	public BIMCacheBuilder(DatasetVector dataset, String outputFolder, String name) {
		// A null dataset is rejected before any native object is created, so a failed construction
		// leaves no native handle to dispose.
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"processing_resources");
			throw new NullPointerException(message);
		}
		this.dataset = dataset;
		// The native builder is created straight from the dataset's handle together with the
		// output folder and cache name. The Java-side recordset stays null, so later coordinate
		// system checks use this dataset.
		long handle = BIMCacheBuilderNative.jni_New1(InternalHandle.getHandle(dataset), outputFolder, name);
		setHandle(handle, true);
		selfEventHandle = BIMCacheBuilderNative.jni_NewSelfEventHandle(this);
		this.recordset = null;
		this.dataset = dataset;
	}

	public void dispose() {
		// An object that the base class does not mark as disposable refuses with
		// UnsupportedOperationException instead of silently ignoring the call.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		long handle = getHandle();
		// A zero handle means dispose already ran, so a second call skips the native delete. After
		// clearHandle, the accessors that check for a zero handle throw IllegalStateException.
		if (handle != 0) {
			BIMCacheBuilderNative.jni_Delete(handle);
			clearHandle();
		}
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取用于构建数据缓存所使用的记录集。
	 *          </p>
	 * @return 返回值为 Recordset 类型。
	 * @endchinese
	 */
	public Recordset getRecordset() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getRecordset()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java field, not a native value, so it is null whenever setDataset was called
		// more recently than setRecordset.
		return recordset;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置用于构建数据缓存所使用的记录集。
	 *          </p>
	 * @param value
	 *            Recordset 类型值。
	 * @endchinese
	 */
	public void setRecordset(Recordset value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setRecordset(Recordset value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		} 

		// The local variable is reused for the recordset's own handle. A null recordset leaves it
		// 0, and that 0 is what native code receives to mean no recordset.
		handle = 0;
		if (value != null) {
			handle = InternalHandle.getHandle(value);
			// A non-null recordset whose handle is already 0 has been disposed, and it is rejected
			// before native code sees it.
			if (handle == 0) {
				String message = InternalResource.loadString("value",
						"Handle_ObjectHasBeenDisposed", "processing_resources");
				throw new IllegalStateException(message);
			}
		}

		BIMCacheBuilderNative.jni_SetRecordset(getHandle(), handle);
		// The native call comes first, so the Java fields change only if it returns normally.
		// Dropping dataset makes setDynamicPrjCoordSysType check against the recordset's parent
		// dataset instead.
		this.recordset = value;
		this.dataset = null;

	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取用于构建数据缓存所使用的数据集。
	 *          </p>
	 * @return 数据集。
	 * @endchinese
	 */
	public DatasetVector getDataset() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return dataset;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置用于构建数据缓存所使用的数据集。
	 *          </p>
	 * @param value
	 *            数据集。
	 * @endchinese
	 */
	public void setDataset(DatasetVector value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setDataset(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The dataset's handle goes to native code first. The Java fields are then switched so
		// that dataset holds the value and recordset is cleared, the mirror image of setRecordset.
		handle = InternalHandle.getHandle(value);
		BIMCacheBuilderNative.jni_SetDataset(getHandle(), handle);
		this.dataset = value;
		this.recordset = null;
		makeSureNativeObjectLive(value);
	}

	public String[] getFieldsNames() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getFieldsNames",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The same array reference the caller passed to setFieldsNames, so later edits the caller
		// makes to that array show up here, though they do not reach native code.
		return fieldsNames;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置用于记录属性值信息的字段名称集合
	 *          </p>
	 * @param fieldsNames
	 *            用于记录属性值信息的字段名称集合。
	 * @endchinese
	 */
	public void setFieldsNames(String[] fieldsNames) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setFieldsNames","Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The reference is stored before the native call, so the Java cache already holds the new
		// array even if the native call fails.
		this.fieldsNames = fieldsNames;
		BIMCacheBuilderNative.jni_SetFieldNames(getHandle(), fieldsNames);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          得到构建场景的范围。
	 *          </p>
	 * @return 构建场景的范围。
	 * @endchinese
	 */
	public Rectangle2D getBounds() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		Rectangle2D rect = new Rectangle2D();
		double[] bounds = new double[4];
		// Native code fills the four slots as left, bottom, right, top, the order setBounds
		// writes. They are handed to the Rectangle2D constructor in that order.
		BIMCacheBuilderNative.jni_GetBounds(getHandle(), bounds);
		rect = new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
		return rect;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          指定构建场景的范围。
	 *          </p>
	 * @param value
	 *            构建场景的范围。
	 * @endchinese
	 */
	public void setBounds(Rectangle2D value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setBounds(Rectangle2D value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Packed in left, bottom, right, top order to match getBounds. A null rectangle throws
		// NullPointerException on the first getter call, before native code is reached.
		double[] bounds = new double[4];
		bounds[0] = value.getLeft();
		bounds[1] = value.getBottom();
		bounds[2] = value.getRight();
		bounds[3] = value.getTop();
		BIMCacheBuilderNative.jni_SetBounds(getHandle(), bounds);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取场景缓存的名字。
	 *          </p>
	 * @return 场景缓存的名字。
	 * @endchinese
	 */
	public String getCacheName() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getCacheName()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from the native builder on every call, so it reflects the name given to the
		// argument constructor or to setCacheName.
		return BIMCacheBuilderNative.jni_GetCacheName(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置场景缓存的名字。
	 *          </p>
	 * @param value
	 *            场景缓存的名字。
	 * @endchinese
	 */
	public void setCacheName(String value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setCacheName(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetCacheName(getHandle(), value);

	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取场景缓存的输出目录。
	 *          </p>
	 * @return 场景缓存的输出目录。
	 * @endchinese
	 */
	public String getOutputFolder() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getOutputFolder()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Also read from native code each time. Nothing is cached in Java for the output folder.
		return BIMCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置场景缓存的输出目录。
	 *          </p>
	 * @param value
	 *            场景缓存的输出目录。
	 * @endchinese
	 */
	public void setOutputFolder(String value) {
		long handle = getHandle();
		if (handle == 0) {
			String simpleName = "setOutputFolder";
			String message = InternalResource.loadString(simpleName,
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The folder string is passed through unchecked; null or empty values go to native code as
		// given.
		BIMCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取输出索引比例尺题注。
	 *          </p>
	 * @return HashMap<Double, String> 输出索引比例尺题注。
	 * @endchinese
	 */
	@SuppressWarnings("unused")
	private HashMap<Double, String> getOutputScaleCaptions() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getOutputScaleCaptions",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// Native code returns a flat array of alternating scale and caption strings. For example,
		// {"500","A","1000","B"} becomes the map {500.0="A", 1000.0="B"}.
		String[] caption = BIMCacheBuilderNative.jni_GetOutputScaleCaptions(getHandle());
		// A null or empty native result gives null, not an empty map, so callers must check for
		// null.
		if (caption == null || caption.length == 0) {
			return null;
		}
		HashMap<Double, String> result = new HashMap<Double, String>();
		// The loop runs length / 2 times, so an odd trailing element is ignored. A scale string
		// that is not a number makes Double.valueOf throw NumberFormatException, and a repeated
		// scale keeps the caption that comes last.
		for (int i = 0; i < caption.length / 2; i++) {
			result.put(Double.valueOf(caption[2 * i]), caption[2 * i + 1]);
		}
		return result;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置输出索引的比例尺题注。
	 *          </p>
	 * @param captions
	 *            HashMap<Double, String> 输出索引比例尺题注。
	 * @endchinese
	 */
	@SuppressWarnings("unused")
	private void setOutputScaleCaptions(HashMap<Double, String> captions) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setOutputScaleCaptions",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// The map is split into two parallel arrays of equal length, where index j pairs a scale
		// with its caption. Both are filled from the same key list, so they stay aligned even
		// though HashMap key order is unspecified. A null map throws NullPointerException here.
		double[] scales = new double[captions.size()];
		String[] newCaptions = new String[captions.size()];
		Set<Double> keySet = captions.keySet();
		ArrayList<Double> scalesValue = new ArrayList<Double>(keySet);
		for (int j = 0; j < scalesValue.size(); j++) {
			scales[j] = scalesValue.get(j).doubleValue();
			newCaptions[j] = captions.get(scalesValue.get(j));
		}
		BIMCacheBuilderNative.jni_SetOutputScaleCaptions(getHandle(), scales, newCaptions);
	}

	/**
	 * Unlike the accessors, a zero handle here raises UnsupportedOperationException rather than
	 * IllegalStateException. The boolean result comes straight from native code.
	 */
	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// Passing selfEventHandle links this build's progress reporting to this instance.
		return BIMCacheBuilderNative.jni_Build(getHandle(), selfEventHandle);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取输出至2D缓存的比例尺。
	 *          </p>
	 * @return 输出至2D缓存的比例尺。
	 * @endchinese
	 */
	@SuppressWarnings("unused")
	private double getOutputScale() {
		long handle = getHandle();
		if (handle == 0) {

			String message = InternalResource.loadString("getOutputScale()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return BIMCacheBuilderNative.jni_GetOutputScale(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置输出至2D缓存的比例尺。
	 *          </p>
	 * @param value 一个比例尺。
	 * @endchinese
	 */
	@SuppressWarnings("unused")
	private void setOutputScale(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setOutputScale()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Only values strictly between 1e-10 and 1 - 1e-10 are accepted. For example, 0.5 passes,
		// while 0, 1 and any negative value throw IllegalStateException with the
		// ArgumentOutOfRange message.
		double delta = 1e-10;
		if (value < delta || value > 1 - delta) {
			String message = InternalResource.loadString("setOutputScale()", "ArgumentOutOfRange",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetOutputScale(getHandle(), value);
	}

	public PrjCoordSysType getDynamicPrjCoordSysType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getDynamicPrjCoordSysType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Native code stores the type as an integer: 0 decodes to longitude/latitude and any other
		// value to non-earth, so only those two types can ever be returned.
		int prjCoorSysType = BIMCacheBuilderNative.jni_GetDynamicPrjCoordSysType(getHandle());
		PrjCoordSysType prjType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		if (prjCoorSysType == 0) {
			prjType = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		} else {
			prjType = PrjCoordSysType.PCS_NON_EARTH;
		}
		return prjType;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置动态投影类型。
	 *          </p>
	 * @param prjType
	 *            动态投影类型。
	 * @endchinese
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType prjType) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The source check runs only when a dataset or recordset is known on the Java side; with
		// neither set, any type is passed on.
		if (dataset != null || recordset != null) {
			PrjCoordSysType datasetPrjType;
			if (dataset != null) {
				datasetPrjType = dataset.getPrjCoordSys().getType();
			} else {
				// For a recordset, the coordinate system of its parent dataset decides the check.
				datasetPrjType = recordset.getDataset().getPrjCoordSys().getType();
			}
			// Only the two crossed combinations are refused: a longitude/latitude source with a
			// non-earth request, and a non-earth source with a longitude/latitude request. A
			// source of any other type accepts either request.
			if (datasetPrjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE
					&& prjType == PrjCoordSysType.PCS_NON_EARTH) {
				String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
						"Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
			if (datasetPrjType == PrjCoordSysType.PCS_NON_EARTH
					&& prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				String message = InternalResource.loadString("setDynamicPrjCoordSysType()",
						"Global_ArgumentTypeInvalid", "processing_resources");
				throw new IllegalStateException(message);
			}
		}
		int prjCoorSysType;
		// Encoded as 0 for longitude/latitude and 1 for everything else, the inverse of
		// getDynamicPrjCoordSysType. Any other requested type therefore reads back as
		// PCS_NON_EARTH.
		if (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
			prjCoorSysType = 0;
		} else {
			prjCoorSysType = 1;
		}
		BIMCacheBuilderNative.jni_SetDynamicPrjCoordSysType(getHandle(), prjCoorSysType);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取分块集的分块大小，以米为单位。
	 *          </p>
	 * @return 分块的大小。
	 * @endchinese
	 */
	public double getTileWidth() {
		long handle = getHandle();
		if (handle == 0) {
			String simpleName = "getTileWidth";
			String message = InternalResource.loadString(simpleName,
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return BIMCacheBuilderNative.jni_GetTileWidth(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置分块集的分块大小，以米为单位。
	 *          </p>
	 * @param value
	 *            分块的大小。
	 * @endchinese
	 */
	public void setTileWidth(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setTileWidth",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The width goes to native code with no range check on the Java side; zero or negative
		// values are not rejected here.
		BIMCacheBuilderNative.jni_SetTileWidth(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取分块集的分块大小，以米为单位。
	 *          </p>
	 * @return 分块的大小。
	 * @endchinese
	 */
	public double getTileHeight() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getTileHeight",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		return BIMCacheBuilderNative.jni_GetTileHeight(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置分块集的分块大小，以米为单位。
	 *          </p>
	 * @param value
	 *            分块的大小。
	 * @endchinese
	 */
	public void setTileHeight(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setTileHeight",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Height is passed the same way as width, unchecked; the two are stored separately by
		// native code.
		BIMCacheBuilderNative.jni_SetTileHeight(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取场景显示的级别数目。
	 *          </p>
	 * @return 场景显示的级别数目。
	 * @endchinese
	 */
	public int getLODSize() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getLODSize", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The level count is read from native code each time.
		return BIMCacheBuilderNative.jni_GetLODSize(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置场景显示的级别数目。
	 *          </p>
	 * @param value
	 *            场景显示的级别数目。
	 * @endchinese
	 */
	public void setLODSize(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setLODSize", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The count is passed unchecked; a negative or zero value reaches native code as given.
		BIMCacheBuilderNative.jni_SetLODSize(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取缓存的存储格式。
	 *          </p>
	 * @return 缓存的存储格式。
	 * @endchinese
	 */
	public StorageType getStorageType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getStorageType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The native integer is turned back into the enum through parseUGCValue, while the setter
		// sends storageType.value(). The round trip holds only as long as those two agree.
		int m_storageType = BIMCacheBuilderNative.jni_GetStorageType(getHandle());
		return (StorageType) InternalEnum.parseUGCValue(StorageType.class, m_storageType);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置缓存的存储格式。
	 *          </p>
	 * @param storageType 缓存的存储格式。
	 * @endchinese
	 */
	public void setStorageType(StorageType storageType) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setStorageType(StorageType storageType)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null storage type throws NullPointerException on value() after the handle check.
		BIMCacheBuilderNative.jni_SetStorageType(getHandle(), storageType.value());
		 
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取存储连接信息。
	 *          </p>
	 * @return 存储连接信息。
	 * @endchinese
	 */
	public TileStorageConnection getConnectionInfo() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getConnectionInfo()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A fresh TileStorageConnection is created and native code fills it through its handle.
		// Each call returns a new object, so edits to it affect the builder only once passed to
		// setConnectionInfo.
		TileStorageConnection value = new TileStorageConnection();
		long value_handle = InternalHandle.getHandle(value);
		BIMCacheBuilderNative.jni_GetConnectionInfo(getHandle(), value_handle);
		return value;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置存储连接信息。
	 *          </p>
	 * @param value
	 *            存储连接信息。
	 * @endchinese
	 */
	public void setConnectionInfo(TileStorageConnection value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setConnectionInfo(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		long value_handle = InternalHandle.getHandle(value);
		// Only the connection's handle is passed. A null value goes straight to
		// InternalHandle.getHandle with no Java-side check.
		BIMCacheBuilderNative.jni_SetConnectionInfo(getHandle(), value_handle);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取分层集每一层的简化比例,比例是一个0-1的数。
	 *          </p>
	 * @return HashMap<Integer,Double> 分层集每一层的简化比例,比例是一个0-1的数。
	 * @endchinese
	 */
	public HashMap<Integer, Double> getSimplifyPercent() {
		// No handle check here. Each array position becomes the level key, so a native result
		// {0.8, 0.5} yields {0=0.8, 1=0.5}; a null native result yields an empty map, not null.
		HashMap<Integer, Double> value = new HashMap<Integer, Double>();
		double[] percent = BIMCacheBuilderNative.jni_GetSimplifyPercent(getHandle());
		if (percent != null) {
			for (int i = 0; i < percent.length; i++) {
				value.put(i, percent[i]);
			}
		}
		return value;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置分层集每一层的简化比例,比例是一个0-1的数。
	 *          </p>
	 * @param mapPercent
	 *            HashMap<Integer,Double> 分层集每一层的简化比例。
	 * @endchinese
	 */
	public void setSimplifyPercent(HashMap<Integer, Double> mapPercent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSimplifyPercent",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The map is split into parallel level and percent arrays in key-iteration order, with
		// level[i] paired to percent[i]. An empty map sends two empty arrays, and a null
		// percentage makes unboxing throw NullPointerException.
		int[] level = new int[mapPercent.size()];
		double[] percent = new double[mapPercent.size()];
		int i = 0;
		for (Integer temp_level : mapPercent.keySet()) {
			Double temp_percent = mapPercent.get(temp_level);
			level[i] = temp_level;
			percent[i] = temp_percent;
			i++;
		}
		BIMCacheBuilderNative.jni_SetSimplifyPercent(getHandle(), level, percent);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取三维金字塔划分类型。
	 *          </p>
	 * @return 三维金字塔划分类型。
	 * @endchinese
	 */
	public PyramidSplitType getTilePyramidSplitType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int type = BIMCacheBuilderNative.jni_GetTilePyramidSplitType(getHandle());
		// The native integer is converted by parseUGCValue. The setter sends value.value(), and a
		// null value there throws NullPointerException.
		return (PyramidSplitType) InternalEnum.parseUGCValue(PyramidSplitType.class, type);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置三维金字塔划分类型。
	 *          </p>
	 * @param value
	 *            三维金字塔划分类型。
	 * @endchinese
	 */
	public void setTilePyramidSplitType(PyramidSplitType value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetTilePyramidSplitType(getHandle(), value.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          是否执行模型独立存储。
	 *          </p>
	 * @return 是否执行模型独立存储。
	 * @endchinese
	 */
	public boolean isInstance() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getIsInstance()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code; the Java side keeps no copy of this flag.
		return BIMCacheBuilderNative.jni_GetIsInstance(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          是否执行模型独立存储。
	 *          </p>
	 * @param bValue 是否执行模型独立存储。
	 * @endchinese
	 */
	public void setIsInstance(boolean bValue) {
		long handle = getHandle();
		if (handle == 0) {
			String simpleName = "setIsInstance";
			String message = InternalResource.loadString(simpleName,
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The flag is passed straight through; there is no Java-side state to update.
		BIMCacheBuilderNative.jni_SetIsInstance(getHandle(), bValue);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取纹理金字塔级数。
	 *          </p>
	 * @return 纹理金字塔级数。
	 * @endchinese
	 */
	public int getMipmapCount() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getMipmapCount",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The mipmap level count is read from native code each time.
		return BIMCacheBuilderNative.jni_GetMipmapCount(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置纹理金字塔级数。
	 *          </p>
	 * @param value
	 *            纹理金字塔级数。
	 * @endchinese
	 */
	public void setMipmapCount(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setMipmapCount", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		// The count is passed unchecked to native code.
		BIMCacheBuilderNative.jni_SetMipmapCount(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取当前模型缓存文件的类型。
	 *          </p>
	 * @return 当前模型缓存文件的类型。
	 * @endchinese
	 */
	public CacheFileType getFileType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getFileType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int fileType = 0;
		// Native code holds one of four file-type codes, which this switch remaps to 0 to 3 before
		// parseUGCValue. For example, 515 becomes 2. Any other code throws IllegalStateException.
		// This table must stay the inverse of the one in setFileType.
		switch (BIMCacheBuilderNative.jni_GetFileType(handle)) {
		case 505:
			fileType = 0;
			break;
		case 511:
			fileType = 1;
			break;
		case 515:
			fileType = 2;
			break;
		case 521:
			fileType = 3;
			break;
		default:
			String message = InternalResource.loadString("fileType", "CacheFileTypeInvalid",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		return (CacheFileType) (Object) InternalEnum.parseUGCValue(CacheFileType.class, fileType);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置当前模型缓存文件的类型。
	 *          </p>
	 * @param fileType
	 *            fileType 为 OSGB 时，那么场景缓存为 OSGB 文件。
	 * @endchinese
	 */
	public void setFileType(CacheFileType fileType) {
		// Null is checked before the handle, so a null file type throws even on a disposed
		// builder.
		if (fileType == null) {
			String message = InternalResource.loadString("setFileType",
					"CacheBuilder_CompressTypeShouldNotBeNull", "processing_resources");
			throw new IllegalStateException(message);
		}

		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setFileType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		int type = -1;
		// Each supported CacheFileType maps to the native code that getFileType decodes. Any other
		// constant throws before native code is called, so type never reaches native code as -1.
		if (fileType == CacheFileType.OSGB) {
			type = 505;
		} else if (fileType == CacheFileType.S3M) {
			type = 511;
		} else if (fileType == CacheFileType.S3MB) {
			type = 515;
		} else if (fileType == CacheFileType.S3MBlock) {
			type = 521;
		} else {
			String message = InternalResource.loadString("fileType", "CacheFileTypeInvalid",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		BIMCacheBuilderNative.jni_SetFileType(getHandle(), type);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取当前模型文件的类型。
	 *          </p>
	 * @return 当前模型文件的类型。
	 * @endchinese
	 */
	public ProcessFileType getProcessType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getProcessType()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int processFileType = BIMCacheBuilderNative.jni_GetProcessType(getHandle());
		// Converted with parseUGCValue from the native integer; the setter sends value.value().
		return (ProcessFileType) InternalEnum.parseUGCValue(ProcessFileType.class, processFileType);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置当前模型文件的类型。
	 *          </p>
	 * @param value
	 *            当前模型文件的类型。
	 * @endchinese
	 */
	public void setProcessType(ProcessFileType value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setProcessType(ProcessFileType value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null process type throws NullPointerException on value().
		BIMCacheBuilderNative.jni_SetProcessType(getHandle(), value.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取属性扩展类型。
	 *          </p>
	 * @return 属性扩展类型。
	 * @endchinese
	 */
	public AttributeExtentType getAttributeExtentType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getAttributeExtentType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// 0 decodes to S3MD and 1 to ATTRIBUTE; any other code falls through and keeps the S3MD
		// default.
		int type = BIMCacheBuilderNative.jni_GetAttributeExtentType(handle);
		AttributeExtentType attributeExtent = AttributeExtentType.S3MD;
		switch (type) {
		case 0:
			attributeExtent = AttributeExtentType.S3MD;
			break;
		case 1:
			attributeExtent = AttributeExtentType.ATTRIBUTE;
			break;
		default:
			break;
		}
		return attributeExtent;

	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置属性扩展类型。
	 *          </p>
	 * @param value
	 *            属性扩展类型。
	 * @endchinese
	 */
	public void setAttributeExtentType(AttributeExtentType value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setAttributeExtentType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The enum's value() goes to native code, while the getter decodes only 0 and 1.
		BIMCacheBuilderNative.jni_SetAttributeExtentType(getHandle(), value.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置缓存的版本。
	 *          </p>
	 * @param version
	 *            S3MVersion 缓存版本。
	 * @endchinese
	 */
	public void setCacheVersion(S3MVersion version) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setCacheVersion",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The version's value() is sent as is; a null version throws NullPointerException.
		BIMCacheBuilderNative.jni_SetCacheVersion(getHandle(), version.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取关联材质文件名称。
	 *          </p>
	 * @return 获取关联材质文件名称。
	 * @endchinese
	 */
	public String getAssociateMaterialFile() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getAssociateMaterialFile",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The file name is read back from native code each time.
		return BIMCacheBuilderNative.jni_GetAssociateMaterialFile(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置关联材质文件名称。
	 *          </p>
	 * @param assocaiateFile
	 *            关联材质文件名称。
	 * @endchinese
	 */
	public void setAssociateMaterialFile(String assocaiateFile) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setAssociateMaterialFile",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The name is passed unchecked.
		BIMCacheBuilderNative.jni_SetAssociateMaterialFile(getHandle(), assocaiateFile);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取第二个纹理类型。
	 *          </p>
	 * @return 第二个纹理类型。
	 * @endchinese
	 */
	public SecondTextureType getSecondTextureType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getSecondTextureType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// 0 decodes to NONE, 1 to SHADOWMAP and 2 to EMISSIVEMAP. Any other code also yields
		// SHADOWMAP, not the NONE the variable starts with.
		int type = BIMCacheBuilderNative.jni_GetSecondTextureType(getHandle());
		SecondTextureType result = SecondTextureType.NONE;
		switch (type) {
		case 0:
			result = SecondTextureType.NONE;
			break;
		case 1:
			result = SecondTextureType.SHADOWMAP;
			break;
		case 2:
			result = SecondTextureType.EMISSIVEMAP;
			break;
		default:
			result = SecondTextureType.SHADOWMAP;
		}
		return result;
	}
	
	/**
	 * @chinese 
	 *          <p>
	 *          设置缓存第二个纹理类型。
	 *          </p>
	 * @param secondTextureType SecondTextureType
	 * @endchinese
	 */
	public void setSecondTextureType(SecondTextureType secondTextureType) {
		// Null is ignored silently, before the handle check, so no exception is thrown even on a
		// disposed builder.
		if (secondTextureType == null) {
			return;
		}
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setSecondTextureType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetSecondTextureType(getHandle(), secondTextureType.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取材质类型。
	 *          </p>
	 * @return 材质类型
	 * @endchinese
	 */
	public MaterialType getMaterialType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getMaterialType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Codes 0 to 4 map to NORMAL, PBR, UEMATERIAL, U3DMATERIAL and BATCHPBR; any other code
		// keeps the NORMAL default.
		int type = BIMCacheBuilderNative.jni_GetMaterialType(getHandle());
		MaterialType result = MaterialType.NORMAL;
		switch (type) {
		case 0:
			result = MaterialType.NORMAL;
			break;
		case 1:
			result = MaterialType.PBR;
			break;
		case 2:
			result = MaterialType.UEMATERIAL;
			break;
		case 3:
			result = MaterialType.U3DMATERIAL;
			break;
		case 4:
			result = MaterialType.BATCHPBR;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置材质类型。
	 *          </p>
	 * @param materialType MaterialType
	 * @endchinese
	 */
	public void setMaterialType(MaterialType materialType) {
		// As with setSecondTextureType, null returns before the handle check, so neither an error
		// nor a native call occurs.
		if (materialType == null) {
			return;
		}
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setMaterialType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetMaterialType(getHandle(), materialType.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取球类型。
	 *          </p>
	 * @return 球类型。
	 * @endchinese
	 */
	public GlobeType getGlobeType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getGlobeType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// 0 decodes to SPHERE and any other value to ELLIPSOID_WGS84.
		int globeType = BIMCacheBuilderNative.jni_GetGlobeType(getHandle());
		GlobeType type = GlobeType.SPHERE;
		if (globeType == 0) {
			type = GlobeType.SPHERE;
		} else {
			type = GlobeType.ELLIPSOID_WGS84;
		}
		return type;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置球类型。
	 *          </p>
	 * @param globeType
	 *            球类型。
	 * @endchinese
	 */
	public void setGlobeType(GlobeType globeType) {
		// A null globe type is ignored silently, before the handle check.
		if (globeType == null) {
			return;
		}
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setGlobeType", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetGlobeType(getHandle(), globeType.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取对象过滤大小阈值。
	 *          </p>
	 * @return 对象过滤大小阈值。
	 * @endchinese
	 */
	public double getObjectFiltrateThreshold() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getObjectFiltrateThreshold",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The threshold is read from native code each time.
		return BIMCacheBuilderNative.jni_GetObjectFiltrateThreshold(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置对象过滤大小阈值。
	 *          </p>
	 * @param value 对象过滤大小阈值。
	 * @endchinese
	 */
	public void setObjectFiltrateThreshold(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The threshold is passed unchecked.
		BIMCacheBuilderNative.jni_SetObjectFiltrateThreshold(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取切片范围集。
	 *          </p>
	 * @return 切片范围集
	 * @endchinese
	 */
	public ArrayList<Rectangle2D> getTileBounds() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getTileBounds",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		ArrayList<Rectangle2D> nodeBoundsStoreValue = null;
		// A null native result is returned as null, not an empty list. Each element is a
		// four-value double array read in the same order as getBounds.
		Object[] nodeBoundsStore = BIMCacheBuilderNative.jni_GetTileBounds(getHandle());
		if (nodeBoundsStore != null) {
			nodeBoundsStoreValue = new ArrayList<Rectangle2D>();
			for (int i = 0; i < nodeBoundsStore.length; i++) {
				double[] bounds = (double[]) nodeBoundsStore[i];
				nodeBoundsStoreValue.add(new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]));
			}
		}
		return nodeBoundsStoreValue;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置分块集分块下的数据集。
	 *          </p>
	 * @param arrDataset
	 *            分块集分块下的数据集。
	 * @endchinese
	 */
	public void setDatasetArray(DatasetVector[] arrDataset) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setScene(Scene value)",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// One native handle per dataset, kept in the same order as the input array. A null array
		// throws NullPointerException on length.
		long[] dataset_handles = new long[arrDataset.length];
		for (int i = 0; i < arrDataset.length; i++) {
			dataset_handles[i] = InternalHandle.getHandle(arrDataset[i]);
		}
		BIMCacheBuilderNative.jni_SetDatasetArray(getHandle(), dataset_handles);
	}

	/**
	 * Fetches the tile names and bounds in two native calls: the first reports how many tiles
	 * there are, and the second fills arrays sized to that count.
	 */
	public ArrayList<TileInfos> getTileInfosArray() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		ArrayList<TileInfos> temTileInfosStore = new ArrayList<TileInfos>();
		int[] size = new int[1];
		// The one-element size array is how native code reports the tile count, while the return
		// value is a handle to the native tile list that the second call reads.
		long tileInfosHandle = BIMCacheBuilderNative.jni_GetTileInfosArray(getHandle(), size);
		// A zero count or zero handle gives an empty list, never null.
		if (size[0] == 0 || tileInfosHandle == 0) {
			return temTileInfosStore;
		}
		Object[] bounds = new Object[size[0]];
		String[] ids = new String[size[0]];
		// The second overload fills ids and bounds in place, with ids[i] belonging to bounds[i].
		BIMCacheBuilderNative.jni_GetTileInfosArray(getHandle(), tileInfosHandle, ids, bounds);
		if (ids == null || bounds == null || bounds.length != ids.length) {
			return temTileInfosStore;
		}
		for (int i = 0; i < ids.length; i++) {
			// Each bounds element is a four-value double array turned into the tile's Rectangle2D,
			// and the matching id becomes the tile's name.
			double[] bound = (double[]) bounds[i];
			Rectangle2D rect2D = new Rectangle2D(bound[0], bound[1], bound[2], bound[3]);
			TileInfos tileInfos = new TileInfos();
			tileInfos.setName(ids[i]);
			tileInfos.setBounds(rect2D);
			temTileInfosStore.add(tileInfos);
		}
		return temTileInfosStore;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置是否计算法线。
	 *          </p>
	 * @param value 是否计算法线。
	 * @endchinese
	 */
	public void setIsCalNormal(boolean value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setIsCalNormal()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The flag is passed straight to native code.
		BIMCacheBuilderNative.jni_SetIsCalNormal(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取是否计算法线。
	 *          </p>
	 * @return 是否计算法线。
	 * @endchinese
	 */
	public boolean isCalNormal() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getIsCalNormal()",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code.
		return BIMCacheBuilderNative.jni_GetIsCalNormal(getHandle());
	}

	public boolean isRemoveNormal() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("isRemoveNormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code, independent of the Java-side state.
		return BIMCacheBuilderNative.jni_IsRemoveNormal(getHandle());
	}

	public void setIsRemoveNormal(boolean value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setRemoveNormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The flag is passed straight through to native code.
		BIMCacheBuilderNative.jni_SetRemoveNormal(getHandle(), value);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取BIMCacheBuilder的顶点优化类型。
	 *          </p>
	 * @return 顶点优化类型。
	 * @endchinese
	 */
	public VertexOptimizationType getVertexOptimizationType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getVertexOptimizationType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Converted with parseUGCValue; the setter sends value(), and a null argument there throws
		// NullPointerException.
		int temVertexOptimizationType = BIMCacheBuilderNative.jni_GetVertexOptimizationType(getHandle());
		return (VertexOptimizationType) InternalEnum.parseUGCValue(VertexOptimizationType.class,
				temVertexOptimizationType);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置BIMCacheBuilder的顶点优化类型。
	 *          </p>
	 * @param vertexOptimizationType
	 *            VertexOptimizationType 顶点优化类型。
	 * @endchinese
	 */
	public void setVertexOptimizationType(VertexOptimizationType vertexOptimizationType) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setVertexOptimizationType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetVertexOptimizationType(getHandle(), vertexOptimizationType.value());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取生成BIMCacheBuilder节点ID使用的字段。
	 *          </p>
	 * @return 生成BIMCacheBuilder节点ID使用的字段。
	 * @endchinese
	 */
	public String getUserIDField() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getUserIDField",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each time, not from any DatasetSetting.
		return BIMCacheBuilderNative.jni_GetUserIDField(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置生成BIMCacheBuilder节点ID使用的字段。
	 *          </p>
	 * @param userIDName
	 *            生成BIMCacheBuilder节点ID使用的字段。
	 * @endchinese
	 */
	public void setUserIDField(String userIDName) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setUserIDField",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The field name is passed unchecked.
		BIMCacheBuilderNative.jni_SetUserIDField(getHandle(), userIDName);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取生成BIMCacheBuilder节点Category使用的字段。
	 *          </p>
	 * @return 生成BIMCacheBuilder节点Category使用的字段。
	 * @endchinese
	 */
	public String getCategoryField() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getCategoryField",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each time.
		return BIMCacheBuilderNative.jni_GetCategoryField(getHandle());
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置生成BIMCacheBuilder节点Category使用的字段
	 *          </p>
	 * @param categoryFieldName
	 *            生成BIMCacheBuilder节点Category使用的字段。
	 * @endchinese
	 */
	public void setCategoryField(String categoryFieldName) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setCategoryField",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The field name is passed unchecked.
		BIMCacheBuilderNative.jni_SetCategoryField(getHandle(), categoryFieldName);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          获取顶点权重模式。
	 *          </p>
	 * @return 顶点权重模式。
	 * @endchinese
	 */
	public VertexWeightMode getVertexWeightMode() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getVertexWeightMode",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int tempVertexWeightMode = BIMCacheBuilderNative.jni_GetVertexWeightMode(getHandle());
		VertexWeightMode vertexWeightMode = VertexWeightMode.VWM_NONE;
		// Only codes 0, 1, 2, 3 and 8 are decoded. Codes 4 to 7 and any other value keep the
		// VWM_NONE default.
		switch (tempVertexWeightMode) {
		case 0:
			vertexWeightMode = VertexWeightMode.VWM_NONE;
			break;
		case 1:
			vertexWeightMode = VertexWeightMode.VWM_DATASETFIELD;
			break;
		case 2:
			vertexWeightMode = VertexWeightMode.VWM_EDGELENGTHMIN;
			break;
		case 3:
			vertexWeightMode = VertexWeightMode.VWM_ORIGINALCATEGORY;
			break;
		case 8:
			vertexWeightMode = VertexWeightMode.VWM_HEIGHT;
			break;
		default:
			break;
		}
		return vertexWeightMode;
	}

	/**
	 * @chinese 
	 *          <p>
	 *          设置顶点权重模式。
	 *          </p>
	 * @param modeType
	 *            顶点权重模式。
	 * @endchinese
	 */
	public void setVertexWeightMode(VertexWeightMode modeType) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setVertexWeightMode",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null mode throws NullPointerException on value().
		BIMCacheBuilderNative.jni_SetVertexWeightMode(getHandle(), modeType.value());
	}

	/**
	 * @chinese
	 *          <p>
	 *          获取构建场景处理线程数。
	 *          </p>
	 * @return 构建场景处理线程数。
	 * @endchinese
	 */
	public int getProcessThreadsCount() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The thread count is read from native code.
		return BIMCacheBuilderNative.jni_GetProcessThreadsCount(getHandle());
	}

	/**
	 * @chinese
	 *          <p>
	 *          设置构建场景处理线程数。
	 *          </p>
	 * @param value
	 *            构建场景处理线程数。
	 * @endchinese
	 */
	public void setProcessThreadsCount(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The count is passed unchecked; zero or negative values reach native code as given.
		BIMCacheBuilderNative.jni_SetProcessThreadsCount(getHandle(), value);
	}

	/**
	 * @chinese
	 *          <p>
	 *          获取模型位置偏移。
	 *          </p>
	 * @return 模型位置偏移。
	 * @endchinese
	 */
	public Point3D getPosition() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		double[] dbPosition = new double[3];
		// Native code fills the three slots as x, y, z, which become the returned Point3D.
		BIMCacheBuilderNative.jni_GetPosition(getHandle(), dbPosition);
		return new Point3D(dbPosition[0], dbPosition[1], dbPosition[2]);
	}

	/**
	 * @chinese
	 *          <p>
	 *          设置模型位置偏移
	 *          </p>
	 * @param value
	 *            模型位置偏移。
	 * @endchinese
	 */
	public void setPosition(Point3D value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}

		// A null position is rejected with IllegalStateException rather than NullPointerException,
		// and only after the handle check.
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_SetPosition(getHandle(), value.getX(), value.getY(), value.getZ());
	}

	/**
	 * @chinese
	 *          <p>
	 *          设置贴图限制尺寸大小。
	 *          </p>
	 * @param value
	 *            贴图限制尺寸大小。
	 * @endchinese
	 */
	public void setLimitTextureSize(CacheLimitTextureSize value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("SetLimitTextureSize",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The size enum's value() goes to native code; a null value throws NullPointerException.
		BIMCacheBuilderNative.jni_SetLimitTextureSize(getHandle(), value.value());
	}

	/**
	 * @chinese
	 *          <p>
	 *          获取贴图限制尺寸大小。
	 *          </p>
	 * @return 贴图限制尺寸大小。
	 * @endchinese
	 */
	public CacheLimitTextureSize getLimitTextureSize() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("GetLimitTextureSize",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int value = BIMCacheBuilderNative.jni_GetLimitTextureSize(getHandle());
		// Decoded with parseUGCValue, the counterpart of the value() sent by the setter.
		return (CacheLimitTextureSize) InternalEnum.parseUGCValue(CacheLimitTextureSize.class, value);
	}

	/**
	 * @chinese
	 *          <p>
	 *          获取贴图处理类型。
	 *          </p>
	 * @return 贴图处理类型。
	 * @endchinese
	 */
	public TextureProcessingType getTextureProcessingType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getTextureProcessing",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int value = BIMCacheBuilderNative.jni_GetTextureProcessing(getHandle());
		// Decoded with parseUGCValue from the native integer.
		return (TextureProcessingType) InternalEnum.parseUGCValue(TextureProcessingType.class, value);
	}

	/**
	 * @chinese
	 *          <p>
	 *          设置贴图处理类型。
	 *          </p>
	 * @param value
	 *            贴图处理类型。
	 * @endchinese
	 */
	public void setTextureProcessingType(TextureProcessingType value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setTextureProcessing",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null processing type throws NullPointerException on value().
		BIMCacheBuilderNative.jni_SetTextureProcessing(getHandle(), value.value());
	}

	/**
	 * @chinese
	 *          <p>
	 *          获取是否拥有轮廓线。
	 *          </p>
	 * @return 是否拥有轮廓线。
	 * @endchinese
	 */
	public boolean isHasOutLine() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code each time.
		return BIMCacheBuilderNative.jni_IsHasOutLine(getHandle());
	}

	/**
	 * @chinese
	 *          <p>
	 *          设置是否拥有轮廓线。
	 *          </p>
	 * @param value
	 *            是否拥有轮廓线。
	 * @endchinese
	 */
	public void setHasOutLine(boolean value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The flag is passed straight through.
		BIMCacheBuilderNative.jni_SetHasOutLine(getHandle(), value);
	}

	/**
	 * @chinese
	 *          <p>
	 *          获取多重纹理模式。
	 *          </p>
	 * @return 多重纹理模式。
	 * @endchinese
	 */
	public MultiTextureMode getMultiTextureMode() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getMultiTextureMode",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int value = BIMCacheBuilderNative.jni_GetMultiTextureMode(getHandle());
		// Decoded with parseUGCValue from the native integer.
		return (MultiTextureMode) InternalEnum.parseUGCValue(MultiTextureMode.class, value);
	}

	/**
	 * @chinese
	 *          <p>
	 *          设置多重纹理模式。
	 *          </p>
	 * @param mode
	 *            多重纹理模式。
	 * @endchinese
	 */
	public void setMultiTextureMode(MultiTextureMode mode) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setMultiTextureMode",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null mode throws NullPointerException on value().
		BIMCacheBuilderNative.jni_SetMultiTextureMode(getHandle(), mode.value());
	}

	/**
	 * Registers an update with native code and then runs a full build at once. The result is that
	 * build's result, and the return of jni_Append is not used.
	 */
	public boolean append(UpdateType updateType, boolean bCreateConfigFile) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setMultiTextureMode",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		BIMCacheBuilderNative.jni_Append(getHandle(), updateType.value(), bCreateConfigFile);
		// With bCreateConfigFile true the regular build runs; otherwise the build skips the config
		// file. Both pass the same selfEventHandle, so listeners get progress either way.
		if (bCreateConfigFile) {
			return build();
		} else {
			return buildWithoutConfigFile();
		}
	}

	/**
	 * @chinese 
	 *          <p>
	 *          导出BIMCache模型之前，先构建索引等信息不生成Config文件
	 *          </p>
	 * @endchinese
	 */
	public boolean buildWithoutConfigFile() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Same progress handle as build, so listeners receive events for this run as well.
		return BIMCacheBuilderNative.jni_BuildWithoutConfigFile(getHandle(), selfEventHandle);
	}

	/**
	 * @chinese 
	 *          <p>
	 *          根据数据集信息和存储方式，将缓存路径内的信息写入指定的配置文件和分页索引文件中。
	 *          </p>
	 * @endchinese
	 */
	public boolean toConfigAndIndexFile(String path) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("OSGBCacheBuilder",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The path goes to native code unchecked; the boolean result comes from native code.
		return BIMCacheBuilderNative.jni_ToConfigAndIndexFile(getHandle(), path);
	}

	/**
	 * No handle check is made, and the stored list is returned by reference, so callers' changes
	 * to it alter the cached list but not native state.
	 */
	public ArrayList<DatasetSetting> getDatasetSettingArray() {
		return this.datasetSettings;
	}

	public void setDatasetSettingArray(ArrayList<DatasetSetting> datasetSettings) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setDatasetSettingArray",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The list is stored before the empty check. A null or empty list replaces the cached one
		// but sends nothing to native code, which keeps its previous settings.
		this.datasetSettings = datasetSettings;
		if (datasetSettings == null || datasetSettings.size() == 0) {
			return;
		}
		long[] datasets = null;
		ArrayList<DatasetVector> datasetVectorArrays = new ArrayList<DatasetVector>();
		// Parallel arrays with one slot per setting, so index i in every array refers to setting
		// i.
		String[] userDatas = new String[datasetSettings.size()];
		String[] categorys = new String[datasetSettings.size()];
		int[] vertexWeights = new int[datasetSettings.size()];

		ArrayList<String> fieldsSets = new ArrayList<String>();
		ArrayList<Integer> fieldsCounts = new ArrayList<Integer>();
		for (int i = 0; i < datasetSettings.size(); i++) {
			DatasetSetting curSetting = datasetSettings.get(i);
			datasetVectorArrays.add(curSetting.getDataset());
			userDatas[i] = curSetting.getUserIDField();
			categorys[i] = curSetting.getCategoryField();
			// A setting with a null vertex weight mode throws NullPointerException here.
			vertexWeights[i] = curSetting.getVertexWeightMode().value();

			String[] fields = curSetting.getFieldNames();
			// A null field list contributes no names to the flattened array.
			if (fields != null) {
				for (int j = 0; j < fields.length; j++) {
					fieldsSets.add(fields[j]);
				}
			}
			// A setting with no field list adds a count of 0, so the range arrays stay the same
			// length as the dataset array and their positions line up with the datasets.
			fieldsCounts.add(fields != null ? fields.length : 0);
		}
		// Dataset handles are gathered in setting order so they line up with the other per-setting
		// arrays.
		datasets = new long[datasetVectorArrays.size()];

		for (int i = 0; i < datasetVectorArrays.size(); i++) {
			datasets[i] = InternalHandle.getHandle(datasetVectorArrays.get(i));
		}

		// Field names of all settings are concatenated in setting order into one array that native
		// code slices with the start and end indexes.
		String[] fieldNeedsSets = new String[fieldsSets.size()];
		for (int i = 0; i < fieldsSets.size(); i++) {
			fieldNeedsSets[i] = fieldsSets.get(i);
		}

		int[] fieldCountSet = new int[fieldsCounts.size()];
		for (int i = 0; i < fieldsCounts.size(); i++) {
			fieldCountSet[i] = fieldsCounts.get(i);
		}

		// start and end index of each dataset's fields within the flattened field array
		int[] startAttIndex = new int[fieldsCounts.size()];
		int[] endAttIndex = new int[fieldsCounts.size()];
		for (int i = 0; i < fieldsCounts.size(); i++) {
			// Ranges are inclusive. For example, field counts [2, 0, 3] give start [0, 2, 2] and
			// end [1, 1, 4]. A setting with no fields gets end = start - 1, an empty range, and
			// the next setting begins at the same start index.
			if (i == 0) {
				startAttIndex[0] = 0;
				endAttIndex[0] = fieldsCounts.get(0).intValue() - 1;
			} else {
				startAttIndex[i] = 0 + endAttIndex[i - 1] + 1;
				endAttIndex[i] = startAttIndex[i] + fieldsCounts.get(i).intValue() - 1;
			}
		}
		// The per-setting arrays, the flattened field names and the index ranges all go to native
		// code in a single call.
		BIMCacheBuilderNative.jni_SetDatasetSettingArray(getHandle(), datasets, userDatas, categorys, fieldNeedsSets,
				startAttIndex, endAttIndex, vertexWeights);
	}

	public boolean isCalTangentAndBinormal() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("isCalTangentAndBinormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code.
		return BIMCacheBuilderNative.jni_IsCalTangentAndBinormal(getHandle());
	}

	public void setCalTangentAndBinormal(boolean isCalTangentAndBinormal) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setCalTangentAndBinormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// The flag is passed straight through.
		BIMCacheBuilderNative.jni_SetIsCalTangentAndBinormal(getHandle(), isCalTangentAndBinormal);
	}

	public CompressedTextureType getCompressedTextureType() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setCalTangentAndBinormal",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		int index = BIMCacheBuilderNative.jni_GetCompressedTextureType(getHandle());
		// Decoded with parseUGCValue from the native integer.
		return (CompressedTextureType) (Object) InternalEnum.parseUGCValue(CompressedTextureType.class, index);
	}

	public void setCompressedTextureType(CompressedTextureType value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("SetCompressedTextureType",
					"Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
		// A null type throws NullPointerException on value().
		BIMCacheBuilderNative.jni_SetCompressedTextureType(getHandle(), value.value());
	}

	/**
	 * The list is created on first use. A listener already present, judged by equals through
	 * contains, is not added a second time.
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (steppedListeners == null) {
			steppedListeners = new Vector<SteppedListener>();
		}
		if (!steppedListeners.contains(l)) {
			steppedListeners.add(l);
		}
	}

	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that is absent, or removing one before any listener was added, does
		// nothing.
		if (steppedListeners != null && steppedListeners.contains(l)) {
			steppedListeners.remove(l);
		}
	}

	/**
	 * A null source drops the event. Otherwise the current cancel flag is read from cancelHandle
	 * into the event and the listeners run. The event's cancel value is then written back, so a
	 * listener that cancels makes true the flag value stored at cancelHandle.
	 */
	static void steppedCallBack(BIMCacheBuilder source, int percent, long remainTime, String targetDatasetName,
			String message, long cancelHandle) {
		if (source != null) {
			eventName = "buildBIMCache";
			boolean isCanceled = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(source, percent, remainTime, targetDatasetName, message,
					eventName, isCanceled);
			fireStepped(steppedEvent);
			InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}

	protected static void fireStepped(SteppedEvent event) {
		if (steppedListeners != null) {
			// Listeners run on a cloned snapshot, so one added or removed during dispatch does not
			// change this loop. They are called in registration order, and an exception from one
			// stops the rest and propagates to the caller.
			Vector<SteppedListener> listeners = (Vector) steppedListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				SteppedListener target = listeners.elementAt(i);
				target.stepped(event);
			}
		}
	}
}
