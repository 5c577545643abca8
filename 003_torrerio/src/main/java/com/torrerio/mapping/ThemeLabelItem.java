/*
 * Represents one item of a label theme: a caption, a text style, a visibility flag and a start/end
 * value range. An item works in one of two modes chosen at construction. A standalone item keeps
 * every property in its own fields. An item built with a ThemeLabel reads and writes the native
 * theme through ThemeLabelNative. In that attached mode each accessor first finds the item's
 * position with indexOf in the owner's item list and checks that the owner's handle is nonzero,
 * throwing IllegalStateException otherwise. Start and end are stored as shared breakpoints, so
 * item i reads value i and value i+1.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

/**
* <p>该类对应于标签专题图中一项的所有属性和行为。</p>
*/
public  class ThemeLabelItem{
	/**
	 * Caption used in standalone mode; attached setters also write it, but attached getters read
	 * the native caption instead.
	 */
	private String m_caption;
	/**
	 * In standalone mode this holds the item's own style; in attached mode it is a wrapper over
	 * the native style handle, created lazily by getStyle and managed by clearHandle and
	 * refreshStyle.
	 */
	private TextStyle m_textStyle;
	private boolean m_visible;
	/**
	 * Start and end default to InternalToolkit's float minimum and maximum, so a default item
	 * spans the widest range those constants allow.
	 */
	private double m_start;
	private double m_end;
	/**
	 * Owning label theme; it stays null for standalone items.
	 */
	private ThemeLabel m_themeLabel;
	/**
	 * True only for items made by the package-private ThemeLabel constructor; every accessor
	 * branches on it to choose the native path.
	 */
	private boolean isUserThemeLabel;

	/**
	* <p>ThemeLabelItem类的构造函数</p>
	* <p>创建一个默认的ThemeLabelItem对象</p>
	*/
	public ThemeLabelItem()
	{
		m_caption = "UntitledThemeLabelItem";
		m_textStyle = null;
		m_visible = true;
		m_start = InternalToolkit.FLT_MIN_VALUE;
		m_end = InternalToolkit.FLT_MAX_VALUE;
		m_themeLabel = null;
		
		// The default item builds its own TextStyle and marks it not disposable, like the clones
		// stored by the other constructors.
		m_textStyle = new TextStyle();
		InternalHandleDisposable.setIsDisposable(m_textStyle,false);
		
		isUserThemeLabel = false;
	}

	/**
	* <p>ThemeLabelItem类的构造函数</p>
	* <p>创建一个ThemeLabelItem对象</p>
	* @param start 项的起始值。
	* @param end 项的结束值。
	* @param style 文本风格。
	*/
	public ThemeLabelItem(double start, double end, TextStyle style)
	{
		m_caption = "UntitledThemeLabelItem";
		m_textStyle = null;
		m_visible = true;
		m_start = InternalToolkit.FLT_MIN_VALUE;
		m_end = InternalToolkit.FLT_MAX_VALUE;
		m_themeLabel = null;
		
		if (style == null) 
		{
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle means the style was disposed; it is rejected with the same
		// IllegalArgumentException type as null, but with a different message.
		if( InternalHandle.getHandle(style) == 0)
		{
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		m_start = start;
		m_end = end;

		// The item stores a clone rather than the caller's object, and marks that clone not
		// disposable.
		TextStyle temp = (TextStyle)style.clone();
		InternalHandleDisposable.setIsDisposable(temp,false);
		m_textStyle = temp;

		isUserThemeLabel = false;
	}
	/**
	* <p>ThemeLabelItem类的构造函数</p>
	* <p>创建一个ThemeLabelItem对象。</p>
	* @param start 项的起始值。
	* @param end 项的结束值。
	* @param style 文本风格。
	* @param caption 可视名称。
	*/
	public ThemeLabelItem(double start, double end, TextStyle style, String caption)
	{
		m_caption = "UntitledThemeLabelItem";
		m_textStyle = null;
		m_visible = true;
		m_start = InternalToolkit.FLT_MIN_VALUE;
		m_end = InternalToolkit.FLT_MAX_VALUE;
		m_themeLabel = null;
		
		if (style == null) 
		{
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if( InternalHandle.getHandle(style) == 0)
		{
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Captions that are null, empty or only whitespace, such as "  ", are rejected; the
		// three-argument constructor has no caption and keeps the default one.
		if(caption == null || caption.trim().length() == 0)
		{
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		m_start = start;
		m_end = end;
		m_caption = caption;

		TextStyle temp = (TextStyle)style.clone();
		InternalHandleDisposable.setIsDisposable(temp,false);
		m_textStyle = temp;

		isUserThemeLabel = false;
	}
	/**
	* <p>ThemeLabelItem类的构造函数</p>
	* <p>创建一个ThemeLabelItem对象</p>
	* @param labelItem ThemeLabelItem对象。
	*/
	public ThemeLabelItem(ThemeLabelItem labelItem)
	{
		m_caption = "UntitledThemeLabelItem";
		m_textStyle = null;
		m_visible = true;
		m_start = InternalToolkit.FLT_MIN_VALUE;
		m_end = InternalToolkit.FLT_MAX_VALUE;
		m_themeLabel = null;
		
		if(labelItem == null )
		{
			String message = InternalResource.loadString("themeLabelItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		
		// An attached source must still be live: its owner's handle must be nonzero and the item
		// must still appear in the owner's list.
		if(labelItem.isUserThemeLabel)
		{
			if( InternalHandle.getHandle(labelItem.m_themeLabel) == 0)
			{
				String message = InternalResource.loadString("themeLabelItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			
			if(labelItem.m_themeLabel.getLabelItemsList().indexOf(labelItem) == -1)
			{
				String message = InternalResource.loadString("themeLabelItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// The copy is always standalone, even when the source is attached; values come through the
		// source's getters, so an attached source contributes its native values.
		isUserThemeLabel = false;
		m_start = labelItem.getStart();
		m_end = labelItem.getEnd();
		m_visible = labelItem.isVisible();
		m_caption = labelItem.getCaption();
		
		// The style is read through getStyle, and the copy stores a clone of it rather than the
		// source's object.
		TextStyle temp = (TextStyle)labelItem.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(temp,false);
		m_textStyle = temp;
		
	}
	/**
	* <p>ThemeLabelItem类的构造函数</p>
	* <p>创建一个属于指定标签专题图的ThemeLabelItem对象。</p>
	* @param themeLabel 所属的标签专题图。
	*/
	ThemeLabelItem(ThemeLabel themeLabel)
	{
		m_caption = "UntitledThemeLabelItem";
		m_textStyle = null;
		m_visible = true;
		m_start = InternalToolkit.FLT_MIN_VALUE;
		m_end = InternalToolkit.FLT_MAX_VALUE;
		m_themeLabel = null;
		
		// No native call is made here; start, end, caption and visibility keep their defaults and
		// are ignored by the getters while attached, and the null style is fetched later by
		// getStyle.
		m_themeLabel = themeLabel;
		isUserThemeLabel = true;
	}
	/**
	* <p>获取专题标签的可视名称。</p>
	* @return 专题标签的可视名称。
	*/
	public String getCaption() 
	{
		if(isUserThemeLabel)
		{
		    // The item's position in the owner's list serves as its index in the native theme, so
		    // once the item is removed from that list indexOf returns -1 and the call fails.
		    int index = m_themeLabel.getLabelItemsList().indexOf(this);
			if(index == -1)
			{
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
			if(themeLabelHandle == 0)
			{
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			return ThemeLabelNative.jni_GetCaptionAt(themeLabelHandle,index);
		}

		// Standalone items return an empty string rather than null.
		if(m_caption == null)
		{
		    return "";
		}
		
		return m_caption;
	}

	/**
	* <p>设置专题标签的可视名称。</p>
	* @param caption 专题标签的可视名称。
	*/
    public void setCaption(String caption) 
    {
    	// Validation runs before the mode check, so an invalid caption is rejected with
    	// IllegalArgumentException even when an attached item has been removed.
    	if(caption == null || caption.trim().length() == 0)
    	{
    		String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
    		throw new IllegalArgumentException(message);
    	}

    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	ThemeLabelNative.jni_SetCaptionAt(themeLabelHandle,index,caption);
        }
    	
    	// Written in both modes; in attached mode only the native caption is read back by
    	// getCaption.
    	m_caption = caption;
	}

    /**
	* <p>获取专题标签的文本风格。</p>
	* @return 专题标签的文本风格。
	*/
    public TextStyle getStyle() 
    {
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
			
        	// The wrapper is created once from the native handle and reused afterwards; if the
        	// native side returns a zero handle, m_textStyle stays null and null is returned.
        	if(m_textStyle == null) 
        	{
                long textStyleHandle = ThemeLabelNative.jni_GetStyleAt(themeLabelHandle,index);
        	    if(textStyleHandle != 0) 
        	    {
        		    m_textStyle = InternalTextStyle.createInstance(textStyleHandle);
        	    }
        	}
        }
    	
    	return m_textStyle;
    }

    /**
	* <p>设置专题标签的文本风格。</p>
	* @param textStyle 专题标签的文本风格。
	*/
    public void setStyle(TextStyle textStyle) 
    {
    	// Index and owner handle are gathered first, so a removed attached item fails with
    	// IllegalStateException before the argument is checked.
    	int index = -1;
    	long themeLabelHandle = 0;
    	if(isUserThemeLabel)
    	{
    		index = m_themeLabel.getLabelItemsList().indexOf(this);
    		if(index == -1)
    		{
    			String message = InternalResource.loadString("setStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    		}
    		themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
    		if(themeLabelHandle == 0)
    		{
    			String message = InternalResource.loadString("setStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    		}
    	}
    	
    	if(textStyle == null) 
    	{
    		String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "mapping_resources");
    		throw new IllegalArgumentException(message);
    	}

    	if( InternalHandle.getHandle(textStyle) == 0)
		{
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		    	
        TextStyle style = (TextStyle)textStyle.clone();
    	
    	long styleHandle = 0;
    	// Attached: the native theme receives the clone's handle, and m_textStyle is left
    	// unchanged.
    	if(isUserThemeLabel)
    	{
    		styleHandle = InternalHandle.getHandle(style);
			ThemeLabelNative.jni_SetStyleAt(themeLabelHandle,index,styleHandle);
    	}
    	else
    	{
	        InternalHandleDisposable.setIsDisposable(style,false);
	        styleHandle = InternalHandle.getHandle(style);
        	// Standalone: on first use the clone becomes the style; otherwise the existing object
        	// is kept and changeHandle gives it the clone's handle instead of replacing the
        	// reference.
        	if(m_textStyle == null) 
        	{
        	    m_textStyle = style;
        	}
        	else
        	{
        		InternalTextStyle.changeHandle(m_textStyle, styleHandle);
        	}
		}
	}

    /**
	* <p>获取可视状态。
	* @return 是否可视。
	*/
    public boolean isVisible() 
    {
    	boolean isVisible = false;
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	// The attached result comes from the native theme; m_visible is not consulted.
        	isVisible = ThemeLabelNative.jni_GetIsVisibleAt(themeLabelHandle,index);
        	return isVisible;
    	}
    	
       return m_visible;
    }
    
    /**
	* <p>设置可视状态。</p>
	* @param value 可见状态。
	*/
    public void setVisible( boolean value)
	{
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	// The native flag is set first, then m_visible is updated as well, so a failed check
        	// leaves both unchanged.
        	ThemeLabelNative.jni_SetIsVisibleAt(themeLabelHandle,index,value);
    	}
    	
		m_visible = value;
	}

    /**
	* <p>设置起始值。</p>
	* @param value 标签的起始值。
	*/
    public void setStart( double value)
    {
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
    		
        	// The start is breakpoint index and must lie strictly between the previous breakpoint
        	// and this item's end. With breakpoints 0, 10, 20, 30 and index 1, the bounds are
        	// value 0 (0) and value 2 (20), so 5 is accepted while 0 or 20 are rejected. For index
        	// 0 the lower bound stays InternalToolkit.DBL_MIN_VALUE.
        	double minValue = InternalToolkit.DBL_MIN_VALUE;
        	double maxValue = InternalToolkit.DBL_MIN_VALUE;
        	if (index > 0) 
        	{
        		minValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index - 1);
        	}

        	maxValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index + 1);
            if ((value <= minValue) || (value >= maxValue)) 
            {
            	String message = InternalResource.loadString("start", "ThemeLabelItem_InvalidStartValue", "mapping_resources");
            	throw new IllegalArgumentException(message);
            }
            // Writing breakpoint index also moves the previous item's end, since both items share
            // this value.
            ThemeLabelNative.jni_SetValueAt(themeLabelHandle,index,value);
    	}
    	
    	this.m_start = value;
	}

    /**
	* <p>设置结束值。</p>
	* @param value 标签的结束值。
	*/
    public void setEnd( double value)
    {
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}

        	// The end is breakpoint index+1, bounded by this item's start (breakpoint index) and
        	// the next item's end (breakpoint index+2). With breakpoints 0, 10, 20, 30 and index
        	// 1, the end must lie strictly between 10 and 30. For the last item, index
        	// getCount()-1, the upper bound stays DBL_MAX_VALUE.
        	double minValue = InternalToolkit.DBL_MIN_VALUE;
        	double maxValue = InternalToolkit.DBL_MAX_VALUE;
        	minValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index);
        	if (index != (m_themeLabel.getCount() - 1)) 
        	{
        		maxValue = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index + 2);
        	}

        	if ((value <= minValue) || (value >= maxValue)) 
            {
        		String message = InternalResource.loadString("end", "ThemeLabelItem_InvalidStartValue", "mapping_resources");
        		throw new IllegalArgumentException(message);
            }
        	
        	// Breakpoint index+1 is also the next item's start, so that item's range changes too.
        	ThemeLabelNative.jni_SetValueAt(themeLabelHandle,index + 1,value);
    	}
    	
    	this.m_end = value;
	}

    /**
	* <p>获取起始值。</p>
	* @return 标签的起始值。
	*/
    public double getStart()
    {
    	double value = 0;
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
    		
        	long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
        	if(themeLabelHandle == 0)
        	{
        		String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	// Attached start is breakpoint index; m_start is not consulted.
        	value = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index);
        	return value;
        }
    	
    	return this.m_start;
    }

    /**
	* <p>获取结束值。</p>
	* @return 标签的结束值。
	*/
    public double getEnd()
    {
    	double value = 0;
    	if(isUserThemeLabel)
    	{
    		int index = m_themeLabel.getLabelItemsList().indexOf(this);
    		if(index == -1)
    		{
    			String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    		}
    		
    		long themeLabelHandle = InternalHandle.getHandle(m_themeLabel);
    		if(themeLabelHandle == 0)
    		{
    			String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    			throw new IllegalStateException(message);
    		}

        	// End is the following breakpoint, so item i's end and item i+1's start are the same
        	// stored value.
        	value = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index + 1);
        	return value;
        	
    	}
    	
    	return this.m_end;
        
    }

    /**
	* <p>获取项属性信息的字符串表示。</p>
	* @return 项属性信息的字符串表示。
	*/
    @Override
    public String toString()
	{
    	
    	// The liveness check is done once up front, and each getter called below repeats it.
    	if(isUserThemeLabel)
    	{
        	int index = m_themeLabel.getLabelItemsList().indexOf(this);
        	if(index == -1)
        	{
        		String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	
        	if( InternalHandle.getHandle(m_themeLabel) == 0)
    		{
        		String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
    		}
    	}
    	
    	// Produces a single line such as {Caption = A,Start = 0.0,End = 10.0,Visible = true,Style
    	// = ...} followed by a newline, with values taken through the getters so attached items
    	// show native values.
    	StringBuffer result = new StringBuffer();
        result.append("{Caption = ");
		result.append(getCaption());
		result.append(",Start = ");
		result.append(getStart());
		result.append(",End = ");
		result.append(getEnd());
		result.append(",Visible = ");
		result.append(isVisible());
		result.append(",Style = ");
		result.append(getStyle().toString());
		result.append("}\n");
        
		return result.toString();
    }

    /**
     * Drops the cached style by applying InternalTextStyle.clearHandle to it and setting the field
     * to null; for an attached item the next getStyle then creates a fresh wrapper from the native
     * theme.
     */
    void clearHandle()
    {
    	if(m_textStyle != null)
    	{
    		InternalTextStyle.clearHandle(m_textStyle);
    		m_textStyle = null;
    	}
  }
    
    /**
     * Only attached items that already hold a wrapper are updated; for standalone items, or before
     * the first getStyle call, the handle is ignored.
     */
    void refreshStyle(long handle)
    {
    	if(isUserThemeLabel)
    	{
    		if(m_textStyle != null)
    		{
    			InternalTextStyle.refreshHandle(m_textStyle,handle);
    		}
    	}
    }
    
}
