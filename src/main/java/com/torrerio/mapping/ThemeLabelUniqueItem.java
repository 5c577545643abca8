/*
 * Represents one unique-value label item in one of two modes: detached, where plain fields hold
 * every value, or attached to a ThemeLabelUniqueItems collection, where each getter and setter
 * finds the item's position in that collection's list and reads or writes the owning ThemeLabel's
 * native data through ThemeLabelNative at that index. Public constructors always build detached
 * items, while the package constructor builds attached ones. Setters in attached mode write the
 * native value first and then also update the field. Every style the constructors store is a clone
 * marked not disposable, and clearHandle drops the native handle of the stored style.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

public class ThemeLabelUniqueItem
{

	/**
	 * In attached mode the getters read native data and ignore these fields, except textStyle,
	 * which getStyle caches after its first native read.
	 */
	private String unique = null;
	private boolean visible = true;
	private double offsetX = 0;
	private double offsetY = 0;
	private String caption = "UntitledThemeUniqueItem";
	private TextStyle textStyle = null;
	private ThemeLabelUniqueItems items = null;
	private boolean inItems = false;

	public ThemeLabelUniqueItem()
	{

		TextStyle style = new TextStyle();
		// Each constructor that stores a style marks it not disposable, and so does setStyle in
		// detached mode.
		InternalHandleDisposable.setIsDisposable(style, false);

		this.textStyle = style;
		this.inItems = false;

	}

	/**
	 * 以传入的唯一值、文本样式等来构造
	 * 
	 * @param unique
	 * @param style
	 *            要求不能为 null
	 */
	public ThemeLabelUniqueItem(String unique, TextStyle style)
	{

		// Both checks run before any field is set; a style whose handle is 0 counts as already
		// disposed.
		if (style == null)
		{
			String errorMsg = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		else if (InternalHandle.getHandle(style) == 0)
		{
			String errorMsg = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// ==========================================================
		// 在构造方法中赋空值等同于给默认值，不会出现异常

		if (unique == null)
		{
			// A null unique becomes the empty string, while caption keeps its default value in
			// this constructor.
			unique = "";
		}
			this.unique = unique;
		// ==========================================================
		TextStyle ts = style.clone();
		InternalHandleDisposable.setIsDisposable(ts, false);

		this.textStyle = ts;
		InternalHandleDisposable.makeSureNativeObjectLive(ts);
		this.inItems = false;
	}

	/**
	 * 以传入的唯一值、名称、文本样式等参数来构造实例
	 * 
	 * @param unique
	 *            唯一值
	 * @param caption
	 *            名称
	 * @param style
	 *            文本样式，要求不能为 null
	 */
	public ThemeLabelUniqueItem(String unique, String caption, TextStyle style)
	{

		if (style == null)
		{
			String errorMsg = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		else if (InternalHandle.getHandle(style) == 0)
		{
			String errorMsg = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		if (unique == null)
		{
			unique = "";
		}
			
		// The caption must contain at least one non-space character, so "  " is rejected, while
		// unique may be empty.
		if ((caption == null) || caption.trim().length() == 0)
		{
			String errorMsg = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		this.unique = unique;
		this.caption = caption;

		TextStyle ts = style.clone();
		InternalHandleDisposable.setIsDisposable(ts, false);

		this.textStyle = ts;
		InternalHandleDisposable.makeSureNativeObjectLive(ts);
		this.inItems = false;

	}

	/**
	 * 以传入的唯一值、名称、文本样式及文本偏移量来构造
	 * 
	 * @param unique
	 *            唯一值
	 * @param caption
	 *            名称
	 * @param style
	 *            文本样式，要求不能为null
	 * @param offsetX
	 *            文字在X方向的标注偏移量
	 * @param offsetY
	 *            文字在Y方向的标注偏移量
	 */
	public ThemeLabelUniqueItem(String unique, String caption, TextStyle style, double offsetX, double offsetY)
	{

		if (style == null)
		{
			// Same checks as the other constructors, but the messages name the argument
			// "textstyle".
			String errorMsg = InternalResource.loadString("textstyle", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		else if (InternalHandle.getHandle(style) == 0)
		{
			String errorMsg = InternalResource.loadString("textstyle", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		if (unique == null)
		{
			unique = "";
		}
			
		if ((caption == null) || caption.trim().length() == 0)
		{
			String errorMsg = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		this.unique = unique;
		this.caption = caption;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		TextStyle ts = style.clone();
		InternalHandleDisposable.setIsDisposable(ts, false);

		this.textStyle = ts;
		InternalHandleDisposable.makeSureNativeObjectLive(ts);
		this.inItems = false;
	}

	/**
	 * 以 ThemeLabelUniqueItem 对象来构造
	 * 
	 * @param uniqueItem
	 */
	public ThemeLabelUniqueItem(ThemeLabelUniqueItem uniqueItem)
	{

		if (uniqueItem == null)
		{
			String errorMsg = InternalResource.loadString("ThemeLabelUniqueItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		// For an attached source these calls throw IllegalStateException if the source is no
		// longer in its list or its label's handle is 0.
		if (uniqueItem.inItems)
		{
			// 检查源对象仍属于有效的专题图
			int index = uniqueItem.getIndex();
			long handle = uniqueItem.getLabelHandle();
		}
		// Values are copied through the getters, so an attached source yields its current native
		// values, and the new item is detached.
		this.unique = uniqueItem.getUnique();
		this.visible = uniqueItem.isVisible();
		this.caption = uniqueItem.getCaption();
		this.offsetX = uniqueItem.getOffsetX();
		this.offsetY = uniqueItem.getOffsetY();

		TextStyle ts = uniqueItem.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(ts, false);

		this.textStyle = ts;
		InternalHandleDisposable.makeSureNativeObjectLive(ts);
		this.inItems = false;
	}

	/**
	 * No style is created here; textStyle stays null, so getStyle fetches it from native on first
	 * use.
	 */
	ThemeLabelUniqueItem(ThemeLabelUniqueItems items)
	{

		this.items = items;
		this.inItems = true;
	}
		
	/**
	 * 获取分段的唯一值
	 * @return 唯一值
	 */
	public String getUnique()
	{

		String tempUnique = null;

		if (this.inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			tempUnique = ThemeLabelNative.jni_GetUniqueAt(handle, index);
		}
		else
		{
			if (unique == null)
			{
				tempUnique = "";
			}
			else
			{
				tempUnique = this.unique;
			}
		}
		return tempUnique;
	}

	/**
	 * Resolves the owning ThemeLabel through items and returns its native handle, throwing
	 * IllegalStateException when that handle is 0; the message names getUnique() whichever method
	 * called it.
	 */
	private long getLabelHandle()
	{

		ThemeLabel label = items.getThemeLabel();

		long handle = InternalHandle.getHandle(label);
		if (handle == 0)
		{
			String errorMsg = InternalResource.loadString("getUnique()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(errorMsg);
		}
		else
		{
			return handle;
		}

	}

	private int getIndex()
	{

		// Because the class does not override equals, indexOf matches by identity, and the
		// position is looked up on every access, so it follows removals before this item. For
		// example, the third element gets index 2, and once it leaves the list, -1 causes the
		// throw.
		int index = items.getLabelItemsList().indexOf(this);

		if (index == -1)
		{
			String errorMsg = InternalResource.loadString("getUnique()", "Handle_ObjectHasBeenDisposed", "mapping_resources");

			throw new IllegalStateException(errorMsg);
		}
		else
		{
			return index;
		}
	}


	/**
	 * 设置分段的唯一值
	 * @param value 设置的唯一值
	 */
	
	public void setUnique(String value)
	{
		if (value == null)
		{
			value = "";
		}
		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			// The duplicate check applies only in attached mode; a detached item accepts any
			// value, including one another item uses.
			if (ThemeLabelNative.jni_UniqueIsExist(handle, value))
			{
				String errorMsg = InternalResource.loadString("value", "ThemeUniqueItem_TheUniqueIsExist", "mapping_resources");
				throw new IllegalArgumentException(errorMsg);
			}
			ThemeLabelNative.jni_SetUniqueAt(handle, index, value);
		}
		// The field is updated in both modes, and only after any native write has returned.
		this.unique = value;
	}

	/**
	 * 获取分段是否显示标签
	 * @return 是否显示标签
	 */

	public boolean isVisible()
	{

		boolean tempVisible = false;

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			// Reads the native flag at this item's current index instead of the visible field.
			tempVisible = ThemeLabelNative.jni_GetUniqueIsVisible(handle, index);
		}
		else
		{
			tempVisible = this.visible;
		}
		return tempVisible;
	}
	
	/** 
	 * 设置分段是否显示标签
	 * @param value 是否显示标签
	 */

	public void setVisible(boolean value)
	{

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			ThemeLabelNative.jni_SetUniqueIsVisible(handle, index, value);
		}
		this.visible = value;
	}

	/** 
	 * 获取分段标签的文本
	 * @return 标签的文本
	 */

	public String getCaption()
	{

		String tempCaption = "";

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			tempCaption = ThemeLabelNative.jni_GetUniqueCaptionAt(handle, index);
		}
		else
		{
			if (caption == null)
			{
				tempCaption = "";
			}
			else
			{
				tempCaption = this.caption;
			}
		}
		return tempCaption;
	}
	
	/** 
	 * 设置分段标签的文本
	 * @param value 标签的文本
	 */

	public void setCaption(String value)
	{

		// Validation runs before the native write, so a rejected caption leaves both the native
		// value and the field unchanged.
		if ((value == null) || value.trim().length() == 0)
		{
			String errorMsg = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			ThemeLabelNative.jni_SetUniqueCaptionAt(handle, index, value);
		}

		this.caption = value;
	}

	/** 
	 * 获取文字在X方向的标注偏移量
	 * @return 文字在X方向的标注偏移量
	 */
	public double getOffsetX()
	{

		double tempOffsetX = 0;

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			tempOffsetX = ThemeLabelNative.jni_GetUniqueOffsetXAt(handle, index);
		}
		else
		{
			// Both branches return the field's value, so a detached item simply reports what was
			// last set.
			if (offsetX == 0)
			{
				tempOffsetX = 0;
			}
			else
			{
				tempOffsetX = this.offsetX;
			}
		}

		return tempOffsetX;
	}
	
	/** 
	 * 设置文字在X方向的标注偏移量
	 * @param value 文字在X方向的标注偏移量
	 */
	public void setOffsetX(double value)
	{

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			ThemeLabelNative.jni_SetUniqueOffsetXAt(handle, index, value);
		}

		this.offsetX = value;
	}
	

	/** 
	 * 获取文字在Y方向的标注偏移量
	 * @return 文字在Y方向的标注偏移量
	 */
	public double getOffsetY()
	{

		double tempOffsetY = 0;

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			tempOffsetY = ThemeLabelNative.jni_GetUniqueOffsetYAt(handle, index);
		}
		else
		{
			if (this.offsetY == 0)
			{
				tempOffsetY = 0;
			}
			else
			{
				tempOffsetY = this.offsetY;
			}
		}
		return tempOffsetY;
	}
	
	/** 
	 * 设置文字在Y方向的标注偏移量
	 * @param value 文字在Y方向的标注偏移量
	 */
	public void setOffsetY(double value)
	{

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			ThemeLabelNative.jni_SetUniqueOffsetYAt(handle, index, value);
		}
		this.offsetY = value;
	}

	/** 
	 * 获取分段标签的文本风格
	 * @return 文本风格
	 */
	public TextStyle getStyle()
	{

		if (inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();

			// The style is fetched only when nothing is cached, and the same object is returned on
			// later calls; if native returns handle 0, null is returned.
			if (textStyle == null)
			{

				long tempHandle = 0;
				tempHandle = ThemeLabelNative.jni_GetUniqueStyleAt(handle, index);

				if (tempHandle != 0)
				{
					textStyle = InternalTextStyle.createInstance(tempHandle);
				}
			}
		}
		return this.textStyle;
	}
	
	/** 
	 * 设置分段标签的文本风格
	 * @param  value 文本风格
	 */
	public void setStyle(TextStyle value)
	{

		// Index and handle are resolved before the value is validated, so an attached item that
		// has left its list throws IllegalStateException even for a null value.
		int index = -1;
		long handle = 0;

		if (inItems)
		{
			index = getIndex();
			handle = getLabelHandle();
		}

		if (value == null)
		{
			String errorMsg = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}
		else if (InternalHandle.getHandle(value) == 0)
		{
			String errorMsg = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(errorMsg);
		}

		TextStyle tempStyle = value.clone();
		long tempHandle = 0;

		if (inItems)
		{
			tempHandle = InternalHandle.getHandle(tempStyle);
			// In attached mode the clone's handle is passed to the native label at this index.
			ThemeLabelNative.jni_SetUniqueStyleAt(handle, index, tempHandle);
		}
		else
		{
			InternalHandleDisposable.setIsDisposable(tempStyle, false);
			tempHandle = InternalHandle.getHandle(tempStyle);
			if (textStyle == null)
			{
				textStyle = tempStyle;
			}
			else
			{
				// Rather than replacing the object, the existing textStyle is given the clone's
				// handle, so references earlier returned by getStyle see the new style.
				InternalTextStyle.changeHandle(textStyle, tempHandle);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(tempStyle);
	}

	@Override
	public String toString()
	{

		// Fails fast with IllegalStateException for an attached item that has left its list or
		// whose label is disposed, before any text is built.
		if (this.inItems)
		{
			int index = getIndex();
			long handle = getLabelHandle();
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append("{Caption =");
		buffer.append(getCaption());
		buffer.append(",Unique = ");
		buffer.append(getUnique());
		buffer.append(",Visible = ");
		buffer.append(isVisible());
		buffer.append(",TextStyle = ");
		buffer.append(getStyle().toString());
		buffer.append(",Offsetx = ");
		buffer.append(getOffsetX());
		buffer.append(",OffsetY = ");
		buffer.append(getOffsetY());
		buffer.append("}\n");

		// For example, a detached item built with unique "A" and caption "Road" starts its output
		// with "{Caption =Road,Unique = A,Visible = true".
		return new String(buffer);
	}

	void clearHandle()
	{

		// After this, an attached item fetches its style from native again on the next getStyle
		// call, while a detached item returns null.
		if (this.textStyle != null)
		{
			InternalTextStyle.clearHandle(this.textStyle);
			this.textStyle = null;
		}
	}

}
