/*
 * Sends one plain HTTP request and returns the reply body, the Location header or a JSESSIONID
 * cookie as a string. createHttpsConnction runs first and configures the connection kept in
 * m_httpConnection; one of get, post, getTicket or getCookie then uses it and disconnects it in
 * its finally block, so each request needs a new createHttpsConnction call. Failures go to
 * CloudLicenseError.setLastError instead of being thrown, and the request methods then return an
 * empty string.
 */
package com.torrerio.data;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	private HttpURLConnection m_httpConnection = null;


	/**
	 * 建立http连接
	 * @return 始终返回true
	 */

	public boolean createHttpsConnction(String strURL, HttpRequestMethod method, ContentType contentType, boolean isSSL,String cookie) {
		// A failure here, such as a malformed URL, is recorded, not thrown; on a fresh instance
		// the field stays null and every request method returns an empty string without sending.
		try
		{
			URL url = new URL(strURL);

			//create http connection
			m_httpConnection = (HttpURLConnection) url.openConnection();

			//set request method
			if (method == HttpRequestMethod.Post) {
				m_httpConnection.setRequestMethod("POST");
			}
			else if (method == HttpRequestMethod.Put) {
				m_httpConnection.setRequestMethod("PUT");
			}

			//set connection
			m_httpConnection.setDoInput(true);
			m_httpConnection.setDoOutput(true);

			//set use post cache
			m_httpConnection.setUseCaches(false);

			//set cookie if need to do so
			if (!cookie.isEmpty()) {
				// cookie must not be null; an empty string adds no header, and a getCookie result
				// such as JSESSIONID=abc is sent unchanged.
				m_httpConnection.setRequestProperty("Cookie",cookie);
			}

			//set content type
			if (contentType == ContentType.WWW)
			{
				m_httpConnection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
			}
			else if (contentType == ContentType.JSON) {
				m_httpConnection.setRequestProperty("Content-Type",
						"application/json");
			}
			// The lines after this leave redirects unfollowed, so getTicket can read a 3xx reply's
			// Location, and stop connecting after 10000 ms, that is 10 seconds.
			m_httpConnection
					.setRequestProperty("Charset", "utf-8");

			//set redirects
			m_httpConnection.setInstanceFollowRedirects(false);

			//set time out
			m_httpConnection.setConnectTimeout(10000);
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
		if (m_httpConnection != null)
		{
			try{
				// getInputStream sends the request and throws for status 400 or above, giving an
				// empty reply and a recorded error; bytes are decoded with the platform default
				// charset.
				insr = new InputStreamReader(
						m_httpConnection.getInputStream());
				br = new BufferedReader(insr);
				StringBuffer temps = new StringBuffer();
				String line = null;
				// readLine strips line breaks, so a reply of {, "code":0 and } on three lines
				// comes back as {"code":0}.
				while ((line = br.readLine()) != null) {
					temps.append(line);
				}
				strReplyMsg = temps.toString();

			}catch (Exception e){
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			}finally {
				if (m_httpConnection != null)
				{
					m_httpConnection.disconnect();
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
		if (m_httpConnection != null)
		{
			try {
				// The message is encoded as UTF-8 to match the utf-8 Charset header.
				outDataStream = new DataOutputStream(m_httpConnection.getOutputStream());
				outDataStream.write(strMsg.getBytes("UTF-8"));
				outDataStream.flush();
				// The body must be complete before getInputStream below sends it and reads the
				// status; the reply is then read the same way as in get.
				outDataStream.close();

				insr = new InputStreamReader(m_httpConnection.getInputStream());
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
				if (m_httpConnection != null)
				{
					m_httpConnection.disconnect();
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

		if (m_httpConnection != null) {
			try
			{
				m_httpConnection.connect();
				outDataStream = new DataOutputStream(
						m_httpConnection.getOutputStream());

				outDataStream.write(strMsg.getBytes("UTF-8"));
				outDataStream.flush();
				outDataStream.close();
				// Asking for a header makes the connection send the body and read the status and
				// headers; the result is null if the reply has no Location, and the finally block
				// still disconnects after the return below.
				strReplyTicket = m_httpConnection.getHeaderField("Location");
				return strReplyTicket;
			}
			catch (Exception e) {
				CloudLicenseError.setLastError("get connect ticket error...");
				CloudLicenseError.setLastError(e);
			}
			finally {
				if (m_httpConnection != null)
				{
					m_httpConnection.disconnect();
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
		if (m_httpConnection != null) {
			try
			{
				m_httpConnection.connect();
				m_httpConnection.getResponseCode();
				// Fields are walked by index until getHeaderField returns null; index 0 is the
				// status line, whose null key never equals Set-Cookie.
				for (int i = 0; m_httpConnection.getHeaderField(i) != null;i++ ){
					if ("Set-Cookie".equalsIgnoreCase(m_httpConnection.getHeaderFieldKey(i))){
						// For JSESSIONID=abc; Path=/ the parts are trimmed and JSESSIONID=abc is
						// returned; the prefix match is case-sensitive, and an empty string means
						// no such cookie was found.
						String[] cookies = m_httpConnection.getHeaderField(i).split(";");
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
				if (m_httpConnection != null)
				{
					m_httpConnection.disconnect();
				}
			}
		}
		return strCookie;
	}
}
