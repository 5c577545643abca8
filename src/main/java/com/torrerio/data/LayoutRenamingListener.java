package com.torrerio.data;

import java.util.EventListener;

/**
 * UGC 打印布局重命名前响应接口。
 * UGC 打印布局重命名前时发生该事件，通过 {@link #layoutRenaming 方法}来响应该事件。<br/>
 * 若在自定义事件响应函数中设置了 {@link LayoutRenamingEvent#isCancel 属性}为 false，
 * 则布局重命名操作可以继续进行，否则布局重命名操作取消。
 */
public interface LayoutRenamingListener extends EventListener {
    /**
     * UGC 打印布局重命名前执行的方法
     */
    void layoutRenaming(LayoutRenamingEvent e);
}
