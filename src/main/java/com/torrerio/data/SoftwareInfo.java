/*
 * Software section of the license request JSON, filled by RequestParas.buildGetLicensePost; des is
 * not set there and stays empty.
 */
package com.torrerio.data;

class SoftwareInfo {
    public SoftwareInfo(){
        name = "";
        productType = "";
        version = "";
        arch = "";
        versionDetail = "";
        des = "";
    }

    public String name;
    public String productType;
    public String version;
    public String arch;
    public String versionDetail;
    public String des;
}
