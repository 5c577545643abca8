package com.torrerio.mapping;

/**
 * One attribute of a chart feature (S-57): its acronym and value. The native attribute belongs
 * to this wrapper and is freed by dispose.
 */
public class ChartAttributeInfo extends com.torrerio.data.InternalHandle {

	ChartAttributeInfo(long handle) {
		setHandle(handle);
	}

	/**
	 * Wraps a native attribute; null for a 0 handle.
	 */
	static ChartAttributeInfo createInstance(long handle) {
		return handle == 0 ? null : new ChartAttributeInfo(handle);
	}

	/**
	 * Every method except dispose calls this first, so use after dispose fails with
	 * IllegalStateException naming the method.
	 */
	private void checkHandle(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
	}

	public String getAcronym() {
		checkHandle("getAcronym()");
		return ChartAttributeInfoNative.jni_GetAcronym(getHandle());
	}

	/**
	 * Sets the value by its Java type: Integer, Long, Double or String (any other object as its
	 * string).
	 */
	public void setValue(Object value) {
		checkHandle("setValue(Object value)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Only these exact boxed types are matched. A Float or a Short goes through as a string,
		// e.g. 1.5f is stored as "1.5".
		if (value instanceof Integer) {
			ChartAttributeInfoNative.jni_SetValueInt(getHandle(), (Integer) value);
		} else if (value instanceof Long) {
			ChartAttributeInfoNative.jni_SetValueLong(getHandle(), (Long) value);
		} else if (value instanceof Double) {
			ChartAttributeInfoNative.jni_SetValueDouble(getHandle(), (Double) value);
		} else {
			ChartAttributeInfoNative.jni_SetValueString(getHandle(), value.toString());
		}
	}

	public void dispose() {
		// The check means a 0 handle is never passed to jni_Delete.
		if (getHandle() != 0) {
			ChartAttributeInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
