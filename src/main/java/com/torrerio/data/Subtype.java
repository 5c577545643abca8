package com.torrerio.data;

/**
 * A subtype of a vector dataset: a code and name, and per field a domain and a default value.
 */
public class Subtype extends InternalHandleDisposable {

	/**
	 * Creates a new native subtype that this instance owns and frees in dispose.
	 */
	public Subtype() {
		setHandle(SubtypeNative.jni_New(), true);
	}

	/**
	 * Takes ownership of an existing native subtype, so dispose deletes it. A zero handle throws
	 * IllegalArgumentException.
	 */
	Subtype(long handle) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, true);
	}

	public long getCode() {
		checkHandle("getCode()");
		return SubtypeNative.jni_GetCode(getHandle());
	}

	public void setCode(long code) {
		checkHandle("setCode(long)");
		SubtypeNative.jni_SetCode(getHandle(), code);
	}

	public void setName(String name) {
		checkHandle("setName(String)");
		SubtypeNative.jni_SetName(getHandle(), name);
	}

	/**
	 * Names of the fields that have a domain or a default value in this subtype.
	 */
	public String[] getFieldNames() {
		checkHandle("getFieldNames()");
		return SubtypeNative.jni_GetFieldNames(getHandle());
	}

	/**
	 * Name of the domain of the field in this subtype; empty when it has none.
	 */
	public String getDomain(String fieldName) {
		checkHandle("getDomain(String)");
		return SubtypeNative.jni_GetDomain(getHandle(), fieldName);
	}

	public void setDomain(String fieldName, String domainName) {
		checkHandle("setDomain(String,String)");
		SubtypeNative.jni_SetDomain(getHandle(), fieldName, domainName);
	}

	public void setDefaultValue(String fieldName, String value) {
		checkHandle("setDefaultValue(String,String)");
		SubtypeNative.jni_SetDefaultValue(getHandle(), fieldName, value);
	}

	public void dispose() {
		// A wrapper not built as disposable throws here instead of deleting a native object it
		// does not own.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A zero handle means the subtype is already released, so a second dispose does nothing.
		if (getHandle() != 0) {
			SubtypeNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
