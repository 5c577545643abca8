/*
 * Holds the search sources for address matching as index-aligned pairs of a vector dataset and an
 * address field name, together with a dictionary file path and a change flag. Callers add,
 * replace, remove or clear pairs by index. Each mutator validates its input, keeps the two lists
 * the same length and sets the flag, which package code reads and resets through isChanged and
 * setChanged.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class AddressMatchSetting {

	/**
	 * Datasets and field names live in two raw lists kept in lockstep: dataset i is searched on
	 * field i, so every add, set and remove touches both lists at the same index.
	 */
	private ArrayList m_datasets;
	private ArrayList m_fields;
	private String m_dictionaryFile;
	/**
	 * Set to true on construction and by every mutation, including clearing an already empty
	 * setting; only setChanged turns it off.
	 */
	private boolean m_isChanged;

	public AddressMatchSetting() {
		this.m_datasets = new ArrayList();
		this.m_fields = new ArrayList();

		this.m_isChanged = true;
	}

	/**
	 * Rejects a null source with NullPointerException. The lists must exist before copyFrom runs,
	 * because copyFrom clears and refills them.
	 */
	public AddressMatchSetting(AddressMatchSetting setting) {
		if (setting == null) {
			String message = InternalResource.loadString(
					"addressMatchSetting", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		this.m_datasets = new ArrayList();
		this.m_fields = new ArrayList();

		copyFrom(setting);
		this.m_isChanged = true;
	}

	void copyFrom(AddressMatchSetting setting) {
		// The class does not override equals, so this test skips only copying a setting onto
		// itself, which would otherwise clear the source lists before reading them.
		if ((setting != null) && (!(equals(setting)))) {
			this.m_datasets.clear();
			this.m_fields.clear();

			// Indexes the source's field array with the same counter, relying on both of its lists
			// having equal length.
			int count = setting.getDatasets().length;

			for (int i = 0; i < count; ++i) {
				this.m_datasets.add(setting.getDatasets()[i]);

				this.m_fields.add(setting.getFields()[i]);
			}

			this.m_dictionaryFile = setting.m_dictionaryFile;

			this.m_isChanged = true;
		}
	}

	boolean isChanged() {
		return this.m_isChanged;
	}

	void setChanged(boolean changed) {
		this.m_isChanged = changed;
	}

	/**
	 * Builds a new array on each call, so writing into the returned array does not change this
	 * setting; getFields works the same way.
	 */
	public DatasetVector[] getDatasets() {
		int count = this.m_datasets.size();
		DatasetVector[] values = new DatasetVector[count];

		for (int i = 0; i < count; ++i) {
			values[i] = ((DatasetVector) this.m_datasets.get(i));
		}

		return values;
	}

	public String[] getFields() {
		int count = this.m_fields.size();
		String[] values = new String[count];

		for (int i = 0; i < count; ++i) {
			values[i] = ((String) this.m_fields.get(i));
		}

		return values;
	}

	public String getDictionaryFile() {
		return this.m_dictionaryFile;
	}

	/**
	 * Only checks that the path exists on disk, as a file or a directory, before storing it. A
	 * missing path throws FileNotFoundException and leaves both the old value and the flag as they
	 * were; a null name makes the File constructor throw NullPointerException.
	 */
	public void setDictionaryFile(String fileName)
			throws FileNotFoundException {
		File f = new File(fileName);

		if (!f.exists()) {
			String message = InternalResource.loadString("value",
					"Global_FileNotFound", "spatialanalyst_resources");

			throw new FileNotFoundException(message);
		}

		this.m_dictionaryFile = fileName;

		this.m_isChanged = true;
	}

	public int addSearchData(DatasetVector data, String addressField) {
		if ((data == null) || (InternalHandle.getHandle(data) == 0L)) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((addressField == null)
				|| (addressField.trim().length() == 0)) {
			String message = InternalResource.loadString("addressField",
					"Global_StringIsNullOrEmpty", "spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}

		int count = this.m_datasets.size();

		// The same dataset/field pair may only be registered once.
		for (int i = 0; i < count; ++i) {
			if ((data.equals(this.m_datasets.get(i)))
					&& (addressField.equalsIgnoreCase(this.m_fields.get(i)
							.toString()))) {
				String message = InternalResource.loadString(
						"dataset & addressField:", "AddressMatchSetting_SearchDataAlreadyExist",
						"spatialanalyst_resources");

				throw new IllegalArgumentException(message);
			}
		}

		this.m_datasets.add(data);
		this.m_fields.add(addressField);

		this.m_isChanged = true;

		// Returns the new pair's index: with two pairs already registered, the call returns 2.
		return this.m_datasets.size() - 1;
	}

	/**
	 * Checks the index first, then the dataset and the field; a dataset whose native handle is 0
	 * counts as null. Returns true whenever it does not throw.
	 */
	public boolean setSearchData(int index, DatasetVector data,
			String addressField) {
		if ((index >= this.m_datasets.size()) || (index < 0)) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");

			throw new ArrayIndexOutOfBoundsException(message);
		}
		if ((data == null) || (InternalHandle.getHandle(data) == 0L)) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull", "spatialanalyst_resources");

			throw new NullPointerException(message);
		}
		if ((addressField == null) || (addressField.trim().length() == 0)) {
			String message = InternalResource.loadString("addressField",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}

		int count = this.m_datasets.size();
		boolean canSet = true;

		// A duplicate at another index is an error; at the same index nothing changes.
		for (int i = 0; i < count; ++i) {
			if ((data.equals(this.m_datasets.get(i)))
					&& (addressField.equalsIgnoreCase(this.m_fields.get(i)
							.toString()))) {
				if (i != index) {
					String message = InternalResource.loadString(
							"dataset & addressField:", "AddressMatchSetting_SearchDataAlreadyExist",
							"spatialanalyst_resources");

					throw new IllegalArgumentException(message);
				}

				// Matching pair already at this index: replacing field "Addr" with "ADDR" on the
				// same dataset leaves both the entry and the change flag unchanged.
				canSet = false;
			}
		}

		if (canSet) {
			this.m_datasets.set(index, data);
			this.m_fields.set(index, addressField);

			this.m_isChanged = true;
		}

		return true;
	}

	/**
	 * Removal shifts later pairs down by one, so indices that addSearchData returned earlier for
	 * those pairs no longer point at them.
	 */
	public boolean removeSearchData(int index) {
		if ((index >= this.m_datasets.size()) || (index < 0)) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");

			throw new ArrayIndexOutOfBoundsException(message);
		}

		this.m_datasets.remove(index);
		this.m_fields.remove(index);

		this.m_isChanged = true;
		return true;
	}

	public void clearSearchData() {
		this.m_datasets.clear();
		this.m_fields.clear();

		this.m_isChanged = true;
	}

}
