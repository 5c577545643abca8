/*
 * Declares the native functions behind EditHistory. Apart from jni_New, each one takes the native
 * history handle as its first argument. jni_New creates a history and jni_Delete frees it. The
 * other functions query or change the record list, the undo and redo position, batching and custom
 * modify records.
 */
package com.torrerio.data;

class EditHistoryNative {
    private EditHistoryNative() {
    }

    /**
     * Returns the handle of a new native history. EditHistory passes it to setHandle together with
     * true, so dispose later frees it through jni_Delete.
     */
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native int jni_GetMaxCount(long handle);

    public static native void jni_SetMaxCount(long handle, int maxCount);

    public static native int jni_GetCount(long handle);

    public static native int jni_GetCurrentIndex(long handle);

    public static native boolean jni_GetCanRedo(long handle);

    public static native boolean jni_GetCanUndo(long handle);

    /**
     * EditHistory calls this outside a batch, and calls jni_Add2 below while batching is set. In
     * both cases editType is the UGC value.
     */
    public static native boolean jni_Add(long handle, int editType, long recordsetHandle, boolean isCurrentOnly);

    public static native boolean jni_Add2(long handle, int editType, long recordsetHandle, boolean isCurrentOnly);

    public static native boolean jni_MoveTo(long handle, int index);

    public static native boolean jni_Remove(long handle, int index);

    /**
     * Used by removeRange and also by clear, which passes index 0 and the full count.
     */
    public static native boolean jni_RemoveRange(long handle, int index, int count);

    public static native boolean jni_Redo(long handle);

    public static native boolean jni_RedoCount(long handle, int count);

    public static native boolean jni_Undo(long handle);

    public static native boolean jni_UndoCount(long handle, int count);

    public static native boolean jni_Clear(long handle);

    /**
     * The return value becomes EditHistory's batching flag.
     */
    public static native boolean jni_BatchBegin(long handle);

    public static native void jni_BatchEnd(long handle);

    public static native void jni_BatchCancel(long handle);

    /**
     * ids holds the IDs of the modified objects, and isUndo marks the record as an undo.
     * EditHistory rejects a null or empty array before calling this.
     */
    public static native void jni_CustomEditModify(long handle, int[] ids, boolean isUndo);
}
