package com.torrerio.data;

import java.util.EventListener;

/**
 * UGC 打印布局移除时响应接口。
 * 当 UGC 打印布局移除时会发生该事件，通过实现 {@link #layoutRemoving 方法}来响应该事件。<br/>
 * 若在自定义事件响应函数中设置了 {@link LayoutRemovingEvent#isCancel 属性}为 false，
 * 则布局移除操作可以继续进行，否则布局移除操作取消。
 */
public interface LayoutRemovingListener extends EventListener
{
	/**
	 * UGC 打印布局移除前执行的方法
	 */
	void layoutRemoving(LayoutRemovingEvent e);
}
