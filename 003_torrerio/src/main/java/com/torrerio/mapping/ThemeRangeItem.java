/*
 * Describes one range of a range thematic map: a start value, an end value, visibility, a caption
 * and a GeoStyle. An item works in one of two modes, chosen by how it was built. The public
 * constructors make a standalone item that keeps every value in its own fields. The
 * package-private constructor ties the item to a ThemeRange: each accessor then finds the item's
 * position in the owner's item list and reads or writes the native range data through
 * ThemeRangeNative. In that mode, item i spans boundary values i and i+1, so neighbouring items
 * share a boundary.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * @brief 	 分段专题图风格项类，描述了分段专题图的每一段数据与风格，如分段专题图的起始值，终止值，风格信息以及标题等。
 */
public class ThemeRangeItem {

	/**
	 * Defaults used only by the no-argument constructor; the other constructors overwrite start
	 * and end.
	 */
	private double m_start = InternalToolkit.FLT_MIN_VALUE;
	private double m_end = InternalToolkit.FLT_MAX_VALUE;
	private boolean m_isVisible = true;
	private String m_caption = "UntitledThemeRangeItem";
	/**
	 * In standalone mode this holds the item's own cloned style. In attached mode it starts null
	 * and caches a wrapper created on the first getStyle call.
	 */
	private GeoStyle m_style = null;
	/**
	 * True only for items made by the ThemeRange constructor; every accessor branches on it to
	 * choose between the native data and the local fields.
	 */
	private boolean isUserThemeRange = false;
	private ThemeRange m_themeRange = null;
	
	
	/** 
	* @brief 构造函数
	*
	*/
	public ThemeRangeItem() {
		super();
		
		GeoStyle style = new GeoStyle();
		// The style is marked non-disposable, so only finalize, which turns the flag back on
		// first, disposes it.
		InternalHandleDisposable.setIsDisposable(style, false);
				
		m_style = style;
		
		this.isUserThemeRange = false;
	}

	
	/** 
	* @brief 构造函数
	*
	* @param start 分段专题图的起始分段值.
	* @param end 分段专题图的终止分段值.
	* @param style 该分段对应的风格.
	*/
	public ThemeRangeItem(double start, double end, GeoStyle style) {
		super();
		
		// A style whose handle is 0 is treated as already disposed and rejected before any field
		// is set.
		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		this.m_start = start;
		this.m_end = end;
		
		// Cloning means later changes to the caller's style do not affect this item, and the item
		// owns the copy.
		GeoStyle newStyle = (GeoStyle)style.clone();
		InternalHandleDisposable.setIsDisposable(newStyle, false);
		
		m_style = newStyle;
		
		this.isUserThemeRange = false;
	}
	
	
	/** 
	* @brief 构造函数
	*
	* @param start 分段专题图的起始分段值.
	* @param end 分段专题图的终止分段值.
	* @param style 该分段对应的风格.
	* @param caption 该分段对应的标题.
	*/
	public ThemeRangeItem(double start, double end, GeoStyle style, String caption) {
		super();
		
		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A caption that is null or only whitespace is rejected; the no-caption constructors keep
		// the default caption instead.
		if (caption == null || caption.trim().length() == 0) {
        	String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);            	
        }
		
		this.m_start = start;
		this.m_end = end;
		this.m_caption = caption;
		
		GeoStyle newStyle = (GeoStyle)style.clone();
		InternalHandleDisposable.setIsDisposable(newStyle, false);
		
		m_style = newStyle;
		
		this.isUserThemeRange = false;
	}
	
	
	/** 
	* @brief 构造函数
	*
	* @param themeRangeItem 复制指定的分段风格项.
	*/
	public ThemeRangeItem(ThemeRangeItem themeRangeItem) {
		super();
		
		if(themeRangeItem == null) {
			String message = InternalResource.loadString("themeRangeItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// When the source is attached, its owner must still be alive and must still list it,
		// because the getters below read through that owner.
		if (themeRangeItem.isUserThemeRange) {
			if	(InternalHandle.getHandle(themeRangeItem.m_themeRange) == 0) {
				String message = InternalResource.loadString("themeRengeItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			if (themeRangeItem.m_themeRange.getRangeItemsList().indexOf(themeRangeItem) == -1) {
				String message = InternalResource.loadString("themeRangeItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}		
		
		this.m_start = themeRangeItem.getStart();
		this.m_end = themeRangeItem.getEnd();
		this.m_isVisible = themeRangeItem.isVisible();
		this.m_caption = themeRangeItem.getCaption();
		
		// The style is cloned rather than shared, so disposing the copy's style leaves the source
		// untouched.
		GeoStyle newStyle = (GeoStyle)themeRangeItem.getStyle().clone();
		
		InternalHandleDisposable.setIsDisposable(newStyle, false);
		
		m_style = newStyle;
		
		// A copy is always standalone, even when the source was attached.
		this.isUserThemeRange = false;
	}
	
	
	/**
	 * No style is created here; getStyle later wraps the native style on demand.
	 */
	ThemeRangeItem(ThemeRange themeRange) {	
		this.m_themeRange = themeRange;
		this.isUserThemeRange = true;
	}

	
	/** 
	* @brief 返回该段(项)的起始值。
	*
	* @return 该段(项)的起始值。
	*/
	public double getStart() {
		double start = 0.0;
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			// The position is looked up again on every call rather than stored, so it follows
			// inserts and removals in the owner's list; an item removed from the list gets
			// IllegalStateException from every accessor.
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			// Native value index i is this item's start; getEnd reads index i+1 for the end.
			start = ThemeRangeNative.jni_GetValueAt(themerangeHandle, rangeItemIndex);
		} else {
			start = this.m_start;
		}
		return start;
	}

	
	/** 
	* @brief 设置该段(项)的起始值。
	* <p>
	* 该段(项)的起始值应大于上一段(项)的起始值且小于该段(项)的终止值。
	* </p>
	* @param start 该段(项)的起始值。
	*/
	public void setStart(double start) {
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			
			// The first item has no previous start, so the lower bound falls back to
			// DBL_MIN_VALUE.
			double prestart = InternalToolkit.DBL_MIN_VALUE;
			if (rangeItemIndex > 0) {
				prestart = ThemeRangeNative.jni_GetValueAt(themerangeHandle, rangeItemIndex - 1);
			}
			
			double endvalue = ThemeRangeNative.jni_GetValueAt(themerangeHandle, rangeItemIndex + 1);
			// The new start must lie strictly between the previous item's start and this item's
			// end. Example: values [0,10,20,30], item 1: prestart=0, endvalue=20, so 15 is
			// accepted while 20 or 0 throws.
			if (start <= prestart || start >= endvalue) {
				String message = InternalResource.loadString("start", "ThemeRangeItem_InvalidStartValue", "mapping_resources");
				throw new IllegalArgumentException(message);				
			}
			
			// Index i is also the previous item's end. In the example above, setting 15 makes the
			// values [0,15,20,30], and item 0's getEnd now returns 15.
			ThemeRangeNative.jni_SetValueAt(themerangeHandle, rangeItemIndex, start);
		}
		
		// In attached mode this field only mirrors the value; getStart reads the native data, not
		// this field.
		this.m_start = start;
	}

	
	/** 
	* @brief 返回该段(项)的终止值。
	*
	* @return 该段(项)的终止值。
	*/
	public double getEnd() {
		double end = 0.0;
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			// The end is the next boundary value, which is the start of the following item.
			end  = ThemeRangeNative.jni_GetValueAt(themerangeHandle, rangeItemIndex+1);
		} else {
			end = this.m_end;
		}
		return end;
	}

	
	/** 
	* @brief 设置该段(项)的终止值 
	* <p>
	* 该段(项)的终止值应大于该段(项)的起始值且小于下一段(项)的终止值。
	* </p>
	* @param end 该段(项)的终止值。
	*/
	public void setEnd(double end) {
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			double nextend = InternalToolkit.DBL_MAX_VALUE;
			// The next item's end sits at index i+2. Example: three items with values
			// [0,10,20,30]: for item 1, nextend=30 and the end must be above 10 and below 30. For
			// the last item (index 2) there is no such value, so the bound is DBL_MAX_VALUE.
			if (rangeItemIndex != this.m_themeRange.getCount()-1) {
				nextend = ThemeRangeNative.jni_GetValueAt(themerangeHandle, rangeItemIndex + 2);
			}
			
			if (end <= ThemeRangeNative.jni_GetValueAt(themerangeHandle, rangeItemIndex) || end >= nextend) {
				String message = InternalResource.loadString("end", "ThemeRangeItem_InvalidStartValue", "mapping_resources");
				throw new IllegalArgumentException(message);				
			}
			
			// Writing index i+1 also moves the following item's start.
			ThemeRangeNative.jni_SetValueAt(themerangeHandle, rangeItemIndex + 1, end);			
		}
		
		this.m_end = end;
	}

	
	/** 
	* @brief 返回该段（项）是否可见。
	*
	* @return 该段（项）是否可见。
	*/
	public boolean isVisible() {
		boolean vis = true;
		
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			vis = ThemeRangeNative.jni_GetIsVisibleAt(themerangeHandle, rangeItemIndex);
		} else {
			vis = this.m_isVisible;
		}
		
		return vis;
	}

	
	/** 
	* @brief 设置该段(项)是否可见
	*
	* @param isVisible 该段(项)是否可见。
	*/
	public void setVisible(boolean isVisible) {
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			ThemeRangeNative.jni_SetIsVisibleAt(themerangeHandle, rangeItemIndex, isVisible);			
		}
		
		this.m_isVisible = isVisible;
	}
	
	
	/** 
	* @brief 返回该段(项)的地理风格信息。
    *
	* @return 该段(项)的地理风格信息。
	*/
	public GeoStyle getStyle() {
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			// The native style is wrapped once and cached. If the native call returns 0 nothing is
			// cached, and this method returns null.
			if (this.m_style == null) {
				long styleHandle = 0;			
				styleHandle = ThemeRangeNative.jni_GetStyleAt(themerangeHandle, rangeItemIndex);
				if (styleHandle != 0) {
					this.m_style = InternalGeoStyle.createInstance(styleHandle);
				}
			}			
		}
		
		return this.m_style;
	}

	
	/** 
	* @brief 设置该段(项)的地理风格信息。
	*
	* @param style 该分段项的地理风格信息。
	*/
	public void setStyle(GeoStyle style) {
		long styleHandle = 0;
		long themerangeHandle = 0;
		
		int rangeItemIndex = -1;
		if (this.isUserThemeRange) {
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}			
		}
		
		// The owner checks above run before the style argument is validated, so a detached item
		// reports IllegalStateException even when the style is also invalid.
		if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Both branches work on a clone, so the caller keeps sole ownership of the style it passed
		// in.
		GeoStyle newStyle = (GeoStyle)style.clone();
		
		styleHandle = 0;
		if (this.isUserThemeRange) {	
			styleHandle = InternalHandle.getHandle(newStyle);
			// The native range receives the clone's handle; the cached m_style wrapper is not
			// replaced here.
			ThemeRangeNative.jni_SetStyleAt(themerangeHandle, rangeItemIndex, styleHandle);
		} else {
			
			InternalHandleDisposable.setIsDisposable(newStyle, false);
            
            styleHandle = InternalHandle.getHandle(newStyle);
            
            // When a wrapper already exists, its handle is swapped instead of the object being
            // replaced, so GeoStyle references callers got earlier from getStyle see the new
            // style.
            if (this.m_style == null) {
            	this.m_style = newStyle;
            } else {
            	InternalGeoStyle.changeHandle(this.m_style, styleHandle);            	
            }
		}		
	}
	
	
	/** 
	* @brief 返回该段(项)的标题信息。
	*
	* @return 该段(项)的标题信息。
	*/
	public String getCaption() {		
		String captionstring = null;
		if (this.isUserThemeRange) {
			int rangeItemIndex = 0;
			
			rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
			if (rangeItemIndex == -1) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);				
			}
			
			long themerangeHandle = 0;
			
			themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
			if (themerangeHandle == 0) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			
			captionstring = ThemeRangeNative.jni_GetCaptionAt(themerangeHandle, rangeItemIndex);
			
		} else {
			// A standalone item never returns null for its caption; a null field reads as an empty
			// string.
			captionstring = this.m_caption == null? "" : this.m_caption;
		}
				
		return captionstring;
	}
	
	
	/** 
	* @brief 设置该段(项)的标题信息。
	*
	* @param caption 分段项的标题。
	*/
	public void setCaption(String caption) {	
        // The caption is validated before the mode check, so blank captions are rejected in both
        // modes.
        if (caption == null || caption.trim().length() == 0) {
        	String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);            	
        }
        
        if (this.isUserThemeRange) {
        	int rangeItemIndex = 0;
        	
        	rangeItemIndex = this.m_themeRange.getRangeItemsList().indexOf(this);
        	if (rangeItemIndex == -1) {
        		String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);				
        	}
        	
        	long themerangeHandle = 0;
        	
        	themerangeHandle = InternalHandle.getHandle(this.m_themeRange);
        	if (themerangeHandle == 0) {
        		String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message); 
        	}
        	        	
        	ThemeRangeNative.jni_SetCaptionAt(themerangeHandle, rangeItemIndex, caption);
        }
        
        this.m_caption = caption;
	}

	
	/** 
	* @brief 返回包含对象数据的字符串表示形式。
	*
	* @return 包含对象数据的字符串表示形式。
	*/
	@Override
	public String toString() {
		
		// These are the same checks the getters make, run once up front before any output is
		// built.
		if (this.isUserThemeRange) {
			if (this.m_themeRange.getRangeItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
			if (InternalHandle.getHandle(this.m_themeRange) == 0) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message); 
			}
		}
				
		StringBuffer buffer = new StringBuffer();
		buffer.append("{Caption = ");
		buffer.append(this.getCaption());
		buffer.append(",Start = ");
		buffer.append(this.getStart());
		buffer.append(",End = ");
		buffer.append(this.getEnd());
		buffer.append(",Visible = ");
		buffer.append(this.isVisible());
		buffer.append(",Style = ");
		// In attached mode getStyle can return null when the native style handle is 0, in which
		// case this line throws NullPointerException.
		buffer.append(this.getStyle().toString());
		buffer.append("}\n");
		return buffer.toString();
	}
	
	
	@Override
	protected void finalize() {
		// Disposal is turned back on just before dispose, because every style this class stores as
		// its own was marked non-disposable.
		if (m_style != null) {
			InternalHandleDisposable.setIsDisposable(m_style, true);
			m_style.dispose();
		}
	}
	
	
	/**
	 * Drops the style wrapper through InternalGeoStyle.clearHandle instead of disposing it. An
	 * attached item then fetches a new wrapper on its next getStyle call.
	 */
	void clearHandle() {
		if (m_style != null) {
			InternalGeoStyle.clearHandle(m_style);
			m_style = null;
		}
	}
	
	
	/**
	 * Only an attached item that has already cached a style wrapper is updated; otherwise the new
	 * handle is picked up lazily by getStyle.
	 */
	void refreshStyle(long styleHandle) {
		if (this.isUserThemeRange) {
			if (this.m_style != null) {
				InternalGeoStyle.refreshHandle(this.m_style, styleHandle);	
			}
		}
	}
}
