/*
 * Wraps a native field description behind a long handle and forwards each getter and setter to
 * FieldInfoNative, calling checkHandle first. Instances are created new, cloned from another live
 * FieldInfo, or wrapped around an existing handle with a disposable flag. Only disposable
 * instances may be deleted. Field types cross to the native side as UGC values and are mapped back
 * through Enum.parseUGCValue.
 */
package com.torrerio.data;

/**
 * Describes a field: its name, caption, type, size, default value and whether it may be empty.
 * The values live in a native field object.
 */
public class FieldInfo extends InternalHandleDisposable {

	public FieldInfo() {
		// The new object owns this handle (true), so dispose may delete it.
		setHandle(FieldInfoNative.jni_New(), true);
	}

	public FieldInfo(String name, FieldType type) {
		// this() must run first so the native object exists. setName then rejects a null or blank
		// name, and setType rejects a null type.
		this();
		setName(name);
		setType(type);
	}

	public FieldInfo(FieldInfo fieldInfo) {
		if (fieldInfo == null) {
			String message = InternalResource.loadString("fieldInfo", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		if (fieldInfo.getHandle() == 0) {
			String message = InternalResource.loadString("fieldInfo", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		// Clones rather than sharing the source handle, so the two objects can be disposed
		// independently. makeSureNativeObjectLive is called after the clone, so fieldInfo stays
		// referenced while its handle is in use.
		setHandle(FieldInfoNative.jni_Clone(fieldInfo.getHandle()), true);
		InternalHandleDisposable.makeSureNativeObjectLive(fieldInfo);
	}

	/**
	 * Wraps a native field; a field of a collection belongs to it and is not disposable.
	 */
	FieldInfo(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public String getName() {
		checkHandle("getName()");
		return FieldInfoNative.jni_GetName(getHandle());
	}

	public void setName(String value) {
		checkHandle("setName(String)");
		// Blank means whitespace only: for example, "  " trims to length 0 and throws.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		FieldInfoNative.jni_SetName(getHandle(), value);
	}

	public String getCaption() {
		checkHandle("getCaption()");
		return FieldInfoNative.jni_GetCaption(getHandle());
	}

	public void setCaption(String value) {
		checkHandle("setCaption(String)");
		// A null caption is sent as an empty string, so the native call never receives null.
		// setDefaultValue does the same.
		FieldInfoNative.jni_SetCaption(getHandle(), value == null ? "" : value);
	}

	public FieldType getType() {
		checkHandle("getType()");
		// parseUGCValue throws a RuntimeException if the native code returned matches no FieldType
		// constant.
		return (FieldType) Enum.parseUGCValue(FieldType.class, FieldInfoNative.jni_GetType(getHandle()));
	}

	public void setType(FieldType value) {
		checkHandle("setType(FieldType)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		FieldInfoNative.jni_SetType(getHandle(), value.getUGCValue());
	}

	public int getMaxLength() {
		checkHandle("getMaxLength()");
		return FieldInfoNative.jni_GetMaxLength(getHandle());
	}

	public void setMaxLength(int value) {
		checkHandle("setMaxLength(int)");
		FieldInfoNative.jni_SetMaxLength(getHandle(), value);
	}

	public boolean isRequired() {
		checkHandle("isRequired()");
		return FieldInfoNative.jni_IsRequired(getHandle());
	}

	public void setRequired(boolean value) {
		checkHandle("setRequired(boolean)");
		FieldInfoNative.jni_SetRequired(getHandle(), value);
	}

	public boolean isZeroLengthAllowed() {
		checkHandle("isZeroLengthAllowed()");
		return FieldInfoNative.jni_IsZeroLengthAllowed(getHandle());
	}

	public void setZeroLengthAllowed(boolean value) {
		checkHandle("setZeroLengthAllowed(boolean)");
		FieldInfoNative.jni_SetZeroLengthAllowed(getHandle(), value);
	}

	public String getDefaultValue() {
		checkHandle("getDefaultValue()");
		return FieldInfoNative.jni_GetDefaultValue(getHandle());
	}

	public void setDefaultValue(String value) {
		checkHandle("setDefaultValue(String)");
		FieldInfoNative.jni_SetDefaultValue(getHandle(), value == null ? "" : value);
	}

	/**
	 * Digits after the decimal point of a numeric field.
	 */
	public void setScale(int value) {
		checkHandle("setScale(int)");
		FieldInfoNative.jni_SetScale(getHandle(), value);
	}

	/**
	 * Total digits of a numeric field.
	 */
	public void setPrecision(int value) {
		checkHandle("setPrecision(int)");
		FieldInfoNative.jni_SetPrecision(getHandle(), value);
	}

	/**
	 * Whether the field is one the engine keeps itself (such as the ID or geometry field).
	 */
	public boolean isSystemField() {
		checkHandle("isSystemField()");
		return FieldInfoNative.jni_IsSystemField(getHandle());
	}

	public void dispose() {
		// Fields wrapped with isDisposable false, such as those handed out by a collection, throw
		// here instead of deleting a native field this wrapper does not own.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A handle of 0 skips the native delete.
		if (getHandle() != 0) {
			FieldInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
