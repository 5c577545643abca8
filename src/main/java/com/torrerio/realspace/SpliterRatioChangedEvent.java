package com.torrerio.realspace;

import java.util.EventObject;

/**
 * Fired when the ratio of a splitter changes; holds the new ratio.
 */
public class SpliterRatioChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final float m_ratio;

	/**
	 * The ratio is stored as given, with no range check, and never changes afterwards.
	 */
	public SpliterRatioChangedEvent(Object source, float ratio) {
		super(source);
		m_ratio = ratio;
	}

	public float getRatio() {
		return m_ratio;
	}
}
