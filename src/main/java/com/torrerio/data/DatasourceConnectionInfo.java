package com.torrerio.data;

/**
 * Connection info of a datasource: engine type, server, database, user, password, alias, and
 * whether it is opened read-only.
 * <p>
 * A null string given to a setter is stored as an empty string.
 * </p>
 */
public class DatasourceConnectionInfo extends InternalHandleDisposable {

	// The datasource whose connection info this is, if any; kept so it stays alive with it.
	private Datasource datasource;

	/**
	 * Creates an empty connection info.
	 */
	public DatasourceConnectionInfo() {
		// This object owns the native object, so dispose() is allowed to free it.
		setHandle(DatasourceConnectionInfoNative.jni_New(), true);
		// Resetting right away gives a new object the same defaults that reset() gives.
		DatasourceConnectionInfoNative.jni_Reset(getHandle());
	}

	/**
	 * Creates a connection info with the given server (for a file datasource, its path), alias and
	 * password.
	 */
	public DatasourceConnectionInfo(String server, String alias, String password) {
		// this() must run first so the native object exists before the setters write to it.
		this();
		setServer(server);
		setAlias(alias);
		setPassword(password);
	}

	/**
	 * Wraps a native connection info owned by another native object (not disposable).
	 */
	DatasourceConnectionInfo(long handle) {
		// A zero handle would make every accessor throw as if disposed, so it is rejected here.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Not owned: the owner frees it, and dispose() on this wrapper throws.
		setHandle(handle, false);
	}

	/**
	 * Wraps the native connection info of a datasource (not disposable).
	 */
	DatasourceConnectionInfo(Datasource datasource, long handle) {
		this(handle);
		this.datasource = datasource;
	}

	/**
	 * Wraps a native connection info owned by another object (not disposable).
	 */
	protected static DatasourceConnectionInfo createInstance(long handle) {
		return new DatasourceConnectionInfo(handle);
	}

	/**
	 * Detaches the object from its native connection info, after its owner has freed it.
	 */
	protected static void clearHandle(DatasourceConnectionInfo connectionInfo) {
		connectionInfo.clearHandle();
	}

	/**
	 * After this, the handle is 0 and every accessor throws IllegalStateException.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
		// Dropping the datasource lets it be collected once its native object is gone.
		datasource = null;
	}

	public String getAlias() {
		checkDisposed("getAlias()");
		return DatasourceConnectionInfoNative.jni_GetAlias(getHandle());
	}

	public void setAlias(String alias) {
		checkDisposed("setAlias(String alias)");
		DatasourceConnectionInfoNative.jni_SetAlias(getHandle(), alias == null ? "" : alias);
	}

	public String getServer() {
		checkDisposed("getServer()");
		return DatasourceConnectionInfoNative.jni_GetServer(getHandle());
	}

	public void setServer(String server) {
		checkDisposed("setServer(String server)");
		DatasourceConnectionInfoNative.jni_SetServer(getHandle(), server == null ? "" : server);
	}

	public String getDatabase() {
		checkDisposed("getDatabase()");
		return DatasourceConnectionInfoNative.jni_GetDatabase(getHandle());
	}

	public void setDatabase(String database) {
		checkDisposed("setDatabase(String database)");
		DatasourceConnectionInfoNative.jni_SetDatabase(getHandle(), database == null ? "" : database);
	}

	public String getUser() {
		checkDisposed("getUser()");
		return DatasourceConnectionInfoNative.jni_GetUser(getHandle());
	}

	public void setUser(String user) {
		checkDisposed("setUser(String user)");
		DatasourceConnectionInfoNative.jni_SetUser(getHandle(), user == null ? "" : user);
	}

	public String getPassword() {
		checkDisposed("getPassword()");
		return DatasourceConnectionInfoNative.jni_GetPassword(getHandle());
	}

	public void setPassword(String password) {
		checkDisposed("setPassword(String password)");
		DatasourceConnectionInfoNative.jni_SetPassword(getHandle(), password == null ? "" : password);
	}

	public EngineType getEngineType() {
		checkDisposed("getEngineType()");
		int type = DatasourceConnectionInfoNative.jni_GetEngineType(getHandle());
		// Maps the native integer back to the matching EngineType constant.
		return (EngineType) Enum.parseUGCValue(EngineType.class, type);
	}

	public void setEngineType(EngineType engineType) {
		checkDisposed("setEngineType(EngineType engineType)");
		// Unlike the string setters, a null engine type is refused instead of replaced by a
		// default.
		if (engineType == null) {
			String message = InternalResource.loadString("engineType", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(message);
		}
		DatasourceConnectionInfoNative.jni_SetEngineType(getHandle(), engineType.getUGCValue());
	}

	/**
	 * Returns whether the datasource is (to be) opened read-only.
	 */
	public boolean isReadOnly() {
		checkDisposed("isReadOnly()");
		return DatasourceConnectionInfoNative.jni_GetReadOnly(getHandle());
	}

	public void setReadOnly(boolean readOnly) {
		checkDisposed("setReadOnly(boolean readOnly)");
		DatasourceConnectionInfoNative.jni_SetReadOnly(getHandle(), readOnly);
	}

	/**
	 * Reads the values from an XML description of a connection info.
	 * 
	 * @return whether the XML could be read
	 */
	public boolean fromXML(String xml) {
		checkDisposed("fromXML(String xml)");
		// A blank or whitespace-only string never reaches the native call; malformed XML yields
		// false instead.
		if (xml == null || xml.trim().length() == 0) {
			String message = InternalResource.loadString("xml", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return DatasourceConnectionInfoNative.jni_FromXML(getHandle(), xml);
	}

	/**
	 * Puts every value back to its default.
	 */
	public void reset() {
		checkDisposed("reset()");
		DatasourceConnectionInfoNative.jni_Reset(getHandle());
	}

	/**
	 * Returns the values as text, the password left out, e.g.
	 * {Alias = a,EngineType = POSTGRESQL,Server = host:5432,Database = db,User = u}.
	 */
	@Override
	public String toString() {
		checkDisposed("toString()");
		StringBuffer description = new StringBuffer();
		description.append("{Alias = ");
		description.append(getAlias());
		description.append(",EngineType = ");
		description.append(getEngineType());
		description.append(",Server = ");
		description.append(getServer());
		description.append(",Database = ");
		description.append(getDatabase());
		description.append(",User = ");
		description.append(getUser());
		description.append("}");
		return description.toString();
	}

	@Override
	public void dispose() {
		// Wrappers of handles owned elsewhere must not free memory their owner still uses.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second dispose() does nothing, because the handle is already 0.
		if (getHandle() != 0) {
			DatasourceConnectionInfoNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	private void checkDisposed(String method) {
		// A handle of 0 marks both a disposed object and one cleared by its owner.
		if (getHandle() == 0) {
			String message = InternalResource.loadString(method, "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}
}
