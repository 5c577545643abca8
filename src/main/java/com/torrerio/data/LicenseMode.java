/*
 * Deprecated set of five license modes, each a constant with ordinal equal to value, 0 to 4; the
 * private constructor allows no other instances.
 */
package com.torrerio.data;

/**
 * 此类已废弃
 */
@Deprecated
public final class LicenseMode extends Enum {

	private LicenseMode(int ordinal, int value) {
		super(ordinal, value);
	}
	
	public final static LicenseMode NOLICENSE = new LicenseMode(0, 0);
	public final static LicenseMode HARDWAREKEY = new LicenseMode(1, 1);
	public final static LicenseMode TRIALVERSION = new LicenseMode(2, 2);
	public final static LicenseMode NETWORKCARD = new LicenseMode(3, 3);
	public final static LicenseMode COMPUTERNAME = new LicenseMode(4, 4);

}
