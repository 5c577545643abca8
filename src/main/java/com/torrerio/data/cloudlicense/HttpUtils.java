/*
 * Wraps one HttpURLConnection per instance for calls to a web service. createHttpsConnction opens
 * and configures it. A following call to get, post, getTicket or getCookie then sends the request,
 * reads the reply and disconnects in its finally block. Redirects are not followed, so the first
 * reply's Location and Set-Cookie headers stay readable. Errors are recorded in CloudLicenseError
 * instead of being thrown, and the request methods then return an empty string.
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

// 实现对http站点内容的访问
public class HttpUtils {
	/**
	 * Set by createHttpsConnction. While it is null, each request method returns an empty string
	 * without sending anything.
	 */
	private HttpURLConnection m_httpConnection = null;

	public boolean createHttpsConnction(String strURL, HttpRequestMethod method, ContentType type, boolean isSSL,
			String cookie) {
		URL url = null;
		try {
			url = new URL(strURL);
			// openConnection does not contact the server yet; the lines below only configure the
			// request before the first stream or header access.
			m_httpConnection = (HttpURLConnection) url.openConnection();
			if (method == HttpRequestMethod.Post) {
				m_httpConnection.setRequestMethod("POST");
			} else if (method == HttpRequestMethod.Put) {
				m_httpConnection.setRequestMethod("PUT");
			}

			m_httpConnection.setDoInput(true);
			m_httpConnection.setDoOutput(true);
			m_httpConnection.setUseCaches(false);
			// cookie must not be null. Pass an empty string to send no Cookie header, because a
			// null throws and is reported through CloudLicenseError.
			if (!cookie.isEmpty()) {
				m_httpConnection.setRequestProperty("Cookie", cookie);
			}
			if (type == ContentType.WWW) {
				m_httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			} else if (type == ContentType.JSON) {
				m_httpConnection.setRequestProperty("Content-Type", "application/json");
			}

			m_httpConnection.setRequestProperty("Charset", "utf-8");
			m_httpConnection.setInstanceFollowRedirects(false);
			// This static setter changes the default for every HttpURLConnection created later in
			// the process.
			HttpsURLConnection.setFollowRedirects(false);
			m_httpConnection.setConnectTimeout(10 * 1000);// timeout 10s
		} catch (Exception e) {
			// Setup failures are recorded here rather than thrown.
			CloudLicenseError.setLastError("create https connect error...");
			CloudLicenseError.setLastError(e);
		}
		return true;
	}

	public String get() {
		String result = "";
		InputStreamReader in = null;
		if (m_httpConnection != null) {
			try {
				in = new InputStreamReader(m_httpConnection.getInputStream());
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
				if (m_httpConnection != null) {
					m_httpConnection.disconnect();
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
		if (m_httpConnection != null) {
			try {
				DataOutputStream dop = new DataOutputStream(m_httpConnection.getOutputStream());
				// writeBytes sends only the low eight bits of each char, so the body must be
				// single-byte text such as form data or ASCII JSON.
				dop.writeBytes(sendMessage);
				dop.flush();
				dop.close();

				in = new InputStreamReader(m_httpConnection.getInputStream());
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
				if (m_httpConnection != null) {
					m_httpConnection.disconnect();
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
		if (m_httpConnection != null) {
			try {
				m_httpConnection.connect();
				DataOutputStream dop = new DataOutputStream(m_httpConnection.getOutputStream());
				dop.writeBytes(sendMessage);
				dop.flush();
				dop.close();

				// Because redirects are off, a redirect reply keeps its target in Location. The
				// result is null when that header is absent.
				result = m_httpConnection.getHeaderField("Location");
			} catch (Exception e) {
				CloudLicenseError.setLastError("get connect ticket error...");
				CloudLicenseError.setLastError(e);
			} finally {
				if (m_httpConnection != null) {
					m_httpConnection.disconnect();
				}
			}
		}
		return result;
	}

	public String getCookie(String id) {
		String result = "";
		if (m_httpConnection != null) {
			try {
				m_httpConnection.connect();
				// Reading the status code completes the exchange so that the header fields below
				// are available.
				m_httpConnection.getResponseCode();
				for (int i = 0; i < m_httpConnection.getHeaderFields().size(); i++) {
					if ("Set-Cookie".equalsIgnoreCase(m_httpConnection.getHeaderFieldKey(i))) {
						String setCookies = m_httpConnection.getHeaderField(i);
						// From "JSESSIONID=abc; Path=/" the trimmed token "JSESSIONID=abc" is
						// returned at once, and the finally block still disconnects on that
						// return.
						String[] cookieStrs = setCookies.split(";");
						for (String cookieStr : cookieStrs) {
							String tempCookieStr = cookieStr.trim();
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
				if (m_httpConnection != null) {
					m_httpConnection.disconnect();
				}
			}
		}
		return result;
	}
}
