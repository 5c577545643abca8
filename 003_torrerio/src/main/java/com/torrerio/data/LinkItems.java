/*
 * Wraps a native collection of link items, reached through a handle, and keeps a Java list of
 * LinkItem wrappers index-aligned with it. Each query or edit method first rejects a collection
 * whose handle is 0. Edits go to the native side first, and the Java list changes only when that
 * call reports success, by returning a nonzero handle. Counts and lookups read only the Java list.
 * Disposal deletes the native collection and then clears the handle of every wrapper handed out.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * LinkItem 对象的集合。
 * </p>
 */
public class LinkItems extends InternalHandleDisposable {
    /**
     * Holds one wrapper per native item, in native order; getCount and get read only this list, so
     * every edit must keep it in step with the native collection.
     */
    private ArrayList m_linkItems = null;

    /**
     * <p>
     * 构造一个新的LinkItems 实例，建立此连接信息为空的 LinkItem 对象集合。
     * </p>
     */
    public LinkItems() {

        // The list is created before the handle is set, so the object never holds a live handle
        // without a list to track its items.
        this.m_linkItems = new ArrayList();
        setHandle(LinkItemsNative.jni_New(), true);
    }

    /**
     * <p>
     * 建立一个新的 LinkItems 实例，建立包含指定数组中元素的 LinkItems 集合。
     * </p>
     * 
     * @param linkItems
     *            用于构造集合的 LinkItem 数组。
     */
    public LinkItems(LinkItem[] linkItems) {
        // A null array fails at linkItems.length with a NullPointerException after the empty
        // native collection has already been created; items are appended through add, so each gets
        // the same disposal check.
        this();
        for (int i = 0; i < linkItems.length; i++) {
            this.add(linkItems[i]);
        }
    }

    /**
     * <p>
     * 建立一个与源连接信息集合 linkItems 一致的 LinkItems 实例。
     * </p>
     * 
     * @param linkItems
     *            用于构造集合的 LinkItems 实例。
     */
    public LinkItems(LinkItems linkItems) {

        // Both checks run before jni_New, so a null or disposed source throws without allocating a
        // native collection.
        if (linkItems == null) {
            String strMessage = InternalResource.loadString("linkItems",
                    "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        if (linkItems.getHandle() == 0) {
            String strMessage = InternalResource.loadString("linkItems",
                    "GlobalArgument_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // An empty native collection is built before the wrappers, then add is called for each
        // source item below.
        long handle = LinkItemsNative.jni_New();

        this.m_linkItems = new ArrayList();
        setHandle(handle, true);

        // The count and items come through the source's own getCount and get, so they reflect its
        // Java-side list.
        int count = linkItems.getCount();
        for (int i = 0; i < count; i++) {
            this.add(linkItems.get(i));
        }
    }

    /**
     * Wraps an existing native collection instead of creating one, passing false to setHandle
     * where the public constructors pass true, and builds one wrapper per native item found by
     * jni_GetCount and jni_Get.
     */
    LinkItems(long handle) {
        this.m_linkItems = new ArrayList();
        setHandle(handle, false);
        for (int i = 0; i < LinkItemsNative.jni_GetCount(handle); i++) {
            this.m_linkItems.add(new LinkItem(LinkItemsNative.jni_Get(handle, i)));
        }
    }

    /**
     * <p>
     * 获取集合中所包含的 LinkItem 对象个数。
     * </p>
     * 
     * @return 集合中所包含的 LinkItem 对象的总数。
     */
    public int getCount() {
        if (this.getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        } else {
            // The size comes from the wrapper list, not from a native count call.
            return this.m_linkItems.size();
        }
    }

    /**
     * <p>
     * 获取集合中指定索引位置的 LinkItem 对象。
     * </p>
     * 
     * @param index
     *            要获取的 LinkItem 对象在集合中的索引。
     * @return LinkItem 对象。
     * @exception IndexOutOfBoundsException
     *                索引值 index 超出了可用的索引范围。
     */
    public LinkItem get(int index) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        // Valid indices run from 0 to count - 1; with 3 items, index 3 throws.
        if (index < 0 || index >= getCount()) {
            String strMessage = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(strMessage);
        } else {
            // Returns the stored wrapper itself, so clearHandle and remove later zero its handle;
            // toArray is the path that hands out separate wrapper objects.
            return (LinkItem) m_linkItems.get(index);
        }
    }

    /**
     * <p>
     * 设置集合中指定索引位置的 LinkItem 对象。
     * </p>
     * 
     * @param index
     *            集合中待被替换的新对象 LinkItem 的索引位置。
     * @param linkItem
     *            要替换的新的 LinkItem 对象。
     * @exception IndexOutOfBoundsException
     *                索引值 index 超出了可用的索引范围。
     * @exception IllegalArgumentException
     *                LinkItem 对象已被释放。
     */
    public void set(int index, LinkItem linkItem) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        if (index < 0 || index >= getCount()) {
            String strMessage = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(strMessage);
        }

        // The index is checked before the new item, so a bad index wins over a disposed item; a
        // null linkItem fails here with a NullPointerException.
        if (linkItem.getHandle() == 0) {
            String strMessage = InternalResource.loadString("value",
                    "LinkItems_SetLinkItemDisposed",
                    "data_resources");
            throw new java.lang.IllegalArgumentException(strMessage);
        }

        // Passes the handle of the item currently stored at index together with the new item's
        // handle; the wrapper in m_linkItems at that index is left in place.
        LinkItemsNative.jni_Set(this.get(index).getHandle(), linkItem
                .getHandle());
    }

    /**
     * <p>
     * 建立一个该集合的副本。
     * </p>
     * 
     * @return 与当前集合内容一致的集合对象。
     */
    public Object clone() {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        // Produces an independent native collection by re-adding each item through the copy
        // constructor.
        return new LinkItems(this);
    }

    /**
     * <p>
     * 将 LinkItem 对象添加到集合的最后一个位置。
     * </p>
     * 
     * @param linkItem
     *            待添加的 LinkItem 对象。
     * @return 对象插入的位置索引，添加失败时返回 -1。
     * @see LinkItems#insert
     */
    public int add(LinkItem linkItem) {
        if (this.getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        // A null linkItem fails here with a NullPointerException before any native call.
        if (linkItem.getHandle() == 0) {
            String strMessage = InternalResource.loadString("linkItem",
                    "LinkItems_SetLinkItemDisposed",
                    "data_resources");
            throw new java.lang.IllegalArgumentException(strMessage);
        }

        // A nonzero result is treated as the handle of the newly stored native item and wrapped;
        // zero means the native add failed.
        long handle = LinkItemsNative.jni_Add(this.getHandle(), linkItem
                .getHandle());

        if (handle != 0) {
            LinkItem newItem = new LinkItem(handle);

            this.m_linkItems.add(newItem);
            // The wrapper was just appended, so count - 1 is its index; with 2 items before the
            // call this returns 2.
            return getCount() - 1;
        } else {
            // On failure the Java list is untouched, so it stays aligned with the native
            // collection.
            return -1;
        }
    }

    /**
     * <p>
     * 将多个 LinkItem 对象添加到 LinkItems 集合。
     * </p>
     * 
     * @param linkItems
     *            待添加的 LinkItem 对象数组。
     * @return 实际添加的 LinkItem 对象的个数。
     */
    public int addRange(LinkItem[] linkItems) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        int nSuccess = 0;
        int length = linkItems.length;

        // Every element is validated before any is added, so a null or disposed element anywhere
        // in the array throws while the collection is still unchanged.
        for (int i = 0; i < length; i++) {
            LinkItem linkItem = linkItems[i];

            if (linkItem == null) {
                String strMessage = InternalResource.loadString("linkItems["
                        + i + "]", "Global_ArgumentNull",
                        "data_resources");
                throw new IllegalArgumentException(strMessage);
            }

            if (linkItem.getHandle() == 0) {
                String strMessage = InternalResource.loadString("linkItems["
                        + i + "]", "GlobalArgument_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalArgumentException(strMessage);
            }
        }

        // nSuccess is incremented after each add call whatever add returns, so it ends equal to
        // the array length.
        for (int i = 0; i < length; i++) {
            this.add(linkItems[i]);
            nSuccess++;
        }

        return nSuccess;

    }

    /**
     * <p>
     * 将 LinkItem 对象插入到集合中的指定索引位置。
     * </p>
     * 
     * @param insert
     *            新对象插入的索引位置。
     * @param linkItem
     *            待插入的 LinkItem 对象。
     * @return 如果插入成功返回 true, 否则返回 false。
     */
    public boolean insert(int insert, LinkItem linkItem) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        // Unlike get, the upper bound is inclusive here: index == count is allowed and means
        // append.
        if (insert < 0 || insert > getCount()) {
            String strMessage = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(strMessage);
        }

        if (linkItem.getHandle() == 0) {
            String strMessage = InternalResource.loadString(
                    "insert(int index, LinkItem linkItem)",
                    "LinkItems_SetLinkItemDisposed",
                    "data_resources");
            throw new java.lang.IllegalArgumentException(strMessage);
        }

        // 插入到最后一个位置
        if (insert == getCount()) {
            // Appending is routed through add, so jni_Insert is only called for positions inside
            // the existing range.
            return (this.add(linkItem) != -1);
        }

        long handle = LinkItemsNative.jni_Insert(this.getHandle(), insert,
                linkItem.getHandle());

        // Returning before touching m_linkItems keeps the Java list aligned when the native insert
        // fails.
        if (handle == 0) {
            return false;// 操作失败，直接返回false
        }

        // 插入 LinkItem 操作成功
        LinkItem _linkItem = new LinkItem(handle);

        // Inserting the wrapper at the same index the native side used keeps both collections in
        // the same order.
        this.m_linkItems.add(insert, _linkItem);

        return true;
    }

    /**
     * <p>
     * 将多个 LinkItem 对象插入到集合中的指定索引位置。
     * </p>
     * 
     * @param insert
     *            插入 LinkItem 对象的起始位置。
     * @param linkItems
     *            待插入的 LinkItem 对象数组。
     * @return 实际插入 LinkItem 对象的个数。
     */
    public int insertRange(int insert, LinkItem[] linkItems) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        if (insert < 0 || insert > getCount()) {
            String strMessage = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(strMessage);
        }

        int length = linkItems.length;

        // As in addRange, the whole array is checked up front so a bad element throws before any
        // insertion.
        for (int i = 0; i < length; i++) {
            LinkItem linkItem = linkItems[i];

            if (linkItem == null) {
                String strMessage = InternalResource.loadString("linkItems["
                        + i + "]", "Global_ArgumentNull",
                        "data_resources");
                throw new IllegalArgumentException(strMessage);
            }

            if (linkItem.getHandle() == 0) {
                String strMessage = InternalResource.loadString("linkItems["
                        + i + "]", "GlobalArgument_ObjectHasBeenDisposed",
                        "data_resources");
                throw new IllegalArgumentException(strMessage);
            }
        }

        boolean blnFlag = false;
        int nSuccess = 0;

        for (int i = 0; i < length; i++) {
            // Offsetting by nSuccess keeps the inserted items in array order: inserting A, B, C at
            // 1 places them at 1, 2, 3; if B fails, C goes to 2.
            blnFlag = this.insert(insert + nSuccess, linkItems[i]);
            if (blnFlag) {
                nSuccess++;
            }
        }

        return nSuccess;
    }

    /**
     * <p>
     * 将集合中指定索引位置的 LinkItem 对象移除。
     * </p>
     * 
     * @param index
     *            指定的索引位置。
     * @return 如果对象删除成功，返回 true，否则返回 false。
     * @exception IndexOutOfBoundsException
     *                索引值 index 超出了可用的索引范围。
     */
    public boolean remove(int index) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        if ((index < 0) || (index >= getCount())) {
            String strMessage = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(strMessage);
        }

        // The native item is removed first; the Java wrapper still sits at index, which the next
        // two lines rely on.
        LinkItemsNative.jni_Remove(this.getHandle(), index);

        // The handle is cleared while the wrapper is still in the list, so any caller holding this
        // LinkItem from get sees it as disposed.
        this.get(index).clearHandle();
        this.m_linkItems.remove(index);

        return true;
    }

    /**
     * <p>
     * 从集合中移除一系列 LinkItem 对象。
     * </p>
     * 
     * @param index
     *            整数型，表示待移除的一组 LinkItem 对象中第一个索引号。
     * @param count
     *            整数型，表示要移除的 LinkItem 对象的数量。
     * @return 实际移除 LinkItem 对象的数量。
     */
    public int removeRange(int index, int count) {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        if (index < 0 || index >= getCount()) {
            String strMessage = InternalResource.loadString("index",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new java.lang.IndexOutOfBoundsException(strMessage);
        }

        // count may be 0, which removes nothing, but index must still be a valid position, so
        // removeRange(0, 0) on an empty collection throws; with 5 items and index 3, count may be
        // at most 2.
        if (count < 0 || count > (getCount() - index)) {
            String strMessage = InternalResource.loadString("count",
                    "LinkItems_RemoveRangeCountInvalid",
                    "data_resources");
            throw new java.lang.IllegalArgumentException(strMessage);
        }

        boolean blnSuccess = false;
        int nRemovedCount = 0;
        int i = 0;
        // Removal runs from the highest index down so lower indices do not shift mid-loop; index
        // 2, count 3 removes 4, then 3, then 2.
        for (i = (index + count - 1); i >= index; i--) {
            // An exception from one removal is swallowed and that item is not counted, so the loop
            // goes on with the lower indices.
            try {
                blnSuccess = this.remove(i);
                if (blnSuccess) {
                    nRemovedCount++;
                }
            } catch (Exception ex) {
            }
        }
        return nRemovedCount;
    }

    /**
     * <p>
     * 清空该集合中所有的 LinkItem 对象。
     * </p>
     */
    public void clear() {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        // Items are removed one at a time from the end, each through remove, so every wrapper's
        // handle is cleared along with its native item.
        for (int i = this.getCount() - 1; i >= 0; i--) {
            this.remove(i);
        }
    }

    /**
     * <p>
     * 将集合转换成一个新的数组， 数组中的元素是集合中的 LinkItem 对象的复制。
     * </p>
     * 
     * @return 新建的 LinkItem 对象数组。
     */
    public LinkItem[] toArray() {
        if (getHandle() == 0) {
            String strMessage = InternalResource.loadString("",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(strMessage);
        }

        int count = m_linkItems.size();

        LinkItem[] arrLinkItems = new LinkItem[count];

        for (int i = 0; i < count; i++) {
            // Each element is a new LinkItem built from the stored wrapper, not the stored wrapper
            // itself.
            arrLinkItems[i] = new LinkItem(get(i));
        }

        return arrLinkItems;
    }

    /**
     * <p>
     * 释放对象所占用的资源。
     * </p>
     * 
     */
    public void dispose() {
        // 只有对象具备释放能力才进行相关的处理
        if (!super.getIsDisposable()) {
            // A collection not marked disposable rejects dispose outright instead of deleting
            // native memory.
            String strMessage = InternalResource
                    .loadString("dispose()", "Handle_UndisposableObject",
                            "data_resources");
            throw new java.lang.UnsupportedOperationException(strMessage);
        }

        // 在调用了一次 dispose 之后，其句柄为 0，不再重复释放
        if (super.getHandle() != 0) {

            // The native collection is deleted before the wrappers are cleared; after this the
            // handle is 0, so a second dispose does nothing.
            LinkItemsNative.jni_Delete(this.getHandle());
            clearHandle();
        }
    }

    /**
     * Zeroes the handle of every wrapper this collection handed out, then drops the list; the null
     * check makes a repeat call skip the loop.
     */
    protected void clearHandle() {
        if (m_linkItems != null) {
            int count = m_linkItems.size();
            for (int i = 0; i < count; i++) {
                get(i).clearHandle();
            }
            m_linkItems.clear();
            m_linkItems = null;
        }

        // The collection's own handle is zeroed only after the loop, because get(i) throws once
        // getHandle() returns 0.
        setHandle(0);
    }
}
