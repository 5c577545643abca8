/*
 * Wraps one native graph-theme sub-item handle and reads and writes its caption, graph expression,
 * uniform style, range setting and per-item double values through ThemeGraphItemNative. An item
 * works in one of two modes, chosen by m_isUserThemeGraph. A standalone item comes from a public
 * constructor, holds a handle from jni_New or jni_Clone, and can be disposed. An owned item comes
 * from the package constructor with a handle taken from its parent ThemeGraph. Each public
 * accessor first checks that the object is still live: a standalone item needs a nonzero handle,
 * while an owned item must still be in the parent's getGraphItemsList() and the parent's handle
 * must be nonzero. The style and range wrappers are built lazily and cached in fields; clearHandle
 * drops them, and refreshItemAndStyle moves the handle and cached style when the parent supplies
 * new native handles.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * 图表专题图的子项<p>
 * 图表专题图的子项，即图表专题图的每一个单独的图表专题图。访问此类的对象，通过 ThemeGraph 的下标来得到指定的 ThemeGraphItem 实例。
 * 图表专题图中所有子项的图表专题图类型必须相同。
 *
 */
public class ThemeGraphItem extends InternalHandleDisposable
{
	/**
	 * Cached wrapper over the native uniform style, built on the first getUniformStyle call that
	 * gets a nonzero handle. It is released in clearHandle and repointed in refreshItemAndStyle.
	 */
	private GeoStyle m_style = null;
	/**
	 * Cached ThemeRange over the native range setting, built lazily by getRangeSetting.
	 * setRangeSetting either copies new settings into it through XML or drops it when given null.
	 */
	private ThemeRange m_rangeSetting = null;
	/**
	 * Parent graph, set only by the package constructor. It is used for the membership and handle
	 * checks and, in SetMemoryDoubleValues, for the memory-key count.
	 */
	private ThemeGraph m_themeGraph = null;
	/**
	 * True only for items built by the package constructor. It decides which liveness checks every
	 * method runs and whether refreshItemAndStyle does anything.
	 */
	private boolean m_isUserThemeGraph = false;

	/**
	 * 构造一个图表专题图子项
	 */
	public ThemeGraphItem()
	{
		// Allocates a fresh native item. Because the handle is now nonzero, reset() goes on to
		// call jni_Reset on it.
		this.setHandle(ThemeGraphItemNative.jni_New(), true);
		this.reset();
		m_isUserThemeGraph = false;
	}
	
	/**
	 * 根据ThemeGraphItem源对象，创建图表专题图子项对象。 
	 */
	public ThemeGraphItem(ThemeGraphItem themeGraphItemSource)
	{
		if (themeGraphItemSource == null)
		{
			String message = InternalResource.loadString("themeGraphItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// For a source owned by a graph, validity depends on the parent rather than on the
		// source's own handle. This check tests the parent handle before the list lookup, which is
		// the reverse of the order used in the accessors.
		if(themeGraphItemSource.m_isUserThemeGraph)
		{
			if (InternalHandle.getHandle(themeGraphItemSource.m_themeGraph) == 0)
			{
				String message = InternalResource.loadString("themeGraphItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			if(themeGraphItemSource.m_themeGraph.getGraphItemsList().indexOf(themeGraphItemSource) == -1)
			{
				String message = InternalResource.loadString("themeGraphItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		else
		{
			if (themeGraphItemSource.getHandle() == 0)
			{
				String message = InternalResource.loadString("themeGraphItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// The copy gets its own native clone and is always standalone, even when the source
		// belonged to a graph. Changes to the copy therefore do not reach the source's parent.
		this.setHandle(ThemeGraphItemNative.jni_Clone(themeGraphItemSource.getHandle()),true);
		m_isUserThemeGraph = false;
		
	}
	
	
	
	/**
	 * Used when a graph hands out one of its items. The handle comes from outside, so no jni_New
	 * or reset runs, and setHandle gets false where the public constructors pass true.
	 */
	ThemeGraphItem(long handle,ThemeGraph themeGraph)
	{
		this.setHandle(handle, false);
		m_isUserThemeGraph = true;
		this.m_themeGraph = themeGraph;
		
	}
	
	
	
	/**
	 * 获取标题
	 *@return 返回值类型:String
	 */
	public String getCaption()
	{
		// An item that has been removed from the parent's item list is refused here even if its
		// own handle is still nonzero. For owned items the item's own handle is not checked in
		// this method.
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		// The value comes straight from native code on every call; nothing is cached on the Java
		// side.
		return ThemeGraphItemNative.jni_GetCaption(this.getHandle());
	}
	
	/**
	 * 设置标题
	 *@param caption
	 */
	public void setCaption(String caption)
	{
		// The argument is checked before the state. A blank caption such as "  " trims to length 0
		// and fails with IllegalArgumentException even on a disposed item.
		if (caption == null || caption.trim().length() == 0)
		{
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		ThemeGraphItemNative.jni_SetCaption(this.getHandle(), caption);
	}

	/**
	 * 获取用于统计专题图的表达式
	 *@return 返回值类型:String
	 */
	public String getGraphExpression()
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("getGraphExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("getGraphExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("getGraphExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		return ThemeGraphItemNative.jni_GetGraphExpression(this.getHandle());
	}
	
	/**
	 * 设置用于统计专题图表达式。
	 *@param value
	 */
	public void setGraphExpression(String value)
	{
		// Same rule as setCaption: null or whitespace-only expressions are refused before any
		// handle or membership check.
		if (value == null || value.trim().length() == 0)
		{
			String message = InternalResource.loadString("graphExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("setGraphExpression(String graphExpression)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("setGraphExpression(String graphExpression)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("setGraphExpression(String graphExpression)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		ThemeGraphItemNative.jni_SetGraphExpression(this.getHandle(), value);
	}

	/**
	 * 获取统一的风格，即 GeoStyle
	 *@return 返回值类型:GeoStyle
	 */
	public GeoStyle getUniformStyle()
	{
		// Unlike the other accessors, this method also requires a nonzero own handle for an owned
		// item, because that handle is passed to jni_GetUniformStyle below.
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Lazy cache. If jni_GetUniformStyle returns 0, the method returns null and the next call
		// tries again. Once built, the same GeoStyle instance is returned until clearHandle or
		// refreshItemAndStyle changes it.
		if (m_style == null)
        {
            long handle = ThemeGraphItemNative.jni_GetUniformStyle(this.getHandle());
            if (handle != 0)
            {
                m_style = InternalGeoStyle.createInstance(handle);
            }
        }
		return m_style;
	}
	
	/**
	 * 设置统一的风格，即 GeoStyle
	 *@param uniformStyle
	 */
	public void setUniformStyle(GeoStyle uniformStyle)
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		// The checks on the argument come after the state checks, so a disposed item reports
		// IllegalStateException even when uniformStyle is null.
		if (uniformStyle == null)
        {
            String message = InternalResource.loadString("uniformStyle", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (InternalHandle.getHandle(uniformStyle) == 0)
        {
            String message = InternalResource.loadString("uniformStyle", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The clone's handle is what goes to native code, not the caller's own style object. The
        // cached m_style field is not touched here.
        GeoStyle geostyle = (GeoStyle) uniformStyle.clone();
        long handle = InternalHandle.getHandle(geostyle);
        ThemeGraphItemNative.jni_SetUniformStyle(this.getHandle(), handle);
	}

	/**
	 * 专题图注规范时范围风格设置
	 *@return 返回值类型:ThemeRange
	 */
	public ThemeRange getRangeSetting()
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("getRangeSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("getRangeSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("getRangeSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		// Built the same way as the style cache. The ThemeRange is created with false, as the
		// package constructor does for items, and it stays null, retried on the next call, while
		// native code returns 0.
		if (m_rangeSetting == null)
        {
            long handle = ThemeGraphItemNative.jni_GetRangeSetting(this.getHandle());
            if (handle != 0)
            {
                m_rangeSetting = new ThemeRange(handle, false);
            }
        }
		return m_rangeSetting;
	}
	
	/**
	 * 专题图注规范时范围风格设置
	 *@param range
	 */
	public void setRangeSetting(ThemeRange range)
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("setRangeSetting(ThemeRange rangeSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("setRangeSetting(ThemeRange rangeSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("setRangeSetting(ThemeRange rangeSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
        // Null clears the setting: the cached wrapper's handle is cleared and the wrapper dropped,
        // then native code is told to use handle 0.
        if (range == null)
        {
            if (m_rangeSetting != null)
            {
                m_rangeSetting.clearHandle();
                m_rangeSetting = null;
            }

            ThemeGraphItemNative.jni_SetRangeSetting(this.getHandle(), 0);
        }
        else
        {
        	long handle = 0;
        	handle = InternalHandle.getHandle(range);
            if (handle == 0)
            {
                String message = InternalResource.loadString("rangeSetting", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalArgumentException(message);
            }

            // Native code receives the caller's range handle directly, with no clone, unlike
            // setUniformStyle.
            ThemeGraphItemNative.jni_SetRangeSetting(this.getHandle(), handle);

            // An existing cached wrapper is brought up to date by round-tripping range through
            // XML. If nothing is cached, the next getRangeSetting fetches a fresh wrapper from
            // native code.
            if (m_rangeSetting != null)
            {
                m_rangeSetting.fromXML(range.toXML());
            }
        }
	}

	/**
	 * 释放该对象所占用的资源。
	 */
	public void dispose()
	{
		// Owned items were given their handle with false and fail here. A second dispose on a
		// standalone item finds handle 0 and does nothing.
		if (this.getIsDisposable() == false)
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (this.getHandle() != 0)
		{
			// The native item is deleted first. clearHandle then invalidates the cached style and
			// range wrappers and sets the handle to 0.
			ThemeGraphItemNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}
	
	/**
	 * 获取当前图表专题图项赋给的值。
	 * 此方法对应于SetMemoryDoubleValues( double[] values)，自定义的值。
	 */
	public double[] getMemoryDoubleValues()
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("getMemoryDoubleValues()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("getMemoryDoubleValues()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("getMemoryDoubleValues()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		// Standalone and owned items both read their values from native code, with no length check
		// on the result.
		return ThemeGraphItemNative.jni_GetDoubleMemoryValues(this.getHandle());
	}
	
	/**
	 * 给图表专题图项赋值。此方法主要用于自定义各个 GraphItem 的数据值。
	 *@param values
	 */
	public void SetMemoryDoubleValues(double[] values)
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
			// Only owned items are checked against the parent's memory keys. With 3 keys, values
			// must have exactly 3 entries, and null is accepted only when there are 0 keys.
			// Standalone items pass values, null included, straight to native code.
			if(values == null)
			{
				if(m_themeGraph.getMemoryKeys().length > 0)
				{
					String message = InternalResource.loadString("values","ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys", "mapping_resources");
					throw new IllegalArgumentException(message);
				}
			}
			else
			{
				if(values.length != m_themeGraph.getMemoryKeys().length)
				{
					String message = InternalResource.loadString("values","ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys", "mapping_resources");
					throw new IllegalArgumentException(message);
				}
			}
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		ThemeGraphItemNative.jni_SetDoubleMemoryValues(this.getHandle(), values);
	}
	
	/**
	 * 返回当前图表专题图项的字符串表示形式。字符串中包括标题和图表专题图表达式信息。
	 */
	public String toString()
	{
		if(m_isUserThemeGraph)
		{
			if(m_themeGraph.getGraphItemsList().indexOf(this) == -1)
			{
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			if (InternalHandle.getHandle(m_themeGraph) == 0)
		    {
		        String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		else
		{
			if (this.getHandle() == 0)
		    {
		        String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
		        throw new IllegalStateException(message);
		    }
		}
		
		// For caption "A" and expression "B" the result is "{Caption = A,GraphExpression = B}"
		// followed by a newline. The getCaption and getGraphExpression calls each run the same
		// liveness checks again.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{");
		strBuf.append("Caption = ");
		strBuf.append(getCaption());
		strBuf.append(",");
		strBuf.append("GraphExpression = ");
		strBuf.append(getGraphExpression());
		strBuf.append("}");
		strBuf.append("\n");
		return strBuf.toString();
	}
	
	/**
	 * The cached wrappers are invalidated before the handle is zeroed. Afterwards the standalone
	 * accessors see handle 0 and throw.
	 */
	protected void clearHandle()
    {
        if (m_style != null)
        {
            InternalGeoStyle.clearHandle(m_style);
            m_style = null;
        }

        if (m_rangeSetting != null)
        {
            m_rangeSetting.clearHandle();
            m_rangeSetting = null;
        }

        this.setHandle(0);
    }
	
	protected void reset()
	{
		// Skipped for a zero handle. The no-argument constructor calls this right after jni_New,
		// so a new item starts from the native defaults.
		if (this.getHandle() != 0)
		{
			ThemeGraphItemNative.jni_Reset(this.getHandle());
		}
	}
	private void changeHandle(long handle)
	{
		this.setHandle(handle, false);
	}
	
	/**
	 * Only owned items react. The item moves to itemHandle without taking ownership, and the
	 * cached style, if one exists, is repointed to styleHandle. A cached m_rangeSetting is left as
	 * it is.
	 */
	void refreshItemAndStyle(long itemHandle, long styleHandle)
	{
		if(m_isUserThemeGraph)
		{
			changeHandle(itemHandle);
			if(m_style != null)
			{
				InternalGeoStyle.refreshHandle(m_style, styleHandle);
			}
		}
	}
}
