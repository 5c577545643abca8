/*
 * Bundles a triangle mesh (a point list plus a flat index list), a coordinate system and named
 * attribute meshes. isValid checks that all of them are present and consistent with each other.
 * The getters hand out the stored lists and map, and the setters keep the references the caller
 * passes in.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class VectorTemporalMeshParameter	extends InternalHandleDisposable{
	private ArrayList<Point3D> points; 
	private ArrayList<Integer> indices; 
	private PrjCoordSys prjCoordSys; 
	private HashMap<String, VectorTemporalFeatureMesh> attributes; 

	/**
	 * Every part starts out null, so isValid stays false until all four setters have been called.
	 */
	public VectorTemporalMeshParameter() {
		points = null;
		indices = null;
		prjCoordSys = null;
		attributes = null;
	}
	
	public boolean isValid() {
		if(indices == null 
			|| points == null 
			|| attributes == null 
			|| points.size() < 3 
			|| indices.size() < 3 
			|| indices.isEmpty() 
			|| points.isEmpty() 
			|| attributes.isEmpty()
			|| prjCoordSys == null) 
			return false;
		// Indices form triples, and each one must point into the point list. With 4 points, every
		// index must lie between 0 and 3, and a list of 7 indices fails because 7 % 3 is 1.
		if(indices.size() % 3 > 0
			|| Collections.max(indices) >= points.size()
			|| Collections.min(indices) < 0)
			return false;
		// Each attribute is checked against the point count as its vertex count. One failing
		// attribute makes the whole parameter invalid.
		Set<String> set = attributes.keySet();
		for(String fieldName : set) {
			VectorTemporalFeatureMesh attribute = attributes.get(fieldName);
			if(!attribute.isValid(points.size()))
				return false;
		}
		return true;
	}
	
	public void setPoints(ArrayList<Point3D> points) {
		this.points = points;
	}

	public ArrayList<Point3D> getPoints(){
		return points;
	}

	public void setIndices(ArrayList<Integer> indices) {
		this.indices = indices;
	}

	public ArrayList<Integer> getIndices() {
		return indices;
	}

	public PrjCoordSys getPrjCoordSys() {
		return prjCoordSys;
	}

	public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
		this.prjCoordSys = prjCoordSys;
	}

	public void setAttributes(HashMap<String, VectorTemporalFeatureMesh> mapNameAttributes) {
		this.attributes = mapNameAttributes;
	}

	public HashMap<String, VectorTemporalFeatureMesh> getAttributes() {
		return attributes;
	}
	
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// Only the handle is cleared here. The lists, the map and the coordinate system stay
		// referenced.
		if(getHandle() != 0)
		{
			clearHandle();
		}
	}
}
