/*
 * Holds the start and end stop IDs, maximum transfer count, weight field and preferred lines for
 * one transfer-path query. Each setter validates its input, stores the value in a Java field and
 * pushes it to a native parameter object through this object's handle. The getters read only the
 * Java fields. findTransferPath passes the handle, not the fields, to the engine and may rewrite
 * the weight field before the search.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 换乘路径规划参数类 ，该类主要用于设置公交换乘路径规划时所需的参数。在进行交通换乘路径规划时，首先通过该类进行路径规划的参数设置，然后调用交通换乘分析类<a title="TrafficTransferAnalyst.html">TrafficTransferAnalyst</a> 的成员函数<a title="TrafficTransferAnalyst.html#findTransferPath(TrafficTransferAnalystParameter)">findTransferPath(TrafficTransferAnalystParameter parameter)</a> 得到满足规划参数的换乘路径方案。
 * </p>
 * 
 */
public class TrafficTransferAnalystParameter extends InternalHandleDisposable {

	//声明变量
	private int m_startStopID = 0;
	private int m_endStopID=0;
	private int m_maxTransferGuideCount = 5;
	/**
	 * Empty by default; findTransferPath treats a blank value as unset and replaces it with the
	 * analyst's first weight field.
	 */
	private String m_weightField="";
	/**
	 * Null means no preferred lines; setPriorLines stores its own copy of any array it receives.
	 */
	private int[] m_priorLines = null;

	/**
	 * 构造一个默认的交通分析参数实例对象。
	 */
	public TrafficTransferAnalystParameter() {
		// Creates the native parameter object that this instance owns and frees in dispose.
		setHandle(TrafficTransferAnalystParameterNative.jni_New(), true);
	}
	
    /**
     * 根据参数动态构建一个交通分析参数类实例
     * @param trafficTransferAnalystParameter 参数。
     */
    public TrafficTransferAnalystParameter(TrafficTransferAnalystParameter trafficTransferAnalystParameter){
    	if(trafficTransferAnalystParameter==null)
    	{
			String msg = InternalResource.loadString("trafficTransferAnalystParameter", "Global_ArgumentNull", "networkanalyst_resources");
			throw new NullPointerException(msg);
    	}
		// The copy gets its own native object instead of sharing the source's handle.
		setHandle(TrafficTransferAnalystParameterNative.jni_New(), true);

		// Copying goes through the setters so every value also reaches the native object. The
		// setters reject IDs of 0, so stop IDs still at the default 0 are left unset.
		if (trafficTransferAnalystParameter.getStartStopID() != 0)
			this.setStartStopID(trafficTransferAnalystParameter.getStartStopID());
		if (trafficTransferAnalystParameter.getEndStopID() != 0)
			this.setEndStopID(trafficTransferAnalystParameter.getEndStopID());
		// The source's count is always positive, because its setter rejects 0 and below and the
		// default is 5, so this call does not throw.
		this.setMaxTransferGuideCount(trafficTransferAnalystParameter.getMaxTransferGuideCount());
		this.setWeightField(trafficTransferAnalystParameter.getWeightField());
		// setPriorLines makes a new array, so the copy and the source do not share prior lines.
		this.setPriorLines(trafficTransferAnalystParameter.getPriorLines());
    }
    
	/**
	 * 释放交通分析参数对象。该方法将引擎底层分配的对象内存释放，并且释放所占的用户内存。
	 */
	public void dispose()
	{
		// Checking the handle first makes a second dispose call do nothing.
		if(getHandle()!=0)
		{
			TrafficTransferAnalystParameterNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
	
	/**
	 * 获取路径规划的起始站点ID。默认值为 0。
	 * @return 返回交通分析路径规划的起始站点 ID。
	 */
	public int getStartStopID()
	{
		return m_startStopID;
	}
		
	/**
	 * 设置路径规划的起始站点ID。
	 * @param startStopID 传入的交通分析路径规划的起始站点 ID 。
	 */
	public void setStartStopID(int startStopID)
	{
		// Zero and negative IDs are rejected before either the Java or the native value changes,
		// so a failed call leaves both as they were.
		if (startStopID <=0) {
			String msg = InternalResource.loadString("value", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		this.m_startStopID=startStopID;
		TrafficTransferAnalystParameterNative.jni_SetStartStopID(getHandle(), startStopID);
	}
	
		
	/**
	 * 获取路径规划的终点站点 ID 。默认值为 0。
	 * @return 返回交通分析路径规划的终点站点 ID 。
	 */
	public int getEndStopID() 
	{
		return m_endStopID;
	}
		
	/**
	 * 设置路径规划的终点站点ID。
	 * @param endStopID 传入的交通分析路径规划的终点站点 ID。
	 */
	public void setEndStopID(int endStopID)
	{
		if (endStopID <=0) {
			String msg = InternalResource.loadString("value", "Global_IDShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}
		this.m_endStopID=endStopID;
		TrafficTransferAnalystParameterNative.jni_SetEndStopID(getHandle(), endStopID);
	}
	
	/**
	 * 获取路径规划中允许的最大换乘次数。默认值为 5。
	 * @return 返回交通分析路径规划中允许的最大换乘次数。
	 */
	public int getMaxTransferGuideCount() 
	{
		return m_maxTransferGuideCount;
	}
	
	/**
	 * 设置路径规划中允许的最大换乘次数。最大换乘次数必须为大于0的自然数。
	 * @param maxTransferGuideCount 传入的交通分析路径规划中允许的最大换乘次数。(必须大于0)
	 */
	public void setMaxTransferGuideCount(int maxTransferGuideCount)
	{
		// The same rule as the stop IDs: values of 0 or below throw before anything is stored.
		if (maxTransferGuideCount <=0) {
			String msg = InternalResource.loadString("value", "TrafficTransferAnalystParameter_MaxTransferGuideCountShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(msg);
		}   
		this.m_maxTransferGuideCount = maxTransferGuideCount;
		TrafficTransferAnalystParameterNative.jni_SetTransferCount(getHandle(), maxTransferGuideCount);
	}
	
		
	/**
	 * 获取路径规划时所采用的权重字段。
	 * @return 返回路径规划时所采用的权重字段。
	 */
	public String getWeightField()
	{
		return m_weightField;
	}
		
	/**
	 * 设置路径规划时所采用的权重字段。
	 * @param weightField 路径规划时所采用的权重字段。
	 */
	public void setWeightField(String weightField)
	{
		// No validation; null or blank values are stored and sent as given, and findTransferPath
		// later substitutes the analyst's first weight field.
		this.m_weightField=weightField;
		TrafficTransferAnalystParameterNative.jni_SetWeightField(getHandle(),weightField);
	}
		
	/**
	 * 获得路径规划的优先线路集合。默认值为 null。
	 * @return 返回路径规划的优先线路数组。
	 */
	public int[] getPriorLines()
	{
		return m_priorLines;
	}
	
	/**
	 * 设置路径规划的优先线路数组。
	 * @param priorLines 路径规划的优先线路数组。
	 */
	public void setPriorLines(int[] priorLines)
	{
		if (priorLines==null) {
			m_priorLines=null;
			// Native code always receives an array: null is sent as an empty array, while the Java
			// field stays null, so getPriorLines returns null.
			TrafficTransferAnalystParameterNative.jni_SetPriorLines(getHandle(),new int[0]);
		}
		else {
			int length = priorLines.length;
			// Copying keeps later changes to the caller's array out of the stored Java value.
			m_priorLines = new int[length];
			for (int i = 0; i < length; ++i)
				m_priorLines[i] = priorLines[i];
			
			// The caller's original array, not the copy, is sent to native code.
			TrafficTransferAnalystParameterNative.jni_SetPriorLines(getHandle(), priorLines);
		}
	}
}
