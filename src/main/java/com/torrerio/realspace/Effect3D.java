package com.torrerio.realspace;

import java.util.ArrayList;

/**
 * Base of the 3D effects. A subclass lists the parameters of its effect in
 * m_EffectParameterArray.
 */
public abstract class Effect3D extends InternalHandleDisposable {
	/**
	 * The parameters of the effect, as the subclass last read them.
	 */
	protected ArrayList<EffectSetting> m_EffectParameterArray;

	/**
	 * Does nothing, so m_EffectParameterArray stays null until a subclass sets it.
	 */
	protected Effect3D() {
	}
}
