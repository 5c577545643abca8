package com.torrerio.data;

import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * License 为控制检查模块的运行的类。主要用于使用 Lic 文件和与 Lic 文件对应的许可硬件。
 * 通过 License 的管理，可以了解目前使用的 Lic 所授权的信息。
 * </p>
 * <p>
 * 优先使用 Lic 文件授权；在 x86、x86_64、amd64 平台上还会使用硬件锁授权作为后备。
 * </p>
 */
public class License {

	static String PROGRAM_PATH = "C:/Program Files/Common Files/SuperMap/License/";

	static String OPT_PATH = "/opt/SuperMap/License/";

	static String CONNECTION_CONFIG_FILE_NAME = "LICENSECONNECT.XML";

	private LicenseHaspInstance m_licHasp;

	private LicenseWrapInstance m_licWrap;

	static int SuperMap_License_Error_Cannot_Find_LicenseInstance = 4000; // 找不到可供使用的License

	static int SuperMap_License_Error_License_Must_Be_9D = 4100; // Lic绑定的产品必须为9D内的产品

	/**
	 * <p>
	 * 许可管理类的构造函数。
	 * </p>
	 */
	public License() {
		// The Lic file instance is created only when a Lic file is found and read. Otherwise
		// m_licWrap stays null and every method falls back to the hardware key instance.
		if (LicenseWrapInstance.findAndReadLicFile()) {
			m_licWrap = new LicenseWrapInstance();
		}

		// The JVM always sets os.arch, so equals is not called on null here.
		String archPropertyValue = System.getProperty("os.arch");
		// The hardware key instance exists only on these three architectures. On any other
		// platform m_licHasp stays null, so only the Lic file can grant a license.
		if (archPropertyValue.equals("x86") || archPropertyValue.equals("x86_64") || archPropertyValue.equals("amd64")) {
			m_licHasp = new LicenseHaspInstance();
		}
	}

	/**
	 * <p>
	 * 释放许可硬件受保护的资源和内存资源。
	 * </p>
	 * <p>
	 * 当使用完毕许可软件时，指定该方法以释放资源。
	 * </p>
	 */
	public void dispose() {
		// Each instance is released on its own, because either one may never have been created.
		if (m_licHasp != null) {
			m_licHasp.dispose();
		}

		if (m_licWrap != null) {
			m_licWrap.dispose();
		}
	}

	/**
	 * <p>
	 * 确定产品许可是否可连接。
	 * </p>
	 * 
	 * @param feature
	 *            产品类型
	 * @return 如果指定的产品许可可连接，则返回值为 0 ；否则，将返回非 0 的错误信息值。
	 */
	public int connect(ProductType feature) {
		return connect(feature.getUGCValue());
	}

	/**
	 * <p>
	 * 确定产品许可是否可连接。
	 * </p>
	 * 
	 * @param featureID
	 *            产品授权ID
	 * @return 如果指定的产品许可可连接，则返回值为 0 ；否则，将返回非 0 的错误信息值。
	 */
	public int connect(int featureID) {
		// This starts at 4000, so 4000 is returned when neither instance exists.
		int result = SuperMap_License_Error_Cannot_Find_LicenseInstance;

		// Only IDs of 10000 and above, or 18 to 21, are checked. Any other ID returns 4100 without
		// touching either instance.
		if ((featureID >= 10000) || featureID == 18 || featureID == 19 || featureID == 20 || featureID == 21) {
			if (m_licWrap != null) {
				result = m_licWrap.connect(featureID);
			}

			// The hardware key is tried only when the Lic connect failed or there is no Lic
			// instance. Its code then replaces the Lic code, so the result comes from the last
			// instance tried.
			if (result != 0) {
				if (m_licHasp != null) {
					result = m_licHasp.connect(featureID);
				}
			}

			return result;

		}

		return SuperMap_License_Error_License_Must_Be_9D; // Lic绑定的产品必须为9D内的产品
	}

	/**
	 * <p>
	 * 验证产品许可并返回验证结果。
	 * </p>
	 * <p>
	 * 如果产品许可有效，则返回 0 ；否则，返回错误值。
	 * </p>
	 * 
	 * @return 验证结果。
	 */
	public int verify() {
		// This follows the same order as connect: Lic first, then the hardware key only on a
		// non-zero result. It is 4000 when neither instance exists.
		int result = SuperMap_License_Error_Cannot_Find_LicenseInstance;
		{
			if (m_licWrap != null) {
				result = m_licWrap.verify();
			}

			if (result != 0) {
				if (m_licHasp != null) {
					result = m_licHasp.verify();
				}
			}

			return result;
		}

	}

	/**
	 * <p>
	 * 返回当前使用的授权的信息。
	 * </p>
	 * 
	 * @return 当前使用的授权的信息。
	 */
	public LicenseFeatureInfo getFeatureInfo() {

		LicenseFeatureInfo licenseFeatureInfo = null;
		// Lic info is used only when it is non-null; otherwise it falls back to the hardware key.
		// The result is null when neither instance exists.
		if (m_licWrap != null && m_licWrap.getFeatureInfo() != null) {
			licenseFeatureInfo = m_licWrap.getFeatureInfo();
		} else if (m_licHasp != null) {
			licenseFeatureInfo = m_licHasp.getFeatureInfo();
		}

		return licenseFeatureInfo;
	}

	/**
	 * 释放已连接的许可。
	 */
	public void disconnect() {
		if (m_licHasp != null) {
			m_licHasp.disconnect();
		}

		if (m_licWrap != null) {
			m_licWrap.disconnect();
		}
	}

	/**
	 * 返回用户名称字符串。
	 * 
	 * @return 用户名称字符串。
	 */
	public String getUser() {
		// Unlike getFeatureInfo, this uses the Lic instance whenever it exists, even if its value
		// is empty. The hardware key is asked only when there is no Lic instance, and the result
		// is an empty string when neither exists.
		String user = "";
		if (m_licWrap != null) {
			user = m_licWrap.getUser();
		} else if (m_licHasp != null) {
			user = m_licHasp.getUser();
		}
		return user;
	}

	/**
	 * 返回公司名称字符串。
	 * 
	 * @return 公司名称字符串。
	 */
	public String getCompany() {
		// This uses the same precedence as getUser.
		String company = "";
		if (m_licWrap != null) {
			company = m_licWrap.getCompany();
		} else if (m_licHasp != null) {
			company = m_licHasp.getCompany();
		}
		return company;
	}

	/**
	 * 是否为云授权
	 * 
	 * @return 是否为云授权
	 */
	public Boolean isCloudLicense() {
		// Only the Lic instance decides this, so it is false whenever there is no Lic instance.
		boolean isCloudLicense = false;
		if (m_licWrap != null) {
			isCloudLicense = m_licWrap.isCloudLicense();
		}
		return isCloudLicense;
	}

	/**
	 * 返回指定错误代码的错误信息。
	 * 
	 * @param errorCode
	 *            错误代码。
	 * @return 返回指定错误代码的错误信息。
	 */
	public static String getErrorMessage(int errorCode) {
		String message = LicenseHaspInstance.getErrorMessage(errorCode);
		if (!message.equals("")) {
			message = LicenseWrapInstance.getErrorMessage(errorCode);
		}

		if (!message.equals("")) {
			LicenseVerifyFailedEvent le = new LicenseVerifyFailedEvent(License.class, errorCode, message);
		}

		return message;
	}

	/**
	 * This returns the first descendant with tagName in document order, or null when none exists.
	 * root must not be null.
	 */
	static Element getFirstElementByName(Element root, String tagName) {
		Element childElement = null;
		childElement = (Element) getFirstElement(root.getElementsByTagName(tagName));
		return childElement;
	}

	/**
	 * A null list or an empty list both give null.
	 */
	private static Node getFirstElement(NodeList nodeList) {
		if (nodeList != null && nodeList.getLength() >= 1) {
			return nodeList.item(0);
		}
		return null;
	}

	/**
	 * <p>
	 * 获取授权连接时心跳刷新服务器授权信息的间隔，当前始终返回 0。
	 * </p>
	 */
	public static int getConnectionHeartbeat() {
		return 0;
	}

	/**
	 * <p>
	 * 设置授权连接时心跳刷新服务器授权信息的间隔，当前不做任何处理。
	 * </p>
	 */
	public static void setConnectionHeartbeat(int connectionHeartbeat) {

	}

	@Override
	public String toString() {
		return "License";
	}

	/**
	 * <p>
	 * 注册一个用于响应许可验证失败的监听器。
	 * </p>
	 * 
	 * @param listener
	 *            许可验证失败的监听器。
	 */
	public static synchronized void addLicenseVerifyFailedListener(LicenseVerifyFailedListener listener) {
		// The listener goes to both static lists, so a failure from either instance reaches it.
		LicenseHaspInstance.addLicenseVerifyFailedListener(listener);
		LicenseWrapInstance.addLicenseVerifyFailedListener(listener);
	}

	/**
	 * <p>
	 * 删除许可验证失败的监听器。
	 * </p>
	 * 
	 * @param listener
	 *            许可验证失败的监听器。
	 */
	public static synchronized void removeLicenseVerifyFailedListener(LicenseVerifyFailedListener listener) {
		LicenseHaspInstance.removeLicenseVerifyFailedListener(listener);
		LicenseWrapInstance.removeLicenseVerifyFailedListener(listener);
	}

	/**
	 * <p>
	 * 获取本地版本授权的版本号，当前始终返回 V600。
	 * </p>
	 * 
	 * @return {@link ProductVersion} 产品版本
	 */
	public ProductVersion getVersion() {
		return ProductVersion.V600;
	}

	/**
	 * <p>
	 * 返回授权软件许可的产品类型，当前始终返回 IOBJECTS_CORE_DEVELOP。
	 * </p>
	 * 
	 * @return 产品类型
	 */
	public ProductType getProduct() {
		return ProductType.IOBJECTS_CORE_DEVELOP;
	}

	/**
	 * <p>
	 * 返回本机的的许可授权模式，当前始终返回 NOLICENSE。
	 * </p>
	 * 
	 * @return 许可授权模式
	 */
	public LicenseMode getLicenseMode() {
		return LicenseMode.NOLICENSE;
	}

	/**
	 * <p>
	 * 获取本地授权的硬件锁类型，当前始终返回 INVALIDTYPE。
	 * </p>
	 * 
	 * @return HardwareKeyType 本地硬件锁类型
	 */
	public HardwareKeyType getKeyType() {
		return HardwareKeyType.INVALIDTYPE;
	}

	/**
	 * <p>
	 * 获取本地授权的硬件锁标识码，当前始终返回空字符串。
	 * </p>
	 * 
	 * @return 硬件锁标识码
	 */
	public String getIdentifyCode() {
		return "";
	}

	/**
	 * <p>
	 * 获取本地授权的过期时间，当前返回调用时的时间。
	 * </p>
	 * 
	 * @return 本地授权的过期时间
	 */
	public Date getExpiredDate() {
		return new Date();
	}

	/**
	 * <p>
	 * 获取当前激活码授权的授权服务器地址，当前始终返回空字符串。
	 * </p>
	 * 
	 * @return String 激活码授权的授权服务器地址
	 */
	public String getLicenseServer() {
		return "";
	}

	/**
	 * <p>
	 * 获取当前激活码授权从授权服务器获取的最大浮点数，当前始终返回 0。
	 * </p>
	 * 
	 * @return 最大浮点数
	 */
	public int getMaxConnection() {
		return 0;
	}

	/**
	 * <p>
	 * 获取授权服务器的主机名。
	 * </p>
	 * <p>
	 * 该属性与连接方式 {@link #getLicenseConnectMode()} 联合使用。
	 * </p>
	 * 
	 */
	public static String getLicenseConnectServer() {
		// Connect server and connect mode are static settings held only by the hardware key side.
		// The Lic path and XML are held only by the Lic side.
		return LicenseHaspInstance.getLicenseConnectServer();
	}

	/**
	 * <p>
	 * 设置授权服务器的主机名。
	 * </p>
	 * <p>
	 * 该属性与连接方式 {@link #getLicenseConnectMode()} 联合使用。
	 * </p>
	 * 
	 */
	public static void setLicenseConnectServer(String connectServerHostName) {
		LicenseHaspInstance.setLicenseConnectServer(connectServerHostName);
	}

	/**
	 * <p>
	 * 获取 SuperMap 许可模块获取授权的模式。该属性为全局属性。
	 * </p>
	 */
	public static LicenseConnectMode getLicenseConnectMode() {
		return LicenseHaspInstance.getLicenseConnectMode();
	}

	/**
	 * <p>
	 * 设置 SuperMap 许可模块获取授权的模式。该属性为全局属性。
	 * </p>
	 */
	public static void setLicenseConnectMode(LicenseConnectMode licenseConnectMode) {
		LicenseHaspInstance.setLicenseConnectMode(licenseConnectMode);
	}

	/**
	 * <p>
	 * 返回指定的 Lic 文件路径。
	 * </p>
	 * 
	 * @return 指定的 Lic 文件路径
	 */
	public static String getSpecifyLicenseFilePath() {
		return LicenseWrapInstance.getSpecifyLicenseFilePath();
	}

	/**
	 * <p>
	 * 设置当前 SuperMap SDK 使用的 Lic 文件的路径。
	 * </p>
	 * 
	 * @param SpecifyLicenseFile
	 *            将设置的Lic文件的路径
	 */
	public static void setSpecifyLicenseFilePath(String SpecifyLicenseFile) {
		LicenseWrapInstance.setSpecifyLicenseFilePath(SpecifyLicenseFile);
	}

	/**
	 * <p>
	 * 返回指定的来自字符串的 Lic 授权内容。
	 * </p>
	 * 
	 * @return String
	 */
	public static String getSpecifyLicenseXML() {
		return LicenseWrapInstance.getSpecifyLicenseXML();
	}

	/**
	 * <p>
	 * 设置当前 SuperMap SDK 使用的来自字符串的 Lic 授权内容。
	 * </p>
	 * 
	 * @param SpecifyLicenseXML
	 *            将设置的Lic文件来自字符串
	 * @see #getSpecifyLicenseXML()
	 */
	public static void setSpecifyLicenseXML(String SpecifyLicenseXML) {
		LicenseWrapInstance.setSpecifyLicenseXML(SpecifyLicenseXML);
	}

}
