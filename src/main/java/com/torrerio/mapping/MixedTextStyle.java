/*
 * Holds the styling of label text that mixes several styles: a default style, a list of styles, a
 * separator string with an on/off flag, and split indexes. It runs in one of two modes. When built
 * from a ThemeLabel, each accessor first checks that the owner and its native handle still exist,
 * then reads or writes through ThemeLabelNative. Otherwise the values live only in the Java
 * fields. Styles passed in are stored as clones marked non-disposable, and the native setter
 * always takes styles and split indexes together. dispose frees the cached styles only when no
 * owner is set, and clearHandle detaches the object from its label.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

import java.util.ArrayList;

/** 
 标签混合风格类。主要设置和查询标签的风格。
*/
public class MixedTextStyle
{
	/**
	 * Label whose native handle backs every label-mode call; once clearHandle sets it to null,
	 * every label-mode accessor throws IllegalStateException.
	 */
	private ThemeLabel owner = null;
	/**
	 * Selects the mode for every accessor; only the package constructor sets it to true.
	 */
	private boolean ownedByLabel = false;
	/**
	 * Cached default style; in label mode it is fetched from native once and then reused.
	 */
	private TextStyle defaultStyle = null;
	/**
	 * Cached TextStyle wrappers; in label mode an empty list means not yet loaded, and dispose or
	 * clearHandle set it to null.
	 */
	private ArrayList styles;
	/**
	 * Starts as an empty string; in label mode each getSeparator call overwrites it from native.
	 */
	private String separator = "";
	private boolean separatorEnabled = false;
	/**
	 * Starts as an empty array, so getSplitIndexes in standalone mode returns an array rather than
	 * null before any set.
	 */
	private int[] splitIndexes = new int[0];

	/** 
	 构造一个新的 MixedTextStyle 对象。
	*/
	public MixedTextStyle()
	{
		this.ownedByLabel = false;
		styles = new ArrayList();
	}

	/** 
	 以指定的风格数组和分割符构造一个新的 MixedTextStyle 对象。
	 @param styles 风格数组。
	 @param separator 分割符。
	*/
	public MixedTextStyle(TextStyle[] styles, String separator)
	{
		// this() runs first so the styles list exists before setStyles adds clones to it.
		this(); 
		this.setStyles(styles);
		this.setSeparator(separator);
		
	}

	/** 
	 以指定的风格数组和分割索引构造一个新的 MixedTextStyle 对象。
	 @param styles 风格数组。
	 @param indexes 段落分隔符数组
	*/
	public MixedTextStyle(TextStyle[] styles, int[] indexes)
	{
		this();
		this.setStyles(styles);
		this.setSplitIndexes(indexes);
	}

	/**
	 * Binds this object to a label, so every accessor then goes through the label's native handle.
	 */
	MixedTextStyle(ThemeLabel label)
	{
		this.owner = label;
		this.ownedByLabel = true;
		styles = new ArrayList();
	}

	/** 
	 获取标签的单一风格。
	 @return 标签的单一风格。
	*/
	public TextStyle getDefaultStyle()
	{
		long handle = 0;
		if(this.ownedByLabel)
		{
			if (this.owner == null)
			{
				String message = InternalResource.loadString("getDefaultStyle()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getStyle()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Loaded only once; if native returns 0 the field stays null, null is returned, and
			// the next call tries again.
			if(this.defaultStyle == null)
			{
				long styleHandle = ThemeLabelNative.jni_GetDefaultStyle(handle);
				if (styleHandle != 0)
				{
					defaultStyle = InternalTextStyle.createInstance(styleHandle);
				}
			}
		}
		else if(defaultStyle == null)
		{
			// In standalone mode the first call creates an empty style marked non-disposable;
			// dispose turns disposal back on before freeing it.
			defaultStyle = new TextStyle();
			InternalHandleDisposable.setIsDisposable(defaultStyle, false);
		}
		return defaultStyle;
	}

	/** 
	 设置标签的单一风格。
	 注意：以传值的方式设置风格，因此在更改风格之后，需要将更改后的风格再传递给 defaultStyle 属性，以使所作的更改生效。
	
	 @param style 风格。
	*/
	public void setDefaultStyle(TextStyle style)
	{
		long handle = 0;
		if(this.ownedByLabel)
		{
			if (this.owner == null)
			{
				String message = InternalResource.loadString("setDefaultStyle(TextStyle style)",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getStyle()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
		}

		// Runs after the owner checks, so a disposed owner is reported before a null or
		// handle-less style.
		if (style == null || (InternalHandle.getHandle(style) == 0))
		{
			String message = InternalResource.loadString("style",
			 "Global_ArgumentNull",
			 "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A clone is stored, not the caller's object, and marking it non-disposable lets this
		// class decide when it is freed.
		TextStyle styleControled = style.clone();
		long stylehandle = InternalHandle.getHandle(styleControled);
		InternalHandleDisposable.setIsDisposable(styleControled, false);
		if(this.ownedByLabel)
		{			
			ThemeLabelNative.jni_SetDefaultStyle(handle, stylehandle);
		}
		else
		{
			// In standalone mode the first set wraps the clone's handle in a new object; later
			// sets swap the handle inside the existing object, so a style already returned by
			// getDefaultStyle shows the new value.
			if(this.defaultStyle == null)
			{
				defaultStyle = InternalTextStyle.createInstance(stylehandle);
			}
			else
			{
				InternalTextStyle.changeHandle(this.defaultStyle, stylehandle);
			}
		}
		// Runs after the native work, keeping both the argument and its clone reachable until it
		// is done.
		InternalHandleDisposable.makeSureNativeObjectLive(styleControled);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}

	/** 
	 获取多风格文本间的分割符。
	 @return 分割符。
	*/
	public String getSeparator()
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (owner == null)
			{
				String message = InternalResource.loadString("getSeparator()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getStyle()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Label mode re-reads the separator on each call and caches it; standalone mode
			// returns the last value set.
			this.separator = ThemeLabelNative.jni_GetSeparator(handle);
		}
		return this.separator;
	}

	/** 
	 设置多风格文本间的分割符。
	 @param value 分割符。
	*/
	public void setSeparator(String value)
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (owner == null)
			{
				String message = InternalResource.loadString("setSeparator(String value) ",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("setSeparator()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Null is rejected only in label mode, with IllegalStateException; standalone mode
			// stores null as given.
			if (value == null)
			{
				String message = InternalResource.loadString("setSeparator()",
				 "Global_ArgumentNull",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}			
			ThemeLabelNative.jni_SetSeparator(handle, value);
		}
		
		this.separator = value;
	}

	/** 
	 查询是否启用分割符。
	 @return 如果启用分割符，则返回 true；否则返回 false。
	*/
	public boolean isSeparatorEnabled()
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (owner == null)
			{
				String message = InternalResource.loadString("isSeparatorEnabled()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("isSeparatorEnabled()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}

			// Refreshed from native on each call in label mode.
			separatorEnabled = ThemeLabelNative.jni_IsSeparatorEnabled(handle);
		}
		return this.separatorEnabled;
	}

	/** 
	 设置是否启用分割符。
	 @param value 启用分割符为 true；否则为 false。
	*/
	public void setSeparatorEnabled(boolean value)
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (owner == null)
			{
				String message = InternalResource.loadString("setSeparatorEnabled(boolean value)",
 				 "Global_OwnerHasBeenDisposed",
 				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("setSeparatorEnabled()",
 				 "Global_OwnerHasBeenDisposed",
 				 "mapping_resources");
				throw new IllegalStateException(message);
			}

			ThemeLabelNative.jni_SetSeparatorEnabled(handle, value);
		}
		// Updated in both modes, so the field matches what was last sent to native.
		this.separatorEnabled = value;
	}

	/** 
	 获取多风格文本的风格数组。
	 @return 多风格文本的风格数组。
	*/
	public TextStyle[] getStyles()
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (this.owner == null)
			{
				String message = InternalResource.loadString("getStyles()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getStyles()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Loads only when the cache is empty, so later calls return the cached wrappers
			// without asking native again; a label with no styles is queried on every call.
			if(styles.size() == 0)
			{
				long[] styleHandles = new long[ThemeLabelNative.jni_GetStylesCount(handle)];
				ThemeLabelNative.jni_GetStyles(handle, styleHandles);
				for(int i = 0; i < styleHandles.length; i++)
				{
					TextStyle item = InternalTextStyle.createInstance(styleHandles[i]);
					styles.add(item);
				}
			}
		}
		
		// A new array is built on each call, but it holds the cached TextStyle objects themselves.
		TextStyle[] styleArray = new TextStyle[styles.size()];
		for(int i = 0; i < styleArray.length; i++)
		{
			styleArray[i] = (TextStyle)styles.get(i);
		}
		return styleArray;
	}

	/** 
	 设置多风格文本的风格数组。
	 注意：MixedTextStyle 中包含的 TextStyle 是以传值的方式设置，因此若要更改 TextStyle 中的风格，在更改风格之后，需要将更改后的风格再传递给 styles 属性，以使所作的更改生效。
	 @param value 风格数组。
	*/
	public void setStyles(TextStyle[] value)
	{
		long handle = 0;
		if(this.ownedByLabel)
		{
			if (this.owner == null)
			{
				String message = InternalResource.loadString("setStyles(TextStyle[] styles)",
 				 "Global_OwnerHasBeenDisposed",
 				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("setStyles(TextStyle[] styles)",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// 去掉多出的旧风格
			while(styles.size() > value.length)
			{
				styles.remove(value.length);
			}
			long[] styleHandles = new long[value.length];
			for(int i = 0; i < styleHandles.length; i++)
			{
				// Each input is cloned and marked non-disposable; existing positions get the
				// clone's handle so objects returned earlier by getStyles follow the change, and
				// extra positions add the clone. With 2 cached and 4 given, positions 0 and 1 are
				// refreshed and 2 and 3 are appended. A null array throws NullPointerException at
				// value.length.
				TextStyle item = value[i].clone();
				InternalHandleDisposable.setIsDisposable(item, false);
				styleHandles[i] = InternalHandle.getHandle(item);
				if(i < styles.size())
				{
					InternalTextStyle.refreshHandle((TextStyle)(styles.get(i)),styleHandles[i]);
				}
				else
				{
					styles.add(item); 
				}
			}
			// Native takes styles and indexes together, so the current indexes are read back
			// through getSplitIndexes and sent again unchanged.
			ThemeLabelNative.jni_SetStylesAndIndexes(handle, this.getSplitIndexes(), styleHandles);
		}
		else
		{
			// 去掉多出的旧风格
			while(styles.size() > value.length)
			{
				styles.remove(value.length);
			}
			long[] styleHandles = new long[value.length];
			for(int i = 0; i < styleHandles.length; i++)
			{
				TextStyle item = value[i].clone();
				InternalHandleDisposable.setIsDisposable(item, false);
				styleHandles[i] = InternalHandle.getHandle(item);
				if(i < styles.size())
				{
					// Standalone mode uses changeHandle where label mode uses refreshHandle;
					// otherwise the two branches match.
					InternalTextStyle.changeHandle((TextStyle)(styles.get(i)),styleHandles[i]);
				}
				else
				{
					styles.add(item); 
				}
			}			

		}

		// Runs after both branches so every caller-supplied style stays reachable until its clone
		// is stored.
		for (int i = 0; i < value.length; i++)
		{
			InternalHandleDisposable.makeSureNativeObjectLive(value[i]);
		}
	}

	/** 
	 获取多风格文本段落分割符数组。
	 @return 多风格文本段落分割符数组。
	*/
	public int[] getSplitIndexes()
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (owner == null)
			{
				String message = InternalResource.loadString("getStartIndexes()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("getStartIndexes()",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// In label mode the field is replaced by a fresh native read on each call; the field
			// itself is returned, not a copy.
			this.splitIndexes = new int[ThemeLabelNative.jni_GetStartIndexesCount(handle)];
			ThemeLabelNative.jni_GetStartIndexes(handle, this.splitIndexes);
		}
		
		return this.splitIndexes;
	}

	/** 
	 设置多风格文本段落分割符数组。
	 @param value 多风格文本段落分割符数组。
	*/
	public void setSplitIndexes(int[] value)
	{
		long handle = 0;
		if(ownedByLabel)
		{
			if (owner == null)
			{
				String message = InternalResource.loadString("setStartIndexes(int[] indexes)",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(owner);
			if (handle == 0)
			{
				String message = InternalResource.loadString("setStartIndexes(int[] indexes)",
				 "Global_OwnerHasBeenDisposed",
				 "mapping_resources");
				throw new IllegalStateException(message);
			}
			// Because the native setter needs the styles as well, the cache is first loaded from
			// native if it is empty.
			if(styles != null)
			{
				if(styles.size() == 0)
				{
					long[] styleHandles = new long[ThemeLabelNative.jni_GetStylesCount(handle)];
					ThemeLabelNative.jni_GetStyles(handle, styleHandles);
					for(int i = 0; i < styleHandles.length; i++)
					{
						TextStyle item = InternalTextStyle.createInstance(styleHandles[i]);
						styles.add(item);
					}
				}
				// Each cached wrapper is given the handle of a fresh non-disposable clone of
				// itself before the handles are sent.
				for(int i = 0; i < styles.size(); i++)
				{
					TextStyle style = ((TextStyle)styles.get(i)).clone();
					InternalHandleDisposable.setIsDisposable(style, false);
					InternalTextStyle.refreshHandle((TextStyle)(styles.get(i)),InternalHandle.getHandle(style));
				}
			}
			long[] styleHandles1 = new long[styles.size()];
			for(int i = 0; i < styleHandles1.length; i++)
			{
				styleHandles1[i] = InternalHandle.getHandle((TextStyle)(styles.get(i)));
			}
			// Sends the new indexes with the refreshed style handles in one call.
			ThemeLabelNative.jni_SetStylesAndIndexes(handle, value, styleHandles1);

		}	
		// Copies the argument in both modes, so later edits to the caller's array do not change
		// the stored indexes; a null array throws NullPointerException here.
		this.splitIndexes = new int[value.length];
		for(int i = 0; i < value.length; i++)
		{
			this.splitIndexes[i] = value[i];
		}
	}

	/** 
	 释放占用的资源。此方法会释放本对象的所有资源，被释放的对象将不可再用。
	*/
	public void dispose()
	{
		// Does nothing while a label owner is set; it frees styles only in standalone mode or
		// after clearHandle.
		if (this.owner == null)
		{
			if (this.defaultStyle != null)
			{
				// Disposal is re-enabled first because the setters marked these styles
				// non-disposable.
				InternalHandleDisposable.setIsDisposable(this.defaultStyle, true);
				this.defaultStyle.dispose();
			}
			if (this.styles != null)
			{
				for (int i = 0; i < this.styles.size(); i++)
				{
					TextStyle item = (TextStyle)this.styles.get(i);
					InternalHandleDisposable.setIsDisposable(item, true);
					item.dispose();
				}
			}
			this.styles = null;
		}
	}

	/**
	 * Lets garbage collection run the same cleanup as an explicit dispose.
	 */
	protected void finalize()
	{
		dispose();
	}

	/**
	 * Detaches from the label: the cached wrappers lose their handles without being disposed, and
	 * styles, defaultStyle and owner become null, so a later dispose or finalize finds nothing to
	 * free.
	 */
	protected void clearHandle()
	{
		if (this.defaultStyle != null)
		{
			InternalTextStyle.clearHandle(this.defaultStyle);
			this.defaultStyle = null;
		}
		for (int i = 0; i < this.styles.size(); i++)
		{
			InternalTextStyle.clearHandle((TextStyle)this.styles.get(i));
		}
		this.styles = null;
		this.owner = null;
	}
}
