/*
 * Wraps a native solar radiation parameter object through a handle: the constructor creates it,
 * each getter and setter reads or writes one value on it, and dispose releases it. Each accessor
 * first checks that the handle is not 0 and throws IllegalStateException otherwise, so any use
 * after dispose fails in Java before reaching native code. Setters then check their own value
 * range and pass the value straight to native code, with nothing cached on the Java side. The
 * order of HourStart and HourEnd is checked only when SolarRadiation.areaSolarRadiation uses the
 * object.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 
 * 【关联接口】
 * <ol>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setLatitude(double)}
 * setLatitude 用来获取或者设置地理纬度。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setTimeMode(SolarTimeMode)}
 * setTimeMode 指定要计算太阳辐射的时间模式，即指定计算一天中从a到b时刻范围内的太阳辐射，还是计算多天之多天a到b的时刻之中的太阳辐射。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setDayStart(int)}
 * setDayStart、{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setDayEnd(int)}
 * setDayEnd 用来设置或获取要计算太阳辐射的起始日期和范围，起始日期为从 1 月 1 日开始的天数。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setHourStart(double)}
 * setHourStart、{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setHourEnd(double)}
 * setHourEnd 用来设置或获取要计算太阳辐射的起始时刻和范围，起始时刻为从 0 点开始的小时数。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setDayInterval(int)}
 * setDayInterval、{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setHourInterval(double)}
 * setHourInterval 用来设置或获取计算太阳辐射的日期和时刻间隔。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setTransmittance(double)}
 * setTransmittance 用来设置或获取用于给天空各向异性建模的大气透射率。</li>
 * <li>{@link com.torrerio.analyst.spatialanalyst.SolarRadiationParameter#setZFactor(double)}
 * setZFactor 用来设置或获取 Z 值单位与 X,Y 或空间参考单位的转换系数。</li>
 * </ol>
 */
public class SolarRadiationParameter extends com.torrerio.data.InternalHandleDisposable {
	
	/**
	 * 构造方法
	 */
	public SolarRadiationParameter() {
		// Creates the native object and stores its handle; later accessors and areaSolarRadiation
		// all work through this handle.
		super.setHandle(SolarRadiationParameterNative.jni_New(), true);
	}
	
	/**
	 * 释放资源，清空内存
	 */
	public void dispose() {
		// Calling dispose twice is harmless: the second call finds handle 0 and does nothing.
		if (super.getHandle() != 0) {
			SolarRadiationParameterNative.jni_Dispose(getHandle());
			// Resetting the handle to 0 makes every later accessor throw IllegalStateException and
			// makes areaSolarRadiation reject the object with NullPointerException.
			super.setHandle(0);
		}
	}
	
	/**
	 * 用来获取或者设置地理纬度。
	 * 
	 * @param latitude
	 *            地理维度，它为 [-90, 90] 之间的值。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *             纬度值小于-90或大于90。
	 */
	public void setLatitude(double latitude) {
		// The disposed check comes first, so a disposed object reports IllegalStateException even
		// for an out-of-range latitude.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLatitude", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Both bounds are inclusive: -90 and 90 are accepted, while 90.5 is rejected.
		if(latitude < -90 || latitude > 90) {
			String message = InternalResource.loadString("Latitude", "IllegalLatitudeValue", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The value is stored only in the native object; getLatitude reads it back from there.
		SolarRadiationParameterNative.jni_SetLatitude(getHandle(), latitude);
	}
	
	/**
	 * 用来获取或者设置地理纬度。
	 * 
	 * @return 返回地理纬度。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public double getLatitude() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getLatitude", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetLatitude(getHandle());
	}
	
	/**
	 * 指定要计算太阳辐射的时间模式，即指定计算一天中从a到b时刻范围内的太阳辐射，还是计算多天之多天a到b的时刻之中的太阳辐射。
	 * 
	 * @param timeMode
	 *            要使用时间模式，即 WITHINDAY 表示计算一天中的辐射通量；MULTIDAYS 表示计算多天中每天一定时刻范围内的辐射通量。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public void setTimeMode(SolarTimeMode timeMode) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTimeMode", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Sends the mode's integer value; a null timeMode throws NullPointerException here, after
		// the disposed check.
		SolarRadiationParameterNative.jni_SetTimeMode(getHandle(), timeMode.value());
	}
	
	/**
	 * 获取要计算太阳辐射的时间模式。
	 * 
	 * @return 要使用的时间模式。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public SolarTimeMode getTimeMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTimeMode", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		int result = SolarRadiationParameterNative.jni_GetTimeMode(getHandle());
		// The native integer is mapped back to one of the SolarTimeMode constants through
		// InternalEnum.parseUGCValue.
		return (SolarTimeMode) InternalEnum.parseUGCValue(SolarTimeMode.class, result);
	}
	
	/**
	 * 用来指定要计算太阳辐射的起始日期，起始日期为从 1 月 1 日开始的天数。
	 * 
	 * @param startDay
	 *            起始日期。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            起始日期小于等于0或大于365。
	 */
	public void setDayStart(int startDay) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDayStart", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Accepts 1 to 365, where 1 is January 1; 0 and 366 are rejected, so day 366 cannot be
		// set.
		if(startDay <= 0 || startDay > 365) {
			String message = InternalResource.loadString("DayStart", "IllegalDayValue", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetDayStart(getHandle(), startDay);
	}
	
	/**
	 * 用来获取要计算太阳辐射的起始日期，起始日期为从 1 月 1 日开始的天数。
	 * 
	 * @return 返回起始日期。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public int getDayStart() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDayStart", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetDayStart(getHandle());
	}
	
	/**
	 * 设置要计算太阳辐射的终止日期，终止日期为从 1 月 1 日开始的天数。
	 * 
	 * @param endDay
	 *            终止日期。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            结束日期小于等于0或大于365。
	 */
	public void setDayEnd(int endDay) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDayEnd", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Same 1 to 365 range as the start day; this setter checks only its own value, not its
		// order against DayStart.
		if(endDay <= 0 || endDay > 365) {
			String message = InternalResource.loadString("DayEnd", "IllegalDayValue", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetDayEnd(getHandle(), endDay);
	}
	
	/**
	 * 获取要计算太阳辐射的终止日期，日期范围由起始日期和终止日期两个参数确定，都是相对于当年 1 月 1 日的天数。
	 * 
	 * @return 返回终止日期。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public int getDayEnd() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDayEnd", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetDayEnd(getHandle());
	}
	
	/**
	 * 用来指定要计算太阳辐射的起始时刻，起始时刻为从 0 点开始的小时数。
	 * 
	 * @param hourStart
	 *            起始时刻。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            起始时刻小于0或大于24。
	 */
	public void setHourStart(double hourStart) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHourStart", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Inclusive range 0 to 24 with fractions allowed, so 6.5 is accepted and 24.1 is rejected.
		if(hourStart < 0 || hourStart > 24) {
			String message = InternalResource.loadString("HourStart", "IllegalHourValue", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetHourStart(getHandle(), hourStart);
	}
	
	/**
	 * 用来获取要计算太阳辐射的起始时刻，起始时刻为从 0 点开始的小时数。
	 * 
	 * @return 返回起始时刻数。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public double getHourStart() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHourStart", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// areaSolarRadiation reads this value and getHourEnd to check that the start is not after
		// the end.
		return SolarRadiationParameterNative.jni_GetHourStart(getHandle());
	}
	
	/**
	 * 设置要计算太阳辐射的终止时刻，时刻范围由起始时刻和终止时刻两个参数确定，它们都是从 0 点开始的小时数。
	 * 
	 * @param hourEnd
	 *            终止时刻。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            终止时刻小于0或大于24。
	 */
	public void setHourEnd(double hourEnd) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHourEnd", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Same range as HourStart; a value below the current HourStart is accepted here and
		// rejected only by areaSolarRadiation.
		if(hourEnd < 0 || hourEnd > 24) {
			String message = InternalResource.loadString("HourEnd", "IllegalHourValue", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetHourEnd(getHandle(), hourEnd);
	}
	
	/**
	 * 获取要计算太阳辐射的终止时刻，时刻范围由起始时刻和终止时刻两个参数确定，它们都是从 0 点开始的小时数。
	 * 
	 * @return 返回终止时刻。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public double getHourEnd() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHourEnd", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetHourEnd(getHandle());
	}
	
	/**
	 * 用来设置计算太阳辐射的日期间隔，它指定在起始日期和终止日期之间按照该间隔计算对应的辐射通量。
	 * 
	 * @param dayInterval
	 *            日期间隔，大于 0。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *           参数值小于等于zero。
	 */
	public void setDayInterval(int dayInterval) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDayInterval", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Any positive interval is accepted, with no upper bound here; 0 and negative values are
		// rejected.
		if(dayInterval <= 0) {
			String message = InternalResource.loadString("DayInterval", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetDayInterval(getHandle(), dayInterval);
	}
	
	/**
	 * 获取计算太阳辐射的日期间隔，它指定在起始日期和终止日期之间按照该间隔计算对应的辐射通量。
	 * 
	 * @return 日期间隔
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public int getDayInterval() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDayInterval", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetDayInterval(getHandle());
	}
	
	/**
	 * 用来设置计算太阳辐射的时刻间隔，它指定在起始时刻和终止时刻之间按照该间隔计算对应的辐射通量。
	 * 
	 * @param hourInterval
	 *            时刻间隔，需大于 0 小于等于 24。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            时刻间隔小于等于0或大于24。
	 */
	public void setHourInterval(double hourInterval) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHourInterval", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The lower bound is exclusive and the upper inclusive: 0 is rejected, 0.25 and 24 are
		// accepted, and 24.5 is rejected.
		if(hourInterval <= 0 || hourInterval > 24) {
			String message = InternalResource.loadString("HourInterval", "IllegalHourValue", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetHourInterval(getHandle(), hourInterval);
	}
	
	/**
	 * 获取计算太阳辐射的时刻间隔，它指定在起始时刻和终止时刻之间按照该间隔计算对应的辐射通量。
	 * 
	 * @return 返回时刻间隔。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public double getHourInterval() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHourInterval", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetHourInterval(getHandle());
	}
	
	/**
	 * 用来设置用于给天空各向异性建模的大气透射率。
	 * 
	 * @param transmittance
	 *            大气透射率，该值在 [0,1] 内。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            大气透射率小于0或大于1。
	 */
	public void setTransmittance(double transmittance) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTransmittance", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Both ends are inclusive, so 0 and 1 are accepted and 1.01 is rejected.
		if(transmittance < 0 || transmittance > 1) {
			String message = InternalResource.loadString("Transmittance", "ShouldBetweenZeroAndOne", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetTransmittance(getHandle(), transmittance);
	}
	
	/**
	 * 用来获取用于给天空各向异性建模的大气透射率。
	 * 
	 * @return 返回大气透射值。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public double getTransmittance() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTransmittance", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return SolarRadiationParameterNative.jni_GetTransmittance(getHandle());
	}
	
	/**
	 * 用来设置 Z 值单位与 X,Y 或空间参考单位的转换系数。
	 * 
	 * @param zFactor
	 *            系数要大于 0，否则会抛出异常。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 * @throws IllegalArgumentException
	 *            转换系数小于等于0。
	 */
	public void setZFactor(double zFactor) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setZFactor", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Must be strictly positive: 0 and -1 are rejected, while any positive value, however
		// large, is accepted.
		if(zFactor <= 0) {
			String message = InternalResource.loadString("ZFactor", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SolarRadiationParameterNative.jni_SetZFactor(getHandle(), zFactor);
	}
	
	/**
	 * 用来获取 Z 值单位与 X,Y 或空间参考单位的转换系数。
	 * 
	 * @return 单位转换系数。
	 * @throws IllegalStateException
	 *             引用的对象已被释放。
	 */
	public double getZFactor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getZFactor", "GlobalHandleObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Like every getter here, this returns the value held by the native object, including one
		// never set from Java.
		return SolarRadiationParameterNative.jni_GetZFactor(getHandle());
	}

}
