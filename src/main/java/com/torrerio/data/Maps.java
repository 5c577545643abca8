/*
 * Maps gives a workspace's maps as a list addressed by index or by name, and all the storage lives
 * behind the workspace's native handle. Every map query or change first checks that the workspace
 * is present with a nonzero handle, then validates its arguments, then calls a MapsNative function
 * keyed by that handle. Name-based methods turn the name into an index through indexOf and then
 * work by index. Removing, renaming and clearing first fire a before-event that listeners may
 * cancel, then make the native call, then fire the matching after-event. Adding fires only the
 * after-event.
 */
package com.torrerio.data;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maps是地图的集合对象，它提供对地图的增删查操作。并且也是地图的容器，可以对地图动态的添加、修改、删除等操作。
 */
public class Maps {

	/**
	 * Owning workspace whose handle every native call receives; clearHandle sets it to null, and
	 * from then on every guard below throws IllegalStateException.
	 */
	private Workspace workspace;

	/**
	 * Each listener list stays null until its first add...Listener call, and each fire method
	 * skips a null list. CopyOnWriteArrayList lets a fire loop walk a snapshot while listeners are
	 * being added or removed.
	 */
	transient CopyOnWriteArrayList<MapRenamingListener> renamingListeners;
	transient CopyOnWriteArrayList<MapRenamedListener> renamedListeners;
	transient CopyOnWriteArrayList<MapRemovingListener> removingListeners;
	transient CopyOnWriteArrayList<MapRemovedListener> removedListeners;
	transient CopyOnWriteArrayList<MapAddedListener> addedListeners;
	transient CopyOnWriteArrayList<MapClearingListener> clearingListeners;
	transient CopyOnWriteArrayList<MapClearedListener> clearedListeners;

	/**
	 * Maps 的构造函数
	 * @param workspace 地图集合所在的工作空间
	 */
	Maps(Workspace workspace) {
		this.workspace = workspace;
	}

	/**
	 * 返回Maps的个数，即地图的集合中地图的个数。
	 * @return 返回 Maps 中地图的个数
	 */
	public int getCount() {
		int count;
		// A null workspace or a zero handle means there is no native object to talk to; each map
		// method below opens with this same guard before reading any argument.
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// The count comes straight from the native side on every call, so each range check
			// that calls getCount pays for one more native call.
			count = MapsNative.jni_GetCount(workspace.getHandle());
		}
		return count;

	}

	/**
	 * 根据指定地图的索引返回一个地图的名称
	 * @param index 地图的索引值
	 * @return 地图的名称
	 */
	public String get(int index) {
		String result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			// Valid indexes run from 0 to getCount()-1: with 3 maps, index 3 or -1 ends here.
			throw new IndexOutOfBoundsException(msg);
		} else {
			result = MapsNative.jni_GetItem(workspace.getHandle(), index);
		}
		return result;
	}

	/**
	 * 在地图集合内追加一个地图
	 * @param name 新增地图的名称
	 * @param mapXML 添加的地图的XML信息
	 * @return 增加地图的索引值
	 */
	public int add(String name, String mapXML) {
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// A name of only spaces counts as empty because trim() leaves length 0, so "  " is
			// rejected just like null.
			if (name == null || name.trim().length() == 0) {
				String msg = InternalResource.loadString("name",
						"Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				// A null XML is passed to native code as an empty string, never as null.
				if (mapXML == null) {
					mapXML = "";
				}
				// A name that is already taken is rejected before any native call; whether two
				// names match is decided by jni_IndexOf.
				int index = indexOf(name);
				if (index >= 0) {
					String msg = InternalResource.loadString("name",
							"Maps_NameIsOcuupied",
							"data_resources");
					throw new IllegalArgumentException(msg);
				} else {
					int i = -1;
					index = MapsNative.jni_Add(workspace.getHandle(), name,
							mapXML);
					// Any native result of 0 or more counts as success, and only then is
					// MapAddedEvent fired with the new name. A negative result is still returned
					// to the caller, but without an event.
					if (index > i) {
						fireAdded(new MapAddedEvent(this, name));
					}
					return index;
				}
			}

		}
	}

	/**
	 * 在Maps中增加一个地图
	 * @param name 增加的地图的名称
	 * @param mapXML 增加的地图对应的XML
	 * @param version 工作空间版本
	 * @return 添加地图的索引值
	 */
	public int add(String name, String mapXML, WorkspaceVersion version) {
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			if (name == null || name.trim().length() == 0) {
				String msg = InternalResource.loadString("name",
						"Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				if (mapXML == null) {
					mapXML = "";
				}
				int index = indexOf(name);
				if (index >= 0) {
					String msg = InternalResource.loadString("name",
							"Maps_NameIsOcuupied",
							"data_resources");
					throw new IllegalArgumentException(msg);
				} else {
					int i = -1;
					// version must be non-null: its value() is read here, after the name checks
					// and the duplicate check have passed.
					int ver = version.value();
					index = MapsNative.jni_Add2(workspace.getHandle(), name,
							mapXML, ver);
					if (index > i) {
						fireAdded(new MapAddedEvent(this, name));
					}
					return index;
				}
			}
		}

	}

	/**
	 * 将指定的地图插入到指定的位置
	 * @param index 插入地图的位置
	 * @param name 插入地图的名称
	 * @param mapXML 插入地图的XML数据
	 * @return 插入是否成功
	 */
	public boolean insert(int index, String name, String mapXML) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// Unlike get, index may equal getCount(): with 3 maps, indexes 0 to 3 are accepted.
			// The checks run in order: handle, index range, name, then duplicate name. So a bad
			// index is reported even when the name is also empty.
			if (index < 0 || index > getCount()) {
				String msg = InternalResource.loadString("index",
						"Global_IndexOutOfBounds",
						"data_resources");
				throw new IndexOutOfBoundsException(msg);
			} else if (name == null || name.trim().length() == 0) {
				String msg = InternalResource.loadString("name",
						"Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				if (mapXML == null) {
					mapXML = "";
				}

				if (indexOf(name) >= 0) {
					String msg = InternalResource.loadString("name",
							"Maps_NameIsOcuupied",
							"data_resources");
					throw new IllegalArgumentException(msg);
				} else {
					// The native boolean is returned as it is; no listener list is consulted on
					// this path.
					result = MapsNative.jni_Insert(workspace.getHandle(), index,
							name, mapXML);
				}
			}
		}

		return result;
	}

	/**
	 * 将指定的地图插入到指定的位置
	 * @param index 指定地图插入的位置
	 * @param name 插入地图的名称
	 * @param mapXML 插入地图的XML数据
	 * @param version 工作空间版本
	 * @return 是否插入成功
	 */
	public boolean insert(int index, String name, String mapXML,
			WorkspaceVersion version) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// Same index rule as the other insert: 0 to getCount() inclusive.
			if (index < 0 || index > getCount()) {
				String msg = InternalResource.loadString("index",
						"Global_IndexOutOfBounds",
						"data_resources");
				throw new IndexOutOfBoundsException(msg);
			} else if (name == null || name.trim().length() == 0) {
				String msg = InternalResource.loadString("name",
						"Global_StringIsNullOrEmpty",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				if (mapXML == null) {
					mapXML = "";
				}

				if (indexOf(name) >= 0) {
					String msg = InternalResource.loadString("name",
							"Maps_NameIsOcuupied",
							"data_resources");
					throw new IllegalArgumentException(msg);
				} else {
					// version must be non-null, because its value() is read only after all the
					// other checks pass.
					int ver = version.value();
					result = MapsNative.jni_Insert2(workspace.getHandle(), index,
							name, mapXML, ver);
				}
			}
		}

		return result;
	}

	/**
	 * 根据指定的索引修改该地图的XML对象
	 * @param index 地图的索引值
	 * @param mapXML 创建地图的XML对象
	 * @return 修改是否成功
	 */
	public boolean setMapXML(int index, String mapXML) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(msg);
		} else {
			if (mapXML == null) {
				mapXML = "";
			}

			// No listener is notified on this path; the native boolean is the only result.
			result = MapsNative.jni_SetMapXML(workspace.getHandle(), index, mapXML);
		}

		return result;
	}

	/**
	 * 根据指定的索引修改该地图的XML对象
	 * @param index 地图的索引值
	 * @param mapXML 创建地图的XML对象
	 * @param version 工作空间版本
	 * @return 修改是否成功
	 */
	public boolean setMapXML(int index, String mapXML, WorkspaceVersion version) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(msg);
		} else {
			if (mapXML == null) {
				mapXML = "";
			}

			// version must be non-null; its value() is passed to the native call as a plain int.
			int ver = version.value();
			result = MapsNative.jni_SetMapXML2(workspace.getHandle(), index, mapXML,
					ver);
		}

		return result;
	}

	/**
	 * 根据指定的地图的名称修改该地图
	 * @param name 地图的名称
	 * @param mapXML 地图的XML对象
	 * @return 修改是否成功
	 */
	public boolean setMapXML(String name, String mapXML) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (name == null || name.trim().length() == 0) {
			String msg = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(msg);
		} else {
			if (mapXML == null) {
				mapXML = "";
			}

			// An unknown name throws here instead of returning false. A known one goes to the
			// index overload, which repeats the handle check and the range check.
			int index = indexOf(name);
			if (index == -1) {
				String msg = InternalResource.loadString("name",
						"Maps_NameIsNotInMaps",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				result = setMapXML(index, mapXML);
			}
		}

		return result;
	}

	/**
	 * 根据指定的地图的名称修改该地图
	 * @param name 地图的名称
	 * @param mapXML 地图的XML对象
	 * @param version 工作空间版本
	 * @return 修改是否成功
	 */
	public boolean setMapXML(String name, String mapXML,
			WorkspaceVersion version) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (name == null || name.trim().length() == 0) {
			String msg = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(msg);
		} else {
			if (mapXML == null) {
				mapXML = "";
			}

			int index = indexOf(name);
			if (index == -1) {
				String msg = InternalResource.loadString("name",
						"Maps_NameIsNotInMaps",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				// The index overload taking a version does the work, so version is read only once
				// the name is known to exist.
				result = setMapXML(index, mapXML, version);
			}
		}

		return result;
	}

	/**
	 * 根据指定的地图的索引获取该地图对应的XML对象
	 * @param index 地图的索引值
	 * @return 返回该地图的XML数据
	 */
	public String getMapXML(int index) {
		String result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(msg);
		} else {
			// The native call returns the XML held by the map at this index.
			result = MapsNative.jni_GetMapXML(workspace.getHandle(), index);
		}

		return result;
	}

	/**
	 * 根据指定的地图的名称获取该地图对应的XML对象
	 * @param name 地图的名称
	 * @return 该地图对应的XML对象
	 */
	public String getMapXML(String name) {
		String result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (name == null || name.trim().length() == 0) {
			String msg = InternalResource.loadString("name",
					"Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(msg);
		} else {
			int index = indexOf(name);
			if (index == -1) {
				String msg = InternalResource.loadString("name",
						"Maps_NameIsNotInMaps",
						"data_resources");
				throw new IllegalArgumentException(msg);
			} else {
				// The index comes from indexOf and is used directly, without a separate range
				// check.
				result = MapsNative.jni_GetMapXML(workspace.getHandle(), index);
			}
		}
		return result;
	}

	/**
	 * 根据指定的索引移除指定的地图
	 * @param index 地图的索引值
	 * @return 移除是否成功
	 */
	public boolean remove(int index) {
		boolean result = false;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"data_resources");
			throw new IndexOutOfBoundsException(msg);
		} else {
			// The name is read while the map is still at this index, because both the removing
			// event and the removed event carry it.
			String mapName = get(index);
			MapRemovingEvent removingEvent = new MapRemovingEvent(this, mapName);
			// Listeners run in registration order on one shared event object, so a later listener
			// sees the cancel flag set by an earlier one and can reset it. If the flag is true
			// once all have run, nothing is removed and false is returned.
			fireRemoving(removingEvent);
			if (removingEvent.isCancel()) {
				return false;
			} else {

				result = MapsNative.jni_Remove(workspace.getHandle(), index);
				// MapRemovedEvent fires only when the native removal reports success.
				if (result) {
					fireRemoved(new MapRemovedEvent(this, mapName));
				}
				return result;
			}
		}
	}

	/**
	 * 根据指定的地图名称移除某个地图
	 * @param name 地图的名称
	 * @return 移除是否成功
	 */
	public boolean remove(String name) {
		boolean result=false;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// An unknown, null or blank name gives -1 from indexOf. The method then returns false
			// with no event, where the index overload would throw for an out-of-range index.
			int index=indexOf(name);
			if(index!=-1){
				result=remove(index);
			}

		}
		return result;
	}

	/**
	 * 清空Maps集合内所有地图。
	 */
	public void clear() {
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// One clearing event covers the whole clear; no per-map removing or removed events are
			// fired. A cancel leaves every map in place.
			MapClearingEvent clearingEvent = new MapClearingEvent(this);
			fireClearing(clearingEvent);
			if (clearingEvent.isCancel()) {
				return;
			} else {
				// The count is taken before jni_Clear, so MapClearedEvent reports how many maps
				// there were just before clearing. For example, 5 maps give 5. The cleared event
				// fires without checking any native result.
				int removedCount = getCount();
				MapsNative.jni_Clear(workspace.getHandle());
				fireCleared(new MapClearedEvent(this, removedCount));
			}
		}

	}

	/**
	 * 返回指定名称的地图的索引
	 * @param name 地图的名称
	 * @return 地图的索引值，不存在时为-1
	 */
	public int indexOf(String name) {
		int index = -1;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// Null or blank names short-circuit to -1 without a native call. This lets the
			// name-based methods treat -1 as "not found" for any input.
			if (name != null && name.trim().length() != 0) {
				index = MapsNative.jni_IndexOf(workspace.getHandle(), name);
			}
		}
		return index;
	}

	/**
	 * 获取可用的地图名称
	 * @param baseName 基名
	 * @return 可用的地图的名称
	 */
	public String getAvailableMapName(String baseName) {
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else {
			// A null base name is sent as an empty string. The free name itself is chosen by
			// native code.
			if (baseName == null) {
				baseName = "";
			}

			return MapsNative.jni_GetUnoccupiedMapName(
					workspace.getHandle(), baseName);
		}
	}

	/**
	 * 重命名地图的名称
	 * @param oldName 想要修改地图的旧名称
	 * @param newName 想要修改地图的新的名称
	 * @return 地图的重命名是否成功
	 */
	public boolean rename(String oldName, String newName) {
		boolean result;
		if (workspace == null || workspace.getHandle() == 0) {
			String msg = InternalResource.loadString("",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(msg);
		} else if (oldName == null || oldName.trim().length() == 0) {
			String msg = InternalResource.loadString("oldName",
					"Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(msg);
		} else if (newName == null || newName.trim().length() == 0) {
			String msg = InternalResource.loadString("newName",
					"Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(msg);
		} else if (indexOf(oldName) == -1) {
			String msg = InternalResource.loadString("oldName",
					"Maps_NameIsNotInMaps",
					"data_resources");
			throw new IllegalArgumentException(msg);
		} else {
			// Names that differ only in letter case, such as "Map1" to "MAP1", return false here
			// with no event and no native call. Identical names take the same path.
			if (newName.equalsIgnoreCase(oldName)) {
				return false;
			} else {
				// This check runs before any listener hears of the rename, so a taken name throws
				// even when a listener would have cancelled.
				if (indexOf(newName) >= 0) {
					String msg = InternalResource.loadString("newName",
							"Maps_NameIsOcuupied",
							"data_resources");
					throw new IllegalArgumentException(msg);
				} else {
					MapRenamingEvent evt = new MapRenamingEvent(this, oldName,
							newName);
					// Renaming listeners see both names and may set cancel. A cancel returns false
					// without calling jni_Rename, and MapRenamedEvent follows only a successful
					// native rename.
					fireRenaming(evt);

					if (evt.isCancel()) {
						return false;
					} else {
						result = MapsNative.jni_Rename(workspace.getHandle(),
								oldName, newName);
						if (result) {
							fireRenamed(new MapRenamedEvent(this, oldName,
									newName));
						}
					}
				}
			}
		}
		return result;

	}

	/**
	 * 清除Maps对象中的Workspace句柄 
	 */
	protected void clearHandle() {
		// Only the workspace reference is dropped; registered listeners stay, but no map method
		// can reach them any more.
		this.workspace = null;
	}

	/**
	 * 添加地图重命名事件
	 * @param listener 地图重命名事件
	 */
	public synchronized void addRenamingListener(
			MapRenamingListener listener) {
		// synchronized serializes the lazy creation of the list. Without it, two first
		// registrations at once could each create a list, and one listener would be lost. A
		// listener equal to one already present is not added again, so it is called once per
		// event.
		if (renamingListeners == null) {
			renamingListeners = new CopyOnWriteArrayList<MapRenamingListener>();
		}

		if (!renamingListeners.contains(listener)) {
			renamingListeners.add(listener);
		}
	}

	/**
	 * 移除地图重命名事件
	 * @param listener 地图重命名事件
	 */
	public void removeRenamingListener(MapRenamingListener listener) {
		// Removing a listener that was never added, or before any list exists, does nothing.
		if (renamingListeners != null && renamingListeners.contains(listener)) {
			renamingListeners.remove(listener);
		}
	}

	/**
	 * 触发地图重命名事件
	 * @param evt 地图重命名事件
	 */
	protected void fireRenaming(MapRenamingEvent evt) {
		// The loop walks a snapshot, so listeners added or removed during dispatch do not change
		// this round. An exception from a listener leaves the loop and propagates out of rename
		// before the native call.
		if (renamingListeners != null) {
			for (MapRenamingListener listener : renamingListeners) {
				listener.mapRenaming(evt);
			}
		}

	}

	/**
	 * 添加地图重命名事件
	 * @param listener 地图重命名事件
	 */
	public synchronized void addRenamedListener(MapRenamedListener listener) {
		// Same lazy, duplicate-free registration as for renaming listeners.
		if (renamedListeners == null) {
			renamedListeners = new CopyOnWriteArrayList<MapRenamedListener>();
		}

		if (!renamedListeners.contains(listener)) {
			renamedListeners.add(listener);
		}
	}

	/**
	 * 移除地图重命名事件
	 * @param listener 地图重命名事件
	 */
	public void removeRenamedListener(MapRenamedListener listener) {
		if (renamedListeners != null && renamedListeners.contains(listener)) {
			renamedListeners.remove(listener);
		}
	}

	/**
	 * 触发地图重命名事件
	 * @param evt 地图重命名事件
	 */
	protected void fireRenamed(MapRenamedEvent evt) {
		// Called only after jni_Rename succeeds, so these listeners cannot stop the rename.
		if (renamedListeners != null) {
			for (MapRenamedListener listener : renamedListeners) {
				listener.mapRenamed(evt);
			}
		}

	}

	/**
	 * 添加地图移除事件
	 * @param listener 地图移除事件
	 */
	public synchronized void addRemovingListener(MapRemovingListener listener) {
		// Same lazy, duplicate-free registration, on the list that fireRemoving reads.
		if (removingListeners == null) {
			removingListeners = new CopyOnWriteArrayList<MapRemovingListener>();
		}

		if (!removingListeners.contains(listener)) {
			removingListeners.add(listener);
		}
	}

	/**
	 * 移除地图移除事件
	 * @param listener 地图移除事件
	 */
	public void removeRemovingListener(MapRemovingListener listener) {
		if (removingListeners != null && removingListeners.contains(listener)) {
			removingListeners.remove(listener);
		}
	}

	/**
	 * 触发地图移除事件
	 * @param evt  地图移除事件
	 */
	protected void fireRemoving(MapRemovingEvent evt) {
		// All listeners share one event, and remove reads its cancel flag only after the last
		// listener returns.
		if (removingListeners != null) {
			for (MapRemovingListener listener : removingListeners) {
				listener.mapRemoving(evt);
			}
		}

	}

	/**
	 * 添加地图移除事件
	 * @param listener 地图移除事件
	 */
	public synchronized void addRemovedListener(MapRemovedListener listener) {
		// Same lazy, duplicate-free registration, on the list read after a successful removal.
		if (removedListeners == null) {
			removedListeners = new CopyOnWriteArrayList<MapRemovedListener>();
		}

		if (!removedListeners.contains(listener)) {
			removedListeners.add(listener);
		}
	}

	/**
	 * 移除地图移除后事件
	 * @param listener 地图移除后事件
	 */
	public void removeRemovedListener(MapRemovedListener listener) {
		if (removedListeners != null && removedListeners.contains(listener)) {
			removedListeners.remove(listener);
		}
	}

	/**
	 * 触发地图移除事件
	 * @param evt 地图移除事件
	 */
	protected void fireRemoved(MapRemovedEvent evt) {
		// Runs only after the map is gone, so handlers looking it up by name get -1 from indexOf.
		if (removedListeners != null) {
			for (MapRemovedListener listener : removedListeners) {
				listener.mapRemoved(evt);
			}
		}

	}

	/**
	 * 添加地图添加事件
	 * @param listener 地图添加事件
	 */
	public synchronized void addAddedListener(MapAddedListener listener) {
		// Same lazy, duplicate-free registration; only the two add methods fire these listeners.
		if (addedListeners == null) {
			addedListeners = new CopyOnWriteArrayList<MapAddedListener>();
		}

		if (!addedListeners.contains(listener)) {
			addedListeners.add(listener);
		}
	}

	/**
	 * 移除地图添加事件
	 * @param listener 地图添加事件
	 */
	public void removeAddedListener(MapAddedListener listener) {
		if (addedListeners != null && addedListeners.contains(listener)) {
			addedListeners.remove(listener);
		}
	}

	/**
	 * 触发地图添加事件
	 * @param evt 地图添加事件
	 */
	protected void fireAdded(MapAddedEvent evt) {
		// Fired after native code has added the map, so listeners can already find it with
		// indexOf.
		if (addedListeners != null) {
			for (MapAddedListener listener : addedListeners) {
				listener.mapAdded(evt);
			}
		}
	}

	/**
	 * 添加清空所有地图事件
	 * @param listener 清空所有地图事件
	 */
	public synchronized void addClearingListener(
			MapClearingListener listener) {
		// Same lazy, duplicate-free registration, on the list that clear consults before calling
		// native code.
		if (clearingListeners == null) {
			clearingListeners = new CopyOnWriteArrayList<MapClearingListener>();
		}

		if (!clearingListeners.contains(listener)) {
			clearingListeners.add(listener);
		}
	}

	/**
	 * 移除清空所有地图事件
	 * @param listener 清空所有地图事件
	 */
	public void removeClearingListener(MapClearingListener listener) {
		if (clearingListeners != null && clearingListeners.contains(listener)) {
			clearingListeners.remove(listener);
		}
	}

	/**
	 * 触发清空所有地图事件
	 * @param evt 清空所有地图事件
	 */
	protected void fireClearing(MapClearingEvent evt) {
		// clear reads the cancel flag only after every listener has run.
		if (clearingListeners != null) {
			for (MapClearingListener listener : clearingListeners) {
				listener.mapClearing(evt);
			}
		}
	}

	/**
	 * 添加清空所有地图后事件
	 * @param listener 清空所有地图后事件
	 */
	public synchronized void addClearedListener(MapClearedListener listener) {
		// Same lazy, duplicate-free registration, on the list fired after jni_Clear.
		if (clearedListeners == null) {
			clearedListeners = new CopyOnWriteArrayList<MapClearedListener>();
		}

		if (!clearedListeners.contains(listener)) {
			clearedListeners.add(listener);
		}
	}

	/**
	 * 移除清空所有地图后事件
	 * @param listener  清空所有地图后事件
	 */
	public void removeClearedListener(MapClearedListener listener) {
		if (clearedListeners != null && clearedListeners.contains(listener)) {
			clearedListeners.remove(listener);
		}
	}

	/**
	 * 触发清空所有地图后事件
	 * @param evt 清空所有地图后事件
	 */
	protected void fireCleared(MapClearedEvent evt) {
		// The event carries the count taken before clearing, because getCount now reflects the
		// emptied collection.
		if (clearedListeners != null) {
			for (MapClearedListener listener : clearedListeners) {
				listener.mapCleared(evt);
			}
		}
	}

}
