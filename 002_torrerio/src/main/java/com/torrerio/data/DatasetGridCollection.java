/*
 * Wraps a native grid dataset collection identified by a long handle, and passes queries and edits
 * through to DatasetGridCollectionNative. Nearly every collection operation first checks that this
 * object's handle is nonzero, and many also check that the owning datasource is still live. Edits
 * notify separate lists of listeners. add and insert fire added events; map add, append and
 * synchronize fire a refresh event; remove, removeAll and rename fire a before event whose cancel
 * flag can stop the native call, then an after event. The clip region and color table are cached
 * Java wrappers built lazily from native handles and released in clearHandle. buildPyramid creates
 * a self event handle for the native build and deletes it right afterwards.
 */
package com.torrerio.data;

import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * DatasetGridCollection 表示多个栅格数据集的集合。
 * </p>
 * 
 * 
 */

public class DatasetGridCollection extends Dataset
{

	// @formatter:off

	private Vector<DatasetCollectionRenameListener> m_renamedListeners;
	/**
	 * Each listener list stays null until something registers with it, and every fire method skips
	 * a null list. Lists for before events and after events are kept apart, so the same listener
	 * type can watch either phase.
	 */
	private Vector<DatasetCollectionRenameListener> m_renamingListeners;
	private Vector<DatasetCollectionListener> m_addedListeners; // 添加后
	private Vector<DatasetCollectionListener> m_removingListeners;
	private Vector<DatasetCollectionListener> m_removedListeners;
	private Vector<DatasetCollectionChangeOrderListener> m_orderChangedListeners; // 顺序改变后
	private Vector<DatasetCollectionRemoveAllListener> m_removingAllListeners;
	private Vector<DatasetCollectionRemoveAllListener> m_removedAllListeners;
	private Vector<DatasetCollectionRequireRefreshListener> m_requireRefreshListeners; // 集合刷新
	/**
	 * Lazily built wrapper around the native clip region, shared by getClipRegion, setClipRegion
	 * and clearHandle.
	 */
	private GeoRegion m_clipRegion = null;
	/**
	 * Lazily built wrapper around the native color table. setColorTable drops it so that the next
	 * getColorTable reads it again.
	 */
	private Colors m_colors = null;

	protected DatasetGridCollection()
	{
		// Only this constructor sets the inherited sender method name. It leaves the handle and
		// the datasource unset.
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * The checks run in order: a zero handle gives IllegalArgumentException, a null datasource
	 * gives NullPointerException, and a datasource whose handle is already zero gives
	 * IllegalArgumentException. Only after all three pass are the handle and the owner stored.
	 */
	DatasetGridCollection(long handle, Datasource dataSource)
	{
		if (handle == 0)
		{
			String message = InternalResource.loadString("handle", //$NON-NLS-1$
					"Global_InvalidConstructorArgument", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (dataSource == null)
		{
			String message = InternalResource.loadString("datasource", //$NON-NLS-1$
					"Global_ArgumentNull", //$NON-NLS-1$
					"data_resources");
			throw new NullPointerException(message);
		}
		if (dataSource.getHandle() == 0)
		{
			String message = InternalResource.loadString("datasource", //$NON-NLS-1$
					"GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(handle);
		m_datasource = dataSource;
	}

	/**
	 * <p>
	 * 获取数据集集合中的数据集个数。
	 * </p>
	 * 
	 * @return 数据集个数。
	 */

	public int getCount()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getCount()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The count is read from native on every call and is never cached, so it reflects edits
		// made through any path.
		return DatasetGridCollectionNative.jni_GetCount(getHandle());

	}

	/**
	 * <p>
	 * 根据数据集别名获取指定的数据集。
	 * </p>
	 * 
	 * @param aliasName
	 * @return DatasetGrid
	 */

	public DatasetGrid getDataset(String aliasName)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("get(String name)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A new DatasetGrid wrapper is built on each call, so two calls with the same alias return
		// different Java objects. A zero native handle gives null instead of an exception.
		long handle = DatasetGridCollectionNative.jni_GetSubDataset(getHandle(), aliasName);

		DatasetGrid result = null;

		if (handle != 0)
		{
			result = new DatasetGrid(handle, m_datasource);
		}
		return result;
	}

	/**
	 * <p>
	 * 根据索引号获取索引号处的数据集别名。
	 * </p>
	 * 
	 * @param index
	 * @return String型
	 */

	public String get(int index)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("get(int index)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Valid indices run from 0 to count minus one. With 3 entries, indices 0, 1 and 2 return
		// an alias, while 3 or -1 throws IndexOutOfBoundsException. getCount is called again here,
		// which costs one more native round trip.
		if (index >= 0 && index < getCount())
		{
			return DatasetGridCollectionNative.jni_GetAliasName(getHandle(),
					index);
		}
		else
		{
			String message = InternalResource.loadString("index", //$NON-NLS-1$
					"Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
	}

	/**
	 * Has no handle check of its own. The static helper below is the guarded entry point.
	 */
	private String[] getAliasNames()
	{
		return DatasetGridCollectionNative.jni_GetAliasNames(getHandle());
	}

	protected static String[] getAliasNames(DatasetGridCollection gridCollection)
	{
		// A null collection or a disposed one gives null instead of an exception, so callers must
		// handle a null array.
		if (null == gridCollection || gridCollection.getHandle() == 0)
		{
			return null;
		}
		return gridCollection.getAliasNames();
	}

	/**
	 * <p>
	 * 获取指定数据集别名在数据集集合中的序号。
	 * </p>
	 * 
	 * @param aliasName
	 * @return 指定数据集名称在数据集集合中的位置。
	 */

	public int indexOf(String aliasName)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("indexOf(String aliasName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Passes through whatever position native reports. No check or translation is done here.
		return DatasetGridCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
	}

	/**
	 * <p>
	 * 获得数据集所关联的属性表。
	 * </p>
	 * 
	 * @return 属性表数据集。
	 */

	public DatasetVector getAttributeDataset()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getAttributeTable()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Works like getDataset: each call builds a fresh DatasetVector wrapper, and a zero handle
		// gives null.
		long handle = DatasetGridCollectionNative.jni_GetAttributeDataset(getHandle());

		DatasetVector result = null;

		if (handle != 0)
		{
			result = new DatasetVector(handle, m_datasource);
		}
		return result;
	}

	/**
	 * <p>
	 * 返回栅格值中的无值设定。
	 * </p>
	 * 
	 * @return 返回栅格值中的无值设定。
	 */

	public double getNoValue()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Reading no value also needs the owning datasource to be live, not only this collection.
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetGridCollectionNative.jni_GetNoValue(getHandle());
	}

	/**
	 * <p>
	 * 设置栅格值中的无值设定。<br/>
	 * 如果设置无值为“-32767”，那么栅格中值为-32767的点为无值点。
	 * </p>
	 * 
	 * @param value
	 */

	public void setNoValue(double value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		DatasetGridCollectionNative.jni_SetNoValue(getHandle(), value);
	}

	/**
	 * <p>
	 * 返回栅格数据集的栅格存储类型。
	 * </p>
	 * 
	 * @return 栅格存储类型。
	 */

	public PixelFormat getPixelFormat()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The native pixel format arrives as an integer code. Enum.parseUGCValue maps it to the
		// matching PixelFormat constant.
		int ugcValue = DatasetGridCollectionNative.jni_GetPixelFormat(getHandle());

		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	/**
	 * <p>
	 * 返回栅格是否有金字塔。
	 * </p>
	 * 
	 * @return 是否有金字塔结构。
	 */

	public boolean getHasPyramid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Checks only this collection's handle and not the datasource. buildPyramid calls it after
		// doing its own datasource check.
		return DatasetGridCollectionNative.jni_GetHasPyramid(getHandle());
	}

	/**
	 * <p>
	 * 获取对栅格数据集中值进行分析时的裁剪区域。
	 * </p>
	 * 
	 * @return GeoRegion类型的裁剪区域。
	 */

	public GeoRegion getClipRegion()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The first successful call fetches the native region and wraps it once. Later calls
		// return that same object until setClipRegion(null) or clearHandle discards it. If native
		// returns 0, the field stays null and the next call asks native again.
		if (m_clipRegion == null)
		{
			long handle = DatasetGridCollectionNative.jni_GetClipRegion(getHandle());

			if (handle != 0)
			{
				m_clipRegion = (GeoRegion) Geometry.createInstance(handle);
			}
		}
		return m_clipRegion;
	}

	/**
	 * <p>
	 * 设置对栅格数据集中值进行分析时的裁剪区域。
	 * </p>
	 * 
	 * @param value
	 *            GeoRegion类型的裁剪区域对象。
	 */

	public void setClipRegion(GeoRegion value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A null argument clears the region. The cached wrapper's handle is released and the field
		// is nulled before native receives 0, so getClipRegion then queries native afresh.
		if (value == null)
		{
			if (m_clipRegion != null)
			{
				m_clipRegion.clearHandle();
				m_clipRegion = null;
			}
			DatasetGridCollectionNative.jni_SetClipRegion(this.getHandle(), 0);
		}
		else
		{
			// A non-null region must still own a native object. A disposed one is rejected before
			// anything changes.
			if (value.getHandle() == 0)
			{
				String message = InternalResource.loadString("value", //$NON-NLS-1$
						"GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			DatasetGridCollectionNative.jni_SetClipRegion(getHandle(), value.getHandle());
			// If a wrapper was already handed out, it is updated in place through an XML round
			// trip, so callers holding it see the new geometry. With no cached wrapper, the next
			// getClipRegion fetches from native instead.
			if (m_clipRegion != null)
			{
				m_clipRegion.fromXML(value.toXML());
			}
		}

		// Placed after the native call that used value's handle, so the argument is still
		// referenced while that call runs. On the null path it receives null.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * <p>
	 * 返回颜色表。
	 * </p>
	 * 
	 * @return Colors型，颜色表。
	 */
	public Colors getColorTable()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getColorTable()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Same lazy caching as the clip region. A zero native handle leaves the cache null, and
		// native is asked again on the next call.
		if (m_colors == null)
		{
			long colorsHandle = DatasetGridCollectionNative.jni_GetColorTable(getHandle());
			if (colorsHandle != 0)
			{
				m_colors = Colors.createInstance(colorsHandle, false);
			}
		}
		return m_colors;
	}

	/**
	 * <p>
	 * 设置颜色表。
	 * </p>
	 * 
	 * @param colors
	 *            Colors型,颜色表。
	 */
	public void setColorTable(Colors colors)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("setColorTable(Colors colors)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (colors == null)
		{
			String message = InternalResource.loadString("colors", //$NON-NLS-1$
					"Global_ArgumentNull", //$NON-NLS-1$
					"data_resources");
			throw new NullPointerException(message);
		}

		// The caller's table is checked through InternalHandleDisposable. A table whose handle is
		// zero is rejected with IllegalArgumentException, while a null table was already rejected
		// with NullPointerException above.
		long handle = InternalHandleDisposable.getHandle(colors);
		if (handle == 0)
		{
			String message = InternalResource.loadString("colors", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		Colors clone = new Colors(colors);//deep copy
		long cloneHandle = InternalHandleDisposable.getHandle(clone);
		// Native receives the copy's handle and never the caller's. Later changes to the caller's
		// Colors object therefore do not reach the dataset.
		DatasetGridCollectionNative.jni_SetColorTable(getHandle(), cloneHandle);
		// The stale cached wrapper is released so the next getColorTable builds a new one from the
		// table just set.
		if (m_colors != null)
		{
			m_colors.clearHandle();
			m_colors = null;
		}
		// Keeps the copy referenced until after the native call that took its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(clone);
	}

	/**
	 * <p>
	 * 向数据集集合尾部增加子数据集。
	 * </p>
	 * 
	 * @param name
	 * @param aliasName
	 * @return boolean 如果添加成功，则返回true，否则返回false。
	 */

	public boolean add(String name, String aliasName)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("add(String name,String aliasName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Empty strings for either name are rejected with IllegalArgumentException. A null name
		// fails earlier, with NullPointerException from equals.
		if (name.equals("") || aliasName.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The count is read before the native add, so it equals the new entry's position. With 4
		// entries the appended dataset lands at index 4, and the added event reports 4.
		int index = getCount();
		boolean result = DatasetGridCollectionNative.jni_Add(this.getHandle(), name, aliasName);
		if (result)
		{
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * <p>
	 * 向数据集集合头部或尾部增加子数据集。
	 * </p>
	 * 
	 * @param name
	 * @param aliasName
	 * @param isTop
	 */

	public boolean add(String name, String aliasName, boolean isTop)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("add(String name,String aliasName ,boolean isTop)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (name.equals("") || aliasName.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// A top insertion is reported at index 0. Otherwise the old count is reported, as in the
		// two-argument add.
		int index = 0;
		if (!isTop)
		{
			index = getCount();
		}
		boolean result = DatasetGridCollectionNative.jni_Add1(this.getHandle(), name, aliasName,
				isTop);
		if (result)
		{
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * <p>
	 * 根据Map类型中的数据集别名与数据集名称添加数据集。
	 * </p>
	 * 
	 * @param aliasNameAndName
	 * @return boolean 添加成功则返回true,否则返回false。
	 */
	public boolean add(Map<String, String> aliasNameAndName)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("add(Map<String, String> values)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Map keys are alias names and values are dataset names. They are copied into parallel
		// arrays in keySet iteration order, so keys[i] pairs with names[i]. Native receives the
		// names array first, then the aliases.
		Object[] keyArray = aliasNameAndName.keySet().toArray();

		int length = keyArray.length;
		String[] keys = new String[length];
		String[] names = new String[length];
		// An empty map produces two zero-length arrays, which are still sent to native.
		for (int i = 0; i < length; i++)
		{
			keys[i] = (String) keyArray[i];
			names[i] = aliasNameAndName.get(keys[i]);
		}
		boolean result = DatasetGridCollectionNative.jni_Add2(this.getHandle(), names, keys);
		if (result)
		{
			// A bulk add fires a single refresh event and no per-entry added events, so added
			// listeners do not see these entries.
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * <p>
	 * 将指定的数据集插入到指定的索引位置。
	 * </p>
	 * 
	 * @param name
	 *            指定数据集的名称。
	 * @param aliasName
	 *            指定数据集插入到数据集集合的别名。
	 * @param index
	 *            要插入数据集到数据集集合的索引号。
	 * @return 插入成功则返回为 true；否则为 false。
	 */
	public boolean insert(String name, String aliasName, int index)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("insert(String name, String aliasName, int index)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (name.equals("") || aliasName.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike get, the index may equal the count, which means append. With 3 entries, index 3
		// is allowed and 4 throws.
		if (index < 0 || index > getCount())
		{
			String message = InternalResource.loadString("index", //$NON-NLS-1$
					"Global_IndexOutOfBounds", //$NON-NLS-1$
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean result = DatasetGridCollectionNative.jni_Insert(getHandle(), name, aliasName, index);
		if (result)
		{
			// The added event reports the requested index, which is the position checked above.
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * <p>
	 * 将数据集集合对象中的所有数据集添加到该数据集集合对象中。
	 * </p>
	 * 
	 * @param datasetGridCollection
	 *            数据集集合对象。
	 * @return 添加成功，则返回True;否则返回False。
	 */
	public boolean append(DatasetGridCollection datasetGridCollection)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("append(DatasetGridCollection datasetCollection)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null argument fails here with NullPointerException. A disposed collection is rejected
		// with IllegalArgumentException.
		if (datasetGridCollection.getHandle() == 0)
		{
			String message = InternalResource.loadString("datasetCollection", //$NON-NLS-1$
					"GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = DatasetGridCollectionNative.jni_Append(getHandle(),
				datasetGridCollection.getHandle());

		if (result)
		{
			// Appending another collection fires one refresh event instead of an added event per
			// dataset.
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * <p>
	 * 删除数据集。
	 * </p>
	 * 
	 * @param aliasName
	 * @return boolean 删除成功则返回true,否则返回false。
	 */

	public boolean remove(String aliasName)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("remove(String aliasName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// The index is looked up with DatasetGridCollectionNative; the order is read before
		// removal because the position no longer exists afterwards, and the same index goes into
		// both the removing and removed events.
		int index = DatasetGridCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
		// The same event object goes to every removing listener, so a cancel flag set by one is
		// seen by the later listeners and by the check below. A cancelled removal skips the native
		// call, returns false and fires no removed event.
		DatasetCollectionEvent removeEvent = new DatasetCollectionEvent(this, aliasName, index, false);
		fireRemoving(removeEvent);
		if (!removeEvent.isCancel())
		{
			result = DatasetGridCollectionNative.jni_Remove(this.getHandle(), aliasName);
			// A fresh event is built for the removed listeners. It follows any attempt that was
			// not cancelled, and it carries the index read before the removal.
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * <p>
	 * 删除数据集。
	 * </p>
	 * 
	 * @param index
	 * @return boolean 删除成功则返回true,否则返回false。
	 */

	public boolean remove(int index)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("remove(int index)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// The alias is read through DatasetGridCollectionNative before removal, since once the
		// entry is gone it can no longer be resolved from the index; no bounds check precedes this
		// call.
		String aliasName = DatasetGridCollectionNative.jni_GetAliasName(getHandle(), index);
		DatasetCollectionEvent removeEvent = new DatasetCollectionEvent(this, aliasName, index, false);
		// Cancel works as in remove(String). If a listener cancels, neither the native removal nor
		// the removed event happens.
		fireRemoving(removeEvent);
		if (!removeEvent.isCancel())
		{
			result = DatasetGridCollectionNative.jni_Remove1(this.getHandle(), index);
			
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * <p>
	 * 删除集合中的全部数据集。
	 * </p>
	 * 
	 * @return boolean 删除成功则返回true,否则返回false。
	 */

	public boolean removeAll()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("removeAll()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// The removing-all event carries no names. Listeners can only cancel the operation as a
		// whole.
		DatasetCollectionRemoveAllEvent removeAllEvent = new DatasetCollectionRemoveAllEvent(this, false);
		fireRemovingAll(removeAllEvent);
		if (!removeAllEvent.isCancel())
		{
			result = DatasetGridCollectionNative.jni_RemoveAll(this.getHandle());
			// Fired after any removeAll attempt that was not cancelled, using a new event object.
			fireRemovedAll(new DatasetCollectionRemoveAllEvent(this, false));
		}
		return result;
	}

	/**
	 * <p>
	 * 同步集合状态。
	 * </p>
	 * 
	 * @return 同步成功则返回True;否则返回False。
	 */

	public boolean synchronize()
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("synchronize()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// On success this fires a refresh event, so listeners that cache the collection's contents
		// can reload them.
		boolean result = DatasetGridCollectionNative.jni_Synchronize(this.getHandle());
		if (result)
		{
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * <p>
	 * 修改数据集的顺序。
	 * </p>
	 * 
	 * @param aliasName
	 * @param index
	 * @return boolean boolean 修改数据集顺序成功则返回true,否则返回false。
	 */

	public boolean changeOrder(String aliasName, int index)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("changeOrder(String aliasName, int position)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The old position must be read before the move, because afterwards the alias reports its
		// new index. Moving an alias from 2 to 0 fires an event carrying (alias, 2, 0).
		int oldIndex = DatasetGridCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
		boolean result = DatasetGridCollectionNative.jni_ChangeOrder(this.getHandle(), aliasName,
				index);
		if (result)
		{
			fireOrderChanged(new DatasetCollectionChangeOrderEvent(this, aliasName, oldIndex, index));
		}
		return result;
	}

	/**
	 * <p>
	 * 构建栅格金字塔。
	 * </p>
	 * 
	 * @return 构建成功则返回True;否则返回False。
	 */

	public boolean buildPyramid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean bResult = false;
		// An existing pyramid counts as success at once. No native build runs and no self event
		// handle is created.
		if (getHasPyramid())
		{
			bResult = true;
		}
		else
		{
			// The self event handle wraps this object for the native build and is passed into it.
			// clearSelfEventHandle then deletes it and sets the field back to 0.
			m_selfEventHandle = DatasetGridCollectionNative.jni_NewSelfEventHandle(this);
			bResult = DatasetGridCollectionNative.jni_BuildPyramid(getHandle(), m_selfEventHandle);
			clearSelfEventHandle();
		}

		return bResult;
	}

	/**
	 * <p>
	 * 移除金字塔。
	 * </p>
	 * 
	 * @return 移除成功则返回True;否则返回False。
	 */

	public boolean removePyramid()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetGridCollectionNative.jni_RemovePyramid(getHandle());
	}

	/**
	 * <p>
	 * 更新栅格金字塔。
	 * </p>
	 * 
	 * @return 更新成功则返回True;否则返回False。
	 */

	public boolean updatePyramid(Rectangle2D value)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		boolean bResult = false;
		
		// The rectangle's edges are passed in left, bottom, right, top order. A null rectangle
		// fails here with NullPointerException.
		bResult = DatasetGridCollectionNative.jni_UpdatePyramid(getHandle(),value.getLeft(),value.getBottom(),value.getRight(),value.getTop());
		
		return bResult;
	}

	/**
	 * <p>
	 * 判断指定的别名是否可用，即判断指定的别名是否是已存在的别名。
	 * </p>
	 * 
	 * @param name
	 * @return 如果指定的别名可用，返回True，否则返回False。
	 */

	public boolean isAvailableAliasName(String name)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("isAvailableAliasName(String name)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native receives both the collection handle and the owning datasource handle, which is
		// why the datasource liveness check comes first.
		return DatasetGridCollectionNative.jni_IsAvailableAliasName(getHandle(),
				m_datasource.getHandle(), name);
	}

	/**
	 * <p>
	 * 返回一个可用的别名。
	 * </p>
	 * 
	 * @param name
	 * @return 返回一个可用的别名。
	 */

	public String getAvailableAliasName(String name)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("getAvailableAliasName(String name)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (null == m_datasource || m_datasource.getHandle() == 0)
		{
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Takes the same two handles as isAvailableAliasName. Native computes the returned alias
		// from the supplied name.
		return DatasetGridCollectionNative.jni_GetAvailableAliasName(getHandle(),
				m_datasource.getHandle(), name);
	}

	/**
	 * <p>
	 * 将数据集集合中的指定数据集进行重命名。
	 * </p>
	 * 
	 * @param aliasName
	 *            数据集别名。
	 * @param newAliasName
	 *            指定名称。
	 * @return 重命名成功，则返回True;否则返回False。
	 */

	public boolean rename(String aliasName, String newAliasName)
	{
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("rename(String aliasName,String newAliasName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Empty names are rejected as in add. A null name throws NullPointerException from equals.
		if (aliasName.equals("") || newAliasName.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;
		// Renaming follows the same before/after pattern as removal: a cancelled renaming event
		// skips both the native rename and the renamed event.
		DatasetCollectionRenameEvent renameEvent = new DatasetCollectionRenameEvent(this, aliasName, newAliasName, false);
		fireRenaming(renameEvent);
		if (!renameEvent.isCancel())
		{
			result = DatasetGridCollectionNative.jni_Rename(this.getHandle(), aliasName, newAliasName);
			fireRenamed(new DatasetCollectionRenameEvent(this, aliasName, newAliasName, false));
		}
		return result;
	}

	@Override
	protected void clearSelfEventHandle()
	{
		// The zero check makes repeated calls harmless. After the first call the field is 0, so
		// the delete is not repeated.
		if (m_selfEventHandle != 0)
		{
			DatasetGridCollectionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}

	@Override
	protected void clearHandle()
	{
		// Cached wrappers are released before this object's handle is zeroed. After this, the
		// collection operations guarded by getHandle() == 0 throw IllegalStateException, and the
		// static getAliasNames returns null.
		if (m_clipRegion != null)
		{
			m_clipRegion.clearHandle();
			m_clipRegion = null;
		}
		if (m_colors != null)
		{
			m_colors.clearHandle();
			m_colors = null;
		}
		setHandle(0);
	}

	/**
	 * <p>
	 * 添加数据集集合重命名前监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRenamingListener(DatasetCollectionRenameListener l)
	{
		// The list is created on first registration. contains uses equals, so registering the same
		// listener twice leaves a single entry.
		if (m_renamingListeners == null)
		{
			m_renamingListeners = new Vector<>();
		}
		if (!m_renamingListeners.contains(l))
		{
			m_renamingListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合重命名前监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRenamingListener(DatasetCollectionRenameListener l)
	{
		// Removing a listener that was never added, or removing one before any list exists, does
		// nothing.
		if (m_renamingListeners != null && m_renamingListeners.contains(l))
		{
			m_renamingListeners.remove(l);
		}
	}

	/**
	 * <p>
	 * 添加数据集集合重命名后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRenamedListener(DatasetCollectionRenameListener l)
	{
		if (m_renamedListeners == null)
		{
			m_renamedListeners = new Vector<>();

		}
		if (!m_renamedListeners.contains(l))
		{
			m_renamedListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合重命名后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRenamedListener(DatasetCollectionRenameListener l)
	{
		if (m_renamedListeners != null && m_renamedListeners.contains(l))
		{
			m_renamedListeners.remove(l);
		}
	}

	/**
	 * Registration methods are synchronized but dispatch is not.
	 */
	protected void fireRenaming(DatasetCollectionRenameEvent event)
	{
		if (m_renamingListeners != null)
		{
			// Dispatch iterates over a clone, so a listener that adds or removes listeners during
			// the callback does not change the current loop. Both rename phases call
			// datasetCollectionRename, so a listener can tell them apart only by which list it
			// joined.
			Vector<DatasetCollectionRenameListener> listeners = (Vector) m_renamingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollectionRename(event);
			}
		}
	}

	protected void fireRenamed(DatasetCollectionRenameEvent event)
	{
		if (m_renamedListeners != null)
		{
			// Same clone-then-iterate dispatch as fireRenaming, but run after the native rename
			// attempt.
			Vector<DatasetCollectionRenameListener> listeners = (Vector) m_renamedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollectionRename(event);
			}
		}
	}

	/**
	 * <p>
	 * 添加数据集集合删除前监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRemovingListener(DatasetCollectionListener l)
	{
		if (m_removingListeners == null)
		{
			m_removingListeners = new Vector<>();

		}
		if (!m_removingListeners.contains(l))
		{
			m_removingListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合删除前监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRemovingListener(DatasetCollectionListener l)
	{
		if (m_removingListeners != null && m_removingListeners.contains(l))
		{
			m_removingListeners.remove(l);
		}
	}

	/**
	 * <p>
	 * 添加数据集集合删除后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRemovedListener(DatasetCollectionListener l)
	{
		if (m_removedListeners == null)
		{
			m_removedListeners = new Vector<>();
		}
		if (!m_removedListeners.contains(l))
		{
			m_removedListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合删除后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRemovedListener(DatasetCollectionListener l)
	{
		if (m_removedListeners != null && m_removedListeners.contains(l))
		{
			m_removedListeners.remove(l);
		}
	}

	protected void fireRemoving(DatasetCollectionEvent event)
	{
		if (m_removingListeners != null)
		{
			// Iterating a snapshot keeps the count fixed even if listeners remove themselves
			// mid-dispatch. Every listener receives the same event instance, which is how a cancel
			// flag reaches remove.
			Vector<DatasetCollectionListener> listeners = (Vector) m_removingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollection(event);
			}
		}
	}

	protected void fireRemoved(DatasetCollectionEvent event)
	{
		if (m_removedListeners != null)
		{
			// Gets the fresh event built by remove, not the one the removing listeners saw, so a
			// cancel flag set earlier is not carried over.
			Vector<DatasetCollectionListener> listeners = (Vector) m_removedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollection(event);
			}
		}
	}

	/**
	 * <p>
	 * 添加数据集集合全部删除前监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRemovingAllListener(DatasetCollectionRemoveAllListener l)
	{
		if (m_removingAllListeners == null)
		{
			m_removingAllListeners = new Vector<>();
		}
		if (!m_removingAllListeners.contains(l))
		{
			m_removingAllListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合全部删除前监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRemovingAllListener(DatasetCollectionRemoveAllListener l)
	{
		if (m_removingAllListeners != null && m_removingAllListeners.contains(l))
		{
			m_removingAllListeners.remove(l);
		}
	}

	/**
	 * <p>
	 * 添加数据集集合全部删除后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRemovedAllListener(DatasetCollectionRemoveAllListener l)
	{
		if (m_removedAllListeners == null)
		{
			m_removedAllListeners = new Vector<>();
		}
		if (!m_removedAllListeners.contains(l))
		{
			m_removedAllListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合全部删除后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRemovedAllListener(DatasetCollectionRemoveAllListener l)
	{
		if (m_removedAllListeners != null && m_removedAllListeners.contains(l))
		{
			m_removedAllListeners.remove(l);
		}
	}

	protected void fireRemovingAll(DatasetCollectionRemoveAllEvent event)
	{
		if (m_removingAllListeners != null)
		{
			// Works like fireRemoving. A cancel set by any listener here stops removeAll.
			Vector<DatasetCollectionRemoveAllListener> listeners = (Vector) m_removingAllListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollectionRemoveAll(event);
			}
		}
	}

	protected void fireRemovedAll(DatasetCollectionRemoveAllEvent event)
	{
		if (m_removedAllListeners != null)
		{
			// Dispatch runs after the native removeAll call, whatever that call returned.
			Vector<DatasetCollectionRemoveAllListener> listeners = (Vector) m_removedAllListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollectionRemoveAll(event);
			}
		}
	}

	/**
	 * <p>
	 * 添加数据集集合添加后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addAddedListener(DatasetCollectionListener l)
	{
		if (m_addedListeners == null)
		{
			m_addedListeners = new Vector<>();
		}
		if (!m_addedListeners.contains(l))
		{
			m_addedListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合添加后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeAddedListener(DatasetCollectionListener l)
	{
		if (m_addedListeners != null && m_addedListeners.contains(l))
		{
			m_addedListeners.remove(l);
		}
	}

	protected void fireAdded(DatasetCollectionEvent event)
	{
		if (m_addedListeners != null)
		{
			// Called only after a successful native add or insert, never for bulk map adds or
			// appends.
			Vector<DatasetCollectionListener> listeners = (Vector) m_addedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollection(event);
			}
		}
	}

	/**
	 * <p>
	 * 添加数据集集合调整顺序后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addOrderChangedListener(DatasetCollectionChangeOrderListener l)
	{
		if (m_orderChangedListeners == null)
		{
			m_orderChangedListeners = new Vector<>();
		}
		if (!m_orderChangedListeners.contains(l))
		{
			m_orderChangedListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合调整顺序后监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeOrderChangedListener(DatasetCollectionChangeOrderListener l)
	{
		if (m_orderChangedListeners != null && m_orderChangedListeners.contains(l))
		{
			m_orderChangedListeners.remove(l);
		}
	}

	protected void fireOrderChanged(DatasetCollectionChangeOrderEvent event)
	{
		if (m_orderChangedListeners != null)
		{
			// The event carries the old and new positions computed in changeOrder. It is fired
			// only when the native reorder succeeds.
			Vector<DatasetCollectionChangeOrderListener> listeners = (Vector) m_orderChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollectionChangeOrder(event);
			}
		}
	}

	/**
	 * <p>
	 * 数据集集合重建监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void addRequireRefreshListener(DatasetCollectionRequireRefreshListener l)
	{
		if (m_requireRefreshListeners == null)
		{
			m_requireRefreshListeners = new Vector<>();
		}
		if (!m_requireRefreshListeners.contains(l))
		{
			m_requireRefreshListeners.add(l);
		}
	}

	/**
	 * <p>
	 * 移除数据集集合重建监听器。
	 * </p>
	 * 
	 * @param l
	 */
	public synchronized void removeRequireRefreshListener(DatasetCollectionRequireRefreshListener l)
	{
		if (m_requireRefreshListeners != null && m_requireRefreshListeners.contains(l))
		{
			m_requireRefreshListeners.remove(l);
		}
	}

	protected void fireRequireRefresh(DatasetCollectionRequireRefreshEvent event)
	{
		if (m_requireRefreshListeners != null)
		{
			// One refresh event covers bulk adds, appends and synchronize. Listeners should
			// re-read the whole collection rather than expect per-entry details.
			Vector<DatasetCollectionRequireRefreshListener> listeners = (Vector) m_requireRefreshListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				listeners.elementAt(i).datasetCollectionRequireRefresh(event);
			}
		}
	}
}
