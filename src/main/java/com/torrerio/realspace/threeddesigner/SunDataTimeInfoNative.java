/*
 * Declares the native call that returns a date-time string, which SunDataTimeInfo's no-argument
 * constructor then parses.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * 日照时间native类
 * 
 *
 */
public class SunDataTimeInfoNative {

	public static native String jni_New();
}
