/*
 * Wraps a native result handle produced by findTransferPath and exposes the result's transfer
 * guides. getTransferGuides builds TransferGuide wrappers from native handles on first use and
 * caches them. dispose sets those wrappers' handles to zero before deleting the native result, so
 * the guides stop referring to freed memory.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 换乘路径规划结果类，表示换乘路径规划分析的结果。
 * </p>
 * <p>
 * 交通换乘分析的全部结果信息都封装在该类，通过该类可以获取交通换乘方案指南集合。
 * </p>
 * 
 */
public class TrafficTransferAnalystResult extends InternalHandleDisposable {

	// 声明变量
	TransferGuide[] m_transferGuides = null;
	
	TrafficTransferAnalystResult(long handle) {
		setHandle(handle, true);
	}
	
	/**
	 * 释放交通换乘分析结果对象的资源。该方法将换乘方案结果对象在引擎底层分配的对象内存释放，并且释放所占的用户内存。
	 */
	public void dispose()
	{
		if(getHandle()!=0)
		{
			if (m_transferGuides != null)
			{
				for (int i=0 ; i<m_transferGuides.length; i++)
				{
					InternalHandle.setHandle(m_transferGuides[i], 0);
				}
			}
			TrafficTransferAnalystResultNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * 返回路径规划结果的全部换乘方案指南对象。
	 * @return 路径规划结果的全部换乘方案数组。
	 */
	public TransferGuide[] getTransferGuides()
	{
		if (getHandle() == 0) {
			String msg = InternalResource.loadString("getTransferGuides()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(msg);
		}
		// When the native count is 0, the cache stays null, so this method returns null and asks
		// native code again on each call.
		if (m_transferGuides==null) {
			int length = TrafficTransferAnalystResultNative.jni_GetTransferGuideCount(getHandle());
			if (length>0) {
				long[] handles=new long[length];
				TrafficTransferAnalystResultNative.jni_GetTransferGuideHandles(getHandle(), handles);
				m_transferGuides = new TransferGuide[length];
				for (int i=0 ; i<length; i++)
				{
					TransferGuide transferGuide = new TransferGuide(handles[i]);
					m_transferGuides[i]=transferGuide;
				}
			}
		}
		return m_transferGuides;		
	}
}
