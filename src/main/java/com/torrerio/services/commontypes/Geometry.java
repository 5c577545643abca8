package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Geometry 类，几何对象：各子对象的点依次存于 point2Ds，parts[i] 为第 i 个子对象的点数。
 * </p>
 */
public class Geometry implements Serializable {
	public int id;// 对象 ID
	public FeatureType feature;// 几何类型
	public Point2D[] point2Ds;// 点坐标
	public int[] parts;// 各子对象的点数

	public Geometry() {
	}

	public int hashCode() {
		// The arrays are hashed element by element, not by array identity.
		return (id + "," + feature + "," + java.util.Arrays.hashCode(point2Ds) + "," + java.util.Arrays.hashCode(parts)).hashCode();
	}
}
