package com.torrerio.data;

/**
 * 几何对象格网编码的本地方法，可为点、线及面对象进行基于GeoSOT、EntityCode或BeiDouGrid的格网编码。
 */
class SpatialGridCodingNative {
	/**
	 * Holds only native methods; each takes a geometry handle that the caller keeps alive for the
	 * call.
	 */
	private SpatialGridCodingNative() {
	}

	/**
	 * 对指定的几何对象进行GeoSOT编码
	 * 
	 * @param geometry
	 *            需要编码的几何对象的句柄
	 * @return GeoSOT格网编码
	 */
	public static native String jni_GeoSOTEncode(long geometry);

	/**
	 * 对指定的三维几何对象进行GeoSOT编码
	 * 
	 * @param geometry
	 *            需要编码的三维几何对象的句柄
	 * @return GeoSOT格网编码
	 */
	public static native String[] jni_GeoSOTEncode3D(long geometry);

	/**
	 * 对指定的几何对象进行实体编码
	 * 
	 * @param geometry
	 *            需要编码的几何对象的句柄
	 * @return GeoEntity格网编码
	 */
	public static native String jni_GeoEntityEncode(long geometry);

	/**
	 * 对指定的三维几何对象进行实体编码
	 * 
	 * @param geometry
	 *            需要编码的三维几何对象的句柄
	 * @return GeoEntity格网编码
	 */
	public static native String jni_GeoEntityEncode3D(long geometry);

	/**
	 * 对指定的几何对象进行北斗格网编码
	 * 
	 * @param geometry
	 *            需要编码的几何对象的句柄
	 * @return 北斗格网编码
	 */
	public static native String jni_BeiDouGridEncode(long geometry);

	/**
	 * 对指定的三维几何对象进行北斗格网编码
	 * 
	 * @param geometry
	 *            需要编码的三维几何对象的句柄
	 * @return 北斗格网编码
	 */
	public static native String jni_BeiDouGridEncode3D(long geometry);
}
