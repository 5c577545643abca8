/*
 * Keeps an ordered, index-addressed list of supply centers. add, addRange and set store a fresh
 * copy of the caller's center, so later edits to the argument do not reach the list. get and
 * toArray hand out the stored objects themselves. Indices follow ArrayList, so a removal shifts
 * later entries down.
 */
package com.torrerio.analyst.networkanalyst;

import java.util.ArrayList;

public class SupplyCenters {
	private ArrayList<SupplyCenter> m_supplyCenters = null;

	public SupplyCenters() {
		this.m_supplyCenters = new ArrayList<SupplyCenter>();
	}

	/**
	 * Takes the other collection's stored objects by reference instead of copying them, so both
	 * lists share the same centers. A null argument throws NullPointerException at getCount.
	 */
	public SupplyCenters(SupplyCenters supplyCenters) {
		this.m_supplyCenters = new ArrayList<SupplyCenter>();
		int supplyCenterCount = supplyCenters.getCount();
		for (int i = 0; i < supplyCenterCount; i++) {
			this.m_supplyCenters.add(supplyCenters.get(i));
		}

	}

	public int getCount() {

		return m_supplyCenters.size();
	}

	public SupplyCenter get(int index) {

		return this.m_supplyCenters.get(index);
	}

	public void set(int index, SupplyCenter supplyCenter) {
		if (supplyCenter == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		this.m_supplyCenters.set(index, new SupplyCenter(supplyCenter));
	}

	public int add(SupplyCenter supplyCenter) {
		if (supplyCenter == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		SupplyCenter m_supplyCenter = new SupplyCenter(supplyCenter);
		m_supplyCenters.add(m_supplyCenter);
		// Returns the index of the new entry, which is the last slot after appending.
		return m_supplyCenters.size() - 1;
	}

	public int addRange(SupplyCenter[] supplyCenters) {
		if (supplyCenters == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Every element is checked before anything is added, so a null anywhere leaves the list
		// unchanged.
		for (int i = 0; i < supplyCenters.length; i++) {
			if (supplyCenters[i] == null) {
				String message = InternalResource.loadString("supplyCenters[" + i + "]",
						"Global_ArgumentNull", "networkanalyst_resources");
				throw new IllegalArgumentException(message);
			}
		}
		for (int i = 0; i < supplyCenters.length; i++) {
			this.add(supplyCenters[i]);
		}

		return supplyCenters.length;
	}

	public boolean remove(int index) {
		this.m_supplyCenters.remove(index);
		return true;
	}

	/**
	 * Example: with five centers, removeRange(1, 3) passes both checks (3 <= 5 - 1) and deletes
	 * indices 3, 2 and 1. It works backwards so each remaining index still points at its original
	 * element.
	 */
	public int removeRange(int index, int count) {
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "SupplyCenters_IndexOutOfBounds",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (count <= 0 || count > getCount() - index) {
			String message = InternalResource.loadString("count", "SupplyCenters_IndexOutOfBounds",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		for (int i = index + count - 1; i >= index; --i) {
			m_supplyCenters.remove(i);
		}

		return count;
	}

	public void clear() {
		this.m_supplyCenters.clear();
	}

	public SupplyCenter[] toArray() {
		SupplyCenter[] supplycenterresult = new SupplyCenter[this.getCount()];
		for (int i = 0; i < supplycenterresult.length; i++) {
			supplycenterresult[i] = m_supplyCenters.get(i);
		}
		return supplycenterresult;
	}

}
