/*
 * Defines two fixed split kinds, QuadTree and Octree; the private constructor stops callers making
 * more, and each passes equal index and value.
 */
package com.torrerio.data.processing;

/**
 * 点云索引切分类型
 *
 */
public class PyramidSplitType extends com.torrerio.data.Enum {

	/**
	 * 构造方法
	 * 
	 * @param index
	 * @param value
	 */
	private PyramidSplitType(int index, int value) {
		super(index, value);
	}

	/**
	 * 四叉树
	 */
	public static final PyramidSplitType QuadTree = new PyramidSplitType(0, 0);
	/**
	 * 8叉树
	 */
	public static final PyramidSplitType Octree = new PyramidSplitType(1, 1);

}
