package com.torrerio.data;

/**
 * Connection info of a workspace: where it is stored (server), its type and its version.
 * <p>
 * The connection info held by a Workspace is read-only: its setters throw.
 * </p>
 */
public class WorkspaceConnectionInfo extends InternalHandleDisposable {

	private boolean readOnly = false;

	/**
	 * Creates an empty connection info (type DEFAULT).
	 */
	public WorkspaceConnectionInfo() {
		setHandle(WorkspaceConnectionInfoNative.jni_New(), true);
		// Reset right after creation so every new object starts from the defaults described on
		// reset().
		WorkspaceConnectionInfoNative.jni_Reset(getHandle());
	}

	/**
	 * Creates the connection info of a file workspace. The type is taken from the file extension
	 * (.sxw, .smw, .sxwu, .smwu); another extension leaves the type DEFAULT.
	 * 
	 * @param file path of the workspace file
	 */
	public WorkspaceConnectionInfo(String file) {
		this();
		// A null file throws NullPointerException here, before toLowerCase is reached.
		setServer(file);
		// Matching ignores case: "A.SMWU" gives SMWU. "a.sxwu" does not end with ".sxw", so the
		// branch order does not change the result.
		String lower = file.toLowerCase();
		if (lower.endsWith(".sxwu")) {
			setType(WorkspaceType.SXWU);
		} else if (lower.endsWith(".smwu")) {
			setType(WorkspaceType.SMWU);
		} else if (lower.endsWith(".sxw")) {
			setType(WorkspaceType.SXW);
		} else if (lower.endsWith(".smw")) {
			setType(WorkspaceType.SMW);
		}
	}

	/**
	 * Wraps an existing native connection info.
	 */
	WorkspaceConnectionInfo(long handle, boolean isDisposable, boolean readOnly) {
		// Zero is refused here because a wrapper around no native object would be unusable from
		// the start.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(handle, isDisposable);
		this.readOnly = readOnly;
	}

	/**
	 * Wraps a native connection info owned by another object (not disposable).
	 */
	protected static WorkspaceConnectionInfo internalCreateInstance(long handle) {
		// Starts writable; setReadOnly(true) must be called separately before its setters throw.
		return new WorkspaceConnectionInfo(handle, false, false);
	}

	/**
	 * Detaches the object from its native connection info, after its owner has freed it.
	 */
	protected static void internalClearHandle(WorkspaceConnectionInfo connectionInfo) {
		// No jni_Delete is made here; freeing the native object belongs to its owner.
		connectionInfo.clearHandle();
	}

	public String getName() {
		checkDisposed("getName()");
		return WorkspaceConnectionInfoNative.jni_GetName(getHandle());
	}

	public String getServer() {
		checkDisposed("getServer()");
		return WorkspaceConnectionInfoNative.jni_GetServer(getHandle());
	}

	public void setServer(String server) {
		checkDisposed("setServer(String server)");
		// The disposed check runs before the read-only check, so a freed read-only object reports
		// disposal.
		checkReadOnly("setServer(String server)");
		if (server == null) {
			String message = InternalResource.loadString("server", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		WorkspaceConnectionInfoNative.jni_SetServer(getHandle(), server);
	}

	public WorkspaceType getType() {
		checkDisposed("getType()");
		int type = WorkspaceConnectionInfoNative.jni_GetType(getHandle());
		// The native int is mapped back through parseUGCValue; setType sends the reverse,
		// getUGCValue.
		return (WorkspaceType) Enum.parseUGCValue(WorkspaceType.class, type);
	}

	public void setType(WorkspaceType type) {
		checkDisposed("setType(WorkspaceType type)");
		checkReadOnly("setType(WorkspaceType type)");
		if (type == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		WorkspaceConnectionInfoNative.jni_SetType(getHandle(), type.getUGCValue());
	}

	public WorkspaceVersion getVersion() {
		checkDisposed("getVersion()");
		int version = WorkspaceConnectionInfoNative.jni_GetVersion(getHandle());
		return (WorkspaceVersion) Enum.parseUGCValue(WorkspaceVersion.class, version);
	}

	public void setVersion(WorkspaceVersion version) {
		checkDisposed("setVersion(WorkspaceVersion version)");
		checkReadOnly("setVersion(WorkspaceVersion version)");
		if (version == null) {
			String message = InternalResource.loadString("version", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		WorkspaceConnectionInfoNative.jni_SetVersion(getHandle(), version.getUGCValue());
	}

	/**
	 * Sets whether the setters of this object are refused.
	 */
	void setReadOnly(boolean readOnly) {
		// Changes only the Java flag; values already written stay as they are.
		this.readOnly = readOnly;
	}

	/**
	 * Puts every value back to its default (type DEFAULT, empty server).
	 */
	public void reset() {
		checkDisposed("reset()");
		// reset() skips checkReadOnly, so it also clears a read-only connection info.
		WorkspaceConnectionInfoNative.jni_Reset(getHandle());
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose() finds handle 0 and does nothing.
		if (getHandle() != 0) {
			WorkspaceConnectionInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	private void checkDisposed(String method) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	private void checkReadOnly(String method) {
		if (readOnly) {
			String message = InternalResource.loadString(method, "WorkspaceConnectionInfo_IsReadOnly", "data_resources");
			throw new UnsupportedOperationException(message);
		}
	}
}
