/*
 * A closed set of ways to reach a hardware-key licence. The private constructor allows no
 * constants beyond those below, and each one is built once with its value equal to its UGC value.
 */
package com.torrerio;

/**
 * How a hardware-key licence is reached.
 */
public final class LicenseConnectMode extends Enum {

    private LicenseConnectMode(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * The numbers run 0 and 1, then 3 through 7. No constant takes value 2.
     */
    public static final LicenseConnectMode DEFAULT = new LicenseConnectMode(0, 0);
    public static final LicenseConnectMode HL_ONLY = new LicenseConnectMode(1, 1);
    public static final LicenseConnectMode LOCAL_ONLY = new LicenseConnectMode(3, 3);
    public static final LicenseConnectMode REMOTE_ONLY = new LicenseConnectMode(4, 4);
    public static final LicenseConnectMode SPECIFIED_HOSTNAME = new LicenseConnectMode(5, 5);
    public static final LicenseConnectMode SPECIFIED_IP = new LicenseConnectMode(6, 6);
    public static final LicenseConnectMode SPECIFIED_KEYID = new LicenseConnectMode(7, 7);
}
