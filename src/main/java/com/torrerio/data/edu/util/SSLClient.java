/*
 * Builds an HTTP client whose https connections trust a server only when the text form of the
 * chain's first certificate contains a fixed OU substring. It accepts any host name. The custom
 * socket factory is registered under the https scheme, so it serves every https URL this client
 * executes, including ones with a non-default port.
 */
package com.torrerio.data.edu.util;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;

public class  SSLClient extends DefaultHttpClient {
    public SSLClient() throws Exception {  
    	super();  
    	// The constructor throws when the runtime does not provide the SSL protocol.
    	SSLContext ctx = SSLContext.getInstance("SSL");  
    	X509TrustManager tm = new X509TrustManager() {  

    		public void checkClientTrusted(X509Certificate[] chain,  
    				String authType) throws CertificateException {
    			// The empty branch accepts the chain. A chain whose first certificate's toString
    			// lacks the substring is rejected with CertificateException. The chain must hold
    			// at least one certificate.
    			if(chain[0].toString().indexOf("OU=supermap") > -1) {
				} else {
					throw new CertificateException();
				}
    			
    		}  
    		public void checkServerTrusted(X509Certificate[] chain,  
    				String authType) throws CertificateException {
    			// Uses the same rule for server chains: accept when the substring is present,
    			// otherwise throw CertificateException.
    			if(chain[0].toString().indexOf("OU=supermap") > -1) {
				} else {
					throw new CertificateException();
				}
    			
    		}  
    		public X509Certificate[] getAcceptedIssuers() {  
    			return null;  
    		}

			
    	};  
    	// No key managers are given, so no client certificate is presented. A null random source
    	// lets the context use its default.
    	ctx.init(null, new TrustManager[]{tm}, null);  
    	SSLSocketFactory ssf = new SSLSocketFactory(ctx, SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);  
    	ClientConnectionManager ccm = this.getConnectionManager();  
    	SchemeRegistry sr = ccm.getSchemeRegistry();  
    	// Port 443 is only the default, used when a URL names no port.
    	sr.register(new Scheme("https", 443, ssf));   
    }   
}
