/*
 * Declares one callback, stepped, which receives an ImportSteppedEvent. Extending EventListener
 * marks it as a listener type.
 */
package com.torrerio.data.conversion;

import java.util.EventListener;

/**
 * 导入进度改变事件监听器
 */
public interface ImportSteppedListener extends EventListener {
    
    public void stepped(ImportSteppedEvent arg);
}
