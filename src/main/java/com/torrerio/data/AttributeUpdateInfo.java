/*
 * Holds the settings for an attribute update during partition or aggregation analysis: a source
 * object, the spatial relation to test, paired source and target field lists, a statistics type, a
 * border rule, a field name for count information and a separator for joined values. Both full
 * constructors delegate to initialize, which sets every field through its public setter, so the
 * checks in setSourceObject and setConcatSeparator also apply at construction. The no-argument
 * constructor leaves sourceObject, both field arrays, both types and the info field name null,
 * borderInside false and the separator ','.
 */
package com.torrerio.data;

/**
 * <p>
 * 分区或聚合分析时对象属性值更新信息类，用于指定属性表字段对应的值满足查询的条件值。
 * </p>
 * 
 *
 */
public class AttributeUpdateInfo {

	/**
	 * Stays null only for instances built with the no-argument constructor, because
	 * setSourceObject never stores null.
	 */
	private Object sourceObject = null;
	private SpatialRelationType spatialRelationType;
	private String[] sourceFields;
	private String[] targetFields;
	private AttributeStatisticsType attributeStatisticsType;
	private boolean borderInside;
	private String statisticsInfoFieldName;
	/**
	 * Default separator; the seven-argument constructor passes the same ',' explicitly, so both
	 * paths start with a comma unless a caller supplies another string.
	 */
	private String concatSeparator = ",";

	/**
	 * 无参数构造函数。
	 */
	public AttributeUpdateInfo() {
	}

	/**
	 * 用指定的数据源来初始化用于属性更新的信息。
	 * 
	 * @param sourceObject
	 *            原对象，用于查询属性值。
	 * @param spatialRelationType
	 *            查询的空间关系。
	 * @param sourceFields
	 *            原对象的属性值。用于分区面的属性或过滤或汇总属性使用。
	 * @param targetFields
	 *            分区面的属性或过滤用属性或汇总属性的字段值。
	 * @param attributeStatisticsType
	 *            字段统计方式。
	 * @param isBorderInside
	 *            边界是否内含。
	 * @param statisticsInfoFieldName
	 *            分区面信息字段名称。
	 */
	public AttributeUpdateInfo(Object sourceObject,
			SpatialRelationType spatialRelationType, String[] sourceFields,
			String[] targetFields,
			AttributeStatisticsType attributeStatisticsType,
			boolean isBorderInside, String statisticsInfoFieldName) {
		// Delegates with ',' as the separator, so this overload behaves like the eight-argument
		// one called with a comma.
		initialize(sourceObject, spatialRelationType, sourceFields,
				targetFields, attributeStatisticsType, ",", isBorderInside,
				statisticsInfoFieldName);
	}

	/**
	 * 用指定的数据源来初始化用于属性更新的信息。
	 * 
	 * @param sourceObject
	 *            原对象，用于查询属性值。
	 * @param spatialRelationType
	 *            查询的空间关系。
	 * @param sourceFields
	 *            原对象的属性值。用于分区面的属性或过滤或汇总属性使用。
	 * @param targetFields
	 *            分区面的属性或过滤用属性或汇总属性的字段值。
	 * @param attributeStatisticsType
	 *            字段统计方式。
	 * @param strConcatSeparator
	 *            连接的分隔符。
	 * @param isBorderInside
	 *            边界是否内含。
	 * @param statisticsInfoFieldName
	 *            分区面信息字段名称。
	 */
	public AttributeUpdateInfo(Object sourceObject,
			SpatialRelationType spatialRelationType, String[] sourceFields,
			String[] targetFields,
			AttributeStatisticsType attributeStatisticsType,
			String strConcatSeparator, boolean isBorderInside,
			String statisticsInfoFieldName) {
		initialize(sourceObject, spatialRelationType, sourceFields,
				targetFields, attributeStatisticsType, strConcatSeparator,
				isBorderInside, statisticsInfoFieldName);
	}

	/**
	 * 对象初始化函数
	 * 
	 * @param sourceObject
	 *            原对象
	 * @param spatialRelationType
	 *            空间关系
	 * @param sourceFields
	 *            原字段
	 * @param targetFields
	 *            新字段
	 * @param attributeStatisticsType
	 *            属性统计类型
	 * @param concatSeparator
	 *            合并分隔符
	 * @param isBorderInside
	 *            边界是否内含
	 * @param statisticsInfoFieldName
	 *            统计信息字段名称
	 */
	private void initialize(Object sourceObject,
			SpatialRelationType spatialRelationType, String[] sourceFields,
			String[] targetFields,
			AttributeStatisticsType attributeStatisticsType,
			String concatSeparator, boolean isBorderInside,
			String statisticsInfoFieldName) {
		// The source object is set first, so an unsupported type throws before any other field is
		// assigned, and the exception escapes the constructor.
		setSourceObject(sourceObject);
		setSpatialRelationType(spatialRelationType);
		setSourceFields(sourceFields);
		setTargetFields(targetFields);
		setAttributeStatisticsType(attributeStatisticsType);

		setIsBorderInside(isBorderInside);
		// A null separator throws IllegalArgumentException here, after the earlier fields are
		// already set on the object under construction.
		setConcatSeparator(concatSeparator);
		setStatisticsInfoFieldName(statisticsInfoFieldName);

	}

	/**
	 * 获取或设置参与属性更新的源对象，可以为数据集或记录集。
	 * 
	 * @return 参与属性更新的源对象
	 */
	public Object getSourceObject() {
		return this.sourceObject;
	}

	public void setSourceObject(Object sourceObject) {
		// Compares exact runtime classes, so only DatasetVector and Recordset instances pass and a
		// subclass of either is rejected; a null argument fails at getClass() with
		// NullPointerException instead.
		if (sourceObject.getClass() == DatasetVector.class
				|| sourceObject.getClass() == Recordset.class) {
			this.sourceObject = sourceObject;
		} else {
			// The message is loaded from the data_resources bundle under the argument-type-invalid
			// key, with ObjectTypeIsNotValid as the argument name.
			throw new IllegalArgumentException(
					InternalResource.loadString("ObjectTypeIsNotValid",
							"Global_ArgumentTypeInvalid",
							"data_resources"));
		}
	}

	/**
	 * 获取或设置用于属性更新的空间关系类型。
	 * 
	 * @return 用于属性更新的空间关系类型
	 */
	public SpatialRelationType getSpatialRelationType() {
		return spatialRelationType;
	}

	public void setSpatialRelationType(SpatialRelationType spatialRelationType) {
		this.spatialRelationType = spatialRelationType;
	}

	/**
	 * 获取或设置参与属性更新的源对象字段信息。
	 * 
	 * @return 参与属性更新的源对象字段信息
	 */
	public String[] getSourceFields() {
		return sourceFields;
	}

	public void setSourceFields(String[] sourceFields) {
		// Stores the caller's array reference, so later changes to that array are visible through
		// getSourceFields.
		this.sourceFields = sourceFields;
	}

	/**
	 * 获取或设置参与属性更新的目标对象字段信息。
	 * 
	 * @return 参与属性更新的目标对象字段信息
	 */
	public String[] getTargetFields() {
		return targetFields;
	}

	public void setTargetFields(String[] targetFields) {
		// Stores the caller's array reference as given, the same as setSourceFields.
		this.targetFields = targetFields;
	}

	/**
	 * 获取或设置统计字段进行统计时所使用的方法类型。
	 * 
	 * @return 统计字段进行统计时所使用的方法类型
	 */
	public AttributeStatisticsType getAttributeStatisticsType() {
		return attributeStatisticsType;
	}

	public void setAttributeStatisticsType(AttributeStatisticsType value) {
		this.attributeStatisticsType = value;
	}

	/**
	 * 获取或设置分区面是否只能包含被包含几何对象。
	 * 
	 * @return 分区面是否只能包含被包含几何对象
	 */
	public boolean isBorderInside() {
		return borderInside;
	}

	/**
	 * The setter name differs from the getter isBorderInside; both work on the borderInside field.
	 */
	public void setIsBorderInside(boolean isBorderInside) {
		this.borderInside = isBorderInside;
	}

	/**
	 * 获取或设置保存分区或聚合的个记录条数信息的字段名称。
	 * 
	 * @return 保存分区或聚合的个记录条数信息的字段名称
	 */
	public String getStatisticsInfoFieldName() {
		return statisticsInfoFieldName;

	}

	public void setStatisticsInfoFieldName(String value) {
		this.statisticsInfoFieldName = value;
	}

	/**
	 * 获取或设置属性更新时连接的分隔符。
	 * 
	 * @return 属性更新时连接的分隔符
	 */
	public String getConcatSeparator() {
		return concatSeparator;
	}

	public void setConcatSeparator(String strConcatSeparator) {
		// Only null is refused; any non-null string, including an empty one, is stored as given.
		if (strConcatSeparator == null) {
			throw new IllegalArgumentException(InternalResource.loadString(
					"ConcatSeparator", "Global_ArgumentNull",
					"data_resources"));
		}
		this.concatSeparator = strConcatSeparator;
	}
}
