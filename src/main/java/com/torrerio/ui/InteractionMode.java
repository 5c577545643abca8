/*
 * Enumerates four interaction modes whose index and value are equal, from 0 to 3: default, mouse
 * only, keyboard only and all customized.
 */
package com.torrerio.ui;

public class InteractionMode extends com.torrerio.data.Enum
{
	/**
	 * 交互模式为默认模式
	 */
	public final static InteractionMode DEFAULT = new InteractionMode(0, 0);
	
	/**
	 * 交互模式为仅限鼠标交互
	 */
	public final static InteractionMode CUSTOMMOUSE = new InteractionMode(1, 1);

	/**
	 * 交互模式为仅限键盘交互
	 */
	public final static InteractionMode CUSTOMKEYBOARD = new InteractionMode(2, 2);

	/**
	 * 交互模式为定制所有交互
	 */
	public final static InteractionMode CUSTOMALL = new InteractionMode(3, 3);

	/**
	 * Protected, so further modes can be created only by subclasses or by code in this package.
	 */
	protected InteractionMode(int index, int value)
	{
		super(index, value);
	}

}
