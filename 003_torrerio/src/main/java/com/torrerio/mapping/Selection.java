/*
 * Wraps a native selection set, an indexed list of positive record IDs plus a display style tied
 * to a vector dataset, and forwards almost every operation through SelectionNative using the
 * stored handle. A Selection is either standalone, creating and owning its native object, or held
 * by a Layer, wrapping a handle registered as not disposable. In the layer case each call first
 * checks that the layer and its dataset still have live handles. The Java side caches the style,
 * dataset and datasource: setDataset and fromRecordset fill the dataset caches, getStyle and
 * getDataset fill them lazily, and clearHandle drops them all.
 */
package com.torrerio.mapping;

import com.torrerio.data.CursorType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Recordset;

/**
 ****************************************************************************
 * @brief
 *        集合类型类，用于存储和管理GeoStyle与地图对象编号（ID）。
 ****************************************************************************
 */

public class Selection extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Cached style wrapper, built on the first getStyle from the native style handle.
	 * fromRecordset empties it on success and clearHandle empties it; setStyle does not touch it.
	 */
	private GeoStyle m_geoStyle = null;

	// 获取时用
	private Datasource m_datasource = null;

	// 获取时用
	private DatasetVector m_datasetVector = null;

	// 标志当前选择集是否属于某个图层（由图层构造时为 true）
	private boolean isUserLayer = false;

	// 构造时用
	private Layer m_layer = null;

	/**
	 * @brief 创建一个新的空的记录集选择对象。
	 */
	public Selection() {
		// Ownership is taken with true, so dispose may delete the object. No dataset is bound yet,
		// so toRecordset fails until setDataset or fromRecordset supplies one.
		this.setHandle(SelectionNative.jni_New(), true);
		isUserLayer = false;
	}

	/**
	 * @brief 由一个指定数据集来创建一个新的空的记录集选择对象。
	 * @param dataset
	 *            矢量数据集。
	 */
	public Selection(DatasetVector dataset) {
		// Both argument checks run before jni_New, so a rejected argument leaves no native object
		// behind.
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);

		}
		// A wrapper whose handle is 0 counts as disposed and is rejected like null.
		if (InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The handle must exist before setDataset runs, because setDataset refuses a zero handle.
		// isUserLayer is still false from its initializer, so setDataset accepts the call and
		// binds the native dataset.
		this.setHandle(SelectionNative.jni_New(), true);
		this.setDataset(dataset);
		isUserLayer = false;
	}

	/**
	 * @brief 由一个指定的选择对象作为副本来创建一个新的用户的记录集选择对象。
	 * @param selection
	 *            用于创建当前对象副本的 selection
	 */
	public Selection(Selection selection) {
		if (selection == null) {
			String message = InternalResource.loadString("selection",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);

		}
		if (selection.getHandle() == 0) {
			String message = InternalResource.loadString("selection",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The copy gets its own native object from jni_Clone and owns it (true), even when the
		// source belongs to a layer.
		this.setHandle(SelectionNative.jni_Clone(selection.getHandle()), true);
		isUserLayer = false;
		// The dataset carries over only if the source can report one. A standalone source with
		// both caches empty returns null, and the copy then stays unbound. For a layer-held source
		// whose layer is gone, this call throws.
		DatasetVector dataset = selection.getDataset();
		if (dataset != null) {
			this.setDataset(dataset);
		}
	}

	/**
	 * Used for a layer's selection. The handle is registered with false, not the true that the
	 * public constructors pass, and the layer is kept for the owner checks.
	 */
	Selection(long handle, Layer layer) {
		this.setHandle(handle, false);
		m_layer = layer;
		isUserLayer = true;
	}

	/**
	 * @brief 获取选择集中记录的个数。
	 */
	public int getCount() {
		// A zero handle means the object was disposed or cleared. Each public method except
		// dispose fails fast on it with IllegalStateException.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// Owner chain, checked in order: layer reference, layer handle, layer dataset, dataset
		// handle. The first failure throws IllegalStateException. The same block guards most
		// methods; getDataset stops after the two layer checks.
		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString("getCount()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"getCount()", "Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString("getCount()",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString("getCount()",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// get and removeRange also call this for their bounds, so in layer mode they repeat the
		// owner checks.
		return SelectionNative.jni_GetCount(getHandle());
	}

	/**
	 * 获取选择集所属的矢量数据集。
	 * 
	 * @return 返回选择集所属的矢量数据集。
	 */
	public DatasetVector getDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDataset()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString("getDataset()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"getDataset()", "Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}

			// In layer mode the layer's dataset is read once and cached. If that dataset is not a
			// DatasetVector, the cast throws ClassCastException.
			if (m_datasetVector == null) {
				m_datasetVector = (DatasetVector) m_layer
						.getDataset();
			}
		} else {
			// Standalone mode asks native only when nothing is cached and a datasource is known,
			// since the wrapper is built with that datasource. A zero native handle leaves the
			// result null, so the next call tries again.
			if (m_datasetVector == null && m_datasource != null) {
				long handle = SelectionNative.jni_GetDataset(getHandle());
				if (handle != 0) {
					m_datasetVector = InternalDatasetVector.createInstanc(handle, m_datasource);
				}
			}
		}	
		return m_datasetVector;
	}

	/**
	 * 设置选择集的所属矢量数据集。
	 * 
	 * @param datasetVector
	 *            矢量数据集的引用。
	 */
	public void setDataset(DatasetVector datasetVector) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setDataset(DatasetVector dataset)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A layer's selection follows its layer's dataset. After the owner is confirmed alive,
		// this branch always throws UnsupportedOperationException, and the argument checks below
		// are never reached.
		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"setDataset(DatasetVector dataset)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"setDataset(DatasetVector dataset)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}

			String message = InternalResource.loadString(
					"setDataset(DatasetVector dataset)",
					"Selection_TheOperationOfSetDatasteIsUnsupported",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetVector == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(datasetVector);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);

		}

		// The native side is bound first, then both caches are replaced. The datasource comes from
		// the new dataset so later lookups through getDataset can use it.
		SelectionNative.jni_SetDataset(getHandle(), datasetHandle);

		m_datasetVector = datasetVector;
		m_datasource = datasetVector.getDatasource();
	}

	/**
	 * 获取选择集中指定索引处的记录 ID。
	 * 
	 * @param index
	 *            欲获取的几何对象的索引值。
	 * @return 返回与选择集中指定索引对应的记录的 ID。
	 */
	public int get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"getItem(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"getItem(int index)", "Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"getItem(int index)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"getItem(int index)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"getItem(int index)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Valid indexes run from 0 to count-1. For example, with 3 IDs, index 3 or -1 throws
		// IllegalArgumentException. An empty selection rejects every index.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return SelectionNative.jni_GetItem(getHandle(), index);
	}

	/**
	 * 获取当前选择集对象的几何对象风格。
	 */
	public GeoStyle getStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString("getStyle()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"getStyle()", "Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString("getStyle()",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString("getStyle()",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// The wrapper is created once and reused. A zero native handle leaves the cache null and
		// returns null, so the next call asks native again.
		if (m_geoStyle == null) {
			long handle = SelectionNative.jni_GetStyle(getHandle());
			if (handle != 0) {
				m_geoStyle = InternalGeoStyle.createInstance(handle);
			}
		}

		return m_geoStyle;
	}

	/**
	 * 设置当前选择集对象的风格。
	 * 
	 * @param style
	 *            指定的 GeoStyle 风格
	 */
	public void setStyle(GeoStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"setStyle(GeoStyle style)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"setStyle(GeoStyle style)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"setStyle(GeoStyle style)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"setStyle(GeoStyle style)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		if (style == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Native receives the handle of a clone, not the caller's object, and the clone is not
		// kept on the Java side. m_geoStyle is not refreshed here.
		GeoStyle newStyle = (GeoStyle) style.clone();
		long handle = com.torrerio.data.InternalHandle.getHandle(newStyle);
		SelectionNative.jni_SetStyle(getHandle(), handle);
	}

	/**
	 * 添加地图对象到选择集对象。<br>
	 * 此方法只检查 ID 是否为正数，ID 是否存在需要在外面检查。
	 * 
	 * @param geometryID
	 *            要添加到当前选择集的地图对象 ID。
	 * @return 返回记录集中的偏移量。
	 */
	public int add(int geometryID) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(int geometryID)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"add(int geometryID)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"add(int geometryID)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"add(int geometryID)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"add(int geometryID)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Only positivity is checked: 0 and negative IDs throw. An ID that is absent from the
		// dataset, or already selected, is passed to native unchanged.
		if (geometryID <= 0) {
			String message = InternalResource.loadString(
					"geometryID",
					"Selection_TheArgumentOfGeometryIDShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return SelectionNative.jni_Add(getHandle(), geometryID);
	}

	/**
	 * 将指定数组中的若干图元添加到当前集合。
	 * 
	 * @param geometryIDs
	 * @return 返回集合中添加的集合对象的偏移量。
	 */
	public int addRange(int[] geometryIDs) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"addRange(int[] geometryIDs)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"addRange(int[] geometryIDs)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"addRange(int[] geometryIDs)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"addRange(int[] geometryIDs)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"addRange(int[] geometryIDs)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// A null array is rejected. An empty array passes both checks and still goes to native.
		if (geometryIDs == null) {
			String message = InternalResource.loadString("geometryIDs",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Every ID is validated before the native call. With {4, 0, 7}, the 0 throws and
		// jni_AddRange is never reached, so 4 is not added either.
		for (int id : geometryIDs) {
			if (id <= 0) {
				String message = InternalResource
						.loadString(
								"geometryIDs",
								"Selection_TheArgumentOfGeometryIDShouldBePositive",
								"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		return SelectionNative.jni_AddRange(getHandle(), geometryIDs);
	}

	/**
	 * 删除指定图元对应的一条记录对象。
	 * 
	 * @param geometryID
	 *            需要删除的记录所对应的图元id
	 * @return 删除成功返回true，否则返回false。
	 */
	public boolean remove(int geometryID) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"remove(int geometryID)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"remove(int geometryID)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"remove(int geometryID)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"remove(int geometryID)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"remove(int geometryID)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Removal works by position. jni_IndexOf maps the ID to an index, and -1 (absent) becomes
		// an IllegalArgumentException rather than a false result. The boolean returned therefore
		// comes only from jni_Remove.
		int index = SelectionNative.jni_IndexOf(getHandle(), geometryID);
		if (index == -1) {
			String message = InternalResource.loadString(
					"geometryID",
					"Selection_TheGeometryIDIsNotInSelection",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return SelectionNative.jni_Remove(getHandle(), index);
	}

	/**
	 * 删除指定索引起点并且包含 count 个图元对应的记录对象。
	 * 
	 * @param index
	 *            在 Selection 中位于索引值为 index 的记录对象。
	 * @param count
	 *            被删除的记录数。
	 */
	public int removeRange(int index, int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"removeRange(int index, int count)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"removeRange(int index, int count)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"removeRange(int index, int count)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"removeRange(int index, int count)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"removeRange(int index, int count)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Count is read here and again in the next check; in layer mode each read repeats the
		// owner checks.
		int totalCount = this.getCount();
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The test index + count < index catches a negative count and int overflow; the second
		// test keeps the range inside the set. With 5 IDs and index 2: count 3 ends at 5 and
		// passes, count 4 ends at 6 and throws, count -1 gives 1 < 2 and throws, and count 0
		// passes on to native. Count Integer.MAX_VALUE wraps negative and is rejected by the first
		// test.
		if (index + count < index || index + count > totalCount) {
			String message = InternalResource
					.loadString(
							"count",
							"Selection_TheArgumentOfCountIsInvalid",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return SelectionNative.jni_RemoveRange(getHandle(), index, count);
	}

	/**
	 * 清空选择集。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString("clear()",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString("clear()",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString("clear()",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString("clear()",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Only the native ID list is emptied. The cached style, dataset and datasource stay, so
		// the selection remains bound.
		SelectionNative.jni_Clear(getHandle());
	}

	/**
	 * 将记录集转换为当前选择集。
	 * 
	 * @param recordset
	 *            需要转换成图元集合的记录集。
	 * @return 转换成功返回 true，否则返回false。
	 */
	public boolean fromRecordset(Recordset recordset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"fromRecordset(Recordset recordset)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"fromRecordset(Recordset recordset)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"fromRecordset(Recordset recordset)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"fromRecordset(Recordset recordset)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"fromRecordset(Recordset recordset)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		if (recordset == null) {
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = com.torrerio.data.InternalHandle.getHandle(recordset);
		if (handle == 0) {
			String message = InternalResource.loadString("recordset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A closed recordset is refused before any comparison or native call.
		if (recordset.isClosed()) {
			String message = InternalResource.loadString("recordset",
					"Selection_RecordsetHasBeenClosed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (isUserLayer) {
			// The layer's dataset was already checked non-null above. Datasets are compared by
			// native handle, not Java identity, so two wrappers of the same native dataset pass.
			if (InternalHandle.getHandle(m_layer.getDataset())!= InternalHandle.getHandle(recordset.getDataset())) {
				String message = InternalResource.loadString("recoreset",
						"Selection_TheDatasetShouldBeIdentical",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// On false, neither the style cache nor the dataset caches change.
		boolean result = SelectionNative.jni_FromRecordset(getHandle(), handle);

		if (result) {
			// 置空缓存的风格，下次获取时重新读取
			if (m_geoStyle != null) {
				InternalGeoStyle.clearHandle(m_geoStyle);
				m_geoStyle = null;
			}
			//从记录集获取数据源和数据集
			m_datasetVector = recordset.getDataset();
			m_datasource = recordset.getDataset().getDatasource();
		}
		return result;
	}

	/**
	 * 将当前选择集转换为记录集。
	 * 
	 * @return 返回记录集。
	 */
	public Recordset toRecordset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"toRecordset(boolean geometryOnly)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (isUserLayer) {
			if (m_layer == null) {
				String message = InternalResource.loadString(
						"toRecordset(boolean geometryOnly)",
						"Global_OwnerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			} else {
				if (InternalHandle.getHandle(m_layer) == 0) {
					String message = InternalResource.loadString(
							"toRecordset(boolean geometryOnly)",
							"Global_OwnerHasBeenDisposed",
							"mapping_resources");
					throw new IllegalStateException(message);
				}
			}
			Dataset parentDataset = m_layer.getDataset();
			if (parentDataset == null) {
				String message = InternalResource.loadString(
						"toRecordset(boolean geometryOnly)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(parentDataset) == 0) {
				String message = InternalResource.loadString(
						"toRecordset(boolean geometryOnly)",
						"Selection_DatasetOfOwnerLayerHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}	

		// getDataset may resolve the dataset lazily here, from the layer or from native through
		// the cached datasource. With no dataset, the conversion is refused with
		// IllegalStateException.
		DatasetVector dataset = getDataset();
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("Dataset",
					"Selection_TheDatasetVectorNotHasBeenSetted",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		Recordset recordset = null;
		// The native call is made with false. A zero result does not produce null: the method
		// falls back to m_datasetVector.getRecordset(true, CursorType.DYNAMIC), the same object
		// getDataset just returned.
		long handle = SelectionNative.jni_ToRecordset(getHandle(),
				false);
		if (handle != 0) {
			recordset = InternalRecordset.createInstance(handle, dataset);
		} else {
			recordset = m_datasetVector.getRecordset(true,
					CursorType.DYNAMIC);
		}
		return recordset;
	}

	/**
	 * @brief 释放由 Selection 所占用的资源。<br>
	 *        当一个Selection对象的当前作用域结束后，其将不可用，此方法负责释放Selection所占有各项资源。
	 *        <p>
	 *        指定当前对象所占有的系统资源将立刻释放(无论当前对象在哪作用域中)，而不是等到系统自动调用垃圾回收。
	 */
	public void dispose() {
		// The public constructors register their handle with true and the layer constructor with
		// false. When getIsDisposable is false, this throws instead of calling jni_Delete.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject",
					"mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		// The native delete runs before clearHandle zeroes the handle. If the handle is already 0,
		// nothing native is called, so a repeated dispose makes no second delete.
		if (getHandle() != 0) {
			SelectionNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	
	/**
	 * @brief 清除缓存的对象并设置handle为0
	 */
	@Override
	protected void clearHandle(){
		// Drops the Java caches together with the handle; deleting the native object is left to
		// dispose, which calls jni_Delete first. The style wrapper has
		// InternalGeoStyle.clearHandle applied to it before it is released.
		if (m_geoStyle != null) {
			InternalGeoStyle.clearHandle(m_geoStyle);
			m_geoStyle = null;
		}
		if (m_datasetVector != null) {
			m_datasetVector = null;
		}
		m_datasource = null;
		// After this, each public method except dispose sees a zero handle and throws
		// IllegalStateException.
		this.setHandle(0);
	}

}
