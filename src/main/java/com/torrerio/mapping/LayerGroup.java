/*
 * Wraps a native layer group and keeps a Java list of child wrappers, which counts, indices and
 * lookups by child read instead of the native side. Construction wraps the whole subtree, because
 * each nested group's constructor fills its own list. Insertions and removals change the native
 * group first, change the list only when that succeeds, and hold m_lock while they do. Then they
 * fire events: child groups are reported through the map's Layers, other layers through this
 * group's own listeners. Moving a layer detaches it from its old owner without freeing its native
 * layer.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetGroup;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A group of layers in a map: holds layers and nested groups, drawn as one entry of the layer
 * list. The Java list of children mirrors the native group and is filled when the group is
 * wrapped.
 */
public class LayerGroup extends Layer {

	/**
	 * Direct children only; positions here are the indices that get, insert and the events use.
	 */
	protected ArrayList<Layer> m_layersList = new ArrayList<Layer>();
	/**
	 * Created on first registration; transient, so they are not serialized with the group.
	 */
	transient Vector<LayerAddedListener> m_layerAddedListeners;
	transient Vector<LayerRemovedListener> m_layerRemovedListeners;

	LayerGroup(long handle, LayerGroup parentGroup, Layers layers, Map map) {
		super(handle, layers, map);
		m_parentGroup = parentGroup;
		fillUGOItem();
	}

	/**
	 * Wraps the native children; plain layers, charts and nested groups get this group as parent.
	 */
	protected void fillUGOItem() {
		int count = LayerGroupNative.jni_GetCount(getHandle());
		for (int i = 0; i < count; ++i) {
			long layerHandle = LayerGroupNative.jni_GetItemByIndex(getHandle(), i);
			// Entries with a 0 handle get no wrapper, so they are absent from the list.
			if (layerHandle == 0) {
				continue;
			}
			Layer item;
			// Chart layers are tested before groups; a chart also carries its dataset group,
			// wrapped against the map's workspace.
			if (LayerNative.jni_IsChartLayer(layerHandle)) {
				long datasetgroupHandle = LayerChartNative.jni_GetDatasetGroup(layerHandle);
				DatasetGroup datasetgroup = InternalToolkitMapping.toMangedDatasetGroup(m_map.getWorkspace(),
						datasetgroupHandle);
				item = new LayerChart(layerHandle, m_layers, m_map, datasetgroup);
			} else if (LayerGroupNative.jni_IsLayerGroup(layerHandle)) {
				item = new LayerGroup(layerHandle, this, m_layers, m_map);
			} else {
				item = new Layer(layerHandle, m_layers, m_map);
			}
			// Nested groups already got this parent in their constructor; the other layers get it
			// only here.
			item.setParentGroup(this);
			m_layersList.add(item);
		}
	}

	@Override
	protected void clearHandle() {
		// Children are cleared first, nested groups recursively through this same override, before
		// this group drops its own handle.
		for (Layer layer : m_layersList) {
			layer.clearHandle();
		}
		m_layersList.clear();
		super.clearHandle();
	}

	private void checkHandle(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
	}

	private static long checkLayer(Layer layer) {
		if (layer == null) {
			String message = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(layer);
		if (handle == 0) {
			String message = InternalResource.loadString("layer", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return handle;
	}

	public int getCount() {
		checkHandle("getCount()");
		// Counts the Java list, so only children wrapped or added through this class are counted.
		return m_layersList.size();
	}

	public Layer get(int index) {
		checkHandle("get(int index)");
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return m_layersList.get(index);
	}

	@Override
	void getContainedLayers(ArrayList<Layer> layers, boolean isVisible) {
		// With isVisible true, a hidden group contributes none of its descendants, even visible
		// ones.
		if (isVisible && !isVisible()) {
			return;
		}
		for (Layer layer : m_layersList) {
			layer.getContainedLayers(layers, isVisible);
		}
	}

	public int indexOf(Layer layer) {
		checkHandle("indexOf(Layer layer)");
		checkLayer(layer);
		// Gives -1 when the layer is not a direct child; nested groups are not searched.
		return m_layersList.indexOf(layer);
	}

	public void add(Layer layer) {
		doInsert(-1, layer, checkLayer(layer));
	}

	public void insert(int index, Layer layer) {
		long handle = checkLayer(layer);
		// Unlike get, index may equal the count, which appends; an index outside that range throws
		// IllegalArgumentException.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		doInsert(index, layer, handle);
	}

	/**
	 * Detaches the layer from its owner without freeing it, then inserts it natively here; an
	 * index out of the list appends.
	 */
	private void doInsert(int index, Layer layer, long layerHandle) {
		try {
			m_lock.lock();
			// The layer leaves its current owner (a group, a snapshot or the top-level Layers)
			// with false, so its native layer survives for the insert below. A move within this
			// same group detaches first, so for [A,B,C] insert(3, A) leaves [B,C] and then
			// appends, giving [B,C,A].
			if (layer.getParentGroup() != null) {
				layer.getParentGroup().removeLayer(layer, false);
			} else if (layer.getParentSnapshot() != null) {
				layer.getParentSnapshot().removeLayer(layer, false);
			} else {
				m_layers.removeLayer(layer, false);
			}
			if (!LayerGroupNative.jni_Insert(getHandle(), layerHandle, index)) {
				return;
			}
			layer.setParentGroup(this);
			// -1 from add, or an index past the list that the detach may have shortened, becomes
			// an append.
			if (index < 0 || index >= m_layersList.size()) {
				index = m_layersList.size();
			}
			m_layersList.add(index, layer);
			// Group additions go to the Layers listeners, all others to this group's own
			// listeners.
			if (layer instanceof LayerGroup) {
				m_layers.fireLayerGroupAdded(new LayerGroupAddedEvent(m_layers, (LayerGroup) layer, this, index));
			} else {
				fireLayerAdded(new LayerAddedEvent(this, layer, index));
			}
		} finally {
			m_lock.unlock();
		}
	}

	/**
	 * Removes the layer and frees it; true when it was removed.
	 */
	public boolean remove(Layer layer) {
		return removeLayer(layer, true);
	}

	/**
	 * Removes a direct child; clearHandle false keeps the native layer, so it can be moved.
	 */
	boolean removeLayer(Layer layer, boolean clearHandle) {
		long handle = checkLayer(layer);
		boolean removed = false;
		try {
			m_lock.lock();
			int index = m_layersList.indexOf(layer);
			// Index and name are read before the native removal, so the event still carries them
			// when the layer is being freed.
			String layerName = layer.getName();
			removed = LayerGroupNative.jni_Remove(getHandle(), handle, clearHandle);
			if (removed) {
				m_layersList.remove(layer);
				layer.setParentGroup(null);
				if (layer instanceof LayerGroup) {
					m_layers.fireLayerGroupRemoved(new LayerGroupRemovedEvent(m_layers, (LayerGroup) layer, this, index));
				} else {
					fireLayerRemoved(new LayerRemovedEvent(this, layer, layerName, index));
				}
				// The handle is cleared only after the event, so listeners still receive a usable
				// wrapper.
				if (clearHandle) {
					layer.clearHandle();
				}
			}
		} finally {
			m_lock.unlock();
		}
		return removed;
	}

	public LayerGroup addGroup(String groupName) {
		checkHandle("addGroup(String groupName)");
		return doInsertGroup(-1, groupName == null ? "" : groupName);
	}

	public LayerGroup insertGroup(int index, String groupName) {
		checkHandle("insertGroup(int index, String groupName)");
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return doInsertGroup(index, groupName == null ? "" : groupName);
	}

	private LayerGroup doInsertGroup(int index, String groupName) {
		LayerGroup item = null;
		try {
			m_lock.lock();
			// A 0 handle returns null with no event; otherwise the new wrapper's constructor fills
			// its list from the native group.
			long handle = LayerGroupNative.jni_InsertGroup(getHandle(), groupName, index);
			if (handle == 0) {
				return null;
			}
			item = new LayerGroup(handle, this, m_layers, m_map);
			if (index < 0 || index >= m_layersList.size()) {
				index = m_layersList.size();
			}
			m_layersList.add(index, item);
			m_layers.fireLayerGroupAdded(new LayerGroupAddedEvent(m_layers, item, this, index));
		} finally {
			m_lock.unlock();
		}
		return item;
	}

	/**
	 * Removes a direct child group and frees it; false when it is not a child of this group.
	 */
	public boolean removeGroup(LayerGroup layerGroup) {
		checkHandle("removeGroup(LayerGroup group)");
		// Only direct children qualify; a group nested deeper gives false.
		if (m_layersList.indexOf(layerGroup) < 0) {
			return false;
		}
		return removeLayer(layerGroup, true);
	}

	/**
	 * Moves the children up to the parent (group or map) in their order, then removes this group.
	 */
	public boolean ungroup() {
		checkHandle("ungroup()");
		if (m_parentGroup != null) {
			int index = m_parentGroup.indexOf(this);
			// Children are taken from last to first, each inserted at this group's own index, so
			// they keep their order just ahead of it. For a parent [X,G,Y] with G holding [a,b],
			// inserting b and then a gives [X,a,b,G,Y]. Counting down also keeps get(i) valid,
			// since each insert detaches the last remaining child.
			for (int i = getCount() - 1; i >= 0; i--) {
				m_parentGroup.insert(index, get(i));
			}
			m_parentGroup.remove(this);
		} else {
			// At top level, the group's position is looked up by its name.
			int index = m_layers.indexOf(getName());
			for (int i = m_layersList.size() - 1; i >= 0; i--) {
				m_layers.addLayer(index, m_layersList.get(i));
			}
			m_layers.remove(this);
		}
		return true;
	}

	public synchronized void addLayerAddedListener(LayerAddedListener listener) {
		if (m_layerAddedListeners == null) {
			m_layerAddedListeners = new Vector<LayerAddedListener>();
		}
		if (!m_layerAddedListeners.contains(listener)) {
			// New listeners go to the front and duplicates are ignored; fireLayerAdded walks from
			// the back, so listeners run in registration order (adding L1 then L2 stores [L2, L1]
			// and calls L1, then L2).
			m_layerAddedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeLayerAddedListener(LayerAddedListener listener) {
		if (m_layerAddedListeners != null) {
			m_layerAddedListeners.remove(listener);
		}
	}

	protected void fireLayerAdded(LayerAddedEvent e) {
		if (m_layerAddedListeners != null) {
			for (int i = m_layerAddedListeners.size() - 1; i >= 0; i--) {
				m_layerAddedListeners.elementAt(i).layerAdded(e);
			}
		}
	}

	public synchronized void addLayerRemovedListener(LayerRemovedListener listener) {
		if (m_layerRemovedListeners == null) {
			m_layerRemovedListeners = new Vector<LayerRemovedListener>();
		}
		if (!m_layerRemovedListeners.contains(listener)) {
			// The same front insertion as for added listeners, so removal events also run in
			// registration order.
			m_layerRemovedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeLayerRemovedListener(LayerRemovedListener listener) {
		if (m_layerRemovedListeners != null) {
			m_layerRemovedListeners.remove(listener);
		}
	}

	protected void fireLayerRemoved(LayerRemovedEvent e) {
		if (m_layerRemovedListeners != null) {
			for (int i = m_layerRemovedListeners.size() - 1; i >= 0; i--) {
				m_layerRemovedListeners.elementAt(i).layerRemoved(e);
			}
		}
	}

	/**
	 * A caption based on name that no layer in this group has yet.
	 */
	public String getAvailableCaption(String name) {
		checkHandle("getAvailableCaption()");
		if (name == null || name.trim().isEmpty()) {
			String message = InternalResource.loadString("layerName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return LayerGroupNative.jni_FindAvailableCaption(getHandle(), name);
	}

	@Override
	public Layer findLayer(String name) {
		Layer layer = super.findLayer(name);
		// This group is matched first, then each child depth-first in list order; the first match
		// wins.
		for (int i = 0; layer == null && i < m_layersList.size(); i++) {
			layer = m_layersList.get(i).findLayer(name);
		}
		return layer;
	}

	@Override
	Layer findLayer(long layerHandle) {
		// The same search as by name, but it compares native handles.
		Layer layer = super.findLayer(layerHandle);
		for (int i = 0; layer == null && i < m_layersList.size(); i++) {
			layer = m_layersList.get(i).findLayer(layerHandle);
		}
		return layer;
	}
}
