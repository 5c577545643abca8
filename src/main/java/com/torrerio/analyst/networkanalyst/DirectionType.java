package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 定向分析的指向枚举类。
 * </p>
 */
public class DirectionType extends com.torrerio.data.Enum {

	private DirectionType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 东
	 * </p>
	 */
	public final static DirectionType EAST = new DirectionType(0, 0);

	/**
	 * <p>
	 * 南
	 * </p>
	 */
	public final static DirectionType SOUTH = new DirectionType(1, 1);

	/**
	 * <p>
	 * 西
	 * </p>
	 */
	public final static DirectionType WEST = new DirectionType(2, 2);

	/**
	 * <p>
	 * 北
	 * </p>
	 */
	public final static DirectionType NORTH = new DirectionType(3, 3);

	/**
	 * <p>
	 * 未知
	 * </p>
	 */
	public final static DirectionType NONE = new DirectionType(255, 255);

}
