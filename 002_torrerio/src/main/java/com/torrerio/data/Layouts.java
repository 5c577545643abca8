/*
 * Wraps the list of layouts that a workspace holds in native code. Every query or change first
 * checks that the workspace is set and its handle is nonzero, then passes that handle to a
 * LayoutsNative call, so this object stores no layout data, only the workspace reference and the
 * listener lists. Name-based methods turn a name into an index through indexOf before acting, and
 * index-based methods check the index against a fresh getCount on each call. Remove, rename and
 * clear fire a pre-event that listeners can cancel, then a post-event afterwards; add fires only a
 * post-event, on success. Once clearHandle drops the workspace, every method that checks it throws
 * IllegalStateException.
 */
package com.torrerio.data;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/** 
 * @brief 布局集管理类，主要用于对布局进行多项管理操作，包括布局的增加、插入、删除等。 通过该类可以控制工作空间中所有布局。
 */
public class Layouts {
	/**
	 * Owning workspace whose native handle goes to every LayoutsNative call; it is set to null by
	 * clearHandle, which makes all later handle checks throw.
	 */
	private Workspace m_workspace;

	//////////////listener///////////////////////////////
	transient CopyOnWriteArrayList<LayoutRenamingListener> m_layoutRenamingListeners;
	transient CopyOnWriteArrayList<LayoutRenamedListener> m_layoutRenamedListeners;
	transient CopyOnWriteArrayList<LayoutRemovingListener> m_layoutRemovingListeners;
	transient CopyOnWriteArrayList<LayoutRemovedListener> m_layoutRemovedListeners;
	transient CopyOnWriteArrayList<LayoutAddedListener> m_layoutAddedListeners;
	transient CopyOnWriteArrayList<LayoutClearingListener> m_layoutClearingListeners;
	transient CopyOnWriteArrayList<LayoutClearedListener> m_layoutClearedListeners;

	/**
	 * Package-private, so only code in this package can create the collection for a workspace.
	 */
	Layouts(Workspace workspace) {
		m_workspace = workspace;
	}

	/** 
	 * @brief 获取工作空间中所有布局的数量。<pre><b>说明</b> 如果没有布局可用，将返回零。 </pre>
	 * @return 布局的数量。
	 */
	public int getCount() {
		// A null workspace or a zero handle means the native object is gone, so the method throws
		// instead of calling native code with an invalid handle.
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			// The count is read from native code on every call and never cached here, so it
			// reflects changes made through any path.
			return LayoutsNative.jni_GetCount(m_workspace.getHandle());
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 获取指定索引的布局的名字。<pre><b>说明</b> 索引的有效范围是[0，getCount()-1]。 </pre>
	 * @param index 布局的索引
	 * @return 索引对应的布局的名称。
	 */
	public String get(int index) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			// The valid range is [0, getCount()-1]; with three layouts, index 3 throws. getCount
			// checks the handle again and makes one more native call.
			if (index >= 0 && index < getCount()) {
				return LayoutsNative.jni_GetItem(m_workspace.getHandle(), index);
			} else {
				String message = InternalResource.loadString("index", //$NON-NLS-1$
						"Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 根据布局名及布局的xml创建新的布局，并把新布局添加到布局集末尾。<pre><b>说明</b> 布局的名称必须至少包含一个字符，
	 * 并且不能是 {@link Layouts#get(int)
	 *         get}方法取得的名字中的任意一个，否则会抛出异常。布局的xml可以为空或null，表示创建一个没有任何布局元素的布局。 </pre>
	 * @param layoutName 布局名
	 * @param layoutXML 布局的 Xml
	 * @return 增加的布局的索引, 若创建布局失败返回-1。
	 */
	public int add(String layoutName, String layoutXML) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			// Whitespace-only names such as "  " are rejected like null, but a name that passes is
			// sent to native code untrimmed.
			if (layoutName == null || (layoutName.trim().length() == 0)) {
				String message = InternalResource.loadString("name", //$NON-NLS-1$
						"Global_StringIsNullOrEmpty", "data_resources");
				throw new IllegalArgumentException(message);
			}
			// A null XML becomes an empty string, which the contract above treats as a layout with
			// no elements.
			if (layoutXML == null) {
				layoutXML = ""; //$NON-NLS-1$
			}
			// Duplicate names are rejected in Java before the native add is reached; indexOf
			// returns -1 for a name that is not present.
			if (indexOf(layoutName) >= 0) {
				String message = InternalResource.loadString("name", //$NON-NLS-1$
						"Layouts_NameIsOcuupied", "data_resources");
				throw new IllegalArgumentException(message);
			}
			int newIndex = -1;

			// The native add reports failure as -1 rather than throwing.
			newIndex = LayoutsNative.jni_Add(m_workspace.getHandle(), layoutName, layoutXML);
			// The added event fires only for a nonnegative index; on -1 no listener runs and -1 is
			// returned to the caller.
			if (newIndex > -1) {
				LayoutAddedEvent event = new LayoutAddedEvent(this, layoutName);
				fireAdded(event);
			}
			return newIndex;
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 根据索引值，布局名以及布局的xml在布局集中插入新的布局。<pre><b>说明</b> 该方法将在指定的索引位置插入一个布局，如果指定的索引已经存在一个布局，
	 * 该方法将后插入一个布局。原
	 *             来在该索引处的布局依然保存，在索引中的位置往后移一位。<br>
	 *             插入布局成功返回true，否则返回false。 </pre>
	 * @param index 布局的索引值
	 * @param layoutName 布局名
	 * @param layoutXML 布局的 Xml
	 * @return 插入布局成功则返回true，否则返回false。
	 */
	public boolean insert(int index, String layoutName, String layoutXML) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			// Unlike get, the index may equal getCount(), which appends: with two layouts, index 2
			// inserts at the end, while 3 throws.
			if (index >= 0 && index <= getCount()) {
				if (layoutName == null || (layoutName.trim().length() == 0)) {
					String message = InternalResource.loadString("name", //$NON-NLS-1$
							"Global_StringIsNullOrEmpty", "data_resources");
					throw new IllegalArgumentException(message);
				}
				if (layoutXML == null) {
					layoutXML = ""; //$NON-NLS-1$
				}
				if (indexOf(layoutName) >= 0) {
					String message = InternalResource.loadString("name", //$NON-NLS-1$
							"Layouts_NameIsOcuupied", "data_resources");
					throw new IllegalArgumentException(message);
				}
				// The native result is returned as is, and this path fires no listener.
				return LayoutsNative.jni_Insert(m_workspace.getHandle(), index, layoutName, layoutXML);
			} else {
				String message = InternalResource.loadString("index", //$NON-NLS-1$
						"Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 设置索引为index的布局的xml。<br>
	 * @param index 要设置的布局的索引
	 * @param layoutXML 要设置的布局xml
	 * @return 修改成功则返回true，否则返回false。
	 */
	public boolean setLayoutXML(int index, String layoutXML) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			// The range check happens before XML normalization, so an invalid index throws even
			// when the XML is null.
			if (index >= 0 && index < getCount()) {
				if (layoutXML == null) {
					layoutXML = ""; //$NON-NLS-1$
				}

				// A null argument was replaced by an empty string above, so it sets the layout's
				// XML to empty.
				return LayoutsNative.jni_SetLayoutXML(m_workspace.getHandle(), index, layoutXML);
			} else {
				String message = InternalResource.loadString("index", //$NON-NLS-1$
						"Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 设置指定名称的布局的xml。<br>
	 * @param layoutName 要设置的布局的名称
	 * @param layoutXML 要设置的布局xml
	 * @return 修改成功则返回true，否则返回false。
	 */
	public boolean setLayoutXML(String layoutName, String layoutXML) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			if (layoutName == null || (layoutName.trim().length() == 0)) {
				String message = InternalResource.loadString("name", //$NON-NLS-1$
						"Global_StringIsNullOrEmpty", "data_resources");
				throw new IllegalArgumentException(message);
			}
			if (layoutXML == null) {
				layoutXML = ""; //$NON-NLS-1$
			}

			// The name is resolved to an index here; the index overload then checks the handle and
			// the range again before the native call.
			int nIndex = indexOf(layoutName);
			if (nIndex == -1) {
				String message = InternalResource.loadString("name", //$NON-NLS-1$
						"Layouts_NameIsNotInLayouts", "data_resources");
				throw new IllegalArgumentException(message);
			} else {
				return setLayoutXML(nIndex, layoutXML);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 获取索引为index的布局的xml。<br>
	 * @param index 要获取的布局的索引
	 * @return 相应布局的布局xml。
	 */
	public String getLayoutXML(int index) {
		// Reads the XML by position; the by-name overload below resolves a name and then makes the
		// same native call.
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			if (index >= 0 && index < getCount()) {
				return LayoutsNative.jni_GetLayoutXML(m_workspace.getHandle(), index);
			} else {
				String message = InternalResource.loadString("index", //$NON-NLS-1$
						"Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 获取名称为layoutName的布局的xml。<br>
	 * @param layoutName 要获取的布局的名称。
	 * @return 相应布局的布局xml。
	 */
	public String getLayoutXML(String layoutName) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			if (layoutName == null || (layoutName.trim().length() == 0)) {
				String message = InternalResource.loadString("name", //$NON-NLS-1$
						"Global_StringIsNullOrEmpty", "data_resources");
				throw new IllegalArgumentException(message);
			}

			// An unknown name throws here instead of returning null or an empty string.
			int nIndex = indexOf(layoutName);
			if (nIndex == -1) {
				String message = InternalResource.loadString("name", //$NON-NLS-1$
						"Layouts_NameIsNotInLayouts", "data_resources");
				throw new IllegalArgumentException(message);
			} else {
				return LayoutsNative.jni_GetLayoutXML(m_workspace.getHandle(), nIndex);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 根据索引删除布局集中的任意布局。<pre><b>说明</b> 如果布局删除成功，返回true，否则返回false。 </pre>
	 * @param index 要删除的布局的索引值。
	 * @return 删除布局成功则返回true，否则返回false。
	 */
	public boolean remove(int index) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			if (index >= 0 && index < getCount()) {

				// The name is captured before removal because both events carry the name, and the
				// index no longer refers to that layout once the native remove succeeds.
				String layoutNameTemp = get(index);
				LayoutRemovingEvent event = new LayoutRemovingEvent(this, layoutNameTemp);
				// Removing listeners run in registration order on one shared event object; remove
				// checks isCancel only after all of them have run, and a cancelled removal keeps
				// the layout and returns false.
				fireRemoving(event);
				if (event.isCancel()) {
					return false;
				}
				boolean isDeleted = false;
				// The native remove reports success as a boolean instead of throwing.
				isDeleted = LayoutsNative.jni_Remove(m_workspace.getHandle(), index);
				// The removed event fires only when the native call reports success.
				if (isDeleted) {
					LayoutRemovedEvent layoutRemovedEvent = new LayoutRemovedEvent(this, layoutNameTemp);
					fireRemoved(layoutRemovedEvent);

				}
				return isDeleted;

			} else {
				String message = InternalResource.loadString("index", //$NON-NLS-1$
						"Global_IndexOutOfBounds", "data_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 根据布局名删除布局集中的任意布局。<pre><b>说明</b> 布局删除成功则返回 true，否则返回false。 </pre>
	 * @param layoutName 要删除的布局的名称。
	 * @return 删除布局成功则返回 true，否则返回false 。
	 */
	public boolean remove(String layoutName) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			boolean result = false;
			// A null or blank name makes indexOf return -1, so this overload returns false instead
			// of throwing, unlike the other name-based methods.
			int nIndex = indexOf(layoutName);
			if (nIndex != -1) {
				// Delegates to the index overload, which fires the removing and removed events and
				// may still return false if a listener cancels.
				result = remove(nIndex);
			}
			return result;
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 移除布局集中的所有布局。
	 */
	public void clear() {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {

			// A clearing listener can cancel; then no layout is removed and no cleared event
			// fires.
			LayoutClearingEvent evenit = new LayoutClearingEvent(this);
			fireClearing(evenit);
			if (evenit.isCancel()) {
				return;
			}
			// The count is read before the native clear so the cleared event can report how many
			// layouts existed; read afterwards it would be zero.
			int index = getCount();
			LayoutsNative.jni_Clear(m_workspace.getHandle());
			LayoutClearedEvent eventCleared = new LayoutClearedEvent(this, index);
			fireCleared(eventCleared);

		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 返回布局集中布局名为layoutName的布局的索引。<pre><b>说明</b> 如果 name
	 *        不存在于布局结合中，则会返回-1，否则返回正确的索引。 </pre>
	 * @param layoutName 布局的名称
	 * @return 布局的索引。
	 */
	public int indexOf(String layoutName) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {
			int i = -1;
			// Null or blank names return -1 at once without a native call, which lets callers test
			// for absence without catching exceptions.
			if (layoutName == null || (layoutName.trim().length() == 0)) {
				return i;
			}
			return LayoutsNative.jni_IndexOf(m_workspace.getHandle(), layoutName);
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 获取与指定名称不相冲突的布局名称。
	 * @param originName 指定的名称
	 * @return 名称
	 */
	public String getAvailableLayoutName(String originName) {
		if (m_workspace != null && m_workspace.getHandle() != 0) {
			// A null origin name becomes an empty string before it is passed to the native call,
			// which returns a name not already in use.
			if (originName == null) {
				originName = ""; //$NON-NLS-1$
			}
			return LayoutsNative.jni_GetUnoccupiedLayoutName(m_workspace.getHandle(), originName);
		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/** 
	 * @brief 更改布局集中布局的名字。<pre><b>说明</b> 如果修改布局的名称成功，则会返回true，否则会返回
	 *        false，并保持初始的名称。另外，当原始布局的名称跟正在试修改成的名称相同（不区分大小写）时，也会返回 false ，并且布局名字保持原样。<br>
	 *        布局名要修改成newName，这个名字必须由至少一个字符构成，<br>
	 *        并且不能是{@link Layouts#get(int)
	 *        get}方法取得的名字中的任意一个，否则会抛出异常。 </pre>
	 * @param oldName 要修改的布局名。
	 * @param newName 新的布局的名称。
	 * @return 若更改布局名称成功，则返回true，否则返回false。
	 */
	public boolean rename(String oldName, String newName) {
		if (m_workspace != null
				&& m_workspace.getHandle() != 0) {

			// Both names must contain a non-whitespace character; these checks run before any
			// native lookup.
			if (oldName == null || (oldName.trim().length() == 0)) {
				String message = InternalResource.loadString("oldName", //$NON-NLS-1$
						"Global_StringIsNullOrEmpty", "data_resources");
				throw new IllegalArgumentException(message);
			}
			if (newName == null || (newName.trim().length() == 0)) {
				String message = InternalResource.loadString("newName", //$NON-NLS-1$
						"Global_StringIsNullOrEmpty", "data_resources");
				throw new IllegalArgumentException(message);
			}

			// The old name must exist, and this check runs before the equality test, so renaming
			// an unknown layout to itself throws instead of returning false.
			if (indexOf(oldName) == -1) {
				String message = InternalResource.loadString("oldName", //$NON-NLS-1$
						"Layouts_NameIsNotInLayouts", "data_resources");
				throw new IllegalArgumentException(message);
			}

			// The comparison ignores case, so renaming "Main" to "MAIN" returns false with no
			// events fired; a rename that changes only letter case never reaches native code.
			if (newName.equalsIgnoreCase(oldName)) {
				return false;
			}

			// A new name already held by another layout throws; because the equality test ran
			// first, a case variant of the old name never reaches this check.
			if (indexOf(newName) >= 0) {
				String message = InternalResource.loadString("newName", //$NON-NLS-1$
						"Layouts_NameIsOcuupied", "data_resources");
				throw new IllegalArgumentException(message);
			}

			LayoutRenamingEvent event = new LayoutRenamingEvent(this, oldName, newName);
			// Renaming listeners receive both names and can cancel, in which case false is
			// returned and nothing changes.
			fireRenaming(event);
			if (event.isCancel()) {
				return false;
			}
			boolean isChanged = false;

			isChanged = LayoutsNative.jni_Rename(m_workspace.getHandle(), oldName, newName);

			// The renamed event fires only when the native rename reports success.
			if (isChanged) {
				LayoutRenamedEvent eventRename = new LayoutRenamedEvent(this, oldName, newName);
				fireRenamed(eventRename);

			}
			return isChanged;

		} else {
			String message = InternalResource.loadString("", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Detaches from the workspace; afterwards every handle-checking method throws
	 * IllegalStateException, while the listener lists are left as they are.
	 */
	protected void clearHandle() {
		m_workspace = null;
	}

	/** 
	 * @brief 添加布局重命名监听器。 布局重命名的错误处理须考虑外部因素，例如名称不合规则、例如名称有重复等。因此在监听过程中，请慎用异常捕获处理。
	 * @param l 布局重命名监听器
	 */
	public synchronized void addRenamingListener(LayoutRenamingListener l) {
		// Synchronized so that two first-time adds cannot each create a list and lose a listener;
		// the contains check keeps a listener from being registered twice.
		if (m_layoutRenamingListeners == null) {
			m_layoutRenamingListeners = new CopyOnWriteArrayList<LayoutRenamingListener>();
		}
		if (!m_layoutRenamingListeners.contains(l)) {
			m_layoutRenamingListeners.add(l);
		}
	}

	/** 
	 * @brief 移除布局重命名监听器。
	 * @param l 布局重命名监听器
	 */
	public void removeRenamingListener(LayoutRenamingListener l) {
		// Removing a listener that was never added, or before any list exists, does nothing.
		if (m_layoutRenamingListeners != null && m_layoutRenamingListeners.contains(l)) {
			m_layoutRenamingListeners.remove(l);
		}
	}

	protected void fireRenaming(LayoutRenamingEvent event) {
		if (m_layoutRenamingListeners != null) {
			// The iterator walks a snapshot of the copy-on-write list, so a listener that adds or
			// removes listeners during the event does not disturb this loop. An exception thrown
			// by a listener ends the loop and propagates to the caller of rename.
			Iterator<LayoutRenamingListener> iter = ((CopyOnWriteArrayList<LayoutRenamingListener>) m_layoutRenamingListeners).iterator();
			while (iter.hasNext()) {
				LayoutRenamingListener listener = (LayoutRenamingListener) iter.next();
				listener.layoutRenaming(event);
			}
		}
	}

	/** 
	 * @brief 添加布局重命名完成监听器。布局重命名完成的错误处理须考虑外部因素，例如名称不合规则、例如名称有重复等。因此在监听过程中，请慎用异常捕获处理。
	 * @param l 布局重命名完成监听器
	 */
	public synchronized void addRenamedListener(LayoutRenamedListener l) {
		if (m_layoutRenamedListeners == null) {
			m_layoutRenamedListeners = new CopyOnWriteArrayList<LayoutRenamedListener>();
		}
		if (!m_layoutRenamedListeners.contains(l)) {
			m_layoutRenamedListeners.add(l);
		}
	}

	/** 
	 * @brief 移除布局重命名完成监听器。
	 * @param l 布局重命名完成监听器
	 */
	public void removeRenamedListener(LayoutRenamedListener l) {
		if (m_layoutRenamedListeners != null && m_layoutRenamedListeners.contains(l)) {
			m_layoutRenamedListeners.remove(l);
		}
	}

	/**
	 * Uses the same snapshot iteration as fireRenaming and is called only after the native rename
	 * returns true.
	 */
	protected void fireRenamed(LayoutRenamedEvent event) {
		if (m_layoutRenamedListeners != null) {
			Iterator<LayoutRenamedListener> iter = ((CopyOnWriteArrayList<LayoutRenamedListener>) m_layoutRenamedListeners).iterator();
			while (iter.hasNext()) {
				LayoutRenamedListener listener = (LayoutRenamedListener) iter.next();
				listener.layoutRenamed(event);
			}
		}
	}

	/** 
	 * @brief 添加布局删除监听器。在删除布局之前产生该事件，可通过该事件取消删除。 布局删除中的错误处理须考虑外部因素，例如要删除的布局（ {@link Workspace#getLayouts() Workspace.getLayouts}
	 *        ）不存在等。因此在监听过程中，请慎用异常捕获处理。
	 * @param l 布局删除监听器
	 */
	public synchronized void addRemovingListener(LayoutRemovingListener l) {
		if (m_layoutRemovingListeners == null) {
			m_layoutRemovingListeners = new CopyOnWriteArrayList<LayoutRemovingListener>();
		}
		if (!m_layoutRemovingListeners.contains(l)) {
			m_layoutRemovingListeners.add(l);
		}
	}

	/** 
	 * @brief 移除布局删除监听器。
	 * @param l 布局删除监听器
	 */
	public void removeRemovingListener(LayoutRemovingListener l) {
		if (m_layoutRemovingListeners != null && m_layoutRemovingListeners.contains(l)) {
			m_layoutRemovingListeners.remove(l);
		}
	}

	/**
	 * Every removing listener sees the same event object, so a cancel set by an earlier listener
	 * is already visible to the later ones.
	 */
	protected void fireRemoving(LayoutRemovingEvent event) {
		if (m_layoutRemovingListeners != null) {
			Iterator<LayoutRemovingListener> iter = ((CopyOnWriteArrayList<LayoutRemovingListener>) m_layoutRemovingListeners).iterator();
			while (iter.hasNext()) {
				LayoutRemovingListener listener = (LayoutRemovingListener) iter.next();
				listener.layoutRemoving(event);
			}
		}
	}

	/** 
	 * @brief 添加布局已删除监听器。删除布局成功后才会产生该事件。布局删除后的错误处理须考虑外部因素，例如要删除的布局（ {@link Workspace#getLayouts() Workspace.getLayouts}
	 *        ）不存在等。因此在监听过程中，请慎用异常捕获处理。
	 * @param l 布局已删除监听器
	 */
	public synchronized void addRemovedListener(LayoutRemovedListener l) {
		if (m_layoutRemovedListeners == null) {
			m_layoutRemovedListeners = new CopyOnWriteArrayList<LayoutRemovedListener>();
		}
		if (!m_layoutRemovedListeners.contains(l)) {
			m_layoutRemovedListeners.add(l);
		}
	}

	/** 
	 * @brief 移除布局已删除监听器。
	 * @param l 布局已删除监听器
	 */
	public void removeRemovedListener(LayoutRemovedListener l) {
		if (m_layoutRemovedListeners != null && m_layoutRemovedListeners.contains(l)) {
			m_layoutRemovedListeners.remove(l);
		}
	}

	/**
	 * Called only after the native remove returns true, with the name captured before removal.
	 */
	protected void fireRemoved(LayoutRemovedEvent event) {
		if (m_layoutRemovedListeners != null) {
			Iterator<LayoutRemovedListener> iter = ((CopyOnWriteArrayList<LayoutRemovedListener>) m_layoutRemovedListeners).iterator();
			while (iter.hasNext()) {
				LayoutRemovedListener listener = (LayoutRemovedListener) iter.next();
				listener.layoutRemoved(event);
			}
		}
	}

	/** 
	 * @brief 添加布局添加监听器。 布局添加中的错误处理须考虑外部因素，例如待加布局的名字不合规则等。因此在监听过程中，请慎用异常捕获处理。
	 * @param l 布局添加监听器
	 */
	public synchronized void addAddedListener(LayoutAddedListener l) {
		if (m_layoutAddedListeners == null) {
			m_layoutAddedListeners = new CopyOnWriteArrayList<LayoutAddedListener>();
		}
		if (!m_layoutAddedListeners.contains(l)) {
			m_layoutAddedListeners.add(l);
		}
	}

	/** 
	 * @brief 移除布局添加监听器。
	 * @param l 布局添加监听器
	 */
	public void removeAddedListener(LayoutAddedListener l) {
		if (m_layoutAddedListeners != null && m_layoutAddedListeners.contains(l)) {
			m_layoutAddedListeners.remove(l);
		}
	}

	/**
	 * Called only from add, after the native call returns a nonnegative index.
	 */
	protected void fireAdded(LayoutAddedEvent event) {
		if (m_layoutAddedListeners != null) {
			Iterator<LayoutAddedListener> iter = ((CopyOnWriteArrayList<LayoutAddedListener>) m_layoutAddedListeners).iterator();
			while (iter.hasNext()) {
				LayoutAddedListener listener = (LayoutAddedListener) iter.next();
				listener.layoutAdded(event);
			}
		}
	}

	/** 
	 * @brief 添加布局清除所有布局监听器。
	 * @param l 布局清除所有监听器
	 */
	public synchronized void addClearingListener(LayoutClearingListener l) {
		if (m_layoutClearingListeners == null) {
			m_layoutClearingListeners = new CopyOnWriteArrayList<LayoutClearingListener>();
		}
		if (!m_layoutClearingListeners.contains(l)) {
			m_layoutClearingListeners.add(l);
		}
	}

	/** 
	 * @brief 移除布局清除所有布局监听器。
	 * @param l 布局清除所有布局监听器
	 */
	public void removeClearingListener(LayoutClearingListener l) {
		if (m_layoutClearingListeners != null && m_layoutClearingListeners.contains(l)) {
			m_layoutClearingListeners.remove(l);
		}
	}

	/**
	 * All clearing listeners run before clear checks isCancel on the shared event.
	 */
	protected void fireClearing(LayoutClearingEvent event) {
		if (m_layoutClearingListeners != null) {
			Iterator<LayoutClearingListener> iter = ((CopyOnWriteArrayList<LayoutClearingListener>) m_layoutClearingListeners).iterator();
			while (iter.hasNext()) {
				LayoutClearingListener listener = (LayoutClearingListener) iter.next();
				listener.layoutClearing(event);
			}
		}
	}

	/** 
	 * @brief 添加清除所有布局已清除监听器。
	 * @param l 清除所有布局已清除监听器
	 */
	public synchronized void addClearedListener(LayoutClearedListener l) {
		if (m_layoutClearedListeners == null) {
			m_layoutClearedListeners = new CopyOnWriteArrayList<LayoutClearedListener>();
		}
		if (!m_layoutClearedListeners.contains(l)) {
			m_layoutClearedListeners.add(l);
		}
	}

	/** 
	 * @brief 移除清除所有布局已清除监听器。
	 * @param l 清除所有布局已清除监听器
	 */
	public void removeClearedListener(LayoutClearedListener l) {
		if (m_layoutClearedListeners != null && m_layoutClearedListeners.contains(l)) {
			m_layoutClearedListeners.remove(l);
		}
	}

	/**
	 * Receives the event built from the count taken before the native clear.
	 */
	protected void fireCleared(LayoutClearedEvent event) {
		if (m_layoutClearedListeners != null) {
			Iterator<LayoutClearedListener> iter = ((CopyOnWriteArrayList<LayoutClearedListener>) m_layoutClearedListeners).iterator();
			while (iter.hasNext()) {
				LayoutClearedListener listener = (LayoutClearedListener) iter.next();
				listener.layoutCleared(event);
			}
		}
	}
}
