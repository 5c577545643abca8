/*
 * Holds the inputs for one AddressMatch.match call: the address text, a result cap, and an
 * optional ordered list of datasets to search instead of the loaded ones. Setters reject negative
 * counts, blank addresses and null or zero-handle datasets, but a new parameter starts with no
 * address, which match checks for itself.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;

import java.util.ArrayList;

public class AddressMatchParameter {
	//
	// member variable
	//
	private ArrayList m_datasets;
	private int m_resultCount;
	private String m_searchAddress;

	public AddressMatchParameter() {
		// The raw list holds DatasetVector objects; insertion order is both the search order and
		// the index used by set and remove.
		this.m_datasets = new ArrayList();
		this.m_resultCount = 0;
	}

	/**
	 * Builds a new list, so adding or removing datasets on one parameter leaves the other alone,
	 * though both lists refer to the same dataset objects.
	 */
	public AddressMatchParameter(AddressMatchParameter addressMatchParameter) {
		if (addressMatchParameter == null) {
			String message = InternalResource.loadString("addressMatchParameter",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		this.m_datasets = new ArrayList();

		int nCount = addressMatchParameter.m_datasets.size();
		for (int i = 0; i < nCount; i++) {
			this.m_datasets.add(addressMatchParameter.m_datasets.get(i));
		}

		this.m_resultCount = addressMatchParameter.m_resultCount;
		this.m_searchAddress = addressMatchParameter.m_searchAddress;

	}

	/**
	 * Returns a fresh array on each call; with no datasets it is empty, which match treats as a
	 * request to use the loaded datasets.
	 */
	public DatasetVector[] getSearchDatasets() {
		int nCount = this.m_datasets.size();
		DatasetVector[] datasets = new DatasetVector[nCount];
		for (int i = 0; i < nCount; i++) {
			datasets[i] = (DatasetVector) this.m_datasets.get(i);
		}
		return datasets;
	}

	public int getResultCount() {
		return this.m_resultCount;
	}

	public void setResultCount(int value) {
		// Zero is accepted and is also the default.
		if (value < 0) {
			String message = InternalResource.loadString("value",
					"Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.m_resultCount = value;
	}

	public String getSearchAddress() {
		return this.m_searchAddress;
	}

	public void setSearchAddress(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		this.m_searchAddress = value;
	}

	public int addSearchDataset(DatasetVector dataset) {
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		this.m_datasets.add(dataset);
		// Returns the new dataset's index, for example 0 for the first one added and 1 for the
		// second.
		return this.m_datasets.size() - 1;
	}

	public boolean setSearchDataset(int index, DatasetVector dataset) {
		if (index >= this.m_datasets.size() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");
			throw new ArrayIndexOutOfBoundsException(message);
		}
		if (dataset == null || InternalHandle.getHandle(dataset) == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		this.m_datasets.set(index, dataset);
		// Reports whether the slot now holds an element equal to the argument.
		return this.m_datasets.get(index).equals(dataset);
	}

	public boolean removeSearchDataset(int index) {
		if (index >= this.m_datasets.size() || index < 0) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
					"spatialanalyst_resources");
			throw new ArrayIndexOutOfBoundsException(message);
		}
		int nCount = this.m_datasets.size();
		this.m_datasets.remove(index);
		// True when the list shrank by exactly one element.
		return (this.m_datasets.size() == (nCount - 1));

	}

	public void clearSearchDataset() {
		this.m_datasets.clear();
	}
}
