/*
 * Defines the filter modes that tell topology cleaning which lines and points to process.
 * TopologyProcessing.clean passes the chosen mode to native code as its int value.
 */
package com.torrerio.data.topology;

/**
 * <p>
 * 线和点过滤模式。
 * </p>
 * <p>
 * 该枚举类表示当前的判断逻辑，筛选出哪些线或点可以不参与拓扑处理。举例说明，若设定点过滤模式为该枚举类中的 VERTEX(点),则在输入的点数据集中选择满足
 * 过滤条件的三个点参与局部拓扑处理， 则除这三个符合条件的点之外的其它点都是不参与局部拓扑处理的点。见
 * {@link TopologyProcessing#clean(DatasetVector, TopologyProcessingOptions)}
 * 。
 * </p>
 */
public class ArcAndVertexFilterMode extends com.torrerio.data.Enum
{
	/**
	 * The constructor is private, so the five constants below are the only instances of this
	 * class.
	 */
	private ArcAndVertexFilterMode(int value, int ugcValue)
	{
		// Every constant passes the same number for both codes, running 1 to 5 in declaration
		// order; ARC_AND_VERTEX, for example, passes 4 and 4.
		super(value, ugcValue);
	}

	/**
	 * 不过滤任何线和点，拓扑节点处理全部对象。
	 */
	public static final ArcAndVertexFilterMode NONE = new ArcAndVertexFilterMode(1, 1);

	/**
	 * 根据过滤条件在线数据集中筛选出符合条件的部分线对象，拓扑处理时拓扑节点只对这部分线对象以及这些线对象相关的点进行处理。
	 */
	public static final ArcAndVertexFilterMode ARC = new ArcAndVertexFilterMode(2, 2);

	/**
	 * 根据过滤条件在点数据集中筛选出符合条件的部分点对象，拓扑处理时拓扑节点只对这部分点对象进行处理。
	 */
	public static final ArcAndVertexFilterMode VERTEX = new ArcAndVertexFilterMode(3, 3);

	/**
	 * 分别根据两个数据集的过滤条件分别在线数据集和点数据集中筛选出符合条件的线对象和点对象，拓扑处理时拓扑节点只对参与筛选的线和点进行处理，不对其它线点进行处理
	 */
	public static final ArcAndVertexFilterMode ARC_AND_VERTEX = new ArcAndVertexFilterMode(4, 4);

	/**
	 * 根据过滤条件，在这个条件中包含两个判断条件，只要满足其中一个判断条件的线都可以参与拓扑处理。举例说明：设定1号参与线和点的判断条件均是
	 * SmID=0，2号参与线和点的判断条件均是SmID=1，因此选择ARC_OR_VERTEX模式时，只有0号和1号可以参与拓扑处理。
	 */
	public static final ArcAndVertexFilterMode ARC_OR_VERTEX = new ArcAndVertexFilterMode(5, 5);

}
