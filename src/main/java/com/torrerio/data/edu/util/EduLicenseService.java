/*
 * Requests a license file over HTTP in two steps. First it asks the configured server for a list
 * of server base URLs. Then it posts this machine's product id, version, MAC and host name as JSON
 * to each listed server in turn, until one answers with a body. Problems are reported through the
 * message of the returned EduLicenseResult, using EduResultCode strings. HttpRequest's
 * CONNECT_EDU_FAILED value is recognised by string equality.
 */
package com.torrerio.data.edu.util;

import com.google.gson.Gson;

import java.util.List;

public class EduLicenseService {

    private final String urlEduServerIp="/edu/api/v1/external/eduServer";
    private final String urlEnd = "/edu/api/v1/external/licenseFile";
    private Gson gson = new Gson();
    private HttpRequest httpRequest = new HttpRequest();
    /**
     * Lets another HttpRequest instance or subclass carry every request this service makes.
     */
    public void setHttpRequest(HttpRequest httpRequest) {
    	this.httpRequest = httpRequest;
    }
    
    public EduLicenseResult apply(EduLicenseParam eduLicenseParam) {
        EduLicenseResult result = new EduLicenseResult();
        SystemInfo systemInfo = SystemInfo.getSystemInfo();
        // If the URL is set but the type or version is null, no branch sets a message, and a
        // result without a message is returned.
        if(eduLicenseParam.getUrl() != null && eduLicenseParam.getProductType() != null && eduLicenseParam.getVersion() != null) {
	        if(systemInfo != null) {
	        	String ipUrl = eduLicenseParam.getUrl() + urlEduServerIp;
	        	// The body posted here is empty. sendPost returns an empty string for a non-200
	        	// status, which skips parsing and yields a result without a message.
	        	String resultMsg = httpRequest.sendPost(ipUrl, "");
	        	if(EduResultCode.CONNECT_EDU_FAILED.equals(resultMsg)) {
	        		result.setMessage(EduResultCode.CONNECT_EDU_FAILED);
	        		return result;
	        	} else if(resultMsg != null && !resultMsg.isEmpty()) {
	        		EduIpsResult ipResult = gson.fromJson(resultMsg, EduIpsResult.class);
	        		List<String> ips = ipResult.getIps();
	        		if(ips != null && !ips.isEmpty()) {
	        			EduLicenseInfo eduLicenseinfo = new EduLicenseInfo();
	        	        eduLicenseinfo.setProductId(eduLicenseParam.getProductType().getId());
	        	        eduLicenseinfo.setVersion(eduLicenseParam.getVersion().getName());
	        	        eduLicenseinfo.setMac(systemInfo.getMac());
	        	        eduLicenseinfo.setHostName(systemInfo.getName());
	        	        // Serialized once and reused for every server in the list.
	        	        String eduLicenseInfoJson = gson.toJson(eduLicenseinfo, EduLicenseInfo.class);
	        	        // Example: with ips [A, B], if A fails to connect and B returns JSON, the
	        	        // message set for A is discarded and B's parsed result is returned.
	        	        for(int i = 0; i < ips.size(); i++) {
	        	        	String ip = ips.get(i);
	        	        	// Each entry is used as-is as the base URL, so it must already contain
	        	        	// the scheme and host.
	        	        	String url = ip + urlEnd;
	        	        	String requestResult = httpRequest.sendPost(url, eduLicenseInfoJson);
	        	        	// A failed connection only records the message and moves on to the
	        	        	// next server. If no later server returns a body, the result keeps
	        	        	// this message. An empty body also moves on and leaves any earlier
	        	        	// message in place.
	        	        	if(EduResultCode.CONNECT_EDU_FAILED.equals(requestResult)) {
	        	        		result.setMessage(EduResultCode.CONNECT_EDU_FAILED);
	        	        	} else if(requestResult != null && !requestResult.isEmpty()) {
	        	        		// The first non-empty reply replaces the whole result object, so
	        	        		// its message comes only from that JSON.
	        	        		result = gson.fromJson(requestResult, EduLicenseResult.class);
	        	        		return result;
	        	        	}
	        	        }
	        		}
	        	}
	        } else {
	        	result.setMessage(EduResultCode.NO_SYSTEMINFO);
	        }
        }else {
        	if(eduLicenseParam.getUrl() == null) {
        		result.setMessage(EduResultCode.NO_URL);
        	}
        }
		return result;   	    
    }
}
