/*
 * Wraps a native TIM volume object behind a long handle, creating, copying, converting and freeing
 * it through static GeoTIMNative calls. Native results that come back as handles are wrapped in
 * GeoModel3D or GeoTetrahedron objects, and dispose deletes the native object and clears the
 * handle.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 地质--三维覆盖区对象<br>
 * TIM 对象用于存储压缩之后的体数据 
 */
public class GeoTIM extends Geometry3D {

	/**
	 * GeoTIM 的构造函数
	 * @param geoTIM 该 GeoTIM 为被复制的 GeoTIM
	 */
	public GeoTIM(GeoTIM geoTIM) {
		
		// 复制时，可能因为geoTIM已经释放而导致进程异常
		if (geoTIM == null) {
			String message = InternalResource.loadString("geoTIM", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		
		// A zero handle means the source was already disposed, so it is rejected before any native
		// copy is attempted.
		long handle = InternalHandle.getHandle(geoTIM);
		if (handle == 0) {
			String message = InternalResource.loadString("geoTIM", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);	
		}
		
		super.setHandle(GeoTIMNative.jni_Clone(handle), true);
		// Runs after jni_Clone, so the source object is still referenced while the native copy is
		// made.
		InternalHandleDisposable.makeSureNativeObjectLive(geoTIM);
	}

	/**
	 * GeoTIM 的构造函数
	 */
	public GeoTIM() {
		super.setHandle(GeoTIMNative.jni_New(), true);
	}
	
	/**
	 * With isOwn true, the given handle is copied with jni_Clone and this object holds the copy;
	 * otherwise the given handle is wrapped directly, and both paths pass false to setHandle.
	 */
	GeoTIM(long handle, boolean isOwn) {
		if (isOwn) {
			super.setHandle(GeoTIMNative.jni_Clone(handle), false);
		} else {
			super.setHandle(handle, false);
		}
	}
	
	/**
	 * 将当前 TIM 对象所代表的三维几何对象，转换到一个 GeoModel3D 对象(三维模型对象)。
	 * @return 包含三维模型对象的 GeoModel3D 对象。
	 */
	public GeoModel3D convertToModel3D(){
		GeoModel3D geoModel = null;
		long	h		=	GeoTIMNative.jni_ConvertToModel3D(getHandle());
		
		// A zero handle from the native conversion yields null instead of a model.
		if (h != 0)
		{
			geoModel	=	new GeoModel3D(h);
		}
		
		return geoModel;
	}
	
	/** 
	 * 获取剖分四面体
	 * @return ArrayList<GeoTetrahedron> 剖分四面体 <p>
	 * GeoTetrahedron 为剖分四面体对象,内部包含点集{P1,P2,P3,P4}及其对应属性值{V1,V2,V3,V4}（每个四面体表示具有相同的属性）
	 */
	public ArrayList<GeoTetrahedron> getTetrahedrons(){
		ArrayList<GeoTetrahedron> result = new ArrayList<GeoTetrahedron>();	
		long[] tetrahedronHandles = GeoTIMNative.jni_GetTetrahedrons(getHandle());
		// A null array gives an empty list; otherwise one GeoTetrahedron is built per handle in
		// native order, and a zero entry makes its constructor throw.
		if (tetrahedronHandles != null) {
			for(int i=0;i<tetrahedronHandles.length;i++){
				result.add(new GeoTetrahedron( tetrahedronHandles[i] ));
			}
		}
		return result;
	}
	
	@Override
	public Geometry clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GeoTIM", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoTIM(this);
	}
	
	@Override
	public void dispose (){
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// Once the handle is cleared, a second dispose call skips the native delete.
		if (getHandle() != 0) {
			GeoTIMNative.jni_Delete(getHandle());
			clearHandle();
		}
	}


}
