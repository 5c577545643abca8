package com.torrerio.mapping;

/**
 * @enum 离散值显示模式，用于设置离散值显示过滤器（FieldValuesDisplayFilter）
 * <br>
 * FieldValuesDisplayMode 枚举值在 Java 中主要作用如下：<br/>
 * <ul>
 * <li>定义对象显示或不显示的离散值显示模式。</li>
 * <li>示例代码如下：</li>
 * </ul>
 * <pre><code>
 *  ThemeUniqueRangeItem themeItem = null;
 *FieldValuesDisplayFilter fieldValuesDisplayFilter=null;
 *
 *themeItem=themeRange.getItem(0);
 *themeItem.setAlternateText("1");
 *themeItem.setCaption("0-2");
 *themeItem.setHighestValue("2");
 *themeItem.setLowestValue("0");
 *themeItem.setStyle(new GeoStyle());
 *fieldValuesDisplayFilter=themeItem.getDisableFieldIDs();
 *fieldValuesDisplayFilter.setFieldName("2");
 *themeItem.setDisableFieldIDs(fieldValuesDisplayFilter);
 *
 *themeItem=themeRange.getItem(1);
 *themeItem.setAlternateText("1.5");
 *themeItem.setLowestValue("2");
 *themeItem.setHighestValue("4");
 *
 *themeItem=themeRange.getItem(2);
 *themeItem.setAlternateText("three");
 *themeItem.setLowestValue("4");
 *themeItem.setHighestValue("6");
 *
 *themeItem=themeRange.getItem(3);
 *themeItem.setAlternateText("four");
 *themeItem.setLowestValue("6");
 *themeItem.setHighestValue("8");
 *
 *themeItem=themeRange.getItem(4);
 *themeItem.setAlternateText("five");
 *themeItem.setLowestValue("8");
 *themeItem.setHighestValue("10");
 *
 *themeItem=new ThemeUniqueRangeItem();
 *themeItem.setAlternateText("six");
 *themeItem.setCaption("10~12");
 *themeItem.setHighestValue("12");
 *themeItem.setLowestValue("10");
 *themeItem.setStyle(new GeoStyle());
 *
 *themeRange.add(themeItem);
 *
 *themeRangeLayer =map1.getLayers().add(themeRange, true);
 *themeRangeLayer.setEditable(true);
 *themeRangeLayer.setDisableFieldIDValues(fieldValuesDisplayFilter);
 *map1.setEditLayer(themeRangeLayer);
 *
 *map1.setAction(Action.SELECT);
 *map1.getTrackingLayer().setVisible(true);
 *</code></pre>
 * 
 */
public class FieldValuesDisplayMode extends com.torrerio.data.Enum{
	
	/**
	 * Each constant uses the same number for value and type; the numbers must match what the
	 * native layer expects for the flag.
	 */
	private FieldValuesDisplayMode(int value, int mode) {
		super(value, mode);
	}
	
	/**
     * 最终显示图层对象
     */
	public static final FieldValuesDisplayMode DISPLAY = new FieldValuesDisplayMode(0,0);
	
	/**
     * 最终不显示图层对象
     */
	public static final FieldValuesDisplayMode DISABLE = new FieldValuesDisplayMode(1,1);

}
