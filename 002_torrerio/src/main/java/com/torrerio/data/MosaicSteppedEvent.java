package com.torrerio.data;

import java.util.ArrayList;
import java.util.EventObject;

public class MosaicSteppedEvent extends EventObject {

	private String m_title = "";

	private String m_message = "";

	private Integer m_percent;

	private Integer m_count;

	private boolean m_cancel;

	private long m_remainTime;
	
	/**
	 * 子任务进度信息，在镶嵌数据集用于显示镶嵌进度详情
	 */
	protected ArrayList<String> m_subMessages = null; 

	/**
	 * 子任务进度列表，在镶嵌数据集用于显示镶嵌进度详情,记录的为每一个子任务的任务完成百分比
	 */
	protected ArrayList<Integer> m_subPercents = null; 
	
	/**
	 * @param source	    The object on which the Event initially occurred.
	 * @param title 		进度框标题
	 * @param message 		进度信息
	 * @param percent 		进度条进度
	 * @param cancel 		用于传递给UI，判断是否取消操作
	 * @param remainTime 	剩余时长
	 */
	MosaicSteppedEvent(Object source, String title, String message, Integer percent, Boolean cancel, long remainTime) {
		// cancel is unboxed into a primitive field, so passing a null Boolean throws
		// NullPointerException here.
		super(source);
		this.m_title =title;
		m_message = message;
		m_percent = percent;
		m_cancel  = cancel;
		this.m_remainTime = remainTime;
		// Both lists start empty in every event, so the getters never return null.
		m_subMessages = new ArrayList<String>();
		m_subPercents = new ArrayList<Integer>();
	}

	/**
	 * 获取进度框标题
	 * @return 进度框标题
	 */
	public String getTitle() {
		return m_title;
	}
	
	/**
	 * 获取进度信息
	 * @return 进度信息
	 */
	public String getMessage() {
		return m_message;
	}

	/**
	 * 获取进度百分比
	 * @return 进度百分比
	 */
	public Integer getPercent() {
		// This is a boxed Integer and may be null, because the constructor accepts null.
		return m_percent;
	}

	/**
	 * 获取进度个数
	 * @return 子任务进度的个数
	 */
	public Integer getCount() {
		// Counts the entries in the sub-percent list and ignores m_count. An event with no
		// sub-tasks reports 0.
		return m_subPercents.size();
	}
	

	/**
	 * 获取传递给UI，判断是否取消操作	
	 * @return 传递给UI，判断是否取消操作
	 */
	public boolean getCancel() {
		return m_cancel;
	}
	
	/**
	 * 设置传递给UI，判断是否取消操作
	 */
	public void setCancel(boolean value) {
		// A listener sets this so the code raising the event can read it back and stop.
		m_cancel = value;
	}
	
	/**
	 * 获取子任务执行信息
	 * @return 子任务执行信息
	 */
	public ArrayList<String> getSubMessages(){
		// Returns the live list, so whatever adds to it changes what this event reports.
		return m_subMessages;
	}
	
	/**
	 * 获取子任务完成的百分比
	 * @return ArrayList<Integer>
	 */
	public ArrayList<Integer> getSubPercents(){
		return m_subPercents;
	}
	
	/**
	 * 获取剩余时长
	 * @return
	 * m_remainTime
	 */
	public long getRemainTime() {
		return m_remainTime;
	}
}
