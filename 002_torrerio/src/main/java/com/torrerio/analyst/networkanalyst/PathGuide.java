package com.torrerio.analyst.networkanalyst;

/// <summary>
/// 路径诱导子项集合
/// </summary>
public class PathGuide extends InternalHandle
{
   // #region 字段
   PathGuideItem[] m_items = null;
   /**
    * The count is read once at construction. Later native changes are not reflected.
    */
   int m_count = 0;
   // #endregion

   // #region 内部构造函数
   PathGuide(long handle)
   {
      setHandle(handle);
      m_count = PathGuideNative.jni_GetItemCount(handle);
      // The array is only sized here. Slots are meant to be filled on demand.
      m_items = new PathGuideItem[m_count];
   }
   // #endregion

   // #region 公共方法
   // <summary>
   // 返回索引为 index 处的行驶方向子项。
   // </summary>
   // <param name="index"> 要返回元素的从零开始的索引。 </param>
   // <returns> 行驶方向子项。 </returns>
   public PathGuideItem get(int index)
   {
      // getCount() also checks the handle, so a disposed guide throws IllegalStateException before
      // the index check.
      if (index < 0 || index >= getCount())
      {
         String message = ""; // Global_IndexOutOfBounds
         message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "networkanalyst_resources");
         throw new IndexOutOfBoundsException(message);
      }

      PathGuideItem item = m_items[index];
      // The new item is never stored in m_items, so each call for an empty slot builds a new
      // wrapper.
      if (item == null)
      {
         // The handle comes from the native guide. The item wrapper does not own it.
         long handle = PathGuideNative.jni_GetItemHandle(getHandle(), index);
         item = new PathGuideItem(handle);
      }
      return item;
   }

   // #endregion

   // #region 属性
   public int getCount()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return m_count;
   }
   // #endregion
}
