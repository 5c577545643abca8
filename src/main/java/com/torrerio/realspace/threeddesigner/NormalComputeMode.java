/*
 * Defines four fixed normal-computation modes as instances of the library's Enum base class, each
 * with an equal value and index from 0 to 3, and maps integer codes from native code back to those
 * constants. parseUGCValue fills the parallel intValues and values lists once, under the lock,
 * through Enum.getEnumNameValueAndEntry, and then looks up each code by its position in them.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Enum;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 *法线类型
 *
 *
 */
public final class NormalComputeMode extends Enum {

	/**
	 * 单位法线简单平均，不考虑三角形面积，此方法效率更高，lod合并后效果最好。
	 */
	public static final NormalComputeMode AVERAGE;
	/**
	 * 通过对Vector求面积,使三角面积影响法线的值。
	 */
	public static final NormalComputeMode ANGLEWEIGHT;
	/**
	 * 三角元法线面积加权
	 */
	public static final NormalComputeMode NELSONMAX;
	/**
	 * 不计算法线
	 */
	public static final NormalComputeMode NONE;
	private static ArrayList<Enum> enumEntries = new ArrayList<Enum>();
	private static ArrayList<NormalComputeMode> values = null;
	private static ArrayList<Integer> intValues = null;
	private static ReentrantLock lock = new ReentrantLock();

	static {
		AVERAGE = new NormalComputeMode(0, 0);
		ANGLEWEIGHT = new NormalComputeMode(1, 1);
		NELSONMAX = new NormalComputeMode(2, 2);
		NONE = new NormalComputeMode(3, 3);
	}

	NormalComputeMode(int value, int enumIndex) {
		super(value, enumIndex);
		super.setCustom(true);
	}

	/**
	 * Relies on the two lists being filled in matching order: a code found at index i of intValues
	 * returns values.get(i). A code not in intValues, such as 4, throws a RuntimeException with a
	 * loaded message.
	 */
	static NormalComputeMode parseUGCValue(int value) {
		lock.lock();
		// The null check on values gates the one-time fill, so both lists stay null until the
		// first call.
		if (values == null) {
			values = new ArrayList<NormalComputeMode>();
			intValues = new ArrayList<Integer>();
			Enum.getEnumNameValueAndEntry(
					com.torrerio.realspace.threeddesigner.NormalComputeMode.class,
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
		int index = intValues.indexOf(key);
		return values.get(index);

	}
}
