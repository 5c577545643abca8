package com.torrerio.data;

/**
 * 3D model geometry, such as the model of a 3D marker symbol.
 */
public class GeoModel extends Geometry3D {

	protected GeoModel() {
	}

	/**
	 * Wraps a native model it does not own.
	 */
	GeoModel(long handle) {
		setHandle(handle, false);
	}

	/**
	 * The model's meshes, read from the native model on first use and kept until clearMeshes.
	 */
	private Meshes m_meshes;

	/**
	 * Drops the meshes read before, so the next getMeshes reads them again.
	 */
	protected static void clearMeshes(GeoModel model) {
		// The method is static and resets the cache of the given model only. A null model throws
		// NullPointerException.
		model.m_meshes = null;
	}

	public Meshes getMeshes() {
		requireHandle("getMeshes()");
		if (m_meshes == null) {
			m_meshes = new Meshes(GeoModelNative.jni_GetMeshes(getHandle()));
		}
		return m_meshes;
	}
}
