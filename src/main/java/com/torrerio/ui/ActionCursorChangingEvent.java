package com.torrerio.ui;

import java.awt.Cursor;
import java.util.EventObject;

/**
 * The only mutable field is followingCursor, so a listener can replace the cursor about to be
 * applied before the change happens.
 */
public class ActionCursorChangingEvent extends EventObject
{

    private Cursor currentCursor;
    private Cursor followingCursor;


    
    /**
     * 获取当前鼠标的样式
     * @return Cursor 鼠标样式
     */
    public Cursor getCurrentCursor()
    {
        return currentCursor;
    }
    
    /**
    * 获取即将要变的鼠标样式
    * @return Cursor 鼠标样式
    */
    public Cursor getFollowingCursor()
    {
        return followingCursor;
    }
    
    /**
     * 设置即将要变的鼠标样式
     * @param cursor 鼠标样式
     */
    public void setFollowingCursor(Cursor cursor)
    {
        // A null cursor is stored as given; what that means is left to the code that reads it
        // back.
        followingCursor = cursor;
    }

    /**
     * 构造一个鼠标样式改变的事件类
     * @param source 事件源
     * @param currentCursor 当前鼠标样式
     * @param followingCursor 即将要变的鼠标样式
     */
    public ActionCursorChangingEvent(Object source, Cursor currentCursor, Cursor followingCursor)
    {
        // The source must be non-null, as EventObject requires.
        super(source);
        this.currentCursor = currentCursor;
        this.followingCursor = followingCursor;
    }
}
