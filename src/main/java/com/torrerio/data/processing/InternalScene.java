package com.torrerio.data.processing;

import com.torrerio.realspace.Scene;

/**
 * Subclass that exposes the protected handle clearing of Scene to this package.
 */
class InternalScene extends Scene {

	/** 
	 * <p>此构造函数用于从子类构造父类对象所使用，使父类此protected构造函数对子类可见。</p> <p>仅用于内部实现，
	 * 不提供给用户使用或引用。</p>
	 */
	private InternalScene()
	{
		super();
	}
	
	
	/** 
	 * <p>清除托管对象和InternalHandle的关系。</p> <p>
	 * <i><b>注意</b></i>：此方法仅用于内部实现，不提供给用户使用或引用。</p>
	 * @param obj 需要清除关系的托管对象。
	 */
	public static final void clearHandle(Scene obj)
	{
		// Unbinds the scene from its native object.
		Scene.InternalClearHandle(obj);
	}

}
