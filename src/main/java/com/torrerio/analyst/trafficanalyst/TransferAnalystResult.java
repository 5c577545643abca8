package com.torrerio.analyst.trafficanalyst;

/**
 * 公交换乘分析的结果类
 */
public class TransferAnalystResult {
	/**
	 * 换乘路线集合
	 */
	TransferGuide[] m_transferGuides = null;
	/**
	 *公交换乘分析类
	 */
	private TransferAnalyst m_TransferAnalyst = null;

	/**
	 * 数据类，不对外使用
	 * 
	 * @param analystResultHandle
	 */
	TransferAnalystResult(long analystResultHandle) {
		// get guide item count
		int count = TransferAnalystResultNative.jni_GetTransferGuideCount(analystResultHandle);
		// if count is zero, construct an empty result
		if (count > 0) {
			// get guide handles
			long[] guideHandles = new long[count];
			// Fills the array sized from the count above, so it must run after the count call and
			// before the result handle is deleted.
			TransferAnalystResultNative.jni_GetTransferGuideHandles(analystResultHandle, guideHandles);
			// get guides
			m_transferGuides = new TransferGuide[count];
			// Guides are read eagerly here because the result handle is freed right after this
			// loop; reading them later would use a deleted handle.
			for (int i = 0; i < count; i++) {
				m_transferGuides[i] = new TransferGuide(guideHandles[i]);
			}
		}
		// delete result handle
		TransferAnalystResultNative.jni_Delete(analystResultHandle);
	}

	/**
	 * 返回换乘线路
	 * 
	 * @return
	 */
	public TransferGuide[] getTransferGuides() {
		// Returns null, not an empty array, when the native result held zero guides.
		return m_transferGuides;
	}

}
