/*
 * Static native entry points used by SSCPathAnalystSetting: create and delete its native object,
 * set and read tolerance, and connect an SSC file with a dataset handle.
 */
package com.torrerio.analyst.networkanalyst;

class SSCPathAnalystSettingNative {
	private SSCPathAnalystSettingNative() {
	}

	public native static void jni_Delete(long handle);

	public native static long jni_New();

	//连接 SSC 文件与网络数据集，返回是否成功
	public native static boolean jni_connectData(long handle, String sscPath, long HandleDataValue);

	//设置容差
	public native static void jni_setTolerance(long handle, double value);

	//获取容差
	public native static double jni_getTolerance(long handle);

}
