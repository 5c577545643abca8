/*
 * Wraps a native version manager handle so that versions of one datasource can be read, created,
 * renamed, switched and deleted, and so that vector datasets can be registered, committed, saved
 * and reconciled against another version. Every public method first rejects a zero handle, then
 * checks its arguments through the native existence helpers, and only then makes the main
 * VersionManagerNative call. Version records come back from native code through small out-arrays
 * and a native date handle, which toDate converts and frees. The current and root versions are
 * cached in fields: switchVersion refreshes the current one, and clearHandle drops both caches
 * along with the handle.
 */
package com.torrerio.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @brief 提供对数据源版本信息获取以及创建，删除，查询，指定版本，版本继承关系判断。
 */
public class VersionManager extends InternalHandle {

	// 数据源对象
	private Datasource m_datasource;
	// 保存的当前版本实例,避免重复调用本地方法
	private VersionInfo m_currentVersion;
	// 保存的根版本实例,避免重复调用本地方法
	private VersionInfo m_rootVersion;

	/**
	 * @brief VersionManager 构造函数，必须指定所属数据源
	 * @param handle
	 *            VersionManager的句柄
	 * @param datasource
	 *            所属数据源
	 */
	VersionManager(long handle, Datasource datasource) {
		// The handle is the native manager. The datasource is kept so the dataset methods can
		// reject datasets from any other datasource through equals. The constructor is
		// package-private, so instances are only built inside this package.
		setHandle(handle);
		this.m_datasource = datasource;
	}

	/**
	 * @brief 返回当前版本。
	 * @return VersionInfo 当前的版本信息
	 */
	public VersionInfo getCurrentVersion() {
		// A zero handle means clearHandle has run. Every public method repeats this guard, so a
		// cleared manager fails with IllegalStateException before any native call gets a zero
		// handle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The version is fetched once and cached. Later calls return the same instance until
		// switchVersion resets it or clearHandle nulls it.
		if (m_currentVersion == null) {
			// These are out-parameters filled by the native call: two ints, two strings and one
			// native date pointer. The same three arrays are used by every version lookup in this
			// class.
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];

			VersionManagerNative.jni_GetCurrentVersion(getHandle(), ids, values, dateHandle);
			Date date = null;

			// A zero date pointer means no date came back, so date stays null and toDate is not
			// called. toDate also frees the pointer, so each nonzero pointer must reach it exactly
			// once.
			if (dateHandle[0] != 0) {
				date = toDate(dateHandle[0]);
			}
			// The slots are passed as first int, first string, second string, second int, then
			// date. This is the order every VersionInfo construction in this class uses.
			m_currentVersion = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
		}
		return m_currentVersion;
	}

	/**
	 * @brief 返回根版本。
	 * @return VersionInfo 根版本信息
	 */
	public VersionInfo getRootVersion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The root version is cached the same way as the current one. Nothing but clearHandle
		// resets it.
		if (m_rootVersion == null) {
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];

			VersionManagerNative.jni_GetRootVersion(getHandle(), ids, values, dateHandle);
			Date date = null;
			if (dateHandle[0] != 0l) {
				if (dateHandle[0] != 0) {
					date = toDate(dateHandle[0]);
				}
			}
			m_rootVersion = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
		}
		return m_rootVersion;
	}

	/**
	 * @brief 创建版本。该版本继承于指定版本（这里通过该版本ID来指定），是指定版本的子版本。
	 * @param name
	 *            版本名称。在同一数据源内必须是唯一的。
	 * @param parentID
	 *            继承版本ID。即父版本的ID。
	 * @param description
	 *            版本描述信息。
	 * @return 创建的版本信息。如果创建不成功，返回null。
	 * @remarks 如果版本名称为空，或者名称已存在、父版本ID不存在，将会抛出异常。
	 */
	public VersionInfo createVersion(String name, int parentID, String description) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Because of trim(), a name made only of spaces counts as empty and is rejected the same
		// as null.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The checks run in order: the name must be free, then the parent ID must exist. Each one
		// is a separate native lookup, so an invalid argument throws before jni_Create1 is
		// reached.
		if (isExsitVersionName(name)) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isExsitVersionID(parentID)) {
			String message = InternalResource.loadString("parentID", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// description为null时以空字符串代替
		if (description == null) {
			description = "";
		}

		VersionInfo versionInfo = null;

		// The native create reports only success. On false, versionInfo stays null, and that null
		// is returned instead of an exception.
		boolean bResult = VersionManagerNative.jni_Create1(getHandle(), name, parentID, description);
		if (bResult) {
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];
			// The new record is read back by name, which was just checked to be unique. This is
			// how the ID and date assigned on the native side reach the returned VersionInfo.
			VersionManagerNative.jni_GetVersionByName(getHandle(), ids, values, dateHandle, name);

			Date date = null;
			if (dateHandle[0] != 0l) {
				date = toDate(dateHandle[0]);
			}
			versionInfo = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
		}
		return versionInfo;
	}

	/**
	 * @brief 创建版本。该版本继承于指定版本（这里通过该版本名称来指定），是指定版本的子版本。
	 * @param name
	 *            版本名称。在同一数据源内必须是唯一的。
	 * @param parentName
	 *            继承版本名称。即父版本的版本名。
	 * @param description
	 *            版本描述信息。
	 * @return 创建的版本信息。如果创建不成功，返回null。
	 * @remarks 如果版本名称或父版本名称为空，或者名称已存在、父版本名称不存在，将会抛出异常。
	 */
	public VersionInfo createVersion(String name, String parentName, String description) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Both the new name and the parent name must be non-blank before either is looked up. This
		// differs from the ID overload, where only the parent's existence is checked.
		if (parentName == null || parentName.trim().length() == 0) {
			String message = InternalResource.loadString("parentName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (isExsitVersionName(name)) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameAlreadyExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The parent is checked with the same name lookup as the new name, but the outcome must be
		// the reverse: it has to exist, while the new name must not.
		if (!isExsitVersionName(parentName)) {
			String message = InternalResource.loadString("parentName", "Global_SpecifiedNameNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// description为null时以空字符串代替
		if (description == null) {
			description = "";
		}
		VersionInfo versionInfo = null;

		// Same flow as the ID overload. The native create runs only after all checks pass, and on
		// success the record is re-read by the new name.
		boolean result = VersionManagerNative.jni_Create2(getHandle(), name, parentName, description);
		if (result) {
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];
			VersionManagerNative.jni_GetVersionByName(getHandle(), ids, values, dateHandle, name);

			Date date = null;

			if (dateHandle[0] != 0l) {
				date = toDate(dateHandle[0]);
			}
			versionInfo = new VersionInfo(ids[0], values[0], values[1], ids[1], date);

		}
		return versionInfo;
	}

	/**
	 * @brief 切换当前版本。
	 * @param id
	 *            要切换的目标版本ID。
	 * @return 切换版本是否成功。
	 */
	public boolean switchVersion(int id) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("switchVersion(int id)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Checking existence first makes an unknown ID throw IllegalArgumentException rather than
		// come back as false from the native switch.
		if (!isExsitVersionID(id)) {
			String message = InternalResource.loadString("id", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Only a successful switch touches the cache. On false, m_currentVersion keeps whatever it
		// held before.
		boolean result = VersionManagerNative.jni_SwitchVersion(getHandle(), id);
		if (result) {
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];
			// The current version is re-read from native code instead of being built from the ID,
			// so the name, description and date all match the version now in use.
			VersionManagerNative.jni_GetCurrentVersion(getHandle(), ids, values, dateHandle);

			Date date = null;

			if (dateHandle[0] != 0) {
				date = toDate(dateHandle[0]);
			}

			// If a cached instance already exists, reset updates that same object. Callers still
			// holding the object from an earlier getCurrentVersion therefore see the switched
			// version.
			if (m_currentVersion == null) {
				m_currentVersion = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
			} else {
				m_currentVersion.reset(ids[0], values[0], values[1], ids[1], date);
			}
		}
		return result;
	}

	/**
	 * @brief 切换当前版本。
	 * @param name
	 *            目标版本的名称。
	 * @return 切换版本是否成功。
	 */
	public boolean switchVersion(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("switchVersion(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// As in the ID overload, a missing name throws before the native switch, so false from
		// this method means the native switch itself failed.
		if (!isExsitVersionName(name)) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result = VersionManagerNative.jni_SwitchVersionByName(getHandle(), name);
		if (result) {
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];
			VersionManagerNative.jni_GetCurrentVersion(getHandle(), ids, values, dateHandle);
			Date date = null;

			if (dateHandle[0] != 0) {
				date = toDate(dateHandle[0]);
			}

			// The cache refresh is the same as in switchVersion(int): build the instance when none
			// is cached, otherwise reset it in place.
			if (m_currentVersion == null) {
				m_currentVersion = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
			} else {
				m_currentVersion.reset(ids[0], values[0], values[1], ids[1], date);
			}
		}
		return result;
	}

	/**
	 * @brief 根据ID删除指定的版本。
	 * @param id
	 *            要删除的版本的ID。
	 * @return 删除版本是否成功。
	 * @remarks 当前版本、ID为1的版本以及含有子版本的版本不能被删除，否则抛出异常。
	 */
	public boolean deleteVersion(int id) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteVersion(int id)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// An unknown ID returns false without throwing. A known ID then passes three guards in
		// order: it must not be the current version, must not be ID 1, and must have no children.
		if (isExsitVersionID(id)) {
			// getCurrentVersion may return the cached instance, so this comparison uses the
			// version this manager last fetched or switched to.
			if (id == getCurrentVersion().getID()) {
				String message = InternalResource.loadString("deleteVersion(int id)", "VersionManager_CurrentVersionCanNotBeDeleted", "data_resources");
				throw new IllegalArgumentException(message);
			}

			// ID 1 is refused by value, matching the root-version message key. No call to
			// getRootVersion is made here.
			if (id == 1) {
				String message = InternalResource.loadString("deleteVersion(int id)", "VersionManager_RootVersionCanNotBeDeleted", "data_resources");
				throw new IllegalArgumentException(message);
			}

			// getChildVersions(id) cannot throw for a missing ID at this point, because existence
			// was confirmed just above. Any non-empty result blocks the delete.
			if (getChildVersions(id).length > 0) {
				String message = InternalResource.loadString("deleteVersion(int id)", "VersionManager_CurrentVersionHasChildVersionCanNotBeDeleted", "data_resources");
				throw new IllegalArgumentException(message);
			}
			// The native result is returned directly, so false here means the native delete failed
			// after every Java-side check passed.
			return VersionManagerNative.jni_DeleteVersionByID(getHandle(), id);
		}
		return false;
	}

	/**
	 * @brief 根据名称删除指定的版本。
	 * @param name
	 *            要删除的版本的名称。
	 * @return 删除版本是否成功。
	 * @remarks 当前版本、ID为1的版本以及含有子版本的版本不能被删除，否则抛出异常。
	 */
	public boolean deleteVersion(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteVersion(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (isExsitVersionName(name)) {
			// The comparison ignores case. A name differing from the current version's name only
			// in letter case is still refused as the current version.
			if (name.equalsIgnoreCase(getCurrentVersion().getName())) {
				String message = InternalResource.loadString("deleteVersion(String name)", "VersionManager_CurrentVersionCanNotBeDeleted", "data_resources");
				throw new IllegalArgumentException(message);
			}

			// The name is resolved to a record to test for ID 1. This costs another native lookup
			// after the existence check.
			if (getVersionInfo(name).getID() == 1) {
				String message = InternalResource.loadString("deleteVersion(String name)", "VersionManager_RootVersionCanNotBeDeleted", "data_resources");
				throw new IllegalArgumentException(message);
			}
			// The name overload of getChildVersions resolves the name to an ID again, then lists
			// the children.
			if (getChildVersions(name).length > 0) {
				String message = InternalResource.loadString("deleteVersion(String name)", "VersionManager_CurrentVersionHasChildVersionCanNotBeDeleted", "data_resources");
				throw new IllegalArgumentException(message);
			}
			return VersionManagerNative.jni_DeleteVersionByName(getHandle(), name);
		}
		return false;
	}

	/**
	 * @brief 获取根据ID获取指定的版本信息。
	 * @param id
	 *            要获取的版本的ID。
	 * @return 指定的版本信息VersionInfo，失败返回null。
	 * @remarks 如果指定ID不存在或获取失败则返回null。
	 */
	public VersionInfo getVersionInfo(int id) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVersionInfo(int id)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Here an unknown ID returns null, not an exception. Callers that chain getName() or
		// getID() onto the result must handle that null.
		if (!isExsitVersionID(id)) {
			return null;
		}
		VersionInfo versionInfo = null;

		int[] ids = new int[2];
		String[] values = new String[2];
		long[] dateHandle = new long[1];

		// The native boolean decides whether a record is built. If it returns false, the
		// out-arrays are ignored and null is returned.
		boolean result = VersionManagerNative.jni_GetVersionByID(getHandle(), ids, values, dateHandle, id);

		if (result) {
			Date date = null;
			if (dateHandle[0] != 0) {
				date = toDate(dateHandle[0]);
			}
			versionInfo = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
		}
		return versionInfo;

	}

	/**
	 * @brief 获取根据名称获取指定的版本信息。
	 * @param name
	 *            要获取的版本的名称。
	 * @return 指定的版本信息VersionInfo，失败返回null。
	 * @remarks 如果指定名称不存在或获取失败则返回null。
	 */
	public VersionInfo getVersionInfo(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("deleteVersion(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A blank name throws, but a well-formed name that does not exist returns null, like the
		// ID overload.
		if (!isExsitVersionName(name)) {
			return null;
		}
		VersionInfo versionInfo = null;

		int[] ids = new int[2];
		String[] values = new String[2];
		long[] dateHandle = new long[1];

		boolean result = VersionManagerNative.jni_GetVersionByName(getHandle(), ids, values, dateHandle, name);
		if (result) {
			Date date = null;
			if (dateHandle[0] != 0l) {
				date = toDate(dateHandle[0]);
			}
			versionInfo = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
		}
		return versionInfo;
	}

	/**
	 * @brief 更新指定ID的版本信息。
	 * @param id
	 *            要更新的版本的ID。
	 * @param newName
	 *            要更新的版本信息中的新的版本的名称。
	 * @param newDescription
	 *            要更新的版本信息中的新的版本的描述信息。
	 * @return 返回更新后的版本信息VersionInfo，更新失败返回null。
	 * @remarks 更新某个版本的名称、描述信息为指定内容。
	 */
	public VersionInfo updateVersionInfo(int id, String newName, String newDescription) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("updateVersionInfo(int id,String newName,String newDescription)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The version must exist before the new values are validated. So an unknown ID throws even
		// when the name or description is also invalid.
		if (!isExsitVersionID(id)) {
			String message = InternalResource.loadString("id", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (newName == null || newName.trim().length() == 0) {
			String message = InternalResource.loadString("newName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike createVersion, where a null description becomes an empty string, here a blank
		// description is rejected.
		if (newDescription == null || newDescription.trim().length() == 0) {
			String message = InternalResource.loadString("newDescription", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The new name must not exist anywhere in the datasource. Passing the version's present
		// name fails this check too, because that name already exists.
		if (isExsitVersionName(newName)) {

			String message = InternalResource.loadString("newName", "Global_SpecifiedNameAlreadyExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		VersionInfo versionInfo = null;

		boolean result = VersionManagerNative.jni_UpdateVersionInfo(getHandle(), id, newName, newDescription);
		if (result) {
			int[] ids = new int[2];
			String[] values = new String[2];
			long[] dateHandle = new long[1];
			// The record is re-read by ID after the update, so the returned VersionInfo carries
			// the new name and description as stored natively.
			VersionManagerNative.jni_GetVersionByID(getHandle(), ids, values, dateHandle, id);

			Date date = null;
			if (dateHandle[0] != 0) {
				date = toDate(dateHandle[0]);
			}
			versionInfo = new VersionInfo(ids[0], values[0], values[1], ids[1], date);
		}
		return versionInfo;
	}

	/**
	 * 返回指定ID的版本下的所有子版本。
	 * 
	 * @param id
	 *            指定版本的ID。
	 * @return 所有子版本的VersionInfo数组。
	 */
	public VersionInfo[] getChildVersions(int id) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getChildVersions(int id)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (!isExsitVersionID(id)) {
			String message = InternalResource.loadString("id", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native call returns only the child IDs. Each one is then looked up on its own below,
		// so listing n children makes n+1 native calls.
		int[] ids = VersionManagerNative.jni_GetVersionsByID(getHandle(), id);

		// The result always has one slot per returned ID. If a child lookup fails, its slot stays
		// null; for IDs {4, 7} with the second lookup failing, the result is {info4, null}.
		VersionInfo[] vInfos = new VersionInfo[ids.length];
		for (int i = 0; i < ids.length; i++) {
			int[] tmpIDs = new int[2];
			String[] tmpValues = new String[2];
			long[] dateHandle = new long[1];
			boolean result = VersionManagerNative.jni_GetVersionByID(getHandle(), tmpIDs, tmpValues, dateHandle, ids[i]);
			if (result) {
				Date date = null;
				if (dateHandle[0] != 0) {
					date = toDate(dateHandle[0]);
				}
				vInfos[i] = new VersionInfo(tmpIDs[0], tmpValues[0], tmpValues[1], tmpIDs[1], date);
			}

		}

		return vInfos;
	}

	/**
	 * 返回指定名称的版本下的所有子版本。
	 * 
	 * @param name
	 *            指定版本的名称。
	 * @return 所有子版本的VersionInfo数组。
	 */
	public VersionInfo[] getChildVersions(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getChildVersions(String name)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// There is no blank-name check here. The name goes straight to the existence lookup, and a
		// missing name throws using the ID-not-exist message key.
		if (!isExsitVersionName(name)) {
			String message = InternalResource.loadString("name", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);

		}

		// The name is turned into an ID through getVersionInfo, then passed to the ID overload.
		// That overload checks existence again and builds the array.
		int id = getVersionInfo(name).getID();
		return getChildVersions(id);
	}

	/**
	 * @brief 注册指定的数据集。
	 * @param dataset
	 *            要注册的数据集。
	 * @return 数据集注册是否成功。
	 */
	public boolean registerDataset(Dataset dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("registerDataset(Dataset dataset)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The dataset must belong to this manager's datasource, judged by equals. A null dataset
		// fails with NullPointerException at getDatasource before any of these checks.
		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		// Only vector datasets are accepted. The same two dataset checks, datasource first and
		// vector type second, appear in each dataset method below.
		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}

		// Registration is done natively with the dataset's handle. The boolean result comes
		// straight from the native call.
		return VersionManagerNative.jni_RegisterDataset(getHandle(), dataset.getHandle());
	}

	/**
	 * @brief 注销指定的数据集。
	 * @param dataset
	 *            要注销的数据集。
	 * @return 数据集注销是否成功。
	 */
	public boolean unRegisterDataset(Dataset dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("unRegisterDataset(Dataset dataset) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		// Unregistering uses the same two dataset checks as registration, then returns the native
		// result unchanged.
		return VersionManagerNative.jni_UnRegisterDataset(getHandle(), dataset.getHandle());
	}

	/**
	 * @brief 根据版本名称对数据集中的冲突要素进行整合，并按照给定的冲突选项解决冲突。
	 * @param dataset
	 *            要解决冲突整合的数据集。
	 * @param targetVersionName
	 *            用于解决冲突参考的目标版本名称。
	 * @param option
	 *            要解决的冲突选项类VersionConflictOption。
	 * @return 冲突要素解决后的统计结果。
	 */
	public int[] reconcile(Dataset dataset, String targetVersionName, VersionConflictOption option) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("reconcile(Dataset dataset, String targetVersionName,VersionConflictOption option) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}

		// The target name must be non-blank and must exist before the native reconcile runs. Both
		// failures throw IllegalArgumentException.
		if (targetVersionName == null || targetVersionName.trim().length() == 0) {
			String message = InternalResource.loadString("targetVersionName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isExsitVersionName(targetVersionName)) {
			String message = InternalResource.loadString("name", "Global_SpecifiedNameNotExist", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// This one-slot array receives the native status code, while the statistics come back
		// separately as the returned int array.
		int[] values = new int[1];
		// The option is passed as its getUGCValue() integer, not as the enum object.
		int[] results = VersionManagerNative.jni_Reconcile(getHandle(), dataset.getHandle(), targetVersionName, option.getUGCValue(), values);
		// Statuses -1 through -4 each map to their own message key and throw
		// IllegalArgumentException. Any other status falls through, and the statistics array is
		// returned as the native side produced it.
		if (values[0] == -1) {
			String message = InternalResource.loadString("name", "TagetVersionIsNotCurrentVersionParent", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (values[0] == -2) {
			String message = InternalResource.loadString("name", "CurrentVersionIsBeingEdited", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (values[0] == -3) {
			String message = InternalResource.loadString("name", "CurrentVersionIsBeingReconciled", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (values[0] == -4) {
			String message = InternalResource.loadString("name", "TagetVersionIsBeingReconciled", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The results array is returned as produced natively, with no copy or length check on the
		// Java side.
		return results;
	}

	/**
	 * @brief 根据版本ID对数据集中的冲突要素进行整合，并按照给定的冲突选项解决冲突。
	 * @param dataset
	 *            要解决冲突整合的数据集。
	 * @param targetVersionID
	 *            用于解决冲突参考的目标版本ID。
	 * @param option
	 *            要解决的冲突选项类VersionConflictOption。
	 * @return 冲突要素解决后的统计结果。
	 */
	public int[] reconcile(Dataset dataset, int targetVersionID, VersionConflictOption option) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(" reconcile(Dataset dataset, int targetVersionID,FVersionConflictOption option) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}

		// The ID is turned into a name through getVersionInfo and passed to the name overload.
		// That overload repeats the dataset checks, adds the name checks, and handles the status
		// codes.
		return reconcile(dataset, this.getVersionInfo(targetVersionID).getName(), option);

	}

	/**
	 * @brief 检入编辑的数据集到当前版本库。
	 * @param dataset
	 *            要检入的数据集。
	 * @return 数据集检入是否成功。
	 */
	public boolean commit(Dataset dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("commit(Dataset dataset) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		// Committing is a single native call on the dataset handle once the dataset checks pass.
		return VersionManagerNative.jni_Commit(getHandle(), dataset.getHandle());
	}

	/**
	 * @brief 按照给定的冲突选项处理指定冲突要素。
	 * @param dataset
	 *            要解决冲突整合的数据集。
	 * @param conflictID
	 *            指定要处理的冲突要素的ID。
	 * @param option
	 *            要解决的冲突选项类VersionConflictOption。
	 * @return 冲突要素是否解决成功。
	 */
	public boolean transactConflict(Dataset dataset, int conflictID, VersionConflictOption option) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("transactConflict(Dataset dataset,int conflictID, VersionConflictOption option)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		// The conflict ID is passed through unchecked. The option is converted with getUGCValue()
		// the same way as in reconcile.
		return VersionManagerNative.jni_TransactConflict(getHandle(), dataset.getHandle(), conflictID, option.getUGCValue());
	}

	/**
	 * @brief 保存数据集的版本状态。
	 * @param dataset
	 *            要保存的数据集。
	 * @return 返回数据集是否保存成功。
	 */
	public boolean saveVersion(Dataset dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveVersion(Dataset dataset)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		// Saving is a single native call. Its boolean result is returned unchanged.
		return VersionManagerNative.jni_SaveVersion(getHandle(), dataset.getHandle());
	}

	/**
	 * @brief 判断当前数据集是否需要保存。
	 * @param dataset
	 *            要判断的数据集。
	 * @return 数据集是否需要进行Save操作。
	 */
	public boolean isSaveNeeded(Dataset dataset) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isSaveNeeded(Dataset dataset)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}

		// This only reports whether a save is needed; it changes no state on the Java side.
		return VersionManagerNative.jni_IsSaveNeeded(getHandle(), dataset.getHandle());
	}

	/**
	 * @brief 判断两个指定的版本之间是否存在继承关系。
	 * @param childVersionID
	 *            继承版本的ID。
	 * @param ancestorVersionID
	 *            被继承版本的ID。
	 * @return 两个版本存在继承关系返回true，否则返回false。
	 */
	public boolean checkInheritingRelation(int childVersionID, int ancestorVersionID) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("checkInheritingRelation(int childVersionID,int ancestorVersionID) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Both IDs must exist before they are resolved to names. That makes the getVersionInfo
		// calls below non-null when these checks pass.
		if (!isExsitVersionID(childVersionID)) {
			String message = InternalResource.loadString("childVersionID", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isExsitVersionID(ancestorVersionID)) {
			String message = InternalResource.loadString("ancestorVersionID", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The ID overload resolves both versions to names and delegates. So the name overload is
		// the only path that reaches the native relation check.
		return checkInheritingRelation(this.getVersionInfo(childVersionID).getName(), this.getVersionInfo(ancestorVersionID).getName());
	}

	/**
	 * @brief 判断两个指定的版本之间是否存在继承关系。
	 * @param childVersionName
	 *            继承版本的名称。
	 * @param ancestorVersionName
	 *            被继承版本的名称。
	 * @return 两个版本存在继承关系返回true，否则返回false。
	 */
	public boolean checkInheritingRelation(String childVersionName, String ancestorVersionName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("checkInheritingRelation(String childVersionName, String ancestorVersionName)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (childVersionName == null || childVersionName.trim().length() == 0) {
			String message = InternalResource.loadString("childVersionName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (ancestorVersionName == null || ancestorVersionName.trim().length() == 0) {
			String message = InternalResource.loadString("ancestorVersionName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Each name is checked for existence after both were checked for blankness. A missing name
		// throws using the ID message keys.
		if (!isExsitVersionName(childVersionName)) {
			String message = InternalResource.loadString("childVersionID", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!isExsitVersionName(ancestorVersionName)) {
			String message = InternalResource.loadString("ancestorVersionID", "Version_IDIsNotExsit", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native call decides ancestry by name. The argument order is child first, then
		// ancestor.
		return VersionManagerNative.jni_CheckInheritingRelationByName(getHandle(), childVersionName, ancestorVersionName);
	}

	/**
	 * @brief 获取发生版本冲突时当前编辑版本的结果记录集。
	 * @param dataset
	 *            目标数据集。
	 * @param queryParameter
	 *            与目标数据集相关联的结果记录集查询参数类QueryParameter，游标类型不能为动态。
	 * @return 当前编辑版本的结果记录集，获取失败返回null。
	 */
	public Recordset getReconcileCurrentRecordset(Dataset dataset, QueryParameter queryParameter) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getReconcileCurrentRecordset(Dataset dataset,QueryParameter queryParameter) ", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		// A null query parameter throws NullPointerException with a resource message, before any
		// cursor type is read from it.
		if (queryParameter == null) {
			String message = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		// A dynamic cursor is refused, also with NullPointerException. Only non-dynamic cursor
		// types reach the native call.
		if (queryParameter.getCursorType().equals(CursorType.DYNAMIC)) {
			String message = InternalResource.loadString("queryParameter", "QueryParameterMustBeStaticCursor", "data_resources");
			throw new NullPointerException(message);
		}

		// A zero handle from native code means no recordset, so null is returned.
		long handle = VersionManagerNative.jni_GetReconcileCurrentRecordset(getHandle(), dataset.getHandle(), queryParameter.getHandle());
		Recordset recordset = null;
		// The cast to DatasetVector happens only after the isVector check above has passed.
		if (handle != 0) {
			recordset = new Recordset(handle, (DatasetVector) dataset);
		}
		// Referring to queryParameter after the native call keeps it reachable until its handle is
		// no longer in use.
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
		return recordset;
	}

	/**
	 * @brief 获取发生版本冲突时目标版本的结果记录集。
	 * @param dataset
	 *            目标数据集。
	 * @param queryParameter
	 *            与目标数据集相关联的结果记录集查询参数类QueryParameter，游标类型不能为动态。
	 * @return 目标版本的结果记录集，获取失败返回null。
	 */
	public Recordset getReconcileTargetRecordset(Dataset dataset, QueryParameter queryParameter) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getReconcileTargetRecordset(Dataset dataset, QueryParameter queryParameter)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		// In this method the query parameter checks come before the vector check. When both fail,
		// the query parameter error is the one raised.
		if (queryParameter == null) {
			String message = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		if (queryParameter.getCursorType().equals(CursorType.DYNAMIC)) {
			String message = InternalResource.loadString("queryParameter", "QueryParameterMustBeStaticCursor", "data_resources");
			throw new NullPointerException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		// The flow matches getReconcileCurrentRecordset: call natively, wrap a nonzero handle in a
		// Recordset, otherwise return null.
		long handle = VersionManagerNative.jni_GetReconcileTargetRecordset(getHandle(), dataset.getHandle(), queryParameter.getHandle());
		Recordset recordset = null;
		if (handle != 0) {
			recordset = new Recordset(handle, (DatasetVector) dataset);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
		return recordset;
	}

	/**
	 * @brief 获取发生版本冲突时共同版本的结果记录集。
	 * @param dataset
	 *            目标数据集。
	 * @param queryParameter
	 *            与目标数据集相关联的结果记录集查询参数类QueryParameter，游标类型不能为动态。
	 * @return 共同版本的结果记录集，获取失败返回null。
	 */
	public Recordset getReconcileCommonRecordset(Dataset dataset, QueryParameter queryParameter) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getReconcileCommonRecordset(Dataset dataset, QueryParameter queryParameter)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!dataset.getDatasource().equals(m_datasource)) {
			String message = InternalResource.loadString("dataset", "DatasetMustContainInDatasource", "data_resources");
			throw new IllegalStateException(message);
		}

		if (!Dataset.isVector(dataset)) {
			String message = InternalResource.loadString("dataset", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(message);
		}
		if (queryParameter == null) {
			String message = InternalResource.loadString("queryParameter", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}

		if (queryParameter.getCursorType().equals(CursorType.DYNAMIC)) {
			String message = InternalResource.loadString("queryParameter", "QueryParameterMustBeStaticCursor", "data_resources");
			throw new NullPointerException(message);
		}

		// This is the same handle-to-Recordset flow, using the common-version native call.
		long handle = VersionManagerNative.jni_GetReconcileCommonRecordset(getHandle(), dataset.getHandle(), queryParameter.getHandle());
		Recordset recordset = null;
		if (handle != 0) {
			recordset = new Recordset(handle, (DatasetVector) dataset);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
		return recordset;
	}

	/**
	 * 根据版本名称判断指定名称的版本是否存在
	 * 
	 * @param name
	 *            版本名称
	 * @return 存在返回true，否则返回false
	 */
	boolean isExsitVersionName(String name) {
		// This helper has no zero-handle guard. Every caller in this class has already checked the
		// handle before calling it.
		return VersionManagerNative.jni_IsExsitVersionName(getHandle(), name);
	}

	/**
	 * 根据版本ID判断指定ID的版本是否存在
	 * 
	 * @param id
	 *            版本ID
	 * @return 存在返回true，否则返回false
	 */
	boolean isExsitVersionID(int id) {
		// Like the name helper, this relies on its callers to have already rejected a zero handle.
		return VersionManagerNative.jni_IsExsitVersionID(getHandle(), id);
	}

	/**
	 * 根据日期地址得到Date类型日期，同时会删除C++层日期指针
	 * 
	 * @param handle
	 *            日期地址
	 * @return 相应日期的Date类型，解析失败返回null
	 */
	Date toDate(long handle) {
		// A new formatter is made on each call, so no SimpleDateFormat instance is shared between
		// calls. The text is parsed with a fixed US locale.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		Date date = null;
		try {
			// Any exception from fetching or parsing the string is swallowed, so a bad string
			// yields a null date instead of a failure.
			date = df.parse(VersionManagerNative.jni_GetDateString(handle));
		} catch (Exception e) {

		}
		// The native date is freed whether or not parsing succeeded. The handle must not be used
		// again after this call.
		VersionManagerNative.jni_DeleteDate(handle);
		return date;
	}

	@Override
	protected void clearHandle() {
		// Dropping both caches means a later getCurrentVersion or getRootVersion cannot return a
		// stale record. The zero handle then makes those methods throw before anything else runs.
		m_currentVersion = null;
		m_rootVersion = null;
		m_datasource = null;
		// Setting the handle to zero is what arms the disposed-object guard at the top of every
		// public method.
		setHandle(0);
	}
}
