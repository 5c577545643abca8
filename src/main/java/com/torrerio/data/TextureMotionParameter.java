package com.torrerio.data;

/**
 * Animation of a texture: speed in the U and V directions and the period of the motion.
 */
public class TextureMotionParameter {
	private final float m_speedU;
	private final float m_speedV;
	private final float m_period;

	/**
	 * Values are stored as given with no range check, so zero or negative speeds and periods are
	 * kept.
	 */
	public TextureMotionParameter(float speedU, float speedV, float period) {
		m_speedU = speedU;
		m_speedV = speedV;
		m_period = period;
	}

	public float getSpeedU() {
		return m_speedU;
	}

	public float getSpeedV() {
		return m_speedV;
	}

	public float getPeriod() {
		return m_period;
	}
}
