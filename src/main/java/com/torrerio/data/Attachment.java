/*
 * Wraps a native attachment record, which holds an ID, an extension, a name and raw bytes, behind
 * a handle. The public constructor creates a new native record, and the protected one adopts an
 * existing non-zero handle. Each accessor calls checkHandle first, then forwards to
 * AttachmentNative. dispose runs under a per-instance lock.
 */
package com.torrerio.data;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 附件类。
 */
public class Attachment extends InternalHandleDisposable {

    /**
     * Only dispose takes this lock, so two threads can't both see a non-zero handle and delete the
     * same record; the getters and setters run without it.
     */
    private transient ReentrantLock disposeLock = new ReentrantLock();

    public Attachment(){
        setHandle(AttachmentNative.jni_New(), true);
    }

    protected Attachment(long handle){
        // A zero handle is rejected, so an instance never starts out looking disposed.
        if (handle == 0L){
            String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(message);
        }
        setHandle(handle, true);
    }

    /**
     *获取附件ID
     * @return 附件ID
     */
    public long getID(){
        checkHandle("Attachment.getID()");
        return AttachmentNative.jni_GetID(getHandle());
    }

    /**
     * 设置附件ID
     * @param attachmentID 附件ID
     * @return 成功或失败
     */
    protected boolean setID(long attachmentID){
        checkHandle("Attachment.getID()");
        return AttachmentNative.jni_SetID(getHandle(), attachmentID);
    }

    /**
     * 获取附件扩展
     * @return 附件扩展
     */
    public String getExt(){
        checkHandle("Attachment.getExt()");
        return AttachmentNative.jni_GetExt(getHandle());
    }

    /**
     * 设置附件扩展
     * @param ext 附件扩展（如果指定扩展为unknown抛出异常）
     * @return 成功或失败
     */
    public boolean setExt(String ext){
        checkHandle("Attachment.setExt(String ext)");
        // The match ignores case, so "UNKNOWN" and "Unknown" are refused too; since checkHandle
        // runs first, a disposed object fails on the handle before the argument is checked.
        if (ext == null || ext.isEmpty() || ext.equalsIgnoreCase("unknown")){
            throw new IllegalArgumentException("ext is null or empty or is unknown");
        }
        return AttachmentNative.jni_SetExt(getHandle(), ext);
    }

    /**
     * 获取附件名称
     * @return 附件名称
     */
    public String getName(){
        checkHandle("Attachment.getName()");
        return AttachmentNative.jni_GetName(getHandle());
    }

    /**
     * 设置附件名称
     * @param attachmentName 附件名称
     * @return 成功或失败
     */
    public boolean setName(String attachmentName){
        checkHandle("Attachment.setName(String attachmentName)");
        if (attachmentName == null || attachmentName.isEmpty()){
            throw new IllegalArgumentException("attachmentName is null or empty ");
        }
        return AttachmentNative.jni_SetName(getHandle(), attachmentName);
    }

    /**
     * 获取byte数据
     * @return byte数组
     */
    public byte[] getData(){
        checkHandle("Attachment.getData()");
        return AttachmentNative.jni_GetData(getHandle());
    }

    /**
     * 设置byte数据
     * @param byteData byte数据
     * @return 成功或失败
     */
    public boolean setData(byte[] byteData){
        checkHandle("Attachment.setData(byte[] byteData)");
        // No argument check is made here; byteData goes to the native call as it is.
        return AttachmentNative.jni_SetData(getHandle(), byteData);
    }

    @Override
    public void dispose() {
        disposeLock.lock();
        try{
            // An instance marked undisposable throws UnsupportedOperationException instead of
            // freeing the native record.
            if (!getIsDisposable()) {
                String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
                throw new UnsupportedOperationException(message);
            }
            if (getHandle() != 0) {
                AttachmentNative.jni_Delete(getHandle());
                // The handle is cleared while the lock is held, so a later dispose sees 0 and
                // skips the delete.
                clearHandle();
            }
        }
        finally {
            disposeLock.unlock();
        }
    }
}
