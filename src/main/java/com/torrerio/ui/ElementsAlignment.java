package com.torrerio.ui;

/**
 * Values 4, 7, 8 and 9 are not used. The protected constructor still lets subclasses add values.
 */
public class ElementsAlignment extends com.torrerio.data.Enum
{
    /**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型LEFTS：对象组左对齐。
     * </p>
     */
	
	public final static ElementsAlignment LEFTS = new ElementsAlignment(0, 0);
	
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型RIGHTS：对象组右对齐。
     * </p>
     */

	public final static ElementsAlignment RIGHTS = new ElementsAlignment(1, 1);
    
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型TOPS：对象组水平上对齐。
     * </p>
     */

	public final static ElementsAlignment TOPS = new ElementsAlignment(2, 2);
	
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型BOTTOMS：对象组水平下对齐。
     * </p>
     */

	public final static ElementsAlignment BOTTOMS = new ElementsAlignment(3, 3);
	
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型HORIZONTALMIDDLES：对象组水平居中。
     * </p>
     */

	public final static ElementsAlignment HORIZONTALMIDDLES = new ElementsAlignment(5, 5);
	
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型VERTICALMIDDLES：对象组垂直居中。
     * </p>
     */

	public final static ElementsAlignment VERTICALMIDDLES = new ElementsAlignment(6, 6);
	
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型CENTERHORIZONTAL：对象组中心水平对齐。
     * </p>
     */

    public final static ElementsAlignment CENTERHORIZONTAL = new ElementsAlignment(10, 10);
	
	/**
     * 得到一个表示对象对齐方式枚举值的 ElementsAlignment 的新实例
     * <p>
     * 对象对齐方式类型CENTERVERTICAL：对象组中心垂直对齐。
     * </p>
     */

	public final static ElementsAlignment CENTERVERTICAL = new ElementsAlignment(11, 11);

	protected ElementsAlignment(int index, int value)
	{
		super(index, value);
	}

}
