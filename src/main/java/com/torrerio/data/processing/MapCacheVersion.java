/*
 * Fixed set of map cache version constants. The private constructor makes these the only
 * instances, and each uses one number for both its value and its ugcValue, as VERSION_31 does with
 * 31.
 */
package com.torrerio.data.processing;

/**
 * <p>
 * 描述：地图服务版本枚举类，通过该类可以确定矢量地图缓存的版本类型。
 */
public final class MapCacheVersion extends com.torrerio.data.Enum {
	private MapCacheVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final MapCacheVersion VERSION_UNKNOWN = new MapCacheVersion(0, 0);/* 未知版本 */
	public static final MapCacheVersion VERSION_10 = new MapCacheVersion(10, 10);/* 版本1.0 */
	public static final MapCacheVersion VERSION_20 = new MapCacheVersion(20, 20);/* 版本2.0 */
	public static final MapCacheVersion VERSION_21 = new MapCacheVersion(21, 21);/* 版本2.1 */
	public static final MapCacheVersion VERSION_30 = new MapCacheVersion(30, 30);/* 版本3.0 */
	public static final MapCacheVersion VERSION_31 = new MapCacheVersion(31, 31);/* 版本3.1 */
	public static final MapCacheVersion VERSION_40 = new MapCacheVersion(40, 40);/* 版本4.0 */
	public static final MapCacheVersion VERSION_50 = new MapCacheVersion(50, 50);/* 版本5.0 */
}
