/*
 * Camera motion choices that can be looked up by ugcValue. On its first call, parseUGCValue builds
 * parallel lists of ugcValues and constants from MotionType.class, then maps a ugcValue to its
 * constant.
 */
package com.torrerio.realspace;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @desc 相机沿新路径移动的方式。
 */
public class MotionType  extends com.torrerio.data.Enum
{

	private static ArrayList<com.torrerio.data.Enum> enums = new ArrayList<com.torrerio.data.Enum>();
	private static ArrayList<MotionType> entries = null;
	private static ArrayList<Integer> ugcValues = null;
	private static ReentrantLock lock = new ReentrantLock();

	protected MotionType(int value,int ugcValue)
	{
		super(value,ugcValue);
		super.setCustom(true);
	}
	
	/**
	 * The lock guards the one-time fill so that concurrent first calls build the lists only once.
	 */
	static MotionType parseUGCValue(int ugcValue) {
		lock.lock();
		if (entries == null) {
			entries = new ArrayList<MotionType>();
			ugcValues = new ArrayList<Integer>();
			com.torrerio.data.Enum.getEnumNameValueAndEntry(MotionType.class, null, ugcValues, entries);
		}
		lock.unlock();
		// An unknown ugcValue, such as 5, throws a RuntimeException whose message names it; a
		// known value's position in ugcValues selects the entry at the same position in entries.
		if (!ugcValues.contains(ugcValue)) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "realspace_resources");
			throw new RuntimeException(message);
		}
		int index = ugcValues.indexOf(ugcValue);
		return entries.get(index);
	}

	/**
	 * @desc 按照最短的路径进行移动。
	 */
	public static final MotionType SMOOTH= new MotionType(0,0);
	/**
	 * @desc 按照两个空间点连线的方式直接移动。
	 */
	public static final MotionType REALTIME= new MotionType(1,1);
}
