/*
 * Wraps a workspace's list of print layouts, each a name paired with an XML string, and forwards
 * every query and edit to LayoutsNative using the handle read from the owning Workspace on each
 * call. Each data method first rejects a missing workspace or a zero handle with
 * IllegalStateException, then checks names and indexes before the native call, so native code only
 * sees validated arguments. Remove, clear and rename raise a cancelable event first and run the
 * native operation only if it was not cancelled, then raise a matching after-event (after a
 * successful native call, or unconditionally for clear). Add raises only an after-event, and
 * insert and the XML setters raise none. Listener lists are created lazily and dispatched from a
 * snapshot copy.
 */
package com.torrerio.data;

import java.util.Vector;

/**
 * <p>打印布局列表项。</p>
 * <p><p>Layouts（打印布局列表项）类提供了打印布局数据的对外接口操作，主要包括：根据名称获取或设置对应打印布局
 * XML ，支持根据打印布局名称检索其在列表项中索引的唯一性。例如，若 data 参数为一个
 * 工作空间（{@link Workspace} 对象），则可通过如下代码检索和创建打印布局：</P>
 * <p><blockquote><pre>
 *	   //获取所有打印布局名称
 *     Layouts layouts = data.getLayouts();
 *	   //根据打印布局名称检索其索引值
 *     int nResultIndex = layouts.indexOf("MyLayout");
 *     // 根据索引值获取打印布局，名字也可以
 *     int nLayoutIndex = 1;
 *     String strLayoutXML = layouts.getLayoutXML(nLayoutIndex);
 *     //设置新打印布局
 *     String strNewLayoutName = "MyNewLayout";
 *     String strNewLayoutXML = "";
 *     layouts.add(strNewLayoutName, strNewLayoutXML);
 * </pre></blockquote></p>
 * </p>
 */
public class Layouts {
    /**
     * Supplies the native handle, which is read fresh by every data method rather than stored
     * here; clearHandle sets this to null, after which those methods throw IllegalStateException
     * instead of calling native code.
     */
    private Workspace workspace;
    /**
     * One listener list per event kind; each stays null until the first matching add call, and the
     * fire methods skip dispatch while their list is null. All of them are marked transient.
     */
    transient Vector m_layoutRenamingListeners;
    transient Vector m_layoutRenamedListeners;
    transient Vector m_layoutRemovingListeners;
    transient Vector m_layoutRemovedListeners;
    transient Vector m_layoutAddedListeners;
    transient Vector m_layoutClearingListeners;
    transient Vector m_layoutClearedListeners;

    /**
     * Package-private, so instances are created by code in this package; a null workspace is
     * accepted here but makes every data method throw IllegalStateException.
     */
    Layouts(Workspace workspace) {
        this.workspace = workspace;
    }

    /**
     * 返回该打印布局列表项中打印布局的数量
     */
    public int getCount() {
        // Same guard as in every data method: a null workspace, for example after clearHandle, or
        // a zero handle stops the call with a localized IllegalStateException before any native
        // call is made.
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // The count is not cached, so each call, including the bounds checks inside other methods,
        // asks native code again.
        return LayoutsNative.jni_GetCount(this.workspace.getHandle());
    }

    /**
     * <p>返回此打印布局列表项中指定索引的打印布局名称</p>
     * <p>返回此打印布局列表项中指定索引的打印布局名称，与特定的布局名称的索引值对应，如 {@link #getCount} 是此布局列表项中的布局数量，
     * 则合法的索引值为从 0 到 {@link #getCount}-1。</p>
     * <p><b>示例</b></p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //获取索引为 0 的打印布局名称
     *     String strName = layouts.get(0);
     * </pre></blockquote></p>
     *
     * @param index 指定的索引值。
     * @return 指定索引的打印布局名称。
     * @see #indexOf
     * @see #getCount
     */
    public String get(int index) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Valid indexes run from 0 to count-1: with 3 layouts, 0, 1 and 2 pass while -1 and 3
        // throw IndexOutOfBoundsException. The message lookup passes the parameter name "index".
        if (index < 0 || index >= getCount()) {
            String strProperty = "", strMessage = "";
            strProperty = "index";
            strMessage = InternalResource.loadString(strProperty, "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(strMessage);
        }
        // The returned name comes straight from native code for the checked index.
        return LayoutsNative.jni_GetItem(this.workspace.getHandle(), index);
    }

    /**
     * <p>向打印布局列表项在末尾添加一个指定名称和指定 XML 的打印布局。</p>
     * <p>向该打印布局列表项在末尾添加一个指定名称和指定 XML 的打印布局，该打印布局的名称不能出现重复。</p>
     * <p><b>注意：</b>若名称为空或与已有的布局名称重复，则抛出 IllegalArgumentException。</p>
     * <p>不想使用新添加的打印布局时，可使用 {@link #remove(String) Remove} 方法移除。</p>
     * <p><b>示例:</b></p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //添加一个新的打印布局返回新添加结果的索引
     *     int nReturnValue = layouts.add("Layout", "");
     * </pre></blockquote></p>
     *
     * @param name      指定的打印布局名称，不能为空,且不能出现重复。
     * @param strLayout 新创建打印布局的 XML 。
     * @return 新添加打印布局的索引，添加失败返回 -1。
     * @see #remove(String)
     */
    public int add(String name, String strLayout) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Trimming also rejects whitespace-only names, so "  " fails just like null or ""; a name
        // that passes is handed on untrimmed.
        if (name == null || name.trim().length() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // A null XML is stored as an empty string, so native code never receives null for the
        // layout content.
        if (strLayout == null) {
            strLayout = "";
        }

        //添加重名校验
        if (indexOf(name) >= 0) {
            // Reached when indexOf finds the name already in use; the duplicate is rejected before
            // any native add, so no added event is raised.
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Layouts_NameIsOcuupied", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        int nResultIndex = -1;
        // Native code returns the new layout's index; any negative value is treated as failure by
        // the check below, and the value is returned to the caller unchanged either way.
        nResultIndex = LayoutsNative.jni_Add(this.workspace.getHandle(), name, strLayout);
        if (nResultIndex > -1) {
            // Added listeners run only after native code reports an index of 0 or more; the event
            // carries just the name, not the index or XML.
            fireAdded(new LayoutAddedEvent(this, name));
        }

        return nResultIndex;
    }

    /**
     * <p>在指定索引处插入指定名称和 XML 的打印布局。</p>
     * <p>在指定索引处插入指定名称和 XML 的打印布局，并且这个布局不能与已经存在的布局名称重复。</p>
     * <p>若指定的索引小于 0 或大于当前打印布局的数量，则抛出 IndexOutOfBoundsException。</p>
     * <p>插入打印布局时，该布局指定的名称不能出现重名，若出现则抛出 IllegalArgumentException，保证打印布局名称的唯一性。</p>
     * <p><b>示例:</b></p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //在索引 0 处插入一个新的打印布局
     *     boolean bReturnValue = layouts.insert(0,"Layout","");
     * </pre></blockquote></p>
     *
     * @param index     指定的插入布局索引, 不能小于 0 或者大于当前布局数量。
     * @param name      指定的打印布局名称, 不能为空。
     * @param strLayout 新插入打印布局的 XML , 为 null 时将自动设置为空字符串""
     * @return 若 Insert 执行成功, 则返回 true；否则返回 false 。
     * @see #remove(String)
     */
    public boolean insert(int index, String name, String strLayout) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Unlike the read checks, index may equal the count, which inserts at the end: with 2
        // layouts, 0, 1 and 2 are valid and 3 throws. The index is checked before the name, so a
        // bad index and a blank name together report the index.
        if (index < 0 || index > getCount()) {
            String strProperty = "", strMessage = "";
            strProperty = "index";
            strMessage = InternalResource.loadString(strProperty, "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(strMessage);
        }

        if (name == null || name.trim().length() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // As in add, null XML becomes "" before it reaches native code.
        if (strLayout == null) {
            strLayout = "";
        }

        //添加重名校验
        if (indexOf(name) >= 0) {
            // Reached when the name is already taken; rejected with IllegalArgumentException
            // rather than a false return.
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Layouts_NameIsOcuupied", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // The native boolean is returned as is, and no listener is notified for an insert.
        return LayoutsNative.jni_Insert(this.workspace.getHandle(), index, name, strLayout);
    }

    /**
     * <p>替换指定索引的布局 XML 为指定的 XML </p>
     * <p>替换指定索引的布局 XML 为指定的 XML，原布局被覆盖掉。</p>
     * <p><b>注意：</b>使用替换方法时，一般是先获取到指定索引或者命名的布局 XML，在对该 XML 进行布局相关修改之后，
     * 替换对应布局的 XML 内容，达到修改布局的目的。</p>
     * <p>该方法返回布尔值，判断列表项中指定索引处的布局 XML 是否被替换；</p>
     * <p><b>示例</b></p>
     * <p>下面的代码是设置布局 XML 为“String strLayoutXML”,获取操作结果;</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //添加一个新的打印布局返回新添加结果的索引
     *     int nReturnValue = layouts.add("Layout","");
     *     String strLayoutXML ="String strLayoutXML";
     *     layouts.setLayoutXML(0,strLayoutXML);
     * </pre></blockquote></p>
     *
     * @param index 指定的索引。
     * @param value 指定的布局的替换 XML 内容。
     * @return 替换布局 XML 內容是否成功
     * @see #getLayoutXML(int)
     * @see #setLayoutXML(String, String)
     */
    public boolean setLayoutXML(int index, String value) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Same 0 to count-1 range as get; the check runs before a null value is replaced.
        if (index < 0 || index >= getCount()) {
            String strProperty = "", strMessage = "";
            strProperty = "index";
            strMessage = InternalResource.loadString(strProperty, "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(strMessage);

        }

        // Null content becomes "", so passing null empties an existing layout's XML.
        if (value == null) {
            value = "";
        }

        // Overwrites the XML at that index; the layout's name and position stay the same and no
        // event fires.
        return LayoutsNative.jni_SetLayoutXML(this.workspace.getHandle(), index, value);
    }

    /**
     * <p>替换指定名称的布局 XML 为指定的 XML </p>
     * <p>替换指定布局名称的布局 XML 为指定的 XML，原布局被覆盖掉。</p>
     * <p><b>注意：</b>使用替换方法时，一般是先获取到指定索引或者命名的布局 XML，在对该 XML 进行布局相关修改之后，
     * 替换对应布局的 XML 内容，达到修改布局的目的。</p>
     * <p>该方法返回布尔值，判断列表项中指定名称的布局 XML 是否被替换；</p>
     * <p><b>示例</b></p>
     * <p>下面的代码是设置布局 XML 为“String strLayoutXML”,获取操作结果;</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //添加一个新的打印布局返回新添加结果的索引
     *     int nReturnValue = layouts.add("Layout","");
     *     String strLayoutXML ="String strLayoutXML";
     *     layouts.setLayoutXML("Layout",strLayoutXML);
     * </pre></blockquote></p>
     *
     * @param name  指定的布局名称,不能为空.
     * @param value 指定的布局的替换 XML 内容。
     * @return 替换布局 XML 內容是否成功
     * @see #getLayoutXML(String)
     * @see #setLayoutXML(int, String)
     */
    public boolean setLayoutXML(String name, String value) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        if (name == null || name.trim().length() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // The name is resolved to an index first; a name that is not in the list fails with
        // IllegalArgumentException rather than returning false.
        int index = indexOf(name);
        if (index == -1) {
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Layouts_NameIsNotInLayouts", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // Delegates to the index overload, which repeats the handle and bounds checks and converts
        // a null value to "".
        return setLayoutXML(index, value);
    }

    /**
     * <p>获得指定索引的布局 XML</p>
     * <p>布局列表项中指定索引的布局 XML，每一个指定的索引对应一个唯一的布局。通过返回打印布局的 XML 来重新设置打印布局。</p>
     * <p>获取指定索引的布局 XML，若指定索引值小于 0 或大于当前的布局数量 count-1,则抛出 IndexOutOfBoundsException。</p>
     * <p>该方法返回指定索引值的布局 XML 内容；</p>
     * <p><b>示例</b></p>
     * <p>下面的代码三种方式获取布局 XML 字符串;</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //通过索引获取布局 XML
     *	   String str = layouts.getLayoutXML(0);
     *	   //通过布局名称获取布局 XML
     *	   str = layouts.getLayoutXML("LayoutName");
     *	   //通过获取结果索引获取布局 XML
     *	   str = layouts.getLayoutXML(layouts.indexOf("LayoutName"));
     * </pre></blockquote></p>
     *
     * @param index 给定的索引值。
     * @return 指定索引的布局对应的 XML 内容。
     * @see #setLayoutXML(int, String)
     * @see #getLayoutXML(String)
     */
    public String getLayoutXML(int index) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Same 0 to count-1 range as get; out-of-range indexes throw before native code is asked.
        if (index < 0 || index >= getCount()) {
            String strProperty = "", strMessage = "";
            strProperty = "index";
            strMessage = InternalResource.loadString(strProperty, "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(strMessage);
        }

        return LayoutsNative.jni_GetLayoutXML(this.workspace.getHandle(), index);
    }

    /**
     * <p>获得指定布局名称的布局 XML</p>
     * <p>布局列表项中指定布局名称的布局 XML，每一个布局名称对应一个唯一的布局。通过返回打印布局的 XML 来重新设置打印布局。</p>
     * <p>若指定布局名称为空或不存在，则抛出 IllegalArgumentException。</p>
     * <p>该方法返回指定名称的布局 XML 内容；</p>
     * <p><b>示例</b></p>
     * <p>下面的代码三种方式获取布局 XML 字符串;</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //通过索引获取布局 XML
     *	   String str = layouts.getLayoutXML(0);
     *	   //通过布局名称获取布局 XML
     *	   str = layouts.getLayoutXML("LayoutName");
     *	   //通过获取结果索引获取布局 XML
     *	   str = layouts.getLayoutXML(layouts.indexOf("LayoutName"));
     * </pre></blockquote></p>
     *
     * @param name 给定的布局名称,不能为空.
     * @return 指定的布局名称对应的 XML 内容.
     * @see #setLayoutXML(String, String)
     * @see #getLayoutXML(int)
     */
    public String getLayoutXML(String name) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Blank names throw here with the null-or-empty message instead of reaching indexOf, which
        // would map them to -1 and the not-found message.
        if (name == null || name.trim().length() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // indexOf never returns -1 for a valid present name, so the index == -1 test here covers
        // exactly the missing case.
        int index = indexOf(name);
        if (index == -1) {
            String strProperty = "", strMessage = "";
            strProperty = "name";
            strMessage = InternalResource.loadString(strProperty, "Layouts_NameIsNotInLayouts", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // Reads by the resolved index; the name itself is not passed to native code here.
        return LayoutsNative.jni_GetLayoutXML(this.workspace.getHandle(), index);
    }

    /**
     * 移除指定索引的打印布局
     * <p>移除打印布局列表项中指定索引的打印布局，若指定索引值小于 0 或大于当前的布局数量 count-1,则抛出 IndexOutOfBoundsException。</p>
     * <p>该方法返回布尔值，判断该列表项中指定索引处的打印布局是否被移除；</p>
     * <p><b>示例</b></p>
     * <p>下面的代码移除索引为 0 的打印布局项,获取操作结果</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //通过索引移除布局
     *	   layouts.remove(0);
     * </pre></blockquote></p>
     *
     * @param index 给定的索引值。
     * @return 移除成功返回 true，否则返回 false。
     * @see #setLayoutXML(int, String)
     * @see #remove(String)
     */
    public boolean remove(int index) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Same 0 to count-1 range as get, checked before any event is raised.
        if (index < 0 || index >= getCount()) {
            String strProperty = "", strMessage = "";
            strProperty = "index";
            strMessage = InternalResource.loadString(strProperty, "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(strMessage);

        }
        // The name is read before removal, since afterwards the index no longer refers to this
        // layout; both the removing and removed events carry it.
        String name = get(index);
        LayoutRemovingEvent e = new LayoutRemovingEvent(this, name);
        // Every removing listener runs before the cancel flag is read, so the event's state after
        // all of them decides the outcome.
        fireRemoving(e);
        // A cancelled removal returns false without touching the native list and raises no removed
        // event.
        if (e.isCancel()) {
            return false;
        }

        boolean bResult = LayoutsNative.jni_Remove(this.workspace.getHandle(), index);
        // Removed listeners are notified only when native code reports success; a false result is
        // returned silently.
        if (bResult) {
            fireRemoved(new LayoutRemovedEvent(this, name));
        }
        return bResult;
    }


    /**
     * 移除指定名称的打印布局
     * <p>移除打印布局列表项中指定名称的打印布局，若指定名称不存在则不做任何操作。</p>
     * <p>该方法返回布尔值，判断该列表项中指定名称的打印布局是否被移除；</p>
     * <p><b>示例</b></p>
     * <p>下面的代码移除名称为 LayoutName 的打印布局项,获取操作结果</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts = data.getLayouts();
     *	   //通过名称移除布局
     *	   layouts.remove("LayoutName");
     * </pre></blockquote></p>
     *
     * @param name 给定的布局名称。
     * @return 移除成功返回 true，否则返回 false。
     * @see #setLayoutXML(int, String)
     * @see #remove(int)
     */
    public boolean remove(String name) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // A null, blank or unknown name gives -1 from indexOf, so the method returns false without
        // an exception or any event.
        boolean bRet = false;
        int index = indexOf(name);
        if (index != -1) {
            // Delegates to remove(int), which re-checks the index and runs the removing and
            // removed events, so a cancelled removal also yields false here.
            bRet = remove(index);
        }
        return bRet;
    }

    /**
     * <p>移除所有的 UGC 打印布局</p>
     * <p>移除该布局列表项中的所有 UGC 打印布局。</p>
     */
    public void clear() {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }
        // Clearing is cancelable as a whole through one event; no per-layout removing or removed
        // events are raised.
        LayoutClearingEvent e = new LayoutClearingEvent(this);
        fireClearing(e);
        if (e.isCancel()) {
            return;
        }
        // The count is captured before the native clear so the cleared event can report how many
        // layouts were removed, e.g. 4 layouts give an event carrying 4; the cleared event fires
        // without any native success check.
        int count = getCount();
        LayoutsNative.jni_Clear(this.workspace.getHandle());
        fireCleared(new LayoutClearedEvent(this, count));
    }

    /**
     * 返回指定打印布局名称在打印布局列表项中的索引。
     * <p>返回该打印布局列表项中指定打印布局名称在打印布局列表项中的索引值，如指定的
     * 打印布局名称不存在或为空，则返回-1；
     * 该索引值与特定的打印布局名称是一一对应的，如打印布局列表项的打印布局数量为 count，则其
     * 索引值取值范围为 0 到 count-1。</p>
     * <p><b>示例:</b></p>
     * <p>判断名称为 Layout 的打印布局索引是否为 0；</p>
     * <p><blockquote><pre>
     *	   //获取所有打印布局
     *     Layouts layouts  = data.getLayouts();
     *	   //判断指定名称的打印布局索引
     *     boolean bReturnValue = (layouts.indexOf("Layout") == 0);
     * </pre></blockquote></p>
     *
     * @param name 给定的打印布局名称。
     * @return 如指定的打印布局名称存在，则返回该打印布局名称在该打印布局列表项中索引；
     * 如指定的打印布局名称不存在，则返回-1。
     * @see #get
     */
    public int indexOf(String name) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        int nResultIndex = -1;

        // Null or blank names short-circuit to -1 without a native call; other names reach native
        // code untrimmed. Add, insert and rename treat a result of 0 or more as meaning the name
        // is taken.
        if (name != null && name.trim().length() != 0) {
            nResultIndex = LayoutsNative.jni_IndexOf(this.workspace.getHandle(), name);
        }

        return nResultIndex;
    }

    /**
     * 获取给定的布局名称对应的一个未被占用布局名称，该名称在该布局集合中未被使用
     *
     * @param name 给定的打印布局名称。
     * @return 返回未被占用布局名称字符串
     */
    public String getAvailableLayoutName(String name) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }
        // Null becomes "" so native code always receives a string; no blank-name check is made
        // here, and the result is returned straight from native code.
        if (name == null) {
            name = "";
        }
        return LayoutsNative.jni_GetUnoccupiedLayoutName(this.workspace.getHandle(), name);
    }

    /**
     * <p>为打印布局重命名。</p>
     * <p>打印布局的命名遵循唯一性原则，即在同一工作空间，同一集合中的打印布局命名不允许重复。
     * 重命名前将会判断名称是否为空、原打印布局是否存在以及新名称是否已被占用，不满足条件时抛出异常；
     * 若新旧名称忽略大小写后相同或重命名被取消，则返回 false。
     * </p>
     *
     * @param oldName 原打印布局名称
     * @param newName 新打印布局名称
     * @return 重命名成功返回 true，否则返回 false。
     */
    public boolean rename(String oldName, String newName) {
        if (this.workspace == null || this.workspace.getHandle() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = InternalResource.loadString(strProperty, "Handle_ObjectHasBeenDisposed", "data_resources");
            strMessage = strProperty;

            throw new IllegalStateException(strMessage);
        }

        // Both names must be non-blank; oldName is checked first, so when both are blank the error
        // names oldName.
        if (oldName == null || oldName.trim().length() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = "oldName";
            strMessage = InternalResource.loadString(strProperty, "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        if (newName == null || newName.trim().length() == 0) {
            String strProperty = "", strMessage = "";
            strProperty = "newName";
            strMessage = InternalResource.loadString(strProperty, "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // The source layout must exist; this runs before the case comparison, so a missing oldName
        // throws even when newName matches it ignoring case.
        if (indexOf(oldName) == -1) {
            String strProperty = "";
            String strMessage = "";
            strProperty = "oldName";
            strMessage = InternalResource.loadString(strProperty, "Layouts_NameIsNotInLayouts", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        // Names equal ignoring case, e.g. "Layout" to "LAYOUT" or identical names, end here with
        // false and no events, before the occupancy check below.
        if (newName.equalsIgnoreCase(oldName)) {
            return false;
        }

        // A newName already used by a layout is rejected with IllegalArgumentException instead of
        // false.
        if (indexOf(newName) >= 0) {
            String strProperty = "", strMessage = "";
            strProperty = "newName";
            strMessage = InternalResource.loadString(strProperty, "Layouts_NameIsOcuupied", "data_resources");
            throw new IllegalArgumentException(strMessage);
        }

        //添加重命名事件
        LayoutRenamingEvent e = new LayoutRenamingEvent(this, oldName, newName);
        // All renaming listeners run before the cancel flag is checked; a cancelled rename returns
        // false and never reaches native code.
        fireRenaming(e);
        if (e.isCancel()) {
            return false;
        }

        // Native code renames by name, not index; renamed listeners get both names only when it
        // reports success.
        boolean bResult = LayoutsNative.jni_Rename(this.workspace.getHandle(), oldName, newName);
        if (bResult) {
            fireRenamed(new LayoutRenamedEvent(this, oldName, newName));
        }
        return bResult;
    }

    /**
     * Detaches this list from its workspace; afterwards each data method throws
     * IllegalStateException. Registered listeners are kept.
     */
    protected void clearHandle() {
        this.workspace = null;
    }


    /**
     * Creates the list on first use and skips a listener already present (by equals), so
     * registering twice still gives one call per event. This and the other add and remove methods
     * are synchronized on this object.
     */
    public synchronized void addRenamingListener(LayoutRenamingListener listener) {
        if(m_layoutRenamingListeners==null) {
            m_layoutRenamingListeners=new Vector();
        }
        if(!m_layoutRenamingListeners.contains(listener)){
            m_layoutRenamingListeners.add(listener);
        }
    }

    /**
     * Does nothing when the list was never created or does not hold the listener; an emptied list
     * stays allocated rather than going back to null.
     */
    public synchronized void removeRenamingListener(LayoutRenamingListener listener) {
        if(m_layoutRenamingListeners!=null&&m_layoutRenamingListeners.contains(listener)){
            m_layoutRenamingListeners.remove(listener);
        }
    }

    /**
     * Dispatches over a clone of the list, so a listener that adds or removes listeners while
     * handling the event only affects later dispatches. A listener that throws ends the loop, and
     * the exception reaches the rename caller before native code runs.
     */
    protected void fireRenaming(LayoutRenamingEvent e) {
        if(this.m_layoutRenamingListeners!=null){
            Vector listeners=(Vector) this.m_layoutRenamingListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutRenamingListener listener=(LayoutRenamingListener) listeners.elementAt(i);
                listener.layoutRenaming(e);
            }
        }
    }

    /**
     * Same lazy, duplicate-free registration as addRenamingListener.
     */
    public synchronized void addRenamedListener(LayoutRenamedListener listener) {
        if(m_layoutRenamedListeners==null) {
            m_layoutRenamedListeners=new Vector();
        }
        if(!m_layoutRenamedListeners.contains(listener)){
            m_layoutRenamedListeners.add(listener);
        }
    }

    public synchronized void removeRenamedListener(LayoutRenamedListener listener) {
        if(m_layoutRenamedListeners!=null&&m_layoutRenamedListeners.contains(listener)){
            m_layoutRenamedListeners.remove(listener);
        }
    }

    /**
     * Same snapshot dispatch; an exception thrown by a listener here reaches the caller after the
     * native rename has already happened.
     */
    protected void fireRenamed(LayoutRenamedEvent e) {
        if(this.m_layoutRenamedListeners!=null){
            Vector listeners=(Vector) this.m_layoutRenamedListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutRenamedListener listener=(LayoutRenamedListener) listeners.elementAt(i);
                listener.layoutRenamed(e);
            }
        }
    }

    /**
     * Same lazy, duplicate-free registration as addRenamingListener.
     */
    public synchronized void addRemovingListener(LayoutRemovingListener listener) {
        if(m_layoutRemovingListeners==null) {
            m_layoutRemovingListeners=new Vector();
        }
        if(!m_layoutRemovingListeners.contains(listener)){
            m_layoutRemovingListeners.add(listener);
        }
    }

    public synchronized void removeRemovingListener(LayoutRemovingListener listener) {
        if(m_layoutRemovingListeners!=null&&m_layoutRemovingListeners.contains(listener)){
            m_layoutRemovingListeners.remove(listener);
        }
    }

    /**
     * Snapshot dispatch as in fireRenaming; every listener receives the same event object, and
     * remove(int) reads its cancel flag only after the loop finishes.
     */
    protected void fireRemoving(LayoutRemovingEvent e) {
        if(this.m_layoutRemovingListeners!=null){
            Vector listeners=(Vector) this.m_layoutRemovingListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutRemovingListener listener=(LayoutRemovingListener) listeners.elementAt(i);
                listener.layoutRemoving(e);
            }
        }
    }

    /**
     * Same lazy, duplicate-free registration as addRenamingListener.
     */
    public synchronized void addRemovedListener(LayoutRemovedListener listener) {
        if(m_layoutRemovedListeners==null) {
            m_layoutRemovedListeners=new Vector();
        }
        if(!m_layoutRemovedListeners.contains(listener)){
            m_layoutRemovedListeners.add(listener);
        }
    }

    public synchronized void removeRemovedListener(LayoutRemovedListener listener) {
        if(m_layoutRemovedListeners!=null&&m_layoutRemovedListeners.contains(listener)){
            m_layoutRemovedListeners.remove(listener);
        }
    }

    /**
     * Called only after a successful native removal, so listeners see a list that no longer holds
     * the named layout.
     */
    protected void fireRemoved(LayoutRemovedEvent e) {
        if(this.m_layoutRemovedListeners!=null){
            Vector listeners=(Vector) this.m_layoutRemovedListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutRemovedListener listener=(LayoutRemovedListener) listeners.elementAt(i);
                listener.layoutRemoved(e);
            }
        }
    }

    /**
     * Same lazy, duplicate-free registration as addRenamingListener.
     */
    public synchronized void addAddedListener(LayoutAddedListener listener) {
        if(m_layoutAddedListeners==null) {
            m_layoutAddedListeners=new Vector();
        }
        if(!m_layoutAddedListeners.contains(listener)){
            m_layoutAddedListeners.add(listener);
        }
    }

    public synchronized void removeAddedListener(LayoutAddedListener listener) {
        if(m_layoutAddedListeners!=null&&m_layoutAddedListeners.contains(listener)){
            m_layoutAddedListeners.remove(listener);
        }
    }

    /**
     * Called only from add after a non-negative native result; insert does not raise this event.
     */
    protected void fireAdded(LayoutAddedEvent e) {
        if(this.m_layoutAddedListeners!=null){
            Vector listeners=(Vector) this.m_layoutAddedListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutAddedListener listener=(LayoutAddedListener) listeners.elementAt(i);
                listener.layoutAdded(e);
            }
        }
    }

    /**
     * Same lazy, duplicate-free registration as addRenamingListener.
     */
    public synchronized void addClearingListener(LayoutClearingListener listener) {
        if(m_layoutClearingListeners==null) {
            m_layoutClearingListeners=new Vector();
        }
        if(!m_layoutClearingListeners.contains(listener)){
            m_layoutClearingListeners.add(listener);
        }
    }

    public synchronized void removeClearingListener(LayoutClearingListener listener) {
        if(m_layoutClearingListeners!=null&&m_layoutClearingListeners.contains(listener)){
            m_layoutClearingListeners.remove(listener);
        }
    }

    /**
     * Called by clear before anything is removed; clear reads the cancel flag after every listener
     * has run.
     */
    protected void fireClearing(LayoutClearingEvent e) {
        if(this.m_layoutClearingListeners!=null){
            Vector listeners=(Vector) this.m_layoutClearingListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutClearingListener listener=(LayoutClearingListener) listeners.elementAt(i);
                listener.layoutClearing(e);
            }
        }
    }

    /**
     * Same lazy, duplicate-free registration as addRenamingListener.
     */
    public synchronized void addClearedListener(LayoutClearedListener listener) {
        if(m_layoutClearedListeners==null) {
            m_layoutClearedListeners=new Vector();
        }
        if(!m_layoutClearedListeners.contains(listener)){
            m_layoutClearedListeners.add(listener);
        }
    }

    public synchronized void removeClearedListener(LayoutClearedListener listener) {
        if(m_layoutClearedListeners!=null&&m_layoutClearedListeners.contains(listener)){
            m_layoutClearedListeners.remove(listener);
        }
    }

    /**
     * The event carries the count taken before the native clear, not the count afterwards.
     */
    protected void fireCleared(LayoutClearedEvent e) {
        if(this.m_layoutClearedListeners!=null){
            Vector listeners=(Vector) this.m_layoutClearedListeners.clone();
            int count=listeners.size();
            for(int i=0;i<count;i++){
                LayoutClearedListener listener=(LayoutClearedListener) listeners.elementAt(i);
                listener.layoutCleared(e);
            }
        }
    }

}
