/*
 * Enumerates the texture mapping modes and maps a native integer back to its constant.
 * parseUGCValue builds two lookup lists once, under a lock, and then finds the constant whose
 * value matches.
 */
package com.torrerio.realspace.threeddesigner;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class TextureMappingMode extends com.torrerio.data.Enum{
	
	private static ArrayList<com.torrerio.data.Enum> enumList = new ArrayList<com.torrerio.data.Enum>();
	private static ArrayList<TextureMappingMode>	modes = null;
	private static ArrayList<Integer>					values = null;
	private static ReentrantLock	lock = new ReentrantLock();
	/**
	 * Package-private and flagged custom through setCustom, so only this package creates
	 * instances.
	 */
	TextureMappingMode(int value, int ugcValue) {
		super(value, ugcValue);
		super.setCustom(true);
	}
	/**
	 * Lookup relies on values and modes being filled in the same order, so an index found in
	 * values picks the matching constant in modes.
	 */
	static TextureMappingMode parseUGCValue(int ugcValue) {
		lock.lock();
		// Lazy filling happens under the lock so that concurrent first calls build the lists only
		// once.
		if (modes == null)
		{
			modes = new ArrayList<TextureMappingMode>();
			values = new ArrayList<Integer>();
			com.torrerio.data.Enum.getEnumNameValueAndEntry(TextureMappingMode.class, null, values, modes);
		}
		lock.unlock();
		
		Integer value = ugcValue;
		// Unknown numbers throw RuntimeException; for example, 4 returns SPHERICAL, while 5
		// matches no constant and throws.
		if (!values.contains(value)) {
			String message = InternalResource.loadString("ugcValue:" + ugcValue, "Global_EnumValueIsError", "ThreeDDesigner_resources");
			throw new RuntimeException(message);
		}
		int index = values.indexOf(value);
		return modes.get(index);
	}
	/**
	 * 平面映射。
	 */
	public static final TextureMappingMode PLANAR = new TextureMappingMode(1, 1);
	/**
	 * 球形映射。
	 */
	public static final TextureMappingMode SPHERICAL = new TextureMappingMode(4, 4);
	/**
	 * 盒体映射。
	 */
	public static final TextureMappingMode BOX = new TextureMappingMode(6, 6);
}
