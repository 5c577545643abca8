/*
 * Wraps a native transfer guide. The item count is read once in the constructor, and items, total
 * weight and total distance are read from native code on demand. Each accessor throws
 * IllegalStateException when the handle is 0, and get also rejects indexes outside 0 to count-1
 * with IndexOutOfBoundsException.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * @description  公交换乘导引类。<br>
 * 该类表示一段公交换乘的导引路径，是一段公交换乘路线上的所有换乘导引的集合。他可以作为一段公交换乘的导引路径。<br>
 * 表现为组成该路径的所有<b>组成项</b>的集合，每个组成项包含了对应导引路径上一段换乘路径的全部相关信息。
 */
public class TransferGuide extends InternalHandle {

	private int m_count=0;

	private TransferGuideItem[] m_items=null;

	private double m_totalWeight = 0;

	private double m_totalDistance = 0;

	/**
	 * The item array is sized from the native count, and every slot starts as null.
	 */
	TransferGuide(long handle) {
		setHandle(handle);
		m_count = TransferGuideNative.jni_GetItemCount(handle);
		m_items = new TransferGuideItem[m_count];
	}

	/**
	 * @return 返回换乘导引路径所包含的组成项数目。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		return m_count;
	}

	/**
	 * @param index 索引
	 * @return 返回指定索引位置上的换乘导引路径的组成项。
	 */
	public TransferGuideItem get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "networkanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// A null slot is answered by wrapping the native handle for that index.
		TransferGuideItem item = m_items[index];
		if (item == null) {
			long handle = TransferGuideNative.jni_GetItemHandle(getHandle(), index);
			item = new TransferGuideItem(handle);
		}
		return item;
	}
	/**
	 * @return 返回这段导引路径的权重值。
	 */
	public double getTotalWeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTotalWeight()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Zero marks a value not yet fetched, so a guide whose real total weight is 0 queries
		// native code on every call.
		if (m_totalWeight == 0) {
			m_totalWeight = TransferGuideNative.jni_GetTotalWeight(getHandle());
		}
		return m_totalWeight;
	}
	/**
	 * @return 返回这段导引路径的总长度值。
	 */
	public double getTotalDistance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTotalDistance()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Same zero-as-unfetched rule as getTotalWeight.
		if (m_totalDistance == 0) {
			m_totalDistance = TransferGuideNative.jni_GetTotalDistance(getHandle());
		}
		return m_totalDistance;
	}

}
