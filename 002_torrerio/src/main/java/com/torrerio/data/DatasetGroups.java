/*
 * Keeps a Java list of DatasetGroup wrappers in step with the native child groups of one parent
 * group. The list is filled at construction from the native child count and each child handle.
 * Name lookups ask the native side for an index and then read that slot of the list, so the list
 * must keep the native order. create and delete change the native side first, then update the list
 * and notify listeners; a deleting listener can cancel a delete. clearHandle detaches the parent
 * and clears every child recursively, after which the guarded methods throw IllegalStateException.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The child dataset groups of a {@link DatasetGroup}.
 */
public class DatasetGroups {
    /**
     * Owning group; set to null by clearHandle, and the disposal guards test it together with its
     * handle.
     */
    private DatasetGroup m_parent;
    /**
     * Slot i holds the wrapper for native child i, because get(String) and delete use the native
     * index directly against this list.
     */
    private ArrayList<DatasetGroup> m_childGroups;
    /**
     * The three listener vectors are created lazily on the first add; while null, the matching
     * fire method does nothing.
     */
    private Vector<DatasetGroupDeletingListener> m_deletingListeners;
    private Vector<DatasetGroupDeletedListener> m_deletedListeners;
    private Vector<DatasetGroupCreatedListener> m_createdListeners;

    DatasetGroups(DatasetGroup parentGroup) {
        m_parent = parentGroup;
        initializeChildren();
    }

    /**
     * getCount runs the disposal guard, so building from a parent whose handle is already zero
     * throws before any child is read.
     */
    private void initializeChildren() {
        m_childGroups = new ArrayList<>();
        int count = getCount();
        long parentHandle = m_parent.getHandle();
        for (int i = 0; i < count; i++) {
            long childHandle = DatasetGroupNative.jni_GetChildHanlde(parentHandle, i);
            m_childGroups.add(new DatasetGroup(childHandle, m_parent.getDatasource(), m_parent));
        }
    }

    public DatasetGroup get(int index) {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The index is not range-checked here; anything outside 0..size-1 makes ArrayList throw
        // IndexOutOfBoundsException.
        return m_childGroups.get(index);
    }

    /**
     * Returns the child group with the given name, or null if there is none.
     */
    public DatasetGroup get(String datasetGroupName) {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        DatasetGroup result = null;
        // The native lookup returns -1 for an unknown name, which leaves result null.
        int index = indexOf(datasetGroupName);
        if (index != -1) {
            result = m_childGroups.get(index);
        }
        return result;
    }

    public int getCount() {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // This is read from native each time, not from the cached list, so refreshManagedItem can
        // compare the two to find new children.
        return DatasetGroupNative.jni_GetChildCount(m_parent.getHandle());
    }

    /**
     * Returns the index of the child group with the given name, or -1 if there is none.
     */
    public int indexOf(String datasetGroupName) {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return DatasetGroupNative.jni_IndexOfChildGroup(m_parent.getHandle(), datasetGroupName);
    }

    public DatasetGroup create(String datasetGroupName) {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // A name that already exists is rejected before anything is created natively.
        if (contains(datasetGroupName) && indexOf(datasetGroupName) != -1) {
            String paramName = "name";
            String info = InternalResource.loadString(paramName, "Global_SpecifiedNameAlreadyExist",
                    "data_resources");
            throw new IllegalArgumentException(info);
        }
        // A zero handle means nothing was created: no wrapper is added and null is returned, but
        // the created event below still fires.
        long handle = DatasetGroupNative.jni_CreateGroup(m_parent.getHandle(), datasetGroupName);
        DatasetGroup result = null;
        if (handle != 0) {
            result = new DatasetGroup(handle, m_parent.getDatasource(), m_parent);
            m_childGroups.add(result);
        }
        fireCreated(new DatasetGroupCreatedEvent(this, datasetGroupName));
        return result;
    }

    public boolean contains(String datasetGroupName) {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return indexOf(datasetGroupName) != -1;
    }

    /**
     * Deletes the child group with the given name. A missing group counts as deleted;
     * a deleting listener may cancel the deletion.
     */
    public boolean delete(String datasetGroupName) {
        if (m_parent == null || m_parent.getHandle() == 0) {
            String info = InternalResource.loadString("", "Global_OwnerHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // An unknown name returns true at once, with no events fired.
        int index = indexOf(datasetGroupName);
        if (index == -1) {
            return true;
        }
        boolean result = false;
        // The event starts uncancelled; because the same object reaches every deleting listener, a
        // cancel set by one is seen by the later ones and by the check below.
        DatasetGroupDeletingEvent deleteEvent = new DatasetGroupDeletingEvent(this, datasetGroupName, false);
        fireDeleting(deleteEvent);
        if (!deleteEvent.isCancel()) {
            // When the native delete returns false, the cached list and the wrapper are left as
            // they were.
            result = DatasetGroupNative.jni_DeleteChildGroup(m_parent.getHandle(), datasetGroupName);
            if (result) {
                // The wrapper's handle is cleared before it is dropped, so other holders of that
                // DatasetGroup see it as disposed; the same index is then removed from the list.
                DatasetGroup deletedGroup = m_childGroups.get(index);
                deletedGroup.clearHandle();
                m_childGroups.remove(index);
                fireDeleted(new DatasetGroupDeletedEvent(this, datasetGroupName));
            }
        }
        return result;
    }

    /**
     * Nulling the parent first makes the disposal guards fail from here on; each child then clears
     * its own subtree, and the list is emptied and released.
     */
    protected void clearHandle() {
        m_parent = null;
        for (DatasetGroup group : m_childGroups) {
            group.clearHandle();
        }
        m_childGroups.clear();
        m_childGroups = null;
    }

    /**
     * Duplicates are ignored. New listeners go to the front, and the fire methods walk from the
     * back, so listeners are called in registration order: add A then B gives [B, A], and firing
     * calls A and then B.
     */
    public synchronized void addCreatedListener(DatasetGroupCreatedListener l) {
        if (m_createdListeners == null) {
            m_createdListeners = new Vector<DatasetGroupCreatedListener>();
        }
        if (!m_createdListeners.contains(l)) {
            m_createdListeners.insertElementAt(l, 0);
        }
    }

    /**
     * Removing a listener that was never added, or removing before any add, does nothing.
     */
    public synchronized void removeCreatedListener(DatasetGroupCreatedListener l) {
        if (m_createdListeners != null && m_createdListeners.contains(l)) {
            m_createdListeners.remove(l);
        }
    }

    public synchronized void addDeletingListener(DatasetGroupDeletingListener l) {
        if (m_deletingListeners == null) {
            m_deletingListeners = new Vector<DatasetGroupDeletingListener>();
        }
        if (!m_deletingListeners.contains(l)) {
            m_deletingListeners.insertElementAt(l, 0);
        }
    }

    public synchronized void removeDeletingListener(DatasetGroupDeletingListener l) {
        if (m_deletingListeners != null && m_deletingListeners.contains(l)) {
            m_deletingListeners.remove(l);
        }
    }

    public synchronized void addDeletedListener(DatasetGroupDeletedListener l) {
        if (m_deletedListeners == null) {
            m_deletedListeners = new Vector<DatasetGroupDeletedListener>();
        }
        if (!m_deletedListeners.contains(l)) {
            m_deletedListeners.insertElementAt(l, 0);
        }
    }

    public synchronized void removeDeletedListener(DatasetGroupDeletedListener l) {
        if (m_deletedListeners != null && m_deletedListeners.contains(l)) {
            m_deletedListeners.remove(l);
        }
    }

    /**
     * Walks the live vector from the last index to the first, which is the oldest registration
     * first.
     */
    protected void fireCreated(DatasetGroupCreatedEvent datasetGroupCreatedEvent) {
        if (m_createdListeners != null) {
            Vector<DatasetGroupCreatedListener> targets = m_createdListeners;
            int count = targets.size();
            for (int i = count - 1; i >= 0; i--) {
                targets.elementAt(i).datasetGroupCreated(datasetGroupCreatedEvent);
            }
        }
    }

    protected void fireDeleting(DatasetGroupDeletingEvent datasetGroupDeletingEvent) {
        if (m_deletingListeners != null) {
            Vector<DatasetGroupDeletingListener> targets = m_deletingListeners;
            int count = targets.size();
            for (int i = count - 1; i >= 0; i--) {
                targets.elementAt(i).datasetGroupDeleting(datasetGroupDeletingEvent);
            }
        }
    }

    protected void fireDeleted(DatasetGroupDeletedEvent datasetGroupDeletedEvent) {
        if (m_deletedListeners != null) {
            Vector<DatasetGroupDeletedListener> targets = m_deletedListeners;
            int count = targets.size();
            for (int i = count - 1; i >= 0; i--) {
                targets.elementAt(i).datasetGroupDeleted(datasetGroupDeletedEvent);
            }
        }
    }

    /**
     * Picks up child groups added on the native side and refreshes all descendants.
     */
    void refreshManagedItem() {
        // Only children past the cached count are added. For example, with 2 cached and 4 native,
        // handles 2 and 3 are fetched, wrapped and announced. When the native count is lower, the
        // loop does not run and nothing is removed.
        int oldChildCount = m_childGroups.size();
        int newChildCount = getCount();

        for (int i = oldChildCount; i < newChildCount; i++) {
            long handle = DatasetGroupNative.jni_GetChildHanlde(m_parent.getHandle(), i);
            DatasetGroup subGroup = new DatasetGroup(handle, m_parent.getDatasource(), m_parent);
            m_childGroups.add(subGroup);

            this.fireCreated(new DatasetGroupCreatedEvent(this, subGroup.getName()));
        }

        // Recurses into every child, including the ones just added, so the whole subtree picks up
        // native additions.
        for (DatasetGroup subGroup : m_childGroups) {
            subGroup.getChildGroups().refreshManagedItem();
        }
    }
}
