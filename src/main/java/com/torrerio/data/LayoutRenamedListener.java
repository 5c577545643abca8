package com.torrerio.data;

import java.util.EventListener;

  /**
 * UGC 打印布局重命名后响应接口。
 * UGC 打印布局重命名后发生该事件，通过实现 {@link #layoutRenamed 方法}来响应该事件。
 * <p/>
 */
public interface LayoutRenamedListener extends EventListener
{
     /**
 * UGC 打印布局重命名后执行的方法
 */
 void layoutRenamed(LayoutRenamedEvent e);
}
