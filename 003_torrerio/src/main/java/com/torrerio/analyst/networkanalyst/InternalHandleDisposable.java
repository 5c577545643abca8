package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 1.SuperMap Internal API。2.SuperMap Internal 类，用户不需要关注。3.SuperMap
 * Internal 类的访问限制可以推迟修改。
 * </p>
 * 
 */
abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {
	
	/** 构造InternalHandleDisposable实例 */
	protected InternalHandleDisposable() {

	}
	

	/**
	 * @param handleDisposable	要设置的对象
	 * @param value	对象是否可释放
	 */
	public static void setIsDisposable(com.torrerio.data.InternalHandleDisposable handleDisposable, boolean value) {
		// Forwards to the protected static setter in the data package, letting other classes here
		// mark wrapped objects as not disposable.
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(handleDisposable, value);
	}
}
