/*
 * Defines the two chamfer curve style constants and maps a native integer code back to the
 * matching constant. On first use, the lookup fills two lists reflectively and then answers by
 * position.
 */
package com.torrerio.realspace.threeddesigner;

/**
 *  SuperMap iDesktopX 支持的圆角曲线样式枚举类 <br>
 *	SOBC_CIRCLE_ARC:圆弧<br>
 *	SOBC_ELLIPSE_ACR:椭圆弧
 */
public final class ChamferStyle extends com.torrerio.data.Enum {
	private static java.util.ArrayList<com.torrerio.data.Enum> enumList = new java.util.ArrayList<com.torrerio.data.Enum>();

	/**
	 * 草图圆角生成对象曲线类型枚举
	 */
	private static java.util.ArrayList<ChamferStyle> chamferStyles = null;
	private static java.util.ArrayList<Integer> ugcValues = null;
	private static java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();

	/**
	 * Constructor
	 */
	ChamferStyle(int value, int ugcValue) {
		super(value, ugcValue);
		this.setCustom(true);
	}

	/**
	 * Arc 圆弧，通过圆心弦长表示
	 */
	public static final ChamferStyle SOBC_CIRCLE_ARC = new ChamferStyle(0, 0);
	/**
	 * AcrEll 椭圆弧，通过两轴长表示
	 */
	public static final ChamferStyle SOBC_ELLIPSE_ACR = new ChamferStyle(1, 1);

	/**
	 * Internal
	 */
	static ChamferStyle parseUGCValue(int ugcValue) {
		// The null check and fill run under the lock, so two first calls cannot both build the
		// lists.
		lock.lock();
		if (chamferStyles == null) {
			chamferStyles = new java.util.ArrayList<ChamferStyle>();
			ugcValues = new java.util.ArrayList<Integer>();
			getEnumNameValueAndEntry(ChamferStyle.class, null, ugcValues, chamferStyles);
		}
		lock.unlock();
		Integer value = Integer.valueOf(ugcValue);
		// Any code outside the known set raises a RuntimeException carrying a resource message.
		if (!ugcValues.contains(value)) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "ThreeDDesigner_resources");
			throw new RuntimeException(message);
		}
		// This relies on each code and its constant sitting at the same index in the two lists.
		// For example, 1 yields SOBC_ELLIPSE_ACR.
		int index = ugcValues.indexOf(value);
		return chamferStyles.get(index);
	}
}
