/*
 * Wraps one native dataset group inside a datasource, giving Java access to the group's datasets,
 * its parent and child groups, its name and its extra info, with each operation delegated through
 * a native handle. Creating a dataset validates the info object, creates it natively, notifies the
 * datasource's dataset collection and then fires an added event on this group. Five listener lists
 * (renaming, renamed, added, removing, removed, changed) and a stepped-listener list carry
 * notifications, and removing and renaming events can be cancelled before the native change runs.
 * The parent wrapper and the child-group collection are cached on this object and dropped when the
 * group is moved or disposed. A reentrant lock serialises disposal with the native copy of a
 * group, and equality uses a raw pointer fetched once at construction.
 */
package com.torrerio.data;

import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wrappers are created per lookup, so two distinct instances may stand for the same native group;
 * equals and hashCode make such instances interchangeable in collections.
 */
public class DatasetGroup extends InternalHandle  {
	
	// Members
	private DatasetGroup parentGroup;
	/**
	 * Built lazily by getChildGroups or setParent, handed to clearHandle on disposal and then set
	 * back to null.
	 */
	private DatasetGroups childGroups;
	/**
	 * Set once by the constructor and nulled by clearHandle, so several methods treat a null
	 * datasource as a sign that this group has been disposed.
	 */
	private Datasource datasource;
	
	// Event Listeners
	private Vector<DatasetGroupRenamedListener> renamedListeners;
	/**
	 * Each listener vector stays null until its first add call, and every fire method skips a null
	 * vector, so firing with no listeners costs nothing.
	 */
	private Vector<DatasetGroupRenamingListener> renamingListeners;
	private Vector<DatasetGroupItemAddedListener> addedListeners;
	private Vector<DatasetGroupItemRemovingListener> removingListeners;
	private Vector<DatasetGroupItemRemovedListener> removedListeners;
	private Vector<DatasetGroupItemChangedListener> changedListeners;

	/**
	 * Fetched once from the native group in the constructor and never refreshed; equals and
	 * hashCode depend only on this value, and clearHandle resets it to 0.
	 */
	protected long m_ugcRawPointerHandle = 0;
	/**
	 * A CopyOnWriteArrayList lets fireStepped iterate a snapshot, so a listener added or removed
	 * while a step event is being delivered does not disturb the loop.
	 */
	transient CopyOnWriteArrayList<SteppedListener> steppedListeners;
	
	/**
	 * Static, so the value is shared by every group; copyDatasetGroup sets it before the native
	 * copy and steppedCallBack stamps it on each SteppedEvent it builds.
	 */
	protected static String m_senderMethodName;
	/**
	 * Created by copyDatasetGroup and passed to the native copy; deleteSelfEventHandle releases it
	 * and sets it back to 0 during clearHandle.
	 */
	protected long m_selfEventHandle;	
	
	/**
	 * When false, neither finalize nor dispose releases the native group, leaving its lifetime to
	 * whoever called setIsDisposable.
	 */
	private boolean disposable = true;
	/**
	 * Guards clearHandle, dispose and the native copy section; being reentrant, it lets dispose
	 * hold it while calling clearHandle, which locks it again.
	 */
	private transient ReentrantLock lock = new ReentrantLock();
	
	// Constructor
	DatasetGroup(long handle, Datasource datasource, DatasetGroup parentGroup) {
		this.setHandle(handle);
		this.datasource = datasource;
		this.parentGroup = parentGroup;
		
		// The raw pointer is read before anything else can dispose the handle and becomes the
		// identity used by equals.
		m_ugcRawPointerHandle = DatasetGroupNative.jni_GetRawPointerHandle(handle);
		// Passing the datasource and parent as arguments here keeps those wrappers reachable until
		// the construction steps above have finished.
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
		InternalHandleDisposable.makeSureNativeObjectLive(parentGroup);
	}
	
	// Methods
	public DatasetGroup getParent() {
		this.checkHandle("getParent");
		if (null != this.parentGroup) {
			return this.parentGroup;
		}
		
		long parentGroupHandle = DatasetGroupNative.jni_GetParentGroup(this.getHandle());
		if (parentGroupHandle != 0) {
			// The temporary wrapper is only used to read the parent's name; the returned parent is
			// the one resolved from the root or from the child-group collection.
			DatasetGroup group = new DatasetGroup(parentGroupHandle, this.getDatasource(), null);
			// An empty parent name is taken to mean the datasource's root group, so the root
			// wrapper is cached instead of a new one.
			if (group.getName().isEmpty()) {
				this.parentGroup = this.getDatasource().getRootGroup();
			} else {
				// For a named parent, the group is looked up by name starting from the root group,
				// which keeps the returned parent consistent with the wrappers cached there.
				this.parentGroup = this.getChildGroups().getDatasetGroup(this.getDatasource().getRootGroup(), group.getName());
			}
			
			InternalHandleDisposable.makeSureNativeObjectLive(group);
		}
		return this.parentGroup;
	}
	
	/**
	 * Returns true at once when the target equals this group, comparing raw pointers, and makes no
	 * native call in that case.
	 */
	public boolean setParent(DatasetGroup parent) {
		this.checkHandle("setParent");
		parent.checkHandle();
		if (this.equals(parent)) {
			return true;
		}
		// The old parent is captured before the native move, because afterwards the cached parent
		// is overwritten and the old parent's child list could not be invalidated.
		DatasetGroup parentBak = this.getParent();
		boolean succeed = DatasetGroupNative.jni_SetParentGroup(this.getHandle(), parent.getHandle());
		// The child-group collection is created here whether or not the move succeeds, matching
		// the lazy creation in getChildGroups.
		if (null == this.childGroups) {
			this.childGroups = new DatasetGroups(this);
		}
		// On failure the cached parent and both child caches are left as they were.
		if (!succeed) {
			return false;
		}
		
		this.parentGroup = parent;
		// Both the new and the old parent drop their cached child lists so the next read reflects
		// the move.
		parent.getChildGroups().clearGroupCache();
		parentBak.getChildGroups().clearGroupCache();
		InternalHandleDisposable.makeSureNativeObjectLive(parent);
		return true;
	}
	
	/**
	 * Reloads the child-group collection first and then calls refreshDatasets, which fires the
	 * changed, removed and added events for this group's datasets.
	 */
	public void refreshChildGroups() {
		this.checkHandle("refreshChildGroups");
		this.getChildGroups().refreshManagedItem();
		this.refreshDatasets();
	}
	
	public DatasetGroups getChildGroups() {
		this.checkHandle("getChildGroups");
		if (null == this.childGroups) {
			this.childGroups = new DatasetGroups(this);
		}
		
		return this.childGroups;
	}
	
	public String getName() {
		this.checkHandle("getName");
		return DatasetGroupNative.jni_GetName(this.getHandle());
	}
	
	/**
	 * The duplicate-name check only runs when a parent wrapper is already cached; a group whose
	 * parent was never resolved skips it.
	 */
	@Deprecated
	public void setName(String name) {
		this.checkHandle("setName");
		if (this.parentGroup != null && this.parentGroup.getChildGroups().contains(name)) {
			String exceptionMessage = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		String oldName = this.getName();
		// The renaming event starts uncancelled, and any renaming listener may cancel it, in which
		// case the name is left unchanged and no renamed event fires.
		DatasetGroupRenamingEvent renamingEvent = new DatasetGroupRenamingEvent(this, oldName, name, false);
		this.fireRenaming(renamingEvent);
		if (renamingEvent.isCancel()) {
			return;
		}

		// The renamed event fires after the native call with the old and new names.
		DatasetGroupNative.jni_SetName(this.getHandle(), name);
		this.fireRenamed(new DatasetGroupRenamedEvent(this, oldName, name));
	}
	
	/**
	 * Follows the same checks and event sequence as setName but returns the native result; the
	 * renamed event fires whether or not the native rename reports success.
	 */
	public boolean rename(String groupName) {
		this.checkHandle("rename");
		if (this.parentGroup != null && this.parentGroup.getChildGroups().contains(groupName)) {
			String exceptionMessage = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		String oldName = this.getName();
		DatasetGroupRenamingEvent renamingEvent = new DatasetGroupRenamingEvent(this, oldName, groupName, false);
		this.fireRenaming(renamingEvent);
		if (renamingEvent.isCancel()) {
			return false;
		}
		
		boolean successful = DatasetGroupNative.jni_ReName(this.getHandle(), groupName);
		this.fireRenamed(new DatasetGroupRenamedEvent(this, oldName, groupName));
		return successful;
	}
	
	/**
	 * A native handle of 0 yields null. Otherwise the native type code is mapped to a Java dataset
	 * type through the datasource's dataset collection, and a new wrapper is built on each call.
	 */
	public Dataset get(int index) {
		this.checkHandle("get");
		long handle = DatasetGroupNative.jni_GetDataset(this.getHandle(), index);
		if (handle == 0) {
			return null;
		}
		
		int datasetType = DatasetNative.jni_GetType(handle);
		return Dataset.createInstance(handle, this.datasource.getDatasets().getJavaDatasetType(datasetType), this.datasource);
	}
	
	/**
	 * Works like the index overload but looks the dataset up by name, returning null when the
	 * native side finds nothing.
	 */
	public Dataset get(String datasetName) {
		this.checkHandle("get");
		long handle = DatasetGroupNative.jni_GetDatasetByName(this.getHandle(), datasetName);
		if (handle == 0) {
			return null;
		}
		
		int datasetType = DatasetNative.jni_GetType(handle);
		return Dataset.createInstance(handle, this.datasource.getDatasets().getJavaDatasetType(datasetType), this.datasource);
	}
	
	public String[] getDatasetNames() {
		this.checkHandle("getDatasetNames");
		return DatasetGroupNative.jni_GetDatasetNames(this.getHandle());
	}
	
	public int getID() {
		this.checkHandle("getID");
		return DatasetGroupNative.jni_GetID(this.getHandle());
	}
	
	/**
	 * The returned flag is the outcome for the last element alone, each success being an index
	 * above -1; an empty array returns false.
	 */
	protected boolean add(Dataset[] datasets) {
		this.checkHandle("add");
		
		boolean result = false;
		for (int i = 0; i < datasets.length; i++) {
			result = this.add(datasets[i]) > -1;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(datasets);
		return result;
	}
	
	public Datasource getDatasource() {
		this.checkHandle("getDatasource");
		return this.datasource;
	}
	
	public int getCount() {
		this.checkHandle("getCount");
		return DatasetGroupNative.jni_GetDatasetCount(this.getHandle());
	}
	
	/**
	 * Rejects a name already in the group and a dataset whose datasource is a different object,
	 * since the comparison uses reference identity; otherwise it adds natively and fires an added
	 * event with the dataset's name.
	 */
	@Deprecated
	public int add(Dataset dataset) {
		this.checkHandle("add");
		if (this.indexOf(dataset.getName()) != -1) {
			String exceptionMessage = InternalResource.loadString("", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		if (dataset.getDatasource() != this.getDatasource()) {
			String exceptionMessage = InternalResource.loadString("", "DatasetGroup_AndDatasetMustBeInTheSameDatasource",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		int index = DatasetGroupNative.jni_AddDataset(this.getHandle(), dataset.getHandle());
		this.fireAdded(new DatasetGroupItemAddedEvent(this, dataset.getName()));
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		return index;
	}
	
	/**
	 * Removing listeners may cancel, in which case false is returned with no native call;
	 * otherwise the removed event fires after the native call, whatever it returns.
	 */
	@Deprecated
	public boolean remove(String datasetName) {
		this.checkHandle("remove");
		boolean successful = false;

		DatasetGroupItemRemovingEvent removingEvent = new DatasetGroupItemRemovingEvent(this, datasetName, false);
		this.fireRemoving(removingEvent);
		if (removingEvent.isCancel()) {
			return successful;
		}
		successful = DatasetGroupNative.jni_RemoveDataset(this.getHandle(), datasetName);
		this.fireRemoved(new DatasetGroupItemRemovedEvent(this, datasetName));
		return successful;
	}
	
	/**
	 * Throws IllegalStateException when the datasource reference is null, which clearHandle leaves
	 * behind on disposal.
	 */
	public int indexOf(String datasetName) {
		this.checkHandle("indexOf");
		
		int index = -1;
		String tableName = "";
		
		if (datasource == null) {
			
			String exceptionMessage = InternalResource.loadString("indexOf", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			
			throw new IllegalStateException(exceptionMessage);
			
		}
		
		// Groups flagged by Toolkit.isOldDatasetGroup index their datasets by table name, so the
		// dataset is first found by name in the datasource to obtain its table name; a name not
		// found there gives -1 without a native call.
		if (Toolkit.isOldDatasetGroup(this.getDatasource())) {
			Dataset dataset = this.getDatasource().getDatasets().get(datasetName);
			if (dataset != null) {
				tableName = dataset.getTableName();
				index = DatasetGroupNative.jni_IndexOfDataset(this.getHandle(), tableName);
			}
		
		} else {
			index = DatasetGroupNative.jni_IndexOfDataset(this.getHandle(), datasetName);
		}
		return index;
	}

	/**
	 * A null dataset gives -1; otherwise the same old-group rule picks either the table name or
	 * the dataset name as the native key.
	 */
	public int indexOf(Dataset dataset) {
		this.checkHandle("indexOf");
		if (dataset == null) {
			return -1;
		}
		
		int index = -1;
		if (Toolkit.isOldDatasetGroup(this.getDatasource())) {
			index = DatasetGroupNative.jni_IndexOfDataset(this.getHandle(), dataset.getTableName());
		} else {
			index = DatasetGroupNative.jni_IndexOfDataset(this.getHandle(), dataset.getName());
		}
		InternalHandleDisposable.makeSureNativeObjectLive(dataset);
		return index;
	}
	
	/**
	 * Checks run in a fixed order: a disposed datasource, a read-only datasource, a null info,
	 * then type-specific checks. The method either returns true or throws.
	 */
	private boolean checkDatasetInfoValid(Object datasetInfo) {
		this.checkHandle("checkDatasetInfoValid");
		
		this.datasource.checkHandle();
		if (this.datasource.isReadOnly()) {
			String exceptionMessage = InternalResource.loadString(
					"create(DatasetVectorInfo datasetInfo)", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new UnsupportedOperationException(exceptionMessage);
		}

		// The null check comes after the read-only check, so a null info on a read-only datasource
		// reports read-only.
		if (null == datasetInfo) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(exceptionMessage);
		}

		long datasetInfoHandle = 0;
		String datasetName = "";
		if (datasetInfo instanceof DatasetVectorInfo) {
			datasetInfoHandle = ((DatasetVectorInfo) datasetInfo).getHandle();
			datasetName = ((DatasetVectorInfo) datasetInfo).getName();
		}else if (datasetInfo instanceof DatasetGridInfo) {
			datasetInfoHandle = ((DatasetGridInfo) datasetInfo).getHandle();
			datasetName = ((DatasetGridInfo) datasetInfo).getName();
		}else if (datasetInfo instanceof DatasetImageInfo) {
			datasetInfoHandle = ((DatasetImageInfo) datasetInfo).getHandle();
			datasetName = ((DatasetImageInfo) datasetInfo).getName();
		} else if (datasetInfo instanceof DatasetRelationshipInfo) {
			datasetInfoHandle = ((DatasetRelationshipInfo) datasetInfo).getHandle();
			datasetName = ((DatasetRelationshipInfo) datasetInfo).getName();
		} else if (datasetInfo instanceof DatasetTopologyInfo) {
			String name = ((DatasetTopologyInfo) datasetInfo).getName();
			if (!name.trim().equals("") && this.getDatasource().getDatasets().isAvailableDatasetName(name)) {
				return true;
			}
			String exceptionMessage = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		} else if (datasetInfo instanceof DatasetVolumeInfo){
			datasetInfoHandle = ((DatasetVolumeInfo) datasetInfo).getHandle();
			datasetName = ((DatasetVolumeInfo) datasetInfo).getName();
		}

		// An info of a type not matched above also leaves the handle at 0 and lands here, giving
		// the disposed-object message.
		if (0 == datasetInfoHandle) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		// Names are trimmed before the emptiness test, so "  " is rejected as well as "".
		if (datasetName.trim().equals("") || !this.getDatasource().getDatasets().isAvailableDatasetName(datasetName)) {
			String exceptionMessage = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return true;
	}
	
	/**
	 * After shared validation, the info's type must be a vector type. A native handle of 0 returns
	 * null with no notification or added event.
	 */
	public DatasetVector createDataset(DatasetVectorInfo datasetInfo) {
		this.checkDatasetInfoValid(datasetInfo);
		if (!Datasets.isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
			String exceptionMessage = InternalResource.loadString("value", "DatasetVectorInfo_IllegalEncodeType",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		//判断DatasetVectorInfo是否合法，如果类型Type不合法，抛出异常；
		//EncodeType是否合法，如果不合法抛出异常
		if (!Datasets.isVectorDatasetType(datasetInfo.getType())) {
			String exceptionMessage = InternalResource.loadString("type", "Datasets_FailToCreateBecauseOfType",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		if (!Datasets.isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
			String exceptionMessage = InternalResource.loadString("encodeType", "Datasets_FailToCreateBecauseOfEncodeType",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		DatasetVector dataset = null;
		long handle = DatasetGroupNative.jni_CreateDatasetVector(this.getHandle(), datasetInfo.getHandle());
		if (handle != 0) {
			dataset = new DatasetVector(handle, this.datasource);
			// The datasource's dataset collection is notified before this group fires its added
			// event, so datasource listeners see the new dataset first.
			this.getDatasource().getDatasets().notifyCreated(dataset);
		}
			
		if (dataset != null && dataset.getHandle() != 0) {
			this.add(dataset.getName());
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return dataset;
	}
	
	/**
	 * Width and height must both be at least 1; a width of 0 fails before the height is checked.
	 */
	public DatasetGrid createDataset(DatasetGridInfo datasetInfo) {
		this.checkDatasetInfoValid(datasetInfo);
		
		if (datasetInfo.getWidth() <= 0) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "DatasetGrid_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		if (datasetInfo.getHeight() <= 0) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "DatasetGrid_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		if (!Datasets.isValidEncodeType(DatasetType.GRID, datasetInfo.getEncodeType())) {
			String exceptionMessage = InternalResource.loadString("encodeType", "Datasets_FailToCreateBecauseOfEncodeType",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		DatasetGrid dataset = null;
		// The final argument selects the raster kind: false here for a grid, true in the image and
		// volume overloads.
		long handle = DatasetGroupNative.jni_CreateDatasetRaster(this.getHandle(), datasetInfo.getHandle(), false);
		if (handle != 0) {
			dataset = new DatasetGrid(handle, this.datasource);
			this.datasource.m_datasets.notifyCreated(dataset);
		}
		if (dataset != null && handle != 0) {
			this.add(dataset.getName());
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return dataset;
	}
	
	/**
	 * Same validation and creation sequence as the grid overload, but with image messages, no
	 * encode-type check and the raster flag set to true.
	 */
	public DatasetImage createDataset(DatasetImageInfo datasetInfo) {
		this.checkDatasetInfoValid(datasetInfo);
		
		if (datasetInfo.getWidth() <= 0) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "DatasetImage_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		if (datasetInfo.getHeight() <= 0) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "DatasetImage_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		
		DatasetImage dataset = null;
		long handle = DatasetGroupNative.jni_CreateDatasetRaster(this.getHandle(), datasetInfo.getHandle(), true);
		if (handle != 0) {
			dataset = new DatasetImage(handle, this.datasource);
			this.datasource.m_datasets.notifyCreated(dataset);
		}
		if (dataset != null && handle != 0) {
			this.add(dataset.getName());
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return dataset;
	}
	
	/**
	 * The relationship setting's handle is passed with the info handle, so the info must carry a
	 * setting.
	 */
	public DatasetVector createDataset(DatasetRelationshipInfo datasetInfo) {
		this.checkDatasetInfoValid(datasetInfo);
		
		RelationshipSetting relationshipSetting = datasetInfo.getRelationshipSetting();
		DatasetVector dataset = null;
		long handle = DatasetGroupNative.jni_CreateDatasetRelationship(this.getHandle(), datasetInfo.getHandle(), relationshipSetting.getHandle());
		if (handle != 0) {
			dataset = new DatasetVector(handle, this.datasource);
			this.datasource.m_datasets.notifyCreated(dataset);
		}
		if (dataset != null) {
			this.add(dataset.getName());
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return dataset;
	}
	
	/**
	 * Topology datasets are created from the info's name alone; the info's native handle is not
	 * used.
	 */
	public DatasetTopology createDataset(DatasetTopologyInfo datasetInfo) {
		this.checkDatasetInfoValid(datasetInfo);
		
		DatasetTopology dataset = null;
		long handle = DatasetGroupNative.jni_CreateDatasetTopology(this.getHandle(), datasetInfo.getName());
		if (handle != 0) {
			dataset = new DatasetTopology(handle, this.datasource);
			this.datasource.m_datasets.notifyCreated(dataset);
		}
		if (null != dataset) {
			this.add(dataset.getName());
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return dataset;
	}

	/**
	 * Uses the grid width and height messages and creates through the raster call with the flag
	 * true, then wraps the handle as a volume.
	 */
	public DatasetVolume createDataset(DatasetVolumeInfo datasetInfo) {
		this.checkDatasetInfoValid(datasetInfo);

		if (datasetInfo.getWidth() <= 0) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "DatasetGrid_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		if (datasetInfo.getHeight() <= 0) {
			String exceptionMessage = InternalResource.loadString("datasetInfo", "DatasetGrid_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}
		DatasetVolume dataset = null;
		long handle = DatasetGroupNative.jni_CreateDatasetRaster(this.getHandle(), datasetInfo.getHandle(), true);
		if (handle != 0) {
			dataset = new DatasetVolume(handle, this.datasource);
			this.datasource.m_datasets.notifyCreated(dataset);
		}
		if (null != dataset) {
			this.add(dataset.getName());
		}

		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return dataset;
	}
	
	/**
	 * Unlike checkDatasetInfoValid, a read-only datasource here raises IllegalArgumentException,
	 * and the name is tested without trimming, so a name of spaces reaches the availability check.
	 */
	public DatasetMosaic createDatasetMosaic(String datasetName, PrjCoordSys prjCoordSys) {
		this.checkHandle("createDatasetMosaic");
		this.datasource.checkHandle();
		if (this.datasource.isReadOnly()) {
			String exceptionMessage = InternalResource.loadString("readOnly", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		if (datasetName.equals("") || !this.datasource.m_datasets.isAvailableDatasetName(datasetName)) {
			String exceptionMessage = InternalResource.loadString("datasetInfo.name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		// A null coordinate system is passed as handle 0. The same variable is then reused to hold
		// the new dataset's handle.
		long handle = 0;
		if (prjCoordSys != null) {
			handle = prjCoordSys.getHandle();
		}

		DatasetMosaic dataset = null;
		handle = DatasetGroupNative.jni_CreateDatasetMosaic(this.getHandle(), datasetName, handle, "", "");
		// A failed creation returns null before any notification or added event.
		if (handle == 0) {
			return null;
		}
		dataset = new DatasetMosaic(handle, this.datasource);
		this.datasource.m_datasets.notifyCreated(dataset);
		this.add(dataset.getName());
		
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return dataset;
	}

	/**
	 * Follows the same sequence as createDatasetMosaic but calls the native LAS creation, which
	 * takes no extra string arguments.
	 */
	public DatasetLas createDatasetLas(String datasetName, PrjCoordSys prjCoordSys) {
		this.checkHandle("createDatasetLas");
		this.datasource.checkHandle();
		if (this.datasource.isReadOnly()) {
			String exceptionMessage = InternalResource.loadString("readOnly", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		if (datasetName.equals("") || !this.datasource.m_datasets.isAvailableDatasetName(datasetName)) {
			String exceptionMessage = InternalResource.loadString("datasetInfo.name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(exceptionMessage);
		}

		long handle = 0;
		if (prjCoordSys != null) {
			handle = prjCoordSys.getHandle();
		}

		DatasetLas dataset = null;
		handle = DatasetGroupNative.jni_CreateDatasetLas(this.getHandle(), datasetName, handle);
		if (handle == 0) {
			return null;
		}
		dataset = new DatasetLas(handle, this.datasource);
		this.datasource.m_datasets.notifyCreated(dataset);
		this.add(dataset.getName());
		
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return dataset;
	}

	public boolean deleteDataset(String dtName) {
		this.checkHandle("deleteDataset");
		// An already disposed or missing datasource throws IllegalStateException before any
		// lookup.
		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}

		boolean successful = true;
		// 根据datasetName判断数据集是否存在, 存在则删除, 返回值为true, 为false时不删除数据集
		Dataset dataset = get(dtName);
		if (null != dataset) {
			successful = this.datasource.getDatasets().delete(dtName);
		}

		// 分组中删除记录
		if (successful) {
			// remove fires removing and removed events, so listeners can still cancel at this
			// stage, and the method then returns false.
			successful = this.remove(dtName);
		}

		return successful;
	}

	/**
	 * Asks the native group which of its datasets were removed, added or changed since the last
	 * refresh, and reports each one as an event on this group.
	 */
	protected void refreshDatasets() {
		this.checkHandle("refreshDatasets");

		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}

		// Filled by the native call as {removed, added, changed}. The returned names are laid out
		// in that same order, which is why the offsets below add up earlier counts.
		int[] iArrCounts = new int[3];
		String[] strOutDtNames = DatasetGroupNative.jni_RefreshDatasets(this.getHandle(), iArrCounts);

		int inum = 0;
		// Every category is reported per refresh: changed, then removed, then added. For example,
		// counts {1,2,3} fire three changed events for names at indexes 3, 4 and 5, one removed
		// event and two added events.
		if (iArrCounts[2] > 0) {
			// 修改
			inum = iArrCounts[0] + iArrCounts[1];
			String dtname = "";
			DatasetGroup dtgroup = null;
			Dataset dt = null;
			for (int i = 0; i < iArrCounts[2]; i++) {
				dtname = strOutDtNames[inum + i];
				// A changed name whose dataset is no longer in the datasource, or has no group, is
				// skipped, so fewer changed events than counted can fire.
				dt = this.getDatasource().getDatasets().get(dtname);
				dtgroup = null;
				if (dt != null) {
					dtgroup = dt.getGroup();
				}
				if (dtgroup == null) {
					continue;
				}

				this.fireChanged(new DatasetGroupItemChangedEvent(this, dtgroup, dtname));
			}
		}
		if (iArrCounts[0] > 0) {
			// 删除
			for (int i = 0; i < iArrCounts[0]; i++) {
				// Removed names start at index 0.
				this.fireRemoved(new DatasetGroupItemRemovedEvent(this, strOutDtNames[i]));
			}
		}
		if (iArrCounts[1] > 0) {
			// 添加
			inum = iArrCounts[0];
			for (int i = 0; i < iArrCounts[1]; i++) {
				this.fireAdded(new DatasetGroupItemAddedEvent(this, strOutDtNames[inum + i]));
			}
		}
	}
	
	/**
	 * A missing source dataset raises IllegalStateException rather than returning false. Removing
	 * listeners on this group may cancel the move before the native call.
	 */
	public boolean moveDataset(DatasetGroup desDatasetGroup, String srcDatasetName) {
		this.checkHandle("moveDataset");

		if (this.datasource == null || this.datasource.getHandle() == 0 || desDatasetGroup.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}

		Dataset dt = get(srcDatasetName);
		if (dt == null || dt.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}

		boolean successful = false;

		DatasetGroupItemRemovingEvent removingEvent = new DatasetGroupItemRemovingEvent(this, srcDatasetName, false);
		this.fireRemoving(removingEvent);
		if (removingEvent.isCancel()) {
			return successful;
		}

		successful = DatasetGroupNative.jni_MoveDataset(this.getHandle(), desDatasetGroup.getHandle(), dt.getHandle());
		// Only a successful move fires events: removed on this group, then added on the
		// destination group.
		if (successful) {
			this.fireRemoved(new DatasetGroupItemRemovedEvent(this, srcDatasetName));
			desDatasetGroup.fireAdded(new DatasetGroupItemAddedEvent(desDatasetGroup, srcDatasetName));
		}
		InternalHandleDisposable.makeSureNativeObjectLive(desDatasetGroup);
		InternalHandleDisposable.makeSureNativeObjectLive(dt);
		return successful;
	}

	/**
	 * A null name is sent as an empty string; the native side returns a group name that is not in
	 * use.
	 */
	public String getAvailableGroupName(String datasetGroupName) {
		this.checkHandle("getAvailableGroupName");

		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}

		if (datasetGroupName == null) {
			datasetGroupName = "";
		}

		return DatasetGroupNative.jni_GetUnoccupiedGroupName(this.getHandle(), datasetGroupName);
	}

	/**
	 * A null name is reported as unavailable without a native call.
	 */
	public boolean isAvailableGroupName(String groupName) {
		this.checkHandle("isAvailableGroupName");
		
		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}

		if (groupName == null) {
			return false;
		}

		return DatasetGroupNative.jni_IsAvailableGroupName(this.getHandle(), groupName);
	}
	
	/**
	 * Only fires an added event; no native change is made. Each create method calls this after the
	 * dataset already exists.
	 */
	public void add(String datasetname) {
		this.fireAdded(new DatasetGroupItemAddedEvent(this, datasetname));
	}
	
	/**
	 * Runs under the lock. References are dropped first, then the event handle, then the child
	 * groups, then the native group itself, and the handle is set to 0 so later checkHandle calls
	 * fail.
	 */
	@Override
	protected void clearHandle() {
		lock.lock();
		try {
			this.parentGroup = null;
			this.datasource = null;
			this.deleteSelfEventHandle();
			if (null != this.childGroups) {
				// Child groups are released through their own clearHandle before this group's
				// native handle is deleted.
				this.childGroups.clearHandle();
				this.childGroups = null;
			}
			if (0 != this.getHandle()) {
				DatasetGroupNative.jni_Delete(this.getHandle());
				this.setHandle(0);
			}
			m_ugcRawPointerHandle = 0;
		} finally {
			lock.unlock();
		}
	}
	
	/**
	 * A listener already present is ignored. New listeners are inserted at the front and the fire
	 * methods walk from the last index down, so delivery follows registration order: after adding
	 * A then B the vector is [B, A], and A is called first.
	 */
	public synchronized void addRenamedListener(DatasetGroupRenamedListener listener) {
		if (this.renamedListeners == null) {
			this.renamedListeners = new Vector<DatasetGroupRenamedListener>();
		}
		if (!this.renamedListeners.contains(listener)) {
			this.renamedListeners.insertElementAt(listener, 0);
		}
	}

	/**
	 * Removing a listener that was never added, or removing from a list never created, does
	 * nothing.
	 */
	public synchronized void removeRenamedListener(DatasetGroupRenamedListener listener) {
		if (this.renamedListeners != null && this.renamedListeners.contains(listener)) {
			this.renamedListeners.remove(listener);
		}
	}

	public synchronized void addRenamingListener(DatasetGroupRenamingListener listener) {
		if (this.renamingListeners == null) {
			this.renamingListeners = new Vector<DatasetGroupRenamingListener>();
		}
		if (!this.renamingListeners.contains(listener)) {
			this.renamingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRenamingListener(DatasetGroupRenamingListener listener) {
		if (this.renamingListeners != null && this.renamingListeners.contains(listener)) {
			this.renamingListeners.remove(listener);
		}
	}

	/**
	 * Every listener receives the same event object, so a cancel set by one listener is what
	 * setName and rename read afterwards.
	 */
	protected void fireRenaming(DatasetGroupRenamingEvent datasetGroupRenamingEvent) {
		if (this.renamingListeners != null) {
			// This local variable refers to the same vector, not to a copy of it.
			Vector<DatasetGroupRenamingListener> listenerVector = this.renamingListeners;
			for (int i = listenerVector.size() - 1; i >= 0; i--) {
				DatasetGroupRenamingListener listener = listenerVector.elementAt(i);
				listener.datasetGroupRenaming(datasetGroupRenamingEvent);
			}
		}
	}

	protected void fireRenamed(DatasetGroupRenamedEvent datasetGroupRenamedEvent) {
		if (this.renamedListeners != null) {
			Vector<DatasetGroupRenamedListener> listenerVector = this.renamedListeners;
			for (int i = listenerVector.size() - 1; i >= 0; i--) {
				DatasetGroupRenamedListener listener = listenerVector.elementAt(i);
				listener.datasetGroupRenamed(datasetGroupRenamedEvent);
			}
		}
	}

	public synchronized void addAddedListener(DatasetGroupItemAddedListener listener) {
		if (this.addedListeners == null) {
			this.addedListeners = new Vector<DatasetGroupItemAddedListener>();
		}
		if (!this.addedListeners.contains(listener)) {
			this.addedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeAddedListener(DatasetGroupItemAddedListener listener) {
		if (this.addedListeners != null && this.addedListeners.contains(listener)) {
			this.addedListeners.remove(listener);
		}
	}

	/**
	 * Fires in registration order, as described for addRenamedListener. It is called by add,
	 * moveDataset and refreshDatasets.
	 */
	protected void fireAdded(DatasetGroupItemAddedEvent datasetGroupAddedEvent) {
		if (this.addedListeners != null) {
			Vector<DatasetGroupItemAddedListener> listenerVector = this.addedListeners;
			for (int i = listenerVector.size() - 1; i >= 0; i--) {
				DatasetGroupItemAddedListener listener = listenerVector.elementAt(i);
				listener.datasetGroupItemAdded(datasetGroupAddedEvent);
			}
		}
	}

	public synchronized void addRemovingListener(DatasetGroupItemRemovingListener listener) {
		if (this.removingListeners == null) {
			this.removingListeners = new Vector<DatasetGroupItemRemovingListener>();
		}
		if (!this.removingListeners.contains(listener)) {
			this.removingListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRemovingListener(DatasetGroupItemRemovingListener listener) {
		if (this.removingListeners != null && this.removingListeners.contains(listener)) {
			this.removingListeners.remove(listener);
		}
	}

	/**
	 * The event is shared across listeners, so remove and moveDataset read the combined cancel
	 * decision once all listeners have run.
	 */
	protected void fireRemoving(DatasetGroupItemRemovingEvent datasetGroupRemovingEvent) {
		if (this.removingListeners != null) {
			Vector<DatasetGroupItemRemovingListener> listenerVector = this.removingListeners;
			for (int i = listenerVector.size() - 1; i >= 0; i--) {
				DatasetGroupItemRemovingListener listener = listenerVector.elementAt(i);
				listener.datasetGroupItemRemoving(datasetGroupRemovingEvent);
			}
		}
	}

	public synchronized void addRemovedListener(DatasetGroupItemRemovedListener listener) {
		if (this.removedListeners == null) {
			this.removedListeners = new Vector<DatasetGroupItemRemovedListener>();
		}
		if (!this.removedListeners.contains(listener)) {
			this.removedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeRemovedListener(DatasetGroupItemRemovedListener listener) {
		if (this.removedListeners != null && this.removedListeners.contains(listener)) {
			this.removedListeners.remove(listener);
		}
	}

	/**
	 * Called after a removal, a successful move or a refresh, and never when a removing listener
	 * has cancelled.
	 */
	protected void fireRemoved(DatasetGroupItemRemovedEvent datasetGroupRemovedEvent) {
		if (this.removedListeners != null) {
			Vector<DatasetGroupItemRemovedListener> listenerVector = this.removedListeners;
			for (int i = listenerVector.size() - 1; i >= 0; i--) {
				DatasetGroupItemRemovedListener listener = listenerVector.elementAt(i);
				listener.datasetGroupItemRemoved(datasetGroupRemovedEvent);
			}
		}
	}

	public synchronized void addChangedListener(DatasetGroupItemChangedListener listener) {
		if (this.changedListeners == null) {
			this.changedListeners = new Vector<DatasetGroupItemChangedListener>();
		}
		if (!this.changedListeners.contains(listener)) {
			this.changedListeners.insertElementAt(listener, 0);
		}
	}

	public synchronized void removeChangedListener(DatasetGroupItemChangedListener listener) {
		if (this.changedListeners != null && this.changedListeners.contains(listener)) {
			this.changedListeners.remove(listener);
		}
	}

	/**
	 * Only reached from refreshDatasets, for changed datasets that still resolve to a group.
	 */
	protected void fireChanged(DatasetGroupItemChangedEvent datasetGroupChangedEvent) {
		if (this.changedListeners != null) {
			Vector<DatasetGroupItemChangedListener> listenerVector = this.changedListeners;
			for (int i = listenerVector.size() - 1; i >= 0; i--) {
				DatasetGroupItemChangedListener listener = listenerVector.elementAt(i);
				listener.datasetGroupItemChanged(datasetGroupChangedEvent);
			}
		}
	}
	
	/**
	 * Appended at the end, so fireStepped delivers in registration order; duplicates are ignored.
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		if (steppedListeners == null) {
			steppedListeners = new CopyOnWriteArrayList<SteppedListener>();
		}
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	public void removeSteppedListener(SteppedListener listener) {
		if ((steppedListeners != null) && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}
	
	protected void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			for (SteppedListener listener : steppedListeners) {
				listener.stepped(steppedEvent);
			}
		}
	}
	
	/**
	 * Zeroing the handle after deletion lets clearHandle call this repeatedly without deleting
	 * twice.
	 */
	private void deleteSelfEventHandle() {
		if (m_selfEventHandle != 0) {
			DatasetGroupNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}
	
	/**
	 * Builds a SteppedEvent from the progress values and the shared sender method name. A null
	 * group produces no event.
	 */
	static void steppedCallBack(DatasetGroup datasetGroup, int percent, long remainTime, String title, String message) {
		if (null != datasetGroup) {
			datasetGroup.fireStepped(new SteppedEvent(datasetGroup, percent, remainTime, title, message, m_senderMethodName));
		}
		InternalHandleDisposable.makeSureNativeObjectLive(datasetGroup);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		// The runtime classes are compared by their string form, so a subclass instance never
		// equals a plain DatasetGroup.
		if (!this.getClass().toString().equals(obj.getClass().toString())) {
			return false;
		}
		
		DatasetGroup group = (DatasetGroup) obj;
		return m_ugcRawPointerHandle == group.m_ugcRawPointerHandle;
	}
	
	@Override
	public int hashCode() {
		// Folds the 64-bit pointer into 32 bits by XOR-ing its high and low halves: a pointer of
		// 0x100000002 gives 1 ^ 2 = 3. Equal pointers therefore hash equally, as equals requires.
		return (int) (m_ugcRawPointerHandle ^ (m_ugcRawPointerHandle >>> 32));
	}

	public String getExtInfo() {
		this.checkHandle("getExtInfo");
		// A disposed or missing datasource raises IllegalStateException before the native read.
		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(exceptionMessage);
		}
		
		return DatasetGroupNative.jni_GetExtInfo(this.getHandle());
	}
	
	/**
	 * Copies without a progress listener; the null cast selects the three-argument overload.
	 */
	public DatasetGroup copyDatasetGroup(DatasetGroup desc, String newName) {
		return this.copyDatasetGroup(desc, newName, (SteppedListener)null);
	}
	
	/**
	 * The optional listener is registered before any check and removed in the outer finally, so it
	 * is detached even when validation throws or the copy returns null.
	 */
	public DatasetGroup copyDatasetGroup(DatasetGroup desc, String newName, SteppedListener l) {
		try {
			if (null != l) {
				this.addSteppedListener(l);
			}
			this.checkHandle("copyDatasetGroup");
			// Validation order: this group's datasource handle, then the destination, then
			// read-only, then a blank name, then a name already used under the destination.
			if (this.getDatasource().getHandle() == 0 || null == desc || desc.getHandle() == 0) {
				String exceptionMessage = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(exceptionMessage);
			}
			if (this.getDatasource().isReadOnly()) {
				String exceptionMessage = InternalResource.loadString("", "Datasource_TheDatasourceIsReadOnly",
						"data_resources");
				throw new IllegalStateException(exceptionMessage);
			}
			if (null == newName || newName.trim().length() == 0) {
				String exceptionMessage = InternalResource.loadString("desGroupName", "Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(exceptionMessage);
			}
			if (desc.getChildGroups().contains(newName)) {
				String exceptionMessage = InternalResource.loadString("desGroupName", "Global_SpecifiedNameAlreadyExist",
						"data_resources");
				throw new IllegalArgumentException(exceptionMessage);
			}
			DatasetGroup child = null;
			long groupHandle = 0;
			// The static sender name is set and a fresh event handle is created from this wrapper
			// before the native copy, which receives that handle along with both group handles and
			// the new name.
			lock.lock();
			try {
				m_senderMethodName = "copyDatasetGroup";
				this.m_selfEventHandle = DatasetGroupNative.jni_NewSelfEventHandle(this);
				groupHandle = DatasetGroupNative.jni_CopyDatasetGroup(this.getDatasource().getHandle(), this.getHandle(), desc.getHandle(), newName, this.m_selfEventHandle);
				// A failed copy returns null from inside the lock's try, so the lock is still
				// released by the finally.
				if (groupHandle == 0) {
					return null;
				}
				// The new wrapper is given the destination as its cached parent and the
				// destination's datasource.
				child = new DatasetGroup(groupHandle, desc.getDatasource(), desc);
				// Both child caches are cleared before the created event fires, so listeners
				// reading the destination's children see the copy.
				this.getChildGroups().clearGroupCache();
				desc.getChildGroups().clearGroupCache();
				desc.getChildGroups().fireCreated(new DatasetGroupCreatedEvent(desc, newName));
			} finally {
				lock.unlock();
			}
			InternalHandleDisposable.makeSureNativeObjectLive(desc);
			return child;
		} finally {
			if (null != l) {
				this.removeSteppedListener(l);
			}
		}
	}
	
	public void setExtInfo(String info) {
		this.checkHandle("setExtInfo");

		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String exceptionMessage = InternalResource.loadString("", "Dataset_DatasoureIsEmpty",
					"data_resources");

			throw new IllegalStateException(exceptionMessage);
		}

		// A null info is stored as an empty string.
		if (info == null) {
			info = "";
		}
		
		DatasetGroupNative.jni_SetExtInfo(this.getHandle(),info);	
	}
	
	@Override
	protected void finalize() {
		// Disposes only when the group is marked disposable and still holds a handle.
		if (this.getIsDisposable() && getHandle() != 0) {
			dispose();
		}
	}
	
	/**
	 * Safe to call more than once: after the first call the handle is 0, so later calls skip
	 * clearHandle. A group marked non-disposable is never released here.
	 */
	public void dispose() {
		lock.lock();
		try {
			if (this.getIsDisposable() && getHandle() != 0) {
				clearHandle();
			}
		} finally {
			lock.unlock();
		}
	}
	
	protected boolean getIsDisposable() {
		return this.disposable;
	}
	
	/**
	 * Setting false stops both dispose and finalize from releasing the native group.
	 */
	protected void setIsDisposable(boolean isDisposable) {
		this.disposable = isDisposable;
	}	
}
