package com.torrerio.data;

import java.util.ArrayList;
import java.util.EventObject;

/**
 * <p>镶嵌数据集进度事件。</p>
 * <p>该事件记录用户处理镶嵌数据集的操作进度，使用户随时了解程序的进度，判断是否取消操作。</p>
 */
public class MosaicSteppedEvent extends EventObject
{	
	/**
	 * 初始化 MosaicSteppedEvent 类的新实例。
	 * @param source 事件源
	 * @param title 处理的主题名称
	 * @param message 消息文本
	 * @param percent 进度百分比
	 * @param cancel 是否取消操作
	 * @param remainTime 剩余时间
	 */
	MosaicSteppedEvent(Object source, String title, String message , Integer percent , Boolean cancel,long remainTime)
	{
		// Both sub lists start empty, so getCount returns 0 until something adds to m_subPercents.
		super(source);
		
		this.title = title;
		this.message = message;
		this.percent = percent;
		this.cancel = cancel;
		this.remainTime = remainTime;
		
		m_subMessages = new ArrayList<String>();
		m_subPercents = new ArrayList<Integer>();		
	}
	
	private String title="";
	private String message="";
	private Integer percent;
	/**
	 * Never assigned here; getCount reports the size of m_subPercents instead.
	 */
	private Integer count;
	private boolean cancel;
	private long remainTime;
	
	protected ArrayList<String> m_subMessages = null;
	protected ArrayList<Integer> m_subPercents = null;
	
	/**
	 * <p>获取数据处理的主题名称。</p>
	 * @return 处理的主题名称。
	 */
	public String getTitle()
	{
		return title;
	}
	
	/**
	 * <p>数据集操作的消息文本，一般返回工作进行的状态。</p>
	 * @return 数据集操作的消息文本。
	 */
	public String getMessage()
	{
		return message;		
	}

	/**
	 * <p>获取数据集操作进度的百分比。</p>
	 * @return 数据集操作进度的百分比。
	 */
	public Integer getPercent()
	{
		return percent;
	}

	/**
	 * <p>获取当前数据集子项数量。</p>
	 * @return 当前数据集子项数量。
	 */
	public Integer getCount()
	{
		// The count follows the sub-percent list only, so it can differ from the size of the
		// sub-message list.
		return m_subPercents.size();		
	}
	
	/**
	 * <p>获取或设置是否需要取消当前数据集操作。</p>
	 * @see #setCancel(boolean)
	 * @see #getCancel()
	 * @return 是否需要取消当前数据集操作。
	 */
	public boolean getCancel()
	{
		return cancel;
	}

	/**
	 * <p>获取或设置是否需要取消当前数据集操作。</p>
	 * @param cancel 取消数据集操作为"true"，否则为"false"。
	 * @see #getCancel()
	 */
	public void setCancel(boolean cancel)
	{		
		// Setting this on the event object that was handed out is how a listener asks for the
		// running operation to stop.
		this.cancel = cancel;
	}
	

	/**
	 * <p>获取子任务的消息文本。</p>
	 * @return 各个子任务的消息文本。
	 */
	public ArrayList<String> getSubMessages()
	{
		// The live list is returned, not a copy; changes made by the caller show up in this event.
		return m_subMessages;		
	}
	
	/**
	 * <p>获取子任务的进度百分比。</p>
	 * @return 各个子任务的进度百分比。
	 */
	public ArrayList<Integer> getSubPercents()
	{
		return m_subPercents;		
	}
	
	/**
	 * <p>获取剩余时间。</p>
	 * @return 当前数据集剩余时间。
	 */
	public long getRemainTime()
	{
		return remainTime;
	}

}
