package com.torrerio.data;

import java.util.Calendar;
import java.util.Date;

/**
 * Base of attribute domains (code and range domains): the rule that the values of a field must
 * keep.
 */
public abstract class Domain extends InternalHandleDisposable {

	protected Domain() {
	}

	/**
	 * Wraps a native domain owned by a domain manager; the wrapper may not free it.
	 */
	static Domain CreateInstance(long handle, DomainType type) {
		if (handle == 0) {
			return null;
		}
		Domain domain;
		if (type == DomainType.CODE || type == DomainType.CODE_NOT) {
			domain = new CodeDomain(handle);
		} else {
			domain = new RangeDomain(handle);
		}
		domain.setIsDisposable(false);
		return domain;
	}

	public String getName() {
		checkHandle("getName()");
		return DomainNative.jni_GetName(getHandle());
	}

	/**
	 * Whether value keeps the rule of this domain. An empty value (null) keeps every rule; a value
	 * of a type the domain cannot check does not.
	 */
	public boolean check(Object value) {
		checkHandle("check(Object)");
		if (value == null) {
			return true;
		}
		long handle = getHandle();
		if (value instanceof Short || value instanceof Byte) {
			return DomainNative.jni_CheckInt16Value(handle, ((Number) value).shortValue());
		} else if (value instanceof Integer) {
			return DomainNative.jni_CheckInt32Value(handle, (Integer) value);
		} else if (value instanceof Long) {
			return DomainNative.jni_CheckInt64Value(handle, (Long) value);
		} else if (value instanceof Float) {
			return DomainNative.jni_CheckFloatValue(handle, (Float) value);
		} else if (value instanceof Double) {
			return DomainNative.jni_CheckDoubleValue(handle, (Double) value);
		} else if (value instanceof Date) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime((Date) value);
			return DomainNative.jni_CheckDateTimeValue(handle, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
					calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
		} else if (value instanceof String) {
			return DomainNative.jni_CheckTextValue(handle, (String) value);
		}
		return false;
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			DomainNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
