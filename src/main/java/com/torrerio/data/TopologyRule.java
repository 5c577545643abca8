/*
 * Enumerates topology rule kinds as a closed set of 35 constants, built on the package's Enum base
 * class rather than a Java enum. Each constant passes one number as both its value and its
 * ordinal, and the numbers run from 0 to 34 with no gaps or repeats. The private constructor
 * allows no instances beyond these static fields, so every TopologyRule reference points at one of
 * them. Region rules come first, then line and point rules, while numbers from 23 upward mix the
 * geometry kinds.
 */
package com.torrerio.data;

/**
 * @brief 表示拓扑数据集的拓扑规则类型
 */
public final class TopologyRule extends Enum {

	/**
	 * 面之间不能有重叠
	 */
	public final static TopologyRule REGION_NO_OVERLAP = new TopologyRule(0, 0);
	/**
	 * 面之间不能有空隙
	 */
	public final static TopologyRule REGION_NO_GAPS = new TopologyRule(1, 1);
	/**
	 * 面不能与其他面图层重叠
	 */
	public final static TopologyRule REGION_NO_OVERLAP_WITH = new TopologyRule(2, 2);
	/**
	 * 面被面图层覆盖
	 */
	public final static TopologyRule REGION_COVERED_BY_REGION_CLASS = new TopologyRule(3, 3);
	/**
	 * 面被面覆盖
	 */
	public final static TopologyRule REGION_COVERED_BY_REGION = new TopologyRule(4, 4);
	/**
	 * 面的边界被线覆盖
	 */
	public final static TopologyRule REGION_BOUNDARY_COVERED_BY_LINE = new TopologyRule(5, 5);
	/**
	 * 面的边界被面边界覆盖
	 */
	public final static TopologyRule REGION_BOUNDARY_COVERED_BY_REGION_BOUNDARY = new TopologyRule(6, 6);
	/**
	 * 面包含点
	 */
	public final static TopologyRule REGION_CONTAIN_POINT = new TopologyRule(7, 7);
	/**
	 * 线之间不能有交点
	 */
	public final static TopologyRule LINE_NO_INTERSECTION = new TopologyRule(8, 8);
	/**
	 * 线之间不能有重叠
	 */
	public final static TopologyRule LINE_NO_OVERLAP = new TopologyRule(9, 9);
	/**
	 * 线不能有悬挂点
	 */
	public final static TopologyRule LINE_NO_DANGLES = new TopologyRule(10, 10);
	/**
	 * 线不能有伪结点
	 */
	public final static TopologyRule LINE_NO_PSEUDO_NODES = new TopologyRule(11, 11);
	/**
	 * 线不能与其它线重叠
	 */
	public final static TopologyRule LINE_NO_OVERLAP_WITH = new TopologyRule(12, 12);
	/**
	 * 线不能与其它线相交或内部接触
	 */
	public final static TopologyRule LINE_NO_INTERSECT_OR_INTERIOR_TOUCH = new TopologyRule(13, 13);
	/**
	 * 线内部不能自重叠
	 */
	public final static TopologyRule LINE_NO_SELF_OVERLAP = new TopologyRule(14, 14);
	/**
	 * 线内部不能自相交
	 */
	public final static TopologyRule LINE_NO_SELF_INTERSECT = new TopologyRule(15, 15);
	/**
	 * 线被其它线覆盖
	 */
	public final static TopologyRule LINE_BE_COVERED_BY_LINE_CLASS = new TopologyRule(16, 16);
	/**
	 * 线被面边界覆盖
	 */
	public final static TopologyRule LINE_COVERED_BY_REGION_BOUNDARY = new TopologyRule(17, 17);
	/**
	 * 线的端点被点覆盖
	 */
	public final static TopologyRule LINE_END_POINT_COVERED_BY_POINT = new TopologyRule(18, 18);
	/**
	 * 点被线覆盖
	 */
	public final static TopologyRule POINT_COVERED_BY_LINE = new TopologyRule(19, 19);
	/**
	 * 点被面边界覆盖
	 */
	public final static TopologyRule POINT_COVERED_BY_REGION_BOUNDARY = new TopologyRule(20, 20);
	/**
	 * 点被面包含
	 */
	public final static TopologyRule POINT_CONTAINED_BY_REGION = new TopologyRule(21, 21);
	/**
	 * 点被线的端点覆盖
	 */
	public final static TopologyRule POINT_BECOVERED_BY_LINE_END_POINT = new TopologyRule(22, 22);
	/**
	 * 不能为复杂对象
	 */
	public final static TopologyRule NO_MULTIPART = new TopologyRule(23, 23);
	/**
	 * 同一位置上不能有两个相同点
	 */
	public final static TopologyRule POINT_NO_IDENTICAL = new TopologyRule(24, 24);
	/**
	 * 点不能被面包含
	 */
	public final static TopologyRule POINT_NO_CONTAINED_BY_REGION = new TopologyRule(25, 25);
	/**
	 * 线不能与面相交
	 */
	public final static TopologyRule LINE_NO_INTERSECTION_WITH_REGION = new TopologyRule(26, 26);
	/**
	 * 面边界之间不能有重叠
	 */
	public final static TopologyRule REGION_NO_OVERLAP_ON_BOUNDARY = new TopologyRule(27, 27);
	/**
	 * 面内部不能自相交
	 */
	public final static TopologyRule REGION_NO_SELF_INTERSECTION = new TopologyRule(28, 28);

	/**
	 * 线之间不能相交
	 */
	public final static TopologyRule LINE_NO_INTERSECTION_WITH = new TopologyRule(29, 29);
	/**
	 * 节点间距须大于容限
	 */
	public final static TopologyRule VERTEX_DISTANCE_GREATER_THAN_TOLERANCE = new TopologyRule(30, 30);
	/**
	 * 线相交处须存在节点
	 */
	public final static TopologyRule LINE_EXIST_INTERSECT_VERTEX = new TopologyRule(31, 31);
	/**
	 * 节点之间须相互匹配
	 */
	public final static TopologyRule VERTEX_MATCH_WITH_EACH_OTHER = new TopologyRule(32, 32);
	/**
	 * 不能有冗余节点
	 */
	public final static TopologyRule NO_REDUNDANT_VERTEX = new TopologyRule(33, 33);
	/**
	 * 线中节点夹角不能出现小角度
	 */
	public final static TopologyRule LINE_NO_SHARP_ANGLE = new TopologyRule(34, 34);

	/**
	 * 内部使用
	 */
	private TopologyRule(int value, int ordinal) {
		// Hands both numbers unchanged to the Enum base. Every constant above uses the same number
		// twice, in the run 0 to 34, so a new rule fits the pattern as new TopologyRule(35, 35).
		// Giving an existing number to a second constant would leave two rules sharing a value and
		// ordinal. Renumbering an existing constant would change the value that callers already
		// rely on.
		super(value, ordinal);
	}
}
