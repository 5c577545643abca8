/*
 * Exposes the settings of a native hierarchical topological schema layout as Java getters and
 * setters; building is inherited from the base schema. The constructor obtains a native handle,
 * and every accessor reads it through getHandle and passes it to the matching static native call.
 * A handle of 0 means the object was disposed, so each accessor checks for it first and throws
 * IllegalStateException. Setters then validate their argument before anything reaches native code.
 * Orientation crosses the boundary as a plain int and is mapped back to a
 * TopologicalSchemaOrientation constant.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
public class TopologicalHierarchicalSchema extends TopologicalSchema {
	/**
	 * Allocates the native schema and stores its handle, so every accessor below works straight
	 * after construction and until dispose clears the handle.
	 */
	public TopologicalHierarchicalSchema() {
		setHandle(TopologicalHierarchicalSchemaNative.jni_NewHandle(), true);
	}

	/**
	 * Returns whatever the native side currently holds; nothing is cached in Java, so the value
	 * always reflects the last successful setter call or the native default.
	 */
	public double getNodeSpacing() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TopologicalHierarchicalSchemaNative.jni_GetNodeSpacing(handle);
	}

	public void setNodeSpacing(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative spacings are rejected, for example 0.0 or -2.5, while 0.1 passes
		// through. The disposed check runs first, so a disposed object reports that before any
		// argument error.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		TopologicalHierarchicalSchemaNative.jni_SetNodeSpacing(handle, value);
	}

	public double getRankNodeSpacing() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getRankNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TopologicalHierarchicalSchemaNative.jni_GetRankNodeSpacing(handle);
	}

	public void setRankNodeSpacing(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setRankNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as node spacing: the value must be strictly positive before it is forwarded.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		TopologicalHierarchicalSchemaNative.jni_SetRankNodeSpacing(handle, value);
	}

	/**
	 * Returns the smoothing value as an int; the setter keeps it at 1 or above.
	 */
	public int getSmooth(){
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getSmooth()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TopologicalHierarchicalSchemaNative.jni_GetSmooth(handle);
	}

	public void setSmooth(int value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setSmooth()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Values below 1 are rejected, so 1 is the smallest accepted smoothing value and 0 or
		// negatives throw IllegalArgumentException.
		if (value < 1) {
			String message = InternalResource.loadString("value", "Must_Larger_Than_One", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		TopologicalHierarchicalSchemaNative.jni_SetSmooth(handle, value);
	}

	public TopologicalSchemaOrientation getOrientation() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getOrientation()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// The native side returns orientation as an int. Codes 0 to 3 match the value given to
		// each constant in TopologicalSchemaOrientation, so a setter followed by this getter gives
		// back the same constant.
		int schemaOrientation = TopologicalHierarchicalSchemaNative.jni_GetOrientation(handle);
		TopologicalSchemaOrientation result = TopologicalSchemaOrientation.LEFTTORIGHT;
		switch (schemaOrientation){
			case 0:
				result = TopologicalSchemaOrientation.LEFTTORIGHT;
				break;
			case 1:
				result = TopologicalSchemaOrientation.RIGHTTOLEFT;
				break;
			case 2:
				result = TopologicalSchemaOrientation.TOPTOBOTTOM;
				break;
			case 3:
				result = TopologicalSchemaOrientation.BOTTOMTOTOP;
				break;
			// Any code outside 0 to 3 falls back to LEFTTORIGHT rather than throwing, so an
			// unexpected native value reads as the first orientation.
			default:
				result = TopologicalSchemaOrientation.LEFTTORIGHT;
		}

		return result;
	}

	public void setOrientation(TopologicalSchemaOrientation value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setOrientation()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Sends the constant's int value, which is the same code the getter's switch decodes.
		TopologicalHierarchicalSchemaNative.jni_SetOrientation(handle, value.value());
	}
}
