/*
 * Holds shadow-volume settings in a native object that is created on construction and freed by
 * dispose, and keeps a Java-side SunDataTimeInfo copy of the last sun time. Light type and viewer
 * position are stored only in native code. The sun time is copied into the sunTime field and also
 * sent to native code as a formatted string plus an offset in minutes, while getSunTime reads only
 * the Java copy. Each accessor first rejects a zero handle with an IllegalArgumentException.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;

public class ShadowVolumeSetting extends InternalHandleDisposable {

	/**
	 * 关于太阳的其他时间信息
	 */
	private SunDataTimeInfo sunTime;

	/**
	 * 创建日照体设置对象
	 */
	public ShadowVolumeSetting() {
		long handle = ShadowVolumeSettingNative.jni_New();
		super.setHandle(handle, true);
	}

	/**
	 * 设置光源类型
	 * 
	 * @param value 光源类型
	 */
	public void setShadowLightType(ShadowVolumeType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ShadowVolumeSetting",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();
		// Only the enum's integer code is passed to native code; a null value throws a
		// NullPointerException here.
		ShadowVolumeSettingNative.jni_SetShadowLightType(handle, value.value());
	}

	/**
	 * 获取光源类型
	 * 
	 * @return 光源类型
	 */
	public ShadowVolumeType getShadowLightType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ShadowVolumeSetting",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();
		int value = ShadowVolumeSettingNative.jni_GetShadowLightType(handle);
		// The native code is decoded by ShadowVolumeType.parseUGCValue, which throws for any code
		// other than 0 or 1.
		return ShadowVolumeType.parseUGCValue(value);
	}

	/**
	 * 设置观察点位置
	 * 
	 * @param value 观察点位置
	 */
	public void setViewerPosition(Point3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ShadowVolumeSetting",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();
		ShadowVolumeSettingNative.jni_SetViewerPosition(handle, value.getX(),
				value.getY(), value.getZ());
	}

	/**
	 * 获取观察点位置
	 * 
	 * @return 观察点位置
	 */
	public Point3D getViewerPosition() {
		Point3D viewerPodst = null;
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ShadowVolumeSetting",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();
		// The native call fills this three-element array, which is read as x, y, z; each call
		// builds a new Point3D.
		double[] result = new double[3];
		ShadowVolumeSettingNative.jni_GetViewerPosition(handle, result);
		viewerPodst = new Point3D(result[0], result[1], result[2]);
		return viewerPodst;
	}

	/**
	 * 设置光源时间
	 * 
	 * @param value 光源时间
	 */
	public void setSunTime(SunDataTimeInfo value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ShadowVolumeSetting",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();
		// The first call builds a separate SunDataTimeInfo from the argument's calendar and
		// time-zone references. Later calls copy those references into that same object, skipping
		// the copy when the caller passes back the object that getSunTime returned.
		if (this.sunTime == null) {
			this.sunTime = new SunDataTimeInfo(value.getSunDateTime(),
					value.getBaseUtcOffset());
		} else {
			if (sunTime != value) {
				sunTime.setSunDateTime(value.getSunDateTime());
				sunTime.setBaseUtcOffset(value.getBaseUtcOffset());
			}
		}

		// %tY-%tm-%td %tT yields a four-digit year, two-digit month and day, then a 24-hour
		// HH:MM:SS time, all from the same calendar argument.
		String sDate = String.format("%1$tY-%1$tm-%1$td %1$tT",
				value.getSunDateTime());
		// getRawOffset is in milliseconds, so dividing by 60000 gives minutes, and the sign is
		// then flipped. A zone at UTC+8 has 28800000 ms, giving 480 and then -480. Daylight saving
		// is left out because only the raw offset is read.
		int nUTCOffset = -(int) (value.getBaseUtcOffset().getRawOffset() / 60000.0);

		ShadowVolumeSettingNative.jni_SetSunTime(handle, sDate, nUTCOffset);
	}

	/**
	 * 获取光源时间
	 * 
	 * @return 光源时间
	 */
	public SunDataTimeInfo getSunTime() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"ShadowVolumeSetting",
					"Global_ArgumentObjectHasBeenDisposed",
					"ThreeDDesigner_resources");
			throw new IllegalArgumentException(message);
		}
		return this.sunTime;
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"ThreeDDesigner_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			long handle = getHandle();
			ShadowVolumeSettingNative.jni_Delete(handle);
			clearHandle();
			// The Java sunTime copy is disposed and dropped in the same step that deletes the
			// native object.
			if (sunTime != null) {
				sunTime.dispose();
				sunTime = null;
			}
		}
	}
}
