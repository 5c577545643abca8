/*
 * Typed enumeration on the library Enum base with three constants. Each constant carries the same
 * number as both value and native value (2, 5 and 6), and the private constructor prevents any
 * other instances.
 */
package com.torrerio.analyst.navigation;

/**
 * <p>PackageType 路径规划分析的路径打包方式类。</p>
 * 主要用于设置路径规划的矢量化文件的打包方式。
 *
 *
 */
public class PackageType extends com.torrerio.data.Enum {

	private PackageType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>不矢量化</p>
	 * 
	 * 不矢量化
	 */
	public final static PackageType PACKER_LINE = new PackageType(2, 2);
	/**
	 * <p>矢量化线</p>
	 * 
	 * 矢量化线
	 */
	public final static PackageType PACKER_TOPO = new PackageType(5, 5);
	/**
	 * <p>导航</p>
	 * 
	 * 导航
	 */
	public final static PackageType PACKER_GUIDE = new PackageType(6, 6);
	
	
}
