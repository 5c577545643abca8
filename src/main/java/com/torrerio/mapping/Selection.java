/*
 * Wraps a native selection of geometry IDs, reached through a long handle, and keeps part of its
 * state in Java: the dataset it refers to, that dataset's datasource, and a lazily built style
 * wrapper. An instance either owns its native object (the public constructors, each with its own
 * ReentrantLock) or borrows one from a Layer (the package constructor), in which case it shares
 * the layer's lock and its dataset is fixed to the layer's. Most public methods first require a
 * nonzero handle and, in the layer case, a live layer whose dataset is also live, before calling
 * SelectionNative. Calls that change membership or convert to and from a Recordset make their
 * native call while holding the lock. fromRecordset and clearHandle reset the cached Java state.
 */
package com.torrerio.mapping;

import com.torrerio.data.CursorType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Recordset;

import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 当前选择集管理类。在对地图对象进行操作之前，系统会将其选中，利用该对象可对其进行管理。即可以根据需要对选择集进行添
 * 加、删除和设置，也可将其转为 Recordset 进行相应操作。
 * </p>
 * <p>
 * 无论当前处于何种浏览状态，都可以对选择集进行浏览和操作，选择集对象上的操作都是即时生效的。
 * </p>
 * 
 */
public class Selection extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Wrapper built on the first getStyle call from the native style handle. A successful
	 * fromRecordset and clearHandle release it with InternalGeoStyle.clearHandle and set it back
	 * to null.
	 */
	private GeoStyle cachedStyle = null;
	/**
	 * Datasource of the current dataset, recorded by setDataset and fromRecordset. In standalone
	 * mode getDataset needs it to wrap a native dataset handle; while it is null, getDataset
	 * returns the cached field without asking native code.
	 */
	private Datasource datasource = null;
	/**
	 * Cached Java wrapper of the dataset. It is set by setDataset and fromRecordset, filled lazily
	 * by getDataset, and dropped by clearHandle.
	 */
	private DatasetVector vectorDataset = null;
	/**
	 * True only for instances built by the package constructor from a layer. It switches on the
	 * owner checks and makes setDataset unsupported.
	 */
	private boolean fromLayer = false;
	/**
	 * Owning layer in the layer case; null for instances made by the public constructors.
	 */
	private Layer layer = null;
	/**
	 * Held around the native add, remove, clear and recordset calls. It is a new lock for each
	 * standalone instance, or the layer's m_lock object when this selection comes from a layer.
	 */
	private ReentrantLock lock;

	/**
	 * 构造 Selection 对象
	 */
	public Selection() {
		// Creates an empty native selection with no dataset. getDataset returns null until
		// setDataset or fromRecordset records one, because the standalone lookup needs a
		// datasource.
		long handle = SelectionNative.jni_New();
		setHandle(handle, true);
		fromLayer = false;
		lock = new ReentrantLock();
	}

	/**
	 * 构造 Selection 对象。
	 * 
	 * @param dataset
	 *            对象所属的数据集
	 */
	public Selection(DatasetVector dataset) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A zero handle from InternalHandle.getHandle marks a dataset whose native object is gone.
		// It is rejected before any native selection is allocated.
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		lock = new ReentrantLock();

		// The native object must exist before setDataset runs, since setDataset refuses a zero
		// handle and pushes the dataset handle into the native object with jni_SetDataset.
		long handle = SelectionNative.jni_New();
		setHandle(handle, true);
		setDataset(dataset);
		fromLayer = false;
	}

	/**
	 * 利用一个 Selection 构造新的 Selection
	 * 
	 * @param selection
	 *            原始 Selection 对象
	 */
	public Selection(Selection selection) {
		if (selection == null) {
			String message = InternalResource.loadString("selection",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long selectionHandle = selection.getHandle();
		if (selectionHandle == 0) {
			String message = InternalResource.loadString("selection",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		lock = new ReentrantLock();

		// jni_Clone copies the native content of the source. The Java-side caches are not copied,
		// so the dataset is reapplied below and the style wrapper starts empty.
		long handle = SelectionNative.jni_Clone(selection.getHandle());
		setHandle(handle, true);
		fromLayer = false;
		// getDataset on the source may resolve its dataset lazily. When it yields null, this copy
		// is left without a Java dataset and datasource.
		DatasetVector datasetVector = selection.getDataset();
		if (datasetVector != null) {
			this.setDataset(datasetVector);
		}
		// Placed after the native calls, so the source object stays referenced until the clone and
		// the dataset lookup that used its handle have finished.
		InternalHandleDisposable.makeSureNativeObjectLive(selection);
	}

	Selection(long selectionHandle, Layer layer) {
		// Registers the layer's native selection with false, where the public constructors pass
		// true. dispose checks getIsDisposable before it deletes anything.
		setHandle(selectionHandle, false);
		// Shares the layer's lock object instead of creating one, so locked calls on this
		// selection and any code locking m_lock on the layer exclude each other.
		lock = layer.m_lock;
		this.layer = layer;
		// Runs while fromLayer is still false, so setDataset takes the standalone path: it passes
		// the layer's dataset handle to native code and caches the dataset and its datasource. If
		// fromLayer were set first, this call would throw UnsupportedOperationException. The
		// layer's dataset must be a DatasetVector for the cast to succeed, and a null dataset
		// makes setDataset throw IllegalArgumentException.
		this
				.setDataset((DatasetVector) layer
						.getDataset());
		// From here on, each owner-checked method verifies the layer and its dataset before
		// touching the native selection.
		fromLayer = true;
	}

	/**
	 * 返回 Selection 中对象的个数
	 * 
	 * @return Selection 中对象的个数
	 */
	public int getCount() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Layer case: throws IllegalStateException when the layer reference is null, the layer's
		// handle is 0, or its dataset is null or has a zero handle. The same four checks,
		// differing only in the message label, open most other methods.
		if (fromLayer) {
			if (layer == null) {
				String message = InternalResource.loadString("getCount()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("getCount()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("getCount()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("getCount()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The count comes straight from native code; nothing is cached on the Java side.
		return SelectionNative.jni_GetCount(this.getHandle());
	}

	/**
	 * 返回 Selection 中的对象所属的数据集
	 * 
	 * @return Selection 中的对象所属的数据集
	 */
	public DatasetVector getDataset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("getDataset()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(this.layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("getDataset()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// Layer case: an already cached dataset is kept. Only when the field is null is the
			// layer's dataset read, and it must be a DatasetVector for the cast to succeed.
			if (vectorDataset == null) {
				vectorDataset = (DatasetVector) layer.getDataset();
			}
		} else {
			// Standalone case: native code is asked for the dataset only when nothing is cached
			// and a datasource is known. A zero handle from jni_GetDataset leaves the result null.
			if (vectorDataset == null && datasource != null) {
				long datasetHandle = SelectionNative.jni_GetDataset(this
						.getHandle());
				if (datasetHandle != 0) {
					vectorDataset = InternalDatasetVector.createInstanc(
							datasetHandle, datasource);
				}
			}
		}
		return vectorDataset;
	}

	/**
	 * 设置 Selection 中的对象所属的数据集。
	 * 
	 * @param dataset
	 *            数据集
	 */
	public void setDataset(DatasetVector dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDataset(DatasetVector dataset)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Layer case: the owner is checked first, so a dead layer is reported as such. A live
		// layer still leads to UnsupportedOperationException, because the dataset cannot be
		// changed through a layer's selection.
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString(
						"setDataset(DatasetVector dataset)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString(
						"setDataset(DatasetVector dataset)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			String message = InternalResource.loadString(
					"setDataset(DatasetVector dataset)",
					"Selection_TheOperationOfSetDatasteIsUnsupported",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Native state is updated before the Java caches, so an argument that fails the checks
		// above leaves both untouched.
		SelectionNative.jni_SetDataset(getHandle(), datasetHandle);
		// The datasource is cached too, because getDataset needs it to wrap handles returned by
		// jni_GetDataset.
		this.vectorDataset = dataset;
		this.datasource = dataset.getDatasource();

	}

	/**
	 * 返回 Selection 中存在指定索引位置的对象 ID
	 * 
	 * @param index
	 *            给定的索引号。
	 * @return Selection 中存在指定索引位置的对象 ID
	 */
	public int get(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// In layer mode the owner checks run here and then again inside the getCount call below.
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString(
						"getItem(int index)", "Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString(
						"getItem(int index)", "Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("getItem(int index)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("getItem(int index)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The index must lie in [0, count). With 3 items, 0 to 2 are valid, while 3 or -1 throw
		// IllegalArgumentException; on an empty selection every index throws.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return SelectionNative.jni_GetItem(this.getHandle(), index);
	}

	/**
	 * 返回当前 Selection 的渲染风格。
	 * 
	 * @return Selection 的渲染风格。
	 */
	public GeoStyle getStyle() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("getStyle()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("getStyle()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("getStyle()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("getStyle()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The wrapper is built once from the native style handle. Later calls return that same
		// object until fromRecordset or clearHandle resets the field. A zero handle leaves the
		// field null, so the next call asks native code again.
		if (cachedStyle == null) {
			long style = SelectionNative.jni_GetStyle(getHandle());
			if (style != 0) {
				cachedStyle = InternalGeoStyle.createInstance(style);
			}
		}
		return cachedStyle;
	}

	/**
	 * 设置当前 Selection 的渲染风格。
	 * 
	 * @param style
	 *            渲染风格
	 */
	public void setStyle(GeoStyle style) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("setStyle(GeoStyle style)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("setStyle(GeoStyle style)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("setStyle(GeoStyle style)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("setStyle(GeoStyle style)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		if (style == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long styleHandle = com.torrerio.data.InternalHandle.getHandle(style);
		if (styleHandle == 0) {
			String message = InternalResource.loadString("style",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The native selection receives the handle of a clone, not of the caller's style. Changes
		// made later to the caller's GeoStyle object therefore do not pass through this call.
		GeoStyle newStyle = style.clone();
		long newStyleHandle = com.torrerio.data.InternalHandle.getHandle(newStyle);
		SelectionNative.jni_SetStyle(getHandle(), newStyleHandle);
		// Both style objects are referenced after jni_SetStyle, which is given only a long handle.
		// This keeps them reachable while native code uses that handle.
		InternalHandleDisposable.makeSureNativeObjectLive(newStyle);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}
	/**
	 * 判断绘制选中对象时是否使用默认的风格
	 * 返回true，表示绘制选中对象时，使用默认的风格，不使用 GeoStyle 中设置的风格；返回 false，表示绘制选中对象时，使用
	 * GeoStyle 中设置的风格。
	 * @return 绘制选中对象时是否使用默认风格
	 */

	public boolean isDefaultStyleEnabled() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isUseDefaultStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("isUseDefaultStyle()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("isUseDefaultStyle()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("isUseDefaultStyle()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("isUseDefaultStyle()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// Reads the flag from native code on each call; nothing is cached in Java.
		return SelectionNative.jni_IsUseDefaultStyle(getHandle());

	}
	/**
	 * 设置绘制选中对象时是否使用默认的风格
	 * 参数true，表示绘制选中对象时，使用默认的风格，不使用 GeoStyle 中设置的风格；参数 false，表示绘制选中对象时，使用
	 * GeoStyle 中设置的风格。
	 * @param value 绘制选中对象时是否使用默认风格
	 */

	public void setDefaultStyleEnabled(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setUseDefaultStyle(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("setUseDefaultStyle(boolean value)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("setUseDefaultStyle(boolean value)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("setUseDefaultStyle(boolean value)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("setUseDefaultStyle(boolean value)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The flag goes straight to the native selection; the cached style wrapper from getStyle
		// is not touched.
		SelectionNative.jni_SetUseDefaultStyle(getHandle(), value);
	}

	/**
	 * 添加指定的要素到当前 Selection 中
	 * 
	 * @param geometryID
	 *            要素ID
	 * @return 插入要素在选择集中的索引，如果插入要素在选择集中已存在，则返回已存在要素的索引。
	 */
	public int add(int geometryID) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("add(int geometryID)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("add(int geometryID)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("add(int geometryID)", "Global_OwnerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource.loadString("add(int geometryID)", "Selection_DatasetOfOwnerLayerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("add(int geometryID)", "Selection_DatasetOfOwnerLayerHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The Java side checks only the sign: 0 or -5 throw IllegalArgumentException before the
		// lock is taken.
		if (geometryID <= 0) {
			String message = InternalResource.loadString("geometryID",
					"Selection_TheArgumentOfGeometryIDShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the native insertion runs under the lock; the checks above run without it.
		this.lock.lock();
		int result = SelectionNative.jni_Add(getHandle(), geometryID);		
		this.lock.unlock();
		return result;
	}

	/**
	 * 添加集合要素到当前 Selection 中
	 * 
	 * @param geometryIDs
	 *            要素ID的数组
	 * @return 当前选择集中已选择的要素个数
	 */
	public int addRange(int[] geometryIDs) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("addRange(int[] geometryIDs)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("addRange(int[] geometryIDs)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("addRange(int[] geometryIDs)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("addRange(int[] geometryIDs)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("addRange(int[] geometryIDs)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		if (geometryIDs == null) {
			String message = InternalResource.loadString("geometryIDs",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Every ID is validated before any is added, so {4, 0, 9} throws and adds nothing, not
		// even 4. An empty array passes the check and reaches native code.
		for (int id : geometryIDs) {
			if (id <= 0) {
				String message = InternalResource.loadString("geometryIDs",
						"Selection_TheArgumentOfGeometryIDShouldBePositive",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// A single locked native call adds the whole array.
		this.lock.lock();
		int result = SelectionNative.jni_AddRange(getHandle(), geometryIDs);		
		this.lock.unlock();
		return result;
	}

	/**
	 * 从当前 Selection 中删除指定 geometryID 的对象
	 * 
	 * @param geometryID
	 *            要素ID
	 * @return 是否删除成功
	 */
	public boolean remove(int geometryID) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"remove(int geometryID)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString(
						"remove(int geometryID)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString(
						"remove(int geometryID)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("remove(int geometryID)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("remove(int geometryID)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The ID is first turned into a position, because jni_Remove works by index.
		int index = SelectionNative.jni_IndexOf(getHandle(), geometryID);
		// An ID that is not in the selection throws IllegalArgumentException instead of returning
		// false, so a false result can only come from jni_Remove itself.
		if (index == -1) {
			String message = InternalResource.loadString("geometryID",
					"Selection_TheGeometryIDIsNotInSelection",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		this.lock.lock();
		boolean result = SelectionNative.jni_Remove(getHandle(), index);
		this.lock.unlock();
		return result;
	}

	/**
	 * 从当前 Selection 中删除指定范围内的对象
	 * 
	 * @param index
	 *            指定范围的起始索引值
	 * @param count
	 *            指定范围的对象数目
	 * @return 删除对象的个数
	 */
	public int removeRange(int index, int count) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("removeRange(int index, int count)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("removeRange(int index, int count)", "Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("removeRange(int index, int count)","Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource.loadString("removeRange(int index, int count)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("removeRange(int index, int count)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The count is fetched once for the range check. The index check below calls getCount
		// again, which repeats the owner checks in layer mode.
		int length = getCount();
		// The index must lie in [0, count), so any call on an empty selection throws here, even
		// with count 0.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The first test catches int overflow and negative counts: index 2 with count
		// Integer.MAX_VALUE wraps to a negative sum, and index 2 with count -1 gives 1; both are
		// below index. The second test keeps the range inside the selection: with 5 items and
		// index 2, count 3 ends at 5 and passes, while count 4 ends at 6 and throws. Count 0
		// passes.
		if (index + count < index || index + count > length) {
			String message = InternalResource.loadString("count",
					"Selection_TheArgumentOfCountIsInvalid",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		this.lock.lock();
		int result = SelectionNative.jni_RemoveRange(getHandle(), index, count);
		this.lock.unlock();
		return result;
	}

	/**
	 * 从当前 Selection 中清除所有对象
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("clear()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("clear()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource
						.loadString("clear()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource
						.loadString("clear()",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// Only membership is cleared here; the Java-side dataset, datasource and style caches keep
		// their values.
		this.lock.lock();
		SelectionNative.jni_Clear(getHandle());
		this.lock.unlock();
	}

	/**
	 * 利用给定的 recordset 构造新的 Selection 或为当前 Selection 添加 recordset 集合记录
	 * 
	 * @param recordset
	 *            给定记录集合
	 * @return 是否成功
	 */
	public boolean fromRecordset(Recordset recordset) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fromRecordset(Recordset recordset)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("fromRecordset(Recordset recordset)", "Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("fromRecordset(Recordset recordset)", "Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource.loadString("fromRecordset(Recordset recordset)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("fromRecordset(Recordset recordset)",
								"Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		if (recordset == null) {
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long recordsetHandle = com.torrerio.data.InternalHandle.getHandle(recordset);
		if (recordsetHandle == 0) {
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A closed recordset is refused even when its handle is still live.
		if (recordset.isClosed()) {
			String message = InternalResource.loadString("recordset",
					"Selection_RecordsetHasBeenClosed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Layer case: the recordset must come from the layer's dataset. The two are compared by
		// native handle, so two different Java wrappers of the same native dataset pass.
		if (fromLayer) {
			if (InternalHandle.getHandle(layer
					.getDataset()) != InternalHandle.getHandle(recordset
					.getDataset())) {
				String message = InternalResource
						.loadString("recoreset",
								"Selection_TheDatasetShouldBeIdentical",
								"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The lock is held across the native call and the cache updates below, so both change
		// together for anyone holding the same lock.
		this.lock.lock();
		boolean result = SelectionNative.jni_FromRecordset(getHandle(), recordsetHandle);
		// Only a successful load resets the cached style wrapper, so the next getStyle rebuilds it
		// from native code. It also adopts the recordset's dataset and datasource. On failure all
		// caches stay as they were.
		if (result) {
			if (cachedStyle != null) {
				InternalGeoStyle.clearHandle(cachedStyle);
				cachedStyle = null;
			}
			vectorDataset = recordset.getDataset();
			datasource = recordset.getDataset().getDatasource();
		}
		// The recordset is referenced after jni_FromRecordset, so it stays reachable while native
		// code uses its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		this.lock.unlock();
		return result;
	}

	/**
	 * 把当前 Selection 转换成相应的 Recordset
	 * 
	 * @return 转换得到的记录集
	 */
	public Recordset toRecordset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
					"toRecordset(boolean geometryOnly)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (fromLayer) {
			if (this.layer == null) {
				String message = InternalResource.loadString("toRecordset(boolean geometryOnly)", "Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("toRecordset(boolean geometryOnly)", "Global_OwnerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			Dataset dataset = layer.getDataset();
			if (dataset == null) {
				String message = InternalResource.loadString("toRecordset(boolean geometryOnly)", "Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long datasetHandle = InternalHandle.getHandle(dataset);
			if (datasetHandle == 0) {
				String message = InternalResource.loadString("toRecordset(boolean geometryOnly)", "Selection_DatasetOfOwnerLayerHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// In standalone mode getDataset may resolve the dataset lazily. A selection with no
		// dataset, or with a disposed one, cannot be converted and throws IllegalStateException.
		DatasetVector dataset = getDataset();
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("Dataset",
					"Selection_TheDatasetVectorNotHasBeenSetted",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		this.lock.lock();
		Recordset result = null;
		// The false argument is passed to native code unchanged. A nonzero handle is wrapped
		// together with the dataset found above.
		long recordsetHandle = SelectionNative.jni_ToRecordset(getHandle(), false);
		if (recordsetHandle != 0) {
			result = InternalRecordset.createInstance(recordsetHandle, dataset);
		} else {
			// When native code returns no recordset, the result comes from the dataset through
			// getRecordset(true, CursorType.DYNAMIC) instead of being null.
			result = vectorDataset.getRecordset(true, CursorType.DYNAMIC);
		}
		this.lock.unlock();
		return result;
	}

	/**
	 * 释放资源
	 */
	public void dispose() {
		// Objects that getIsDisposable reports as undisposable are refused before any native call.
		if (!getIsDisposable()) {
			String info = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(info);
		}
		// A second dispose finds handle 0 and does nothing, so the native object is deleted only
		// once.
		if (getHandle() != 0) {
			SelectionNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	@Override
	protected void clearHandle() {
		// Releases the style wrapper's handle before dropping it, then drops the dataset caches.
		// layer and fromLayer keep their values, but with the handle at 0 each method that starts
		// with the handle check now throws IllegalStateException first.
		if (cachedStyle != null) {
			InternalGeoStyle.clearHandle(cachedStyle);
			cachedStyle = null;
		}
		datasource = null;
		vectorDataset = null;
		setHandle(0);
	}
	/**
	 * 设置地图缓存绘制选中对象时，是否使用特定风格。
	 * @param styleOptions 风格选项
	 * @param isEnable 是否启用该选项
	 */
	public void setStyleOptions(StyleOptions styleOptions, boolean isEnable) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStyleOptions(StyleOptions styleOptions, boolean isEnable)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null option is reported with IllegalStateException. Apart from this and the handle
		// check no owner checks run, so the layer's state is not consulted.
		if (styleOptions == null) {
			String message = InternalResource.loadString("styleOptions",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The option is passed to native code as its value() code, together with the flag.
		SelectionNative.jni_SetStyleOptions(getHandle(), styleOptions.value(),
				isEnable);
	}
	/**
	 * 返回地图缓存绘制选中对象时，是否使用特定风格。
	 * @param styleOptions 风格选项
	 * @return 该选项是否启用
	 */
	public boolean getStyleOptions(StyleOptions styleOptions) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStyleOptions(StyleOptions styleOptions, boolean isEnable)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (styleOptions == null) {
			String message = InternalResource.loadString("styleOptions",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the flag for the option's value() code from native code on each call; nothing is
		// cached in Java.
		return SelectionNative.jni_GetStyleOptions(this.getHandle(),
				styleOptions.value());
	}

}
