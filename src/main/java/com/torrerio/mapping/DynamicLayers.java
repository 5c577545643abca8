/*
 * Keeps a Java list of DynamicLayer wrappers in step with a native layer collection that is
 * reached through this object's handle. add and insert first change the native collection and
 * touch the Java list only if that succeeds. remove and clear zero the handles of the wrappers
 * they drop. getCount and the bounds checks read the native count, while get and indexOf read the
 * Java list, so the two must keep the same order and size. Once cleanHandle sets the handle to 0,
 * every handle-checked method throws IllegalStateException.
 */
package com.torrerio.mapping;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @brief 
 * DynamicLayers对象是 Map 对象中 
 * DynamicLayer 对象的集合，是 DynamicLayer对象的容器。
 * 通过DynamicLayers对象可以对显示动态内容的图层进行集合类操作如添加、删除、插入等。
 * <br>
 * DynamicLayers的常用方法属性：
 * <ul>
 * <li>Map中获取DynamicLayers类的示例代码如下</li>
 * <pre><code>
 *DynamicLayers dynamicLayers = map.getDynamicLayers();
 *</code></pre>
 * <li>Map中DynamicLayers常用方法如下：</li>
 * <li> //清除图层集合中的所有动态图层对象<br>
 *dynamicLayers.clear();<br>
 * <li> //获取表示 Map 中所有 DynamicLayer 对象的集合的总数
 * <pre><code>
 * int count = dynamicLayers.getCount()
 *</code></pre>
 * <li> //将DynamicLayer 对象的集合中指定的 DynamicLayer 对象从集合中删除
 * <pre><code>
 *dynamicLayers.remove(int index) 
 *</code></pre>
 * <li> //获取图层集合中指定层序号上的 DynamicLayer 对象
 * <pre><code>
 *DynamicLayer dynamicLayer = dynamicLayers.get(index);
 *</code></pre>
 * </ul>
 *<br>
 */
public class DynamicLayers extends InternalHandle{

	/**
	 * Wrappers in native order, used by get and indexOf; entries only appear through add and
	 * insert.
	 */
	private ArrayList<DynamicLayer> layers;	
	/**
	 * The same lock object as the owning map's m_lock.
	 */
	ReentrantLock m_lock;
	private Map map;

	/**
	 * The list starts empty, whatever the native collection already holds; instances come from
	 * createInstance.
	 */
	DynamicLayers(long handle,Map map) {
		setHandle(handle);
		this.map = map;
		m_lock = this.map.m_lock;
		layers = new ArrayList<DynamicLayer>();
	}
	
	/**
	 * @return 返回获取 Map 中所有 DynamicLayer 对象的集合的总数。单位为个。
	 */
	public int getCount() {
		
		// A handle of 0 means the collection was cleaned up by cleanHandle.
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"getCount()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(message);
		}

		return DynamicLayersNative.jni_GetCount(getHandle());
	}
	
	/**
	 * 将指定的动态图层添加到图层集合中<br>
	 * 可以调用DynamicLayers的clear()方法一次性移除集合中所有的动态图层对象
	 * @param dynamicLayer 要添加到集合中的 DynamicLayer 对象
	 * @param limit 传给底层的添加标志，为 true 时添加到集合的首位，否则添加到末尾
	 * @return 添加的 DynamicLayer 对象在图层集合中的层序号，即索引；已在集合中或添加失败时返回 -1
	 */	
	public int add(DynamicLayer dynamicLayer,Boolean limit) {
		
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"add()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(message);
		}
		if(dynamicLayer==null){
			String message = InternalResource.loadString(
					"dynamicLayer", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A layer that has itself been disposed has handle 0 and is rejected before any native
		// call.
		long dynamicLayerHandle = InternalHandle.getHandle(dynamicLayer);
		if(dynamicLayerHandle==0){
			String message = InternalResource.loadString(
					"dynamicLayer", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		int index = -1;
		// Duplicates are found by looking in the Java list: a layer that is already present
		// returns -1 and the native collection is not changed.
		index = indexOf(dynamicLayer);
		if(index>-1){
			index = -1;
			return index;
		}
		else
		{
			index = -1;
		}
			
		boolean isSuccess = false;
		// limit is passed as the native add flag; the Java list follows the same rule, with true
		// putting the layer at the front.
		isSuccess = DynamicLayersNative.jni_Add(getHandle(), dynamicLayerHandle, limit);
		if(isSuccess){
			// The layer is flagged non-disposable only after the native add succeeds.
			InternalHandleDisposable.setIsDisposable(dynamicLayer, false);
			if(limit)
			{
				layers.add(0, dynamicLayer);
				index = 0;
			}
			else
			{
				layers.add(dynamicLayer);
				// The index is read back from the native count, for example 3 layers after the add
				// gives 2.
				index = getCount() -1;
			}
		}

		return index;
	}
	
	/**
	 * 将指定的 DynamicLayer 对象插入到图层集合中的指定层序号位置
	 * @param index 要插入的 DynamicLayer 对象的层序号
	 * @param dynamicLayer 要插入的 DynamicLayer 对象
	 */	
	public boolean insert(int index,DynamicLayer dynamicLayer) {
		
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"add()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(message);
		}
		// Valid indexes are 0 to count-1, so with 3 layers index 3 is rejected and insert cannot
		// append at the end.
		if(index<0||index>=getCount()){
			String message = InternalResource
					.loadString(
							"index", "Global_IndexOutOfBounds",
							"mapping_resources");

			throw new IndexOutOfBoundsException(message);
		}
		if(dynamicLayer==null){
			String message = InternalResource.loadString(
					"dynamicLayer", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		long dynamicLayerHandle = InternalHandle.getHandle(dynamicLayer);
		if(dynamicLayerHandle==0){
			String message = InternalResource.loadString(
					"dynamicLayer", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int dynamicLIndex = -1;
		dynamicLIndex = indexOf(dynamicLayer);
		// A layer that is already in the list gives false, with no native call.
		if(dynamicLIndex>-1){
			return false;
		}
		boolean isSuccess = false;
		isSuccess = DynamicLayersNative.jni_Insert(getHandle(), index, dynamicLayerHandle);
		if(isSuccess){
			InternalHandleDisposable.setIsDisposable(dynamicLayer, false);
			// Putting the layer at the same index as the native insert keeps the two orders
			// aligned.
			layers.add(index, dynamicLayer);
		}		
		
		return isSuccess;
	}
	
	/**
	 * 移除图层集合中指定层序号上的 DynamicLayer 对象
	 * @param index 要移除的 DynamicLayer 对象的层序号
	 */
	public boolean remove(int index) {
		
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"add()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(message);
		}
		if(index<0||index>=getCount()){
			String message = InternalResource
					.loadString(
							"index", "Global_IndexOutOfBounds",
							"mapping_resources");

			throw new IndexOutOfBoundsException(message);
		}
		// The wrapper's handle is cleared before native removal, so the caller's reference to it
		// becomes unusable; the method returns true whatever jni_Remove reports.
		DynamicLayer dLayer = get(index);
		dLayer.clearHandle();
		DynamicLayersNative.jni_Remove(getHandle(), index);
		layers.remove(index);
		
		return true;
	}
	
	/**
	 * 删除图层集合中的所有动态图层对象
	 */
	public void clear(){
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"add()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(message);
		}
		// The native side is emptied first, then each wrapper's handle is zeroed so old references
		// cannot reach freed native layers.
		DynamicLayersNative.jni_RemoveAll(getHandle());
		if(layers!=null){
			for(DynamicLayer temp:layers){
				if(temp!=null){
					temp.clearHandle();
				}
			}
		}
		layers.clear();
	}
	
	/**
	 * Detaches every held layer and then this collection; after it, public methods that check the
	 * handle throw.
	 */
	protected void cleanHandle() {
		if(layers!=null){
			for(DynamicLayer temp:layers){
				if(temp!=null){
					temp.clearHandle();
				}
			}
		}
		layers.clear();
		setHandle(0);
	}
	
	/**
	 * 根据索引从图层集合中获取对应的指定动态图层。
	 * @param index 动态图层索引。
	 * @return 指定的动态图层对象。
	 */

	public DynamicLayer get(int index) {
		// The bounds come from getCount, which also throws IllegalStateException if the handle is
		// 0, even though get has no handle check of its own.
		if(index<0||index>=getCount()){
			String message = InternalResource
					.loadString(
							"index", "Global_IndexOutOfBounds",
							"mapping_resources");

			throw new IndexOutOfBoundsException(message);
		}
		return layers.get(index);
	}
	

		/**
	 * 获取图层集合中指定 DynamicLayer 的索引
	 * @param dynamicLayer 要获取索引的 DynamicLayer
	 * @return 图层集合中指定 DynamicLayer 的层序号
	 */	
	public int indexOf(DynamicLayer dynamicLayer) {
		
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"add()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");

			throw new IllegalStateException(message);
		}
		if(dynamicLayer==null){
			String message = InternalResource.loadString(
					"dynamicLayer", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		long dynamicLayerHandle = InternalHandle.getHandle(dynamicLayer);
		if(dynamicLayerHandle==0){
			String message = InternalResource.loadString(
					"dynamicLayer", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Uses the list's equals-based lookup; it returns -1 when the layer was not added through
		// this collection.
		return layers.indexOf(dynamicLayer);
	}
	
	/**
	 * Factory used in place of the package-private constructor.
	 */
	protected static DynamicLayers createInstance(long handle,Map map){
		return new DynamicLayers(handle,map);
	}


}
