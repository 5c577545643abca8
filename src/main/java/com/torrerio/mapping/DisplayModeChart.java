/*
 * Fixes three chart display modes, basic, standard and other, numbered 0 to 2; the private
 * constructor keeps these the only instances.
 */
package com.torrerio.mapping;

/**
 * DisplayModeChart 显示模式枚举。
 */
public class DisplayModeChart extends com.torrerio.data.Enum {


	/**
	 * 基本。
	 */
	
	public final static DisplayModeChart BASIC = new DisplayModeChart(0,0);
	
	/**
	 * 标准。
	 */
	
	public final static DisplayModeChart STANDARD = new DisplayModeChart(1,1);
	
	/**
	 * 其他。
	 */
	
	public final static DisplayModeChart OTHER = new DisplayModeChart(2,2);
	
	/**
	 * 初始化枚举值
	 */
	private DisplayModeChart(int value,int ugcValue){
		
		super(value,ugcValue);
		
	}
	
}
