/*
 * Machine section of the license request JSON; buildGetLicensePost fills every field but des,
 * which stays empty.
 */
package com.torrerio.data;

class MachineInfo {
    public MachineInfo() {
        name = "";
        ipAddr = "";
        macAddr = "";
        osName = "";
        osArch = "";
        des = "";
    }

    public String name;
    public String ipAddr;
    public String macAddr;
    public String osName;
    public String osArch;
    public String des;
}
