package com.torrerio.mapping;

/**
 * 扩展风格类型
 * <p>用来描述图层风格的详细类型常量
 * <p>VECTOR			:矢量图层<br>
 * GRID				:栅格图层<br>
 * IMAGE			:影像图层<br>
 * WMS				:WMS网络服务图层<br>
 * WFS				:WFS网络服务图层<br>
 * 
 * @see Layer
 * @see LayerSetting
 * @see LayerSettingVector
 * @see LayerSettingGrid
 * @see LayerSettingImage
 * @see LayerSettingWMS
 * @see LayerSettingWFS
 */
public class LayerSettingType extends com.torrerio.data.Enum {

	/**
	 * The two constructor arguments are equal for every constant, running 0 to 4 in declaration
	 * order.
	 */
	public static final LayerSettingType VECTOR = new LayerSettingType(0,0);
	
	public static final LayerSettingType GRID = new LayerSettingType(1,1);

	public static final LayerSettingType IMAGE = new LayerSettingType(2,2);

	public static final LayerSettingType WMS = new LayerSettingType(3,3);
	
	public static final LayerSettingType WFS = new LayerSettingType(4,4);
	
	/**
	 * Private, so these five constants are the only instances.
	 */
	private LayerSettingType(int i, int value) {
		super(i, value);
	}

}
