/*
 * Wraps one native vector dataset, held as a handle, and exposes its records, fields, indexes,
 * queries and editing operations. Almost every public method first checks that the dataset and its
 * datasource are still alive, then validates its arguments and forwards handles and integer enum
 * codes to native calls. Returned native handles are wrapped in Recordset, FieldInfos,
 * DatasetVector and similar objects. Several results are cached on the instance (field infos,
 * tolerance, child and parent datasets, ID type), and clearHandle drops part of that state.
 * Long-running operations create a self event handle before the native call and delete it
 * afterwards, and steppedCallBack turns native progress reports into SteppedEvent notifications.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 矢量数据集。
 * </p>
 * <p>
 * 属性信息表可看作是数据集的非几何信息。通过矢量数据集，可以编辑和管理矢量数据。数据集名称最长 255 字符，最短 1
 * 字符。在命名时，数据集名称不能包含以下任何字符： \：* ? "" <> | / ~ @ &amp ;$ + ,
 * ;。且名称不能以数字或下划线开头。也不能使用保留字。
 * </p>
 */

public class DatasetVector extends Dataset {

	/**
	 * Created lazily by getTolerance or setTolerance as a CUSTOM Tolerance bound to this dataset.
	 * clearHandle resets it to null, so the next access builds a fresh instance.
	 */
	private Tolerance tolerance = null;
	/**
	 * Cached wrapper around the native field collection, built on the first getFieldInfos call and
	 * then reused or refreshed. It is marked non-disposable because the dataset keeps and hands
	 * out this single object; clearHandle clears its handle and drops the reference.
	 */
	private FieldInfos fieldInfos = null;
	/**
	 * Filled by getChildDataset only when the native side reports a nonzero child handle. While it
	 * stays null, every call asks the native side again.
	 */
	private DatasetVector childDataset = null;
	/**
	 * Filled by getParentDataset from a nonzero parent handle and built with the parent's own
	 * dataset type, so it is typed as Dataset rather than DatasetVector.
	 */
	private Dataset parentDataset = null;
	/**
	 * Set on the first getDatasetIDType call from the native integer code and returned unchanged
	 * afterwards.
	 */
	private DatasetIDType datasetIDType = null;

	/**
	 * Static, so one monitor is shared by every DatasetVector instance. Building or refreshing
	 * field infos and creating field indexes on any dataset are serialized with each other, not
	 * just per dataset.
	 */
	private static final Object fieldInfosLock = new Object();

	/**
	 * Leaves the handle and owning datasource unset; only the package-private constructor below
	 * assigns them.
	 */
	protected DatasetVector() {
	}

	/**
	 * Arguments are checked in a fixed order: a zero handle gives IllegalArgumentException, a null
	 * datasource gives NullPointerException, and a datasource whose own handle is zero gives
	 * IllegalArgumentException. Only when all three pass are the handle, the datasource and the
	 * raw pointer stored.
	 */
	DatasetVector(long handle, Datasource datasource) {
		if (handle == 0) {
			String detail = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}
		if (datasource == null) {
			String detail = InternalResource.loadString("datasource", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (datasource.getHandle() == 0) {
			String detail = InternalResource.loadString("datasource", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		this.setHandle(handle);
		this.m_datasource = datasource;

		// The raw pointer is read from the handle that was just stored, so both always refer to
		// the same native dataset.
		this.m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);

		// 保证数据源在数据集创建期间存活
		InternalHandleDisposable.makeSureNativeObjectLive(datasource);
	}

	/**
	 * <p>
	 * 返回矢量数据集的字符集属性设置。
	 * </p>
	 *
	 * @return 返回矢量数据集的字符集属性设置，即 Charset 枚举值之一。
	 */
	public Charset getCharset() {

		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		// The native call yields an integer code, and Enum.parseUGCValue maps it back to the
		// matching Charset constant.
		int value = DatasetVectorNative.jni_GetCharset(this.getHandle());
		return (Charset) (Object) Enum.parseUGCValue(Charset.class, value);
	}

	/**
	 * <p>
	 * 设置矢量数据集的字符集。该属性用于设置矢量数据集的字符集。<br>
	 * 矢量数据集的字符集默认值是 Charset.DEFAULT。由于不同语言的字符集不一样，为了能在不同的语言环境下显示相同的文本，因此在设置和修改数据集的字符集属性是需要谨慎。
	 * 在 英文/日文/韩文 操作系统下，需要设定为 Charset.ANSI；在 简体中文 操作系统下一般设定为 Charset.GBK；在
	 * 繁体中文(港、澳、台) 操作系统下，一般设定为 Charset.BIG5。
	 * </p>
	 *
	 * @param value 该属性用于设置矢量数据集的字符集，即 Charset 枚举值之一。
	 */
	public void setCharset(Charset value) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		// The null check runs after the liveness checks, so a disposed dataset is reported first
		// even when value is also null.
		if (value == null) {
			String detail = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		// Only the constant's integer code crosses to native code; getCharset performs the reverse
		// mapping.
		DatasetVectorNative.jni_SetCharset(this.getHandle(), value.getUGCValue());
	}

	/**
	 * <p>
	 * 返回该矢量数据集的子数据集。
	 * </p>
	 *
	 * @return 返回该矢量数据集的子数据集。
	 */
	public DatasetVector getChildDataset() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The child shares this dataset's datasource. A zero handle leaves the cache empty and
		// makes the method return null.
		if (this.childDataset == null) {
			long datasetHandle = DatasetVectorNative.jni_GetChildDataset(this.getHandle());
			if (datasetHandle != 0) {
				this.childDataset = new DatasetVector(datasetHandle, this.m_datasource);
			}
		}
		return this.childDataset;
	}

	/**
	 * <p>
	 * 返回该矢量数据集的父数据集。
	 * </p>
	 *
	 * @return 返回该矢量数据集的父数据集。
	 */
	public Dataset getParentDataset() {

		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.parentDataset == null) {
			long parentHandle = DatasetVectorNative.jni_GetParentDataset(this.getHandle());
			if (parentHandle != 0) {
				// The parent's type is read from the parent's own handle and mapped to
				// DatasetType, so createInstance receives the parent's real type instead of
				// assuming a vector dataset.
				int datasetType = DatasetNative.jni_GetType(parentHandle);
				this.parentDataset = createInstance(parentHandle,
						(DatasetType) (Object) Enum.parseUGCValue(DatasetType.class, datasetType), this.m_datasource);
			}
		}
		return this.parentDataset;
	}

	/**
	 * <p>
	 * 返回是否在编辑数据集时实时对数据集的图形进行简化操作。
	 * </p>
	 *
	 * @return 是否在编辑数据集时实时对数据集的图形进行简化操作。
	 */
	public boolean isSimpliFy() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The simplify flag is read and written through DatasetNative, the general dataset layer,
		// rather than DatasetVectorNative as most members here are.
		return DatasetNative.jni_GetIsSimpliFy(this.getHandle());
	}

	/**
	 * <p>
	 * 设置是否在编辑数据集时实时对数据集的图形进行简化操作。
	 * </p>
	 *
	 * @param value 设置是否在编辑数据集时实时对数据集的图形进行简化操作。
	 */
	public void setIsSimpliFy(boolean value) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		DatasetNative.jni_SetIsSimpliFy(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取一个值,该值指示当前矢量数据集是否采用文件方式缓存数据.
	 * </p>
	 *
	 * @return 如果采用文件方式缓存数据则返回 true 否则返回 false.
	 */
	public boolean isFileCache() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		return DatasetVectorNative.jni_GetIsFileCache(this.getHandle());
	}

	/**
	 * <p>
	 * 设置矢量数据集是否采用文件方式缓存数据.
	 * </p>
	 *
	 * @param value 传入一个值,该值为真时设置当前数据集采用文件方式缓存数据,否则不采用文件方式缓存数据.
	 */
	public void setFileCache(boolean value) {
		this.checkHandle("setFileCache(boolean)");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		DatasetVectorNative.jni_SetFileCache(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 获取矢量数据集中数据记录的总条数。 空间矢量数据集（点、线、面、属性表、CAD、网络、文本、图像拼接、镶嵌数据集）中均包含有属性记录，属性记录是数据集空间对象的属性信息。属性表中每一条记录的信息即为一个属性，不同属性值的属性信息可以作为数据空间显示的主题、查询和分析的条件。在编辑数据集时，属性表中的记录会随着数据集中空间对象的操作而改变，如当增加空间对象时，属性表中就会相应增加一条记录。
	 * </p>
	 *
	 * @return 数据集中数据记录的总条数。
	 */
	public int getRecordCount() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		// The count comes from native code on every call; nothing is cached on the Java side.
		return DatasetVectorNative.jni_GetRecordCount(this.getHandle());
	}

	/**
	 * <p>
	 * 设置矢量数据集中数据记录的总条数。
	 * </p>
	 *
	 * @param value 数据集数据记录的总条数。
	 * @return 是否设置成功。
	 */
	public boolean setRecordCount(int value) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		// The value is passed to native code unchanged, and the boolean reported there is returned
		// as the success flag.
		return DatasetVectorNative.jni_SetRecordCount(this.getHandle(), value);
	}

	/**
	 * <p>
	 * 返回该数据集的容限。
	 * </p>
	 *
	 * @return 该数据集的容限, Tolerance 类型的实例。
	 */
	public Tolerance getTolerance() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The same Tolerance object is returned on later calls, so changes made through it are
		// seen by every holder of the reference.
		if (this.tolerance == null) {
			this.tolerance = new Tolerance(this, Tolerance.ToleranceType.CUSTOM);
		}
		return tolerance;
	}

	/**
	 * <p>
	 * 设置该数据集的容限。
	 * </p>
	 *
	 * @param value - 该数据集的容限,Tolerance 类型的实例。
	 */
	public void setTolerance(Tolerance value) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		// The cached Tolerance is not replaced. Instead the six settings of value (dangle, fuzzy,
		// grain, node snap, small polygon, extend) are copied into the dataset-bound instance, so
		// references handed out earlier by getTolerance see the new values and value itself is not
		// kept.
		if (this.tolerance == null) {
			this.tolerance = new Tolerance(this, Tolerance.ToleranceType.CUSTOM);
		}
		this.tolerance.setDangle(value.getDangle());
		this.tolerance.setFuzzy(value.getFuzzy());
		this.tolerance.setGrain(value.getGrain());
		this.tolerance.setNodeSnap(value.getNodeSnap());
		this.tolerance.setSmallPolygon(value.getSmallPolygon());
		this.tolerance.setExtend(value.getExtend());

	}

	/**
	 * <p>
	 * 返回数据集中字段的数量。
	 * </p>
	 *
	 * @return 数据集中字段的数量。
	 */
	public int getFieldCount() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The count is taken from the cached FieldInfos, which getFieldInfos may refresh first, so
		// it matches what the field collection currently reports.
		return this.getFieldInfos().getCount();
	}

	/**
	 * <p>
	 * 返回属性查询和制图标注中使用的字段信息集合。
	 * </p>
	 *
	 * @return 属性查询和制图标注中使用的字段信息集合。
	 */
	public FieldInfos getFieldInfos() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Creation and refresh happen under the shared static lock, so two threads cannot each
		// build a separate FieldInfos wrapper for the dataset. If the native side returns a zero
		// handle, null is returned and the cache stays empty, so the next call tries again.
		synchronized (fieldInfosLock) {
			if (this.fieldInfos == null) {
				long handle = DatasetVectorNative.jni_GetFieldInfos(this.getHandle());
				if (handle == 0) {
					return null;
				}

				this.fieldInfos = new FieldInfos(handle, this);
				// Flagged non-disposable because this wrapper is owned and reused by the dataset;
				// its handle is released through clearHandle.
				this.fieldInfos.setIsDisposable(false);
			} else {
				if (!this.isOpen()) {
					DatasetVectorNative.jni_GetFieldInfos(this.getHandle());
				} else {
					// For an open dataset the existing wrapper is refreshed in place, so callers
					// already holding it see the current fields without getting a new object.
					this.fieldInfos.refresh();
				}
			}
			return this.fieldInfos;
		}
	}

	/**
	 * <p>
	 * 返回数据集的一个记录集。
	 * </p>
	 *
	 * @param isEmptyRecordset 是否返回空记录集。如果为true，则返回空记录集，否则返回包含数据的记录集。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 返回数据集的一个记录集 Recordset 类实例，获取失败时返回 null。
	 */
	public Recordset getRecordset(boolean isEmptyRecordset, CursorType cursorType) {

		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		long handle = 0;

		// A null cursor type falls back to STATIC, the default named in the parameter doc.
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}

		int cursorValue = cursorType.getUGCValue();

		// Both branches use the same cursor code: one asks for a recordset with the dataset's
		// structure but no rows, the other for all records.
		if (isEmptyRecordset) {
			// 调用native方法,新建一个空的RecordsetHandle
			handle = DatasetVectorNative.jni_GetEmptyRecordset(this.getHandle(), cursorValue);
		} else {
			handle = DatasetVectorNative.jni_GetAllRecordsByRecordset(this.getHandle(), cursorValue);
		}

		Recordset recordset = null;
		// A zero handle yields null rather than a wrapper. The query methods that fall back to
		// this method pass that null on, except query(QueryParameter), which turns it into an
		// IllegalStateException.
		if (handle != 0) {
			recordset = new Recordset(handle, this);
			// Unlike the cached FieldInfos, which is flagged non-disposable, the new recordset is
			// flagged disposable because it is a fresh object handed to the caller.
			recordset.setIsDisposable(true);
		}
		return recordset;
	}

	/**
	 * <p>
	 * 把源数据集的数据追加到目标数据集中。
	 * </p>
	 *
	 * @param recordset 要追加的源记录集。
	 * @return 追加数据是否成功,成功返回 true,失败返回 false。
	 */
	public boolean append(Recordset recordset) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The checks run in this order: read-only dataset gives IllegalStateException, a null
		// recordset gives NullPointerException, and a recordset whose handle is zero (already
		// disposed) gives IllegalArgumentException. Only then are the records appended natively.
		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (recordset == null) {
			String detail = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (recordset.getHandle() == 0) {
			String detail = InternalResource.loadString("recordset", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		boolean result = DatasetVectorNative.jni_Append(this.getHandle(), recordset.getHandle());

		// The recordset is referenced again after the native call returns, so its Java wrapper
		// stays in use for the whole call.
		InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return result;
	}

	/**
	 * <p>
	 * 把源数据集的数据追加到该数据集中。
	 * </p>
	 *
	 * @param recordset 要追加的源记录集。
	 * @param tileName 瓦片名称。
	 * @return 追加数据是否成功,成功返回 true,失败返回 false。
	 */
	public boolean append(Recordset recordset, String tileName) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (recordset == null) {
			String detail = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (recordset.getHandle() == 0) {
			String detail = InternalResource.loadString("recordset", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		// The same checks as the one-argument append apply; tileName is not validated here and is
		// passed to the native call as given.
		boolean result = DatasetVectorNative.jni_Append1(this.getHandle(), recordset.getHandle(), tileName);

		InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return result;
	}

	/**
	 * <p>
	 * 把源数据集的数据追加到目标数据集中。
	 * </p>
	 *
	 * @param recordset 要追加的源记录集。
	 * @param sourceFields 源数据集指定的字段数组。
	 * @param destFields 目标字段数组。
	 * @return 追加数据是否成功,成功返回 true,失败返回 false。
	 */
	public boolean append(Recordset recordset, String[] sourceFields, String[] destFields) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (recordset == null) {
			String detail = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (recordset.getHandle() == 0) {
			String detail = InternalResource.loadString("recordset", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		// Unlike the recordset, null field arrays produce IllegalArgumentException. Their lengths
		// and contents are not compared here; both arrays go to native code as given.
		if (sourceFields == null) {
			String detail = InternalResource.loadString("sourceFields", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (destFields == null) {
			String detail = InternalResource.loadString("targetFields", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		boolean result = DatasetVectorNative.jni_Append2(this.getHandle(), recordset.getHandle(), 
				sourceFields, destFields);

		InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return result;
	}

	/**
	 * 判断数据集是否可编辑
	 */
	private void checkReadOnly() {
		// Combines the two liveness checks with the read-only test; both deleteRecords overloads
		// start with it.
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}
	}

	/**
	 * <p>
	 * 删除数据集中指定的多条记录。
	 * </p>
	 *
	 * @param ids 指定记录的ID数组。
	 * @return 删除记录是否成功,成功返回true,失败返回false。
	 */
	public boolean deleteRecords(int[] ids) {
		// The read-only check comes before the empty-array shortcut, so a read-only dataset throws
		// even when there is nothing to delete.
		this.checkReadOnly();

		// 记录ID为空或者长度为0 直接删除成功即可
		if (ids == null || ids.length == 0) {
			return true;
		}

		boolean result = true;

		if (!this.open()) {
			result = this.open();
		}
		if (result) {
			// The records are selected by ID with a DYNAMIC cursor so the recordset can be edited.
			// deleteAll removes every record it holds, and its flag becomes the result; the
			// recordset is closed afterwards.
			Recordset desRecordset = this.query(ids, CursorType.DYNAMIC);
			result = desRecordset.deleteAll();
			desRecordset.close();
		}
		return result;
	}
	
	/**
	 * <p>
	 * 删除数据集中指定的多条记录。
	 * </p>
	 * @param ids 指定记录的ID数组。
	 * @return 删除记录是否成功,成功返回 true,失败返回 false。
	 */
	public boolean deleteRecords(long[] ids){
		this.checkReadOnly();

		// 记录ID为空或者长度为0 直接删除成功即可
		if (ids == null || ids.length == 0) {
			return true;
		}

		boolean result = true;

		if (!this.open()) {
			result = this.open();
		}
		if (result) {
			// Same flow as the int[] overload, except that the records are selected through
			// query(long[]), which uses the 64-bit ID lookup.
			Recordset desRecordset = this.query(ids, CursorType.DYNAMIC);
			result = desRecordset.deleteAll();
			desRecordset.close();
		}
		return result;
	}

	/**
	 * <p>
	 * 该数据集中是否已经包含与指定字段名称相同的字段。
	 * </p>
	 *
	 * @param name 指定的字段名 。
	 * @return 如果字段已经存在返回 false;否则返回 true。
	 */
	public boolean isAvailableFieldName(String name) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Starting at false means any name that is skipped by both checks below (a reserved name,
		// or one that is empty after trimming) ends up reported as false.
		boolean result = false;
		// 如果名称小写后是以"sm"开头的,且出现在下列字段中,则返回不可用的字段名
		if (name.toLowerCase().startsWith("sm")
				&& (name.compareToIgnoreCase("SMID") == 0 || name.compareToIgnoreCase("SMKey") == 0
					|| name.compareToIgnoreCase("SMUserID") == 0 || name.compareToIgnoreCase("SMLTKey") == 0
					|| name.compareToIgnoreCase("SMRBKey") == 0 || name.compareToIgnoreCase("SMGeoPos") == 0
					|| name.compareToIgnoreCase("SMGeometry") == 0 || name.compareToIgnoreCase("SMGeoType") == 0
					|| name.compareToIgnoreCase("SMSDRIW") == 0 || name.compareToIgnoreCase("SMSDRIN") == 0
					|| name.compareToIgnoreCase("SMSDRIE") == 0 || name.compareToIgnoreCase("SMSDRIS") == 0
					|| name.compareToIgnoreCase("SMX") == 0 || name.compareToIgnoreCase("SMY") == 0
					|| name.compareToIgnoreCase("SMZ") == 0 || name.compareToIgnoreCase("SMGRANULE") == 0
					|| name.compareToIgnoreCase("SMLENGTH") == 0 || name.compareToIgnoreCase("SMAREA") == 0
					|| name.compareToIgnoreCase("SMPERIMETER") == 0 || name.compareToIgnoreCase("SMLIBTILEID") == 0
					|| name.compareToIgnoreCase("SMEDGEID") == 0 || name.compareToIgnoreCase("SMFNODE") == 0
					|| name.compareToIgnoreCase("SMTNODE") == 0 || name.compareToIgnoreCase("SMRESISTANCEA") == 0
					|| name.compareToIgnoreCase("SMRESISTANCEB") == 0 || name.compareToIgnoreCase("SMTOPOERROR") == 0
					|| name.compareToIgnoreCase("SMNODEID") == 0 || name.compareToIgnoreCase("SMROUTEID") == 0
					|| name.compareToIgnoreCase("SMMAXMEASURE") == 0 || name.compareToIgnoreCase("SMMINMEASURE") == 0
					|| name.compareToIgnoreCase("SMGEOMETRYSIZE") == 0 || name.compareToIgnoreCase("SMHASHCODE") == 0
					|| name.compareToIgnoreCase("SMGEOPOSITION") == 0 || name.compareToIgnoreCase("SMMAXZ") == 0
					|| name.compareToIgnoreCase("SMMINZ") == 0 || name.compareToIgnoreCase("SMTILEIDCOLLEFT") == 0
					|| name.compareToIgnoreCase("SMTILEIDCOLRIGHT") == 0
					|| name.compareToIgnoreCase("SMTILEIDROWTOP") == 0
					|| name.compareToIgnoreCase("SMTILEIDROWBOTTOM") == 0
					|| name.compareToIgnoreCase("SMTILEIDROW") == 0 || name.compareToIgnoreCase("SMTILEIDCOL") == 0
					|| name.compareToIgnoreCase("SMINDEXKEY") == 0 || name.compareToIgnoreCase("SMGEOMETRYID") == 0
					|| name.compareToIgnoreCase("SMVERTEXSEQ") == 0 || name.compareToIgnoreCase("SMARCHIVEID") == 0
					|| name.compareToIgnoreCase("SMVERSIONID") == 0 || name.compareToIgnoreCase("SMISDELETE") == 0
					|| name.compareToIgnoreCase("SMCREATEUSER") == 0 || name.compareToIgnoreCase("SMCREATEDATE") == 0
					|| name.compareToIgnoreCase("SMMODIFYUSER") == 0 || name.compareToIgnoreCase("SMMODIFYDATE") == 0
					|| name.compareToIgnoreCase("SMGEOPARAM") == 0)) {
			// The quick "sm" prefix test limits the long case-insensitive comparison to names that
			// could be reserved; a match such as "smgeometry" returns false without asking the
			// native side.
			return result;
		}
		// A name such as "   " skips the native check and keeps the false result; every other name
		// gets the native answer for this dataset.
		if (name != null && name.trim().length() != 0) {
			result = DatasetVectorNative.jni_IsAvailableFieldName(this.getHandle(), name);
		}

		return result;
	}

	/**
	 * <p>
	 * 在默认名称基础上返回该数据集未被占用的字段名称。
	 * </p>
	 *
	 * @param defaultName 默认字段名。
	 * @return 默认名称基础上未被占用的字段名称。
	 */
	public String getAvailableFieldName(String defaultName) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// A null default is treated as "", so the native call always receives a string.
		if (defaultName == null) {
			defaultName = "";
		}
		// 如果名称小写后是以"sm"开头的,且出现在下列字段中,则加上"Field_"前缀
		if (defaultName.toLowerCase().startsWith("sm")
				&& (defaultName.compareToIgnoreCase("SMID") == 0 || defaultName.compareToIgnoreCase("SMKey") == 0
						|| defaultName.compareToIgnoreCase("SMUserID") == 0
						|| defaultName.compareToIgnoreCase("SMLTKey") == 0
						|| defaultName.compareToIgnoreCase("SMRBKey") == 0
						|| defaultName.compareToIgnoreCase("SMGeoPos") == 0
						|| defaultName.compareToIgnoreCase("SMGeometry") == 0
						|| defaultName.compareToIgnoreCase("SMGeoType") == 0
						|| defaultName.compareToIgnoreCase("SMSDRIW") == 0
						|| defaultName.compareToIgnoreCase("SMSDRIN") == 0
						|| defaultName.compareToIgnoreCase("SMSDRIE") == 0
						|| defaultName.compareToIgnoreCase("SMSDRIS") == 0 || defaultName.compareToIgnoreCase("SMX") == 0
						|| defaultName.compareToIgnoreCase("SMY") == 0 || defaultName.compareToIgnoreCase("SMZ") == 0
						|| defaultName.compareToIgnoreCase("SMGRANULE") == 0
						|| defaultName.compareToIgnoreCase("SMLENGTH") == 0
						|| defaultName.compareToIgnoreCase("SMAREA") == 0
						|| defaultName.compareToIgnoreCase("SMPERIMETER") == 0
						|| defaultName.compareToIgnoreCase("SMLIBTILEID") == 0
						|| defaultName.compareToIgnoreCase("SMEDGEID") == 0
						|| defaultName.compareToIgnoreCase("SMFNODE") == 0
						|| defaultName.compareToIgnoreCase("SMTNODE") == 0
						|| defaultName.compareToIgnoreCase("SMRESISTANCEA") == 0
						|| defaultName.compareToIgnoreCase("SMRESISTANCEB") == 0
						|| defaultName.compareToIgnoreCase("SMTOPOERROR") == 0
						|| defaultName.compareToIgnoreCase("SMNODEID") == 0
						|| defaultName.compareToIgnoreCase("SMROUTEID") == 0
						|| defaultName.compareToIgnoreCase("SMMAXMEASURE") == 0
						|| defaultName.compareToIgnoreCase("SMMINMEASURE") == 0
						|| defaultName.compareToIgnoreCase("SMGEOMETRYSIZE") == 0
						|| defaultName.compareToIgnoreCase("SMHASHCODE") == 0
						|| defaultName.compareToIgnoreCase("SMGEOPOSITION") == 0
						|| defaultName.compareToIgnoreCase("SMMAXZ") == 0
						|| defaultName.compareToIgnoreCase("SMMINZ") == 0
						|| defaultName.compareToIgnoreCase("SMTILEIDCOLLEFT") == 0
						|| defaultName.compareToIgnoreCase("SMTILEIDCOLRIGHT") == 0
						|| defaultName.compareToIgnoreCase("SMTILEIDROWTOP") == 0
						|| defaultName.compareToIgnoreCase("SMTILEIDROWBOTTOM") == 0
						|| defaultName.compareToIgnoreCase("SMTILEIDROW") == 0
						|| defaultName.compareToIgnoreCase("SMTILEIDCOL") == 0
						|| defaultName.compareToIgnoreCase("SMINDEXKEY") == 0
						|| defaultName.compareToIgnoreCase("SMGEOMETRYID") == 0
						|| defaultName.compareToIgnoreCase("SMVERTEXSEQ") == 0)) {
			defaultName = "Field_" + defaultName;
		}
		// Example: "SmArea" has become "Field_SmArea" at this point; the native side then derives
		// the returned name from that text for this dataset.
		return DatasetVectorNative.jni_GetUnoccupiedFieldName(this.getHandle(), defaultName);
	}

	/**
	 * <p>
	 * 属性查询。
	 * </p>
	 *
	 * @param attributeFilter 属性过滤条件。参数将作为WHERE子句中的内容。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 按照属性过滤条件查询得到的记录集。如果无符合条件的查询结果，返回不包含任何数据的空记录集。
	 */
	public Recordset query(String attributeFilter, CursorType cursorType) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// A null filter becomes "" before it is handed to the native query.
		if (attributeFilter == null) {
			attributeFilter = "";
		}

		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		int cursorValue = cursorType.getUGCValue();
		long recordsetHandle = DatasetVectorNative.jni_Query1(this.getHandle(), attributeFilter, cursorValue);

		// A zero handle falls back to an empty recordset with the same cursor type. In both
		// branches a DYNAMIC recordset gets the relationship listeners, so edits made through it
		// reach the listeners registered for this dataset's relationships.
		if (recordsetHandle == 0) {
			Recordset recordset = this.getRecordset(true, cursorType);
			if (cursorType == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
			return recordset;
		}

		Recordset recordset = new Recordset(recordsetHandle, this);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}
		return recordset;
	}

	/**
	 * <p>
	 * 几何中心查询。
	 * </p>
	 *
	 * @param geometry 参与查询的几何对象。
	 * @param tolerance 查询的缓冲范围。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 符合查询条件的记录集。如果无符合条件的查询结果，返回不包含任何数据的空记录集。
	 */
	public Recordset query(Geometry geometry, double tolerance, CursorType cursorType) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Checks run in a fixed order: tabular dataset, null geometry, disposed geometry (handle
		// zero), text geometry. Each one throws before any native work is done.
		if (this.getType().equals(DatasetType.TABULAR)) {
			String detail = InternalResource.loadString("", "DatasetVector_TabularUnsupport",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (geometry == null) {
			String detail = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (geometry.getHandle() == 0) {
			String detail = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (geometry.getType().equals(GeometryType.GEOTEXT)) {
			String detail = InternalResource.loadString("geometry", "DatasetVector_GeoTextIsUnsupported",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}

		// The empty-geometry shortcut comes before the tolerance check, so an empty geometry
		// returns an empty recordset even when tolerance is negative.
		if (geometry.isEmpty()) {
			Recordset recordset = this.getRecordset(true, cursorType);
			if (cursorType == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
			return recordset;
		}

		if (tolerance < 0) {
			String detail = InternalResource.loadString("bufferDistance", "DatasetVector_QueryBufferInvalid",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		// Delegates to the four-argument query with an empty attribute filter; that overload
		// repeats the argument checks and performs the native call.
		Recordset recordset = this.query(geometry, tolerance, "", cursorType);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return recordset;
	}

	/**
	 * <p>
	 * 几何中心查询。
	 * </p>
	 *
	 * @param geometry 参与查询的几何对象。
	 * @param bufferDistance 查询的缓冲范围。
	 * @param attributeFilter 属性过滤条件。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 符合查询条件的记录集。如果无符合条件的查询结果，返回不包含任何数据的空记录集。
	 */
	public Recordset query(Geometry geometry, double bufferDistance, String attributeFilter, CursorType cursorType) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Same validation sequence as the three-argument overload, but the empty-geometry check
		// runs before cursorType is defaulted. A null cursor there is passed to getRecordset,
		// which applies STATIC itself.
		if (this.getType().equals(DatasetType.TABULAR)) {
			String detail = InternalResource.loadString("", "DatasetVector_TabularUnsupport",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (geometry == null) {
			String detail = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (geometry.getHandle() == 0) {
			String detail = InternalResource.loadString("geometry", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (geometry.getType().equals(GeometryType.GEOTEXT)) {
			String detail = InternalResource.loadString("geometry", "DatasetVector_GeoTextIsUnsupported",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (geometry.isEmpty()) {
			InternalHandleDisposable.makeSureNativeObjectLive(geometry);
			Recordset recordset = this.getRecordset(true, cursorType);
			if (cursorType == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
			return recordset;
		}

		// Zero is accepted and only a negative distance is rejected, e.g. 0 passes and -0.5
		// throws.
		if (bufferDistance < 0) {
			String detail = InternalResource.loadString("bufferDistance", "DatasetVector_QueryBufferInvalid",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (attributeFilter == null) {
			attributeFilter = "";
		}

		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		int cursorValue = cursorType.getUGCValue();
		// The geometry handle, buffer distance, filter text and cursor code are passed together in
		// one native query.
		long recordsetHandle = DatasetVectorNative.jni_Query2(this.getHandle(), geometry.getHandle(), bufferDistance,
				attributeFilter, cursorValue);

		if (recordsetHandle == 0) {
			return this.getRecordset(true, cursorType);
		}

		Recordset recordset = new Recordset(recordsetHandle, this);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return recordset;
	}

	/**
	 * <p>
	 * 矩形范围查询。 当游标类型为 CursorType.DYNAMIC 时，获得的记录集可用于编辑和读取。
	 * </p>
	 *
	 * @param rect 参与查询的矩形范围。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 符合查询条件的记录集。如果无符合条件的查询结果，返回不包含任何数据的空记录集。
	 */
	public Recordset query(Rectangle2D rect, CursorType cursorType) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Only a null rectangle is rejected here; an empty or degenerate rectangle is passed
		// through to the three-argument overload with an empty filter.
		if (this.getType().equals(DatasetType.TABULAR)) {
			String detail = InternalResource.loadString("", "DatasetVector_TabularUnsupport",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (rect == null) {
			String detail = InternalResource.loadString("bounds", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}

		Recordset recordset = this.query(rect, "", cursorType);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}
		return recordset;
	}

	/**
	 * <p>
	 *  矩形范围查询。
	 * </p>
	 *
	 * @param rect 参与查询的矩形范围。
	 * @param attributeFilter 属性过滤条件。参数将作为WHERE子句中的内容。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 符合查询条件的记录集。如果无符合条件的查询结果，返回不包含任何数据的空记录集。
	 */
	public Recordset query(Rectangle2D rect, String attributeFilter, CursorType cursorType) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.getType().equals(DatasetType.TABULAR)) {
			String detail = InternalResource.loadString("", "DatasetVector_TabularUnsupport",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (rect == null) {
			String detail = InternalResource.loadString("bounds", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (attributeFilter == null) {
			attributeFilter = "";
		}

		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		
		int cursorValue = cursorType.getUGCValue();
		// The rectangle travels as four numbers in the order left, bottom, right, top; jni_Query6
		// in query(QueryParameter) receives them in the same order.
		long recordsetHandle = DatasetVectorNative.jni_Query3(this.getHandle(), rect.getLeft(), 
				rect.getBottom(), rect.getRight(), rect.getTop(),
				attributeFilter, cursorValue);

		if (recordsetHandle == 0) {
			Recordset recordset = this.getRecordset(true, cursorType);
			if (cursorType == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
			return recordset;
		}

		Recordset recordset = new Recordset(recordsetHandle, this);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}

		return recordset;
	}

	/**
	 * Shared by the ID query overloads: runs the liveness checks and rejects a null array with
	 * NullPointerException. An empty array is not rejected here.
	 */
	private void checkNotNull(Object id) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (id == null) {
			String detail = InternalResource.loadString("id", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(detail);
		}
	}

	/**
	 * 根据给定ID查询
	 *
	 * @param checkedID 指定对象的查询ID数组。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 获取的记录集
	 */
	public Recordset query(int[] checkedID, CursorType cursorType) {
		this.checkNotNull(checkedID);
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		
		int cursorValue = cursorType.getUGCValue();
		// 32-bit IDs go through jni_Query4; the long[] overload below uses a separate native entry
		// for 64-bit IDs.
		long recordsetHandle = DatasetVectorNative.jni_Query4(this.getHandle(), checkedID, cursorValue);
		if (recordsetHandle == 0) {
			return this.getRecordset(true, cursorType);
		}

		Recordset recordset = new Recordset(recordsetHandle, this);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}

		return recordset;
	}
	
	/**
	 * 根据给定ID查询
	 *
	 * @param checkedID 指定对象的查询ID数组。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 获取的记录集
	 */
	public Recordset query(long[] checkedID, CursorType cursorType){
		this.checkNotNull(checkedID);
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		
		int cursorValue = cursorType.getUGCValue();
		long recordsetHandle = DatasetVectorNative.jni_QueryBy64IDs(this.getHandle(), checkedID, cursorValue);
		if (recordsetHandle == 0) {
			return this.getRecordset(true, cursorType);
		}

		Recordset recordset = new Recordset(recordsetHandle, this);
		if (cursorType == CursorType.DYNAMIC) {
			attachRelationshipListeners(recordset);
		}

		return recordset;
	}

	/**
	 * 根据指定id字段和给定ID查询
	 *
	 * @param checkedID 指定对象的查询ID数组。
	 * @param identifierName 查询字段,该字段应为数据集中的 32 位整型字段。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 获取的记录集
	 */
	public Recordset query(int[] checkedID, String identifierName, CursorType cursorType) {
		this.checkNotNull(checkedID);
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}

		// The lookup field must exist and be INT32. A missing field or any other type, for example
		// a DOUBLE field, returns an empty recordset instead of throwing.
		FieldInfo fieldheadinfo = this.getFieldInfos().get(identifierName);

		if ((fieldheadinfo != null) && (fieldheadinfo.getType() == FieldType.INT32)) {
			int cursorValue = cursorType.getUGCValue();
			long recordsetHandle = DatasetVectorNative.jni_Query7(this.getHandle(), checkedID, identifierName,
					cursorValue);
			if (recordsetHandle == 0) {
				Recordset recordset = this.getRecordset(true, cursorType);
				if (cursorType == CursorType.DYNAMIC) {
					attachRelationshipListeners(recordset);
				}
				return recordset;
			}

			Recordset recordset = new Recordset(recordsetHandle, this);
			if (cursorType == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
			return recordset;
		}
		else {
			return this.getRecordset(true, cursorType);
		}
	}
	
	/**
	 * 根据指定id字段和给定ID查询
	 *
	 * @param checkedID 指定对象的查询ID数组。
	 * @param identifierName 查询字段,该字段应为数据集中的 64 位整型字段。
	 * @param cursorType 游标类型，即 CursorType 枚举值之一，默认为 CursorType.STATIC。
	 * @return 获取的记录集
	 */
	public Recordset query(long[] checkedID, String identifierName, CursorType cursorType){
		this.checkNotNull(checkedID);
		if (cursorType == null) {
			cursorType = CursorType.STATIC;
		}
		
		// Same rule as the int[] overload, but the lookup field must be INT64.
		FieldInfo fieldheadinfo = this.getFieldInfos().get(identifierName);

		if ((fieldheadinfo != null) && (fieldheadinfo.getType() == FieldType.INT64)) {
			int cursorValue = cursorType.getUGCValue();
			long recordsetHandle = DatasetVectorNative.jni_QueryBy64IDsAndIdFieldName(this.getHandle(), checkedID,
					identifierName, cursorValue);
			if (recordsetHandle == 0) {
				Recordset recordset = this.getRecordset(true, cursorType);
				if (cursorType == CursorType.DYNAMIC) {
					attachRelationshipListeners(recordset);
				}
				return recordset;
			}

			Recordset recordset = new Recordset(recordsetHandle, this);
			if (cursorType == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
			return recordset;
		}
		else {
			return this.getRecordset(true, cursorType);
		}
	}

	/**
	 * <p>
	 * 几何对象属性一体化查询。根据查询参数设置的空间查询对象，属性过滤条件等对数据集中的数据对象进行查询，返回符合查询条件的记录集。
	 * </p>
	 *
	 * @param queryParameter 一体化查询参数。
	 * @return 符合查询条件的记录集。如果无符合条件的查询结果，返回不包含任何数据的空记录集。
	 */
	public Recordset query(QueryParameter queryParameter) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (queryParameter == null) {
			String detail = InternalResource.loadString("queryParameter", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		// A tabular dataset is allowed only for a pure attribute query, i.e. when the spatial
		// query mode is NONE.
		if (this.getType().equals(DatasetType.TABULAR) && !queryParameter.getSpatialQueryMode().equals(SpatialQueryMode.NONE)) {
			String detail = InternalResource.loadString("", "DatasetVector_TabularUnsupport",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		long resultDataset = 0;

		Recordset recordset = null;

		int objectType = -1;
		long objectHandle = 0;
		String objectHandleString = "";

		// Working on a copy means that replacing a rectangle or point with a geometry below does
		// not change the caller's parameter. The caller's parameter is still the one attached to
		// an empty fallback recordset.
		QueryParameter qParameter = new QueryParameter(queryParameter);
		// 如果为矩形,则转成多边形
		Object queryObject = qParameter.getSpatialQueryObject();
		if (queryObject != null) {
			// 传递空间查询过滤对象，如果范围为空直接返回一个空的记录集
			if (queryObject.getClass().equals(Rectangle2D.class)) {
				// With mode NONE the rectangle is sent as plain bounds through jni_Query6 together
				// with the copied parameter's handle. This skips the polygon conversion and
				// checkSpatialQuery, and the copy is disposed before returning.
				if (qParameter.getSpatialQueryMode().equals(SpatialQueryMode.NONE)) {
					Rectangle2D rect = (Rectangle2D) queryObject;
					resultDataset = DatasetVectorNative.jni_Query6(this.getHandle(), rect.getLeft(), 
							rect.getBottom(), rect.getRight(), rect.getTop(),
							qParameter.getHandle());
					if (resultDataset == 0) {
						recordset = this.getRecordset(true, queryParameter.getCursorType());
						recordset.setQueryParameter(queryParameter);
					} else {
						recordset = new Recordset(resultDataset, this);
					}

					qParameter.dispose();
					qParameter = null;
					return recordset;
				}

				Rectangle2D rect = (Rectangle2D) queryObject;
				// When Toolkit.isZero reports a zero width or height, for example a rectangle 10
				// wide and 0 high, an empty recordset with the caller's cursor type is returned.
				if (Toolkit.isZero(rect.getWidth()) || Toolkit.isZero(rect.getHeight())) {
					return this.getRecordset(true, queryParameter.getCursorType());
				}

				// The corners are added in the order (left,bottom), (left,top), (right,top),
				// (right,bottom). For a rectangle from (0,0) to (2,1) this gives (0,0), (0,1),
				// (2,1), (2,0), and the resulting GeoRegion replaces the rectangle in the copy.
				Point2Ds ps = new Point2Ds();
				ps.add(new Point2D(rect.getLeft(), rect.getBottom()));
				ps.add(new Point2D(rect.getLeft(), rect.getTop()));
				ps.add(new Point2D(rect.getRight(), rect.getTop()));
				ps.add(new Point2D(rect.getRight(), rect.getBottom()));

				qParameter.setSpatialQueryObject(new GeoRegion(ps));
			}
			// 传递空间查询过滤对象，如果范围为空直接返回一个空的记录集
			else if (queryObject.getClass().equals(Point2D.class)) {
				// A non-empty point becomes a GeoPoint with the same coordinates, so the object
				// later cast to InternalHandle is a geometry; an empty point yields an empty
				// recordset.
				Point2D pnt = (Point2D) queryObject;
				if (!pnt.isEmpty()) {
					qParameter.setSpatialQueryObject(new GeoPoint(pnt.getX(), pnt.getY()));
				} else {
					return this.getRecordset(true, queryParameter.getCursorType());
				}
			}
			// 几何对象为空时直接返回一个空的记录集
			else if (queryObject.getClass().getSuperclass().equals(Geometry.class)
					&& ((Geometry) queryObject).isEmpty()) {
				// Reached only when the query object's class directly extends Geometry and the
				// geometry is empty; a class two levels below Geometry skips this shortcut.
				return this.getRecordset(true, queryParameter.getCursorType());
			}
		}

		long parameterHandle = qParameter.getHandle();

		if (qParameter.getSpatialQueryObject() != null) {
			// After the conversions above, the spatial object is cast to InternalHandle and its
			// handle is passed; objectHandle stays 0 when there is no spatial object.
			objectHandle = ((InternalHandle) (qParameter.getSpatialQueryObject())).getHandle();
		}

		int domainValue = qParameter.getSpatialQueryMode().getUGCValue();

		InternalUGCType type = null;

		// The kind code passed next to objectHandle is chosen by exact class: DatasetVector,
		// Recordset, or otherwise geometry. objectType stays -1 when no spatial object is set.
		if (qParameter.getSpatialQueryObject() == null) {
			type = null;
		} else if (qParameter.getSpatialQueryObject().getClass().equals(DatasetVector.class)) {
			type = InternalUGCType.UGDatasetVector;
		} else if (qParameter.getSpatialQueryObject().getClass().equals(Recordset.class)) {
			type = InternalUGCType.UGRecordset;
		} else {
			type = InternalUGCType.UGGeometry;
		}

		if (type == null) {
			objectType = -1;
		} else {
			objectType = type.getUGCValue();
		}

		// The mode is validated against the dataset and query-object types before the native call,
		// so an incompatible pair throws IllegalStateException without running a query.
		this.checkSpatialQuery(qParameter.getSpatialQueryObject(), qParameter.getSpatialQueryMode());

		// Any exception from the native query is rethrown as QueryTimeoutException carrying only
		// the original message; the original exception is not attached as a cause.
		try {
			resultDataset = DatasetVectorNative.jni_Query5(this.getHandle(), parameterHandle, domainValue,
					objectHandle,
					objectType, objectHandleString);
		} catch (Exception e) {
			throw new QueryTimeoutException(e.getMessage());
		}

		recordset = null;

		// A zero result falls back to an empty recordset with the caller's cursor type; if even
		// that is null, an IllegalStateException follows. A nonzero result is wrapped, and DYNAMIC
		// recordsets get the relationship listeners.
		if (resultDataset == 0) {
			recordset = this.getRecordset(true, queryParameter.getCursorType());
			if (recordset == null) {
				String detail = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalStateException(detail);
			}
			recordset.setQueryParameter(queryParameter);
		} else {
			recordset = new Recordset(resultDataset, this);
			if (queryParameter.getCursorType() == CursorType.DYNAMIC) {
				attachRelationshipListeners(recordset);
			}
		}

		// The caller's parameter is referenced up to this point, and only the internal copy is
		// disposed.
		InternalHandleDisposable.makeSureNativeObjectLive(queryParameter);
		qParameter.dispose();
		qParameter = null;

		return recordset;
	}

	/**
	 * 为记录集添加关联此数据集的关系所注册的编辑监听器。
	 */
	private boolean attachRelationshipListeners(Recordset recordset) {
		// For each relationship name the listener list is looked up under relationship name plus
		// this dataset's name, e.g. "Owns" + "Parcels" gives "OwnsParcels". Found lists are
		// registered on the recordset under the relationship name alone. The method returns false
		// only for a null recordset.
		if (recordset != null) {
			String[] relationshipName = DatasetVectorNative.jni_GetAssociatedRelationshipNames(this.getHandle());
			if (relationshipName.length > 0) {
				String fromDatasetName = DatasetNative.jni_GetName(this.getHandle());
				for (int index = 0; index < relationshipName.length; index++) {
					String name = relationshipName[index] + fromDatasetName;
					CopyOnWriteArrayList list = this.m_datasource.getListenerByName(name);
					if (list != null) {
						recordset.addRecordsetEditListener(relationshipName[index], list);
					}
				}
			}
		} else {
			return false;
		}

		return true;
	}

	/**
	 * <p>
	 * 用于检查进行的空间查询要求和数据集或记录集或几何对象可以标识的空间对象类型是否符合设定的空间查询模式。 如果查询模式与进行的点、线、面数据集对点对点，点对线，点对面，线对线，线对面面对面的查询模式不匹配，则抛出异常。
	 * </p>
	 *
	 * @param queryFilter 用于空间查询的对象，只能是DatasetVector或Recordset或Geometry。
	 * @param spatialQueryMode 空间查询模式。
	 */
	private void checkSpatialQuery(Object queryFilter, SpatialQueryMode spatialQueryMode) {
		// Mode NONE skips every check, and a CAD dataset returns before any type is classified.
		if (!spatialQueryMode.equals(SpatialQueryMode.NONE)) {
			int queryObjectMode = -1;
			int objectMode = -1;

			if (this.getType().equals(DatasetType.CAD)) {
				return;
			}

			// 设置当前数据集对象对应的类型：点为0，线为1，面为2
			if (this.getType().equals(DatasetType.POINT) || this.getType().equals(DatasetType.POINT3D)
					|| this.getType().equals(DatasetType.POINTEPS)) {
				queryObjectMode = 0;
			}
			else if (this.getType().equals(DatasetType.LINE) || this.getType().equals(DatasetType.NETWORK)
					|| this.getType().equals(DatasetType.NETWORK3D) || this.getType().equals(DatasetType.LINE3D)
					|| this.getType().equals(DatasetType.LINEM) || this.getType().equals(DatasetType.LINEEPS)) {
				queryObjectMode = 1;
			} else if (this.getType().equals(DatasetType.REGION) || this.getType().equals(DatasetType.TEXT)
					|| this.getType().equals(DatasetType.REGION3D) || this.getType().equals(DatasetType.TEXTEPS)
					|| this.getType().equals(DatasetType.REGIONEPS) || this.getType().equals(DatasetType.VIDEO)) {
				// Text and video datasets are grouped with regions as dimension 2. Any dataset
				// type not listed keeps -1 and leads to the unsupported-type exception below.
				queryObjectMode = 2;
			}

			// 根据空间查询对象的类型，设置其所对应的空间查询模式对象值。
			if (queryFilter instanceof DatasetVector) {
				if (((DatasetVector) queryFilter).getType().equals(DatasetType.POINT)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.POINT3D)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.POINTEPS)) {
					objectMode = 0;
				}
				else if (((DatasetVector) queryFilter).getType().equals(DatasetType.LINE)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.LINE3D)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.LINEM)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.LINEEPS)) {
					objectMode = 1;
				} else if (((DatasetVector) queryFilter).getType().equals(DatasetType.REGION)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.REGION3D)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.TEXT)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.TEXTEPS)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.REGIONEPS)
						|| ((DatasetVector) queryFilter).getType().equals(DatasetType.VIDEO)) {
					objectMode = 2;
				}
			}
			else if (queryFilter instanceof Recordset) {
				if (((Recordset) queryFilter).getDataset().getType().equals(DatasetType.POINT)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.POINT3D)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.POINTEPS)) {
					objectMode = 0;
				}
				else if (((Recordset) queryFilter).getDataset().getType().equals(DatasetType.LINE)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.LINE3D)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.LINEM)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.LINEEPS)) {
					objectMode = 1;
				} else if (((Recordset) queryFilter).getDataset().getType().equals(DatasetType.REGION)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.REGION3D)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.TEXT)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.TEXTEPS)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.REGIONEPS)
						|| ((Recordset) queryFilter).getDataset().getType().equals(DatasetType.VIDEO)) {
					objectMode = 2;
				}
			}
			else if (queryFilter instanceof Geometry) {
				if (((Geometry) queryFilter).getType().equals(GeometryType.GEOPOINT)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOPOINT3D)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOPOINTEPS)) {
					objectMode = 0;
				}
				else if (((Geometry) queryFilter).getType().equals(GeometryType.GEOLINE)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOLINE3D)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOLINEM)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOLINEEPS)) {
					objectMode = 1;
				} else if (((Geometry) queryFilter).getType().equals(GeometryType.GEOREGION)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOREGION3D)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOMODEL)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOSPHERE)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOHEMISPHERE)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOBOX)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOCYLINDER)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOCONE)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOPYRAMID)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOPIE3D)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOCIRCLE3D)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOPIECYLINDER)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOELLIPSOID)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOTEXT)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOTEXTEPS)
						|| ((Geometry) queryFilter).getType().equals(GeometryType.GEOREGIONEPS)) {
					objectMode = 2;
				}
			}

			boolean spatialQueryException = false;
			// If either side is unclassified (-1), for example a filter object of some other
			// class, UnsupprotDatasetType is thrown before any mode rule is applied.
			if (queryObjectMode == -1 || objectMode == -1) {
				String detail = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
				throw new IllegalStateException(detail);
			}

			// 根据空间查询模式进行是否抛异常的判断
			if (spatialQueryMode.equals(SpatialQueryMode.IDENTITY)) {
				if (queryObjectMode != objectMode) {
					spatialQueryException = true;
				}
			} else if (spatialQueryMode.equals(SpatialQueryMode.TOUCH)) {
				if (queryObjectMode == 0 && objectMode == 0) {
					spatialQueryException = true;
				}
			} else if (spatialQueryMode.equals(SpatialQueryMode.OVERLAP)) {
				if (queryObjectMode == 0 || queryObjectMode != objectMode) {
					spatialQueryException = true;
				}
			} else if (spatialQueryMode.equals(SpatialQueryMode.CROSS)) {
				if (queryObjectMode == 0 || objectMode != 1) {
					spatialQueryException = true;
				}
			} else if (spatialQueryMode.equals(SpatialQueryMode.WITHIN)) {
				if (queryObjectMode < objectMode) {
					spatialQueryException = true;
				}
			} else if (spatialQueryMode.equals(SpatialQueryMode.CONTAIN)) {
				if (queryObjectMode > objectMode) {
					spatialQueryException = true;
				}
			}

			// 是否抛异常
			if (spatialQueryException) {
				String detail = InternalResource.loadString("", "QueryParameter_InvalidQueryObject",
						"data_resources");
				throw new IllegalStateException(detail);
			}
		}
	}

	/**
	 * <p>
	 * 为矢量属性字段建立索引。
	 * </p>
	 *
	 * @param fields 要索引的字段数组。
	 * @param indexName 索引名称。
	 * @return 是否建立索引成功，成功返回true。
	 */
	public boolean buildFieldIndex(String[] fields, String indexName) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (fields == null) {
			String detail = InternalResource.loadString("fieldName", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		// An empty field array returns false without taking the lock or calling native code.
		if (fields.length == 0) {
			return false;
		}

		boolean result = false;

		// The shared static lock is held while every name is checked against the field infos and
		// while the index is created. An unknown field is reported before a blank index name,
		// because the name loop runs first.
		synchronized (fieldInfosLock) {
			for (int i = 0; i < fields.length; i++) {
				if (this.getFieldInfos().indexOf(fields[i]) == -1) {
					String detail = InternalResource.loadString("fieldName", "DatasetVector_FieldIsNotExsit",
							"data_resources");
					throw new IllegalArgumentException(detail);
				}
			}

			if (indexName == null || indexName.trim().length() == 0) {
				String detail = InternalResource.loadString("indexName", "Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(detail);
			}

			// Field names are joined with commas, e.g. {"Name","Code"} becomes "Name,Code", which
			// is the single string the native call takes.
			String fieldNames = Toolkit.joinString(fields, ",");
			result = DatasetVectorNative.jni_CreateFieldIndex(this.getHandle(), fieldNames, indexName);
		} 
		
		return result;
		
	}

	/**
	 * <p>
	 * 获取空间索引类型。
	 * </p>
	 *
	 * @return 返回的空间索引类型。
	 */
	public SpatialIndexType getSpatialIndexType() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		int spatialIndexType = DatasetVectorNative.jni_GetSpatialIndexType(this.getHandle());
		// Only the dataset handle is checked here, not the datasource. The integer code from
		// native code is mapped to a SpatialIndexType constant.
		return (SpatialIndexType) (Object) Enum.parseUGCValue(SpatialIndexType.class, spatialIndexType);
	}
	
	/**
	 * <p>
	 *  判断空间索引是否是脏的。
	 * </p>
	 *
	 * @return 是否是脏的。
	 */
	public boolean isSpatialIndexDirty() {
		// The handle is tested directly: a zero handle throws IllegalStateException instead of
		// going through checkHandle.
		if (this.getHandle() == 0) {
			String detail = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(detail);
		}
		return DatasetVectorNative.jni_GetIsSpatialIndexDirty(this.getHandle());
	}

	/**
	 * <p>
	 * 判断是否支持指定的空间索引类型。
	 * </p>
	 *
	 * @param spatialIndexType 空间索引类型的枚举值之一。
	 * @return 该数据集是否支持该空间索引类型。
	 */
	public boolean isSpatialIndexTypeSupported(SpatialIndexType spatialIndexType) {

		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活

		// Null is rejected with NullPointerException; support is decided natively from the type's
		// integer code.
		if (spatialIndexType == null) {
			String detail = InternalResource.loadString("spatialIndexType", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new NullPointerException(detail);
		}
		return DatasetVectorNative.jni_IsSpatialIndexTypeSupported(this.getHandle(), spatialIndexType.getUGCValue());
	}

	/**
	 * <p>
	 * 建立矢量数据集的空间索引。
	 * </p>
	 *
	 * @param spatialIndexInfo 空间索引信息，包含空间索引类型及相关的信息如格网划分信息等，是一个 SpatialIndexInfo 类的实例。
	 * @return 空间索引是否建立或重建成功。
	 */
	public boolean buildSpatialIndex(SpatialIndexInfo spatialIndexInfo) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		if (!this.isSpatialIndexTypeSupported(spatialIndexInfo.getType())) {
			String detail = InternalResource.loadString("spatialIndexInfo",
					"DatasetVector_BuildSpatialIndexUnsupportTheSpatialIndexType", "data_resources");
			throw new IllegalStateException(detail);
		}

		if (spatialIndexInfo == null || spatialIndexInfo.getHandle() == 0) {
			String detail = InternalResource.loadString("spatialIndexInfo", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new NullPointerException(detail);
		}

		// The whole info object's handle is passed, so its type and any settings it holds reach
		// the native build together.
		boolean result = DatasetVectorNative.jni_BuildSpatialIndex2(this.getHandle(), spatialIndexInfo.getHandle());

		InternalHandleDisposable.makeSureNativeObjectLive(spatialIndexInfo);
		return result;
	}

	/**
	 * 建立矢量数据集的空间索引。
	 *
	 * @param spatialIndexType 空间索引类型的枚举值之一。
	 * @return 空间索引是否建立或重建成功。
	 */
	public boolean buildSpatialIndex(SpatialIndexType spatialIndexType) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活

		// A null type gives NullPointerException and an unsupported type gives
		// IllegalStateException; only after both checks is the index built from the type code.
		if (spatialIndexType == null) {
			String detail = InternalResource.loadString("spatialIndexType", "Global_OwnerHasBeenDisposed",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (!this.isSpatialIndexTypeSupported(spatialIndexType)) {
			String detail = InternalResource.loadString("spatialIndexType",
					"DatasetVector_BuildSpatialIndexUnsupportTheSpatialIndexType", "data_resources");
			throw new IllegalStateException(detail);
		}

		return DatasetVectorNative.jni_BuildSpatialIndex1(this.getHandle(), spatialIndexType.getUGCValue());
	}

	/**
	 * <p>
	 * 重建矢量数据集的空间索引。
	 * </p>
	 *
	 * @return 返回重建成功或失败状态。
	 */
	public boolean reBuildSpatialIndex() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		// No index type is passed; only the dataset handle goes to the native rebuild.
		return DatasetVectorNative.jni_ReBuildSpatialIndex(this.getHandle());
	}

	/**
	 * <p>
	 * 获取数值字段的统计信息，如最大值，最小值，平均值等。
	 * </p>
	 *
	 * @param fieldName 要获取统计信息的数值字段名。
	 * @param mode 要获取的统计方式，即 StatisticMode 枚举值之一。
	 * @return 用于统计的字段的统计值。
	 */
	public double statistic(String fieldName, StatisticMode mode) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Checks run in order: blank name, then a name missing from the field infos (both
		// IllegalArgumentException), then a null mode (NullPointerException). After that the
		// statistic is computed natively from the mode code.
		if (fieldName == null || fieldName.trim().length() == 0) {
			String detail = InternalResource.loadString("fieldName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (this.getFieldInfos().indexOf(fieldName) == -1) {
			String detail = InternalResource.loadString("fieldName", "DatasetVector_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (mode == null) {
			String detail = InternalResource.loadString("mode", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		int statisticsModeValue = mode.getUGCValue();
		return DatasetVectorNative.jni_Statistic(this.getHandle(), fieldName, statisticsModeValue);
	}

	/**
	 * <p>
	 * 获取数值字段的统计信息，如最大值，最小值，平均值等。
	 * </p>
	 *
	 * @param fieldIndex 要获取统计信息的数值字段索引。
	 * @param mode 要获取的统计方式，即 StatisticMode 枚举值之一。
	 * @return 用于统计的字段的统计值。
	 */
	public double statistic(int fieldIndex, StatisticMode mode) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The index must lie in [0, getFieldCount()). With 6 fields, 0 to 5 are valid and 6 throws
		// IndexOutOfBoundsException. The index is then resolved to a name and the name overload
		// runs its own checks again.
		if (fieldIndex < 0 || fieldIndex >= this.getFieldCount()) {
			String detail = InternalResource.loadString("fieldIndex", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(detail);
		}

		if (mode == null) {
			String detail = InternalResource.loadString("mode", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		return this.statistic(this.getFieldInfos().get(fieldIndex).getName(), mode);
	}

	/**
	 * <p>
	 * 更新数据集属性表中指定字段中满足条件的字段值。只能更新非系统字段，系统字段中只有 SmUserID 可以更新。
	 * </p>
	 *
	 * @param fieldName 要更新的字段名称。
	 * @param value 要更新的字段值。
	 * @param filter 用于更新记录的过滤条件条件语句。
	 * @return 指定条件内的指定字段值是否更新成功，成功返回 true，失败返回 false。
	 */
	public boolean updateField(String fieldName, Object value, String filter) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Checks run in order: read-only, blank name, unknown field, field not updatable (only
		// non-system fields and SmUserID pass), null value, and value type not supported by
		// InternalVariant. Each one throws before anything is written.
		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (fieldName == null || fieldName.trim().length() == 0) {
			String detail = InternalResource.loadString("fieldName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (this.getFieldInfos().indexOf(fieldName) == -1) {
			String detail = InternalResource.loadString("fieldName", "DatasetVector_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (!this.isFieldUpdatable(fieldName)) {
			String detail = InternalResource.loadString("fieldName",
					"DatasetVector_CannotUpdateSystemField", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (value == null) {
			String detail = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (!InternalVariant.isSupportedInstance(value)) {
			String detail = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}
		// The value is wrapped in an InternalVariant whose handle carries it to the native update.
		InternalVariant internalVariant = new InternalVariant(value);

		if (filter == null) {
			filter = "";
		}

		return DatasetVectorNative.jni_UpdateField1(this.getHandle(), fieldName, internalVariant.getHandle(), filter);
	}

	/**
	 * <p>
	 * 更新数据集属性表中指定字段中满足条件的字段值。
	 * </p>
	 *
	 * @param fieldIndex 要更新的字段的索引。
	 * @param value 要更新的字段值。
	 * @param filter 用于更新记录的过滤条件条件语句。
	 * @return 指定条件内的指定字段值是否更新成功，成功返回 true，失败返回 false。
	 */
	public boolean updateField(int fieldIndex, Object value, String filter) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		// The index overloads validate the index, value and filter, resolve the field name and
		// test updatability, then delegate. The name overload repeats the read-only, existence and
		// updatability checks.
		if (fieldIndex < 0 || fieldIndex >= this.getFieldCount()) {
			String detail = InternalResource.loadString("fieldIndex", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(detail);
		}

		if (value == null) {
			String detail = InternalResource.loadString("value", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(detail);
		}

		if (!InternalVariant.isSupportedInstance(value)) {
			String detail = InternalResource.loadString("value", "Global_ArgumentTypeInvalid",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (filter == null) {
			filter = "";
		}

		String fieldName = this.getFieldInfos().get(fieldIndex).getName();
		if (!this.isFieldUpdatable(fieldName)) {
			String detail = InternalResource.loadString("fieldIndex",
					"DatasetVector_CannotUpdateSystemField", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		return this.updateField(fieldName, value, filter);
	}

	/**
	 * <p>
	 * 更新数据集属性表中指定字段中满足条件的字段值。
	 * </p>
	 *
	 * @param fieldName 要更新的字段名称。
	 * @param expression 计算表达式，对字段值进行计算。
	 * @param filter 用于更新记录的过滤条件。
	 * @return 满足更新条件的字段是否更新成功。
	 */
	public boolean updateField(String fieldName, String expression, String filter) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (fieldName == null || fieldName.trim().length() == 0) {
			String detail = InternalResource.loadString("fieldName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (this.getFieldInfos().indexOf(fieldName) == -1) {
			String detail = InternalResource.loadString("fieldName", "DatasetVector_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (!this.isFieldUpdatable(fieldName)) {
			String detail = InternalResource.loadString("fieldName",
					"DatasetVector_CannotUpdateSystemField", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		// The expression must be non-blank; only the filter may be null, and it becomes "".
		if (expression == null || expression.trim().length() == 0) {
			String detail = InternalResource.loadString("expression", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (filter == null) {
			filter = "";
		}
		return DatasetVectorNative.jni_UpdateField2(this.getHandle(), fieldName, expression, filter);
	}

	/**
	 * <p>
	 * 更新数据集属性表中指定字段中满足条件的字段值。
	 * </p>
	 *
	 * @param fieldIndex 要更新的字段的索引。
	 * @param expression 计算表达式，对字段值进行计算。
	 * @param filter 用于更新记录的过滤条件。
	 * @return 指定的字段表达式是否更新成功。
	 */
	public boolean updateField(int fieldIndex, String expression, String filter) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (fieldIndex < 0 || fieldIndex >= this.getFieldCount()) {
			String detail = InternalResource.loadString("fieldIndex", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(detail);
		}

		if (expression == null || expression.trim().length() == 0) {
			String detail = InternalResource.loadString("expression", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (filter == null) {
			filter = "";
		}

		String fieldName = this.getFieldInfos().get(fieldIndex).getName();
		if (!this.isFieldUpdatable(fieldName)) {
			String detail = InternalResource.loadString("fieldIndex",
					"DatasetVector_CannotUpdateSystemField", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		return this.updateField(fieldName, expression, filter);
	}

	/**
	 * <p>
	 * 更新数据集属性表中指定字段中满足条件的字段值。
	 * </p>
	 *
	 * @param fieldName 要更新的字段名称。
	 * @param expression 计算表达式，对字段值进行计算。
	 * @param filter 用于更新记录的过滤条件。
	 * @param joinItems 数据表格连接集合。
	 * @return 满足更新条件的字段是否更新成功。
	 */
	public boolean updateField(String fieldName, String expression, String filter, JoinItems joinItems) {
		// Here the liveness check is the inherited no-argument checkHandle. The validation
		// otherwise matches the three-argument expression overload, and joinItems' handle is
		// passed with the expression and filter.
		super.checkHandle();
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (fieldName == null || fieldName.trim().length() == 0) {
			String detail = InternalResource.loadString("fieldName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (this.getFieldInfos().indexOf(fieldName) == -1) {
			String detail = InternalResource.loadString("fieldName", "DatasetVector_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (!this.isFieldUpdatable(fieldName)) {
			String detail = InternalResource.loadString("fieldName",
					"DatasetVector_CannotUpdateSystemField", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (expression == null || expression.trim().length() == 0) {
			String detail = InternalResource.loadString("expression", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (filter == null) {
			filter = "";
		}
		return DatasetVectorNative.jni_UpdateField3(this.getHandle(), fieldName, expression, filter,
				joinItems.getHandle());

	}

	/**
	 * <p>
	 * 更新数据集属性表中指定字段中满足条件的字段值。
	 * </p>
	 *
	 * @param fieldIndex 要更新的字段的索引。
	 * @param expression 计算表达式，对字段值进行计算。
	 * @param filter 用于更新记录的过滤条件。
	 * @param joinItems 数据表格连接集合。
	 * @return 指定的字段表达式是否更新成功。
	 */
	public boolean updateField(int fieldIndex, String expression, String filter, JoinItems joinItems) {
		super.checkHandle();
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.isReadOnly()) {
			String detail = InternalResource.loadString("", "DatasetVector_TheDatasourceOrDatasetIsReadOnly",
					"data_resources");
			throw new IllegalStateException(detail);
		}

		if (fieldIndex < 0 || fieldIndex >= this.getFieldCount()) {
			String detail = InternalResource.loadString("fieldIndex", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(detail);
		}

		if (expression == null || expression.trim().length() == 0) {
			String detail = InternalResource.loadString("expression", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (filter == null) {
			filter = "";
		}

		String fieldName = this.getFieldInfos().get(fieldIndex).getName();
		if (!this.isFieldUpdatable(fieldName)) {
			String detail = InternalResource.loadString("fieldIndex",
					"DatasetVector_CannotUpdateSystemField", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		return this.updateField(fieldName, expression, filter, joinItems);
	}

	/**
	 * <p>
	 * 计算该数据集所有图形的范围，并返回该范围。
	 * </p>
	 *
	 * @return 返回该数据集所有图形的范围。
	 */
	public Rectangle2D computeBounds() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The four-element array is filled by native code and passed in the same order to the
		// Rectangle2D constructor.
		double[] xy = new double[4];
		DatasetVectorNative.jni_ComputeBounds(this.getHandle(), xy);
		return new Rectangle2D(xy[0], xy[1], xy[2], xy[3]);
	}

	/**
	 * <p>
	 * 删除指定名称的字段索引。
	 * </p>
	 *
	 * @param indexName 要删除的字段索引名称。
	 * @return 是否删除成功。
	 */
	public boolean dropFieldIndex(String indexName) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Only a blank name is rejected; whether the index exists is left to the native call's
		// result.
		if (indexName == null || indexName.trim().length() == 0) {
			String detail = InternalResource.loadString("indexName", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(detail);
		}

		return DatasetVectorNative.jni_DropFieldIndex(this.getHandle(), indexName);
	}

	/**
	 * <p>
	 * 删除数据集的空间索引。
	 * </p>
	 *
	 * @return 是否删除成功。
	 */
	public boolean dropSpatialIndex() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		return DatasetVectorNative.jni_DropSpatialIndex(this.getHandle());
	}

	/**
	 * Factory used by getChildDatasets to wrap each child handle with this dataset's datasource.
	 */
	protected static DatasetVector createInstance(long handle, Datasource datasource) {
		return new DatasetVector(handle, datasource);
	}

	/**
	 * Drops the cached tolerance, clears and drops the cached field infos, then zeroes the handle.
	 * Being final, subclasses cannot change this order.
	 */
	@Override
	protected final void clearHandle() {
		this.tolerance = null;
		if (this.fieldInfos != null) {
			this.fieldInfos.clearHandle();
			this.fieldInfos = null;
		}
		this.setHandle(0);
	}

	/**
	 * 以数字或下划线开头的名称前加上"Field_"前缀。
	 */
	private String makeValidFieldName(String inputString) {
		if (inputString.trim().length() == 0) {
			return inputString;
		} else {
			String fieldName = "";
			if ((inputString.charAt(0) >= '0' && inputString.charAt(0) <= '9') || inputString.startsWith("_")) {
				fieldName = "Field_" + inputString;
			} else {
				fieldName = inputString;
			}
			return fieldName;
		}
	}

	/**
	 * 判断数据集的字段是否可以更新：非系统字段以及 SmUserID 可以更新。
	 */
	private boolean isFieldUpdatable(String fieldName) {
		FieldInfos fields = this.getFieldInfos();
		int fieldIndex = fields.indexOf(fieldName);
		boolean isUpdatable = false;
		if (fieldIndex != -1) {
			FieldInfo field = fields.get(fieldIndex);
			if (field.isSystemField()) {
				if (fieldName.equalsIgnoreCase("SmUserID")) {
					isUpdatable = true;
				}
			} else {
				isUpdatable = true;
			}
		}

		return isUpdatable;
	}

	/**
	 * 经纬度坐标系下，将距离换算为以度为单位的距离；其他坐标系下原样返回。
	 */
	private double convertDistanceToGeometryUnit(double distance, Geometry geometry) {
		double result = 0;
		// 投影方式为经纬度坐标系
		if (this.getPrjCoordSys().getType() == PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE) {
			GeoCoordSys geoCoordSys = this.getPrjCoordSys().getGeoCoordSys();
			Projection projection = new Projection(ProjectionType.PRJ_EQUIDISTANT_AZIMUTHAL);

			Rectangle2D geometryRect = geometry.getBounds();
			PrjParameter prjParameter = new PrjParameter();
			prjParameter.setCentralMeridian(geometryRect.getCenter().getX() - 1E-6);
			prjParameter.setCentralParallel(geometryRect.getCenter().getY() - 1E-6);
			prjParameter.setStandardParallel1(geometryRect.getBottom() + geometryRect.getHeight() / 3.0);
			prjParameter.setStandardParallel2(geometryRect.getTop() - geometryRect.getHeight() / 3.0);

			PrjCoordSys tempPrjCoordSys = new PrjCoordSys(geoCoordSys, projection, prjParameter,
					"tempPrjCoordSys");

			Point2Ds pnts = new Point2Ds();
			pnts.add(geometryRect.getCenter());
			CoordSysTranslator.forward(pnts, tempPrjCoordSys);

			Point2D point = pnts.getItem(0).clone();
			point.setX(pnts.getItem(0).getX() + distance);
			pnts.add(point);
			CoordSysTranslator.inverse(pnts, tempPrjCoordSys);

			result = Math.sqrt(Math.pow(pnts.getItem(0).getX() - pnts.getItem(1).getX(), 2)
					+ Math.pow(pnts.getItem(0).getY() - pnts.getItem(1).getY(), 2));

			InternalHandleDisposable.makeSureNativeObjectLive(tempPrjCoordSys);
			InternalHandleDisposable.makeSureNativeObjectLive(prjParameter);
		} else {
			result = distance;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return result;
	}

	/**
	 * <p>
	 * 返回数据集中所有记录的字段值和几何对象组成的map集合。
	 * </p>
	 *
	 * @return 数据几何对象组成的map集合。
	 */
	public Map<Integer, Feature> getAllFeatures() {

		// Reads all records through an empty filter with a STATIC cursor into a HashMap sized by
		// the record count. Entries are keyed by feature ID, so a repeated ID keeps the last
		// feature. The recordset is disposed before returning.
		Recordset recordset = this.query("", CursorType.STATIC);
		Map<Integer, Feature> featureMap = new HashMap<Integer, Feature>(this.getRecordCount());
		recordset.moveFirst();
		while (!recordset.isEOF()) {
			Feature feature = recordset.getFeature();
			featureMap.put(feature.getID(), feature);
			recordset.moveNext();
		}
		recordset.dispose();
		recordset = null;
		return featureMap;
	}

	/**
	 * @deprecated
	    * <p>汇总属性字段</p>
	    *@category 属性连接和汇总接口 已过时,请使用 <br>{@link  #updateFields(AttributeUpdateInfo value, boolean isShowProgress)}</br>替换.
	* @param sourceObject 源数据集。
	* @param spatialRelationType 空间关系类型（点定义面类型除外）。
	* @param sourceFields 汇总字段
	* @param destFields 待汇总字段
	* @param attributeStatisticsType 汇总方式。
	* @param isBorderInside 位于边界上的点或面是否属于目标对象。该参数仅用于面目标对象。
	* @param statisticsInfoFieldName 汇总统计信息字段名。
	* @param isShowProgress 是否显示进度信息。
	* @return 汇总成功与否。汇总成功返回True，失败返回False。
	 */
	@Deprecated
	public boolean updateFields(DatasetVector sourceObject, SpatialRelationType spatialRelationType, String[] sourceFields, 
			String[] destFields, AttributeStatisticsType attributeStatisticsType, 
			boolean isBorderInside, String statisticsInfoFieldName, boolean isShowProgress) {
		// Both deprecated overloads pack their arguments into an AttributeUpdateInfo and delegate,
		// so they follow the same validation and flow.
		this.checkHandle("DatasetVector");
		
		return this.updateFields(new AttributeUpdateInfo(sourceObject, spatialRelationType,
				sourceFields, destFields, attributeStatisticsType, isBorderInside, statisticsInfoFieldName), isShowProgress);
	}

	/**
	 *  @deprecated
	    * <p>汇总属性字段</p>
	    *@category 属性连接和汇总接口 已过时,请使用 <br>{@link  #updateFields(AttributeUpdateInfo value, boolean isShowProgress)}</br>替换.
	* @param sourceObject 源记录集。
	* @param spatialRelationType 空间关系类型（点定义面类型除外）。
	* @param sourceFields 汇总字段
	* @param destFields 待汇总字段
	* @param attributeStatisticsType 汇总方式。
	* @param isBorderInside 位于边界上的点或面是否属于目标对象。该参数仅用于面目标对象。
	* @param statisticsInfoFieldName 汇总统计信息字段名。
	* @param isShowProgress 是否显示进度信息。
	* @return 汇总成功与否。汇总成功返回True，失败返回False。
	 */
	@Deprecated
	public boolean updateFields(Recordset sourceObject, SpatialRelationType spatialRelationType, String[] sourceFields, 
			String[] destFields, AttributeStatisticsType attributeStatisticsType,
			boolean isBorderInside, String statisticsInfoFieldName, boolean isShowProgress) {
		this.checkHandle("DatasetVector");
		
		return this.updateFields(new AttributeUpdateInfo(sourceObject, spatialRelationType
				, sourceFields, destFields, attributeStatisticsType,
				isBorderInside, statisticsInfoFieldName), isShowProgress);
	}
	
	/**
	 * <p>汇总属性字段</p>
	 * 
	 * @param attributeUpdateInfo 源字段汇总信息
	 * @param showProgress 是否显示进度条
	 * @return 汇总成功与否。汇总成功返回True，失败返回False。
	 */
	public boolean updateFields(AttributeUpdateInfo attributeUpdateInfo, boolean showProgress){
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		// Only POINT, LINE and REGION target datasets are accepted; other types throw
		// IllegalArgumentException.
		if (this.getType() != DatasetType.POINT && this.getType() != DatasetType.LINE && this.getType() != DatasetType.REGION) {
			String ex = InternalResource.loadString("DatasetVector", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(ex);
		}

		// 传入的对象为null或类型不对时抛出异常
		this.checkValid(attributeUpdateInfo);

		Object sourceData = attributeUpdateInfo.getSourceObject();
		boolean autoClose = false;
		Recordset sourceRecordset = null;
		// Exact class decides the source. A dataset source gets a new STATIC recordset of all its
		// records, and autoClose disposes it afterwards. A recordset source is used as given and
		// left open for the caller.
		if (sourceData.getClass() == DatasetVector.class) {
			sourceRecordset = ((DatasetVector) sourceData).getRecordset(false, CursorType.STATIC);
			autoClose = true;
		} else if (sourceData.getClass() == Recordset.class) {
			sourceRecordset = (Recordset) sourceData;
		}

		if (sourceRecordset == null) {
			return false;
		}

		// A self event handle is created from this dataset and passed to the native call along
		// with showProgress; it is deleted right after the call.
		this.m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
		boolean result = DatasetVectorNative.jni_UpdateFields2(this.getHandle(),
				sourceRecordset.getHandle(),attributeUpdateInfo.getSpatialRelationType().value(),attributeUpdateInfo.getAttributeStatisticsType().value(),
				attributeUpdateInfo.getSourceFields(),attributeUpdateInfo.getTargetFields(),attributeUpdateInfo.isBorderInside(),
				attributeUpdateInfo.getStatisticsInfoFieldName(), attributeUpdateInfo.getConcatSeparator(),
				showProgress, m_selfEventHandle);
		this.clearSelfEventHandle();

		InternalHandleDisposable.makeSureNativeObjectLive(sourceRecordset);
		if (autoClose) {
			sourceRecordset.dispose();
		}
		return result;
	}

	/**
	 * <p>根据空间关系获取满足条件的记录ID号</p>
	 * @param sourceObject  用于与获取目标对象的空间对象。
	 * @param spatialRelationType  空间关系类型(点定义面类型除外)。
	 * @param isBorderInside 位于边界上的点或面是否属于目标对象。该参数仅用于面目标对象。
	 * @param isShowProgress 是否显示进度信息。
	 * @return 返回符合空间查询条件的记录ID数组。
	 */
	public int[] getIDsByGeoRelation(DatasetVector sourceObject, SpatialRelationType spatialRelationType, boolean isBorderInside, boolean isShowProgress) {
		checkHandle("DatasetVector");
		checkDatasource();

		// Both target and source must be POINT, LINE or REGION datasets; a null source throws
		// IllegalArgumentException rather than NullPointerException.
		if (this.getType() != DatasetType.POINT && this.getType() != DatasetType.LINE && this.getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("DatasetVector", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceObject == null) {
			String emsg = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		if (sourceObject.getType() != DatasetType.POINT && sourceObject.getType() != DatasetType.LINE && sourceObject.getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("sourceDataset", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
		int[] ids = DatasetVectorNative.jni_GetIDsByGeoRelation1(this.getHandle(), sourceObject.getHandle(), spatialRelationType.value(), isBorderInside, isShowProgress, m_selfEventHandle);
		this.clearSelfEventHandle();
		InternalHandleDisposable.makeSureNativeObjectLive(sourceObject);
		return ids;
	}

	/**
	 * <p>根据空间关系获取满足条件的记录ID号</p>
	 * @param sourceObject  用于与获取目标对象的空间对象。
	 * @param spatialRelationType  空间关系类型(点定义面类型除外)。
	 * @param isBorderInside 位于边界上的点或面是否属于目标对象。该参数仅用于面目标对象。
	 * @param isShowProgress 是否显示进度信息。
	 * @return 返回符合空间查询条件的记录ID数组。
	 */
	public int[] getIDsByGeoRelation(Recordset sourceObject, SpatialRelationType spatialRelationType, boolean isBorderInside, boolean isShowProgress) {
		checkHandle("DatasetVector");
		checkDatasource();

		if (this.getType() != DatasetType.POINT && this.getType() != DatasetType.LINE && this.getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("DatasetVector", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceObject == null) {
			String emsg = InternalResource.loadString("sourceRecordset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		// For a recordset source, the type of the recordset's own dataset is what is checked.
		if (sourceObject.getDataset().getType() != DatasetType.POINT && sourceObject.getDataset().getType() != DatasetType.LINE
				&& sourceObject.getDataset().getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("sourceRecordset", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
		int[] ids = DatasetVectorNative.jni_GetIDsByGeoRelation2(this.getHandle(), sourceObject.getHandle(), spatialRelationType.value(), isBorderInside, isShowProgress,
				m_selfEventHandle);
		this.clearSelfEventHandle();
		InternalHandleDisposable.makeSureNativeObjectLive(sourceObject);
		return ids;
	}

	/**
	 * <p>根据空间关系获取满足条件的记录ID号</p>
	 * @param sourceObject  用于与获取目标对象的空间对象。
	 * @param spatialRelationType  空间关系类型(点定义面类型除外)。
	 * @param isBorderInside 位于边界上的点或面是否属于目标对象。该参数仅用于面目标对象。
	 * @param isShowProgress 是否显示进度信息。
	 * @return 返回符合空间查询条件的记录ID数组。
	 */
	public int[] getIDsByGeoRelation(Geometry[] sourceObject, SpatialRelationType spatialRelationType, boolean isBorderInside, boolean isShowProgress) {
		checkHandle("DatasetVector");
		checkDatasource();

		if (this.getType() != DatasetType.POINT && this.getType() != DatasetType.LINE && this.getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("DatasetVector", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceObject == null) {
			String emsg = InternalResource.loadString("sourceGeometries", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		// The array must be non-empty, and its first element must be non-null and a GEOPOINT,
		// GEOLINE or GEOREGION; its type becomes the one every other element must match.
		if (sourceObject.length == 0) {
			String emsg = InternalResource.loadString("sourceGeometries.length", "Must_Larger_Than_Zero", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		if (sourceObject[0] == null) {
			String emsg = InternalResource.loadString("sourceGeometries[0]", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		GeometryType type = sourceObject[0].getType();
		if (type != GeometryType.GEOPOINT && type != GeometryType.GEOLINE && type != GeometryType.GEOREGION) {
			String emsg = InternalResource.loadString("sourceGeometries[0]", "Geometry_Type_Invalid", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		HashSet<Integer> ids = new HashSet<>();
		long[] geometryHandles = new long[sourceObject.length];
		for (int i = 0; i < sourceObject.length; i++) {
			Geometry geo = sourceObject[i];
			if (geo == null) {
				String emsg = InternalResource.loadString(String.format("sourceGeometries[%d]", i), "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(emsg);
			}
			if (geo.getType() != type) {
				String emsg = InternalResource.loadString(String.format("sourceGeometries[%d]", i), "Geometry_Type_Must_Be_Same", "data_resources");
				throw new IllegalArgumentException(emsg);
			}
			geometryHandles[i] = geo.getHandle();
			ids.add(geo.getID());
		}
		// A set smaller than the array means two geometries share an ID. For example, IDs 3, 3 and
		// 7 give a set of size 2 against length 3, and the call is rejected.
		if (ids.size() != sourceObject.length) {
			String emsg = InternalResource.loadString("sourceGeometries", "Geometry_Type_Must_Be_Same", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
		int[] queryIds = DatasetVectorNative.jni_GetIDsByGeoRelation3(this.getHandle(), geometryHandles, spatialRelationType.value(), isBorderInside, isShowProgress,
				m_selfEventHandle);
		// The whole geometry array is referenced after the native call returns.
		InternalHandleDisposable.makeSureNativeObjectLive(sourceObject);
		this.clearSelfEventHandle();
		return queryIds;
	}

	/**
	 * <p>
	 * 按指定条件对数据集中的弧段/两点之间线段进行重新采样或简化。
	 * </p>
	 *
	 * @param resampleInformation 重采样信息。
	 * @param isShowProgress 是否显示进度条。
	 * @param isSaveSmallGeometry 是否保留小对象。
	 * @return 布尔值，表示重采样操作是否成功。
	 */
	public boolean resample(ResampleInformation resampleInformation, boolean isShowProgress, boolean isSaveSmallGeometry) {
		// Delegates with no listeners.
		return resample(resampleInformation, isShowProgress, isSaveSmallGeometry, null);
	}

	/**
	 * <p>
	 * 按指定条件对数据集中的弧段/两点之间线段进行重新采样或简化。
	 * </p>
	 *
	 * @param resampleInformation 重采样信息。
	 * @param isShowProgress 是否显示进度条。
	 * @param isSaveSmallGeometry 是否保留小对象。
	 * @param listeners 一个或一组 Stepped 事件监听者
	 * @return 布尔值，表示重采样操作是否成功。
	 */
	public boolean resample(ResampleInformation resampleInformation, boolean isShowProgress, boolean isSaveSmallGeometry,
							SteppedListener... listeners) {
		try {
			// Listeners are added before any validation and removed in finally, so they are
			// removed whether the method returns normally or throws.
			SteppedHelper.addListeners(listeners);

			this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
			this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

			// Only LINE, NETWORK and REGION datasets are accepted. The info must be non-null and
			// not disposed, and its tolerance must be strictly positive, e.g. 0 is rejected.
			if (this.getType() != DatasetType.LINE && this.getType() != DatasetType.NETWORK && this.getType() != DatasetType.REGION) {
				String emsg = InternalResource.loadString("DatasetVector", "TheTypeOfDatasetDoesn'tSupportThatOperation",
						"data_resources");
				throw new IllegalArgumentException(emsg);
			}
			if (resampleInformation == null) {
				String emsg = InternalResource.loadString("ResampleInformation", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(emsg);
			} else if (resampleInformation.getHandle() == 0) {
				String emsg = InternalResource.loadString("ResampleInformation", "Handle_ObjectHasBeenDisposed", "data_resources");
				throw new IllegalArgumentException(emsg);
			} else if (resampleInformation.getTolerance() <= 0) {
				String emsg = InternalResource.loadString("Tolerance", "Invalid_ArgumentValue", "data_resources");
				throw new IllegalArgumentException(emsg);
			}

			m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
			boolean result = DatasetVectorNative.jni_Resample1(this.getHandle(), resampleInformation.getHandle(), isShowProgress, isSaveSmallGeometry, m_selfEventHandle);
			this.clearSelfEventHandle();

			InternalHandleDisposable.makeSureNativeObjectLive(resampleInformation);
			return result;
		} finally {
			SteppedHelper.removeListeners(listeners);
		}
	}

	/**
	 * <p>
	 * 对简单对象进行平滑,使之光滑化,适用于线、网络、面数据集。
	 * </p>
	 *
	 * @param streamLineSmooth 光滑系数，不能小于 2。
	 * @param isShowProgress 是否显示进度条。
	 * @return 操作是否成功。
	 */
	public boolean smooth(int streamLineSmooth, boolean isShowProgress) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (this.getType() != DatasetType.LINE && this.getType() != DatasetType.NETWORK && this.getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("DatasetVector", 
					"TheTypeOfDatasetDoesn'tSupportThatOperation", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		// The read-only test is on the datasource, not on the dataset. The smoothing coefficient
		// must be at least 2, so 1 throws.
		if (this.getDatasource().isReadOnly()) {
			String detail = InternalResource.loadString("m_datasource", 
					"Datasource_TheDatasourceIsReadOnly", "data_resources");
			throw new IllegalStateException(detail);
		}
		if (streamLineSmooth < 2) {
			String detail = InternalResource.loadString("DatasetVector", 
					"Global_ArgumentShouldNotSmallerThanTwo", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
		boolean result = DatasetVectorNative.jni_Smooth(this.getHandle(), streamLineSmooth, isShowProgress , this.m_selfEventHandle);
		this.clearSelfEventHandle();
		return result;

	}

	/**
	 * <p>
	 * 对简单对象进行平滑,使其光滑化,适用于线、网络、面数据集。
	 * 参数 isSaveTopology 用来说明是否保留对象间的拓扑关系。
	 * </p>
	 *
	 * @param streamLineSmooth 光滑系数，不能小于 2。
	 * @param isSaveTopology 是否保留拓扑。
	 * @param isShowProgress 是否显示进度条。
	 * @return 操作是否成功。
	 */
	public boolean smooth(int streamLineSmooth, boolean isSaveTopology, boolean isShowProgress) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活
		
		// Same checks as the two-argument smooth; isSaveTopology is passed through to a separate
		// native entry.
		if (this.getType() != DatasetType.LINE && this.getType() != DatasetType.NETWORK && this.getType() != DatasetType.REGION) {
			String emsg = InternalResource.loadString("DatasetVector", 
					"TheTypeOfDatasetDoesn'tSupportThatOperation", "data_resources");
			throw new IllegalArgumentException(emsg);
		}
		if (streamLineSmooth < 2) {
			String detail = InternalResource.loadString("DatasetVector", 
					"Global_ArgumentShouldNotSmallerThanTwo", "data_resources");
			throw new IllegalArgumentException(detail);
		}
		if (this.getDatasource().isReadOnly()) {
			String detail = InternalResource.loadString("m_datasource", 
					"Datasource_TheDatasourceIsReadOnly", "data_resources");
			throw new IllegalStateException(detail);
		}

		m_selfEventHandle = DatasetVectorNative.jni_NewSelfEventHandle(this);
		boolean result = DatasetVectorNative.jni_Smooth2(this.getHandle(), streamLineSmooth, isSaveTopology, isShowProgress, this.m_selfEventHandle);
		this.clearSelfEventHandle();
		return result;
	}

	/**
	 * Called with progress data. isCancel is a handle to a boolean: its value seeds the
	 * SteppedEvent, the event is fired to the source's listeners, and the event's cancel flag is
	 * written back through the handle, so a listener that sets cancel is seen by the native side.
	 * A null source does nothing.
	 */
	static void steppedCallBack(DatasetVector source, int percent, long remainTime, String message, String extendMessage, long isCancel) {
		if (source != null) {
			String type = "DatasetVector";
			boolean isCancelValue = Toolkit.getHandleBooleanValue(isCancel);
			SteppedEvent e = new SteppedEvent(source, percent, remainTime, message, extendMessage, type, isCancelValue);
			SteppedHelper.fire(source.steppedListeners, e);
			Toolkit.setHandleBooleanValue(isCancel, e.getCancel());
			InternalHandleDisposable.makeSureNativeObjectLive(source);
		}
	}

	/**
	 * <p>
	 * 向矢量数据集中追加属性字段。
	 * </p>
	 *
	 * @param sourceDataset 源数据集。
	 * @param linkField 源数据集关联字段。
	 * @param joinField 本数据集关联字段。
	 * @param sourceFields 源数据集的字段数组。
	 * @param destFields 目标字段数组。
	 * @return  追加字段是否成功,成功返回true,失败返回false。
	 */
	public boolean appendFields(DatasetVector sourceDataset, 
			String linkField, String joinField, String[] sourceFields, String[] destFields) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// Checks run in order: link field, join field, source dataset, source fields, destination
		// fields. Each failure throws IllegalArgumentException.
		if (linkField == null || linkField.trim().length() == 0) {
			String emsg = InternalResource.loadString("sourceLinkFieldName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (joinField == null || joinField.trim().length() == 0) {
			String emsg = InternalResource.loadString("targetLinkFieldName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceDataset == null) {
			String emsg = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceFields == null) {
			String detail = InternalResource.loadString("sourceFields", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		if (destFields == null) {
			String detail = InternalResource.loadString("targetFields", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		boolean result = DatasetVectorNative.jni_AppendFields1(this.getHandle(), sourceDataset.getHandle(), linkField, joinField, sourceFields, destFields);

		InternalHandleDisposable.makeSureNativeObjectLive(sourceDataset);
		return result;
	}

	/**
	 * <p>
	 * 向矢量数据集中追加属性字段。
	 * </p>
	 *
	 * @param sourceDataset 源数据集。
	 * @param linkField 源数据集关联字段。
	 * @param joinField 本数据集关联字段。
	 * @param sourceFields 源数据集的字段数组。
	 * @return 追加字段是否成功,成功返回true,失败返回false。
	 */
	public boolean appendFields(DatasetVector sourceDataset, String linkField, String joinField, String[] sourceFields) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		if (linkField == null || linkField.trim().length() == 0) {
			String emsg = InternalResource.loadString("sourceLinkFieldName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (joinField == null || joinField.trim().length() == 0) {
			String emsg = InternalResource.loadString("targetLinkFieldName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceDataset == null) {
			String emsg = InternalResource.loadString("sourceDataset", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(emsg);
		}

		if (sourceFields == null) {
			String detail = InternalResource.loadString("sourceFields", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(detail);
		}

		// This overload sends no destination field array; only the source field names are passed
		// to the native call.
		boolean result = DatasetVectorNative.jni_AppendFields2(this.getHandle(), sourceDataset.getHandle(), linkField, joinField, sourceFields);

		InternalHandleDisposable.makeSureNativeObjectLive(sourceDataset);
		return result;
	}

	@Override
	protected void clearSelfEventHandle() {
		// Only a nonzero handle is deleted and then zeroed, so a second call does nothing.
		if (m_selfEventHandle != 0) {
			DatasetVectorNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}

	/**
	 * <p>
	 * 返回指定矢量数据集的字段索引。Key为索引名称，Value为索引对应的字段。
	 * </p>
	 *
	 * @return 包含索引名称和对应字段名称的映射表。
	 */
	public Map<String, String> getFieldIndexes() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		Map<String, String> fieldIndexes = new HashMap<String, String>();
		// 格式为 "索引名-字段名/索引名-字段名/..."
		String strIndexes = DatasetVectorNative.jni_GetFieldIndexes(this.getHandle());
		// Each pass cuts the text before the next '/' and splits it at the first '-'. For example
		// "IdxA-Name/IdxB-Code/" gives {IdxA=Name, IdxB=Code}. A repeated index name overwrites
		// the earlier entry.
		while (strIndexes.indexOf('/') != -1) {
			String strIndexEntry = strIndexes.substring(0, strIndexes.indexOf('/'));
			String strIndexName = strIndexEntry.substring(0, strIndexEntry.indexOf('-'));
			String strFieldName = strIndexEntry.substring(strIndexEntry.indexOf('-') + 1);
			fieldIndexes.put(strIndexName, strFieldName);
			strIndexes = strIndexes.substring(strIndexes.indexOf('/') + 1);
		}
		return fieldIndexes;
	}

	/**
	 * <p>
	 * 删除数据集中的所有属性记录。
	 * </p>
	 *
	 * @return 是否成功删除数据集中的所有属性记录。
	 */
	public boolean truncate() {

		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		return DatasetVectorNative.jni_Truncate(this.getHandle());
	}

	/**
	 * <p>
	 * 根据字段标识的种类,即FieldSign值返回字段实际名称。
	 * </p>
	 * @param value 标识字段种类的枚举值。
	 * @return FieldSign 值所对应的字段实际名称。
	 */
	public String getFieldNameBySign(FieldSign value) {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		return DatasetVectorNative.jni_GetFieldNameBySign(this.getHandle(), value.getUGCValue());
	}

	/**
	 * <p>
	 * 返回该矢量数据集所包含的子数据集。
	 * </p>
	 *
	 * @return 矢量数据集包含的子数据集组成的数组。
	 */
	public DatasetVector[] getChildDatasets() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		this.checkDatasource();// 查看矢量数据集所在的数据源是否存活

		// The count is asked first so the handle array can be sized. The native call fills it, and
		// each handle is wrapped with this dataset's datasource.
		int count = DatasetVectorNative.jni_GetChildDatasetsCount(this.getHandle());
		long[] datasets = new long[count];

		DatasetVectorNative.jni_GetChildDatasets(this.getHandle(), datasets);
		DatasetVector[] result = new DatasetVector[count];
		try {
			for (int index = 0; index < count; index++) {
				result[index] = DatasetVector.createInstance(datasets[index], this.m_datasource);
			}
		} catch (IllegalArgumentException iaex) {
		}
		return result;
	}
	
	
	/**
	 * 删除集合中的单个数据集
	 *
	 * @param info 连接信息
	 * @param datasetName 数据集名称
	 * @return 布尔值
	 */
	public Boolean DeleteDatasetFromCollection(DatasourceConnectionInfo info,
			String datasetName){
		return false;
	}
	
	/**
	 * 添加集合数据集
	 *
	 * @param dtv 数据集
	 * @return 布尔值
	 */
	public Boolean addCollectionDataset(DatasetVector dtv){
		return false;
	}

	/**
	 * 返回集合中数据集的数量
	 *
	 * @return 返回集合中包含数据集的数量
	 */
	public int getCollectionDatasetCount(){
		return 0;
	}
	
	/**
	 * 返回数据集集合中数据集的信息
	 *
	 * @return List数据集
	 */
	public ArrayList<CollectionDatasetInfo> getCollectionDatasetInfos(){
		return new ArrayList<CollectionDatasetInfo>();
	}
	/**
	 * 根据数据集集合获取子数据集的类型
	 *
	 * @return DatasetType
	 */
	public DatasetType GetSubCollectionDatasetType(){
		return DatasetType.UNKNOWN;
	}

	/**
	 * <p>
	 * 获取Z 值的最大值。
	 * </p>
	 */
	public double getMaxZ() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		return DatasetVectorNative.jni_GetMaxZ(this.getHandle());
	}

	/**
	 * <p>
	 * 获取Z 值的最小值。
	 * </p>
	 *
	 */
	public double getMinZ() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		return DatasetVectorNative.jni_GetMinZ(this.getHandle());
	}

	/**
	 * <p>
	 * 计算面数据集的面积和线数据集的长度，并存储到属性字段中。
	 * </p>
	 *
	 * @return 是否计算成功。
	 */
	public boolean computeAreaLength() {
		this.checkHandle("DatasetVector");// 矢量数据集对象是否存活
		return DatasetVectorNative.jni_ComputeAreaLength(this.getHandle());
	}
	/**
	  * <p>添加关联数据集</p>
	 * @param rdInfo  关联数据集信息
	 * @return 是否添加关联成功
	  */
	public boolean addRelationDataset(RelationDatasetInfo rdInfo)
	 {
		 this.checkHandle("addRelationDataset");
		 
		 // Relation dataset operations are allowed only on ENTITY datasets; any other type throws
		 // IllegalStateException.
		 if (this.getType() != DatasetType.ENTITY)
			{
				String emsg = InternalResource.loadString("Type", 
						"TheTypeOfDatasetDoesn'tSupportThatOperation", "data_resources");
				throw new IllegalStateException(emsg);
			}
		boolean added = DatasetVectorNative.jni_AddRelationDataset(this.getHandle(), rdInfo.getDatasetName(), rdInfo.getFieldName());
		InternalHandleDisposable.makeSureNativeObjectLive(rdInfo);
		return added;
	 }

	/**
	 * <p>删除指定的关联数据集</p>
	 * @param rdInfo 关联数据集信息
	 * @return  是否删除成功
	 */
	public boolean deleteRelationDataset(RelationDatasetInfo rdInfo)
	 {
		this.checkHandle("DatasetVector");
		 
		if (this.getType() != DatasetType.ENTITY)
			{
				String emsg = InternalResource.loadString("Type", 
						"TheTypeOfDatasetDoesn'tSupportThatOperation", "data_resources");
				throw new IllegalStateException(emsg);
			}

		return DatasetVectorNative.jni_DeleteRelationDataset(this.getHandle(), rdInfo.getDatasetName(), rdInfo.getFieldName());
	 }

	/**
	 * <p>返回已经关联的数据集对象数组</p>
	 *
	 *@return 关联数据集信息数组
	 */	                  					
	public ArrayList<RelationDatasetInfo> getRelationDatasets()
	 {
		this.checkHandle("DatasetVector");
		 
		if (this.getType() != DatasetType.ENTITY)
			{
				String emsg = InternalResource.loadString("Type", "TheTypeOfDatasetDoesn'tSupportThatOperation", "data_resources");
				throw new IllegalStateException(emsg);
			}

		// The native call returns handles to relation entries. Each is read for its dataset name
		// and field name, and all are released in one call after the loop. A null array gives an
		// empty list.
		long[] m_indexs = DatasetVectorNative.jni_GetRelationDatasets(this.getHandle());

		ArrayList<RelationDatasetInfo> m_RelationDatasetInfos = new ArrayList<RelationDatasetInfo>();

		RelationDatasetInfo m_RelationDatasetInfo = null;

		if (m_indexs != null)
		{
			for (int i = 0; i < m_indexs.length; i++)
			{
				m_RelationDatasetInfo = new RelationDatasetInfo();
				m_RelationDatasetInfo.setDatasetName(DatasetVectorNative.jni_GetRelationDatasetDtName(m_indexs[i]));
				m_RelationDatasetInfo.setFieldName(DatasetVectorNative.jni_GetRelationDatasetFdName(m_indexs[i]));
				m_RelationDatasetInfos.add(m_RelationDatasetInfo);
			}
			DatasetVectorNative.jni_RelRelationDatasets(m_indexs);
		}

		return m_RelationDatasetInfos;
	 }

	public boolean createGridCodeFiled()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource(); //查看矢量数据集所在的数据源是否存活
		 return DatasetVectorNative.jni_CreateGridCodeFiled(this.getHandle());
	 }

	public boolean isCreateGridCodeFiled()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource(); //查看矢量数据集所在的数据源是否存活
		 return DatasetVectorNative.jni_IsCreateGridCodeFiled(this.getHandle());
	 }

	public boolean dropGridCodeFiled()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource(); //查看矢量数据集所在的数据源是否存活
		 return DatasetVectorNative.jni_DropGridCodeFiled(this.getHandle());
	 }

	/**
	 * 返回数据集ID字段类型
	 */
	public DatasetIDType getDatasetIDType()
	 {
		this.checkHandle("DatasetVector");
		// The type is read once and reused for later calls.
		if (datasetIDType == null)
		{
			int idTypeValue = DatasetVectorNative.jni_GetDatasetIDType(this.getHandle());
			datasetIDType = (DatasetIDType) Enum.parseUGCValue(DatasetIDType.class, idTypeValue);
		}

		return datasetIDType;
	 }

	 public boolean registerVersion()
	 {
		this.checkHandle("DatasetVector");
		return DatasetVectorNative.jni_RegisterVersion(this.getHandle());
	 }

	 public boolean unRegisterVersion()
	 {
		this.checkHandle("DatasetVector");
		return DatasetVectorNative.jni_UnRegisterVersion(this.getHandle());
	 }

	 public boolean buildVectorPyramid(int[] zooms, double[] tolerances, boolean[] preserveCollapseds, String[] pyramidFieldNames, String filterString, String[] objectCompressFields)
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();

		 // The arrays and the filter are passed as given; their lengths are not compared here.
		 return DatasetVectorNative.jni_BuildVectorPyramid(this.getHandle(), zooms, tolerances, preserveCollapseds, pyramidFieldNames, filterString, objectCompressFields);
	 }

	 public boolean dropVectorPyramid(String filterString)
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 // On YUKON engines the pyramid is dropped through the dataset-level call with the filter.
		 // Other engines use the datasource-level call with the datasource and dataset handles,
		 // where the filter is not passed.
		 EngineType engineType = this.getDatasource().getEngineType();
		 if (engineType == EngineType.YUKON)
		 {
			 return DatasetVectorNative.jni_DropVectorPyramid(this.getHandle(), filterString);
		 }
		 else
		 {
			 return DatasourceNative.jni_DeleteVectorPyramid(this.getDatasource().getHandle(), this.getHandle());
		 }
	 }

	 public boolean dropVectorPyramid()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 EngineType engineType = this.getDatasource().getEngineType();
		 // Same engine split as the filtered overload; on YUKON the geometry field name from
		 // FieldSign.GEOMETRY is used as the filter.
		 if (engineType == EngineType.YUKON)
		 {
			 return DatasetVectorNative.jni_DropVectorPyramid(this.getHandle(), this.getFieldNameBySign(FieldSign.GEOMETRY));
		 }
		 else
		 {
			 return DatasourceNative.jni_DeleteVectorPyramid(this.getDatasource().getHandle(), this.getHandle());
		 }
	 }

	 public boolean hasPyramid(String filterString)
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 // Same engine split as dropVectorPyramid: dataset-level check with the filter on YUKON,
		 // datasource-level check otherwise.
		 EngineType engineType = this.getDatasource().getEngineType();
		 if (engineType == EngineType.YUKON)
		 {
			 return DatasetVectorNative.jni_HasPyramid(this.getHandle(), filterString);
		 }
		 else
		 {
			 return DatasourceNative.jni_HasVectorPyramid(this.getDatasource().getHandle(), this.getHandle());
		 }
	 }

	 public boolean hasPyramid()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 EngineType engineType = this.getDatasource().getEngineType();
		 if (engineType == EngineType.YUKON)
		 {
			 return DatasetVectorNative.jni_HasPyramid(this.getHandle(), this.getFieldNameBySign(FieldSign.GEOMETRY));
		 }
		 else
		 {
			 return DatasourceNative.jni_HasVectorPyramid(this.getDatasource().getHandle(), this.getHandle());
		 }
	 }

	 public VectorPyramidConfigInfo getVectorPyramidConfigInfo()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();

		 // The datasource-level call returns a handle that is wrapped as is; no zero-handle check
		 // is made here.
		 long vpHandle = DatasourceNative.jni_GetVectorPyramidConfigInfo(this.getDatasource().getHandle(), this.getHandle());
		 return new VectorPyramidConfigInfo(vpHandle);
	 }

	 public boolean copyFieldsToPyramid(String[] strFields)
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 return DatasetVectorNative.jni_CopyFieldsToPyramid(this.getHandle(), strFields);

	 }

	 /**
	  * <p>返回指定的数据集是否为属性查询数据集</p>
	  * @return 是否为属性查询数据集
	  */
	 public boolean isSQLQuery()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();

		 return DatasetVectorNative.jni_GetIsSQLQuery(this.getHandle());
	 }
	 
	  /**
	   * <p>设置数据集的唯一标识字段名称</p>
	   * @param fieldName 唯一标识字段的名称
	   */
	 public void setIDFieldName(String fieldName)
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 DatasetVectorNative.jni_SetIDFieldName(this.getHandle(), fieldName);
	 }
     
	 /**
	  * <p>设置数据集的空间字段名称</p>
	  * @param strGeoName 数据集的空间字段名称
	  */
	 public void setGeoFieldName(String strGeoName)
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 DatasetVectorNative.jni_SetGeoFieldName(this.getHandle(), strGeoName);
	 }
     
	 /**
	  * <p>获取数据集的唯一标识字段名称</p>
	  * @return 唯一标识字段的名称
	  */
	 public String getIDFieldName()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 return DatasetVectorNative.jni_GetIDFieldName(this.getHandle());
	 }
     
	 /**
	  * <p>获取数据集的空间字段名称</p>
	  * @return 空间字段名称
	  */
	 public String[] getGeoFieldNames()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 return DatasetVectorNative.jni_GetGeoFieldName(this.getHandle());
	 }
     
	 /**
	  * <p>判断数据集是否与关系相关联</p>
	  * @return 是否与关系相关联
	  */
	 public boolean isAssociatedWithRelationship()
	 {
		 this.checkHandle("DatasetVector");
		 this.checkDatasource();
		 return DatasetVectorNative.jni_IsAssociatedWithRelationship(this.getHandle());
	 }
     
	 /**
	  * <p>获取数据集的关联关系的属性</p>
	  * @return 关联关系的属性
	  */
	 public RelationshipSetting getRelationshipSetting()
	 {
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		// The cached type is reused unless it is null or m_bTypeChanged is set. If parsing the
		// native code throws and the code equals GRID_VARIANT's code, GRID is used instead; any
		// other failure is rethrown.
		if (m_datasetType == null || m_bTypeChanged)
		{
			int type = DatasetNative.jni_GetType(this.getHandle());
			try
			{
				m_datasetType = (DatasetType) Enum.parseUGCValue(DatasetType.class, type);
				m_bTypeChanged = false;
			}
			catch (RuntimeException ex)
			{
				if (type == DatasetType.GRID_VARIANT.getUGCValue())
				{
					m_datasetType = DatasetType.GRID;
				}
				else
				{
					throw ex;
				}
			}
		}

		// Only a RELATIONSHIP dataset returns a setting; any other type throws
		// IllegalStateException.
		if (m_datasetType != DatasetType.RELATIONSHIP)
		{
			String emsg = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(emsg);
		}

		long handle = DatasetVectorNative.jni_GetRelationshipSetting(this.getHandle());

		return new RelationshipSetting(handle);

	 }

	 /**
	  * <p>获取关联此数据集的关系名列表</p>
	  * @return 关联此数据集的关系名数组。
	  */
	 public String[] getAssociatedRelationshipNames()
	 {
		this.checkHandle("DatasetVector");

		// This is the opposite rule to getRelationshipSetting: RELATIONSHIP datasets are rejected,
		// and every other type returns the names from the native call.
		if (this.getType() == DatasetType.RELATIONSHIP)
		{
			String emsg = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(emsg);
		}

		return DatasetVectorNative.jni_GetAssociatedRelationshipNames(this.getHandle());

	 }

	 /**
	  * <p>获取关联该数据集的关系属性</p>
	  * @return 关联该数据集的关系属性
	  */
	 protected RelationshipSetting getAssociatedRelationshipSetting(String strRelationshipName)
	 {
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		// A zero handle gives null instead of an empty setting.
		long handle = DatasetVectorNative.jni_GetAssociatedRelationshipSetting(this.getHandle(), strRelationshipName);

		if (handle != 0)
		{
			return new RelationshipSetting(handle);
		}

		return null;

	 }

	/**
	 * 返回子类型字段
	 *
	 * @return 子类型字段
	 */
	public String getSubtypesFieldName() {
    	this.checkHandle("DatasetVector");
		this.checkDatasource();
		FieldSign fieldsign = FieldSign.SUBTYPES;
		// Uses the same native lookup as getFieldNameBySign, with the SUBTYPES sign.
		return DatasetVectorNative.jni_GetFieldNameBySign(super.getHandle(),fieldsign.getUGCValue());

	}
	
	/**
	 * 设置子类型字段
	 *
	 * @param fieldname 子类型字段
	 * @return 布尔值
	 */
	public boolean setSubtypesFieldName(String fieldname)
	{
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		// Subtypes cannot be set on a RELATIONSHIP dataset.
		if(this.getType()==DatasetType.RELATIONSHIP)
		{
			String emsg = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(emsg);
		}
		return DatasetVectorNative.jni_SetSubtypesFieldName(super.getHandle(), fieldname);
	}
	
	/**
	 * 设置子类型集合
	 *
	 * @param subtypes 子类型集合
	 * @return 布尔值
	 */
	public boolean setSubtypes(Subtypes subtypes)
	{
		this.checkHandle("DatasetVector");
		// Subtypes are validated before the datasource check; null or a zero handle throws
		// IllegalStateException.
		if (subtypes == null || subtypes.getHandle() == 0)
		{
			String emsg = InternalResource.loadString("", "Global_ArgumentNull", "data_resources");
			throw new IllegalStateException(emsg);

		}
		this.checkDatasource();
		if(this.getType()==DatasetType.RELATIONSHIP)
		{
			String emsg = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(emsg);
		}
		return DatasetVectorNative.jni_SetSubtypes(super.getHandle(), subtypes.getHandle());
	}
	
	/**
	 *获取子类型集合
	 *
	 * @return  子类型集合
	 */
	public Subtypes getSubtypes()
	{
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		// For a RELATIONSHIP dataset this returns null instead of throwing, unlike the two
		// setters.
		if(this.getType()==DatasetType.RELATIONSHIP)
		{
			return null;
		}
		return new Subtypes(DatasetVectorNative.jni_GetSubtypes(super.getHandle()));
	}

	 /**
	  * <p>设置关系数据集的完整性规则对象。</p>
	  * @param relationshipRules 关联规则对象
	  * @return 是否设置成功
	  */
	 public boolean setRelationshipRules(RelationshipRules relationshipRules)
	 {
		this.checkHandle("DatasetVector");
		// Integrity rules are accepted and read only on RELATIONSHIP datasets; other types throw
		// IllegalStateException.
		if (this.getType() != DatasetType.RELATIONSHIP)
		{
			String emsg = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(emsg);
		}

		return DatasetVectorNative.jni_SetRelationshipRules(this.getHandle(), relationshipRules.getHandle());

	 }

	 /**
	  *<p> 获取关系数据集的完整性规则对象。 </p>
	  * @return 此关系数据集的完整性规则对象
	  */
	 public RelationshipRules getRelationshipRules()
	 {
		this.checkHandle("DatasetVector");
		if (this.getType() != DatasetType.RELATIONSHIP)
		{
			String emsg = InternalResource.loadString("", "UnsupprotDatasetType", "data_resources");
			throw new IllegalStateException(emsg);
		}

		return new RelationshipRules(DatasetVectorNative.jni_GetRelationshipRules(this.getHandle()));

	 }

	/**
	 * <p>设置是否重命名重复的材质</p>
	 * @param rename 是否重命名重复的材质
	 */
	public void setRenameDuplicateMaterials(boolean rename)
	{
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		DatasetVectorNative.jni_SetRenameDuplicateMaterials(this.getHandle(), rename);
	};

	/**
	 * <p>返回是否重命名重复的材质</p>
	 * @return 是否重命名重复的材质
	 */
	public boolean getRenameDuplicateMaterials()
	{
		this.checkHandle("DatasetVector");
		this.checkDatasource();
		return DatasetVectorNative.jni_GetRenameDuplicateMaterials(this.getHandle());
	};

	public boolean registerAttachment()
	 {
		this.checkHandle("DatasetVector.registerAttachment()");
		this.checkDatasource();
		return DatasetVectorNative.jni_RegisterAttachment(this.getHandle());
	 }

	public boolean unRegisterAttachment()
	 {
		this.checkHandle("DatasetVector.unRegisterAttachment()");
		this.checkDatasource();
		return DatasetVectorNative.jni_UnRegisterAttachment(this.getHandle());
	}

	/**
	 * Whether attachments are registered on this dataset (see registerAttachment).
	 */
	public boolean hasAttachment()
	{
		this.checkHandle("DatasetVector.hasAttachment()");
		this.checkDatasource();
		return DatasetVectorNative.jni_HasAttachment(this.getHandle());
	}

	/**
	 * <p>在数据集所在的数据源下创建名为 matchDatasetName 的附件匹配表。</p>
	 * @param folderPath 文件夹路径
	 * @param fieldName 用于匹配文件路径的字段名称
	 * @param matchDatasetName 结果数据集名称
	 * @param fileFilter 获取文件的过滤方式
	 * @return 匹配表，创建失败时返回 null
	 */
	public DatasetVector generateAttachmentMatchTable (String folderPath, String fieldName, String matchDatasetName, String fileFilter)
	{
		checkHandle("generateAttachmentMatchTable");
		// The datasource is tested directly: null or a zero handle throws IllegalStateException.
		if (this.m_datasource == null || this.m_datasource.getHandle() == 0)
		{
			String detail = InternalResource.loadString(" m_datasource","Global_OwnerHasBeenDisposed","data_resources");
			throw new IllegalStateException(detail);
		}
		
		// The dataset must already have attachments registered, otherwise
		// IllegalArgumentException.
		if (!hasAttachment())
		{
			throw new IllegalArgumentException("srcDataset.isAttachment is false can not  generate Attachment");
		}
		
		FieldInfo srcField = this.getFieldInfos().get(fieldName);
		// The matching field must exist and must not be a system field.
		if (srcField == null || srcField.isSystemField())
		{
			throw new IllegalArgumentException("fieldName is not exists or is SystemField, fieldName = " + fieldName );
		}
		// The native name check returns -1 for an acceptable name. Any other code is mapped to
		// InternalInvalidState and its constant name goes into the message; if that mapping gives
		// null, creation continues.
		int state = ToolkitNative.jni_IsValidDatasetName(matchDatasetName);
		if (state != -1) 
		{
			InternalInvalidState invalidState = (InternalInvalidState)Enum.parseUGCValue(InternalInvalidState.class, state);
			if (invalidState != null) 
			{
				throw new IllegalArgumentException("matchDatasetName is " + invalidState.name() + ", valid name = " + matchDatasetName);
			}
		} 
		long matchTable = DatasetsNative.jni_GenerateAttachmentMatchTable(
				this.m_datasource.getHandle(),
				this.getHandle(),
				folderPath, 
				fieldName, 
				matchDatasetName, 
				fileFilter);
		DatasetVector result = null;
		// A zero handle gives null; otherwise the match table is wrapped in the same datasource as
		// this dataset.
		if (matchTable != 0)
		{
			result = new DatasetVector(matchTable, this.getDatasource());
		}
	
		return result;
	}
	
	/**
	 * <p>根据匹配数据集中的匹配记录为此数据集添加附件。</p>
	 * @param matchDataset 匹配数据集
	 * @return 是否添加成功
	 */
	public boolean addAttachments(DatasetVector matchDataset)
	{
		this.checkHandle("DatasetVector.addAttachments()");
		this.checkDatasource();
		// The match dataset must be non-null and still have a nonzero handle, and it is referenced
		// after the native call.
		if (matchDataset == null || matchDataset.getHandle() == 0){
			throw new IllegalArgumentException("matchDataset is null or handle = 0");
		}		
		boolean bAdded = DatasetVectorNative.jni_AddAttachments(this.getHandle(), matchDataset.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(matchDataset);	
		return bAdded ;
	}
	
	/**
	 * <p>根据匹配数据集中的匹配记录删除此数据集中对应的附件。</p>
	 * @param matchDataset 匹配数据集
	 * @return 是否删除成功
	 */
	public boolean removeAttachments(DatasetVector matchDataset)
	{
		this.checkHandle("DatasetVector.addAttachments()");
		this.checkDatasource();
		// Same rule as addAttachments: a null or disposed match dataset throws
		// IllegalArgumentException before the native removal.
		if (matchDataset == null || matchDataset.getHandle() == 0){
			throw new IllegalArgumentException("matchDataset is null or handle is 0");
		}	
		
		boolean isRemove = DatasetVectorNative.jni_RemoveAttachments(this.getHandle(),matchDataset.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(matchDataset);
		return isRemove;
	}

	/**
	 * 检查汇总信息的源对象和字段是否有效。
	 */
	protected void checkValid(AttributeUpdateInfo info) {
		// The source must be exactly a DatasetVector, or a Recordset whose dataset is POINT, LINE
		// or REGION, with non-null source and target field arrays. A null source throws as a null
		// argument; any other class or dataset type throws as an invalid type.
		Object sourceObject = info.getSourceObject();
		if (sourceObject == null) {
			String detail = InternalResource.loadString("sourceObject", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(detail);
		}
		DatasetVector sourceDataset = null;
		if (sourceObject.getClass() == DatasetVector.class) {
			sourceDataset = (DatasetVector) sourceObject;
		} else if (sourceObject.getClass() == Recordset.class) {
			sourceDataset = ((Recordset) sourceObject).getDataset();
		}
		if (sourceDataset != null && (sourceDataset.getType() == DatasetType.POINT || sourceDataset.getType() == DatasetType.LINE
				|| sourceDataset.getType() == DatasetType.REGION)) {
			if (info.getSourceFields() == null) {
				String detail = InternalResource.loadString("sourceFields", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(detail);
			}
			if (info.getTargetFields() == null) {
				String detail = InternalResource.loadString("targetFields", "Global_ArgumentNull", "data_resources");
				throw new IllegalArgumentException(detail);
			}
			return;
		}
		String detail = InternalResource.loadString("sourceObject", "Global_ArgumentTypeInvalid", "data_resources");
		throw new IllegalArgumentException(detail);
	}

}
