package com.torrerio.data.topology;

/**
 * Every flag defaults to true; the copy constructor copies all five fields one by one.
 */
public class TopologyPreprocessOptions {

	private boolean m_arePolygonChecked;

	private boolean m_areVertexAdjusted;

	private boolean m_areArcsInserted;
	/**
	 * 插入弧段交会点。
	 */
	private boolean m_areVertexArcInserted;

	/**
	 * 消除重复弧段。
	 */
	private boolean m_areVertexsSnapped;

	/**
	 * Without any setter call, every preprocessing step is enabled.
	 */
	public TopologyPreprocessOptions(){
		m_areArcsInserted = true;
		m_areVertexArcInserted = true;
		m_areVertexsSnapped = true;
		m_arePolygonChecked = true;
		m_areVertexAdjusted = true;
	}


	/**
	 * <p>
	 * 根据已有的拓扑预处理参数构造，预处理参数。
	 * </p>
	 *
	 * @param topologyPreprocessOptions
	 */
	public TopologyPreprocessOptions(TopologyPreprocessOptions topologyPreprocessOptions){
		// A null source throws NullPointerException here; there is no argument check.
		m_areArcsInserted = topologyPreprocessOptions.areArcsInserted();
		m_areVertexArcInserted = topologyPreprocessOptions.areVertexArcInserted();
		// This field stays tied to the areVertexesSnapped/setVertexesSnapped pair, despite the doc
		// text about duplicate arcs.
		m_areVertexsSnapped = topologyPreprocessOptions.areVertexesSnapped();
		m_arePolygonChecked = topologyPreprocessOptions.arePolygonsChecked();
		m_areVertexAdjusted = topologyPreprocessOptions.areVertexAdjusted();
	}

	/**
	 * <p>是否允许插入弧段交会点。</p>
	 * @return
	 */
	public boolean areArcsInserted() {
		return m_areArcsInserted;
	}

	/**
	 * <p>是否允许插入弧段交会点。</p>
	 * @param value
	 */
	public void setArcsInserted(boolean value) {
		m_areArcsInserted = value;
	}

	/**
	 * <p>
	 * 获取是否允许为弧段插入其与顶点相交处的点，以使所编辑的对象拓扑连接到新的点。
	 * </p>
	 * <p>
	 * “插入弧段交会点”类似于“创建拓扑弧段”，除了执行相反的操作。在“插入弧段交汇点”中，你在相交的弧上放置一个顶点，而不是在未相连的线和弧段的末端之间创建一条弧段。
	 * 注意，此选项必须在编辑拓扑区域数据之前设置。
	 * </p>
	 *
	 * @return 是否允许插入顶点弧段。
	 */
	public boolean areVertexArcInserted() {
		return this.m_areVertexArcInserted;
	}

	/**
	 * <p>
	 * 设置是否允许为弧段插入其与顶点相交处的点，以使所编辑的对象拓扑连接到新的点。
	 * </p>
	 * <p>
	 * “插入弧段交会点”类似于“创建拓扑弧段”，除了执行相反的操作。在“插入弧段交汇点”中，你在相交的弧上放置一个顶点，而不是在未相连的线和弧段的末端之间创建一条弧段。
	 * 注意，此选项必须在编辑拓扑区域数据之前设置。
	 * </p>
	 *
	 * @param value
	 *            是否允许插入顶点弧段。
	 */
	public void setVertexArcInserted(boolean value) {
		this.m_areVertexArcInserted = value;
	}

	/**
	 * <p>获取是否消除重复弧段。</p>
	 * @return
	 */
	public boolean areVertexesSnapped() {
		return this.m_areVertexsSnapped;
	}

	/**
	 * <p>设置是否消除重复弧段。</p>
	 * @param value
	 */
	public void setVertexesSnapped(boolean value) {
		this.m_areVertexsSnapped = value;
	}

	/**
	 * <p>
	 * 获取是否消除重复面。
	 * </p>
	 *
	 * @return 是否消除重复面。
	 */
	public boolean arePolygonsChecked() {
		return this.m_arePolygonChecked;
	}

	/**
	 * <p>
	 * 设置是否消除重复面。
	 * </p>
	 *
	 * @param value
	 *            是否消除重复面。
	 */
	public void setPolygonsChecked(boolean value) {
		this.m_arePolygonChecked = value;
	}

	/**
	 * <p>
	 * 获取拓扑处理时是否允许维护拓扑关系。
	 * </p>
	 *
	 * @return 是否维护拓扑关系。
	 */
	public boolean areVertexAdjusted() {
		return this.m_areVertexAdjusted;
	}

	/**
	 * <p>
	 * 设置拓扑处理时是否允许维护拓扑关系。
	 * </p>
	 *
	 * @param value
	 *            是否维护拓扑关系。
	 */
	public void setVertexAdjusted(boolean value) {
		this.m_areVertexAdjusted = value;
	}
}
