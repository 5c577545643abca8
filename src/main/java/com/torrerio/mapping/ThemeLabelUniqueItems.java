/*
 * Keeps a Java-side list of item wrappers in step with the unique-value label entries held by a
 * native theme label, which is reached through its handle. Each method first checks that the
 * owning label's handle is nonzero. Methods that change entries call native code first, and only
 * on success add, insert or remove a wrapper at the same index, so list positions mirror native
 * positions. Counts are always read from native code, not from the list. The default style,
 * offsets and visibility go straight to native code, with only the style cached here.
 */
package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ThemeLabelUniqueItems extends InternalHandle{
	/**
	 * One wrapper per native entry, kept index-aligned with the native entries; wrappers are built
	 * from this collection alone and carry no values of their own.
	 */
	private ArrayList<ThemeLabelUniqueItem> items=null;
	private ThemeLabel  themeLabel=null;
	/**
	 * Cached default style: filled lazily by getDefaultStyle, or replaced with a clone by
	 * setDefaultStyle.
	 */
	private TextStyle defaultStyle = null;
	/**
	 * Held around add, insert, remove, style and clear native calls, so that a native change and
	 * the matching list change happen together.
	 */
	ReentrantLock m_lock;

	protected ThemeLabelUniqueItems(ThemeLabel themeLabel){
		if(themeLabel == null)
		{
			String info = InternalResource.loadString("ThemeLabelUniqueItems" , "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException( info );
		}
		
		// A handle of zero means the label's native object has already been released.
		if(InternalHandle.getHandle(themeLabel) == 0)
		{
			String info = InternalResource.loadString( "ThemeLabelUniqueItems" , "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException( info );
		}
		
		this.themeLabel = themeLabel;
		items = new ArrayList<ThemeLabelUniqueItem>();

		int count = ThemeLabelNative.jni_GetUniqueValueCount(getHandle(this.themeLabel));
		// Called after the native read, so the label object stays referenced until the read has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(themeLabel);

		ThemeLabelUniqueItem themeLabelUniqueItem = null;
		// One empty wrapper for each existing native entry; for example, a native count of 3 gives
		// a list of size 3.
		for (int i = 0; i < count; i++) {
			themeLabelUniqueItem = new ThemeLabelUniqueItem(this);
			items.add(themeLabelUniqueItem);
		}

		m_lock = new ReentrantLock();
	}

	/**
	 * 添加一个统一标签子项，返回其索引，失败时返回-1。
	 */
	public  int add(ThemeLabelUniqueItem labelUniqueitem){
		if (getHandle(themeLabel) == 0 && items != null) {
			String info = InternalResource
					.loadString(
							"add(ThemeLabelUniqueItem labelUniqueitem)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if(labelUniqueitem==null){
			String info = InternalResource
			.loadString(
					"item",
					"Global_ArgumentNull",
					"mapping_resources");
	      throw new IllegalArgumentException(info);
		}
		
		// The native call is fed from a copy of the caller's item, and the style handle is taken
		// from that copy.
		ThemeLabelUniqueItem uniqueItem = new ThemeLabelUniqueItem(labelUniqueitem);
		
		long style=getHandle(uniqueItem.getStyle());
		
		int result = -1;
		try {
			m_lock.lock();
			// Native code returns the new entry's index, or -1 on failure; a wrapper is appended
			// only on success, so the list grows in step with the native entries.
			result = ThemeLabelNative.jni_AddUnique(getHandle(themeLabel),
					uniqueItem.getUnique(), uniqueItem.isVisible(), uniqueItem.getCaption(), uniqueItem.getOffsetX(),uniqueItem.getOffsetY(), style);
			if (result != -1) {
				ThemeLabelUniqueItem item = new ThemeLabelUniqueItem(this);
				items.add(item);
			}
		} finally {
			m_lock.unlock();
		}

		// Keeps the copy referenced until the native call that used its style handle has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(uniqueItem);
		return result;
		
	}

	/**
	 * 在指定位置插入一个统一标签子项。
	 */
	public boolean insert(int index,ThemeLabelUniqueItem item){
		if (getHandle(themeLabel) == 0 && items != null) {
			String info = InternalResource
					.loadString(
							"insert(int index, ThemeLabelUniqueItem item)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		int count=getCount();
		
		// An index equal to the count is allowed and means append; for example, with 4 entries,
		// index 4 is accepted and 5 is rejected.
		if(index<0 || index>count){
    		String info = InternalResource
			.loadString("index","Global_IndexOutOfBounds","mapping_resources");
            throw new IllegalArgumentException(info);
    	}
		
		if(item==null){
			String info = InternalResource
			.loadString("item","Global_ArgumentNull","mapping_resources");
	        throw new IllegalArgumentException(info);
		}
		
		ThemeLabelUniqueItem cloneItem = new ThemeLabelUniqueItem(item);
		
		boolean result = false;
		m_lock.lock();
		try {
			long style=getHandle(cloneItem.getStyle());
			if (index == count) {// 插入到末尾时改为添加
				// Success is judged by the returned index equalling the old count; with 4 entries,
				// the new entry must come back as index 4.
				if (ThemeLabelNative.jni_AddUnique(getHandle(themeLabel),cloneItem.getUnique(), cloneItem.isVisible(), cloneItem
						.getCaption(), cloneItem.getOffsetX(), cloneItem
						.getOffsetY(), style) == count) {
					result = true;
					ThemeLabelUniqueItem uniqueItem = new ThemeLabelUniqueItem(
							this);
					items.add(uniqueItem);
				}
			} else {
				// Native insertion shifts later entries up, so the wrapper is inserted at the same
				// index to keep positions aligned.
				result = ThemeLabelNative.jni_InsertUnique(
						getHandle(themeLabel), index, cloneItem.getUnique(),
						cloneItem.isVisible(), cloneItem.getCaption(), cloneItem
								.getOffsetX(), cloneItem.getOffsetY(), style);
				if (result) {
					ThemeLabelUniqueItem uniqueItem = new ThemeLabelUniqueItem(
							this);
					items.add(index, uniqueItem);
				}
			}

		} finally {
			m_lock.unlock();
		}
		InternalHandleDisposable.makeSureNativeObjectLive(cloneItem);
		return result;
	}

	/**
	 * 移除指定索引位置的统一标签子项。
	 */
	public boolean remove(int index){
		if (getHandle(themeLabel) == 0 && items != null) {
			String info = InternalResource
					.loadString(
							"remove(int index)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		 // Bounds are checked against the native count, not the list size.
		 if(index < 0 || index >=getCount())
		{
			String info = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		 
		boolean result = false;
		try {
			m_lock.lock();
			result = ThemeLabelNative.jni_RemoveUnique(getHandle(themeLabel), index);
			if(result){
				// The wrapper at that position is detached before it is dropped, so the remaining
				// wrappers keep matching native indexes.
				items.get(index).clearHandle();
				items.remove(index);
			}					
		} finally {
			m_lock.unlock();
		}
		return result;
	}

	/**
	 * 返回指定索引位置的统一标签子项。
	 */
	public ThemeLabelUniqueItem getItem(int index){
		if (getHandle(themeLabel) == 0 && items != null) {
			String info = InternalResource
					.loadString(
							"getItem(int index)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// Bounds come from the native count while the element comes from the list, so this depends
		// on the two sizes matching.
		int count = getCount();
		if(index<0 || index>=count){
    		String info = InternalResource
			.loadString("index","Global_IndexOutOfBounds","mapping_resources");
            throw new IllegalArgumentException(info);
    	}
		
		return items.get(index);
	}

	/**
	 * 返回统一标签子项的个数。
	 */
	public int getCount(){
		if (getHandle(themeLabel) == 0) {
			String info = InternalResource
					.loadString(
							"getCount()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		return ThemeLabelNative.jni_GetUniqueValueCount(getHandle(themeLabel));
	}
	
	/**
	 * Returns the live list itself for use within the package.
	 */
	ArrayList<ThemeLabelUniqueItem> getLabelItemsList(){
		return items;
	}
	
	/**
	 * 获取默认的TextStyle对象(对Unique类型的主题图层有效)。
	 */
	public TextStyle getDefaultStyle() {
			if (InternalHandle.getHandle(getThemeLabel()) == 0) {
				String info = InternalResource
						.loadString(
								"getDefaultStyle()",
								"Handle_ObjectHasBeenDisposed",
								"mapping_resources");
				throw new IllegalStateException(info);
			}
	

		 // Fetched only once; if native code returns a zero handle, the cache stays null and the
		 // next call asks again.
		 if (defaultStyle == null) {
				long stylehandle = ThemeLabelNative
						.jni_GetDefaultUniqueStyle(InternalHandle
								.getHandle(getThemeLabel()));
				if (stylehandle != 0) {
					defaultStyle = InternalTextStyle
							.createInstance(stylehandle);
				}
		 }
	        return defaultStyle;
	}

	/**
	 * 设置默认的TextStyle对象(对Unique类型的主题图层有效)。
	 */
	public void setDefaultStyle (TextStyle textstyle) {
		if (InternalHandle.getHandle(getThemeLabel()) == 0) {
			String info = InternalResource
					.loadString(
							"setDefaultStyle(TextStyle style)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if(textstyle==null)
		{
			String info = InternalResource
			.loadString("textstyle", "Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		
		if (InternalHandle.getHandle(textstyle) == 0) {
			String info = InternalResource.loadString("style", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		 // The clone is both cached and handed to native code, so later changes to the caller's
		 // style do not reach this theme.
		 TextStyle cloneTextstyle=textstyle.clone();
		 long textstyleHandle = InternalHandle.getHandle(cloneTextstyle);
         defaultStyle = cloneTextstyle;
         m_lock.lock();
         ThemeLabelNative.jni_SetDefaultUniqueStyle(InternalHandle
					.getHandle(getThemeLabel()), textstyleHandle);
			InternalHandleDisposable.makeSureNativeObjectLive(cloneTextstyle);
         m_lock.unlock();
		
	}

	/**
	 * 获取默认的水平偏移量(对Unique类型的主题图层有效)。
	 */
	public double getDefaultOffsetX(){
		if (getHandle(themeLabel) == 0) {
			String info = InternalResource
					.loadString(
							"getDefaultOffsetX()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		return ThemeLabelNative.jni_GetDefaultUniqueOffsetX(InternalHandle
				.getHandle(getThemeLabel()));
	}

	/**
	 * 设置默认的水平偏移量(对Unique类型的主题图层有效)。
	 */
	public void setDefaultOffsetX(double value){
		if (getHandle(themeLabel) == 0) {
			String info = InternalResource
					.loadString(
							"setDefaultOffsetX(double value)",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		// Offsets and visibility are not cached here; each getter and setter passes straight
		// through to native code.
		ThemeLabelNative
		.jni_SetDefaultUniqueOffsetX(
				InternalHandle
						.getHandle(getThemeLabel()), value);
	}

	/**
	 * 获取默认的垂直偏移量(对Unique类型的主题图层有效)。
	 */
	public double getDefaultOffsetY(){
		if (getHandle(themeLabel) == 0) {
			String info = InternalResource
					.loadString(
							"getDefaultOffsetY()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
				return ThemeLabelNative.jni_GetDefaultUniqueOffsetY(InternalHandle
						.getHandle(getThemeLabel()));
	}

	/**
	 * 设置默认的垂直偏移量(对Unique类型的主题图层有效)。
	 */
	public void setDefaultOffsetY(double value){
		if (InternalHandle
				.getHandle(getThemeLabel()) == 0) {
		String info = InternalResource
				.loadString(
						"setDefaultOffsetY(double value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
		throw new IllegalStateException(info);
        }
		
		ThemeLabelNative
		.jni_SetDefaultUniqueOffsetY(InternalHandle
						.getHandle(getThemeLabel()), value);
	}

	/**
	 * 返回标注是否可见(对Unique类型的主题图层有效)。
	 */
	public boolean isDefaultVisible(){
		if (getHandle(themeLabel) == 0) {
			String info = InternalResource
					.loadString(
							"isDefaultVisible()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		return ThemeLabelNative.jni_GetDefaultUniqueVisible(InternalHandle
				.getHandle(getThemeLabel()));
	}

	/**
	 * 设置是否进行标注(对Unique类型的主题图层有效)。
	 */
	public void setDefaultVisible(boolean value){
		if (InternalHandle
				.getHandle(getThemeLabel()) == 0) {
		String info = InternalResource
				.loadString(
						"setDefaultVisible(boolean value)",
						"Handle_ObjectHasBeenDisposed",
						"mapping_resources");
		throw new IllegalStateException(info);
       }
		
		ThemeLabelNative
		.jni_SetDefaultUniqueVisible(InternalHandle
						.getHandle(getThemeLabel()), value);
	}
	
	/**
	 * Detaches every wrapper, then empties the list.
	 */
	private void clearItems() {
			int count = items.size();
			for (int i = 0; i < count; i++) {
				items.get(i).clearHandle();
			}
			items.clear();
	}
	
	/**
	 * 刷新ThemeLabelUniqueItems下的各个子项对象。
	 */
	protected void refreshLabelItemsList() {
		// Discards every existing wrapper and builds fresh ones up to the current native count, so
		// previously returned wrappers are detached.
		ThemeLabelUniqueItem labelUniqueItem = null;
		if(items != null){
			clearItems();
		}
		int count = getCount();
		for (int i = 0; i < count; i++) {
			labelUniqueItem = new ThemeLabelUniqueItem(this);
			items.add(labelUniqueItem);
		}
	}

	/** 
	 * 
	 *反转标注颜色
	 */
	public void reverseStyle() {
		if (getHandle(themeLabel) == 0) {
			String info = InternalResource
					.loadString(
							"reverseStyle()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		m_lock.lock();
		// Reversal changes styles but not the number of entries, so the wrapper list is left as it
		// is.
		ThemeLabelNative.jni_ReverseUniqueStyle(getHandle(themeLabel));
		m_lock.unlock();
	}
	
	/**
	 * 获取当前对象所属的主题标签对象。
	 */
	protected ThemeLabel getThemeLabel(){
		// A null label throws IllegalStateException, while a released label throws
		// IllegalArgumentException.
		if (themeLabel == null) {
			String info = InternalResource
					.loadString(
							"getThemeLabel()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		if (InternalHandle.getHandle(themeLabel) == 0) {
			String info = InternalResource.loadString("ThemeLabel", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		return themeLabel;
	}

	/** 
	 * 
	 *清空所有ThemeLabelUniqueItem对象（对Unique类型的主题图层有效）。
	 */
	public void clear() {
		if (themeLabel == null) {
			String info = InternalResource
					.loadString(
							"getThemeLabel()",
							"Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(info);
		}
		
		// The handle is read before the disposed check and reused for the native clear.
		long objHandle = getHandle(themeLabel);
		
		if (InternalHandle.getHandle(themeLabel) == 0) {
			String info = InternalResource.loadString("ThemeLabel", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		m_lock.lock();
		ThemeLabelNative.jni_Clear(objHandle);

		
		m_lock.unlock();
		
		// The override below only detaches and empties the wrapper list; the label reference and
		// the cached default style are kept.
		clearHandle();
	}

	/* (non-Javadoc)
	 * @see com.torrerio.data.InternalHandle#clearHandle()
	 */
	@Override
	protected void clearHandle() {
		// Detaches each wrapper so that none stays bound to a removed native entry, then empties
		// the list.
		int count = items.size();
		for (int i = 0; i < count; i++) {
			items.get(i).clearHandle();
		}
		items.clear();
	}
}
