/*
 * Fixed set of four ways to choose points when a weight object is built, from using every point to
 * a quadtree or KD-tree search by radius or by count; each constant passes one number twice to the
 * base Enum.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 搜索方法类。
 *
 */
public class SearchMode extends com.torrerio.data.Enum{
	/**
	 * 不采用任何搜索方法。创建权重对象时，使用所有点建立。
	 */
	public final static SearchMode NONE = new SearchMode(0, 0);
	/**
	 * 采用四叉树的搜索方法。创建权重对象时，根据等级创建一棵四叉树存储所有点，然后对每一个非空节点，再对它内部的所有点再建立一棵四叉树。
	 */
	public final static SearchMode QUADTREE = new SearchMode(1, 1);
	/**
	 * 采用固定半径内的点搜索方法。创建权重对象时，根据搜索半径，确定局部范围，选择局部范围内的所有点。对足够多的样本点，可以获得与使用所有点相同的结果。
	 */
	public final static SearchMode KDTREE_FIXED_RADIUS = new SearchMode(2, 2);
	/**
	 * 采用固定个数的局部点的搜索方法。创建权重对象时，使用固定个数的局部点，所有选择的点用来建立一棵KD树。
	 */
	public final static SearchMode KDTREE_FIXED_COUNT = new SearchMode(3, 3);

	private SearchMode(int value, int value2) {
		super(value, value2);
	}

}
