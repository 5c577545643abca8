/*
 * Stores per-vertex temporal values for a mesh as one flat list of doubles, with a step count and
 * a dimension. isValid tests them against a vertex count supplied by the caller. dispose always
 * resets everything, clears the handle and marks the object undisposable.
 */
package com.torrerio.data.processing;

import java.util.ArrayList;

public class VectorTemporalFeatureMesh extends InternalHandleDisposable{
	private int temporalCount = 0;		
	private int dimension = 0;							
	private ArrayList<Double> values = null;		

	/**
	 * The list must hold at least steps × dimension × vertices values. For example, 4 steps,
	 * dimension 3 and 100 vertices need 1200 or more entries. Extra entries are accepted.
	 */
	public boolean isValid(int nVertexCount) {	
		return temporalCount > 0 
			&& dimension >= 1 
			&& values != null 
			&& !values.isEmpty() 
			&& values.size() >= temporalCount * dimension * nVertexCount;
	}
	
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
	
	/**
	 * Unlike the feature class, the reset here does not depend on the handle, and a repeated call
	 * throws.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		
		temporalCount = 0;
		dimension = 0;
		
		if(values != null)
		{
			values.clear();
		}

		values = null;
		clearHandle();
		setIsDisposable(false);
	}
}
