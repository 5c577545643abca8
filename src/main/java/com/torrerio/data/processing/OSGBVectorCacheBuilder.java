/*
 * Wraps a native vector tile cache builder in a Java object that owns a native handle and a second
 * native event handle used during builds. Most methods first check that the handle is still live.
 * They then validate or translate their argument and forward it to OSGBVectorCacheBuilderNative.
 * Some settings, namely source dataset or recordset, password, temporal fields, clip region and
 * dataset settings, are also or only kept in Java fields and handed over when a build runs. During
 * a build, steppedCallBack turns each native progress report into a SteppedEvent for the
 * registered listeners and writes their cancel choice back.
 */
package com.torrerio.data.processing;

import com.torrerio.data.AttributeExtentType;
import com.torrerio.data.CompressedTextureType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.EncodeType;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoStyle3D;
import com.torrerio.data.Geometry;
import com.torrerio.data.GlobeType;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;
import com.torrerio.realspace.Layer3DDataset;
import com.torrerio.realspace.Scene;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class OSGBVectorCacheBuilder extends InternalHandleDisposable {

	/**
	 * Java-side copy of the source recordset. setRecordset clears dataset and setDataset clears
	 * this field, so the two setters leave at most one of the two sources non-null.
	 */
	private Recordset recordset;
	/**
	 * Source vector dataset. Its handle is passed on the no-password build path, and
	 * buildWithoutConfigFile and buildTexture require either this field or recordset to be
	 * non-null.
	 */
	private DatasetVector dataset;
	/**
	 * Native event handle created in each constructor from this object and passed to build and
	 * buildWithoutConfigFile. deleteSelfEventHandle releases it during dispose and resets it to 0.
	 */
	private long selfEventHandle;
	/**
	 * Listeners in insertion order, without duplicates. The Vector is created by the first
	 * addSteppedListener, so it stays null until then, and fireStepped does nothing while it is
	 * null.
	 */
	private Vector steppedListeners;
	/**
	 * Kept only in Java: setPassword makes no native call, and the value is forwarded only when
	 * build or buildWithoutConfigFile runs.
	 */
	private String password;
	/**
	 * Last list given to setDatasetSettingArray, returned unchanged by getDatasetSettingArray.
	 */
	private ArrayList<DatasetSetting> datasetSettings;
	/**
	 * Time field names that build copies into a String array and passes only on the no-password
	 * path. A null list is passed as a null array.
	 */
	private ArrayList<String> temporalFields = null;
	/**
	 * Clip geometry whose handle build passes on the no-password path. A null region is passed as
	 * handle 0.
	 */
	private Geometry clipRegion = null;
	/**
	 * Static, so one value is shared by every instance. steppedCallBack sets it to "build" before
	 * creating each event, and it is the operation name each SteppedEvent carries.
	 */
	private static String currentOperation ;

	/**
	 * Validates the inputs and creates the native builder from either a recordset or a dataset. A
	 * null source is sent as handle 0, but a non-null source whose handle is already 0 is rejected
	 * as disposed. The output folder must already exist on disk and the cache name must be
	 * non-empty; otherwise an exception is thrown before any native object exists. Only after the
	 * native builder exists are the event handle created and the sources recorded in Java fields.
	 */
	@Deprecated
	private OSGBVectorCacheBuilder(Recordset recordset, DatasetVector dataset, String outputFolder, String cacheName) {
		// Both handles start at 0, so a null source reaches native code as 0.
		long recordsethandle = 0;
		long datasethandle = 0;
		if (null != recordset) {
			recordsethandle = InternalHandle.getHandle(recordset);
			if (recordsethandle == 0) {
				String message = InternalResource.loadString(
						"recordset", "Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}
		if (null != dataset) {
			datasethandle = InternalHandle.getHandle(dataset);
			if (datasethandle == 0) {
				String message = InternalResource.loadString(
						"dataset", "Handle_ObjectHasBeenDisposed",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}
		// 检查输出路径是否存在
		if (!(new File(outputFolder)).exists()) {
			String message = InternalResource.loadString(
					"outputFolder", "CacheBuilderSCI3D_OutputFolderNotExists",
					"processing_resources")
					+ " " + outputFolder;
			throw new IllegalStateException(message);
		}
		// Unlike setCacheName, this check does not trim, so a cache name made only of spaces
		// passes here.
		if (cacheName == null || cacheName.length() == 0) {
			String message = InternalResource.loadString(
					"name", "Global_StringIsNullOrEmpty",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(OSGBVectorCacheBuilderNative.jni_New(recordsethandle, datasethandle,
				outputFolder, cacheName), true);
		// Created after setHandle, so it is tied to a builder that already exists. Build calls
		// later pass it alongside the builder handle.
		this.selfEventHandle = OSGBVectorCacheBuilderNative.jni_NewSelfEventHandle(this);
		this.dataset = dataset;
		this.recordset = recordset;
	}

	/**
	 * Creates a native builder with no source, so dataset and recordset stay null.
	 * buildWithoutConfigFile and buildTexture throw until setDataset or setRecordset supplies one.
	 */
	public OSGBVectorCacheBuilder() {
		setHandle(OSGBVectorCacheBuilderNative.jni_New3(), true);
		this.selfEventHandle = OSGBVectorCacheBuilderNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * <p>
	 * 创建缓存构建器
	 *
	 * @param recordset    矢量数据集的查询集（仅记录对应数据库中一行数据）
	 * @param outputFolder 输出缓存文件夹路径
	 */
	public OSGBVectorCacheBuilder(Recordset recordset, String outputFolder) {
		// The cache name defaults to the recordset's dataset name. This argument is evaluated
		// before the delegated constructor runs, so a null recordset fails here with a
		// NullPointerException rather than with the disposed-handle message.
		this(recordset, null, outputFolder, recordset.getDataset().getName());
		makeSureNativeObjectLive(recordset);
	}

	/**
	 * <p>
	 * 创建缓存构建器
	 *
	 * @param recordset    矢量数据集的查询集（仅记录对应数据库中一行数据）
	 * @param outputFolder 输出缓存文件夹路径
	 * @param cacheName    将要创建缓存配置文件的文件名
	 */
	public OSGBVectorCacheBuilder(Recordset recordset, String outputFolder,
			String cacheName) {
		this(recordset, null, outputFolder, cacheName);
		makeSureNativeObjectLive(recordset);
	}

	/**
	 * 创建矢量缓存构建器
	 *
	 * @param dataset      矢量数据集
	 * @param outputFolder 输出缓存文件夹路径
	 * @param cacheName    将要创建缓存配置文件的文件名
	 */
	public OSGBVectorCacheBuilder(DatasetVector dataset, String outputFolder, String cacheName) {
		// Delegates with a null recordset, so only the dataset field is set.
		this(null, dataset, outputFolder, cacheName);

	}

	/**
	 * 获得当前设定的矢量数据集查询集,Recordset对象，记录对应数据库中一行数据（只读）
	 */
	public Recordset getRecordset() {
		// Returns the Java field, not a value read from native code. It becomes null after
		// setDataset.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getRecordset()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		return recordset;

	}

	/**
	 * <p>
	 * 设置当前需要生成缓存的矢量数据集查询集
	 *
	 * @param value 矢量数据集查询集
	 */
	@Deprecated
	public void setRecordset(Recordset value) {
		// A null value clears the native recordset by passing handle 0. In every case the dataset
		// field is cleared, so the builder switches to a recordset source.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setRecordset(Recordset value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		long recordseHandle = 0;
		if (null != value) {
			recordseHandle = InternalHandle.getHandle(value);
			if (recordseHandle == 0) {
				String message = InternalResource.loadString(
						"value", "Handle_ObjectHasBeenDisposed",
						"processing_resources"
				);
				throw new IllegalStateException(message);
			}
		}

		this.recordset = value;
		OSGBVectorCacheBuilderNative.jni_setRecordset(getHandle(), recordseHandle);
		this.dataset = null;
		makeSureNativeObjectLive(value);
	}

	/**
	 * 获得当前设定的矢量数据集DatasetVector的Dataset对象,Dataset对象，其中记录对应数据库中一行数据（只读）
	 */
	public DatasetVector getDataset() {
		// Returns the Java field. setRecordset sets it to null, and the Scene constructor fills it
		// from the layer's dataset.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getDataset()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return dataset;

	}

	/**
	 * <p>
	 * 设置当前需要生成缓存的矢量数据集
	 *
	 * @param value 矢量数据集
	 */
	public void setDataset(DatasetVector value) {
		// Mirror of setRecordset: the native dataset is replaced (handle 0 for null) and the
		// recordset field is cleared.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setDataset(DatasetVector value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		long datasetHandle = 0;
		if (null != value) {
			datasetHandle = InternalHandle.getHandle(value);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString(
						"value", "Handle_ObjectHasBeenDisposed",
						"processing_resources"
				);
				throw new IllegalStateException(message);
			}
		}

		this.dataset = value;
		OSGBVectorCacheBuilderNative.jni_setDataset(getHandle(), datasetHandle);
		this.recordset = null;
	}

	/**
	 * 获取所有需要加入到缓存中的字段的名字
	 */
	@Deprecated
	public String[] getFieldNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getFieldNames()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The native side returns all field names as one semicolon-separated string, which is
		// split into the array.
		String scan = OSGBVectorCacheBuilderNative.jni_GetFieldNames(getHandle());
		String split = ";";
		return InternalProcessingToolkit.splitString(scan, split);
	}

	/**
	 * 设置所有需要加入到缓存中的字段的名字
	 *
	 * @param value 需要加入到缓存中的字段名
	 */
	@Deprecated
	public void setFieldNames(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setFieldNames(String[] value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// A null array is forwarded as null. Otherwise the names are joined with a semicolon, the
		// same separator getFieldNames splits on.
		String fieldNameValue = "";
		if (null != value) {
			String split = ";";
			fieldNameValue = InternalProcessingToolkit.joinString(value, split);
			OSGBVectorCacheBuilderNative.jni_SetFieldNames(getHandle(), fieldNameValue);
		} else {
			OSGBVectorCacheBuilderNative.jni_SetFieldNames(getHandle(), null);
		}
	}

	/**
	 * <p>
	 * 获取生成矢量缓存时所需指定的范围
	 */
	public Rectangle2D getBounds() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getBounds()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		Rectangle2D rect2D = new Rectangle2D();
		double[] dArr = new double[4];
		// The native call fills the array in the same left, bottom, right, top order that
		// setBounds writes, and the four values go straight into the rectangle's constructor.
		OSGBVectorCacheBuilderNative.jni_GetBounds(getHandle(), dArr);
		rect2D = new Rectangle2D(dArr[0], dArr[1], dArr[2], dArr[3]);
		return rect2D;
	}

	/**
	 * <p>
	 * 设置生成矢量缓存时所需指定的范围
	 *
	 * @param value 构建缓存的边界
	 */
	public void setBounds(Rectangle2D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setBoudns(Rectangle2D value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// A null rectangle is rejected, so bounds cannot be cleared through this method.
		if (null == value) {
			String message = InternalResource.loadString(
					("value"), "Global_ArgumentNull",
					"processing_resources"
			);
			throw new IllegalArgumentException(message);
		}
		// Packed as left, bottom, right, top, the order getBounds reads back.
		double[] dArr = new double[4];
		dArr[0] = value.getLeft();
		dArr[1] = value.getBottom();
		dArr[2] = value.getRight();
		dArr[3] = value.getTop();
		OSGBVectorCacheBuilderNative.jni_SetBounds(getHandle(), dArr);
	}

	/**
	 * 获得当前矢量缓存构建器配置文件的名字（不含扩展名）
	 */
	public String getCacheName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getCacheName()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Read from native state, so it reflects the name given at construction or by the last
		// setCacheName.
		return OSGBVectorCacheBuilderNative.jni_GetCacheName(getHandle());
	}

	/**
	 * <p>
	 * 设置当前矢量缓存构建器配置文件的名字（不含扩展名）
	 *
	 * @param value 矢量缓存构建器配置文件的名字
	 * @remark 默认为矢量数据集名
	 */
	public void setCacheName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setCacheName(String value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The trim is used only for this check: "  " is rejected, while " roads " is accepted and
		// sent with its spaces.
		if (null == value || value.trim().length() == 0) {
			String message = InternalResource.loadString(
					("setCacheName()"),
					"Global_StringIsNullOrEmpty",
					"processing_resources"
			);
			throw new IllegalArgumentException(message);
		}
		OSGBVectorCacheBuilderNative.jni_SetCacheName(getHandle(), value);
	}

	/**
	 * 获得矢量缓存输出文件夹路径,即缓存的路径
	 */
	public String getOutputFolder() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getOutputFolder()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_GetOutputFolder(getHandle());
	}

	/**
	 * <p>
	 * 设置矢量缓存输出文件夹路径
	 *
	 * @param value 设置缓存输出文件夹路径
	 */
	public void setOutputFolder(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setOutputFolder(String value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The value is forwarded unchecked. Unlike the private constructor, this method does not
		// reject a missing folder.
		OSGBVectorCacheBuilderNative.jni_SetOutputFolder(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取矢量缓存的组织形式（单要素对象或多要素对象）
	 * </p>
	 */
	public StorageType getStorageType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getStorageType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		int code = OSGBVectorCacheBuilderNative.jni_GetStorageType(getHandle());
		// The native integer code is mapped back to a StorageType constant by parseUGCValue.
		return (StorageType) InternalProcessingEnum.parseUGCValue(StorageType.class, code);
	}

	@Deprecated
	public void setStorageType(StorageType value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setStorageType(StorageType value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// getUGCValue converts the enum to the native code that getStorageType later maps back.
		OSGBVectorCacheBuilderNative.jni_SetStorageType(getHandle(), InternalProcessingEnum.getUGCValue(value));
	}

	/**
	 * 获取缓存的级数
	 */
	@Deprecated
	public int getLevel() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getLevel()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_GetLevel(getHandle());
	}

	/**
	 * <p>
	 * 设置缓存的级数
	 *
	 * @param value the value to set
	 */
	@Deprecated
	public void setLevel(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setLevel(int value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Forwarded without a range check.
		OSGBVectorCacheBuilderNative.jni_SetLevel(getHandle(), value);
	}

	/**
	 * 获取缓存文件的分块大小。缓存文件是否需要分块以及怎么分块的依据
	 */
	@Deprecated
	public int getUpdateSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getUpdateSize()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_GetUpdateSize(getHandle());
	}

	/**
	 * 设置缓存文件的分块文件大小
	 */
	@Deprecated
	public void setUpdateSize(int value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setUpdateSize(int value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Forwarded without a range check.
		OSGBVectorCacheBuilderNative.jni_SetUpdateSize(getHandle(), value);
	}

	/**
	 * 获得生成矢量缓存文件所需的密码字符串
	 */
	public String getPassword() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getPassword()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Returns the Java-held value without querying the native builder, so it is only what
		// setPassword last stored (null by default).
		return this.password;
	}

	/**
	 * <p>
	 * 设置生成矢量缓存文件是否需要加密，如果为空或者长度为0，则不加密，非空则加密
	 *
	 * @param value 缓存加密字段
	 */
	public void setPassword(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setPassword(int value)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Only stored here. Encryption is decided in build, where null or whitespace-only text
		// selects the unencrypted path.
		this.password = value;
	}

	/**
	 * <p>
	 * 生成矢量缓存（包括缓存配置文件和缓存文件）。
	 *
	 * @return 生成缓存是否成功
	 */
	public boolean build() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("build(String password)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Temporal fields are copied in order into an array for the native call, so ["T1","T2"]
		// becomes a two-element array. With no fields set, null is passed.
		String[] dateTime = null;
		
		if (temporalFields != null) {
			dateTime = new String[temporalFields.size()];
			for (int i = 0; i < temporalFields.size(); i++) {
				dateTime[i] = temporalFields.get(i);
			}
		}
		boolean bOK = false;
		// 0 stands for no clip region.
		long clipHandle = (clipRegion == null) ? 0:InternalHandle.getHandle(clipRegion);
		// Stays 0 when the source is a recordset, since dataset is then null.
		long dataSetHandle = 0;
		if (null != dataset) {
			dataSetHandle = InternalHandle.getHandle(dataset);
		}
		// A whitespace-only password counts as none. The plain path passes the dataset, temporal
		// fields and clip region. The password path passes only the builder handle, the event
		// handle and the password, so those three settings are not sent on that path.
		if (null == this.password || this.password.trim().length() == 0) {
			bOK = OSGBVectorCacheBuilderNative.jni_Build(getHandle(), selfEventHandle,
					dataSetHandle, dateTime,clipHandle);

		} else {
			bOK = OSGBVectorCacheBuilderNative.jni_BuildWithPassword(getHandle(),
					selfEventHandle, password);
		}
		getHandle();
		return bOK;
	}

	/**
	 * <p>
	 * 生成矢量缓存（仅缓存文件）
	 *
	 * @return 如果创建成功，则为true，否则为false
	 */
	public boolean buildWithoutConfigFile() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("build(String password)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Requires a source held in Java. A builder made by the no-argument constructor and
		// configured only through setDatasetSettingArray is rejected here.
		if (dataset == null && recordset == null) {
			String message = InternalResource.loadString(
					("build()"),
					"Global_ArgumentNull",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The password is passed as stored, null or blank included, without the trim test that
		// build applies.
		boolean result = OSGBVectorCacheBuilderNative.jni_BuildWithoutConfigFile(
				getHandle(), selfEventHandle, password);
		getHandle();
		return result;
	}

	/**
	 * 根据配置文件建立矢量瓦片模型使用的缓存贴图
	 *
	 * @param texPath 设置生成贴图的路径
	 * @param level   缓存生成级别的层别
	 * @return 生成缓存是否成功
	 */
	@Deprecated
	public boolean buildTexture(String texPath, int level) {
		if (this.getHandle() == 0) {
			String message = InternalResource
					.loadString("buildTexture(String texPath, int level)",
							"Handle_ObjectHasBeenDisposed",
							"processing_resources");
			throw new IllegalStateException(message);
		}

		// Same source precondition as buildWithoutConfigFile. texPath and level are forwarded
		// unchecked.
		if (dataset == null && recordset == null) {
			String message = InternalResource
					.loadString("buildTexture(String texPath, int level)",
							"Global_ArgumentNull",
							"processing_resources");
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_BuildTexture(getHandle(), texPath,
				level);
	}

	/**
	 * <p>
	 * 使用配置文件名自动计算生成缓存文件名
	 *
	 * @return 计算成功的文件名
	 */
	@Deprecated
	public String[] computeFileName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("computeFileName()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The native result is one semicolon-separated string, split here into file names.
		String scan = OSGBVectorCacheBuilderNative.jni_ComputeFileName(getHandle());
		String split = ";";

		return InternalProcessingToolkit.splitString(scan, split);
	}

	/**
	 * 自动计算矢量缓存各层别对应的显示比例尺
	 *
	 * @return 如果计算成功，则为true，否则为false
	 */
	@Deprecated
	public boolean computeLevel() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("computeLevel()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_ComputeLevel(getHandle());
	}

	/**
	 * 将缓存配置信息保存到指定路径的文件
	 *
	 * @param path 文件路径
	 * @return 如果保存成功，则为true，否则为false
	 */
	@Deprecated
	public boolean toConfigFile(String path) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("toFile(String path)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Writes the native configuration to the path. toConfigAndIndexFile makes the same native
		// call.
		return OSGBVectorCacheBuilderNative.jni_ToFile(getHandle(), path);
	}

	/**
	 * <p>
	 * 从给定的路径中加载缓存配置信息
	 *
	 * @param path 配置文件所在位置
	 * @return 如果加载成功，则为true，否则为false
	 */
	@Deprecated
	public boolean fromConfigFile(String path) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("fromFile(String path)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_FromFile(getHandle(), path);
	}

	@Override
	public void dispose() {
		// When getIsDisposable is false, the call throws instead of releasing anything.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					("dispose()"),
					"Handle_UndisposableObject",
					"processing_resources"
			);
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds handle 0 and does nothing. The native builder is deleted and the
		// handle cleared before the event handle is released, so any later method call fails its
		// disposed check.
		if (getHandle() != 0) {
			OSGBVectorCacheBuilderNative.jni_Delete(getHandle());
			clearHandle();
			deleteSelfEventHandle();
		}
	}

	private void deleteSelfEventHandle() {
		// Zeroing the field makes repeated calls harmless.
		if (this.selfEventHandle != 0) {
			OSGBVectorCacheBuilderNative.jni_DeleteSelfEventHandle(selfEventHandle);
			this.selfEventHandle = 0;
		}
	}

	/**
	 * 当在构建矢量瓦片缓存时触发的事件
	 *
	 * @param currentSource          OSGBVectorCacheBuilder类对象
	 * @param percent        事件发生时，当前步进的百分比
	 * @param remainingTime  构建缓存的剩余时间
	 * @param title          与事件关联的操作
	 * @param message        描述操作执行到的过程信息
	 * @param cancelHandle   用于接受或储存事件监听器对该事件发生时是否执行取消操作的状态
	 */
	static void steppedCallBack(OSGBVectorCacheBuilder currentSource, int percent,
			long remainingTime, String title, String message, long cancelHandle){
		// A null source drops the report. Otherwise the native cancel flag is read into the event,
		// the listeners run, and the cancel value they leave on the event is written back to the
		// same handle. For example, if a listener leaves the event's cancel flag true, getCancel
		// returns true and true is stored at cancelHandle.
		if (null != currentSource) {
			// Written on every callback into the static field, so every instance reports its
			// operation as "build".
			currentOperation = "build";
			boolean canCancel = InternalToolkitProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(currentSource, percent, remainingTime,
					title, message,currentOperation, canCancel);
			currentSource.fireStepped(steppedEvent);
			InternalToolkitProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}

	/**
	 * Not synchronized, unlike the add and remove methods. Because dispatch runs over a copy, a
	 * listener added or removed while listeners are being called affects only later events.
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		if (this.steppedListeners != null) {
			// The loop reads a copy of the shared Vector. Listeners are called in the order they
			// were added, and the count is taken once before the loop starts.
			Vector targets = (Vector) this.steppedListeners.clone();
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) targets.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * 添加一个步进的事件监听器
	 *
	 * @param listener SteppedListener接口
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		// The Vector is created on first use. A listener already present is not added again, so it
		// receives each event once.
		if (this.steppedListeners == null) {
			this.steppedListeners = new Vector();
		}
		if (!this.steppedListeners.contains(listener)) {
			this.steppedListeners.addElement(listener);
		}
	}

	/**
	 * 移除一个步进的事件监听器
	 *
	 * @param listener SteppedListener接口
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing a listener that was never added, or removing before any listener was added,
		// does nothing.
		if (this.steppedListeners != null) {
			if (this.steppedListeners.contains(listener)) {
				this.steppedListeners.removeElement(listener);
			}
		}
	}

	/**
	 * 获取矢量瓦片缓存的压缩类型
	 *
	 * @return EncodeType类
	 */
	public EncodeType getEncodeType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getEncodeType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The native integer is mapped to an EncodeType constant.
		int nEnCodeType = OSGBVectorCacheBuilderNative.jni_GetEncodeType(getHandle());
		return (EncodeType) (Object) InternalEnum.parseUGCValue(EncodeType.class, nEnCodeType);
	}

	/**
	 * 设置矢量瓦片缓存的压缩类型
	 *
	 * @param encodeType EncodeType类
	 */
	@Deprecated
	public void setEncodeType(EncodeType encodeType) {
		// The null check comes before the disposed check, so a null argument reports the null
		// message even on a disposed builder.
		if (encodeType == null) {
			String message = InternalResource.loadString(
					"EncodeType",
					"CacheBuilder_CompressTypeShouldNotBeNull",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setEncodeType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}
		// encodeType.value() is the native code that is sent.
		OSGBVectorCacheBuilderNative.jni_SetEncodeType(getHandle(), encodeType.value());
	}

	/**
	 * 获取压缩纹理的压缩类型
	 *
	 * @return CompressedTextureType类
	 */
	public CompressedTextureType getCompressedTextureType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getCompressedTextureType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		int nTextureType =
				OSGBVectorCacheBuilderNative.jni_GetCompressedTextureType(getHandle());
		return (CompressedTextureType) (Object) InternalEnum.parseUGCValue(
				CompressedTextureType.class, nTextureType);
	}

	/**
	 * 设置压缩纹理的压缩类型
	 *
	 * @param value CompressedTextureType类
	 */
	public void setCompressedTextureType(CompressedTextureType value) {
		// As in setEncodeType, a null argument is reported before the disposed check.
		if (value == null) {
			String message = InternalResource.loadString(
					"CompressedTextureType",
					"CacheBuilder_CompressTypeShouldNotBeNull",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setCompressedTextureType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetCompressedTextureType(getHandle(), value.value());
	}

	/**
	 * 获取颗粒化类型
	 */
	@Deprecated
	public VectorCacheTileType getVectorCacheTileType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getVectorCacheTileType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		int tileType = OSGBVectorCacheBuilderNative.jni_GetVectorCacheTileType(getHandle());
		return (VectorCacheTileType) InternalEnum.parseUGCValue(VectorCacheTileType.class, tileType);
	}

	/**
	 * 设置颗粒化类型
	 */
	@Deprecated
	public void setVectorCacheTileType(VectorCacheTileType eTileType) {
		// As in setEncodeType, a null argument is reported before the disposed check.
		if (eTileType == null) {
			String message = InternalResource.loadString(
					"VectorCacheTileType",
					"CacheBuilder_CompressTypeShouldNotBeNull",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setVectorCacheTileType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetVectorCacheTileType(getHandle(), eTileType.value());
	}

	/**
	 * 生成缓存时设定的输出缩放比例
	 *
	 * @param value 比例
	 */
	@Deprecated
	public void setOutputScale(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setScale(double)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Accepts only values p ≤ v ≤ 1 − p, where p is the environment precision. For any
		// positive p, 0.5 passes, 0 fails because it is below p, and 1 fails because it is above 1
		// − p.
		if (value < Environment.getMaxEqualZeroPrecision()
				|| value > (1 - Environment.getMaxEqualZeroPrecision())) {
			String message = InternalResource
					.loadString(("setScale(double)"),
							"ScaleRangeInvalid",
							"processing_resources");
			throw new IllegalStateException(message);
		}
		OSGBVectorCacheBuilderNative.jni_SetScale(getHandle(), value);
	}

	/**
	 * 返回缓存生成时设定的输出缩放比例
	 */
	public double getOutputScale() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getScale(double)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_GetScale(getHandle());
	}

	/**
	 * 返回动态投影数据的投影方式
	 */
	public PrjCoordSysType getDynamicPrjCoordSysType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getDynamicPrjCoordSysType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		PrjCoordSysType prjtemp;
		// The native value is read as a split type: 0 maps to PCS_EARTH_LONGITUDE_LATITUDE and any
		// other value to PCS_NON_EARTH, so only these two constants are ever returned.
		int retValue = OSGBVectorCacheBuilderNative.jni_GetVectorSplitType(getHandle());
		if (0 == retValue) {
			prjtemp = PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE;
		} else {
			prjtemp = PrjCoordSysType.PCS_NON_EARTH;
		}
		return prjtemp;
	}

	/**
	 * 设置动态投影数据的投影方式，不支持投影和非投影之间的转换
	 *
	 * @param prjType 动态投影数据投影方式
	 */
	public void setDynamicPrjCoordSysType(PrjCoordSysType prjType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setDynamicPrjCoordSysType()"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// When a source is set, the requested type must not cross between geographic and
		// non-earth. For example, a dataset in PCS_EARTH_LONGITUDE_LATITUDE with prjType
		// PCS_NON_EARTH throws, while every other pairing passes. With no source set, no check is
		// made.
		if (dataset != null || recordset != null) {
			PrjCoordSysType srclen;
			if (dataset != null) {
				srclen = dataset.getPrjCoordSys().getType();
			} else {
				srclen = recordset.getDataset().getPrjCoordSys().getType();
			}
			if (srclen == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE
					&& prjType == PrjCoordSysType.PCS_NON_EARTH) {
				String message = InternalResource.loadString(("setDynamicPrjCoordSysType()"),
						"Global_ArgumentTypeInvalid",
						"processing_resources");
				throw new IllegalStateException(message);
			}
			if (srclen == PrjCoordSysType.PCS_NON_EARTH
					&& prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
				String message = InternalResource.loadString(
						("setDynamicPrjCoordSysType()"),
						"Global_ArgumentTypeInvalid",
						"processing_resources");
				throw new IllegalStateException(message);
			}
		}

		int typeValue;
		// PCS_EARTH_LONGITUDE_LATITUDE is sent as 0 and every other type, null included, as 1,
		// which matches what getDynamicPrjCoordSysType decodes.
		if (prjType == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
			typeValue = 0;
		} else {
			typeValue = 1;
		}

		OSGBVectorCacheBuilderNative.jni_SetVectorSplitType(getHandle(), typeValue);
	}

	/**
	 * 判断在缓存配置文件中层别比例尺和瓦片行列号的瓦片是否存在，true为该瓦片存在
	 *
	 * @param dScale 层别比例尺
	 * @param nRow   行号
	 * @param nCol   列号
	 */
	@Deprecated
	public Boolean isTileExistsInConfigFile(double dScale, int nRow, int nCol) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("IsTileExistsInConfigFile(double, row, col)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// The native result is boxed into a Boolean.
		return OSGBVectorCacheBuilderNative.jni_IsTileExistsInConfigFile(getHandle(), dScale, nRow, nCol);
	}

	/**
	 * 往缓存配置文件中加入层别比例尺和瓦片号的瓦片信息
	 *
	 * @param dScale 层别比例尺
	 * @param nRow   行号
	 * @param nCol   列号
	 */
	@Deprecated
	public Boolean addTileInfoToConfigFile(double dScale, int nRow, int nCol) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("addTileInfoToConfigFile(double, row, col)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_AddTileInfoToConfigFile(getHandle(), dScale, nRow, nCol);
	}

	/**
	 * 通过指定范围、层别比例尺和物理位置类型获取范围内所有相关位置的瓦片信息
	 *
	 * @param dScale         层别比例尺
	 * @param tileBounds     指定范围
	 * @param eTileType      物理位置的类型
	 */
	@Deprecated
	public Tile[] getTiles(Rectangle2D tileBounds, double dScale, VectorCacheTileType eTileType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getTiles(tileBounds, scale, eTileType)"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		Tile[] tilesArray = null;
		// Coordinates are passed as left, top, right, bottom, an order different from setBounds. A
		// null tileBounds or eTileType throws NullPointerException here.
		long value = OSGBVectorCacheBuilderNative.jni_GetTiles(getHandle(),
				tileBounds.getLeft(), tileBounds.getTop(), tileBounds.getRight(), tileBounds.getBottom(), dScale, eTileType.value());
		// The returned native pointer is wrapped in Tiles, and each tile is copied into a plain
		// array whose length is the tile count, which may be 0.
		Tiles internaltilesArray = new Tiles(value);
		tilesArray = new Tile[internaltilesArray.getCount()];
		for (int i = 0; i < internaltilesArray.getCount(); i++) {
			tilesArray[i] = internaltilesArray.get(i);
		}
		return tilesArray;
	}

	/**
	 * 获取切块的宽度
	 */
	public double getTileWidth() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getTileWidth"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_GetTileWidth(getHandle());
	}

	/**
	 * 设置切块的宽度
	 *
	 * @param tileWidthValue 切块的宽度
	 */
	public void setTileWidth(double tileWidthValue) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setTileWidth"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Forwarded without a range check.
		OSGBVectorCacheBuilderNative.jni_SetTileWidth(getHandle(), tileWidthValue);
	}

	/**
	 * 获取配置文件流
	 *
	 * @param eConfigType 配置文件类型
	 */
	@Deprecated
	public ArrayList<byte[]> getConfigStream(ConfigType eConfigType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getConfigStream"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		byte[] arrayConfig = null;
		byte[] arrayIndex = null;
		// The combined type is never sent to native code. It becomes two requests, giving the list
		// [configuration bytes, index bytes], while every other type yields a one-element list.
		if (eConfigType == ConfigType.CONFIG_AND_INDEX_FILE) {
			ArrayList<byte[]> arrayList = new ArrayList<byte[]>();

			arrayConfig = OSGBVectorCacheBuilderNative.jni_GetConfigStream(getHandle(),
					ConfigType.CONFIGUE_FILE.value());
			arrayIndex = OSGBVectorCacheBuilderNative.jni_GetConfigStream(getHandle(),
					ConfigType.INDEX_DATA_FILE.value());

			arrayList.add(arrayConfig);
			arrayList.add(arrayIndex);
			return arrayList;
		} else {
			ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
			arrayConfig = OSGBVectorCacheBuilderNative.jni_GetConfigStream(getHandle(),
					eConfigType.value());
			arrayList.add(arrayConfig);
			return arrayList;
		}
	}

	/**
	 * 返回生成矢量瓦片缓存时的GeoStyle3D对象
	 */
	public GeoStyle3D getUserDefStyle3D() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getUserDefStyle3D"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		long geostyle = OSGBVectorCacheBuilderNative.jni_GetUserDefStyle3D(getHandle());
		// A native 0 means no style is set and is returned as null. Otherwise each call creates a
		// new Java wrapper for the native style.
		if (geostyle == 0) {
			return null;
		} else {
			return (InternalGeoStyle3D.createInstance(geostyle));
		}
	}

	/**
	 * 设置生成矢量瓦片缓存时的GeoStyle3D对象
	 */
	public void setUserDefStyle3D(GeoStyle3D geoStyle3D) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setUserDefStyle3D"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Only the style's handle is passed to the builder.
		long geostyle = InternalHandle.getHandle(geoStyle3D);

		OSGBVectorCacheBuilderNative.jni_SetUserDefStyle3D(getHandle(), geostyle);
	}

	/**
	 * 获取矢量数据集时是否裁剪面要素
	 *
	 * @return 面要素是否裁剪矢量缓存
	 */
	public boolean getTileBoundClip() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getTileBoundClip"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		return OSGBVectorCacheBuilderNative.jni_GetTileBoundClip(getHandle());
	}

	/**
	 * 设置矢量数据集时是否裁剪面要素
	 */
	public void setTileBoundClip(boolean clipValue) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setTileBoundClip"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetTileBoundClip(getHandle(), clipValue);
	}

	/**
	 * 获取生成缓存文件的类型，包含S3MB，S3M，OSGB三种类型
	 */
	public CacheFileType getCacheType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getCacheType"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		int fileType = OSGBVectorCacheBuilderNative.jni_GetFileType(getHandle());
		// -1 is never returned, because any native code other than the three known values throws.
		int enType = -1;
		// 底层文件类型值：505 为 OSGB，511 为 S3M，515 为 S3MB
		switch (fileType) {
			case 505:
				enType = 0;
				break;
			case 511:
				enType = 1;
				break;
			case 515:
				enType = 2;
				break;
			default:
				String message = InternalResource.loadString(
						("fileType"),
						"CacheFileTypeInvalid",
						"processing_resources"
				);
				throw new IllegalStateException(message);
		}

		// The index chosen above (0, 1 or 2) is what parseUGCValue maps to the enum. For example,
		// native 511 gives index 1.
		return (CacheFileType) (Object) InternalEnum.parseUGCValue(CacheFileType.class, enType);
	}

	/**
	 * 设置缓存文件的类型
	 *
	 * @param fileType 缓存文件类型
	 */
	public void setFileType(CacheFileType fileType) {
		// As in setEncodeType, a null argument is reported before the disposed check.
		if (fileType == null) {
			String message = InternalResource.loadString(
					("setFileType"),
					"CacheBuilder_CompressTypeShouldNotBeNull",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setFileType"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}
		
		// Inverse of the mapping in getCacheType: OSGB sends 505, S3M 511 and S3MB 515. Any other
		// constant throws before a native call is made.
		int nfileType = -1;
		if (fileType == CacheFileType.OSGB){
			nfileType = 505;
		}else if (fileType == CacheFileType.S3M) {
			nfileType = 511;
		}else if (fileType == CacheFileType.S3MB) {
			nfileType = 515;
		}else{
			String message = InternalResource.loadString(
					("fileType"),
					"CacheFileTypeInvalid",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetFileType(getHandle(), nfileType);
	}

	/**
	 * 获取待生成瓦片缓存的数据集列表
	 */
	public ArrayList<DatasetSetting> getDatasetSettingArray() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getDatasetSettingArray"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Returns the same list object that was set, or null if none was set.
		return datasetSettings;
	}

	/**
	 * 设置待生成瓦片缓存的数据集列表
	 *
	 * @param datasetSettings DatasetSetting对象的列表
	 */
	public void setDatasetSettingArray(ArrayList<DatasetSetting> datasetSettings) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setDatasetSettingArray"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Stored before the empty check, so a null or empty list is kept in Java while the native
		// dataset settings stay as they were.
		this.datasetSettings = datasetSettings;
		if (datasetSettings == null || datasetSettings.size() == 0) {
			return;
		}
		ArrayList<DatasetVector> datasetList = new ArrayList<DatasetVector>();
		// Filled by index, so userIDFields[i] belongs to the dataset at datasets[i].
		String[] userIDFields = new String[datasetSettings.size()];
		ArrayList<String> fieldNameList = new ArrayList<String>();
		ArrayList<Integer> fieldSizeList = new ArrayList<Integer>();
		// Datasets and user ID fields are collected for every setting. Field names are flattened
		// into one list, and fieldSizes records how many names belong to each setting. A setting
		// whose field names are null adds a size of 0. For example, settings with 2 names, null
		// and 3 names give 5 names and the sizes [2, 0, 3].
		for (int i = 0; i < datasetSettings.size(); ++i) {
			DatasetSetting datasetSetting = datasetSettings.get(i);
			datasetList.add(datasetSetting.getDataset());

			userIDFields[i] = (datasetSetting.getUserIDField());
			String[] fieldNames = datasetSetting.getFieldNames();
			if (fieldNames == null) {
				fieldSizeList.add(0);
				continue;
			}
			for (int j = 0; j < fieldNames.length; ++j) {
				fieldNameList.add(fieldNames[j]);
			}
			fieldSizeList.add(fieldNames.length);
		}
		// Each dataset is sent as its native handle, in the order of the settings.
		long[] datasets = new long[datasetList.size()];
		for (int i = 0; i < datasetList.size(); ++i) {
			datasets[i] = InternalHandle.getHandle(datasetList.get(i));
		}
		String[] fieldNames = new String[fieldNameList.size()];
		for (int i = 0; i < fieldNameList.size(); ++i) {
			fieldNames[i] = fieldNameList.get(i);
		}
		// fieldSizes has one entry per setting and its entries sum to fieldNames.length, so
		// fieldNames can be cut back into per-dataset runs in order.
		int[] fieldSizes = new int[fieldSizeList.size()];
		for (int i = 0; i < fieldSizeList.size(); ++i) {
			fieldSizes[i] = fieldSizeList.get(i);
		}

		OSGBVectorCacheBuilderNative.jni_SetDatasetSettingArray(getHandle(), datasets, userIDFields,
				fieldNames, fieldSizes);
	}

	/**
	 * 设置OSGBVectorCacheBuilder的三维场景
	 */
	public void setScene(Scene value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("OSGBVectorCacheBuilder"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// A null scene is reported with a NullPointerException, where several other setters throw
		// IllegalArgumentException or IllegalStateException.
		if (value == null) {
			String message = InternalResource.loadString(
					("value"),
					"Global_ArgumentNull",
					"processing_resources"
			);
			throw new NullPointerException(message);
		}
		OSGBVectorCacheBuilderNative.jni_SetScene(getHandle(), InternalHandle.getHandle(value));
	}

	/**
	 * 用来生成OSGBVectorCacheBuilder时为构建器设置layer3D对象
	 */
	public void setLayer(Layer3DDataset value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("OSGBVectorCacheBuilder"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Same null handling as setScene.
		if (value == null) {
			String message = InternalResource.loadString(
					("layer3D"),
					"Global_ArgumentNull",
					"processing_resources"
			);
			throw new NullPointerException(message);
		}
		OSGBVectorCacheBuilderNative.jni_SetLayer(getHandle(), InternalHandle.getHandle(value));
	}

	/**
	 * 返回所有瓦片显示范围和名称
	 */
	public ArrayList<TileInfos> getTileInfosArray() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("OSGBVectorCacheBuilder"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		ArrayList<TileInfos> tilePosAndNameList = new ArrayList<TileInfos>();
		// One-element array used as an out parameter for the tile count.
		int[] nCount = new int[1];
		long tilePosAndNameInternal = OSGBVectorCacheBuilderNative.jni_GetTileInfosArray(getHandle(),
				nCount);
		// Two native calls are made: the first yields a count and an internal pointer, and the
		// second fills the name and bounds arrays sized from that count. A zero count or a zero
		// pointer gives an empty list.
		if(nCount[0] != 0 && tilePosAndNameInternal != 0){
			Object tilePosAndName[] = new Object[nCount[0]];	
			String[] tileName = new String[nCount[0]];	
			OSGBVectorCacheBuilderNative.jni_GetTileInfosArray2(getHandle(),tilePosAndNameInternal, tileName,tilePosAndName);
		
			// Each bounds entry is a double[4] turned into a Rectangle2D. If the two arrays differ
			// in length, no tiles are added.
			if(null != tileName && null != tilePosAndName && tilePosAndName.length== tileName.length){
				for(int i = 0; i < tileName.length ; i ++){
					double[] tilePos = (double[])tilePosAndName[i];
					Rectangle2D bound2D = new Rectangle2D(tilePos[0], tilePos[1], tilePos[2], tilePos[3]);
					TileInfos tileInfo = new TileInfos();
					tileInfo.setName(tileName[i]);
					tileInfo.setBounds(bound2D);
					tilePosAndNameList.add(tileInfo);
				}
			}
		}
		return tilePosAndNameList;
	}

	/**
	 * 将缓存配置文件(包含索引)转为文件
	 *
	 * @param fileName 指定缓存配置文件的名字
	 */
	public boolean toConfigAndIndexFile(String fileName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("OSGBVectorCacheBuilder"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// Same native call as toConfigFile.
		return OSGBVectorCacheBuilderNative.jni_ToFile(getHandle(), fileName);
	}

	/**
	 * layer3D对象构建OSGBVectorCacheBuilder时调用构造函数
	 */
	public OSGBVectorCacheBuilder(Scene scene, Layer3DDataset layer3DDataset,
			String outputFolder, String cacheName) {
		// Requires a layer with a dataset. The dataset is cast to DatasetVector, so a layer over a
		// dataset of another type throws ClassCastException. The scene is optional and is sent as
		// 0 when null.
		if (layer3DDataset == null) {
			String message = InternalResource.loadString(
					("layer3DDataset"),
					"Global_ArgumentNull",
					"processing_resources"
			);
			throw new java.lang.NullPointerException(message);
		}

		dataset = (DatasetVector) layer3DDataset.getDataset();
		if (dataset == null) {
			String message = InternalResource.loadString(
					("dataset"),
					"Global_ArgumentNull",
					"processing_resources"
			);
			throw new java.lang.NullPointerException(message);
		}

		long sceneHandle = 0, layer3dDatasetHandle = 0, datasetHandle = InternalHandle
				.getHandle(dataset);
		if (scene != null) {
			sceneHandle = InternalHandle.getHandle(scene);
		}
		if (layer3DDataset != null) {
			layer3dDatasetHandle = InternalHandle.getHandle(layer3DDataset);
		}
		// outputFolder and cacheName go to native code without the existence and empty checks that
		// the private constructor makes, and recordset stays null.
		setHandle(OSGBVectorCacheBuilderNative.jni_New2(sceneHandle, datasetHandle, layer3dDatasetHandle,
				outputFolder, cacheName), true);
		this.selfEventHandle = OSGBVectorCacheBuilderNative.jni_NewSelfEventHandle(this);
	}

	public void setS3MVersion(S3MVersion version) {
		// A null version returns silently, even on a disposed builder.
		if (version == null) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setS3MVersion"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetS3MVersion(getHandle(), version.value());
	}

	public AttributeExtentType getAttributeExtentType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getAttributeExtentType"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		// S3MD is the fallback: native 1 gives ATTRIBUTE, while 0 and any unknown code give S3MD.
		AttributeExtentType attributeExtentType = AttributeExtentType.S3MD;

		int type = 0;
		type = OSGBVectorCacheBuilderNative.jni_GetAttributeExtentType(getHandle());
		switch (type) {
			case 0:
				attributeExtentType = AttributeExtentType.S3MD;
				break;
			case 1:
				attributeExtentType = AttributeExtentType.ATTRIBUTE;
				break;
			default:
				break;
		}
		return attributeExtentType;
	}

	/**
	 * 设置矢量瓦片化时属性外挂的类型,只支持S3MD(即外挂.s3md文件存放)以及Attribute(即外挂属性.sattx到.s3mb等文件中)
	 *
	 * @param attributeExtentType 属性外挂的类型
	 */
	public void setAttributeExtentType(AttributeExtentType attributeExtentType) {
		// A null argument is ignored silently, as in setS3MVersion and setGlobeType.
		if (attributeExtentType == null) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setAttributeExtentType"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}
		
		OSGBVectorCacheBuilderNative.jni_SetAttributeExtentType(getHandle(), attributeExtentType.value());
	}

	public GlobeType getGlobeType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("getGlobeType"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		int type = OSGBVectorCacheBuilderNative.jni_GetGlobeType(getHandle());
		GlobeType globeType;
		// Native 0 maps to SPHERE and any other value to ELLIPSOID_WGS84.
		if (type == 0) {
			globeType = GlobeType.SPHERE;
		} else {
			globeType = GlobeType.ELLIPSOID_WGS84;
		}
		return globeType;
	}

	/**
	 * 设置地球类型
	 */
	public void setGlobeType(GlobeType globeType) {
		if (globeType == null) {
			return;
		}
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					("setGlobeType"),
					"Handle_ObjectHasBeenDisposed",
					"processing_resources"
			);
			throw new IllegalStateException(message);
		}

		OSGBVectorCacheBuilderNative.jni_SetGlobeType(getHandle(), globeType.value());
	}

	/**
	 * 获取时态设置使用的时间字段，可以是一个或多个，数据集必须包含该字段
	 */
	public ArrayList<String> getTemporalFields() {
		// No disposed check. Returns the stored list itself, so changes the caller makes to it
		// before build are what build sends.
		return temporalFields;
	}

	/**
	 * 设置时态设置使用的时间字段，可以是一个或多个，数据集必须包含该字段
	 */
	public void setTemporalFields(ArrayList<String> m_listAttributes) {
		// Stored by reference and read only when build runs; no native call is made here.
		this.temporalFields = m_listAttributes;
	}

	/**
	 * 获取构建 不规则切片 构造的geometry 对象
	 */
	public Geometry getClipRegion() {
		return clipRegion;
	}

	/**
	 * 设置构建 不规则切片 构造的geometry 对象
	 */
	public void setClipRegion(Geometry m_pClipRegion) {
		// Stored only in Java. build reads the geometry's handle when it runs.
		this.clipRegion = m_pClipRegion;
	}

}
