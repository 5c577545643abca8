/*
 * Performs one HTTPS request and returns the reply body, the Location header or the JSESSIONID
 * cookie, with the same steps as HttpUtils over a secure connection. createHttpsConnction must run
 * first: it opens the connection kept in m_httpsConnection and sets method, headers, no redirect
 * following and a 10-second connect timeout. One of get, post, getTicket or getCookie then uses it
 * and disconnects it, so every request starts with a new createHttpsConnction. Errors are recorded
 * through CloudLicenseError.setLastError, and the affected method returns an empty string.
 */
package com.torrerio.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpsUtils {

	/**
	 * While this is null, every request method returns an empty string without contacting the
	 * server.
	 */
	private HttpsURLConnection m_httpsConnection = null;
	
	
	/**
	 * 建立https连接
	 * @return 始终返回true
	 */

	public boolean createHttpsConnction(String strURL, HttpRequestMethod method, ContentType contentType, boolean isSSL,String cookie) {	
		// The URL must use https: for an http URL the cast to HttpsURLConnection throws, the error
		// is recorded and, on a fresh instance, the field stays null.
		try 
		{
			URL url = new URL(strURL);
			
			//create https connection
			m_httpsConnection = (HttpsURLConnection) url.openConnection();
			
			//set request method
			if (method == HttpRequestMethod.Post) {
				m_httpsConnection.setRequestMethod("POST");
			}
			else if (method == HttpRequestMethod.Put) {
				m_httpsConnection.setRequestMethod("PUT");
			}

			//set connection
			m_httpsConnection.setDoInput(true);
			// post and getTicket write a body through getOutputStream, which throws unless output
			// is enabled here.
			m_httpsConnection.setDoOutput(true);

			//set use post cache
			m_httpsConnection.setUseCaches(false);

			//set cookie if need to do so
			if (!cookie.isEmpty()) {
				// A null cookie makes isEmpty throw and the setup is recorded as failed; an empty
				// one skips the header.
				m_httpsConnection.setRequestProperty("Cookie",cookie);
			}

			//set content type
			if (contentType == ContentType.WWW)
			{
				m_httpsConnection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
			}
			else if (contentType == ContentType.JSON) {
				m_httpsConnection.setRequestProperty("Content-Type",
						"application/json");
			}
			// Redirect following is turned off below so that getTicket sees a 3xx reply's Location
			// header instead of the target page.
			m_httpsConnection
					.setRequestProperty("Charset", "utf-8");


			//set redirects
			m_httpsConnection.setInstanceFollowRedirects(false);

            //set time out
			m_httpsConnection.setConnectTimeout(10000);

		} 
		catch (Exception e) 
		{
			CloudLicenseError.setLastError("create https connect error...");
			CloudLicenseError.setLastError(e);
		}
		return true;
	}
	
	/**
	 * 使用get方法获取返回消息
	 */
	public String get() {
		String strReplyMsg = "";
		InputStreamReader insr = null;
		BufferedReader br = null;
		if (m_httpsConnection != null)
		{
			try{
				// Error statuses of 400 and above make getInputStream throw, so they end in an
				// empty reply and a recorded error; decoding uses the platform default charset.
				insr = new InputStreamReader(
						m_httpsConnection.getInputStream());
				br = new BufferedReader(insr);
				StringBuffer temps = new StringBuffer();
				String line = null;
				// Lines are joined without separators because readLine drops line breaks.
				while ((line = br.readLine()) != null) {
					temps.append(line);
				}
				strReplyMsg = temps.toString();
				
			}catch (Exception e){
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			}finally {
				if (m_httpsConnection != null)
				{
					m_httpsConnection.disconnect();
				}
				if (insr != null)
				{
					try {
						insr.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
		}
		return strReplyMsg;
	}
	
	/**
	 * 使用post方法获取返回消息
	 */
	public String post(String strMsg)
	{
		String strReplyMsg="";
		DataOutputStream outDataStream = null;
		InputStreamReader insr = null;
		BufferedReader br = null;
		// A null strMsg makes getBytes throw, which is recorded and yields an empty string.
		if (m_httpsConnection != null)
		{
			try {
				// The message is encoded as UTF-8 to match the utf-8 Charset header.
				outDataStream = new DataOutputStream(m_httpsConnection.getOutputStream());
				outDataStream.write(strMsg.getBytes("UTF-8"));
                outDataStream.flush();
                // Closing ends the body; getInputStream below then sends it and waits for the
                // reply, which is read as in get.
                outDataStream.close();

				insr = new InputStreamReader(m_httpsConnection.getInputStream());
				br = new BufferedReader(insr);
				StringBuffer temps = new StringBuffer();
				String line = null;
				while ((line = br.readLine()) != null){
					temps.append(line);
				}
				strReplyMsg = temps.toString();
			}
			catch (Exception e)
			{
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			}
			finally
			{
				if (m_httpsConnection != null)
				{
					m_httpsConnection.disconnect();
				}
				if (insr != null){
                    try {
                        insr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
				}
			}
		}
		return strReplyMsg;
	}
	
	/**
	 * 标识获取，返回响应头中的Location
	 */
	public String getTicket(String strMsg) {
		
		String strReplyTicket = "";
		DataOutputStream outDataStream = null;

		if (m_httpsConnection != null) {
			try 
			{
				m_httpsConnection.connect();
				outDataStream = new DataOutputStream(
						m_httpsConnection.getOutputStream());
				
				outDataStream.write(strMsg.getBytes("UTF-8"));
				outDataStream.flush();
				outDataStream.close();
				// Reading this header forces the reply to be received; the value is null when the
				// reply carries no Location.
				strReplyTicket = m_httpsConnection.getHeaderField("Location");
				// The finally block still disconnects after this return.
				return strReplyTicket;
			} 
			catch (Exception e) {
				CloudLicenseError.setLastError("get connect ticket error...");
				CloudLicenseError.setLastError(e);
			}
			finally {
				if (m_httpsConnection != null)
				{
					m_httpsConnection.disconnect();
				}
			}
		}
		return strReplyTicket;
	}
	
	/**
	 * 获取响应中的JSESSIONID cookie
	 */
	public String getCookie(String cookieId) {
		String strCookie = "";
		if (m_httpsConnection != null) {
			try
			{
				m_httpsConnection.connect();
				// getResponseCode makes the request and reads the headers; no body is written or
				// read.
				m_httpsConnection.getResponseCode();
				// The loop stops at the first index with no header value; index 0 holds the status
				// line with a null key, which never matches.
				for (int i = 0; m_httpsConnection.getHeaderField(i) != null;i++ ){
					if ("Set-Cookie".equalsIgnoreCase(m_httpsConnection.getHeaderFieldKey(i))){
						// Each Set-Cookie value is split on semicolons and trimmed, and the first
						// part starting with JSESSIONID= is returned, in the form
						// createHttpsConnction accepts as its cookie argument.
						String[] cookies = m_httpsConnection.getHeaderField(i).split(";");
						for (String cookie : cookies){
							cookie = cookie.trim();
							if (cookie.startsWith("JSESSIONID=")){
								strCookie = cookie;
								return strCookie;
							}
						}
					}
				}
				return strCookie;
			} 
			catch (Exception e) {
				CloudLicenseError.setLastError("get connect cookie error...");
				CloudLicenseError.setLastError(e);
			}
			finally {
				if (m_httpsConnection != null)
				{
					m_httpsConnection.disconnect();
				}
			}
		}
		return strCookie;
	}
}
