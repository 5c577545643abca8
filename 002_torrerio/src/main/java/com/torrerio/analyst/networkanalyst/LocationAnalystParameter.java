/*
 * Holds location-analysis settings in Java fields next to a native parameter object that this
 * class creates and owns. Setters and getters touch only the Java fields, and they throw once the
 * object is disposed. The overriding getHandle() pushes the scalar settings into the native object
 * each time the handle is requested, so native code sees the values current at that moment. Both
 * constructors create the native object and then call reset(), which clears native and Java state.
 * The copy constructor then pulls the source's values in through copyFrom().
 */
package com.torrerio.analyst.networkanalyst;

public class LocationAnalystParameter extends InternalHandleDisposable
{
   // #region 字段
   private SupplyCenters m_supplyCenters = null; // 配送中心
   /**
    * reset() replaces this with an empty string during construction, so a new parameter reports an
    * empty demand field rather than this initial value.
    */
   private String m_nodeDemandField = "NodeDemand"; // 结点需求属性
   private boolean m_isFromCenter; // 是否从配送中心出发
   private String m_turnWeightField; // 转向权重字段
   private String m_weightName; // 权重字段名
   private int m_expectedSupplyCenterCount; // 期望配送中心数目
   /**
    * Set only by dispose() after the native object is deleted; every accessor checks it and throws
    * IllegalStateException once it is true.
    */
   private boolean m_isDisposed = false; // Dispose标记
	// #endregion
	
   // #region 构造函数
   public LocationAnalystParameter()
   {
      long handle = LocationAnalystParameterNative.jni_New();
      setHandle(handle, true);
      // Must run after setHandle so that jni_Reset reaches the new native object. It also sets the
      // Java defaults: false, 0, empty strings and an empty SupplyCenters.
      reset();
   }

   /**
    * 构造一个已存在的 LocationAnalystParameter 对象
    * 
    * @param parameter — 已存在的 LocationAnalystParameter 对象
    * @throws IllegalArgumentException
    */
   public LocationAnalystParameter(LocationAnalystParameter parameter)
   {
      if (parameter == null)
      {
         String message = ""; // Global_ArgumentNull
         message = InternalResource.loadString("parameter", "Global_ArgumentNull", "networkanalyst_resources");
         throw new IllegalArgumentException(message);
      }
      long parameterHandle = InternalHandle.getHandle(parameter);
      // A zero handle on the source means it has been disposed, so there is nothing to copy from.
      if (parameterHandle == 0)
      {
         String message = "";
         message = InternalResource.loadString("parameter", "Global_ArgumentObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalArgumentException(message);
      }

      // The copy creates and owns its own native object, so reset() resets it too.
      long handle = LocationAnalystParameterNative.jni_New();
      setHandle(handle, true);
      reset();
      // Runs after reset(), so any value copyFrom does not set keeps its reset default. Each value
      // goes through the public setter, which applies its checks again.
      copyFrom(parameter);
   }
   // #endregion
	
   // #region 属性
   /**
    * 设置配送中心
    * 
    * @param value - 配送中心的结点集合
    */
   public void setSupplyCenters(SupplyCenters value)
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("setSupplyCenters(SupplyCenters value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }

      // Stores a new SupplyCenters built from the argument, not the argument itself, so the field
      // does not refer to the caller's instance.
      m_supplyCenters = new SupplyCenters(value);
   }

   /**
    * 获取配送中心的结点集合
    * 
    * @return 返回配送中心的结点集合
    */
   public SupplyCenters getSupplyCenters()
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getSupplyCenters()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return m_supplyCenters;
   }

   /**
    * 用于选址分析的需求结点权值字段
    * 
    * @return String 需求结点权值字段
    */
   
   public String getNodeDemandField()
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("GetNodeDemandField()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }

      return m_nodeDemandField;
   }

   /**
    * 用于选址分析的需求结点权值字段
    * 
    * @param value (String类型) - 需求结点权值字段
    */
   public void setNodeDemandField(String value)
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("setNodeDemandField(String value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      m_nodeDemandField = value;
   }

   /**
    * 期望配送中心数目。设置是否执行到达指定的配送中心数目后分析提前结束。
    * 
    * @return 期望配送中心数目
    */
   public int getExpectedSupplyCenterCount()
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getExpectedSupplyCenterCount()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return m_expectedSupplyCenterCount;
   }

   /**
    * 期望配送中心数目。设置是否执行到达指定的配送中心数目后分析提前结束。
    * 
    * @param value (int类型) - 期望配送中心数目
    */
   public void setExpectedSupplyCenterCount(int value)
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("setExpectedSupplyCenterCount(int value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }

      // Zero is accepted and is also the reset default. For example, -1 throws
      // IllegalArgumentException while 0 and 5 are stored.
      if (value < 0)
      {
         String message = ""; // TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero
         message = InternalResource.loadString("ExpectedSupplyCenterCount", "TransportationAnalyst_NodeCountOrPointCountShouldGreaterThanZero", "networkanalyst_resources");
         throw new IllegalArgumentException(message);
      }
      m_expectedSupplyCenterCount = value;
   }

   /**
    * 是否从配送中心出发。设置从配送中心到需求地的最小成本。
    * 
    * @return true表示从配送中心出发，false表示从需求地出发
    */
   public boolean isFromCenter()
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("isFromCenter()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return m_isFromCenter;
   }

   /**
    * 是否从配送中心出发。设置从配送中心到需求地的最小成本。
    * 
    * @param value (boolean类型) 是否从配送中心出发
    */
   public void setFromCenter(boolean value)
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("setFromCenter(boolean value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      m_isFromCenter = value;
   }

   /**
    * 设置用于转向信息的字段，也就是该字段用于描述转向及相关属性。
    * 
    * @param value (String类型)
    */
   public void setTurnWeightField(String value)
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("setTurnWeightField(String value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      m_turnWeightField = value;
   }

   /**
    * 获取用于转向的权重字段，也就是该字段用于描述转向及相关属性的字段。
    * 
    * @return String类型 转向权重字段
    */
   public String getTurnWeightField()
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getTurnWeightField()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return m_turnWeightField;
   }

	
   /**
    * 设置用于路由的权重字段。 
    * 
    * @param value (String类型)
    */
   public void setWeightName(String value)
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("setWeightName(String value)", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      m_weightName = value;
   }

   /** 
    * 获取用于路由的权重字段。
    * 
    * @return String类型 权重字段
    */
   public String getWeightName()
   {
      if (m_isDisposed)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getWeightName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return m_weightName;
   }
	//#endregion

   //#region 公共方法

   @Override
   public void dispose()
   {
      // An object marked as not disposable throws here instead of freeing its native object.
      if (!getIsDisposable())
      {
         String message = ""; // Handle_UndisposableObject
         message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "networkanalyst_resources");
         throw new UnsupportedOperationException(message);
      }
      // Calling getHandle() runs the overriding version, which first pushes the current settings
      // into the native object. A second dispose() finds a zero handle and does nothing, and
      // m_isDisposed becomes true only on the call that actually deletes.
      if (getHandle() != 0)
      {
         LocationAnalystParameterNative.jni_Delete(getHandle());
         setHandle(0);
         m_isDisposed = true;
      }
   }

   //#endregion


   //#region 内部方法
   void reset()
   {
      // Uses the base getHandle() so that old Java values are not pushed into the native object
      // just before jni_Reset. The Java fields are reset afterwards and reach native code on the
      // next getHandle() call.
      long handle = super.getHandle();
      if (handle != 0)
      {
         LocationAnalystParameterNative.jni_Reset(handle);
      }
      m_isFromCenter = false; 
      m_expectedSupplyCenterCount = 0;
      m_weightName = "";
      m_turnWeightField = "";
      m_nodeDemandField = "";
      m_supplyCenters = new SupplyCenters();
   }

   void copyFrom(LocationAnalystParameter value)
   {
      // A null source leaves every field unchanged.
      if (value != null)
      {
         setExpectedSupplyCenterCount(value.getExpectedSupplyCenterCount());
         setNodeDemandField(value.getNodeDemandField());
         setTurnWeightField(value.getTurnWeightField());
         setWeightName(value.getWeightName());
         setFromCenter(value.isFromCenter());
         // Builds a SupplyCenters from the source's collection, and setSupplyCenters then builds
         // another one from that.
         setSupplyCenters(new SupplyCenters(value.getSupplyCenters()));
      }
   }
   //#endregion

   // 返回句柄前先把当前参数同步到底层对象
   @Override
   protected long getHandle()
   {
      long handle = super.getHandle();
      
      // A disposed object returns 0 without making any native call.
      if (handle != 0)
      {
         // These four values are sent on every handle request, so a setter called after a handle
         // was fetched reaches native code only at the next fetch.
         LocationAnalystParameterNative.jni_setExpectedSupplyCenterCount(handle, m_expectedSupplyCenterCount);
         LocationAnalystParameterNative.jni_setFromCenter(handle, m_isFromCenter);
         LocationAnalystParameterNative.jni_setTurnWeightField(handle, m_turnWeightField);
         LocationAnalystParameterNative.jni_setWeightName(handle, m_weightName);
      }
      return handle;
   }
}
