/*
 * Describes a dataset's attribute dimension and field-name list. isValid needs a dimension of at
 * least 1 and a non-empty name list. dispose empties the list and then marks the object
 * undisposable.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;

public class VectorTemporalFeatureDataset  extends InternalHandleDisposable{
	private int dimension = 0;				
	private ArrayList<String> fieldNames = null;

	public boolean isValid() {
		return dimension >= 1 && fieldNames != null && !fieldNames.isEmpty();
	}
	
	public int getDimension() {
		return dimension;
	}

	public void setDimension(int nDimension) {
		 this.dimension = nDimension;
	}

	public ArrayList<String> getFieldNames() {
		return fieldNames;
	}

	public void setFieldNames(ArrayList<String> arrFieldNames) {
		 this.fieldNames = arrFieldNames;
	}
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		if( fieldNames != null)
		{
			fieldNames.clear();
		}

		// After this, any second dispose call fails the check at the top with
		// UnsupportedOperationException. The handle itself is left untouched.
		setIsDisposable(false);
		fieldNames = null;
	}
}
