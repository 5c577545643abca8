/*
 * Progress event handed to LasSteppedListener.onStepped during LAS processing, carrying title,
 * message, percent, remaining time and a cancel flag; the cancel flag is the only value a listener
 * can change.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * Las预处理与压缩时的进度事件参数类
 */
public class LasSteppedEvent extends EventObject {

	/**
	 * These "" defaults are always overwritten by the constructor, so null title or message
	 * arguments are stored as null.
	 */
	private String title = "";
	private String message = "";
	private double percent;
	private boolean cancel;
	private long remainTime;

	/**
	 * Package-private, so only code in this package creates these events; cancel is a Boolean
	 * unboxed on assignment, so passing null throws NullPointerException.
	 */
	LasSteppedEvent(Object source, String title, String message, double percent, Boolean cancel, long remainTime) {
		super(source);
		this.title = title;
		this.message = message;
		this.percent = percent;
		this.cancel = cancel;
		this.remainTime = remainTime;
	}

	/**
	 * 获取进度标题
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * 获取进度消息
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * 获取进度的百分比
	 */
	public double getPercent() {
		return this.percent;
	}

	/**
	 * 获取是否取消处理
	 */
	public boolean getCancel() {
		return this.cancel;
	}

	/**
	 * 设置是否取消
	 */
	public void setCancel(boolean value) {
		this.cancel = value;
	}

	/**
	 * 获取剩余时间
	 */
	public long getRemainTime() {
		return this.remainTime;
	}
}
