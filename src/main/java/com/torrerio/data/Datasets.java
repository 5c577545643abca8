/*
 * Manages the datasets of one datasource by delegating each lookup, create, delete and rename to
 * DatasetsNative, passing the datasource's native handle. A non-zero handle that comes back is
 * wrapped in the matching Java dataset class, and a zero handle becomes null. Creators validate
 * their argument in a fixed order, call native create, and fire a Created event through
 * notifyCreated only on success. Deletes and renames fire a "before" event whose listeners may
 * cancel, then an outcome event. One reentrant lock guards every listener list, every event
 * dispatch, the name checks, rename and create-and-append, and callers can hold it across several
 * steps with lock() and unlock().
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * Datasets类为Datasource类中包含的所有数据集提供各种操作，主要操作集中于创建、删除、获取、命名数据集。
 * </p>
 * <p>
 * 对 Datasets中现有的数据集，可以通过索引或者数据集名称获取对应的数据集对象。
 * </p>
 * <p>
 * 在创建、重命名、删除数据集等操作前可以使用
 * {@link #lock()} 对Datasets进行加锁，完成这些操作后使用
 * {@link #unlock()}解锁。 </p>
 */

public class Datasets {

	/**
	 * This single lock covers listener registration, event dispatch, both isAvailableDatasetName
	 * overloads, rename and createAndAppendWithSmid. Because it is reentrant, nested use is fine:
	 * rename holds it and then fireRenaming takes it again, so the hold count goes 1, 2, back to 1
	 * and then 0.
	 */
	private transient ReentrantLock reentrantLock = new ReentrantLock();

	/**
	 * The parent whose native handle goes into every DatasetsNative call and into each dataset
	 * wrapper built here. checkParentValid treats a null value or a zero handle as unusable.
	 */
	private transient Datasource datasource = null;

	/**
	 * Leaves datasource null, so every method that runs checkParentValid throws
	 * IllegalStateException on an instance built this way.
	 */
	protected Datasets() {

	}

	Datasets(Datasource datasource) {
		// Only binds the datasource. Whether its handle is non-zero is checked later, at each
		// call, by checkParentValid.
		this.datasource = datasource;
	}

	/**
	 * 获取 Datasets 所属的 Datasource 中包含的数据集的数量。
	 * 
	 * @return Datasource 中包含的数据集的数量
	 */
	public int getCount() {
		checkParentValid("getCount()");
		// No count is kept on the Java side; each call asks the native collection, so the value
		// reflects deletes and creates made since the last call.
		return DatasetsNative.jni_GetSize(this.datasource.getHandle());
	}

	/**
	 * 通过数据集名称获取数据集对象。
	 * 
	 * @param name
	 *            数据集名称
	 * @return 指定名称的数据集对象
	 */
	public Dataset get(String name) {
		checkParentValid("get(Sting)");

		// The lookup by name runs natively. A zero handle means no dataset was found, and the
		// method then returns null rather than throwing.
		long datasetHandle = DatasetsNative.jni_GetDatasetByName(this.datasource.getHandle(), name);

		if (datasetHandle == 0) {
			return null;
		}
		// The native type code is mapped to the Java enum so that Dataset.createInstance can
		// choose the wrapper class. An unmatched code arrives here as UNKNOWN and is still passed
		// on, whereas getDatasetByTableName2 returns null for UNKNOWN.
		DatasetType datasetType = getJavaDatasetType(DatasetNative.jni_GetType(datasetHandle));

		return Dataset.createInstance(datasetHandle, datasetType, datasource);
	}

	/**
	 * 通过索引获取数据集对象。索引范围为[0，getCount()-1]。
	 * 
	 * @param index
	 *            索引
	 * @return 指定索引的数据集对象
	 */
	public Dataset get(int index) {
		checkParentValid("get(int)");

		// The index goes to native code without a Java-side range check; a zero handle in return
		// yields null.
		long datasetHandle = DatasetsNative.jni_GetDatasetByIndex(this.datasource.getHandle(), index);
		if (datasetHandle == 0) {
			return null;
		}
		DatasetType datasetType = getJavaDatasetType(DatasetNative.jni_GetType(datasetHandle));

		return Dataset.createInstance(datasetHandle, datasetType, datasource);
	}

	/**
	 * 返回所有数据集所属的数据源。
	 * 
	 * @return 数据集所属的数据源。
	 */
	public Datasource getDatasource() {
		checkParentValid("getDatasource()");
		return datasource;
	}

	/**
	 * 按记录集所属数据集的结构创建矢量数据集，并追加记录集中的数据（保留 SmID）。
	 */
	public DatasetVector createAndAppendWithSmid(String name, Recordset recordset) {
		// The lock is held for the whole method, so no other thread can run this class's locked
		// sections between the name check, the create, the field copy and the append.
		// isAvailableDatasetName takes the same lock again, which the reentrant lock permits.
		reentrantLock.lock();
		try {
			checkParentValid("createAndAppendWithSmid(String, Recordset)");

			// Checks run in this order: parent valid, read-only, null recordset, disposed
			// recordset, vector type, encode type, name. The first one that fails decides the
			// exception, so a read-only datasource throws UnsupportedOperationException even when
			// recordset is null.
			if (datasource.isReadOnly()) {
				// 数据源是只读的，不能进行该操作。
				String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
						"Datasets_DatasourceIsReadOnly", "data_resources");
				throw new UnsupportedOperationException(message);
			}

			if (recordset == null) {

				String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
						"data_resources");
				throw new NullPointerException(message);
			}

			if (recordset.getHandle() == 0) {

				String message = InternalResource.loadString("recordset", "GlobalArgument_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			// The info is built from the given name and the recordset's dataset. The type and
			// encode-type checks below read their values back from this info.
			DatasetVectorInfo datasetInfo = new DatasetVectorInfo(name, recordset.getDataset());
			if (!isVectorDatasetType(datasetInfo.getType())) {
				String message = InternalResource.loadString("type", "Datasets_FailToCreateBecauseOfType",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			if (!isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
				String message = InternalResource.loadString("encodeType", "Datasets_FailToCreateBecauseOfEncodeType",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			DatasetVector result = null;
			// A blank name such as "   " is rejected before any native call, as is any name that
			// isAvailableDatasetName reports as unavailable.
			if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
				String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
						"data_resources");
				throw new IllegalArgumentException(message);
			}

			// A zero handle means the native create failed. In that case no fields or rows are
			// copied, no event fires, and the method returns null.
			long datasetHandle = DatasetsNative.jni_CreateDatasetVector(this.datasource.getHandle(),
					datasetInfo.getHandle());
			if (datasetHandle != 0) {
				result = new DatasetVector(datasetHandle, datasource);

				// The new dataset takes the coordinate system of the recordset's source dataset.
				result.setPrjCoordSys(recordset.getDataset().getPrjCoordSys());

				// Only user fields are copied: system fields and a field named SmUserID in any
				// letter case are skipped. For example, fields smuserid, NAME and POP, none of
				// them marked as system fields, give NAME and POP. The fields are added before the
				// native append, so the columns exist when the rows are copied.
				FieldInfos fieldInfos = recordset.getFieldInfos();
				for (int i = 0; i < fieldInfos.getCount(); i++) {
					if (!fieldInfos.get(i).isSystemField() && !fieldInfos.get(i).getName().equalsIgnoreCase("SmUserID")) {
						result.getFieldInfos().add(fieldInfos.get(i));
					}
				}
				// Created fires after the append, so listeners are told about a dataset that
				// already holds the copied rows.
				DatasetVectorNative.jni_AppendWithSmID(result.getHandle(), recordset.getHandle());
				notifyCreated(result);
			}
			// Naming datasetInfo and recordset here keeps both Java objects referenced until after
			// the native calls that used their handles.
			InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
			InternalHandleDisposable.makeSureNativeObjectLive(recordset);
			return result;
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 根据设置的数据集信息创建矢量数据集。
	 * 
	 * @param datasetInfo
	 *            矢量数据集信息对象
	 * @return 创建的矢量数据集对象，创建失败返回 null
	 */
	public DatasetVector create(DatasetVectorInfo datasetInfo) {
		// Checks run in this order: parent, read-only, null info, disposed info, the encode-type
		// and vector-type rules, then name. The first failure wins, so a read-only datasource
		// throws UnsupportedOperationException even when datasetInfo is null.
		checkParentValid("create(DatasetVectorInfo)");

		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo == null) {

			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetInfo.getHandle() == 0) {

			String message = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
			String message = InternalResource.loadString("value", "DatasetVectorInfo_IllegalEncodeType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isVectorDatasetType(datasetInfo.getType())) {
			String message = InternalResource.loadString("type", "Datasets_FailToCreateBecauseOfType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
			String message = InternalResource.loadString("encodeType", "Datasets_FailToCreateBecauseOfEncodeType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetVector result = null;
		// getName() on the info must be non-null here, because trim() is called on it before the
		// availability check.
		if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// This method takes no lock across the name check and the create. A caller that needs both
		// to run as one step can wrap the call in lock() and unlock().
		long datasetHandle = DatasetsNative.jni_CreateDatasetVector(this.datasource.getHandle(), datasetInfo.getHandle());
		if (datasetHandle != 0) {
			result = new DatasetVector(datasetHandle, datasource);
			// Created listeners hear only of a non-zero handle; on failure nothing fires and null
			// is returned.
			notifyCreated(result);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return result;
	}

	/**
	 * 按照数据集信息和指定坐标系创建矢量数据集。
	 * 
	 * @param datasetInfo
	 *            矢量数据集信息对象
	 * @param prj
	 *            坐标系
	 * @return 创建的矢量数据集对象，创建失败返回 null
	 */
	public DatasetVector create(DatasetVectorInfo datasetInfo, PrjCoordSys prj) {
		// Same checks and order as create(DatasetVectorInfo). The difference is that prj's handle
		// goes to native create, and prj.getHandle() is read without a null test, so prj must be
		// non-null.
		checkParentValid("create(DatasetVectorInfo datasetInfo, PrjCoordSys)");

		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo == null) {

			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetInfo.getHandle() == 0) {

			String message = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
			String message = InternalResource.loadString("value", "DatasetVectorInfo_IllegalEncodeType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isVectorDatasetType(datasetInfo.getType())) {
			String message = InternalResource.loadString("type", "Datasets_FailToCreateBecauseOfType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isValidEncodeType(datasetInfo.getType(), datasetInfo.getEncodeType())) {
			String message = InternalResource.loadString("encodeType", "Datasets_FailToCreateBecauseOfEncodeType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetVector result = null;
		if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long datasetHandle = DatasetsNative.jni_CreateDatasetVectorWithPrj(this.datasource.getHandle(),
				datasetInfo.getHandle(), prj.getHandle());
		if (datasetHandle != 0) {
			result = new DatasetVector(datasetHandle, datasource);
			notifyCreated(result);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		// Both objects whose handles went to native create stay referenced up to this point.
		InternalHandleDisposable.makeSureNativeObjectLive(prj);
		return result;
	}

	/**
	 * 根据数据集信息创建栅格数据集。
	 * 
	 * @param datasetInfo
	 *            栅格数据集信息对象。栅格数据集的存储类型可以设置为"SGL", "LZW",
	 *            "DCT","NONE"压缩格式，可以通过DatasetGridInfo类的setEncodeType方法设置。<br>
	 * @return 创建的栅格数据集对象，创建失败返回 null
	 */
	public DatasetGrid create(DatasetGridInfo datasetInfo) {
		// Checks run in this order: parent, null info, disposed info, width, read-only, height,
		// encode type, name. So a zero-width info on a read-only datasource throws
		// IllegalArgumentException for the width, not the read-only error.
		checkParentValid("create(DatasetGridInfo datasetInfo)");

		if (datasetInfo == null) {

			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetInfo.getHandle() == 0) {

			String message = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasetInfo.getWidth() <= 0) {

			String message = InternalResource.loadString("datasetInfo", "DatasetGrid_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo.getHeight() <= 0) {
			String message = InternalResource.loadString("datasetInfo", "DatasetGrid_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The encode type is checked against GRID whatever else the info holds. Per
		// isValidEncodeType, NONE, DCT, SGL and LZW pass, and any other value, COMPOUND for
		// example, fails.
		if (!isValidEncodeType(DatasetType.GRID, datasetInfo.getEncodeType())) {
			String message = InternalResource.loadString("encodeType", "Datasets_FailToCreateBecauseOfEncodeType",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetGrid result = null;
		if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("datasetInfo.name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Grids pass false as the last argument to the shared raster create, while
		// create(DatasetVolumeInfo) and create(DatasetImageInfo) pass true.
		long datasetHandle = DatasetsNative.jni_CreateDatasetRaster(this.datasource.getHandle(), datasetInfo.getHandle(),
				false);
		if (datasetHandle != 0) {
			result = new DatasetGrid(datasetHandle, datasource);
			notifyCreated(result);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return result;
	}

	/**
	 * 根据数据集信息创建体数据集。
	 * 
	 * @param datasetInfo
	 *            体数据集信息对象
	 * @return 创建的体数据集对象，创建失败返回 null
	 */
	public DatasetVolume create(DatasetVolumeInfo datasetInfo) {
		// Volume checks follow the grid order and reuse the grid's width and height resource keys.
		// Read-only is tested after width, so a zero width is reported first.
		checkParentValid("create(DatasetVolumeInfo datasetInfo)");

		if (datasetInfo == null) {
			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetInfo.getHandle() == 0) {
			String message = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasetInfo.getWidth() <= 0) {
			String message = InternalResource.loadString("datasetInfo", "DatasetGrid_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo.getHeight() <= 0) {
			String message = InternalResource.loadString("datasetInfo", "DatasetGrid_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetVolume result = null;
		if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("datasetInfo.name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The volume goes through the same native raster create as the others, with true as the
		// last argument, and is wrapped as DatasetVolume.
		long datasetHandle = DatasetsNative.jni_CreateDatasetRaster(this.datasource.getHandle(), datasetInfo.getHandle(),
				true);
		if (datasetHandle != 0) {
			result = new DatasetVolume(datasetHandle, datasource);
			notifyCreated(result);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return result;
	}

	/**
	 * 根据数据集信息创建影像数据集。
	 * 
	 * @param datasetInfo
	 *            影像数据集信息对象
	 * @return 创建的影像数据集对象，创建失败返回 null
	 */
	public DatasetImage create(DatasetImageInfo datasetInfo) {
		checkParentValid("create(DatasetImageInfo datasetInfo)");

		// For images, the read-only test comes ahead of the null and handle tests, unlike the grid
		// and volume creators. A read-only datasource therefore wins over a null info here.
		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo == null) {

			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetInfo.getHandle() == 0) {

			String message = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasetInfo.getWidth() <= 0) {

			String message = InternalResource.loadString("datasetInfo", "DatasetImage_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasetInfo.getHeight() <= 0) {

			String message = InternalResource.loadString("datasetInfo", "DatasetImage_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		DatasetImage result = null;
		if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native call and arguments match the volume creator; only the Java wrapper class
		// differs.
		long datasetHandle = DatasetsNative.jni_CreateDatasetRaster(this.datasource.getHandle(), datasetInfo.getHandle(),
				true);
		if (datasetHandle != 0) {
			result = new DatasetImage(datasetHandle, datasource);
			notifyCreated(result);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return result;
	}

	/**
	 * 根据拓扑数据集信息创建拓扑数据集。
	 * 
	 * @param datasetInfo
	 *            拓扑数据集信息对象
	 * @return 创建的拓扑数据集对象，创建失败返回 null
	 */
	public DatasetTopology create(DatasetTopologyInfo datasetInfo) {
		checkParentValid("create(DatasetTopologyInfo datasetInfo)");

		// The topology creator checks only read-only, null info and name before creating.
		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetTopologyInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo == null) {

			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		DatasetTopology result = null;
		// A null or blank name fails isAvailableDatasetName and surfaces here as the name-occupied
		// error, because that method returns false for such names.
		if (!isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only the name goes to native code; no info handle is passed for topology datasets.
		long datasetHandle = DatasetsNative.jni_CreateDatasetTopology(this.datasource.getHandle(), datasetInfo.getName());
		if (datasetHandle != 0) {
			result = new DatasetTopology(datasetHandle, datasource);
			notifyCreated(result);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return result;
	}

	/**
	 * 根据关联数据集信息创建关联数据集。
	 * 
	 * @param datasetInfo
	 *            关联数据集信息对象
	 * @return 创建的关联数据集对象，创建失败返回 null
	 */
	public DatasetVector create(DatasetRelationshipInfo datasetInfo) {
		checkParentValid("create(DatasetRelationshipInfo datasetInfo)");

		if (datasource.isReadOnly()) {
			// 数据源是只读的，不能进行该操作。
			String message = InternalResource.loadString("create(DatasetVectorInfo datasetInfo)",
					"Datasets_DatasourceIsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		if (datasetInfo == null) {

			String message = InternalResource.loadString("datasetInfo", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		if (datasetInfo.getHandle() == 0) {

			String message = InternalResource.loadString("datasetInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// A blank name or an unavailable one raises the same name-occupied error.
		if (datasetInfo.getName().trim().equals("") || !isAvailableDatasetName(datasetInfo.getName())) {
			String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The setting must be non-null, because its handle is read by the next call without a
		// test.
		RelationshipSetting relationshipSettingObj = datasetInfo.getRelationshipSetting();

		DatasetVector result = null;
		long datasetHandle = DatasetsNative.jni_CreateDatasetRelationship(this.datasource.getHandle(),
				datasetInfo.getHandle(), relationshipSettingObj.getHandle());
		if (datasetHandle != 0) {
			// A relationship dataset comes back wrapped as a plain DatasetVector.
			result = new DatasetVector(datasetHandle, datasource);
			notifyCreated(result);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(relationshipSettingObj);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetInfo);
		return result;
	}

	/**
	 * 创建栅格集合数据集。当前未实现，始终返回 null。
	 * 
	 * @param name
	 *            数据集名称
	 * @param imagePixelFormat
	 *            像素格式
	 * @return 始终返回 null
	 */
	public DatasetGridCollection createGridCollection(String name, PixelFormat imagePixelFormat) {
		return null;
	}

	/**
	 * 根据指定的DatasetGridCollectionInfo对象创建栅格集合数据集。当前未实现，始终返回 null。
	 * 
	 * @param datasetInfo
	 *            DatasetGridCollectionInfo对象参数
	 * @return 始终返回 null
	 */
	public DatasetGridCollection createGridCollection(DatasetGridCollectionInfo datasetInfo) {
		return null;
	}

	/**
	 * 创建影像集合数据集。当前未实现，始终返回 null。
	 * 
	 * @param name
	 *            影像集合数据集名称字符串
	 * @return 始终返回 null
	 */
	public DatasetImageCollection createImageCollection(String name) {
		return null;
	}

	/**
	 * 根据指定的DatasetImageCollectionInfo对象创建影像集合数据集。当前未实现，始终返回 null。
	 * 
	 * @param datasetInfo
	 *            DatasetImageCollectionInfo对象参数
	 * @return 始终返回 null
	 */
	public DatasetImageCollection createImageCollection(DatasetImageCollectionInfo datasetInfo) {
		return null;
	}

	/**
	 * <p>
	 * 基于模板数据集属性信息，创建指定名称的新数据集。
	 * </p>
	 * <p>
	 * 新的数据集的数据类型与模板数据集一致 <br>
	 * 如果创建新数据集成功，返回新的数据集，否则返回null。
	 * </p>
	 * 
	 * @param name
	 *            创建数据集的名称
	 * @param templateDataset
	 *            模板数据集
	 * @return 创建的数据集
	 */
	public Dataset createFromTemplate(String name, Dataset templateDataset) {
		// Checks run in this order: parent, read-only, null or blank name, name taken, template
		// disposed. A disposed template throws IllegalStateException, whereas the info-based
		// creators use IllegalArgumentException for a disposed info.
		checkParentValid("createFromTemplate(Dataset templateDataset)");

		if (this.datasource.isReadOnly()) {
			String message = InternalResource.loadString(
					"createFromTemplate(String name, Dataset " + "templateDataset)", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// Null and whitespace-only names are rejected here with the empty-string message, before
		// the availability check runs.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isAvailableDatasetName(name)) {
			String message = InternalResource.loadString("name", "Datasets_NameIsOccupied",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// templateDataset is dereferenced here without a null test, so the caller must pass a live
		// dataset.
		if (templateDataset.getHandle() == 0) {
			String message = InternalResource.loadString("templateDataset", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		Dataset result = null;
		long datasetHandle = DatasetsNative.jni_CreateDatasetFromTemplate(this.datasource.getHandle(), name,
				templateDataset.getHandle());
		if (datasetHandle != 0) {
			// The wrapper class follows templateDataset.getType() and is not read back from the
			// new handle, so the result always has the template's Java type.
			result = Dataset.createInstance(datasetHandle, templateDataset.getType(), this.datasource);
			notifyCreated(result);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(result);
		return result;
	}

	/**
	 * 删除指定名称的数据集。删除数据集成功返回 true，否则返回 false。
	 * <p>
	 * 删除数据集即是将数据集对象从 Datasource 中移除。
	 * </p>
	 * 
	 * @param name
	 *            指定的数据集名称
	 * @return 删除数据集成功返回 true，否则返回 false。
	 */

	public boolean delete(String name) {
		checkParentValid("delete(String name)");
		// Flow: read-only check, then a Deleting event whose listeners may set cancel. If
		// cancelled, UnDeleted fires, false is returned and nothing is removed.
		if (this.datasource.isReadOnly()) {
			String message = InternalResource.loadString("delete(String name)", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		DatasetDeletingEvent datasetDeletingEvent = new DatasetDeletingEvent(this, name);
		fireDeleting(datasetDeletingEvent);
		if (datasetDeletingEvent.getCancel()) {
			this.fireUnDeleted(new DatasetUnDeletedEvent(this, name));
			return false;
		}

		// The name is passed as given, with no existence check first. The native boolean alone
		// chooses between Deleted and DeleteFailed, and both events carry the caller's name.
		boolean result = DatasetsNative.jni_DeleteDataset2(this.datasource.getHandle(), name);
		if (result) {
			fireDeleted(new DatasetDeletedEvent(this, name));
		} else {
			fireDeleteFailed(new DatasetDeleteFailedEvent(this, name));
		}
		return result;
	}

	/**
	 * 删除指定索引位置的数据集。
	 * <p>
	 * 删除数据集即是将数据集对象从 Datasource 中移除。
	 * </p>
	 * 
	 * @param index
	 *            要删除的数据集在 此数据源下数据集集合中的索引
	 * @return 删除被取消时返回 false，否则返回 true。
	 */
	public boolean delete(int index) {
		checkParentValid("delete(int)");
		if (this.datasource.isReadOnly()) {
			String message = InternalResource.loadString("delete(int index)", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Bounds are checked against a fresh getCount(). With 3 datasets, indexes 0, 1 and 2 pass,
		// while -1 and 3 throw IndexOutOfBoundsException.
		if (index < 0 || index >= this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The Deleting and UnDeleted events carry the index as text, so index 2 becomes "2". The
		// dataset's name is only known once the native delete returns it.
		DatasetDeletingEvent datasetDeletingEvent = new DatasetDeletingEvent(this, String.valueOf(index));
		fireDeleting(datasetDeletingEvent);
		if (datasetDeletingEvent.getCancel()) {
			this.fireUnDeleted(new DatasetUnDeletedEvent(this, String.valueOf(index)));
			return false;
		}

		// Native delete returns the removed dataset's name, which goes into the Deleted event; a
		// null return fires DeleteFailed carrying null. Both outcomes return true, so only a
		// cancel gives false.
		String datasetName = DatasetsNative.jni_DeleteDataset(this.datasource.getHandle(), index);
		if (datasetName != null) {
			fireDeleted(new DatasetDeletedEvent(this, datasetName));
		} else {
			fireDeleteFailed(new DatasetDeleteFailedEvent(this, datasetName));
		}
		return true;
	}

	/**
	 * 删除所有的数据集。
	 * <p>
	 * 删除数据集即是将数据集对象从 Datasource 中移除。
	 * </p>
	 * 
	 */
	public void deleteAll() {
		checkParentValid("deleteAll()");
		if (this.datasource.isReadOnly()) {
			String message = InternalResource.loadString("deleteAll()", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A single DeletingAll event can cancel the whole operation. If it does, UnDeletedAll
		// fires and nothing is removed.
		DatasetDeletingAllEvent datasetDeletingAllEvent = new DatasetDeletingAllEvent(this);
		fireDeletingAll(datasetDeletingAllEvent);
		if (datasetDeletingAllEvent.getCancel()) {
			fireUnDeletedAll(new DatasetUnDeletedAllEvent(this));
			return;
		}

		// The count is read before the native delete, so DeletedAll reports how many datasets
		// existed. For example, 5 before the call gives an event with 5; reading it afterwards
		// would give 0 once all were removed.
		int count = getCount();
		DatasetsNative.jni_DeleteAll(this.datasource.getHandle());
		fireDeletedAll(new DatasetDeletedAllEvent(this, count));
	}

	/**
	 * <p>
	 * 判断输入的数据集名称是否可用，名称不可用则返回 false，可用则返回 true。
	 * </p>
	 * <p>
	 * 输入为空则返回 false。
	 * </p>
	 * 
	 * @param name
	 *            输入的名称
	 * @return 如果名称可用返回 true，否则返回 false
	 */
	public boolean isAvailableDatasetName(String name) {
		// The check runs under the collection lock, so it cannot interleave with a rename or
		// another locked section. The answer can go stale once the lock is released.
		// createAndAppendWithSmid holds the lock across both the check and the create, and rename
		// holds it across all of its checks.
		reentrantLock.lock();
		try {
			checkParentValid("isAvailableDatasetName(String name)");
			boolean result = false;
			// Null and blank names give false without reaching native code; for example, "  "
			// trims to length 0.
			if (name == null || name.trim().length() == 0) {
				return result;
			}
			result = DatasetsNative.jni_IsAvailableDatasetName(this.datasource.getHandle(), name);
			return result;
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * <p>
	 * 判断输入的数据集名称对指定的数据集类型是否可用，名称不可用则返回 false，可用则返回 true。
	 * </p>
	 * <p>
	 * 输入为空则返回 false。
	 * </p>
	 * 
	 * @param name
	 *            输入的名称
	 * @param datasetType
	 *            数据集类型
	 * @return 如果名称可用返回 true，否则返回 false
	 */
	public boolean isAvailableDatasetName(String name, DatasetType datasetType) {
		reentrantLock.lock();
		try {
			checkParentValid("isAvailableDatasetName(String name,DatasetType datasetType)");

			// The type is validated before the name, so a null type throws even when the name is
			// null or blank, a case that on its own would just return false.
			if (datasetType == null) {
				String message = InternalResource.loadString("value", "Global_ArgumentNull",
						"data_resources");
				throw new NullPointerException(message);
			}

			boolean result = false;
			if (name == null || name.trim().length() == 0) {
				return result;
			}
			// The type's native value goes along with the name, so the native side answers for
			// that dataset type.
			result = DatasetsNative.jni_IsAvailableDatasetName2(this.datasource.getHandle(), name,
					datasetType.getUGCValue());
			return result;
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 根据用户指定的数据集名称获取一个可用的数据集名称。 如果用户指定的数据集名称可用，则返回该数据集名称，否则返回一个可用的数据集名称。
	 * 
	 * @param name
	 *            待检测的数据集名称
	 * @return 返回一个可用的数据集名称
	 */
	public String getAvailableDatasetName(String name) {
		checkParentValid("getAvailableDatasetName(String name)");
		// Null becomes "", so native code always receives a string. The result is whatever name
		// the native side reports as unoccupied, which may be the input itself.
		if (name == null) {
			name = "";
		}
		return DatasetsNative.jni_GetUnoccupiedDatasetName(this.datasource.getHandle(), name);
	}

	/**
	 * 根据用户指定的数据集名称和数据集类型获取一个可用的数据集名称。 如果用户指定的数据集名称可用，则返回该数据集名称，否则返回一个可用的数据集名称。
	 * 
	 * @param name
	 *            待检测的数据集名称
	 * @param datasetType
	 *            数据集类型
	 * @return 返回一个可用的数据集名称
	 */
	public String getAvailableDatasetName(String name, DatasetType datasetType) {
		checkParentValid("getAvailableDatasetName(String name,DatasetType datasetType)");
		// A null name is replaced before the type check, so only a null type makes this overload
		// throw.
		if (name == null) {
			name = "";
		}
		if (datasetType == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		return DatasetsNative.jni_GetUnoccupiedDatasetName2(this.datasource.getHandle(), name,
				datasetType.getUGCValue());
	}

	/**
	 * 重命名指定的数据集，重命名成功则返回 true，否则返回 false。
	 * <p>
	 * 新名称不能与数据源中已有的数据集重名。新旧名称仅大小写不同时返回 false。
	 * </p>
	 * 
	 * @param oldName
	 *            指定的旧的数据集的名称
	 * @param newName
	 *            指定的数据集的新名称
	 * @return 重命名成功返回 true，否则返回 false
	 */

	public boolean rename(String oldName, String newName) {
		reentrantLock.lock();
		try {
			// Everything up to renameDataset runs under the lock, so a concurrent rename cannot
			// take newName between the contains check and the rename itself.
			checkParentValid("rename(String name,String oldName,String newName)");
			boolean result = false;
			if (this.datasource.isReadOnly()) {
				String message = InternalResource.loadString("rename(String oldName, String newName)",
						"Datasets_DatasourceIsReadOnly", "data_resources");

				throw new UnsupportedOperationException(message);

			}
			if (oldName == null || oldName.trim().length() == 0) {
				String message = InternalResource.loadString("oldName", "Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			if (newName == null || newName.trim().length() == 0) {
				String message = InternalResource.loadString("newName", "Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// Names that differ only in case, such as "Roads" to "ROADS", return false before any
			// lookup, and so do identical names.
			if (oldName.equalsIgnoreCase(newName)) {
				return result;
			}
			// The lookup goes through get(String). A missing old name therefore throws
			// IllegalArgumentException instead of returning false.
			Dataset oldDataset = this.get(oldName);
			if (oldDataset == null) {
				String message = InternalResource.loadString("oldName", "Global_SpecifiedNameNotExist",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// An existing target name throws instead of returning false.
			if (this.contains(newName)) {
				String message = InternalResource.loadString("newName", "Global_SpecifiedNameAlreadyExist",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			// Renaming listeners may set cancel on the event. A cancel returns false and fires no
			// further event.
			DatasetRenamingEvent datasetRenamingEvent = new DatasetRenamingEvent(this, oldName, newName);
			fireRenaming(datasetRenamingEvent);
			if (datasetRenamingEvent.getCancel()) {
				return result;
			}
			// The actual rename is delegated to the dataset object. Renamed fires only when it
			// reports success, and carries both the old and new names.
			result = oldDataset.renameDataset(newName);
			if (result) {
				fireRenamed(new DatasetRenamedEvent(this, oldName, newName));
			}
			return result;
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 判断指定名称的数据集是否存在。
	 * 
	 * @param name
	 *            输入的名称
	 * @return 数据集存在返回 true，否则返回 false。
	 */
	public boolean contains(String name) {

		// Used by rename and checkCreateParameter2 as the existence test; the name goes straight
		// to native code.
		return DatasetsNative.jni_Contains(this.datasource.getHandle(), name);

	}

	/**
	 * 获取指定的名称数据集在 Datasets 的位置(索引)。名称为空时返回 -1。
	 * 
	 * @param name
	 *            指定的数据集名称
	 * @return 数据集在 Datasets 的索引位置
	 * 
	 */
	@Deprecated
	public int indexOf(String name) {
		// Null or blank names return -1 without a native call; any other name gets the native
		// index, which is also -1 when no dataset has that name.
		int result = -1;
		if (name == null || name.trim().length() == 0) {
			return result;
		}
		result = DatasetsNative.jni_IndexOf(this.datasource.getHandle(), name);
		return result;
	}

	static boolean isVectorDatasetType(DatasetType datasetType) {
		// The test works by exclusion: the seven listed types give false and every other value
		// gives true, including TABULAR and POINT. A null argument throws NullPointerException
		// from equals. The creators use it to reject, for example, GRID or TOPOLOGY infos.
		boolean result = true;
		if (datasetType.equals(DatasetType.LINKTABLE) || datasetType.equals(DatasetType.NETWORK)
				|| datasetType.equals(DatasetType.GRID) || datasetType.equals(DatasetType.IMAGE)
				|| datasetType.equals(DatasetType.WCS) || datasetType.equals(DatasetType.WMS)
				|| datasetType.equals(DatasetType.TOPOLOGY)) {
			result = false;
		}
		return result;
	}

	static boolean isValidEncodeType(DatasetType datasetType, EncodeType encodeType) {
		boolean result = true;

		// Rules, first match wins. TABULAR and POINT accept only NONE. Other vector types reject
		// DCT, SGL and LZW. GRID, WCS and WMS accept NONE, DCT, SGL and LZW. IMAGE accepts those
		// four plus COMPOUND. Anything left, such as NETWORK or TOPOLOGY, returns true. Examples:
		// (POINT, LZW) gives false, (GRID, COMPOUND) gives false, (IMAGE, COMPOUND) gives true,
		// (NETWORK, DCT) gives true.
		if (datasetType.equals(DatasetType.TABULAR) || datasetType.equals(DatasetType.POINT)) {
			result = encodeType.equals(EncodeType.NONE);
			return result;
		}

		// This order matters: TABULAR and POINT also pass isVectorDatasetType, so testing them
		// first keeps them out of the looser rule here.
		if (isVectorDatasetType(datasetType)) {
			result = !encodeType.equals(EncodeType.DCT) && !encodeType.equals(EncodeType.SGL)
					&& !encodeType.equals(EncodeType.LZW);
			return result;
		}

		if (datasetType.equals(DatasetType.GRID) || datasetType.equals(DatasetType.WCS)
				|| datasetType.equals(DatasetType.WMS)) {
			result = encodeType.equals(EncodeType.NONE) || encodeType.equals(EncodeType.DCT)
					|| encodeType.equals(EncodeType.SGL) || encodeType.equals(EncodeType.LZW);
			return result;
		}

		if (datasetType.equals(DatasetType.IMAGE)) {
			result = encodeType.equals(EncodeType.NONE) || encodeType.equals(EncodeType.DCT)
					|| encodeType.equals(EncodeType.SGL) || encodeType.equals(EncodeType.LZW)
					|| encodeType.equals(EncodeType.COMPOUND);
			return result;
		}

		return result;
	}

	void notifyCreated(Dataset dataset) {
		// The event carries only the dataset's name, read from the new dataset at this moment.
		DatasetCreatedEvent datasetCreatedEvent = new DatasetCreatedEvent(this, dataset.getName());
		fireCreated(datasetCreatedEvent);
	}

	protected static void add(Datasets datasets, Dataset dataset) {
		// A null collection is ignored; otherwise this fires the same Created event as the
		// creators do.
		if (datasets != null) {
			datasets.notifyCreated(dataset);
		}
	}

	private void checkParentValid(String methodName) {
		// The creators, getters, deleters and rename all call this first. methodName only feeds
		// the message text.
		if (this.datasource == null || this.datasource.getHandle() == 0) {
			String message = InternalResource.loadString(methodName, "Datasets_ParentIsNotValid",
					"data_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Created lazily by the first add and null until then; the fire method skips dispatch while it
	 * is null.
	 */
	transient CopyOnWriteArrayList<DatasetRenamingListener> renamingListeners;

	/**
	 * 添加重命名数据集时的事件
	 * 
	 * @param listener
	 *            DatasetRenamingListener实现类实例
	 */
	public void addRenamingListener(DatasetRenamingListener listener) {

		reentrantLock.lock();
		try {
			// Creation happens under the lock, so two threads adding at once cannot both create a
			// list and lose one listener.
			if (this.renamingListeners == null) {
				this.renamingListeners = new CopyOnWriteArrayList<DatasetRenamingListener>();
			}

			// Duplicates are ignored, so adding the same listener twice registers it once, and one
			// remove clears it.
			if (!this.renamingListeners.contains(listener)) {
				this.renamingListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除重命名数据集时的事件
	 * 
	 * @param listener
	 *            DatasetRenamingListener实现类实例
	 */
	public void removeRenamingListener(DatasetRenamingListener listener) {
		reentrantLock.lock();
		try {
			// Removing a listener that was never added, or removing before any list exists, does
			// nothing.
			if (this.renamingListeners != null && this.renamingListeners.contains(listener)) {
				this.renamingListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireRenaming(DatasetRenamingEvent datasetRenamingEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.renamingListeners) {
				// The loop walks a snapshot of the copy-on-write list, so it never sees listeners
				// added or removed during dispatch. All add and remove calls also take this same
				// lock, so the list cannot change under another thread while the loop runs.
				CopyOnWriteArrayList<DatasetRenamingListener> listeners = this.renamingListeners;
				for (DatasetRenamingListener listener : listeners) {
					// Each listener runs on the calling thread with the lock held. rename reads
					// the event's cancel flag only after this loop has called every listener.
					listener.datasetRenaming(datasetRenamingEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * Told only after a rename succeeds; listeners here cannot stop it.
	 */
	transient CopyOnWriteArrayList<DatasetRenamedListener> renamedListeners;

	/**
	 * 添加重命名成功时的事件
	 * 
	 * @param listener
	 *            DatasetRenamedListener实现类实例
	 */
	public void addRenamedListener(DatasetRenamedListener listener) {

		reentrantLock.lock();
		try {
			if (this.renamedListeners == null) {
				this.renamedListeners = new CopyOnWriteArrayList<DatasetRenamedListener>();
			}

			if (!this.renamedListeners.contains(listener)) {
				this.renamedListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除重命名成功时的事件
	 * 
	 * @param listener
	 *            DatasetRenamedListener实现类实例
	 */
	public void removeRenamedListener(DatasetRenamedListener listener) {
		reentrantLock.lock();
		try {
			if (this.renamedListeners != null && this.renamedListeners.contains(listener)) {
				this.renamedListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireRenamed(DatasetRenamedEvent datasetRenamedEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.renamedListeners) {
				// Dispatch runs while the lock is held, so a listener that calls back into a
				// locked method of this collection on the same thread re-enters the lock without
				// blocking.
				for (DatasetRenamedListener listener : renamedListeners) {
					listener.datasetRenamed(datasetRenamedEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * Both delete overloads consult these listeners before any native delete.
	 */
	transient CopyOnWriteArrayList<DatasetDeletingListener> deletingListeners;

	/**
	 * 添加删除数据集前的事件
	 * 
	 * @param listener
	 *            DatasetDeletingListener实现类实例
	 */
	public void addDeletingListener(DatasetDeletingListener listener) {

		reentrantLock.lock();
		try {
			if (this.deletingListeners == null) {
				this.deletingListeners = new CopyOnWriteArrayList<DatasetDeletingListener>();
			}

			if (!this.deletingListeners.contains(listener)) {
				this.deletingListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除删除数据集前的事件
	 * 
	 * @param listener
	 *            DatasetDeletingListener实现类实例
	 */
	public void removeDeletingListener(DatasetDeletingListener listener) {
		reentrantLock.lock();
		try {
			if (this.deletingListeners != null && this.deletingListeners.contains(listener)) {
				this.deletingListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireDeleting(DatasetDeletingEvent datasetDeletingEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.deletingListeners) {

				// Every listener is called even after one sets cancel, because delete reads the
				// flag only once this loop ends.
				for (DatasetDeletingListener listener : deletingListeners) {
					listener.datasetDeleting(datasetDeletingEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * Both delete forms feed this list: delete(String) passes the caller's name, and delete(int)
	 * passes the name that native delete returns.
	 */
	transient CopyOnWriteArrayList<DatasetDeletedListener> deletedListeners;

	/**
	 * 添加删除数据集成功时的事件
	 * 
	 * @param listener
	 *            DatasetDeletedListener实现类实例
	 */
	public void addDeletedListener(DatasetDeletedListener listener) {

		reentrantLock.lock();
		try {
			if (this.deletedListeners == null) {
				this.deletedListeners = new CopyOnWriteArrayList<DatasetDeletedListener>();
			}

			if (!this.deletedListeners.contains(listener)) {
				this.deletedListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除删除数据集成功时的事件
	 * 
	 * @param listener
	 *            DatasetDeletedListener实现类实例
	 */
	public void removeDeletedListener(DatasetDeletedListener listener) {
		reentrantLock.lock();
		try {
			if (this.deletedListeners != null && this.deletedListeners.contains(listener)) {
				this.deletedListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireDeleted(DatasetDeletedEvent datasetDeletedEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.deletedListeners) {
				for (DatasetDeletedListener listener : deletedListeners) {
					listener.DatasetDeleted(datasetDeletedEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * Fired only when a Deleting listener cancelled the delete.
	 */
	transient CopyOnWriteArrayList<DatasetUnDeletedListener> unDeletedListeners;

	/**
	 * 添加删除数据集取消时的事件
	 * 
	 * @param listener
	 *            DatasetUnDeletedListener实现类实例
	 */
	public void addUnDeletedListener(DatasetUnDeletedListener listener) {

		reentrantLock.lock();
		try {
			if (this.unDeletedListeners == null) {
				this.unDeletedListeners = new CopyOnWriteArrayList<DatasetUnDeletedListener>();
			}

			if (!this.unDeletedListeners.contains(listener)) {
				this.unDeletedListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除删除数据集取消时的事件
	 * 
	 * @param listener
	 *            DatasetUnDeletedListener实现类实例
	 */
	public void removeUnDeletedListener(DatasetUnDeletedListener listener) {
		reentrantLock.lock();
		try {
			if (this.unDeletedListeners != null && this.unDeletedListeners.contains(listener)) {
				this.unDeletedListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireUnDeleted(DatasetUnDeletedEvent datasetUnDeletedEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.unDeletedListeners) {
				for (DatasetUnDeletedListener listener : unDeletedListeners) {
					listener.DatasetUnDeleted(datasetUnDeletedEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * delete(int) can send this event with a null name when native delete returns none.
	 */
	transient CopyOnWriteArrayList<DatasetDeleteFailedListener> deleteFailedListeners;

	/**
	 * 添加删除数据集失败时的事件
	 * 
	 * @param listener
	 *            DatasetDeleteFailedListener实现类实例
	 */
	public void addDeleteFailedListener(DatasetDeleteFailedListener listener) {

		reentrantLock.lock();
		try {
			if (this.deleteFailedListeners == null) {
				this.deleteFailedListeners = new CopyOnWriteArrayList<>();
			}

			if (!this.deleteFailedListeners.contains(listener)) {
				this.deleteFailedListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * 移除删除数据集失败时的事件
	 * 
	 * @param listener
	 *            DatasetDeleteFailedListener实现类实例
	 */
	public void removeDeleteFailedListener(DatasetDeleteFailedListener listener) {
		reentrantLock.lock();
		try {
			if (this.deleteFailedListeners != null && this.deleteFailedListeners.contains(listener)) {
				this.deleteFailedListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireDeleteFailed(DatasetDeleteFailedEvent datasetDeleteFailedEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.deleteFailedListeners) {
				for (DatasetDeleteFailedListener listener : deleteFailedListeners) {
					listener.DatasetDeleteFailed(datasetDeleteFailedEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * The only event that can stop deleteAll before native code runs.
	 */
	transient CopyOnWriteArrayList<DatasetDeletingAllListener> deletingAllListeners;

	/**
	 * 添加全部删除数据前的事件
	 * 
	 * @param listener
	 *            DatasetDeletingAllListener实现类实例
	 */
	public void addDeletingAllListener(DatasetDeletingAllListener listener) {

		reentrantLock.lock();
		try {
			if (this.deletingAllListeners == null) {
				this.deletingAllListeners = new CopyOnWriteArrayList<DatasetDeletingAllListener>();
			}

			if (!this.deletingAllListeners.contains(listener)) {
				this.deletingAllListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除全部删除数据前的事件
	 * 
	 * @param listener
	 *            DatasetDeletingAllListener实现类实例
	 */
	public void removeDeletingAllListener(DatasetDeletingAllListener listener) {
		reentrantLock.lock();
		try {
			if (this.deletingAllListeners != null && this.deletingAllListeners.contains(listener)) {
				this.deletingAllListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireDeletingAll(DatasetDeletingAllEvent datasetDeletingAllEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.deletingAllListeners) {
				for (DatasetDeletingAllListener listener : deletingAllListeners) {
					listener.datasetDeletingAll(datasetDeletingAllEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * Fired only when a DeletingAll listener cancelled the operation.
	 */
	transient CopyOnWriteArrayList<DatasetUnDeletedAllListener> unDeletedAllListeners;

	/**
	 * 添加全部删除数据取消时的事件
	 * 
	 * @param listener
	 *            DatasetUnDeletedAllListener实现类实例
	 */
	public void addUnDeletedAllListener(DatasetUnDeletedAllListener listener) {

		reentrantLock.lock();
		try {
			if (this.unDeletedAllListeners == null) {
				this.unDeletedAllListeners = new CopyOnWriteArrayList<DatasetUnDeletedAllListener>();
			}

			if (!this.unDeletedAllListeners.contains(listener)) {
				this.unDeletedAllListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}
	}

	/**
	 * 移除全部删除数据取消时的事件
	 * 
	 * @param listener
	 *            DatasetUnDeletedAllListener实现类实例
	 */
	public void removeUnDeletedAllListener(DatasetUnDeletedAllListener listener) {
		reentrantLock.lock();
		try {
			if (this.unDeletedAllListeners != null && this.unDeletedAllListeners.contains(listener)) {
				this.unDeletedAllListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireUnDeletedAll(DatasetUnDeletedAllEvent datasetUnDeletedAllEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.unDeletedAllListeners) {
				for (DatasetUnDeletedAllListener listener : unDeletedAllListeners) {
					listener.datasetUnDeletedAll(datasetUnDeletedAllEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * These listeners receive the count read before the native delete-all.
	 */
	transient CopyOnWriteArrayList<DatasetDeletedAllListener> deletedAllListeners;

	/**
	 * 添加全部删除数据成功时的事件
	 * 
	 * @param listener
	 *            DatasetDeletedAllListener实现类实例
	 */
	public void addDeletedAllListener(DatasetDeletedAllListener listener) {

		reentrantLock.lock();
		try {
			if (this.deletedAllListeners == null) {
				this.deletedAllListeners = new CopyOnWriteArrayList<DatasetDeletedAllListener>();
			}

			if (!this.deletedAllListeners.contains(listener)) {
				this.deletedAllListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * 移除全部删除数据成功时的事件
	 * 
	 * @param listener
	 *            DatasetDeletedAllListener实现类实例
	 */
	public void removeDeletedAllListener(DatasetDeletedAllListener listener) {
		reentrantLock.lock();
		try {
			if (this.deletedAllListeners != null && this.deletedAllListeners.contains(listener)) {
				this.deletedAllListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireDeletedAll(DatasetDeletedAllEvent datasetDeletedAllEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.deletedAllListeners) {
				for (DatasetDeletedAllListener listener : deletedAllListeners) {
					listener.datasetDeletedAll(datasetDeletedAllEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * Fed by notifyCreated after each successful create here, and by the static add hook.
	 */
	transient CopyOnWriteArrayList<DatasetCreatedListener> createdListeners;

	/**
	 * 添加创建数据集时的事件
	 * 
	 * @param listener
	 *            DatasetCreatedListener实现类实例
	 */
	public void addCreatedListener(DatasetCreatedListener listener) {

		reentrantLock.lock();
		try {
			if (this.createdListeners == null) {
				this.createdListeners = new CopyOnWriteArrayList<DatasetCreatedListener>();
			}

			if (!this.createdListeners.contains(listener)) {
				this.createdListeners.add(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * 移除创建数据集时的事件
	 * 
	 * @param listener
	 *            DatasetCreatedListener实现类实例
	 */
	public void removeCreatedListener(DatasetCreatedListener listener) {
		reentrantLock.lock();
		try {
			if (this.createdListeners != null && this.createdListeners.contains(listener)) {
				this.createdListeners.remove(listener);
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	protected void fireCreated(DatasetCreatedEvent datasetCreatedEventObj) {
		reentrantLock.lock();
		try {
			if (null != this.createdListeners) {
				// Listeners are told by name only; they can fetch the dataset through get(String)
				// if they need it.
				for (DatasetCreatedListener listener : createdListeners) {
					listener.datasetCreated(datasetCreatedEventObj);
				}
			}
		} finally {
			reentrantLock.unlock();
		}

	}

	/**
	 * 触发所属数据源的刷新事件
	 */
	public void refresh() {

		// Touches no native state; it only raises the datasource's Refreshed event, with the
		// datasource as both event source and subject.
		DatasourceRefreshedEvent datasourceRefreshedEvent = new DatasourceRefreshedEvent(this.datasource,
				this.datasource);
		this.datasource.fireRefreshed(datasourceRefreshedEvent);
	}

	Dataset getDatasetByTableName2(String tableName) {
		checkParentValid("getDatasetByTableName()");

		// The lookup is by table name, not by dataset name; a zero handle gives null.
		long datasetHandle = DatasetsNative.jni_GetDatasetByTableName(this.datasource.getHandle(), tableName);
		if (datasetHandle == 0) {
			return null;
		}

		DatasetType datasetType = getJavaDatasetType(DatasetNative.jni_GetType(datasetHandle));
		// Unlike the get overloads, a type code that maps to UNKNOWN gives null here instead of a
		// wrapper.
		if (datasetType == DatasetType.UNKNOWN) {
			return null;
		}
		return Dataset.createInstance(datasetHandle, datasetType, datasource);
	}

	protected DatasetType getJavaDatasetType(int ugcDatasetType) {
		DatasetType datasetType;
		try {
			// parseUGCValue throws RuntimeException for a code with no enum match. The catch maps
			// a few fixed codes instead: 88 to IMAGE, 89 to GRID, and 90 or EXTENDED_IMAGE's own
			// value to EXTENDED_IMAGE. Any other unmatched code becomes UNKNOWN and never escapes
			// as an exception.
			datasetType = (DatasetType) Enum.parseUGCValue(DatasetType.class, ugcDatasetType);
		} catch (RuntimeException e) {
			// 无法直接解析的类型值按兼容值映射
			if (ugcDatasetType == 88) {
				datasetType = DatasetType.IMAGE;
			} else if (ugcDatasetType == 89) {
				datasetType = DatasetType.GRID;
			} else if (ugcDatasetType == 90) {
				datasetType = DatasetType.EXTENDED_IMAGE;
			} else if (ugcDatasetType == DatasetType.EXTENDED_IMAGE.getUGCValue()) {
				datasetType = DatasetType.EXTENDED_IMAGE;
			} else {
				datasetType = DatasetType.UNKNOWN;
			}
		}
		return datasetType;
	}

	public DatasetVector SetExpTable(String strName) {
		checkParentValid("SetExpTable(String strName)");

		DatasetVector result = null;

		// The native call returns a handle. Non-zero gives a DatasetVector wrapper and a Created
		// event for its name; zero gives null with no event. No read-only or name check runs here.
		long datasetHandle = DatasetsNative.jni_SetExpTable(this.datasource.getHandle(), strName);

		if (0 != datasetHandle) {
			result = new DatasetVector(datasetHandle, this.datasource);
			notifyCreated(result);
		}

		return result;
	}

	public String[] getDatasetNames() {
		checkParentValid("getDatasetNames()");
		// All names come back in one array, in the order the native side returns them.
		return DatasetsNative.jni_GetDatasetNames(this.datasource.getHandle());
	}

	/**
	 * 创建DatasetMosaic
	 * 
	 * @param name
	 *            数据集名称
	 * @param prjCoordSys
	 *            坐标系，可以为 null
	 * @return 创建的镶嵌数据集，创建失败返回 null
	 */
	public DatasetMosaic createDatasetMosaic(String name, PrjCoordSys prjCoordSys) {
		// Forwards with "" for both the satellite type and the extra-field path, whereas the
		// productName overload passes a null path. createMosaic hands both values to native code
		// unchanged.
		return this.createMosaic(name, prjCoordSys, "", "");
	}

	/**
	 * 创建DatasetLas
	 * 
	 * @param name
	 *            数据集名称
	 * @param prjCoordSys
	 *            坐标系，可以为 null
	 * @return 创建的数据集，创建失败返回 null
	 */
	public DatasetLas createDatasetLas(String name, PrjCoordSys prjCoordSys) {
		// A null name becomes "" before checkCreateParameter2, which then rejects read-only
		// datasources and names already present.
		if (null == name) {
			name = "";
		}
		this.checkCreateParameter2(name);

		// A null coordinate system is sent to native code as handle 0.
		long prjCoordSysHandle = 0;

		if (prjCoordSys != null) {
			prjCoordSysHandle = prjCoordSys.getHandle();
		}

		long datasetHandle = DatasetsNative.jni_CreateDatasetLas(this.datasource.getHandle(), name, prjCoordSysHandle);
		if (datasetHandle == 0) {
			return null;
		}

		DatasetLas result = new DatasetLas(datasetHandle, this.datasource);
		// Created fires before the result is returned, so listeners learn the new dataset's name
		// first.
		notifyCreated(result);
		InternalHandleDisposable.makeSureNativeObjectLive(result);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSysHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return result;
	}

	/**
	 * 创建镶嵌数据集。
	 * 
	 * @param name
	 *            数据集名称
	 * @param prjCoordSys
	 *            坐标系，可以为 null
	 * @param productName
	 *            产品名称
	 * @return 创建的镶嵌数据集，创建失败返回 null
	 */
	public DatasetMosaic createDatasetMosaic(String name, PrjCoordSys prjCoordSys, String productName) {
		return this.createMosaic(name, prjCoordSys, productName, (String) null);
	}

	/**
	 * 创建镶嵌数据集
	 * 
	 * @param name
	 *            数据集名称
	 * @param prjCoordSys
	 *            坐标系，可以为 null
	 * @param satelliteType
	 *            卫星类型
	 * @param extraFieldFilePath
	 *            附加字段文件路径
	 * @return 创建的镶嵌数据集，创建失败返回 null
	 */
	@Deprecated
	public DatasetMosaic createDatasetMosaic(String name, PrjCoordSys prjCoordSys, String satelliteType,
			String extraFieldFilePath) {
		return createMosaic(name, prjCoordSys, satelliteType, extraFieldFilePath);
	}

	/**
	 * 创建带扩展属性的镶嵌数据集。
	 * 
	 * @param name
	 *            数据集名称
	 * @param prjCoordSys
	 *            坐标系，可以为 null
	 * @param satelliteType
	 *            卫星类型
	 * @param extendAttributes
	 *            扩展属性
	 * @return 创建的镶嵌数据集，创建失败返回 null
	 */
	@Deprecated
	public DatasetMosaic createDatasetMosaic4Satellite(String name, PrjCoordSys prjCoordSys, String satelliteType,
			Map<String, String> extendAttributes) {
		return this.createMosaicWithExtendAttributes(name, prjCoordSys, satelliteType, extendAttributes);
	}

	private DatasetMosaic createMosaic(String name, PrjCoordSys prjCoordSys, String satelliteType,
			String extraFieldFilePath) {
		// Shared by the public mosaic creators: a null name becomes "", the name and datasource
		// are checked, and a null coordinate system is sent as handle 0.
		if (null == name) {
			name = "";
		}

		this.checkCreateParameter2(name);
		long prjCoordSysHandle = 0;
		if (prjCoordSys != null) {
			prjCoordSysHandle = prjCoordSys.getHandle();
		}

		// satelliteType and extraFieldFilePath go to native code as given, null included; a zero
		// handle returns null with no event.
		long datasetHandle = DatasetsNative.jni_CreateDatasetMosaic2(this.datasource.getHandle(), name,
				prjCoordSysHandle, satelliteType, extraFieldFilePath);
		if (datasetHandle == 0) {
			return null;
		}
		DatasetMosaic result = new DatasetMosaic(datasetHandle, this.datasource);
		notifyCreated(result);
		InternalHandleDisposable.makeSureNativeObjectLive(result);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSysHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return result;
	}

	@Deprecated
	private DatasetMosaic createMosaicWithExtendAttributes(String name, PrjCoordSys prjCoordSys,
			String satelliteType, Map<String, String> extendAttributes) {
		if (null == name) {
			name = "";
		}

		this.checkCreateParameter2(name);
		long prjCoordSysHandle = 0;
		if (prjCoordSys != null) {
			prjCoordSysHandle = prjCoordSys.getHandle();
		}
		// The map is split into two parallel arrays in its iteration order, so keys[i] pairs with
		// values[i]. For example, {a=1, b=2} iterated a then b gives ["a","b"] and ["1","2"]. A
		// null or empty map gives two empty arrays.
		ArrayList<String> keys = new ArrayList<>();
		ArrayList<String> values = new ArrayList<>();
		if (extendAttributes != null && extendAttributes.size() > 0) {
			extendAttributes.forEach((k, v) -> {
				keys.add(k);
				values.add(v);
			});
		}

		long datasetHandle = DatasetsNative.jni_CreateDatasetMosaic3(this.datasource.getHandle(), name,
				prjCoordSysHandle, satelliteType, keys.toArray(new String[] {}), values.toArray(new String[] {}));
		if (datasetHandle == 0) {
			return null;
		}
		DatasetMosaic result = new DatasetMosaic(datasetHandle, this.datasource);
		notifyCreated(result);

		InternalHandleDisposable.makeSureNativeObjectLive(result);
		InternalHandleDisposable.makeSureNativeObjectLive(prjCoordSys);
		return result;
	}

	private void checkCreateParameter2(String name) {
		// Checks run in this order: parent valid, handle, read-only, name present. Read-only
		// raises IllegalArgumentException here, not the UnsupportedOperationException the other
		// creators throw.
		this.checkParentValid("checkCreateParameter(String)");
		if (this.datasource.getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (this.datasource.isReadOnly()) {
			String message = InternalResource.loadString("readOnly", "Datasets_DatasourceIsReadOnly",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Existence is tested with contains(name), not isAvailableDatasetName, so a name already
		// present throws with the name-already-exists message.
		if (this.contains(name)) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

	}

	/**
	 * 锁定Datasets对象。创建、重命名等操作以及事件监听的添加和移除使用同一把锁。
	 * 此方法与unlock()方法配合使用。调用该方法对Datasets锁定之后，要调用unlock()
	 * 方法将其解锁。
	 * 
	 * @see #unlock()
	 */
	public void lock() {
		// Each lock() must be matched by one unlock() on the same thread. Holds nest, so the
		// collection stays locked until the count returns to zero, and locked methods called in
		// between re-enter without blocking.
		reentrantLock.lock();
	}

	/**
	 * 将Datasets解除锁定。 此方法与lock()方法配合使用。
	 * 
	 * @see #lock()
	 */
	public void unlock() {
		// Per ReentrantLock, calling this from a thread that does not hold the lock throws
		// IllegalMonitorStateException.
		reentrantLock.unlock();
	}
}
