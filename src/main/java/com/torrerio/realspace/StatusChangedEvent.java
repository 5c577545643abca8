/*
 * Immutable event carrying the fly status before and after a change, with its source held by
 * EventObject.
 */
package com.torrerio.realspace;

import java.util.EventObject;

/**
 * 飞行状态改变信息类。
 * 
 * 当前漫游状态和前一个漫游状态，通过这两个属性可以知道发生了什么样的状态改变。<br>
 * 只有在启动漫游（相机移动）的情况下，才能触发状态长进，该事件才有意义。
 * Camera类的StatusChanged事件用监听器来监听飞行状态的变化，在事件触发时，通过参数可以得到
 * StatusChangedEvent类的实例，通过该实例的属性可以知道触发事件时相机的飞行状态。
 * 
 */

public class StatusChangedEvent extends EventObject  {
	private static final long serialVersionUID = 8574163001368273566L;

	/**
	 * Both statuses are set once in the constructor and never changed; either may be null if the
	 * caller passes null.
	 */
	private FlyStatus preStatus;
	
	private FlyStatus currentStatus;
	
	public StatusChangedEvent(Object source, FlyStatus preStatus, FlyStatus currentStatus) {
		super(source);
		this.preStatus = preStatus;
		this.currentStatus = currentStatus;
	}
	/**
	 * 前一个飞行状态。
	 * @return前一个飞行状态
	 */
	public FlyStatus getPreStatus() {
		
		return this.preStatus;
	}
	
	/**
	 * 当前飞行状态。
	 * @return 当前飞行状态
	 * @deprecated 方法名有错误
	 */
	@Deprecated
	public FlyStatus getCurrentSatus() {
		return this.currentStatus;
	}
	/**
	 * 当前飞行状态。
	 * @return 当前飞行状态
	 */
	public FlyStatus getCurrentStatus() {
		// Returns the same field as the deprecated getter, so both always agree.
		return this.currentStatus;
	}
}
