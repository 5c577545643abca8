/*
 * Holds one entry of a 3D unique-value theme: a value string, a caption, a visibility flag and a
 * GeoStyle3D. The mode is fixed at construction. A standalone item keeps everything in its own
 * fields. An item built by the package-private Theme3DUnique constructor reads and writes the
 * native theme through ThemeUnique3DNative. In theme mode each accessor first finds the item's
 * position in the theme's item list and the theme's native handle, and it treats a missing
 * position or a zero handle as a disposed object. The unique, visibility and caption setters write
 * the native value first and then update the local field.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

/**
 * <p>
 * <b>描述：</b>创建一个新的单值项。
 * </p>
 */
public class Theme3DUniqueItem {

	/**
	 * Value for standalone mode. setUnique also stores the last value written in theme mode, but
	 * getUnique reads the native theme instead of this field.
	 */
	private String m_unique;

	/**
	 * Visibility for standalone mode. In theme mode, isVisible refreshes it from the native theme
	 * on every call.
	 */
	private boolean m_isVisible;

	private String m_caption;
	
	/**
	 * In standalone mode this is a private clone of the caller's style. In theme mode it is filled
	 * on the first getStyle call and then returned unchanged by later calls.
	 */
	private GeoStyle3D m_style;

	/**
	 * Owning theme. Only the package-private constructor sets it, and clearHandle sets it back to
	 * null.
	 */
	private Theme3DUnique m_themeUnique;

	// 为 true 时该项属于专题图，各属性从底层专题图对象读写
	private boolean m_isFromTheme;
	
	/**
	 * 创建一个新的标识专题图单值项。
	 */
     public Theme3DUniqueItem() {
        // Delegates with an empty unique value, a fresh style and a default caption, so none of
        // the delegated checks can fail here.
        this("", new GeoStyle3D(), "UntitledThemeUniqueItem");
        m_isVisible = true;
    }
     
    /**
	 * 创建一个新的标识专题图单值项。
	 * @param unique默认的唯一值。指定为null时默认为空字符串Empty。
	 * @param style 默认风格。指定为null时抛出IllegalArgumentException异常。
	 * @exception IllegalArgumentException
	 */
     public Theme3DUniqueItem(String unique, GeoStyle3D style) {
        this(unique, style, "UntitledThemeUniqueItem");
    }
     
    /**
	 * 创建一个新的标识专题图单值项。
	 * @param unique默认的唯一值。指定为null时默认为空字符串Empty。
	 * @param style 默认风格。指定为null时抛出IllegalArgumentException异常。
	 * @param caption标识。指定为null或Empty时抛出IllegalArgumentException异常。
	 * @exception IllegalArgumentException
	 */
    public Theme3DUniqueItem(String unique, GeoStyle3D style, String caption) {
        // Checks run in this order: null style, then a style whose native handle is 0, then a null
        // unique (which becomes ""), then a blank caption. For example, a caption of "   " trims
        // to length 0 and throws.
        if (style == null) {
            String message = InternalResource.loadString("style",
            		"Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(style) == 0) {
            String message = InternalResource.loadString("style",
                    "GlobalArgument_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (unique == null) {
            unique = "";
        }
        if (caption == null || caption.trim().length() == 0) {
            String message = InternalResource.loadString("caption",
                    "Global_StringIsNullOrEmpty",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }

        m_unique = unique;
        m_caption = caption;
        
        // The caller's style is cloned, so later changes to the argument do not reach this item.
        // The clone is marked non-disposable before it is stored.
        GeoStyle3D styleTemp = style.clone();
        InternalHandleDisposable.setIsDisposable(styleTemp, false);
        m_style = styleTemp;
        m_isFromTheme = false;
        
        // m_isFromTheme was set to false just above, so this takes the standalone branch and only
        // stores true.
        setVisible(true);
        // Called last, after the clone has been taken from the argument.
        InternalHandleDisposable.makeSureNativeObjectLive(style);

    }
    /**
     * 创建一个新的标识专题图单值项。
     * 
     * @param item 标识专题图单值项
     * @exception IllegalArgumentException
     */
    public Theme3DUniqueItem(Theme3DUniqueItem item) {
    	// Reads through the getters, so copying a theme-bound item gives a standalone item that
    	// holds the theme's current values. The delegated constructor clones the style again and
    	// throws IllegalArgumentException if getStyle returned null.
    	this(item.getUnique(), item.getStyle(), item.getCaption());
    }
     
    /**
     * Binds the item to a theme. Nothing is read from native code until an accessor runs, and the
     * local value, caption and style stay at their defaults.
     */
    Theme3DUniqueItem(Theme3DUnique unique){
    	m_themeUnique = unique;
    	m_isFromTheme = true;
    }

    
    /**
	 * 获取专题图项的单值。
	 * @return 返回值为专题图项的单值。
	 */
    public String getUnique() {
    	String strReturn = null;
    	if (m_isFromTheme) {
            // The item's position in the theme's item list is the index that every native call
            // uses. A result of -1 means the list no longer holds this item.
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getUnique()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            // A zero handle means the theme itself has been disposed, even if the item is still
            // listed.
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("getUnique()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            strReturn = ThemeUnique3DNative.jni_GetUniqueAt(handle, index);      
        }else {
            // m_unique is null only on a theme-bound item, whose branch is not taken here; the
            // guard still returns "" instead of null.
            if (m_unique == null) {
                return "";
            }
            strReturn = m_unique;
        }
    	return strReturn;
    }
    
    /**
  	 * 设置专题图项的单值。
  	 * @param value 专题图项的单值。
  	 */
    public void setUnique(String value) {
        // A null value becomes "" before either branch, so "" is what the duplicate check and the
        // stored field see.
        if (value == null) {
            value = "";
        }
        
        if (m_isFromTheme){
            
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setUnique(String value)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("setUnique(String value)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            
            // Rejects a value that the theme already holds at any index. The check comes before
            // the write, so a rejected call changes neither the native theme nor the local field.
            if (ThemeUnique3DNative.jni_IsExist(handle, value)) {
                String message = InternalResource.loadString("value", "ThemeUniqueItem3D_TheUniqueIsExist",
                        "realspace_resources");
                throw new IllegalArgumentException(message);
            }
            ThemeUnique3DNative.jni_SetUniqueAt(handle, index, value);
        }
        
        m_unique = value;
    }
    
	/**
	 * 获取一个值，该值指示专题图项符号是否可见。
	 * @return 专题图项符号是否可见。
	 */
    public boolean isVisible() {
    	if (m_isFromTheme){
    		int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("isVisible()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("isVisible()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            
            // Reads the native flag on every call and caches it locally as well.
            m_isVisible = ThemeUnique3DNative.jni_GetIsVisible(handle, index);
        }
        return m_isVisible;
    }
    
	/**
	 * 设置是否显示专题图项符号。
	 * @param value 指定是否显示专题图项符号。
	 */
    public void setVisible(boolean value) {
        if (m_isFromTheme) {
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setVisible(boolean value)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("setVisible(boolean value)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            // The native flag is written first, so if a check above throws, the local field stays
            // unchanged.
            ThemeUnique3DNative.jni_SetIsVisible(handle, index, value);
        }
        m_isVisible = value;
    }
    
	/**
	 * 返回专题图项的标识。专题图项的标识是用来向用户介绍该专题值的类型。
	 * @return 返回值为标识字符串。
	 */
    public String getCaption() {
    	String strReturn = null;
    	if (m_isFromTheme) {
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getCaption()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("getCaption()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            // The caption is read from native code on every call, so it reflects changes made
            // through the theme.
            strReturn = ThemeUnique3DNative.jni_GetCaptionAt(handle, index);
        } else {
            if (m_caption == null) {
                return "";
            }
            strReturn = m_caption;
        }
        return strReturn;
    }
    
	/**
	 * 设置专题图项的标识。专题图项的标识是用来向用户介绍该专题值的类型。
	 * @param caption标识字符串。指定为null或Empty时抛出IllegalArgumentException异常。
	 */
    public void setCaption(String caption) {
        // Validation comes before the theme checks, so a blank caption throws
        // IllegalArgumentException even on an item that has left its theme.
        if (caption == null || caption.trim().length() == 0) {
            String message = InternalResource.loadString("caption",
                    "Global_StringIsNullOrEmpty",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        
        if (m_isFromTheme) {
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setCaption(String caption)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("setCaption(String caption)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            ThemeUnique3DNative.jni_SetCaptionAt(handle, index, caption);
        }
        
        m_caption = caption;
    }
    
	/**
	 * 返回一个 GeoStyle3D 对象，该对象包含符号的样式设置，包括颜色、边界宽和符号形样式。
	 * @return GeoStyle3D，包含符号样式设置，包括颜色、边界宽和符号形样式。
	 */
	public GeoStyle3D getStyle() {
		if (m_isFromTheme) {
		    int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("getStyle()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("getStyle()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            
            // The native style is fetched only once. If jni_GetStyleAt returns 0, m_style stays
            // null, this call returns null, and the next call tries again. In standalone mode the
            // stored clone itself is returned, so changes a caller makes to it change this item.
            if (m_style == null) {
                long handleStyle = ThemeUnique3DNative.jni_GetStyleAt(handle, index);
                if (handleStyle != 0) {
                    m_style = InternalGeoStyle3D.createInstance(handleStyle);
                }
            }
        }
        
        return m_style;
	}
	
	/**
	 * 设置符号的样式。包括颜色、边界宽和符号形样式。
	 * @param style 符号样式设置，包括颜色、边界宽和符号形样式。
	 */
	public void setStyle(GeoStyle3D style) {
		
		// The index and handle are resolved before the argument is checked, so on a detached theme
		// item the IllegalStateException comes first, even for a null style.
		long handle = 0;
        int index = -1;

        if (m_isFromTheme) {
            index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("setStyle(GeoStyle3D style)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            
            handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("setStyle(GeoStyle3D style)",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
        }

        if (style == null) {
            String message = InternalResource.loadString("style",
            		"Global_ArgumentNull",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        if (InternalHandle.getHandle(style) == 0) {
            String message = InternalResource.loadString("style",
                    "GlobalArgument_ObjectHasBeenDisposed",
                    "realspace_resources");
            throw new IllegalArgumentException(message);
        }
        // Both modes work from a clone, so the caller keeps full ownership of its argument.
        GeoStyle3D styleTemp = style.clone();
        if (m_isFromTheme) {
            // The clone's handle goes to the theme at this item's index. m_style is left as it is,
            // so getStyle keeps returning any wrapper it cached earlier.
            ThemeUnique3DNative.jni_SetStyleAt(handle, index, InternalHandle.getHandle(styleTemp));
        } else {
            
            // In standalone mode the first call stores the clone directly. Later calls point the
            // existing m_style wrapper at the clone's handle (oldHandle) through changeHandle, so
            // references already returned by getStyle see the new style.
            InternalHandleDisposable.setIsDisposable(styleTemp, false);
            long oldHandle = InternalHandle.getHandle(styleTemp);
            if (m_style == null) {
                m_style = styleTemp;
            } else {
                InternalGeoStyle3D.changeHandle(m_style, oldHandle);
            }
        }
        
        // Both the argument and the clone are kept live until after the native calls above.
        InternalHandleDisposable.makeSureNativeObjectLive(style);
        InternalHandleDisposable.makeSureNativeObjectLive(styleTemp);	
	}
	
    /**
     * 返回表示当前对象的字符串。
     * 
     * @return 表示当前对象的字符串。
     */
	public String toString() {
		
		// The theme checks are done up front, so a detached item fails before any text is built.
		// Each getter below repeats them.
		if (m_isFromTheme) {
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);
            if (index == -1) {
                String message = InternalResource.loadString("toString()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0) {
                String message = InternalResource.loadString("toString()",
                        "Handle_ObjectHasBeenDisposed",
                        "realspace_resources");
                throw new IllegalStateException(message);
            }
        }
        // A theme-bound item reads every part from native code. Example output: {Caption
        // =Road,Unique = 1,Visible = true,Style = ...}.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("Caption =");
        sb.append(getCaption());
        sb.append(",");
        sb.append("Unique = ");
        sb.append(getUnique());
        sb.append(",");
        sb.append("Visible = ");
        sb.append(isVisible());
        sb.append(",");
        sb.append("Style = ");
        sb.append(getStyle().toString());
        sb.append("}");
        return new String(sb);
		
		
	}
    
    // 清空资源。
    void clearHandle() {
        // Releases the style wrapper's handle through InternalGeoStyle3D, then drops the style and
        // theme references.
        if (m_style != null) {
            InternalGeoStyle3D.clearHandle(m_style);
            m_style = null;
        }
        m_themeUnique = null;
    }
	
}
