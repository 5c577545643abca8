package com.torrerio.data;

/**
 * 测地线插值参数类，封装了测地线插入点所需要的参数信息，包括测地线方式、半个圆弧的插值数等。<br/>
 * 本类内的各参数都有默认值，可以直接使用，也可以通过本类的成员方法来修改其参数值。
 * 
 */
public class GeodesicLineParameter {
	// 测地线方式
	private GeodesicLineType m_eLineType;
	// 半个圆弧的插值数
	private int m_nSemicircleSegment;
	// 目标空间参考系统
	private PrjCoordSys m_prjCoordSys;

	/**
	 * 默认构造函数。构造大圆弧测地线、半圆弧间插值点数为 18000 个、目标空间参考系统为空的测地线插值参数对象。
	 * 
	 */
	public GeodesicLineParameter() {
		m_eLineType = GeodesicLineType.GREAT_CIRCLE;
		// Default is 18000 interpolation points per half circle.
		m_nSemicircleSegment = 18000;
		m_prjCoordSys = null;
	}

	/**
	 * 使用已有对象，取出相关属性赋给新建的对象。<br/>
	 * 
	 * @param parameter
	 *            测地线插值参数对象。
	 * 
	 */
	public GeodesicLineParameter(GeodesicLineParameter parameter) {
		m_eLineType = parameter.getLineType();
		m_nSemicircleSegment = parameter.getSemicircleSegment();
		// The copy shares the same PrjCoordSys instance, so changes made through one object are
		// visible through the other.
		m_prjCoordSys = parameter.getPrjCoordSys();
	}

	/**
	 * 获取测地线方式。
	 * 
	 * @return 测地线方式。可设置大圆弧测地线、小圆弧测地线，默认为大圆弧测地线。
	 * 
	 */
	public GeodesicLineType getLineType() {
		return m_eLineType;
	}

	/**
	 * 设置测地线方式。
	 * 
	 * @param value
	 *            测地线方式。可设置大圆弧测地线、小圆弧测地线，默认为大圆弧测地线。
	 * 
	 */
	public void setLineType(GeodesicLineType value) {
		m_eLineType = value;
	}

	/**
	 * 获取半个圆弧的插值数。
	 * 
	 * @return 半个圆弧的插值数，默认为 18000。
	 * 
	 */
	public int getSemicircleSegment() {
		return m_nSemicircleSegment;
	}

	/**
	 * 设置半个圆弧的插值数。
	 * 
	 * @param value
	 *            半个圆弧的插值数，默认为 18000。
	 * 
	 */
	public void setSemicircleSegment(int value) {
		// There is no range check, so any int, including zero or a negative value, is stored as
		// given.
		m_nSemicircleSegment = value;
	}

	/**
	 * 获取目标空间参考系统。
	 * 
	 * @return 目标空间参考系统。
	 * 
	 */
	public PrjCoordSys getPrjCoordSys() {
		return m_prjCoordSys;
	}

	/**
	 * 设置目标空间参考系统。
	 * 
	 * @param value
	 *            目标空间参考系统。
	 * 
	 */
	public void setPrjCoordSys(PrjCoordSys value) {
		m_prjCoordSys = value;
	}
}
