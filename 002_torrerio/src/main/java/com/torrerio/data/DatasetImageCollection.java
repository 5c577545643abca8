/*
 * Wraps a native image dataset collection, identified by a handle, and exposes its sub-datasets by
 * alias name and by index, together with band, no-data, pixel format, palette, clip region and
 * pyramid settings. Most data methods first check that their own handle is non-zero, and often
 * that the owning datasource's handle is too, then forward the call to
 * DatasetImageCollectionNative. Methods that change membership, order or names notify registered
 * listeners. Removing and renaming fire a "before" event that a listener can cancel, then an
 * "after" event; bulk changes fire a single refresh event. The clip region and palette are Java
 * wrappers cached in fields, which the setters and clearHandle discard.
 */
package com.torrerio.data;

import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * 影像数据集集合。
 * 影像数据集集合是指由多个影像数据集组成的组合数据集，通过影像数据集集合可以对其中的子数据集进行添加、删除、排序、重命名等管理操作，
 * 也可以通过子数据集的别名获得对应的 {@link DatasetImage} 对象。
 * </p>
 */
public class DatasetImageCollection extends Dataset {
	
	/**
	 * Each listener list stays null until the first matching add call, and every fire method skips
	 * a null list. New listeners are inserted at index 0, and the fire loops run backwards, so
	 * listeners are called in the order they were registered.
	 */
	private Vector<DatasetCollectionRenameListener> m_renamedListeners;
	private Vector<DatasetCollectionRenameListener> m_renamingListeners;

	private Vector<DatasetCollectionListener> m_addedListeners;

	private Vector<DatasetCollectionListener> m_removingListeners;
	private Vector<DatasetCollectionListener> m_removedListeners;

	
	private Vector<DatasetCollectionChangeOrderListener> m_orderChangedListeners;

	private Vector<DatasetCollectionRemoveAllListener> m_removingAllListeners;
	private Vector<DatasetCollectionRemoveAllListener> m_removedAllListeners;

	private Vector<DatasetCollectionRequireRefreshListener> m_requireRefreshListeners;
	
	/**
	 * Cached wrapper for the native clip region. getClipRegion fills it lazily, and
	 * setClipRegion(null) and clearHandle drop it.
	 */
	private GeoRegion m_clipRegion = null;
	/**
	 * Cached palette wrapper, filled lazily by getPalette. setPalette and clearHandle drop it, so
	 * the next read fetches the native table again.
	 */
	private Colors m_colors = null;
	
	/**
	 * The checks run in this order so that a null datasource is reported before its handle is
	 * read. A disposed datasource (handle 0) is rejected too, so a new collection always starts
	 * with a live owner.
	 */
	DatasetImageCollection(long handle, Datasource datasource) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (datasource == null) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (datasource.getHandle() == 0) {
			String message = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle);
		m_datasource = datasource;
	}
	
	/**
	 * Assigns no handle and no datasource. It only sets the sender method name to "buildPyramid",
	 * which is the one method here that creates a self event handle.
	 */
	protected DatasetImageCollection(){
		m_senderMethodName = "buildPyramid";
	}

	/**
	 * 返回影像数据集集合中子数据集的个数。
	 * @return 影像数据集集合中子数据集的个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The count is read from native code on each call; nothing is cached on the Java side.
		return DatasetImageCollectionNative.jni_GetCount(getHandle());
	}

	/**
	 * 返回影像的波段数。借助于影像的波段数，用户可以判断该影像的类型，即是否为单色影像、彩色影像或者多波段影像等。
	 * @return 影像的波段数。
	 */
	public int getBandCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetBandCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Band queries also need the owning datasource to be alive, which getCount does not check.
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return DatasetImageCollectionNative.jni_GetBandCount(getHandle());
	}

   	/**
   	 * 返回当前影像数据集集合中的某一个波段的无效数据。
   	 * @param index 波段的索引值，取值范围为0到BandCount-1。
   	 * @return 当前数据集的某一个波段的无效值。
   	 */
	public double getNoData(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The bound comes from the live band count, which itself repeats the handle and datasource
		// checks. With 3 bands, indexes 0 to 2 pass and 3 throws.
		if (index < 0 || index >= getBandCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return DatasetImageCollectionNative.jni_GetNoData(getHandle(), index);
	}
	
   	/**
   	 * 设置影像数据集集合中某一个波段的无效数据。
   	 * @param value 要设置的数据集的某一个波段的无效值。
   	 * @param index 波段的索引值，取值范围为0到BandCount-1。
   	 */
	public void setNoData(double value, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The bound is the same as in getNoData: valid indexes run from 0 to getBandCount() - 1.
		if (index < 0 || index >= getBandCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		DatasetImageCollectionNative.jni_SetNoData(getHandle(), value, index);
	}

	/**
	 * 根据别名返回影像数据集集合中的子数据集。
	 * @param aliasName 子数据集的别名。
	 * @return 表示别名为 aliasName 的子数据集 DatasetImage，不存在时返回 null。
	 */
	public DatasetImage getDataset(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		DatasetImage result = null;
		// A zero handle means no sub-dataset has that alias, and null is returned. Otherwise each
		// call builds a new DatasetImage wrapper that shares this collection's datasource, so two
		// calls give distinct Java objects.
		long subDataset = DatasetImageCollectionNative.jni_GetSubDataset(getHandle(), aliasName);
		if (subDataset != 0) {
			result = new DatasetImage(subDataset, m_datasource);
		}
		return result;
	}

	/**
	 * 根据别名索引返回影像数据集集合中子数据集的别名。
	 * @param index 要返回子数据集别名的别名索引。
	 * @return 表示别名索引为 index 的子数据集的别名。
	 */
	public String get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The upper bound is exclusive: with 4 sub-datasets, indexes 0 to 3 are valid and 4
		// throws.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index","Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return DatasetImageCollectionNative.jni_GetAliasName(getHandle(), index);
	}

	/**
	 * 根据子数据集的别名返回影像数据集集合中子数据集的别名索引。
	 * @param aliasName 子数据集别名。
	 * @return 子数据集在 DatasetImageCollection 中的别名索引。
	 */
	public int indexOf(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String aliasName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Returns whatever position native code reports; the Java side does no check for an
		// unknown alias.
		return DatasetImageCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
	}
	
	/**
	 * Has no handle check of its own; the static overload below checks the handle before calling
	 * it.
	 */
	private String[] getAliasNames() {
		return DatasetImageCollectionNative.jni_GetAliasNames(getHandle());
	}
	
	/**
	 * Returns null instead of throwing when the collection is null or already disposed, so callers
	 * can probe without catching an exception.
	 */
	protected static String[] getAliasNames(DatasetImageCollection imageCollection) {
		if(imageCollection != null && imageCollection.getHandle() != 0){
			return imageCollection.getAliasNames();
		}else{
			return null;
		}
	}
	
	/**
	 * 返回影像数据集集合的属性数据集。
	 * @return 当前 DatasetImageCollection 的属性数据集，不存在时返回 null。
	 */
	public DatasetVector getAttributeDataset() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAttributeTable()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		DatasetVector result = null;
		// Zero means there is no attribute dataset. Otherwise a new DatasetVector wrapper is made
		// on each call, owned by this collection's datasource.
		long dataset = DatasetImageCollectionNative.jni_GetAttributeDataset(getHandle());
		if (dataset != 0) {
			result = new DatasetVector(dataset, m_datasource);
		}
		return result;
	}
	
	/**
	 * 返回当前数据集影像数据中的像素格式。
	 * @return 当前数据集影像数据中的像素格式。
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		int ugcValue = DatasetImageCollectionNative.jni_GetPixelFormat(getHandle());
		// The native integer is mapped to the matching PixelFormat constant through
		// Enum.parseUGCValue.
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, ugcValue);
	}

	/**
	 * 返回当前影像数据集集合是否含有金字塔。
	 * @return 当前影像数据集集合含有有金字塔返回 true，否则返回 false。
	 */
	public boolean getHasPyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the handle is checked here, not the datasource; buildPyramid relies on this call to
		// decide whether to build.
		return DatasetImageCollectionNative.jni_GetHasPyramid(getHandle());
	}
	
	/**
	 * 返回当前数据集的裁剪区域。
	 * @return 数据集的裁剪区域。
	 */
	public GeoRegion getClipRegion(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only the first successful call goes to native code, and later calls return the same
		// cached GeoRegion. If native code returns 0, the cache stays null and the next call asks
		// again.
		if (m_clipRegion == null) {
			long regionHandle = DatasetImageCollectionNative.jni_GetClipRegion(getHandle());
			if (regionHandle != 0) {
				m_clipRegion = (GeoRegion) Geometry.createInstance(regionHandle);
			}
		}
		return m_clipRegion;
	}
	
	/**
	 * Sets or clears the clip region. Passing null clears the cached wrapper and sends handle 0 to
	 * native code; a non-null region must still have a live handle.
	 */
	public void setClipRegion(GeoRegion value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			// The cached wrapper is released through its clearHandle before the reference is
			// dropped, so the null branch leaves no cache behind.
			if (m_clipRegion != null) {
				m_clipRegion.clearHandle();
				m_clipRegion = null;
			}
			DatasetImageCollectionNative.jni_SetClipRegion(getHandle(), 0);
		}else if(value.getHandle() == 0){
			String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}else{
			DatasetImageCollectionNative.jni_SetClipRegion(getHandle(), value.getHandle());
		}
		// When a wrapper is already cached, its shape is overwritten from the new region's XML, so
		// an object returned earlier by getClipRegion shows the new region. In the null branch the
		// cache was just cleared, so this step is skipped.
		if(m_clipRegion != null) {
			m_clipRegion.fromXML(value.toXML());
		}
		
		// Runs last, so value stays referenced until the native calls above have finished with its
		// handle.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}
	
	/**
	 * 返回当前数据集的色彩表。
	 * @return 当前数据集的色彩表。
	 */
	public Colors getPalette() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getColorTable()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Cached the same way as getClipRegion: fetched once and reused until setPalette or
		// clearHandle clears it.
		if (m_colors == null) {
			long colors = DatasetImageCollectionNative.jni_GetColorTable(getHandle());
			if (colors != 0) {
				m_colors = Colors.createInstance(colors,false);
			}
		}
		return m_colors;
	}
	
	/**
	 * 设置当前数据集的色彩表。
	 * @param colors 待设置的颜色表。
	 */
	public void setPalette(Colors colors) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setColorTable(Colors colors)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if(colors == null) {
			String message = InternalResource.loadString("colors", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		// Zero here means the palette object has already been disposed.
		long colorsHandle = InternalHandleDisposable.getHandle(colors);
		if (colorsHandle == 0) {
			String message = InternalResource.loadString("colors", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// A new Colors is built from the argument, and its handle, not the caller's handle, is
		// passed to native code.
		Colors copyColors =  new Colors(colors);
		long copyColorsHandle = InternalHandleDisposable.getHandle(copyColors);
		DatasetImageCollectionNative.jni_SetColorTable(getHandle(), copyColorsHandle);
		// The cached palette is dropped after the native call, so the next getPalette reads the
		// table that was just set.
		if (m_colors != null) {
			m_colors.clearHandle();
			m_colors = null;
		}
		// Keeps copyColors referenced until jni_SetColorTable has used its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(copyColors);
	}

	/**
	 * 向影像数据集集合中添加指定的数据集。
	 * @param name 待添加的影像数据集名称，注意：必须是在当前影像数据集集合所在的数据源中存在。
	 * @param aliasName 待添加的影像数据集别名，用可读性较强的字符来描述影像数据集。
	 * @return 如果添加成功，则返回 true,否则返回 false。
	 */
	public boolean add(String name, String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String name,String aliasName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Empty names are rejected with the name-occupied message. A null name or alias throws
		// NullPointerException from equals before native code is reached.
		if (name.equals("") || aliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The count is read before the native add, so the event reports the slot the new dataset
		// takes at the end. With 3 sub-datasets, the added event carries index 3.
		int index = getCount();
		boolean result = DatasetImageCollectionNative.jni_Add(getHandle(), name, aliasName);
		if (result) {
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * 向影像数据集集合中添加指定的数据集。
	 * @param name 待添加的影像数据集名称，注意：必须是在当前影像数据集集合所在的数据源中存在。
	 * @param aliasName 待添加的影像数据集别名，用可读性较强的字符来描述影像数据集。
	 * @param isTop 指定是否将所添加的影像数据集放置在最顶端。true 表示要放置在最顶端，false 表示不放置在最顶端。 
	 * @return 如果添加成功，则返回 true,否则返回 false。
	 */
	public boolean add(String name, String aliasName, boolean isTop) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(String name,String aliasName ,boolean isTop)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (name.equals("") || aliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The reported index is 0 when the dataset is placed on top and the current count
		// otherwise. For example, isTop false with 5 sub-datasets gives 5.
		int index = 0;
		if(!isTop){
			index = getCount();
		}
		boolean result = DatasetImageCollectionNative.jni_Add1(getHandle(), name, aliasName,isTop);
		// Listeners hear of the change only when the add succeeds; a false result fires nothing.
		if(result){
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}
	
	/**
	 * 向当前影像数据集集合对象中批量添加指定的数据集。
	 * @param aliasNameAndName 待添加的影像数据集别名与名称组成的集合，参数类型为 Map<String, String>。
	 * 其中的影像数据集必须是在当前影像数据集集合所在的数据源中存在。
	 * @return 如果添加成功，则返回 true，否则返回 false。
	 */
	public boolean add(Map<String, String> aliasNameAndName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Map<String, String> values)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// Keys are alias names and values are dataset names. Both arrays are filled in the same
		// key order, so aliasNames[i] pairs with names[i]; a null map throws NullPointerException
		// here.
		Object[] objs = aliasNameAndName.keySet().toArray();
		int nCount = objs.length;
		String[] aliasNames = new String[nCount];
        String[] names = new String[nCount];
		
        for(int i = 0; i < nCount; i++){
        	aliasNames[i] = (String) objs[i];
        	names[i] = aliasNameAndName.get(aliasNames[i]);
        }
		
		// A batch add fires one refresh event instead of one added event per item, so added
		// listeners are not told about these datasets.
		boolean result = DatasetImageCollectionNative.jni_Add2(getHandle(), aliasNames, names);
		if(result){
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * 向影像数据集集合中指定位置索引添加指定的数据集。
	 * @param name 待添加的影像数据集名称。注意：必须是在当前影像数据集集合所在的数据源中存在。
	 * @param aliasName 待添加的影像数据集别名，用可读性较强的字符来描述影像数据集。
	 * @param index 指定的影像数据集存放的位置索引，从 0 开始，不能越界。
	 * @return 如果添加成功，则返回 true，否则返回 false。
	 */
	public boolean insert(String name, String aliasName, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insert(String name, String aliasName, int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (name.equals("") || aliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike get, the upper bound here is inclusive: with 4 sub-datasets, index 4 inserts at
		// the end and 5 throws.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result = DatasetImageCollectionNative.jni_Insert(getHandle(), name, aliasName, index);
		if (result) {
			fireAdded(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * 将指定的影像数据集集合中的所有影像数据集添加到当前数据集集合中。
	 * @param datasetImageCollection 待添加的影像数据集集合对象。 
	 * @return 添加成功返回 true，否则返回 false。
	 */
	public boolean append(DatasetImageCollection datasetImageCollection) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("append(DatasetImageCollection datasetCollection)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null argument fails here with NullPointerException, and a disposed one is rejected
		// with IllegalArgumentException.
		if (datasetImageCollection.getHandle() == 0) {
			String message = InternalResource.loadString("datasetCollection", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// An append can bring in many datasets, so only a refresh event is fired on success, as in
		// the batch add.
		boolean result = DatasetImageCollectionNative.jni_Append(getHandle(), datasetImageCollection.getHandle());
		if(result){
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * 根据数据集的别名从影像数据集集合中删除指定的数据集。
	 * @param aliasName 别名。
	 * @return 删除成功返回 true，否则返回 false。
	 */
	public boolean remove(String aliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(String aliasName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// The position is looked up before removal, because once the alias is gone it can no
		// longer be resolved.
		int index = DatasetImageCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);

		DatasetCollectionEvent removeEvent = new DatasetCollectionEvent(this, aliasName, index, false);
		// Removing listeners can cancel through this event. When it is cancelled, nothing is
		// removed, no removed event fires and false is returned.
		fireRemoving(removeEvent);
		if (!removeEvent.isCancel()) {
			result = DatasetImageCollectionNative.jni_Remove(getHandle(), aliasName);
			// A fresh event object is sent, so the cancel state set during the removing phase does
			// not carry over.
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * 通过索引从影像数据集集合中删除指定的数据集。
	 * @param index 删除数据集的索引。
	 * @return 删除成功返回 true，否则返回 false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// The alias is read before removal, so both events can name the dataset that sat at that
		// index.
		String aliasName = DatasetImageCollectionNative.jni_GetAliasName(getHandle(), index);
		DatasetCollectionEvent removeEvent = new DatasetCollectionEvent(this, aliasName, index, false);
		fireRemoving(removeEvent);
		if (!removeEvent.isCancel()) {
			// Removal by index uses its own native entry point, but the sequence of events matches
			// remove(String).
			result = DatasetImageCollectionNative.jni_Remove1(getHandle(), index); 
			fireRemoved(new DatasetCollectionEvent(this, aliasName, index, false));
		}
		return result;
	}

	/**
	 * 删除所有的子数据集。
	 * @return 删除成功返回 true，否则返回 false。
	 */
	public boolean removeAll() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeAll()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;

		// Uses the same cancel rule as remove: a cancelled removingAll event skips the native call
		// and the method returns false.
		DatasetCollectionRemoveAllEvent removeAllEvent = new DatasetCollectionRemoveAllEvent(this, false);
		fireRemovingAll(removeAllEvent);
		if (!removeAllEvent.isCancel()) {
			result = DatasetImageCollectionNative.jni_RemoveAll(getHandle()); 
			fireRemovedAll(new DatasetCollectionRemoveAllEvent(this, false));
		}
		return result;
	}

	/**
	 * 使影像数据集集合缓存的子数据集与实际的子数据集保持同步。
	 * @return 是否更新 DatasetImageCollection 中的子数据集。<br>
	 *	更新成功时返回 true，否则返回 false。
	 */
	public boolean synchronize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("synchronize()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// A successful sync fires one refresh event rather than per-item events, since any number
		// of entries may have changed.
		boolean result = DatasetImageCollectionNative.jni_Synchronize(getHandle());
		if (result) {
			fireRequireRefresh(new DatasetCollectionRequireRefreshEvent(this));
		}
		return result;
	}

	/**
	 * 修改数据集集合中子数据集的顺序。
	 * @param aliasName 需要调整顺序的数据集别名。
	 * @param index 目标位置，该位置序号从 0 开始。
	 * @return 修改成功返回 true，否则返回 false。
	 */
	public boolean changeOrder(String aliasName, int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("changeOrder(String aliasName, int position)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The old position is read before the move, so the event carries both positions. Moving
		// alias "b" from 1 to 3 reports oldIndex 1 and index 3.
		int oldIndex = DatasetImageCollectionNative.jni_GetSubDatasetOrder(getHandle(), aliasName);
		boolean result = DatasetImageCollectionNative.jni_ChangeOrder(getHandle(), aliasName,index);
		if(result){
			fireOrderChanged(new DatasetCollectionChangeOrderEvent(this, aliasName, oldIndex, index));
		}
		return result;
	}
	
	/**
	 * 为当前的影像数据集集合创建影像金字塔。已含有金字塔时直接返回 true。
	 * @return 创建成功返回 true，否则返回 false。
	 */
	public boolean buildPyramid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean bResult = false;
		// An existing pyramid returns true at once, with no native build call and no self event
		// handle.
		if(getHasPyramid()){
			bResult = true;
		}
		else{
			// A self event handle bound to this object is created just for this build and passed
			// to native code. clearSelfEventHandle releases it right after, so m_selfEventHandle
			// is non-zero only while the build runs.
			m_selfEventHandle = DatasetImageCollectionNative.jni_NewSelfEventHandle(this);                                                                                                          
			bResult = DatasetImageCollectionNative.jni_BuildPyramid(getHandle(), m_selfEventHandle);
			clearSelfEventHandle();
		}
		return bResult;
	}
	
	/**
	 * 删除当前影像数据集集合中的影像金字塔。
	 * @return 影像数据集集合中的影像金字塔删除成功返回 true，否则返回 false。
	 */
	public boolean removePyramid(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Needs the same live handle and live datasource as buildPyramid; the result comes
		// straight from native code.
		return DatasetImageCollectionNative.jni_RemovePyramid(getHandle());
	}
	
	/**
	 * 更新金字塔，在底层影像数据集上进行编辑后更新金字塔。
	 * @param value 需要更新的区域。
	 * @return 更新成功返回 true,否则返回 false。
	 */
	public boolean updatePyramid(Rectangle2D value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean bResult = false;
		// Bounds are passed in the order left, bottom, right, top. A null rectangle throws
		// NullPointerException here.
		bResult = DatasetImageCollectionNative.jni_UpdatePyramid(getHandle(), value.getLeft(), value.getBottom(), value.getRight(), value.getTop());
		return bResult;
	}
	
	/**
	 * 检查一个名字是否位于当前的影像数据集集合的可用别名之中。该方法用于判断某个名字在当前 DatasetImageCollection 对象中是否可用作为别名。
	 * @param name 要进行检查的可作为 DatasetImageCollection 对象中别名的名字。
	 * @return 当前名字是否可以作为当前的 DatasetImageCollection 对象的别名，可用则返回 true，否则返回 false。
	 */
	public boolean isAvailableAliasName(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isAvailableAliasName(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Both this collection's handle and the datasource's handle are passed, so the name is
		// checked against the datasource as well as this collection.
		return DatasetImageCollectionNative.jni_IsAvailableAliasName(getHandle(), m_datasource.getHandle(), name);
	}

	/**
	 * 得到一个当前可用于 DatasetImageCollection 子数据集的别名。该方法用于获取一个可作为 DatasetImageCollection 子数据集的别名。
	 * @param name 寻找可用别名时的基础名字。
	 * @return 当前可用于 DatasetImageCollection 子数据集的别名。
	 */
	public String getAvailableAliasName(String name){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAvailableAliasName(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (m_datasource == null || m_datasource.getHandle() == 0) {
			String message = InternalResource.loadString("m_datasource", "Global_OwnerHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Takes the same inputs as isAvailableAliasName; native code returns an alias based on
		// name.
		return DatasetImageCollectionNative.jni_GetAvailableAliasName(getHandle(), m_datasource.getHandle(), name);
	}

	/**
	 * 将影像数据集集合中子数据集的别名用新的别名进行重命名。
	 * @param aliasName 待修改的数据集的别名。
	 * @param newAliasName 修改后的数据集的别名。
	 * @return 修改成功返回 true，否则返回 false。
	 */
	public boolean rename(String aliasName, String newAliasName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("rename(String aliasName,String newAliasName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Empty aliases are rejected before any event fires, and a null alias throws
		// NullPointerException from equals.
		if (aliasName.equals("") || newAliasName.equals("")) {
			String message = InternalResource.loadString("params", "Datasets_NameIsOccupied", "data_resources");
			throw new IllegalArgumentException(message);
		}
		boolean result = false;

		DatasetCollectionRenameEvent renameEvent = new DatasetCollectionRenameEvent(this, aliasName, newAliasName, false);
		// Renaming listeners may cancel through the event. In that case no native rename happens,
		// no renamed event fires and false is returned.
		fireRenaming(renameEvent);
		if (!renameEvent.isCancel()) {
			result = DatasetImageCollectionNative.jni_Rename(getHandle(), aliasName, newAliasName);
			fireRenamed(new DatasetCollectionRenameEvent(this, aliasName, newAliasName, false));
		}
		return result;
	}	

	@Override
	protected void clearSelfEventHandle() {
		// Does nothing when no handle is held. Otherwise it deletes the native handle and zeroes
		// the field, so a second call does nothing.
		if (m_selfEventHandle != 0) {
			DatasetImageCollectionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}
	
	@Override
	protected void clearHandle() {
		// The cached clip region and palette are released before this collection's own handle is
		// zeroed, so wrappers returned earlier are cleared along with it.
		if(m_clipRegion != null){
			m_clipRegion.clearHandle();
			m_clipRegion = null;
		}

		if(m_colors != null){
			m_colors.clearHandle();
			m_colors = null;
		}

		this.setHandle(0);
	}

	/**
	 * 添加重命名事件监听者。
	 * @param l 要添加的重命名事件监听者。
	 */
	public synchronized void addRenamingListener(DatasetCollectionRenameListener l) {
		if (m_renamingListeners == null) {
			m_renamingListeners = new Vector<DatasetCollectionRenameListener>();
		}
		// A listener that is already registered is ignored, so it can never be called twice for
		// one event.
		if (!m_renamingListeners.contains(l)) {
			m_renamingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除重命名事件监听者事件监听者。
	 * @param l 要移除的数据集集合重命名事件监听者。
	 */
	public synchronized void removeRenamingListener(DatasetCollectionRenameListener l) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if(m_renamingListeners != null && m_renamingListeners.contains(l)){
			m_renamingListeners.remove(l);
		}
	}


	/**
	 * 将重命名事件监听者添加到事件监听者集合中。
	 * @param l 要添加的数据集集合重命名事件监听者。
	 */
	public synchronized void addRenamedListener(DatasetCollectionRenameListener l) {
		if (m_renamedListeners == null) {
			m_renamedListeners = new Vector<DatasetCollectionRenameListener>();
		}
		// Uses the same rules as the renaming list: duplicates are ignored and new entries go to
		// the front.
		if (!m_renamedListeners.contains(l)) {
			m_renamedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 将事件监听者从重命名事件监听者集合中移除。
	 * @param l 要移除的重命名事件监听者。
	 */
	public synchronized void removeRenamedListener(DatasetCollectionRenameListener l) {
		if(m_renamedListeners != null && m_renamedListeners.contains(l)){
			m_renamedListeners.remove(l);
		}
	}

	protected void fireRenaming(DatasetCollectionRenameEvent event) {
		if(m_renamingListeners != null){
			Vector<DatasetCollectionRenameListener> temp = m_renamingListeners;
			int count = temp.size();
			// Walks the list from the end. After adding A and then B the list is [B, A], so A is
			// called first and then B, which is the registration order. Every listener receives
			// the same event object, so a cancel set by an earlier listener is visible to later
			// ones.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRenameListener)temp.elementAt(i)).datasetCollectionRename(event);
			}
		}
	}

	protected void fireRenamed(DatasetCollectionRenameEvent event) {
		if(m_renamedListeners != null){
			Vector<DatasetCollectionRenameListener> temp = m_renamedListeners;
			int count = temp.size();
			// Calls the same datasetCollectionRename method as the renaming phase, so a listener
			// added to both lists is called twice for one rename.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRenameListener)temp.elementAt(i)).datasetCollectionRename(event);
			}
		}
	}

	/**
	 * 添加移除事件监听者。
	 * @param l 要添加的影像数据集集合重移除事件监听者。
	 */
	public synchronized void addRemovingListener(DatasetCollectionListener l) {
		if (m_removingListeners == null) {
			m_removingListeners = new Vector<DatasetCollectionListener>();
		}
		// Removing listeners are the ones that can cancel a remove, because remove checks the
		// event after this list has run.
		if (!m_removingListeners.contains(l)) {
			m_removingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除移除事件监听者。
	 * @param l 要移除的影像数据集集合移除事件监听者。
	 */
	public synchronized void removeRemovingListener(DatasetCollectionListener l) {
		if(m_removingListeners != null && m_removingListeners.contains(l)){

			m_removingListeners.remove(l);
		}
	}

	/**
	 * 添加移除事件监听者到事件监听者集合中。
	 * @param l 要添加的影像数据集集合移除事件监听者。
	 */
	public synchronized void addRemovedListener(DatasetCollectionListener l) {
		if (m_removedListeners == null) {
			m_removedListeners = new Vector<DatasetCollectionListener>();
		}
		if (!m_removedListeners.contains(l)) {			
			m_removedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除移除事件监听者。
	 * @param l 要移除的影像数据集集合移除事件监听者。
	 */
	public synchronized void removeRemovedListener(DatasetCollectionListener l) {
		if(m_removedListeners != null && m_removedListeners.contains(l)){
			m_removedListeners.remove(l);
		}
	}

	protected void fireRemoving(DatasetCollectionEvent event) {
		if(m_removingListeners != null){
			Vector<DatasetCollectionListener> temp = m_removingListeners;
			int count = temp.size();
			// All removing listeners share one event object, so a cancel set by an early listener
			// is seen by the later ones and then by remove.
			for (int i = count - 1; i >= 0; i--) {
				temp.elementAt(i).datasetCollection(event);
			}
		}
	}

	protected void fireRemoved(DatasetCollectionEvent event) {
		if(m_removedListeners != null){
			Vector<DatasetCollectionListener> temp = m_removedListeners;
			int count = temp.size();
			// Runs after the native removal. It receives the same alias and index as the removing
			// event, though in a separate object.
			for (int i = count - 1; i >= 0; i--) {
				temp.elementAt(i).datasetCollection(event);
			}
		}
	}

	/**
	 * 添加将要移除全部的事件监听者。
	 * @param l 要添加的影像数据集集合将要全部移除事件监听者。
	 */
	public synchronized void addRemovingAllListener(DatasetCollectionRemoveAllListener l) {
		if (m_removingAllListeners == null) {
			m_removingAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if (!m_removingAllListeners.contains(l)) {
			// Listeners in this list can cancel removeAll through the event they receive.
			m_removingAllListeners.insertElementAt(l, 0);

		}
	}

	/**
	 * 移除将要移除全部的事件监听者。
	 * @param l 要移除的影像数据集集合将要全部移除事件监听者。
	 */
	public synchronized void removeRemovingAllListener(DatasetCollectionRemoveAllListener l) {
		if(m_removingAllListeners != null && m_removingAllListeners.contains(l)){
			m_removingAllListeners.remove(l);
		}
	}

	/**
	 * 将已经移除全部的事件监听者添加到事件监听者集合中。
	 * @param l 要添加的影像数据集集合已经全部移除事件监听者。
	 */
	public synchronized void addRemovedAllListener(DatasetCollectionRemoveAllListener l) {
		if (m_removedAllListeners == null) {
			m_removedAllListeners = new Vector<DatasetCollectionRemoveAllListener>();
		}
		if (!m_removedAllListeners.contains(l)) {

			m_removedAllListeners.insertElementAt(l, 0);

		}
	}

	/**
	 * 将已经移除全部的事件监听者移除。
	 * @param l 要移除的影像数据集集合已经全部移除事件监听者。
	 */
	public synchronized void removeRemovedAllListener(DatasetCollectionRemoveAllListener l) {
		if(m_removedAllListeners != null && m_removedAllListeners.contains(l)){
			m_removedAllListeners.remove(l);
		}
	}

	protected void fireRemovingAll(DatasetCollectionRemoveAllEvent event) {
		if(m_removingAllListeners != null){
			Vector<DatasetCollectionRemoveAllListener> temp = m_removingAllListeners;
			int count = temp.size();
			// Called in registration order, before native removal; any listener can veto the whole
			// operation.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRemoveAllListener)temp.elementAt(i)).datasetCollectionRemoveAll(event);
			}
		}
	}

	protected void fireRemovedAll(DatasetCollectionRemoveAllEvent event) {
		if(m_removedAllListeners != null){
			Vector<DatasetCollectionRemoveAllListener> temp = m_removedAllListeners;
			int count = temp.size();
			
			// Runs only when removingAll was not cancelled.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRemoveAllListener)temp.elementAt(i)).datasetCollectionRemoveAll(event);
			}
		}
	}
	
    /**
	 * 添加已添加事件监听者。
	 * @param l 要添加的影像数据集集合已添加事件监听者 
	 */
	public synchronized void addAddedListener(DatasetCollectionListener l) {
		if (m_addedListeners == null) {
			m_addedListeners = new Vector<DatasetCollectionListener>();
		}
		// Added listeners are notified only by the two single add methods and by insert; batch add
		// and append use the refresh list instead.
		if (!m_addedListeners.contains(l)) {
			m_addedListeners.insertElementAt(l, 0);
		}
	}

    /**
	 * 移除已添加事件监听者。
	 * @param l 要移除的影像数据集集合已添加事件监听者 
	 */
	public synchronized void removeAddedListener(DatasetCollectionListener l) {
		if(m_addedListeners != null && m_addedListeners.contains(l)){
			m_addedListeners.remove(l);
		}
	}

	protected void fireAdded(DatasetCollectionEvent event) {
		if(m_addedListeners != null){
			Vector<DatasetCollectionListener> temp = m_addedListeners;
			int count = temp.size();
			// Walks backwards like the other fire methods, so listeners are called in the order
			// they were added.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionListener)temp.elementAt(i)).datasetCollection(event);
			}
		}
	}

    /**
	 * 添加子数据集次序改变的事件监听者。
	 * @param l 要添加的影像数据集集合子数据集次序改变的事件监听者。
	 */
	public synchronized void addOrderChangedListener(DatasetCollectionChangeOrderListener l) {
		if (m_orderChangedListeners == null) {
			m_orderChangedListeners = new Vector<DatasetCollectionChangeOrderListener>();
		}
		if (!m_orderChangedListeners.contains(l)) {
			// Order-changed listeners hear only from changeOrder, and only when the native move
			// succeeds.
			m_orderChangedListeners.insertElementAt(l, 0);
		}
	}

    /**
	 *  移除子数据集次序改变的事件监听者。
	 * @param l 要移除的影像数据集集合子数据集次序改变的事件监听者。
	 */
	public synchronized void removeOrderChangedListener(DatasetCollectionChangeOrderListener l) {
		if(m_orderChangedListeners != null && m_orderChangedListeners.contains(l)){
			m_orderChangedListeners.remove(l);
		}
	}

	protected void fireOrderChanged(DatasetCollectionChangeOrderEvent event) {
		if(m_orderChangedListeners != null){
			Vector<DatasetCollectionChangeOrderListener> temp = m_orderChangedListeners;
			int count = temp.size();

			// Each listener receives one event that carries both the old index and the new index.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionChangeOrderListener)temp.elementAt(i)).datasetCollectionChangeOrder(event);
			}
		}
	}

    /**
	 * 添加影像数据集的子数据集发生改变时需要重新刷新该数据集集合相关的窗口的事件监听者。
	 * @param l 要添加的影像数据集集合子数据集发生改变需要重新刷新的事件监听者。
	 */
	public synchronized void addRequireRefreshListener(DatasetCollectionRequireRefreshListener l) {
		if (m_requireRefreshListeners == null) {
			m_requireRefreshListeners = new Vector<DatasetCollectionRequireRefreshListener>();
		}
		if (!m_requireRefreshListeners.contains(l)) {
			// The refresh list is used by the batch add, append and synchronize, where no single
			// index describes the change.
			m_requireRefreshListeners.insertElementAt(l, 0);
		}
	}

    /**
	 * 从事件监听者集合中移除影像数据集的子数据集发生改变时需要重新刷新该数据集集合相关的窗口的事件监听者。
	 * @param l 要移除的影像数据集集合子数据集发生改变需要重新刷新的事件监听者。
	 */
	public synchronized void removeRequireRefreshListener(DatasetCollectionRequireRefreshListener l) {
		if(m_requireRefreshListeners != null && m_requireRefreshListeners.contains(l)){
			m_requireRefreshListeners.remove(l);
		}
	}

	protected void fireRequireRefresh(DatasetCollectionRequireRefreshEvent event) {
		if(m_requireRefreshListeners != null){
			Vector<DatasetCollectionRequireRefreshListener> temp = m_requireRefreshListeners;
			int count = temp.size();
			// Each refresh listener is called once per successful bulk operation, in registration
			// order.
			for (int i = count - 1; i >= 0; i--) {
				((DatasetCollectionRequireRefreshListener)temp.elementAt(i)).datasetCollectionRequireRefresh(event);
			}
		}
	}
}
