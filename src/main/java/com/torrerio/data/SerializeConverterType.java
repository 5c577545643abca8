package com.torrerio.data;

/**
 * Text format of a serialized feature.
 */
public final class SerializeConverterType extends Enum {

	private SerializeConverterType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * GeoJSON is the only format, with value 0 on both the Java and the UGC side.
	 */
	public static final SerializeConverterType SerializeGeojson = new SerializeConverterType(0, 0);
}
