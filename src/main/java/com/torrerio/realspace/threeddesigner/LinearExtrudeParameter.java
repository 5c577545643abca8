/*
 * Wraps an extrusion-parameter object held on the native side through a handle. The constructor
 * creates it, every getter and setter passes the current handle to a matching
 * LinearExtrudeParameterNative call, and dispose deletes it. No value is kept on the Java side, so
 * each read reflects the native state. Getters and setters use the handle that dispose clears, so
 * they belong between construction and dispose.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;

/** 
 线型拉伸几何实体参数类
 */
public class LinearExtrudeParameter extends InternalHandleDisposable{

	/** 
	 构造LinearExtrudeParameter类新实例
	 */
	public LinearExtrudeParameter(){
		
		// Stores the new handle with true as the second argument. dispose refuses to run whenever
		// getIsDisposable reports false.
		long handle = LinearExtrudeParameterNative.jni_New();
		setHandle(handle, true);
	}


	/** 
	 释放原生对象
	 */
	public void dispose(){
		// An object that is not disposable makes dispose throw UnsupportedOperationException with
		// a "dispose()"-prefixed message, and nothing is deleted.
		if(getIsDisposable() == false){
			String msg = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject, InternalResource.BundleName);  
			throw new UnsupportedOperationException(msg);  
		}
		
		// The zero check keeps jni_Delete from getting a zero handle. clearHandle runs only after
		// the delete, so the handle is dropped once the native object is gone.
		if(getHandle() != 0){
			LinearExtrudeParameterNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
	

	/** 
	 获取拉伸高度
	 * @return double
	 */
	public double getHeight(){
		return LinearExtrudeParameterNative.jni_GetHeight(getHandle());
	}
	

	/** 
	 设置拉伸高度
	 * @param value
	 */
	public void setHeight(double value){
		LinearExtrudeParameterNative.jni_SetHeight(getHandle(),value);
	}
	

	/** 
	 获取是否创建纹理坐标
	 * @return boolean
	 */
	public boolean isCreateTexCoord(){
		return LinearExtrudeParameterNative.jni_IsCreateTexCoord(getHandle());
	}
	

	/** 
	 设置是否创建纹理坐标
	 * @param value
	 */
	public void setCreateTexCoord(boolean value){
		LinearExtrudeParameterNative.jni_SetCreateTexCoord(getHandle(), value);
	}
	

	/** 
	 获取几何结点是否分组
	 * @return boolean
	 */
	public boolean isGroup(){
		return LinearExtrudeParameterNative.jni_IsGroup(getHandle());
	}
	

	/** 
	 设置几何结点是否分组
	 * @param value
	 */
	public void setGroup(boolean value){
		LinearExtrudeParameterNative.jni_SetGroup(getHandle(), value);
	}
	

	/** 
	 获取是否创建LOD
	 * @return boolean
	 */
	public boolean isHasLOD(){
		return LinearExtrudeParameterNative.jni_IsHasLOD(getHandle());
	}
	

	/** 
	 设置是否创建LOD
	 * @param value
	 */
	public void setHasLOD(boolean value){
		LinearExtrudeParameterNative.jni_SetHasLOD(getHandle(), value);
	}
	

	/** 
	 获取是否包含顶面
	 * @return boolean
	 */
	public boolean hasTopFace(){
		// The top, bottom and side face flags are independent: each is read and written through
		// its own native call.
		return LinearExtrudeParameterNative.jni_HasTopFace(getHandle());
	}
	

	/** 
	 设置是否包含顶面
	 * @param value
	 */
	public void setTopFace(boolean value){
		LinearExtrudeParameterNative.jni_SetTopFace(getHandle(), value);
	}
	

	/** 
	 获取是否包含底面
	 * @return boolean
	 */
	public boolean hasBottomFace(){
		return LinearExtrudeParameterNative.jni_HasBottomFace(getHandle());
	}
	

	/** 
	 设置是否包含底面
	 * @param value
	 */
	public void setBottomFace(boolean value){
		LinearExtrudeParameterNative.jni_SetBottomFace(getHandle(), value);
	}
	

	/** 
	 获取是否包含侧面
	 * @return boolean
	 */
	public boolean hasSideFace(){
		return LinearExtrudeParameterNative.jni_HasSideFace(getHandle());
	}
	

	/** 
	 设置是否包含侧面
	 * @param value
	 */
	public void setSideFace(boolean value){
		LinearExtrudeParameterNative.jni_SetSideFace(getHandle(), value);
	}
}
