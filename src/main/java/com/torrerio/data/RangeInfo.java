/*
 * Builds a native range from a field type and two bounds. The native constructor is chosen by
 * field type, so the bounds are converted to the matching width. The wrapper owns the handle and
 * frees it in dispose.
 */
package com.torrerio.data;

import java.util.Calendar;

/**
 * One range of a range domain: the lowest and highest value and whether each end belongs to it.
 */
public class RangeInfo extends InternalHandleDisposable {

	/**
	 * Wraps an existing native range and takes ownership of it; a zero handle is rejected.
	 */
	RangeInfo(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
	}

	/**
	 * A range of the given field type. min and max are numbers, dates, or text that reads as one.
	 */
	public RangeInfo(FieldType type, Object min, Object max, RangeType rangeType) {
		if (type == null || min == null || max == null || rangeType == null) {
			String message = InternalResource.loadString("", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		int eType = rangeType.getUGCValue();
		long handle;
		// BYTE shares the 16-bit path; the double is cast to short, so 3.7 becomes 3.
		if (type == FieldType.INT16 || type == FieldType.BYTE) {
			handle = RangeInfoNative.jni_New1((short) CodeInfo.toDouble(min), (short) CodeInfo.toDouble(max), eType);
		} else if (type == FieldType.INT32) {
			handle = RangeInfoNative.jni_New2((int) CodeInfo.toLong(min), (int) CodeInfo.toLong(max), eType);
		} else if (type == FieldType.INT64) {
			handle = RangeInfoNative.jni_New6(CodeInfo.toLong(min), CodeInfo.toLong(max), eType);
		} else if (type == FieldType.SINGLE) {
			handle = RangeInfoNative.jni_New3((float) CodeInfo.toDouble(min), (float) CodeInfo.toDouble(max), eType);
		} else if (type == FieldType.DATETIME || type == FieldType.TIME) {
			Calendar from = CodeInfo.toCalendar(min);
			Calendar to = CodeInfo.toCalendar(max);
			// Calendar months start at 0, so one is added: January (0) is sent as 1.
			handle = RangeInfoNative.jni_New5(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1,
					from.get(Calendar.DAY_OF_MONTH), from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE),
					from.get(Calendar.SECOND), from.get(Calendar.MILLISECOND), to.get(Calendar.YEAR),
					to.get(Calendar.MONTH) + 1, to.get(Calendar.DAY_OF_MONTH), to.get(Calendar.HOUR_OF_DAY),
					to.get(Calendar.MINUTE), to.get(Calendar.SECOND));
			// The date constructor takes no range type, so the type is set afterwards.
			RangeInfoNative.jni_SetType(handle, eType);
		} else {
			// Every other field type is sent as double bounds.
			handle = RangeInfoNative.jni_New4(CodeInfo.toDouble(min), CodeInfo.toDouble(max), eType);
		}
		setHandle(handle, true);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Deletes the native range before clearing the handle; a second call finds a zero handle
		// and does nothing.
		if (getHandle() != 0) {
			RangeInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
