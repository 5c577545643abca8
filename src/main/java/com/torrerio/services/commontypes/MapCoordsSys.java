package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: MapCoordsSys 类，表示地图的坐标系：投影类型和坐标单位。
 * </p>
 */
public class MapCoordsSys implements Serializable {
	public PJCoordSysType pJCoordSysType;// 投影类型
	public Units coordUnits;// 坐标单位

	public MapCoordsSys() {
	}

	/**
	 * MapCoordsSys 构造函数
	 * @param coordsSys - 待复制的坐标系。
	 */
	public MapCoordsSys(MapCoordsSys coordsSys) {
		// Copying from null throws instead of giving an empty coordinate system.
		if (coordsSys == null) {
			throw new IllegalArgumentException("不能用空对象构造MapCoordsSys");
		}
		// Both fields are references, shared with the source and not copied.
		this.pJCoordSysType = coordsSys.pJCoordSysType;
		this.coordUnits = coordsSys.coordUnits;
	}
}
