/*
 * Defines two animation playback modes, ONCE and LOOP, built on the project's Enum with matching
 * values 0 and 1.
 */
package com.torrerio.data;

/**
 * PlayMode表示动画播放的模式。
 * 
 * 
 * @see FlyRoute
 */
public class PlayMode extends Enum {

	/**
	 * The private constructor means the two constants below are the only possible modes.
	 */
	private PlayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 当前路线动画播放结束就停止播放。
	 */
	public static final PlayMode ONCE = new PlayMode(0, 0);
	
	/**
	 * 动画播放到终点后，自动回到起点，循环播放。
	 */
	public static final PlayMode LOOP = new PlayMode(1, 1);

}
