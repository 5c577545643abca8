/*
 * Exposes a native image collection, an ordered set of image sub-datasets addressed by alias or
 * index, through a Java object holding its native handle and its owning datasource. The collection
 * methods first check that the handle is nonzero, and many also check that the datasource is
 * alive, before delegating to DatasetImageCollectionNative. Membership changes are tied to
 * listener events: single removals, remove-all and rename fire a cancellable "before" event and
 * call native code only if it is not cancelled, then fire an "after" event. Single adds, inserts
 * and order changes fire one event after native success, while bulk add, append and synchronize
 * fire a refresh request instead. The clip region and palette wrappers are cached in fields and
 * released by clearHandle.
 */
package com.torrerio.data;

import java.util.Map;
import java.util.Vector;

/**
 * Relies on Dataset for getHandle, setHandle, m_datasource, m_selfEventHandle and the raw pointer
 * field, and overrides its clearSelfEventHandle and clearHandle hooks.
 */
public class DatasetImageCollection extends Dataset {
	/**
	 * Each listener list stays null until the first listener of its kind is registered; every fire
	 * method skips a null list, so events cost nothing when nobody listens.
	 */
	private Vector<DatasetCollectionRenameListener> renamedListeners;// 命名事件
	private Vector<DatasetCollectionRenameListener> renamingListeners;
	private Vector<DatasetCollectionListener> addedListeners;
	private Vector<DatasetCollectionListener> removingListeners;
	private Vector<DatasetCollectionListener> removedListeners;
	private Vector<DatasetCollectionChangeOrderListener> orderChangedListeners;
	private Vector<DatasetCollectionRemoveAllListener> removingAllListeners;
	private Vector<DatasetCollectionRemoveAllListener> removedAllListeners;
	private Vector<DatasetCollectionRequireRefreshListener> requireRefreshListeners;

	/**
	 * Creates an object with no native handle and no datasource; it only stores "buildPyramid" as
	 * the sender method name in the inherited field, which the package constructor does not set.
	 */
	protected DatasetImageCollection() {
		super();
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * Wraps an existing native handle. Checks run in a fixed order: a zero handle raises
	 * IllegalArgumentException, a null datasource NullPointerException, and a datasource whose
	 * handle is 0 IllegalArgumentException, so nothing is stored unless all three pass.
	 */
	DatasetImageCollection(long handle, Datasource datasource) {
		super();
		if (handle == 0) {
			String message = InternalResource.loadString("handle", //$NON-NLS-1$
					"Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString("datasource", //$NON-NLS-1$
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		if (datasource.getHandle() == 0) {
			String message = InternalResource.loadString("datasource", //$NON-NLS-1$
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		setHandle(handle);
		m_datasource = datasource;

		// The raw pointer handle is fetched once from native code here and kept for the object's
		// lifetime.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
	}

	/**
	 * 获取当前图像集合中子数据集的数目。
	 * 
	 * @return 子数据集的数目。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("getCount()", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// The count is read from native code on every call and never cached, so it reflects adds
		// and removals at once; get(int), insert and both add overloads depend on it.
		int count = DatasetImageCollectionNative.jni_GetCount(getHandle());
		return count;
	}

	/**
	 * Unlike getCount, this also requires a live owning datasource. getNoData and setNoData use
	 * its result as their exclusive upper index bound.
	 */
	public int getBandCount() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("GetBandCount()", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int count = DatasetImageCollectionNative
				.jni_GetBandCount(getHandle());
		return count;
	}

	public double getNoData(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Valid band indices run from 0 to getBandCount()-1: with 3 bands, index 2 passes and 3
		// throws IndexOutOfBoundsException. getBandCount repeats the handle and datasource checks
		// made above.
		if (index < 0 || index >= getBandCount()) {
			String message = InternalResource.loadString("index", //$NON-NLS-1$
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return DatasetImageCollectionNative
				.jni_GetNoData(getHandle(), index);
	}

	/**
	 * The value comes before the band index in both this signature and the native call; the same
	 * band bounds apply as in getNoData.
	 */
	public void setNoData(double noData, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getBandCount()) {
			String message = InternalResource.loadString("index", //$NON-NLS-1$
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		DatasetImageCollectionNative.jni_SetNoData(getHandle(), noData, index);
	}

	/**
	 * 获取图像集合中指定别名的栅格数据子集。
	 * 
	 * @param aliasName
	 *            子数据集别名。
	 * @return 子数据集对象，不存在时返回 null。
	 */
	public DatasetImage getDataset(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(String name)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A zero native handle means no sub-dataset has this alias and gives null; otherwise a new
		// DatasetImage sharing this collection's datasource is built on each call, so two calls
		// return distinct wrapper objects.
		long handle = DatasetImageCollectionNative
				.jni_GetSubDataset(getHandle(), aliasName);
		DatasetImage dataset = null;
		if (handle != 0) {
			dataset = new DatasetImage(handle, m_datasource);
		}
		return dataset;
	}

	/**
	 * 获取图像集合中指定索引位置的子数据集别名。
	 * 
	 * @param index
	 *            图像集合中子数据集的索引。
	 * @return 指定子数据集别名。
	 */
	public String get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The bound is exclusive: with 4 sub-datasets, index 3 is the last accepted and 4 throws.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", //$NON-NLS-1$
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		String aliasName = DatasetImageCollectionNative
				.jni_GetAliasName(getHandle(), index);
		return aliasName;
	}

	/**
	 * 获取指定别名所在集合中的索引。
	 * 
	 * @param aliasName
	 *            指定的子数据集别名。
	 * @return 指定别名所在集合中的索引。
	 */
	public int indexOf(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String aliasName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The position comes straight from native code with no range check; remove(String) and
		// changeOrder use the same native lookup to label their events.
		return DatasetImageCollectionNative.jni_GetSubDatasetOrder(getHandle(),
				aliasName);
	}

	/**
	 * Reads every alias in one native call; it does not check the handle itself, so the static
	 * getAliasNames does that first.
	 */
	private String[] loadAliasNames() {
		return DatasetImageCollectionNative.jni_GetAliasNames(getHandle());
	}

	/**
	 * 获取数据集图像集合中所有子数据集别名。
	 * 
	 * @param imageCollection
	 *            影像集合。
	 * @return 所有子数据集别名集合。
	 */
	protected static String[] getAliasNames(
			DatasetImageCollection imageCollection) {
		// A null collection or one whose handle is 0 yields null rather than an exception, so
		// callers must cope with a null array.
		if (imageCollection != null && imageCollection.getHandle() != 0) {
			String[] aliasNames = imageCollection.loadAliasNames();
			return aliasNames;
		}
		return null;

	}

	/**
	 * 获取图像数据集的属性数据集。
	 * 
	 * @return 属性数据集。当图像集合没有建立属性数据集时，返回 null。
	 */
	public DatasetVector getAttributeDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAttributeTable()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// As in getDataset, each call wraps a nonzero native handle in a new DatasetVector bound
		// to this collection's datasource.
		long handle = DatasetImageCollectionNative
				.jni_GetAttributeDataset(getHandle());
		DatasetVector dataset = null;
		if (handle != 0) {
			dataset = new DatasetVector(handle, m_datasource);
		}
		return dataset;
	}

	/**
	 * 获取数据集图像的像素格式。
	 * 
	 * @return 像素格式。
	 */

	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int ugcValue = DatasetImageCollectionNative
				.jni_GetPixelFormat(getHandle());
		// The native integer code is mapped to its PixelFormat constant through
		// Enum.parseUGCValue, whose result is cast to the enum type.
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	/**
	 * 获取一个布尔值，该值表示图像数据集是否已创建金字塔，如果已经创建金字塔则返回 true，否则返回 false。
	 * 
	 * @return 如果已经创建金字塔则返回 true，否则返回 false。
	 */
	public boolean getHasPyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// buildPyramid calls this to decide whether building can be skipped.
		return DatasetImageCollectionNative.jni_GetHasPyramid(getHandle());
	}

	/**
	 * Cached wrapper for the native clip region; getClipRegion fills it lazily, while
	 * setClipRegion and clearHandle release or update it.
	 */
	private GeoRegion clipRegion = null;

	/**
	 * 获取掩膜区域。
	 * 
	 * @return 掩膜区域。
	 */
	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Only a call that receives a nonzero handle creates the wrapper, and later calls return
		// that same object. When native code returns 0, nothing is cached and the next call asks
		// again.
		if (clipRegion == null) {
			long handle = DatasetImageCollectionNative
					.jni_GetClipRegion(getHandle());
			if (handle != 0) {
				clipRegion = new GeoRegion(handle);
			}
		}
		return clipRegion;
	}

	/**
	 * 设置掩膜区域。
	 * 
	 * @param value
	 *            掩膜区域，为 null 时清除掩膜区域。
	 */
	public void setClipRegion(GeoRegion value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Clearing releases the cached wrapper's handle and drops it before native code is told 0,
		// so a later getClipRegion asks native code afresh and gets null if no region is left.
		if (value == null) {
			if (clipRegion != null) {
				clipRegion.clearHandle();
				clipRegion = null;
			}
			
			DatasetImageCollectionNative
					.jni_SetClipRegion(getHandle(), 0);
		} else {
			// A region whose handle is 0 is rejected before any native call, leaving the current
			// clip region unchanged.
			if (value.getHandle() == 0) {
				String message = InternalResource.loadString("value", //$NON-NLS-1$
						"GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			DatasetImageCollectionNative.jni_SetClipRegion(getHandle(),
					value.getHandle());
			
			// If a wrapper was handed out earlier, its contents are overwritten through an XML
			// round trip of the new region so that object matches what was set; if none was
			// cached, the next getClipRegion fetches from native code.
			if (clipRegion != null) {
				clipRegion.fromXML(value.toXML());
			}
		}
		// Called after the native call in both branches, with the argument as passed, including
		// null when the region was cleared.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * Cached palette wrapper, created by getPalette and released by setPalette and clearHandle.
	 */
	private Colors palette = null;

	public Colors getPalette() {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("getColorTable()", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The palette is cached after the first nonzero native handle. Setting a new palette
		// resets this cache.
		if (palette == null) {
			long handle = DatasetImageCollectionNative
					.jni_GetColorTable(getHandle());

			if (handle != 0) {
				palette = Colors.createInstance(handle, false);
			}
		}
		return palette;
	}

	public void setPalette(Colors colors) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setColorTable(Colors colors)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (colors == null) {
			String message = InternalResource.loadString("colors", //$NON-NLS-1$
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		// A Colors object whose handle is already 0 is refused before it is copied.
		if (InternalHandleDisposable.getHandle(colors) == 0) {
			String message = InternalResource.loadString("colors", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Native code receives the handle of a new Colors built from the argument, not the handle
		// of the caller's own object.
		Colors colors_1 = new Colors(colors);
		long handle = InternalHandleDisposable.getHandle(colors_1);
		DatasetImageCollectionNative.jni_SetColorTable(getHandle(), handle);
		// The cached palette is released only after the native set, so the next getPalette wraps
		// the updated native table rather than returning the old object.
		if (palette != null) {
			palette.clearHandle();
			palette = null;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(colors_1);
	}

	/**
	 * 在栅格数据集集合的末尾添加一个新的图像数据集子集。
	 * 
	 * @param name
	 *            子数据集。
	 * @param aliasName
	 *            子数据集别名。
	 * @return 是否添加成功。
	 */
	public boolean add(String name, String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("add(String name,String aliasName)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// An empty name or alias raises IllegalArgumentException; a null one throws
		// NullPointerException from equals. Both happen before any native call.
		if (name.equals("") || aliasName.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The count is taken before the native add, so the event carries the position the new item
		// occupies at the end: with 5 sub-datasets, the added event reports index 5.
		int index = getCount();
		boolean add = DatasetImageCollectionNative.jni_Add(getHandle(), name,
				aliasName);
		// Added listeners hear about the item only when native code reports success.
		if (add) {
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return add;
	}

	/**
	 * 添加一个新的子数据集到集合中。
	 * 
	 * @param name
	 *            子数据集。
	 * @param aliasName
	 *            子数据集别名。
	 * @param isTop
	 *            是否将数据集添加到集合的顶部。true ：将数据集添加到集合的顶部。 false ：将数据集添加到集合的末尾。
	 * @return 是否添加成功。
	 */
	public boolean add(String name, String aliasName, boolean isTop) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("add(String name,String aliasName ,boolean isTop)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// Same empty and null name rules as the two-argument add.
		if (name.equals("") || aliasName.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Event index: 0 when the item goes to the top, otherwise the count before adding, e.g. 5
		// for a collection of 5 that appends at the end.
		int order = 0;
		if (!isTop) {
			order = getCount();
		}
		boolean add = DatasetImageCollectionNative.jni_Add1(getHandle(), name,
				aliasName, isTop);
		if (add) {
			fireAdded(new DatasetCollectionEvent(this, aliasName, order, false));
		}
		return add;
	}

	/**
	 * 通过键值对集合来给图像数据集集合添加子数据集。
	 * 
	 * @param aliasNameAndName
	 *            子数据集别名（key）和子数据集（value）的键值对集合
	 * @return 是否添加成功。
	 */
	public boolean add(Map<String, String> aliasNameAndName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Map<String, String> values)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The map is split into two parallel arrays over one pass of its key set, so aliasNames[i]
		// and names[i] always belong together. A null map throws NullPointerException here; an
		// empty one sends two empty arrays to native code.
		Object[] keys = aliasNameAndName.keySet().toArray();
		int length = keys.length;
		String[] aliasNames = new String[length];
		String[] names = new String[length];
		for (int i = 0; i < length; i++) {
			aliasNames[i] = (String) keys[i];
			names[i] = aliasNameAndName.get(aliasNames[i]);
		}

		boolean add = DatasetImageCollectionNative.jni_Add2(getHandle(),
				aliasNames, names);
		if (add) {
			// A bulk add fires a single refresh request and no added events, so added listeners
			// are not told about these items.
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return add;
	}

	/**
	 * 在指定索引位置插入新的数据集。
	 * 
	 * @param name
	 *            指定需要插入的数据集。
	 * @param aliasName
	 *            指定插入的数据集别名。
	 * @param index
	 *            插入位置。
	 * @return 若插入成功则返回ture，否则返回false。
	 */
	public boolean insert(String name, String aliasName, int index) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("insert(String name, String aliasName, int index)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// Same empty and null name rules as add.
		if (name.equals("") || aliasName.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike get(int), the bound is inclusive: with 4 sub-datasets, index 4 inserts at the end
		// and index 5 throws.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", //$NON-NLS-1$
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		boolean insert = DatasetImageCollectionNative.jni_Insert(getHandle(),
				name, aliasName, index);
		if (insert) {
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return insert;
	}

	/**
	 * 在栅格数据集集合的末尾添加另一个栅格数据集合中的所有数据集子集。
	 * 
	 * @param datasetCollection
	 *            需要添加的图像数据集集合。
	 * @return 是否添加成功。
	 */
	public boolean append(DatasetImageCollection datasetCollection) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("append(DatasetImageCollection datasetCollection)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// A null datasetCollection throws NullPointerException on this line; one whose handle is 0
		// raises IllegalArgumentException.
		if (datasetCollection.getHandle() == 0) {
			String message = InternalResource.loadString("datasetCollection", //$NON-NLS-1$
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Both handles go to native code; on success, as with the bulk add, listeners get a
		// refresh request rather than per-item added events.
		boolean append = DatasetImageCollectionNative.jni_Append(getHandle(),
				datasetCollection.getHandle());
		if (append) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return append;
	}

	/**
	 * 删除指定别名的数据集。
	 * 
	 * @param aliasName
	 *            由该数据集的别名指代。
	 * @return 是否删除成功。
	 */
	public boolean remove(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String aliasName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean remove = false;

		// The index is looked up before removal so both events report the position the item held.
		int index = DatasetImageCollectionNative.jni_GetSubDatasetOrder(
				getHandle(), aliasName);
		DatasetCollectionEvent event = new DatasetCollectionEvent(this,
				aliasName, index, false);
		// Removing listeners receive this very event object and may cancel it; its cancel flag is
		// read after all of them have run.
		fireRemoving(event);
		// When the event ends up cancelled, native code is never called and false is returned;
		// otherwise the removed event is sent with a new event object.
		if (!event.isCancel()) {
			remove = DatasetImageCollectionNative.jni_Remove(getHandle(),
					aliasName);
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index,
					false));
		}
		return remove;
	}

	/**
	 * 删除某个位置的子数据集。
	 * 
	 * @param index
	 *            子数据集的索引。
	 * @return 是否删除成功。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean remove = false;

		// The alias for the events is read from native code by index before removal; the rest
		// follows remove(String).
		String aliasName = DatasetImageCollectionNative.jni_GetAliasName(
				getHandle(), index);
		DatasetCollectionEvent event = new DatasetCollectionEvent(this,
				aliasName, index, false);
		fireRemoving(event);
		if (!event.isCancel()) {
			remove = DatasetImageCollectionNative.jni_Remove1(getHandle(), index);
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index,
					false));
		}
		return remove;
	}

	/**
	 * 删除此图像數據集集合中的所有数据集。
	 * 
	 * @return 是否删除成功。
	 */
	public boolean removeAll() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeAll()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean removeAll = false;
		// Same cancellable two-phase flow as the single removals, using remove-all events that
		// carry no alias or index.
		DatasetCollectionRemoveAllEvent event = new DatasetCollectionRemoveAllEvent(
				this, false);
		fireRemovingAll(event);
		if (!event.isCancel()) {
			removeAll = DatasetImageCollectionNative.jni_RemoveAll(getHandle());
			fireRemovedAll(new DatasetCollectionRemoveAllEvent(this, false));
		}
		return removeAll;
	}

	/**
	 * 同步图像集合。
	 * 
	 * @return 是否同步成功。
	 */
	public boolean synchronize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("synchronize()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean synchronize = DatasetImageCollectionNative
				.jni_Synchronize(getHandle());

		// Listeners get a refresh request only when native synchronization reports success.
		if (synchronize) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return synchronize;
	}

	/**
	 * 改变指定子数据集的顺序。
	 * 
	 * @param aliasName
	 *            子数据集别名。
	 * @param position
	 *            新的位置。
	 * @return 是否改变成功。
	 */
	public boolean changeOrder(String aliasName, int position) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("changeOrder(String aliasName, int position)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);

		}

		// The old position is read before the move, so the order-changed event carries both:
		// moving an alias from position 2 to 0 gives an event with index 2 and position 0.
		int index = DatasetImageCollectionNative.jni_GetSubDatasetOrder(
				getHandle(), aliasName);

		boolean changeOrder = DatasetImageCollectionNative.jni_ChangeOrder(
				getHandle(), aliasName, position);
		if (changeOrder) {
			fireOrderChanged(new DatasetCollectionChangeOrderEvent(this,
					aliasName, index, position));
		}
		return changeOrder;
	}
	
	/**
	 * When a pyramid already exists, this returns true without native work; otherwise it returns
	 * the result of jni_BuildPyramid.
	 */
	public boolean buildPyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		boolean isRoot = false;
		
		if (getHasPyramid()) {
			isRoot = true;
		} else {
			// A native event handle tied to this object is created only for the build, passed to
			// jni_BuildPyramid and deleted right after by clearSelfEventHandle, leaving the field
			// at 0 when the build returns.
			m_selfEventHandle = DatasetImageCollectionNative
					.jni_NewSelfEventHandle(this);

			isRoot = DatasetImageCollectionNative.jni_BuildPyramid(getHandle(),
					m_selfEventHandle);
			clearSelfEventHandle();
		}

		return isRoot;
	}

	/**
	 * Unlike buildPyramid, this does not ask getHasPyramid first; it returns whatever the native
	 * removal reports.
	 */
	public boolean removePyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = DatasetImageCollectionNative
				.jni_RemovePyramid(getHandle());

		return result;
	}

	public boolean updatePyramid(Rectangle2D bkupBounds) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;

		
		// The rectangle is passed as left, bottom, right, top; a null bkupBounds throws
		// NullPointerException when its left edge is read.
		result = DatasetImageCollectionNative.jni_UpdatePyramid(getHandle(),
					bkupBounds.getLeft(), bkupBounds.getBottom(),
					bkupBounds.getRight(), bkupBounds.getTop());
		return result;
	}

	/**
	 * 判断别名在图像数据集中是否可用。
	 * 
	 * @param aliasName
	 *            要判断的别名。
	 * @return 别名是否可用。
	 */
	public boolean isAvailableAliasName(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("isAvailableAliasName(String name)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The alias check passes the collection handle, the datasource handle and the alias to
		// native code and returns its answer as is.
		return (DatasetImageCollectionNative.jni_IsAvailableAliasName(
			    getHandle(), m_datasource.getHandle(), aliasName));
	}

	/**
	 * 根据指定别名获取图像数据集中可用的别名。
	 * 
	 * @param aliasName
	 *            指定的别名。
	 * @return 可用的别名。
	 */
	public String getAvailableAliasName(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("getAvailableAliasName(String name)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", //$NON-NLS-1$
					"Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Like isAvailableAliasName, this passes both handles and the requested alias to native
		// code and returns the alias it produces.
		return (DatasetImageCollectionNative.jni_GetAvailableAliasName(
			    getHandle(), m_datasource.getHandle(), aliasName));
	}

	/**
	 * Renaming follows the cancellable pattern: a renaming event holding old and new alias goes
	 * out first, and the native rename runs only if that event is not cancelled afterwards.
	 */
	public boolean rename(String aliasName, String newAliasName) {
		if (getHandle() == 0) {
			String message = InternalResource
					.loadString("rename(String aliasName,String newAliasName)", //$NON-NLS-1$
							"Handle_ObjectHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// Same empty and null name rules as add, applied to both aliases.
		if (aliasName.equals("") || newAliasName.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
			String message = InternalResource.loadString("params", //$NON-NLS-1$
					"Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		boolean rename = false;
		DatasetCollectionRenameEvent event = new DatasetCollectionRenameEvent(
				this, aliasName, newAliasName, false);
		fireRenaming(event);

		if (!event.isCancel()) {
			rename = DatasetImageCollectionNative.jni_Rename(getHandle(),
					aliasName, newAliasName);
			// The renamed event is a new object with the same aliases and is sent regardless of
			// what jni_Rename returned.
			fireRenamed(new DatasetCollectionRenameEvent(this, aliasName,
					newAliasName, false));
		}
		return rename;
	}

	/**
	 * Deletes the native event handle only when it is nonzero and then zeroes the field, so
	 * repeated calls do nothing.
	 */
	@Override
	protected void clearSelfEventHandle() {
		if (m_selfEventHandle != 0) {
			DatasetImageCollectionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}

	/**
	 * Releases both cached wrappers before zeroing the handle; afterwards every method guarded by
	 * getHandle() == 0 throws IllegalStateException.
	 */
	@Override
	protected void clearHandle() {
		if (clipRegion != null) {
			clipRegion.clearHandle();
			clipRegion = null;
		}

		if (palette != null) {
			palette.clearHandle();
			palette = null;
		}
		setHandle(0);
	}

	// Listener
	public synchronized void addRenamingListener(
			DatasetCollectionRenameListener listener) {
		// Registration creates the list on first use and ignores a listener already present. New
		// listeners go in at index 0 and firing walks from the last index down, so listeners run
		// in registration order: after adding A then B the list is [B, A] and the loop calls A
		// first, then B.
		if (renamingListeners == null) {
			renamingListeners = new Vector<DatasetCollectionRenameListener>();
		}

		if (!renamingListeners.contains(listener)) {
			renamingListeners.insertElementAt(listener, 0);
		}
	}

	/**
	 * Removing a listener that was never registered, or from a list that was never created, does
	 * nothing.
	 */
	public synchronized void removeRenamingListener(
			DatasetCollectionRenameListener listener) {
		if (renamingListeners != null && renamingListeners.contains(listener)) {
			renamingListeners.remove(listener);
		}
	}

	public synchronized void addRenamedListener(
			DatasetCollectionRenameListener listener) {
		// Same lazy creation, duplicate check and front insertion as addRenamingListener.
		if (renamedListeners == null) {
			renamedListeners = new Vector<DatasetCollectionRenameListener>();
		}

		if (!renamedListeners.contains(listener)) {
			renamedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRenamedListener(
			DatasetCollectionRenameListener listener) {
		if (renamedListeners != null && renamedListeners.contains(listener)) {
			renamedListeners.remove(listener);
		}
	}

	/**
	 * The size is read once before the loop, which then indexes the live vector. rename reads the
	 * event's cancel flag after this returns.
	 */
	protected void fireRenaming(DatasetCollectionRenameEvent event) {
		if (renamingListeners != null) {
			Vector<?> l = renamingListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRenameListener) l.elementAt(i))
						.datasetCollectionRename(event);
			}
		}
	}

	/**
	 * Renamed listeners are called through datasetCollectionRename, the same callback as renaming
	 * listeners; which list a listener sits in decides which phase it hears.
	 */
	protected void fireRenamed(DatasetCollectionRenameEvent event) {
		if (renamedListeners != null) {
			Vector<?> l = renamedListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRenameListener) l.elementAt(i))
						.datasetCollectionRename(event);
			}
		}
	}

	public synchronized void addRemovingListener(
			DatasetCollectionListener listener) {
		// Same registration rules as addRenamingListener, for the list consulted before removals.
		if (removingListeners == null) {
			removingListeners = new Vector<DatasetCollectionListener>();
		}

		if (!removingListeners.contains(listener)) {
			removingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRemovingListener(
			DatasetCollectionListener listener) {
		// Removing an absent listener leaves the list unchanged.
		if (removingListeners != null && removingListeners.contains(listener)) {
			removingListeners.remove(listener);
		}
	}

	public synchronized void addRemovedListener(
			DatasetCollectionListener listener) {
		// Same registration rules, for listeners told after a removal went ahead.
		if (removedListeners == null) {
			removedListeners = new Vector<DatasetCollectionListener>();
		}

		if (!removedListeners.contains(listener)) {
			removedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRemovedListener(
			DatasetCollectionListener listener) {
		if (removedListeners != null && removedListeners.contains(listener)) {
			removedListeners.remove(listener);
		}
	}

	/**
	 * Both remove overloads hand this method one event object and check its cancel flag once every
	 * listener has run.
	 */
	protected void fireRemoving(DatasetCollectionEvent event) {
		if (removingListeners != null) {
			Vector<?> l = removingListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionListener) l.elementAt(i))
						.datasetCollection(event);
			}
		}
	}

	/**
	 * Receives a new event object with the alias and the index read before removal.
	 */
	protected void fireRemoved(DatasetCollectionEvent event) {
		if (removedListeners != null) {
			Vector<?> l = removedListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionListener) l.elementAt(i))
						.datasetCollection(event);
			}
		}
	}

	public synchronized void addRemovingAllListener(
			DatasetCollectionRemoveAllListener listener) {
		// Same registration rules, for the list consulted before removeAll.
		if (removingAllListeners == null) {
			removingAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}

		if (!removingAllListeners.contains(listener)) {
			removingAllListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRemovingAllListener(
			DatasetCollectionRemoveAllListener listener) {
		// Removing an absent listener leaves the list unchanged.
		if (removingAllListeners != null
				&& removingAllListeners.contains(listener)) {
			removingAllListeners.remove(listener);
		}
	}

	public synchronized void addRemovedAllListener(
			DatasetCollectionRemoveAllListener listener) {
		// Same registration rules, for listeners told after removeAll went ahead.
		if (removedAllListeners == null) {
			removedAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}

		if (!removedAllListeners.contains(listener)) {
			removedAllListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRemovedAllListener(
			DatasetCollectionRemoveAllListener listener) {
		if (removedAllListeners != null
				&& removedAllListeners.contains(listener)) {
			removedAllListeners.remove(listener);
		}
	}

	/**
	 * removeAll checks the event's cancel flag after this loop finishes.
	 */
	protected void fireRemovingAll(DatasetCollectionRemoveAllEvent event) {
		if (removingAllListeners != null) {
			Vector<?> l = removingAllListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRemoveAllListener) l.elementAt(i))
						.datasetCollectionRemoveAll(event);
			}
		}
	}

	/**
	 * Sent with a new remove-all event once the removal was not cancelled.
	 */
	protected void fireRemovedAll(DatasetCollectionRemoveAllEvent event) {
		if (removedAllListeners != null) {
			Vector<?> l = removedAllListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRemoveAllListener) l.elementAt(i))
						.datasetCollectionRemoveAll(event);
			}
		}
	}

	public synchronized void addAddedListener(DatasetCollectionListener listener) {
		// Same registration rules, for listeners told after a successful add or insert.
		if (addedListeners == null) {
			addedListeners = new Vector<DatasetCollectionListener>();
		}

		if (!addedListeners.contains(listener)) {
			addedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeAddedListener(
			DatasetCollectionListener listener) {
		if (addedListeners != null && addedListeners.contains(listener)) {
			addedListeners.remove(listener);
		}
	}

	/**
	 * add and insert call this only after native success; bulk add and append never call it.
	 */
	protected void fireAdded(DatasetCollectionEvent event) {
		if (addedListeners != null) {
			Vector<?> l = addedListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionListener) l.elementAt(i))
						.datasetCollection(event);
			}
		}
	}

	public synchronized void addOrderChangedListener(
			DatasetCollectionChangeOrderListener listener) {
		// Same registration rules, for listeners told after a successful changeOrder.
		if (orderChangedListeners == null) {
			orderChangedListeners = new Vector<DatasetCollectionChangeOrderListener>();
		}

		if (!orderChangedListeners.contains(listener)) {
			orderChangedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeOrderChangedListener(
			DatasetCollectionChangeOrderListener listener) {
		if (orderChangedListeners != null
				&& orderChangedListeners.contains(listener)) {
			orderChangedListeners.remove(listener);
		}
	}

	/**
	 * The event carries the alias with its old and new positions, as computed in changeOrder.
	 */
	protected void fireOrderChanged(DatasetCollectionChangeOrderEvent event) {
		if (orderChangedListeners != null) {
			Vector<?> l = orderChangedListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionChangeOrderListener) l.elementAt(i))
						.datasetCollectionChangeOrder(event);
			}
		}
	}

	public synchronized void addRequireRefreshListener(
			DatasetCollectionRequireRefreshListener listener) {
		// Same registration rules, for listeners asked to refresh after bulk add, append or
		// synchronize.
		if (requireRefreshListeners == null) {
			requireRefreshListeners = new Vector<DatasetCollectionRequireRefreshListener>();
		}

		if (!requireRefreshListeners.contains(listener)) {
			requireRefreshListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRequireRefreshListener(
			DatasetCollectionRequireRefreshListener listener) {
		if (requireRefreshListeners != null
				&& requireRefreshListeners.contains(listener)) {
			requireRefreshListeners.remove(listener);
		}
	}

	/**
	 * Sent only after a successful bulk add, append or synchronize; the event names only this
	 * collection, so listeners have to re-read its contents.
	 */
	protected void fireRequireRefresh(DatasetCollectionRequireRefreshEvent event) {
		if (requireRefreshListeners != null) {

			Vector<?> l = requireRefreshListeners;
			int count = l.size();
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRequireRefreshListener) l.elementAt(i))
						.datasetCollectionRequireRefresh(event);
			}
		}
	}
}
