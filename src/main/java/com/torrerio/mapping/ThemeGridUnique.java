/*
 * Wraps a native grid unique-value theme reached through a long handle, and keeps a Java list of
 * linked item proxies whose positions mirror the native item list. Each public member first checks
 * that the handle is nonzero, throwing IllegalStateException if it is not, and then delegates to
 * ThemeGridUniqueNative. Operations that change the item count (add, insert, remove, clear,
 * fromXML) take m_lock, update the native list first, and then add or remove proxies in items. A
 * linked ThemeGridUniqueItem stores no index and finds its position by searching items, so the two
 * lists must stay the same length and order. dispose frees the native object, and clearHandle
 * empties the list and sets it to null.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorGradientType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.PixelFormat;

import java.awt.Color;
import java.util.ArrayList;

/**
 * SuperMap Grid 单值专题图，适用于大多为连续值，但少量离散值对于应用有重要意义的数据。
 * 
 * 
 */

public class ThemeGridUnique extends Theme {
    
	/**
	 * Holds ThemeGridUniqueItem proxies created with this theme, and a proxy's position here is
	 * its native item index. The field is null after clearHandle.
	 */
	private ArrayList      items   = null;
    
	/**
	 * GridUnique 专题图构造函数。
	 */
	public ThemeGridUnique() {
		// The true flag makes this object disposable, which dispose requires before it frees the
		// native theme.
		setHandle(ThemeGridUniqueNative.jni_New(), true);
		this.setDefaultColor(Color.black);
		items = new ArrayList();
	}
	
	/**
	 * Copy constructor: it clones the native data and then builds one linked proxy per source
	 * item, so the copy's list length matches its cloned native count. It throws
	 * IllegalArgumentException for a null source or a disposed one.
	 */
	public ThemeGridUnique(ThemeGridUnique themeGridUnique) {
	    /** 检查输入参数 */
	    if (themeGridUnique == null) {
            String message = InternalResource.loadString("themeGridUnique", "Global_ArgumentNull", "mapping_resources");
	        throw new IllegalArgumentException(message);
	    }
	    if ( themeGridUnique.getHandle() == 0 ) {
            String message = InternalResource.loadString("themeGridUnique", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
	    
	    /** 克隆 _ 复制内部 C++ 对象数据 */
		setHandle(ThemeGridUniqueNative.jni_Clone(themeGridUnique.getHandle()), true);
		
		/** 同步维护需要在 Java 端维护的数据 ：items */
		items = new ArrayList();
		// The count comes from the source's Java list rather than its native getCount, and the two
		// agree while the source keeps its lists in step.
		int count = themeGridUnique.getGridUniqueItemsList().size();
        /* 这里需要保证 java themeGridUnique 对象存活 */
        InternalHandleDisposable.makeSureNativeObjectLive(themeGridUnique);
		for ( int i=0; i<count; i++ )
		{
		    // Proxies are linked to this theme, not to the source, so they read and write the
		    // cloned native data.
		    ThemeGridUniqueItem item = new ThemeGridUniqueItem(this);
		    items.add(item);
		}
	}

	/**
	 * Package-private constructor that wraps an existing native handle, as makeDefault does. It
	 * creates one proxy per native item, so a handle with 5 items gets proxies at positions 0 to
	 * 4.
	 */
	ThemeGridUnique(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
		items = new ArrayList();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			ThemeGridUniqueItem item = new ThemeGridUniqueItem(this);
			items.add(item);
		}
	}

	/**
	 * 返回指定索引的单值专题图子项。
	 * 
	 * @param index
	 *            待返回的子项的索引。
	 * @return 指定索引的单值专题图子项。
	 */
	public ThemeGridUniqueItem getItem(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
			        "getItem(int index)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The valid range is 0 to count-1, checked against the native count. The returned object
		// is the live proxy, not a copy, so its setters write into this theme.
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return (ThemeGridUniqueItem) items.get(index);
	}

	/**
	 * 获取该 GridUnique 专题图的子项个数。
	 * 
	 * @return 该 GridUnique 专题图的子项个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
			        "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGridUniqueNative.jni_GetCount(getHandle());
	}

	/**
	 * 专题图中没有用到的值，专题图显示时会用 DefaultColor 进行渲染，如果 DefaultColor 透明，则不显示。
	 * 
	 * @return 代表 GridUnique 专题图中默认的单值专题图子项的颜色的 <See>Color</See>。
	 */
	public Color getDefaultColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultColor()",
			        "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native call returns a packed ARGB int, and Color(argb, true) keeps its alpha, so a
		// transparent default color round-trips through setDefaultColor, which also passes alpha
		// through getRGB.
		int argb = ThemeGridUniqueNative.jni_GetDefaultColor(getHandle());
		return new Color(argb, true);
	}

	/**
	 * 设置该 GridUnique 专题图的默认颜色。
	 * 
	 * @param color
	 *            该 GridUnique 专题图的默认颜色。
	 */
	public void setDefaultColor(Color color) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
			        "setDefaultColor(Color color)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (color == null) {
			String message = InternalResource.loadString("color",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int argb = color.getRGB();
		ThemeGridUniqueNative.jni_SetDefaultColor(getHandle(), argb);
	}

	/**
	 * 将指定的单值专题图子项添加到专题图中。
	 * 
	 * @param item
	 *            待添加的单值专题图子项。
	 * @return 所添加的单值专题图子项的索引。
	 */
	public int add(ThemeGridUniqueItem item) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "add(ThemeGridUniqueItem item)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// A duplicate unique value is rejected before the lock is taken, using a native existence
		// test on the double.
		if (ThemeGridUniqueNative.jni_IsExist(getHandle(), item.getUnique())) {
			String message = InternalResource.loadString(
					"item.getUnique()", "ThemeGridUnique_TheUniqueIsExist",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		this.m_lock.lock();

		// The argument is snapshotted into a detached copy. If it is a linked proxy, the copy
		// constructor checks that it is still live and reads its values before jni_Add runs. The
		// caller's object is never attached, and the theme's proxy for the new entry is a separate
		// object.
		item = new ThemeGridUniqueItem(item);
		int index = ThemeGridUniqueNative.jni_Add(getHandle(),
		        item.getUnique(), item.isVisible(), item.getCaption(),
				item.getColor().getRGB());

		// A result of -1 means the native add failed, so no proxy is appended and both lists keep
		// the same length. On success the proxy goes at the end of the list, which matches an
		// append.
		if (index != -1) {
			ThemeGridUniqueItem itemNew = new ThemeGridUniqueItem(this);
			items.add(itemNew);
		}

		this.m_lock.unlock();

		return index;
	}

	/**
	 * 将指定的单值专题图子项插入到专题图中。
	 * 
	 * @param index
	 *            表示待插入的单值专题图子项的索引。
	 * @param item
	 *            待插入的单值专题图子项。
	 * @return 表示对单值专题图子项的插入是否成功。
	 */
	public boolean insert(int index, ThemeGridUniqueItem item) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "insert(int index, ThemeGridUniqueItem item)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		int count = getCount();
		// index may equal count, which means append at the end.
		if (index < 0 || index > count) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (item == null) {
			String message = InternalResource.loadString("item",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (ThemeGridUniqueNative.jni_IsExist(getHandle(), item.getUnique())) {
			String message = InternalResource.loadString(
					"item.getUnique()", "ThemeGridUnique_TheUniqueIsExist",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The try/finally releases the lock even if a native call or a proxy constructor throws.
		boolean result = false;
		try {
			this.m_lock.lock();

			item = new ThemeGridUniqueItem(item);
			// Appending goes through jni_Add, and success is judged by the returned index
			// equalling the old count. For example, with 3 items, insert(3, x) succeeds only when
			// jni_Add returns 3.
			if (index == count) {
				int i = ThemeGridUniqueNative.jni_Add(getHandle(),
				        item.getUnique(), item.isVisible(), item.getCaption(),
						item.getColor().getRGB());
				if (i == count) {
					result = true;
					ThemeGridUniqueItem itemNew = new ThemeGridUniqueItem(this);
					items.add(itemNew);
				}

			} else {
				result = ThemeGridUniqueNative.jni_Insert(getHandle(), index,
				        item.getUnique(), item.isVisible(), item.getCaption(),
						item.getColor().getRGB());
				// The Java entry is inserted only when jni_Insert succeeds, keeping both lists the
				// same length.
				if (result) {
					ThemeGridUniqueItem itemNew = new ThemeGridUniqueItem(this);
					items.add(index, itemNew);
				}
			}
		} finally {
			this.m_lock.unlock();
		}
		return result;
	}

	/**
	 * 移除单值专题图子项。
	 * 
	 * @param index
	 *            待移除的单值专题图子项的索引。
	 * @return 表示对单值专题图子项的移除是否成功。
	 */
	public boolean remove(int index) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "remove(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The bounds are taken from the native count, so the index must be 0 to count-1.
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		this.m_lock.lock();
		// On success, later proxies shift down by one along with their native items, so a proxy at
		// 4 then resolves to 3. The removed proxy is no longer in items, so its accessors throw
		// IllegalStateException.
		boolean result = ThemeGridUniqueNative.jni_Remove(getHandle(), index);

		if (result == true) {
			items.remove(index);
		}
		this.m_lock.unlock();
		return result;
	}

	/**
	 * 清空专题图中所有子项。
	 * 
	 */
	public void clear() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		this.m_lock.lock();
		// Every existing proxy is detached from the list here, so later calls on those proxies
		// throw IllegalStateException.
		ThemeGridUniqueNative.jni_Clear(getHandle());
		if (items != null) {
			items.clear();
		}

		this.m_lock.unlock();
	}

	/**
	 * 根据指定的数据集创建并返回默认的 GridUnique 专题图对象。
	 * 
	 * @param dataset
	 *            指定的数据集。
	 * @param type
	 *            渐变色类型。
	 * @return 创建的 GridUnique 专题图对象。
	 */
	public static ThemeGridUnique makeDefault(DatasetGrid dataset,
			ColorGradientType type) {
		// Builds a theme from a grid dataset. The dataset must be non-null and undisposed, and its
		// pixel format must not be DOUBLE or SINGLE. A null type falls back to TERRAIN. If the
		// native call returns handle 0, the method returns null instead of throwing, and otherwise
		// the new object owns the handle.
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long datasetHandle = InternalHandle.getHandle(dataset);
		if (datasetHandle == 0) {
			String message = InternalResource.loadString("dataset",
			        "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		PixelFormat pixelFormat = dataset.getPixelFormat();
		if (pixelFormat == PixelFormat.DOUBLE
		        || pixelFormat == PixelFormat.SINGLE) {
			String message = InternalResource.loadString("pixelFormat",
					"ThemeGridUnique_PixelFormatOnlyIntegerValid",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (type == null) { 
			type = ColorGradientType.TERRAIN;
		}
		
		// InternalEnum.getUGCValue converts the gradient enum to the integer code that the native
		// call expects.
		long newHandle = ThemeGridUniqueNative.jni_MakeDefault(datasetHandle, InternalEnum.getUGCValue(type));
		
		if (newHandle == 0) {
			return null;
		} else {
            return new ThemeGridUnique(newHandle, true);
		}
	}

	/**
	 * 根据指定的数据集创建并返回默认的 GridUnique 专题图对象。
	 * 
	 * @param dataset
	 *            指定的数据集。
	 * @return 创建的 GridUnique 专题图对象。
	 */
	public static ThemeGridUnique makeDefault(DatasetGrid dataset) {
		return makeDefault(dataset, null);
	}

	/**
	 * 返回给定单值所在子项的索引。
	 * 
	 * @param pixValue
	 *            单值。
	 * @return 给定单值在专题图中所在子项的索引。
	 */
	public int indexOf(double pixValue) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "indexOf(double unique)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGridUniqueNative.jni_IndexOf(getHandle(), pixValue);
	}

	/**
	 * 颜色反转。
	 */
	public void reverseColor() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("reverseColor()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		this.m_lock.lock();
		// Only the colors are changed natively and the count stays the same, so items needs no
		// rebuild.
		ThemeGridUniqueNative.jni_ReverseColor(getHandle());
		this.m_lock.unlock();
	}

	/**
	 * 将对象信息转换成一个字符串。返回值采用 "{Count = 3,DefaultColor = java.awt.Color[r=0,g=0,b=0]}"
	 * 这样的字符串表示。
	 * 
	 * @return 该对象的字符串表示。
	 */
	@Override
	public String toString() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toString()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Both the count and the default color are read from the native object, not from items.
		StringBuffer s = new StringBuffer();
		s.append("{Count = ");
		s.append(getCount());
		s.append(",DefaultColor = ");
		s.append(getDefaultColor().toString());
		s.append("}\n");
		return s.toString();
	}

	/**
	 * 销毁该 GridUnique 专题图对象。
	 */
    public void dispose() {
		// An object wrapping a handle it does not own throws UnsupportedOperationException. Once
		// the handle is 0, further calls do nothing.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
			        "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		
        if (getHandle() != 0) {
		    ThemeGridUniqueNative.jni_Delete(getHandle());
            // clearHandle also empties the proxy list, so proxies fail with IllegalStateException
            // after disposal.
            clearHandle();
        }
	}

	/**
	 * super.fromXML replaces the native contents. On success the proxy list is rebuilt from the
	 * new native count, and old proxies fall out of the list so they no longer resolve. On failure
	 * items is left unchanged. The lock is released in finally.
	 */
	@Override
	public boolean fromXML(String xmlString) { 
        boolean success = false; 
        try {
            this.m_lock.lock(); 
            success = super.fromXML(xmlString); 
            if (success) {
                if (items != null) { 
                    items.clear();
                }
                int count = getCount(); 
                for (int i = 0; i < count; i++) { 
                    ThemeGridUniqueItem item = new ThemeGridUniqueItem(this); 
                    items.add(item); 
                } 
            } 
        } finally {
            this.m_lock.unlock(); 
        }
        
        return success;
    }	

	/**
	 * Besides zeroing the handle, which makes every later public call throw, this drops the proxy
	 * list.
	 */
	@Override
	protected void clearHandle() {
		if (items != null) {
		    items.clear();
			items = null;
		}
		
		setHandle(0);
	}
    
	/**
	 * Returns the live list, not a copy. Item proxies call indexOf on it, which matches by
	 * identity because ThemeGridUniqueItem does not override equals.
	 */
	ArrayList getGridUniqueItemsList() {
        return items;
    }
    /**
     * 设定是否透明显示特殊值。
     * @param isTransparent
     */
    public void setSpecialValueTransparent(boolean isTransparent)
    {
        if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "setSpecialValueTransparent()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
        // Special-value settings are passed straight to native without taking the lock, and they
        // do not touch items.
        ThemeGridUniqueNative.jni_SetSpecialValueTransparent(getHandle(), isTransparent);
    }
    /**
     * 返回是否透明显示特殊值。
     * @return True 透明显示，false 不透明显示
     * @see #setSpecialValueTransparent(boolean)
     */
    public boolean isSpecialValueTransparent()
    {
        if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "isSpecialValueTransparent()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGridUniqueNative.jni_IsSpecialValueTransparent(getHandle());
    }
    /**
     * 设置特殊值
     * @param iSpecialValue
     */
    public void setSpecialValue(int iSpecialValue)
    {
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "setSpecialValueTransparent()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ThemeGridUniqueNative.jni_SetSpecialValue(getHandle(), iSpecialValue);
    }
    /**
     * 获取特殊值
     * @return 特殊值
     */
    public int GetSpecialValue()
    {
    	if (this.getHandle() == 0) {
			String message = InternalResource.loadString(
			        "isSpecialValueTransparent()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ThemeGridUniqueNative.jni_GetSpecialValue(getHandle());
    }
}
