package com.torrerio.data;

/**
 * Helpers that insert into and remove from coordinate arrays (one array per axis).
 */
final class CoordArrays {
	private CoordArrays() {
	}

	/**
	 * Fills target with source, with values inserted at index. target must hold
	 * source.length + values.length entries.
	 */
	static void insertCoords(double[] source, double[] target, double[] values, int index) {
		// index must be from 0 to source.length. Example: source {1,2}, values {9} and index 1
		// give {1,9,2}.
		System.arraycopy(source, 0, target, 0, index);
		System.arraycopy(values, 0, target, index, values.length);
		System.arraycopy(source, index, target, index + values.length, source.length - index);
	}

	/**
	 * A new array holding source without its count entries from index.
	 */
	static double[] removeRange(double[] source, int index, int count) {
		// count must be from 0 to source.length - index. Removing 1 at index 1 from {1,2,3} gives
		// {1,3}.
		double[] result = new double[source.length - count];
		System.arraycopy(source, 0, result, 0, index);
		System.arraycopy(source, index + count, result, index, source.length - index - count);
		return result;
	}
}
