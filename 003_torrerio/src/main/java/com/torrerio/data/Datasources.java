package com.torrerio.data;

import java.util.ArrayList;
import java.util.Vector;

/**
 *
 * <p>
 * Datasources is an object for datasource management, which is used to create,
 * open, close, get and modify the datasource alias.
 * </p>
 *
 */
public class Datasources {
	/**
	 * Owning workspace; set to null by clearHandle, after which every public method throws
	 * IllegalStateException.
	 */
	private Workspace m_workspace;
	/**
	 * Kept in the same order as the native workspace list, because the indexes from jni_IndexOf
	 * are used directly on this list and the list index is passed to jni_Close.
	 */
	private ArrayList m_datasources = new ArrayList();
	/**
	 * The listener vectors stay null until the first listener of that kind is added, so each fire
	 * method checks for null first.
	 */
	private transient Vector m_aliasModifiedListeners;
	private transient Vector m_closingListeners;
	private transient Vector m_openedListeners;
	private transient Vector m_createdListeners;
	private transient Vector m_aliasModifyingListeners;

	Datasources(Workspace workspace) {
		m_workspace = workspace;
	}

	/**
	 * <p>
	 * Returns the total number of datasources.
	 * </p>
	 *
	 * @return the total number of datasources.
	 */
	public int getCount() {
		// A null workspace, a zero native handle or a list nulled by clearHandle all mean this
		// collection is disposed.
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		return m_datasources.size();
	}

	/**
	 * <p>
	 * Gets the datasource with the specified index.
	 * </p>
	 *
	 * @param index
	 *            The specified index. The index starts from 0.
	 * @return the datasource with the specified index.
	 */
	public Datasource get(int index) {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// An index outside 0..count-1 makes ArrayList throw IndexOutOfBoundsException; no range
		// check is done here.
		return (Datasource) m_datasources.get(index);
	}

	/**
	 * <p>
	 * Gets the datasource with the specified alias.
	 * </p>
	 *
	 * @param alias
	 *            String Datasource alias
	 * @return the available datasource. Returns NULL if the alias doesn't exist.
	 */
	public Datasource get(String alias) {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		Datasource ds = null;
		// The position comes from the native side, which is valid here only while the Java list
		// mirrors the native order.
		int index = indexOf(alias);

		// An unknown, null or blank alias gives -1, so the caller gets null here rather than an
		// exception.
		if (index != -1) {
			ds = (Datasource) (m_datasources.get(index));
		}

		return ds;
	}
	
	
	/**
	 * <p>
	 * Open the specified datasource and add it to the workspace.
	 * </p>
	 * @param connectionInfo DatasourceConnectionInfo
	 * @return the opened datasource, or null if opening failed.
	 */	
	public Datasource open(com.torrerio.data.DatasourceConnectionInfo connectionInfo){
		// The license is verified before the disposed check, so a failed license check throws
		// first.
		int ret = m_workspace.getLicense().verify();
		if (ret != 0) {
			String message = License.getErrorMessage(ret);
			throw new IllegalStateException(message);
		}
		
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		// A connection info with a zero handle is rejected with IllegalStateException, not
		// IllegalArgumentException.
		if (connectionInfo == null || connectionInfo.getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"open()",
							"Datasources_ConnectionInfoIsInvalid",
							"data_resources");
			throw new IllegalStateException(message);
		}
		// A null or blank alias makes indexOf return -1, so such an alias passes this check and
		// reaches the native open.
		if(contains(connectionInfo.getAlias())){
			String message = InternalResource
					.loadString(
							"connectionInfo",
							"Datasources_AliasIsAlreadyExsit",
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = DatasourcesNative.jni_Open(m_workspace.getHandle(), connectionInfo.getHandle());
		Datasource datasource = null;
		// A zero handle means the native open failed; nothing is added, no event fires and null is
		// returned.
		if (handle != 0) {
			datasource = new Datasource(handle, m_workspace);
			// The datasource is appended, so it must also be last in the native list to keep the
			// indexes aligned.
			m_datasources.add(datasource);
			final DatasourceOpenedEvent openedEvent = new DatasourceOpenedEvent(this, datasource);	
			// Opened listeners run only after the datasource is already in the list, so they can
			// look it up by index or alias.
			fireOpened(openedEvent);
		}		
		return datasource;
	}
	
	/**
	 * <p>
	 * Create the specified datasource and add it to the workspace.
	 * </p>
	 * @param connectionInfo DatasourceConnectionInfo 
	 * @return the created datasource, or null if creation failed.
	 */	
	public Datasource create(com.torrerio.data.DatasourceConnectionInfo connectionInfo){
		int ret = m_workspace.getLicense().verify();
		if (ret != 0) {
			String message = License.getErrorMessage(ret);
			throw new IllegalStateException(message);
		}
		
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The checks follow the same order as in open: license, disposed owner, connection info,
		// then a duplicate alias.
		if (connectionInfo == null || connectionInfo.getHandle() == 0) {
			String message = InternalResource
					.loadString(
							"create()",
							"Datasources_ConnectionInfoIsInvalid",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		if(contains(connectionInfo.getAlias())){
			String message = InternalResource
					.loadString(
							"connectionInfo",
							"Datasources_AliasIsAlreadyExsit",
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = DatasourcesNative.jni_Create(m_workspace.getHandle(), connectionInfo.getHandle());
		Datasource datasource = null;
		// A zero handle means creation failed; the caller receives null and no created event is
		// fired.
		if (handle != 0) {
			datasource = new Datasource(handle, m_workspace);
			m_datasources.add(datasource);
			final DatasourceCreatedEvent createdEvent = new DatasourceCreatedEvent(this, datasource);	
			fireCreated(createdEvent);
		}		
		return datasource;
	}

	/**
	 * <p>
	 * Closes the specified datasource and removes it from the workspace.
	 * </p>
	 * @param index the specified index of the datasource to be closed from the workspace.
	 * @return close the result of specified datasource. If successfully closed,the return value is true; otherwise false..
	 */	
	public boolean close(int index){
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		// An invalid index throws here, before any closing listener is notified.
		Datasource datasource = get(index);		
		DatasourceClosingEvent closingEvent = new DatasourceClosingEvent(this, datasource, false);
		// Closing listeners may set the cancel flag on the event; in that case the native close is
		// skipped and false is returned.
		fireClosing(closingEvent);
		boolean success = false;
		if(!closingEvent.getCancel()){
			success = DatasourcesNative.jni_Close(m_workspace.getHandle(), index);
			if(success){
				// The Java wrapper's handle is cleared only after the native close succeeds, so a
				// failed close leaves the datasource usable and still listed.
				datasource.clearHandle();
				// Removing the entry shifts later entries down by one, matching the native list
				// after its close.
				m_datasources.remove(index);
			}
		}
		return success;
	}
	
	/**
	 * <p>
	 * Close datasource with specified alias and removes it from the workspace.
	 * </p>
	 * @param alias the alias of the datasource to be closed from the workspace.
	 * @return close the result of specified datasource. If successfully closed,the return value is true; otherwise false..
	 */	
	public boolean close(String alias){
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Unlike indexOf, a null or blank alias throws here instead of returning -1 or false.
		if (alias == null || alias.trim().length() == 0) {
			String message = InternalResource
					.loadString("alias",
							"Global_StringIsNullOrEmpty",
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		boolean success = false;
		int index = indexOf(alias);
		// An alias that is not found simply returns false, without firing any event.
		if(index != -1){
			Datasource datasource = get(index);	
			DatasourceClosingEvent closingEvent = new DatasourceClosingEvent(this, datasource, false);
			fireClosing(closingEvent);
			if(!closingEvent.getCancel()){
				success = DatasourcesNative.jni_Close(m_workspace.getHandle(), index);
				if(success){
					datasource.clearHandle();
					m_datasources.remove(index);
				}
			}
		}
		return success;
	}	
	
	/**
	 * <p>
	 * Close all open datasources. The closed datasources are removed from the workspace.
	 * </p>
	 */		
	public void closeAll(){
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}		
		// The loop runs from the last index down so that removing an entry does not shift the ones
		// still to be closed. For example, with 3 datasources it closes 2, then 1, then 0.
		for(int i = m_datasources.size() - 1; i >= 0; i--){
			// The result is ignored, so a cancelled or failed close leaves that datasource open,
			// and the loop continues with the others.
			close(i);
		}
	}

	/**
	 * <p>
	 * Determines whether the specified alias exists.
	 * </p>
	 *
	 * @param alias
	 *            The specified alias.
	 * @return <code>true</code> if the specified alias exists;<code>false</code>
	 *         otherwise.
	 */
	public boolean contains(String alias) {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		return indexOf(alias) != -1;
	}

	/**
	 * <p>
	 * Gets the index according to the specified alias.
	 * </p>
	 *
	 * @param alias
	 *            The datasource alias.
	 * @return If the datasource doesn't exist, -1 will be returned.
	 */
	public int indexOf(String alias) {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;

		// A null or whitespace-only alias skips the native lookup and yields -1.
		if (alias != null && alias.trim().length() != 0) {
			index = DatasourcesNative.jni_IndexOf(m_workspace.getHandle(),
					alias);
		}

		return index;
	}

	/**
	 * <p>
	 * Sets an alias to the datasource.
	 * </p>
	 *
	 * @param oldAlias
	 *            The old alias of the datasource
	 * @param newAlias
	 *            The new alias of the datasource.
	 * @return The settings result. <code>true</code> if the alias is set
	 *         successfully; otherwise,<code>false</code>.
	 */
	public boolean modifyAlias(String oldAlias, String newAlias) {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		if (oldAlias == null || oldAlias.trim().length() == 0) {
			String message = InternalResource
					.loadString("oldAlias",
							"Global_StringIsNullOrEmpty",
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		if (newAlias == null || newAlias.trim().length() == 0) {
			String message = InternalResource
					.loadString("name",
							"Global_StringIsNullOrEmpty",
							"data_resources");
			throw new IllegalArgumentException(message);
		}

		// Both aliases are validated before any listener sees the change, so a modifying event
		// always refers to an existing datasource.
		if (contains(oldAlias) == false) {
			String message = InternalResource
					.loadString("oldAlias",
							"Datasources_AliasIsNotExsit",
							"data_resources");
			throw new IllegalArgumentException(message);
		}

		if (contains(newAlias) == true) {
			String message = InternalResource
					.loadString("newAlias",
							"Datasources_AliasIsAlreadyExsit",
							"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		com.torrerio.data.Datasource datasource = get(oldAlias);
		// The modifying event is created without cancellation; any listener may cancel it, which
		// makes the method return false without calling the native rename.
		DatasourceAliasModifyingEvent aliasModifyingEvent = new DatasourceAliasModifyingEvent(this, datasource, false); 
		fireAliasModifying(aliasModifyingEvent);
		if(aliasModifyingEvent.getCancel()){
			return false;
		}
			
		boolean ret = DatasourcesNative.jni_SetAlias(m_workspace.getHandle(), oldAlias, newAlias);
		
		// The modified event fires only when the native rename reports success.
		if (ret) {
			final DatasourceAliasModifiedEvent aliasModifiedEvent = new DatasourceAliasModifiedEvent(this, datasource);			
			fireAliasModified(aliasModifiedEvent);
		}

		return ret;
	}

	/**
	 * <p>
	 * Gets the workspace to which the datasource collection belongs.
	 * </p>
	 *
	 * @return the workspace to which the datasource collection belongs.
	 */
	Workspace getWorkspace() {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}
		return m_workspace;
	}

	/**
	 * Invalidates every wrapped Datasource handle and empties the list, but keeps the list object
	 * so the collection stays usable.
	 */
	void clearChildHandle() {
		if (m_datasources != null) {
			// getCount runs the disposed check, so this throws when the workspace handle is
			// already zero while the list is non-null.
			int count = getCount();
			for (int i = 0; i < count; i++) {
				get(i).clearHandle();
			}

			m_datasources.clear();
		}
	}

	/**
	 * After this call m_datasources and m_workspace are null, so every guarded method throws
	 * IllegalStateException from then on.
	 */
	void clearHandle() {
		clearChildHandle();
		m_datasources = null;
		m_workspace = null;
	}

	/**
	 * Rebuilds the datasource list from the datasources held by the native workspace.
	 */
	void reset() {
		if (m_workspace == null || m_workspace.getHandle() == 0
				|| m_datasources == null) {
			String message = InternalResource
					.loadString("",
							"Global_OwnerHasBeenDisposed",
							"data_resources");
			throw new IllegalStateException(message);
		}

		// The old wrappers are dropped without clearing their handles; new wrappers are built from
		// the handles the native side returns.
		m_datasources.clear();

		int count = DatasourcesNative
				.jni_GetCount(m_workspace.getHandle());
		// A count of zero or less leaves the list empty and skips the native array fill.
		if (count > 0) {
			// The array is sized to the count read just before; jni_GetDatasources fills it in
			// native order, which keeps the list and native indexes aligned.
			long[] handles = new long[count];

			DatasourcesNative.jni_GetDatasources(m_workspace
					.getHandle(), handles);

			for (int i = 0; i < count; i++) {
				Datasource datasource = new Datasource(handles[i],
						m_workspace);
				m_datasources.add(datasource);
			}
		}
	}

	/**
	 * <p>
	 * Adds a DatasourceClosingListener to the object.
	 * </p>
	 *
	 * @param listener
	 *            DatasourceClosingListener The DatasourceClosingListener which
	 *            will be added to the object.
	 */
	public synchronized void addClosingListener(
			DatasourceClosingListener listener) {
		if (m_closingListeners == null) {
			m_closingListeners = new Vector();
		}

		// Adding the same listener a second time is ignored, so it is notified only once per
		// event.
		if (!m_closingListeners.contains(listener)) {
			m_closingListeners.add(listener);
		}
	}

	/**
	 * <p>
	 * Removes DatasourceClosingListener from the object.
	 * </p>
	 *
	 * @param listener
	 *            DatasourceClosingListener The DatasourceClosingListener which
	 *            will be removed from the object.
	 */
	public synchronized void removeClosingListener(
			DatasourceClosingListener listener) {
		// Removing a listener that was never added, or removing when no listener exists, does
		// nothing.
		if (m_closingListeners != null && m_closingListeners.contains(listener)) {
			m_closingListeners.remove(listener);
		}
	}

	/**
	 * <p>
	 * Notifies all the DatasourceClosingListeners before closing the
	 * datasource.
	 * </p>
	 *
	 * @param e
	 *            DatasourceClosingEvent The event passed to the listeners.
	 */
	protected void fireClosing(DatasourceClosingEvent e) {
		if (m_closingListeners != null) {
			// The size is read once before the loop, on a copy taken without holding the vector's
			// lock, so a listener removed during notification does not shrink what the loop walks.
			Vector listeners = (Vector) m_closingListeners.clone();
			int count = listeners.size();

			// Listeners are called in the order they were added. An exception from one listener
			// stops the rest and propagates to close.
			for (int i = 0; i < count; i++) {
				((DatasourceClosingListener) listeners.elementAt(i))
						.datasourceClosing(e);
			}
		}
	}

	/**
	 * <p>
	 * Adds a DatasourceAliasModifiedListener to the object.
	 * </p>
	 *
	 * @param listener
	 *            DatasourceAliasModifiedListener which will be added to the
	 *            object.
	 */
	public synchronized void addAliasModifiedListener(
			DatasourceAliasModifiedListener listener) {
		if (m_aliasModifiedListeners == null) {
			m_aliasModifiedListeners = new Vector();
		}

		if (!m_aliasModifiedListeners.contains(listener)) {
			m_aliasModifiedListeners.add(listener);
		}
	}

	/**
	 * <p>
	 * Removes the DatasourceAliasModifiedListener from the object.
	 * </p>
	 *
	 * @param listener
	 *            The DatasourceAliasModifiedListener which will be removed from
	 *            the object.
	 */
	public synchronized void removeAliasModifiedListener(
			DatasourceAliasModifiedListener listener) {
		if (m_aliasModifiedListeners != null
				&& m_aliasModifiedListeners.contains(listener)) {
			m_aliasModifiedListeners.remove(listener);
		}
	}

	/**
	 * <p>
	 * Notifies all DatasourceAliasModifiedListeners after modifying the
	 * datasource alias.
	 * </p>
	 *
	 * @param e
	 *            DatasourceAliasModifiedEvent passed to the listeners.
	 */
	protected void fireAliasModified(DatasourceAliasModifiedEvent e) {
		if (m_aliasModifiedListeners != null) {
			Vector listeners = (Vector) m_aliasModifiedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((DatasourceAliasModifiedListener) listeners.elementAt(i))
						.datasourceAliasModified(e);
			}
		}

	}
	
	/**
	 * <p>
	 * Adds a DatasourceOpenedListener to the object.
	 * </p>
	 *
	 * @param listener
	 *            DatasourceOpenedListener which will be added to the
	 *            object.
	 */	
	public synchronized void addOpenedListener(
			DatasourceOpenedListener listener) {
		if (m_openedListeners == null) {
			m_openedListeners = new Vector();
		}

		if (!m_openedListeners.contains(listener)) {
			m_openedListeners.add(listener);
		}
	}
	
	
	/**
	 * <p>
	 * Removes the DatasourceOpenedListener from the object.
	 * </p>
	 *
	 * @param listener
	 *            The DatasourceOpenedListener which will be removed from
	 *            the object.
	 */	
	public synchronized void removeOpenedListener(
			DatasourceOpenedListener listener) {
		if (m_openedListeners != null
				&& m_openedListeners.contains(listener)) {
			m_openedListeners.remove(listener);
		}
	}
	
	
	/**
	 * <p>
	 * Notifies all DatasourceOpenedListeners after opening the
	 * datasource.
	 * </p>
	 *
	 * @param e
	 *            DatasourceOpenedEvent passed to the listeners.
	 */	
	protected void fireOpened(DatasourceOpenedEvent e){
		if (m_openedListeners != null) {
			Vector listeners = (Vector) m_openedListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((DatasourceOpenedListener) listeners.elementAt(i))
						.datasourceOpened(e);
			}
		}
	}
	
	/**
	 * <p>
	 * Adds a DatasourceCreatedListener to the object.
	 * </p>
	 *
	 * @param listener
	 *            DatasourceCreatedListener which will be added to the
	 *            object.
	 */		
	public synchronized void addCreatedListener(
			DatasourceCreatedListener listener) {
		if (m_createdListeners == null) {
			m_createdListeners = new Vector();
		}

		if (!m_createdListeners.contains(listener)) {
			m_createdListeners.add(listener);
		}
	}
	
	
	/**
	 * <p>
	 * Removes the DatasourceCreatedListener from the object.
	 * </p>
	 *
	 * @param listener
	 *            The DatasourceCreatedListener which will be removed from
	 *            the object.
	 */		
	public synchronized void removeCreatedListener(
			DatasourceCreatedListener listener) {
		if (m_createdListeners != null
				&& m_createdListeners.contains(listener)) {
			m_createdListeners.remove(listener);
		}
	}
	
	/**
	 * <p>
	 * Notifies all DatasourceCreatedListeners after creating the
	 * datasource.
	 * </p>
	 *
	 * @param e
	 *            DatasourceCreatedEvent passed to the listeners.
	 */	
	protected void fireCreated(DatasourceCreatedEvent e){
		if (m_createdListeners != null) {
			Vector listeners = (Vector) m_createdListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((DatasourceCreatedListener) listeners.elementAt(i))
						.datasourceCreated(e);
			}
		}
	}
	
	
	/**
	 * <p>
	 * Adds a DatasourceAliasModifyingListener to the object.
	 * </p>
	 *
	 * @param listener
	 *            DatasourceAliasModifyingListener which will be added to the
	 *            object.
	 */		
	public synchronized void addAliasModifyingListener(
			DatasourceAliasModifyingListener listener) {
		if (m_aliasModifyingListeners == null) {
			m_aliasModifyingListeners = new Vector();
		}

		if (!m_aliasModifyingListeners.contains(listener)) {
			m_aliasModifyingListeners.add(listener);
		}
	}
	
	
	/**
	 * <p>
	 * Removes the DatasourceAliasModifyingListener from the object.
	 * </p>
	 *
	 * @param listener
	 *            The DatasourceAliasModifyingListener which will be removed from
	 *            the object.
	 */		
	public synchronized void removeAliasModifyingListener(
			DatasourceAliasModifyingListener listener) {
		if (m_aliasModifyingListeners != null
				&& m_aliasModifyingListeners.contains(listener)) {
			m_aliasModifyingListeners.remove(listener);
		}
	}
	
	
	/**
	 * <p>
	 * Notifies all DatasourceAliasModifyingListeners before modifying the datasource alias.
	 * </p>
	 *
	 * @param e
	 *            DatasourceAliasModifyingEvent passed to the listeners.
	 */	
	protected void fireAliasModifying(DatasourceAliasModifyingEvent e){
		if (m_aliasModifyingListeners != null) {
			Vector listeners = (Vector) m_aliasModifyingListeners.clone();
			int count = listeners.size();

			for (int i = 0; i < count; i++) {
				((DatasourceAliasModifyingListener) listeners.elementAt(i))
						.datasourceAliasModifying(e);
			}
		}		
	}
	
}
