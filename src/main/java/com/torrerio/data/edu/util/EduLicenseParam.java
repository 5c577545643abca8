/*
 * Carries the inputs for EduLicenseService.apply: the server base URL, the product type and the
 * product version. Each is preset to a default, so a plain new instance can be passed straight in.
 */
package com.torrerio.data.edu.util;

public class EduLicenseParam {
	//教育服务器地址
    private String url = "https://licenseserver.example:9583";
    //产品类别
    private EduProductType productType = EduProductType.ISERVER;
    //产品版本号
    private EduProductVersion version = EduProductVersion.V_9D;
    public EduLicenseParam() {
    	
    }
	public EduProductType getProductType() {
		return productType;
	}
	public void setProductType(EduProductType productType) {
		this.productType = productType;
	}
	public EduProductVersion getVersion() {
		return version;
	}
	public void setVersion(EduProductVersion version) {
		this.version = version;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * Give only the base URL, without a path, because apply appends the server-list path to it. A
	 * null here makes apply report NO_URL.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
