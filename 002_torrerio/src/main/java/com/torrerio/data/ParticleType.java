/*
 * Closed set of particle-system kinds built on the shared Enum base. Each constant uses the same
 * number for its value and its native value, from 1 to 8, and there is no constant for 0.
 */
package com.torrerio.data;

/**
 * 粒子系统的种类定义。
 */
public class ParticleType extends Enum {

	/**
	 * Private, so these eight constants are the only instances.
	 */
	private ParticleType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 火。
	 */
	 public static final ParticleType FIRE = new ParticleType(1, 1);
	/**
	 * 烟。
	 */
	 public static final ParticleType SMOKE = new ParticleType(2, 2);
	/**
	 * 喷泉。
	 */
	 public static final ParticleType FOUNTAIN = new ParticleType(3, 3);
	/**
	 * 爆炸。
	 */
	 public static final ParticleType EXPLODE = new ParticleType(4, 4);
	/**
	 * 雨。
	 */
	 public static final ParticleType RAIN = new ParticleType(5, 5);
	/**
	 * 雪。
	 */
	 public static final ParticleType SNOW = new ParticleType(6, 6);
	/**
	 * 尾焰。
	 */
	 public static final ParticleType TAILFLAME = new ParticleType(7, 7);
	/**
	 * 火烟。
	 */
	 public static final ParticleType FIRESMOKE = new ParticleType(8, 8);
	
}
