/*
 * Wraps one HttpURLConnection for a single request. createHttpsConnction opens and configures it,
 * then one of get, post, getTicket or getCookie sends the request, reads the part of the reply it
 * needs, and disconnects in finally. A fresh createHttpsConnction is needed before each request.
 * Exceptions are caught and recorded in CloudLicenseError instead of thrown, and the methods
 * return true or an empty string. Callers must therefore read the error store to learn whether a
 * call failed.
 */
package com.torrerio.data.cloudlicense;

import com.torrerio.data.CloudLicenseError;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {

	/**
	 * Stays null if the first creation fails before openConnection returns; after a failure on a
	 * later call it still holds the previous connection.
	 */
	private HttpURLConnection connection = null;

	/**
	 * 创建连接
	 * 
	 * @param strURL
	 * @return 始终返回 true，错误信息记录在 CloudLicenseError 中
	 */
	public boolean createHttpsConnction(String strURL, HttpRequestMethod method, ContentType type, boolean isSSL, String cookie) {
		// The cast accepts both http and https URLs; a non-HTTP scheme fails the cast and lands in
		// the catch. When method is neither Post nor Put, the connection keeps its GET default.
		URL url = null;
		try {
			url = new URL(strURL);
			connection = (HttpURLConnection)url.openConnection();
			if(method == HttpRequestMethod.Post)
				connection.setRequestMethod("POST");
			else if(method == HttpRequestMethod.Put)
				connection.setRequestMethod("PUT");
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			// 设置cookie
			if(!cookie.isEmpty()) {
				// Reached only for a non-empty cookie. A null cookie throws at the check above,
				// which the catch records, leaving the later properties unset.
				connection.setRequestProperty("Cookie", cookie);
			}
			if(type == ContentType.WWW) {
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			} else if(type == ContentType.JSON) {
				connection.setRequestProperty("Content-Type", "application/json");
			}
			connection.setRequestProperty("Charset", "utf-8");
			//禁止非法302跳转
			connection.setInstanceFollowRedirects(false); 
			// Static setting: it turns off redirect following for every HttpURLConnection created
			// afterwards in the JVM, not only this one.
			HttpsURLConnection.setFollowRedirects(false);
			// Bounds only the connect step; no read timeout is set, so reads in get and post are
			// not limited by it.
			connection.setConnectTimeout(10 * 1000);// 设置连接超时为10秒
		} catch(Exception e) {
			CloudLicenseError.setLastError("create https connect error...");
			CloudLicenseError.setLastError(e);
		}
		// True even after a failure; CloudLicenseError is the only sign of one.
		return true;
	}

	/**
	 * 执行GET并获取返回值
	 * 
	 * @return 响应内容，失败时为空字符串
	 */
	public String get() {
		InputStreamReader  isr = null;
		String strRet = "";
		if(connection != null) {
			try {
				// 取得输入流，并使用Reader读取
				isr =  new InputStreamReader(connection.getInputStream());
				// Decodes with the platform default charset. readLine drops line breaks, so a body
				// of "a", newline, "b" comes back as "ab".
				BufferedReader reader = new BufferedReader(isr);
				StringBuffer buff = new StringBuffer();
				String line = "";
				while((line = reader.readLine()) != null) {
					buff.append(line);
				}
				strRet = buff.toString();
			} catch(Exception e) {
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			}
			finally {
				// After disconnect this object cannot send again; the next request needs a new
				// createHttpsConnction.
				if(connection != null) {
					connection.disconnect();
				}
				if(isr != null) {
					try{
						isr.close();
					}catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return strRet;
	}

	/**
	 * 执行post并获取返回值
	 * 
	 * @param sendMessage
	 * @return 响应内容，失败时为空字符串
	 */
	public String post(String sendMessage) {
		InputStreamReader  isr = null;
		String strRet = "";
		if(connection != null) {
			try {
				// 发送请求
				DataOutputStream out = new DataOutputStream(connection.getOutputStream());
				// writeBytes keeps only the low byte of each char, so a body with non-ASCII text
				// loses its upper bits.
				out.writeBytes(sendMessage);
				out.flush();
				out.close();
				// 取得输入流，并使用Reader读取
				isr =  new InputStreamReader(connection.getInputStream());
				BufferedReader reader = new BufferedReader(isr);
				StringBuffer buff = new StringBuffer();
				String line = "";
				while((line = reader.readLine()) != null) {
					buff.append(line);
				}
				strRet = buff.toString();
			} catch(Exception e) {
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			}
			finally {
				if(connection != null) {
					connection.disconnect();
				}
				if(isr != null) {
					try{
						isr.close();
					}catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return strRet;
	}
	
	/**
	 * 获取ticket（响应头 Location 的值）
	 * 
	 * @return ticket
	 */
	public String getTicket(String sendMessage) {
		String strTicket = "";

		if(connection != null) {
			try {

				// Connects first; the request body is written next and the reply is fetched when
				// the header is read.
				connection.connect();

				// 发送请求
				DataOutputStream  out = new DataOutputStream (connection.getOutputStream());
				out.writeBytes(sendMessage);
				out.flush();
				out.close();

				// Redirects are not followed, so the Location of a 3xx reply is returned. Null
				// when the header is absent, replacing the empty default.
				strTicket = connection.getHeaderField("Location");
			} catch(Exception e) {

				CloudLicenseError.setLastError("get connect ticket error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if(connection != null) {
					connection.disconnect();
				}
			}
		}
		return strTicket;

	}

	/**
	 * 获取cookie（JSESSIONID）
	 * 
	 * @return cookie
	 */
	public String getCookie(String id) {
		String cookie = "";

		if(connection != null) {
			try {
				connection.connect();
				// getResponseCode forces the exchange so the header fields below are filled in.
				connection.getResponseCode();
				// Index 0 holds the status line, whose key is null; calling equalsIgnoreCase on
				// the constant handles that without a null check.
				for(int i = 0; i < connection.getHeaderFields().size(); i++) {
					if("Set-Cookie".equalsIgnoreCase(connection.getHeaderFieldKey(i))) {
						String val = connection.getHeaderField(i);
						// 设置cookie
						String[] fields = val.split(";");
						// For "JSESSIONID=ab12; Path=/; HttpOnly" the parts are trimmed and
						// "JSESSIONID=ab12" is returned.
						for(String aField : fields) {
							aField = aField.trim();
							if(aField.startsWith("JSESSIONID=")) {
								cookie = aField;
								// Returning inside try still runs finally, so this path also
								// disconnects.
								return cookie;
							}
						}

					}
				}
			} catch(Exception e) {

				CloudLicenseError.setLastError("get connect cookie error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if(connection != null) {
					connection.disconnect();
				}
			}
		}

		return cookie;

	}

}
