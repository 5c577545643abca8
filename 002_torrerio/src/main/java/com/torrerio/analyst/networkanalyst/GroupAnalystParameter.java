/*
 * Collects the inputs of a group analysis on the Java side and mirrors them into a native
 * transportation-analysis parameter object: weight name, turn weight field, point set, and barrier
 * nodes, edges and points. Each constructor creates the native object with jni_New. Setters change
 * only Java fields, and getHandle pushes all of them to the native object each time the handle is
 * requested. dispose deletes the native object and sets the handle to 0, after which getHandle
 * returns 0 without pushing anything.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

public class GroupAnalystParameter extends InternalHandleDisposable {
	private String weightName = "";
	private int[] barrierNodes = null;
	private int[] barrierEdges = null;
	private Point2Ds barrierPoints = null;
	private String turnWeightField = "";
	private Point2Ds points = null;

	public GroupAnalystParameter() {
		long handle = TransportationAnalystParameterNative.jni_New();
		setHandle(handle, true);
	}

	public GroupAnalystParameter(GroupAnalystParameter source) {
		long handle = TransportationAnalystParameterNative.jni_New();
		setHandle(handle, true);
		// The points are copied along with the other settings.
		copyFrom(source);
	}

	/**
	 * A null source leaves the defaults in place. Each value goes through its setter, so arrays
	 * and point sets end up copied rather than shared with the source.
	 */
	void copyFrom(GroupAnalystParameter source) {
		if (source != null) {
			setWeightName(source.getWeightName());
			setBarrierNodes(source.getBarrierNodes());
			setBarrierEdges(source.getBarrierEdges());
			setBarrierPoints(source.getBarrierPoints());
			setTurnWeightField(source.getTurnWeightField());
			setPoints(source.getPoints());
		}
	}

	// Pushes the current Java-side settings to the native object before handing out the handle
	protected long getHandle() {
		long handle = super.getHandle();
		if (handle != 0L) {
			double[] x;
			double[] Y;
			int i;
			// Points are sent only when there is at least one; with null or none, no call is made
			// and the native object keeps whatever points it held. With three points, the loop
			// fills x and Y with three coordinates each, index by index.
			if ((this.points != null) && (this.points.getCount() != 0)) {
				int pointNum = this.points.getCount();
				x = new double[pointNum];
				Y = new double[pointNum];
				for (i = 0; i < pointNum; i++) {
					x[i] = this.points.getItem(i).getX();
					Y[i] = this.points.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetPoints(handle, x, Y);
			}

			// The weight name and the turn weight field are sent on every call, even when they are
			// empty strings.
			TransportationAnalystParameterNative.jni_SetWeightName(handle, this.weightName);
			if (this.barrierNodes != null)
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, this.barrierNodes);
			else {
				// A null barrier list is sent as an empty array, which replaces any earlier native
				// barriers.
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, new int[0]);
			}
			if (this.barrierEdges != null)
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, this.barrierEdges);
			else {
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, new int[0]);
			}
			// Like node and edge barriers, null or empty barrier points are sent as empty arrays, so
			// earlier native values are cleared.
			if ((this.barrierPoints != null) && (this.barrierPoints.getCount() != 0)) {
				int pointNum = this.barrierPoints.getCount();
				x = new double[pointNum];
				Y = new double[pointNum];
				for (i = 0; i < pointNum; i++) {
					x[i] = this.barrierPoints.getItem(i).getX();
					Y[i] = this.barrierPoints.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, x, Y);
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, new double[0], new double[0]);
			}

			TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, this.turnWeightField);
		}
		return handle;
	}

	public void dispose() {
		// Uses super.getHandle() so that disposing does not first push every setting through the
		// overridden getHandle.
		if (super.getHandle() != 0L) {
			TransportationAnalystParameterNative.jni_Delete(super.getHandle());
			setHandle(0L);
		}
	}

	public Point2Ds getPoints() {
		if (this.points != null) {
			return this.points.clone();
		}
		return null;
	}

	/**
	 * Copies the coordinates into a Point2Ds owned by this object, reusing it when present, so
	 * later changes to value are not seen here; getPoints hands out a clone for the same reason.
	 */
	public void setPoints(Point2Ds value) {
		if (value == null)
			this.points = null;
		else {
			if (this.points == null) {
				this.points = new Point2Ds();
			}
			this.points.clear();
			this.points.addRange(value.toArray());
		}
	}

	public String getWeightName() {
		return this.weightName;
	}

	public void setWeightName(String value) {
		this.weightName = value;
	}

	public int[] getBarrierNodes() {
		if (this.barrierNodes != null) {
			return this.barrierNodes;
		}
		return null;
	}

	public void setBarrierNodes(int[] value) {
		if (value == null) {
			this.barrierNodes = null;
		} else {
			int length = value.length;
			this.barrierNodes = new int[length];
			for (int i = 0; i < length; i++)
				this.barrierNodes[i] = value[i];
		}
	}

	public int[] getBarrierEdges() {
		if (this.barrierEdges != null) {
			return ((int[]) this.barrierEdges.clone());
		}
		return null;
	}

	public Point2Ds getBarrierPoints() {
		if (this.barrierPoints != null) {
			return this.barrierPoints.clone();
		}
		return null;
	}

	public void setBarrierPoints(Point2Ds value) {
		if (value == null)
			this.barrierPoints = null;
		else {
			if (this.barrierPoints == null) {
				this.barrierPoints = new Point2Ds();
			}
			this.barrierPoints.clear();
			this.barrierPoints.addRange(value.toArray());
		}
	}

	public void setBarrierEdges(int[] value) {
		if (value == null) {
			this.barrierEdges = null;
		} else {
			int length = value.length;
			this.barrierEdges = new int[length];
			for (int i = 0; i < length; i++)
				this.barrierEdges[i] = value[i];
		}
	}

	public String getTurnWeightField() {
		return this.turnWeightField;
	}

	public void setTurnWeightField(String value) {
		this.turnWeightField = value;
	}
}
