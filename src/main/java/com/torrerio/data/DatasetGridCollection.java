/*
 * Wraps a native raster (grid) collection object held through a long handle, so that Java code can
 * read and change its sub-datasets, no-value value, clip region, color table and pyramid. Every
 * public method first checks that the handle is non-zero and usually that the owning datasource is
 * still live, then delegates to DatasetGridCollectionNative. Mutating calls report back through
 * listener lists. Single adds and inserts fire an added event; map adds, appends and synchronize
 * fire a require-refresh event. Remove, removeAll and rename fire a cancellable "before" event,
 * and only an uncancelled event lets the native call run and the "after" event follow. The clip
 * region and color table wrappers are cached in fields and dropped by clearHandle.
 */
package com.torrerio.data;

import java.util.Map;
import java.util.Vector;

/** 
栅格数据目录集合，该类是管理栅格数据目录的集合对象。集合中包含多个子栅格数据集，可以对集合中的数据进行管理，如调整子数据集顺序，建立快视图等。该类主要实现了以下功能：

1、对子数据集进行添加、插入或移除操作。
   
2、建立或删除快视图。
   
3、设置和获取无值数据、裁剪区域及颜色表等。
   
4、对子数据集位置进行调整或别名修改。
* 
*/
public class DatasetGridCollection extends Dataset {
	/**
	 * Each listener list stays null until its first add method runs, which is why every fire
	 * method checks for null before dispatching.
	 */
	private Vector<DatasetCollectionRenameListener> renamedListeners;
	private Vector<DatasetCollectionRenameListener> renamingListeners;
	private Vector<DatasetCollectionListener> addedListeners;
	private Vector<DatasetCollectionListener> removingListeners;
	private Vector<DatasetCollectionListener> removedListeners;
	private Vector<DatasetCollectionChangeOrderListener> orderChangedListeners;
	private Vector<DatasetCollectionRemoveAllListener> removingAllListeners;
	private Vector<DatasetCollectionRemoveAllListener> removedAllListeners;
	private Vector<DatasetCollectionRequireRefreshListener> requireRefreshListeners;

	/**
	 * Cache for the wrapper that getClipRegion builds from the native region handle.
	 * setClipRegion(null) and clearHandle detach it and set it back to null, so the next get reads
	 * from native again.
	 */
	private GeoRegion clipRegion = null;
	/**
	 * Cache for the color table wrapper built in getColorTable. setColorTable and clearHandle
	 * detach it so a later get reloads it from the native side.
	 */
	private Colors colorTable = null;

	/**
	 * Sets no native handle, so the only state it establishes is the inherited sender method name,
	 * set to "buildPyramid".
	 */
	protected DatasetGridCollection() {
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * The checks run in a fixed order: a zero handle raises IllegalArgumentException, then a null
	 * datasource raises NullPointerException, then a disposed datasource raises
	 * IllegalArgumentException. The null test must come before datasource.getHandle(), or that
	 * call would itself throw.
	 */
	DatasetGridCollection(long handle, Datasource datasource) {
		if (handle == 0L) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("datasource",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(handle);
		this.m_datasource = datasource;
	}

	/**
	 * Other checks such as get(int) and insert call this as well, so each of them makes an extra
	 * native call to learn the current size.
	 */
	public int getCount() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetGridCollectionNative.jni_GetCount(getHandle());
	}

	/**
	 * Each call wraps the native sub-dataset handle in a new DatasetGrid that shares this
	 * collection's datasource. When the native side returns a zero handle, because no sub-dataset
	 * has that alias, the result is null.
	 */
	public DatasetGrid getDataset(String aliasName) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("get(String name)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long datasetHandle = DatasetGridCollectionNative.jni_GetSubDataset(getHandle(), aliasName);
		DatasetGrid dataset = null;
		if (datasetHandle != 0) {
			dataset = new DatasetGrid(datasetHandle, m_datasource);
		}
		return dataset;
	}

	/**
	 * Valid indices run from 0 to count minus 1. With 3 sub-datasets, index 3 throws
	 * IndexOutOfBoundsException before the native call.
	 */
	public String get(int index) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return DatasetGridCollectionNative.jni_GetAliasName(getHandle(), index);
	}

	/**
	 * Makes no handle check of its own; the only caller shown, getAliasNames, checks the handle
	 * first.
	 */
	private String[] getAllAliasNames() {
		return DatasetGridCollectionNative.jni_GetAliasNames(getHandle());
	}

	/**
	 * Returns null instead of throwing when the collection is null or already disposed, so callers
	 * must handle a null array.
	 */
	protected static String[] getAliasNames(DatasetGridCollection datasetCollection) {
		if (datasetCollection == null || datasetCollection.getHandle() == 0L) {
			return null;
		}
		return datasetCollection.getAllAliasNames();
	}

	/**
	 * 返回指定别名的子数据集在集合中的序号。
	 * 
	 * @param aliasName
	 *            子数据集别名
	 */
	public int indexOf(String aliasName) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("indexOf(String aliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Whatever the native lookup returns is passed through unchanged, with no Java-side check
		// of the alias.
		return DatasetGridCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
	}

	/**
	 * Wraps the native attribute dataset in a new DatasetVector on the same datasource, or returns
	 * null when the native handle is zero.
	 */
	public DatasetVector getAttributeDataset() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getAttributeTable()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		long attributeDatasetHandle = DatasetGridCollectionNative.jni_GetAttributeDataset(getHandle());
		DatasetVector dataset = null;
		if (attributeDatasetHandle != 0) {
			dataset = new DatasetVector(attributeDatasetHandle, m_datasource);
		}
		return dataset;
	}

	/**
	 * 获取无值数据的值。
	 * 
	 * @return 无值数据的值
	 */
	public double getNoValue() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike getCount or indexOf, this getter also requires the owning datasource to be live,
		// and reports a disposed owner as IllegalStateException.
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetGridCollectionNative.jni_GetNoValue(getHandle());
	}

	/**
	 * 设置无值数据的值。
	 * 
	 * @param value
	 *            无值数据的值
	 */
	public void setNoValue(double value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The value goes straight to native storage; nothing is cached on the Java side, so
		// getNoValue always reads it back from native.
		DatasetGridCollectionNative.jni_SetNoValue(getHandle(), value);
	}

	/**
	 * 像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The native code is an int, which is mapped to the PixelFormat constant through
		// Enum.parseUGCValue.
		int pixelFormat = DatasetGridCollectionNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, pixelFormat);
	}

	/**
	 * 是否存在快视图
	 */
	public boolean getHasPyramid() {
		// Checks only this handle, not the datasource; buildPyramid relies on it to skip building
		// when a pyramid already exists.
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetGridCollectionNative.jni_GetHasPyramid(getHandle());
	}

	public GeoRegion getClipRegion() {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The region is read from native only while the cache is empty. Once it is filled, later
		// calls return the same object without asking native again. A zero native handle leaves
		// the cache null, so the next call tries again.
		if (clipRegion == null) {
			long handle = DatasetGridCollectionNative.jni_GetClipRegion(getHandle());
			if (handle != 0) {
				clipRegion = (GeoRegion) Geometry.createInstance(handle);
			}
		}
		return clipRegion;
	}

	public void setClipRegion(GeoRegion value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null value clears the region. The cached wrapper, if any, is detached first, then a
		// zero handle is passed to native.
		if (value == null) {
			if (clipRegion != null) {
				clipRegion.clearHandle();
				clipRegion = null;
			}
			DatasetGridCollectionNative.jni_SetClipRegion(getHandle(), 0);
		} else {
			// A non-null region must still own a live handle, checked before anything reaches
			// native.
			if (value.getHandle() == 0L) {
				String message = InternalResource.loadString("value",
						"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(message);
			}
			DatasetGridCollectionNative.jni_SetClipRegion(getHandle(), value.getHandle());
			// When a cached wrapper exists, it is brought in line with the new region by an XML
			// round trip from value. Without a cache, the next getClipRegion builds a fresh
			// wrapper from native.
			if (clipRegion != null) {				
				clipRegion.fromXML(value.toXML());
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(value);

	}

	public Colors getColorTable() {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getColorTable()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same lazy pattern as getClipRegion: native is asked only while the cache is null, and a
		// zero handle leaves it null for the next call to retry.
		if (colorTable == null) {
			long colorsHandle = DatasetGridCollectionNative.jni_GetColorTable(getHandle());
			if (colorsHandle != 0) {
				this.colorTable = Colors.createInstance(colorsHandle, false);
			}
		}
		return this.colorTable;
	}

	public void setColorTable(Colors value) {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setColorTable(Colors colors)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Unlike setClipRegion, a null color table is rejected with NullPointerException rather
		// than treated as a clear.
		if (value == null) {
			String message = InternalResource.loadString("colors", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandleDisposable.getHandle(value) == 0L) {
			String message = InternalResource.loadString("colors", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The argument is copied into a new Colors and the copy's handle is sent to native, so the
		// caller's object is not the one handed over. The stale cached wrapper is then detached so
		// getColorTable reloads it.
		Colors result = new Colors(value);
		long handle = InternalHandleDisposable.getHandle(result);
		DatasetGridCollectionNative.jni_SetColorTable(getHandle(), handle);
		if (colorTable != null) {
			colorTable.clearHandle();
			colorTable = null;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(result);
	}

	/**
	 * 向栅格数据目录集合中添加数据目录。
	 * 
	 * @param name
	 *            需要添加数据集的名称
	 * @param aliasName
	 *            数据集别名
	 * @return 添加数据目录成功返回 True,否则返回 False。
	 */
	public boolean add(String name, String aliasName) {
		boolean result = false;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("add(String name,String aliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Empty names are rejected with IllegalArgumentException. A null name or alias throws
		// NullPointerException from equals before any native call.
		if (name.equals("") || aliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);

		} else {
			// The count is read before the native add, so it equals the index the new entry takes
			// at the end. With 4 sub-datasets, the added event reports index 4. No event fires
			// when the add fails.
			int index = getCount();
			result = DatasetGridCollectionNative.jni_Add(getHandle(), name, aliasName);

			if (result) {
				fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
			}
		}
		return result;
	}

	/**
	 * 添加一个数据集到目录集合中，并可以选择添加数据集的位置。
	 * 
	 * @param name
	 *            数据集名字
	 * @param aliasName
	 *            数据集别名
	 * @param isTop
	 *            是否作为第一个目录
	 * @return 添加数据目录成功返回 True,否则返回 False。
	 */
	public boolean add(String name, String aliasName, boolean isTop) {
		boolean result = false;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("add(String name,String aliasName ,boolean isTop)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (name.equals("") || aliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);

		} else {
			// The event index is 0 when the new entry goes on top, or else the pre-add count. For
			// example, 5 existing entries and isTop false gives index 5.
			int index = 0;

			if (!isTop) {
				index = getCount();
			}

			result = DatasetGridCollectionNative.jni_Add1(getHandle(), name, aliasName, isTop);

			if (result) {
				fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
			}
		}
		return result;
	}

	/**
	 * 向栅格数据目录集合中添加数据目录。
	 * 
	 * @param values
	 *            需要添加的数据集名称集。注意数据集名字是存在 Key 的位置，数据集别名存在 Value 的位置
	 * @return 添加数据目录成功返回 True,否则返回 False。
	 */
	public boolean add(Map<String, String> values) {
		boolean result = false;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("add(Map<String, String> values)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Keys are dataset names and values are aliases. Both parallel arrays are filled in keySet
		// order, so element i of each belongs to the same map entry. An empty map sends two empty
		// arrays to native.
		Object[] keys = values.keySet().toArray();
		int length = keys.length;
		String[] datasetnames = new String[length];
		String[] aliasNames = new String[length];
		for (int i = 0; i < keys.length; i++) {
			datasetnames[i] = (String) keys[i];
			aliasNames[i] = values.get(datasetnames[i]);
		}

		// A batch add reports one require-refresh event instead of one added event per entry, so
		// listeners must re-read the whole collection.
		result = DatasetGridCollectionNative.jni_Add2(getHandle(), datasetnames, aliasNames);
		if (result) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * 向栅格数据目录集合指定的位置之前插入数据集目录。
	 * 
	 * @param name
	 *            需要插入的数据集目录名字
	 * @param aliasName
	 *            需要插入的数据集目录别名
	 * @param index
	 *            插入位置
	 */

	public boolean insert(String name, String aliasName, int index) {
		boolean result = false;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("insert(String name, String aliasName, int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (name.equals("") || aliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);

		}
		// Unlike get(int), index may equal the count, which inserts at the end. With 3 entries,
		// valid positions are 0 to 3.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);

		}

		result = DatasetGridCollectionNative.jni_Insert(getHandle(), name, aliasName, index);

		if (result) {
			// The event reports the requested index, the position the new entry now holds before
			// the entries that were shifted down.
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * 向栅格数据集目录集合中追加子数据集集合。
	 * 
	 * @param datasetCollection
	 *            需要添加的栅格数据集集合
	 */
	public boolean append(DatasetGridCollection datasetCollection) {
		boolean result = false;
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("append(DatasetGridCollection datasetCollection)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the argument's handle is checked; a null collection throws NullPointerException
		// here.
		if (datasetCollection.getHandle() == 0L) {
			String message = InternalResource.loadString("datasetCollection",
					"GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		} else {

			result = DatasetGridCollectionNative.jni_Append(getHandle(), datasetCollection.getHandle());
			if (result) {
				fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
			}
		}
		return result;
	}

	/**
	 * 通过指定集合中子数据集别名，移除该子数据集。
	 * 
	 * @param aliasName
	 *            需要移除的数据集别名。
	 */
	public boolean remove(String aliasName) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("remove(String aliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;

		// The index is looked up before removal so both events can report where the entry was.
		// Listeners cancel through the shared event object's cancel flag.
		int index = DatasetGridCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
		DatasetCollectionEvent eventArgs = new DatasetCollectionEvent(this, aliasName, index, false);
		fireRemoving(eventArgs);

        if (!eventArgs.isCancel()) {
            result = DatasetGridCollectionNative.jni_Remove(getHandle(), aliasName);
            // The removed event follows any uncancelled removal, whatever result the native call
            // returned.
            fireRemoved(new DatasetCollectionEvent(this, aliasName, index, false));
        }
		return result;

	}

	/**
	 * 移除指定序号所对应的子栅格数据集。
	 * 
	 * @param index
	 *            需要移除的子栅格数据集序号。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("remove(int index)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;

		// The alias is read from native before the removal so the events carry a name. No
		// Java-side bounds check is made on index here.
		String aliasName = DatasetGridCollectionNative.jni_GetAliasName(getHandle(), index);
		DatasetCollectionEvent eventArgs = new DatasetCollectionEvent(this, aliasName, index, false);
		fireRemoving(eventArgs);
        if (!eventArgs.isCancel()) {
			result = DatasetGridCollectionNative.jni_Remove1(getHandle(), index);
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index, false));
		}

		return result;
	}

	/**
	 * 移除栅格数据集集合中的所有子数据集。
	 */
	public boolean removeAll() {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("removeAll()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// Removing-all listeners may cancel. If none does, the native clear runs and the
		// removed-all event fires with a fresh event object.
		DatasetCollectionRemoveAllEvent eventArgs = new DatasetCollectionRemoveAllEvent(this, false);
		fireRemovingAll(eventArgs);
		if (!eventArgs.isCancel()) {
			result = DatasetGridCollectionNative.jni_RemoveAll(getHandle());
			fireRemovedAll(new DatasetCollectionRemoveAllEvent(this, false));
		}
		return result;
	}

	/**
	 * 同步栅格数据集的子数据集到数据集中。
	 */
	public boolean synchronize() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("synchronize()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A refresh event fires only when the native synchronize reports success.
		boolean result = DatasetGridCollectionNative.jni_Synchronize(getHandle());
		if (result) {

			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * 将指定别名的数据集目录调整到指定位置。
	 * 
	 * @param aliasName
	 *            需要调整顺序的数据集别名
	 * @param position
	 *            调整到的指定位置
	 */
	public boolean changeOrder(String aliasName, int position) {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("changeOrder(String aliasName, int position)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;

		// The old position must be read before the change, since afterwards the alias sits at its
		// new place. Moving an alias from 2 to 0 fires an event carrying 2 and 0.
		int oldOrder = DatasetGridCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
		result = DatasetGridCollectionNative.jni_ChangeOrder(getHandle(), aliasName, position);
		if (result) {
			fireOrderChanged(new DatasetCollectionChangeOrderEvent(this, aliasName, oldOrder, position));
		}
		return result;
	}

	/**
	 * 为数据集建立快视图，即建立金字塔。已存在快视图时直接返回 true。
	 */
	public boolean buildPyramid() {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;

		// An existing pyramid short-circuits to true with no native build, so no self event handle
		// is created.
		if (getHasPyramid()) {
			result = true;
		} else {

			// The self event handle, which refers back to this object, is created just for the
			// build call and released by clearSelfEventHandle right after it returns.
			m_selfEventHandle = DatasetGridCollectionNative.jni_NewSelfEventHandle(this);
			result = DatasetGridCollectionNative.jni_BuildPyramid(getHandle(), m_selfEventHandle);

			clearSelfEventHandle();
		}

		return result;
	}

	/**
	 * 删除数据集中已建立的快视图（影像金字塔）。
	 */
	public boolean removePyramid() {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return DatasetGridCollectionNative.jni_RemovePyramid(getHandle());
	}

	/**
	 * 更新快视图，即更新金字塔
	 * <p>
	 * 
	 * @param rect
	 *            更新金字塔的范围
	 * @return 成功返回 true，失败返回 false。
	 */
	public boolean updatePyramid(Rectangle2D rect) {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// The rectangle is passed as left, bottom, right, top in that order; a null rect throws
		// NullPointerException.
		result = DatasetGridCollectionNative.jni_UpdatePyramid(getHandle(), rect.getLeft(), rect.getBottom(),
				rect.getRight(), rect.getTop());
		return result;
	}

	/**
	 * 判断数据集别名是否可用。
	 * 
	 * @param name
	 *            数据集别名名字
	 */
	public boolean isAvailableAliasName(String name) {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("isAvailableAliasName(String name)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The check uses both this collection's handle and the datasource handle, which is why a
		// live datasource is required first.
		return DatasetGridCollectionNative.jni_IsAvailableAliasName(getHandle(), m_datasource.getHandle(), name);
	}

	/**
	 * 基于指定的名字得到一个可用的数据集别名。
	 * 
	 * @param name
	 *            数据集别名名字
	 */
	public String getAvailableAliasName(String name) {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getAvailableAliasName(String name)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0L) {
			String message = InternalResource.loadString("m_datasource",
					"Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Derives a usable alias from name on the native side, using the same pair of handles as
		// isAvailableAliasName.
		return DatasetGridCollectionNative.jni_GetAvailableAliasName(getHandle(), m_datasource.getHandle(), name);
	}

	/**
	 * 修改数据集别名
	 * <p>
	 * 
	 * @param aliasName
	 *            需要修改别名的数据集别名
	 * @param newAliasName
	 *            将要修改为的数据集新别名
	 */
	public boolean rename(String aliasName, String newAliasName) {

		if (getHandle() == 0L) {
			String message = InternalResource.loadString("rename(String aliasName,String newAliasName)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// Empty old or new aliases are rejected before any event fires. Null aliases throw
		// NullPointerException from equals.
		if (aliasName.equals("") || newAliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {

			// Renaming listeners receive this event and may cancel it. The renamed event that
			// follows is a separate object built from the same two names.
			DatasetCollectionRenameEvent eventArgs = new DatasetCollectionRenameEvent(this, aliasName, newAliasName,
					false);
			fireRenaming(eventArgs);
			if (!eventArgs.isCancel()) {
				result = DatasetGridCollectionNative.jni_Rename(getHandle(), aliasName, newAliasName);
				fireRenamed(new DatasetCollectionRenameEvent(this, aliasName, newAliasName, false));
			}
		}
		return result;
	}

	@Override
	protected void clearSelfEventHandle() {
		// The native event handle is deleted once and zeroed, so repeated calls, such as after
		// every buildPyramid, do nothing more.
		if (0L != m_selfEventHandle) {
			DatasetGridCollectionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0L;
		}
	}

	@Override
	protected void clearHandle() {	
		// The cached wrappers are detached before this object's handle is zeroed. After that,
		// every public method throws IllegalStateException.
		if (clipRegion != null) {
			clipRegion.clearHandle();
			clipRegion = null;
		}
		if (colorTable != null) {
			colorTable.clearHandle();
			colorTable = null;
		}
		setHandle(0L);
	}

	/**
	 * All add and remove listener methods are synchronized on this object. Adds create the list
	 * lazily and ignore a listener that is already present, so each listener is called at most
	 * once per event.
	 */
	public synchronized void addRenamingListener(DatasetCollectionRenameListener value) {
		if (renamingListeners == null) {
			this.renamingListeners = new Vector<DatasetCollectionRenameListener>();
		}
		if (!renamingListeners.contains(value)) {
			this.renamingListeners.add(value);
		}
	}

	/**
	 * Removing a listener that was never added, or before any list exists, does nothing.
	 */
	public synchronized void removeRenamingListener(DatasetCollectionRenameListener value) {
		if (this.renamingListeners != null && renamingListeners.contains(value)) {
			this.renamingListeners.remove(value);
		}
	}

	public synchronized void addRenamedListener(DatasetCollectionRenameListener value) {
		if (renamedListeners == null) {
			this.renamedListeners = new Vector<DatasetCollectionRenameListener>();
		}
		if (!renamedListeners.contains(value)) {
			this.renamedListeners.add(value);
		}
	}

	public synchronized void removeRenamedListener(DatasetCollectionRenameListener value) {
		if (this.renamedListeners != null && renamedListeners.contains(value)) {
			this.renamedListeners.remove(value);
		}
	}

	protected void fireRenaming(DatasetCollectionRenameEvent e) {
		if (renamingListeners != null) {
			// Listeners are iterated over a clone, so a listener that adds or removes listeners
			// while being notified does not affect the current round.
			Vector<DatasetCollectionRenameListener> listeners = (Vector) renamingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollectionRename(e);
			}
		}
	}

	protected void fireRenamed(DatasetCollectionRenameEvent e) {
		if (renamedListeners != null) {
			// Renamed listeners use the same callback as renaming listeners. A listener registered
			// on both is called twice per rename, once with each event object.
			Vector<DatasetCollectionRenameListener> listeners = (Vector) renamedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollectionRename(e);
			}
		}
	}

	public synchronized void addRemovingListener(DatasetCollectionListener value) {
		if (removingListeners == null) {
			this.removingListeners = new Vector<DatasetCollectionListener>();
		}
		if (!removingListeners.contains(value)) {
			this.removingListeners.add(value);
		}
	}

	public synchronized void removeRemovingListener(DatasetCollectionListener value) {
		if (this.removingListeners != null && removingListeners.contains(value)) {
			this.removingListeners.remove(value);
		}
	}

	public synchronized void addRemovedListener(DatasetCollectionListener value) {
		if (removedListeners == null) {
			this.removedListeners = new Vector<DatasetCollectionListener>();
		}
		if (!removedListeners.contains(value)) {
			this.removedListeners.add(value);
		}
	}

	public synchronized void removeRemovedListener(DatasetCollectionListener value) {
		if (this.removedListeners != null && removedListeners.contains(value)) {
			this.removedListeners.remove(value);
		}
	}

	protected void fireRemoving(DatasetCollectionEvent e) {
		if (removingListeners != null) {
			// All removing listeners receive the same event object, so a cancel set by one is
			// visible to later ones and to the caller's isCancel check.
			Vector<DatasetCollectionListener> listeners = (Vector) removingListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollection(e);
			}
		}
	}

	protected void fireRemoved(DatasetCollectionEvent e) {
		if (removedListeners != null) {
			// Removed listeners get a fresh event object, so a cancel flag set in the removing
			// phase does not carry over.
			Vector<DatasetCollectionListener> listeners = (Vector) removedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollection(e);
			}
		}
	}

	public synchronized void addRemovingAllListener(DatasetCollectionRemoveAllListener value) {
		if (removingAllListeners == null) {
			this.removingAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if (!removingAllListeners.contains(value)) {
			this.removingAllListeners.add(value);
		}
	}

	public synchronized void removeRemovingAllListener(DatasetCollectionRemoveAllListener value) {
		if (this.removingAllListeners != null && removingAllListeners.contains(value)) {
			this.removingAllListeners.remove(value);
		}
	}

	public synchronized void addRemovedAllListener(DatasetCollectionRemoveAllListener value) {
		if (removedAllListeners == null) {
			this.removedAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if (!removedAllListeners.contains(value)) {
			this.removedAllListeners.add(value);
		}
	}

	public synchronized void removeRemovedAllListener(DatasetCollectionRemoveAllListener value) {
		if (this.removedAllListeners != null && removedAllListeners.contains(value)) {
			this.removedAllListeners.remove(value);
		}
	}

	protected void fireRemovingAll(DatasetCollectionRemoveAllEvent e) {
		if (removingAllListeners != null) {
			// Dispatch follows the same clone-and-iterate pattern, and the caller checks the
			// shared event's cancel flag once all listeners have run.
			Vector<DatasetCollectionRemoveAllListener> listeners = (Vector) removingAllListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollectionRemoveAll(e);
			}
		}
	}

	protected void fireRemovedAll(DatasetCollectionRemoveAllEvent e) {
		if (removedAllListeners != null) {
			Vector<DatasetCollectionRemoveAllListener> listeners = (Vector) removedAllListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollectionRemoveAll(e);
			}
		}
	}

	public synchronized void addAddedListener(DatasetCollectionListener value) {
		if (addedListeners == null) {
			this.addedListeners = new Vector<DatasetCollectionListener>();
		}
		if (!addedListeners.contains(value)) {
			this.addedListeners.add(value);
		}
	}

	public synchronized void removeAddedListener(DatasetCollectionListener value) {
		if (this.addedListeners != null && addedListeners.contains(value)) {
			this.addedListeners.remove(value);
		}
	}

	protected void fireAdded(DatasetCollectionEvent e) {
		if (addedListeners != null) {
			// Fired by add and insert with the position the new alias holds. Batch operations
			// notify through fireRequireRefresh instead.
			Vector<DatasetCollectionListener> listeners = (Vector) addedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollection(e);
			}
		}
	}

	public synchronized void addOrderChangedListener(DatasetCollectionChangeOrderListener value) {
		if (orderChangedListeners == null) {
			this.orderChangedListeners = new Vector<DatasetCollectionChangeOrderListener>();
		}
		if (!orderChangedListeners.contains(value)) {
			this.orderChangedListeners.add(value);
		}
	}

	public synchronized void removeOrderChangedListener(DatasetCollectionChangeOrderListener value) {
		if (this.orderChangedListeners != null && orderChangedListeners.contains(value)) {
			this.orderChangedListeners.remove(value);
		}
	}

	protected void fireOrderChanged(DatasetCollectionChangeOrderEvent e) {
		if (orderChangedListeners != null) {
			// Carries the alias with its old and new positions, and fires only after a successful
			// native reorder.
			Vector<DatasetCollectionChangeOrderListener> listeners = (Vector) orderChangedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollectionChangeOrder(e);
			}
		}
	}

	public synchronized void addRequireRefreshListener(DatasetCollectionRequireRefreshListener value) {
		if (requireRefreshListeners == null) {
			this.requireRefreshListeners = new Vector<DatasetCollectionRequireRefreshListener>();
		}
		if (!requireRefreshListeners.contains(value)) {
			this.requireRefreshListeners.add(value);
		}
	}

	public synchronized void removeRequireRefreshListener(DatasetCollectionRequireRefreshListener value) {
		if (this.requireRefreshListeners != null && requireRefreshListeners.contains(value)) {
			this.requireRefreshListeners.remove(value);
		}
	}

	protected void fireRequireRefresh(DatasetCollectionRequireRefreshEvent e) {
		if (requireRefreshListeners != null) {
			// Fired after map adds, appends and successful synchronizes, when more than one entry
			// may have changed at once.
			Vector<DatasetCollectionRequireRefreshListener> listeners = (Vector) requireRefreshListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				(listeners.elementAt(i)).datasetCollectionRequireRefresh(e);
			}
		}
	}

}
