package com.torrerio.data.topology;

/**
 * How TopologyValidator.preprocessVertexSnap snaps vertices: to other vertices, or onto lines.
 * Its value is the method number passed to the native preprocessing.
 */
public class VertexSnapType extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so VERTEX_TO_VERTEX and VERTEX_TO_LINE are the only instances,
	 * and each passes the same number twice.
	 */
	private VertexSnapType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Snaps vertices onto vertices within the tolerance.
	 */
	public static final VertexSnapType VERTEX_TO_VERTEX = new VertexSnapType(0, 0);

	/**
	 * Snaps vertices onto line segments within the tolerance.
	 */
	public static final VertexSnapType VERTEX_TO_LINE = new VertexSnapType(1, 1);
}
