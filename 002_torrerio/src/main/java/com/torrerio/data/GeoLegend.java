/*
 * Wraps a native legend object, held through a handle, and reads or writes its title, styles,
 * margins, column count, size, center and per-item visibility through GeoLegendNative calls.
 * Nearly every method first checks that the handle is non-zero and throws IllegalStateException if
 * it is not; dispose instead checks getIsDisposable first. Item names are cached in m_items and
 * reloaded only when isChange is set, which the constructors and setMapName do. The map name comes
 * from native until setMapName sets isSet. Style wrappers and the inner compound are created
 * lazily and released together in clearHandle, which dispose calls after deleting the native
 * object.
 */
package com.torrerio.data;

/** 
  <p>GeoLegend 类是地图图例对象，即一般所说的地图图例。</p>
	<p>该地图图例含有标题和图例项两部分。其中标题由文本来显示；而图例项则根据指定地图及其所在的工作空间生成。</p>
 */
public class GeoLegend extends Geometry {

	/**
	 * Cached wrapper for the native background style. It is created on the first
	 * getBackGroundStyle call that gets a non-zero handle, and detached and nulled in clearHandle.
	 */
	private GeoStyle		m_backGroundStyle;
	/**
	 * This field and the next two follow the same lazy pattern for the title, item and sub-item
	 * text styles, each filled by its own getter.
	 */
	private TextStyle		m_titleStyle;
	private TextStyle		m_itemTextStyle;
	private TextStyle		m_subItemTextStyle;
	/**
	 * Workspace whose maps the legend reads. Its handle goes to native in getItemNames, getItems,
	 * setItemVisible, load and the sub-item style calls, and the item-name methods throw if it is
	 * null.
	 */
	private Workspace		m_workspace;
	/**
	 * Cached map name, package-private so the copy constructor can read it from its source. Once
	 * isSet is true, getMapName returns this value instead of asking native.
	 */
	String					m_mapName	= "";
	/**
	 * Item names from the last native query, starting empty. getItems and getItemNames return this
	 * same array reference until isChange is set again, so changes a caller makes to it also
	 * change the cache.
	 */
	private String[]		m_items		= new String[0];
	/**
	 * True means m_items is stale, so the next getItems or getItemNames call queries native and
	 * then resets this to false.
	 */
	private boolean			isChange	= false;

	/**
	 * Lazily created wrapper for the native compound geometry; load refreshes it only if it
	 * already exists.
	 */
	private GeoCompound		m_geoCompound;
	/**
	 * Set to true once setMapName accepts a new name; from then on getMapName stops reading the
	 * name from native.
	 */
	private boolean			isSet       = false;

	/**
	 * Copy constructor: the native object is cloned from the source's handle and owned by the new
	 * instance, and the workspace reference, map name and isSet are copied. The style wrappers are
	 * not copied; the getters create them from the clone. A null source throws
	 * IllegalArgumentException and a disposed source throws IllegalStateException.
	 */
	public GeoLegend(GeoLegend geoLegend) {
		if (geoLegend == null) {
			String message = InternalResource.loadString("geoLegend", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		long legendHandle = InternalHandle.getHandle(geoLegend);
		if (legendHandle == 0) {
			String message = InternalResource.loadString("GeoLegend geoLegend", "Handle_ObjectHasBeenDisposed", 
				"data_resources");
			throw new IllegalStateException(message);
		}
		long handle = GeoLegendNative.jni_Clone(legendHandle);
		setHandle(handle, true);
		setWorkspace(geoLegend.getWorkspace());
		m_mapName = geoLegend.m_mapName;
		isSet = geoLegend.isSet;
		// Forces the first item query on this copy to go to native instead of relying on the empty
		// m_items array.
		isChange = true;
		// Called after the native clone so the source object stays referenced until its handle has
		// been used.
		InternalHandleDisposable.makeSureNativeObjectLive(geoLegend);
	}

	/**
	 * 根据指定的地图名称、父对象和显示标题构造图例对象。
	 * 
	 * @param mapName 地图名称
	 * @param workspace 父对象
	 * @param title 显示标题
	 */
	public GeoLegend(String mapName, Workspace workspace, String title) {
		// jni_New2 receives the map name, the title and the workspace handle, and the resulting
		// handle is owned by this object.
		long handle = GeoLegendNative.jni_New2(mapName, title, InternalHandle.getHandle(workspace));
		setHandle(handle, true);
		// The workspace must be set before setMapName, because setMapName looks the name up in
		// getWorkspace().getMaps().
		setWorkspace(workspace);
		// m_mapName is still "" here, so any non-empty name that the workspace maps do not contain
		// throws IllegalStateException. A null or empty name skips the check and leaves isSet
		// false.
		setMapName(mapName);
		// setMapName may already have loaded the items and cleared the flag, so this sets it again
		// and the getItems call below always queries native. That call throws if the resulting map
		// name is not in the workspace.
		isChange = true;
		getItems();
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}

	/**
	 * 根据指定的地图名称和父对象构造图例对象。
	 * 
	 * @param mapName 地图名称
	 * @param workspace 父对象
	 */
	public GeoLegend(String mapName, Workspace workspace) {
		// Same sequence as the three-argument constructor, but jni_New3 is called without a title.
		long handle = GeoLegendNative.jni_New3(mapName, InternalHandle.getHandle(workspace));
		setHandle(handle, true);
		setWorkspace(workspace);
		setMapName(mapName);
		isChange = true;
		getItems();
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}

	/**
	 * Wraps an existing native handle and passes false to setHandle, where the public constructors
	 * pass true. The map name is not set here, so getMapName reads it from native until setMapName
	 * is called.
	 */
	GeoLegend(long handle, Workspace workspace) {
		setHandle(handle, false);
		setWorkspace(workspace);
		isChange = true;
		InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}
	
	/**
	 * Wraps a handle without a workspace, so getItems, getItemNames and the visibility methods
	 * throw IllegalStateException until setWorkspace is called from this package.
	 */
	GeoLegend(long handle) {
		setHandle(handle, false);
		isChange = true;
	}

	/**
	 * 返回地图图例对象的地图名称。
	 * 
	 * @return 返回地图图例对象的地图名称。
	 */
	public String getMapName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapName()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// While isSet is false, each call re-reads the name from native and overwrites the cache.
		// setMapName never sends its name to native, so load, setItemVisible and the sub-item
		// style calls pass getMapName() to native explicitly.
		if (!isSet){
			m_mapName = GeoLegendNative.jni_GetMapName(getHandle());
		}
		
		return m_mapName;
	}

	/**
	 * 设置地图图例对象的地图名称。
	 * 
	 * @param mapName 要设置的地图名称。
	 */

	public void setMapName(String mapName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// 为 null 时按空字符串处理
		if (mapName == null) {
			mapName = "";
		}
		// The comparison ignores case and uses the cached value. For example, if the cache holds
		// "World", passing "world" does nothing: there is no lookup, isSet is unchanged and the
		// items are not reloaded.
		if (!m_mapName.equalsIgnoreCase(mapName)) {

			// A name not found in the workspace maps throws before any field changes, so the
			// legend keeps its previous map.
			if (this.getWorkspace().getMaps().indexOf(mapName) == -1) {
				String message = InternalResource.loadString("getItems()", "GeoLegend_MapNameMustInWorkspace",
						"data_resources");
				throw new IllegalStateException(message);
			}
			isSet = true;
			m_mapName = mapName;
			isChange = true;
			// Reloads the item names for the new map right away, because isChange was just set;
			// the result is kept in m_items.
			getItemNames();
		}

	}

	/**
	 * 获取当前图例对象的标题。
	 * 
	 * @return 返回当前图例对象的标题。
	 */
	public String getTitle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTitle()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Not cached; the title is read from native on every call.
		return GeoLegendNative.jni_GetTitle(getHandle());
	}

	/**
	 * 设置当前图例对象的标题。
	 * 
	 * @param title 用于设置当前图例对象的标题
	 */
	public void setTitle(String title) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapName(String mapName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// 为 null 时按空字符串处理
		if(title==null){
			title = "";
		}

		GeoLegendNative.jni_SetTitle(getHandle(), title);
	}

	/**
	 * 获取图例对象的背景风格。
	 * 
	 * @return 返回当前图例对象的背景风格。
	 */
	public GeoStyle getBackGroundStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBackGroundStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Created only once. If native returns a zero handle, null is returned and the next call
		// tries again.
		if (m_backGroundStyle == null) {
			long handle = GeoLegendNative.jni_GetBackGroundStyle(getHandle());
			if (handle != 0) {
				m_backGroundStyle = new GeoStyle(handle);
			}
		}

		return m_backGroundStyle;
	}

	/**
	 * 设置图例对象的背景风格。
	 * 
	 * @param geoStyle 要设置的背景风格
	 */
	public void setBackGroundStyle(GeoStyle geoStyle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBackGroundStyle(GeoStyle geoStyle)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The checks run in this order: a disposed legend throws IllegalStateException, a null
		// style throws NullPointerException, and a disposed style throws IllegalArgumentException.
		if (geoStyle == null) {
			String message = InternalResource.loadString("geoStyle", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (geoStyle.getHandle() == 0) {
			String message = InternalResource.loadString("geoStyle", "Handle_ObjectHasBeenDisposed", 
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the style's handle goes to native; the cached m_backGroundStyle wrapper is left as
		// it is.
		GeoLegendNative.jni_SetBackGroundStyle(getHandle(), geoStyle.getHandle());
		// Keeps the passed style referenced until the native call that used its handle has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoStyle);
	}

	/**
	 * 获取图例对象的标题风格。
	 * 
	 * @return 返回图例对象的标题风格。
	 */
	public TextStyle getTitleStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTitleStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Lazily wrapped the same way as the background style; a zero native handle leaves the
		// getter returning null.
		if (m_titleStyle == null) {
			long handle = GeoLegendNative.jni_GetTitleStyle(getHandle());
			if (handle != 0) {
				m_titleStyle = new TextStyle(handle);
			}
		}

		return m_titleStyle;
	}

	/**
	 * 设置图例对象的标题风格。
	 * 
	 * @param textStyle 要设置的标题风格
	 */
	public void setTitleStyle(TextStyle textStyle) {
		if (getHandle() == 0) {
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

		// Uses the same validation order and the same keep-alive step as setBackGroundStyle.
		GeoLegendNative.jni_SetTitleStyle(getHandle(), textStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * 获取图例项的文本风格。
	 * 
	 * @return 返回图例项的文本风格。
	 */
	public TextStyle getItemTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItemTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Item text style wrapper, created once from a non-zero native handle.
		if (m_itemTextStyle == null) {
			long handle = GeoLegendNative.jni_GetItemTextStyle(getHandle());
			if (handle != 0) {
				m_itemTextStyle = new TextStyle(handle);
			}
		}

		return m_itemTextStyle;
	}

	/**
	 * 设置图例项的文本风格
	 * 
	 * @param textStyle 要设置的文本风格
	 */
	public void setItemTextStyle(TextStyle textStyle) {
		if (getHandle() == 0) {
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

		// The native call receives only the style's handle, after the disposed and null checks
		// above.
		GeoLegendNative.jni_SetItemTextStyle(getHandle(), textStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * 获取图例子项的文本风格。
	 * 
	 * @return 返回图例子项的文本风格。
	 */
	public TextStyle getSubItemTextStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSubItemTextStyle()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Sub-item text style wrapper, lazily created like the other styles.
		if (m_subItemTextStyle == null) {
			long handle = GeoLegendNative.jni_GetSubItemTextStyle(getHandle());
			if (handle != 0) {
				m_subItemTextStyle = new TextStyle(handle);
			}
		}

		return m_subItemTextStyle;
	}

	/**
	 * 设置图例子项的文本风格。
	 * 
	 * @param textStyle 要设置的文本风格
	 */
	public void setSubItemTextStyle(TextStyle textStyle) {
		if (getHandle() == 0) {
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

		// Same validation and native hand-off as the other text style setters.
		GeoLegendNative.jni_SetSubItemTextStyle(getHandle(), textStyle.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(textStyle);
	}

	/**
	 * 返回图例对象左边界距图例项的距离
	 * 
	 * @return 返回图例对象左边界距图例项的距离
	 */
	public double getLeftMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLeftMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Margins are not cached on the Java side; each getter asks native.
		return GeoLegendNative.jni_GetLeftMargin(getHandle());
	}

	/**
	 * 设置图例对象左边界距图例项的距离
	 * 
	 * @param value 要设置的图例对象左边界距图例项的距离，不能小于0
	 */
	public void setLeftMargin(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLeftMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only negative values are rejected, so a margin of 0 is accepted.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetLeftMargin(getHandle(), value);
	}

	/**
	 * 返回图例对象右边界距图例项的距离
	 * 
	 * @return 返回图例对象右边界距图例项的距离
	 */
	public double getRightMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRightMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetRightMargin(getHandle());
	}

	/**
	 * 设置图例对象右边界距图例项的距离
	 * 
	 * @param value 要设置的图例对象右边界距图例项的距离，不能小于0
	 */
	public void setRightMargin(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRightMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as the left margin: for example, -1 throws and 0 passes.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetRightMargin(getHandle(), value);
	}

	/**
	 * 返回图例对象上边界距图例标题的距离
	 * 
	 * @return 返回图例对象上边界距图例标题的距离
	 */
	public double getTopMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTopMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetTopMargin(getHandle());
	}

	/**
	 * 设置图例对象上边界距图例标题的距离
	 * 
	 * @param value 要设置的图例对象上边界距图例标题的距离，不能小于0
	 */
	public void setTopMargin(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTopMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Negative top margins throw IllegalArgumentException before native is called.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetTopMargin(getHandle(), value);
	}

	/**
	 * 返回图例对象下边界距图例项的距离
	 * 
	 * @return 返回距图例项的距离
	 */
	public double getBottomMargin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBottomMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetBottomMargin(getHandle());
	}

	/**
	 * 设置图例对象下边界距图例项的距离
	 * 
	 * @param value 要设置的距图例项的距离，不能小于0
	 */
	public void setBottomMargin(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBottomMargin()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Negative bottom margins are rejected the same way.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetBottomMargin(getHandle(), value);
	}

	/**
	 * 返回图例对象显示列数
	 * 
	 * @return 返回图例对象显示列数
	 */
	public int getColumnCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColumnCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetColumnCount(getHandle());
	}

	/**
	 * 设置图例对象显示列数
	 * 
	 * @param count 要设置的列数
	 */
	public void setColumnCount(int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColumnCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Counts below one throw IllegalStateException, not IllegalArgumentException; for example,
		// 0 is rejected and 1 is accepted.
		if (count < 1) {
			String message = InternalResource.loadString("count", "Global_ArgumentShouldNotSmallerThanOne",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoLegendNative.jni_SetColumnCount(getHandle(), count);
	}

	/**
	 * 获得当前图例内含有的图例项名称的集合
	 * 
	 * @return 返回当前图例内含有的图例项名称的集合
	 */
	public String[] getItemNames() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItemNames()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Without a workspace there are no maps to check against and no handle to pass, so the
		// method stops here.
		if (this.getWorkspace() == null) {
			String message = InternalResource.loadString("getItemNames()", "GeoLegend_WorkspaceCANNOTBENULL",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// getMapName may itself query native here. A name that the workspace maps do not contain
		// throws before any item query.
		if (this.getWorkspace().getMaps().indexOf(this.getMapName()) == -1) {
			String message = InternalResource.loadString("getItemNames()", "GeoLegend_MapNameMustInWorkspace",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// When the cache is current, the same array is returned without a native call.
		if (isChange) {
			m_items = GeoLegendNative.jni_GetItems(getHandle(), this.getMapName(), 
					InternalHandle.getHandle(this.getWorkspace()));
			isChange = false;
		}

		return m_items;
	}

	/**
	 * 获取当前图例内含有的图例项名称的集合
	 * 
	 * @return 返回当前图例内含有的图例项名称的集合
	 */
	@Deprecated
	public String[] getItems() {
		// Same checks and the same shared cache as getItemNames, so a reload by either method
		// clears isChange for both.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItems()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (this.getWorkspace() == null) {
			String message = InternalResource.loadString("getItems()", "GeoLegend_WorkspaceCANNOTBENULL",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (this.getWorkspace().getMaps().indexOf(this.getMapName()) == -1) {
			String message = InternalResource.loadString("getItems()", "GeoLegend_MapNameMustInWorkspace",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		if (isChange) {
			m_items = GeoLegendNative.jni_GetItems(getHandle(), this.getMapName(), 
					InternalHandle.getHandle(this.getWorkspace()));
			isChange = false;
		}

		return m_items;
	}

	/**
	 * 获取指定的图例项是否是可见的。
	 * 
	 * @param itemName 要判断可见性的图例项名称
	 * @return 如果指定的图例项是可见的，返回 true；否则返回 false。
	 */
	public boolean isItemVisible(String itemName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isItemVisible(String itemName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// 为 null 时按空字符串处理
		if(itemName==null){
			itemName = "";
		}

		String[] items = getItems();
		boolean contain = false;
		// Linear search that ignores case: with items {"Rivers"}, "rivers" passes, and the
		// caller's original spelling is what native receives.
		for (int i = 0; i < items.length; i++) {
			if (items[i].equalsIgnoreCase(itemName)) {
				contain = true;
				break;
			}
		}
		if (!contain) {
			String message = InternalResource.loadString("itemName",
					"GeoLegend_ItemNameMustInItems", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike setItemVisible, only the item name goes to native, without the map name or
		// workspace handle.
		return GeoLegendNative.jni_IsItemVisible(getHandle(), itemName);
	}

	/**
	 * 设置图例项是否可见
	 * 
	 * @param itemName 要设置可见性的图例项名称
	 * @param value 要设置的图例可见性
	 */
	public void setItemVisible(String itemName, boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setItemVisible(String itemName, boolean value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// 为 null 时按空字符串处理
		if(itemName==null){
			itemName = "";
		}

		// getItems can throw IllegalStateException here if the workspace is missing or the map
		// name is unknown.
		String[] items = getItems();
		boolean contain = false;
		for (int i = 0; i < items.length; i++) {
			if (items[i].equalsIgnoreCase(itemName)) {
				contain = true;
				break;
			}
		}
		if (!contain) {
			String message = InternalResource.loadString("itemName",
					"GeoLegend_ItemNameMustInItems", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The map name and workspace handle go to native along with the item name and the new
		// visibility.
		GeoLegendNative.jni_SetItemVisible(getHandle(), this.getMapName(), itemName, value,
				 InternalHandle.getHandle(this.getWorkspace()));
	}

	/**
	 * 获取当前图例基于的 Workspace 对象。
	 * 
	 * @return 当前图例基于的 Workspace 对象
	 */
	public Workspace getWorkspace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWorkspace()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Can be null for objects built from a bare handle.
		return m_workspace;
	}

	/**
	 * 设置当前图例基于的 Workspace对象。
	 * 
	 * @param workspace 图例所基于的工作空间
	 */
	void setWorkspace(Workspace workspace) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Replaces only the Java reference; nothing is sent to native. It needs a live handle, so
		// the constructors call it after setHandle.
		m_workspace = workspace;
	}

	/**
	 * 获取图例对象的中心点
	 * 
	 * @return 返回图例对象的中心点
	 */
	public Point2D getCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Two-element buffer that native fills, with x at index 0 and y at index 1.
		double[] center = new double[2];
		GeoLegendNative.jni_GetCenter(getHandle(), center);
		return new Point2D(center[0], center[1]);
	}

	/**
	 * 设置图例对象的中心点
	 * 
	 * @param value 要设置的中心点，不能为 null
	 */
	public void setCenter(Point2D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCenter(Point2D value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Sends the point's coordinates to native; the point object itself is not stored.
		GeoLegendNative.jni_SetCenter(getHandle(), value.getX(), value.getY());
	}

	/**
	 * 返回图例对象的宽度
	 * 
	 * @return 返回图例对象的宽度
	 */
	public double getWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed", 
					"data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetWidth(getHandle());
	}

	/**
	 * 设置图例对象的宽度
	 * 
	 * @param value 要设置的宽度，值要大于0
	 */
	public void setWidth(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWidth(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);

		}
		// Width must be strictly positive, unlike the margins: 0 throws and 0.5 passes.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoRectangleWidthShouldPositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetWidth(getHandle(), value);
	}

	/**
	 * 返回图例对象的高度
	 * 
	 * @return 返回图例对象的高度
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return GeoLegendNative.jni_GetHeight(getHandle());
	}

	/**
	 * 设置图例对象的高度
	 * 
	 * @param value 要设置的高度，值要大于0
	 */
	public void setHeight(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double value)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Height follows the same rule: 0 or less throws IllegalArgumentException.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoRectangleHeightShouldPositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		GeoLegendNative.jni_SetHeight(getHandle(), value);
	}

	/**
	 * 根据图例所关联的地图和工作空间加载图例内容。
	 * 
	 * @param isAddToScreenLayer 是否将地图图例添加到地图的屏幕层
	 */
	public void load(boolean isAddToScreenLayer) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("load()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Builds the legend content in native for the Java-side map name and workspace.
		// isAddToScreenLayer is passed through unchanged.
		GeoLegendNative.jni_Load(getHandle(), this.getMapName(), 
				InternalHandle.getHandle(this.getWorkspace()), isAddToScreenLayer);

		// If getInnerGeometry has already returned a wrapper, it is refreshed so that it shows the
		// loaded content. Otherwise the wrapper is created fresh on its first request.
		if (m_geoCompound != null){
			GeoCompound.refreshFromUGC1(m_geoCompound);			
		}

	}

	/**
	 * Lazily wraps the native compound geometry and returns that same instance on later calls. If
	 * native yields a zero handle, null is returned and the next call tries again.
	 */
	public GeoCompound getInnerGeometry() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getInnerGeometry()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (m_geoCompound == null) {
			long handle = GeoLegendNative.jni_GetGeoCompound(getHandle());
			if (handle != 0) {
				m_geoCompound = new GeoCompound(handle);
			}

		}

		return m_geoCompound;
	}

	/**
	 * Delegates to the copy constructor, so the clone owns a new native object and starts with
	 * empty style caches.
	 */
	@Override
	public GeoLegend clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", 
					"data_resources");
			throw new IllegalStateException(message);
		}

		return new GeoLegend(this);
	}

	@Override
	public void dispose() {
		// Disposability is checked before the handle, so a non-disposable legend throws even when
		// its handle is already zero. A disposable one disposed twice does nothing on the second
		// call.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", 
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		
		if (getHandle() != 0) {
			// The native object is deleted first, and then clearHandle zeroes the Java side.
			GeoLegendNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * clearHandle is called on each cached child wrapper before it is dropped, so wrappers already
	 * given to callers are detached as well. The workspace reference is released, and the zero
	 * handle makes later checked calls throw.
	 */
	@Override
	protected void clearHandle() {
		if (m_backGroundStyle != null) {
			m_backGroundStyle.clearHandle();
			m_backGroundStyle = null;
		}
		if (m_titleStyle != null) {
			m_titleStyle.clearHandle();
			m_titleStyle = null;
		}

		if (m_itemTextStyle != null) {
			m_itemTextStyle.clearHandle();
			m_itemTextStyle = null;
		}

		if (m_subItemTextStyle != null) {
			m_subItemTextStyle.clearHandle();
			m_subItemTextStyle = null;
		}

		if (m_geoCompound != null) {
			m_geoCompound.clearHandle();
			m_geoCompound = null;
		}

		m_workspace = null;
		setHandle(0L);
	}

	/**
	 * Takes the workspace handle from m_workspace directly, together with the current map name,
	 * and returns native's int unchanged.
	 */
	public int getSubItemStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSubItemTextStyle()", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		int nGeoStyle = GeoLegendNative.jni_GetSubItemStyle(getHandle(),m_workspace.getHandle(),getMapName());	

		return nGeoStyle;
	}

	/**
	 * nGeoStyle is passed to native with no range check on the Java side, along with the workspace
	 * handle and the current map name.
	 */
	public void setSubItemStyle(int nGeoStyle) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSubItemStyle(int nGeoStyle)", 
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		GeoLegendNative.jni_SetSubItemStyle(getHandle(),m_workspace.getHandle(), getMapName(), nGeoStyle);
	}

}
