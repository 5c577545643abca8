/*
 * Defines the two model loading modes as fixed constants with equal value and index.
 */
package com.torrerio.realspace;

/**
 * <p>
 * 模型加载模式枚举类。
 * </p>
 * 
 */
public class LoadingMode extends com.torrerio.data.Enum {
	/**
	 * 分块加载，即只读取单个影像纹理块或单个模型LOD节点。
	 */
	public static final LoadingMode LOD_LOADING = new LoadingMode(0,0);
	/**
	 * 整体加载，即读取完整的单个影像纹理或单个模型。
	 */
	public static final LoadingMode ALL_LOADING = new LoadingMode(1,1);

	/**
	 * The constructor is private, so these two constants are the only instances.
	 */
	private LoadingMode(int value,int index) {
		super(value,index);
	}
}
