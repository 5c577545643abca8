/*
 * Wraps a native link-item object through a long handle and LinkItemNative calls, holding a table
 * link's name, foreign table, connection info, filter, fields and keys. Every accessor first
 * rejects a zeroed handle with IllegalStateException. It then reads or writes the native side
 * directly, so the only Java-side state is the cached connection-info wrapper. String arrays cross
 * to native code as one semicolon-joined string. The public and copy constructors pass true to
 * setHandle for a handle they created, while LinkItem(long) and refreshHandle pass false for a
 * handle obtained elsewhere, as LinkItems does for its entries.
 */
package com.torrerio.data;

/**
 * <p>
 * 表格与属性表的关联信息。
 * </p>
 * <p>
 * LinkItem 包括关联属性表的基本信息，包括属性表的名字、关联字段，以及属性表的关联关系、主键、外键以及关联时的过滤条件等。
 * </p>
 * <p>
 * 在 SuperMap Objects Java
 * 组件中，LinkItem 必须通过构造方法来创建。构造方法无参数，以空的信息完成构造，构造之后必须对 LinkItem
 * 的属性进行赋值，才有效。
 * </p>
 */
public class LinkItem extends InternalHandleDisposable {
	/**
	 * Lazily built wrapper over the native connection info: getConnectionInfo creates it, and
	 * clearHandle invalidates and drops it so that a later call builds a fresh one.
	 */
	private DatasourceConnectionInfo m_connectionInfo = null;

	/**
	 * <p>
	 * 空构造。
	 * </p>
	 * <p>
	 * 一般用于 SuperMap Objects Java 的内部调用。由于构造时， LinkItem
	 * 之中的所有信息初始都将为空，因此，在构造函数之后必须赋值。
	 * </p>
	 */
	public LinkItem() {
		// Resetting right after creation starts the item from empty values; reset also resets the
		// connection info, which creates the cached wrapper as a side effect.
		this.setHandle(LinkItemNative.jni_New(), true);
		this.reset();
	}

	/**
	 * <p>
	 * 构造方法。
	 * </p>
	 * <p>
	 * 一般用于 SuperMap Objects Java 的内部调用。
	 * </p>
	 */
	LinkItem(long handle) {
		// No native call and no reset here, so the item shows whatever the handle's native object
		// already holds.
		this.setHandle(handle, false);
	}

	/**
	 * 构造方法。
	 * 
	 * @param linkItem
	 *            LinkItem 对象。
	 */
	LinkItem(LinkItem linkItem) {
		if (linkItem == null) {
			String message = InternalResource.loadString("linkItem", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// A disposed source is rejected before cloning, since its zero handle would otherwise be
		// passed to jni_Clone.
		if (linkItem.getHandle() == 0) {
			String message = InternalResource.loadString("linkItem", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = LinkItemNative.jni_Clone(linkItem.getHandle());
		// A zero result from jni_Clone means no native copy was made, and it is reported as an
		// invalid constructor argument.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		this.setHandle(handle, true);
		InternalHandleDisposable.makeSureNativeObjectLive(linkItem);
	}

	/**
	 * 返回属性表的名字。
	 * 
	 * @return 属性表的名字。
	 */
	public String getName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return LinkItemNative.jni_GetName(getHandle());
	}

	/**
	 * 设置属性表的名字。
	 * 
	 * @param value
	 *            属性表的名字。
	 */
	public void setName(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Null becomes an empty string before it reaches native code; setForeignTable and
		// setLinkFilter do the same.
		if (value == null) {
			value = "";
		}
		LinkItemNative.jni_SetName(getHandle(), value);
	}

	/**
	 * 返回与之相关联的矢量数据表的名字。
	 * 
	 * @return 与之相关联的矢量数据表的名字。
	 */
	public String getForeignTable() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return LinkItemNative.jni_GetForeignTable(getHandle());
	}

	/**
	 * 设置与之相关联的矢量数据表的名字。
	 * 
	 * @param value
	 *            与之相关联的矢量数据表的名字。
	 */
	public void setForeignTable(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			value = "";
		}
		LinkItemNative.jni_SetForeignTable(getHandle(), value);
	}

	/**
	 * 返回连接信息。
	 * 
	 * @return 连接信息。
	 */
	public DatasourceConnectionInfo getConnectionInfo() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// The wrapper is built on the first call and then reused, so repeated calls return the
		// same object until clearHandle drops it.
		if (m_connectionInfo == null) {
			long handle = LinkItemNative.jni_GetConnectionInfo(getHandle());
			m_connectionInfo = new DatasourceConnectionInfo(handle);
		}
		return m_connectionInfo;
	}

	/**
	 * 设置连接信息。
	 * 
	 * @param value
	 *            连接信息。
	 */
	public void setConnectionInfo(DatasourceConnectionInfo value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// A null value is reported as NullPointerException here, while the copy constructor
		// reports a null source as IllegalArgumentException.
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (value.getHandle() == 0) {
			String message = InternalResource.loadString("value", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The target passed to the native call is the handle of the wrapper returned by
		// getConnectionInfo, not this item's own handle, so that wrapper is created first if it
		// does not exist yet.
		LinkItemNative.jni_SetConnectionInfo(getConnectionInfo().getHandle(), value.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	/**
	 * 返回查找与之相关联的属性表的过滤语句。
	 * 
	 * @return 与之相关联的属性表的过滤语句。
	 */
	public String getLinkFilter() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return LinkItemNative.jni_GetLinkFilter(getHandle());
	}

	/**
	 * 设置查找与之相关联的属性表的过滤语句。
	 * 
	 * @param value
	 *            与之相关联的属性表的过滤语句。
	 */
	public void setLinkFilter(String value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (value == null) {
			value = "";
		}
		LinkItemNative.jni_SetLinkFilter(getHandle(), value);
	}

	/**
	 * 返回与之相关联的数据表中需要提取的字段。
	 * 
	 * @return 与之相关联的数据表中需要提取的字段。
	 */
	public String[] getLinkFields() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		String ugString = LinkItemNative.jni_GetLinkFields(getHandle());
		// Fields are stored natively as one semicolon-separated string and split back into an
		// array here; setLinkFields does the reverse.
		String[] array = Toolkit.splitString(ugString, ";");
		return array;
	}

	/**
	 * 设置与之相关联的数据表中需要提取的字段。
	 * 
	 * @param value
	 *            与之相关联的数据表中需要提取的字段。
	 */
	public void setLinkFields(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Null clears the fields by storing an empty string; otherwise, for example, the fields ID
		// and NAME are stored as ID;NAME.
		String ugString = "";
		if (value != null) {
			ugString = Toolkit.joinString(value, ";");
		}
		LinkItemNative.jni_SetLinkFields(getHandle(), ugString);
	}

	/**
	 * 返回与之相关联的数据表的主键。
	 * 
	 * @return 与之相关联的数据表的主键。
	 */
	public String[] getPrimaryKeys() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		String ugString = LinkItemNative.jni_GetPrimaryKeys(getHandle());
		String[] array = Toolkit.splitString(ugString, ";");
		return array;
	}

	/**
	 * 设置与之相关联的数据表的主键。
	 * 
	 * @param value
	 *            与之相关联的数据表的主键。
	 */
	public void setPrimaryKeys(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Same encoding as setLinkFields: null stores an empty string, and any other array is
		// joined with semicolons.
		String ugString = "";
		if (value != null) {
			ugString = Toolkit.joinString(value, ";");
		}
		LinkItemNative.jni_SetPrimaryKeys(getHandle(), ugString);
	}

	/**
	 * 返回与之相关联的数据表的外键。
	 * 
	 * @return 与之相关联的数据表的外键。
	 */
	public String[] getForeignKeys() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		String ugString = LinkItemNative.jni_GetForeignKeys(getHandle());
		String[] array = Toolkit.splitString(ugString, ";");
		return array;
	}

	/**
	 * 设置与之相关联的数据表的外键。
	 * 
	 * @param value
	 *            与之相关联的数据表的外键。
	 */
	public void setForeignKeys(String[] value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Both branches call jni_SetForeignKeys; the null branch passes an empty string, so null
		// clears the keys.
		if (value == null) {
			LinkItemNative.jni_SetForeignKeys(getHandle(), "");
		} else {
			String ugString = Toolkit.joinString(value, ";");
			LinkItemNative.jni_SetForeignKeys(getHandle(), ugString);
		}
	}

	/**
	 * 释放资源，销毁 LinkItem 对象。
	 * <p>
	 * SuperMap Objects
	 * Java&#160;中，提供了内存自动回收的机制，用户一般不需要调用本方法进行内存回收。但在得到 LinkItem 对象之后，可以通过该方法，提前结束
	 * LinkItem 的生命周期，释放其占用的资源。
	 * </p>
	 */
	public void dispose() {
		// Refused before any native call when getIsDisposable reports false.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}

		// Once clearHandle has zeroed the handle, a second call skips the native delete.
		if (super.getHandle() != 0) {
			LinkItemNative.jni_Delete(getHandle());
			this.clearHandle();
		}
	}

	/**
	 * 返回 LinkItem 的描述信息。
	 * 
	 * @return 一个字符串，用于描述 LinkItem 的信息。
	 */
	@Override
	public String toString() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Calling getConnectionInfo while building the text creates and caches its wrapper if it
		// did not exist yet.
		StringBuffer tempStringBuffer = new StringBuffer();

		tempStringBuffer.append("{Name = ");
		tempStringBuffer.append(this.getName());
		tempStringBuffer.append(",ForeignTable = ");
		tempStringBuffer.append(this.getForeignTable());
		tempStringBuffer.append(",ConnectionInfo = ");
		tempStringBuffer.append(this.getConnectionInfo().toString());
		tempStringBuffer.append(",LinkFilter = ");
		tempStringBuffer.append(this.getLinkFilter());
		tempStringBuffer.append(",LinkFields = {");
		String[] linkFields = this.getLinkFields();
		int tempLength = linkFields.length;
		// Elements are quoted and comma-separated, with no comma after the last: fields A and B
		// print as {"A","B"}, and an empty array prints {}.
		if (tempLength > 0) {
			for (int i = 0; i < tempLength - 1; i++) {
				tempStringBuffer.append("\"");
				tempStringBuffer.append(linkFields[i]);
				tempStringBuffer.append("\",");
			}
			tempStringBuffer.append("\"");
			tempStringBuffer.append(linkFields[tempLength - 1]);
			tempStringBuffer.append("\"");
		}
		tempStringBuffer.append("},PrimaryKeys = {");
		String[] primaryKeys = this.getPrimaryKeys();
		int pKLength = primaryKeys.length;
		if (pKLength > 0) {
			for (int i = 0; i < pKLength - 1; i++) {
				tempStringBuffer.append("\"");
				tempStringBuffer.append(primaryKeys[i]);
				tempStringBuffer.append("\",");
			}
			tempStringBuffer.append("\"");
			tempStringBuffer.append(primaryKeys[pKLength - 1]);
			tempStringBuffer.append("\"");
		}
		tempStringBuffer.append("},ForeignKeys = {");
		String[] foreignKeys = this.getForeignKeys();
		int fKLength = foreignKeys.length;
		if (fKLength > 0) {
			for (int i = 0; i < fKLength - 1; i++) {
				tempStringBuffer.append("\"");
				tempStringBuffer.append(foreignKeys[i]);
				tempStringBuffer.append("\",");
			}
			tempStringBuffer.append("\"");
			tempStringBuffer.append(foreignKeys[fKLength - 1]);
			tempStringBuffer.append("\"");
		}
		// The text ends with a newline after the closing braces.
		tempStringBuffer.append("}}\n");
		return tempStringBuffer.toString();
	}

	@Override
	protected void clearHandle() {
		// The cached connection-info wrapper is cleared and dropped along with the handle, so the
		// next getConnectionInfo builds a wrapper from whatever handle the item holds then.
		if (m_connectionInfo != null) {
			m_connectionInfo.clearHandle();
			m_connectionInfo = null;
		}

		this.setHandle(0);
	}

	/**
	 * Does nothing on a zero handle instead of throwing; otherwise it resets the native item, then
	 * the connection info reached through getConnectionInfo.
	 */
	void reset() {
		if (getHandle() != 0) {
			LinkItemNative.jni_Reset(getHandle());
			getConnectionInfo().reset();
		}
	}

	/**
	 * Points this wrapper at another native handle, passing false to setHandle. Whenever its
	 * native list changes, LinkItems calls clearHandle on each entry and then this method, so that
	 * each entry follows the native object now at its position.
	 */
	protected void refreshHandle(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}

		this.setHandle(handle, false);
	}
}
