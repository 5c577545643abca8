package com.torrerio.ui;

import java.util.EventObject;

/** 
 Action改变事件
 */
public class ActionChangedEvent extends EventObject
{

	/** 
	 Action 改变事件构造函数
	 @param source 事件源
	 @param oldAction 改变前的Action类型
	 @param newAction 当前正要改变成为的Action类型
	*/
	public ActionChangedEvent(Object source,Action oldAction,Action newAction)
	{
		// The source, the old action and the new action are stored as given, with no null check,
		// so either action may be null.
		super(source);
		this.m_oldAction = oldAction;
		this.m_newAction = newAction;
	}
	
	private Action m_oldAction;
	
	private Action m_newAction;
	
	/** 
	 获取Action改变前的类型
	 @return Action改变前的类型。
	*/
	public Action getOldAction()
	{
		return this.m_oldAction;
	}

	/** 
	 获取Action当前的类型
	 @return Action改变后的类型。
	*/
	public Action getNewAction()
	{
		return this.m_newAction;
	}
}
