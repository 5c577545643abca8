/*
 * Callback invoked with an EditHandleEvent while a handle edit is in progress.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface EditHandleMoveListener extends EventListener
{
    /**
     * 正在编辑节点时的事件处理函数
     * @param e 编辑节点事件
     */
    public abstract void editHandleMove(EditHandleEvent e);
}
