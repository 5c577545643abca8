package com.torrerio.data;

/**
 * <p>
 * SymbolFillBaseType渲染设置类型的枚举。
 * </p>
 *
 */
public class SymbolFillBaseType extends com.torrerio.data.Enum
{
	/**
	 * Both codes are the same for every constant here; getType maps the native code back.
	 */
	protected SymbolFillBaseType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	/**
     * <p>
     * 无渲染设置类型。
     * </p>
     */
	public static final SymbolFillBaseType None = new SymbolFillBaseType(0, 0);
	/**
     * <p>
     * 自绘位图渲染的类型。
     * </p>
     */
	public static final SymbolFillBaseType Bitmap = new SymbolFillBaseType(1, 1);
	/**
     * <p>
     * 渲染前景绘制对象的类型。
     * </p>
     */
	public static final SymbolFillBaseType MarkerSymbol = new SymbolFillBaseType(2, 2);
}
