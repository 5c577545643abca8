/*
 * Keeps a Java-side list of the plain layers, chart layers and layer groups held by a native layer
 * snapshot, and passes adds, inserts and removes to the native object through LayerSnapshotNative.
 * fillUGOItem builds m_layersList from the native items. Later layer inserts and removals call the
 * native method first and change the list only when it reports success. Changes run under m_lock.
 * Plain layers then raise LayerAddedEvent or LayerRemovedEvent on this snapshot's own listeners,
 * while groups raise snapshot-level events through m_layers. Count, lookup, group and caption
 * methods throw IllegalStateException once the handle is 0.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetGroup;

import java.util.ArrayList;
import java.util.Vector;

public class LayerSnapshot extends LayerGroup {
	/**
	 * Passes null as the parent group to LayerGroup. ungroup later reads m_parentGroup to decide
	 * where the children go.
	 */
	protected LayerSnapshot(long handle, Layers layers, Map map) {
		super(handle, null, layers, map);
	}

	/**
	 * Rebuilds the children from the native snapshot by index and skips any zero handle. Each
	 * handle is tested as a chart layer first, then as a group, and is otherwise treated as a
	 * plain layer, so the chart test wins. Every wrapper gets a null parent group and this
	 * snapshot as its parent snapshot. Chart layers also receive their DatasetGroup, wrapped
	 * against the map's workspace.
	 */
	@Override
	protected void fillUGOItem() {
		int count = LayerSnapshotNative.jni_GetCount(getHandle());
		for (int i = 0; i < count; ++i) {
			long layerHandle = LayerSnapshotNative.jni_GetItemByIndex(getHandle(), i);
			if (layerHandle != 0) {
				boolean isChartLayer = LayerNative.jni_IsChartLayer(layerHandle);
				boolean isLayerGroup = LayerGroupNative.jni_IsLayerGroup(layerHandle);
				if (isChartLayer) {
					long datasetgroupHandle = LayerChartNative.jni_GetDatasetGroup(layerHandle);
					DatasetGroup datasetgroup = InternalToolkitMapping.toMangedDatasetGroup(m_map.getWorkspace(),
							datasetgroupHandle);
					LayerChart item = new LayerChart(layerHandle, m_layers, m_map, datasetgroup);
					item.setParentGroup(null);
					item.setParentSnapshot(this);
					this.m_layersList.add(item);
				} else if (isLayerGroup) {
					LayerGroup item = new LayerGroup(layerHandle, null, m_layers, m_map);
					this.m_layersList.add(item);
					item.setParentSnapshot(this);
					item.setParentGroup(null);
				} else// 普通图层
				{
					Layer item = new Layer(layerHandle, m_layers, m_map);
					item.setParentGroup(null);
					item.setParentSnapshot(this);
					this.m_layersList.add(item);
					item.getDataset();
				}
			}
		}

	}

	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

	/**
	 * Answers from the cached m_layersList rather than from jni_GetCount, so the count is right
	 * only while the list matches the native snapshot.
	 */
	@Override
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return m_layersList.size();
	}

	/**
	 * 获取图层快照中指定索引的图层或图层组。索引越界时抛出 IndexOutOfBoundsException。
	 */
	@Override
	public Layer get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to getCount()-1. With three children, index 3 throws
		// IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return m_layersList.get(index);
	}

	/**
	 * 收集图层快照中的图层。
	 * 
	 * @param layers
	 *            用于接收图层的列表。
	 * @param isVisible
	 *            为 true 时，若图层快照本身不可见则不收集任何图层。
	 */
	@Override
	void getContainedLayers(ArrayList<Layer> layers, boolean isVisible) {
		// With isVisible true, a hidden snapshot adds nothing. With false the check is skipped and
		// each child is asked to add its own layers through getContainedLayers.
		if (isVisible && !isVisible()) {
			return;
		}
		for (Layer layer : m_layersList) {
			layer.getContainedLayers(layers, isVisible);
		}
	}

	/**
	 * Requires a live snapshot and a non-null layer with a non-zero handle. The position comes
	 * from List.indexOf over direct children only, so a layer that is not a direct child gives -1.
	 */
	@Override
	public int indexOf(Layer layer) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (layer == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return this.m_layersList.indexOf(layer);
	}

	/**
	 * 在图层快照末尾添加图层或者图层组。
	 * 
	 * @param layer
	 *            要添加到快照末尾的图层。
	 */
	@Override
	public void add(Layer layer) {
		if (layer == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// -1 makes doInsert append, because it never falls in the 0..size-1 range checked there.
		doInsert(-1, layer, handle);
	}

	/**
	 * 在图层快照中指定索引处插入图层或者图层组。
	 * 
	 * @param index
	 *            要插入的索引位置，从0开始。
	 * @param layer
	 *            要插入的图层。
	 */
	@Override
	public void insert(int index, Layer layer) {
		if (layer == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The index may equal getCount(). With three children, index 3 passes here and doInsert
		// appends. Out-of-range indexes raise IllegalArgumentException here, unlike get.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		doInsert(index, layer, handle);
	}

	/**
	 * First detaches the layer from its current owner (its parent group, else its parent snapshot,
	 * else m_layers), passing clearHandle false so its native handle stays usable. It then inserts
	 * the layer natively. Only after jni_Insert succeeds is the Java list updated and an event
	 * raised. A LayerSnapshot argument is refused, so snapshots are never placed inside one
	 * another.
	 */
	private void doInsert(int index, Layer layer, long layerHandle) {
		Boolean bSucc = false;
		try {
			m_lock.lock();
			if (layer instanceof LayerSnapshot) {
				String message = InternalResource.loadString("index", "LayerSnapshotInsertLayerSnapshotIsIllegal",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}

			if (layer.getParentGroup() != null) {
				layer.getParentGroup().removeLayer(layer, false);
			} else {
				if (layer.getParentSnapshot() != null) {
					layer.getParentSnapshot().removeLayer(layer, false);
				} else {
					m_layers.removeLayer(layer, false);
				}

			}
			bSucc = LayerSnapshotNative.jni_Insert(getHandle(), layerHandle, index);

			if (bSucc) {
				layer.setParentSnapshot(this);
				LayerAddedEvent e = null;
				// Groups raise a LayerSnapshotAddedEvent through m_layers, with m_layers as the
				// source. When the group is appended, the reported index is the size before the
				// add: with two children the event carries index 2.
				if (layer instanceof LayerGroup) {
					int size = m_layersList.size();
					if (index >= 0 && index < m_layersList.size()) {
						m_layersList.add(index, layer);
					} else {
						m_layersList.add(layer);
						index = size;
					}
					LayerSnapshotAddedEvent e2 = new LayerSnapshotAddedEvent(m_layers, (LayerGroup) layer, this, index);
					m_layers.fireLayerSnapshotAdded(e2);
				} else {
					// Plain layers raise this snapshot's own LayerAddedEvent. The indexed
					// constructor is used only for a true insertion; an append uses the
					// constructor without an index.
					e = null;
					if (index >= 0 && index < m_layersList.size()) {
						m_layersList.add(index, layer);
						e = new LayerAddedEvent(this, layer, index);
					} else {
						m_layersList.add(layer);
						e = new LayerAddedEvent(this, layer);
					}
					fireLayerAdded(e);
				}
			}
		} finally {
			m_lock.unlock();
		}
	}

	/**
	 * 删除图层快照中指定的图层或者图层组。
	 * 
	 * @param layer
	 *            要删除的图层或者图层组对象。
	 * @return 成功删除时返回 true；否则返回 false。被移除对象的句柄将被释放，不能再使用。
	 */
	@Override
	public boolean remove(Layer layer) {
		return removeLayer(layer, true);
	}

	/**
	 * Shared by remove and by doInsert when a layer moves away from this snapshot. clearHandle
	 * true disposes the layer after removal, while false keeps its handle so it can be inserted
	 * elsewhere.
	 */
	@Override
	boolean removeLayer(Layer layer, boolean clearHandle) {
		Boolean bSucc = false;

		try {
			m_lock.lock();

			if (layer == null) {
				String message = InternalResource.loadString("dataset", "Global_ArgumentNull",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}

			long handle = InternalHandle.getHandle(layer);
			if (handle == 0) {
				String message = InternalResource.loadString("dataset",
						"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}

			// The index and name are read before jni_Remove, which receives clearHandle as its
			// dispose flag, so the removal event still has them once the native layer is gone.
			int index = m_layersList.indexOf(layer);
			String layerName = layer.getName();
			bSucc = LayerSnapshotNative.jni_Remove(getHandle(), handle, clearHandle);
			if (bSucc) {
				m_layersList.remove(layer);
				layer.setParentSnapshot(null);
				if (layer instanceof LayerGroup) {
					LayerSnapshotRemovedEvent e = new LayerSnapshotRemovedEvent(m_layers, (LayerGroup) layer, this,
							index);
					m_layers.fireLayerSnapshotRemoved(e);
				} else {
					LayerRemovedEvent e = new LayerRemovedEvent(this, layer, layerName, index);
					fireLayerRemoved(e);
				}

				// The handle is cleared only after listeners have run, so they receive the layer
				// with its handle still set.
				if (clearHandle) {
					layer.clearHandle();
				}
			}
		} finally {
			m_lock.unlock();
		}

		return bSucc;
	}

	/**
	 * 在图层快照末尾添加新的图层组。
	 * 
	 * @param groupName
	 *            要添加的图层组的名称。
	 * @return 添加的图层组
	 */
	@Override
	public LayerGroup addGroup(String groupName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addGroup(String groupName)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// A null name is passed on as an empty string rather than rejected.
		if (groupName == null) {
			groupName = "";
		}
		return doInsertGroup(-1, groupName);
	}

	/**
	 * 在图层快照中指定索引处插入新的图层组。
	 * 
	 * @param index
	 *            要插入新的图层组的索引位置，从0开始。
	 * @param groupName
	 *            要插入的图层组的名称。
	 * @return 插入的图层组
	 */
	@Override
	public LayerGroup insertGroup(int index, String groupName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insertGroup(int index, String groupName)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Accepts 0 to getCount(). An index equal to getCount() appends the group.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (groupName == null) {
			groupName = "";
		}
		return doInsertGroup(index, groupName);
	}

	/**
	 * Creates the group natively, wraps the returned handle and mirrors the insert in the list. On
	 * append, the event index is the new last position: adding a third child gives size()-1 = 2.
	 * The event source here is this snapshot, not m_layers as in doInsert.
	 */
	private LayerGroup doInsertGroup(int index, java.lang.String groupName) {
		LayerGroup item = null;
		long handle = 0;
		try {
			m_lock.lock();

			handle = LayerSnapshotNative.jni_InsertGroup(getHandle(), groupName, index);

			item = new LayerGroup(handle, null, m_layers, m_map);
			item.setMap(m_map);
			item.setParentSnapshot(this);
			if (index >= 0 && index < m_layersList.size()) {
				m_layersList.add(index, item);
			} else {
				m_layersList.add(item);
				index = m_layersList.size() - 1;
			}

			LayerSnapshotAddedEvent e2 = new LayerSnapshotAddedEvent(this, item, this, index);
			m_layers.fireLayerSnapshotAdded(e2);

		} finally {
			m_lock.unlock();
		}

		return item;
	}

	/**
	 * 在图层快照中移除指定的图层组。
	 * 
	 * @param layerGroup
	 *            要被删除的图层组。
	 * @return 成功删除时返回 true；如果删除失败，则返回 false。
	 */
	@Override
	public boolean removeGroup(LayerGroup layerGroup) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeGroup(LayerGroup group)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Only direct children can be removed; any other group returns false without a native
		// call. On success the group is disposed only after the LayerSnapshotRemovedEvent is
		// raised.
		int i = m_layersList.indexOf(layerGroup);
		if (i < 0) {
			return false;
		}
		Boolean bret = LayerSnapshotNative.jni_Remove(getHandle(), InternalHandle.getHandle(layerGroup), true);
		if (bret) {
			m_layersList.remove(layerGroup);
			LayerSnapshotRemovedEvent e2 = new LayerSnapshotRemovedEvent(this, layerGroup, this, i);
			m_layers.fireLayerSnapshotRemoved(e2);
			layerGroup.clearHandle();
		}
		return bret;
	}

	/**
	 * 解组当前图层快照，其下的图层移到上一级，当前对象随后被移除，不能再使用。
	 * 
	 * @return 总是返回 true。
	 */
	@Override
	public boolean ungroup() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ungroup()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Children are reinserted at the snapshot's own index from last to first, so their order
		// survives. With the snapshot at index 2 holding a, b and c, inserting c, then b, then a
		// at index 2 yields a, b, c ahead of the snapshot, which is then removed. Without a parent
		// group, the top-level index is looked up by name in m_layers.
		if (m_parentGroup != null) {
			int index = m_parentGroup.indexOf(this);
			int count = getCount();
			Layer item = null;
			for (int i = count - 1; i >= 0; i--) {
				item = get(i);
				m_parentGroup.insert(index, item);
			}
			m_parentGroup.remove(this);
		} else {
			int index = m_layers.indexOf(getName());
			Layer remoteLayer = null;
			for (int i = m_layersList.size() - 1; i >= 0; i--) {
				remoteLayer = m_layersList.get(i);
				m_layers.addLayer(index, remoteLayer);
			}
			m_layers.remove(this);
		}
		return true;
	}

	/**
	 * Creates the Vector on first use, ignores a listener that is already present and puts new
	 * ones at the front. fireLayerAdded walks from the back, so listeners run in registration
	 * order: after adding A and then B the vector holds B, A, and A is called first.
	 */
	@Override
	public synchronized void addLayerAddedListener(LayerAddedListener listener) {
		if (m_layerAddedListeners == null) {
			m_layerAddedListeners = new Vector<LayerAddedListener>();
		}

		if (!m_layerAddedListeners.contains(listener)) {
			m_layerAddedListeners.insertElementAt(listener, 0);
		}
	}

	@Override
	public synchronized void removeLayerAddedListener(LayerAddedListener listener) {
		if (m_layerAddedListeners != null) {
			if (m_layerAddedListeners.contains(listener)) {
				m_layerAddedListeners.remove(listener);
			}
		}
	}

	@Override
	protected void fireLayerAdded(LayerAddedEvent e) {
		if (m_layerAddedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerAddedListener> listeners = m_layerAddedListeners;
			for (int i = (listeners.size() - 1); i >= 0; i--) {
				listeners.elementAt(i).layerAdded(e);
			}
		}

	}

	/**
	 * Follows the same front-insertion and duplicate rule as addLayerAddedListener, so
	 * fireLayerRemoved also calls listeners in registration order.
	 */
	@Override
	public synchronized void addLayerRemovedListener(LayerRemovedListener listener) {
		if (m_layerRemovedListeners == null) {
			m_layerRemovedListeners = new Vector<LayerRemovedListener>();
		}

		if (!m_layerRemovedListeners.contains(listener)) {
			m_layerRemovedListeners.insertElementAt(listener, 0);
		}
	}

	@Override
	public synchronized void removeLayerRemovedListener(LayerRemovedListener listener) {
		if (m_layerRemovedListeners != null) {
			if (m_layerRemovedListeners.contains(listener)) {
				m_layerRemovedListeners.remove(listener);
			}
		}
	}

	@Override
	protected void fireLayerRemoved(LayerRemovedEvent e) {
		if (m_layerRemovedListeners != null) {
			@SuppressWarnings("unchecked")
			Vector<LayerRemovedListener> listeners = m_layerRemovedListeners;
			for (int i = (listeners.size() - 1); i >= 0; i--) {
				listeners.elementAt(i).layerRemoved(e);
			}
		}
	}

	/**
	 * 在指定图层名称的基础上，在图层快照中获取一个可用的名称，保证在添加到该图层快照中时不会有重名问题。
	 * 
	 * @param name
	 *            图层名称。
	 * @return 返回图层快照中可用的名称。
	 */
	@Override
	public String getAvailableCaption(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAvailableCaption()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Rejects names that are null or contain only whitespace. The native side picks the unused
		// caption.
		if (name == null || name.trim().isEmpty()) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return LayerSnapshotNative.jni_FindAvailableCaption(getHandle(), name);
	}

	/**
	 * 按名称递归查找图层，找不到时返回 null。
	 */
	@Override
	public Layer findLayer(String name) {
		// The inherited lookup runs first. If it finds nothing, each direct child's findLayer is
		// asked in list order and the first non-null result wins.
		Layer layer = super.findLayer(name);
		if (layer != null) {
			return layer;
		}
		for (int i = 0; i < m_layersList.size(); i++) {
			layer = m_layersList.get(i).findLayer(name);
			if (layer != null) {
				return layer;
			}
		}
		return null;
	}

	/**
	 * 按句柄递归查找图层，找不到时返回 null。
	 */
	@Override
	Layer findLayer(long layerHandle) {
		// Follows the same order as the lookup by name, but matches by native handle.
		Layer layer = super.findLayer(layerHandle);
		if (layer != null) {
			return layer;
		}
		for (int i = 0; i < m_layersList.size(); i++) {
			layer = m_layersList.get(i).findLayer(layerHandle);
			if (layer != null) {
				return layer;
			}
		}
		return null;
	}
}
