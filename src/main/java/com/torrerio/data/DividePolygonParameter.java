package com.torrerio.data;

/**
 * <p>
 * 面对象分割参数类。
 * </p>
 * 
 *
 */
public class DividePolygonParameter {

	// 变量定义
	// 分割类型
	private DividePolygonType divideType;
	// 分割份数
	private int divideParts;
	// 分割面积单位
	private AreaUnit unitArea;
	// 分割方向
	private DividePolygonOrientation orientation;
	// 分割时使用的面积
	private double divideArea;
	// 方向与正北方向所成的夹角,单位为度。
	private double angle;
	// 剩余面积用于指定在平均分割和部分分割时,剩余的面积是否在最后一次分割时分割出来,或者与前一个合并。
	private double remainderArea;
	// 指定在利用面积分割或等份分割的时候，是否要将最后一次面积不够的分割部分同倒数第二个分割部分合并。默认为 false。
	private boolean mergeRemainder;

	/**
	 * Defaults: area-based division in square metres, oriented north at 90 degrees, with zero
	 * parts, zero area and zero remainder, so a caller must set parts or area before the parameter
	 * means anything.
	 */
	public DividePolygonParameter() {
		this.divideType = DividePolygonType.AREA;
		this.divideParts = 0;
		this.unitArea = AreaUnit.SQUAREMETER;
		this.orientation = DividePolygonOrientation.NORTH;
		this.divideArea = 0;
		// The angle is in degrees from due north; the default of 90 goes with the NORTH
		// orientation set above.
		this.angle = 90;
		this.remainderArea = 0;
		this.mergeRemainder = false;
	}

	/**
	 * Copy constructor. Every field is a primitive or an enum constant, so assigning each one
	 * gives an independent copy; a null argument throws NullPointerException on the first read.
	 */
	public DividePolygonParameter(DividePolygonParameter paramater) {
		this.divideType = paramater.divideType;
		this.divideParts = paramater.divideParts;
		this.unitArea = paramater.unitArea;
		this.orientation = paramater.orientation;
		this.divideArea = paramater.divideArea;
		this.angle = paramater.angle;
		this.remainderArea = paramater.remainderArea;
		this.mergeRemainder = paramater.mergeRemainder;
	}

	/**
	 * 获取面对象分割类型(DividePolygonType)。
	 *            
	 * @return DividePolygonType   分割类型。
	 */
	public DividePolygonType getDivideType() {
		return this.divideType;
	}

	/**
	 * 设置面对象分割类型(DividePolygonType)。
	 * 
	 * @param value
	 *            DividePolygonType 分割类型。
	 */
	public void setDivideType(DividePolygonType value) {
		this.divideType = value;
	}

	/**
	 * 获取面对象分割份数。
	 * 
	 * @return int 分割份数。
	 */
	public int getDivideParts() {
		return this.divideParts;
	}

	/**
	 * 设置面对象分割份数。
	 * 
	 * @param value
	 *            分割份数。
	 */
	public void setDivideParts(int value) {
		// No range check is made here, so zero or negative counts are passed through unchanged.
		this.divideParts = value;
	}

	/**
	 * 获取用于面对象分割时用到的面积的单位(AreaUnit)。
	 * 
	 * @return AreaUnit  面积单位。
	 */
	public AreaUnit getUnitArea() {
		return this.unitArea;
	}

	/**
	 *  设置用于面对象分割时用到的面积的单位(AreaUnit)。
	 * 
	 * @param value
	 *            AreaUnit 面积单位。
	 */
	public void setUnitArea(AreaUnit value) {
		this.unitArea = value;
	}

	/**
	 * 获取面对象分割方向(DividePolygonOrientation)。
	 * 
	 * @return DividePolygonOrientation 分割方向。
	 */
	public DividePolygonOrientation getOrientation() {
		return this.orientation;
	}

	/**
	 * 设置面对象分割方向(DividePolygonOrientation)。
	 * 
	 * @param value
	 *            DividePolygonOrientation 分割方向。
	 */
	public void setOrientation(DividePolygonOrientation value) {
		this.orientation = value;
	}

	/**
	 * 获取分割面积。
	 * <p>
	 * 每一次分割的时候都移动一个分割面积的步长。
	 * </p>
	 * 
	 * @return double 分割面积。
	 */
	public double getDivideArea() {
		return this.divideArea;
	}

	/**
	 * 设置分割面积。
	 * 
	 * @param value
	 *            分割面积。
	 */
	public void setDivideArea(double value) {
		// Stored as given, in the unit from getUnitArea; no check for zero or negative values.
		this.divideArea = value;
	}

	/**
	 * 获取方向与正北向所成的角度。
	 * 
	 * @return double 夹角。
	 */
	public double getAngle() {
		return this.angle;
	}

	/**
	 * 设置方向与正北向所成的角度。
	 * 
	 * @param value
	 *            夹角。
	 */
	public void setAngle(double value) {
		this.angle = value;
	}

	/**
	 * 获取剩余面积。
	 * <p>
	 * 用于指定在平均分割和部分分割时，剩余的面积是否在最后一次分割时分割出来，或者与前一个合并。 1、当为平均分割时，要设置剩余面积，则当剩余面积为0
	 * 时分成的面不是设置的份数，如果不为0，则多分出一个面；剩余面积默认为0 。 2、当为部分分割时，要设置剩余面积，当剩余面积不为0时分割点要多一个。
	 * </p>
	 * 
	 * @return double 剩余区域的面积。
	 */
	public double getRemainderArea() {
		return this.remainderArea;
	}

	/**
	 * 剩余面积用于指定在平均分割和部分分割时,剩余的面积是否在最后一次分割时分割出来,或者与前一个合并。
	 * 
	 * @param value
	 *            剩余区域的面积。
	 */
	public void setRemainderArea(double value) {
		// Stored without validation; per the getter's note, a non-zero remainder adds one extra
		// piece or cut point.
		this.remainderArea = value;
	}

	/**
	 * 获取是否进行合并剩余区域操作。
	 * 
	 * @return boolean 如果为true，表示要将剩余区域合并到最后一个分割面中；否则,不进行合并剩余区域操作
	 */
	public boolean isMergeRemainder() {
		return this.mergeRemainder;
	}

	/**
	 * 设置是否进行合并剩余区域操作。
	 * 
	 * @param value
	 *            该值设置时，表示是否进行合并剩余区域操作。如果为true，表示要将剩余区域合并到最后一个分割面中；否则,不进行合并剩余区域操作。
	 */
	public void setMergeRemainder(boolean value) {
		this.mergeRemainder = value;
	}

}
