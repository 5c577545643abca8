/*
 * Wraps a native 3D layer group and keeps m_listLayer3D as a Java-side list of child wrappers in
 * native child order. The package-private constructor builds a wrapper for each existing native
 * child, while the public constructor creates a new native group with an empty list. Membership
 * changes go through insert and moveout: each makes the native add/insert or delete/remove call,
 * then updates the list and the child's parent group. When the group has a Layer3Ds, they also
 * fire an added or removed event through it. unGroup hands every child back to this group's own
 * owner through moveBackToParent before removing the group itself.
 */
package com.torrerio.realspace;

import java.util.ArrayList;

/**
 * 三维图层分组
 */
public class Layer3DGroup extends Layer3D
{

	/**
	 * get, indexOf and contains read this list, while getCount asks the native group, so the two
	 * must stay in step.
	 */
	ArrayList<Layer3D> m_listLayer3D;

	Layer3DGroup(long handle, Layer3Ds layer3Ds)
	{
		super(handle, layer3Ds);				
		m_listLayer3D = new ArrayList<Layer3D>();
		m_listLayer3D.clear();
		
		// With no handle or no Layer3Ds the group keeps an empty list; layer3Ds is needed below to
		// reach the workspace for createInstance.
		if (handle == 0 || layer3Ds == null)
		{
			return;
		}
		
		if (handle == 0)
		{
			return;
		}
		
		int layerCount = Layer3DGroupNative.jni_GetCount(handle);
		

		for (int i = 0; i < layerCount; i++)
		{
			long nativeLayerHandle = Layer3DGroupNative.jni_GetLayer(handle, i);
			// A zero native child handle is skipped, so the list then holds fewer entries than the
			// native count.
			if (nativeLayerHandle == 0)
			{
				continue;
			}

			Layer3D layer3D = Layer3D.createInstance(nativeLayerHandle, layer3Ds, layer3Ds.getScene().getWorkspace());
			layer3D.setParentGroup(this);
			m_listLayer3D.add(layer3D);
		}
	}

	/**
	 * 
	 * @description 三维图层分组
	 * @param caption 标题
	 */
	public Layer3DGroup(String caption)
	{
		
		super(caption);		
		// The handle is set only after super(caption), so the base class is built before any
		// native object is attached.
		long handle = Layer3DGroupNative.jni_New(caption);
		setHandle(handle);
		m_listLayer3D = new ArrayList<Layer3D>();
	}

	@Override
	protected void clearHandle()
	{
		// Clears this group's handle first, then each child's, which recurses into nested groups
		// through this same override, and finally empties the list.
		super.clearHandle();
		setHandle(0);

		if (m_listLayer3D != null && m_listLayer3D.size() > 0)
		{
			for (Layer3D layer : m_listLayer3D)
			{
				layer.clearHandle();
			}
			m_listLayer3D.clear();
		}
	}

	protected boolean moveout(Layer3D layer, boolean isNeedDispose)
	{
		// Only direct children are found; a layer nested deeper returns false with no native call.
		int pos = m_listLayer3D.indexOf(layer);
		if (pos < 0)
		{
			return false;
		}

		// The caption and position are read before the native call and before clearHandle, so the
		// removed event still carries them.
		String layerCaption = layer.getName();
		boolean result = false;
		if (isNeedDispose)
		{
			// Delete destroys the native child; Remove only detaches it so it can be inserted
			// elsewhere, as insert and moveBackToParent need.
			result = Layer3DGroupNative.jni_Delete(getHandle(), InternalHandle.getHandle(layer));
		}
		else
		{
			result = Layer3DGroupNative.jni_Remove(getHandle(), InternalHandle.getHandle(layer));
		}

		if (result)
		{
			if (isNeedDispose)
			{
				layer.clearHandle();
			}

			m_listLayer3D.remove(layer);
			layer.setParentGroup(null);
			
			boolean isGroup = layer instanceof Layer3DGroup;
			if (m_layer3Ds != null)
			{
				Layer3DRemovedEvent event = new Layer3DRemovedEvent(this, layer, layerCaption, pos, this, isGroup);
				m_layer3Ds.fireLayer3DRemoved(event);
			}
		}
		return result;
	}

	protected void moveBackToParent(int groupLayerIndex, int newOwnerLayerIndex)
	{
		// The child is detached without disposal, then placed in this group's parent group or
		// top-level Layer3Ds at newOwnerLayerIndex; with neither owner it stays detached.
		Layer3D layer = m_listLayer3D.get(groupLayerIndex);
		moveout(layer, false); // 先从该分组图层中移除，但是不释放该图层
		if (this.getParentGroup() != null)
		{
			this.getParentGroup().insert(newOwnerLayerIndex, layer);
		}
		else if (this.getLayer3Ds() != null)
		{
			this.getLayer3Ds().moveBackLayerFromGroup(newOwnerLayerIndex, layer);
		}
	}

	protected ArrayList<Layer3D> getInnerDataLayer(Layer3D layer)
	{
		if (layer == null)
		{
			String msg = InternalResource.loadString("layer", "Global_ArgumentNull", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		ArrayList<Layer3D> dataLayers = new ArrayList<Layer3D>();
		// Flattens depth first in child order, e.g. a group holding A, a subgroup of B and C, then
		// D yields A, B, C, D.
		if (layer.getType() == Layer3DType.GROUP3D)
		{
			Layer3DGroup group = (Layer3DGroup) layer;// 该分组图层
			for (int i = 0; i < group.getCount(); i++)
			{
				ArrayList<Layer3D> innerLayers = getInnerDataLayer(group.get(i));
				dataLayers.addAll(innerLayers);
			}
		}
		else
		{
			dataLayers.add(layer);
		}
		return dataLayers;
	}

	/**
	 * @category 属性
	 * @description 分组图层的数目
	 * @return
	 */
	public int getCount()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		return Layer3DGroupNative.jni_GetCount(getHandle());
	}

	/**
	 * @category 方法
	 * @description 获取指定索引位置处的子图层
	 * @param index
	 * @return
	 */
	public Layer3D get(int index)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		
		// An out-of-range index returns null instead of throwing, unlike remove(int).
		if (index < 0 || index > m_listLayer3D.size() - 1)
		{
			return null;
		}

		return m_listLayer3D.get(index);
	}

	/**
	 * @category 方法
	 * @description 在分组图层末尾添加子图层
	 * @param layer
	 *            要添加的子图层
	 */
	public void add(Layer3D layer)
	{
		// -1 falls into the append branch of insert.
		insert(-1, layer);
	}

	/**
	 * @category 方法
	 * @description 在分组图层指定索引位置处插入子图层
	 * @param index
	 *            指定索引位置，即要插入到分组图层中的第几个子图层
	 * @param layer
	 *            要添加的子图层
	 */
	public void insert(int index, Layer3D layer)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		if (layer == null)
		{
			String msg = InternalResource.loadString("Layer3D", "Global_ArgumentNull", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0)
		{
			String msg = InternalResource.loadString("Layer3D", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		if (layer.getParentGroup() != null)
		{
			// 使用 remove 的方法是为了不析构从而导致下面添加不成功
			layer.getParentGroup().moveout(layer, false);
		}
		else if (layer.getLayer3Ds() != null)
		{
			// 使用 remove 的方法是为了不析构从而导致下面添加不成功
			layer.getLayer3Ds().removeLayerForMove(layer);
		}

		// The count is taken after the layer left its old owner, so moving one of this group's own
		// three children to index 2 sees a count of 2 and appends it.
		if (index < 0 || index >= this.getCount())
		{
			Layer3DGroupNative.jni_Add(getHandle(), layerHandle);
			m_listLayer3D.add(layer);
		}
		else
		{
			Layer3DGroupNative.jni_Insert(getHandle(), index, layerHandle);
			m_listLayer3D.add(index, layer);
		}

		if (layer.m_layer3Ds == null)
		{
			// The layer keeps any Layer3Ds it already has and only inherits this group's when it
			// has none.
			layer.setLayers(this.m_layer3Ds);
		}

		boolean isGroup = layer instanceof Layer3DGroup;
		layer.setParentGroup(this); // 先设置父分组图层，再触发添加事件

		if (m_layer3Ds != null)
		{
			// The event carries the index as passed, so add reports -1.
			Layer3DAddedEvent event = new Layer3DAddedEvent(this, layer, index, this, isGroup);
			m_layer3Ds.fireLayer3DAdded(event);
		}
	}

	/**
	 * @category 方法
	 * @description 从分组图层中移除指定子图层
	 * @param layer
	 *            要移除的子图层
	 * @return
	 */
	public boolean remove(Layer3D layer)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		if (layer == null)
		{
			String msg = InternalResource.loadString("Layer3D", "Global_ArgumentNull", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0)
		{
			String msg = InternalResource.loadString("Layer3D", 
					"Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// Removal here always disposes: the native child is deleted and the wrapper's handle
		// cleared.
		return moveout(layer, true);
	}

	/**
	 * @category 方法
	 * @description 从分组图层中移除指定索引位置处的子图层
	 * @param index
	 *            要移除的子图层的索引。
	 * @return 
	 */
	public boolean remove(int index)
	{
		// Bounds are checked against the Java list, and an out-of-range index throws.
		if (index >= 0 && index < m_listLayer3D.size())
		{
			return remove(m_listLayer3D.get(index));
		}
		else
		{
			String msg = InternalResource.loadString("index", "Global_InvalidConstructorArgument", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
	}

	/**
	 * @category 方法
	 * @description 解散当前图层分组
	 */
	public void unGroup()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		int currentIndex = -1;
		if (getParentGroup() != null)
		{
			// The group's own position becomes the insertion point for all of its children.
			currentIndex = getParentGroup().indexOf(this);
		}
		else if (getLayer3Ds() != null)
		{
			currentIndex = getLayer3Ds().indexOf(this.getName());
		}

		int layerCount = this.getCount();
		if (layerCount > 0)
		{
			
			// Children go last to first, each inserted at the same index, so they keep their
			// order; a group at 1 holding A, B puts B at 1, then A at 1, leaving A, B, group.
			for (int i = (layerCount - 1); i >= 0; i--)
			{
				moveBackToParent(i, currentIndex);
			}
		}

		if (getParentGroup() != null)
		{
			// Removing the emptied group from a parent group disposes it through remove(Layer3D).
			getParentGroup().remove(this);
		}
		else if (getLayer3Ds() != null)
		{
			getLayer3Ds().remove(getName());
		}
	}
	/**
	 * @category 方法
	 * @description 获取指定子图层在分组图层中的索引值
	 * @param layer
	 *            指定的子图层
	 * @return
	 */
	public int indexOf(Layer3D layer)
	{

		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		if (layer == null)
		{
			String msg = InternalResource.loadString("Layer3D", "Global_ArgumentNull", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0)
		{
			String msg = InternalResource.loadString("Layer3D", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// Only direct children are found; -1 is returned otherwise.
		return m_listLayer3D.indexOf(layer);
	}

	/**
	 * @category 方法
	 * @description 判断指定的子图层是否包含在分组图层中。
	 * @param layer
	 *            要查找的子图层
	 * @return
	 */
	public boolean contains(Layer3D layer)
	{

		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		if (layer == null)
		{
			String msg = InternalResource.loadString("Layer3D", "Global_ArgumentNull", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0)
		{
			String msg = InternalResource.loadString("Layer3D", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		return m_listLayer3D.contains(layer);
	}

	/**
	 * @category 方法
	 * @description 查找分组图层中可用的图层名称（可能会对名称稍做修改）
	 * @param layerCaption
	 *            要查找的图层名称
	 * @return 
	 */
	public String getAvailableCaption(String layerCaption)
	{
		if (isDisposed())
		{
			String msg = InternalResource.loadString("Layer3DGroup", "Handle_ObjectHasBeenDisposed", "realspace_resources");
			throw (new IllegalStateException( msg));
		}

		// A null or empty caption throws before any native call.
		if (layerCaption == null || layerCaption.equals("")) {
			String msg = InternalResource.loadString("layerCaption", "Global_ArgumentNull", "realspace_resources");
			throw (new IllegalStateException( msg));
		}
		// The native side may return a caption that differs from the one passed in.
		return Layer3DGroupNative.jni_FindAvailableCaption(getHandle(), layerCaption);
	}

	/**
	 * @category 方法
	 * @description 获得可编辑图层数组，只有在不存在可编辑子图层时，当前图层才属于可编辑图层。
	 * @return
	 */
	public ArrayList<Layer3D> getDataLayers()
	{
		ArrayList<Layer3D> dataLayers = new ArrayList<Layer3D>();
		// The result for a group is only its leaf layers, never the group itself.
		dataLayers.addAll(getInnerDataLayer(this));
		return dataLayers;
	}

	public void dispose()
	{		
		// Goes through clearHandle, so every wrapper under this group loses its handle and the
		// child list is emptied.
		this.clearHandle();
	}

}
