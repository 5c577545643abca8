/*
 * Wraps a native legend geometry held by a handle, and passes most getters and setters to
 * GeoLegendNative after checking that the handle is not zero. Constructors create or copy the
 * native object, then attach a Workspace and a map name. Item names, item visibility, loading and
 * sub-item style are all resolved against that map, and the map must exist in the workspace. Style
 * wrappers, the inner GeoCompound and the item name array are cached on the Java side after first
 * use. clearHandle drops those caches and zeroes the handle, so every later public call fails its
 * handle check.
 */
package com.torrerio.data;

/**
 * <p>
 * SuperMap 的矢量图形数据都用 Geometry 对象实现，包括点对象、线对象、面对象、文本对象等。GeoLegend
 * 是对应于地图的图例的几何对象，可以将专题图的图例存入 GeoLegend 中，从而记录下当前设定的图例样式。
 * </p>
 */
public class GeoLegend extends Geometry {
	/**
	 * Holds the name given to setMapName, or the name last read from native code by getMapName
	 * while mapNameModified is false; starts empty, so the first non-empty setMapName always
	 * counts as a change.
	 */
	String m_mapName = "";

	/**
	 * Lazily created wrapper around the native background style handle; stays null until
	 * getBackGroundStyle finds a non-zero handle, and is cleared again in clearHandle.
	 */
	private GeoStyle backGroundStyle;
	/**
	 * Lazy wrappers for the title, item and sub-item text styles, filled the same way as
	 * backGroundStyle by their own getters.
	 */
	private TextStyle titleStyle;
	private TextStyle itemTextStyle;
	private TextStyle subItemTextStyle;
	/**
	 * Kept only on the Java side; it supplies the workspace handle to the native item, load and
	 * sub-item style calls, and the map list used to validate the map name.
	 */
	private Workspace workspace;

	/**
	 * Cache of item names, starting as an empty array; replaced only when itemsStale is true at
	 * the moment getItems or getItemNames runs.
	 */
	private String[] items = new String[0];
	/**
	 * Starts stale and is marked stale again after setMapName, so the next getItems or
	 * getItemNames call reads the item names from native code. Until then the cached array is
	 * returned as it is.
	 */
	private boolean itemsStale = true;

	/**
	 * Created on the first getInnerGeometry call that gets a non-zero handle; load refreshes its
	 * parts only if it already exists.
	 */
	private GeoCompound innerGeometry;
	/**
	 * Once true, getMapName stops reading the native name and returns m_mapName; only setMapName
	 * and the copy constructor set it.
	 */
	private boolean mapNameModified = false;

	@Override
	public GeoLegend clone() {
		// A disposed legend cannot be cloned, because the copy constructor needs a live native
		// object to duplicate.
		if (this.getHandle() == 0L) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The copy gets its own native object, so later changes to either legend do not go through
		// the other one's handle.
		return new GeoLegend(this);
	}

	/**
	 * 复制构造函数，复制传入的 GeoLegend 类对象的副本。
	 * 
	 * @param geoLegend
	 *            用来复制的 GeoLegend 对象。
	 */
	public GeoLegend(GeoLegend geoLegend) {

		// Null is rejected first, before InternalHandle.getHandle would be asked for its handle.
		if (geoLegend == null) {
			String message = InternalResource.loadString("geoLegend", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(geoLegend);

		if (handle == 0L) {
			String message = InternalResource.loadString("GeoLegend geoLegend",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The new handle is passed to setHandle with true, as in the public constructors.
		long newhandle = GeoLegendNative.jni_Clone(handle);
		// setHandle must run before setWorkspace, because setWorkspace throws while the handle is
		// still zero.
		this.setHandle(newhandle, true);
		// The workspace reference is shared with the source rather than copied; the style and
		// inner geometry caches are not copied and are rebuilt lazily from the new handle.
		this.setWorkspace(geoLegend.getWorkspace());
		m_mapName = geoLegend.m_mapName;
		// The flag is carried over with the name, so a source whose name was set from Java keeps
		// returning that name in the copy instead of the native one.
		mapNameModified = geoLegend.mapNameModified;
		// The source's item array is not reused; the copy reads its own item names from native
		// code on the first getItems call.
		itemsStale = true;
	}

	/**
	 * 构造一个新的 GeoLegend 对象。
	 * 
	 * @param mapName
	 *            地图名称。
	 * @param ws
	 *            工作空间对象。
	 * @param title
	 *            图例名称。
	 */
	public GeoLegend(String mapName, Workspace ws, String title) {

		long handle = 0;
		// The native object is built from the map name, the title and the workspace handle before
		// any Java-side check of the map name.
		handle = GeoLegendNative.jni_New2(mapName, title, InternalHandle.getHandle(ws));
		this.setHandle(handle, true);
		// The workspace must be set before setMapName, because setMapName looks the name up in
		// getWorkspace().getMaps().
		this.setWorkspace(ws);
		// For a non-empty name, this validates it against the workspace and sets mapNameModified,
		// so getMapName then returns this name; for null or an empty name nothing changes and the
		// name is read from native code later.
		this.setMapName(mapName);
		itemsStale = true;
		// Fills the item cache now, so a map name that is not in the workspace makes the
		// constructor throw instead of a later call.
		this.getItems();
	}

	/**
	 * 构造一个新的 GeoLegend 对象。
	 * 
	 * @param mapName
	 *            地图名称。
	 * @param ws
	 *            工作空间对象。
	 */
	public GeoLegend(String mapName, Workspace ws) {

		long handle = 0;
		// Same sequence as the three-argument constructor, without a title passed to native code.
		handle = GeoLegendNative.jni_New3(mapName, InternalHandle.getHandle(ws));
		this.setHandle(handle, true);
		this.setWorkspace(ws);
		this.setMapName(mapName);
		itemsStale = true;
		// Fills the item cache at once and throws if the map name is not found in the workspace.
		this.getItems();

	}

	/**
	 * 创建 GeoLegend 对象。
	 * 
	 * @param handle
	 *            对象句柄。
	 * @param ws
	 *            工作空间对象。
	 */
	GeoLegend(long handle, Workspace ws) {
		// Passes false to setHandle where the public constructors pass true. The items start
		// stale, so the first getItems call reads them from native code.
		this.setHandle(handle, false);
		this.setWorkspace(ws);
	}

	/**
	 * 获取地图名称。
	 * 
	 * @return 返回一个字符串，该字符串表示地图名称。
	 */
	public String getMapName() {
		// A disposed legend has a zero handle, and every public accessor in this class starts with
		// this same check.
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getMapName()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// A legend built from a handle has mapNameModified false, so its name comes from the
		// native object. A copy takes it over from its source.
		if (!mapNameModified) {
			m_mapName = GeoLegendNative.jni_GetMapName(getHandle());
		}
		// Example: after setMapName("Roads") the flag is true and "Roads" is returned without a
		// native call, even if the native object holds another name.
		return m_mapName;
	}

	/**
	 * 设置地图的名称。
	 * 
	 * @param mapName
	 *            地图的名称，必须存在于工作空间中。
	 */
	public void setMapName(String mapName) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Null is treated as an empty map name, and so is an empty string.
		if (mapName == null) {
			mapName = "";
		}

		// The comparison ignores case, so a name that differs only in case is treated as no
		// change: with m_mapName "Roads", setMapName("ROADS") keeps "Roads" and leaves
		// mapNameModified and itemsStale as they were.
		if (!m_mapName.equalsIgnoreCase(mapName)) {
			// The name must be one of the workspace's maps; a lookup result of -1 means it was not
			// found.
			int mapIndex = this.getWorkspace().getMaps().indexOf(mapName);
			if (mapIndex == -1) {

				String message = InternalResource.loadString("getItems()",
						"GeoLegend_MapNameMustInWorkspace", "data_resources");
				// Throws before any field is changed, so a rejected name leaves the legend's state
				// as it was.
				throw new IllegalStateException(message);
			}
			mapNameModified = true;
			m_mapName = mapName;
			// The items belong to the map, so the next getItems call rereads them for the new
			// name.
			itemsStale = true;
		}
	}

	/**
	 * 获取专题图图例的名称。
	 * 
	 * @return 返回一个字符串，该字符串表示专题图图例的名称。
	 */
	public String getTitle() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getTitle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Read from native code on every call; the title is not cached on the Java side.
		return GeoLegendNative.jni_GetTitle(getHandle());
	}

	/**
	 * 设置专题图图例的名称。
	 * 
	 * @param value
	 *            一个字符串，该字符串表示专题图图例的名称。
	 */
	public void setTitle(String value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Null is stored as an empty title rather than passed to native code.
		if (value == null) {
			value = "";
		}

		GeoLegendNative.jni_SetTitle(getHandle(), value);
	}

	/**
	 * 获取专题图图例的背景风格。
	 * 
	 * @return 返回一个 GeoStyle 类对象，表示专题图图例的背景风格。
	 */
	public GeoStyle getBackGroundStyle() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getBackGroundStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first successful call creates the wrapper; later calls return the same object.
		// If native code returns a zero handle, null is returned and the next call asks again.
		if (this.backGroundStyle == null) {
			long styleHandle = GeoLegendNative.jni_GetBackGroundStyle(getHandle());
			if (styleHandle != 0) {
				this.backGroundStyle = new GeoStyle(styleHandle);
			}
		}

		return this.backGroundStyle;
	}

	/**
	 * 设置专题图图例的背景风格。
	 * 
	 * @param geoStyle
	 *            一个 GeoStyle 类对象，表示专题图图例的背景风格。
	 */
	public void setBackGroundStyle(GeoStyle geoStyle) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setBackGroundStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			// A null style raises NullPointerException, while a style whose handle is zero raises
			// IllegalArgumentException, so callers can tell the two cases apart.
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the style's handle is passed to native code; the cached backGroundStyle wrapper is
		// left as it is.
		GeoLegendNative.jni_SetBackGroundStyle(getHandle(), geoStyle.getHandle());
	}

	/**
	 * 获取专题图图例名称的显示风格。
	 * 
	 * @return 返回一个 TextStyle 类对象，表示专题图图例名称的显示风格。
	 */
	public TextStyle getTitleStyle() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getTitleStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Cached like the background style; a zero native handle leaves the field null and makes
		// this getter return null.
		if (this.titleStyle == null) {
			long styleHandle = GeoLegendNative.jni_GetTitleStyle(getHandle());
			if (styleHandle != 0) {
				this.titleStyle = new TextStyle(styleHandle);
			}
		}

		return this.titleStyle;
	}

	/**
	 * 设置专题图图例名称的显示风格。
	 * 
	 * @param textStyle
	 *            一个 TextStyle 类对象，表示专题图图例名称的显示风格。
	 */
	public void setTitleStyle(TextStyle textStyle) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setTitleStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The cached titleStyle field is not touched by this setter.
		GeoLegendNative.jni_SetTitleStyle(getHandle(), textStyle.getHandle());
	}

	/**
	 * 获取专题图图例项名称的显示风格。
	 * 
	 * @return 返回一个 TextStyle 类对象，表示专题图图例项名称的显示风格。
	 */
	public TextStyle getItemTextStyle() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getItemTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Cached like the other style getters; created only from a non-zero native handle.
		if (this.itemTextStyle == null) {
			long styleHandle = GeoLegendNative.jni_GetItemTextStyle(getHandle());
			if (styleHandle != 0) {
				this.itemTextStyle = new TextStyle(styleHandle);
			}
		}

		return this.itemTextStyle;
	}

	/**
	 * 设置专题图图例项名称的显示风格。
	 * 
	 * @param textStyle
	 *            一个 TextStyle 类对象，表示专题图图例项名称的显示风格。
	 */
	public void setItemTextStyle(TextStyle textStyle) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setItemTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetItemTextStyle(getHandle(), textStyle.getHandle());
	}

	/**
	 * 获取专题图图例子项名称的显示风格。
	 * 
	 * @return 返回一个 TextStyle 类对象，表示专题图图例子项名称的显示风格。
	 */
	public TextStyle getSubItemTextStyle() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getSubItemTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Cached like the other style getters; created only from a non-zero native handle.
		if (this.subItemTextStyle == null) {
			long styleHandle = GeoLegendNative.jni_GetSubItemTextStyle(getHandle());
			if (styleHandle != 0) {
				this.subItemTextStyle = new TextStyle(styleHandle);
			}
		}

		return this.subItemTextStyle;
	}

	/**
	 * 设置专题图图例子项名称的显示风格。
	 * 
	 * @param textStyle
	 *            一个 TextStyle 类对象，表示专题图图例子项名称的显示风格。
	 */
	public void setSubItemTextStyle(TextStyle textStyle) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setSubItemTextStyle(TextStyle textStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (textStyle == null) {
			String message = InternalResource.loadString("textStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (textStyle.getHandle() == 0) {
			String message = InternalResource.loadString("textStyle", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetSubItemTextStyle(getHandle(), textStyle.getHandle());
	}

	/**
	 * 获取专题图图例的左边距。
	 * 
	 * @return 专题图图例的左边距。
	 */
	public double getLeftMargin() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getLeftMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Margins are read from native code on every call and are not cached.
		return GeoLegendNative.jni_GetLeftMargin(getHandle());
	}

	/**
	 * 设置专题图图例的左边距。
	 * 
	 * @param value
	 *            专题图图例的左边距，不能为负数。
	 */
	public void setLeftMargin(double value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setLeftMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Only negative values are rejected, so 0.0 is accepted while -0.5 throws; the same check
		// guards the right, top and bottom margins.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetLeftMargin(getHandle(), value);
	}

	/**
	 * 获取专题图图例的右边距。
	 * 
	 * @return 专题图图例的右边距。
	 */
	public double getRightMargin() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getRightMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetRightMargin(getHandle());
	}

	/**
	 * 设置专题图图例的右边距。
	 * 
	 * @param value
	 *            专题图图例的右边距，不能为负数。
	 */
	public void setRightMargin(double value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setRightMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetRightMargin(getHandle(), value);
	}

	/**
	 * 获取专题图图例的上边距。
	 * 
	 * @return 专题图图例的上边距。
	 */
	public double getTopMargin() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getTopMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetTopMargin(getHandle());
	}

	/**
	 * 设置专题图图例的上边距。
	 * 
	 * @param value
	 *            专题图图例的上边距，不能为负数。
	 */
	public void setTopMargin(double value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setTopMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetTopMargin(getHandle(), value);
	}

	/**
	 * 获取专题图图例的下边距。
	 * 
	 * @return 专题图图例的下边距。
	 */
	public double getBottomMargin() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getBottomMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetBottomMargin(getHandle());
	}

	/**
	 * 设置专题图图例的下边距。
	 * 
	 * @param value
	 *            专题图图例的下边距，不能为负数。
	 */
	public void setBottomMargin(double value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setBottomMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetBottomMargin(getHandle(), value);
	}

	/**
	 * 获取专题图图例显示时的列数。
	 * 
	 * @return 专题图图例显示时的列数。
	 */
	public int getColumnCount() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getColumnCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetColumnCount(getHandle());
	}

	/**
	 * 设置专题图图例显示时的列数。
	 * 
	 * @param value
	 *            专题图图例显示时的列数，不能小于 1。
	 */
	public void setColumnCount(int value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setColumnCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The smallest accepted count is 1; 0 and any negative count throw before the native call.
		if (value < 1) {
			String message = InternalResource.loadString("count",
					"Global_ArgumentShouldNotSmallerThanOne", "data_resources");
			throw new IllegalStateException(message);
		}

		GeoLegendNative.jni_SetColumnCount(getHandle(), value);
	}

	/**
	 * 获取专题图图例中所有项的名称集合。
	 * 
	 * @return 返回一个一维字符串数组，用于存放专题图图例中的项名称集合。
	 */
	public String[] getItemNames() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getItemNames()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Validated before the map lookup, because that lookup goes through
		// getWorkspace().getMaps().
		if (getWorkspace() == null) {
			// 所属的工作空间为空，不能执行该操作
			String message = InternalResource.loadString("getItemNames()",
					"GeoLegend_WorkspaceCANNOTBENULL", "data_resources");
			throw new IllegalStateException(message);
		}
		// 检验地图的名称是否在该工作空间中。
		int mapIndex = getWorkspace().getMaps().indexOf(getMapName());
		if (mapIndex == -1) {
			// getMapName的名称在工作空间中不存在，在执行此操作前，请先设置mapName,且mapName必须在工作空间中
			String message = InternalResource.loadString("getItemNames()",
					"GeoLegend_MapNameMustInWorkspace", "data_resources");
			throw new IllegalStateException(message);
		}
		// 项名称集合过期时从 Native 重新获取
		if (itemsStale) {
			// The native call takes the map name and the workspace handle as well as the legend
			// handle; the flag is cleared only after the call returns.
			items = GeoLegendNative.jni_GetItems(getHandle(), getMapName(), InternalHandle.getHandle(getWorkspace()));
			itemsStale = false;
		}
		// Returns the cached array itself rather than a copy.
		return items;
	}

	/**
	 * 获取专题图图例中所有项的名称集合。
	 * 
	 * @return 返回一个一维字符串数组，用于存放专题图图例中的项名称集合。
	 */
	@Deprecated
	public String[] getItems() {
		// Does the same checks and uses the same cache as getItemNames; the other methods of this
		// class call this variant.
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getItems()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (getWorkspace() == null) {
			// 所属的工作空间为空，不能执行该操作
			String message = InternalResource.loadString("getItems()",
					"GeoLegend_WorkspaceCANNOTBENULL", "data_resources");
			throw new IllegalStateException(message);
		}
		// 检验地图的名称是否在该工作空间中。
		int mapIndex = getWorkspace().getMaps().indexOf(getMapName());
		if (mapIndex == -1) {
			// getMapName的名称在工作空间中不存在，在执行此操作前，请先设置mapName,且mapName必须在工作空间中
			String message = InternalResource.loadString("getItems()",
					"GeoLegend_MapNameMustInWorkspace", "data_resources");
			throw new IllegalStateException(message);
		}
		// 项名称集合过期时从 Native 重新获取
		if (itemsStale) {
			items = GeoLegendNative.jni_GetItems(getHandle(), getMapName(), InternalHandle.getHandle(getWorkspace()));
			itemsStale = false;
		}
		return items;
	}

	/**
	 * 判断专题图图例中指定项是否可见。
	 * 
	 * @param itemName
	 *            专题图图例中项的名称。
	 * @return 如果指定的专题图图例项可见，则返回 true，否则返回 false。
	 */
	public boolean isItemVisible(String itemName) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("isItemVisible(String itemName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// A null name becomes empty, which only matches an item whose name is empty.
		if (itemName == null) {
			itemName = "";
		}

		// Each call goes through getItems, so the workspace and map checks run again and the item
		// cache is filled if it is stale.
		String[] items = this.getItems();
		boolean isFind = false;
		for (int index = 0; index < items.length; index++) {
			// Matching ignores case; for example, "river" matches an item named "River".
			if (items[index].equalsIgnoreCase(itemName)) {
				isFind = true;
				break;
			}
		}

		if (!isFind) {
			String message = InternalResource.loadString("itemName", "GeoLegend_ItemNameMustInItems",
					"data_resources");
			// An unknown name is rejected before native code is asked about its visibility.
			throw new IllegalArgumentException(message);
		}

		// Unlike setItemVisible, the native query receives only the legend handle and the item
		// name, not the map name or the workspace.
		return GeoLegendNative.jni_IsItemVisible(getHandle(), itemName);
	}

	/**
	 * 设置专题图图例中指定项的可见性。
	 * 
	 * @param itemName
	 *            专题图图例中项的名称。
	 * @param value
	 *            专题图图例项的可见性。
	 */
	public void setItemVisible(String itemName, boolean value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setItemVisible(String itemName, boolean value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (itemName == null) {
			itemName = "";
		}

		// The name is validated the same way as in isItemVisible: a case-insensitive search of the
		// cached item names, with an exception if no name matches.
		String[] items = this.getItems();
		boolean isFind = false;
		for (int index = 0; index < items.length; index++) {
			if (items[index].equalsIgnoreCase(itemName)) {
				isFind = true;
				break;
			}
		}

		if (!isFind) {
			String message = InternalResource.loadString("itemName", "GeoLegend_ItemNameMustInItems",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The native setter also receives the map name and the workspace handle; the cached item
		// array is not marked stale by this call.
		GeoLegendNative.jni_SetItemVisible(getHandle(), getMapName(), itemName, value,
				InternalHandle.getHandle(getWorkspace()));
	}

	/**
	 * 获取专题图图例所属的工作空间。
	 * 
	 * @return 由 GeoLegend 创建和使用的工作空间 Workspace 对象。
	 */
	public Workspace getWorkspace() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getWorkspace()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// After clearHandle this field is null, but the handle check above throws first.
		return this.workspace;
	}

	/**
	 * 设置专题图图例所属的工作空间。
	 * 
	 * @param work
	 *            Workspace 对象。
	 */
	void setWorkspace(Workspace work) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Package-private, so only code in this package can rebind the workspace; it does not mark
		// the items stale.
		this.workspace = work;
	}

	/**
	 * 获取专题图图例的中心点。
	 * 
	 * @return 返回专题图图例的中心点坐标。
	 */
	public Point2D getCenter() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getCenter()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Native code fills this two-element array, with x at index 0 and y at index 1, and a new
		// Point2D is built from it.
		double[] positions = new double[2];
		GeoLegendNative.jni_GetCenter(getHandle(), positions);

		return new Point2D(positions[0], positions[1]);
	}

	/**
	 * 设置专题图图例的中心点。
	 * 
	 * @param value
	 *            专题图图例的中心点坐标。
	 */
	public void setCenter(Point2D value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setCenter(Point2D value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Passes the two coordinates separately; no Point2D is kept on the Java side.
		GeoLegendNative.jni_SetCenter(getHandle(), value.getX(), value.getY());
	}

	/**
	 * 获取专题图图例的宽度。
	 * 
	 * @return 专题图图例的宽度。
	 */
	public double getWidth() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getWidth()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetWidth(getHandle());
	}

	/**
	 * 设置专题图图例的宽度。
	 * 
	 * @param aWidth
	 *            专题图图例的宽度，必须大于 0。
	 */
	public void setWidth(double aWidth) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Zero is rejected as well as negative values, unlike the margins; for example, a width of
		// 0.0 throws.
		if (aWidth <= 0) {
			String message = InternalResource.loadString("value", "GeoRectangleWidthShouldPositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetWidth(getHandle(), aWidth);
	}

	/**
	 * 获取专题图图例的高度。
	 * 
	 * @return 专题图图例的高度。
	 */
	public double getHeight() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetHeight(getHandle());
	}

	/**
	 * 设置专题图图例的高度。
	 * 
	 * @param aHeight
	 *            专题图图例的高度，必须大于 0。
	 */
	public void setHeight(double aHeight) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setHeight(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Same rule as setWidth: the height must be strictly greater than 0.
		if (aHeight <= 0) {
			String message = InternalResource.loadString("value", "GeoRectangleHeightShouldPositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetHeight(getHandle(), aHeight);
	}

	/**
	 * 读取专题图图例。
	 * 
	 * @param forced
	 *            是否强制读取专题图图例。
	 */
	public void load(boolean forced) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Uses getMapName and getWorkspace, so the native load runs for the map this legend is
		// currently bound to.
		GeoLegendNative.jni_Load(getHandle(), getMapName(), InternalHandle.getHandle(getWorkspace()), forced);

		// 如果内部的GeoCompound已经生成，则根据Native中的内容刷新
		if (innerGeometry != null) {
			GeoCompound.loadParts(innerGeometry);
		}
	}

	/**
	 * 获取此地物的内部地物对象。
	 * 
	 * @return 返回该地物对象。
	 */
	public GeoCompound getInnerGeometry() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getInnerGeometry()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (this.innerGeometry == null) {
			// The wrapper is created once; if native code returns a zero handle, null is returned
			// and the next call asks again.
			long geometryHandle = GeoLegendNative.jni_GetGeoCompound(getHandle());
			if (geometryHandle != 0) {
				this.innerGeometry = new GeoCompound(geometryHandle);
			}
		}

		return this.innerGeometry;
	}

	/**
	 * <p>
	 * 释放由该 GeoLegend 对象维护的内存空间。只有可释放的 GeoLegend 对象才能释放其内存，
	 * 不可释放的对象调用此方法将抛出异常。
	 * </p>
	 */
	@Override
	public void dispose() {
		// A legend that does not own its handle always throws here, even if it has already been
		// cleared.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// For an owned legend, a second dispose finds a zero handle and does nothing.
		if (getHandle() != 0L) {
			// The native object is deleted before the Java-side handles are cleared, while
			// getHandle still returns the live handle.
			GeoLegendNative.jni_Delete(getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 清空该对象自身及其缓存的风格对象和内部地物对象的 handle。
	 */
	@Override
	protected void clearHandle() {
		// Each cached wrapper has its handle cleared and is dropped, so wrappers handed out
		// earlier by the getters stop holding the handle of native data that was deleted with the
		// legend.
		if (this.backGroundStyle != null) {
			this.backGroundStyle.clearHandle();
			this.backGroundStyle = null;
		}
		if (this.titleStyle != null) {
			this.titleStyle.clearHandle();
			this.titleStyle = null;
		}
		if (this.itemTextStyle != null) {
			this.itemTextStyle.clearHandle();
			this.itemTextStyle = null;
		}
		if (this.subItemTextStyle != null) {
			this.subItemTextStyle.clearHandle();
			this.subItemTextStyle = null;
		}
		if (this.innerGeometry != null) {
			this.innerGeometry.clearHandle();
			this.innerGeometry = null;
		}

		// The workspace reference is dropped, but the name and item caches stay as they are; with
		// a zero handle, any later public call throws before reading them.
		this.workspace = null;
		this.setHandle(0L);
	}

	/**
	 * 返回子项风格
	 * 
	 * @return 子项风格。
	 */
	public int getSubItemStyle() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getSubItemTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Reads workspace directly instead of going through getWorkspace, and passes the current
		// map name from getMapName.
		return GeoLegendNative.jni_GetSubItemStyle(getHandle(), workspace.getHandle(), this.getMapName());
	}

	/**
	 * 设置子项风格
	 * 
	 * @param nGeoStyle
	 *            子项风格。
	 */
	public void setSubItemStyle(int nGeoStyle) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setSubItemStyle(int nGeoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Passes the workspace handle and the map name in the same way as getSubItemStyle,
		// followed by the new integer style value.
		GeoLegendNative.jni_SetSubItemStyle(getHandle(), workspace.getHandle(), this.getMapName(), nGeoStyle);
	}
}
