/*
 * Maps wraps a workspace's native map list. Each map operation first checks that the owning
 * Workspace still has a nonzero handle, then validates its arguments, then passes the handle to a
 * MapsNative call. The map names and XML therefore live on the native side; this object holds only
 * the workspace reference and the listener lists. remove(int), rename and clear first fire a
 * cancellable "-ing" event and stop if a listener cancels it; add, remove(int), rename and clear
 * fire a "-ed" event after the native call succeeds. Name-based methods turn a name into an index
 * with indexOf, and after clearHandle every map operation throws IllegalStateException.
 */
package com.torrerio.data;

import java.util.Vector;

/**
* 数据集合（Maps）是地图集合类 Maps 的对象。
* 地图集合类，主要用于对工作空间中的文档（地图）进行管理。
* Maps 的引用可通过 Workspace 的 getMaps 方法获取。
*/
public class Maps {
	// workspace of the maps added
	private Workspace m_workspace;

	/**
	 * Each listener Vector is created only on its first registration, so null means no listener of
	 * that kind has ever been added; transient keeps the lists out of any serialized form.
	 */
	transient Vector m_mapRenamingListeners; //-> MapRenamingListener
	transient Vector m_mapRenamedListeners; //-> MapRenamedListener
	transient Vector m_mapRemovingListeners; //-> MapRemovingListener
	transient Vector m_mapRemovedListeners; //-> MapRemovedListener

	transient Vector m_mapAddedListeners; //-> MapAddedListener

	transient Vector m_mapClearingListeners; //-> MapClearingListener
	transient Vector m_mapClearedListeners; //-> MapClearedListener

	/**
	 * The constructor stores only the workspace reference, and each method asks it for the handle
	 * on every call, so the handle is never cached here.
	 */
	Maps(Workspace workspace) {
		m_workspace = workspace;
	}

	/**
	* @功能：获取地图集合中地图的个数。
	* @return 地图集合中地图的个数。
	*/
	public int getCount() {
		// A null workspace (set by clearHandle) or a handle of 0 counts as disposed; the message
		// text comes from the data_resources bundle under the Handle_ObjectHasBeenDisposed key.
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The count is fetched from the native layer on every call, so it reflects changes made
		// through any path.
		return MapsNative.jni_GetCount(m_workspace.getHandle());
	}

	/**
	* @功能：返回地图集合中指定位置的地图名。
	* @param index 地图在集合中的索引。
	* @return 指定地图的名称。
	*/
	public String get(int index) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Valid indexes run from 0 to count-1; with 3 maps, 0, 1 and 2 pass and 3 throws, and on
		// an empty collection every index throws.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return MapsNative.jni_GetItem(m_workspace.getHandle(), index);
	}

	/**
	* @功能：新增地图到地图集合，地图集合中的地图的名称不能相同。
	* @param name 需要添加的地图名称。
	* @param mapXML 需要添加的地图内容的 XML 字符串。
	* @return 添加成功返回新增地图在集合中的索引值，添加失败返回-1。
	*/
	public int add(String name, String mapXML) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The trim check also rejects names made only of spaces, such as "   ".
		if(name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(mapXML == null) {
			// A null XML argument is sent to the native layer as an empty string, never as null.
			mapXML = "";
		}

		// A name that indexOf already finds throws instead of returning -1, so -1 from this method
		// only reports a native failure.
		if(this.indexOf(name) >= 0) {
			String message = InternalResource.loadString("name", "Maps_NameIsOcuupied", "data_resources");
			throw new IllegalArgumentException(message);
		}

		int index = -1;

		// The native add returns the new map's index, or -1 when it fails.
		index = MapsNative.jni_Add(m_workspace.getHandle(), name, mapXML);

		// The added event is fired only after a successful native add, and it carries the name,
		// not the index.
		if(index > -1) {
			fireAdded(new MapAddedEvent(this, name));
		}

		return index;
	}

	/**
	* @功能：将地图插入到地图集合指定位置
	* @param index 地图在集合中的索引。
	* @param name 需要插入的地图名称。
	* @param mapXML 需要插入的地图内容的 XML 字符串。
	* @return 插入成功返回 true，否则返回 false。
	*/
	public boolean insert(int index, String name, String mapXML) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Insert allows index == count, which places the map after the last one; with 3 maps,
		// index 3 is accepted and index 4 throws.
		if(index < 0 || index > this.getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if(name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(mapXML == null) {
			mapXML = "";
		}

		if(this.indexOf(name) >= 0) {
			String message = InternalResource.loadString("name", "Maps_NameIsOcuupied", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The native result is returned directly; no MapAddedEvent is fired on the insert path.
		return MapsNative.jni_Insert(m_workspace.getHandle(), index, name, mapXML);
	}

	/**
	* @功能：设置地图集合中指定位置地图的 mapXML，可用于通过该接口修改地图内容。
	* @param index 地图在集合中的索引。
	* @param mapXML 需要修改的地图内容的 XML 字符串。
	* @return 更新成功返回 true，否则返回 false。
	*/
	public boolean setMapXML(int index, String mapXML) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The same 0 to count-1 range as get applies, because this overload replaces the XML of an
		// existing map.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		if(mapXML == null) {
			mapXML = "";
		}

		return MapsNative.jni_SetMapXML(m_workspace.getHandle(), index, mapXML);
	}

	/**
	* @功能：设置地图集合中指定名称地图的 mapXML，可用于通过该接口修改地图内容。
	* @param name 地图的名称。
	* @param mapXML 需要修改的地图内容的 XML 字符串。
	* @return 更新成功返回 true，否则返回 false。
	*/
	public boolean setMapXML(String name, String mapXML ) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if(name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(mapXML == null) {
			mapXML = "";
		}

		// An unknown name throws here instead of returning false, so false from this overload only
		// comes from the native update.
		int index = this.indexOf(name);
		if(index == -1) {
			String message = InternalResource.loadString("name", "Maps_NameIsNotInMaps", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Delegating to the index overload repeats the handle and bounds checks against the index
		// just found.
		return this.setMapXML(index, mapXML);
	}

	/**
	* @功能：获取地图集合中指定位置的地图的 mapXML。
	* @param index 地图在集合中的索引。
	* @return 地图的 XML 字符串。
	*/
	public String getMapXML(int index) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Reading XML uses the same range rule as get, so an index equal to the count throws.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		return MapsNative.jni_GetMapXML(m_workspace.getHandle(), index);
	}

	/**
	* @功能：获取地图集合中指定名称的地图的 mapXML。
	* @param name 地图的名称。
	* @return 地图的 XML 字符串。
	*/
	public String getMapXML(String name) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if(name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// The name is turned into an index because the native XML lookup is only called by
		// position.
		int index = this.indexOf(name);
		if(index == -1) {
			String message = InternalResource.loadString("name", "Maps_NameIsNotInMaps", "data_resources");
			throw new IllegalArgumentException(message);
		}

		return MapsNative.jni_GetMapXML(m_workspace.getHandle(), index);
	}

	/**
	* @功能：移除地图集合中指定位置的地图。
	* @param index 地图在集合中的索引。
	* @return 移除成功返回 true，否则返回 false。
	*/
	public boolean remove(int index){
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
			throw new IndexOutOfBoundsException(message);
		}

		// The name is read before removal because the events report the map by name, and the index
		// no longer refers to it after the native remove.
		String name = this.get(index);

		MapRemovingEvent removingEvent = new MapRemovingEvent(this, name);
		// Removing listeners run synchronously, before anything is deleted.
		fireRemoving(removingEvent);
		// If any listener set cancel on the shared event, the method returns false, and the native
		// remove and the removed event are both skipped.
		if(removingEvent.getCancel()) {
			return false;
		}

		boolean result = false;

		result = MapsNative.jni_Remove(m_workspace.getHandle(), index);

		// The removed event is fired only when the native call reports success.
		if(result) {
			fireRemoved(new MapRemovedEvent(this, name));
		}

		return result;
	}

	/**
	* @功能：移除地图集合中指定的地图。
	* @param name 需要移除的地图的名称。
	* @return 移除成功返回 true，否则返回 false。
	*/
	public boolean remove(String name){
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		boolean result = false;

		// A null, blank or unknown name gives index -1, and the method then returns false without
		// throwing.
		int index = this.indexOf(name);
		if(index != -1) {
			result = MapsNative.jni_Remove(m_workspace.getHandle(), index);
		}

		return result;
	}

	/**
	* @功能：清除地图集合中所有的地图。
	*/
	public void clear() {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		MapClearingEvent clearingEvent = new MapClearingEvent(this);
		// Clearing listeners get a chance to cancel before any map is deleted; a cancelled clear
		// returns silently with nothing changed.
		fireClearing(clearingEvent);

		if(clearingEvent.getCancel()) {
			return ;
		}

		// The count is taken before the native clear because afterwards getCount would report the
		// post-clear size; with 5 maps the cleared event carries 5.
		int beforeCount = getCount();

		MapsNative.jni_Clear(m_workspace.getHandle());

		// The cleared event is fired after every clear that was not cancelled, without checking
		// any result from the native call.
		fireCleared(new MapClearedEvent(this, beforeCount));
	}

	/**
	* @功能：返回地图集合中指定地图的索引。
	* @param name 需要查找的地图的名称。
	* @return 地图在集合中对应的索引值。
	*/
	public int indexOf(String name) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		int index = -1;

		// Null or blank names return -1 without a native call, so every caller can treat a
		// negative result as "not found".
		if(name != null && name.trim().length() != 0) {
			index = MapsNative.jni_IndexOf(m_workspace.getHandle(), name);
		}

		return index;
	}

	/**
	* @功能：返回在给定的地图名的基础上拼接一个不重复数字的地图名。
	* * 原始地图名后除了追加一个数字外，不做任何修改。
	* @param name 需要前缀地图名。
	* @return 以name为前缀可用地图名称。
	*/
	public String getAvailableMapName(String name) {
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if(name == null) {
			// A null prefix is passed to the native layer as an empty string; the native layer
			// chooses the number that is appended.
			name = "";
		}

		return MapsNative.jni_GetUnoccupiedMapName(m_workspace.getHandle(), name);
	}

	/**
	* @功能：对地图集合中的地图重命名。
	* @param oldName 地图的原名称。
	* @param newName 地图的新名称。
	* @return 重命名成功返回 true，否则返回 false。
	*/
	public boolean rename(String oldName, String newName){
		if (m_workspace == null || m_workspace.getHandle() == 0) {
			String message = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Both names are validated before any lookup, so a blank argument always throws
		// IllegalArgumentException even when the other name is also wrong.
		if(oldName == null || oldName.trim().length() == 0) {
			String message = InternalResource.loadString("oldName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(newName == null || newName.trim().length() == 0) {
			String message = InternalResource.loadString("newName", "Global_StringIsNullOrEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}

		int oldIndex = this.indexOf(oldName);
		// Renaming a map that does not exist throws instead of returning false.
		if(oldIndex == -1) {
			String message = InternalResource.loadString("oldName", "Maps_NameIsNotInMaps", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Names that differ only in letter case, such as "Map1" and "MAP1", return false without
		// firing events or calling the native rename.
		if(newName.equalsIgnoreCase(oldName)) {
			return false;
		}

		int newIndex = this.indexOf(newName);
		// A new name that already belongs to another map throws, so a rename can never produce two
		// maps with the same name.
		if(newIndex >= 0) {
			String message = InternalResource.loadString("newName", "Maps_NameIsOcuupied", "data_resources");
			throw new IllegalArgumentException(message);
		}

		MapRenamingEvent renamingEvent = new MapRenamingEvent(this, oldName, newName);

		fireRenaming(renamingEvent);

		// A cancel set by any renaming listener stops the rename before the native call and also
		// suppresses the renamed event.
		if(renamingEvent.getCancel()) {
			return false;
		}

		boolean result = false;

		// The native rename works by name, not by the oldIndex found above.
		result = MapsNative.jni_Rename(m_workspace.getHandle(), oldName, newName);
		if(result) {
			fireRenamed(new MapRenamedEvent(this, oldName, newName));
		}

		return result;
	}

	/**
	 * Only the workspace reference is dropped; the registered listener lists stay in place even
	 * though every map operation now throws.
	 */
	protected void clearHandle() {
		m_workspace = null;
	}

	/**
	* @功能：添加地图重命名事件监听器。
	* @param listener 要添加的地图重命名事件监听器。
	*/
	public synchronized void addRenamingListener(MapRenamingListener listener) {
		// Registration and removal are synchronized on this object, so the lazy creation and the
		// contains-then-add step cannot interleave with each other.
		if(m_mapRenamingListeners == null) {
			m_mapRenamingListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapRenamingListeners.contains(listener)) {
			// The contains check means a listener registered twice is kept once and called once
			// per event; matching uses the listener's equals.
			m_mapRenamingListeners.add(listener);
		}
	}

	/**
	 * @功能：移除地图重命名事件监听器。
	* @param listener 要移除的地图重命名事件监听器。
	*/
	public synchronized void removeRenamingListener(MapRenamingListener listener) {
		// Removing a listener before any was registered, or removing one that is absent, does
		// nothing.
		if(m_mapRenamingListeners == null) {
			return ;
		}

		if(m_mapRenamingListeners.contains(listener)) {
			m_mapRenamingListeners.remove(listener);
		}
	}

	/**
	 * The fire methods are not synchronized; they iterate over a clone, so a listener that
	 * registers or unregisters during dispatch changes only the next event.
	 */
	protected void fireRenaming(MapRenamingEvent event) {
		if(m_mapRenamingListeners != null) {
			// The loop takes its size once and is not synchronized.
			Vector renamingListeners = (Vector) m_mapRenamingListeners.clone();
			int count = renamingListeners.size();

			// Listeners are called in registration order, and an exception from one stops the
			// remaining listeners and reaches the caller before the native rename runs.
			for(int i = 0; i < count; i++) {
				((MapRenamingListener)renamingListeners.elementAt(i)).mapRenaming(event);
			}
		}
	}

	/**
	* @功能：添加地图重命名完成事件监听器。
	* @param listener 要添加的地图重命名完成事件监听器。
	*/
	public synchronized void addRenamedListener(MapRenamedListener listener) {
		// As with every add method here, the Vector is created only when the first renamed
		// listener arrives.
		if(m_mapRenamedListeners == null) {
			m_mapRenamedListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapRenamedListeners.contains(listener)) {
			m_mapRenamedListeners.add(listener);
		}
	}

	/**
	 * @功能：移除地图重命名完成事件监听器。
	* @param listener 要移除的地图重命名完成事件监听器。
	*/
	public synchronized void removeRenamedListener(MapRenamedListener listener) {
		if(m_mapRenamedListeners == null) {
			return ;
		}

		if(m_mapRenamedListeners.contains(listener)) {
			m_mapRenamedListeners.remove(listener);
		}
	}

	/**
	 * Renamed listeners are told only after the native rename has already succeeded, so they
	 * cannot undo it.
	 */
	protected void fireRenamed(MapRenamedEvent event) {
		if(m_mapRenamedListeners != null) {
			Vector renamedListeners = (Vector) m_mapRenamedListeners.clone();
			int count = renamedListeners.size();

			for(int i = 0; i < count; i++) {
				((MapRenamedListener)renamedListeners.elementAt(i)).mapRenamed(event);
			}
		}
	}

	/**
	* @功能：添加地图移除事件监听器。
	* @param listener 要添加的地图移除事件监听器。
	*/
	public synchronized void addRemovingListener(MapRemovingListener listener) {
		if(m_mapRemovingListeners == null) {
			m_mapRemovingListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapRemovingListeners.contains(listener)) {
			m_mapRemovingListeners.add(listener);
		}
	}

	/**
	 * @功能：移除地图移除事件监听器。
	* @param listener 要移除的地图移除事件监听器。
	*/
	public synchronized void removeRemovingListener(MapRemovingListener listener) {
		if(m_mapRemovingListeners == null) {
			return ;
		}

		if(m_mapRemovingListeners.contains(listener)) {
			m_mapRemovingListeners.remove(listener);
		}
	}

	/**
	 * All removing listeners share one event object, so a cancel set by an earlier listener is
	 * still visible to later ones.
	 */
	protected void fireRemoving(MapRemovingEvent event) {
		if(m_mapRemovingListeners != null) {
			Vector removingListeners = (Vector) m_mapRemovingListeners.clone();
			int count = removingListeners.size();

			for(int i = 0; i < count; i++) {
				((MapRemovingListener)removingListeners.elementAt(i)).mapRemoving(event);
			}
		}
	}

	/**
	* @功能：添加地图移除完成事件监听器。
	* @param listener 要添加的地图移除完成事件监听器。
	*/
	public synchronized void addRemovedListener(MapRemovedListener listener) {
		if(m_mapRemovedListeners == null) {
			m_mapRemovedListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapRemovedListeners.contains(listener)) {
			m_mapRemovedListeners.add(listener);
		}
	}

	/**
	 * @功能：移除地图移除完成事件监听器。
	* @param listener 要移除的地图移除完成事件监听器。
	*/
	public synchronized void removeRemovedListener(MapRemovedListener listener) {
		if(m_mapRemovedListeners == null) {
			return ;
		}

		if(m_mapRemovedListeners.contains(listener)) {
			m_mapRemovedListeners.remove(listener);
		}
	}

	/**
	 * Removed listeners run after the native delete, so the name in the event no longer matches
	 * any map in the collection.
	 */
	protected void fireRemoved(MapRemovedEvent event) {
		if(m_mapRemovedListeners != null) {
			Vector removedListeners = (Vector) m_mapRemovedListeners.clone();
			int count = removedListeners.size();

			for(int i = 0; i < count; i++) {
				((MapRemovedListener)removedListeners.elementAt(i)).mapRemoved(event);
			}
		}
	}

	/**
	* @功能：添加地图新增完成事件监听器。
	* @param listener 要添加的地图新增完成事件监听器。
	*/
	public synchronized void addAddedListener(MapAddedListener listener) {
		if(m_mapAddedListeners == null) {
			m_mapAddedListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapAddedListeners.contains(listener)) {
			m_mapAddedListeners.add(listener);
		}
	}

	/**
	* @功能：移除地图新增完成事件监听器。
	 * @param listener 要移除的地图新增完成事件监听器。
	*/
	public synchronized void removeAddedListener(MapAddedListener listener) {
		if(m_mapAddedListeners == null) {
			return ;
		}

		if(m_mapAddedListeners.contains(listener)) {
			m_mapAddedListeners.remove(listener);
		}
	}

	/**
	 * Added listeners are reached only from add, which fires only when the native index is -1 or
	 * greater.
	 */
	protected void fireAdded(MapAddedEvent event) {
		if(m_mapAddedListeners != null) {
			Vector addedListeners = (Vector) m_mapAddedListeners.clone();
			int count = addedListeners.size();

			for(int i = 0; i < count; i++) {
				((MapAddedListener)addedListeners.elementAt(i)).mapAdded(event);
			}
		}
	}

	/**
	* @功能：添加地图清除事件监听器。
	* @param listener 要添加的地图清除事件监听器。
	*/
	public synchronized void addClearingListener(MapClearingListener listener) {
		if(m_mapClearingListeners == null) {
			m_mapClearingListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapClearingListeners.contains(listener)) {
			m_mapClearingListeners.add(listener);
		}
	}

	/**
	 * @功能：移除地图清除事件监听器。
	* @param listener 要移除的地图清除事件监听器。
	*/
	public synchronized void removeClearingListener(MapClearingListener listener) {
		if(m_mapClearingListeners == null) {
			return ;
		}

		if(m_mapClearingListeners.contains(listener)) {
			m_mapClearingListeners.remove(listener);
		}
	}

	/**
	 * Each clearing listener can still cancel, because clear checks the cancel flag only after
	 * this loop finishes.
	 */
	protected void fireClearing(MapClearingEvent event) {
		if(m_mapClearingListeners != null) {
			Vector clearingListeners = (Vector) m_mapClearingListeners.clone();
			int count = clearingListeners.size();

			for(int i = 0; i < count; i++) {
				((MapClearingListener)clearingListeners.elementAt(i)).mapClearing(event);
			}
		}
	}

	/**
	* @功能：添加地图清除完成事件监听器。
	* @param listener 要添加的地图清除完成事件监听器。
	*/
	public synchronized void addClearedListener(MapClearedListener listener) {
		if(m_mapClearedListeners == null) {
			m_mapClearedListeners = new Vector();
		}

		//查询集合中是否存在改监听器
		if(!m_mapClearedListeners.contains(listener)) {
			m_mapClearedListeners.add(listener);
		}
	}

	/**
	* @功能：移除地图清除完成事件监听器。
	* @param listener 要移除的地图清除完成事件监听器。
	*/
	public synchronized void removeClearedListener(MapClearedListener listener) {
		if(m_mapClearedListeners == null) {
			return ;
		}

		if(m_mapClearedListeners.contains(listener)) {
			m_mapClearedListeners.remove(listener);
		}
	}

	/**
	 * Cleared listeners run after every map is gone; the event supplies the earlier count, since
	 * the collection can no longer provide it.
	 */
	protected void fireCleared(MapClearedEvent event) {
		if(m_mapClearedListeners != null) {
			Vector clearedListeners = (Vector) m_mapClearedListeners.clone();
			int count = clearedListeners.size();

			for(int i = 0; i < count; i++) {
				((MapClearedListener)clearedListeners.elementAt(i)).mapCleared(event);
			}
		}
	}
}
