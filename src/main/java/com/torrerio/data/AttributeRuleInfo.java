/*
 * Holds one attribute rule definition in a native object and exposes its properties through paired
 * AttributeRuleInfoNative getters and setters. Every accessor first throws IllegalStateException
 * when the handle is zero, so nothing reaches native code after the object is cleared. Two
 * properties are translated on the Java side: the rule type travels as a string and the triggering
 * events as an OR-ed bit mask. Instances are either built fresh around a new native object or wrap
 * handles handed out by the rule manager. In both cases clearHandle releases the native side.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/** 
 * <p>
 * 属性规则信息，包含属性规则的基本信息和检查参数。属性规则信息可以设置或获取属性规则检查的基本参数，如规则名称、类型、描述等，
 * 也可以设置属性规则检查的特殊参数，如属性条件中表达式。属性规则的类型包括属性约束、属性计算和属性检查。
 * </p>
 * 
 */
public class AttributeRuleInfo extends InternalHandle {
	
	/**
	 * Creates a fresh native rule object, so a rule can be filled in with the setters and then
	 * handed to the manager's add or set.
	 */
	public AttributeRuleInfo() {	
		setHandle(AttributeRuleInfoNative.jni_New());
	}
	
	/**
	 * Adopts a handle returned by native code, as the manager's getAll does for each stored rule;
	 * clearHandle first releases any handle already held.
	 */
	protected AttributeRuleInfo(long handle){
		clearHandle();
		setHandle(handle);
	}
	
	@Override
	protected void finalize() {
		clearHandle();
	}
	
	@Override
	protected void clearHandle() {
		// The handle is set to 0 before the native release, so a finalize after an explicit clear,
		// or a second clear, skips the native call; the release itself goes through jni_RemoveAll.
		long handle = getHandle();
		setHandle(0);
		if (handle != 0) {
			AttributeRuleInfoNative.jni_RemoveAll(handle);
		}
	}
	
	/**
	 * <p>获取属性规则检查时的参数集合。
	 *属性规则检查时的每个参数由参数名和参数值组成，参数名为 String 型，参数值为对象型(Object)。
	 * </p>
	 * 
	 * @return 属性规则检查时的参数集合。
	 */
	public LinkedHashMap<String, Object> getCheckParameters(){
		// The same zero-handle guard opens every accessor in this class; after clearHandle any
		// call throws IllegalStateException before native code is reached.
		if(getHandle()==0){
			String message = InternalResource.loadString("getCheckParameters", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Parameter values come back typed as Object, so callers must cast each value to the type
		// they expect.
		return AttributeRuleInfoNative.jni_GetCheckParameters(getHandle());
	}
	
	/**
	 * <p>设置属性规则检查时的参数集合。
	 * 属性规则检查时的每个参数由参数名和参数值组成，参数名为 String 型，参数值为对象型(Object)。
	 * </p>
	 * 
	 * @param value 属性规则检查时的参数集合。
	 */
	public void setCheckParameters(LinkedHashMap<String, Object> value){
		if(getHandle()==0){
			String message = InternalResource.loadString("setCheckParameters", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Passes the whole map in one native call rather than one entry at a time.
		AttributeRuleInfoNative.jni_SetCheckParameters(getHandle(), value);
	}
	
	/**
	 * 设置属性规则名称。
	 * @param name 属性规则名称
	 */
	public void setName(String name){
		if(getHandle()==0){
			String message = InternalResource.loadString("setName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetName(getHandle(), name);
	}
	
	/**
	 * 获取属性规则名称。
	 * @return 当前属性规则名称。
	 */
	public String getName() {
		if(getHandle()==0){
			String message = InternalResource.loadString("getName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetName(getHandle());
	}
	
	/**
	 * 设置属性规则类型
	 * @param type 参数类型，详见{@link com.torrerio.data.AttributeRuleType AttributeRuleType}
	 */
	public void setType(AttributeRuleType type) {
		if(getHandle()==0){
			String message = InternalResource.loadString("setType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The rule type is stored natively as a string: CALCULATION becomes "Calculation",
		// VALIDATION becomes "Validation", and any other argument, CONSTRAINT or null alike, keeps
		// the default "Constraint".
		String typeString = "Constraint";
		if(type == AttributeRuleType.CALCULATION){
			typeString = "Calculation";
		}else if(type == AttributeRuleType.VALIDATION){
			typeString = "Validation";
		}
		AttributeRuleInfoNative.jni_SetType(getHandle(), typeString);
	}

	/**
	 * 获取属性规则类型
	 * @return 属性规则类型 {@link com.torrerio.data.AttributeRuleType AttributeRuleType}。
	 */
	public AttributeRuleType getType() {
		if(getHandle()==0){
			String message = InternalResource.loadString("getType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// The comparison ignores case, so "constraint" and "CONSTRAINT" both give CONSTRAINT; a
		// null string from native code would throw NullPointerException at equalsIgnoreCase.
		String typeString = AttributeRuleInfoNative.jni_GetType(getHandle());
		if (typeString.equalsIgnoreCase("Constraint")) {
			return AttributeRuleType.CONSTRAINT;
		} else if (typeString.equalsIgnoreCase("Calculation")) {
			return AttributeRuleType.CALCULATION;
		}else{
			// Any string other than "Constraint" or "Calculation", including an unrecognized one,
			// is reported as VALIDATION; with the strings written by setType, each of the three
			// constants reads back as itself.
			return AttributeRuleType.VALIDATION;
		}
	}
	
	/**
	 * 设置属性规则的描述
	 * @param description  属性规则的描述
	 */
	public void setDescription(String description){
		if(getHandle()==0){
			String message = InternalResource.loadString("setDescription", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetDescription(getHandle(), description);
	}
	
	/**
	 * 获取属性规则的描述
	 * @return 属性规则的描述
	 */
	public String getDescription(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getDescription", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetDescription(getHandle());
	}
	
	/**
	 * 获取属性规则的子类型码
	 * @return 属性规则的子类型码
	 */
	public long getSutype(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getSutype", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Reads through jni_GetSubtype and returns the native long unchanged.
		return AttributeRuleInfoNative.jni_GetSubtype(getHandle());
	}
	
	/**
	 * 设置属性规则的子类型码
	 * @param subtype 属性规则的子类型码，用于标识子类型
	 */
	public void setSutype(long subtype){
		if(getHandle()==0){
			String message = InternalResource.loadString("setSutype", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetSubtype(getHandle(), subtype);
	}
	/**
	 * 设置属性规则的表达式
	 * @param expression 表达式
	 */
	public void setExpression(String expression){
		if(getHandle()==0){
			String message = InternalResource.loadString("setDescription", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetExpression(getHandle(), expression);
	}
	
	/**
	 * 获取属性规则的表达式
	 * @return 表达式
	 */
	public String getExpression(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getExpression", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetExpression(getHandle());
	}
	
	/**
	 * <p>设置属性规则检测时相关的字段名称。</p>
	 * @param fieldName 关联字段的名称
	 */
	public void setFieldName(String fieldName){
		if(getHandle()==0){
			String message = InternalResource.loadString("setFieldName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetFieldName(getHandle(), fieldName);
	}
	
	/**
	 * 获取属性规则检测时相关的字段名称。
	 * @return 关联字段的名称
	 */
	public String getFieldName(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getFieldName", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetFieldName(getHandle());
	}
	
	/**
	 * <p>设置属性规则是否启用。
	 * true：属性规则启用； false:属性规则不启用。
	 * </p>
	 * @param bEnable 属性规则是否启用
	 */
	public void setIsEnabled(boolean bEnable){
		if(getHandle()==0){
			String message = InternalResource.loadString("setIsEnabled", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetIsEnabled(getHandle(), bEnable);
	}
	
	/**
	 * <p>获取属性规则是否启用。</p>
	 * @return 属性规则是否启用
	 */
	public boolean getIsEnabled(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getIsEnabled", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetIsEnabled(getHandle());
	}
	
	/**
	 * <p>设置属性规则的触发时机，其中包括，添加（INSERT），删除（DELETE），修改（UPDATE）
	 * ，如果想对一条数据设置多个触发时机，可以传入多个值，如设置属性规则对添加、删除和更新都触发，可以设置多个值如下：
	 * <p><code> 计算规则.setTriggeringEvents(TriggeringEventType.INSERT,TriggeringEventType.DELETE,TriggeringEventType.UPDATE)</code><p>
	 * 
	 * @param types 触发时机
	 */
	public void setTriggeringEvents(TriggeringEventType ...types){
		if(getHandle()==0){
			String message = InternalResource.loadString("setIsEnabled", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Each type's UGC value is OR-ed into one mask starting from 0; an empty argument list
		// stores 0, which getTriggeringEvents decodes as an empty list, and repeating a type
		// leaves the mask unchanged because OR is idempotent.
		int value = 0;
		for(int i=0;i<types.length;i++){
			// A null array or a null element throws NullPointerException here, before any native
			// call is made.
			value |= types[i].getUGCValue();
		}
		AttributeRuleInfoNative.jni_SetTriggeringEvents(getHandle(),value);
	}
	
	/**
	 * 获取属性规则的触发时机
	 * @return 触发时机的集合
	 */
	public ArrayList<TriggeringEventType> getTriggeringEvents(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getTriggeringEvents", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		ArrayList<TriggeringEventType> types = new ArrayList<TriggeringEventType>();
		// The native mask is decoded by testing each known flag with a bitwise AND; a positive
		// result marks that event as present.
		int value = AttributeRuleInfoNative.jni_GetTriggeringEvents(getHandle());
		// Events are appended in the fixed order INSERT, UPDATE, DELETE whatever order was passed
		// to setTriggeringEvents, so setTriggeringEvents(DELETE, INSERT) reads back with INSERT
		// listed before DELETE.
		if( (TriggeringEventType.INSERT.getUGCValue() & value) > 0){
			types.add(TriggeringEventType.INSERT);
		}
		
		if((TriggeringEventType.UPDATE.getUGCValue() & value) > 0 ){
			types.add(TriggeringEventType.UPDATE);
		}
		
		if((TriggeringEventType.DELETE.getUGCValue() & value) > 0 ){
			types.add(TriggeringEventType.DELETE);
		}
		// Mask bits that match none of the three flags are ignored, so the list holds at most
		// three entries.
		return types;
	}
	
	/**
	 * 设置规则的严重性。
	 * @param severity 规则的严重性
	 */
	public void setSeverity(int severity){
		if(getHandle()==0){
			String message = InternalResource.loadString("setSeverity", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetSeverity(getHandle(), severity);
	}
	
	/**
	 * 获取规则的严重性
	 * @return 规则的严重性
	 */
	public int getSeverity(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getIsEnabled", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetSeverity(getHandle());
	}
	
	/**
	 * <p>设置错误集的描述编码。</p>
	 * 
	 * @param errorNumber 错误集的描述编码
	 */
	public void setErrorNumber(long errorNumber){
		if(getHandle()==0){
			String message = InternalResource.loadString("setErrorNumber", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetErrorNumber(getHandle(), errorNumber);
	}
	
	/**
	 * <p>获取错误集的描述编码。</p>
	 * @return 错误集的描述编码
	 */
	public long getErrorNumber(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getErrorNumber", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetErrorNumber(getHandle());
	}
	
	/**
	 * 设置错误集的描述文字。
	 * @param description 错误集的描述文字
	 */
	public void setErrorMessage(String description){
		if(getHandle()==0){
			String message = InternalResource.loadString("setErrorMessage", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetErrorMessage(getHandle(), description);
		
	}
	
	/**
	 * 获取错误集的描述文字。
	 * @return 错误集的描述文字
	 */
	public String getErrorMessage(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getErrorMessage", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetErrorMessage(getHandle());
	}
	
	/**
	 * <p>设置属性规则引擎的类型。</p>
	 * @param rulerType 属性规则引擎的类型
	 */
	public void setRulerType(String rulerType){
		if(getHandle()==0){
			String message = InternalResource.loadString("setErrorMessage", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetRulerType(getHandle(), rulerType);
	}
	
	/**
	 * 获取属性规则引擎的类型。
	 * @return 属性规则引擎的类型
	 */
	public String getRulerType(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getRuleEngineType", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetRulerType(getHandle());
	}
	
	/**
	 * 获取属性规则的版本号。
	 * @return 属性规则的版本号
	 */
	public String getVersion(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getVersion", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetVersion(getHandle());
	}
	/**
	 * 设置规则的执行顺序。
	 * @param order 规则的执行顺序
	 */
	public void setEvaluationOrder(int order){
		if(getHandle()==0){
			String message = InternalResource.loadString("setEvaluationOrder", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		AttributeRuleInfoNative.jni_SetEvaluationOrder(getHandle(),order);
	}
	
	/**
	 * 获取规则的执行顺序
	 * @return 规则的执行顺序
	 */
	public int getEvaluationOrder(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getEvaluationOrder", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return AttributeRuleInfoNative.jni_GetEvaluationOrder(getHandle());
	}
	
	/**
	 * 获取属性规则的创建时间。
	 * @return 属性规则的创建时间
	 */
	public Date getCreateTime(){
		if(getHandle()==0){
			String message = InternalResource.loadString("getVersion", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Date produced by native code; this class offers no setter for the creation
		// time or for the version.
		return AttributeRuleInfoNative.jni_GetCreateTime(getHandle());
	}
}
