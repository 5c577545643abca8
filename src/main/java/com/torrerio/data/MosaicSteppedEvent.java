/*
 * Carries one progress report of a mosaic run to MosaicSteppedListener implementations: title,
 * message, percent and estimated remaining time, plus per-thread messages and percents.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.EventObject;

public class MosaicSteppedEvent extends EventObject {

	private String title = ""; //操作标题
	private String message = ""; //消息
	private double percent; //当前操作的完成百分比
	private Integer count; //多线程下子进度个数
	private boolean cancel; //是否中断操作
	private long remainTime; //预计剩余时间
	
	protected ArrayList<String> m_subMessages = null;
	protected ArrayList<Integer> m_subPercents = null;
	
	// 包内可见的构造方法
	MosaicSteppedEvent(Object source, String title, String message, double percent, Boolean cancel, long remainTime) {
		// Only classes in this package can create events; a null cancel argument throws when
		// unboxed.
		super(source);
		this.title = title;
		this.message = message;
		this.percent = percent;
		this.cancel = cancel;
		this.remainTime = remainTime;
		// Both sub-lists start empty, and their getters return these same lists, so every reader
		// shares them.
		this.m_subMessages = new ArrayList<String>();
		this.m_subPercents = new ArrayList<Integer>();
	}

	// 获取事件标题
	public String getTitle() {
		return title;
	}
	
	// 获取消息
	public String getMessage() {
		return message;
	}
	
	// 获取当前操作的完成百分比
	public double getPercent() {
		return percent;
	}
	
	// 获取子进度个数
	public Integer getCount() {
		// Counts the entries currently in the sub-percent list.
		return m_subPercents.size();
	}
	
	// 是否中断
	public boolean getCancel() {
		return cancel;
	}
	
	// 设置是否中断
	public void setCancel(boolean bValue) {
		// A change made here is seen only by code that reads getCancel on this same event object.
		this.cancel = bValue;
	}
	
	// 获取子线程的消息列表
	public ArrayList<String> getSubMessages() {
		return m_subMessages;
	}
	
	// 获取子线程的进度百分比列表
	public ArrayList<Integer> getSubPercents() {
		return m_subPercents;
	}

	// 获取预计剩余时间
	public long getRemainTime() {
		return remainTime;
	}
	
}
