/*
 * Holds one feature's temporal count, dimension and flat list of double values through plain
 * getters and setters. dispose first refuses an object marked undisposable, then resets the fields
 * and releases the inherited handle, but only while that handle is nonzero.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;

@Deprecated
public class VectorTemporalFeature	extends InternalHandleDisposable{

	private int temporalCount = 0;
	private int dimension = 0;							
	private ArrayList<Double> values = null;	

	public int getTemporalCount() {
		return temporalCount;
	}

	public void setTemporalCount(int nCount) {
		 this.temporalCount = nCount;
	}

	public int getDimension() {
		return dimension;
	}

	public void setDimension(int nDimension) {
		 this.dimension = nDimension;
	}

	public ArrayList<Double> getValues() {
		return values;
	}

	public void setValues(ArrayList<Double> attributes) {
		 this.values = attributes;
	}
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// With a zero handle, dispose changes nothing once the disposability check has passed.
		if(getHandle() != 0)
		{
			temporalCount = 0;
			dimension = 0;
			values.clear();
			values = null;
			
			clearHandle();
		}

	}
}
