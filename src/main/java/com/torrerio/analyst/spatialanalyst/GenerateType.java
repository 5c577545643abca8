package com.torrerio.analyst.spatialanalyst;

/**
 * <p><b>概述:</b></p>
 * 
 * <p>生成路由的方式。</p>
 * 
 * <p> 选择要生成路由的线数据集时生成路由的方式包括如下四种方式：
 * <ol>
 * <li> 按点数据集中匹配的点生成路由</li>
 * <li> 根据单个测量值字段生成路由</li>
 * <li> 根据起始、终止测量值两个字段生成路由</li>
 * <li> 按长度生成路由</li>
 * </ol>
 * </p>
 *
 */
public class GenerateType extends com.torrerio.data.Enum {

	/**
	 * 按点数据集中匹配的点生成路由。
	 */
	public static final GenerateType BY_POINT = new GenerateType(0, 0);
	/**
	 * 根据单个测量值字段生成路由。
	 */
	public static final GenerateType BY_SINGLE_FIELD = new GenerateType(1, 1);
	/**
	 * 根据起始、终止测量值两个字段生成路由。
	 */
	public static final GenerateType BY_DOUBLE_FIELDS = new GenerateType(2, 2);
	/**
	 * 按长度生成路由。
	 */
	public static final GenerateType BY_LENGTH = new GenerateType(3, 3);

	/**
	 * Both the native and the Java value are equal to the ordinal 0 to 3. These numbers must stay
	 * in line with the native side.
	 */
	private GenerateType(int nativeValue, int value) {
		super(nativeValue, value);
	}
}
