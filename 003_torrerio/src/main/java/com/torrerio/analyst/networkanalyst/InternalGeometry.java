package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Geometry;

/**
 * <p>
 * 1.SuperMap Internal API。2.SuperMap Internal 类，用户不需要关注。3.SuperMap
 * Internal 类的访问限制可以推迟修改。
 * </p>
 * 
 */
public abstract class InternalGeometry extends Geometry {

	/** 构造InternalGeometry实例 */
	private InternalGeometry() {

	}
	
	
	/**
	 * <p>
	 * SuperMap Internal API。组件调用的静态接口，用户不需要关注，访问限制可以推迟修改。
	 * </p>
	 * 
	 * @param handle
	 *            几何对象的本地句柄
	 * 
	 * @return 封装好了的Geometry对象
	 */
	public static final com.torrerio.data.Geometry createInstance(long handle){
		// Delegates to the data package's internal factory, which this package cannot reach except
		// through a subclass like this one.
		return Geometry.internalCreateInstance(handle);
	}

	public static void clearHandle(Geometry geometry) {
		Geometry.clearHandle(geometry);
	}
}
