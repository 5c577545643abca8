/*
 * Manages the list of CodeInfo entries held by a native code domain, reached through
 * CodeDomainNative by handle. Every method first throws IllegalStateException if the domain's
 * handle is zero, and then checks its arguments. Index-based calls need 0 ≤ index <
 * getCodeCount(), and any CodeInfo passed in must still have a non-zero handle. Entries go to the
 * native side as arrays of handles, and reads wrap each handle that comes back in a new CodeInfo.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 一个代码域管理若干个 CodeInfo 对象
 */
public class CodeDomain extends Domain {

	/**
	 * Wraps an existing native domain; a zero handle is rejected at once with
	 * IllegalArgumentException.
	 */
	CodeDomain(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString(
					"handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle);
	}

	/**
	 * Creates an empty native domain, for use by subclasses and package code.
	 */
	protected CodeDomain() {
		setHandle(CodeDomainNative.jni_New());
	}

	/**
	 * 构造一个新的 CodeDomain 对象。
	 */
	public CodeDomain(int id, String name, String description,
			FieldType fieldType) {
		long handle = CodeDomainNative.jni_New3(id, name, description,
				fieldType.value());
		// A zero handle from native creation is reported as IllegalStateException.
		if (handle == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		setHandle(handle);
	}
	/**
	 * 使用指定的ID、名称、描述、字段类型和编码信息列表构造一个新的 CodeDomain 对象。
	 */
	public CodeDomain(int id, String name, String description,
			FieldType fieldType, ArrayList<CodeInfo> codeInfos) {
		// All handles are collected and checked before the native call. One disposed CodeInfo
		// therefore stops construction with IllegalArgumentException before jni_New2 runs, and a
		// null list fails with NullPointerException at size().
		long []handles = new long[codeInfos.size()];
		for (int k = 0; k < codeInfos.size(); k++) {
			if(codeInfos.get(k).getHandle()==0){
				String message = InternalResource.loadString("",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);
			}
			handles[k] = codeInfos.get(k).getHandle();
		}
		long handle = CodeDomainNative.jni_New2(id, name, description,
				fieldType.value(), handles);
		if (handle == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		setHandle(handle);
	}

	/**
	 * 返回当前代码域中包含的编码信息CodeInfo的个数。
	 */
	public int getCodeCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The count is found by fetching and wrapping every entry, so each index check in get, set
		// and remove costs a full read of the list.
		return getCodeInfos().length;
	}

	/**
	 * 获取该代码域对象包含的所有的编码信息
	 */
	public CodeInfo[] getCodeInfos() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Each native handle gets a fresh CodeInfo wrapper, so two calls return different Java
		// objects for the same entry.
		long[] handles = CodeDomainNative.jni_GetCodeInfos(getHandle());

		CodeInfo []result = new CodeInfo[handles.length];
		for(int k =0;k<handles.length;k++){
			result[k] = new CodeInfo(handles[k]);
		}
		return result;
	}

	/**
	 * 获取指定索引值的编码信息
	 */
	public CodeInfo get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// With three entries, indices 0 to 2 pass and index 3 throws IndexOutOfBoundsException.
		if (index < 0 || index >= getCodeCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		long handle = CodeDomainNative.jni_Get(getHandle(), index);
		CodeInfo result = new CodeInfo(handle);
		return result;
	}

	/**
	 * 在当前代码域中追加一个编码信息。
	 */
	public boolean add(CodeInfo codeInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// A null entry makes the method return false rather than throw, while a disposed entry
		// throws IllegalArgumentException.
		if(null == codeInfo){
			return false;
		}
		if (codeInfo.getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		return CodeDomainNative.jni_Add(getHandle(), codeInfo.getHandle());
	}

	/**
	 * 追加编码信息数组到当前代码域中
	 */
	public void append(CodeInfo[] codeInfos) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// A null array is ignored, but a null element throws NullPointerException at getHandle.
		// Every handle is checked before jni_Append, so a disposed element makes the call throw
		// before anything is appended.
		if(null == codeInfos){
			return;
		}

		long[] handles = new long[codeInfos.length];
		for (int k = 0; k < codeInfos.length; k++) {
			if(codeInfos[k].getHandle() == 0){
				String message = InternalResource.loadString("",
						"Handle_ObjectHasBeenDisposed",
						"data_resources");
				throw new IllegalArgumentException(message);				
			}
			handles[k] = codeInfos[k].getHandle();
		}

		CodeDomainNative.jni_Append(getHandle(), handles);
	}

	/**
	 * 将当前代码域中指定索引值的编码信息替换为指定的编码信息
	 */
	public boolean set(int index, CodeInfo codeInfo) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The null check runs before the index check, so a null codeInfo returns false even when
		// the index is out of range.
		if(null == codeInfo){
			return false;
		}
		
		if (index < 0 || index >= getCodeCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (codeInfo.getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		return CodeDomainNative.jni_Set(getHandle(), index, codeInfo.getHandle());

	}

	/**
	 * 删除当前代码域中的指定索引值的编码信息。
	 */
	public void remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The index is checked against the live count before the native removal, so removing from
		// an empty domain always throws.
		if (index < 0 || index >= getCodeCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(message);
		}
		CodeDomainNative.jni_Remove(getHandle(), index);
	}

	/**
	 * 清空当前代码域中的所有编码
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		CodeDomainNative.jni_RemoveAll(getHandle());
	}
}
