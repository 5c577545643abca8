/*
 * Holds the settings of an incremental distance test (assessment field, begin distance, increment
 * count and size, standardization, distance method) and mirrors them into a native object from
 * IncrementalParameterNative. Setters validate and store Java fields, and the overriding
 * getHandle() pushes all six fields to native on every call, so the handle should be fetched right
 * before use. reset and dispose use super.getHandle() to reach the raw handle without that push.
 */
package com.torrerio.analyst.spatialstatistics;

/**
 * @brief 增量测试参数。设置评估字段、起始距离、增量次数、增量距离等参数
 *
 */
public class IncrementalParameter extends InternalHandleDisposable {

	/**
	 * 评估字段名称
	 */
	private String m_sAssessmentFieldName;
	
	/**
	 * 增量次数
	 */
	private int m_nIncrementalNumber = 10;
	
	/**
	 * 起始距离
	 */
	private double m_dBeginDistance = 0;
	
	/**
	 * 增量距离
	 */
	private double m_dIncrementalDistance = 0;
	/**
     * 标准化
     */
	private boolean m_bStandardization = true;

	/**
     * 距离测量方法
     */
    private DistanceMethod m_distanceMethod = DistanceMethod.EUCLIDEAN;
	
	

	/**
	 * Creates and resets the native object. The Java defaults (10 increments, begin and increment
	 * distance 0, standardization on, Euclidean) reach it on the first getHandle().
	 */
	public IncrementalParameter() {
		long handle = IncrementalParameterNative.jni_New();
        setHandle(handle, true);
        reset();
	}

	void reset()
    {
		long handle = super.getHandle();
        if (handle != 0) {
        	IncrementalParameterNative.jni_Reset(handle);
        }
    }
	
	/**
	 * Copies all six settings into a new native object of its own. A null source throws
	 * NullPointerException before anything is allocated.
	 */
	public IncrementalParameter(IncrementalParameter incrementalParameter) {

		if (incrementalParameter == null) {
			String message = InternalResource.loadString("incrementalParameter",
					"Global_ArgumentNull",
					"spatialstatistics_resources");
			throw new NullPointerException(message);
		}

		long handle = IncrementalParameterNative.jni_New();
		setHandle(handle, true);
		reset();

		m_sAssessmentFieldName = incrementalParameter.m_sAssessmentFieldName;
		m_nIncrementalNumber = incrementalParameter.m_nIncrementalNumber;
		m_dBeginDistance = incrementalParameter.m_dBeginDistance;
		m_dIncrementalDistance = incrementalParameter.m_dIncrementalDistance;
		m_bStandardization = incrementalParameter.m_bStandardization;
		m_distanceMethod = incrementalParameter.m_distanceMethod;
	}

	/**
	 * The assessment field is sent as stored, even when it has never been set and is still null.
	 */
	@Override
    protected long getHandle() {
        long handle = super.getHandle();

        if (handle != 0) {
            IncrementalParameterNative.jni_SetAssessmentField(handle, m_sAssessmentFieldName);
            IncrementalParameterNative.jni_SetIncrementalNumber(handle, m_nIncrementalNumber);
            IncrementalParameterNative.jni_SetBeginDistance(handle, m_dBeginDistance);
            IncrementalParameterNative.jni_SetIncrementalDistance(handle, m_dIncrementalDistance);
            IncrementalParameterNative.jni_SetStandardization(handle, m_bStandardization);
            int nDistanceMethod = InternalEnum.getUGCValue(m_distanceMethod);
            IncrementalParameterNative.jni_SetDistanceMethod(handle, nDistanceMethod);
        }
        return handle;
    }

	/**
	 * Frees the native object and zeroes the handle, so repeat calls do nothing.
	 */
	public void dispose()
	{
		if (super.getHandle() != 0) {
			IncrementalParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}
	
	
	/**
     * @功能:获取评估字段名称
     * @return
     */
	public String getAssessmentFieldName() 
	{
		 return m_sAssessmentFieldName;
	}

	/**
     * @功能:设置评估字段名称
     */
	public void setAssessmentFieldName(String value)
	{
		  // Null or whitespace-only names throw; the untrimmed value is stored.
		  if (value == null || value.trim().equalsIgnoreCase(""))
          {
              String message = InternalResource.loadString("AssessmentFieldName",
                      "Global_StringIsNullOrEmpty",
                      "spatialstatistics_resources");
              throw new IllegalArgumentException(message);
          }
  		
		  m_sAssessmentFieldName = value;
	}
    
	/**
     * @功能:获取增量次数
     * @return
     */
	public int getIncrementalNumber()
	{
		return m_nIncrementalNumber;
	}

	/**
     * @功能:设置增量次数
     */
	public void setIncrementalNumber(int value)
	{
		 // Accepts 2 to 30 inclusive, so 1 or 31 throws.
		 if (value<2 || value>30)
         {
             String message = InternalResource.loadString("IncrementalNumber",
                     "ArgumentValueOutOfRange",
                     "spatialstatistics_resources");
             throw new IllegalArgumentException(message);
         }
		 m_nIncrementalNumber = value;
	}
	
	/**
     * @功能:获取起始距离
     * @return
     */
	public double getBeginDistance() 
	{
		return m_dBeginDistance;
	}
	
	/**
     * @功能:设置起始距离
     */
	public void setBeginDistance(double value) 
	{
		// Accepts 0 to 1000000000 inclusive, with the negative check made first.
		if (value < 0)
  	    {
  	        String message = InternalResource.loadString("BeginDistance",
  	                "Global_ShouldGreaterThanZero",
  	                "spatialstatistics_resources");
  	        throw new IllegalArgumentException(message);
  	    }
  		
		if (value > 1000000000)
		{
			String message = InternalResource.loadString("BeginDistance",
	                "ArgumentValueOutOfRange",
	                "spatialstatistics_resources");
	        throw new IllegalArgumentException(message);
		}
		m_dBeginDistance = value;
	}
	   
	/**
     * @功能:获取增量值
     * @return
     */
	public double getIncrementalDistance()
	{
		return m_dIncrementalDistance;
	}

	/**
     * @功能:设置增量值
     */
	public void setIncrementalDistance(double value)
	{
		// Only negative values throw, so an increment of 0 is allowed and is the default.
		if (value < 0)
 	    {
 	        String message = InternalResource.loadString("IncrementalDistance",
 	                "Global_ShouldGreaterThanZero",
 	                "spatialstatistics_resources");
 	        throw new IllegalArgumentException(message);
 	    }
 		m_dIncrementalDistance = value;	
	}

	/**
     * @功能:获取标准化
     * @return
     */
	public boolean isStandardization()
	{
		return m_bStandardization;
	}
    
	/**
     * @功能:设置标准化
     */
	public void setStandardization(boolean value)
	{
		m_bStandardization = value;
	}	
	
	 /**
     *  获取距离量测方法
     */
	public DistanceMethod getDistanceMethod()
	{
		return m_distanceMethod;
	}
	
	 /**
     *  设置距离量测方法
     */
	public void setDistanceMethod(DistanceMethod value)
	{
		m_distanceMethod = value;
	}
    
}
