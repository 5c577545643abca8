/*
 * Attribute check rule that runs its check in native code. The constructor calls init, which keeps
 * the rule description only when its ruler type is "Java". excute passes the native handles of the
 * dataset and the rule description to JavaRuleNative.jni_CheckRule and wraps each returned ID in
 * an AttributeRuleError.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.AttributeRuleError;
import com.torrerio.data.AttributeRuleInfo;
import com.torrerio.data.DatasetVector;

import java.util.ArrayList;

public class JavaRule extends AttributeRule{
	private long nativeHandle;
	private AttributeRuleInfo ruleInfo;

	/**
	 * A rule description of another type leaves ruleInfo null, so excute then returns null.
	 */
	public JavaRule(AttributeRuleInfo paraInfo)
	{
		init(paraInfo);
	}

	/**
	 * 在属性检查规则中初始化数据集的错误。
	 * @param ruleInfo 属性检查规则信息。
	 * @return boolean - 若初始化成功则返回 true，否则返回 false。
	 * @throws 如果 ruleInfo是空将会抛出异常。
	 */
	@Override
	public boolean init(AttributeRuleInfo ruleInfo) {
		// A null ruleInfo fails here with a NullPointerException when getRulerType is called.
		if(ruleInfo.getRulerType().equalsIgnoreCase("Java"))
		{
			this.ruleInfo = ruleInfo;
			return true;
		}
		else
		{
			this.ruleInfo = null;
			return false;
		}
	}
	
	/**
	 * 在属性检查规则中检查数据集的错误。
	 * @param dtVectorToChecked 待检的要素数据集。
	 * @return ArrayList<AttributeRuleError> - 若执行成功则返回 检查的错误数组，否则返回空。
	 * @throws 如果 dtVectorToChecked是空将会抛出异常。
	 */
	@Override
	public ArrayList<AttributeRuleError> excute(DatasetVector dtVectorToChecked) {
		// An uninitialized rule returns null before the dataset is checked, so a null dataset only
		// throws when a rule is set.
		if(this.ruleInfo==null){
			return null;
		}
		
		if (dtVectorToChecked == null) {
			String info = InternalResource.loadString("excute", "Handle_ObjectHasBeenDisposed", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}
		
		// 执行检查
		long[] errorIDS = JavaRuleNative.jni_CheckRule(InternalHandle.getHandle(dtVectorToChecked), InternalHandle.getHandle(ruleInfo));
		ArrayList<AttributeRuleError> errors = new ArrayList<AttributeRuleError>();
		// A null array from native code yields an empty list rather than null.
		if (errorIDS != null) {
			for (int i = 0; i < errorIDS.length; i++) {
				errors.add(new AttributeRuleError(errorIDS[i]));
			}
		}
		return errors;
	}	
}
