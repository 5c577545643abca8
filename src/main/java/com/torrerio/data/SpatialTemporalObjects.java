/*
 * Keeps an ordered list of SpatialTemporalObject wrappers while itself holding a disposable native
 * handle. Objects enter through create, Add or FromXML. Removing an object disposes it first.
 * ToXML sends each object's handle, in list order, to native code. FromXML disposes the current
 * objects and rebuilds the list from the handles native code returns.
 */
package com.torrerio.data;

import java.util.ArrayList;

public class SpatialTemporalObjects extends InternalHandleDisposable {
  /**
   * The list is raw, so every read casts its entries to SpatialTemporalObject.
   */
  private ArrayList m_SpaceTimeObjects;

  public SpatialTemporalObjects() {
    m_SpaceTimeObjects = new ArrayList();
  }

  public int getCount() {
    return m_SpaceTimeObjects.size();
  }

  /**
   * Appending the new object means remove and removeAll will later dispose it.
   */
  public SpatialTemporalObject create(String name, String des, String extinfo) {
    SpatialTemporalObject spacetimeobject = new SpatialTemporalObject(name, des, extinfo);
    m_SpaceTimeObjects.add(spacetimeobject);
    return spacetimeobject;
  }

  /**
   * Always returns true and does no name check, so two objects may share a name.
   */
  public boolean Add(SpatialTemporalObject spacetimeobject) {
    m_SpaceTimeObjects.add(spacetimeobject);
    return true;
  }

  public SpatialTemporalObject get(int nIndex) {
    return (SpatialTemporalObject) m_SpaceTimeObjects.get(nIndex);
  }

  public boolean isExisted(String name) {
    for (int i = 0; i < getCount(); i++) {
      SpatialTemporalObject spacetimeobject = (SpatialTemporalObject) m_SpaceTimeObjects.get(i);
      if (spacetimeobject.getName().equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * An out-of-range index returns false rather than throwing. Disposing before removal releases
   * the object's handle while it can still be reached.
   */
  public boolean remove(int nIndex) {
    if ((nIndex < 0) || (nIndex >= getCount())) {
      return false;
    } else {
      ((SpatialTemporalObject) m_SpaceTimeObjects.get(nIndex)).dispose();
      m_SpaceTimeObjects.remove(nIndex);
      return true;
    }
  }

  /**
   * Only the first object whose name matches is disposed and removed.
   */
  public boolean remove(String name) {
    for (int i = 0; i < getCount(); i++) {
      SpatialTemporalObject spacetimeobject = (SpatialTemporalObject) m_SpaceTimeObjects.get(i);
      if (spacetimeobject.getName().equals(name)) {
        ((SpatialTemporalObject) m_SpaceTimeObjects.get(i)).dispose();
        m_SpaceTimeObjects.remove(i);
        return true;
      }
    }
    return false;
  }

  /**
   * 清空所有对象
   */
  public void removeAll() {
    // Disposes every entry first and clears once, so no index shifts during the loop.
    for (int i = 0; i < getCount(); i++) {
      ((SpatialTemporalObject) m_SpaceTimeObjects.get(i)).dispose();
    }

    m_SpaceTimeObjects.clear();
  }

  public String ToXML(String strXMLPath) {
    // The handles follow list order; three objects fill handles[0] to handles[2].
    long handles[] = new long[m_SpaceTimeObjects.size()];
    for (int i = 0; i < handles.length; i++) {
      SpatialTemporalObject obj = (SpatialTemporalObject) m_SpaceTimeObjects.get(i);
      handles[i] = obj.getHandle();
    }
    return SpatialTemporalObjectsNative.jni_ToXML(handles, strXMLPath);
  }

  public boolean FromXML(String strXMLPath) {
    // Clearing first means an empty native result leaves the collection empty.
    removeAll();
    long[] handles = SpatialTemporalObjectsNative.jni_FromXML(getHandle(), strXMLPath);
    if (handles.length == 0) {
      return false;
    }

    for (int i = 0; i < handles.length; i++) {
      SpatialTemporalObject object = new SpatialTemporalObject(handles[i]);
      m_SpaceTimeObjects.add(object);
    }
    return true;
  }

  public void dispose() {
    // An undisposable instance throws with a message loaded from resources.
    if (!getIsDisposable()) {
      String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
      throw new UnsupportedOperationException(message);
    }

    // Children are disposed only while this handle is nonzero, so a second call skips them.
    if (getHandle() != 0) {

      for (int i = 0; i < getCount(); i++) {
        ((SpatialTemporalObject) m_SpaceTimeObjects.get(i)).dispose();
      }

      setHandle(0);
    }
  }
}
