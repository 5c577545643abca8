/*
 * Holds the settings of a one-to-many relationship in a native object and exposes them as Java
 * properties. Every accessor first calls checkHandle and then passes the stored handle to the
 * matching RelationshipSettingNative function, so no value is kept on the Java side and each
 * getter reads the current native state. The two enum-typed properties cross the boundary as UGC
 * integer values and are mapped back with Enum.parseUGCValue. The native object is either created
 * by the public constructor or adopted through the protected one, and dispose releases it and
 * clears the handle.
 */
package com.torrerio.data;

/**
 * @brief 一对多关联设置信息，用于记录一对多关联的设置信息。
 */
public class RelationshipSetting extends InternalHandleDisposable {
	/**
	 * @brief 构造一对多关联的设置信息。
	 */
	public RelationshipSetting() {
		// A new native settings object is created here and adopted with the flag true, the same
		// flag that dispose tests through getIsDisposable before it frees anything.
		setHandle(RelationshipSettingNative.jni_New(), true);
	}

	/**
	 * @brief 释放RelationshipSetting对象所占用的资源。
	 */
	@Override
	public void dispose() {
		// An object adopted with the flag false cannot be freed from Java, so dispose throws
		// UnsupportedOperationException instead of deleting native memory it does not own.
		if (!super.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// clearHandle runs right after jni_Delete, so the handle reads 0 on any later call and a
		// second dispose does nothing.
		if (super.getHandle() != 0) {
			RelationshipSettingNative.jni_Delete(super.getHandle());
			clearHandle();
		}
	}

	/**
	 * Wraps an existing native settings handle. A handle of 0 is rejected with
	 * IllegalArgumentException, so every instance starts with a nonzero handle.
	 */
	protected RelationshipSetting(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(message);
		} else {
			setHandle(handle, true);
		}
	}

	/**
	 * @brief 设置一对多关联的源对象的表名。
	 */
	public void setOriginDatasetName(String value) {
		super.checkHandle("setOriginDatasetName");
		RelationshipSettingNative.jni_SetOriginDatasetName(getHandle(), value);
	}

	/**
	 * @brief 返回一对多关联的源对象的表名。
	 * @return 一对多关联的源对象的表名。
	 */
	public String getOriginDatasetName() {
		super.checkHandle("getOriginDatasetName");
		return RelationshipSettingNative.jni_GetOriginDatasetName(super.getHandle());
	}

	/**
	 * @brief 设置一对多关联的目标对象的表名。
	 */
	public void setDestinationDatasetName(String value) {
		super.checkHandle("setDestinationDatasetName");
		RelationshipSettingNative.jni_SetDestinationDatasetName(getHandle(), value);
	}

	/**
	 * @brief 返回一对多关联的目标对象的表名。
	 * @return 一对多关联的目标对象的表名。
	 */
	public String getDestinationDatasetName() {
		super.checkHandle("getDestinationDatasetName");
		return RelationshipSettingNative.jni_GetDestinationDatasetName(super.getHandle());
	}

	/**
	 * @brief 设置一对多关联的源对象的主键字段名。
	 */
	public void setOriginPrimaryKey(String value) {
		super.checkHandle("setOriginPrimaryKey");
		RelationshipSettingNative.jni_SetOriginPrimaryKey(getHandle(), value);
	}

	/**
	 * @brief 返回一对多关联的源对象的主键字段名。
	 * @return 一对多关联的源对象的主键字段名。
	 */
	public String getOriginPrimaryKey() {
		super.checkHandle("getOriginPrimaryKey");
		return RelationshipSettingNative.jni_GetOriginPrimaryKey(super.getHandle());
	}

	/**
	 * @brief 设置一对多关联的目标对象的主键字段名。
	 */
	public void setDestinationPrimaryKey(String value) {
		super.checkHandle("setDestinationPrimaryKey");
		RelationshipSettingNative.jni_SetDestinationPrimaryKey(getHandle(), value);
	}

	/**
	 * @brief 返回一对多关联的目标对象的主键字段名。
	 * @return 一对多关联的目标对象的主键字段名。
	 */
	public String getDestinationPrimaryKey() {
		super.checkHandle("getDestinationPrimaryKey");
		return RelationshipSettingNative.jni_GetDestinationPrimaryKey(super.getHandle());
	}

	/**
	 * @brief 设置一对多关联的源对象的外键字段名。 描述源对象与目标对象关联的关联键字段名称。
	 */
	public void setOriginForeignKey(String value) {
		super.checkHandle("setOriginForeignKey");
		RelationshipSettingNative.jni_SetOriginForeignKey(getHandle(), value);
	}

	/**
	 * @brief 返回一对多关联的源对象的外键字段名。
	 * @return 源对象与目标对象关联的关联键字段名。
	 */
	public String getOriginForeignKey() {
		super.checkHandle("getOriginForeignKey");
		return RelationshipSettingNative.jni_GetOriginForeignKey(super.getHandle());
	}

	/**
	 * @brief 设置一对多关联的目标对象的外键字段名。 描述目标对象与源对象关联的关联键字段名称。
	 */
	public void setDestinationForeignKey(String value) {
		super.checkHandle("setDestinationForeignKey");
		RelationshipSettingNative.jni_SetDestinationForeignKey(getHandle(), value);
	}

	/**
	 * @brief 返回一对多关联的目标对象的外键字段名。
	 * @return 目标对象与源对象关联的关联键字段名称。
	 */
	public String getDestinationForeignKey() {
		super.checkHandle("getDestinationForeignKey");
		return RelationshipSettingNative.jni_GetDestinationForeignKey(super.getHandle());
	}

	/**
	 * @brief 设置关联类型。
	 * @param cardinalityType 关联类型。
	 */
	public void setCardinalityType(RelationshipCardinalityType cardinalityType) {
		super.checkHandle("setCardinalityType");
		// The enum crosses to native code as its UGC integer, so a null cardinalityType throws
		// NullPointerException here, after checkHandle has passed.
		RelationshipSettingNative.jni_SetRelationCardinalityType(getHandle(), cardinalityType.getUGCValue());
	}

	/**
	 * @brief 返回关联类型。
	 * @return 关联类型。
	 */
	public RelationshipCardinalityType getCardinalityType() {
		super.checkHandle("getCardinalityType");
		int ugcValue = RelationshipSettingNative.jni_GetRelationCardinalityType(getHandle());
		// The native integer is mapped back to the matching RelationshipCardinalityType constant
		// through Enum.parseUGCValue.
		return (RelationshipCardinalityType) Enum.parseUGCValue(RelationshipCardinalityType.class, ugcValue);
	}
	/**
	 * @brief 设置通知类型。
	 * @param notificationType 通知类型。
	 */
	public void setNotificationType(NotificationType notificationType) {
		super.checkHandle("setNotificationType");
		RelationshipSettingNative.jni_SetNotificationType(getHandle(), notificationType.getUGCValue());
	}

	/**
	 * @brief 返回通知类型。
	 * @return 通知类型。
	 */
	public NotificationType getNotificationType() {
		super.checkHandle("getNotificationType");
		int ugcValue = RelationshipSettingNative.jni_GetNotificationType(getHandle());
		// Same mapping as for the cardinality type: the stored integer is turned back into the
		// NotificationType constant with that UGC value.
		return (NotificationType) Enum.parseUGCValue(NotificationType.class, ugcValue);
	}
}
