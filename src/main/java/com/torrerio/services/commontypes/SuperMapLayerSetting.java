/*
 * Extends a layer setting with dataset, style, theme, join items and image adjustments. The copy
 * constructor duplicates each part and rebuilds the theme by its concrete type. The two-argument
 * constructor copies an optional setting but keeps the given theme object. equals and hashCode
 * cover the same fields, with the theme reached through getTheme.
 */
package com.torrerio.services.commontypes;

import java.util.Arrays;

/**
 * <p>
 * Title: SuperMapLayerSetting
 * </p>
 * <p>
 * Description: Super Map Objects 图层的具体设置类。
 * </p>
 */
public class SuperMapLayerSetting extends LayerSetting {
	public DatasetInfo datasetInfo;// 数据集信息。
	public Style style;// 风格设置
	public SuperMapLayerType superMapLayerType;// Super Map Objects 图层类型。
	public JoinItem[] joinItems;// 外部表信息的信息。
	public int opaqueRate;// 图层的不透明度。
	public int brightness;// 亮度。
	public int contrast;// 对比度。
	/**
	 * Private; set only by the constructors and read through getTheme.
	 */
	private Theme theme;// 专题图信息。

	/**
	 * SuperMapLayerSetting 构造函数。
	 */
	public SuperMapLayerSetting() {
		super();
		this.layerSettingType = LayerSettingType.SUPERMAP;
	}
	
	/**
	 * SuperMapLayerSetting 构造函数。
	 * @param superMapLayerSetting - Super Map Objects 图层的具体设置类。
	 * @throws IllegalArgumentException 当参数 superMapLayerSetting 为空的时候抛出此异常。
	 */
	public SuperMapLayerSetting(SuperMapLayerSetting superMapLayerSetting) {
		if (superMapLayerSetting == null) {
			throw new IllegalArgumentException("不能用空对象构造SuperMapLayerSetting");
		}
		// Copies the source's type rather than forcing SUPERMAP.
		this.layerSettingType = superMapLayerSetting.layerSettingType;
		if (superMapLayerSetting.datasetInfo != null) {
			this.datasetInfo = new DatasetInfo(superMapLayerSetting.datasetInfo);
		}
		this.superMapLayerType = superMapLayerSetting.superMapLayerType;
		if (superMapLayerSetting.style != null) {
			this.style = new Style(superMapLayerSetting.style);
		}
		// 按专题图的具体类型复制专题图
		Theme tempTheme = superMapLayerSetting.getTheme();
		if (tempTheme != null) {
			// Each branch needs themeType and the runtime class to agree. Any other theme,
			// including a plain Theme, throws UnsupportedOperationException.
			if (ThemeType.LABEL.equals(tempTheme.themeType)&&tempTheme instanceof ThemeLabel) {
				this.theme = new ThemeLabel((ThemeLabel) tempTheme);
			} else if (ThemeType.RANGE.equals(tempTheme.themeType)&&tempTheme instanceof ThemeRange) {
				this.theme = new ThemeRange((ThemeRange) tempTheme);
			} else if (ThemeType.UNIQUE.equals(tempTheme.themeType)&&tempTheme instanceof ThemeUnique) {
				this.theme = new ThemeUnique((ThemeUnique) tempTheme);
			} else if (ThemeType.DOTDENSITY.equals(tempTheme.themeType)&&tempTheme instanceof ThemeDotDensity) {
				this.theme = new ThemeDotDensity((ThemeDotDensity) tempTheme);
			} else if (ThemeType.GRAPH.equals(tempTheme.themeType)&&tempTheme instanceof ThemeGraph) {
				this.theme = new ThemeGraph((ThemeGraph) tempTheme);
			} else if (ThemeType.GRADUATEDSYMBOL.equals(tempTheme.themeType)&&tempTheme instanceof ThemeGraduatedSymbol) {
				this.theme = new ThemeGraduatedSymbol((ThemeGraduatedSymbol) tempTheme);
			} else {
				throw new UnsupportedOperationException("不支持这种类型的专题图");
			}
		}
		if (superMapLayerSetting.joinItems != null) {
			this.joinItems = new JoinItem[superMapLayerSetting.joinItems.length];
			for (int i = 0; i < superMapLayerSetting.joinItems.length; i++) {
				// Each slot is passed to the JoinItem copy constructor; unlike the theme and
				// style, slots are not null-checked first.
				this.joinItems[i] = new JoinItem(superMapLayerSetting.joinItems[i]);
			}
		}
		this.brightness = superMapLayerSetting.brightness;
		this.contrast = superMapLayerSetting.contrast;
		this.opaqueRate = superMapLayerSetting.opaqueRate;
	}

	/**
	 * SuperMapLayerSetting的构造函数
	 * 
	 * @param theme
	 *            - 专题图对象。
	 * @param superMapLayerSetting
	 *            - Super Map Objects 图层的具体设置类。
	 */
	public SuperMapLayerSetting(Theme theme,SuperMapLayerSetting superMapLayerSetting) {
		// The theme is required and the setting optional. A null setting leaves every other field
		// at its default, with the type set to SUPERMAP.
		if (theme == null) {
			throw new IllegalArgumentException("不能用空对象theme构造有专题信息的SuperMapLayerSetting");
		}
		if (superMapLayerSetting != null) {
			this.layerSettingType = superMapLayerSetting.layerSettingType;
			if (superMapLayerSetting.datasetInfo != null) {
				this.datasetInfo = new DatasetInfo(superMapLayerSetting.datasetInfo);
			}
			this.superMapLayerType = superMapLayerSetting.superMapLayerType;
			if (superMapLayerSetting.style != null) {
				this.style = new Style(superMapLayerSetting.style);
			}

			if (superMapLayerSetting.joinItems != null) {
				this.joinItems = new JoinItem[superMapLayerSetting.joinItems.length];
				for (int i = 0; i < superMapLayerSetting.joinItems.length; i++) {
					this.joinItems[i] = new JoinItem(superMapLayerSetting.joinItems[i]);
				}
			}
			this.brightness = superMapLayerSetting.brightness;
			this.contrast = superMapLayerSetting.contrast;
			this.opaqueRate = superMapLayerSetting.opaqueRate;
		} else {
			this.layerSettingType = LayerSettingType.SUPERMAP;
		}
		// Stored as given, not copied, so later changes to that theme object are seen here.
		this.theme = theme;
	}

	/**
	 * 获得专题图对象。
	 * 
	 * @return Theme
	 */
	public Theme getTheme() {
		return this.theme;
	}

	/**
	 * 判断两个对象属性值是否相等：值相等返回true，值不相等返回false。
	 * 
	 * @param obj
	 *            - 待判断对象。
	 * @return boolean - 值相等返回true，值不相等返回false。
	 */
	public boolean equals(Object obj) {
		// Compares type, datasetInfo, style, theme, superMapLayerType and joinItems, then brightness, contrast and opaqueRate.
		// Once one differs, the later checks are skipped.
		boolean result = true;
		SuperMapLayerSetting tempObj = null;
		if (obj != null && obj instanceof SuperMapLayerSetting) {
			tempObj = (SuperMapLayerSetting) obj;
		} else {
			result = false;
		}

		if (result) {
			// Only layerSettingType is read from the base class; LayerSetting.equals is not
			// called.
			if (!this.layerSettingType.equals(tempObj.layerSettingType)) {
				result = false;
			}
		}

		if (result) {
			if (this.datasetInfo == null && tempObj.datasetInfo != null) {
				result = false;
			} else if (this.datasetInfo != null&& !this.datasetInfo.equals(tempObj.datasetInfo)) {
				result = false;
			}
		}
		if (result) {
			if (this.style == null) {
				if (tempObj.style != null) {
					result = false;
				}
			} else {
				if (!this.style.equals(tempObj.style)) {
					result = false;
				}
			}
		}
		if (result) {
			if (this.theme == null) {
				if (tempObj.theme != null) {
					result = false;
				}
			} else if (!this.theme.equals(tempObj.theme)){
				result = false;
			}
		}
		if (result && (this.superMapLayerType == null ? tempObj.superMapLayerType != null
				: !this.superMapLayerType.equals(tempObj.superMapLayerType))) {
			result = false;
		}
		// Arrays.equals needs the same length and pairwise equal items; two null arrays are equal.
		if (result && !Arrays.equals(this.joinItems, tempObj.joinItems)) {
			result = false;
		}
		if (result && this.brightness != tempObj.brightness) {
			result = false;
		}
		if (result && this.contrast != tempObj.contrast) {
			result = false;
		}
		if (result && this.opaqueRate != tempObj.opaqueRate) {
			result = false;
		}
		return result;
	}

    public int hashCode(){
    	// Starts from the base hash and separates every field with a comma, so an absent field
    	// still keeps the later fields in their places. datasetInfo contributes its names, type
    	// name and bounds string rather than its own hashCode.
    	StringBuffer buff = new StringBuffer("");
    	buff.append(super.hashCode());
    	buff.append(",");
    	if(superMapLayerType!=null){
    		buff.append(superMapLayerType.getName());
    	}
    	buff.append(",");
    	if(datasetInfo!=null){
    		buff.append(datasetInfo.datasourceName);
    		buff.append(",");
    		buff.append(datasetInfo.datasetName);
    		buff.append(",");
    		if(datasetInfo.datasetType!=null){
    			buff.append(datasetInfo.datasetType.getName());
    		}
    		buff.append(",");
    		buff.append(datasetInfo.bounds);
    	}
    	buff.append(",");
    	if(style!=null){
    		buff.append(style.hashCode());
    	}
    	buff.append(",");
    	if(theme!=null){
    		buff.append(theme.hashCode());
    	}
    	buff.append(",");
    	if(joinItems!=null){
    		buff.append(joinItems.length);
    		buff.append(":");
    		// The array length is written first and counts null slots, even though null slots add
    		// no hash.
    		for(int i=0;i<joinItems.length;i++){
    			if(joinItems[i]!=null){
    				buff.append(joinItems[i].hashCode());
    				buff.append(":");
    			}
    		}
    	}
    	buff.append(",");
		buff.append(opaqueRate);
    	buff.append(",");
		buff.append(contrast);
    	buff.append(",");
		buff.append(brightness);
    	return buff.toString().hashCode();
    }
}
