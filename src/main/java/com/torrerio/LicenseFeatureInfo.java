/*
 * Plain data record for one licensed feature: the verifying code writes the public fields
 * directly, and each getter returns its field unchanged, with no checks or copying.
 */
package com.torrerio;

import java.util.Date;

/**
 * What a licence says about one feature. The services fill the fields while connecting.
 */
public class LicenseFeatureInfo {

    public long m_id;
    public String m_name;
    public String m_connectmode;
    public boolean m_isTrial;
    public boolean m_vmenable;
    public int m_maxlogins;
    /**
     * Both dates stay null until verification sets them, and the getters hand out the same Date
     * objects, so a caller that changes one changes this record.
     */
    public Date m_startTime;
    public Date m_expiredTime;
    public long m_keyid;
    public String m_keyType;
    public String m_licData;
    public String m_version;
    public int m_watermarkMode;
    public String m_userTrademark;

    public LicenseFeatureInfo() {
    }

    public long getID() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public boolean isTrial() {
        return m_isTrial;
    }

    public int getMaxLogins() {
        return m_maxlogins;
    }

    public Date getStartTime() {
        return m_startTime;
    }

    public Date getExpiredTime() {
        return m_expiredTime;
    }

    public int getWatermarkMode() {
        return m_watermarkMode;
    }

    public String getUserTrademark() {
        return m_userTrademark;
    }
}
