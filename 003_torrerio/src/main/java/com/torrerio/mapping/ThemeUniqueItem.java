/*
 * Holds one entry of a unique-value theme: a unique value, a caption, a visibility flag and a
 * style. The item works in one of two modes. A detached item, built by the public constructors,
 * keeps everything in its own fields. An item built by the package-private constructor is bound to
 * an owning ThemeUnique: each accessor finds the item's position with indexOf in the owner's item
 * list, then reads or writes the native theme at that index through ThemeUniqueNative. The
 * isUserThemeUnique flag picks the mode and is fixed at construction, and a bound item throws
 * IllegalStateException once it leaves the owner's list or the owner's handle is 0.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/*
 * ThemeUniqueItem
 * 单值专题图子项类，包含专题值、标题、可见性和风格。
 */
public class ThemeUniqueItem
{
	/**
	 * The no-argument constructor never sets this, so it can stay null; getUnique maps that null
	 * to an empty string.
	 */
	private String m_unique = null;
	private boolean m_isVisible = true;
	/**
	 * Default caption for the no-argument and two-argument constructors, which never set one.
	 */
	private String m_caption = "UntitledThemeUniqueItem";
	/**
	 * Detached items keep a clone here. Bound items fill it lazily in getStyle, and clearHandle
	 * resets it to null.
	 */
	private GeoStyle m_style = null;
	/**
	 * Owner of a bound item. It stays null for detached items, so the bound branches may only run
	 * when isUserThemeUnique is true.
	 */
	private ThemeUnique m_themeUnique = null;
	/**
	 * True only for items built by the package-private constructor. Every accessor uses it to
	 * choose between native calls and the local fields.
	 */
	private boolean isUserThemeUnique = false;

    public ThemeUniqueItem()
    {
    	// The style is marked non-disposable here and in each public constructor. finalize is the
    	// only place that sets the flag back to true, right before calling dispose().
    	GeoStyle style = new GeoStyle();
    	InternalHandleDisposable.setIsDisposable(style, false);
    	m_style = style;
    	isUserThemeUnique = false;
    }


	public ThemeUniqueItem(String unique, GeoStyle style)
	{
		if (style == null)
		{
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		// A style whose handle is already 0 is rejected before clone() is called on it.
		if(InternalHandle.getHandle(style) == 0)
		{
			String message = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message); 
		}
		
		if (unique == null)
		{
			unique = "";
		}
		
		m_unique = unique;

		// Only the clone is stored; the argument object itself is never kept by the item.
		style = (GeoStyle)style.clone();
		
		InternalHandleDisposable.setIsDisposable(style, false);
		
		m_style = style;
		
		isUserThemeUnique = false;
	}
	
	
	public ThemeUniqueItem(String unique, String caption, GeoStyle style)
	{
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
		
        if (unique == null)
        {
        	unique = "";
        }

        // The caption is checked after unique is defaulted, so a null unique is accepted. A blank
        // caption such as "  " trims to length 0 and throws.
        if (caption == null || caption.trim().length() == 0)
        {
        	String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
        	throw new IllegalArgumentException(message);
        }

        m_unique = unique;
        m_caption = caption;
        style = (GeoStyle)style.clone();
        
        InternalHandleDisposable.setIsDisposable(style, false);
        
        m_style = style;
        
        isUserThemeUnique = false;
	}
	
	
	public ThemeUniqueItem(ThemeUniqueItem themeUniqueItem)
	{
        if (themeUniqueItem == null)
        {
           	String message = InternalResource.loadString("themeUniqueItem", "Global_ArgumentNull", "mapping_resources");
           	throw new IllegalArgumentException(message);
        }
       
        // A bound source is checked for a live owner and list membership up front. Without this,
        // the getters below would throw IllegalStateException instead of IllegalArgumentException.
        if (themeUniqueItem.isUserThemeUnique)
        {
             if (InternalHandle.getHandle(themeUniqueItem.m_themeUnique) == 0)
             {
                 String message = InternalResource.loadString("themeUniqueItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
                 throw new IllegalArgumentException(message);
             }

             if (themeUniqueItem.m_themeUnique.getUniqueItemsList().indexOf(themeUniqueItem) == -1)
             {
                 String message = InternalResource.loadString("themeUniqueItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
                 throw new IllegalArgumentException(message);
             }
        }
        
        // Values are read through the getters, so a bound source contributes the native values at
        // its index. The copy itself is always detached.
        m_unique = themeUniqueItem.getUnique();
        m_isVisible = themeUniqueItem.isVisible();
        m_caption = themeUniqueItem.getCaption();
        
        GeoStyle style = (GeoStyle)themeUniqueItem.getStyle().clone();
        InternalHandleDisposable.setIsDisposable(style, false);
        m_style = style;
        isUserThemeUnique = false;
	}


    /**
     * Builds a bound item with no local style; getStyle fetches the style from the native theme on
     * first use. The other fields keep their defaults and are not read while the item is bound.
     */
    ThemeUniqueItem(ThemeUnique themeUnique) 
    {
        m_themeUnique = themeUnique;
        isUserThemeUnique = true;
    }


	public String getUnique()
	{
		String unique = null;
		
        if (isUserThemeUnique)
        {
            // The position is recomputed on every call, so the item stays correct when others are
            // inserted or removed ahead of it, for example when it moves from index 2 to 1.
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);

            if (index == -1)
            {
            	String message = InternalResource.loadString("getUnique()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }

            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0)
            {
            	String message = InternalResource.loadString("getUnique()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }

            unique = ThemeUniqueNative.jni_GetUniqueAt(handle, index);

        }
        else
        {
            if (m_unique == null)
            {
            	unique = "";
            }
            else
            {
            	unique = m_unique;
            }
        }

        return unique;
	}
	
	
	public void setUnique(String unique)
	{
		if (unique == null)
		{
			unique = "";
		}
		
		if (isUserThemeUnique)
		{
			int index = m_themeUnique.getUniqueItemsList().indexOf(this);
			
			if (index == -1) {
				String message = InternalResource.loadString("setUnique(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(m_themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("setUnique(String value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Duplicate values are refused: if the native theme already holds the value, nothing
			// is written and IllegalArgumentException is thrown.
			if (ThemeUniqueNative.jni_IsExist(handle, unique)) {
				String message = InternalResource.loadString("value", "ThemeUniqueItem_TheUniqueIsExist", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			
			ThemeUniqueNative.jni_SetUniqueAt(handle, index, unique);
		}
		
		// The local field is updated in both modes, but bound items read the value back from
		// native code, so only detached items return this field.
		m_unique = unique;
	}
	
	
	public boolean isVisible()
	{
		boolean isVisible = false;
		
        if (isUserThemeUnique)
        {
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);

            if (index == -1)
            {
            	String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }

            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0)
            {
            	String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }

            isVisible = ThemeUniqueNative.jni_GetIsVisible(handle, index);
        }
        else
        {
        	isVisible = m_isVisible;
        }

        return isVisible;
	}
	
	
	public void setVisible(boolean isVisible)
	{
        if (isUserThemeUnique)
        {
            int index = m_themeUnique.getUniqueItemsList().indexOf(this);

            if (index == -1)
            {
            	String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);

            }

            long handle = InternalHandle.getHandle(m_themeUnique);
            if (handle == 0)
            {
            	String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }

            ThemeUniqueNative.jni_SetIsVisible(handle, index, isVisible);
        }
        m_isVisible = isVisible;
	}
	
	
	public String getCaption()
	{
		String caption = null;
		
		if (isUserThemeUnique) {
			int index = m_themeUnique.getUniqueItemsList().indexOf(this);
			
			if (index == -1) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			long handle = InternalHandle.getHandle(m_themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			
			caption = ThemeUniqueNative.jni_GetCaptionAt(handle, index);
		} else {
			if (m_caption == null)
			{
				caption = "";
			} else {
				caption = m_caption;
			}
		}
		return caption;
	}
	
	
	public void setCaption(String caption)
	{
        // Validation runs before the bound checks, so a blank caption throws
        // IllegalArgumentException even on an item that has left its owner.
        if (caption == null || caption.trim().length() == 0)
        {
        	String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
        	throw new IllegalArgumentException(message);
        }
        if (isUserThemeUnique)
        {
        	int index = m_themeUnique.getUniqueItemsList().indexOf(this);
        	
        	if (index == -1) {
        		String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	long handle = InternalHandle.getHandle(m_themeUnique);
        	if (handle == 0) {
        		String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
        		throw new IllegalStateException(message);
        	}
        	
        	ThemeUniqueNative.jni_SetCaptionAt(handle, index, caption);
        }
        m_caption = caption;
	}
	
	
	public GeoStyle getStyle()
	{
		if (isUserThemeUnique)
		{
			int index = m_themeUnique.getUniqueItemsList().indexOf(this);
			
			if (index == -1) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long themeUniqueHandle = InternalHandle.getHandle(m_themeUnique);
			if (themeUniqueHandle == 0) {
				String message = InternalResource.loadString("getStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native style is wrapped once and cached, and later calls return the same
			// GeoStyle object until clearHandle nulls it. If the native handle is 0, the result is
			// null.
			if (m_style == null){
				long handle = ThemeUniqueNative.jni_GetStyleAt(themeUniqueHandle, index);
				if (handle != 0)
				{
					m_style = InternalGeoStyle.createInstance(handle);
				}
			}
		}
		return m_style;
	}
	
	
	public void setStyle(GeoStyle style)
	{
        // The bound checks run before style validation, so on a removed item IllegalStateException
        // takes precedence over a null style.
        int index = -1;
		long themeUniqueHandle = 0;
        if (isUserThemeUnique)
        {
        	index = m_themeUnique.getUniqueItemsList().indexOf(this);

            if (index == -1)
            {
            	String message = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }
            themeUniqueHandle = InternalHandle.getHandle(m_themeUnique);
            if (themeUniqueHandle == 0)
            {
            	String message = InternalResource.loadString("setStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            	throw new IllegalStateException(message);
            }
        }
        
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
		
        style = (GeoStyle)style.clone();
        long styleHandle = 0;
        if (isUserThemeUnique)
        {              
        	// A bound item hands the clone's handle to the native theme at its index; m_style is
        	// not touched in this branch.
        	ThemeUniqueNative.jni_SetStyleAt(themeUniqueHandle, index, InternalHandle.getHandle(style));
        }
        else
        { 			InternalHandleDisposable.setIsDisposable(style, false);
        			styleHandle = InternalHandle.getHandle(style);    			
                    // The first call stores the clone. Later calls keep the existing wrapper and
                    // give it the clone's handle through changeHandle, so a GeoStyle obtained
                    // earlier from getStyle stays the same object.
                    if (m_style == null)
                    {	
                    	m_style = style;
                    }
                    else
                    {
                    	InternalGeoStyle.changeHandle(m_style, styleHandle);
                    }
        }

	}


	public String toString()
	{
		// The owner is checked once up front, so a removed item fails with the toString() message
		// rather than with the message of the first getter.
		if (isUserThemeUnique)
		{
			int index = m_themeUnique.getUniqueItemsList().indexOf(this);
			
			if (index == -1) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			long themeUniqueHandle = InternalHandle.getHandle(m_themeUnique);
			if (themeUniqueHandle == 0) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// For caption "A", unique "1" and visible true, this builds {Caption =A,Unique = 1,Visible
		// = true,Style = <style text>} followed by a newline.
		final String COMMA_STRING=",";
		StringBuffer str =new StringBuffer();
        str.append("{Caption =");
        str.append(getCaption());
        str.append(COMMA_STRING);
        str.append("Unique = ");
        str.append(getUnique());
        str.append(COMMA_STRING);
        str.append("Visible = ");
        str.append(isVisible());
        str.append(COMMA_STRING);
        str.append("Style = ");
        str.append(getStyle().toString());
        str.append("}\n");
        String themeUniqueItemString = new String(str);
		return  themeUniqueItemString;
	}
	

	@Override
	protected void finalize() {
		// Only a style the item still holds is released, and its disposable flag is switched on
		// immediately before dispose().
		if (m_style != null)
		{
			InternalHandleDisposable.setIsDisposable(m_style, true);
			m_style.dispose();
		}
	}
	
	
	/**
	 * Package-private. It detaches the cached wrapper from its handle and drops it, so finalize
	 * skips disposal and a bound item's next getStyle builds a fresh wrapper.
	 */
	void clearHandle() {
		if (m_style != null) {
			InternalGeoStyle.clearHandle(m_style);
			m_style = null;
		}
	}
}
