/*
 * Wraps a native undo/redo history of recordset edits. Every method first checks the native handle
 * and throws IllegalStateException once it is zero; dispose deletes the native object and zeroes
 * the handle. Edits are recorded with add, replayed with undo and redo, and pruned with remove,
 * removeRange and clear. Between batchBegin and batchEnd or batchCancel, the batching flag routes
 * add to a separate native call and makes undo and redo throw, so a batch must be closed before
 * stepping through history.
 */
package com.torrerio.data;

/**
 * @ingroup Dataset
 * @brief 用于管理对象历史记录的类。
 */
public class EditHistory extends InternalHandleDisposable {
    /**
     * Holds whether the native side accepted batchBegin. It is the only Java-side state, and it
     * decides which native add runs and whether undo and redo are allowed.
     */
    private boolean batching = false;

    /**
     * @brief EditHistory类的默认构造函数。
     */
    public EditHistory() {
        setHandle(com.torrerio.data.EditHistoryNative.jni_New(), true);
    }

    /**
     * Used by createInstance to wrap an existing native history instead of creating a new one.
     */
    EditHistory(long Handle) {
        setHandle(Handle, false);
    }

    /**
     * @brief 返回历史记录的个数。
     * @return 历史记录的个数。
     */
    public int getCount() {
        // Read fresh from the native side on each call; remove and removeRange use it for their
        // bounds checks, and clear uses it for the range it removes.
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_GetCount(getHandle());
    }

    /**
     * @brief 设置历史记录的容量。
     * @param maxCount 容量。
     */
    public void setCapacity(int maxCount) {
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("setCapacity(int maxCount)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Capacities below 1 never reach the native side. The exception type thrown for them is
        // NullPointerException, which callers catching argument errors must allow for.
        if (maxCount <= 0) {
            String strParam = InternalResource.loadString("maxCount", "Global_ArgumentShouldMoreThanZero",
                    "data_resources");
            throw new NullPointerException(strParam);
        }
        EditHistoryNative.jni_SetMaxCount(getHandle(), maxCount);
    }

    /***
     * @brief 返回历史记录的容量。
     * @return 历史记录的最大容量。容量是指EditHistory对象可以容纳的历史记录的最大个数，即最多可以撤销和重做的步骤数据。
     */
    public int getCapacity() {
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("getCapacity()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_GetMaxCount(getHandle());
    }

    /**
     * @brief 返回当前索引值。
     * @return 当前索引值。
     */
    public int getCurrentIndex() {
        if (getHandle() == 0) {
            String ex = InternalResource.loadString("getCurrentIndex()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_GetCurrentIndex(getHandle());
    }

    /**
     * @brief 返回一个值，该值表示是否可以重做最近撤销的操作。
     * <p>若已撤销操作，则返回 true；否则返回 false。</p>
     */
    public boolean getCanRedo() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("getCanRedo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_GetCanRedo(this.getHandle());
    }

    /**
     * @brief 返回一个值,该值表示是否可以撤销最近执行的操作。
     * <p>若以执行操作，则返回 true；否则返回 false。</p>
     */
    public boolean getCanUndo() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("getCanUndo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_GetCanUndo(this.getHandle());
    }

    /**
     * @brief 添加历史记录。
     * <p>EditHistory 类对象采用的是队列结构。如果队列已满（达到该对象的容量），队头指向
     * <p>的最早添加的历史记录将被清除，然后在队尾追加最新的历史记录。</p>
     * @param editType  添加到记录集合的操作。
     * @param recordset 要添加的记录集对象。
     * @param isCurrentOnly 是否只保留当前状态。
     */
    public boolean add(com.torrerio.data.EditType editType, com.torrerio.data.Recordset recordset, boolean isCurrentOnly) {
        // The null check sits here because the overload below takes only the handle; a recordset
        // whose handle is already 0 is then rejected there.
        if (recordset == null) {
            String ex = InternalResource.loadString("recordset", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(ex);
        }
        boolean result = this.add(editType, recordset.getHandle(), isCurrentOnly);
        // Uses the recordset after the native add, so the object stays referenced until its handle
        // has been consumed; the result is returned only afterwards.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        return result;
    }

    /**
     * Checks run in order: disposed history, null edit type, zero recordset handle. Outside a
     * batch the record goes through jni_Add and inside one through jni_Add2; isCurrentOnly is
     * passed through unchanged.
     */
    public boolean add(com.torrerio.data.EditType editType, long handleRecordset, boolean isCurrentOnly) {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("add(EditType editType, Recordset recordset, boolean isCurrentOnly)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        if (editType == null) {
            String ex = InternalResource.loadString("editType", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(ex);
        }
        if (handleRecordset == 0) {
            String ex = InternalResource.loadString("recordsetHandle", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(ex);
        }
        boolean ret = false;
        if (!batching) {
            ret = EditHistoryNative.jni_Add(this.getHandle(), editType.getUGCValue(), handleRecordset, isCurrentOnly);
        } else {
            ret = EditHistoryNative.jni_Add2(getHandle(), editType.getUGCValue(), handleRecordset, isCurrentOnly);
        }
        return ret;
    }

    /**
     * @brief 撤销当次执行的操作。
     * @return 如果该次撤销成功，则返回 true；否则，返回 false。
     */
    public boolean undo() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("undo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // While a batch is open, undo throws instead of returning false, so callers must call
        // batchEnd or batchCancel first.
        if (batching) {
            String ex = InternalResource.loadString("undo()", "BatchAddOperation_Unsupport_Undo",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_Undo(this.getHandle());
    }

    /**
     * @brief 撤销执行的操作。
     * @param count 撤销次数。
     * @return 如果该次撤销成功，则返回 true；否则，返回 false。
     */
    public boolean undo(int count) {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("undo(int count)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        if (batching) {
            String ex = InternalResource.loadString("undo(int count)", "BatchAddOperation_Unsupport_Undo",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Only counts of 1 or more are passed on; 0 or a negative count throws
        // IllegalStateException.
        if (count <= 0) {
            String ex = InternalResource.loadString("count", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_UndoCount(this.getHandle(), count);
    }

    /**
     * @brief 重做当次撤销的操作。
     * <p>此方法将重做一次最近的撤销操作。多次调用可实现多重重做。</p>
     * <p>如果已进行新操作，或重做队列已全部执行完毕，则不能再调用此方法。</p>
     * @return 如果该次重做成功，则返回 true；否则，返回 false。
     */
    public boolean redo() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("redo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        if (batching) {
            String ex = InternalResource.loadString("redo()", "BatchAddOperation_Unsupport_Redo",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_Redo(this.getHandle());
    }

    /**
     * @brief 重做撤销的操作。
     * <p>此方法将重做最近的多次撤销操作。多次调用可实现多重重做。</p>
     * <p>如果已进行新操作，或重做队列已全部执行完毕，则不能再调用此方法。</p>
     *
     * @param count 重做次数。
     * @return 如果该次重做成功，则返回 true；否则，返回 false。
     */
    public boolean redo(int count) {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("redo(int count)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        if (batching) {
            String ex = InternalResource.loadString("redo(int count)", "BatchAddOperation_Unsupport_Redo",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Same rule as undo(int): counts below 1 throw before the native call.
        if (count <= 0) {
            String ex = InternalResource.loadString("count", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        return EditHistoryNative.jni_RedoCount(this.getHandle(), count);
    }

    /**
     * @brief 删除指定索引值对应的记录。
     * <p>根据指定的索引值，删除队列中对应的对象。索引应不小于 0 且不大于记录的最大索引。</p>
     * @param index 索引值。
     * @return 删除是否成功的标志，如果删除成功则返回 true，否则返回 false。
     */
    public boolean remove(int index) {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("remove(int index)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Valid indexes run from 0 to getCount() - 1. With 5 records, 0 to 4 are accepted and 5 is
        // rejected; on an empty history every index is rejected.
        if (index < 0 || index > getCount() - 1) {
            String ex = InternalResource.loadString("index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalArgumentException(ex);
        }
        return EditHistoryNative.jni_Remove(this.getHandle(), index);
    }

    /**
     * @brief 删除指定索引范围的记录。
     * <p>通过指定开始的索引和数量，删除一定范围的记录。</p>
     *
     * @param index 起始索引。
     * @param count 数量。
     * @return 删除是否成功的标志，如果删除成功则返回 true，否则返回 false。
     */
    public boolean removeRange(int index, int count) {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("removeRange(int index, int count)",
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(ex);
        }
        // The index must name an existing record, and the range must end within the history. With
        // 5 records, index 3 and count 2 pass because 3 + 2 = 5, while count 3 fails. The index is
        // checked even when count is 0, so removeRange(0, 0) on an empty history throws.
        if (index < 0 || index > getCount() - 1 || count < 0 || index + count > getCount()) {
            String ex = InternalResource.loadString("removeRange(int index, int count)",
                    "Global_IndexOutOfBounds", "data_resources");
            throw new IllegalArgumentException(ex);
        }
        // An empty range that passed the checks succeeds without a native call.
        if (count == 0) {
            return true;
        }
        return EditHistoryNative.jni_RemoveRange(this.getHandle(), index, count);
    }

    /**
     * @brief 清除所有记录。
     */
    public boolean clear() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Calls the native range removal directly instead of removeRange, so those index checks
        // are skipped and an empty history passes a count of 0 to the native side.
        return EditHistoryNative.jni_RemoveRange(this.getHandle(), 0, getCount());
    }

    public void batchBegin() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("batchBegin()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Nested batches are rejected: a second batchBegin before batchEnd or batchCancel throws.
        if (batching) {
            String ex = InternalResource.loadString("batchBegin()", "BatchHasBegun",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // The flag becomes true only if the native call reports success; on false the history
        // stays unbatched and add keeps using jni_Add.
        batching = EditHistoryNative.jni_BatchBegin(getHandle());
    }

    public void batchEnd() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("batchEnd()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Does not check that a batch is open; it calls the native end and then clears the flag
        // either way.
        EditHistoryNative.jni_BatchEnd(getHandle());
        batching = false;
    }

    public void batchCancel() {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("batchCancel()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // Same sequence as batchEnd, using the native cancel call instead of the end call.
        EditHistoryNative.jni_BatchCancel(getHandle());
        batching = false;
    }

    /**
     * @brief 释放EditHistory对象所占用的所有资源。
     */
    @Override
    public void dispose() {
        // A history marked as not disposable throws UnsupportedOperationException here. Once the
        // handle is 0 the body is skipped, so repeating dispose does nothing.
        if (!getIsDisposable()) {
            String ex = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(ex);
        }
        if (getHandle() != 0) {
            EditHistoryNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }

    /**
     * @brief 自定义修改操作。
     * <p>用于记录几何对象 ID 为 IDs 数组中的几何对象实际进行的编辑操作。</p>
     *
     * @param ids    所编辑的几何对象的的 ID 数组。
     * @param isUndo 撤销标志。
     */
    public void customEditModify(int[] ids, boolean isUndo) {
        if (this.getHandle() == 0) {
            String ex = InternalResource.loadString("customEditModify()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(ex);
        }
        // A null or empty ID array is rejected before the native call; the thrown type is
        // NullPointerException in both cases.
        if (ids == null || ids.length <= 0) {
            String strParam = InternalResource.loadString("ModifyIDs", "Global_ArgumentShouldMoreThanZero",
                    "data_resources");
            throw new NullPointerException(strParam);
        }
        EditHistoryNative.jni_CustomEditModify(this.getHandle(), ids, isUndo);
    }

    /**
     * Builds a history around an existing native handle through the package constructor, without
     * creating a new native object.
     */
    protected static EditHistory createInstance(long handle) {
        EditHistory cls = new EditHistory(handle);
        return cls;
    }

}
