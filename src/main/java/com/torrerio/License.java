/*
 * Combines up to two license back ends behind one object: a file-based LicenseService loaded by
 * name from this class's loader, and a dongle LicenseService found on that same loader or in a
 * separately located jar. The constructor fills m_licFile and m_licHasp. Most instance methods
 * then ask the file back end first and fall back to m_licHasp when the file one is null or returns
 * a non-zero code. The constructor throws IllegalStateException when both end up null and no
 * license XML text was set through setSpecifyLicenseXML, so that setter has to run before
 * construction in that case. Several things are static and shared by every instance: the debug
 * flag, the UGO base path, the cached hasp class loader and the product-set map. Static helpers
 * also turn numeric codes into names and read element text from DOM trees.
 */
package com.torrerio;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class License {
    private static Logger logger = LoggerFactory.getLogger(License.class);
    static String PROGRAM_PATH = "C:/Program Files/Common Files/SuperMap/License/";
    static String OPT_PATH = "/opt/SuperMap/License/";
    /**
     * Set to true only by the static block below, when the environment variable holds "true" in
     * any letter case. When true, debug() also prints to standard output.
     */
    static boolean g_debug = false;
    /**
     * Codes returned by the connect methods. 4000 means no back end produced a result. connectLic
     * returns 4100 for IDs below 10000. connect(int, boolean) returns 4200 for a featureID missing
     * from a non-empty m_featureIDS.
     */
    static int SuperMap_License_Error_Cannot_Find_LicenseInstance = 4000;
    static int SuperMap_License_Error_License_Must_Be_9D = 4100;
    static int SuperMap_License_Error_Limit_License = 4200;
    public static String CONNECTION_CONFIG_FILE_NAME = "LICENSECONNECT.XML";
    /**
     * Directory searched for a hasp jar when the search next to the running code fails.
     * setUGOBasePath must therefore run before a License is constructed to have any effect on
     * loading.
     */
    private static String g_UGOBasePath = "";

    /**
     * Built once by getHaspClassLoader and reused by every later instance, whatever jar URL those
     * later calls pass.
     */
    private static URLClassLoader g_LicenseClassLoader = null;

    static {
        //通过环境变量 SuperMapLicenseDebug 打开调试输出
        String debug = System.getenv("SuperMapLicenseDebug");
        if (debug != null && debug.equalsIgnoreCase("true")) {
            g_debug = true;
        }
    }


    public License() {
        //加载授权文件版license
        try {

            // If loading throws, m_licFile stays null and findAndReadLicFile below is never
            // reached, because the catch blocks follow.
            m_licFile = loadFileImpl();

            // A file service that loads but finds no readable license file is dropped. This leaves
            // m_licFile null, which is what the rest of the class tests.
            if (!LicenseFileServiceImpl.findAndReadLicFile()) {
                //没有找到本地许可文件时不使用文件版license
                m_licFile = null;
            }

        } catch (ClassNotFoundException e) {
            logger.debug("ClassNotFoundException ", e);
        } catch (InstantiationException e) {
            logger.debug("InstantiationException ", e);
        } catch (IllegalAccessException e) {
            logger.debug("IllegalAccessException ", e);
        }

        //加载加密狗版license
        String arch = System.getProperty("os.arch");
        // The dongle back end is only attempted on these architecture names. On any other
        // architecture m_licHasp stays null.
        if (arch.equals("x86") || arch.equals("x86_64") || arch.equals("amd64")|| arch.equals("aarch64")) {
            try {
                m_licHasp = loadHaspImplFromJar();
            } catch (MalformedURLException e) {
                logger.debug("MalformedURLException ", e);
            } catch (ClassNotFoundException e) {
                logger.debug("ClassNotFoundException ", e);
            } catch (InstantiationException e) {
                logger.debug("InstantiationException ", e);
            } catch (IllegalAccessException e) {
                logger.debug("IllegalAccessException ", e);
            } catch (UnsupportedEncodingException e) {
                logger.debug("UnsupportedEncodingException ", e);
            }
        }

        // With neither back end available, construction still succeeds if license XML text is
        // already set on the file service. Otherwise it throws.
        if (m_licFile == null && m_licHasp == null) {
            String licenseXML = License.getSpecifyLicenseXML();
            boolean hasLicenseXML = licenseXML != null && !licenseXML.isEmpty() ? true
                    : false;
            if (!hasLicenseXML) {
                logger.error("new License error! no license impl to use");
                throw new IllegalStateException(
                        "new License error! no license impl to use");
            }
        }
    }

    /**
     * Loads LicenseFileServiceImpl reflectively through License's own class loader and calls its
     * no-arg constructor. Any loading failure comes out as one of the declared checked exceptions,
     * which the constructor logs at debug level and swallows.
     */
    private LicenseService loadFileImpl() throws ClassNotFoundException,
            InstantiationException, IllegalAccessException {
        Class fileImplClass = License.class.getClassLoader().loadClass(
                "com.torrerio.LicenseFileServiceImpl");
        LicenseService impl = (LicenseService) fileImplClass.newInstance();
        return impl;
    }

    /**
     * 输出debug日志
     */
    private static void debug(String message) {
        // Standard output is used only in debug mode, but the slf4j debug call below runs every
        // time.
        if (g_debug) {
            System.out.println(message);
        }
        logger.debug(message);
    }

    /**
     * 需要动态加载加密狗所在的 jar包.类加载器继承关系 System ClassLoader -> DataClassLoader ->
     * HaspClassLoader
     */
    private LicenseService loadHaspImplFromJar() throws MalformedURLException,
            ClassNotFoundException, InstantiationException,
            IllegalAccessException, UnsupportedEncodingException {
        // Searches for the dongle back end in a fixed order, returning the first match. First it
        // tries this class's own loader. Then it tries a licensehasp.jar next to license.jar, or
        // the first file matching the filter in the running jar's directory, or a LicenseHasp/bin
        // directory next to LicenseManager/bin. Finally it tries the first matching file in the
        // UGO base path. Every failure is logged through debug() and yields null.
        LicenseService impl = null;

        try {
            // Any Throwable from the direct load is swallowed, including linkage errors, so impl
            // simply stays null and the jar search below takes over.
            Boolean loadFromJar = false;
            try {
                ClassLoader dataClassLoader = License.class.getClassLoader();
                Class<?> c = dataClassLoader
                        .loadClass("com.torrerio.LicenseHaspServiceImpl");
                impl = (LicenseService) c.newInstance();
            } catch (Throwable e) {
            }
            loadFromJar = (impl == null);

            // Matches any file whose name contains this substring, with no check on the extension.
            FilenameFilter filter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.contains("com.torrerio.licensehasp");
                }
            };

            if (loadFromJar) {
                //从License.class 所在目录找licensehasp.jar
                String url = License.class.getProtectionDomain()
                        .getCodeSource().getLocation().getPath();
                // The code-source path is URL-encoded, so escapes such as %20 are decoded into
                // real characters before the path is handed to File.
                String jarPath = URLDecoder.decode(url, "UTF-8");

                // From here on, loadFromJar means "a candidate jar path was found", no longer "the
                // direct load failed".
                loadFromJar = false;
                if (jarPath != null && !jarPath.isEmpty()) {
                    debug("found jarPath is" + jarPath);
                    File file = new File(jarPath);
                    if (file.isFile()) {
                        // Example: /app/lib/license.jar becomes /app/lib/licensehasp.jar.
                        // loadFromJar stays false in this branch, so the UGO search below still
                        // runs and replaces this path if it finds a match.
                        if (jarPath.endsWith("license.jar")) {
                            jarPath = jarPath.replace("license.jar", "licensehasp.jar");
                        } else {
                            //在所在目录中查找节点锁 jar 包.
                            //如果列表 > 1, 只取第一个节点锁.
                            File parent = file.getParentFile();
                            // Only the first entry returned by listFiles is used, and
                            // File.listFiles does not guarantee any order.
                            if(parent != null && parent.isDirectory() && parent.exists()){
                                File[] jars = parent.listFiles(filter);
                                if(jars != null && jars.length > 0){
                                    try {
                                        // If getCanonicalPath throws, loadFromJar stays false and
                                        // jarPath still names the running jar, so the UGO search
                                        // runs next.
                                        jarPath = jars[0].getCanonicalPath();
                                        loadFromJar = true;
                                    } catch (IOException e) {
                                        debug("getCanonicalPath error" +  e.getMessage());
                                    }
                                    debug("found jarPath from parent is " + jarPath);
                                }
                                else{
                                    debug("no licensehasp in " + parent.getPath());
                                }
                            }
                            else{
                                debug("current path is {} to find licensehasp.jar error" + parent.toString());
                            }
                        }
                    } else if (file.isDirectory()) {
                        // we are under license.jar/bin/工程的名字
                        jarPath = jarPath.replace("LicenseManager/bin",
                                "LicenseHasp/bin");
                        // Covers running from a classes directory. The path is rewritten from
                        // LicenseManager/bin to LicenseHasp/bin and accepted without checking; the
                        // existence check comes further down.
                        loadFromJar = true;
                    }

                    if (!loadFromJar) {
                        //在UGO的PATH路径下面查找节点锁
                        String ugoBasePath = License.getUGOBasePath();
                        // listFiles returns null when the path is not a readable directory, and
                        // the null check below guards against that.
                        File[] jars = new File(ugoBasePath).listFiles(filter);
                        if (jars != null && jars.length > 0) {
                            try {
                                // On an IOException, jarPath keeps whatever value the earlier
                                // steps left.
                                jarPath = jars[0].getCanonicalPath();
                            } catch (IOException e) {
                                debug("getCanonicalPath error" + e.getMessage());
                            }
                            debug("found jarPath in UGO PATH is " + jarPath);
                        } else {
                            debug("no licensehasp in UGO path" + ugoBasePath);
                        }
                    }


                    // Whichever path survived the search must exist on disk before a class loader
                    // is built over it.
                    file = new File(jarPath);
                    if (file.exists()) {
                        URL currentPath = file.toURI().toURL();

                        ClassLoader dataClassLoader = License.class
                                .getClassLoader();
                        // Because the loader is cached, a second License instance reuses the first
                        // jar URL even if its own search found a different one.
                        URLClassLoader cl = getHaspClassLoader(dataClassLoader,
                                currentPath);

                        try {
                            Class<?> c = cl
                                    .loadClass("com.torrerio.LicenseHaspServiceImpl");
                            // ClassNotFoundException is swallowed here. Any other Throwable
                            // reaches the outer catch, which logs only its message and returns
                            // null.
                            impl = (LicenseService) c.newInstance();
                        } catch (ClassNotFoundException e) {
                        }
                    } else {
                        debug("cannot find licensehasp jar in filesystem");
                    }
                } else {
                    debug("cannot find license.jar contains license class in filesystem");

                }
            }
        } catch (Throwable ex) {
            debug(ex.getMessage());
        }
        return impl;
    }

    /**
     * Creates the loader on the first call and returns that same instance afterwards, ignoring the
     * arguments of later calls. Its parent is License's loader, so under normal delegation that
     * loader is asked first.
     */
    private static URLClassLoader getHaspClassLoader(ClassLoader parent,
                                                     URL jarURL) {
        if (g_LicenseClassLoader == null) {
            g_LicenseClassLoader = new URLClassLoader(new URL[]{jarURL},
                    parent);
        }
        return g_LicenseClassLoader;
    }

    /**
     * Releases the dongle back end first, then the file one, skipping whichever is null.
     */
    public void dispose() {
        if (m_licHasp != null) {
            m_licHasp.dispose();
        }

        if (m_licFile != null) {
            m_licFile.dispose();
        }
    }

    /**
     * Uses the product's UGC value as the feature ID and goes through connect(int), so the license
     * XML check is enabled.
     */
    public int connect(ProductType product) {
        return this.connect(product.getUGCValue());
    }

    /**
     * Either field may be null after construction; every method checks before using it.
     */
    private LicenseService m_licHasp;
    private LicenseService m_licFile;

    /**
     * Shared by all instances. As a ConcurrentHashMap it rejects null keys and null values.
     */
    private static Map<ProductSet, ArrayList<ProductType>> g_pProductSetLicenseMap = new ConcurrentHashMap<ProductSet, ArrayList<ProductType>>();
    /**
     * Optional whitelist of feature IDs. A null or empty array turns the restriction off in
     * connect(int, boolean).
     */
    private int[] m_featureIDS;


    public int[] getFeatureIDS() {
        return m_featureIDS;
    }

    public void setFeatureIDS(int[] featureIDS) {
        // Stores the caller's array reference itself, so later changes to that array change the
        // whitelist.
        m_featureIDS = featureIDS;
    }

    /**
     * WEB, FILE and SENTINEL each go to exactly one back end with no fallback, returning 4000 if
     * that back end is null. WEB passes true and FILE passes false as the XML-check flag. Only the
     * SENTINEL path catches Throwable. Types are compared by reference, so newInstance(1) is not
     * WEB_LICENSE: it falls through to connect(featureID, true), as UNKNOWN_LICENSE does.
     */
    public int connect(int featureID, LicenseType licenseType) {
        int code = SuperMap_License_Error_Cannot_Find_LicenseInstance;
        if (licenseType == LicenseType.SENTINEL_LICENSE) {
            if (m_licHasp != null) {
                try {
                    code = m_licHasp.connect(featureID);
                } catch (Throwable ex) {
                    logger.info("lichasp.connect return exception", ex);

                }
            }
            return code;

        }
        if (licenseType == LicenseType.WEB_LICENSE) {
            if (m_licFile != null) {
                code = m_licFile.connect(featureID, true);
            }
            return code;
        }
        if (licenseType == LicenseType.FILE_LICENSE) {
            if (m_licFile != null) {
                code = m_licFile.connect(featureID, false);
            }
            return code;

        }
        return connect(featureID, true);
    }

    /**
     * Asks the file back end first, then applies the whitelist or the dongle fallback. 0 is
     * treated as success throughout this class.
     */
    public int connect(int featureID, boolean isCheckSpecifyLicenseXML) {
        int code = SuperMap_License_Error_Cannot_Find_LicenseInstance;

        if (m_licFile != null) {
            //如果连接失败,则 尝试连接hasp加密狗
            code = m_licFile.connect(featureID, isCheckSpecifyLicenseXML);

        }
        // With a non-empty whitelist the code becomes 4200, and only a listed featureID is then
        // passed to m_licHasp. Example: whitelist {100, 200} and featureID 300 gives 4200.
        // featureID 100 gives whatever m_licHasp returns, or stays 4200 when there is no dongle
        // back end.
        if (this.m_featureIDS != null && this.m_featureIDS.length > 0) {
            code = SuperMap_License_Error_Limit_License;
            for (int i = 0; i < this.m_featureIDS.length; i++) {
                if (this.m_featureIDS[i] == featureID) {
                    if (code != 0) {//如果从在线授权、本地授权连接不成功，从加密狗连接
                        if (m_licHasp != null) {
                            code = m_licHasp.connect(featureID);
                        }
                    }
                }
            }
        } else {
            // Without a whitelist, the dongle is tried only when the file back end failed or is
            // absent. If the dongle throws, the earlier code (the file result or 4000) is kept.
            if (code != 0) {
                if (m_licHasp != null) {
                    try {
                        code = m_licHasp.connect(featureID);
                    } catch (Throwable ex) {
                        logger.info("lichasp.connect return exception", ex);
                    }
                }
            }
        }

        return code;
    }

    public int connect(int featureID) {
        return connect(featureID, true);
    }

    /**
     * Feature IDs below 10000 are rejected before any back end is asked. For example, 9999 returns
     * 4100, while 10000 goes to the file back end's single-argument connect. The dongle back end
     * is never used here.
     */
    public int connectLic(int featureID) {
        if (featureID < 10000) {
            return SuperMap_License_Error_License_Must_Be_9D;
        }
        int code = SuperMap_License_Error_Cannot_Find_LicenseInstance;
        if (m_licFile != null) {
            code = m_licFile.connect(featureID);
        }

        return code;
    }

    /**
     * Non-zero results from the file back end, including the initial 4000, let the dongle verify
     * instead. With neither back end the result is 4000.
     */
    public int verify() {
        int code = SuperMap_License_Error_Cannot_Find_LicenseInstance;
        if (m_licFile != null) {
            code = m_licFile.verify();
        }
        if (m_licHasp != null) {
            if (code != 0) {
                code = m_licHasp.verify();
            }
        }
        return code;
    }

    /**
     * Returns false when there is no file back end; the dongle back end is never asked.
     */
    public Boolean isCloudLicense() {
        boolean isCloudLicense = false;
        if (m_licFile != null) {
            isCloudLicense = m_licFile.isCloudLicense();
        }

        return isCloudLicense;
    }

    /**
     * Unlike getFeatureInfo, takes the file back end's info without verifying it and never falls
     * back to the dongle.
     */
    public LicenseFeatureInfo getWrapFeatureInfo() {
        LicenseFeatureInfo result = null;
        if (m_licFile != null) {
            if (m_licFile.getFeatureInfo() != null) {
                result = m_licFile.getFeatureInfo();
            }
        }

        return result;
    }

    public LicenseFeatureInfo getFeatureInfo() {
        LicenseFeatureInfo result = null;
        // The file info is used only when it exists and verify() returns 0. Otherwise the dongle's
        // info is returned, or null when there is no dongle either.
        if (m_licFile != null && m_licFile.getFeatureInfo() != null && m_licFile.verify() == 0) {
            result = m_licFile.getFeatureInfo();
        } else {
            if (m_licHasp != null) {
                result = m_licHasp.getFeatureInfo();
            }
        }

        return result;
    }

    /**
     * Disconnects the dongle first, then the file back end.
     */
    public void disconnect() {
        if (m_licHasp != null) {
            m_licHasp.disconnect();
        }
        if (m_licFile != null) {
            m_licFile.disconnect();
        }

    }

    /**
     * The file back end answers whenever it exists, even with an empty user. The dongle is asked
     * only when there is no file back end, and "" is returned when neither exists.
     */
    public String getUser() {
        String user = "";
        if (m_licFile != null) {
            user = m_licFile.getUser();
        } else if (m_licHasp != null) {
            user = m_licHasp.getUser();
        }
        return user;
    }

    /**
     * Same choice of back end as getUser.
     */
    public String getCompany() {
        String company = "";
        if (m_licFile != null) {
            company = m_licFile.getCompany();
        } else if (m_licHasp != null) {
            company = m_licHasp.getCompany();
        }
        return company;
    }

    public List<Integer> getAllFeatureID() {
        List<Integer> featureList = new ArrayList<Integer>();
        if (m_licFile != null) {
            // The cast holds because loadFileImpl always instantiates LicenseFileServiceImpl.
            // Without a file back end an empty list is returned.
            featureList = ((LicenseFileServiceImpl) m_licFile)
                    .getAllFeatureID();
        }
        return featureList;
    }

    /**
     * This and the next two are static and delegate to the file service class, so they work
     * without constructing a License.
     */
    public static String getUID() {

        return LicenseFileServiceImpl.getUID();

    }

    public static List<String> getMacList() {
        return LicenseFileServiceImpl.getMacList();
    }

    public static List<Long> getMACNumList() {
        return LicenseFileServiceImpl.getMACNumList();
    }


    /**
     * Connect-server and connect-mode settings exist only on the dongle back end. Without it,
     * setters do nothing and getters return "" or DEFAULT.
     */
    public String getLicenseConnectServer() {
        if (m_licHasp != null) {
            return m_licHasp.getLicenseConnectServer();
        }
        return "";
    }

    public void setLicenseConnectServer(String value) {
        if (m_licHasp != null) {
            m_licHasp.setLicenseConnectServer(value);
        }
    }

    public LicenseConnectMode getLicenseConnectMode() {
        if (m_licHasp != null) {
            LicenseConnectMode licenseConnectMode = m_licHasp
                    .getLicenseConnectMode();
            return licenseConnectMode;
        }
        return LicenseConnectMode.DEFAULT;
    }

    public void setLicenseConnectMode(LicenseConnectMode value) {
        if (m_licHasp != null) {
            m_licHasp.setLicenseConnectMode(value);
        }
    }

    public static String getSpecifyLicenseFilePath() {
        return LicenseFileServiceImpl.getSpecifyLicenseFilePath();
    }

    public static void setSpecifyLicenseFilePath(String value) {
        LicenseFileServiceImpl.setSpecifyLicenseFilePath(value);
    }

    /**
     * The constructor reads this value, so it must be set before construction for a License with
     * no loadable back end to be created.
     */
    public static String getSpecifyLicenseXML() {
        return LicenseFileServiceImpl.getSpecifyLicenseXML();
    }

    public static void setSpecifyLicenseXML(String value) {
        LicenseFileServiceImpl.setSpecifyLicenseXML(value);
    }


    public static String getUGOBasePath() {
        return g_UGOBasePath;
    }

    public static void setUGOBasePath(String value) {
        if (g_debug) {
            debug("set UGO path is" + value);
        }
        g_UGOBasePath = value;
    }

    /**
     * The file back end answers whenever it exists. The dongle is asked only when m_licFile is
     * null, since the message is still empty at that point.
     */
    public String getConnectErrorMessage(int code) {
        String errorMessage = "";
        if (m_licFile != null) {
            errorMessage = m_licFile.getErrorMessage(code);
        } else if (errorMessage.isEmpty() && m_licHasp != null) {
            errorMessage = m_licHasp.getErrorMessage(code);
        }

        return errorMessage;
    }

    /**
     * Maps a numeric code to a symbolic name. 0 gives "ok", and any code not listed gives a
     * fallback text: for example, 4200 gives "unknown error code: 4200", because 4100 and 4200 are
     * not cases here.
     */
    public static String getErrorMessage(int code) {
        String errorMessage = "";
        switch (code) {
            case 0:
                errorMessage = "ok";
                break;
            case 1:
                errorMessage = "hasp_mem_range";
                break;
            case 2:
                errorMessage = "hasp_inv_prognum_opt";
                break;
            case 3:
                errorMessage = "hasp_insuf_mem";
                break;
            case 4:
                errorMessage = "hasp_tmof";
                break;
            case 5:
                errorMessage = "hasp_access_denied";
                break;
            case 6:
                errorMessage = "hasp_incompat_feature";
                break;
            case 7:
                errorMessage = "hasp_container_not_found";
                break;
            case 8:
                errorMessage = "hasp_too_short";
                break;
            case 9:
                errorMessage = "hasp_inv_hnd";
                break;
            case 10:
                errorMessage = "hasp_inv_fileid";
                break;
            case 11:
                errorMessage = "hasp_old_driver";
                break;
            case 12:
                errorMessage = "hasp_no_time";
                break;
            case 13:
                errorMessage = "hasp_sys_err";
                break;
            case 14:
                errorMessage = "hasp_no_driver";
                break;
            case 15:
                errorMessage = "hasp_inv_format";
                break;
            case 16:
                errorMessage = "hasp_req_not_supp";
                break;
            case 17:
                errorMessage = "hasp_inv_update_obj";
                break;
            case 18:
                errorMessage = "hasp_keyid_not_found";
                break;
            case 19:
                errorMessage = "hasp_inv_update_data";
                break;
            case 20:
                errorMessage = "hasp_inv_update_notsupp";
                break;
            case 21:
                errorMessage = "hasp_inv_update_cntr";
                break;
            case 22:
                errorMessage = "hasp_inv_vcode";
                break;
            case 23:
                errorMessage = "hasp_enc_not_supp";
                break;
            case 24:
                errorMessage = "hasp_inv_time";
                break;
            case 25:
                errorMessage = "hasp_no_battery_power";
                break;
            case 26:
                errorMessage = "hasp_no_ack_space";
                break;
            case 27:
                errorMessage = "hasp_ts_detected";
                break;
            case 28:
                errorMessage = "hasp_feature_type_not_impl";
                break;
            case 29:
                errorMessage = "hasp_unknown_alg";
                break;
            case 30:
                errorMessage = "hasp_inv_sig";
                break;
            case 31:
                errorMessage = "hasp_feature_not_found";
                break;
            case 32:
                errorMessage = "hasp_no_log";
                break;
            case 33:
                errorMessage = "hasp_local_comm_err";
                break;
            case 34:
                errorMessage = "hasp_unknown_vcode";
                break;
            case 35:
                errorMessage = "hasp_inv_spec";
                break;
            case 36:
                errorMessage = "hasp_inv_scope";
                break;
            case 37:
                errorMessage = "hasp_too_many_keys";
                break;
            case 38:
                errorMessage = "hasp_too_many_users";
                break;
            case 39:
                errorMessage = "hasp_broken_session";
                break;
            case 40:
                errorMessage = "hasp_remote_comm_err";
                break;
            case 41:
                errorMessage = "hasp_feature_expired";
                break;
            case 42:
                errorMessage = "hasp_old_lm";
                break;
            case 43:
                errorMessage = "hasp_device_err";
                break;
            case 44:
                errorMessage = "hasp_update_blocked";
                break;
            case 45:
                errorMessage = "hasp_time_err";
                break;
            case 46:
                errorMessage = "hasp_schan_err";
                break;
            case 47:
                errorMessage = "hasp_storage_corrupt";
                break;
            case 48:
                errorMessage = "hasp_no_vlib";
                break;
            case 49:
                errorMessage = "hasp_inv_vlib";
                break;
            case 50:
                errorMessage = "hasp_scope_results_empty";
                break;
            case 51:
                errorMessage = "hasp_vm_detected";
                break;
            case 52:
                errorMessage = "hasp_hardware_modified";
                break;
            case 53:
                errorMessage = "hasp_user_denied";
                break;
            case 54:
                errorMessage = "hasp_update_too_old";
                break;
            case 55:
                errorMessage = "hasp_update_too_new";
                break;
            case 56:
                errorMessage = "hasp_old_vlib";
                break;
            case 57:
                errorMessage = "hasp_upload_error";
                break;
            case 58:
                errorMessage = "hasp_inv_recipient";
                break;
            case 59:
                errorMessage = "hasp_inv_detach_action";
                break;
            case 60:
                errorMessage = "hasp_too_many_products";
                break;
            case 61:
                errorMessage = "hasp_inv_product";
                break;
            case 62:
                errorMessage = "hasp_unknown_recipient";
                break;
            case 63:
                errorMessage = "hasp_inv_duration";
                break;
            case 64:
                errorMessage = "hasp_clone_detected";
                break;
            case 65:
                errorMessage = "hasp_update_already_added";
                break;
            case 66:
                errorMessage = "hasp_hasp_inactive";
                break;
            case 67:
                errorMessage = "hasp_no_deatchable_feature";
                break;
            case 68:
                errorMessage = "hasp_too_many_hosts";
                break;
            case 69:
                errorMessage = "hasp_rehost_not_allowed";
                break;
            case 70:
                errorMessage = "hasp_license_rehosted";
                break;
            case 71:
                errorMessage = "hasp_rehost_already_applied";
                break;
            case 72:
                errorMessage = "hasp_cannot_read_file";
                break;
            case 400:
                errorMessage = "hasp_no_api_dylib";
                break;
            case 401:
                errorMessage = "hasp_inv_api_dylib";
                break;
            case 501:
                errorMessage = "hasp_inv_param";
                break;
            case 650:
                errorMessage = "hasp_inv_port_type";
                break;
            case 651:
                errorMessage = "hasp_inv_port";
                break;
            case 698:
                errorMessage = "hasp_not_impl";
                break;
            case 699:
                errorMessage = "hasp_int_err";
                break;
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
                errorMessage = "unknown error code: " + code;
                break;
        }
        // Every branch sets a non-empty text, so a LicenseVerifyFailedEvent is constructed for
        // every code, including 0.
        if (!errorMessage.equals("")) {
            new LicenseVerifyFailedEvent(License.class, code, errorMessage);
        }
        return errorMessage;
    }

    @Override
    public String toString() {

        return "License";
    }

    /**
     * Builds a new list on each call, so callers can modify it without affecting later calls. It
     * holds twelve entries, each with equal value and UGC value.
     */
    public static ArrayList<ProductType> getTrialLicenses() {
        ArrayList<ProductType> products = new ArrayList<ProductType>();
        products.add(new ProductType(65400, 65400));
        products.add(new ProductType(65401, 65401));
        products.add(new ProductType(65402, 65402));
        products.add(new ProductType(65403, 65403));
        products.add(new ProductType(65404, 65404));
        products.add(new ProductType(65405, 65405));
        products.add(new ProductType(65406, 65406));
        products.add(new ProductType(65407, 65407));
        products.add(new ProductType(65408, 65408));
        products.add(new ProductType(65409, 65409));
        products.add(new ProductType(65410, 65410));
        products.add(new ProductType(65411, 65411));
        return products;
    }

    /**
     * Adds one more entry to a fresh copy of the trial list, so getTrialLicenses results are
     * unaffected.
     */
    public static ArrayList<ProductType> getDesktopTrialLicenses() {
        ArrayList<ProductType> trialLicenses = getTrialLicenses();
        trialLicenses.add(new ProductType(65412, 65412));
        return trialLicenses;

    }

    /**
     * Returns the text of the first child of the first descendant element with the tag. For
     * <a><b>x</b></a> and "b" the result is "x". A missing element or a missing child is caught as
     * a Throwable and gives "".
     */
    public static String getElementValueByName(Element element, String tagName) {
        String temp = "";
        Element firstElement = null;
        try {
            firstElement = getFirstElementByName(element, tagName);
            temp = firstElement.getFirstChild().getNodeValue();
        } catch (Throwable e) {
        }
        return temp;

    }

    /**
     * getElementsByTagName searches all descendants in document order. The result is null when
     * nothing matches.
     */
    public static Element getFirstElementByName(Element element, String tagName) {
        return (Element) getFirstElement(element.getElementsByTagName(tagName));
    }

    private static Node getFirstElement(NodeList nodeList) {
        Node node = null;
        if (nodeList != null && nodeList.getLength() >= 1) {
            node = nodeList.item(0);
        }
        return node;
    }


    /**
     * Returns the stored list itself, not a copy, or null when the set has never been registered.
     */
    public static ArrayList<ProductType> getProductSetLicenses(ProductSet productSet) {
        if (g_pProductSetLicenseMap.containsKey(productSet)) {
            return g_pProductSetLicenseMap.get(productSet);
        } else {
            return null;
        }
    }

    public static void setProductSetLicenses(ProductSet productSet,
                                             ArrayList<ProductType> licenseList) {

        if (g_pProductSetLicenseMap.containsKey(productSet)) {
            g_pProductSetLicenseMap.remove(productSet);
        }
        // Replaces any earlier list for the set. A null list makes this put throw
        // NullPointerException.
        g_pProductSetLicenseMap.put(productSet, licenseList);

    }

    public static void clearProductSetLicenses() {
        g_pProductSetLicenseMap.clear();
    }

}
