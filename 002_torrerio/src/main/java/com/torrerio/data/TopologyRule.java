/*
 * Closed set of topology checking rules built on the project's Enum base, covering region, line
 * and point constraints such as no overlap, no gaps, no dangles and coverage by another class.
 * There are 38 constants, numbered 0 through 37 with no gaps. Each constant passes the same number
 * as both its value and its native value, so a rule maps one to one between Java and native code.
 * TopologyValidatingItem stores one of these as the rule to check and defaults to
 * REGION_NO_OVERLAP, which is value 0.
 */
package com.torrerio.data;

/**
 * @brief 拓扑规则。拓扑一般为多个同一级别或不同级别的符合要求的空间对象进行处理后的结果，
 *        满足地理空间信息管理的实际需要，例如，不允许线对象单独悬挂，不允许面对象相互重叠等，都是拓扑关系。
 * 
 */
public final class TopologyRule extends Enum{
	
	
   	/**
   	 * The constructor is private, so the constants below are the only instances, and identity
   	 * comparison between rules is meaningful. The first argument is the Java-side value and the
   	 * second the native value. Both are handed unchanged to the Enum base, and every constant here
   	 * passes equal numbers, for example 21 and 21 for POINT_CONTAINED_BY_REGION.
   	 */
   	private TopologyRule(int value, int ugcValue){
		super(value,ugcValue);
	}
   	
   	/**
	 * @brief 面与面不重叠。
	 * 
	 */
	public static final TopologyRule REGION_NO_OVERLAP = new TopologyRule(0,0);

	/**
	 * @brief 面内无缝隙。
	 * 
	 */
	public static final TopologyRule REGION_NO_GAPS = new TopologyRule(1,1);


	/**
	 * @brief 面面不相交。
	 * 
	 */
	public static final TopologyRule REGION_NO_OVERLAP_WITH = new TopologyRule(2,2);

	/**
	 * @brief 面必须被面类覆盖。
	 * 
	 */
	public static final TopologyRule REGION_COVERED_BY_REGION_CLASS = new TopologyRule(3,3);

	/**
	 * @brief 面必须被面覆盖。
	 * 
	 */
	public static final TopologyRule REGION_COVERED_BY_REGION = new TopologyRule(4,4);


	/**
	 * @brief 面边界必须被线覆盖。
	 * 
	 */
    public static final TopologyRule REGION_BOUNDARY_COVERED_BY_LINE = new TopologyRule(5,5);

    /**
	 * @brief 面边界必须被面边界覆盖。
	 * 
	 */
    public static final TopologyRule REGION_BOUNDARY_COVERED_BY_REGION_BOUNDARY = new TopologyRule(6,6);

	/**
	 * @brief 面内必须包含点。
	 * 
	 */
	public static final TopologyRule REGION_CONTAIN_POINT = new TopologyRule(7,7);

	/**
	 * @brief 线不能与线相交。
	 * 
	 */
	public static final TopologyRule LINE_NO_INTERSECTION = new TopologyRule(8,8);


	/**
	 * @brief 线段之间不能发生重合。
	 * 
	 */
	public static final TopologyRule LINE_NO_OVERLAP = new TopologyRule(9,9);

	/**
	 * @brief 线端点必须和线相连接。
	 * 
	 */
	public static final TopologyRule LINE_NO_DANGLES = new TopologyRule(10,10);

	/**
	 * @brief 线不能有伪节点。
	 * 
	 */
	public static final TopologyRule LINE_NO_PSEUDO_NODES = new TopologyRule(11,11);


	/**
	 * @brief 线不能和线重合。
	 * 
	 */
	public static final TopologyRule LINE_NO_OVERLAP_WITH = new TopologyRule(12,12);

	/**
	 * @brief 线不能发生相交或者内部接触。
	 * 
	 */
	public static final TopologyRule LINE_NO_INTERSECT_OR_INTERIOR_TOUCH = new TopologyRule(13,13);

	/**
	 * @brief 线要素内部不能重合。
	 * 
	 */
	public static final TopologyRule LINE_NO_SELF_OVERLAP = new TopologyRule(14,14);

	/**
	 * @brief 线要素内部不能相交。
	 * 
	 */
	public static final TopologyRule LINE_NO_SELF_INTERSECT = new TopologyRule(15,15);

	/**
	 * @brief 线必须被线类覆盖。
	 * 
	 */
	public static final TopologyRule LINE_BE_COVERED_BY_LINE_CLASS = new TopologyRule(16,16);

	/**
	 * @brief 线必须被面覆盖。
	 * 
	 */
	public static final TopologyRule LINE_COVERED_BY_REGION_BOUNDARY = new TopologyRule(17,17);

	/**
	 * @brief 线端点必须包含点。
	 * 
	 */
	public static final TopologyRule LINE_END_POINT_COVERED_BY_POINT = new TopologyRule(18,18);

	/**
	 * @brief 点必须被线覆盖。
	 * 
	 */
	public static final TopologyRule POINT_COVERED_BY_LINE = new TopologyRule(19,19);

	/**
	 * @brief 点必须被面覆盖。
	 * 
	 */
	public static final TopologyRule POINT_COVERED_BY_REGION_BOUNDARY = new TopologyRule(20,20);

	/**
	 * @brief 点必须落在面要素内部。
	 * 
	 */
	public static final TopologyRule POINT_CONTAINED_BY_REGION = new TopologyRule(21,21);

	/**
	 * @brief 点必须被线端点覆盖。
	 * 
	 */
	public static final TopologyRule POINT_BECOVERED_BY_LINE_END_POINT = new TopologyRule(22,22);

	/**
	 * @brief 不允许组合要素。
	 * 
	 */
	public static final TopologyRule NO_MULTIPART = new TopologyRule(23,23);

	/**
	 * @brief 不允许点重复。
	 * 
	 */
	public static final TopologyRule POINT_NO_IDENTICAL = new TopologyRule(24,24);

	/**
	 * @brief 不允许点落在区域内部。
	 * 
	 */
	public static final TopologyRule POINT_NO_CONTAINED_BY_REGION = new TopologyRule(25,25);

	/**
	 * @brief 线不能与面相交。
	 * 
	 */
	public static final TopologyRule LINE_NO_INTERSECTION_WITH_REGION = new TopologyRule(26,26);

	/**
	 * @brief 面要素的交集不能包含边界。
	 * 
	 */
	public static final TopologyRule REGION_NO_OVERLAP_ON_BOUNDARY = new TopologyRule(27,27);

	/**
	 * @brief 面不能和面发生自相交。
	 * 
	 */
	public static final TopologyRule REGION_NO_SELF_INTERSECTION = new TopologyRule(28,28);


	/**
	 * @brief 面与线之间不能存在相交。
	 * 
	 */
	public static final TopologyRule LINE_NO_INTERSECTION_WITH = new TopologyRule(29,29);
	
	/**
	 * @brief 节点容限。
	 * 
	 */
	public static final TopologyRule VERTEX_DISTANCE_GREATER_THAN_TOLERANCE = new TopologyRule(30, 30);
	
	/**
	 * @brief 线节点容限。
	 * 
	 */
	public static final TopologyRule LINE_EXIST_INTERSECT_VERTEX = new TopologyRule(31, 31);
	
	/**
	 * @brief 线节点相互匹配。
	 * 
	 */
	public static final TopologyRule VERTEX_MATCH_WITH_EACH_OTHER = new TopologyRule(32, 32);
	
	/**
	 * @brief 不允许节点重复。
	 * 
	 */
	public static final TopologyRule NO_REDUNDANT_VERTEX = new TopologyRule(33, 33);
	
	/**
	 * @brief 线不能有尖角。
	 * 
	 */
	public static final TopologyRule LINE_NO_SHARP_ANGLE = new TopologyRule(34, 34);
	
	/**
	 * @brief 线不能有小悬挂。
	 * 
	 */
	public static final TopologyRule LINE_NO_SMALL_DANGLES = new TopologyRule(35, 35);
	
	/**
	 * @brief 线不能有延伸悬挂。
	 * 
	 */
	public static final TopologyRule LINE_NO_EXTENDED_DANGLES = new TopologyRule(36, 36);
	
	/**
	 * @brief 面不能有尖角。
	 * 
	 */
	public static final TopologyRule REGION_NO_ACUTE_ANGLE = new TopologyRule(37, 37);
}
