/*
 * Keeps a native collection of link items and a Java list of LinkItem wrappers in step, one
 * wrapper per native element at the same index. Each edit calls LinkItemsNative first and then
 * updates the Java list, and add, insert and remove end with refreshHandle, which rebinds every
 * wrapper to the handle the native side now reports for its index. Counts and bounds checks read
 * the Java list, so its length has to match the native collection. The range and bulk methods are
 * built on add, insert and remove. After dispose the collection handle is zero and the query and
 * edit methods throw IllegalStateException.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 
 * 图表关联对象字段集合类<br>
 * 图表关联对象字段集合类，一个图表关联对象字段集合包含图表中的多个图表关联字段对象。
 * 
 */

public class LinkItems extends InternalHandleDisposable {

    /**
     * Holds one wrapper per native element in the same order; getCount reads its size, so every
     * bounds check relies on it matching the native collection, and clearHandle sets it to null.
     */
    private ArrayList<LinkItem> items = null;

   

    /**
	 * 
	 * 使用默认参数构造一个图表关联对象字段集合。
	 *
	 */
    public LinkItems() {
    	
    	// The list is created before the handle is set, and the handle is stored as owned (true),
    	// so dispose deletes the native collection.
    	items = new ArrayList<LinkItem>();
    		setHandle(LinkItemsNative.jni_New(), true);
    	
       
    }
    /**
	 * 
	 * 使用自定义的图表关联字段对象数组构造图表关联字端的集合对象。
	 *
	 */
    public LinkItems(LinkItem[] linkItems) {
        this();
        // Each element goes through add, so a null array fails on length, and a null element
        // (NullPointerException) or a disposed one (IllegalArgumentException) stops the loop with
        // the earlier elements already added.
        for (int i = 0; i < linkItems.length; i++) {
            add(linkItems[i]);
        }
        InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
    }

    /**
	 * 
	 * 使用现有的图表关联对象字段集合构造一个新的图表关联字段集合。
	 *
	 */
    public LinkItems(LinkItems linkItems) {
    	
        if (linkItems == null) {
            String s = InternalResource.loadString("linkItems", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(s);
        }
        if (linkItems.getHandle() == 0) {
            String s = InternalResource.loadString("linkItems", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(s);
        }
        // The native clone is taken first, then a wrapper is built for each element of the copy.
        long linkItemsHandle = LinkItemsNative.jni_Clone(linkItems.getHandle());
        items = new ArrayList<LinkItem>();
        setHandle(linkItemsHandle, true);
        // The loop bound is the source's wrapper count while each element is read from the clone's
        // handle, so the clone has to hold at least as many native elements as the source's list.
        int count = linkItems.getCount();
        for (int i = 0; i < count; i++) {
            items.add(new LinkItem(LinkItemsNative.jni_Get(linkItemsHandle, i)));
        }
        InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
        
    }

    LinkItems(long handle) {
        items = new ArrayList<LinkItem>();
        // Wraps a handle owned elsewhere (false); dispose() on such an instance throws
        // UnsupportedOperationException. The item list is filled with a wrapper for each native
        // item.
        setHandle(handle, false);
        // The native count is queried on every pass, so the list ends with exactly as many
        // wrappers as the native side reports for this handle.
        for (int i = 0; i < LinkItemsNative.jni_GetCount(handle); i++) {
            items.add(new LinkItem(LinkItemsNative.jni_Get(handle, i)));
        }
    }




    /**
	 * 
	 * @return 返回图表关联字段集合中包含图表关联字段的个数。
	 */
    public int getCount() {
        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }
        // Returns the wrapper count, not a native count; once the handle is zero, including after
        // dispose, it throws before the list is touched.
        return this.items.size();
    }

    /**
	 * 
	 * 按索引获取图表关联字段集合中的字段对象。
	 * 
	 * @param index
	 *            表示获取的字段在集合中的索引。
	 *
	 * @return 返回索引指定的图表关联字段对象。
	 */
    public LinkItem get(int index) {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }

        // Valid indices run from 0 to getCount() - 1; with 3 items, index 3 throws
        // IndexOutOfBoundsException.
        if (index < 0 || index >= getCount()) {
            String s = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(s);
        }
        // Returns the stored wrapper itself, so a later refreshHandle rebinds the same object the
        // caller holds.
        LinkItem linkItem = items.get(index);
        return linkItem;

    }

    /**
	 * 
	 * 设置图表关联对象字段集合中的指定下标的字段，指定的字段将替换原来的字段。在使用该方法的时候，要注意
	 * 被替换的元素的下标，不能超出它的拥有的元素个数。
	 * 
	 * @param index
	 *            字段在集合中的索引。
	 * @param value
	 *            替换集合中指定索引处字段的图表关联字段对象。
	 *
	 */
    public void set(int index, LinkItem value) {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }

        if (index < 0 || index >= getCount()) {
            String s = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(s);
        }

        // A null value raises NullPointerException here rather than the IllegalArgumentException
        // used for a disposed one.
        if (value.getHandle() == 0) {
            String s = InternalResource.loadString("value", "LinkItems_SetLinkItemDisposed", "data_resources");
            throw new IllegalArgumentException(s);
        }

        // The native call receives the current element's handle and the new value's handle; the
        // wrapper list is left as it is and no refreshHandle follows, unlike add, insert and
        // remove.
        LinkItemsNative.jni_Set(get(index).getHandle(), value.getHandle());

        InternalHandleDisposable.makeSureNativeObjectLive(value);
    }

    /**
	 * 
	 * 深拷贝图表关联对象字段集合，完成后与原集合互不影响。
	 *
	 */
    @Override
    public LinkItems clone() {
        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }
        // Delegates to the copy constructor, which clones natively and builds new wrappers over
        // the clone's elements.
        return new LinkItems(this);
    }


    /**
	 * 
	 * 在图表关联对象字段集合中添加一个字段。
	 * 
	 * @param linkItem
	 *            需要添加的字段对象。
	 *
	 * @return 返回添加到集合中的字段在集合中的索引，添加失败返回 -1。
	 */
    public int add(LinkItem linkItem) {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }
        if (linkItem.getHandle() == 0) {
            String s = InternalResource.loadString("linkItem", "LinkItems_SetLinkItemDisposed", "data_resources");
            throw new IllegalArgumentException(s);
        }


        // jni_Add returns the new element's native index or -1; on -1 the Java list is not
        // changed.
        int index = LinkItemsNative.jni_Add(getHandle(), linkItem.getHandle());

        long handle = 0;
        if (index != -1) {
        	handle = LinkItemsNative.jni_Get(getHandle(), index);

            LinkItem value = new LinkItem(handle);

            items.add(value);
            // Rebinds every wrapper, including the one just appended, to the handle now stored at
            // its index.
            refreshHandle();
            
            InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
            // Returns the Java-side position, which is the last index: with 3 items before the
            // call, 3 is returned whatever index jni_Add reported.
            return getCount() - 1;
        }

        InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
        return -1;
    }
    /**
	 * 
	 * 将指定数组中的所有图表关联对象字段添加到集合中。
	 * 
	 * @param linkItems
	 *            需要添加的字段对象所在的数组。
	 *
	 * @return 成功添加的字段个数。
	 */
	public int addRange(LinkItem[] linkItems) {

		if (getHandle() == 0) {
			String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(s);
		}
		int num = 0;
		int length = linkItems.length;
		// All elements are checked before any is added, so a null or disposed element throws
		// without changing the collection.
		for (int i = 0; i < length; i++) {
			if (linkItems[i] == null) {
				String s = InternalResource.loadString("linkItems[" + i + "]", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(s);
			}
			if (linkItems[i].getHandle() == 0) {
				String s = InternalResource.loadString("linkItems[" + i + "]", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(s);
			}
		}
		// num counts every add call, including ones where add returned -1, so once validation
		// passes it equals the array length.
		for (int i = 0; i < length; i++) {
			this.add(linkItems[i]);
			num++;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
		return num;
	}

    /**
	 * 
	 * 在图表关联对象字段集合中指定的位置插入一个字段对象。
	 * 
	 * @param index
	 *            指定添加字段对象的位置。
	 * @param linkItem
	 *            用于添加的字段对象。
	 *
	 * @return 如果添加成功返回 true，否则返回 false。<br>
	 *         在插入的时候，索引的位置可以等于一个字段对象集合的个数，此时它插入到最后的位置。
	 */
    public boolean insert(int index, LinkItem linkItem) {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }

        // Unlike get and set, index may equal getCount(); that case appends.
        if (index < 0 || index > getCount()) {
            String s = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(s);
        }
        if (linkItem.getHandle() == 0) {
            String s = InternalResource.loadString("insert(int index, LinkItem linkItem)",
                    "LinkItems_SetLinkItemDisposed", "data_resources");
            throw new IllegalArgumentException(s);
        }

        // Inserting at the end is routed through add, whose -1 failure result becomes false here.
        if (index == getCount()) {
            InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
            return add(linkItem) != -1;
        }

        // jni_Insert returns the inserted element's handle, or 0 on failure, in which case the
        // Java list is left unchanged and false is returned.
        long handle = LinkItemsNative.jni_Insert(getHandle(), index, linkItem.getHandle());
        if (handle == 0) {
            InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
            return false;
        }
        LinkItem value = new LinkItem(handle);

        // Like add, this path calls refreshHandle so every wrapper matches the native element at
        // its index after the insert.
        items.add(index, value);
        refreshHandle();

        InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
        return true;

    }
    /**
	 * 
	 * 将指定集合中的所有图表关联字段对象插入到集合中指定的位置，插入的成功后，原来指定索引处及其后的元素顺序向后顺移。
	 * 
	 * @param index
	 *            指定的添加图表关联对象的索引位置。
	 * @param linkItems
	 *            一个图表关联对象的数组。
	 *
	 * @return 成功添加到集合中的图表关联对象的个数。
	 */
	public int insertRange(int index, LinkItem[] linkItems) {

		if (getHandle() == 0) {
			String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(s);
		}

		// index may equal getCount(), in which case every element is appended in turn.
		if (index < 0 || index > getCount()) {
			String s = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(s);
		}

		int num = 0;
		int result = 0;
		int length = linkItems.length;
		for (int i = 0; i < length; i++) {
			if (linkItems[i] == null) {
				String s = InternalResource.loadString("linkItems[" + i + "]", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(s);
			}
			if (linkItems[i].getHandle() == 0) {
				String s = InternalResource.loadString("linkItems[" + i + "]", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(s);
			}
		}
		// Each element goes to index + num, so successful inserts keep array order: inserting [A,
		// B] at 2 puts A at 2 and B at 3, while a failed insert does not advance the position.
		for (int i = 0; i < length; i++) {
			boolean flag = this.insert(index + num, linkItems[i]);
			if (flag) {
				num++;
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(linkItems);
		return num;
	}

    /**
	 * 
	 * 删除图表关联对象字段集合中指定索引处的字段对象。
	 * 
	 * @param index
	 *            需要删除处理的字段所在索引位置。
	 *
	 * @return 如果删除成功返回 true，否则返回 false。
	 */
    public boolean remove(int index) {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }

        if (index < 0 || index >= getCount()) {
            String s = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(s);
        }

        // The native element is removed first; the wrapper at index is then read from the still
        // unchanged Java list, its handle cleared, and it is dropped before the remaining wrappers
        // are rebound.
        LinkItemsNative.jni_Remove(getHandle(), index);

        get(index).clearHandle();
        items.remove(index);
        refreshHandle();

        // Every path that gets past the checks returns true; failures show up only as exceptions.
        return true;
    }
    /**
	 * 
	 * 删除图表关联对象字段集合中指定索引起始位置和指定个数指定的一组图表关联对象。
	 * 
	 * @param index
	 *            待删除的处理范围的起始元素索引。
	 * @param count
	 *            从起始索引开始需要删除的元素个数，取值不能小于 0。
	 *
	 * @return 删除的图表关联对象的个数。
	 */
	public int removeRange(int index, int count) {

		if (getHandle() == 0) {
			String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(s);
		}

		if (index < 0 || index >= getCount()) {
			String s = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(s);
		}
		// count may be 0, which removes nothing and returns 0; index + count may not pass
		// getCount(), so with 5 items and index 3, a count of 3 throws.
		if (count < 0 || count > getCount() - index) {
			String s = InternalResource.loadString("count", "LinkItems_RemoveRangeCountInvalid", "data_resources");
			throw new IllegalArgumentException(s);
		}

		int num = 0;

		// Removes from the highest index down so the indices still to visit do not shift: index 1
		// with count 3 removes 3, then 2, then 1.
		for (int i = index + count - 1; i >= index; i--) {
			try {
				boolean value = this.remove(i);

				if (value == true) {
					num++;
				}
			} catch (Exception e) {
				continue;
			}
		}
		return num;

	}

    /**
	 * 
	 * 清除图表关联对象字段集合中的所有的字段对象。
	 */
    public void clear() {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }

        int count = getCount();
        // Removing from the last index down keeps each remaining index valid, and each remove
        // rebinds the wrappers still left.
        for (int i = count - 1; i >= 0; i--) {
            remove(i);
        }
    }

    /**
	 * 
	 * 返回一个图表关联对象字段数组。
	 * 
	 * @return 图表关联对象字段数组
	 * 
	 */
    public LinkItem[] toArray() {

        if (getHandle() == 0) {
            String s = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(s);
        }

        int size = this.items.size();
        LinkItem[] array = new LinkItem[size];

        for (int i = 0; i < size; ++i) {
            // Each slot is built through the LinkItem constructor that takes a LinkItem, so the
            // caller gets new objects rather than the stored wrappers.
            array[i] = new LinkItem(get(i));
        }
        return array;
    }

    /**
	 * 
	 * 释放图表关联对象字段集合所占用的非托管资源。
	 */
    @Override
    public void dispose() {
        // A collection built from a handle marked not owned, as the package-private constructor
        // does, cannot be disposed and throws here.
        if (!super.getIsDisposable()) {
            String s = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(s);
        }
        // With the handle already zero, a repeated dispose does nothing.
        if (super.getHandle() != 0) {
            LinkItemsNative.jni_Delete(getHandle());
            clearHandle();
        }
    }

    @Override
    protected void clearHandle() {
        // Each wrapper is detached through get(i), which itself checks for a zero handle and calls
        // getCount, so setHandle(0) has to come after this loop.
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                get(i).clearHandle();
            }
            items.clear();
            // After this items is null; methods that call getCount hit the zero-handle check first
            // and throw before the null list is touched.
            items = null;
        }
        setHandle(0);
    }

    protected void refreshHandle() {
        // For each index the wrapper's old handle is cleared and replaced by the one jni_Get
        // returns for that index, so wrappers follow their position rather than a particular
        // native element.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            items.get(i).clearHandle();
            long handleVisitor = LinkItemsNative.jni_Get(getHandle(), i);
            items.get(i).refreshHandle(handleVisitor);
        }
    }

}
