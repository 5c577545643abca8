/*
 * Tree schema variant exposing level spacing, node spacing, a break ratio and orientation, each
 * read or written through the native handle created in the constructor. Every accessor first
 * rejects a disposed object (handle 0) with IllegalStateException. Setters then range-check their
 * argument before forwarding it. Orientation is converted between TopologicalSchemaOrientation
 * constants and int codes as in the hierarchical schema, and building comes from
 * TopologicalSchema.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @rename
 * @exclude
 */
public class TopologicalTreeSchema extends TopologicalSchema {
	/**
	 * Creates the native tree schema whose handle all the accessors below use.
	 */
	public TopologicalTreeSchema() {
		setHandle(TopologicalTreeSchemaNative.jni_NewHandle(), true);
	}

	/**
	 * Reads the level spacing directly from native state; no Java copy is kept.
	 */
	public double getLevelSpacing() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getLevelSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TopologicalTreeSchemaNative.jni_GetLevelSpacing(handle);
	}

	public void setLevelSpacing(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setLevelSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Level and node spacing must be strictly positive, so 0 is refused and any value above it
		// is forwarded.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		TopologicalTreeSchemaNative.jni_SetLevelSpacing(handle, value);
	}

	public double getNodeSpacing() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		return TopologicalTreeSchemaNative.jni_GetNodeSpacing(handle);
	}

	public void setNodeSpacing(double value) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setNodeSpacing()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (value <= 0) {
			String message = InternalResource.loadString("value", "Global_ShouldGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		TopologicalTreeSchemaNative.jni_SetNodeSpacing(handle, value);
	}

	/**
	 * 获取打断半径比
	 */
	public double getBreakRadio() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getBreakRadio()", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}
		return TopologicalTreeSchemaNative.jni_GetBreakRadio(handle);
	}

	/**
	 * 设置打断半径比，范围[0,1]
	 */
	public void setBreakRadio(double ration) {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setBreakRadio()", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// The ratio must lie in the closed range 0 to 1, so 0, 0.5 and 1 are accepted and 1.01 or
		// -0.1 throw IllegalArgumentException.
		if (ration<0 || ration>1) {
			String message = InternalResource.loadString("value", "ShouldBetweenZeroAndOne", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		TopologicalTreeSchemaNative.jni_SetBreakRadio(handle, ration);
	}

	public TopologicalSchemaOrientation getOrientation() {
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("getOrientation()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Native codes 0 to 3 map to the four constants; any other code falls back to LEFTTORIGHT.
		int schemaOrientation = TopologicalTreeSchemaNative.jni_GetOrientation(handle);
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

		// Sends the constant's int code, the same code the getter decodes.
		TopologicalTreeSchemaNative.jni_SetOrientation(handle, value.value());
	}
}
