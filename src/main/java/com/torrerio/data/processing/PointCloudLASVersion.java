/*
 * Lists LAS file versions as typed constants whose value and ugc value are equal, built from the
 * major and minor digits, so 1.2 becomes 12 and VERSION_UNKNOWN uses 0.
 */
package com.torrerio.data.processing;

/**
 * 点云数据文件LAS版本枚举。
 */
public final class PointCloudLASVersion extends com.torrerio.data.Enum {
	
	/**
	 * Protected in a final class, so only code in this package can create further instances.
	 */
	protected PointCloudLASVersion(int _value, int _ugcValue) {
    	super(_value, _ugcValue);
    }
	
	/**
	 * LAS版本未知
	 */
	public static final PointCloudLASVersion VERSION_UNKNOWN = new PointCloudLASVersion(0, 0);
	
	/**
	 * 1.1 版本
	 */
	public static final PointCloudLASVersion VERSION_1_1 = new PointCloudLASVersion(11, 11);
	
	/**
	 * 1.2 版本
	 */
	public static final PointCloudLASVersion VERSION_1_2 = new PointCloudLASVersion(12, 12);
	
	/**
	 * 1.3 版本
	 */
	public static final PointCloudLASVersion VERSION_1_3 = new PointCloudLASVersion(13, 13);
	
	/**
	 * 1.4 版本
	 */
	public static final PointCloudLASVersion VERSION_1_4 = new PointCloudLASVersion(14, 14);
}
