/*
 * Holds the settings for an overlay run: two ordered lists of field names and a non-negative
 * tolerance. Setters validate the whole input before changing anything, and getters hand out fresh
 * arrays. The copy constructor goes through these same setters, so every instance keeps the same
 * rules however it was built.
 */
package com.torrerio.analyst.spatialanalyst;

import java.util.ArrayList;

public class OverlayAnalystParameter {
	/**
	 * Raw lists that only ever receive Strings from the setters; the getters turn entries back
	 * into Strings with toString.
	 */
	private ArrayList m_sourceRetainedFields;
	private ArrayList m_operationRetainedFields;
	private double m_tolerance;

	public OverlayAnalystParameter() {
		m_sourceRetainedFields = new ArrayList();
		m_operationRetainedFields = new ArrayList();
		// The default tolerance is 1e-10. The copy constructor replaces it with the tolerance of
		// the source.
		m_tolerance = 1.0E-10D;
	}

	public OverlayAnalystParameter(OverlayAnalystParameter parameter) {
		this();
		if (parameter == null) {
			String msg = InternalResource.loadString("overlayAnalystParameter", "Global_ArgumentNull",
					"spatialanalyst_resources");

			throw new NullPointerException(msg);
		}
		// Copying through getters and setters gives the new object its own lists and applies the
		// setters' checks again.
		setSourceRetainedFields(parameter.getSourceRetainedFields());
		setOperationRetainedFields(parameter.getOperationRetainedFields());
		setTolerance(parameter.getTolerance());
	}

	/**
	 * Builds a new array on each call, so changing it leaves the stored list untouched; an empty
	 * list gives a zero-length array.
	 */
	public String[] getSourceRetainedFields() {
		int size = this.m_sourceRetainedFields.size();
		String[] fields = new String[size];
		for (int index = 0; index < size; index++) {
			fields[index] = this.m_sourceRetainedFields.get(index).toString();
		}
		return fields;
	}

	public void setSourceRetainedFields(String[] fields) {
		if (fields == null) {
			String nullMessage = InternalResource.loadString("value", "Global_ArgumentNull", "spatialanalyst_resources");

			throw new NullPointerException(nullMessage);
		}
		int length = fields.length;
		for (int index = 0; index < length; index++) {
			// A name that trims to nothing counts as empty. For {"NAME", " "} the loop stops at
			// index 1 and throws with "value[1]".
			if ((fields[index] == null) || (fields[index].trim().equalsIgnoreCase(""))) {
				String emptyMessage = InternalResource.loadString("value[" + index + "]", "Global_StringIsNullOrEmpty",
						"spatialanalyst_resources");

				throw new IllegalArgumentException(emptyMessage);
			}
		}
		// Clearing only after the whole array has passed keeps the old list intact when any entry
		// fails. An empty array is accepted and empties the list, and duplicate names are kept.
		this.m_sourceRetainedFields.clear();
		for (int index = 0; index < length; index++) {
			this.m_sourceRetainedFields.add(fields[index]);
		}
	}

	public String[] getOperationRetainedFields() {
		int size = this.m_operationRetainedFields.size();
		String[] fields = new String[size];
		for (int index = 0; index < size; index++) {
			fields[index] = this.m_operationRetainedFields.get(index).toString();
		}
		return fields;
	}

	public void setOperationRetainedFields(String[] fields) {
		if (fields == null) {
			String nullMessage = InternalResource.loadString("value", "Global_ArgumentNull", "spatialanalyst_resources");

			throw new NullPointerException(nullMessage);
		}
		int length = fields.length;
		for (int index = 0; index < length; index++) {
			if ((fields[index] == null) || (fields[index].trim().equalsIgnoreCase(""))) {
				String emptyMessage = InternalResource.loadString("value[" + index + "]", "Global_StringIsNullOrEmpty",
						"spatialanalyst_resources");

				throw new IllegalArgumentException(emptyMessage);
			}
		}
		this.m_operationRetainedFields.clear();
		for (int index = 0; index < length; index++) {
			this.m_operationRetainedFields.add(fields[index]);
		}
	}

	public double getTolerance() {
		return this.m_tolerance;
	}

	public void setTolerance(double tolerance) {
		if (tolerance < 0.0D) {
			String message = InternalResource.loadString("value",
					"OverlayAnalystParameter_ToleranceShouldEqualsOrGreaterThanZero", "spatialanalyst_resources");

			throw new IllegalArgumentException(message);
		}
		this.m_tolerance = tolerance;
	}
}
