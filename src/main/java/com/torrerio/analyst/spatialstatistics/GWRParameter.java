/*
 * Holds the settings for a regression run (model field, explanatory fields, kernel, bandwidth,
 * distance tolerance, neighbor count) and mirrors them into a native object created through
 * GWRParameterNative. Setters only validate and store Java fields. Nothing reaches the native
 * object until getHandle() is called, which pushes every field across on each call, so package
 * code should fetch the handle right before passing it on. Reset and dispose read the raw handle
 * through super.getHandle() to skip that push, and after dispose getHandle() returns 0 without
 * pushing.
 */
package com.torrerio.analyst.spatialstatistics;

import java.util.ArrayList;

/**
 * @brief GWR参数
 *
 */
public class GWRParameter extends InternalHandleDisposable{

	private String m_strModelFeild;
	/**
	 * Explanatory field names, null until setExplanatoryFeilds is called; while null, getHandle
	 * sends an empty array to native and getExplanatoryFeilds returns null.
	 */
	private ArrayList m_arrExplanatory;
	private KernelType m_kernelType = KernelType.FIXED;
	private BandWidthType m_bandWidthType = BandWidthType.AICC;
	private KernelFunction m_kernelFunction = KernelFunction.GAUSSIAN;
	private double m_dDistTolerance = 0;
	/**
	 * The default of 2 is the smallest value setNeighbors accepts.
	 */
	private int m_nNeighbors = 2;
	
	/**
	 * Creates the native object and resets it through jni_Reset; the Java defaults above reach it
	 * only on the first getHandle().
	 */
	public GWRParameter()
	{
		long handle = GWRParameterNative.jni_New();
		setHandle(handle,true);
		Reset();
	}
	
	void Reset()
	{
		long handle = super.getHandle();
		if(handle != 0)
		{
			GWRParameterNative.jni_Reset(handle);
		}
	}
	
	/**
	 * Copies all settings into a fresh native object of its own. The explanatory list is
	 * duplicated, so setExplanatoryFeilds on either object, which clears and refills the list in
	 * place, does not affect the other.
	 */
	public GWRParameter(GWRParameter gwrParameter)
	{
		if(gwrParameter == null)
		{
			String message = InternalResource.loadString("gwrParameter", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		long handle = GWRParameterNative.jni_New();
		setHandle(handle,true);
		Reset();
		
		m_strModelFeild = gwrParameter.m_strModelFeild;
		// 复制列表，避免与源对象共享
		m_arrExplanatory = gwrParameter.m_arrExplanatory == null ? null : new ArrayList(gwrParameter.m_arrExplanatory);
		
		m_kernelType= gwrParameter.m_kernelType;
		m_bandWidthType = gwrParameter.m_bandWidthType;
		m_kernelFunction = gwrParameter.m_kernelFunction;
		
		m_dDistTolerance = gwrParameter.m_dDistTolerance;
		m_nNeighbors = gwrParameter.m_nNeighbors;
	}
	
	/**
	 * Syncs every Java field into the native object before returning the handle, so an edit made
	 * after the handle was taken reaches native only on the next call.
	 */
	@Override
    protected long getHandle() {
        long handle = super.getHandle();
        if (handle != 0) {
            GWRParameterNative.jni_setModelFeild(handle, m_strModelFeild);
            if (m_arrExplanatory != null) {
                int count = m_arrExplanatory.size();
                String[] sExplanatoryFeilds = new String[count];
                for (int i = 0; i < count; i++)
                {
                    sExplanatoryFeilds[i] = m_arrExplanatory.get(i).toString(); 
                }
                GWRParameterNative.jni_setExplanatoryFeilds(handle, sExplanatoryFeilds);
            }
            else
            {
            	GWRParameterNative.jni_setExplanatoryFeilds(handle, new String[0]);
            }
            
            // Enum fields cross JNI as their UGC integer values.
            int nType = InternalEnum.getUGCValue(m_kernelType);
            GWRParameterNative.jni_setKernelType(handle, nType);
            
            nType = InternalEnum.getUGCValue(m_bandWidthType);
            GWRParameterNative.jni_setBandWidthType(handle, nType);

            nType = InternalEnum.getUGCValue(m_kernelFunction);
            GWRParameterNative.jni_setKernelFunction(handle, nType);
            
            GWRParameterNative.jni_setDistanceTolerance(handle, m_dDistTolerance);
            GWRParameterNative.jni_setNeighbors(handle, m_nNeighbors);
        }

        return handle;
    }
	
    /**
     * Deletes the native object and zeroes the handle, so a second call finds 0 and does nothing.
     */
    public void dispose() {
        if (super.getHandle() != 0) {
        	GWRParameterNative.jni_Delete(super.getHandle());
            setHandle(0);
        }
    }
	
	public String getModelFeild()
	{
		return m_strModelFeild;
	}
	/**
	 * Rejects null and whitespace-only names: for example "  " trims to an empty string and
	 * throws. The untrimmed value is what gets stored.
	 */
	public void setModelFeild(String value)
	{
		if (value == null || value.trim().equalsIgnoreCase(""))
        {
            String message = InternalResource.loadString("ModelFeild",
                    "Global_StringIsNullOrEmpty",
                    "spatialstatistics_resources");
            throw new IllegalArgumentException(message);
        }
		
		m_strModelFeild = value;
	}
	
	/**
	 * Builds a new array on each call, so changing the returned array does not change the stored
	 * list.
	 */
	public String[] getExplanatoryFeilds()
	{
		if(m_arrExplanatory == null)
		{
			return null;
		}
		
		int count = m_arrExplanatory.size();
        String[] sExplanatoryFeilds = new String[count];
        for (int i = 0; i < count; i++)
        {
            sExplanatoryFeilds[i] = m_arrExplanatory.get(i).toString(); 
        }
        
        return sExplanatoryFeilds;
	}
	
	/**
	 * Every element is checked before the list is touched, so for {"A", " "} the exception at
	 * index 1 leaves the previous list intact. An empty array passes and empties the list.
	 */
	public void setExplanatoryFeilds(String[] value)
	{
		if (value == null)
        {
            String message = InternalResource.loadString("ExplanatoryFeilds",
                    "Global_StringIsNullOrEmpty",
                    "spatialstatistics_resources");
            throw new IllegalArgumentException(message);
        }
		int count = value.length;
		for (int i = 0; i<count;i++)
		{
			if (value[i] == null || value[i].trim().equalsIgnoreCase(""))
	        {
	            String message = InternalResource.loadString("value["+i+"]",
	                    "Global_StringIsNullOrEmpty",
	                    "spatialstatistics_resources");
	            throw new IllegalArgumentException(message);
	        }
		}
		
		if (m_arrExplanatory != null)
		{
			m_arrExplanatory.clear();
		}
		else
		{
			m_arrExplanatory = new ArrayList();
		}
		
		for (int i = 0; i<count;i++)
		{
			m_arrExplanatory.add(value[i]);
		}
	}
	
	public KernelType getKernelType()
	{
		return m_kernelType;
	}
	public void setKernelType(KernelType value)
	{
		m_kernelType = value;
	}
	
	public BandWidthType getBandWidthType()
	{
		return m_bandWidthType;
	}
	public void setBandWidthType(BandWidthType value)
	{
		m_bandWidthType = value;
	}
	
	public KernelFunction getKernelFunction()
	{
		return m_kernelFunction;
	}
	public void setKernelFunction(KernelFunction value)
	{
		m_kernelFunction = value;
	}
	
	public double getDistanceTolerance()
	{
		return m_dDistTolerance;
	}
	/**
	 * Zero passes and is the default; only negative values throw.
	 */
	public void setDistanceTolerance(double value)
	{
		if (value < 0)
        {
            String message = InternalResource.loadString("DistanceTolerance",
                    "Global_ShouldGreaterThanZero",
                    "spatialstatistics_resources");
            throw new IllegalArgumentException(message);
        }
		
		m_dDistTolerance = value;
	}
	
	public int getNeighbors()
	{
		return m_nNeighbors;
	}
	
	/**
	 * Values of 1 or less throw, so the minimum is 2.
	 */
	public void setNeighbors(int value)
	{
		if (value <= 1)
        {
            String message = InternalResource.loadString("Neighbors",
                    "Must_Larger_Than_One",
                    "spatialstatistics_resources");
            throw new IllegalArgumentException(message);
        }
		
		m_nNeighbors = value;
	}
}
