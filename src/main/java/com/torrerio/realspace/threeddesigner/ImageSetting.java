package com.torrerio.realspace.threeddesigner;

/** 
 影像设置参数类
 */
public class ImageSetting {
    /**
     * 影像亮度值
     */
    private  float brightness = 0;
    
    /**
     * 设置亮度值
     * @param value
     */
    public void setBrightness(float value){
    	// No range check is done here; the value is passed to the native adjustment as is, in slot
    	// 0 of the settings array.
    	this.brightness = value;
    }
    
    /**
     * 获取亮度值
     * @return float
     */
    public float getBrightness() { 
    	return brightness; 
    	}   
    
    /**
     * 影像对比度值
     */
    private float contrast = 1;
    
    /**
     * 设置影像对比度值
     * @param value
     */
    public void setContrast(float value){
    	// Defaults to 1 while the other three values default to 0; no range check is done here.
    	this.contrast = value;
    }
    
    /**
     * 获取影像对比度值
     * @return
     */
    public float getContrast() { return contrast; }

    /**
     * 影像饱和度值
     */
    private float saturation = 0;
    
    /**
     * 设置影像饱和度
     */
    public void setSaturation(float value){
    	// Passed to the native call in slot 3, after hue, even though it is declared before hue
    	// here.
    	this.saturation = value;
    }
    
    /**
     * 获取影像饱和度值
     * @return
     */
    public float getSaturation() {  return saturation; }

    /**
     * 影像颜色值的色调角度
     */
    private float hue = 0;
    
    /**
     * 设置影像颜色值的色调角度
     * @param value
     */
    public void setHue(float value){
    	// Passed to the native call in slot 2, ahead of saturation.
    	this.hue = value;
    }
    

    /**
     * 获取影像颜色值的色调角度
     * @return
     */
    public float getHue(){
    	return this.hue;
    }
}
