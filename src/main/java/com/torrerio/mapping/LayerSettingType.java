package com.torrerio.mapping;

/**
 * @b 功能描述:枚举所有图层风格类的类型
 * */
public class LayerSettingType extends com.torrerio.data.Enum{
	
	/**
	 * @b 功能描述 矢量图层风格
	 * */
	public static final LayerSettingType VECTOR = new LayerSettingType(0, 0);
	/**
	 * @b 功能描述 栅格图层风格
	 * */
	public static final LayerSettingType GRID = new LayerSettingType(1, 1);
	/**
	 * @b 功能描述 影像图层风格
	 * */
	public static final LayerSettingType IMAGE = new LayerSettingType(2, 2);
	/**
	 * @b 功能描述 NetCDF图层风格
	 * */
	public static final LayerSettingType NetCDF = new LayerSettingType(5, 5);


	/**
	 * Index and value are equal for every constant. Numbers 3 and 4 are not used, so NetCDF is 5.
	 */
	private LayerSettingType(int index, int value) {
		super(index, value);		
	}
}
