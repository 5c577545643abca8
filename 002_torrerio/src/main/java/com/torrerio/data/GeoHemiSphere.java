package com.torrerio.data;

/** 
 半球体类。
 
 <p>半球体对象是一个存储半球体三维对象几何信息的对象。
 有关三维几何对象的一般特性请参见 {@link Geometry3D} 
 类的描述。</p>
*/
public class GeoHemiSphere extends Geometry3D {
	// 构造函数
	/** 
	 创建一个单位半球体对象。
	 
	*/
	public GeoHemiSphere() {
		// The true flag marks the new native object as owned by this wrapper, so dispose may
		// delete it. The handle has to be set before setRadius and setPosition, because both
		// reject a zero handle.
		setHandle(GeoHemiSphereNative.jni_New(), true);

		// 设置默认属性
		setRadius(1.0);
		// The defaults give a unit hemisphere centred at the origin, since the native object's own
		// initial values are not relied on here.
		setPosition(new Point3D(0.0, 0.0, 0.0));
	}// End of constructor

	/**
	 * 拷贝构造函数，根据一个已有的半球三维对象创建新的半球对象。 
	 * @param geoHemiSphere 待拷贝的半球对象 
	 */

	public GeoHemiSphere(GeoHemiSphere geoHemiSphere) {
		// Null and disposed sources are rejected before anything reaches native code, because
		// jni_Clone cannot take a zero handle.
		if (null == geoHemiSphere) {
			// 参数为空
			String message = InternalResource.loadString("geoHemiSphere", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long geoPieHandle = InternalHandle.getHandle(geoHemiSphere);
		if (0 == geoPieHandle) {
			// 对象已被释放
			String message = InternalResource.loadString("geoHemiSphere", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The clone is a separate native object owned by this wrapper, so disposing either
		// hemisphere leaves the other usable.
		long handle = GeoHemiSphereNative.jni_Clone(geoPieHandle);
		super.setHandle(handle, true);

		// This keeps the source wrapper reachable until after jni_Clone returns, so it is not
		// finalised mid-call and its handle freed underneath the native copy.
		InternalHandleDisposable.makeSureNativeObjectLive(geoHemiSphere);
	}// End of constructor

	/**
	 * 构造函数，根据参数创建一个三维半球对象。
	 * 
	 * @param position
	 *            Point3D 半球的原点位置。
	 * @param radius
	 *            double 半球的半径。
	 */
	public GeoHemiSphere(Point3D position, double radius) {
		// Routing through this() means the unit defaults are applied first, and then overwritten.
		// A radius of zero or less still throws from setRadius, after the native object already
		// exists.
		this();
		this.setPosition(position);
		this.setRadius(radius);
	}// End of constructor

	// 构造函数

	GeoHemiSphere(long handle) {
		// The false flag means this wrapper only borrows the handle; dispose will throw rather
		// than delete an object someone else owns.
		setHandle(handle, false);
	}// End of constructor

	// 公共属性

	/** 
	 获取球半径, 单位为地图单位。
	 
	 @return 返回球体的半径。
	*/
	public double getRadius() {
		if (getHandle() == 0) {
			// 对象已被释放
			String message = InternalResource.loadString("getRadius()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoHemiSphereNative.jni_GetRadius(getHandle());
	}// End of method getRadius

	/** 
	 设置球半径, 必须大于零  单位为地图单位。
	 
    @param value
                double 设置球体的半径。
	*/

	public void setRadius(double value) {
		if (getHandle() == 0) {
			// 对象已被释放
			String message = InternalResource.loadString("setRadius(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Zero and negative radii are rejected, so the native radius stays strictly positive. NaN
		// passes this test because a NaN comparison is false.
		if (value <= 0) {
			// 参数应该大于0
			String message = InternalResource.loadString("setRadius()", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalStateException(message);
		}

		GeoHemiSphereNative.jni_SetRadius(getHandle(), value);
	}// End of method setRadius

	// 公共方法

	/** 
	 将当前几何对象复制到一个新的对象中。
	 <p>几何对象拷贝方法为对几何对象的最基本操作之一，直接对几何对象进行操作比较困难，
	 所以在子类中拷贝出一个副本，然后对这个副本进行操作，就可以实现对原对象的间接操作。</p> 
	 <p>将当前几何对象赋值后得到的副本用于对几何对象的操作，副本因为不属于图层数据所以不参与
	*  地图显示。</p>
	 @return 当前已复制的几何对象，和原始对象的显示风格和空间位置都完全相同。
	*/
	@Override
	public GeoHemiSphere clone() {
		if (getHandle() == 0) {
			// 对象已被释放
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		return new GeoHemiSphere(this);
	}// End of method clone

	@Override
	public void dispose() {
		// Only owned objects may be disposed; borrowed ones would otherwise be freed twice.
		if (!getIsDisposable()) {
			// 对象不可回收
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// The zero check makes a repeated dispose call do nothing instead of deleting the same
		// handle twice.
		if (getHandle() != 0) {
			GeoHemiSphereNative.jni_Delete(getHandle());
			setHandle(0);

			// 清空内部引用
			clearHandle();
		}
	}
}// End of class GeoHemiSphere
