/*
 * Wraps a native collection of Subtype objects behind a handle, with indexed get, add, set and
 * remove plus a default-subtype marker. Each method first checks the handle. The indexed methods
 * also range-check against the native count before calling into SubtypesNative. The default is
 * stored natively as the decimal string of a subtype's code, not as an index, so setDefaultSubtype
 * and getDefaultSubtype convert between the two.
 */
package com.torrerio.data;

/**
 * @brief 子类型集合类。
 */
public class Subtypes extends InternalHandleDisposable {
	/**
	 * @brief 构造一个空的子类型集合类对象。
	 */
	public Subtypes() {
		setHandle(SubtypesNative.jni_New(), true);
	}

	/**
	 * @brief 释放子类型集合类所占用的一切资源。
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException(
					InternalResource.loadString(
							"dispose()",
							"Handle_UndisposableObject",
							"data_resources"));
		}
		// A zero handle means the collection was already released, so a second dispose() call does
		// nothing.
		if (getHandle() != 0) {
			SubtypesNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * @brief 获取子类型集合类的子类型个数。
	 */
	public int getCount() {
		checkHandle("getCount");
		return SubtypesNative.jni_GetCount(getHandle());
	}

	/**
	 * @brief 获取指定索引的子类型对象。
	 * @param index 指定的索引。
	 * @return 指定索引的子类型对象。
	 */
	public Subtype get(int index) {
		checkHandle("get");
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "GlobalEnum_InvalidDerivedClass",
					"data_resources"));
		}
		// Each call wraps the native element in a new Subtype object, so no wrapper is cached or
		// reused.
		return new Subtype(SubtypesNative.jni_GetSubtype(getHandle(), index));
	}

	/**
	 * @brief 在集合类末尾添加一个子类型。
	 * @param subtype 添加的子类型。
	 * @return 添加后子类型在集合中的索引。
	 */
	public int add(Subtype subtype) {
		checkHandle("add");
		subtype.checkHandle();
		// Returns the index that the native side reports for the appended element.
		return SubtypesNative.jni_Add(getHandle(), subtype.getHandle());
	}

	/**
	 * @brief 设置指定索引位置的子类型。
	 * @param index 将要设置子类型的索引位置。
	 * @param subtype 将要加载的子类型对象。
	 * @return 成功返回 true，失败返回false。
	 */
	public boolean set(int index, Subtype subtype) {
		checkHandle("set");
		subtype.checkHandle();

		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "GlobalEnum_InvalidDerivedClass",
					"data_resources"));
		}

		return SubtypesNative.jni_Set(getHandle(), index, subtype.getHandle());
	}

	/**
	 * @brief 移除指定索引的子类型对象。 索引从 0 开始。
	 * @param index 要移除的子类型对象的索引。
	 * @return 成功返回true，失败返回false。
	 */
	public boolean remove(int index) {
		checkHandle("remove");
		if (index < 0 || index >= getCount()) {
			throw new IndexOutOfBoundsException(InternalResource.loadString(
					"index", "GlobalEnum_InvalidDerivedClass",
					"data_resources"));
		}
		return SubtypesNative.jni_Remove(getHandle(), index);
	}

	/**
	 * @brief 设置默认子类型。索引无效时清除默认子类型。
	 * @param index 要指定为默认子类型的索引。
	 */

	public void setDefaultSubtype(int index) {
		checkHandle("setDefaultSubtype");

		String strDefault = "";
		// An out-of-range index, including -1, leaves the string empty, which clears the default.
		// For example, a subtype with code 42 is stored as "42".
		if (index >= 0 && index < getCount()) {
			Subtype subtype = get(index);
			long i = subtype.getCode();
			strDefault = String.valueOf(i);
		}
		SubtypesNative.jni_SetDefault(getHandle(), strDefault);

	}

	/**
	 * @brief 获取默认子类型的索引。默认子类型以其代码记录，按代码在集合中查找。
	 * @return 默认子类型索引，没有默认子类型时返回 -1。
	 */
	public int getDefaultSubtype() {
		checkHandle("getDefaultSubtype");

		String strDefault = SubtypesNative.jni_GetDefault(getHandle());

		if (strDefault.isEmpty()) {
			return -1;
		}
		// The stored string must parse as a decimal code. A linear scan then returns the first
		// subtype with that code, or -1 if none matches, as after that subtype is removed.
		long defaultcode = Long.parseLong(strDefault);
		for (int i = 0; i < getCount(); i++) {
			if (defaultcode == this.get(i).getCode()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Wraps an existing native collection, and a zero handle is rejected.
	 */
	protected Subtypes(long handle) {
		if (handle == 0) {
			throw new IllegalArgumentException(InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources"));
		}
		setHandle(handle, true);
	}
}
