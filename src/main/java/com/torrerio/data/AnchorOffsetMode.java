/*
 * Two anchor offset modes; each constant uses the same number for its public value and its native
 * value.
 */
package com.torrerio.data;

public class AnchorOffsetMode extends Enum
{
	private AnchorOffsetMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	public final static AnchorOffsetMode FIXEDSCALE = new AnchorOffsetMode(0, 0);
	public final static AnchorOffsetMode FIXEDPIXEL = new AnchorOffsetMode(1, 1);
}
