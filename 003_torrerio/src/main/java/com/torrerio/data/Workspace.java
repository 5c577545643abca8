/*
 * Wraps a native workspace handle and exposes its caption, description, type, version, maps,
 * datasources and connection info, with most public members first refusing a disposed object
 * (handle 0). The constructor verifies a license, creates the native workspace and builds the
 * Maps, Datasources and WorkspaceConnectionInfo wrappers that share its lifetime. create, open,
 * saveAs, save and close call into WorkspaceNative and keep those wrappers in step, while open,
 * save and saveAs first need m_license.verify() to return 0. Opened, created and closing listeners
 * sit in lazily created Vectors and are notified from snapshots, and a closing listener can cancel
 * close. dispose closes, deletes the native object, clears the three wrapper handles and releases
 * the license.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Vector;

public class Workspace extends InternalHandleDisposable {

	private WorkspaceConnectionInfo m_connectionInfo;
	private Datasources m_datasources;
	private Maps m_maps;
	/**
	 * Set by checkLicense in the constructor and used by open, save and saveAs; unLoadLicense sets
	 * it back to null.
	 */
	private License m_license = null;
	static {
		// Runs once when the class loads and checks a different product pair from checkLicense; a
		// failure is printed and caught rather than rethrown, so loading the class still succeeds.
		ArrayList productTypes = Toolkit.managerProducts(
				ProductType.OBJECTS_SDX_RUNTIME,
				ProductType.OBJECTS_SDX_DEVELOP);
		try {
			Toolkit.verifyLicense(productTypes);
		} catch (Exception e) {
			e.printStackTrace();
			WorkspaceNative.jni_ManagerEngineType();
		}
	}
	public Workspace() {

		// The license is checked before any native object exists, so a failing verifyLicense
		// leaves nothing native to release.
		checkLicense();
		setHandle(WorkspaceNative.jni_New(), true);
		reset();
		// The connection info wraps a handle taken from this workspace rather than a new one, and
		// is reset right away.
		long handle = WorkspaceNative.jni_GetConnectionInfo(getHandle());
		m_connectionInfo = new WorkspaceConnectionInfo(handle, false, true);
		m_connectionInfo.reset();

		WorkspaceNative.jni_GetMaps(getHandle());
		m_maps = new Maps(this);
		m_datasources = new Datasources(this);
	}

	/**
	 * Stores the verified license so that later operations can call verify() on it again.
	 */
	private void checkLicense() {
		ArrayList productTypes = Toolkit.managerProducts(
				ProductType.OBJECTS_CORE_RUNTIME,
				ProductType.OBJECTS_CORE_DEVELOP);
		m_license = Toolkit.verifyLicense(productTypes);
	}

	/**
	 * Disconnects before disposing, then nulls the field; the null guard makes a second call, such
	 * as from a repeated dispose, do nothing.
	 */
	private void unLoadLicense() {
		if (m_license != null) {
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}

	public WorkspaceConnectionInfo getConnectionInfo() {
		// A handle of 0 means the workspace has been disposed; the same guard opens most public
		// members and turns use after dispose into an IllegalStateException.
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return m_connectionInfo;
	}

	public String getCaption() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return WorkspaceNative.jni_GetCaption(getHandle());
	}

	public void setCaption(String value) {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		// Whitespace-only text counts as empty, so "  " is rejected just like null.
		if (value == null || value.trim().length() == 0) {
			String errorString = InternalResource.loadString("caption",
					"Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(errorString);
		}

		WorkspaceNative.jni_SetCaption(getHandle(), value);
	}

	public Datasources getDatasources() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return m_datasources;
	}

	public Maps getMaps() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return m_maps;
	}

	public boolean isModified() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return WorkspaceNative.jni_GetIsModified(getHandle());
	}

	public String getDescription() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return WorkspaceNative.jni_GetDescription(getHandle());
	}

	public void setDescription(String value) {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		// Unlike the caption, a null description is allowed and stored as an empty string.
		if (value == null) {
			value = "";
		}

		WorkspaceNative.jni_SetDescription(getHandle(), value);
	}

	public WorkspaceType getType() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		int value = WorkspaceNative.jni_GetType(getHandle());
		// The native integer is mapped to the matching WorkspaceType constant through
		// Enum.parseUGCValue.
		return (WorkspaceType) Enum.parseUGCValue(WorkspaceType.class, value);
	}

	public WorkspaceVersion getVersion() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		int value = WorkspaceNative.jni_GetVersion(getHandle());
		return (WorkspaceVersion) Enum.parseUGCValue(WorkspaceVersion.class,
				value);
	}

	public void aboutBox() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		new AboutBox();
	}

	public boolean create(WorkspaceConnectionInfo connectionInfo) {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		if (connectionInfo == null) {
			String errorString = InternalResource.loadString("connectionInfo",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(errorString);
		} else if (connectionInfo.getHandle() == 0) {
			String errorString = InternalResource.loadString("connectionInfo",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(errorString);
		}

		// Maps are cleared and datasource child handles dropped before the native create, so this
		// happens even when jni_Create returns false; listeners hear of the creation only on
		// success.
		m_maps.clear();
		m_datasources.clearChildHandle();
		boolean result = WorkspaceNative.jni_Create(getHandle(),
				connectionInfo.getHandle());

		if (result) {
			fireCreated(new WorkspaceCreatedEvent(this, this, connectionInfo));
		}

		return result;
	}

	public boolean open(WorkspaceConnectionInfo connectionInfo) {
		// The license is checked before the handle, so a license error is reported first.
		int retVal = m_license.verify();
		if (retVal != 0) {
			String erroMessage = License.getErrorMessage(retVal);
			throw new IllegalStateException(erroMessage);
		}
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		if (connectionInfo == null) {
			String errorString = InternalResource.loadString("connectionInfo",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(errorString);
		} else if (connectionInfo.getHandle() == 0) {
			String errorString = InternalResource.loadString("connectionInfo",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(errorString);
		}
		// close fires the closing event; if a listener cancels it, close returns early, but open
		// still goes on to jni_Open.
		close();
		boolean result = WorkspaceNative.jni_Open(getHandle(),
				connectionInfo.getHandle());
		if (result) {
			fireOpened(new WorkspaceOpenedEvent(this, this));
		}

		// The datasource reset and the connection-info copy below run whether or not jni_Open
		// succeeded.
		getDatasources().reset();
		// keep the version of the opened workspace across the copy of the connection info
		WorkspaceVersion version = this.getConnectionInfo().getVersion();
		setConnectionInfo(connectionInfo);
		WorkspaceConnectionInfoNative.jni_SetVersion(getConnectionInfo().getHandle(), version.getUGCValue());
		return result;

	}

	public boolean saveAs(WorkspaceConnectionInfo connectionInfo) {
		int retVal = m_license.verify();
		if (retVal != 0) {
			String erroMessage = License.getErrorMessage(retVal);
			throw new IllegalStateException(erroMessage);
		}
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		if (connectionInfo == null) {
			String errorString = InternalResource.loadString("connectionInfo",
					"Global_ArgumentNull", "data_resources");
			throw new NullPointerException(errorString);
		} else if (connectionInfo.getHandle() == 0) {
			String errorString = InternalResource.loadString("connectionInfo",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(errorString);
		}

		// The caller's connection info is copied into the workspace's own info only when
		// jni_SaveAs succeeds.
		boolean saved = WorkspaceNative.jni_SaveAs(getHandle(),
				connectionInfo.getHandle());
		if (saved) {
			setConnectionInfo(connectionInfo);
		}
		return saved;
	}

	public void close() {
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		// One args object is shared by every closing listener, and getCancel is read only after
		// all of them have run.
		WorkspaceClosingEvent args = new WorkspaceClosingEvent(this, this);
		fireClosing(args);
		if (args.getCancel()) {
			return;
		}

		// Maps are cleared before the native close, and datasource handles and the connection info
		// are reset after it, so the wrappers match the closed native state.
		getMaps().clear();
		WorkspaceNative.jni_Close(getHandle());

		getDatasources().clearChildHandle();
		getConnectionInfo().reset();
		reset();

	}

	/**
	 * Throws for a workspace created as undisposable; otherwise it is safe to call twice, because
	 * the second call finds handle 0 and unLoadLicense finds a null license.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String errorString = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(errorString);
		}

		if (getHandle() != 0) {
			// close fires the closing event here too, but a cancel only skips the clearing inside
			// close; the native object is still deleted.
			close();
			WorkspaceNative.jni_Delete(getHandle());
			clearHandle();
		}
		// Runs even when the handle is already 0.
		unLoadLicense();
	}

	public boolean save() {
		int retVal = m_license.verify();
		if (retVal != 0) {
			String erroMessage = License.getErrorMessage(retVal);
			throw new IllegalStateException(erroMessage);
		}
		if (getHandle() == 0) {
			String errorString = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorString);
		}

		return WorkspaceNative.jni_Save(getHandle());
	}

	/**
	 * Deletes the workspace described by connectionInfo without needing a Workspace instance; a
	 * null argument throws IllegalArgumentException here, where open and create throw
	 * NullPointerException.
	 */
	public static boolean deleteWorkspace(WorkspaceConnectionInfo connectionInfo) {
		boolean result = false;

		if (connectionInfo == null) {
			String errorString = InternalResource.loadString("connectionInfo",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(errorString);
		}

		long connInfoHandle = connectionInfo.getHandle();
		if (connInfoHandle == 0) {
			String errorString = InternalResource.loadString("connectionInfo",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(errorString);
		}

		result = WorkspaceNative.jni_DeleteWorkspace(connInfoHandle);

		if (result) {
			// After a successful delete the caller's connection info has handle 0 and is treated
			// as disposed by later checks.
			connectionInfo.clearHandle();
		}
		return result;
	}

	/**
	 * Returns null for DEFAULT, one name for SXW and whatever the native call returns for other
	 * types.
	 */
	public static String[] getWorkspaceName(
			WorkspaceConnectionInfo connectionInfo) {
		String[] strArray = null;

		if (connectionInfo == null) {
			String errorString = InternalResource.loadString("connectionInfo",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(errorString);
		}

		long connInfoHandle = connectionInfo.getHandle();
		if (connInfoHandle == 0) {
			String errorString = InternalResource.loadString("connectionInfo",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(errorString);
		}

		WorkspaceType wsType = connectionInfo.getType();

		if (wsType.equals(WorkspaceType.DEFAULT)) {
			strArray = null;
		} else if (wsType.equals(WorkspaceType.SXW)) {
			strArray = new String[1];
			strArray[0] = connectionInfo.getServer();
			// The suffix match ignores case and cuts at the last ".sxw", so a server of "City.SXW"
			// yields "City"; a name without the suffix is returned unchanged.
			if (strArray[0].toLowerCase().endsWith(".sxw")) {
				strArray[0] = strArray[0].substring(0, strArray[0]
						.toLowerCase().lastIndexOf(".sxw"));
			}
		} else {
			// For other workspace types the names are read through the native layer from the
			// connection handle.
			strArray = WorkspaceNative.jni_GetWorkspaceName(connInfoHandle);
		}

		return strArray;
	}

	void reset() {
		WorkspaceNative.jni_Reset(getHandle());
	}

	/**
	 * Child wrappers are cleared before this object's handle is zeroed, and their fields are
	 * nulled; the getters then fail through the handle check rather than returning a stale
	 * wrapper.
	 */
	protected void clearHandle() {
		if (m_datasources != null) {
			m_datasources.clearHandle();
			m_datasources = null;
		}
		if (m_maps != null) {
			m_maps.clearHandle();
			m_maps = null;
		}
		if (m_connectionInfo != null) {
			m_connectionInfo.clearHandle();
			m_connectionInfo = null;
		}
		setHandle(0);
	}

	License getLicense() {
		return m_license;
	}

	/**
	 * Writes the argument's values into the workspace's own connection info through jni_SetValue,
	 * so m_connectionInfo stays the same object and getConnectionInfo keeps returning it.
	 */
	private void setConnectionInfo(WorkspaceConnectionInfo connenctionInfo) {
		WorkspaceConnectionInfoNative.jni_SetValue(getConnectionInfo()
				.getHandle(), connenctionInfo.getHandle());
	}

	/**
	 * Created on the first add, so a workspace with no listeners dispatches nothing; transient
	 * keeps them out of Java serialization.
	 */
	private transient Vector m_openedListeners;

	private transient Vector m_createdListeners;

	private transient Vector m_closingListeners;

	/**
	 * Synchronized with the other add and remove methods so that lazy creation and the duplicate
	 * check do not interleave across threads.
	 */
	public synchronized void addOpenedListener(WorkspaceOpenedListener l) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_openedListeners == null) {
			m_openedListeners = new Vector();
		}

		// A listener equal to one already held is ignored, so it is notified once per event
		// however often it is added.
		if (!m_openedListeners.contains(l)) {
			m_openedListeners.add(l);
		}
	}

	public synchronized void removeOpenedListener(WorkspaceOpenedListener l) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		// Removing a listener that was never added, or before any was added, does nothing.
		if (m_openedListeners != null && m_openedListeners.contains(l)) {
			m_openedListeners.remove(l);
		}
	}

	public synchronized void addCreatedListener(WorkspaceCreatedListener l) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_createdListeners == null) {
			m_createdListeners = new Vector();
		}

		if (!m_createdListeners.contains(l)) {
			m_createdListeners.add(l);
		}
	}

	public synchronized void removeCreatedListener(WorkspaceCreatedListener l) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_createdListeners != null && m_createdListeners.contains(l)) {
			m_createdListeners.remove(l);
		}
	}

	public synchronized void addClosingListener(WorkspaceClosingListener l) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_closingListeners == null) {
			m_closingListeners = new Vector();
		}

		if (!m_closingListeners.contains(l)) {
			m_closingListeners.add(l);
		}
	}

	public synchronized void removeClosingListener(WorkspaceClosingListener l) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_closingListeners != null && m_closingListeners.contains(l)) {
			m_closingListeners.remove(l);
		}
	}

	/**
	 * Dispatch runs on the calling thread, after the native open has already succeeded.
	 */
	protected void fireOpened(WorkspaceOpenedEvent args) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_openedListeners != null) {
			// The loop reads the size once, so listeners added during dispatch are not called in
			// this round; one removed during dispatch is still called in this round.
			Vector listeners = (Vector) m_openedListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				((WorkspaceOpenedListener) listeners.elementAt(i))
						.workspaceOpened(args);
			}
		}
	}

	protected void fireCreated(WorkspaceCreatedEvent args) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_createdListeners != null) {
			// Dispatch works on a clone, so listeners that add or remove listeners during the loop
			// do not disturb the iteration.
			Vector listeners = (Vector) m_createdListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				((WorkspaceCreatedListener) listeners.elementAt(i))
						.workspaceCreated(args);

			}
		}
	}

	protected void fireClosing(WorkspaceClosingEvent args) {
		if (getHandle() == 0) {
			String errorStr = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(errorStr);
		}

		if (m_closingListeners != null) {
			// Iterates a clone like the other fire methods, so changes to the listener list during
			// dispatch apply only from the next close.
			Vector listeners = (Vector) m_closingListeners.clone();
			int size = listeners.size();
			for (int i = 0; i < size; i++) {
				((WorkspaceClosingListener) listeners.elementAt(i))
						.workspaceClosing(args);
			}
		}
	}
}
