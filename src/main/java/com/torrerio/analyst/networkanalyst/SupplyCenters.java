/*
 * Keeps an ordered list of supply centers. add, addRange and set store a copy built with the
 * SupplyCenter copy constructor, so later edits to the argument do not reach the list. get and
 * toArray hand out the stored objects themselves, so edits to those change the list's contents.
 * removeRange checks its bounds itself, while get, set and remove rely on ArrayList's bounds
 * checks.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ArrayList;

/**
 * <p>
 * 资源供给中心信息集合
 * </p>
 * 
 */
public class SupplyCenters {

	private ArrayList<SupplyCenter> centers = null;

	/**
	 * <p>
	 * 资源供给中心信息集合的构造函数
	 * </p>
	 */
	public SupplyCenters() {
		centers = new ArrayList<SupplyCenter>();
	}

	/**
	 * <p>
	 * 资源供给中心信息集合的复制构造函数
	 * </p>
	 */
	public SupplyCenters(SupplyCenters supplyCenters) {
		centers = new ArrayList<SupplyCenter>();

		int count = supplyCenters.getCount();

		// Adds the source's element objects without copying them, so both collections share the
		// same SupplyCenter instances; a null source throws NullPointerException at getCount.
		for (int i = 0; i < count; i++) {
			centers.add(supplyCenters.get(i));
		}
	}

	/**
	 * <p>
	 * 返回资源供给中心信息集合的个数
	 * </p>
	 * 
	 * @return int 资源供给中心信息集合的个数
	 */
	public int getCount() {
		return this.centers.size();
	}

	/**
	 * <p>
	 * 返回指定索引处的资源供给中心信息
	 * </p>
	 * 
	 * @return SupplyCenter 指定索引处的资源供给中心信息
	 */
	public SupplyCenter get(int index) {
		return this.centers.get(index);
	}

	/**
	 * <p>
	 * 设置指定索引处的资源供给中心信息
	 * </p>
	 */
	public void set(int index, SupplyCenter supplyCenter) {
		if (supplyCenter == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		SupplyCenter center = new SupplyCenter(supplyCenter);
		this.centers.set(index, center);
	}

	/**
	 * <p>
	 * 添加一个资源供给中心信息
	 * </p>
	 * 
	 * @return int 该资源供给中心在集合中的索引
	 */
	public int add(SupplyCenter supplyCenter) {
		if (supplyCenter == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		SupplyCenter center = new SupplyCenter(supplyCenter);
		this.centers.add(center);

		// Index of the new element; for example, 0 after adding to an empty collection.
		return centers.size() - 1;
	}

	/**
	 * <p>
	 * 添加多个资源供给中心信息
	 * </p>
	 * 
	 * @return int 返回添加到集合中的资源供给中心的数量
	 */
	public int addRange(SupplyCenter[] supplyCenters) {
		if (supplyCenters == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		// Every element is checked before any is added, so a null anywhere leaves the collection
		// unchanged.
		for (int i = 0; i < supplyCenters.length; i++) {
			if (supplyCenters[i] == null) {
				String message = InternalResource.loadString("supplyCenters[" + i + "]", "Global_ArgumentNull", "networkanalyst_resources"); //$NON-NLS-1$
				throw new java.lang.IllegalArgumentException(message);
			}
		}

		for (int i = 0; i < supplyCenters.length; i++) {
			this.add(supplyCenters[i]);
		}

		// Returns the array length; an empty array adds nothing and returns 0.
		return supplyCenters.length;
	}

	/**
	 * <p>
	 * 删除一个资源供给中心信息
	 * </p>
	 * 
	 * @return boolean 删除成功返回真
	 */
	public boolean remove(int index) {
		// ArrayList.remove throws IndexOutOfBoundsException for a bad index, so the method either
		// throws or returns true.
		this.centers.remove(index);
		return true;
	}

	/**
	 * <p>
	 * 删除多个资源供给中心信息
	 * </p>
	 * 
	 * @return int 返回删除的资源供给中心个数
	 */
	public int removeRange(int index, int count) {
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "SupplyCenters_IndexOutOfBounds", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalStateException(message);
		}

		// count must fit in the tail of the list: with 5 centers and index 3, count may be 1 or 2,
		// and 3 throws.
		if (count <= 0 || count > (getCount() - index)) {
			String message = InternalResource.loadString("count", "SupplyCenters_IndexOutOfBounds", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalStateException(message);
		}

		// Removing from the highest index down keeps the indices of the block's remaining elements
		// fixed while the loop runs.
		for (int i = index + count - 1; i >= index; i--) {
			this.centers.remove(i);
		}

		return count;
	}

	/**
	 * 清空资源供给中心信息集合。
	 */
	public void clear() {
		this.centers.clear();
	}

	/**
	 * <p>
	 * 将资源供给中心信息集合导出为一个资源供给中心信息数组
	 * </p>
	 * 
	 * @return SupplyCenter[] 返回的资源供给中心信息数组
	 */
	public SupplyCenter[] toArray() {
		int count = getCount();

		// The array holds the stored objects, not copies.
		SupplyCenter[] centers = new SupplyCenter[count];

		for (int i = 0; i < centers.length; i++) {
			centers[i] = this.centers.get(i);
		}

		return centers;
	}

}
