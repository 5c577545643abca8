/*
 * Implements Runner by reading license features and printing a status table; most other Runner
 * operations return null or do nothing. When the class loads, a map from feature ID to display
 * name is built by reading the public fields of ProductType through reflection. Each display name
 * is looked up in the license_resources bundle, and the key itself is used when the lookup fails.
 * licenseStatus connects to each feature ID reported by License and prints one padded row per
 * feature, using the map name when the ID is present.
 */
package com.torrerio;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


public class FileRunner implements Runner {

	/**
	 * Keyed by each product type's UGC value widened to long, so it can be compared with the long
	 * feature ID.
	 */
	private static HashMap<Long, String> m_featureNameDic;
	/**
	 * Minimum column widths in bytes for the name, mode and max-logins columns of the status
	 * table.
	 */
	private static int Segment1Length = 40;
	private static int Segment2Length = 8;
	private static int Segment3Length = 8;
	
	static {
		// Builds the name map once, before any instance can call licenseStatus.
		InitializeFeatureNames();
	}

	public String[] detach(int second, String productID, String recipient) {
		return null;
	}

	public String[] update(String info) {
		return null;
	}
	
	public void productStatus(boolean isDebug) {
	}

	public void licenseStatus(boolean isDebug) {
		License lic = new License();
		List<Integer> idList = new ArrayList<Integer>();
		idList.addAll(lic.getAllFeatureID());
		System.out.println(String.format("%s\t%s\t%s\t%s",
		addSpaceToString("[License Name]", Segment1Length),
		addSpaceToString("[LicMode]", Segment2Length),
		addSpaceToString("[MaxLogins]", Segment3Length),
		"[Info]"));
		System.out.println(String.format("********************************************************************************"));
	    for (int i = 0; i < idList.size(); i++) {
	        // A feature is listed only when connect returns 0; any other code skips it without
	        // output.
	        int code = lic.connect(idList.get(i));
	        if (code == 0) {
	            LicenseFeatureInfo featureinfo = lic.getFeatureInfo();
	            
	            if (featureinfo != null) {
	            	String mode =  featureinfo.isTrial() ? "Trail" : "Official";
	            	String message="";
	            	// The date range is shown only if an expiry exists and is still in the future,
	            	// so expired or open-ended features leave the Info column empty.
	            	if(featureinfo.getExpiredTime()!=null&&featureinfo.getExpiredTime().compareTo(new Date())>0){
		                DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		                message = String.format(
		                        "%s ~ %s",
		                        dateformat.format(featureinfo.getStartTime()),
		                        dateformat.format(featureinfo.getExpiredTime()));
	            	}
	            	String featureName = featureinfo.getName();
	            	long featureid=featureinfo.getID();
	            	// A bundle name for a known ID replaces the name the feature reports.
	            	if (m_featureNameDic.containsKey(featureid)) {
	            		featureName = m_featureNameDic.get(featureid);
	            	}

					System.out.println(String.format("%s\t%s\t%s\t%s",
							addSpaceToString(featureid+"."+featureName, Segment1Length),
							addSpaceToString(mode, Segment2Length),
							addSpaceToString(Integer.valueOf(featureinfo.getMaxLogins()).toString(), Segment3Length),
							message));
					
	            }
	        }
	    }
	    
	    
	}

	public String[] getR2H(String keyID){
		return null;
	}

	public String[] getID() {
		return null;
	}

	public void createinfofile(String[] args) {
		
	}
	
	public void updateC2VFile(String[] args, boolean isDebug)
	{
		
	}

	public String[] getC2V() {
		return null;
	}

	public String reportTrailInfo(String[] args, boolean isDebug)
	{
		return null;
	}

	public String getImplName() {
		return "File";
	}

	/**
	 * Returns null for a null or empty list.
	 */
	private static Node getFirstElement(NodeList nodeList) {
		if (nodeList == null || nodeList.getLength() < 1) {
			return null;
		}
		return nodeList.item(0);
	}

	private static Element getFirstElementByName(Element element,
			String tagName) {
		return (Element) getFirstElement(element.getElementsByTagName(tagName));
	}

	// pads with spaces until the byte length exceeds count
	private static String addSpaceToString(String value, int count) {
		// For example, "Official" is 8 bytes with count 8, so one space is added, giving 9 bytes.
		// Length is measured in default-charset bytes, so multibyte characters use up width
		// faster, and longer values are never truncated.
		while (value.getBytes().length <= count) {
			value += ' ';
		}
		return value;
	}

	private static int parseInt(String value) {
		// Integer.MIN_VALUE marks unparsable input, including null.
		int result = Integer.MIN_VALUE;
		try {
			result = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// just return value
		}
		return result;
	}

	private static String loadString(String key) {
		try {
			ResourceBundle bundle = ResourceBundle
					.getBundle("license_resources");
			return bundle.getString(key);
		} catch (Exception exception) {
			// A missing bundle or key returns the key unchanged.
			return key;
		}
	}

	private static void InitializeFeatureNames() {
		m_featureNameDic = new HashMap<Long, String>();
		Class<ProductType> producNameClass = ProductType.class;
		Field[] fields = producNameClass.getFields();

		try {
			for (Field field : fields) {
				// Reads each static field value, since get is called with a null instance.
				ProductType type = (ProductType) field.get(null);
				// If two types share a UGC value, the later field overwrites the earlier entry.
				m_featureNameDic.put((long)type.getUGCValue(), loadString(type.toString()));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public void SetServerIP(String info) {
		
		// Replaces the default "localhost" address.
		m_ip=info;
		
	}
	
	private String m_ip = "localhost";
}
