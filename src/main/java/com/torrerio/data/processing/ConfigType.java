package com.torrerio.data.processing;

/**
 * Which configuration stream a vector cache builder hands back: the configuration file, the index
 * data file, or both (configuration first, then index). The values are numbered plainly.
 */
public final class ConfigType extends com.torrerio.data.Enum {
	private ConfigType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Each constant uses one number for both its Java value and its engine value, from 0 to 2, so
	 * no mapping is needed between them.
	 */
	public static final ConfigType CONFIGUE_FILE = new ConfigType(0, 0);

	public static final ConfigType INDEX_DATA_FILE = new ConfigType(1, 1);

	public static final ConfigType CONFIG_AND_INDEX_FILE = new ConfigType(2, 2);
}
