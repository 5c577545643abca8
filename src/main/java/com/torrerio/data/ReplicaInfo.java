/*
 * Collects the name, description, vector dataset names and query parameter that
 * ReplicaManager.createReplica reads when it builds a replica. The name is checked through
 * ToolkitNative on construction and on every rename. The query parameter is always stored as a
 * copy, made after a rectangular spatial query object has been replaced by an equivalent closed
 * region. The dataset name array is stored as given, without a copy.
 */
package com.torrerio.data;

/**
 * @brief 复制信息
 * 提供复制包所需的基本信息
 */
public class ReplicaInfo {
	private String name;
	private String description;
	private String[] datasetVectorNames;
	private QueryParameter queryParameter;

	/**
	 * @brief 构造复制信息
	 */
	public ReplicaInfo(String strName, String strDescription, String[] datasetVectorNames,
			QueryParameter queryParameter) {
		validateName(strName);
		if (strDescription.isEmpty()) {
			strDescription = "";
		}
		this.name = strName;
		this.description = strDescription;
		this.datasetVectorNames = datasetVectorNames;

		// The copy made here is replaced right away by the copy that setQueryParameter stores,
		// after its rectangle conversion.
		this.queryParameter = new QueryParameter(queryParameter);
		setQueryParameter(queryParameter);
	}

	/**
	 * @brief 获取复制包名称
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @brief 设置复制包名称
	 */
	public void setName(String m_strName) {
		validateName(m_strName);
		this.name = m_strName;
	}

	/**
	 * @brief 获取复制包的描述
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @brief 设置复制包的描述
	 */
	public void setDescription(String m_strDescription) {
		if (m_strDescription.isEmpty()) {
			m_strDescription = "";
		}
		this.description = m_strDescription;
	}

	/**
	 * @brief 获取需要复制的矢量数据集的名称
	 */
	public String[] getDatasetVectorNames() {
		return this.datasetVectorNames;
	}

	/**
	 * @brief 设置需要复制的矢量数据集的名称
	 */
	public void setDatasetVectorNames(String[] m_datasetVectorNames) {
		this.datasetVectorNames = m_datasetVectorNames;
	}

	/**
	 * @brief 获取复制包的查询条件
	 */
	public QueryParameter getQueryParameter() {
		return this.queryParameter;
	}

	/**
	 * @brief 设置复制包的查询条件
	 * 矩形查询对象会被转换为等价的面对象。
	 */
	public void setQueryParameter(QueryParameter m_queryParameter) {
		// A rectangle becomes a closed five-point ring. For left 0, bottom 0, right 2 and top 1
		// the points are (0,0), (2,0), (2,1), (0,1) and again (0,0).
		if (m_queryParameter.getSpatialQueryObject() instanceof Rectangle2D) {
			Rectangle2D rectangle2D = (Rectangle2D) m_queryParameter.getSpatialQueryObject();

			Point2Ds point2Ds = new Point2Ds();
			point2Ds.add(new Point2D(rectangle2D.getLeft(), rectangle2D.getBottom()));
			point2Ds.add(new Point2D(rectangle2D.getRight(), rectangle2D.getBottom()));
			point2Ds.add(new Point2D(rectangle2D.getRight(), rectangle2D.getTop()));
			point2Ds.add(new Point2D(rectangle2D.getLeft(), rectangle2D.getTop()));
			point2Ds.add(new Point2D(rectangle2D.getLeft(), rectangle2D.getBottom()));

			// The region is set on the caller's QueryParameter itself, so the caller's object
			// changes too. Only after that is the copy stored in this instance made.
			m_queryParameter.setSpatialQueryObject(new GeoRegion(point2Ds));
		}
		this.queryParameter = new QueryParameter(m_queryParameter);
	}

	private void validateName(String name) 	{
		int intState = -1;
		// A result of -1 means the name passed the check, and the method returns without throwing.
		int value = ToolkitNative.jni_IsValidDatasetName(name);
		if (value != -1) 	{
			intState = value;
		} else 	{
			return;
		}
		InternalInvalidState enumstate = (InternalInvalidState) (Enum.parseUGCValue(InternalInvalidState.class, intState));
		// A code is rejected only if it matches an InternalInvalidState constant. The message then
		// names that state and the rejected name, and a code with no matching constant is
		// accepted.
		if (enumstate != null) 	{
			String sMessage = "replica name is " + enumstate.name()+", valid name = "+name;
			throw new IllegalArgumentException(sMessage);
		}
	}

}
