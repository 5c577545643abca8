/*
 * Callback invoked with an EditHandleEvent once a handle edit has finished.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface EditHandleFinishListener extends EventListener
{
    /**
     * 当编辑完节点时出现该事件字段
     * @param e 编辑节点事件
     */
    public abstract void editHandleFinish(EditHandleEvent e);
}
