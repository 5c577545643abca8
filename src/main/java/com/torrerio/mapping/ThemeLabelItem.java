/*
 * A label theme range item that runs in one of two modes, chosen by the attached flag. A detached
 * item keeps caption, style, visibility, range bounds and offsets in its own fields. An attached
 * item is built by the package constructor with its owning ThemeLabel. Each of its accessors first
 * looks up its position with indexOf in the owner's item list and checks the owner's native
 * handle, then reads or writes the native theme at that index through ThemeLabelNative. Range
 * bounds are stored natively as one shared run of values, where item i's start is value i and its
 * end is value i+1.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

/**
 * 标签专题图分段专题标签的类
 * <p>
 * 通过指定起始值与中止值、标签文本与标签风格这四组属性可以完整地描述一个标签专题图的分段设置。当标签专题图的字段为数值型字段时，起段值和中止值用以区分某一分段专题标签的最小及最大字段值。当标签专题图字段为文本型字段时，起始值与中止值放置相同的值，使用标签文本区分各个分段专题。
 * </p>
 * <p>
 * ThemeLabelItem 类一般不单独使用，如果要使用该类，必须将它添加到该标签专题图中。
 * </p>
 * @deprecated 当前类已废弃。
 */
@Deprecated
public class ThemeLabelItem {
	/** @exclude */
	private String caption = "UntitledThemeLabelItem";
	/** @exclude */
	private TextStyle style = null;
	/** @exclude */
	private boolean visible = true;
	/** @exclude */
	private double start = InternalToolkitMapping.FLT_MIN_VALUE;
	/** @exclude */
	private double end = InternalToolkitMapping.FLT_MAX_VALUE;
	/** @exclude */
	private ThemeLabel themeLabel = null;

    /** @exclude */
    private double offsetX = 0;
    /** @exclude */
    private double offsetY = 0;
	/** @exclude */
    private boolean attached = false;
	
	/**
	 * 构造函数，初始化一个新的分段设置专题标签类的实例。
	 */

	public ThemeLabelItem() {
		// Only the style is created here; caption, visibility, start, end and offsets keep their
		// field initializers, so a default detached item still returns a non-null style from
		// getStyle.
		TextStyle style = new TextStyle();
		
		InternalHandleDisposable.setIsDisposable(style, false);
		this.style = style;
		this.attached = false;

	}

	/**
	 * 构造函数，初始化一个新的分段设置专题标签类的实例。
	 * @param start 起始值
	 * @param end 中止值。
	 * @param style 指定分段设置的标签风格
	 */
	public ThemeLabelItem(double start, double end, TextStyle style) {
		// The style is checked for null and then for a native handle of 0, which is treated as
		// disposed; both failures throw IllegalArgumentException with text loaded from
		// mapping_resources, before any field is assigned.
		if (style == null)
		{
            String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
		}
        if(InternalHandle.getHandle(style) == 0)
        {
            String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
		// Start and end are stored without being compared, so an item whose start is above its end
		// is accepted here; caption keeps its default.
		this.start = start;
		this.end = end;
		
		// The caller's style is cloned, so later changes to the argument do not reach this item;
		// the clone, not the argument, is flagged, stored and passed to makeSureNativeObjectLive.
		TextStyle style1 = style.clone();
		InternalHandleDisposable.setIsDisposable(style1, false);
		this.style = style1;
		InternalHandleDisposable.makeSureNativeObjectLive(style1);
		this.attached = false;
	}

	/**
	 * 构造函数，初始化一个新的分段设置专题标签类的实例。
	 * @param start 起始值。
	 * @param end 中止值。
	 * @param style 指定分段设置的标签风格。
	 * @param caption 指定从起始值至中止值之间的字段值所需要使用的标签文本。
	 */
	public ThemeLabelItem(double start, double end, TextStyle style,
			String caption) {
		if (style == null)
		{
		    String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
		}
		if(InternalHandle.getHandle(style) == 0)
        {
            String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
		// The trim makes a whitespace-only caption such as "  " fail the same way as null or "".
		if (caption == null || caption.trim().length() == 0)
		{
		    String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
	        throw new IllegalArgumentException(message);
		}
		
		this.start = start;
		this.end = end;
		this.caption = caption;
        // Offsets are set to 0 explicitly, the same value the field initializers give.
        this.offsetX = 0;
        this.offsetY = 0;
        
		TextStyle style1 = style.clone();
		InternalHandleDisposable.setIsDisposable(style1, false);
		this.style = style1;
		InternalHandleDisposable.makeSureNativeObjectLive(style1);
		this.attached = false;
	}

    /**
     * 构造函数，初始化一个新的分段设置专题标签类的实例。
     * @param start 起始值。
     * @param end 中止值。
     * @param style 指定分段设置的标签风格。
     * @param caption 指定从起始值至中止值之间的字段值所需要使用的标签文本。
     * @param offsetX 整个专题标签在X方向上的偏移。
     * @param offsetY 整个专题标签在Y方向上的偏移。
     */
    public ThemeLabelItem(double start, double end, TextStyle style, String caption, double offsetX, double offsetY) {
        // Validation runs in the same order as the four-argument constructor: null style, disposed
        // style, then blank caption; fields are assigned only after all three checks pass.
        if (style == null)
        {
            String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if(InternalHandle.getHandle(style) == 0)
        {
            String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (caption == null || caption.trim().length() == 0)
        {
            String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        
        this.start = start;
        this.end = end;
        this.caption = caption;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        
        TextStyle style1 = style.clone();
        InternalHandleDisposable.setIsDisposable(style1, false);
        this.style = style1;
        InternalHandleDisposable.makeSureNativeObjectLive(style1);
        this.attached = false;
    }
	
	/**
	 * 拷贝构造函数，用于复制指定的标签专题图分段专题标签。
	 * @param themeLabelItem 待复制的标签专题图分段专题标签。
	 */
	public ThemeLabelItem(ThemeLabelItem themeLabelItem) {
		// A null source is rejected before anything is read from it.
		if (themeLabelItem == null)
		{
		    String message = InternalResource.loadString("themeLabelItem", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
		}
		// An attached source is rejected if its owner's native handle is 0 or if the source is no
		// longer in the owner's item list; a detached source skips both checks.
		if (themeLabelItem.attached)
		{
			if (InternalHandle.getHandle(themeLabelItem.themeLabel) == 0)
			{
			    String message = InternalResource.loadString("themeLabelItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
	    	    throw new IllegalArgumentException(message);
			}
			int index = themeLabelItem.themeLabel.getLabelItemsList().indexOf(themeLabelItem);
			if (index == -1)
			{
			    String message = InternalResource.loadString("themeLabelItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	    throw new IllegalArgumentException(message);
			}
		}
			
		// Values are read through the getters rather than the fields, so an attached source yields
		// its current native values; the new item is always detached with no owner, so editing it
		// never touches the source's theme.
		this.start = themeLabelItem.getStart();
		this.end = themeLabelItem.getEnd();
		this.visible = themeLabelItem.isVisible();
		this.caption = themeLabelItem.getCaption();
		this.offsetX = themeLabelItem.getOffsetX();
		this.offsetY = themeLabelItem.getOffsetY();
		// The style is cloned from whatever getStyle returns, which for an attached source may be
		// fetched from native at this moment; the clone is flagged but, unlike the public
		// constructors, not passed to makeSureNativeObjectLive.
		TextStyle style = themeLabelItem.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(style, false);
		this.style = style;
		this.attached = false;
	}
	// 与标签专题图关联的专题标签，属性值通过标签专题图的底层对象读写。
    /** @exclude */
	ThemeLabelItem(ThemeLabel themeLabel) {
		// Style stays null here; getStyle fills it lazily from the owner's native object on first
		// use, and the other detached fields keep their initializers.
		this.themeLabel = themeLabel;
		this.attached = true;
	}


	/**
	 * 返回该分段设置的专题标签文本。如果当前分段设置不可用则抛出异常。
	 * 
	 * @return 返回当前分段的标签文本。
	 */
	
	public String getCaption()
	{
		// When attached, the item's position in the owner's list is the index handed to native, so
		// reordering that list changes which native entry this item reads; the list check runs
		// before the handle check.
		String name = null;
		if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
			if (index == -1)
			{
			    String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	    throw new IllegalStateException(message);
			}
			long themeLabelHandle = InternalHandle.getHandle(themeLabel);
			if (themeLabelHandle == 0)
			{
			    String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	    throw new IllegalStateException(message);
			}
			name = ThemeLabelNative.jni_GetCaptionAt(themeLabelHandle,index);
		}
		else
		{
			// A detached item returns "" instead of null when its caption field is null.
			if(caption == null)
				name = "";
		    else
		    	name = caption;
		}
		return name;
	}

	/**
	 * 设置专题标签文本。
	 * 
	 * @param value 专题标签的文本。
	 */
	
	public void setCaption(String value)
	{
		
	    // Blank captions are rejected in both modes, before the ownership checks run.
	    if(value == null || value.trim().length() == 0)
	    {
            String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
	        throw new IllegalArgumentException(message);
		}
	
		
	    if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			ThemeLabelNative.jni_SetCaptionAt(themeLabelHandle,index, value);
		}
		// The field is written in both modes, but an attached item's getCaption reads native, so
		// this copy is only returned while detached.
		this.caption =value;
	}

	/**
	 * 返回标签专题图分段专题标签的标签风格设置。如果当前标签专题图分段专题标签不可用则抛出异常
	 * 
	 * @return 标签专题图分段专题标签的标签风格设置。
	 */
	
	public TextStyle getStyle()
	{
		
		// While attached, the style is fetched from native once and cached in the field; later
		// calls return the cached object. If native reports a style handle of 0, null is returned
		// and the fetch is retried on the next call.
		if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			if (style == null)
			{
				long styleHandle = ThemeLabelNative.jni_GetStyleAt(themeLabelHandle, index);
				if (styleHandle != 0)
				{
					style = InternalTextStyle.createInstance(styleHandle);
				}
			}
		}
		
		// A detached item returns the field itself, the same object on every call, so changes made
		// to the returned style change the style this item holds.
		return style;
	}

	/**
	 * 设置标签专题图分段专题标签的标签风格设置。
	 * 
	 * @param textStyle 标签专题图分段专题标签的标签风格设置。
	 */
	
	public void setStyle(TextStyle textStyle)
	{
		// Ownership checks run before the argument checks, so a stale attached item reports
		// IllegalStateException even when the argument is null.
		long handle = 0;
		int index = -1;
		if (attached)
		{
			index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            handle = InternalHandle.getHandle(themeLabel);
            if (handle == 0)
            {
                String message = InternalResource.loadString("setStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
		}
		
		if (textStyle == null)
		{
		    String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
		}
		
		if (InternalHandle.getHandle(textStyle) == 0)
		{
		    String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	throw new IllegalArgumentException(message);
		}
		
		// The argument is cloned. When attached, only the clone's handle is passed to
		// jni_SetStyleAt at this index, and the cached style field is left as it is.
		TextStyle textStyle1 = textStyle.clone();
		long newHandle = 0;
		if (attached)
		{
			newHandle = InternalHandle.getHandle(textStyle1);
			ThemeLabelNative.jni_SetStyleAt(handle, index, newHandle);	
		}
		else
		{
			// When detached, the clone becomes the style if none is held yet; otherwise the
			// existing TextStyle instance stays in the field and is given the clone's handle
			// through InternalTextStyle.changeHandle.
			InternalHandleDisposable.setIsDisposable(textStyle1, false);
			newHandle = InternalHandle.getHandle(textStyle1);
			if (this.style == null)
			{
				style = textStyle1;
			}
			else
			{
				InternalTextStyle.changeHandle(this.style, newHandle);
			}
		}
		
		// The clone is passed to makeSureNativeObjectLive in both branches, after its handle has
		// been handed on.
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle1);
	}
	/**
	 * 返回分段设置是否可用，该属性应用于标签专题图，表示专题标签分段设置是否参与标签专题图的专题显示。如果不可用则抛出异常。
	 * 
	 * @return 如果该分段设置是可用，则为 true；否则为 false。
	 */
	
	public boolean isVisible()
	{
		
		// A detached item returns its field, which starts as true.
		boolean isVisible = false;
		if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			isVisible = ThemeLabelNative.jni_GetIsVisibleAt(themeLabelHandle,index);
		}
		else
		{
			isVisible=visible;
		}
		return isVisible;
	}
	/**
	 * 设置分段设置是否可用。
	 * 
	 * @param value 一个布尔值，如果为 true，该分段设置有效；否则无效。
	 */
	
	public void setVisible(boolean value)
	{
		
		// The field is updated after the native write, so a failed ownership check leaves both
		// values unchanged.
		if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			ThemeLabelNative.jni_SetIsVisibleAt(themeLabelHandle,index, value);
		}
		this.visible = value;
	}
	/**
	 * 设置分段设置的起始值，需要和标签专题图分段专题标签的计算顺序配合使用。
	 * 
	 * @param start 当前分段的起始值。
	 */
	
	public void setStart(double start)
	{
		
		// The new start must lie strictly between the previous item's start and this item's own
		// end. The lower bound for the first item is DBL_MIN_VALUE. For example, with values [0,
		// 10, 20, 30] and this item at index 1, a start must be above 0 and below 20. Writing 15
		// sets value 1, which is also item 0's end. A detached item skips this check entirely.
		if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("setStart(double start)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			
			double startMin = InternalToolkitMapping.DBL_MIN_VALUE;
            if (index > 0)
            {
                startMin = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, index-1);
            }
            double startMax = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, index+1);
            // Equality with either bound is rejected, so with the values above a start of 0 or 20
            // fails with IllegalArgumentException and nothing is written.
            if (start <= startMin || start >= startMax)
            {
                String message = InternalResource.loadString("start", "ThemeLabelItem_InvalidStartValue", "mapping_resources");
                throw new IllegalArgumentException(message);
            }
			ThemeLabelNative.jni_SetValueAt(themeLabelHandle,index,start);
		}
		
		this.start = start;
	}

	/**
	 * 设置分段设置的中止值，需要和标签专题图分段专题标签的计算顺序配合使用。
	 * 
	 * @param end 当前分段的中止值。
	 */
	
	public void setEnd(double end)
	{
		
		// The new end must lie strictly between this item's start (value index) and the next
		// item's end (value index+2), with DBL_MAX_VALUE as the upper bound for the last item. For
		// example, with [0, 10, 20, 30] and the item at index 1, the end must be in (10, 30);
		// writing 25 sets value 2, which also moves item 2's start to 25.
		if (attached)
		{
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("setEnd(double end)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			
			double endMax = InternalToolkitMapping.DBL_MAX_VALUE;
            // 当前 index到 get(index + 2)
            if (index != themeLabel.getCount()-1)
            {
                endMax = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, index+2);
            }
            double endMin = ThemeLabelNative.jni_GetValueAt(themeLabelHandle, index);
            if (end <= endMin || end >= endMax)
            {
                String message = InternalResource.loadString("end", "ThemeLabelItem_InvalidStartValue", "mapping_resources");
                throw new IllegalArgumentException(message);
            }
			// The end is written at index+1, the slot shared with the next item's start.
			ThemeLabelNative.jni_SetValueAt(themeLabelHandle,index+1,end);
		}
		this.end = end;
	}

	/**
	 * 返回当前专题标签的起始值，需要和标签专题图分段专题标签的计算顺序配合使用。
	 * 
	 * @return 当前专题标签的起始值。
	 */
	
	public double getStart()
	{
		// An attached item's start is native value index; a detached item returns the field, which
		// defaults to FLT_MIN_VALUE.
		double start = 0;

		
	    if (this.attached)
		{
	    	int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("getStart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			start = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index);
		}
		else
		{
			start=this.start;
		}
		return start;
	}

	/**
	 * 返回当前专题标签的中止值，需要和标签专题图分段专题标签的计算顺序配合使用。
	 * 
	 * @return 当前专题标签的中止值。
	 */
	
	public double getEnd()
	{
		// An attached item's end is native value index+1, the same slot the next item reads as its
		// start.
		double end = 0;
		
		if (this.attached){
			int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("getEnd()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
			end = ThemeLabelNative.jni_GetValueAt(themeLabelHandle,index+1);
		} else {
			end=this.end;
		}
		
		return end;
	}
	
    /**
     * 设置整个专题标签在X方向上的偏移。
     * 
     * @param offsetX 整个专题标签在X方向上的偏移。
     */ 
    public void setOffsetX(double offsetX){
        
        // The same index and handle checks as the other setters guard the native write; the field
        // is updated in both modes.
        if(attached){
            int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setOffsetXAt(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            ThemeLabelNative.jni_SetOffsetXAt(themeLabelHandle,index,offsetX);
        }
        this.offsetX = offsetX;
    }
    
    /**
     * 获得整个专题标签在X方向上的偏移量。
     * 
     * @return 整个专题标签在X方向上的偏移。
     */ 
    public double getOffsetX(){
        // When attached the offset comes from native at this index; otherwise from the field.
        double offsetX = 0;
        if(attached){
            int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("getOffsetX() ", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("getOffsetX()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            offsetX = ThemeLabelNative.jni_GetOffsetXAt(themeLabelHandle,index);
        }
        else
            if(this.offsetX == 0)
                offsetX = 0;
            else
                offsetX = this.offsetX;
        return offsetX;
    } 
    
    /**
     * 设置整个专题标签在Y方向上的偏移。
     * 
     * @param offsetY 整个专题标签在Y方向上的偏移。
     */ 
    public void setOffsetY(double offsetY){
        // Same flow as setOffsetX, writing the Y offset through jni_SetOffsetYAt at this index.
        if(attached){
            int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("setOffsetYAt(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            ThemeLabelNative.jni_SetOffsetYAt(themeLabelHandle,index,offsetY);
        }
        this.offsetY = offsetY;
    }

    /**
     * 获取整个专题标签在Y方向上的偏移量。
     * 
     * @return 整个专题标签在Y方向上的偏移。
     */ 
    public double getOffsetY(){
        // Same flow as getOffsetX, reading the Y offset from native when attached and from the
        // field otherwise.
        double offsetY = 0;
        if(attached){
            int index = themeLabel.getLabelItemsList().indexOf(this);
            if (index == -1)
            {
                String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            long themeLabelHandle = InternalHandle.getHandle(themeLabel);
            if (themeLabelHandle == 0)
            {
                String message = InternalResource.loadString("getOffsetY()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
                throw new IllegalStateException(message);
            }
            offsetY = ThemeLabelNative.jni_GetOffsetYAt(themeLabelHandle,index);
        }
        else{
            // As with X, -0.0 is returned as 0.
            if(this.offsetY == 0)
                offsetY = 0;
            else
                offsetY = this.offsetY;
        }
        return offsetY;
    }
	

	/*
	 * 输出标签信息
	 * 
	 * @return 标签信息
	 */
	@Override
	public String toString() 
	{
		// Ownership is checked once before the buffer is built, so a stale attached item fails
		// before any text is produced; each getter below repeats the same checks.
		if (this.attached)
		{
			if (themeLabel.getLabelItemsList().indexOf(this)==-1)
			{
			    String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	    throw new IllegalStateException(message);
			}
			if(InternalHandle.getHandle(themeLabel) == 0)
			{
			    String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
	    	    throw new IllegalStateException(message);
			}
		}
		
		// The output takes the form "{Caption = A,Start = 0.0,End = 10.0,Visible = true,Style =
		// ...}" followed by a newline, with every value taken from the getters, so attached items
		// show native values.
		StringBuffer sb = new StringBuffer();
		sb.append("{Caption = ");
		sb.append(this.getCaption());
		sb.append(",Start = ");
		sb.append(this.getStart());
		sb.append(",End = ");
		sb.append(this.getEnd());
		sb.append(",Visible = ");
		sb.append(this.isVisible());
		sb.append(",Style = ");
		sb.append(this.getStyle().toString());
		sb.append("}\n");
		
		return sb.toString();
	}
	
	//下面的函数为包内访问权限
    /** @exclude */
	void clearHandle(){
		// Releases the cached style through InternalTextStyle.clearHandle and drops it. An
		// attached item then re-fetches its style from native on the next getStyle call, while a
		// detached item returns null from then on.
		if(this.style != null)
		{
			InternalTextStyle.clearHandle(style);
			this.style = null;
		}
	}
    /** @exclude */
	void refreshStyle(long handle)
	{
		// Only an attached item that has already cached a style is refreshed with the given
		// handle; detached items, and items whose style has not been fetched yet, are left
		// unchanged.
		if(this.attached && this.style != null)
		{
			InternalTextStyle.refreshHandle(style,handle);
		}
	}
}
