/*
 * Lists the preset particle effects as fixed constants of the project's Enum type. Each constant
 * passes the same number as both value and ugcValue, running from 0 for CUSTOM to 9 for FIREWORK.
 */
package com.torrerio.data;

/**
 * <p>
 * ClassName: ParticleType
 * </p>
 * <p>
 * Description: 通用粒子系统中已预设的一些类型效果列表。</p>
 * 
 * @see ParticleSystem
 */
public class ParticleType extends Enum {

	/**
	 * Because the constructor is private, the ten constants below are the only ParticleType
	 * instances that can exist.
	 */
	private ParticleType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 用户自定义的粒子效果
	 */
	public static final ParticleType CUSTOM = new ParticleType(0, 0);

	/**
	 * 火焰
	 */
	public static final ParticleType FIRE = new ParticleType(1, 1);

	/**
	 * 烟雾
	 */
	public static final ParticleType SMOKE = new ParticleType(2, 2);

	/**
	 * 喷泉
	 */
	public static final ParticleType FOUNTAIN = new ParticleType(3, 3);

	/**
	 * 爆炸
	 */
	public static final ParticleType EXPLODE = new ParticleType(4, 4);

	/**
	 * 雨
	 */
	public static final ParticleType RAIN = new ParticleType(5, 5);

	/**
	 * 雪
	 */
	public static final ParticleType SNOW = new ParticleType(6, 6);

	/**
	 * 尾焰
	 */
	public static final ParticleType TAILFLAME = new ParticleType(7, 7);

	/**
	 * 火烟
	 */
	public static final ParticleType FIRESMOKE = new ParticleType(8, 8);

	/**
	 * 烟花
	 */
	public static final ParticleType FIREWORK = new ParticleType(9, 9);

}
