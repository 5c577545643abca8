/*
 * Defines two light-source kinds for a shadow volume, sun light with code 0 and point light with
 * code 1, as Enum instances. parseUGCValue converts a native code into one of them, filling its
 * lookup lists once under the lock. ShadowVolumeSetting uses it to decode the light type read from
 * native code.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Enum;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class ShadowVolumeType extends Enum {
	/**
	 * 太阳光源
	 */
	public static final ShadowVolumeType SUNLIGHT;
	/**
	 * 点光源
	 */
	public static final ShadowVolumeType POINTLIGHT;
	private static ArrayList<Enum> enumEntries = new ArrayList<Enum>();
	private static ArrayList<ShadowVolumeType> values = null;
	private static ArrayList<Integer> intValues = null;
	private static ReentrantLock lock = new ReentrantLock();
	static {
		SUNLIGHT = new ShadowVolumeType(0, 0);
		POINTLIGHT = new ShadowVolumeType(1, 1);

	}
	

	ShadowVolumeType(int value, int enumIndex) {
		super(value, enumIndex);
		super.setCustom(true);
	}

	/**
	 * Any code other than 0 or 1 is absent from intValues and throws a RuntimeException carrying a
	 * loaded message; a valid code returns the constant at the same index in values.
	 */
	static ShadowVolumeType parseUGCValue(int value) {
		lock.lock();
		if (values == null) {
			values = new ArrayList<ShadowVolumeType>();
			intValues = new ArrayList<Integer>();
			Enum.getEnumNameValueAndEntry(
					com.torrerio.realspace.threeddesigner.ShadowVolumeType.class,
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
