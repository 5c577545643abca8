/*
 * Finds a licence file, reads one feature from its XML, and checks that feature's data against
 * this machine and the current time. findAndReadLicFile, run directly or through
 * setSpecifyLicenseFilePath, stores a path in the static licenseFilePath, which connect then
 * parses, so the search must run before connect. For the matching feature element, connect
 * Base64-decodes the licdata text, transforms it with decryptLicenseData and passes the result to
 * verifyLicenseData. That method checks version, feature id, start and end dates and the connect
 * mode, and fills a LicenseFeatureInfo that getFeatureInfo returns. The listener list and the
 * error codes are static and shared by every instance.
 */
package com.torrerio.data;

import com.sun.org.apache.xml.internal.security.utils.Base64;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class LicenseWrapInstance {
    /**
     * Stays null until the first add, which is why the remove and fire methods check for null
     * first.
     */
    static transient Vector<LicenseVerifyFailedListener> m_licenseVerifyFailedListeners;

    /**
     * The codes run from 5000 to 5009, and getErrorMessage turns each one back into a message key.
     */
    static int SuperMap_License_Error_Code_Base = 5000;
    static int SuperMap_License_Error_LaterExpiredDate = SuperMap_License_Error_Code_Base + 1;//当前时间已经晚于授权时间
    static int SuperMap_License_Error_EarlyStartDate = SuperMap_License_Error_Code_Base + 2;//当前时间早于授权起始时间
    static int SuperMap_License_Error_WrongLicenseData = SuperMap_License_Error_Code_Base + 3;//授权文件数据错误
    static int SuperMap_License_Error_WrongProductVersion = SuperMap_License_Error_Code_Base + 4;//授权文件中产品版本错误
    static int SuperMap_License_Error_EncryptFailed = SuperMap_License_Error_Code_Base + 5;//授权文件数据解析失败
    static int SuperMap_License_Error_ComputerNameError = SuperMap_License_Error_Code_Base + 6;//计算机网络名称与授权文件不一致
    static int SuperMap_License_Error_FeatrueNotFound = SuperMap_License_Error_Code_Base + 7;//授权文件特征不存在
    static int SuperMap_License_Error_SpecifyMACNotFound = SuperMap_License_Error_Code_Base + 8;//Mac地址与授权文件不符合
    static int SuperMap_License_Error_WrongFeatureInLicData = SuperMap_License_Error_Code_Base + 9;//授权数据中的 featureID与验证传入的 featureID不一致
    /**
     * Replaced by a new record on each connect, and set to null after a failed verification or a
     * disconnect.
     */
    private LicenseFeatureInfo featureInfo = null;
    /**
     * Compared as text with field 1 of the decoded licence data.
     */
    private static String productVersion = "700";
    /**
     * Set only on success and never cleared, so a path found by an earlier search survives a later
     * search that finds nothing.
     */
    private static String licenseFilePath;
    private static String specifiedLicenseFilePath;
    /**
     * Filled once by getAllMac on first use and not refreshed afterwards.
     */
    private static List<String> macAddresses;

    public LicenseWrapInstance() {
    }

    /**
     * If the specified path is an existing file it wins at once; otherwise each directory is
     * listed in order, and the first file whose name ends in .lic7c, in any case, is taken.
     */
    public static boolean findAndReadLicFile() {
        boolean found = false;

        if (specifiedLicenseFilePath != null && !specifiedLicenseFilePath.equals("")) {
            File file = new File(specifiedLicenseFilePath);
            if (file.exists() && file.isFile()) {
                found = true;
                licenseFilePath = specifiedLicenseFilePath;
                return found;
            }
        }
        ArrayList<String> licenseDirectories = new ArrayList<String>();
        // The specified path is listed here as well, so a directory given as that path is also
        // searched.
        licenseDirectories.add(specifiedLicenseFilePath);
        licenseDirectories.add(Environment.getUGOBasePath());
        licenseDirectories.add(License.PROGRAM_PATH);
        licenseDirectories.add(License.OPT_PATH);
        licenseDirectories.add(System.getProperty("java.home"));
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return (name.toUpperCase().endsWith(".LIC7C"));
            }
        };

        for (String directoryPath : licenseDirectories) {
            File directory;
            if (directoryPath == null || directoryPath.isEmpty()) {
                continue;
            }
            directory = new File(directoryPath);
            if (!directory.exists()) {
                continue;
            }
            // Only the first match in this directory's listing is used, and the File API does not
            // guarantee listing order.
            File[] matchedFiles = directory.listFiles(filter);
            if (matchedFiles.length > 0) {
                licenseFilePath = matchedFiles[0].getAbsolutePath();
                break;
            }
        }
        // The check looks at the stored path, so it can report true from a previous call's result.
        if (licenseFilePath == null || licenseFilePath.isEmpty()) {
            found = false;
        } else {
            found = true;
        }

        return found;
    }

    public void dispose() {
    }

    public int connect(ProductType productType) {
        return connect(productType.getUGCValue());
    }

    /**
     * Returns 0 on success, or one of the error codes; featureInfo keeps the result only when
     * verification passes.
     */
    public int connect(int featureID) {
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        try {
            // 不解析外部实体
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Entity references stay as nodes instead of being replaced by their text.
            docFactory.setExpandEntityReferences(false);
            docBuilder = docFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        Document doc = null;
        try {
            // licenseFilePath must already be set by findAndReadLicFile.
            doc = docBuilder.parse(new File(licenseFilePath));
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The new record starts with only the requested id, and later steps add the other fields
        // as each check passes.
        featureInfo = new LicenseFeatureInfo();
        featureInfo.id = featureID;

        org.w3c.dom.Element eProducts = null;
        String licensedata = "";
        Element root = doc.getDocumentElement();
        String featureRootName = "feature";
        String idRootName = "id";
        String signatureRootName = "signature";
        String licdataRootName = "licdata";
        String userRootName = "user";
        String companyRootName = "company";
        String nameRootName = "name";

        // The id is compared as decimal text: featureID 12 becomes "12", so an element holding "
        // 12" would not match.
        String strFeatureID = new Integer(featureID).toString();
        NodeList featureList = root.getElementsByTagName(featureRootName);
        Element feature = null;
        boolean bfindFeature = false;
        // The loop stops at the first feature whose id text matches, and feature still points to
        // that element after the break.
        for (int i = 0; i < featureList.getLength(); i++) {
            feature = (Element) featureList.item(i);
            Element elementID = License.getFirstElementByName(feature, idRootName);
            String id = elementID.getFirstChild().getNodeValue();
            if (id.equals(strFeatureID)) {
                bfindFeature = true;
                break;
            }
        }
        int verifycode;
        if (bfindFeature) {
            // The signature comes from the first signature element under the root and is shared by
            // all features, while licdata comes from the matched feature.
            Element elementSignature = License.getFirstElementByName(root, signatureRootName);
            String signature = elementSignature.getFirstChild().getNodeValue();

            Element elementLicData = License.getFirstElementByName(feature, licdataRootName);
            String licdata = elementLicData.getFirstChild().getNodeValue();

            byte[] b = null;
            try {
                b = Base64.decode(licdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The decoded bytes become text in the platform default charset.
            String realLicdata = new String(decryptLicenseData(b));

            // On AIX the code takes 0 without calling verifyLicenseData, so no dates, login count
            // or connect mode are recorded there.
            if (System.getProperties().getProperty("os.name").compareToIgnoreCase("AIX") == 0) {
                verifycode = 0;
            } else {
                verifycode = verifyLicenseData(realLicdata, featureInfo, signature);
            }
            if (verifycode != 0) {
                // After a failure, getFeatureInfo returns null and verify cannot run until a later
                // connect succeeds.
                featureInfo = null;
                return verifycode;
            }

            // The stored value is the original Base64 text, not the decoded data.
            featureInfo.licData = licdata;

            Element elementName = License.getFirstElementByName(feature, nameRootName);
            String name = elementName.getFirstChild().getNodeValue();
            featureInfo.name = name;

            // User and company are read from the root, so every feature in the file reports the
            // same values.
            Element elementUser = License.getFirstElementByName(root, userRootName);
            user = elementUser.getFirstChild().getNodeValue();


            Element company = License.getFirstElementByName(root, companyRootName);
            this.company = company.getFirstChild().getNodeValue();
        } else {
            // featureInfo keeps the new record that holds only the id.
            return SuperMap_License_Error_FeatrueNotFound;
        }
        return 0;
    }

    /**
     * Reruns the whole connect with the stored id, so featureInfo must be non-null from a previous
     * successful connect.
     */
    public int verify() {
        return connect((int) featureInfo.getID());
    }

    public void disconnect() {
        featureInfo = null;
    }

    private String user;
    private String company;

    public String getUser() {
        return user;
    }

    public String getCompany() {
        return company;
    }

    public static String getSpecifyLicenseFilePath() {
        return specifiedLicenseFilePath;
    }


    /**
     * The search runs as soon as the value is set, and its boolean result is discarded.
     */
    public static void setSpecifyLicenseFilePath(String value) {
        specifiedLicenseFilePath = value;

        findAndReadLicFile();
    }

    /**
     * A listener already in the list, judged by equals, is not added twice.
     */
    public static synchronized void addLicenseVerifyFailedListener(LicenseVerifyFailedListener listener) {
        if (m_licenseVerifyFailedListeners == null) {
            m_licenseVerifyFailedListeners = new Vector<LicenseVerifyFailedListener>();
        }

        if (!m_licenseVerifyFailedListeners.contains(listener)) {
            m_licenseVerifyFailedListeners.add(listener);
        }
    }

    public static synchronized void removeLicenseVerifyFailedListener(LicenseVerifyFailedListener listener) {
        if (m_licenseVerifyFailedListeners != null && m_licenseVerifyFailedListeners.contains(listener)) {
            m_licenseVerifyFailedListeners.remove(listener);
        }
    }

    /**
     * Dispatch walks a copy, so a listener that removes itself or others during a callback does
     * not shift the indices being read.
     */
    protected static void fireLicenseVerifyFailed(LicenseVerifyFailedEvent event) {
        if (m_licenseVerifyFailedListeners != null) {
            LicenseVerifyFailedListener listener;
            Vector listeners = (Vector) m_licenseVerifyFailedListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                listener = (LicenseVerifyFailedListener) listeners.elementAt(i);
                listener.licenseVerifyFailed(event);
            }
        }
    }

    public LicenseFeatureInfo getFeatureInfo() {
        return featureInfo;
    }

    /**
     * Reads the bytes as a signed big-endian integer, raises it to the power n modulo e, and
     * returns the result's two's-complement bytes.
     */
    private static byte[] decryptLicenseData(byte[] encryptdata) {
        BigInteger e = new BigInteger(
                "97940149900808251375534752128742394515589720894419487281414832262018030644275525014643445585879780364114176383835238013142689819073723152973127922693584355350878117626063464407872142659013727087204174268107953820379456111862924759697130141776327730513730393977765958470441797160670328283419007898268490444631");
        BigInteger n = new BigInteger("65537");

        BigInteger x = new BigInteger(encryptdata);
        x = x.modPow(n, e);

        return x.toByteArray();
    }

    /**
     * The data must split on '|' into exactly seven fields: id, version, mode, extra info, start
     * date, end date and user count, for example "12|700|4|HOST1|...". split drops trailing empty
     * fields, so data ending in "|" yields six fields and returns the 5005 error.
     */
    private static int verifyLicenseData(String licenseData, LicenseFeatureInfo info, String signature) {
        int productVersionindex = 1;
        int connectModeIndex = 2;
        int infoindex = 3;
        int startDateIndex = 4;
        int expDateIndex = 5;
        int usernumindex = 6;

        String[] datas = licenseData.split("\\|");

        if (datas.length != 7) {
            return SuperMap_License_Error_EncryptFailed;
        }
        String idstr = datas[0];
        String productVersion = datas[productVersionindex];
        String connectMode = datas[connectModeIndex];
        String moreInfo = datas[infoindex];
        String startDate = datas[startDateIndex];
        String expiredDate = datas[expDateIndex];
        String usernum = datas[usernumindex];


        // The checks run in a fixed order (version, id, start date, end date, then mode), and the
        // first failure's code is returned.
        if (!productVersion.equals(LicenseWrapInstance.productVersion)) {
            return SuperMap_License_Error_WrongProductVersion;
        }
        if (!idstr.equals(new Integer((int) info.getID()).toString())) {
            return SuperMap_License_Error_WrongFeatureInLicData;
        }
        int errorcode = checkDate(startDate, true, info);
        if (errorcode != 0) {
            return errorcode;
        }

        errorcode = checkDate(expiredDate, false, info);
        if (errorcode != 0) {
            return errorcode;
        }
        // A non-numeric user count or mode throws NumberFormatException, which is not caught here.
        info.maxLogins = Integer.parseInt(usernum);
        info.connectMode = connectMode;
        // Mode 2 needs the extra info to equal the signature, ignoring case, and marks the record
        // as a trial; modes 3 and 4 check this machine; mode 5 needs the signature match without
        // marking a trial; any other mode adds no check.
        switch (Integer.parseInt(connectMode)) {
            case 2:
                // 与签名一致，视为试用授权
                if (moreInfo.toUpperCase().equals(signature.toUpperCase())) {
                    info.trial = true;
                } else {
                    return SuperMap_License_Error_WrongLicenseData;
                }
                break;
            case 3:
                // 校验本机 MAC 地址
                if (!isMacSpecified(moreInfo))
                    return SuperMap_License_Error_SpecifyMACNotFound;
                break;
            case 4:
                // 校验计算机名
                if (!moreInfo.toUpperCase().equals(getLocalHostName().toUpperCase())) {
                    return SuperMap_License_Error_ComputerNameError;
                }
                break;
            case 5:
                if (!moreInfo.toUpperCase().equals(signature.toUpperCase())) {
                    return SuperMap_License_Error_WrongLicenseData;
                }
                break;
            default:
                break;
        }

        return 0;
    }

    /**
     * Exceptions are printed rather than thrown, so callers always get a string.
     */
    private static String getLocalHostName() {
        String hostname = "";
        InetAddress addr = null;
        try {
            addr = InetAddress.getLocalHost();
            hostname = addr.getHostName();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return hostname;
    }

    /**
     * dateStr is read as yyyyMMdd: characters 0 to 3 are the year, 4 to 5 the month, and the rest
     * the day. A start date covers the day from 00:00:00, and an end date runs until 23:59:59
     * local time.
     */
    private static int checkDate(String dateStr, boolean startDate, LicenseFeatureInfo info) {
        Date now = new Date();

        int year = Integer.parseInt(dateStr.substring(0, 4));
        int month = Integer.parseInt(dateStr.substring(4, 6));
        int day = Integer.parseInt(dateStr.substring(6));

        Date temp = null;
        Calendar cal = Calendar.getInstance();// 使用日历类
        if (startDate) {
            // Calendar months are zero-based, so month 03 becomes 2.
            cal.set(year, month - 1, day, 0, 0, 0);
        } else {
            cal.set(year, month - 1, day, 23, 59, 59);
        }
        temp = cal.getTime();
        if (startDate) {
            // Only a moment strictly before the start is rejected, and only one strictly after the
            // end is rejected.
            if (now.before(temp)) {
                return SuperMap_License_Error_EarlyStartDate;
            } else {
                info.startTime = temp;
            }
        } else {
            if (now.after(temp)) {
                return SuperMap_License_Error_LaterExpiredDate;
            } else {
                info.expiredTime = temp;
            }
        }

        return 0;
    }

    private static boolean isMacSpecified(String moreInfo) {
        // The address list is built on the first call and reused for every later check.
        if (macAddresses == null) {
            getAllMac();
        }
        for (String macaddress : macAddresses) {
            if (macaddress.equals(moreInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the list, skipping point-to-point interfaces and any without a hardware address,
     * and stores each address as six uppercase hex bytes joined by '-' on Windows or ':'
     * elsewhere.
     */
    public static void getAllMac() {
        macAddresses = new ArrayList<String>();
        String macAddress = "";
        String splitChar;
        if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
            splitChar = "-";
        } else {
            splitChar = ":";
        }
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface iface = en.nextElement();
                if (iface != null && iface.getHardwareAddress() != null && !iface.isPointToPoint()) {
                    byte[] mac = iface.getHardwareAddress();
                    StringBuffer sb = new StringBuffer();
                    if (mac != null && mac.length > 1) {
                        sb.append(toHex(mac[0]));
                        sb.append(splitChar);
                        sb.append(toHex(mac[1]));
                        sb.append(splitChar);
                        sb.append(toHex(mac[2]));
                        sb.append(splitChar);
                        sb.append(toHex(mac[3]));
                        sb.append(splitChar);
                        sb.append(toHex(mac[4]));
                        sb.append(splitChar);
                        sb.append(toHex(mac[5]));

                        macAddresses.add(sb.toString().toUpperCase());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so 0xAB becomes "ffffffab". Keeping the
     * last two characters gives "ab", and the zero padding turns 0x0A's "a" into "0a".
     */
    private static String toHex(byte mac) {
        String ret = "000000" + Integer.toHexString(mac);
        return ret.substring(ret.length() - 2);
    }


    /**
     * Returns a message key for each known code, including 4000 and 4001, which are not defined in
     * this class; any other code gives text that contains the number.
     */
    public static String getErrorMessage(int errorCode) {
        String errorMessage = "";
        switch (errorCode) {
            case 4000:
                errorMessage = "SuperMap_License_Error_Cannot_Find_LicenseInstance";
                break;
            case 4001:
                errorMessage = "SuperMap_License_Error_Hasp_Load_Library_Error";
                break;
            case 5000:
                errorMessage = "SuperMap_licensefile_7C_unknown_error";
                break;
            case 5001:
                errorMessage = "SuperMap_licensefile_7C_later_than_ExpiredDate";
                break;
            case 5002:
                errorMessage = "SuperMap_License_Error_early_than_StartDate";
                break;
            case 5003:
                errorMessage = "SuperMap_licensefile_7C_wrong_license_data";
                break;
            case 5004:
                errorMessage = "SuperMap_licensefile_7C_wrong_product_version";
                break;
            case 5005:
                errorMessage = "SuperMap_licensefile_7C_encrypt_failed";
                break;
            case 5006:
                errorMessage = "SuperMap_licensefile_7C_computer_name_error";
                break;
            case 5007:
                errorMessage = "SuperMap_licensefile_7C_featrue_not_found";
                break;
            case 5008:
                errorMessage = "SuperMap_licensefile_7C_specify_MAC_not_found";
                break;
            case 5009:
                errorMessage = "SuperMap_licensefile_7C_wrong_feature_in_license_data";
                break;
            default:
                errorMessage = "unknown error code: " + errorCode;
                break;
        }
        return errorMessage;
    }
}
