package com.torrerio.data.processing;

/**
 * <p>
 * 影像分块方案
 * </p>
 */
public class ImageTilingMode extends com.torrerio.data.Enum {
	/**
	 * The Java value and the native value are the same for both constants.
	 */
	private ImageTilingMode( int value, int ugcValue )
	{
		super( value,ugcValue );
	}
	
	/**
	 * <p>
	 * 整幅图像
	 * </p>
	 */
	public final static ImageTilingMode GLOBAL = new ImageTilingMode(0, 0);
	
	/**
	 * <p>
	 * 块状
	 * </p>
	 */
	public final static ImageTilingMode LOCAL = new ImageTilingMode(1, 1);
}
