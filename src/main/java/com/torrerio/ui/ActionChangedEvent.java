package com.torrerio.ui;

import java.util.EventObject;

/**
 * Carries the action in force before and after a change on the control. Both fields are fixed at
 * construction and have no setters.
 */
public class ActionChangedEvent extends EventObject
{

    private Action oldAction;
    private Action newAction;

    
    /**
     * 构造一个新的地图操作动作改变的事件类
     * @param source 事件源
     * @param oldAction 旧的地图操作动作
     * @param newAction 新的地图操作动作
     */
    
    public ActionChangedEvent(Object source, Action oldAction, Action newAction)
    {
        // EventObject rejects a null source with IllegalArgumentException, so source must be
        // non-null.
        super(source);
        // Either action may be null; they are stored as given, without checking.
        this.oldAction = oldAction;
        this.newAction = newAction;
    }
    
    /**
     * 获取改变前的地图操作动作
     * @return 改变前的地图操作动作
     */

    public Action getOldAction()
    {
        return oldAction;
    }
    
    /**
    * 获取改变后的地图操作动作
    * @return 改变后的地图操作动作
    */

    public Action getNewAction()
    {
        return newAction;
    }

}
