/*
 * Wraps a native edit history list used to undo and redo recordset edits. Each method checks that
 * the handle is nonzero and then forwards to EditHistoryNative. The batching flag is set by
 * batchBegin and cleared by batchEnd or batchCancel. While it is set, add uses the batch native
 * entry, and undo and redo throw, so a batch must be closed before undoing or redoing. The public
 * constructor creates a native history that dispose can free; a wrapper built around an existing
 * handle makes dispose throw.
 */
package com.torrerio.data;

/**
*
* <p>
* 编辑历史记录。
* </p>
* <p>
* 该类用于实现包括Undo/Redo等功能。
* </p>
* <b>示例代码如下：</b>
* <pre>{@code
* DatasetVector datasetVector = datasource.getDatasets().get("employee");
* Recordset recordset = datasetVector.recordset(false, CursorType.DYNAMIC);
* recordset.edit();
* recordset.seekID(4);
* recordset.setFieldValue("Name", "new name");
* recordset = recordset.update();
* EditHistory history = recordset.getEditHistory();
* //利用历史记录进行undo操作
* history.undo();
* //利用历史记录进行redo操作
* if(history.getCanRedo()){
* history.redo();
* }
* //通过批处理删除记录
* recordset.moveFirst();
* recordset.seek(2);
* history.batchBegin();
* int deleteRecordCount=0;
* while(!recordset.isEOF()){
* recordset.delete();
* deleteRecordCount++;
* recordset.moveNext();
* }
* history.batchEnd();
* }</pre>
*/
public class EditHistory extends InternalHandleDisposable {

    // 是否处于批量记录操作中
    private boolean batching = false;

    /**
     * Creates a new native history and passes true to setHandle, so this object is the one that
     * frees it in dispose.
     */
    public EditHistory() {
        super();
        this.setHandle(EditHistoryNative.jni_New(), true);
    }

    /**
     * Wraps a history that already exists, passing false where the public constructor passes true.
     * dispose frees the native object only when getIsDisposable is true.
     */
    EditHistory(long handle) {
        super();
        this.setHandle(handle, false);
    }

    /**
    *
    * <p>
    * 返回历史记录数组中记录的数量。
    * </p>
    * @return 返回历史记录数组中记录的数量。
    */
    public int getCount() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getCount()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else {
            return EditHistoryNative.jni_GetCount(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 设置历史记录数组的最大容量。
    * </p>
    * @param maxCount 历史记录数组的最大容量
    */
    public void setCapacity(int maxCount) {
        // The handle check comes first, so a disposed object reports that error before the
        // argument is checked. A maxCount of 0 or less throws IllegalArgumentException.
        if (0 == getHandle()) {
            String message = InternalResource.loadString(
                    "setCapacity(int maxCount)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else if (maxCount <= 0) {
            String message = InternalResource.loadString("maxCount",
                    "Global_ArgumentShouldMoreThanZero",
                    "data_resources");
            throw new IllegalArgumentException(message);
        } else {
            EditHistoryNative.jni_SetMaxCount(this.getHandle(), maxCount);
        }
    }

    /**
    *
    * <p>
    * 返回历史记录数组的最大容量大小。
    * </p>
    * @return 返回历史记录数组的最大容量大小。
    */
    public int getCapacity() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getCapacity()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else {
            return EditHistoryNative.jni_GetMaxCount(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 返回历史记录当前的数组索引，即当前行。
    * </p>
    * @return 返回历史记录当前的数组索引，即当前行。
    */
    public int getCurrentIndex() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getCurrentIndex()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else {
            return EditHistoryNative.jni_GetCurrentIndex(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 是否允许重复操作。
    * </p>
    * @return 是否允许重复操作。
    */
    public boolean getCanRedo() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getCanRedo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else {
            return EditHistoryNative.jni_GetCanRedo(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 是否允许撤销操作。
    * </p>
    * @return 是否允许撤销操作。
    */
    public boolean getCanUndo() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "getCanUndo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else {
            return EditHistoryNative.jni_GetCanUndo(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 在当前位置添加一条历史记录。
    * </p>
    * @param editType 编辑类型
    * @param recordset 要添加到历史记录的记录集
    * @param isCurrentOnly   一条历史记录是否只能往前撤销而不能往后重复。此值设置为 true 时，该条历史记录只能往前撤销而不能往后重复(Redo)。
    * @return 如果添加操作未被禁止并且成功则为true，否则为false。
    */
    public boolean add(EditType editType, Recordset recordset, boolean isCurrentOnly) {
        // Validates this object and the recordset reference here. The recordset's handle itself is
        // checked by the long overload, which throws if that handle is 0.
        this.checkHandle();
        if (recordset == null) {
            String message = InternalResource.loadString("recordset",
                    "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        boolean result = this.add(editType, recordset.getHandle(), isCurrentOnly);
        // Keeps the recordset reachable until the native add, made with its raw handle, has
        // finished.
        InternalHandleDisposable.makeSureNativeObjectLive(recordset);
        return result;
    }

    /**
    *
    * <p>
    * 在当前位置添加一条历史记录。
    * </p>
    * @param editType 编辑类型
    * @param recordsetHandle 要添加到历史记录的记录集的句柄
    * @param isCurrentOnly   一条历史记录是否只能往前撤销而不能往后重复。此值设置为 true 时，该条历史记录只能往前撤销而不能往后重复(Redo)。
    * @return 如果添加操作未被禁止并且成功则为true，否则为false。
    */
    public boolean add(EditType editType, long recordsetHandle, boolean isCurrentOnly) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "add(EditType editType, Recordset recordset, boolean isCurrentOnly)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else if (editType == null) {
            String message = InternalResource.loadString("editType",
                    "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);

        } else if (recordsetHandle == 0) {
            String message = InternalResource.loadString("recordsetHandle",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);

        } else {
            // Native code receives the UGC value. For every EditType constant, that value equals
            // the Java value, from 0 to 3.
            int editTypeValue = editType.getUGCValue();
            // Inside a batch, records go through jni_Add2 instead of jni_Add.
            if (!this.batching) {
                return EditHistoryNative.jni_Add(this.getHandle(), editTypeValue, recordsetHandle, isCurrentOnly);
            } else {
                return EditHistoryNative.jni_Add2(this.getHandle(), editTypeValue, recordsetHandle, isCurrentOnly);
            }
        }
    }

    /**
    *
    * <p>
    * 将历史记录当前索引位置前移一个并进行撤销操作。
    * </p>
    * @return 操作结果（成功返回true，失败返回false）。
    */
    public boolean undo() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "undo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (this.batching) {
            String message = InternalResource.loadString(
                    "undo()", "BatchAddOperation_Unsupport_Undo",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            return EditHistoryNative.jni_Undo(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 将历史记录当前索引位置前移count个并进行撤销操作。
    * </p>
    * @param count 撤销的个数
    * @return 操作结果（成功返回true，失败返回false）。
    */
    public boolean undo(int count) {
        // Checks run in this order: handle, then batching, then count. A count of 0 or less throws
        // IllegalStateException, not IllegalArgumentException.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "undo(int count)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (this.batching) {
            String message = InternalResource.loadString(
                    "undo(int count)", "BatchAddOperation_Unsupport_Undo",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (count <= 0) {
            String message = InternalResource.loadString(
                    "count", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            return EditHistoryNative.jni_UndoCount(this.getHandle(), count);
        }
    }

    /**
    *
    * <p>
    * 将历史记录当前索引位置后移一个并重复撤消操作。
    * </p>
    * @return 操作结果（成功返回true，失败返回false）。
    */
    public boolean redo() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "redo()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (this.batching) {
            String message = InternalResource.loadString(
                    "redo()", "BatchAddOperation_Unsupport_Redo",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            return EditHistoryNative.jni_Redo(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 将历史记录当前索引位置后移count个并重复撤消操作。
    * </p>
    * @param count 重复撤销操作的个数
    * @return 操作结果（成功返回true，失败返回false）。
    */
    public boolean redo(int count) {
        // Follows the same order and exception types as undo(int), using the redo messages.
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "redo(int count)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (this.batching) {
            String message = InternalResource.loadString(
                    "redo(int count)", "BatchAddOperation_Unsupport_Redo",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (count <= 0) {
            String message = InternalResource.loadString(
                    "count", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            return EditHistoryNative.jni_RedoCount(this.getHandle(), count);
        }
    }

    /**
    *
    * <p>
    * 删除指定索引的历史记录。
    * </p>
    * @param index 要删除的历史记录的索引。
    * @return 删除成功则为true，否则为false。
    */
    public boolean remove(int index) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "remove(int index)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (index >= 0 && index <= this.getCount() - 1) {
            return EditHistoryNative.jni_Remove(this.getHandle(), index);
        } else {
            String message = InternalResource.loadString(
                    "index", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
    * <p>
    * 删除从指定起始索引开始的指定数量的历史记录。
    * </p>
    * @param index 开始删除的索引。
    * @param count 要删除的历史记录总数。
    * @return 删除成功则为true，否则为false；count 为 0 时返回true。
    */
    public boolean removeRange(int index, int count) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "removeRange(int index, int count)", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else if (index >= 0 && index <= this.getCount() - 1 && count >= 0 && index + count <= this.getCount()) {
            // A count of 0 that passes the check returns true without calling native code.
            if (count == 0) {
                return true;
            } else {
                return EditHistoryNative.jni_RemoveRange(this.getHandle(), index, count);
            }
        } else {
            String message = InternalResource.loadString(
                    "removeRange(int index, int count)", "Global_IndexOutOfBounds",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
    }

    /**
    *
    * <p>
    * 清空数组。
    * </p>
    * @return 是否清空数组成功。
    */
    public boolean clear() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "clear()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);

        } else {
            // Goes straight to the native range removal and skips removeRange's index check, so an
            // empty history sends a count of 0 to native code instead of throwing.
            return EditHistoryNative.jni_RemoveRange(this.getHandle(), 0, getCount());
        }
    }

    /**
    *
    * <p>
    * 开始批量记录操作。
    * </p>
    */
    public void batchBegin() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "batchBegin()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (this.batching) {
            String message = InternalResource.loadString(
                    "batchBegin()", "BatchHasBegun",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            // The flag takes the native return value. If native code refuses to begin a batch,
            // batching stays false and add keeps using jni_Add.
            this.batching = EditHistoryNative.jni_BatchBegin(this.getHandle());
        }
    }

    /**
    *
    * <p>
    * 结束批量记录操作。
    * </p>
    */
    public void batchEnd() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "batchEnd()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            // Does not require an open batch. Outside a batch it still calls native code, and it
            // then leaves the flag false.
            EditHistoryNative.jni_BatchEnd(this.getHandle());
            this.batching = false;
        }
    }

    /**
    *
    * <p>
    * 取消批量记录操作。
    * </p>
    */
    public void batchCancel() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "batchCancel()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else {
            // Like batchEnd, it clears the flag whether or not a batch was open.
            EditHistoryNative.jni_BatchCancel(this.getHandle());
            this.batching = false;
        }
    }

    /**
    *
    * <p>
    * 释放系统资源。
    * </p>
    */
    @Override
    public void dispose() {
        // A history that dispose may not free throws. A handle that is already 0 does nothing, so
        // calling dispose twice on a history it may free does nothing the second time. The handle
        // is zeroed after the native delete, so later calls fail the handle checks.
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        } else if (this.getHandle() != 0) {
            EditHistoryNative.jni_Delete(this.getHandle());
            this.setHandle(0);
            this.clearHandle();
        }
    }

    /**
    *
    * <p>
    * 自定义修改操作记录。
    * </p>
    * @param ids 被修改对象的 ID 数组
    * @param isUndo 是否为撤销
    */
    public void customEditModify(int[] ids, boolean isUndo) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "customEditModify()", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        } else if (ids == null || ids.length <= 0) {
            String message = InternalResource.loadString("ModifyIDs",
                    "Global_ArgumentShouldMoreThanZero",
                    "data_resources");
            throw new NullPointerException(message);
        } else {
            EditHistoryNative.jni_CustomEditModify(this.getHandle(), ids, isUndo);
        }
    }

    /**
     * Builds a wrapper around an existing handle through the constructor that passes false.
     */
    protected static EditHistory createInstance(long handle) {
        return new EditHistory(handle);
    }

}
