/*
 * Defines the spatial relationships that a 3D relative-position query can report, as Enum
 * instances with codes 0 to 5 and 7. parseUGCValue turns a native integer result into one of these
 * constants, building its lookup lists once under the lock and then searching them by position.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Enum;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 *空间对象的位置关系 
 *
 *
 */
public final class PositionMode extends Enum {

	/**
	 * 未识别的 
	 */
	public static final PositionMode UNKNOWN;
	/**
	 * 完全重合
	 */
	public static final PositionMode IDENTICAL;
	/**
	 * 完全分离
	 */
	public static final PositionMode DISJOINT;
	/**
	 * 相交
	 */
	public static final PositionMode INTERSECTS;
	/**
	 * 被包含
	 */
	public static final PositionMode WITHIN;
	/**
	 * 包含
	 */
	public static final PositionMode CONTAINS;
	/**
	 * 相交或包含
	 */
	public static final PositionMode INTERSECTSORCANTAINS;
	private static ArrayList<Enum> enumEntries = new ArrayList<Enum>();
	private static ArrayList<PositionMode> values = null;
	private static ArrayList<Integer> intValues = null;
	private static ReentrantLock lock = new ReentrantLock();

	static {
		UNKNOWN = new PositionMode(0, 0);
		IDENTICAL = new PositionMode(1, 1);
		DISJOINT = new PositionMode(2, 2);
		INTERSECTS = new PositionMode(3, 3);
		WITHIN = new PositionMode(4, 4);
		CONTAINS = new PositionMode(5, 5);
		// This constant takes code 7 rather than 6, so no constant has code 6 and parseUGCValue
		// rejects a native result of 6.
		INTERSECTSORCANTAINS = new PositionMode(7, 7);

	}

	PositionMode(int value, int enumIndex) {
		super(value, enumIndex);
		super.setCustom(true);
	}

	/**
	 * Called by SpatialQuery3D.getRelativePosition to decode the native result. A code outside 0–5
	 * and 7 throws a RuntimeException, and a valid code returns the constant at the same index in
	 * values as in intValues.
	 */
	static PositionMode parseUGCValue(int value) {
		lock.lock();
		if (values == null) {
			values = new ArrayList<PositionMode>();
			intValues = new ArrayList<Integer>();
			Enum.getEnumNameValueAndEntry(
					com.torrerio.realspace.threeddesigner.PositionMode.class,
					null, intValues, values);
		}
		lock.unlock();
		Integer key = value;
		if (!intValues.contains(key)) {
			String message = InternalResource.loadString("ugcValue:" + value,
					"Global_EnumValueIsError",
					"ThreeDDesigner_resources");
			throw new RuntimeException(message);
		}
		int enumIndex = intValues.indexOf(key);
		return values.get(enumIndex);
	}
}
