package com.torrerio;

/**
 * The commands of a licence tool, carried out by one licence source (FileRunner for the licence
 * file).
 */
public interface Runner {

    /**
     * Most commands return their output as a String array. The status commands return nothing and
     * take only a debug flag.
     */
    String[] detach(int second, String productID, String recipient);

    String[] update(String info);

    void productStatus(boolean isDebug);

    void licenseStatus(boolean isDebug);

    String[] getR2H(String keyID);

    String[] getID();

    void createinfofile(String[] args);

    void updateC2VFile(String[] args, boolean isDebug);

    String[] getC2V();

    String reportTrailInfo(String[] args, boolean isDebug);

    String getImplName();

    void SetServerIP(String info);
}
