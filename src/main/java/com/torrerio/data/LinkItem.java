/*
 * Wraps a native link-item object through a handle, and every accessor checks that handle before
 * reading or writing one property through LinkItemNative. String setters store null as an empty
 * string. The link fields, primary keys and foreign keys are each kept natively as one
 * semicolon-joined string and split back into arrays on read. The connection-info wrapper is built
 * lazily and cached, clearHandle drops it together with this item's handle, and refreshHandle lets
 * LinkItems rebind the wrapper to a new native element without taking ownership.
 */
package com.torrerio.data;

/**
 * 关联表项配置类
 *
 */
public class LinkItem extends InternalHandleDisposable {

	/**
	 * Cached wrapper for the native connection info, built on the first getConnectionInfo call and
	 * dropped by clearHandle.
	 */
	private DatasourceConnectionInfo connectionInfo = null;

	/**
	 * 关联表项配置构造函数
	 * 创建一个新的LinkItem类的实例。
	 */
	public LinkItem() {
		// The true flag makes this wrapper the owner of the new native object, so dispose may
		// delete it; reset then puts the native item and its connection info back to default
		// values.
		setHandle(LinkItemNative.jni_New(), true);
		reset();
	}

	/**
	 * Non-owning wrapper over an existing native handle, as LinkItems creates for elements of its
	 * native list; dispose refuses such items.
	 */
	LinkItem(long handle) {

		setHandle(handle, false);
	}

	LinkItem(LinkItem linkItem) {

		if (linkItem == null) {
			String message = InternalResource.loadString(
					"linkItem", "Global_ArgumentNull", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString(
					"linkItem", "GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The new item owns a separate native clone of the argument; a zero handle means the clone
		// failed.
		long handle = LinkItemNative.jni_Clone(linkItem.getHandle());
		if (handle == 0) {
			String message = InternalResource
					.loadString("handle", "Global_InvalidConstructorArgument",//$NON-NLS-1$
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
		makeSureNativeObjectLive(linkItem);
	}

	/**
	 * 获得关联表项的名字
	 *
	 * @return 返回关联表项的名字
	 */
	public String getName() {

		checkHandle("LinkItem");
		return LinkItemNative.jni_GetName(this.getHandle());
	}

	/**
	 * 设置关联表项的名字
	 *
	 * @param value
	 *            设置关联表项的名字
	 */
	public void setName(String value) {

		checkHandle("LinkItem");
		// A null name is stored as an empty string rather than rejected.
		if (value == null) {
			value = "";
		}
		LinkItemNative.jni_SetName(this.getHandle(), value);
	}

	/**
	 * 获得要关联的外部表的名称
	 *
	 * @return 返回要关联的外部表的名称
	 */
	public String getForeignTable() {

		checkHandle("LinkItem");
		return LinkItemNative.jni_GetForeignTable(this.getHandle());
	}

	/**
	 * 设置要关联的外部表的名称
	 *
	 * @param value
	 *            要关联的外部表的名称
	 */
	public void setForeignTable(String value) {

		checkHandle("LinkItem");
		if (value == null) {
			value = "";
		}
		LinkItemNative.jni_SetForeignTable(this.getHandle(), value);
	}

	/**
	 * 获得关联表项的数据源连接信息
	 *
	 * @return 返回关联表项的数据源连接信息
	 */
	public DatasourceConnectionInfo getConnectionInfo() {

		checkHandle("LinkItem");
		// Built once per handle, so later calls return the same wrapper and see what
		// setConnectionInfo writes into it.
		if (this.connectionInfo == null) {
			long handle = LinkItemNative.jni_GetConnectionInfo(this.getHandle());
			this.connectionInfo = new DatasourceConnectionInfo(handle);
		}
		return this.connectionInfo;
	}

	/**
	 * 设置关联表项的数据源连接信息
	 *
	 * @param value 关联表项的数据源连接信息
	 */
	public void setConnectionInfo(DatasourceConnectionInfo value) {

		checkHandle("LinkItem");

		// A null argument throws NullPointerException here, while the other argument checks in
		// this class throw IllegalArgumentException.
		if (value == null) {
			String message = InternalResource.loadString(
					"value", "Global_ArgumentNull", //$NON-NLS-1$
					"data_resources");
			throw new NullPointerException(message);
		}
		if (value.getHandle() == 0) {
			String message = InternalResource.loadString(
					"value", "GlobalArgument_ObjectHasBeenDisposed", //$NON-NLS-1$
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Copies the settings from value into this item's own native connection info rather than
		// replacing the cached wrapper; going through getConnectionInfo makes sure that wrapper
		// exists first.
		LinkItemNative.jni_SetConnectionInfo(this.getConnectionInfo().getHandle(),
				value.getHandle());
		makeSureNativeObjectLive(value);
	}

	/**
	 * 获得与外部表建立关联的过滤条件
	 *
	 * @return 返回与外部表建立关联的过滤条件
	 */
	public String getLinkFilter() {

		checkHandle("LinkItem");
		return LinkItemNative.jni_GetLinkFilter(this.getHandle());
	}

	/**
	 * 设置与外部表建立关联的过滤条件
	 *
	 * @param value
	 *            与外部表建立关联的过滤条件
	 */
	public void setLinkFilter(String value) {

		checkHandle("LinkItem");
		if (value == null) {
			value = "";
		}
		LinkItemNative.jni_SetLinkFilter(this.getHandle(), value);
	}

	/**
	 * 获得记录关联字段名
	 *
	 * @return 返回记录关联字段名
	 */
	public String[] getLinkFields() {

		checkHandle("LinkItem");
		String fields = LinkItemNative.jni_GetLinkFields(this.getHandle());
		// The native side returns one string, for example "ID;Name", which is split on ";" into
		// {"ID", "Name"}.
		return Toolkit.splitString(fields, ";"); //$NON-NLS-1$
	}

	/**
	 * 设置记录关联字段名
	 *
	 * @param value
	 *            记录关联字段名
	 */
	public void setLinkFields(String[] value) {

		checkHandle("LinkItem");
		String fields = ""; //$NON-NLS-1$
		if (value != null) {
			// Joins with ";", so {"ID", "Name"} is stored as "ID;Name", and a null array clears
			// the fields with "".
			fields = Toolkit.joinString(value, ";");
		}
		LinkItemNative.jni_SetLinkFields(this.getHandle(), fields);
	}

	/**
	 * 获得关联表中作为关联字段的关键字段
	 *
	 * @return 返回关键字段值的数组
	 */
	public String[] getPrimaryKeys() {

		checkHandle("LinkItem");
		String fields = LinkItemNative.jni_GetPrimaryKeys(this.getHandle());
		return Toolkit.splitString(fields, ";");
	}

	/**
	 * 设置关联表中作为关联字段的关键字段
	 *
	 * @param value
	 *            关键字段值的数组
	 */
	public void setPrimaryKeys(String[] value) {

		checkHandle("LinkItem");
		String fields = ""; //$NON-NLS-1$
		if (value != null) {
			fields = Toolkit.joinString(value, ";"); //$NON-NLS-1$
		}
		LinkItemNative.jni_SetPrimaryKeys(this.getHandle(), fields);
	}

	/**
	 * 获得要关联的外部表中的关键字段名
	 *
	 * @return 返回要关联的外部表中的关键字段名的数组
	 */
	public String[] getForeignKeys() {

		checkHandle("LinkItem");
		String fields = LinkItemNative.jni_GetForeignKeys(this.getHandle());
		return Toolkit.splitString(fields, ";");
	}

	/**
	 * 设置要关联的外部表中的关键字段名
	 *
	 * @param value
	 *            要关联的外部表中的关键字段名的数组
	 */
	public void setForeignKeys(String[] value) {

		checkHandle("LinkItem");
		// A null array clears the foreign keys by writing an empty string.
		if (value == null) {
			LinkItemNative.jni_SetForeignKeys(this.getHandle(), ""); //$NON-NLS-1$
		} else {
			String fields = Toolkit.joinString(value, ";");
			LinkItemNative.jni_SetForeignKeys(this.getHandle(), fields);
		}
	}

	/**
	 * 释放关联表项配置类的资源。
	 */
	@Override
	public void dispose() {

		// Only owning wrappers can be disposed; clearHandle zeroes the handle, so a second dispose
		// skips the native delete.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString(
					"dispose()", "Handle_UndisposableObject", //$NON-NLS-1$
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (super.getHandle() != 0) {
			LinkItemNative.jni_Delete(this.getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 返回当前LinkItem的字符串形式。
	 *
	 * @return 返回当前LinkItem的字符串形式。
	 */
	@Override
	public String toString() {
		checkHandle("LinkItem");
		StringBuffer description = new StringBuffer();
		description.append("{Name = ");
		description.append(getName());
		description.append(",ForeignTable = ");
		description.append(getForeignTable());
		description.append(",ConnectionInfo = ");
		description.append(getConnectionInfo().toString());
		description.append(",LinkFilter = ");
		description.append(getLinkFilter());
		description.append(",LinkFields = {");
		String[] arrayLinkField = getLinkFields();
		// Each list is printed as quoted names separated by commas, with no comma after the last:
		// {"A","B"} for two names and {} for none.
		int count = arrayLinkField.length;
		if (count > 0){
			for (int i = 0; i < count - 1; i++){
				description.append("\"");
				description.append(arrayLinkField[i]);
				description.append("\",");
			}
			description.append("\"");
			description.append(arrayLinkField[count - 1]);
			description.append("\"");
		}
		description.append("},PrimaryKeys = {");
		String[] arrayPrimaryKey = getPrimaryKeys();
		int countPrimaryKey = arrayPrimaryKey.length;
		if (countPrimaryKey > 0){
			for (int i = 0; i < countPrimaryKey - 1; i++){
				description.append("\"");
				description.append(arrayPrimaryKey[i]);
				description.append("\",");
			}
			description.append("\"");
			description.append(arrayPrimaryKey[countPrimaryKey - 1]);
			description.append("\"");
		}
		description.append("},ForeignKeys = {");
		String[] arrayForeignKey = getForeignKeys();
		int countForeignKey = arrayForeignKey.length;
		if (countForeignKey > 0){
			for (int i = 0; i < countForeignKey - 1; i++){
				description.append("\"");
				description.append(arrayForeignKey[i]);
				description.append("\",");
			}
			description.append("\"");
			description.append(arrayForeignKey[countForeignKey - 1]);
			description.append("\"");
		}
		description.append("}");
		description.append("}\n");
		return description.toString();
	}

	@Override
	protected void clearHandle() {

		// The cached connection info shares this item's native lifetime, so its handle is zeroed
		// too; the next getConnectionInfo then builds a fresh wrapper.
		if (this.connectionInfo != null) {
			this.connectionInfo.clearHandle();
			this.connectionInfo = null;
		}
		this.setHandle(0);
	}

	// 重置本地对象及其连接信息
	void reset() {

		// Does nothing on a zero handle; otherwise both the item and its connection info are
		// reset.
		if (this.getHandle() != 0) {
			LinkItemNative.jni_Reset(this.getHandle());
			this.getConnectionInfo().reset();
		}
	}

	/**
	 * Called by LinkItems after its native list changes, to point this wrapper at the element now
	 * at its index; the handle stays non-owning and zero is rejected.
	 */
	protected void refreshHandle(long handle) {

		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		this.setHandle(handle, false);
	}
}
