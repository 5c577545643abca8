/*
 * Wraps a native edit history through EditHistoryNative, forwarding the handle held by
 * InternalHandleDisposable and returning the native result. Every public method except dispose
 * first checks that the handle is nonzero, and throws IllegalStateException once it has been
 * released. The m_batchBegin flag is the only Java-side state. batchBegin sets it from the native
 * result; while it is set, add routes records to the batch entry point and undo and redo refuse to
 * run; batchEnd or batchCancel clears it. Index and count arguments are checked against getCount
 * before the native range calls.
 */
package com.torrerio.data;

public class EditHistory extends InternalHandleDisposable {
	/**
	 * True only between a batchBegin whose native call reported success and the next batchEnd or
	 * batchCancel; it selects the native add routine and blocks undo and redo.
	 */
	private boolean m_batchBegin = false;

	/**
	 * 构造函数，创建一个 EditHistory 对象.
	 */
	public EditHistory() {
		super();
		// Creates a fresh native history and passes true to setHandle, whereas the package
		// constructor below wraps an existing handle and passes false.
		setHandle(EditHistoryNative.jni_New(), true);
	}

	EditHistory(long handle) {
		setHandle(handle, false);
	}

	/**
	 * 获取当前历史操作的数量.
	 *
	 * @return 当前历史记录的操作数量。
	 */
	public int getCount() {
		// A handle of 0 means dispose has already run; the same guard opens each public method so
		// no native call here receives a zero handle.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_GetCount(getHandle());
	}

	/**
	 * 设置历史记录的容量.
	 * 
	 * @param maxCount 设置的值必须为大于 0 的整数。
	 */
	public void setCapacity(int maxCount) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCapacity(int maxCount)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative capacities are rejected before reaching the native side, so 1 is the
		// smallest value passed through.
		if (maxCount <= 0) {
			String message = InternalResource.loadString("maxCount", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new NullPointerException(message);
		}

		EditHistoryNative.jni_SetMaxCount(getHandle(), maxCount);
	}

	/**
	 * 获取历史记录的容量.
	 * 
	 * @return 返回历史记录的容量。
	 */
	public int getCapacity() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCapacity()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_GetMaxCount(getHandle());
	}

	/**
	 * 获取当前操作指针的索引值.
	 * 
	 * @return 当前操作指针位置的索引值。
	 */
	public int getCurrentIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentIndex()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_GetCurrentIndex(getHandle());
	}

	/**
	 * 判断是否可以重做.
	 * 
	 * @return 可以重做为 true，否则为 false。
	 */
	public boolean getCanRedo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCanRedo()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_GetCanRedo(getHandle());
	}

	/**
	 * 判断是否可以撤销.
	 * 
	 * @return 可以撤销为 true，否则为 false。
	 */
	public boolean getCanUndo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCanUndo()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_GetCanUndo(getHandle());
	}

	/**
	 * 添加一条新的历史记录
	 * 
	 * @param editType      编辑操作的类型。
	 * @param recordset     数据集的数值。
	 * @param isCurrentOnly 在将多个操作合并成一个操作时，该值是否为true。
	 * @return 添加成功为 true.
	 */
	public boolean add(EditType editType, Recordset recordset, boolean isCurrentOnly) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"add(EditType editType, Recordset recordset, boolean isCurrentOnly)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		if (editType == null) {
			String message = InternalResource.loadString("editType", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (recordset == null) {
			String message = InternalResource.loadString("recordset", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// The recordset must itself still hold a live handle, because only that handle, not the
		// Java object, is handed to the native add.
		long recordsetHandle = recordset.getHandle();
		if (recordsetHandle == 0) {
			String message = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		int nType = editType.getUGCValue();
		boolean result = false;
		// Outside a batch the record goes through jni_Add, and while a batch is open through
		// jni_Add2, so the route depends on whether an earlier batchBegin succeeded.
		if (!m_batchBegin) {
			result = EditHistoryNative.jni_Add(getHandle(), nType, recordsetHandle, isCurrentOnly);
		} else {
			result = EditHistoryNative.jni_Add2(getHandle(), nType, recordsetHandle, isCurrentOnly);
		}

		// Referencing the recordset after the native call keeps it reachable until the native add
		// has finished with its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return result;
	}

	/**
	 * 撤销一条历史操作。
	 * 
	 * @return 可撤销，则返回 true，历史操作成功撤销；否则返回 false。
	 */
	public boolean undo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("undo()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Undo is refused while a batch is open; end or cancel the batch first.
		if (m_batchBegin) {
			String message = InternalResource.loadString("undo()", "BatchAddOperation_Unsupport_Undo",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_Undo(getHandle());
	}

	/**
	 * 一次撤销多条历史操作。
	 * 
	 * @param count 撤销操作的数量。
	 * @return 可撤销，则返回 true，且撤销操作数量等于 count 时，历史操作成功撤销；否则返回 false。
	 */
	public boolean undo(int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("undo(int count)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_batchBegin) {
			String message = InternalResource.loadString("undo(int count)", "BatchAddOperation_Unsupport_Undo",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// A count of 0 or less is rejected; positive counts larger than the history are passed on,
		// and the native result decides the outcome.
		if (count <= 0) {
			String message = InternalResource.loadString("count", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return EditHistoryNative.jni_UndoCount(getHandle(), count);
	}

	/**
	 * 取消上一次的撤销操作。
	 * 
	 * @return 可重做，则返回 true，历史操作成功重做；否则返回 false。
	 */
	public boolean redo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("redo()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_batchBegin) {
			String message = InternalResource.loadString("redo()", "BatchAddOperation_Unsupport_Redo",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return EditHistoryNative.jni_Redo(getHandle());
	}

	/**
	 * 取消上几次的撤销操作。
	 * 
	 * @param count 重做操作的数量。
	 * @return 可重做，则返回 true，且重做操作数量等于 count 时，历史操作成功重做；否则返回 false。
	 */
	public boolean redo(int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("redo(int count)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (m_batchBegin) {
			String message = InternalResource.loadString("redo(int count)", "BatchAddOperation_Unsupport_Redo",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (count <= 0) {
			String message = InternalResource.loadString("count", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return EditHistoryNative.jni_RedoCount(getHandle(), count);
	}

	/**
	 * 删除指定位置上的历史记录,不可撤销或重做。
	 * 
	 * @param index 指定的位置索引值。
	 * @return 可修改，则返回 true，否则返回false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Valid indexes run from 0 to getCount() - 1: with 3 records only 0, 1 and 2 pass, and an
		// empty history rejects every index.
		if (index < 0 || index > getCount() - 1) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		return EditHistoryNative.jni_Remove(getHandle(), index);
	}

	/***
	 * 从历史记录中删除指定位置和数量的多条数据。
	 * 
	 * @param index 历史记录的索引，表示删除历史的起始位置。取值范围为介于 0 到（历史记录的总数量 -1）之间的整数。
	 * @param count 整数值，在 index 后将要删除的历史记录数量。可以为0或正整数。
	 * @return 可删除，则返回 true，否则返回false。
	 */
	public boolean removeRange(int index, int count) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeRange(int index, int count)",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The range must start at a valid index and end within the history. With 5 records, index
		// 2 and count 3 ends at 5 and passes, while count 4 reaches 6 and throws. Because the
		// index is checked first, an empty history rejects even a zero count.
		if (index < 0 || index > getCount() - 1 || count < 0 || index + count > getCount()) {
			String message = InternalResource.loadString("removeRange(int index, int count)",
					"Global_IndexOutOfBounds", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero-length range inside the history succeeds without calling the native side.
		if (count == 0) {
			return true;
		}

		return EditHistoryNative.jni_RemoveRange(getHandle(), index, count);
	}

	/***
	 * 清空当前所有的历史记录
	 * 
	 * @return 可删除，则返回 true，否则返回false。
	 */
	public boolean clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Removes the whole range from 0 by calling the native routine directly, so the range
		// checks and zero-count shortcut of removeRange are skipped; an empty history sends a
		// count of 0.
		return EditHistoryNative.jni_RemoveRange(getHandle(), 0, getCount());
	}

	/**
	 * 开启批量操作
	 * 
	 */
	public void batchBegin() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("batchBegin()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Nested batches are not allowed; a second batchBegin before batchEnd or batchCancel
		// throws.
		if (m_batchBegin) {
			String message = InternalResource.loadString("batchBegin()", "BatchHasBegun",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The flag takes the native result, so a failed begin leaves the object in normal mode and
		// add keeps using jni_Add.
		m_batchBegin = EditHistoryNative.jni_BatchBegin(getHandle());
	}

	/**
	 * 结束批量操作
	 */
	public void batchEnd() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("batchEnd()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Nothing checks that a batch is open: the native end runs regardless, and the flag is
		// reset only after it returns. batchCancel follows the same order.
		EditHistoryNative.jni_BatchEnd(getHandle());
		m_batchBegin = false;
	}

	/**
	 * 取消批量操作
	 */
	public void batchCancel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("batchCancel()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		EditHistoryNative.jni_BatchCancel(getHandle());
		m_batchBegin = false;
	}

	@Override
	public void dispose() {
		// A history whose getIsDisposable is false throws here instead of deleting the native
		// object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// Zeroing the handle after deletion makes a second dispose do nothing, and makes the other
		// methods throw the disposed-object error.
		if (getHandle() != 0) {
			EditHistoryNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}

	}

	/**
	 * Wraps an existing native handle through the package constructor, without calling jni_New.
	 */
	protected static EditHistory createInstance(long handle) {
		return new EditHistory(handle);
	}

}
