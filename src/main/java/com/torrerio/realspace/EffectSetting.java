/*
 * Describes one adjustable property of an Effect3D: its name, its value type, its current value
 * and its optional bounds, plus a reference to the effect that owns it. Reads return the fields
 * stored at construction or by the last accepted write. A write reaches the effect only when that
 * effect is a PolylineEffect.
 */
package com.torrerio.realspace;

/**
 * <p>
 * 设置特效的属性值的类
 * </p>
 */
public class EffectSetting {

	private String name;
	private Class type;
	private String description;
	private Object value;
	private Object minValue;
	private Object maxValue;
	private String format;
	private Effect3D effect;
	
	protected EffectSetting(String name, Class type, String description, Object value,
			Object minValue, Object maxValue, String format, Effect3D effect) {
		super();
		this.name = name;
		this.type = type;
		this.description = description;
		this.value = value;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
		this.effect = effect;
	}

	/**
	 * 获取特效属性值的名称。
	 *
	 * @return  String型，返回的属性值名称
	 */
    public String getName()
    {
    	return name;
    }
    
    /**
     * 获取特效属性值的类型。
     *
     * @return Class型，返回的属性值类型
     */
    public Class getType()
    {
    	return type;
    }
    
    /**
     * 获取属性值。
     *
     * @return Object型，返回的属性值
     */
    public Object getValue()
    {
    	return this.value;
    }
    
    /**
     * 设置属性值，仅对线特效生效。
     *
     * @param value 需要设置的属性值。
     */
    public void setValue(Object value)
    {
		// For any other effect, including a null one, the call does nothing and the stored value
		// stays. The stored value changes only after SetValue returns, so if SetValue throws,
		// getValue still reports the old value.
		if(effect instanceof PolylineEffect) {
			((PolylineEffect)effect).SetValue(name, value);
			this.value = value;
		}
    }
    
    /**
     * 获取特效属性值的最小值。
     *
     * @return Object型，返回的属性值最小值，如果无最小值限制，则返回null。
     */
    public Object getMinValue()
    {
    	return minValue;
    }
    
    /**
     * 获取特效属性值的最大值。
     *
     * @return Object型，返回的属性值最大值，如果无最大值限制，则返回null。
     */
    public Object getMaxValue()
    {
    	return maxValue;
    }
    
}
