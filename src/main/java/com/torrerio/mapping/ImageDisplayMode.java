/*
 * Lists two image display modes as fixed constants whose value equals their native code.
 */
package com.torrerio.mapping;

public class ImageDisplayMode extends com.torrerio.data.Enum {
	public static final ImageDisplayMode COMPOSITE = new ImageDisplayMode(0,0);
	public static final ImageDisplayMode STRETCHED = new ImageDisplayMode(1,1);
	private ImageDisplayMode(int value,int ugcValue){
		super(value,ugcValue);
	}
}
