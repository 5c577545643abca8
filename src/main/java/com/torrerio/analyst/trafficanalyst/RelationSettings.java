/*
 * Keeps an ordered list of RelationSetting items and moves it to and from native containers
 * through three parallel pairs of methods: relation, stop-and-exit, and network. Each set*ToUGC
 * method creates a new native container, has every item write itself into it, and returns the
 * container handle. Each get*FromUGC method asks the native side for the item handles in a given
 * container and rebuilds the list from them. The add, set and addRange methods reject null items,
 * so the list holds no nulls unless it is filled some other way.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.Datasource;

import java.util.ArrayList;

class RelationSettings {

	/**
	 * Keeps insertion order; the get*FromUGC methods replace this list with a new one rather than
	 * clearing it.
	 */
	private ArrayList<RelationSetting> m_settings = new ArrayList<RelationSetting>();

	public RelationSettings() {
	}

	/**
	 * Copies through toArray, so this list gets new RelationSetting objects built from the
	 * source's items rather than the same references.
	 */
	public RelationSettings(RelationSettings relationSettings) {

		RelationSetting[] sets = relationSettings.toArray();
		addRange(sets);

	}

	public int getCount() {
		return m_settings.size();
	}

	public RelationSetting get(int index) {

		if (index >= 0 && index < getCount()) {
			return m_settings.get(index);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}

	}

	public void set(int index, RelationSetting transferRelationSetting) {

		if (transferRelationSetting == null) {
			String message = InternalResource.loadString("transferRelationSetting", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		if (index >= 0 && index < getCount()) {
			m_settings.set(index, transferRelationSetting);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}

	}

	/**
	 * Returns the new size, not the index of the added item; adding to an empty list returns 1.
	 */
	public int add(RelationSetting transferRelationSetting) {
		if (transferRelationSetting != null) {
			m_settings.add(transferRelationSetting);
		} else {
			String message = InternalResource.loadString("transferRelationSetting", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		return m_settings.size();
	}

	public int addRange(RelationSetting[] transferRelationSettings) {
		if (transferRelationSettings == null) {
			String message = InternalResource.loadString("transferRelationSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		// Every entry is checked before any is added, so a null anywhere throws and leaves the
		// list unchanged; an empty array adds nothing and returns 0.
		boolean isException = false;

		for (int i = 0; i < transferRelationSettings.length; i++) {
			if (transferRelationSettings[i] == null) {
				isException = true;
				break;
			}
		}
		if (isException == true) {
			String message = InternalResource.loadString("transferRelationSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < transferRelationSettings.length; i++) {
			m_settings.add(transferRelationSettings[i]);
		}
		return transferRelationSettings.length;
	}

	/**
	 * Never returns false; an index outside 0 to getCount() - 1 throws instead.
	 */
	public boolean remove(int index) {

		if (index >= 0 && index < getCount()) {
			m_settings.remove(index);
			return true;
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}

	}

	/**
	 * index must lie below getCount() and index + count must not exceed it. For example, with 5
	 * items, index 1 and count 3 give EndIndex 4 and remove items 3, 2 and 1 in that order.
	 */
	public int removeRange(int index, int count) {

		if (index >= 0 && index < getCount()) {
			// A zero count removes nothing; a negative count that keeps EndIndex at or above 0
			// also removes nothing, and count is still returned as given, e.g. index 2 and count
			// -1 return -1.
			int EndIndex = index + count;

			if (EndIndex >= 0 && EndIndex <= getCount()) {

				// remove from the back so earlier indices stay valid
				for (int i = EndIndex - 1; i >= index; i--) {
					m_settings.remove(i);
				}

			} else {
				String message = InternalResource.loadString("index+count", "Global_IndexOutOfBounds",
						"trafficanalyst_resources");
				throw new IndexOutOfBoundsException(message);
			}
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return count;
	}

	public void clear() {
		m_settings.clear();
	}

	/**
	 * Each array slot holds a new RelationSetting built from the stored item, so replacing array
	 * entries does not change this list.
	 */
	public RelationSetting[] toArray() {
		int count = m_settings.size();
		RelationSetting[] sets = new RelationSetting[count];

		for (int i = 0; i < sets.length; i++) {
			sets[i] = new RelationSetting(m_settings.get(i));
		}
		return sets;
	}

	/**
	 * The new handle is returned and not kept here; with an empty list the caller gets a handle to
	 * an empty container.
	 */
	long setRelationToUGC() {

		int count = m_settings.size();
		long relationSettingsHandle = RelationSettingsNative.jni_RelationNew();

		for (int i = 0; i < count; i++) {
			m_settings.get(i).setRelationToUGC(relationSettingsHandle);
		}

		return relationSettingsHandle;
	}

	/**
	 * Same pattern as setRelationToUGC, but with the stop-and-exit container and each item's
	 * stop-and-exit data.
	 */
	long setStopExitToUGC() {

		int count = m_settings.size();
		long stopExitSettingsHandle = RelationSettingsNative.jni_StopAndExitNew();

		for (int i = 0; i < count; i++) {
			m_settings.get(i).setStopExitToUGC(stopExitSettingsHandle);
		}

		return stopExitSettingsHandle;
	}

	/**
	 * Same pattern again, for the network container.
	 */
	long setNetworkToUGC() {

		int count = m_settings.size();
		long networkSettingsHandle = RelationSettingsNative.jni_NetworkNew();

		for (int i = 0; i < count; i++) {
			m_settings.get(i).setNetworkToUGC(networkSettingsHandle);
		}

		return networkSettingsHandle;
	}

	/**
	 * Any previous items are dropped; ds is passed to each new setting so it can look up datasets
	 * from the native handles.
	 */
	void getRelationFromUGC(Datasource ds, long handle) {

		long[] handles = RelationSettingsNative.jni_GetRelationHandls(handle);

		m_settings = new ArrayList<RelationSetting>();

		for (int i = 0; i < handles.length; i++) {

			RelationSetting setting = new RelationSetting();
			setting.getRelationFromUGC(ds, handles[i]);
			m_settings.add(setting);
		}
	}

	void getStopExitFromUGC(Datasource ds, long handle) {

		long[] handles = RelationSettingsNative.jni_GetStopAndExitHandls(handle);

		m_settings = new ArrayList<RelationSetting>();

		for (int i = 0; i < handles.length; i++) {

			RelationSetting setting = new RelationSetting();
			setting.getStopExitFromUGC(ds, handles[i]);
			m_settings.add(setting);
		}
	}

	void getNetworkFromUGC(Datasource ds, long handle) {

		long[] handles = RelationSettingsNative.jni_GetNetworkHandls(handle);

		m_settings = new ArrayList<RelationSetting>();

		for (int i = 0; i < handles.length; i++) {

			RelationSetting setting = new RelationSetting();
			setting.getNetworkFromUGC(ds, handles[i]);
			m_settings.add(setting);
		}
	}
}
