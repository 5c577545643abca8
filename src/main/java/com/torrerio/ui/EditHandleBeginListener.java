/*
 * Callback invoked with an EditHandleEvent when a handle edit is about to begin.
 */
package com.torrerio.ui;

import java.util.EventListener;

public interface EditHandleBeginListener extends EventListener
{
    /**
     * 编辑节点即将发生时的事件处理函数
     * @param e 编辑节点事件
     */
    public abstract void editHandleBegin(EditHandleEvent e);
}
