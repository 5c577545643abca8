/*
 * Lists the elevation source kinds, each tied to the int code used by native calls, with a reverse
 * lookup from that code and localized display names.
 */
package com.torrerio.data;

/**
 * ElevationDataType:高程源类型。 用于描述高程源类的类型信息。
 */
public enum ElevationDataType {
	/**
	 * 固定高程值高程源。
	 */
	FIXEDELEVATION(0),

	/**
	 * SRTMV4(90m)高程源。
	 */
	SRTMV4(1),

	/**
	 * 自定义高程源。
	 */
	USERDEM(2);

	private ElevationDataType(int value) {
		ugcValue = value;
	}

	private int ugcValue;

	int getUgcValue() {
		return ugcValue;
	}

	/**
	 * Linear scan over values(); for example 1 gives SRTMV4, while a code such as 5 matches
	 * nothing and gives null, which callers must handle.
	 */
	public static ElevationDataType valueOf(int ugcValue) {
		for (ElevationDataType type : values()) {
			if (type.getUgcValue() == ugcValue) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Each constant loads its own resource key; the empty default would only be returned for a
	 * constant with no branch.
	 */
	public String toString() {
		String result = "";
		if (this == ElevationDataType.FIXEDELEVATION) {
			result = InternalResource.loadString("",
					"String_Elevation_FixedElevation",
					"data_resources");
		} else if (this == ElevationDataType.SRTMV4) {
			result = InternalResource.loadString("",
					"String_Elevation_SRTM90M",
					"data_resources");
		} else if (this == ElevationDataType.USERDEM) {
			result = InternalResource.loadString("",
					"String_Elevation_UserDEM",
					"data_resources");
		}
		return result;
	}

	public String getTitle() {
		return this.toString();
	}
}
