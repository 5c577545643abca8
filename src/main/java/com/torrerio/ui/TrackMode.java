/*
 * Three tracking modes built on com.torrerio.data.Enum, each with value equal to index; the
 * constructor is protected, so subclasses can add further modes.
 */
package com.torrerio.ui;

/**
 * 枚举,跟踪模式
 */
public class TrackMode extends com.torrerio.data.Enum {
	protected TrackMode(int value, int index) {
		super(value, index);
	}

	/**
	 * 编辑模式
	 */
	public static final TrackMode EDIT = new TrackMode(0, 0);

	/**
	 * 跟踪模式
	 */
	public static final TrackMode TRACK = new TrackMode(1, 1);
	
	/**
	 * 编辑地图模式
	 */
	public static final TrackMode EDITGEOMAP = new TrackMode(2, 2);

}
