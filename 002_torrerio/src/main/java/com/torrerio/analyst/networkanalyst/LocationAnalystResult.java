/*
 * Wraps a native location-analysis result and exposes its supply-side and demand-side entries as
 * arrays of wrapper objects. Each array is built from native handles on its first request and then
 * cached. dispose() zeroes the handles of any cached wrappers before it deletes the native result.
 */
package com.torrerio.analyst.networkanalyst;

public class LocationAnalystResult extends InternalHandleDisposable
{
   // #region 变量声明
   private SupplyResult[] m_supplyResult = null; //最优配送中心对象数组
   private DemandResult[] m_demandResult = null; //需求地分析结果对象
// #endregion

   //#region 构造函数
///	 <summary>
///	 构造函数，内部使用，不开放给用户
///	 </summary>
   LocationAnalystResult(long handle)
   {
      // The handle passed in is freed later by dispose() through jni_Delete.
      setHandle(handle,true);
   }
	// #endregion

	//#region 方法

	/**
	 * 获取配送中心分析结果对象数组
	 * @return SupplyResult 配送中心分析结果对象数组
	 */
   public SupplyResult[] getSupplyResults()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("GetSupplyResults()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      // The native handle array is requested on every call, but only the first call uses it; later
      // calls return the cached array unchanged.
      long[] handle = LocationAnalystResultNative.jni_getSupplyResults(getHandle());
      if (m_supplyResult == null)
      {
        // An empty native array yields a zero-length Java array, so this method does not return
        // null.
        if (handle.length > 0)
        {
          m_supplyResult = new SupplyResult[handle.length];
          for (int i = 0; i < handle.length; i++)
          {
            m_supplyResult[i] = new SupplyResult(handle[i]);
          }
        }
        else
        {
          m_supplyResult = new SupplyResult[0];
        }
      }
      return m_supplyResult;
   }

   /**
    * 获取需求地分析结果对象
    * @return DemandResult 需求地分析结果对象
    */
   public DemandResult[] getDemandResults()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("GetDemandResults()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      // Same caching as getSupplyResults: one wrapper per native handle, in native order, created
      // once.
      long[] handle = LocationAnalystResultNative.jni_getDemandResults(getHandle());
      if (m_demandResult == null)
      {
        if (handle.length > 0)
          {
            m_demandResult = new DemandResult[handle.length];
            for (int i = 0; i < handle.length; i++)
            {
              m_demandResult[i] = new DemandResult(handle[i]);
            }
          }
          else
          {
            m_demandResult = new DemandResult[0];
          }
      }
      return m_demandResult;
   }

   @Override
   /// <summary>
   ///  释放 LocationAnalystResult 所占用的资源。
   /// </summary>
   public void dispose()
   {
      if (!getIsDisposable())
      {
         String message = ""; // Handle_UndisposableObject
         message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst_resources");
         throw new UnsupportedOperationException(message);
      }
      if (getHandle() != 0)
      {
         // Zeroing each cached wrapper's handle leaves none of them holding a handle into the
         // result that is deleted next.
         if (m_supplyResult != null)
         {
            for (int i = 0; i < m_supplyResult.length; i++)
            {
               InternalHandle.setHandle(m_supplyResult[i], 0);
            }
         }
         if (m_demandResult != null)
         {
            for (int i = 0; i < m_demandResult.length; i++)
            {
               InternalHandle.setHandle(m_demandResult[i], 0);
            }
         }
         LocationAnalystResultNative.jni_Delete(getHandle());
         setHandle(0);
         clearHandle();
      }
   }
}
