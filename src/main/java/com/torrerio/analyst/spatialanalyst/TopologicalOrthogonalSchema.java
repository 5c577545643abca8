/*
 * Orthogonal schema variant that adds one native-backed setting, node spacing, to the shared build
 * and output logic of TopologicalSchema, using the same disposed-handle checks as the other
 * schemas.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
public class TopologicalOrthogonalSchema extends TopologicalSchema {
	public TopologicalOrthogonalSchema() {
		setHandle(TopologicalOrthogonalSchemaNative.jni_NewHandle(), true);
	}

	public double getNodeSpacing() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TopologicalOrthogonalSchemaNative.jni_GetNodeSpacing(handle);
	}

	public void setNodeSpacing(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Only strictly positive spacings reach native code; a value such as 0 throws
		// IllegalArgumentException.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		TopologicalOrthogonalSchemaNative.jni_SetNodeSpacing(handle, value);
	}
}
