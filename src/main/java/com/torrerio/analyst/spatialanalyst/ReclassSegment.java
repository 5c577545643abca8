package com.torrerio.analyst.spatialanalyst;

/**
 * 重分类结点
 *
 */
public class ReclassSegment {

	// region DefineMembers
	private double startValue;
	private double endValue;
	private double newValue;
	/**
	 * Segments are plain value holders; ReclassMappingTable copies their fields into arrays, so
	 * later edits here do not reach a table.
	 */
	private ReclassSegmentType segmentType;
	// endregion

	// region Constructor

	/**
	 * 默认构造器。起始值、终止值和新值均为0，区间类型为左闭右开。
	 */
	public ReclassSegment() {
		this.startValue = 0;
		this.endValue = 0;
		this.newValue = 0;
		this.segmentType = ReclassSegmentType.CLOSEOPEN; 
	}

	/**
	 * 复制构造函数。根据一个已有的重分类结点来构造一个新的ReclassSegment。
	 * 
	 * @param srcSegment
	 *            重分类结点。
	 */
	public ReclassSegment(ReclassSegment srcSegment) {
		// A null source throws NullPointerException.
		this.startValue = srcSegment.getStartValue();
		this.endValue = srcSegment.getEndValue();
		this.newValue = srcSegment.getNewValue();
		this.segmentType = srcSegment.getSegmentType();
	}

	// endregion

	// region PublicProperties
	/**
	 * 获取重分类结点的起始值。
	 * 
	 * @return 起始值。
	 */
	public double getStartValue() {
		return this.startValue;
	}

	/**
	 * 设置重分类结点的起始值。
	 * 
	 * @param startValue
	 *            起始值。
	 */
	public void setStartValue(double startValue) {
		this.startValue = startValue;
	}

	/**
	 * 获取重分类结点的终止值值。
	 * 
	 * @return 终止值。
	 */
	public double getEndValue() {
		return this.endValue;
	}

	/**
	 * 设置重分类结点的终止值。
	 * 
	 * @param endValue
	 *            终止值。
	 */
	public void setEndValue(double endValue) {
		this.endValue = endValue;
	}

	/**
	 * 获取重分类结点的新值。
	 * 
	 * @return 新值。
	 */
	public double getNewValue() {
		return this.newValue;
	}

	/**
	 * 设置重分类结点的新值。
	 * 
	 * @param newValue
	 *            新值。
	 */
	public void setNewValue(double newValue) {
		this.newValue = newValue;
	}

	/**
	 * 获取区间[起始值，终止值]的开闭区间类型。
	 * 
	 * @return 左开右闭或左闭右开区间类型中的一种。
	 */
	public ReclassSegmentType getSegmentType() {
		return this.segmentType;
	}

	/**
	 * 设置区间[起始值，终止值]的开闭区间类型。
	 * 
	 * @param segmentType
	 *            指定左开右闭或左闭右开区间类型。
	 */
	public void setSegmentType(ReclassSegmentType segmentType) {
		this.segmentType = segmentType;
	}

     // endregion
}
