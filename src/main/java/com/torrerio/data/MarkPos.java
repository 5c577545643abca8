/*
 * Nine MarkPos constants name the position of an image block: the four corners, the four edges and
 * the middle. Each passes the same number, 0 through 8, as both values kept by the Enum base
 * class.
 */
package com.torrerio.data;

/**
 * 定义相对点图片块的方位的枚举类
 */
public final class MarkPos extends com.torrerio.data.Enum {
	/**
	 * The constructor is public, so code outside this class can create values besides the nine
	 * constants.
	 */
	public MarkPos(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
     *  位置为左上图片块
     */
	public static final MarkPos LeftUp = new MarkPos(0, 0);

	/**
     * 位置为左下图片块
     */
	public static final MarkPos LeftDown = new MarkPos(1, 1);

	/**
     *  位置为右上图片块
     */
	public static final MarkPos RightUp = new MarkPos(2, 2);

	/**
     *  位置为右下图片块
     */
	public static final MarkPos RightDown = new MarkPos(3, 3);

	/**
     *  上图片块
     */
	public static final MarkPos Up = new MarkPos(4, 4);

	/**
     *  下图片块
     */
	public static final MarkPos Down = new MarkPos(5, 5);

	/**
     *  左图片块
     */
	public static final MarkPos Left = new MarkPos(6, 6);

	/**
     *  右图片块
     */
	public static final MarkPos Right = new MarkPos(7, 7);

	/**
     *  中图片块
     */
	public static final MarkPos Middle = new MarkPos(8, 8);
}
