/*
 * Extends the transportation result with service-area regions and per-center route counts. Both
 * are read from the native result on first request and cached. Region wrappers are built once and
 * marked not disposable, and dispose() clears their handles before the base class frees the native
 * result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoRegion;

public class ServiceAreaResult extends TransportationAnalystResult
{
	 // #region 字段
   private GeoRegion[] m_serviceRegions = null;
   private int[] m_serviceRouteCounts = null;
   // #endregion

   // #region 构造函数
   ServiceAreaResult(long handle)
   {
      super(handle);
   }

   @Override
   public void dispose()
   {
      if (m_serviceRegions != null)
      {
         for (int i = 0; i < m_serviceRegions.length; i++)
         {
            if (m_serviceRegions[i] != null)
            {
               // Clearing the handles first keeps cached region wrappers from holding handles into
               // the native result that super.dispose() releases.
               InternalGeometry.clearHandle(m_serviceRegions[i]);
            }
         }
      }
      super.dispose();
   }
   // #endregion

   // #region 方法
   public GeoRegion[] getServiceRegions()
   {
      if (getHandle() == 0)
	  {
		  String message = ""; // Handle_ObjectHasBeenDisposed
		  message = InternalResource.loadString("getServiceRegions()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
		  throw new java.lang.IllegalStateException(message);
	  }
	
      if (m_serviceRegions == null)
      {
        int count = ServiceAreaResultNative.jni_GetServiceRegionCount(getHandle());
        // When the count is zero or negative the field stays null, so this method returns null and
        // queries native code again on the next call.
        if (count > 0)
        {
          long[] serviceRegionHandles = new long[count];
          ServiceAreaResultNative.jni_GetServiceRegionHandles(getHandle(), serviceRegionHandles);

          m_serviceRegions = new GeoRegion[count];
          for (int i = 0; i < count; i++)
          {
            // A zero handle leaves a null entry. For example, a count of 3 with handles h1, 0, h3
            // gives an array with null in slot 1.
            if (serviceRegionHandles[i] != 0)
            {
              m_serviceRegions[i] = (GeoRegion)InternalGeometry.createInstance(serviceRegionHandles[i]);
              InternalHandleDisposable.setIsDisposable(m_serviceRegions[i], false);
            }
          }
        }
      }
      return m_serviceRegions;
   }

   public int[] getServiceRouteCounts()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getServiceRouteCounts()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new java.lang.IllegalStateException(message);
      }
	
      if (m_serviceRouteCounts == null)
      {
         // The native array is cached and the same instance is returned each time, so a caller's
         // changes to it are seen by later callers.
         m_serviceRouteCounts = ServiceAreaResultNative.jni_GetServiceRouteCounts(getHandle());
      }
      return m_serviceRouteCounts;
   }
	// #endregion
}
