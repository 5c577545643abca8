/*
 * Locates a license file or takes license XML held in memory, parses it, and checks one requested
 * feature entry. The check decodes the entry's "licdata" from Base64, applies an RSA public-key
 * step, and splits the result into nine '|'-separated fields. These fields are checked for
 * version, feature id, start and end dates, and a mode-specific binding to this machine (MAC,
 * computer name, id file, disk serial, Android id or signature). The chosen file path, the
 * in-memory XML, the MAC lists, the computer name and the disk serial are static and shared by all
 * instances; each instance keeps only the last connected feature, user and company. Static helpers
 * also install, clear and identify license and id files in the fixed license directory.
 */
package com.torrerio;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * File-based license service: connect builds a LicenseFeatureInfo from the license XML, and the
 * getters expose what the last successful connect read.
 */
public class LicenseFileServiceImpl implements LicenseService {

    /**
     * The version field inside decrypted licdata must equal this string exactly, or verifyLicense
     * returns WrongProductVersion.
     */
    private static String VERSION = "1100";
    /**
     * Error codes are the base plus an offset, giving 5001 to 5017; getErrorMessage switches on
     * the literal numbers 5000 to 5015, so 5016 and 5017 reach its default text.
     */
    static int SuperMap_License_Error_Code_Base = 5000;
    /**
     * connect treats these first two codes (5001 and 5002) as soft failures: it keeps the feature
     * info and still returns the code.
     */
    static int SuperMap_License_Error_LaterExpiredDate = SuperMap_License_Error_Code_Base + 1;
    static int SuperMap_License_Error_EarlyStartDate = SuperMap_License_Error_Code_Base + 2;
    static int SuperMap_License_Error_WrongLicenseData = SuperMap_License_Error_Code_Base + 3;
    static int SuperMap_License_Error_WrongProductVersion = SuperMap_License_Error_Code_Base + 4;
    static int SuperMap_License_Error_EncryptFailed = SuperMap_License_Error_Code_Base + 5;
    static int SuperMap_License_Error_ComputerNameError = SuperMap_License_Error_Code_Base + 6;
    static int SuperMap_License_Error_FeatrueNotFound = SuperMap_License_Error_Code_Base + 7;
    static int SuperMap_License_Error_SpecifyMACNotFound = SuperMap_License_Error_Code_Base + 8;
    static int SuperMap_License_Error_WrongFeatureInLicData = SuperMap_License_Error_Code_Base + 9;
    static int SuperMap_License_Error_IdentifyCodeNotFound = SuperMap_License_Error_Code_Base + 10;
    static int SuperMap_License_Error_LostLicenseFile = SuperMap_License_Error_Code_Base + 11;
    static int SuperMap_License_Error_MemModeLicenseError = SuperMap_License_Error_Code_Base + 12;
    static int SuperMap_License_Error_LicModeNotFound = SuperMap_License_Error_Code_Base + 13;
    static int SuperMap_License_Error_IdError = SuperMap_License_Error_Code_Base + 14;
    static int SuperMap_License_Error_DiskID = SuperMap_License_Error_Code_Base + 15;
    static int SuperMap_License_Error_AndroidID = SuperMap_License_Error_Code_Base + 16;
    static int SuperMap_License_Error_SignatureError = SuperMap_License_Error_Code_Base + 17;

    /**
     * Absolute path picked by findAndReadLicFile and read by connect and getAllFeatureID; a later
     * search that finds nothing leaves the earlier value in place.
     */
    private static String g_currentUsedLicFile;
    private static String g_inputLicFilePath;
    /**
     * Filled together by getAllMac; null means the interfaces have not been scanned yet, which
     * triggers a lazy scan.
     */
    private static List<String> g_MACList;
    private static List<Long> g_MACNumList;
    /**
     * When non-empty, checkCloudLicense switches g_useMemory on, and connect then parses this
     * string instead of the file.
     */
    private static String g_specifyLicenseXML;
    private static boolean g_useMemory;
    private static boolean g_specifyLicFile;
    /**
     * Last flag passed to connect, kept so verify repeats the check with the same source choice.
     */
    private boolean m_isSpecifyLicense = true;

    private LicenseFeatureInfo m_featureInfo;

    private String m_user;
    private String m_company;
    private String m_shortCompany = "";
    private boolean m_isCloudLicense;

    private static final int LICENSE_MODE_COUNT = 9;

    /**
     * g_useMemory is set only here, so this must run after setSpecifyLicenseXML and before connect
     * for in-memory XML to be used; a null or empty string turns memory mode off.
     */
    public static boolean checkCloudLicense() {
        g_useMemory = false;
        if (g_specifyLicenseXML != null && !g_specifyLicenseXML.isEmpty()) {
            g_useMemory = true;
            if (License.g_debug) {
                System.out.println("g_useMemory = true");
            }
        }
        return g_useMemory;
    }

    /**
     * Search order: an explicit file path wins at once; otherwise each candidate directory is
     * scanned for a .licx file. The candidates are the input path, the UGOBase path, then the OS
     * default directory. Returns whether any license file path is now known.
     */
    public static boolean findAndReadLicFile() {
        // 初始化
        g_specifyLicFile = false;

        if (License.g_debug) {
            System.out.println("g_specifyLicenseXML=" + g_specifyLicenseXML);
        }
        if (License.g_debug) {
            System.out.println("g_inputLicFilePath=" + g_inputLicFilePath);
        }

        // 如果Specify指定的路径有Licx文件，则使用
        if (g_inputLicFilePath != null && !g_inputLicFilePath.isEmpty()) {
            File file = new File(g_inputLicFilePath);
            if (file.exists() && file.isFile()) {
                g_currentUsedLicFile = g_inputLicFilePath;
                g_specifyLicFile = true;
                return true;
            }
        }

        //  0. Specify
        ArrayList<String> findPathes = new ArrayList<>();
        // The input path is added again so that, when it names a directory, the .licx files inside
        // it are searched first.
        findPathes.add(g_inputLicFilePath);

        //  1. UGOBase
        findPathes.add(License.getUGOBasePath());

        //  2. default
        if (System.getProperty("os.name").contains("Windows")) {
            findPathes.add(PROGRAM_PATH);
        } else {
            findPathes.add(OPT_PATH);
        }

        // Matching is case-insensitive: "a.licx" and "A.LicX" both upper-case to a name ending in
        // ".LICX".
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.toUpperCase().endsWith(".LICX");

            }
        };

        File dir = null;
        // The first directory with any match wins, and the first entry returned by listFiles is
        // used; listFiles gives no guaranteed order.
        for (String path : findPathes) {
            if (path == null || path.isEmpty()) {
                continue;
            }
            dir = new File(path);
            if (!dir.exists()) {
                continue;
            }
            File[] files = dir.listFiles(filter);
            if ( files.length > 0 ){
                g_currentUsedLicFile = files[0].getAbsolutePath();
                break;
            }
        }

        if (License.g_debug) {
            System.out.println("g_currentUsedLicFile=" + g_currentUsedLicFile);
        }

        // True if a path is known from this or an earlier call, even when this call's scan found
        // nothing.
        boolean hasFile = false;
        if (g_currentUsedLicFile != null && !g_currentUsedLicFile.isEmpty()) {
            hasFile = true;
        }
        return hasFile | g_specifyLicFile;
    }

    public LicenseFileServiceImpl() {
        m_featureInfo = null;
        m_isCloudLicense = false;
        m_user = "";
        m_company = "";
    }

    // 禁止DOCTYPE声明，防止外部实体注入；解析器不支持时忽略
    private static void disallowDoctype(DocumentBuilderFactory factory) {
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // 不支持该特性的解析器
        }
    }

    @Override
    public void dispose() {
    }

    // 根据模块连接
    @Override
    public int connect(ProductType product) {
        // Maps the product to its numeric feature id and uses the default connect path.
        return connect(product.getUGCValue());
    }

    @Override
    public int connect(int featureID) {

        // By default the in-memory XML is allowed whenever g_useMemory is on.
        return connect(featureID, true);

    }

    @Override
    public int connect(int featureID, boolean isCheckSpecifyLicenseXML) {
        // Stored before any failure, so verify reuses the caller's choice even if this call fails.
        m_isSpecifyLicense = isCheckSpecifyLicenseXML;
        Document doc = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        disallowDoctype(factory);
        DocumentBuilder builder = null;
        InputStream inputStream = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return SuperMap_License_Error_WrongLicenseData;
        }

        // 判断是否使用内存授权文件
        if (g_useMemory == true && isCheckSpecifyLicenseXML == true) {
            try {
                // The XML string is encoded as UTF-8 bytes for the parser.
                inputStream = new ByteArrayInputStream(g_specifyLicenseXML.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                return SuperMap_License_Error_WrongLicenseData;
            }
        } else {
            try {

                // A null g_currentUsedLicFile makes the File constructor throw
                // NullPointerException, which the Throwable handler below turns into
                // WrongLicenseData.
                File licFile = new File(g_currentUsedLicFile);
                if (!licFile.exists()) {
                    return SuperMap_License_Error_LostLicenseFile;
                }

                // The file is read as UTF-8 text line by line and re-encoded, so all line endings
                // become "\n" before parsing.
                StringBuilder sb = new StringBuilder();
                String cLine;
                // 读取授权文件
                try (BufferedReader br =new BufferedReader(new InputStreamReader(new FileInputStream(licFile),"UTF-8"))) {
                    while ((cLine = br.readLine()) != null) {
                        sb.append(cLine).append("\n");
                    }
                    inputStream = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
                    br.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return SuperMap_License_Error_WrongLicenseData;
            } catch (Throwable e) {
                return SuperMap_License_Error_WrongLicenseData;
            }

        }

        try {
            doc = builder.parse(inputStream);

        } catch (SAXException e) {
            e.printStackTrace();

            return SuperMap_License_Error_WrongLicenseData;
        } catch (IOException e) {
            e.printStackTrace();

            return SuperMap_License_Error_WrongLicenseData;
        } finally {
            try {
                // The stream is closed whether parsing succeeded or not.
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        // A fresh info object replaces the previous one on every call that parses; if no feature
        // matches, it stays with only the id set.
        m_featureInfo = new LicenseFeatureInfo();
        m_featureInfo.m_id = featureID;

        String temp = "";
        Element root = doc.getDocumentElement();

        // 查看授权中是否存在对应featureID的授权
        String strFeatureID = (new Integer(featureID)).toString();

        NodeList featureNodes = root.getElementsByTagName("feature");
        Element featureNode = null;
        boolean isConnected = false;
        // The first <feature> element with a matching id is used, and featureNode keeps pointing
        // at it after the break.
        for (int i = 0; i < featureNodes.getLength(); i++) {
            featureNode = (Element) featureNodes.item(i);
            temp = License.getElementValueByName(featureNode, "id");

            if (temp.equals(strFeatureID)) {
                isConnected = true;
                break;
            }
        }
        // Cleared before matching so a failed lookup never reports a stale cloud flag.
        m_isCloudLicense = false;
        if (isConnected) {

            // The root <signature> text is the value that license modes 2, 5 and 7 compare against
            // the identify code.
            String signature = License.getElementValueByName(root, "signature");

            temp = License.getElementValueByName(featureNode, "licdata");
            // licdata is Base64 ciphertext; decrypt applies the public-key step and the bytes are
            // read as UTF-8 text.
            byte[] decryptData =  Base64.getDecoder().decode(temp);
            String decryptString = new String(decrypt(decryptData), Charset.forName("UTF-8"));
            // 设置具体feature license信息，同时验证授权正确性
            int code = verifyLicense(decryptString, m_featureInfo, signature, g_useMemory);
            // Any code other than 0 or the two date codes discards the feature info; date failures
            // fall through so callers can still read the start and expiry times.
            if (code != 0 && code != SuperMap_License_Error_LaterExpiredDate && code != SuperMap_License_Error_EarlyStartDate) {
                m_featureInfo = null;
                return code;
            } else {
                // 授权密文
                m_featureInfo.m_licData = temp;
            }

            // Name是模块名称信息
            temp = License.getElementValueByName(featureNode, "name");
            m_featureInfo.m_name = temp;


            temp = License.getElementValueByName(root, "user");
            m_user = temp;

            temp = License.getElementValueByName(root, "company");
            m_company = temp;

            temp = License.getElementValueByName(root, "shortcompany");
            if (temp != null && !temp.isEmpty()) {
                m_shortCompany = temp;
            }

            // A non-empty <maxlogins> in the XML overrides the value that verifyLicense took from
            // the decrypted data.
            temp = License.getElementValueByName(featureNode, "maxlogins");
            if (temp != null && !temp.isEmpty()) {
                m_featureInfo.m_maxlogins = Integer.parseInt(temp);
            }
            temp = License.getElementValueByName(root, "access");
            if (temp != null && !temp.isEmpty()) {
                // cloud表示为云授权
                m_isCloudLicense = temp.equals("cloud");
            }

            m_featureInfo.m_keyType = "File License";

            // 对于65400-65419之间的授权为测试授权
            if (featureID >= 65400 && featureID < 65420) {
                m_featureInfo.m_isTrial = true;
            }

            // The version comes from the id range: for example 9999 gives "700", 15000 gives
            // "900", and 19999 or higher uses the root <version> element.
            if (featureID < 10000) {
                m_featureInfo.m_version = "700";
            } else if (featureID > 9999 && featureID < 19999) {
                m_featureInfo.m_version = "900";
            } else {
                m_featureInfo.m_version = License.getElementValueByName(root, "version");
            }
            if (License.g_debug) {
                System.out.println("Trial:" + m_featureInfo.isTrial());
                if (m_featureInfo.getStartTime() != null && m_featureInfo.getExpiredTime() != null) {
                    DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String message = dateformat.format(m_featureInfo.getStartTime()) + " ~ "
                            + dateformat.format(m_featureInfo.getExpiredTime());
                    System.out.println("Time:" + message);
                }
            }

            // Reaches here with 0 or a date code, so a non-zero return does not always mean
            // m_featureInfo is null.
            return code;
        } else {
            return SuperMap_License_Error_FeatrueNotFound;
        }

    }

    // 验证授权
    @Override
    public int verify() {
        // Re-runs the full connect for the stored feature id, re-reading the license source each
        // time.
        if (m_featureInfo != null) {
            return connect((int) m_featureInfo.getID(), m_isSpecifyLicense);
        }

        // Without a prior successful connect there is no id to check.
        return SuperMap_License_Error_WrongLicenseData;
    }

    // 断开连接
    @Override
    public void disconnect() {
        // Only the feature info is dropped; user, company and cloud flag keep their last values.
        m_featureInfo = null;
    }

    // 获取客户名称
    @Override
    public String getUser() {
        return m_user;
    }

    // 获取公司名称
    @Override
    public String getCompany() {

        return m_company;
    }

    @Override
    public String getShortCompany() {
        return m_shortCompany;
    }

    // 是否为云License
    @Override
    public Boolean isCloudLicense() {
        return m_isCloudLicense;
    }

    public static String getSpecifyLicenseFilePath() {
        return g_inputLicFilePath;
    }

    /**
     * Setting the path immediately re-runs the search, so g_currentUsedLicFile reflects the new
     * value.
     */
    public static void setSpecifyLicenseFilePath(String value) {
        g_inputLicFilePath = value;
        findAndReadLicFile();
    }

    public static String getSpecifyLicenseXML() {

        return g_specifyLicenseXML;
    }

    /**
     * Also re-runs the file search, but memory mode only takes effect once checkCloudLicense
     * recomputes g_useMemory.
     */
    public static void setSpecifyLicenseXML(String value) {
        g_specifyLicenseXML = value;
        findAndReadLicFile();
    }

    // 获取当前授权信息中所有FeatureID
    public List<Integer> getAllFeatureID() {

        List<Integer> featureList = new ArrayList<>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        disallowDoctype(factory);
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        Document doc = null;

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(g_currentUsedLicFile));
            doc = builder.parse(inputStream);

        } catch (SAXException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String temp = "";
        Element root = doc.getDocumentElement();
        NodeList featureNodes = root.getElementsByTagName("feature");
        Element featureNode = null;
        for (int i = 0; i < featureNodes.getLength(); i++) {
            featureNode = (Element) featureNodes.item(i);
            temp = License.getElementValueByName(featureNode, "id");
            featureList.add(Integer.parseInt(temp));
        }
        return featureList;
    }

    @Override
    public LicenseFeatureInfo getFeatureInfo() {
        return m_featureInfo;
    }

    @Override
    public String getC2V() {
        // Returns an empty string; nothing is generated for this implementation.
        return "";
    }

    @Override
    public String getErrorMessage(int code) {
        String errorMessage = "";
        switch (code) {
            case 0:
                errorMessage = "";
                break;
            case 4000:
                errorMessage = "SuperMap_License_Error_Cannot_Find_LicenseInstance";
                break;
            case 4001:
                errorMessage = "SuperMap_License_Error_Hasp_Load_Library_Error";
                break;
            case 5000:
                errorMessage = "SuperMap_licensefile_unknown_error";
                break;
            case 5001:
                errorMessage = "SuperMap_licensefile_later_than_ExpiredDate";
                break;
            case 5002:
                errorMessage = "SuperMap_License_Error_early_than_StartDate";
                break;
            case 5003:
                errorMessage = "SuperMap_licensefile_wrong_license_data";
                break;
            case 5004:
                errorMessage = "SuperMap_licensefile_wrong_product_version";
                break;
            case 5005:
                errorMessage = "SuperMap_licensefile_encrypt_failed";
                break;
            case 5006:
                errorMessage = "SuperMap_licensefile_computer_name_error";
                break;
            case 5007:
                errorMessage = "SuperMap_licensefile_featrue_not_found";
                break;
            case 5008:
                errorMessage = "SuperMap_licensefile_specify_MAC_not_found";
                break;
            case 5009:
                errorMessage = "SuperMap_licensefile_wrong_feature_in_license_data";
                break;
            case 5010:
                errorMessage = "SuperMap_licensefile_identifycode_not_found";
                break;
            case 5011:
                errorMessage = "SuperMap_licensefile_lost_licensefile";
                break;
            case 5012:
                errorMessage = "SuperMap_licensefile_memMode_licenseerror";
                break;
            case 5013:
                errorMessage = "SuperMap_licensefile_licmode_not_found";
                break;
            case 5014:
                errorMessage = "SuperMap_licensefile_id_error";
                break;
            case 5015:
                errorMessage = "SuperMap_licensefile_diskid_error";
                break;
            default:
                errorMessage = "unknown error code: " + code;
                break;
        }
        return errorMessage;
    }

    @Override
    public String getImplName() {
        return "FILE";
    }

    // 使用公钥解密授权数据
    private static byte[] decrypt(byte[] encrypted){

        BigInteger modulus = new BigInteger("97940149900808251375534752128742394515589720894419487281414832262018030644275525014643445585879780364114176383835238013142689819073723152973127922693584355350878117626063464407872142659013727087204174268107953820379456111862924759697130141776327730513730393977765958470441797160670328283419007898268490444631");
        BigInteger exponent = new BigInteger("65537");
        // The byte array is read as a signed two's-complement number, so ciphertext with its top
        // bit set is treated as negative.
        BigInteger encryptedInt = new BigInteger(encrypted);
        BigInteger resultInt = encryptedInt.modPow(exponent, modulus);

        // toByteArray gives the minimal signed form: a value of 255 becomes the two bytes 0x00
        // 0xFF, and leading zero bytes of the plaintext are not kept.
        return resultInt.toByteArray();
    }

    /**
     * Checks the decrypted record
     * featureID|version|mode|identifyCode|start|end|maxLogins|trademark|watermark. The order is:
     * field count, trial flag, version, feature id, start date, end date, then the mode-specific
     * binding. The first failing check's code is returned, and 0 means every check passed. Fields
     * are written into featureInfo as they are checked, so a failure leaves some set.
     */
    private static int verifyLicense(String encryptData, LicenseFeatureInfo featureInfo, String signature, boolean useMemory) {

        // The regex escapes '|'; String.split drops trailing empty fields, so a record ending in
        // "|" yields fewer than nine parts and fails with EncryptFailed.
        String[] subStrings = encryptData.split("\\|");
        final int dataLength = 9;
        if (subStrings.length != dataLength) {
            if (License.g_debug) {
                System.out.println("datalength:  " + subStrings.length);
            }
            return SuperMap_License_Error_EncryptFailed;
        }
        String featureID = subStrings[0];
        String version = subStrings[1];
        String licMode = subStrings[2];
        String identifyCode = subStrings[3];
        String startDate = subStrings[4];
        String endDate = subStrings[5];
        String maxLogins = subStrings[6];
        String trademark = subStrings[7];
        String watermark = subStrings[8];

        // A watermark of "0" marks the feature as a trial before any other check, so the flag
        // stays set even if a later check fails.
        if ("0".equals(watermark)) {
            featureInfo.m_isTrial = true;
        }

        if (!version.equals(VERSION)) {
            return SuperMap_License_Error_WrongProductVersion;
        }

        // 验证featureID
        String strFeatureID = (new Integer((int) featureInfo.getID())).toString();
        if (!featureID.equals(strFeatureID)) {
            return SuperMap_License_Error_WrongFeatureInLicData;
        }

        // 验证起始日期
        int code = verifyLicenseDate(startDate, true, featureInfo);
        if (code != 0) {
            return code;
        }

        // 验证到期日期
        code = verifyLicenseDate(endDate, false, featureInfo);
        if (code != 0) {
            return code;
        }

        // 保存最大用户数
        featureInfo.m_maxlogins = Integer.parseInt(maxLogins);
        featureInfo.m_connectmode = licMode;

        if (License.g_debug) {
            System.out.println("licMode:  " + licMode);
        }
        if (License.g_debug) {
            System.out.println("identifyCode:  " + identifyCode);
        }
        // 根据授权模式进行验证
        int licModeCode = Integer.parseInt(licMode);
        switch (licModeCode) {
            // Modes 2 and 5 apply the same rule: the identify code must equal the root signature,
            // ignoring case.
            case 2:// MicroDog
                if (!identifyCode.toUpperCase().equals(signature.toUpperCase())) {
                    return SuperMap_License_Error_WrongLicenseData;
                }

                break;
            case 3:// 指定MAC地址
                // Mode 3 compares case-sensitively against upper-case MAC strings, so the code
                // must use upper-case hex and this OS's separator, for example "00-1A-2B-3C-4D-5E"
                // on Windows and colons elsewhere.
                if (!verifyMACAddress(identifyCode)) {
                    return SuperMap_License_Error_SpecifyMACNotFound;
                }

                break;
            case 4:// 固定计算机名
                // Mode 4 compares the computer name from getComputerName, ignoring case.
                if (!identifyCode.toUpperCase().equals(getComputerName().toUpperCase())) {
                    return SuperMap_License_Error_ComputerNameError;
                }
                break;

            case 5:// 注册码
                if (!identifyCode.toUpperCase().equals(signature.toUpperCase())) {
                    return SuperMap_License_Error_WrongLicenseData;
                }
                break;

            case 6:// 混淆mac地址
                // Mode 6 parses the code as hex and compares it with each interface's MAC number
                // plus the fixed offset added in getAllMac.
                if (!verifyConfusionMACAddress(identifyCode)) {
                    return SuperMap_License_Error_IdentifyCodeNotFound;
                }
                break;
            case 7:// 使用内存授权文件
                // Mode 7 is valid only when the XML came from memory and the identify code matches
                // the signature.
                if (!useMemory || !identifyCode.toUpperCase().equals(signature.toUpperCase())) {
                    return SuperMap_License_Error_MemModeLicenseError;
                }
                break;
            case 8:// 计算机名 + maC地址 + UID
            {
                // The pattern "\\++" splits on runs of one or more '+', so "HOST+MAC+UID" and
                // "HOST++MAC+UID" both give three parts: computer name, MAC string and id-file
                // name.
                String[] arridentifyCode = identifyCode.split("\\++");
                if (!arridentifyCode[0].toUpperCase().equals(getComputerName().toUpperCase())) {
                    return SuperMap_License_Error_ComputerNameError;
                }
                if (!verifyMACAddress(arridentifyCode[1])) {
                    return SuperMap_License_Error_SpecifyMACNotFound;
                }
                if (!verifyUid(arridentifyCode[2])) {
                    return SuperMap_License_Error_IdError;
                }
            }
            break;
            case 9:// diskid
            {
                // Mode 9 compares the disk serial from the first InterfaceHardware service
                // provider, ignoring case.
                String serialNumber = getSerialNumber();
                if (!identifyCode.toUpperCase().equals(serialNumber.toUpperCase())) {
                    return SuperMap_License_Error_DiskID;
                }
            }
            break;
        case 10:// AndroidID
        {
            // Mode 10 needs at least two '+'-separated parts, and only the second one is passed to
            // the Android check.
            String[] codeArr = identifyCode.split("\\++");
            if (codeArr.length < 2) {
                return SuperMap_License_Error_SignatureError;
            }

            // When the Android implementation class cannot be loaded, verifySuccess stays false
            // and the mode fails with AndroidID.
            AndroidService loadAndroidImpl = loadAndroidImpl();
            boolean verifySuccess = false;
            if (loadAndroidImpl != null) {
                verifySuccess= loadAndroidImpl.verifyAndroidID(codeArr[1]);
            }
            if (!verifySuccess) {
                return SuperMap_License_Error_AndroidID;
            }
        }
        break;
            // Mode values outside 2 to 10, including 0 and 1, are rejected.
            default:
                return SuperMap_License_Error_LicModeNotFound;

        }

        // 加载Watermark模式
        featureInfo.m_watermarkMode = Integer.parseInt(watermark);
        // 加载UserTrademark
        featureInfo.m_userTrademark = trademark;

        if (License.g_debug) {
            System.out.println("UserTrademark: " + trademark);
        }
        return 0;
    }

    /**
     * Loads the implementation by name through License's class loader, so it works only where that
     * class is on the classpath; any failure is printed and null returned.
     */
    private static AndroidService loadAndroidImpl() {
        Class iclass;
        AndroidService impl = null;
        try {
            iclass = License.class.getClassLoader().loadClass("com.torrerio.AndroidServiceImpl");
            impl = (AndroidService) iclass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return impl;

    }

    /**
     * Parses yyyyMMdd: the first four characters give the year, the next two the month, and the
     * rest the day. Month "01" becomes Calendar month 0. Calendar is lenient by default, so
     * out-of-range values roll over rather than fail.
     */
    private static int verifyLicenseDate(String strDate, boolean isStartDate, LicenseFeatureInfo featureInfo) {
        Date today = new Date();
        int year = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(4, 6)) - 1;
        int day = Integer.parseInt(strDate.substring(6));
        Calendar cl = Calendar.getInstance();
        if (isStartDate) {
            // A start date begins at 00:00:00 and an end date lasts until 23:59:59, so both days
            // count as licensed.
            cl.set(year, month, day, 0, 0, 0);
        } else {
            cl.set(year, month, day, 23, 59, 59);
        }
        Date date = cl.getTime();
        if (isStartDate) {
            // The time is stored on featureInfo before the comparison, so connect can still report
            // it when the date check fails.
            featureInfo.m_startTime = date;
            if (today.before(date)) {
                return SuperMap_License_Error_EarlyStartDate;
            }
        } else {
            featureInfo.m_expiredTime = date;
            if (today.after(date)) {
                return SuperMap_License_Error_LaterExpiredDate;
            }
        }
        return 0;
    }

    /**
     * Scans interfaces on first use, then requires an exact string match against the cached
     * upper-case list.
     */
    private static boolean verifyMACAddress(String macAddress) {
        if (g_MACList == null) {
            getAllMac();
        }
        for (String mac : g_MACList) {
            if (mac.equals(macAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the existence of "<uid>.id" in License's path for this OS is checked; the file's
     * content is not read.
     */
    private static boolean verifyUid(String uid) {
        File filedir = null;
        if (System.getProperty("os.name").contains("Windows")) {
            filedir = new File(License.PROGRAM_PATH + uid + ".id");
            if (filedir.exists()) {
                return true;
            }
        } else {
            filedir = new File(License.OPT_PATH + uid + ".id");
            if (filedir.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws NumberFormatException if the code is not hex or does not fit in a long; otherwise it
     * matches when it equals any entry of g_MACNumList.
     */
    public static boolean verifyConfusionMACAddress(String signature) {
        if (g_MACNumList == null) {
            getAllMac();
        }
        Long signNum = Long.parseLong(signature, 16);
        for (Long mac : g_MACNumList) {
            if (signNum.equals(mac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cached after the first lookup with double-checked locking on the class. The order is the
     * COMPUTERNAME or HOSTNAME environment variable, then InetAddress's host name, then the output
     * of the "hostname" command.
     */
    public static String getComputerName() {

        if (m_computer_name == null) {
            synchronized (LicenseFileServiceImpl.class) {
                try {
                    if (Tools.getOsName().indexOf("Windows") != -1) {
                        m_computer_name = System.getenv("COMPUTERNAME");
                    } else {
                        m_computer_name = System.getenv("HOSTNAME");
                    }

                    // An unset variable, an empty value or the literal unexpanded "$COMPUTERNAME"
                    // all fall back to the resolver.
                    if (m_computer_name == null || m_computer_name.isEmpty() || m_computer_name.equals("$COMPUTERNAME")) {

                        m_computer_name = InetAddress.getLocalHost().getHostName();
                    }
                } catch (UnknownHostException uhe) {

                    // Reached only when the local host cannot be resolved; the last line the
                    // command prints becomes the name.
                    Process processHN = null;
                    try {
                        processHN = Runtime.getRuntime().exec("hostname");
                        BufferedReader bufReaderHN = new BufferedReader(new InputStreamReader(processHN.getInputStream()));
                        String line = null;
                        while ((line = bufReaderHN.readLine()) != null) {
                            m_computer_name = line;
                        }

                        processHN.destroy();
                        bufReaderHN.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (License.g_debug) {
                    System.out.println("getComputerName:  " + m_computer_name);
                }
            }

        }

        return m_computer_name;

    }

    /**
     * volatile so the double-checked read in getComputerName sees a fully written value.
     */
    private static volatile String m_computer_name;

    /**
     * Rebuilds both MAC lists from scratch on every call. Interfaces with no hardware address and
     * point-to-point interfaces are skipped. Each kept interface adds an upper-case hex string to
     * g_MACList and, at the same position, a number to g_MACNumList.
     */
    public static void getAllMac() {
        g_MACList = new ArrayList<>();
        g_MACNumList = new ArrayList<>();
        NetworkInterface network;
        Enumeration<NetworkInterface> e;

        String conSym = "";
        // The separator follows the OS: '-' on Windows and ':' elsewhere, matching the format mode
        // 3 identify codes must use.
        if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
            conSym = "-";

        } else {

            conSym = ":";
        }
        if (License.g_debug) {
            System.out.println("os.name: " + System.getProperty("os.name"));
        }
        if (License.g_debug) {
            System.out.println("conSym is " + conSym);
        }
        try {
            e = NetworkInterface.getNetworkInterfaces();
            while (e.hasMoreElements()) {
                network = e.nextElement();

                if (network == null) {
                    continue;
                }
                if (network.getHardwareAddress() == null) {
                    continue;
                }

                if(network.isPointToPoint()){//排除vpn虚拟网卡
                    continue;
                }
                byte[] addres = network.getHardwareAddress();
                StringBuffer sb = new StringBuffer();
                if (addres != null && addres.length > 1) {
                    sb.append(hexByte(addres[0]));
                    sb.append(conSym);
                    sb.append(hexByte(addres[1]));
                    sb.append(conSym);
                    sb.append(hexByte(addres[2]));
                    sb.append(conSym);
                    sb.append(hexByte(addres[3]));
                    sb.append(conSym);
                    sb.append(hexByte(addres[4]));
                    sb.append(conSym);
                    sb.append(hexByte(addres[5]));
                    if (License.g_debug) {
                        System.out.println("getAllMac:  " + sb.toString().toUpperCase());
                    }

                    g_MACList.add(sb.toString().toUpperCase());

                    Long MACNum;
                    Long num1, num2, num3, num4, num5, num6;
                    // Builds the 48-bit big-endian value of the address; for example
                    // 00-00-00-00-01-02 gives 1*256 + 2 = 258. The largest term, 255*2^40, is well
                    // within the exact range of a double, so the rounding is exact.
                    num1 = Math.round(((0x000000FF & addres[0]) * Math.pow(2, 40)));
                    num2 = Math.round(((0x000000FF & addres[1]) * Math.pow(2, 32)));
                    num3 = Math.round(((0x000000FF & addres[2]) * Math.pow(2, 24)));
                    num4 = Math.round(((0x000000FF & addres[3]) * Math.pow(2, 16)));
                    num5 = Math.round(((0x000000FF & addres[4]) * Math.pow(2, 8)));
                    num6 = (long) (0x000000FF & addres[5]);
                    MACNum = num1 + num2 + num3 + num4 + num5 + num6;

                    // The fixed offset is added to every address number, and mode 6 identify codes
                    // are compared against these sums.
                    Long confusionNum = 281401388481450L;
                    g_MACNumList.add(MACNum + confusionNum);
                }
            }

        } catch (SocketException e1) {
            e1.printStackTrace();
        }
    }

    public static String getUID() {
        // A random UUID with its dashes removed, giving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Scans lazily and then returns the cached list itself, not a copy.
     */
    public static List<String> getMacList() {
        if (g_MACList == null) {
            getAllMac();
        }
        return g_MACList;
    }

    public static List<Long> getMACNumList() {
        // Checks g_MACList, which is filled in the same call as g_MACNumList, so either one
        // signals a completed scan.
        if (g_MACList == null) {
            getAllMac();
        }
        return g_MACNumList;
    }

    /**
     * Uses the first InterfaceHardware provider found by ServiceLoader and caches its serial; with
     * no provider the value stays null and the lookup is retried on the next call.
     */
    public static String getSerialNumber() {
        if (m_hardware_serialnumber == null) {
            synchronized (LicenseFileServiceImpl.class) {
                ServiceLoader<InterfaceHardware> serviceLoader = ServiceLoader.load(InterfaceHardware.class);
                Iterator<InterfaceHardware> it = serviceLoader.iterator();
                if (it != null && it.hasNext()) {
                    InterfaceHardware handler = it.next();
                    InterfaceHardware m_hardware = handler;
                    m_hardware_serialnumber = m_hardware.getHWDiskSerialNumber();
                }
            }
        }
        return m_hardware_serialnumber;
    }

    private static volatile String m_hardware_serialnumber;

    /**
     * Integer.toHexString sign-extends the byte, so -1 gives "ffffffff" and 10 gives "a". Padding
     * with zeros and keeping the last two characters yields "ff" and "0a".
     */
    private static String hexByte(byte b) {
        String s = "000000" + Integer.toHexString(b);
        return s.substring(s.length() - 2);
    }

    /**
     * Converts the digest through BigInteger, which drops leading zeros, so the hex string can be
     * shorter than 32 characters; returns "" if MD5 or UTF-8 is unavailable.
     */
    private static String EncoderByMd5(String str) {
        String md5code = "";
        // 确定计算方法
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            BigInteger bi = new BigInteger(1, md5.digest(str.getBytes("utf-8")));
            md5code = bi.toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return md5code;
    }

    /**
     * Creates License's directory for this OS if needed and writes the MD5 of the current time's
     * string into the named file. verifyUid checks only that such a file exists. Returns false on
     * any I/O error.
     */
    public static boolean SaveUidFile(String strfilename) {
        try {
            String newfile = "";
            FileWriter file = null;
            if (Tools.getOsName().indexOf("Windows") != -1) {
                newfile = License.PROGRAM_PATH + strfilename;
                File filedir = new File(License.PROGRAM_PATH);
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }
            } else {
                newfile = License.OPT_PATH + strfilename;
                File filedir = new File(License.OPT_PATH);
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }
            }

            file = new FileWriter(newfile);
            Date now = new Date();
            file.append(EncoderByMd5(now.toString()));
            file.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Copies a license file into License's directory for this OS. An existing file of the same
     * name is first renamed with the current milliseconds appended after "licx". Returns false on
     * I/O error.
     */
    public static boolean SaveLicFile(String strlicfile) {
        File file;
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            String filename = "";
            fi = new FileInputStream(strlicfile);
            String newfile = "";
            if (Tools.getOsName().indexOf("Windows") != -1) {
                // lastIndexOf keeps the separator in filename, so for example "dir\a.licx" gives
                // "\a.licx" and is joined directly to the directory path.
                filename = strlicfile.substring(strlicfile.lastIndexOf("\\"));
                newfile = License.PROGRAM_PATH + filename;
                file = new File(License.PROGRAM_PATH);
            } else {
                filename = strlicfile.substring(strlicfile.lastIndexOf("/"));
                newfile = License.OPT_PATH + filename;
                file = new File(License.OPT_PATH);
            }

            File afile = new File(newfile);
            if (afile.exists()) {
                String newfileback = newfile.replace("licx", "licx" + System.currentTimeMillis());
                File bakfile = new File(newfileback);
                afile.renameTo(bakfile);
            }
            Tools.makeDir(file);
            fo = new FileOutputStream(newfile);

            in = fi.getChannel();// 得到对应的文件通道
            out = fo.getChannel();// 得到对应的文件通道
            // The whole source is copied channel to channel starting at offset 0; all four streams
            // and channels are closed in the finally block.
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
                if (in != null) {
                    in.close();
                }
                if (fo != null) {
                    fo.close();
                }
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Takes the first .id file in the directory and keeps its name up to the first '.'. It then
     * returns the root signature of the first .licx file whose signature contains that name at an
     * index greater than 0, or "" if none does.
     */
    private static String checkIsDeleteID(File filedir) {
        String bresult = "";
        File[] filelics = filedir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                if (!pathname.isDirectory() && pathname.getName().endsWith(".id")) {
                    return true;
                }
                return false;
            }
        });
        if (filelics != null && filelics.length > 0) {
            File fileid = filelics[0];
            String idname = fileid.getName().substring(0, fileid.getName().indexOf("."));
            filelics = filedir.listFiles(new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    if (!pathname.isDirectory() && pathname.getName().endsWith(".licx")) {
                        return true;
                    }
                    return false;
                }
            });

            if (filelics != null) {

                for (int i = 0; i < filelics.length; i++) {
                    File licFile = filelics[i];
                    try {
                        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(licFile),"UTF-8"))) {
                            StringBuilder sb = new StringBuilder();
                            String cLine;
                            while ((cLine = br.readLine()) != null) {
                                sb.append(cLine).append("\n");
                            }
                            InputStream inputStream = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
                            br.close();
                            Document doc = null;
                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            disallowDoctype(factory);
                            DocumentBuilder builder = null;
                            builder = factory.newDocumentBuilder();
                            doc = builder.parse(inputStream);

                            Element root = doc.getDocumentElement();
                            String signature = License.getElementValueByName(root, "signature");
                            // indexOf > 0 means a signature that starts with the id name does not
                            // count as a match.
                            if (signature.indexOf(idname) > 0) {
                                bresult = signature;
                                break;
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

            }

        }

        return bresult;
    }

    /**
     * If an id-bound license is found, deletes all .licx and .id files in the license directory
     * and writes "<computer name>.c2s" with the encrypted id and clear time. The .c2s path is
     * relative, so the file lands in the process's working directory. Otherwise only .licx files
     * are deleted. Returns the .c2s location message, or "" when none was written.
     */
    public static String clearLicenseFile() {
        File filedir = null;
        String str = "";
        if (Tools.getOsName().indexOf("Windows") != -1) {
            filedir = new File(License.PROGRAM_PATH);
        } else {
            filedir = new File(License.OPT_PATH);
        }

        File[] filelics = null;

        String signature = checkIsDeleteID(filedir);
        if (!signature.isEmpty()) {
            // The file list is taken before the .c2s file is written; deletion happens after the
            // if-else, once the list is chosen.
            filelics = filedir.listFiles(new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    if (!pathname.isDirectory() && (pathname.getName().endsWith(".licx") || pathname.getName().endsWith(".id"))) {
                        return true;
                    }
                    return false;
                }
            });

            File file = new File(getComputerName() + ".c2s");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                Date day = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String context = "";
                // The record is a small XML fragment holding the matched signature and the local
                // time of clearing, then passed through Tools.encrypt before writing.
                context += "<system>";
                context += String.format("<id>%s</id>", signature);
                context += String.format("<cleartime>%s</cleartime>", sdf.format(day));
                context += "</system>";

                context = Tools.encrypt(context);
                outputStreamWriter.write(context);

                outputStreamWriter.flush();
                outputStreamWriter.close();
                fileOutputStream.close();
                str = "You can find it here: " + file.getAbsoluteFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            filelics = filedir.listFiles(new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    if (!pathname.isDirectory() && pathname.getName().endsWith(".licx")) {
                        return true;
                    }
                    return false;
                }
            });
        }

        if (filelics != null) {
            for (int i = 0; i < filelics.length; i++) {
                if (filelics[i].exists()) {
                    filelics[i].delete();
                }

            }
        }

        return str;
    }

    /**
     * Returns the name of the first .id file found with ".id" removed, for example "ab12.id" gives
     * "ab12", or "" when there is none or the directory cannot be listed.
     */
    public static String getIDFile() {
        File filedir = null;
        String filename = "";
        if (Tools.getOsName().indexOf("Windows") != -1) {
            filedir = new File(License.PROGRAM_PATH);
        } else {
            filedir = new File(License.OPT_PATH);
        }

        File[] filelics = filedir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                if (!pathname.isDirectory() && pathname.getName().endsWith(".id")) {
                    return true;
                }
                return false;
            }
        });

        if (filelics != null && filelics.length > 0) {
            filename = filelics[0].getName().replaceAll(".id", "");
        }

        return filename;

    }

    /**
     * PROGRAM_PATH and OPT_PATH are the default search directories used by findAndReadLicFile; the
     * other helpers use License's fields of the same names instead.
     */
    static String PROGRAM_PATH = "C:/Program Files/Common Files/SuperMap/License/";

    static String OPT_PATH = "/opt/SuperMap/License/";

    @Override
    public String getLicenseConnectServer() {
        return null;
    }

    @Override
    public void setLicenseConnectServer(String value) {

    }

    @Override
    public LicenseConnectMode getLicenseConnectMode() {
        return null;
    }

    @Override
    public void setLicenseConnectMode(LicenseConnectMode value) {

    }

    @Override
    public boolean writeMemory(int paramInt, byte[] paramArrayOfByte) {
        return false;
    }

    @Override
    public boolean readMemory(int paramInt, byte[] paramArrayOfByte) {
        return false;
    }

}
