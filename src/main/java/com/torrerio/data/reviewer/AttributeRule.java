/*
 * Declares the contract for attribute check rules: init binds a rule description to the rule, then
 * excute runs it against a vector dataset and returns the errors found.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.AttributeRuleError;
import com.torrerio.data.AttributeRuleInfo;
import com.torrerio.data.DatasetVector;

import java.util.ArrayList;

public abstract class AttributeRule extends com.torrerio.data.InternalHandle {

	
	public abstract boolean init(AttributeRuleInfo ruleInfo);
	
	/**
	 * 在属性检查规则中检查数据集的错误。
	 * @param dtVectorToChecked 待检的要素数据集。
	 * @return 返回检查的错误数组。
	 */
	public abstract ArrayList<AttributeRuleError>  excute(DatasetVector dtVectorToChecked);
	
}
