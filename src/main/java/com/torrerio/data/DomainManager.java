/*
 * Manages the validation domains attached to dataset fields of one datasource, through a native
 * manager handle. The constructor fetches every domain handle from native code and wraps each one
 * as a Domain of the matching DomainType. Per-field reads, writes and validity checks go straight
 * to native calls, keyed by dataset handle and field name. checkFieldValues and
 * checkFieldValuesForObj walk a dataset's records and test each value with Domain.check.
 * getDomains builds a separate Domains collection, and clearHandle zeroes the handle and the
 * cached wrappers.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * 领域管理器类。该类与某一个数据源下某一个数据集的字段相关联，可以通过该类进行领域添加，删除，获取等操作。
 * </p>
 * 
 */
public class DomainManager extends InternalHandle {

	// /变量定义
	// //一个数据源下的领域管理器，领域管理器通过数据集字段与领域验证规则相关联。
	private Datasource datasource;

	/**
	 * Domain wrappers are built once in the constructor, and setDomain does not add to this list.
	 * clearHandle clears each wrapper's handle before dropping the list.
	 */
	private ArrayList<Domain> domains;

	protected DomainManager(long handle, Datasource datasource) {

		super.setHandle(handle);
		this.datasource = datasource;

		long[] nativeDomains = DomainManagerNative.jni_GetAllDomain(getHandle());

		this.domains = new ArrayList<Domain>();
		int ugcType = 0;
		DomainType domainType = null;
		Domain domain = null;
		for (int i = 0; i < nativeDomains.length; i++) {
			// The native type code is mapped through parseUGCValue to the DomainType whose
			// ugcValue matches; for example, 2 gives CODE.
			ugcType = DomainNative.jni_GetType(nativeDomains[i]);

			// 返回值按照UGCType的值进行类型的转化
			domainType = (DomainType) Enum.parseUGCValue(DomainType.class, ugcType);

			domain = Domain.CreateInstance(nativeDomains[i], domainType);
			// Handles for which CreateInstance returns null are skipped, so the list can be
			// shorter than the native array.
			if (null != domain) {
				domains.add(domain);
			}
		}
	}

	/**
	 * 该操作用于获取指定字段的验证规则。
	 * 
	 * @param sourceDatasetVector
	 *            字段所在的数据集。
	 * @param fieldName
	 *            字段的名称。
	 * @return 验证规则。
	 */
	public Domain getDomain(DatasetVector sourceDatasetVector, String fieldName) {
		checkHandle("getDomain(DatasetVector, String, String)");
		// The field name is checked before the dataset. A null name ends in a NullPointerException
		// from isEmpty, and an empty name ends in an IllegalArgumentException.
		if (fieldName.isEmpty()) {
			String message = InternalResource.loadString(fieldName, "Recordset_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// A null dataset is reported as an IllegalStateException with the disposed-object message,
		// not as a null-argument error.
		if (null == sourceDatasetVector) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		long nativeDomain = DomainManagerNative.jni_GetDomain(this.getHandle(), sourceDatasetVector.getHandle(),
				fieldName);
		// A zero handle means the field has no domain, and the caller gets null.
		if (nativeDomain == 0l) {
			return null;
		}

		int ugcType = DomainNative.jni_GetType(nativeDomain);
		DomainType domainType = (DomainType) Enum.parseUGCValue(DomainType.class, ugcType);
		Domain domain = Domain.CreateInstance(nativeDomain, domainType);
		// Referenced after the native call so the dataset object stays reachable while its handle
		// is in use.
		InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetVector);
		return domain;
	}

	/**
	 * 该操作用于设置某一个字段的验证规则。
	 * 
	 * @param sourceDatasetVector
	 *            字段所在的数据集。
	 * @param fieldName
	 *            设置验证规则的字段的名称。
	 * @param domain
	 *            验证规则。
	 * @return 如果设置成功返回 true，否则返回 false。
	 */
	public boolean setDomain(DatasetVector sourceDatasetVector, String fieldName, Domain domain) {
		checkHandle("setDomain(DatasetVector, String, String, Domain)");
		if (fieldName.isEmpty()) {
			String message = InternalResource.loadString(fieldName, "Recordset_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (null == sourceDatasetVector) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null domain reaches native code as handle 0.
		long domainHandle = 0;
		if(domain!=null){
			domainHandle = domain.getHandle();
		}
		boolean result = DomainManagerNative.jni_SetDomain(this.getHandle(), sourceDatasetVector.getHandle(),
				fieldName, domainHandle);

		InternalHandleDisposable.makeSureNativeObjectLive(domain);
		InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetVector);
		return result;
	}

	/**
	 * 判断字段是否设置领域，并且，这个领域是否与该字段相一致。
	 * 
	 * @param srcDt
	 *            数据集对象。
	 * @param fieldName
	 *            字段名称。
	 * @return boolean true：一致 ； false：不一致。
	 */
	public boolean isFieldDomainValid(DatasetVector srcDt, String fieldName) {
		checkHandle("isFieldDomainValid()");
		if (fieldName.isEmpty()) {
			String message = InternalResource.loadString(fieldName, "Recordset_FieldIsNotExsit",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (null == srcDt) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Returns true when the field has no domain; otherwise the native check decides.
		Domain domain = getDomain(srcDt, fieldName);
		if (null != domain) {
			return DomainManagerNative.jni_CheckFieldIsValid(this.getHandle(), domain.getHandle(), srcDt.getHandle(),
					fieldName);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(srcDt);
		return true;
	}

	/**
	 * 检查字段值的有效性
	 * 
	 * @param datasetVector
	 *            数据集对象
	 * @param fieldName
	 *            字段名称
	 * @return 不符合领域规则的记录的 ID 列表。
	 */
	public ArrayList<Integer> checkFieldValues(DatasetVector datasetVector, String fieldName) {
		checkHandle("checkFieldValues(DatasetVector,String)");
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		// getDomain performs the handle, name and null-dataset checks, so a field without a domain
		// returns an empty list without opening a recordset.
		Domain domain = getDomain(datasetVector, fieldName);
		if (domain != null) {
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			recordset.moveFirst();
			datasetVector.getFieldInfos().get(fieldName);
			// Visits records from the first one to EOF, adding the ID of each record whose field
			// value fails Domain.check. Three failing records give three IDs, in cursor order. The
			// recordset is disposed after the loop.
			while (!recordset.isEOF()) {
				if (!domain.check(recordset.getFieldValue(fieldName))) {
					arrayList.add(recordset.getID());
				}
				recordset.moveNext();
			}
			recordset.dispose();
		}
		return arrayList;
	}

	/**
	 * 检查字段值的有效性
	 * 
	 * @param datasetVector
	 *            数据集对象
	 * @param fieldName
	 *            字段名称
	 * @return 不符合领域规则的记录的 ID 列表。
	 */
	public ArrayList<Object> checkFieldValuesForObj(DatasetVector datasetVector, String fieldName) {
		checkHandle("checkFieldValuesForObj(DatasetVector,String)");
		ArrayList<Object> arrayList = new ArrayList<Object>();
		Domain domain = getDomain(datasetVector, fieldName);
		if (domain != null) {
			Recordset recordset = datasetVector.getRecordset(false, CursorType.STATIC);
			recordset.moveFirst();
			datasetVector.getFieldInfos().get(fieldName);
			while (!recordset.isEOF()) {
				if (!domain.check(recordset.getFieldValue(fieldName))) {
					// INT64-keyed datasets report getVariantID and all others report getID, so one
					// call returns a single kind of ID.
					if(recordset.getDataset().getDatasetIDType().equals(DatasetIDType.INT64)){
						arrayList.add(recordset.getVariantID());
					}else{
						arrayList.add(recordset.getID());
					}
				}
				recordset.moveNext();
			}
			recordset.dispose();
		}
		return arrayList;
	}

	@Override
	protected void clearHandle() {
		// Clears the handle, the datasource reference and each cached wrapper's handle, then drops
		// the list. A second call skips the loop because domains is already null.
		setHandle(0);
		datasource = null;
		if (null != this.domains) {
			int size = this.domains.size();
			for (int i = 0; i < size; i++) {
				Domain domain = domains.get(i);
				domain.clearHandle();
			}
			this.domains.clear();
			this.domains = null;
		}

	}
	
	/**
	 * 获取领域对象集合
	 * @return 领域对象集合（Domains）。
	 */
	public Domains getDomains(){
		
		if(this.getHandle()==0){
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The handle comes from the datasource's own domain manager rather than from this object.
		// A zero handle yields null instead of a collection.
		long handle = this.datasource.getDomainManager().getHandle();
		Domains domains = null;
		if(handle!=0){
			domains = new Domains(handle, this.datasource);
		}
		return domains;
	}

}
