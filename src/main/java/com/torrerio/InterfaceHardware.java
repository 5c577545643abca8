package com.torrerio;

/**
 * Provider (found through ServiceLoader) of the disk serial number that a disk-bound licence
 * checks.
 */
public interface InterfaceHardware {

    /**
     * A disk-bound licence check compares against the serial returned here.
     */
    String getHWDiskSerialNumber();
}
