/*
 * Defines the three attribute rule kinds as Enum constants, each passing the same number for both
 * constructor arguments.
 */
package com.torrerio.data;

public class AttributeRuleType extends Enum{
	public static final AttributeRuleType CALCULATION = new AttributeRuleType(0,0);
	public static final AttributeRuleType CONSTRAINT = new AttributeRuleType(1,1);
	public static final AttributeRuleType VALIDATION = new AttributeRuleType(2,2);
	
	private AttributeRuleType(int type,int ugctype){
		super(type,ugctype);
	}
}
