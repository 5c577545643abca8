/*
 * Disposable collection of the domains in one datasource, backed by a native manager handle. The
 * constructor reads all domain handles from native code once and wraps them as Domain objects.
 * Lookups and the count come from that cached list, and addDomain updates native code and the list
 * together. dispose and clearHandle zero the handle and the wrappers, after which every public
 * method throws IllegalStateException.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * 领域集合。
 * </p>
 * 
 */
public class Domains extends InternalHandleDisposable {

	// /变量定义
	// //一个数据源下的领域集合。
	private Datasource datasource;
	/**
	 * Cached wrappers; getCount and both getDomain overloads read only this list, never native
	 * code.
	 */
	private ArrayList<Domain> domains;

	protected Domains(long handle, Datasource datasource) {

		super.setHandle(handle, true);
		this.datasource = datasource;

		long[] nativeDomains = DomainManagerNative.jni_GetAllDomain(getHandle());

		domains = new ArrayList<Domain>();
		int ugcType = 0;
		DomainType domainType = null;
		Domain domain = null;
		for (int i = 0; i < nativeDomains.length; i++) {
			ugcType = DomainNative.jni_GetType(nativeDomains[i]);
			// 返回值按照UGCType的值进行类型的转化
			domainType = (DomainType) Enum.parseUGCValue(DomainType.class, ugcType);
			domain = Domain.CreateInstance(nativeDomains[i], domainType);
			if (null != domain) {
				domains.add(domain);
			}
		}
	}

	/**
	 * 资源的释放
	 */
	@Override
	public void dispose() {
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle skips clearing, so a second dispose does nothing.
		if (super.getHandle() != 0) {
			this.clearHandle();
		}
	}

	/**
	 * 获取名称为domainName的Domain对象。
	 * 
	 * @param domainName
	 *            领域名称。
	 * @return 名称为domainName的Domain对象。
	 */
	public Domain getDomain(String domainName) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		int i = 0;
		for (i = 0; i < this.domains.size(); i++) {
			// Matching ignores case and the first match wins; a null name never matches, so the
			// method returns null.
			if (this.domains.get(i).getName().equalsIgnoreCase(domainName)) {
				return this.domains.get(i);
			}
		}
		return null;
	}

	/**
	 * 获取领域集合中第index个Domain对象。
	 * 
	 * @param index
	 *            领域的索引号，从0开始。
	 * @return 领域集合中第index个Domain对象。如index超出索引范围，则返回空
	 *         （当index为负数时，也返回空）。
	 */
	public Domain getDomain(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// An out-of-range index, such as -1 or size(), gives null instead of an exception.
		if (index >= 0 && index < this.domains.size()) {
			return this.domains.get(index);
		} else {
			return null;
		}
	}

	/**
	 * 添加领域规则。
	 * 
	 * @param domain
	 *            领域。
	 * @return 添加成功返回true，否则返回false。
	 */
	public boolean addDomain(Domain domain) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		long domainHandle = 0;
		if(domain!=null){
			domainHandle = domain.getHandle();
		}
		boolean result = DomainManagerNative.jni_AddDomain(super.getHandle(), domainHandle);
		// The cached list grows only when native code reports success, which keeps getCount in
		// step with native adds.
		if (result) {
			this.domains.add(domain);
		}
		return result;
	}

	/**
	 * 获取领域数目。
	 * 
	 * @return 领域数目。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return this.domains.size();
	}

	@Override
	protected void clearHandle() {
		// Clears the handle and the datasource first, then each wrapper's handle, then drops the
		// list.
		super.setHandle(0);
		this.datasource = null;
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

}
