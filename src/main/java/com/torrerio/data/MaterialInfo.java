/*
 * Holds an unchanging pair of front and back material names; the no-argument constructor uses
 * empty strings, while the two-argument one stores the values as given, including null.
 */
package com.torrerio.data;

/**
 * 材质信息，记录正面和背面的材质名称。
 *
 */
public class MaterialInfo {	
	private String frontMaterialName;
	private String backMaterialName;
	public MaterialInfo(){
	    frontMaterialName = ""; 
	    backMaterialName = "";
	}
	
	public MaterialInfo(String front, String back){
		frontMaterialName = front;
		backMaterialName = back;
	}
	
	/**
	 * 获取材质的正面的材质名称。 
	 * @return 正面的材质名称。
	 */
	public String getFrontMaterialName(){
		return this.frontMaterialName;
	}
	
	/**
	 * 获取材质的背面的材质名称。 
	 * @return 背面的材质名称。
	 */
	public String getBackMaterialName(){
		return this.backMaterialName;
	}

}
