/*
 * Wraps a native scene layer that shows a Dataset, and exposes its dataset, theme, display filter,
 * kind-specific setting, cache options and image adjustments through Layer3DNative calls keyed by
 * the layer handle. The accessors and conversion methods first test that handle and throw
 * IllegalStateException once it is zero, so use after clearHandle fails at once. Theme, display
 * filter and additional setting are fetched or built lazily and kept in fields, and clearHandle
 * tears them down together with the self event handle made in the constructor. Many cache
 * accessors add a second native guard before touching the value: jni_IsSupportFileType,
 * jni_IsSupportFileType2, or a file-type code of 16. Both conversion methods hand native code the
 * self event handle, and the static steppedCallBack turns a progress report for a layer into a
 * SteppedEvent for that layer's listeners.
 */
package com.torrerio.realspace;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * Layer whose content comes from a Dataset. The dataset reference is set once at construction and
 * is only dropped again by clearHandle.
 */
public class Layer3DDataset extends Layer3D {

	// ///////////////////////////////////////////////////////
	// //////////////////////////////////////////// 成员变量
	// ///////////////////////////////////////////////////////

	/**
	 * 记录当前图层所对应的数据集
	 */
	private Dataset dataset;
	/**
	 * 图层的主题
	 */
	private Theme3D theme;

	/**
	 * Cached wrapper of the native display filter, filled on the first getDisplayFilter call. It
	 * stays null while native code reports a zero handle, so the lookup is tried again on each
	 * later call.
	 */
	private QueryParameter displayFilter;

	/**
	 * Kind-specific setting that getAdditionalSetting chooses from the dataset type. It is built
	 * once and then reused, and clearHandle clears it and sets it back to null.
	 */
	private Layer3DSetting additionalSetting;
	/**
	 * 保存图层中SteppedEvent的事件接收者列表
	 */
	private Vector steppedListeners;
	/**
	 * 自身的事件句柄
	 */
	private long selfEventHandle;

	/**
	 * 进度事件的操作类型
	 */
	private static String steppedType;

	// ///////////////////////////////////////////////////////////
	// /////////////////////////////////////////////// 功能方法
	// ///////////////////////////////////////////////////////////

	/**
	 * 构造函数
	 * 
	 * @param handle
	 * @param dataset
	 * @param parent
	 */
	Layer3DDataset(long handle, Dataset dataset, Layer3Ds parent) {
		super(handle, parent);
		this.dataset = dataset;
		// Creates a native handle that refers back to this Java object. It is passed to both
		// conversion methods and must be freed exactly once, which releaseSelfEventHandle ensures
		// by zeroing the field after deleting it.
		this.selfEventHandle = Layer3DNative.jni_NewSelfEventHandle(this);
	}

	/**
	 * 获取场景中的图层所对应的数据集
	 */
	public Dataset getDataset() {
		// The handle is tested instead of the field, so a disposed layer throws rather than
		// returning the null that clearHandle leaves in dataset.
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("getDataset()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}
		return this.dataset;
	}

	/**
	 * 将通过圆、矩形、直线或折线制作的静态区域数据转换成矢量数据集<br>
	 * 注释 1）将一个图层内所有静态区对象转换为一个数据集 2）数据集类型为面
	 * 
	 * @param targetDatasource
	 *            指定数据生成的数据源，默认在当前编辑数据集数据源
	 * @param datasetName
	 *            指定生成的数据集的名称
	 * @return 转换成功返回true,否则返回false
	 */
	@Deprecated
	public boolean convertStyledRegionsToDataset(Datasource targetDatasource,
			String datasetName) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("convertStyledRegionsToDataset()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A layer whose dataset reference was dropped cannot be converted. This case is reported
		// with the same disposed-object message as a zero handle.
		if (this.dataset == null) {
			String message = InternalResource
					.loadString("convertStyledRegionsToDataset()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean flag = false;

		// Both branches make the same native call and differ only in which datasource is refreshed
		// afterwards. With no target, native code receives 0 for the datasource and the datasource
		// of this layer's own dataset is updated. With a target, that target's handle is sent and
		// the target is updated.
		if (targetDatasource == null) {
			flag = Layer3DNative
					.jni_ConvertStyledRegionsToDataset(getHandle(),
							targetDatasource == null ? 0 : com.torrerio.data.InternalHandle
									.getHandle(targetDatasource),
							com.torrerio.data.InternalHandle.getHandle(getLayer3Ds().getScene()),
							this.selfEventHandle, datasetName);

			// 更新Datasources中的Datasource
			Datasource currentDatasource = this.dataset.getDatasource();
			// updateDataset runs whatever flag the native call returned, so the refresh happens
			// after a failed conversion as well.
			currentDatasource.updateDataset();
		} else {
			flag = Layer3DNative
					.jni_ConvertStyledRegionsToDataset(getHandle(),
							targetDatasource == null ? 0 : com.torrerio.data.InternalHandle
									.getHandle(targetDatasource),
							com.torrerio.data.InternalHandle.getHandle(getLayer3Ds().getScene()),
							this.selfEventHandle, datasetName);

			// 更新Datasources中的Datasource
			targetDatasource.updateDataset();
		}
		// The native flag is returned unchanged; a false result is not turned into an exception.
		return flag;
	}

	/**
	 * Follows the same flow as convertStyledRegionsToDataset but goes through
	 * jni_ConvertSymbol3DsToDataset. The scene handle and the self event handle are passed the
	 * same way, and the same datasource choice decides what is refreshed afterwards.
	 */
	public boolean toDatasetVector(Datasource targetDatasource, String datasetName) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("convertSymbol3DsToDataset()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (this.dataset == null) {
			String message = InternalResource
					.loadString("convertSymbol3DsToDataset()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		boolean flag = false;

		// For example, toDatasetVector(null, name) sends datasource handle 0 and then updates
		// this.dataset.getDatasource(), while toDatasetVector(ds, name) sends ds's handle and then
		// updates ds.
		if (targetDatasource == null) {
			flag = Layer3DNative.jni_ConvertSymbol3DsToDataset(getHandle(),
					targetDatasource == null ? 0 : com.torrerio.data.InternalHandle
							.getHandle(targetDatasource), com.torrerio.data.InternalHandle
							.getHandle(getLayer3Ds().getScene()),
					this.selfEventHandle, datasetName);

			// 更新Datasources中的Datasource
			Datasource currentDatasource = this.dataset.getDatasource();
			currentDatasource.updateDataset();
		} else {
			flag = Layer3DNative.jni_ConvertSymbol3DsToDataset(getHandle(),
					targetDatasource == null ? 0 : com.torrerio.data.InternalHandle
							.getHandle(targetDatasource), com.torrerio.data.InternalHandle
							.getHandle(getLayer3Ds().getScene()),
					this.selfEventHandle, datasetName);

			// 更新Datasources中的Datasource
			targetDatasource.updateDataset();
		}
		return flag;
	}

	/**
	 * 获取与场景中图层相对应的专题图对象
	 */
	public Theme3D getTheme() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTheme()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Native code is asked only while no theme is cached. A zero theme handle leaves the field
		// null, so null is returned and the lookup runs again next time. Once a theme is created,
		// the same Theme3D object is returned on every later call.
		if (this.theme == null) {
			long themeHandle = Layer3DNative.jni_GetTheme(getHandle());
			if (themeHandle != 0) {
				this.theme = Theme3D.createInstance(themeHandle, this);
			}

		}
		return this.theme;
	}

	public QueryParameter getDisplayFilter() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("getDisplayFilter()",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		if (this.displayFilter == null) {
			long handle = Layer3DNative.jni_GetDisplayFilter(getHandle());
			if (0 != handle) {
				this.displayFilter = InternalQueryParameter
						.createInstance(handle);
			}
		}
		return displayFilter;

	}

	public void setDisplayFilter(QueryParameter value) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("setDisplayFilter(QueryParameter value)",
							"Handle_ObjectHasBeenDisposed",
							"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null argument and a disposed argument (one with a zero native handle) are both
		// rejected with IllegalArgumentException before anything is sent to native code.
		if (value == null) {
			String message = InternalResource.loadString("queryParameter",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		if (com.torrerio.data.InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("queryParameter",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}

		// The native layer is given the handle of a new QueryParameter built from value, not the
		// handle of value itself.
		QueryParameter parameterCopy = new QueryParameter(value);
		long handle = com.torrerio.data.InternalHandle.getHandle(parameterCopy);
		Layer3DNative.jni_SetDisplayFilter(getHandle(), handle);
		// getDisplayFilter runs after the native set, so when nothing was cached yet it reads the
		// filter just stored. The cached wrapper and the copy are then passed together to
		// identicalJavaObject.
		InternalQueryParameter.identicalJavaObject(getDisplayFilter(),
				parameterCopy);

		// Called last, after every native call, with the caller's original argument.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	// //////////////////////
	// ////////////// 区别与Layer3DSetting, 在本子类中进行获取和设置
	// //////////////////////

	/**
	 * 获取与当前场景中图层相对应的附加设置
	 * 
	 * @return 返回图层的附加设置
	 */
	public Layer3DSetting getAdditionalSetting() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getAddtionalSetting()", "Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The vector test runs first; after that the dataset type picks image, grid or volume
		// settings. Any other type leaves the field null, so null is returned on every call and
		// setAdditionalSetting throws. For example, with a GRID dataset the first call builds a
		// Layer3DSettingGrid, and later calls return that same object.
		if (this.additionalSetting == null) {
			// Calling getDataset repeats the disposed-handle test before the dataset's kind is
			// inspected.
			Dataset dataset = getDataset();

			if (InternalDataset.getIsVector(dataset)) {
				this.additionalSetting = new Layer3DSettingVector(this,
						getLayer3Ds());
			} else if (dataset.getType().equals(DatasetType.IMAGE)) {
				this.additionalSetting = new Layer3DSettingImage(this,
						getLayer3Ds());
			} else if (dataset.getType().equals(DatasetType.GRID)) {
				this.additionalSetting = new Layer3DSettingGrid(this,
						getLayer3Ds());
			} else if (dataset.getType().equals(DatasetType.VOLUME)) {
				// Unlike the other three settings, the volume setting is given only the layer and
				// not the layer collection.
				this.additionalSetting = new Layer3DSettingVolume(this);
			}
		}
		return this.additionalSetting;
	}

	/**
	 * 设置图层的附加设置
	 * 
	 * @param value
	 *            要设置的图层的附加设置对象
	 */
	public void setAdditionalSetting(Layer3DSetting value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setAdditionalSetting(value)",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalArgumentException(message);
		}
		// Calling getAdditionalSetting rather than reading the field builds the setting on first
		// use. A dataset type with no matching setting kind ends here with IllegalStateException.
		if (getAdditionalSetting() == null) {
			String message = InternalResource.loadString(
					"setAdditionalSetting(value)",
					"Layer3DUnSuppsorted_AdditionalSetting",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The setting types must match exactly; for example, a grid setting passed to a vector
		// layer is rejected. The cached object is never replaced, only reset from value, so
		// objects that earlier getAdditionalSetting calls returned remain the one in use.
		if (!this.additionalSetting.getType().equals(value.getType())) {
			String message = InternalResource
					.loadString(
							"layerSetting",
							"Layer3D_TheArgumentOfLayerSettingIsInvalidLayerSettingType",
							"realspace_resources");

			throw new IllegalArgumentException(message);
		}
		this.additionalSetting.reset(value);
	}

	@Override
	protected void clearHandle() {
		// Teardown order: owned wrappers first (the setting is cleared and forgotten, the theme
		// only cleared), then the base layer, then the dataset reference, and last the self event
		// handle.
		if (this.additionalSetting != null) {
			this.additionalSetting.clearHandle();
			this.additionalSetting = null;
		}

		if (theme != null) {
			theme.clearHandle();
		}

		super.clearHandle();

		// 释放对数据集对象的引用
		this.dataset = null;

		releaseSelfEventHandle();
	}

	/**
	 * 删除自身的事件句柄
	 */
	private void releaseSelfEventHandle() {
		// The zero test and the reset make the release repeatable: a second clearHandle call does
		// not delete the native handle again.
		if (this.selfEventHandle != 0) {
			Layer3DNative.jni_DeleteSelfEventHandle(this.selfEventHandle);
			this.selfEventHandle = 0;
		}
	}

	/**
	 * Static entry point that wraps one progress report for the given layer. The cancel flag
	 * arrives as a native handle and is read into the event. The event then goes to the layer's
	 * listeners, and whatever cancel value they leave in it is written back through the same
	 * handle. A null layer is ignored, and the flag is left untouched.
	 */
	static void steppedCallBack(Layer3DDataset layer3DDataset, int percent,
			long message, String messageIndex, String layerName, long cancel) {
		if (layer3DDataset != null) {
			// steppedType is static, so events for every layer carry this same type string.
			steppedType = "convert";
			// 取消标志通过本地句柄按引用传递
			boolean handleCancel = InternalToolkitSpace
					.getHandleBooleanValue(cancel);

			SteppedEvent steppedEvent = new SteppedEvent(layer3DDataset,
					percent, message, messageIndex, layerName, steppedType,
					handleCancel);
			layer3DDataset.fireStepped(steppedEvent);
			// The write-back lets a cancel decision that a listener stored in the event reach
			// whoever holds the cancel handle.
			InternalToolkitSpace.setHandleBooleanValue(cancel, steppedEvent.getCancel());
		}
	}
	
	/**
	 * Listeners are called on a clone of the list, so a listener that adds or removes listeners
	 * during dispatch affects the next event and not this loop. When no listener was ever added
	 * the list is null, and nothing happens.
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			Vector listerners = (Vector) steppedListeners.clone();
			int count = listerners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listerners.elementAt(i))
						.stepped(steppedEvent);
			}
		}
	}

	/**
	 * The list is created on first registration. A listener already present (by equals) is not
	 * added again, so it is notified once per event. Adding and removing both synchronize on this
	 * layer.
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		if (steppedListeners == null) {
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.addElement(listener);
		}
	}
	/**
	 * Removing an unregistered listener, or any listener before the first add, does nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.removeElement(listener);
		}
	}

	/*
	*获取倾斜摄影模型预缓存路径
			*/

	public String getPreCachePath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPreCachePath()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The path string is passed through without checks in both directions.
		return Layer3DNative.jni_GetPreCachePath(getHandle());
	}

	/*
	*设置倾斜摄影模型预缓存路径
			*/
	public void setPreCachePath(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPreCachePath()",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetPreCachePath(getHandle(), value);
	}

	/**
	 * 获取倾斜摄影模型是否生成建筑物模型缓存
	 */
	public boolean getIsBuildOSGBCache() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Besides a live handle, this getter requires the layer type to be DATASET, whereas the
		// setter below tests only the handle.
		if (getType() != Layer3DType.DATASET) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		return Layer3DNative.jni_GetIsBuildOSGBCache(getHandle());
	}

	/**
	 * 设置是否生成倾斜摄影模型建筑物模型缓存
	 */
	public void setIsBuildOSGBCache(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetIsBuildOSGBCache(getHandle(), value);
	}

	public void setObjectsVisible(int[] ids, boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null id array throws IllegalStateException, while an empty array is still passed on to
		// native code.
		if (ids == null) {
			String message = InternalResource.loadString("ids",
					"Global_ArgumentNull",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetObjectsVisible(getHandle(), ids, value);
	}
	
	/**
	 * 获取当前倾斜摄影缓存文件类型
	 * 
	 * @return 当前的倾斜摄影缓存文件类型
	 */
	public com.torrerio.realspace.CacheFileType getFileType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Only a layer for which native code reports file-type support has a readable cache type.
		// The pipe cache, tile width and LOD count accessors share this same guard.
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int value = Layer3DNative.jni_GetFileType(getHandle());
		// Native codes are mapped to small values before the enum lookup: 505 becomes 0 and 511
		// becomes 1, and any other code throws. For example, a native 511 leads to
		// parseUGCValue(CacheFileType.class, 1).
		switch (value) {
			case 505: {
				value = 0;
			}
			break;
			case 511: {
				value = 1;
			}
			break;
			default: {
				String message = InternalResource.loadString("fileType",
						"Global_ArgumentTypeInvalid",
						"realspace_resources");
				throw new IllegalStateException(message);
			}
		}

		return (com.torrerio.realspace.CacheFileType) InternalEnum
				.parseUGCValue(com.torrerio.realspace.CacheFileType.class,
						value);
	}

	/**
	 * 设置缓存的类型
	 * 
	 * @param fileType
	 */
	public void setFileType(com.torrerio.realspace.CacheFileType fileType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Inverse of the mapping in getFileType: OSGB is sent as 505 and S3M as 511, so after
		// setting S3M a later read goes through getFileType's 511 case. Any other value, null
		// included, throws before the native call, so -1 never reaches jni_SetFileType.
		int index = -1;
		if (fileType == com.torrerio.realspace.CacheFileType.OSGB) {
			index = 505;
		} else if (fileType == CacheFileType.S3M) {
			index = 511;
		} else {
			String message = InternalResource.loadString("fileType",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetFileType(getHandle(), index);
	}

	/**
	 * 判断是否生成倾斜摄影Pipeline缓存
	 * 
	 * @return 如果构建了倾斜摄影Pipeline缓存，返回true；反之，返回false.
	 */
	public boolean isBuildOSGBPipeCache() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_IsBuildOSGBPipeCache(getHandle());
	}

	/**
	 * 生成或取消生成倾斜摄影Pipeline缓存
	 * 
	 * @param value
	 */
	public void setBuildOSGBPipeCache(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The flag is stored as given; the support guard above is the only precondition.
		Layer3DNative.jni_SetBuildOSGBPipeCache(getHandle(), value);
	}

	/**
	 * 获取Pipeline扇形瓦片尺寸
	 * 
	 * @return 瓦片尺寸
	 */
	public double getTileWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetTileWidth(getHandle());
	}

	/**
	 * 设置Pipeline扇形瓦片尺寸
	 * 
	 * @param value
	 *            瓦片尺寸
	 */
	public void setTileWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Only negative widths are rejected and 0 passes. For example, -1.5 throws, while 0.0 and
		// 2.0 are sent to native code.
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"GlobalArgument_MustGreaterThanZero",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetTileWidth(getHandle(), value);
	}

	public WireFrameType getWireFrameMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The native integer becomes a WireFrameType through parseUGCValue with no remapping,
		// unlike the two-code mapping in getFileType.
		int value = Layer3DNative.jni_GetWireFrameMode(getHandle());
		return (WireFrameType) InternalEnum.parseUGCValue(
				WireFrameType.class, value);
	}

	/**
	 * 设置倾斜摄影模型线框模式
	 * 
	 * @param type
	 */

	public void setWireFrameMode(WireFrameType type) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// A null type fails with NullPointerException at type.value() before the native call.
		Layer3DNative.jni_SetWireFrameMode(getHandle(), type.value());
	}

	/**
	 * 是否支持瓦片块与SCP相关
	 * 
	 * @return
	 */
	public boolean getSCPRelated() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The SCP accessors use a second support check, jni_IsSupportFileType2, separate from the
		// one that guards cache type, pipe cache, tile width and LOD count.
		if (!Layer3DNative.jni_IsSupportFileType2(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetSCPRelated(getHandle());
	}

	/**
	 * 设置是否与SCP相关
	 * 
	 * @param value
	 */
	public void setSCPRelated(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType2(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetSCPRelated(getHandle(), value);
	}

	/**
	 * 获取与瓦片块相关的Field名,用于计算当前瓦片块可否显示
	 * 
	 * @return
	 */
	public String getSCPRelatedField() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType2(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetSCPRelatedField(getHandle());
	}

	/**
	 * 设置与瓦片块相关的Field名,用于计算当前瓦片块可否显示
	 * 
	 * @param value
	 */
	public void setSCPRelatedField(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType2(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The field name is passed through without checks, so null and empty strings reach native
		// code as given.
		Layer3DNative.jni_SetSCPRelatedField(getHandle(), value);
	}

	/**
	 * 获取亮度
	 * 
	 * @return
	 */
	public float getBrightness() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetBrightness(getHandle());
	}

	/**
	 * 设置亮度
	 * 
	 * @param value
	 */
	public void setBrightness(float value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// The image adjustments (brightness, contrast, hue, saturation and gamma) pass values
		// straight through, with no range check and no file-type guard.
		Layer3DNative.jni_SetBrightness(getHandle(), value);
	}

	/**
	 * 获取对比度
	 * 
	 * @return
	 */
	public float getConstrast() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetConstrast(getHandle());
	}

	/**
	 * 设置对比度
	 * 
	 * @param value
	 */
	public void setConstrast(float value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetConstrast(getHandle(), value);
	}

	/**
	 * 获取色调
	 * 
	 * @return
	 */
	public float getHue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetHue(getHandle());
	}

	/**
	 * 设置色调
	 * 
	 * @param value
	 */
	public void setHue(float value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetHue(getHandle(), value);
	}

	public float getSaturation() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetSaturation(getHandle());
	}

	/**
	 * 设置饱和度
	 * 
	 * @param value
	 */
	public void setSaturation(float value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetSaturation(getHandle(), value);
	}

	/**
	 * 获取Gamma值
	 * 
	 * @return
	 */
	public float getGamma() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetGamma(getHandle());
	}

	/**
	 * 设置Gamma值
	 * 
	 * @param value
	 */
	public void setGamma(float value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetGamma(getHandle(), value);
	}

	/**
	 * 控制数据集偏移的参数
	 * 
	 * @return
	 */
	public float getConstantPolygonOffset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetConstantPolygonOffset(getHandle());
	}

	/**
	 * 控制数据集偏移的参数
	 */
	public void setConstantPolygonOffset(float offset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		// Unlike the image adjustments, this setter follows the native change with updateData().
		// setSlopeScalePolygonOffset does the same, but setRegionOffsettingSize does not.
		Layer3DNative.jni_SetConstantPolygonOffset(getHandle(), offset);
		this.updateData();
	}

	public boolean isColorByCategory() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Colour by category needs native file-type code 16. Any other code throws, in both this
		// getter and the setter below.
		int fileType = Layer3DNative.jni_FileType(getHandle());
		if (!(fileType == 16)) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_IsColorByCategory(getHandle());
	}

	/**
	 * 设置是否按照瓦片的子数据集顺序设置显示颜色
	 * 
	 * @param value
	 */
	public void setColorByCategory(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int fileType = Layer3DNative.jni_FileType(getHandle());
		if (!(fileType == 16)) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		Layer3DNative.jni_SetColorByCategory(getHandle(), value);
	}

	public int getLODCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetLODCount(getHandle());
	}

	/**
	 * 设置瓦片层数
	 * 
	 * @param value
	 */
	public void setLODCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		if (!Layer3DNative.jni_IsSupportFileType(getHandle())) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Global_ArgumentTypeInvalid",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// The condition rejects negatives only, so 0 is accepted: -1 throws, while 0 and 3 are
		// sent on.
		if (!(value >= 0)) {
			String message = InternalResource.loadString("value",
					"GlobalArgument_MustGreaterThanZero",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		Layer3DNative.jni_SetLODCount(getHandle(), value);
	}

	public double getLODRangeScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// Here the same code-16 test does not throw. Other layers report a fixed scale of 1.0, and
		// the setter below ignores their value silently.
		int fileType = Layer3DNative.jni_FileType(getHandle());
		if (fileType == 16) {
			return Layer3DNative.jni_GetLODRangeScale(getHandle());
		}

		return 1.0d;
	}

	/**
	 * 设置LOD范围的缩放比例
	 * 
	 * @param value
	 */
	public void setLODRangeScale(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		int fileType = Layer3DNative.jni_FileType(getHandle());
		// For any other file type the method returns without effect, so a later getLODRangeScale
		// still reports 1.0.
		if (fileType == 16) {
			Layer3DNative.jni_SetLODRangeScale(getHandle(), value);
		}
	}

	/**
	 * 获取偏移的值
	 * 
	 * @return
	 */
	public float getSlopeScalePolygonOffset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetSlopeScalePolygonOffset(getHandle());
	}

	/**
	 * 设置偏移的值
	 * 
	 */
	public void setSlopeScalePolygonOffset(float offset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}
		Layer3DNative.jni_SetSlopeScalePolygonOffset(getHandle(), offset);
		// Followed by updateData(), as in setConstantPolygonOffset.
		this.updateData();
	}

	/**
	 * 面对象偏移的大小
	 * 
	 * @return
	 */
	public double getRegionOffsettingSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		return Layer3DNative.jni_GetRegionOffsettingSize(getHandle());
	}

	/**
	 * 面对象偏移的大小
	 * 
	 */
	public void setRegionOffsettingSize(double size) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DDataset",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// No updateData() call follows here, unlike the two polygon offset setters.
		Layer3DNative.jni_SetRegionOffsettingSize(getHandle(), size);
	}

	/**
	 * 获取剔除模式
	 */
	public CullModeType getCullMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DOSGBFile",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// As in getWireFrameMode, the native value is mapped straight to CullModeType by
		// parseUGCValue.
		int value = Layer3DNative.jni_GetCullMode(getHandle());
		return (CullModeType) InternalEnum.parseUGCValue(
				CullModeType.class, value);
	}

	/**
	 * 设置剔除模式
	 */
	public void setCullMode(CullModeType type) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Layer3DOSGBFile",
					"Handle_ObjectHasBeenDisposed",
					"realspace_resources");
			throw new IllegalStateException(message);
		}

		// A null type throws NullPointerException at type.value() before any native call.
		Layer3DNative.jni_SetCullMode(getHandle(), type.value());
	}
}
