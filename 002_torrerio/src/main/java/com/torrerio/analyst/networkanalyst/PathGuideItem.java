/*
 * Reads the properties of one guidance item from a native object through its handle. Each getter
 * first checks for a zero handle, throwing IllegalStateException if it finds one, then calls the
 * matching native function; only the bounds are cached. Native integer codes for direction, turn
 * and side are converted to enum constants. Edge-only data, the direction type and the guide line,
 * is gated on isEdge().
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.Rectangle2D;

public class PathGuideItem extends InternalHandle
{
   // #region 字段
   private Rectangle2D m_bounds = null;
   // #endregion

   // #region 内部构造函数
   PathGuideItem(long handle)
   {
      setHandle(handle);
   }
   // #endregion

   // #region 公共属性
   // <summary>
   // 获取行驶子项的 ID，每个行驶子项会分配一个唯一的 ID，来对其进行标识。
   // </summary>
   public int getID()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getID()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      // Each call goes back to native code; the value is not stored.
      return PathGuideItemNative.jni_GetID(getHandle());
   }

   // <summary>
   // 获取诱导子项的索引。
   // </summary>
   public int getIndex()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getIndex()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return PathGuideItemNative.jni_GetIndex(getHandle());
   }

   // <summary>
   // 诱导子项的名称。如"长安街"，"北四环"等。
   // </summary>
   public String getName()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return PathGuideItemNative.jni_GetName(getHandle());
   }

   // <summary>
   // 该行驶子项是否是路由弧段。
   // </summary>
   public boolean isEdge()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("isEdge()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      // getDirectionType, getGuideLine and toStr call this too, so the edge flag can be read from
      // native code more than once per call.
      return PathGuideItemNative.jni_GetIsEdge(getHandle());
   }

   // <summary>
   // 该行驶子项是否表示的是一个弧段导航终点（即路由结点）。
   // </summary>
   public boolean isStop()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("isRouteNode()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      // Reads the native route-node flag; the disposed-state message is loaded under the name
      // isRouteNode().
      return PathGuideItemNative.jni_GetIsRouteNode(getHandle());
   }

   // <summary>
   // 行驶子项的权重。
   // </summary>
   public double getWeight()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getWeight()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return PathGuideItemNative.jni_GetWeight(getHandle());
   }

   // <summary>
   // 该诱导功能子项起始位置点至路由终点的弧段长度。
   // </summary>
   public double getLength()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getLength()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return PathGuideItemNative.jni_GetLength(getHandle());
   }

   // <summary>
   // 该诱导功能子项起始位置点至路由终点的转角度数。
   // </summary>
   public double getTurnAngle()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getTurnAngle()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return PathGuideItemNative.jni_GetTurnAngle(getHandle());
   }

   // <summary>
   // 获取诱导子项起始点到路由终点的距离。
   // </summary>
   public double getDistance()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getDistance()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      return PathGuideItemNative.jni_GetDistance(getHandle());
   }

   // <summary>
   // 获取诱导子项对应的几何对象的最小外接矩形。
   // </summary>
   public Rectangle2D getBounds()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }

      // The native call fills a four-element array whose entries go to Rectangle2D in index order
      // 0 to 3. The same Rectangle2D instance is returned on later calls.
      if (m_bounds == null)
      {

         double[] bds = new double[4];
         PathGuideItemNative.jni_GetBounds(getHandle(), bds);
         m_bounds = new Rectangle2D(bds[0],bds[1],bds[2],bds[3]);
      }
      return m_bounds;
   }

   // <summary>
   // 当该诱导功能子项为弧段时，方向子项表示该弧段与前一个弧段之间交通行进引导信息。
   // </summary>
   public DirectionType getDirectionType()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getDirectionType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      DirectionType type;
      // A non-edge item gets DirectionType.NONE without a native call, so the native direction
      // code is read only for edges.
      if (!isEdge())
      {
         type = DirectionType.NONE;
      }
      else
      {
         int ugcValue = PathGuideItemNative.jni_GetDirectionType(getHandle());
         // InternalEnum converts the native integer into the matching DirectionType constant.
         type = (DirectionType)InternalEnum.parseUGCValue(DirectionType.class, ugcValue);
      }
      return type;
   }

   // <summary>
   // 转向子项类型，即左转、右转、U形转等。
   // </summary>
   public TurnType getTurnType()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getTurnType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      int ugcValue = PathGuideItemNative.jni_GetTurnType(getHandle());
      
      // parseUGCValue maps the native integer to a TurnType constant.
      return (TurnType)InternalEnum.parseUGCValue(TurnType.class, ugcValue);
   }

   // <summary>
   // 获取与当前诱导子项所表示的交通方向对应的行车方向（即左侧通行或右侧通行）。
   // </summary>
   public SideType getSideType()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getSideType()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }
      int ugcValue = PathGuideItemNative.jni_GetSideType(getHandle());

      // For example, a native value of 2 maps to SideType.RIGHT, whose value and native value are
      // both 2, and -1 maps to NONE.
      return (SideType)InternalEnum.parseUGCValue(SideType.class, ugcValue);
   }
   // #endregion

   // #region 公共方法

   String toStr()
   {
      // Builds a text form by calling every getter in turn, so it makes at least one native call
      // per property. It throws IllegalStateException at getID() if the handle is zero.
      StringBuffer str = new StringBuffer();
      str.append("{ID="); str.append(getID());
      str.append(",Name="); str.append(getName());
      str.append(",Index="); str.append(getIndex());
      str.append(",Weight="); str.append(getWeight());
      str.append(",Length="); str.append(getLength());
      str.append(",Distance="); str.append(getDistance());
      str.append(",DirectionType="); str.append(getDirectionType());
      str.append(",TurnType="); str.append(getTurnType());
      str.append(",SideType="); str.append(getSideType());
      str.append(",TurnAngle="); str.append(getTurnAngle());
      str.append(",IsEdge="); str.append(isEdge());
      str.append(",IsStop="); str.append(isStop());
      str.append(",Bounds="); str.append(getBounds());
      str.append("}");
      return str.toString();
   }

   // <summary>
   // 获取诱导子项提取出的诱导线。
   // </summary>
   // <returns>诱导子项提取出的诱导线。
   // <remarks>
   // 如果该诱导子项不是弧段，则该函数返回 null。
   // </remarks>
   public GeoLine getGuideLine()
   {
      if (getHandle() == 0)
      {
         String message = ""; // Handle_ObjectHasBeenDisposed
         message = InternalResource.loadString("getGuideLine()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
         throw new IllegalStateException(message);
      }

      GeoLine geoline = null;
      // Returns null for a non-edge item and for an edge whose native line handle is zero.
      if (isEdge())
      {
         long linehandle = PathGuideItemNative.jni_GetGeoLine(getHandle());
         if (linehandle != 0)
         {
            geoline = (GeoLine)InternalGeometry.createInstance(linehandle);
            // The wrapper is marked not disposable, so it is not treated as owning the native line
            // it was built on.
            InternalHandleDisposable.setIsDisposable(geoline, false);
         }
      }
      return geoline;
   }
   // #endregion
}
