/*
 * Declares native calls for the guidance item count and the handle at a zero-based index.
 */
package com.torrerio.analyst.networkanalyst;

class PathGuideNative
{
	private PathGuideNative()
	{
		// 私有构造函数，不允许创建实例
	}
	
	public native static int jni_GetItemCount(long pathGuide);
	
	public native static long jni_GetItemHandle(long pathGuide, int index);
}
