/*
 * Models one unique-value theme item with a value string, a visibility flag, a caption and a
 * GeoStyle, and runs in one of two modes fixed by inTheme. Detached items, built by the public
 * constructors, keep everything in Java fields and own a private, non-disposable clone of their
 * style, which finalize releases. Items built by the package-private constructor belong to a
 * ThemeUnique. Their accessors find the item's position in the owner's item list and the owner's
 * native handle, then read or write the native theme at that index through ThemeUniqueNative. If
 * the item has left the list or the owner's handle is 0, those accessors throw
 * IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * <p> 类 ThemeUniqueItem 表示单值子项对象。 </p> <p> 单值子项主要设置其各自度量值及显示风格等；其中度量值可以是数值型或字符型，风格可以是点、 线、面等不同对象的风格，该风格各自独立互不影响。 </p>
 * 
 */

public class ThemeUniqueItem {

	/**
	 * Detached-mode value. The setters also write here in attached mode, but the attached getters
	 * never read it.
	 */
	private String unique = null;
	private boolean visible = true;
	private String caption = "UntitledThemeUniqueItem";
	/**
	 * In detached mode this is the style the item owns. In attached mode it is a cache that stays
	 * null until getStyle fetches it from the native theme.
	 */
	private GeoStyle style = null;

	/**
	 * Owner theme. Only the package-private constructor sets it, and every attached-mode lookup
	 * goes through it.
	 */
	private ThemeUnique themeUnique = null;
	/**
	 * Chooses between the Java fields and the native theme. Only the constructors assign it.
	 */
	private boolean inTheme = false;

	/**
	 * <p> 创建一个新 ThemeUniqueItem 对象。 </p> 
	 */
	public ThemeUniqueItem() {
		// The fresh style is marked non-disposable, and finalize sets the flag back to true just
		// before disposing it.
		GeoStyle itemStyle = new GeoStyle();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		inTheme = false;
	}
	
	/**
	 * <p> 用给定的度量值和风格来创建一个新 ThemeUniqueItem 对象。 </p> 
	 * <p> 如果 unique 参数的值为 null，则属性值取空字符串。 </p>
	 * @param unique String 类型，用来表示一个要设置的单值类型专题图的属性值。
	 * @param style GeoStyle 类型，用来表示一个给定的风格。
	 */
	public ThemeUniqueItem(String unique, GeoStyle style) {
		// The style must be non-null and still have a nonzero native handle; otherwise an
		// IllegalArgumentException with a localized message is thrown.
		if (style == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource
					.loadString("style",
							"Global_ArgumentObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (unique == null) {
			unique = "";
		}
		this.unique = unique;
		// The item stores a clone, so later edits to the caller's style do not reach this item.
		GeoStyle itemStyle = style.clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);
		inTheme = false;
	}/**
	 * <p> 用给定的度量值、标题以及风格来创建一个新 ThemeUniqueItem 对象。 </p> 
	 * <p> 如果 unique 参数的值为 null，则属性值取空字符串。 </p>
	 * @param unique String 类型，用来表示一个要设置的单值类型专题图的属性值。
	 * @param caption String 类型，用来表示一个给定的标题。
	 * @param style GeoStyle 类型，用来表示一个给定的风格。
	 */

	public ThemeUniqueItem(String unique, String caption, GeoStyle style) {
		if (style == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(style) == 0) {
			String message = InternalResource
					.loadString("style",
							"Global_ArgumentObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (unique == null) {
			unique = "";
		}
		// The caption needs at least one non-whitespace character, so "  " is rejected because it
		// trims to length 0. By contrast, a null unique only becomes "".
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		this.unique = unique;
		this.caption = caption;
		GeoStyle itemStyle = style.clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);
		inTheme = false;
	}
	/**
	 * <p> 复制并创建一个新的 ThemeUniqueItem 对象。 </p>
	 * @param themeUnique ThemeUniqueItem 类型，用来表示一个给定的单值类型子项对象。
	 */

	public ThemeUniqueItem(ThemeUniqueItem themeUnique) {
		// If the source is attached, it must still be in its owner's list and the owner's handle
		// must be nonzero. The copy is always detached.
		if (themeUnique == null) {
			String message = InternalResource.loadString("themeUniqueItem",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (themeUnique.inTheme) {
			if (InternalHandle.getHandle(themeUnique.themeUnique) == 0) {
				String message = InternalResource
						.loadString(
								"themeUniqueItem",
								"Global_ArgumentObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalArgumentException(message);
			} else if (themeUnique.themeUnique.getUniqueItemsList().indexOf(
					themeUnique) == -1) {
				String message = InternalResource
						.loadString(
								"themeUniqueItem",
								"Global_ArgumentObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalArgumentException(message);
			}
		}
		// Values are read through the getters, so an attached source supplies its native values
		// rather than its stale fields.
		this.unique = themeUnique.getUnique();
		this.visible = themeUnique.isVisible();
		this.caption = themeUnique.getCaption();
		GeoStyle itemStyle = themeUnique.getStyle().clone();
		InternalHandleDisposable.setIsDisposable(itemStyle, false);
		this.style = itemStyle;
		InternalHandleDisposable.makeSureNativeObjectLive(itemStyle);
		inTheme = false;
	}

	/**
	 * Only the owner link and mode are set here. style stays null until getStyle loads it.
	 */
	ThemeUniqueItem(ThemeUnique themeUnique) {
		this.themeUnique = themeUnique;
		this.inTheme = true;
	}

	/**
	 * <p> 返回单值类型子项对象的属性值。 </p> 
	 * @return String 类型，返回当前 ThemeUniqueItem 对象的属性值。 
	 */
	public String getUnique() {
		String uniqueValue = null;
		if (inTheme) {
			// ThemeUniqueItem does not override equals, so indexOf finds this exact instance. For
			// example, the third item in the list gives i = 2, which is the index passed to the
			// native call. A result of -1 means the item is no longer in the owner's list.
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource.loadString("getUnique()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// A handle of 0 means the owner's native object has been released, so no native call
			// is made.
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("getUnique()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			uniqueValue = ThemeUniqueNative.jni_GetUniqueAt(handle, i);
		} else {

			if (this.unique == null) {
				uniqueValue = "";
			} else {
				uniqueValue = this.unique;
			}
		}
		return uniqueValue;
	}

	/**
	 * <p> 设置单值类型子项对象的属性值。 </p>
	 * @param value String 类型，表示需要设置的属性值。 
	 */

	public void setUnique(String value) {
		// Null is turned into "" before the duplicate check and the write.
		if (value == null) {
			value = "";
		}
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource
						.loadString("setUnique(String value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource
						.loadString("setUnique(String value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			// In attached mode a value that already exists in the owner is rejected before
			// anything is written, so the native state and the field stay unchanged.
			if (ThemeUniqueNative.jni_IsExist(handle, value)) {
				String message = InternalResource.loadString("value",
						"ThemeUniqueItem_TheUniqueIsExist",
						"mapping_resources");
				throw new IllegalArgumentException(message);
			}
			ThemeUniqueNative.jni_SetUniqueAt(handle, i, value);
		}
		// The field is updated in both modes.
		this.unique = value;

	}

	/**
	 * <p> 返回一个布尔值，表明是否在地图中显示单值类型子项对象。 </p>
	 * @return boolean 类型，返回当前 ThemeUniqueItem 是否可见。 
	 */

	public boolean isVisible() {
		boolean visibleValue;
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource.loadString("getIsVisible()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("getIsVisible()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native flag at this item's index is returned; the field is ignored in attached
			// mode.
			visibleValue = ThemeUniqueNative.jni_GetIsVisible(handle, i);
		} else {
			visibleValue = this.visible;
		}
		return visibleValue;
	}

	/**
	 * <p> 设置单值类型子项对象是否在地图中显示。 </p>
	 * @param value boolean 类型，表示是否需要设置可见。 
	 */

	public void setVisible(boolean value) {
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource
						.loadString("setIsVisible(boolean value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource
						.loadString("setIsVisible(boolean value)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The native write comes before the field update, so a failed check leaves both
			// untouched.
			ThemeUniqueNative.jni_SetIsVisible(handle, i, value);
		}
		this.visible = value;
	}

	/**
	 * <p> 返回一个字符串，该字符串表示了一个单值类型子项对象的标题。 </p> 
	 * @return String 类型，返回当前 ThemeUniqueItem 的标题。
	 */

	public String getCaption() {
		String value = null;
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("getCaption()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			value = ThemeUniqueNative.jni_GetCaptionAt(handle, i);
		} else {
			if (this.caption == null) {
				value = "";
			} else {
				value = this.caption;
			}
		}
		return value;
	}

	/**
	 * <p> 设置一个字符串， 该字符串表示单值类型子项对象的标题。 </p>
	 * @param value String 类型，表示需要设置的标题。 
	 */
	public void setCaption(String value) {
		// The caption is validated before the attached-state checks, so an empty caption raises
		// IllegalArgumentException even on an item that has left its owner.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource.loadString(
						"setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString(
						"setCaption(String caption)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			ThemeUniqueNative.jni_SetCaptionAt(handle, i, value);
		}
		this.caption = value;

	}

	/**
	 * <p> 返回该单值类型子项对象的风格。 </p> 
	 * <p> 处于专题图中的子项在首次调用时从底层取得风格并缓存。 </p> 
	 * @return GeoStyle 类型，当前 ThemeUniqueItem 的风格。
	 */

	public GeoStyle getStyle() {
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource.loadString("getStyle()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("getStyle()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			// The style is fetched only while the cache is empty, and later calls return the same
			// GeoStyle object. If the native side returns a handle of 0, the cache stays null and
			// null is returned.
			if (this.style == null) {
				long styleHandle = ThemeUniqueNative.jni_GetStyleAt(handle, i);
				if (styleHandle != 0) {
					this.style = InternalGeoStyle.createInstance(styleHandle);
				}
			}
		}
		// The stored object itself is returned, not a copy, so changes made through it affect this
		// item.
		return this.style;
	}

	/**
	 * <p> 设置单值类型子项对象的风格。 </p> 
	 * <p> 设置的是所给风格的副本。 </p>
	 * @param value GeoStyle 类型，表示需要设置的风格。 
	 */

	public void setStyle(GeoStyle value) {
		// These are declared outside the first inTheme block so the write branch below can reuse
		// the index and handle already checked.
		int i = -1;
		long handle = 0;
		if (inTheme) {
			i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource
						.loadString("setStyle(GeoStyle style)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
			handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource
						.loadString("setStyle(GeoStyle style)",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// The argument is checked only after the attached-state checks, so a removed attached item
		// throws IllegalStateException even when value is null.
		if (value == null) {
			String message = InternalResource.loadString("style",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(value) == 0) {
			String message = InternalResource
					.loadString("style",
							"Global_ArgumentObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A clone is stored, so the caller keeps sole use of the style it passed in.
		GeoStyle style = value.clone();
		long styleHandle = 0;
		if (inTheme) {
			// In attached mode the owner receives the clone's handle at index i.
			ThemeUniqueNative.jni_SetStyleAt(handle, i,
					InternalHandle.getHandle(style));
		} else {	
			InternalHandleDisposable.setIsDisposable(style, false);
			styleHandle = InternalHandle.getHandle(style);
			// In detached mode the first style is stored directly. Otherwise the existing GeoStyle
			// instance is kept and given the clone's handle through changeHandle.
			if (this.style == null) {
				this.style = style;
			} else {
				InternalGeoStyle.changeHandle(this.style, styleHandle);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(style);
	}

	/**
	 * <p> 返回单值类型子项对象的字符串表示。 </p>
	 * @return String 类型， 当前单值类型子项对象的字符串表示。
	 */
	@Override
	public String toString() {
		// State is checked up front so a removed item fails before any text is built.
		if (inTheme) {
			int i = this.themeUnique.getUniqueItemsList().indexOf(this);
			if (i == -1) {
				String message = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
			long handle = InternalHandle.getHandle(this.themeUnique);
			if (handle == 0) {
				String message = InternalResource.loadString("toString()",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
				throw new IllegalStateException(message);
			}
		}
		// For example, caption "A", unique "1" and visible true give "{Caption =A,Unique =
		// 1,Visible = true,Style = ...}" followed by a newline. Note that "Caption =" has no
		// trailing space.
		StringBuffer sb = new StringBuffer();
		sb.append("{Caption =");
		sb.append(this.getCaption());
		sb.append(",Unique = ");
		sb.append(this.getUnique());
		sb.append(",Visible = ");
		sb.append(this.isVisible());
		sb.append(",Style = ");
		sb.append(this.getStyle().toString());
		sb.append("}\n");
		return new String(sb);
	}

	@Override
	protected void finalize() {
		// Only detached items own their style, so an attached item's cached style is not disposed
		// here. The flag is set to true first so that dispose is allowed.
		if (this.style != null && !this.inTheme) {
			InternalHandleDisposable.setIsDisposable(this.style, true);
			this.style.dispose();
		}
	}

	void clearHandle() {
		// The cached style is cut from its handle and dropped, so in attached mode the next
		// getStyle call fetches it again from the native theme.
		if (this.style != null) {
			InternalGeoStyle.clearHandle(this.style);
			this.style = null;
		}
	}

}
