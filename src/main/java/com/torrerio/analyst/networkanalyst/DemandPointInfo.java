/*
 * Holds one demand point for vehicle-routing analysis: an ID, a location, an unload time, a time
 * window and one or more resource amounts, all set through setters. getHandle turns the stored
 * state into a native object. It converts the window to minutes of the day and checks it first, so
 * all setter calls must come before it. The timeSet flag is raised by either time setter and
 * decides whether the window is checked.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

import java.util.Calendar;
import java.util.Date;

/**
 * 需求点信息。<br>
 * ①：需求点编号 demandID。<br>
 * ②：需求点坐标 demandPoint。<br>
 * ③：需求点卸货消耗的时间 unloadTime。<br>
 * ④：资源：可以多资源，使用 demands 数组表示。<br>
 * ⑤：需求点时间窗 startTime, endTime, timeSet。
 */
public class DemandPointInfo
{
	/**
	 * Starts at -1, a value setDemandID would refuse, since that setter accepts only zero or more.
	 */
	private int demandID  ;
	private Point2D  demandPoint  ;
	private int  unloadTime  ;
             
	private Date startTime ;
	private Date endTime ;
	 
	/**
	 * Raised by setStartTime or setEndTime even when they are given null; nothing in this class
	 * lowers it again.
	 */
	private boolean timeSet ;

	/**
	 * Null until setDemand or setDemands runs, and passed to the native call as is.
	 */
	private double[] demands;

	/**
	 * Overwritten by each getHandle call with the newly returned native handle.
	 */
	private long handle ;

	public DemandPointInfo()
	{
		demandID = -1;
		demandPoint = new Point2D(0,0);
		unloadTime  = 0;  
		startTime  = null;
		endTime  = null;
		timeSet  = false;
		demands = null;
	}

	protected long getHandle()
	{
		// 时间以当天的分钟数传给底层
		int start = 0 , end = 0 ;

		// Only hour and minute count, read in the default time zone; the date and seconds are
		// dropped, so 08:30 gives 8*60+30 = 510. A null time stays 0.
		if(startTime != null)
		{
			Calendar startTemp = Calendar.getInstance() ;
			startTemp.setTime(startTime);
			start = startTemp.get(Calendar.HOUR_OF_DAY)*60 + startTemp.get(Calendar.MINUTE) ;
		}

		if(endTime != null)
		{
			Calendar endTemp = Calendar.getInstance() ;
			endTemp.setTime(endTime);
			end = endTemp.get(Calendar.HOUR_OF_DAY)*60 + endTemp.get(Calendar.MINUTE) ;
		}

	
		// With the flag raised, setting only a start of 08:00 leaves end at 0, and 0 <= 480
		// throws. Setting either time to null gives 0 <= 0 and also throws.
		if (timeSet == true && end <= start)
			{
			String message = InternalResource.loadString("DemandPointInfo.Time", "EndTimeMustLargerThanStartTime", "networkanalyst_resources") ;
			throw new IllegalArgumentException(message);
			}
		
	    // Each call builds a new native object from the current fields.
	    handle = VRPAnalystInfoNative.jni_SetDemandPointInfo(demandID, demandPoint.getX() , demandPoint.getY() , demands , unloadTime , start , end, timeSet);

		return handle  ;
	}
	
	public DemandPointInfo(DemandPointInfo demandPointInfo)
	{
		demandID = demandPointInfo.demandID ;
		// The point and both Date objects are shared with the source. Only demands gets its own
		// array, and it stays null when the source's is null.
		demandPoint = demandPointInfo.demandPoint ;
		unloadTime = demandPointInfo.unloadTime ;
		startTime = demandPointInfo.startTime ;
		endTime = demandPointInfo.endTime ;  
		timeSet = demandPointInfo.timeSet ;

		if (demandPointInfo.demands != null)
		{
			demands = new double[demandPointInfo.demands.length];
			for(int i = 0 ; i < demandPointInfo.demands.length ; i++)
			{
				demands[i] = demandPointInfo.demands[i];
			}
		}
	}
	
	/**
	 * 获取需求点的资源数据，对应获取DemandPointInfo的第0个数据。
	 * 
	 * @return 返回需求点的资源数据。
	 */
	@Deprecated
	public double getDemand()
	{
		// Throws NullPointerException while demands is null and ArrayIndexOutOfBoundsException
		// when it is empty.
		return demands[0];
	}

	/**
	 * 设置需求点的资源数据，对应默认将需求点的第0个数据进行设置。
	 * 
	 * @param demand
	 *            需求点的资源数据。
	 */
	@Deprecated
	public void setDemand(double demand)
	{
		// Replaces any multi-resource array with a one-element array.
		this.demands = new double[1];
		this.demands[0] = demand;
	}
	
	/**
	 * 获取多资源信息
	 */
	public double[] getDemands()
	{
		return demands;
	}
	
	/**
	 * 设置多资源信息
	 */
	public void setDemands(double[] value)
	{
		// value must not be null. Its entries are copied, so later edits to the caller's array do
		// not reach this object.
		demands = new double[value.length];
		
		for (int i = 0; i < value.length; i++)
		{
			demands[i] = value[i];
		}
	}
	
	
	

	public int getDemandID()
	{
		return demandID;
	}

	public void setDemandID(int value)
	{
		// Zero is accepted; only negative IDs throw.
		if (value < 0)
		{
			String message = InternalResource.loadString("SEID", "Global_IDShouldGreaterThanZero", "networkanalyst_resources") ;
			throw new IllegalArgumentException(message);
			
		}
		demandID = value;
	}

	public Point2D getDemandPoint()
	{
		return demandPoint;
	}

	public void setDemandPoint(Point2D value)
	{
		demandPoint = value;
	}

	public int getUnloadTime()
	{
		return unloadTime;
	}

	public void setUnloadTime(int value)
	{
		if (value < 0)
		{
			String message = InternalResource.loadString("UnloadTime", "Global_IDShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		unloadTime = value;
	}
	
	public Date getStartTime()
	{
		return startTime;
	}

	public void setStartTime(Date value)
	{
		startTime = value;
		timeSet = true;
	}
	
	public Date getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Date value)
	{
		endTime = value;
		timeSet = true;
	}

	protected boolean isSetTime()
	{
		return timeSet  ;
	}
}
