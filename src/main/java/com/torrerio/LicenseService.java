package com.torrerio;

/**
 * A source of licences: the licence file (LicenseFileServiceImpl) or a hardware key, whose
 * implementation is loaded by name when present.
 */
public interface LicenseService {

    void dispose();

    int connect(ProductType product);

    /**
     * getErrorMessage(int) turns the codes returned by connect and verify into text.
     */
    int connect(int featureID);

    /**
     * @param isCheckSpecifyLicenseXML whether a licence XML set in memory is used
     */
    int connect(int featureID, boolean isCheckSpecifyLicenseXML);

    /**
     * Checks the connected feature again; 0 when it is still valid.
     */
    int verify();

    void disconnect();

    String getUser();

    String getCompany();

    String getShortCompany();

    Boolean isCloudLicense();

    LicenseFeatureInfo getFeatureInfo();

    String getC2V();

    String getErrorMessage(int code);

    String getImplName();

    String getLicenseConnectServer();

    void setLicenseConnectServer(String value);

    LicenseConnectMode getLicenseConnectMode();

    void setLicenseConnectMode(LicenseConnectMode value);

    /**
     * Both memory methods take an offset into licence memory and report success only as a boolean.
     */
    boolean writeMemory(int offset, byte[] data);

    boolean readMemory(int offset, byte[] data);
}
