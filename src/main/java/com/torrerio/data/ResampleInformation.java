/*
 * Wraps a native resampling-settings object reached through a handle: the constructor creates it,
 * and each getter and setter forwards to the matching native call. Every accessor first checks
 * that the handle is nonzero and throws IllegalStateException otherwise, so no property can be
 * read or written after dispose(). dispose() releases the native object and zeroes the handle.
 */
package com.torrerio.data;

/**
 * ResampleInformation 类用于存储重采样的信息。
 *
 */
public class ResampleInformation extends InternalHandleDisposable {
   
    /**
     * 创建 ResampleInformation 类的实例。
     */
    public ResampleInformation() {
        // Creates the native object; dispose() later throws UnsupportedOperationException if the
        // object is not marked disposable.
        setHandle(ResampleInformationNative.jni_New(), true);
    }

    /**
     * 释放对象所占的资源。
     */
    @Override
    public void dispose() {
        // This check runs before the handle test, so it applies even to an object whose handle is
        // already zero.
        if(!getIsDisposable()) {
            String message=InternalResource.loadString("dispose()","Handle_UndisposableObject","data_resources");
            throw new java.lang.UnsupportedOperationException(message);
        }
        
		// Deleting only a nonzero handle and then zeroing it makes a second dispose() a no-op
		// rather than a second native delete.
		if(getHandle()!=0)
		{
			ResampleInformationNative.jni_Delete(getHandle());
			setHandle(0);
		}        
    }
 

	/**
	 * 获取是否进行拓扑预处理。
	 */
    public boolean isTopologyPreprocess(){
        if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        return ResampleInformationNative.jni_IsTopoIniProcess(getHandle());	
	}

	/**
	 * 设置是否进行拓扑预处理。
	 */
    public void setTopologyPreprocess(boolean value){
        if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        ResampleInformationNative.jni_SetTopoIniProcess(getHandle(), value);
	}
	
	/**
	 * 返回重采样类型。
	 */
	public ResampleType getResampleType()
	{
		if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        int ugcValue = ResampleInformationNative.jni_GetResampleType(getHandle());
		// The native side returns the UGC integer, which parseUGCValue maps back to a constant,
		// for example 2 gives RTGENERAL.
		return (ResampleType)Enum.parseUGCValue(ResampleType.class, ugcValue);
	}

	/**
	 * 设置重采样类型 。
	 */
	public void setResampleType(ResampleType value)
	{
		if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        // Passes the Java value(), not the UGC value; for both ResampleType constants these
        // coincide (1 and 2), so getResampleType returns the constant that was set.
        ResampleInformationNative.jni_SetResampleType(getHandle(), value.value());
	}

	/**
	 * 获取容限值。
	 */
    public double getTolerance() {
        if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        return ResampleInformationNative.jni_GetTolerance(getHandle());
	}
	
	/**
	 * 设置容限值。
	 */
    public void setTolerance(double value) {
        if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        // No range check happens on the Java side; the value reaches the native object as given.
        ResampleInformationNative.jni_SetTolerance(getHandle(), value);
	}

	/**
	 * 获取节点间距。
	 */
    public double getVertexInterval() {
        if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        return ResampleInformationNative.jni_GetNodeInterval(getHandle());
	}
	
	/**
	 * 设置节点间距。
	 */
    public void setVertexInterval(double value) {
        if (getHandle() == 0)
		{
			String message=InternalResource.loadString("ResampleInformation","Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalStateException(message);
		}
        ResampleInformationNative.jni_SetNodeInterval(getHandle(), value);
    }
}
