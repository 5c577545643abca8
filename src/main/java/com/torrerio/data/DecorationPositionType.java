/*
 * Lists five positions for placing line decorations, valued 0 to 4. The constructor is protected,
 * so a subclass may define further positions with values of its own.
 */
package com.torrerio.data;

/**
 * 箭头放置位置
 *
 */
public class DecorationPositionType extends Enum{
	protected DecorationPositionType(int doubleValue, int longValue) {
		super(doubleValue, longValue);
	}

	/**
	 * 箭头放置在第一条线段的首点位置。
	 */
	public static final DecorationPositionType HEAD = new DecorationPositionType(0,0);
	/**
	 * 箭头放置在最后一条线段的尾点位置。
	 */
	public static final DecorationPositionType TAIL = new DecorationPositionType(1,1);
	/**
	 * 箭头放置在去重后的折线点的中点位置
	 */
	public static final DecorationPositionType MIDDLEPOINT = new DecorationPositionType(2,2);
	/**
	 * 箭头放置在各线段的中点位置
	 */
	public static final DecorationPositionType SEGMENTCENTER = new DecorationPositionType(3, 3);
	/**
	 * 箭头放置在各折线整体的中点位置。
	 */
	public static final DecorationPositionType POLYLINECENTER =new DecorationPositionType(4, 4);
}
