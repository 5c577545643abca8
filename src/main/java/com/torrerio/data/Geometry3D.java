/*
 * Each call first goes through requireHandle, so a disposed geometry throws IllegalStateException
 * before a zero handle reaches Geometry3DNative; getPosition unpacks the three-element array the
 * native call fills as x, y and z.
 */
package com.torrerio.data;

/**
 * Base of the 3D geometries: adds the position in space and the volume.
 */
public abstract class Geometry3D extends Geometry {
	protected Geometry3D() {
	}

	public Point3D getPosition() {
		requireHandle("getPosition()");
		double[] position = new double[3];
		Geometry3DNative.jni_GetPosition(getHandle(), position);
		return new Point3D(position[0], position[1], position[2]);
	}

	public void setPosition(Point3D value) {
		requireHandle("setPosition(Point3D value)");
		Geometry3DNative.jni_SetPosition(getHandle(), value.getX(), value.getY(), value.getZ());
	}

	public void setStyle3D(GeoStyle3D value) {
		requireHandle("setStyle3D(GeoStyle3D value)");
		Geometry3DNative.jni_SetStyle3D(getHandle(), value.getHandle());
		// The fence keeps value reachable until the native call above has returned, so its native
		// style cannot be freed while it is being used.
		InternalHandleDisposable.makeSureNativeObjectLive(value);
	}

	public double getVolume() {
		requireHandle("getVolume()");
		return Geometry3DNative.jni_GetVolume(getHandle());
	}
}
