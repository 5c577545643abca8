package com.torrerio.data.processing;

/**
 * Four constants that choose how vertex attributes are optimized: none, precision compression,
 * Draco compression or triangle mesh simplification. Each passes the same integer, 0 to 3, as both
 * value and ugcValue to the Enum base.
 */
public class VertexOptimizationType extends com.torrerio.data.Enum {
	
	private VertexOptimizationType(int value, int ugcValue){
		super(value, ugcValue);
	}
	
	/**
	 *不对顶点属性进行操作时使用此方式。
	 */
	public static final VertexOptimizationType VO_NONE = new VertexOptimizationType(0, 0);
	
	/**
	 *采用精度压缩时使用此方式，可选择是否采用顶点附加属性参数。
	 */
	public static final VertexOptimizationType VO_VERTEXCOMPRESS  = new VertexOptimizationType(1, 1);
	
	/**
	 *采用Draco压缩顶点属性，鉴于物理特征，点云数据不进行顶点属性压缩，只进行精度压缩上传至iServer发布数据服务。
	 */
	public static final VertexOptimizationType VO_DRACO  = new VertexOptimizationType(2, 2);
	
	/**
	 * 采用三角面片简化的方式，优化顶点属性，支持简化虚拟纹理，支持将顶点属性加载成vbo。
	 */
	public static final VertexOptimizationType VO_MESHOPT  = new VertexOptimizationType(3, 3);
	
}
