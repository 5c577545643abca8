package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: BufferAnalystParam 类，缓冲区分析参数。
 * </p>
 */
public class BufferAnalystParam implements Serializable {
	/**
	 * The ranges in these comments are not enforced by this class.
	 */
	public double bufferDistance;// 缓冲区半径：点、线须大于 0，面不能为 0
	public int semicircleLineSegment;// 端点半圆弧的线段数，不小于 4
}
