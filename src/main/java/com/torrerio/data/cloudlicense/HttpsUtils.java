/*
 * Holds one HttpsURLConnection per instance for talking to an HTTPS service. createHttpsConnction
 * opens and configures it. A following call to get, post, getTicket or getCookie then sends the
 * request, reads the reply and disconnects. Automatic redirects are switched off so that the
 * Location and Set-Cookie headers of the first reply can be read. Failures are recorded in
 * CloudLicenseError instead of being thrown, and the request methods then return an empty string.
 */
package com.torrerio.data.cloudlicense;

import com.torrerio.data.CloudLicenseError;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

// 实现对https站点内容的访问
public class HttpsUtils {
	/**
	 * Null until openConnection and the cast succeed. While it is null, each request method
	 * returns an empty string.
	 */
	private HttpsURLConnection m_httpsConnection = null;

	public boolean createHttpsConnction(String strURL, HttpRequestMethod method, ContentType type, boolean isSSL,
			String cookie) {
		URL url = null;
		try {
			url = new URL(strURL);
			// The cast needs an https URL. A plain http URL yields a non-HTTPS connection, so the
			// cast throws ClassCastException and the field keeps its previous value.
			m_httpsConnection = (HttpsURLConnection) url.openConnection();
			if (method == HttpRequestMethod.Post) {
				m_httpsConnection.setRequestMethod("POST");
			} else if (method == HttpRequestMethod.Put) {
				m_httpsConnection.setRequestMethod("PUT");
			}
			m_httpsConnection.setDoInput(true);
			m_httpsConnection.setDoOutput(true);
			m_httpsConnection.setUseCaches(false);
			// A null cookie throws here and is reported below. Pass an empty string to omit the
			// Cookie header.
			if (!cookie.isEmpty()) {
				m_httpsConnection.setRequestProperty("Cookie", cookie);
			}
			if (type == ContentType.WWW) {
				m_httpsConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			} else if (type == ContentType.JSON) {
				m_httpsConnection.setRequestProperty("Content-Type", "application/json");
			}
			m_httpsConnection.setRequestProperty("Charset", "utf-8");
			m_httpsConnection.setInstanceFollowRedirects(false);
			// This static call switches off redirect following for every HttpURLConnection created
			// afterwards in the process.
			HttpsURLConnection.setFollowRedirects(false);
			m_httpsConnection.setConnectTimeout(10 * 1000);// timeout 10s
		} catch (Exception e) {
			CloudLicenseError.setLastError("create https connect error...");
			CloudLicenseError.setLastError(e);
		}
		return true;
	}

	public String get() {
		String result = "";
		InputStreamReader in = null;
		if (m_httpsConnection != null) {
			try {
				in = new InputStreamReader(m_httpsConnection.getInputStream());
				BufferedReader bufferedReader = new BufferedReader(in);
				StringBuffer strBuffer = new StringBuffer();
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					strBuffer.append(line);
				}
				result = strBuffer.toString();
			} catch (Exception e) {
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if (m_httpsConnection != null) {
					m_httpsConnection.disconnect();
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	public String post(String sendMessage) {
		String result = "";
		InputStreamReader in = null;
		if (m_httpsConnection != null) {
			try {
				DataOutputStream dop = new DataOutputStream(m_httpsConnection.getOutputStream());
				// Each char is written as one byte (its low eight bits), so sendMessage should
				// hold only single-byte characters.
				dop.writeBytes(sendMessage);
				dop.flush();
				dop.close();

				in = new InputStreamReader(m_httpsConnection.getInputStream());
				BufferedReader bufferedReader = new BufferedReader(in);
				StringBuffer strBuffer = new StringBuffer();
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					strBuffer.append(line);
				}
				result = strBuffer.toString();
			} catch (Exception e) {
				CloudLicenseError.setLastError("post msg to https connect error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if (m_httpsConnection != null) {
					m_httpsConnection.disconnect();
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	public String getTicket(String sendMessage) {
		String result = "";
		if (m_httpsConnection != null) {
			try {
				m_httpsConnection.connect();
				DataOutputStream dop = new DataOutputStream(m_httpsConnection.getOutputStream());
				dop.writeBytes(sendMessage);
				dop.flush();
				dop.close();

				// With redirects off, a redirect reply leaves its target in Location. The result
				// is null when that header is absent.
				result = m_httpsConnection.getHeaderField("Location");
			} catch (Exception e) {
				CloudLicenseError.setLastError("get connect ticket error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if (m_httpsConnection != null) {
					m_httpsConnection.disconnect();
				}
			}
		}
		return result;
	}

	public String getCookie(String id) {
		String result = "";
		if (m_httpsConnection != null) {
			try {
				m_httpsConnection.connect();
				// Reading the status code completes the exchange so that the header fields can be
				// scanned.
				m_httpsConnection.getResponseCode();
				// Index 0 is usually the status line with a null key, which equalsIgnoreCase
				// simply rejects.
				for (int i = 0; i < m_httpsConnection.getHeaderFields().size(); i++) {
					if ("Set-Cookie".equalsIgnoreCase(m_httpsConnection.getHeaderFieldKey(i))) {
						String setCookies = m_httpsConnection.getHeaderField(i);
						String[] cookieStrs = setCookies.split(";");
						for (String cookieStr : cookieStrs) {
							String tempCookieStr = cookieStr.trim();
							// Returns the first JSESSIONID token, for example "JSESSIONID=abc"
							// from "JSESSIONID=abc; Path=/; Secure". The finally block still
							// disconnects on this return.
							if (tempCookieStr.startsWith("JSESSIONID=")) {
								result = tempCookieStr;
								return result;
							}
						}
					}
				}
			} catch (Exception e) {
				CloudLicenseError.setLastError("get connect cookie error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if (m_httpsConnection != null) {
					m_httpsConnection.disconnect();
				}
			}
		}
		return result;
	}
}
