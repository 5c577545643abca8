/*
 * Holds just a validated dataset name for creating a topology dataset. A new instance defaults to
 * a fixed untitled name. Both the copy and the name constructors route through setName, which
 * rejects blank strings and names that fail the shared dataset naming rules.
 */
package com.torrerio.data;

public class DatasetTopologyInfo {
	
	private String name;

	public DatasetTopologyInfo() {
		
		// The default bypasses setName, so it is not run through name validation.
		this.name = "UntitledDatasetTopology";
	}
	
	public DatasetTopologyInfo(DatasetTopologyInfo datasetTopologyInfo) {
		
		if (datasetTopologyInfo == null) {
			String message = InternalResource.loadString(
					"datasetTopologyInfo", "Global_ArgumentNull",
					"data_resources");

			// A null source throws NullPointerException here, while a blank name elsewhere throws
			// IllegalArgumentException.
			throw new NullPointerException(message);
		}
		
		// Copying through setName revalidates the source's name.
		this.setName(datasetTopologyInfo.getName());
		
		InternalHandleDisposable.makeSureNativeObjectLive(datasetTopologyInfo);
	}
	
	public DatasetTopologyInfo(String name) {
		
		// This repeats the blank check that setName also performs.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString(
					"name", "Global_StringIsNullOrEmpty",
					"data_resources");

			throw new IllegalArgumentException(message);
		}

		this.setName(name);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString(
					"value", "Global_StringIsNullOrEmpty",
					"data_resources");

			throw new IllegalArgumentException(message);
		}

		// A non-null state names the failed rule, and each known state is mapped to its own
		// message key.
		InternalInvalidState state = Dataset.isValidDatasetName(value);
		if (state != null) {
			String resourceKey = "";
			if (state.equals(InternalInvalidState.ISEMPTY)) {
				resourceKey = "Dataset_NameIsEmpty";
			} else if (state.equals(InternalInvalidState.AGAINSYSTEMNAME)) {
				resourceKey = "Dataset_NameAgainstSys";
			} else if (state.equals(InternalInvalidState.BEYONDLIMIT)) {
				resourceKey = "Dataset_NameBeyondLimit";
			} else if (state.equals(InternalInvalidState.INVALIDCHAR)) {
				resourceKey = "Dataset_NameIncludeInvalidChar";
			} else if (state.equals(InternalInvalidState.PREFIXERROR)) {
				resourceKey = "Dataset_NameErrorPrefix";
			} 

			String message = InternalResource.loadString("value", resourceKey,
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		this.name = value;
	}
	
	@Override
	public String toString() {
		
		// The output for the name Roads is {Name="Roads" }, with a space before the closing brace.
		StringBuilder builder = new StringBuilder();

		builder.append("{Name=\"");
		builder.append(this.getName());
		builder.append("\" }");

		return builder.toString();
	}
}
