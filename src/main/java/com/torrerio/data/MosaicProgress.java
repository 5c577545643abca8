/*
 * Wraps a native progress object and passes its updates to Java listeners. The constructor creates
 * the native handle and then registers this instance through jni_NewSelfEventHandle.
 * mosaicProgressCallBack reads the tile, message and percent, builds an event, and notifies
 * listeners in order until one sets cancel, which it then forwards to the native object. dispose
 * releases the event handle before the progress handle. Listeners are kept in a
 * CopyOnWriteArrayList, so adding or removing one while a notification runs does not disturb that
 * iteration.
 */
package com.torrerio.data;

import java.util.concurrent.CopyOnWriteArrayList;

class MosaicProgress extends InternalHandleDisposable {

    protected long selfEventHandle = 0;
    protected CopyOnWriteArrayList<MosaicSteppedListener> listeners = new CopyOnWriteArrayList<>();

    MosaicProgress(){
        long handle = MosaicProgressNative.jni_New();
        this.setHandle(handle, true);
        // Runs after the native object exists, because its handle is passed in along with this
        // instance.
        selfEventHandle  = MosaicProgressNative.jni_NewSelfEventHandle(handle , this);
    }

    @Override
    public void dispose() {
        // The event handle is released before the progress object it belongs to; zeroing it makes
        // a repeated dispose skip this step.
        if(selfEventHandle != 0) {
            MosaicProgressNative.jni_DeleteSelfEventHandle(getHandle(), selfEventHandle);
            selfEventHandle  = 0 ;
        }
        MosaicProgressNative.jni_Delete(getHandle());
        setHandle(0);
    }

    /**
     * 获取当前镶嵌进度中的子任务名称
     * @return
     */
    public String getTile() {
        return MosaicProgressNative.jni_GetTile(getHandle());
    }

    /**
     * 获取当前镶嵌进度提示信息
     * @return
     */
    public String getMessage() {
        return MosaicProgressNative.jni_GetMessage(getHandle());
    }

    /**
     * 获取当前镶嵌进度百分比
     * @return
     */
    public double getPercent() {
        return MosaicProgressNative.jni_GetPercent(getHandle());
    }

    /**
     * 是否中断任务
     * @return
     */
    public boolean getCancel2() {
        return MosaicProgressNative.jni_GetCancel(getHandle());
    }

    /**
     * 设置是否中断任务
     * @param value
     */
    public void setCancel(boolean value) {
        MosaicProgressNative.jni_SetCancel(getHandle(), value);
    }

    /**
     * Every event starts with cancel false, so only a listener can request a stop.
     */
    static void mosaicProgressCallBack(MosaicProgress object )
    {
        MosaicSteppedEvent event = new MosaicSteppedEvent(object, object.getTile(), object.getMessage(), object.getPercent(),
                false, 0);
        object.notifyListeners(event);
        // Only true is forwarded, so a cancel already set natively is never cleared from here.
        if (event.getCancel()) {
            object.setCancel(event.getCancel());
        }

        InternalHandleDisposable.makeSureNativeObjectLive(object);
    }

    /**
     * Builds an event from the reported values and writes its cancel flag back through
     * cancelHandle; no listener is called on this path.
     */
    static void mosaicSteppedCallBack(int percent , long rate, java.lang.String title, java.lang.String message, long cancelHandle) {

        Object sender = new Object();
        boolean cancel = Toolkit.getHandleBooleanValue(cancelHandle);
        MosaicSteppedEvent event = new MosaicSteppedEvent(sender, title, message, percent, cancel, rate);
        Toolkit.setHandleBooleanValue(cancelHandle, event.getCancel());
        title = null;
        sender = message = null;
    }


    /**
     * 添加镶嵌进度监听
     *
     * @param listener 镶嵌进度监听器
     */
    public synchronized void addListener(MosaicSteppedListener listener) {
        // Duplicates are ignored, so a listener sees each event at most once; synchronized makes
        // the check and the add one step with respect to other add and remove calls.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * 移除镶嵌进度监听
     *
     * @param listener java.util.EventListener 子类的对象，要移除的镶嵌进度监听器。
     */
    public synchronized void removeListener(MosaicSteppedListener listener) {
        if (listeners != null) {
            if (this.listeners.contains(listener)) {
                this.listeners.remove(listener);
            }
        }
    }

    /**
     * 激发镶嵌进度监听器
     *
     * @param event 镶嵌进度事件
     */
    protected void notifyListeners(MosaicSteppedEvent event) {
        // Stops once the event's cancel is set, so later listeners do not see that event; a null
        // entry is skipped, but the cancel check still runs.
        if (this.listeners != null && this.listeners.size() > 0) {
            for (MosaicSteppedListener listener : this.listeners) {
                if (listener != null) {
                    listener.mosaicStepped(event);
                }
                if (event.getCancel()) {
                    return;
                }
            }
        }
    }

}
