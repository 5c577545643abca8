/*
 * Checks a feature against an XML license taken either from a string set through
 * setSpecifyLicenseXML or from a .lic9d file found on disk. The source choice is static and shared
 * by all instances: both setters rerun findAndReadLicFile, which records it in usingXmlSource and
 * licenseFilePath, and connect then parses that source. connect finds the feature element with the
 * matching id, calls validateLicenseData and fills featureInfo, user, company and cloudLicense on
 * the instance. Results are integer codes from 5000 upward that getErrorMessage maps to message
 * keys; verify repeats connect for the last feature and disconnect clears it.
 */
package com.torrerio.data;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 此类已废弃
 */
@Deprecated
public class LicenseFileServiceImpl implements LicenseService {

	/**
	 * Compared with the second pipe field in validateLicenseData; any other version text yields
	 * versionMismatchError.
	 */
	private static String productVersion = "700";

	/**
	 * The error codes sit 1 to 10 above this base and successCode is 11 above it (5011);
	 * getErrorMessage matches 5000 to 5010 by literal number, so changing the base alone would
	 * break that mapping.
	 */
	static int baseErrorCode = 5000;
	static int expiredError = baseErrorCode + 1;
	static int startDateError = baseErrorCode + 2;
	static int genericError = baseErrorCode + 3;
	static int versionMismatchError = baseErrorCode + 4;
	static int malformedDataError = baseErrorCode + 5;
	static int computerNameError = baseErrorCode + 6;
	static int featureNotFoundError = baseErrorCode + 7;
	static int networkCardError = baseErrorCode + 8;
	static int featureIdError = baseErrorCode + 9;
	static int missingFileError = baseErrorCode + 10;
	static int successCode = baseErrorCode + 11;

	/**
	 * Per-instance result of the last connect; disconnect and a nonzero validation result set it
	 * to null, and verify reads its id to reconnect.
	 */
	private LicenseFeatureInfo featureInfo = null;
	private String user = "";
	private String company = "";
	private boolean cloudLicense = false;

	/**
	 * Set by findAndReadLicFile and read by connect when usingXmlSource is false;
	 * findAndReadLicFile never resets it, so after one successful search it returns true on later
	 * calls even when nothing new is found.
	 */
	private static String licenseFilePath;
	private static String specifiedLicenseFilePath;
	/**
	 * Both lists are filled together by loadLocalAddresses on first use by either matcher, then
	 * reused for the life of the class.
	 */
	private static List<String> macAddresses;
	private static List<Long> nodeIds;

	static String windowsLicenseDir = "C:/Program Files/Common Files/SuperMap/License/";
	static String unixLicenseDir = "/opt/SuperMap/License/";

	/**
	 * When non-empty it takes precedence over any file, and connect parses it as UTF-8 bytes.
	 */
	private static String specifiedLicenseXml;
	private static boolean usingXmlSource;

	public LicenseFileServiceImpl() {
	}

	/** 寻找 License 文件 */
	public static boolean findAndReadLicFile() {
		// Cleared first so that removing the inline XML switches connect back to the file path on
		// this same call.
		usingXmlSource = false;

		if (specifiedLicenseXml != null && !specifiedLicenseXml.isEmpty()) {
			usingXmlSource = true;
			return true;
		}
		// An explicitly named path wins only if it exists and is a regular file.
		if (specifiedLicenseFilePath != null && !specifiedLicenseFilePath.isEmpty()) {
			File file = new File(specifiedLicenseFilePath);
			if (file.exists() && file.isFile()) {
				licenseFilePath = specifiedLicenseFilePath;
				return true;
			}
		}
		// The specified path is listed again here, so when it names a directory, that directory is
		// searched before the fixed ones; null or empty entries are skipped below.
		ArrayList<String > arrayList = new ArrayList<String>();
		arrayList.add(specifiedLicenseFilePath);
		arrayList.add(com.torrerio.data.Environment.getUGOBasePath());
		arrayList.add(windowsLicenseDir);
		arrayList.add(unixLicenseDir);
		arrayList.add(System.getProperty("java.home"));

		FilenameFilter filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Upper-casing the name makes the suffix match case-insensitive, so both a.lic9d
				// and A.LIC9D qualify.
				return name.toUpperCase().endsWith(".LIC9D");
			}
		};
		File[] files = null;
		for (String pathString : arrayList) {
			if (pathString == null || pathString.isEmpty()) {
				continue;
			}

			File file = new File(pathString);
			if (!file.exists()) {
				continue;
			}
			// Only the first match in the first candidate directory that has one is used; the
			// order within a directory is whatever the file system lists.
			files = file.listFiles(filter);
			if (files.length > 0) {
				licenseFilePath = files[0].getAbsolutePath();
				break;
			}
		}
		if (licenseFilePath != null && !licenseFilePath.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public void dispose() {

	}

	@Override
	public int connect(ProductType product) {
		return connect(product.getUGCValue());
	}

	@Override
	public int connect(int featureID) {
		DocumentBuilder documentBuilder = null;
		DocumentBuilderFactory newDBFactory = XMLTool.newDocumentBuilderFactory();
		Document document = null;

		try {
			documentBuilder = newDBFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e2) {
			e2.printStackTrace();
			return genericError;
		}
		// Reset before parsing, so a call that gets past parser creation never keeps the cloud
		// flag of an earlier license.
		cloudLicense = false;
		if (!usingXmlSource) {
			try {
				// A path that no longer exists on disk yields missingFileError (5010) rather than
				// a parse error.
				File file = new File(licenseFilePath);
				if (!file.exists()) {
					return missingFileError;
				}
				document = documentBuilder.parse(file);
			} catch (SAXException e1) {
				e1.printStackTrace();
				return genericError;
			} catch (IOException e1) {
				e1.printStackTrace();
				return genericError;
			} catch (Exception e) {
				return genericError;
			}
		} else {
			ByteArrayInputStream byteArrayInputStream = null;
			try {
				// UTF-8 is always available on the Java platform, so the catch below is not
				// expected to run.
				byteArrayInputStream = new ByteArrayInputStream(
						specifiedLicenseXml.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			try {
				document = documentBuilder.parse(byteArrayInputStream);
			} catch (SAXException e) {
				e.printStackTrace();
				return genericError;
			} catch (IOException e) {
				e.printStackTrace();
				return genericError;
			}
		}
		
		// A fresh object replaces the previous result on every call; when no feature matches, it
		// stays in place holding only the id.
		featureInfo = new LicenseFeatureInfo();
		featureInfo.id = featureID;
		byte[] bytes = null;
		String signature = "";
		Element documentElement = document.getDocumentElement();
		String idString = new Integer(featureID).toString();
		// Scans the feature elements in document order and stops at the first whose id text equals
		// the decimal featureID, e.g. 65401 matches an id element containing 65401.
		NodeList keysNodeList = documentElement.getElementsByTagName("feature");
		Element feature = null;
		boolean found = false;
		for (int i = 0; i < keysNodeList.getLength(); i++) {
			feature = (Element) keysNodeList.item(i);
			Node idElement = License.getFirstElementByName(feature, "id");
			if (idElement.getFirstChild().getNodeValue().equals(idString)) {
			found = true;
			break;
			}
		}
		
		if (found) {
			// The signature is read from the document level, so every feature in one license
			// shares it.
			Node sigElement = License.getFirstElementByName(documentElement, "signature");
			signature = sigElement.getFirstChild().getNodeValue();
			String licDataString = "";
			Node licDataElement = License.getFirstElementByName(feature, "licdata");
			licDataString = licDataElement.getFirstChild().getNodeValue();
			// Any result other than 0 discards featureInfo and is returned unchanged to the
			// caller.
			int validateResult = validateLicenseData("", featureInfo, signature);
			if (validateResult != 0) {
				featureInfo = null;
				return validateResult;
			}
			featureInfo.licData = licDataString;
			Node nameElement = License.getFirstElementByName(feature, "name");
			String name = nameElement.getFirstChild().getNodeValue();
			featureInfo.name = name;
			Node userElement = License.getFirstElementByName(documentElement, "user");
			user = userElement.getFirstChild().getNodeValue();
			Node companyElement = License.getFirstElementByName(documentElement, "company");
			company = companyElement.getFirstChild().getNodeValue();
			Node maxloginsElement = License.getFirstElementByName(feature, "maxlogins");
			// maxlogins and access are optional elements; when maxlogins is absent, maxLogins
			// keeps the value validation stored.
			if (maxloginsElement != null) {
				String maxloginsString = maxloginsElement.getFirstChild().getNodeValue();
				featureInfo.maxLogins = Integer.parseInt(maxloginsString);
			}
			Node accessElement = License.getFirstElementByName(documentElement, "access");
			if (accessElement != null) {
				String accessString = accessElement.getFirstChild().getNodeValue();
				// Only the exact text cloud turns the flag on.
				cloudLicense = accessString.equals("cloud");
			}
			featureInfo.keyType = "File License";
			// IDs 65400 through 65419 are marked trial whatever the connect mode; 65420 is not.
			if ((featureID >= 65400) && (featureID < 65420))	{
				featureInfo.trial = true;
			}
			return successCode;
		}
		return featureNotFoundError;
	}

	@Override
	public int verify() {
		if (featureInfo != null) {
			// Reruns the whole parse and validation for the same id, replacing featureInfo; the
			// cast keeps only the low 32 bits of the long id.
			return connect((int) (featureInfo.getID()));
		}
		return genericError;
	}

	@Override
	public void disconnect() {
		featureInfo = null;
	}

	@Override
	public String getUser() {
		return user;
	}

	@Override
	public String getCompany() {
		return company;
	}

	@Override
	public Boolean isCloudLicense() {
		return cloudLicense;
	}

	public static String getSpecifyLicenseFilePath() {
		return specifiedLicenseFilePath;
	}

	public static void setSpecifyLicenseFilePath(String value) {
		specifiedLicenseFilePath = value;
		// The search runs right away and its boolean is discarded, so callers learn of a missing
		// file only from connect.
		findAndReadLicFile();
	}

	public static String getSpecifyLicenseXML() {
		return specifiedLicenseXml;
	}

	public static void setSpecifyLicenseXML(String value) {
		specifiedLicenseXml = value;
		// Setting null or empty here falls through to the file search on the same call.
		findAndReadLicFile();
	}

	@Override
	public LicenseFeatureInfo getFeatureInfo() {
		return featureInfo;
	}

	@Override
	public String getErrorMessage(int errorCode) {
		// Returns a message key rather than display text; 4000 and 4001 are never produced by this
		// class, and unlisted codes, including successCode 5011, give unknown error code followed
		// by the number.
		String errorString = "";

		switch (errorCode) {
		case 0:
			errorString = "";
			break;
		case 4000:
			errorString = "SuperMap_License_Error_Cannot_Find_LicenseInstance";
			break;

		case 4001:
			errorString = "SuperMap_License_Error_Hasp_Load_Library_Error";
			break;

		case 5000:
			errorString = "SuperMap_licensefile_7C_unknown_error";
			break;

		case 5001:
			errorString = "SuperMap_licensefile_7C_later_than_ExpiredDate";
			break;

		case 5002:
			errorString = "SuperMap_License_Error_early_than_StartDate";
			break;
		case 5003:
			errorString = "SuperMap_licensefile_7C_wrong_license_data";
			break;
		case 5004:
			errorString = "SuperMap_licensefile_7C_wrong_product_version";
			break;
		case 5005:
			errorString = "SuperMap_licensefile_7C_encrypt_failed";
			break;
		case 5006:
			errorString = "SuperMap_licensefile_7C_computer_name_error";
			break;
		case 5007:
			errorString = "SuperMap_licensefile_7C_featrue_not_found";
			break;
		case 5008:
			errorString = "SuperMap_licensefile_7C_specify_MAC_not_found";
			break;
		case 5009:
			errorString = "SuperMap_licensefile_7C_wrong_feature_in_license_data";
			break;
		case 5010:
			errorString = "SuperMap_licensefile_7C_lost_license_file";
			break;
		default:
			errorString = "unknown error code: " + errorCode;
			break;
		}
		return errorString;
	}

	@Override
	public String getImplName() {
		return "FILE";
	}

	private static byte[] rsaPublicTransform(byte[] data) {
		// Raises the data, read as a signed big-endian integer, to the exponent 65537 modulo the
		// fixed n, and returns the result's two's-complement bytes.
		BigInteger n = new BigInteger(
				"97940149900808251375534752128742394515589720894419487281414832262018030644275525014643445585879780364114176383835238013142689819073723152973127922693584355350878117626063464407872142659013727087204174268107953820379456111862924759697130141776327730513730393977765958470441797160670328283419007898268490444631");
		BigInteger e = new BigInteger("65537");
		return new BigInteger(data).modPow(e, n).toByteArray();
	}

	private static int validateLicenseData(String licenseData, LicenseFeatureInfo feature,
			String signature) {
		// The record needs exactly seven fields: id|version|mode|value|start|end|max; split drops
		// trailing empty strings, so a record ending in a bare pipe counts as fewer fields.
		String[] licenseDataArray = licenseData.split("\\|");
		if (licenseDataArray.length != 7) {
			return malformedDataError;
		}
		String idString = licenseDataArray[0];
		String versionString = licenseDataArray[1];
		String connectmode = licenseDataArray[2];
		String connectvalue = licenseDataArray[3];
		String startdate = licenseDataArray[4];
		String enddate = licenseDataArray[5];
		String maxlogins = licenseDataArray[6];

		if (!versionString.equals(productVersion)) {
			return versionMismatchError;
		}
		// The id field must match the decimal int form exactly, so for feature 65401 the field
		// must read 65401 with no leading zeros.
		if (!idString.equals(new Integer((int) (feature.getID())).toString())) {
			return featureIdError;
		}

		// The start date is checked before the end date, so a start failure returns without
		// parsing the end field.
		int result = checkDate(startdate, true, feature);
		if (result != 0) {
			return result;
		}
		result = checkDate(enddate, false, feature);
		if (result != 0) {
			return result;
		}

		// Non-numeric text here or in the mode field throws NumberFormatException, which connect
		// does not catch.
		int max_logins = Integer.parseInt(maxlogins);
		feature.maxLogins = max_logins;

		feature.connectMode = connectmode;
		// Modes 2 and 5 compare the value with the document signature ignoring case, and mode 2
		// also sets trial; modes 3 and 6 check local network cards, mode 4 the host name, and any
		// other mode skips the machine check.
		switch (Integer.parseInt(connectmode)) {
		case 2:
			if (!connectvalue.toUpperCase().equals(signature.toUpperCase())) {
				return genericError;
			}
			feature.trial = true;
			break;
		case 3:
			if (!matchesMacAddress(connectvalue)) {
				return networkCardError;
			}

			break;
		case 4:
			if (!connectvalue.toUpperCase().equals(getLocalHostName().toUpperCase())) {
				return computerNameError;
			}
			break;
		case 5:
			if (!connectvalue.toUpperCase().equals(signature.toUpperCase())) {
				return genericError;
			}
			break;
		case 6:
			if (!matchesNodeId(connectvalue)) {
				return networkCardError;
			}

			break;
		}

		return successCode;
	}

	/**
	 * Yields an empty string when the local host cannot be resolved, so any non-empty
	 * computer-name value then fails.
	 */
	private static String getLocalHostName() {
		String hostName = "";
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return hostName;
	}

	/**
	 * Expects yyyyMMdd: four-digit year, two-digit month, and the remainder as the day; Calendar
	 * is lenient by default, so day 32 of January rolls over into February.
	 */
	private static int checkDate(String date, boolean isStartDate, LicenseFeatureInfo feature) {
		int result = successCode;
		Date now = new Date();
		int year = Integer.parseInt(date.substring(0, 4));
		int month = Integer.parseInt(date.substring(4, 6));
		// Calendar months are zero-based, so 01 in the text becomes 0 (January).
		month = month - 1;
		int day = Integer.parseInt(date.substring(6));
		Calendar calendar = Calendar.getInstance();
		if (isStartDate) {
			// Start dates begin at 00:00:00 and end dates stop at 23:59:59 local time, so a
			// license stays usable through the whole of its last day.
			calendar.set(year, month, day, 0, 0, 0);
		} else {
			calendar.set(year, month, day, 23, 59, 59);
		}
		Date calendarTime = calendar.getTime();
		if (isStartDate) {
			if (now.before(calendarTime)) {
				result = startDateError;
			} else {
				feature.startTime = calendarTime;
			}
		} else {
			if (now.after(calendarTime)) {
				result = expiredError;
			} else {
				feature.expiredTime = calendarTime;
			}
		}
		return result;
	}

	/**
	 * Matching is exact, so the license value must use upper-case hex and the separator
	 * loadLocalAddresses uses on this OS: a hyphen on Windows, a colon elsewhere.
	 */
	private static boolean matchesMacAddress(String macAddress) {
		boolean macEqual = false;
		if (macAddresses == null) {
			loadLocalAddresses();
		}
		for (String mac : macAddresses) {
			if (mac.equals(macAddress)) {
				macEqual = true;
				break;
			}
		}
		return macEqual;
	}

	private static boolean matchesNodeId(String nodeId) {
		boolean nodeEqual = false;
		if (nodeIds == null) {
			loadLocalAddresses();
		}
		// The node id in the license is read as hexadecimal; non-hex text throws
		// NumberFormatException out of connect.
		Long id = Long.parseLong(nodeId, 16);
		for (Long long1 : nodeIds) {
			if (id.equals(long1)) {
				nodeEqual = true;
				break;
			}
		}
		return nodeEqual;
	}

	/**
	 * 获取本机所有网卡信息列表
	 * 
	 */
	private static void loadLocalAddresses() {
		// Both lists are rebuilt from scratch; interfaces with no hardware address and
		// point-to-point interfaces are skipped.
		macAddresses = new ArrayList<String>();
		nodeIds = new ArrayList<Long>();
		String macSplit = "";
		boolean isWindows = System.getProperty("os.name").toLowerCase().indexOf("windows") != -1;
		if (isWindows) {
			macSplit = "-";
		} else {
			macSplit = ":";
		}
		try {
			Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
			while (networks.hasMoreElements()) // 是否还有元素
			{
				NetworkInterface networkInterface = (NetworkInterface) networks.nextElement(); // 得到下一个元素
				if (networkInterface != null) {
					if (networkInterface.getHardwareAddress() != null) {
						if (!networkInterface.isPointToPoint())// 过滤p2p网卡
						{

							byte[] macBytes = networkInterface.getHardwareAddress();
							StringBuffer macAddress = new StringBuffer();
							if (macBytes != null && macBytes.length > 1) {
								// Each byte becomes two hex digits joined by the OS separator and
								// then upper-cased, e.g. bytes 10 and 27 start the string as 0A-1B
								// on Windows.
								macAddress.append(LicenseFileServiceImpl.formatHexByte(macBytes[0])).append(macSplit)
										.append(LicenseFileServiceImpl.formatHexByte(macBytes[1])).append(macSplit)
										.append(LicenseFileServiceImpl.formatHexByte(macBytes[2])).append(macSplit)
										.append(LicenseFileServiceImpl.formatHexByte(macBytes[3])).append(macSplit)
										.append(LicenseFileServiceImpl.formatHexByte(macBytes[4])).append(macSplit)
										.append(LicenseFileServiceImpl.formatHexByte(macBytes[5]));
								// 得到 Mac 字符串
								macAddresses.add(macAddress.toString().toUpperCase());

								// 用网卡地址计算 nodeId
								Long first = Math.round((macBytes[0] & 0xFF) * Math.pow(2, 40));
								// 左移 8 位为 *256，把 mac 地址对应二进制数，左移到相应位置
								Long second = Math.round((macBytes[1] & 0xFF) * Math.pow(2, 32));
								Long third = Math.round((macBytes[2] & 0xFF) * Math.pow(2, 24));
								Long forth = Math.round((macBytes[3] & 0xFF) * Math.pow(2, 16));
								Long fifth = Math.round((macBytes[4] & 0xFF) * Math.pow(2, 8));
								Long sixth = 0L + (macBytes[5] & 0xFF);

								// The six bytes form a 48-bit big-endian number, byte 0 times 2^40
								// down to byte 5; a first byte of 1 with the rest 0 gives
								// 1099511627776, and the fixed offset is then added.
								Long results = first + second + third + forth + fifth + sixth;
								// 网卡地址 + offset
								Long off = 281401388481450L; // 0xFFEE DDCC BBAA
								results += off;
								nodeIds.add(results);
							}
						}
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

	}

	/*
	 * 自动填充两位，不足两位时在前面补0
	 */
	private static String formatHexByte(byte b) {
		// The zero prefix guarantees at least two characters; for a negative byte toHexString
		// sign-extends, e.g. 0xAB gives ffffffab, and keeping the last two gives ab, while 5
		// becomes 05.
		String result = "000000" + Integer.toHexString(b);
		result = result.substring(result.length() - 2);
		return result;
	}
}
