/*
 * Keeps an ordered list of StopSetting items with bounds-checked access and copies, like
 * RelationSettings, but uses a single native container. setToUGC creates the container and has
 * each item validate and write itself into it. getFromUGC appends settings rebuilt from the
 * container's item handles.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.Datasource;

import java.util.ArrayList;

class StopSettings {

	private ArrayList<StopSetting> m_settings = new ArrayList<StopSetting>();

	public StopSettings() {
	}

	public StopSettings(StopSettings stopSettings) {

		StopSetting[] sets = stopSettings.toArray();
		addRange(sets);
	}

	public int getCount() {
		return m_settings.size();
	}

	public StopSetting get(int index) {

		if (index >= 0 && index < getCount()) {
			return m_settings.get(index);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}

	}

	/**
	 * Unlike add, this does not reject null. A null stored here later makes toArray and setToUGC
	 * throw NullPointerException when they reach it.
	 */
	public void set(int index, StopSetting transferStopSetting) {

		if (index >= 0 && index < getCount()) {
			m_settings.set(index, transferStopSetting);
		} else {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"trafficanalyst_resources");
			throw new IndexOutOfBoundsException(message);
		}

	}

	/**
	 * Returns the new size, e.g. 1 after adding to an empty list.
	 */
	public int add(StopSetting transferStopSetting) {
		if (transferStopSetting != null) {
			m_settings.add(transferStopSetting);
		} else {
			String message = InternalResource.loadString("transferLineSetting", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}
		return m_settings.size();
	}

	public int addRange(StopSetting[] transferStopSettings) {
		if (transferStopSettings == null) {
			String message = InternalResource.loadString("transferLineSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		// All entries are checked first, so a null anywhere throws without adding any item.
		boolean isException = false;

		for (int i = 0; i < transferStopSettings.length; i++) {
			if (transferStopSettings[i] == null) {
				isException = true;
				break;
			}
		}
		if (isException == true) {
			String message = InternalResource.loadString("transferLineSettings", "Global_ArgumentNull",
					"trafficanalyst_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < transferStopSettings.length; i++) {
			m_settings.add(transferStopSettings[i]);
		}

		return transferStopSettings.length;
	}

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
	 * Same bounds rule as RelationSettings.removeRange: index + count must not exceed getCount().
	 * Items are removed from the back.
	 */
	public int removeRange(int index, int count) {

		if (index >= 0 && index < getCount()) {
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
	 * Copies go through the StopSetting copy constructor, so an item with a null or blank alias
	 * gets "" as its alias in the copy.
	 */
	public StopSetting[] toArray() {
		int count = m_settings.size();
		StopSetting[] sets = new StopSetting[count];

		for (int i = 0; i < sets.length; i++)
			sets[i] = new StopSetting(m_settings.get(i));

		return sets;
	}

	/**
	 * Each item runs check() inside its setToUGC. The first invalid item throws
	 * IllegalArgumentException after the container was created and earlier items were written, and
	 * no handle is returned.
	 */
	long setToUGC() {
		int count = m_settings.size();

		long TransferStopSettingsHandle = StopSettingsNative.jni_New();

		for (int i = 0; i < count; i++) {
			m_settings.get(i).setToUGC(TransferStopSettingsHandle);
		}
		return TransferStopSettingsHandle;
	}

	/**
	 * Appends rather than replacing, so any items already in the list stay ahead of the loaded
	 * ones.
	 */
	void getFromUGC(Datasource ds, long handle) {

		long[] handles = StopSettingsNative.jni_GetHandls(handle);

		for (int i = 0; i < handles.length; i++) {

			StopSetting set = new StopSetting();
			set.getFromUGC(ds, handles[i]);
			m_settings.add(set);
		}
	}
}
