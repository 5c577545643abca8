/*
 * Wraps a native legend object, reached through a long handle, that lists the layers of one named
 * map in a workspace and holds the legend's title, text and background styles, margins, column
 * count, size, centre and per-item visibility. Almost every member first rejects a disposed object
 * (handle 0) and then forwards to GeoLegendNative with the handle. Style and compound-geometry
 * wrappers are fetched lazily, cached in fields, and released by clearHandle when the legend is
 * disposed. The map name can be held locally instead of being read from native code. Item names
 * are cached and refetched only after the stale flag is raised by construction or by a map name
 * change, and any item lookup needs a workspace whose map collection contains that map name.
 */
package com.torrerio.data;

public class GeoLegend extends Geometry
{
	/**
	 * Cached map name, empty until set or read. While mapNameLocal is false, each getMapName call
	 * overwrites it with the native value. Once it is true, this field is the name handed to the
	 * native item, load and visibility calls.
	 */
	String mapName = "";

    /**
     * Lazily created wrapper for the native background style. It stays null until
     * getBackGroundStyle receives a non-zero handle, and clearHandle releases it.
     */
    private GeoStyle backGroundStyle;

    /**
     * Lazily created title style wrapper. The two text style fields below follow the same rule:
     * each is filled on first successful get and released in clearHandle.
     */
    private TextStyle titleStyle;

    private TextStyle itemTextStyle;

    private TextStyle subItemTextStyle;

    /**
     * Used to check map names and passed by handle to native item, load, visibility and sub-item
     * calls. It is null for a legend built from a bare handle until setWorkspace2 is called.
     */
    private Workspace workspace;

    /**
     * Last item-name array fetched from native code. getItemNames and getItems return this same
     * array, so a caller that changes its elements changes the cache.
     */
    private String[] itemNames = new String[0];

    /**
     * Raised whenever the bound map or native object may have changed. The next getItemNames or
     * getItems call refetches the list and lowers the flag.
     */
    private boolean itemNamesStale = false;

    /**
     * Compound of the legend's parts, created on the first getInnerGeometry call that returns a
     * non-zero handle and handed to GeoCompound.loadParts on every load.
     */
    private GeoCompound innerGeometry;

    /**
     * True once setMapName has stored a name. From then on getMapName returns the field instead of
     * asking native code, and the copy constructor carries the flag over.
     */
    private boolean mapNameLocal = false;

    /**
     * 创建一个 GeoLegend 对象的复制对象。
     *
     * @param geoLegend GeoLegend
     */
    public GeoLegend(GeoLegend geoLegend)
    {
        if (geoLegend == null)
        {
            String message = InternalResource.loadString("geoLegend", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // A source whose handle is already 0 has been disposed, so there is nothing to clone.
        long handle = InternalHandle.getHandle(geoLegend);
        if (handle == 0)
        {
            String message = InternalResource.loadString("GeoLegend geoLegend", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Copies the native legend. The new handle belongs to this object, so it is registered
        // with true, like the other handles created by this class.
        handle = GeoLegendNative.jni_Clone(handle);
        this.setHandle(handle, true);
        // The workspace reference is shared, not copied. The map name and its local flag are
        // copied so the clone resolves the same map even when the name was set only on the Java
        // side.
        setWorkspace2(geoLegend.getWorkspace());
        mapName = geoLegend.mapName;
        mapNameLocal = geoLegend.mapNameLocal;
        // The item list is not copied. Marking it stale makes the first getItemNames on the clone
        // fetch its own array.
        itemNamesStale = true;
        // Called after the native clone, so the source object is still referenced at the point
        // where its handle is used.
        InternalHandleDisposable.makeSureNativeObjectLive(geoLegend);
    }

    /**
     * 创建一个 GeoLegend 对象的实例。
     *
     * @param mapName 图例对应地图的名称
     * @param workspace 工作空间
     * @param title 标题
     */
    public GeoLegend(String mapName, Workspace workspace, String title)
    {
        super();
        long handle;
        // Creates the native legend for the given map and title in the workspace, passing the
        // workspace by handle.
        handle = GeoLegendNative.jni_New2(mapName, title, InternalHandle.getHandle(workspace));
        // Must come before setWorkspace2 and setMapName, because both refuse to run while the
        // handle is 0.
        this.setHandle(handle, true);
        // The workspace is stored before setMapName, which uses getWorkspace() to check that the
        // map exists.
        setWorkspace2(workspace);
        // The field starts as "". A non-empty name therefore differs, is checked against the
        // workspace maps, and is stored locally with mapNameLocal set to true. An empty name
        // matches and is skipped, so getMapName keeps reading the native value.
        setMapName(mapName);
        itemNamesStale = true;
        // Fetches the item list at once. Construction therefore fails with IllegalStateException
        // when the map is not in the workspace.
        this.getItems();
        InternalHandleDisposable.makeSureNativeObjectLive(workspace);
    }

    /**
     * 创建一个 GeoLegend 对象的实例。
     *
     * @param mapName 图例对应地图的名称
     * @param workspace 工作空间对象
     */
    public GeoLegend(String mapName, Workspace workspace)
    {
        super();
        long handle;
        // Same as the three-argument constructor, without a title argument for the native object.
        handle = GeoLegendNative.jni_New3(mapName, InternalHandle.getHandle(workspace));
        this.setHandle(handle, true);
        setWorkspace2(workspace);
        setMapName(mapName);
        itemNamesStale = true;
        this.getItems();
        InternalHandleDisposable.makeSureNativeObjectLive(workspace);

    }

    /**
     * Wraps an existing native handle together with its workspace. Registering it with false marks
     * it as not created here, and the map name is left to be read from native code.
     */
    GeoLegend(long handle, Workspace workspace)
    {
        super();

        this.setHandle(handle, false);
        setWorkspace2(workspace);
        itemNamesStale = true;
        InternalHandleDisposable.makeSureNativeObjectLive(workspace);

    }

    /**
     * Wraps a handle with no workspace. getItemNames, getItems and the visibility methods throw
     * until setWorkspace2 supplies one.
     */
    GeoLegend(long handle)
    {
        super();

        this.setHandle(handle, false);
        itemNamesStale = true;

    }

    /**
     * 获取当前图例依附的地图名。
     *
     * @return 返回当前地图名。
     */
    public String getMapName()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getMapName()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Without a locally set name, each call asks native code again and caches the answer in
        // the field.
        if (this.mapNameLocal == false)
        {
            mapName = GeoLegendNative.jni_GetMapName(this.getHandle());
        }

        return mapName;
    }

    /**
     * 设置当前图例所依附的地图名。
     *
     * @param mapName 指定的地图名称
     */
    public void setMapName(String mapName)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setMapName(String mapName)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if(mapName == null)
        {
            // A null name is treated as "", which then passes the workspace check only if that
            // collection reports an index for "".
            mapName = "";
        }

        // The comparison ignores case, so changing "Map1" to "map1" does nothing and the old
        // spelling is kept.
        if(this.mapName.equalsIgnoreCase(mapName) == false)
        {
            // An index of -1 means the workspace has no map with this name, and the name is
            // rejected before any state changes.
            if(getWorkspace().getMaps().indexOf(mapName) == -1)
            {
                String message = InternalResource.loadString("getItems()", "GeoLegend_MapNameMustInWorkspace", "data_resources");
                throw new IllegalStateException(message);
            }

            // Only the Java fields change here. The new name reaches native code when it is passed
            // to later calls such as jni_GetItems, jni_Load or jni_SetItemVisible.
            mapNameLocal = true;
            this.mapName = mapName;
            itemNamesStale = true;
            // Refetches the item list right away for the new map. This runs the workspace and map
            // checks again.
            getItemNames();
        }

    }

    /**
     * 获取图例的标题。
     *
     * @return 返回图例标题。
     */
    public String getTitle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getTitle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoLegendNative.jni_GetTitle(this.getHandle());
    }

    /**
     * 设置图例标题。
     *
     * @param title 图例表题
     */
    public void setTitle(String title)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setMapName(String mapName)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if(title == null)
        {
            // A null title is stored as an empty string.
            title = "";
        }

        GeoLegendNative.jni_SetTitle(this.getHandle(), title);

    }

    /**
     * 获取图例的背景风格。
     *
     * @return 图例背景风格
     */
    public GeoStyle getBackGroundStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getBackGroundStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Fetched only once. If native code returns 0, the field stays null, this call returns
        // null, and the next call asks again.
        if (backGroundStyle == null)
        {
            long handle = GeoLegendNative.jni_GetBackGroundStyle(this.getHandle());
            if (handle != 0)
            {
                backGroundStyle = new GeoStyle(handle);
            }
        }

        return backGroundStyle;
    }

    /**
     * 设置图例背景风格。
     *
     * @param geoStyle 图例背景风格
     */
    public void setBackGroundStyle(GeoStyle geoStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setBackGroundStyle(GeoStyle geoStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Null is reported with NullPointerException, while a disposed style is reported with
        // IllegalArgumentException.
        if (geoStyle == null)
        {
            String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        if (geoStyle.getHandle() == 0)
        {
            String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // Passes only the style's handle. The Java wrapper cached in backGroundStyle is not
        // replaced by the argument.
        GeoLegendNative.jni_SetBackGroundStyle(this.getHandle(), geoStyle.getHandle());
        // Keeps the argument referenced until after its handle has been used by the native call.
        InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
    }

    /**
     * 获取图例标题的风格。
     *
     * @return 图例标题的风格
     */
    public TextStyle getTitleStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getTitleStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Same lazy pattern as getBackGroundStyle: one native fetch, then the cached wrapper, or
        // null while the handle is 0.
        if (titleStyle == null)
        {
            long handle = GeoLegendNative.jni_GetTitleStyle(this.getHandle());
            if (handle != 0)
            {
                titleStyle = new TextStyle(handle);
            }
        }

        return titleStyle;
    }

    /**
     * 设置图例标题的风格。
     *
     * @param textStyle 图例标题的风格
     */
    public void setTitleStyle(TextStyle textStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setTitleStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (textStyle == null)
        {
            String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        if (textStyle.getHandle() == 0)
        {
            String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetTitleStyle(this.getHandle(), textStyle.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
    }

    /**
     * 获取图例序号、图层名称等文本的风格。
     *
     * @return 图例序号、图层名称等文本的风格
     */
    public TextStyle getItemTextStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getItemTextStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (itemTextStyle == null)
        {
            long handle = GeoLegendNative.jni_GetItemTextStyle(this.getHandle());
            if (handle != 0)
            {
                itemTextStyle = new TextStyle(handle);
            }
        }

        return itemTextStyle;
    }

    /**
     * Sets the style of numbers, layer names and similar item text. It rejects a disposed legend,
     * a null style and a disposed style before passing the style's handle to native code.
     */
    public void setItemTextStyle(TextStyle textStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setItemTextStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (textStyle == null)
        {
            String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        if (textStyle.getHandle() == 0)
        {
            String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetItemTextStyle(this.getHandle(), textStyle.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
    }

    /**
     * 获取图例子项文本的风格。
     *
     * @return 子项文本的风格
     */
    public TextStyle getSubItemTextStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getSubItemTextStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (subItemTextStyle == null)
        {
            long handle = GeoLegendNative.jni_GetSubItemTextStyle(this.getHandle());
            if (handle != 0)
            {
                subItemTextStyle = new TextStyle(handle);
            }
        }

        return subItemTextStyle;
    }

    /**
     * 设置图例子项文本的风格。
     *
     * @param textStyle 子项文本的风格
     */
    public void setSubItemTextStyle(TextStyle textStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setSubItemTextStyle(TextStyle textStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (textStyle == null)
        {
            String message = InternalResource.loadString("textStyle", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        if (textStyle.getHandle() == 0)
        {
            String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetSubItemTextStyle(this.getHandle(), textStyle.getHandle());
        InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
    }

    /**
     * 获取图例左边距
     *
     * @return 图例左边距
     */
    public double getLeftMargin()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getLeftMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoLegendNative.jni_GetLeftMargin(this.getHandle());
    }

    /**
     * 设置图例左边距
     *
     * @param value 图例左边距值
     */
    public void setLeftMargin(double value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setLeftMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Zero is allowed and only negative margins are rejected. For example, 0.0 is forwarded
        // and -0.5 throws. The other three margin setters use the same rule.
        if (value < 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }
        GeoLegendNative.jni_SetLeftMargin(this.getHandle(), value);
    }

    /**
     * 获取图例右边距
     *
     * @return 图例右边距值
     */
    public double getRightMargin()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getRightMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoLegendNative.jni_GetRightMargin(this.getHandle());
    }

    /**
     * 设置图例右边距
     *
     * @param value 图例右边距值
     */
    public void setRightMargin(double value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setRightMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetRightMargin(this.getHandle(), value);
    }

    /**
     * 获取图例上边距
     *
     * @return 图例上边距值
     */
    public double getTopMargin()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getTopMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoLegendNative.jni_GetTopMargin(this.getHandle());
    }

    /**
     * 设置图例上边距
     *
     * @param value 图例上边距值
     */
    public void setTopMargin(double value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setTopMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (value < 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetTopMargin(this.getHandle(), value);
    }

    /**
     * 获取图例下边距值。
     *
     * @return 图例下边距值
     */
    public double getBottomMargin()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getBottomMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoLegendNative.jni_GetBottomMargin(this.getHandle());
    }

    /**
     * 设置图例下边距值。
     *
     * @param value 图例下边距值
     */
    public void setBottomMargin(double value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setBottomMargin()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (value < 0)
        {
            String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetBottomMargin(this.getHandle(), value);
    }

    /**
     * 获取图例中子项分列显示时候的列数。
     *
     * @return 子项分列显示时候的列数
     */
    public int getColumnCount()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getColumnCount()", "Handle_ObjectHasBeenDisposed", "data_resources");

            throw new IllegalStateException(message);
        }

        return GeoLegendNative.jni_GetColumnCount(this.getHandle());
    }

    /**
     * 设置条目显示的列数
     *
     * @param count 条目显示的列数
     */
    public void setColumnCount(int count)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setColumnCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Any count below 1 is rejected, so 0 and negative values throw IllegalStateException and
        // 1 is the smallest column count accepted.
        if (count < 1)
        {
            String message = InternalResource.loadString("count", "Global_ArgumentShouldNotSmallerThanOne", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoLegendNative.jni_SetColumnCount(this.getHandle(), count);
    }

    /**
     * 获取当前 GeoLegend 子对象的名称。
     *
     * @return 返回当前 GeoLegend 子对象的名称。
     */
    public String[] getItemNames()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getItemNames()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The workspace is checked before the map name, because the map lookup below calls
        // getWorkspace().getMaps().
        if (this.getWorkspace() == null)
        {
            String message = InternalResource.loadString("getItemNames()", "GeoLegend_WorkspaceCANNOTBENULL", "data_resources");
            throw new IllegalStateException(message);
        }

        // Uses getMapName, so the name is the locally set one or, failing that, the current native
        // one.
        if(getWorkspace().getMaps().indexOf(this.getMapName()) == -1)
        {
            String message = InternalResource.loadString("getItemNames()", "GeoLegend_MapNameMustInWorkspace", "data_resources");
            throw new IllegalStateException(message);
        }

        // A cached list is returned without a native call. A fetch happens only after
        // construction, cloning or a map name change has raised the flag.
        if (itemNamesStale)
        {
            // The native call receives the map name and the workspace handle along with the legend
            // handle, so it reads items for that map, not for any name stored in native code.
            itemNames = GeoLegendNative.jni_GetItems(this.getHandle(), this.getMapName(), InternalHandle.getHandle(this.getWorkspace()));
            itemNamesStale = false;
        }

        return itemNames;
    }

    /**
     * 获取当前 GeoLegend 子对象的名称。
     *
     * @return 返回当前 GeoLegend 子对象的名称。
     */
    @Deprecated
    public String[] getItems()
    {
        // Performs the same checks and shares the same cache and stale flag as getItemNames, so
        // calling either one satisfies a pending refresh for both.
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getItems()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (this.getWorkspace() == null)
        {
            String message = InternalResource.loadString("getItems()", "GeoLegend_WorkspaceCANNOTBENULL", "data_resources");
            throw new IllegalStateException(message);
        }
        if(getWorkspace().getMaps().indexOf(this.getMapName()) == -1)
        {
            String message = InternalResource.loadString("getItems()", "GeoLegend_MapNameMustInWorkspace", "data_resources");
            throw new IllegalStateException(message);
        }

        if (itemNamesStale)
        {
            itemNames = GeoLegendNative.jni_GetItems(this.getHandle(), this.getMapName(), InternalHandle.getHandle(this.getWorkspace()));
            itemNamesStale = false;
        }
        return itemNames;
    }

    /**
     * 判断图例对象的指定数据项在图例中是否可见。
     *
     * @param itemName 指定的图例数据项
     * @return 子项可见性
     */
    public boolean isItemVisible(String itemName)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("isItemVisible(String itemName)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (itemName == null)
        {
            // A null name becomes "", so it passes only if some item equals the empty string.
            itemName = "";
        }
        // The name is validated against the cached list, which may trigger a native refetch when
        // the list is stale.
        String[] items = this.getItems();
        boolean isExit = false;
        // A linear search that ignores case. With items {"Roads","Rivers"}, "roads" matches at
        // index 0 and the loop stops.
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].equalsIgnoreCase(itemName))
            {
                isExit = true;
                break;
            }
        }
        if (isExit == false)
        {
            String message = InternalResource.loadString("itemName", "GeoLegend_ItemNameMustInItems", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // The caller's spelling is passed on unchanged, for example "roads" and not the list's
        // "Roads".
        return GeoLegendNative.jni_IsItemVisible(this.getHandle(), itemName);
    }

    /**
     * 设置某图层在图例中是否可见。
     * @param itemName 图层名称
     * @param value 是否显示
     */
    public void setItemVisible(String itemName, boolean value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setItemVisible(String itemName, boolean value)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if (itemName == null)
        {
            itemName = "";
        }
        // Validates the name the same way as isItemVisible: the case-insensitive search through
        // the cached list throws IllegalArgumentException when there is no match.
        String[] items = this.getItems();
        boolean isExit = false;
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].equalsIgnoreCase(itemName))
            {
                isExit = true;
                break;
            }
        }
        if (isExit == false)
        {
            String message = InternalResource.loadString("itemName", "GeoLegend_ItemNameMustInItems", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Unlike isItemVisible, the setter also passes the map name and workspace handle to native
        // code.
        GeoLegendNative.jni_SetItemVisible(this.getHandle(), this.getMapName(), itemName, value, InternalHandle.getHandle(this.getWorkspace()));
    }

    /**
     * 获取当前图例所在的工作空间。
     *
     * @return 当前所在的 Workspace 对象。
     */
    public Workspace getWorkspace()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getWorkspace()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Returns the stored reference without checking it, so a legend built from a bare handle
        // returns null here.
        return workspace;
    }

    /**
     * Package-level way to attach a workspace. The constructors call it only after setHandle,
     * because it rejects a handle of 0.
     */
    void setWorkspace2(Workspace workspace)
    {
        if(this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setWorkspace(Workspace workspace)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        this.workspace = workspace;
    }

    /**
     * 获取图例的中心点。
     */
    public Point2D getCenter()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Native code fills the two-element array in place: x goes to index 0 and y to index 1.
        double[] pXY = new double[2];
        GeoLegendNative.jni_GetCenter(this.getHandle(), pXY);
        return new Point2D(pXY[0], pXY[1]);
    }

    /**
     * 设置图例的中心点。
     *
     * @param value 图例的中心点
     */
    public void setCenter(Point2D value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setCenter(Point2D value)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Only the coordinates are passed, so later changes to the Point2D argument do not affect
        // the legend.
        GeoLegendNative.jni_SetCenter(this.getHandle(), value.getX(), value.getY());
    }

    /**
     * 获取图例的宽度。
     *
     * @return 返回图例的宽度。
     */
    public double getWidth()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoLegendNative.jni_GetWidth(this.getHandle());
    }

    /**
     * 设置图例的宽度。
     *
     * @param value 指定的图例宽度。
     */
    public void setWidth(double value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setWidth(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Zero and negative widths are rejected, unlike margins, where zero is allowed.
        if (value <= 0)
        {
            String message = InternalResource.loadString("value", "GeoRectangleWidthShouldPositive", "data_resources");
            throw new IllegalArgumentException(message);
        }
        GeoLegendNative.jni_SetWidth(this.getHandle(), value);
    }

    /**
     * 获取图例的高度。
     *
     * @return 图例的高度。
     */
    public double getHeight()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoLegendNative.jni_GetHeight(this.getHandle());
    }

    /**
     * 设置图例的高度。
     *
     * @param value 指定的图例高度。
     */
    public void setHeight(double value)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }


        // The same strictly positive rule as setWidth.
        if (value <= 0)
        {
            String message = InternalResource.loadString("value", "GeoRectangleHeightShouldPositive", "data_resources");
            throw new IllegalArgumentException(message);
        }

        GeoLegendNative.jni_SetHeight(this.getHandle(), value);
    }

    /**
     * 根据当前的设置重新加载图例。
     *
     * @param isAddToScreenLayer 是否加入到屏幕图层
     */
    public void load(boolean isAddToScreenLayer)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The native reload receives the current map name and workspace handle, so a name stored
        // only by setMapName takes effect here.
        GeoLegendNative.jni_Load(this.getHandle(), this.getMapName(), InternalHandle.getHandle(this.getWorkspace()), isAddToScreenLayer);

        // Only a compound wrapper already created by getInnerGeometry is handed to loadParts. If
        // none exists, nothing more happens, and a later getInnerGeometry fetches one.
        if (innerGeometry != null)
        {
        	GeoCompound.loadParts(innerGeometry);
        }

    }

    /**
     * 获取图例内的所有几何对象，这些对象组成了图例。
     *
     * @return 组成图例的复合几何对象
     */
    public GeoCompound getInnerGeometry()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getInnerGeometry()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Created once. A handle of 0 leaves the field null, so this call returns null and the
        // next call tries again.
        if (this.innerGeometry == null)
        {
            long handle = GeoLegendNative.jni_GetGeoCompound(this.getHandle());
            if (handle != 0)
            {
            	innerGeometry = new GeoCompound(handle);
            }
        }
        return innerGeometry;
    }

    /**
     * 复制并生成一个与当前 GeoLegend 对象相等的新对象。
     *
     * @return 返回一个与当前对象相等的新 GeoLegend 对象。
     */
    @Override
    public GeoLegend clone()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The copy constructor does the real work, including its own disposal check. This check
        // only gives clone() its own message.
        return new GeoLegend(this);
    }

    /**
     * 释放当前 GeoLegend 对象所占用的内存以及由本对象所引用的其他对象所占用的内存，同时也将释放内存的并且依附于该 GeoLegend 的相关底层对象。
     */
    @Override
    public void dispose()
    {
        // Handles registered as not created by this object cannot be disposed here, and the call
        // throws instead.
        if (this.getIsDisposable() == false)
        {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // A legend that is already disposed has handle 0 and is skipped, so repeated dispose calls
        // do nothing.
        if (this.getHandle() != 0)
        {
            GeoLegendNative.jni_Delete(this.getHandle());
            // Runs after the native delete, so the cached wrappers are cleared once their native
            // owner is gone.
            this.clearHandle();
        }
    }

    /**
     * Clears the handle of each cached wrapper and drops it, so stale style or geometry wrappers
     * are not reused after the native legend is deleted. It then forgets the workspace and zeroes
     * this handle, after which every checked method throws IllegalStateException.
     */
    @Override
    protected void clearHandle()
    {
        if (backGroundStyle != null)
        {
        	backGroundStyle.clearHandle();
            backGroundStyle = null;
        }


        if (titleStyle != null)
        {
            titleStyle.clearHandle();
            titleStyle = null;
        }


        if (itemTextStyle != null)
        {
            itemTextStyle.clearHandle();
            itemTextStyle = null;
        }


        if (subItemTextStyle != null)
        {
            subItemTextStyle.clearHandle();
            subItemTextStyle = null;
        }

        if (innerGeometry != null)
        {
            innerGeometry.clearHandle();
            innerGeometry = null;
        }


        workspace = null;
        this.setHandle(0);
    }

    /**
     * 获取子项的显示风格
     *
     * @return 子项的显示风格
     */
    public int getSubItemStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getSubItemTextStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Reads the workspace field directly and passes its handle with the current map name.
        return GeoLegendNative.jni_GetSubItemStyle(this.getHandle(), this.workspace.getHandle(), this.getMapName());
    }

    /**
     * 设置子项的显示风格
     *
     * @param nGeoStyle 子项的显示风格
     */
    public void setSubItemStyle(int nGeoStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setSubItemStyle(int nGeoStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Passes the style as a raw int together with the workspace handle and the current map
        // name.
        GeoLegendNative.jni_SetSubItemStyle(this.getHandle(), this.workspace.getHandle(), this.getMapName(), nGeoStyle);
    }

    /**
     * 获取当前系统认为生成图例的层名称信息
     *
     * @return 当前系统认为生成图例的层名称信息
     */
    public String[] getCurrentMakeItemNames()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getCurrentMakeItemNames()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
     
        // Returned straight from native code. This list is separate from the cached itemNames
        // array and the stale flag.
        return GeoLegendNative.jni_GetCurrentMakeItemNames(this.getHandle());
    }
    
    /**
     * 设置当前系统认为生成图例的层名称信息
     *
     * @param layerNames 当前系统认为生成图例的层名称信息
     */
    public void setCurrentMakeItemNames(String[] layerNames)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setCurrentMakeItemNames(String[] layerNames)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // A null or zero-length array is rejected. An array of one or more names, even empty
        // strings, is forwarded.
        if (layerNames == null || layerNames.length < 1)
        {
            String message = InternalResource.loadString("layerNames)", "Global_StringIsNullOrEmpty", "data_resources");
            throw new IllegalStateException(message);
        }
        GeoLegendNative.jni_SetCurrentMakeItemNames(this.getHandle(), layerNames);
    }    
    
    /**
     * 判断图例注表达字是否在分割线的左侧
     *
     * @return 图例注表达字是否在分割线的左侧
     */
    public boolean isNoteLeft()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("isNoteLeft()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
     
        return GeoLegendNative.jni_IsNoteLeft(this.getHandle());
    }
    
    /**
     * 设置图例注表达字是否在分割线的左侧
     *
     * @param isNoteLeft 图例注表达字是否在分割线的左侧
     */
    public void setIsNoteLeft(String itemName, boolean isNoteLeft)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setIsNoteLeft(Boolean value)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Only the flag is forwarded, and the itemName argument does not take part in the native
        // call.
        GeoLegendNative.jni_setIsNoteLeft(this.getHandle(), isNoteLeft);
    }    
    
    /**
     * 获取线状科目对象时的显示风格
     *
     * @return 线状科目对象时的显示风格
     */
    public GeoLegendLineType getLineStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getLineStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        int nGeoStyle = GeoLegendNative.jni_GetLineStyle(this.getHandle());
        // The native integer is mapped to its GeoLegendLineType constant by Enum.parseUGCValue.
        return (GeoLegendLineType) Enum.parseUGCValue(GeoLegendLineType.class, nGeoStyle);
    }

    /**
     * 设置线状科目对象时的显示风格
     *
     * @param nGeoStyle 线状科目对象时的显示风格
     */
    public void setLineStyle(GeoLegendLineType nGeoStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setLineStyle(int nGeoStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The enum is sent to native code as its integer value(), the form that getLineStyle reads
        // back.
        GeoLegendNative.jni_SetLineStyle(this.getHandle(), nGeoStyle.value());
    }

    /**
     * 获取面状科目对象时的显示风格
     *
     * @return 面状科目对象时的显示风格
     */
    public GeoLegendRegionType getRegionStyle()
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("getRegionStyle()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        int nGeoStyle = GeoLegendNative.jni_GetRegionStyle(this.getHandle());
        // The native integer is mapped to a GeoLegendRegionType constant, mirroring getLineStyle.
        return (GeoLegendRegionType) Enum.parseUGCValue(GeoLegendRegionType.class, nGeoStyle);
    }

    /**
     * 设置面状科目对象时的显示风格
     *
     * @param nGeoStyle 面状科目对象时的显示风格
     */
    public void setRegionStyle(GeoLegendRegionType nGeoStyle)
    {
        if (this.getHandle() == 0)
        {
            String message = InternalResource.loadString("setRegionStyle(int nGeoStyle)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The enum is stored natively as its integer value().
        GeoLegendNative.jni_SetRegionStyle(this.getHandle(), nGeoStyle.value());
    }   
}
