/*
 * Posts a JSON string to a URL through a fresh SSLClient and returns the response as text. Callers
 * can tell the outcomes apart only by the string they get back. They receive the body for status
 * 200, an empty string for any other status, and EduResultCode.CONNECT_EDU_FAILED when any
 * exception occurs, which is also logged.
 */
package com.torrerio.data.edu.util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpRequest {

    private int connectTimeout = 20000;
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpRequest.class);
    public String sendPost(String url, String paramContent) {
        String responseContent = "";
        HttpPost post = new HttpPost(url);
        StringEntity reqEntity = new StringEntity(paramContent, "utf-8");
        reqEntity.setContentType("application/json");
        post.setEntity(reqEntity);
        // The 20000 ms value applies both to leasing a connection and to establishing it.
        post.setConfig(RequestConfig.custom().setConnectionRequestTimeout(connectTimeout)
                .setConnectTimeout(connectTimeout).build());
        SSLClient httpClient = null;
        try {
            // A new client is made for each call and closed in the finally block, whether or not
            // the request succeeded.
            httpClient = new SSLClient();
            HttpResponse response = httpClient.execute(post);
            
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                responseContent = EntityUtils.toString(entity, "utf-8");
            }

        } catch (Exception e) {
        	// This value replaces any partial body, including when reading the entity fails after
        	// a 200 status.
        	responseContent = EduResultCode.CONNECT_EDU_FAILED;
            LOGGER.error(e.getMessage(), e);
        }finally {
        	if(httpClient != null) {
        		httpClient.close();;
        	}
        }
        return responseContent;
    }  
}
