/*
 * Root of the license request JSON, pairing MachineInfo and SoftwareInfo sections that start
 * empty.
 */
package com.torrerio.data;

class LicensePostParams {

    public LicensePostParams() {
        machine = new MachineInfo();
        software = new SoftwareInfo();
    }

    public MachineInfo machine;

    public SoftwareInfo software;
}
