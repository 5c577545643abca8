/*
 * Wraps a native table-shaped surface behind a handle; the surface is defined by a base center,
 * two half-axis lengths, a width ratio and a height. Constructors create the native object empty,
 * from explicit parameters, or as a copy of another instance, and the getters and setters forward
 * the handle to GeoTable3DNative. Every accessor first rejects a zero handle, so any accessor call
 * after dispose throws IllegalStateException.
 */
package com.torrerio.data;

/**
 * 地质--三维表面对象类，用于生成指定属性的地质特征模型曲面对象，如断层面、不整合面等。<br> 
 * GeoTable3D为GeoCylinder、GeoCircle3D的公用参数
 */
public class GeoTable3D extends Geometry3D {

	/**
	 * GeoTable3D 的构造函数。
	 */
	public GeoTable3D() {
		super.setHandle(GeoTable3DNative.jni_New1(), true);
	}
	
	/**
	 * GeoTable3D 的构造函数。
	 * @param geoTable3D 复制的GeoTable3D对象
	 */
	public GeoTable3D(GeoTable3D geoTable3D) {
		if (geoTable3D == null) {
			String message = InternalResource.loadString("GeoTable3D", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// A zero handle means the source was disposed, so its values cannot be read and
		// construction fails.
		if (geoTable3D.getHandle() == 0) {
			String message = InternalResource.loadString("GeoTable3D", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);		
		} 
		
		// A new native object is created here and passed as the clone target.
		super.setHandle(GeoTable3DNative.jni_New1(), true);
		// Copies the source's values into that target; the returned long is ignored.
		GeoTable3DNative.jni_Clone(geoTable3D.getHandle(),getHandle());
		// Called after the native copy, so the source is still referenced while that copy runs.
		InternalHandleDisposable.makeSureNativeObjectLive(geoTable3D);
	}
	
	/**
	 * GeoTable3D 的构造函数。
	 * @param position 表示底面中心点
	 * @param diagonal1 表示底面长半轴
	 * @param diagonal2 表示底面短半轴
	 * @param ratio 表示宽与长的比值
	 * @param height 表示该曲面在z轴上的高度
	 */
	public GeoTable3D(Point3D position, double diagonal1, double diagonal2, double ratio, double height) {
		// The center is packed as {x, y, z} for the native call, and a null position throws
		// NullPointerException from getX before any native object is created. For example,
		// position (10, 20, 0), diagonal1 5, diagonal2 3, ratio 0.5 and height 2 are passed
		// through unchanged, with no range check on the Java side.
		super.setHandle(GeoTable3DNative.jni_New3(new double[] {position.getX(), position.getY(), position.getZ()}, diagonal1, diagonal2, ratio, height),true);		
	}
	
	@Override
	public GeoTable3D clone() {
		// A disposed instance cannot be copied; otherwise the copy constructor makes a separate
		// native object.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoTable3D(this);
	}
	
	@Override
	public void dispose() {
		// Instances not marked disposable throw before the native object is touched.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("GeoTable3D", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		
		if (getHandle() != 0) {
			GeoTable3DNative.jni_Delete(getHandle());
			
			// The handle is zeroed, so later accessors see 0 and throw, and a repeated dispose
			// skips the native delete.
			super.setHandle(0);
			super.clearHandle();
		}
	}

	/**
	 * 获取GeoTable3D对象的长轴长度（一半）
	 * @return 表示面的长轴长度
	 */
	public double getDiagonal1() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDiagonal1", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return GeoTable3DNative.jni_GetDiagonal1(getHandle());						
	}

	/**
	 * 设置面的长轴长度（一半） 
	 * @param diagonal1  表示面的长轴长度
	 */
	public void setDiagonal1(double diagonal1) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDiagonal1", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}		
		// The value goes to the native object unchecked, and zero or negative lengths are not
		// rejected here.
		GeoTable3DNative.jni_SetDiagonal1( getHandle() , diagonal1);
	}
	
	/**
	 * 获取面的短轴长度（一半）
	 * @return 表示面的短轴长度 
	 */
	public double getDiagonal2() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDiagonal2", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return GeoTable3DNative.jni_GetDiagonal2(getHandle());
	}
	
	/**
	 * 设置面的短轴长度（一半） 
	 * @param diagonal2 表示面的短轴长度
	 */
	public void setDiagonal2(double diagonal2) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDiagonal2", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		GeoTable3DNative.jni_SetDiagonal2(getHandle(), diagonal2);
	}

	/**
	 * 获取地质体的宽度比率
	 */
	
	public double getRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRatio", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return GeoTable3DNative.jni_GetRatio(getHandle());
	}
	
	/**
	 * 设置地质体的宽度比率 
	 * @param ratio  表示地质体的宽度比率
	 */
	public void setRatio(double ratio) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setRatio", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		GeoTable3DNative.jni_SetRatio(getHandle(), ratio);
	}
	
	/**
	 * 获取底面与顶面的高度差
	 * @return double 表示底面与顶面的高度差
	 */
	public double getHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeight", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		return GeoTable3DNative.jni_GetHeight(getHandle());		
	}

	/**
	 * 设置底面和顶面之间的高度差
	 * @param height double 表示底面和顶面之间的高度差
	 */
	public void setHeight(double height) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHeight", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		GeoTable3DNative.jni_SetHeight(getHandle(), height);

	}
	
	public Point3D getCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCenter", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		
		// The native side returns {x, y, z}, so {1.5, 2.0, -3.0} becomes Point3D(1.5, 2.0, -3.0);
		// a null array, or one of any other length such as two values, makes this return null.
		double[] result = GeoTable3DNative.jni_GetCenter(getHandle());
		if(result != null && result.length == 3){
			return new Point3D(result[0], result[1], result[2]);
		}
		
		return null;
	}
	
	
}
