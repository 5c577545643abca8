/*
 * Same request wrapper as the plain HTTP version, but it holds an HttpsURLConnection, so only
 * https URLs can be opened. createHttpsConnction opens and configures the connection, then one of
 * get, post, getTicket or getCookie sends one request, reads what it needs, and disconnects in
 * finally. Each new request needs a new createHttpsConnction. Exceptions are recorded in
 * CloudLicenseError rather than thrown, so return values alone do not show failure.
 */
package com.torrerio.data.cloudlicense;

import com.torrerio.data.CloudLicenseError;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpsUtils {

	/**
	 * Keeps its earlier value, or null, when creation fails before openConnection returns.
	 */
	private HttpsURLConnection connection = null;

	/**
	 * 创建https连接
	 * 
	 * @param strURL
	 * @return 始终返回 true，错误信息记录在 CloudLicenseError 中
	 */
	public boolean createHttpsConnction(String strURL, HttpRequestMethod method, ContentType type, boolean isSSL, String cookie) {
		URL url = null;
		try {
			url = new URL(strURL);
			// An http URL yields a non-HTTPS connection, so this cast throws and the catch records
			// it. Without Post or Put the request stays GET.
			connection = (HttpsURLConnection)url.openConnection();
			if(method == HttpRequestMethod.Post)
				connection.setRequestMethod("POST");
			else if(method == HttpRequestMethod.Put)
				connection.setRequestMethod("PUT");
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			// 设置cookie
			if(!cookie.isEmpty()) {
				// Only for a non-empty cookie; a null cookie throws at the check above and the
				// remaining properties are never set.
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
			// Static call that disables redirects for every HttpURLConnection created later in the
			// JVM, not only this instance.
			HttpsURLConnection.setFollowRedirects(false);
			// Limits the connect step only; reads are not bounded by it.
			connection.setConnectTimeout(10 * 1000);// 设置连接超时为10秒
		} catch(Exception e) {
			CloudLicenseError.setLastError("create https connect error...");
			CloudLicenseError.setLastError(e);
		}
		// Returns true whether or not creation worked.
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
				// Uses the platform default charset. Line breaks are dropped, so a two-line reply
				// "a" and "b" becomes "ab".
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
				// The connection is spent after this; each request must start with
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
				// Only the low byte of each char is written, so non-ASCII text in the body is cut
				// down to one byte per char.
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

				// Connects first; the body goes out next and the reply arrives when the header is
				// read.
				connection.connect();

				// 发送请求
				DataOutputStream  out = new DataOutputStream (connection.getOutputStream());
				out.writeBytes(sendMessage);
				out.flush();
				out.close();

				// Because redirects are off, a 3xx reply's Location is returned as is; if the
				// header is missing, the result is null, not empty.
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
				// Forces the request so the header fields exist before the loop reads them.
				connection.getResponseCode();
				// Field 0 is the status line with a null key, which the constant-first
				// equalsIgnoreCase tolerates.
				for(int i = 0; i < connection.getHeaderFields().size(); i++) {
					if("Set-Cookie".equalsIgnoreCase(connection.getHeaderFieldKey(i))) {
						String val = connection.getHeaderField(i);
						// 设置cookie
						String[] fields = val.split(";");
						// E.g. "JSESSIONID=ab12; Path=/" splits into trimmed parts, and
						// "JSESSIONID=ab12" is returned.
						for(String aField : fields) {
							aField = aField.trim();
							if(aField.startsWith("JSESSIONID=")) {
								cookie = aField;
								// finally still runs on this return, so the connection is
								// disconnected here too.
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
