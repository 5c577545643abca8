package com.torrerio.data;

import java.util.Calendar;
import java.util.Date;

/**
 * One code of a code domain: a value of the field and the text that describes it.
 */
public class CodeInfo extends InternalHandleDisposable {

	CodeInfo(long handle) {
		// A zero handle names no native object, so it is refused before setHandle marks the
		// wrapper as its owner.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
	}

	/**
	 * A code of the given field type. value is a number, a date, or text that reads as one.
	 */
	public CodeInfo(FieldType type, Object value, String description) {
		if (type == null || value == null) {
			String message = InternalResource.loadString(type == null ? "type" : "value", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		long handle;
		// Int16, byte and boolean all go to jni_New1 as a short, and the cast truncates: the text
		// " 7.9 " parses to 7.9 and becomes 7.
		if (type == FieldType.INT16 || type == FieldType.BYTE || type == FieldType.BOOLEAN) {
			handle = CodeInfoNative.jni_New1((short) toDouble(value), description);
		} else if (type == FieldType.INT32) {
			// Casting the long to int keeps its low 32 bits, so values outside the int range wrap.
			handle = CodeInfoNative.jni_New2((int) toLong(value), description);
		} else if (type == FieldType.INT64) {
			handle = CodeInfoNative.jni_New7(toLong(value), description);
		} else if (type == FieldType.SINGLE) {
			handle = CodeInfoNative.jni_New3((float) toDouble(value), description);
		} else if (type == FieldType.DOUBLE) {
			handle = CodeInfoNative.jni_New4(toDouble(value), description);
		} else if (type == FieldType.DATETIME || type == FieldType.TIME) {
			Calendar calendar = toCalendar(value);
			// Calendar months count from 0, so one is added: January becomes 1.
			handle = CodeInfoNative.jni_New5(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), description);
		} else {
			handle = CodeInfoNative.jni_New6(value.toString(), description);
		}
		setHandle(handle, true);
	}

	static double toDouble(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		// Text that does not parse as a number throws NumberFormatException.
		return Double.parseDouble(value.toString().trim());
	}

	static long toLong(Object value) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return Long.parseLong(value.toString().trim());
	}

	static Calendar toCalendar(Object value) {
		Date date = value instanceof Date ? (Date) value : DateParser.parse(value.toString());
		// A null date means DateParser could not read the text.
		if (date == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentTypeInvalid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose finds the handle already zero and does nothing.
		if (getHandle() != 0) {
			CodeInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
