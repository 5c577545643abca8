/*
 * Holds one transfer route copied out of a native guide handle. The constructor calls getFromUGC
 * once, which reads the item count, wraps each native item handle in a TransferGuideItem, and then
 * reads the route's total time, fare, distance and transfer count into fields. None of the getters
 * shown call native code, so they return these copied values.
 */
package com.torrerio.analyst.trafficanalyst;

/**
 * 换乘路线类。
 * <p>
 * 该类管理换乘路线的集合信息及换乘路线的相关信息
 * </p>
 */
public class TransferGuide {
	/**
	 * 换乘线路项的个数。
	 */
	private int m_count = 0;
    /**
     * 总换乘次数。
     */
    private int m_transferTime = 0;
	/**
	 * 管理换乘路线的相关信息，主要包含的信息
	 */
	private TransferGuideItem[] m_items = null;
	/**
	 * 获取换乘路径中的阻力。
	 */
	private double m_totalWeight = 0;
	/**
	 * 获取换乘路线中的距离总和。
	 */
	private double m_totalDistance = 0;
	/**
	 * 获取换乘路线中的总费用。
	 */
	private double m_totalFare = 0;
	/**
	 * 获取换乘路线中行车的总时间。
	 */
	private double m_totalTime = 0;

	/**
	 * 数据类，不对外使用
	 * 
	 * @param transferGuideHandle 换乘路线handle
	 */
	TransferGuide(long transferGuideHandle) {
		
		getFromUGC(transferGuideHandle);
	}

	/**
	 * 获取集合中个数
	 * @return 一条换乘路线中的换乘线路项的个数
	 **/
	public int getCount() {
		return m_count;
	}
	/**
	 * 返回按索引访问换乘线路项。
	 * @param index 换乘路线项的索引
	 * @return 返回换乘路线项
	 */
	public TransferGuideItem get(int index) {
		// Valid indexes run from 0 to count-1: with a count of 3, indexes 0, 1 and 2 pass, while
		// -1 or 3 throw before the array is read.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);

		}
		return m_items[index];
	}
	/**
	 * 返回换乘路径的总费用。
	 * @return 返回换乘路径的总费用
	 */
	public double getTotalFare() {
		return m_totalFare;
	}
	/**
	 * 返回换乘路线中行车的总时间。
	 * @return 返回换乘路线中行车的总时间
	 */
	public double getTotalTime() {
		return m_totalTime;
	}
	/**
	 * 返回换乘路线中的距离总和。
	 * @return 返回换乘路线中的距离总和
	 */
	public double getTotalDistance() {
		return m_totalDistance;
	}

     /**
     * 获取总换乘次数。
     * @return total transfer times
     */
     public int getTransferCount() {
         // Returns one less than the native transfer count, so a native value of 3 gives 2.
         return m_transferTime - 1;
     }

	/**
	 * 数据类，不对外使用。
	 * 
	 * @param handle handle
	 */
	private void getFromUGC(long handle) {
		m_count = TransferGuideNative.jni_GetItemCount(handle);

		// The array is sized to the native count. A count of 0 gives an empty array, and get then
		// throws for every index.
		m_items = new TransferGuideItem[m_count];

		for (int index = 0; index < m_count; index++) {
			// Handles are fetched by position, so m_items[i] always wraps native item i.
			long guideItemHandle = TransferGuideNative.jni_GetItemHandle(handle, index);

			m_items[index] = new TransferGuideItem(guideItemHandle);
		}


		m_totalTime = TransferGuideNative.jni_GetTotalTime(handle);
		m_totalFare = TransferGuideNative.jni_GetTotalFare(handle);
		m_totalDistance = TransferGuideNative.jni_GetTotalDistance(handle);
        m_transferTime = TransferGuideNative.jni_GetTransferCount(handle);
	}

}
