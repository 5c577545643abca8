/*
 * Wraps a native variant that carries one field value between Java and native code. The Object
 * constructor first creates an empty native variant, then picks the typed native setter by the
 * value's runtime class. toObject reads the native kind back and builds the matching Java object
 * from it. Variants built by the constructors own their native value and free it in dispose, while
 * createInstance wraps one that native code keeps.
 */
package com.torrerio.data;

import java.sql.Timestamp;
import java.util.Date;

/**
 * A field value passed to and from native code: null, a number, a boolean, text, bytes or a
 * date. InternalVariantType names the kind held.
 */
class InternalVariant extends InternalHandleDisposable {

	/**
	 * An empty value (no value).
	 */
	InternalVariant() {
		// Always disposable, because this wrapper created the native variant and has to delete it.
		setHandle(InternalVariantNative.jni_New(), true);
	}

	InternalVariant(Object value) {
		// this() runs first so that a native handle exists; a null value then leaves the variant
		// empty.
		this();
		if (value == null) {
			return;
		}
		if (!isSupportedInstance(value)) {
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = getHandle();
		if (value instanceof Boolean) {
			InternalVariantNative.jni_SetBoolean(handle, (Boolean) value);
		} else if (value instanceof Byte) {
			InternalVariantNative.jni_SetByte(handle, (Byte) value);
		} else if (value instanceof Short) {
			InternalVariantNative.jni_SetShort(handle, (Short) value);
		} else if (value instanceof Integer) {
			InternalVariantNative.jni_SetInt(handle, (Integer) value);
		} else if (value instanceof Long) {
			InternalVariantNative.jni_SetLong(handle, (Long) value);
		} else if (value instanceof Float) {
			InternalVariantNative.jni_SetFloat(handle, (Float) value);
		} else if (value instanceof Double) {
			InternalVariantNative.jni_SetDouble(handle, (Double) value);
		} else if (value instanceof String) {
			InternalVariantNative.jni_SetString(handle, (String) value);
		} else if (value instanceof byte[]) {
			InternalVariantNative.jni_SetBinary(handle, (byte[]) value);
		} else {
			// Only a Date or a subclass of it reaches this branch, since isSupportedInstance has
			// already refused every other type. A Timestamp is tagged TIMESTAMP, so new
			// Timestamp(0) comes back from toObject as a Timestamp, while new Date(0) comes back
			// as a plain Date.
			int type = value instanceof Timestamp ? InternalVariantType.TIMESTAMP.getUGCValue()
					: InternalVariantType.DATE.getUGCValue();
			InternalVariantNative.jni_SetDate(handle, ((Date) value).getTime(), type);
		}
	}

	/**
	 * Wraps a native value that native code owns; null for a zero handle.
	 */
	static InternalVariant createInstance(long handle) {
		if (handle == 0) {
			return null;
		}
		// Not disposable, so calling dispose throws UnsupportedOperationException and the native
		// owner stays responsible for the value.
		return new InternalVariant(handle, false);
	}

	InternalVariant(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * Whether value is of a kind a variant can hold (null is not).
	 */
	static boolean isSupportedInstance(Object value) {
		// The Date test also matches subclasses such as java.sql.Timestamp; other boxed types, for
		// example Character or BigDecimal, are refused.
		return value instanceof Boolean || value instanceof Byte || value instanceof Short || value instanceof Integer
				|| value instanceof Long || value instanceof Float || value instanceof Double || value instanceof String
				|| value instanceof byte[] || value instanceof Date;
	}

	/**
	 * The value held, as the matching Java object; null for an empty value.
	 */
	Object toObject() {
		checkHandle("toObject()");
		long handle = getHandle();
		// The native kind code is mapped back to an InternalVariantType constant, and the branches
		// below compare against those constants.
		InternalVariantType type = (InternalVariantType) Enum.parseUGCValue(InternalVariantType.class,
				InternalVariantNative.jni_GetType(handle));
		if (type == InternalVariantType.BOOLEAN) {
			return InternalVariantNative.jni_GetBoolean(handle);
		} else if (type == InternalVariantType.BYTE) {
			return InternalVariantNative.jni_GetByte(handle);
		} else if (type == InternalVariantType.SHORT) {
			return InternalVariantNative.jni_GetShort(handle);
		} else if (type == InternalVariantType.INTEGER) {
			return InternalVariantNative.jni_GetInt(handle);
		} else if (type == InternalVariantType.LONG) {
			return InternalVariantNative.jni_GetLong(handle);
		} else if (type == InternalVariantType.FLOAT) {
			return InternalVariantNative.jni_GetFloat(handle);
		} else if (type == InternalVariantType.DOUBLE) {
			return InternalVariantNative.jni_GetDouble(handle);
		} else if (type == InternalVariantType.STRING) {
			return InternalVariantNative.jni_GetString(handle);
		} else if (type == InternalVariantType.BINARY) {
			return InternalVariantNative.jni_GetBinary(handle);
		} else if (type == InternalVariantType.TIMESTAMP) {
			return new Timestamp(InternalVariantNative.jni_GetDate(handle));
		} else if (type == InternalVariantType.DATE || type == InternalVariantType.TIME) {
			return new Date(InternalVariantNative.jni_GetDate(handle));
		}
		// Any other kind, including an empty variant, yields null.
		return null;
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the value was already freed, so a second dispose does nothing.
		if (getHandle() != 0) {
			InternalVariantNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
