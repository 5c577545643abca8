/*
 * Keeps a WebSocket connection to a license service and turns its text frames into listener
 * callbacks. Requests and replies share one format: a command word, four underscores, then a JSON
 * body. onMessage splits each reply on that marker and picks a fire method by command word. Each
 * listener kind has a single slot that the add and remove methods overwrite. On open, the open
 * listener runs first, and then a license request is sent if a param has been set.
 */
package com.torrerio.bslicense;

import com.google.gson.Gson;
import com.torrerio.bslicense.util.AesUtil;

import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import org.apache.commons.lang3.StringUtils;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BsWebSocketClient extends WebSocketClient {
	private Gson gson = new Gson();
	private LicenseOpenListener messageOpenListener;
	private LicenseChangeListener messageChangeListener;
	private LicenseNumberChangeListener messageLicenseNumberChangeListener;
	private LicenseCloseListener messageCloseListener;
	private GetAllFeaturesListener messageGetListener;
	private ImportLicenseListener messageImportListener;
	/**
	 * Request body for APPLYLICENSE. While it is null, neither onOpen nor getLicense sends
	 * anything.
	 */
	private LicenseChangeParam licenseChangeParam;
	
	private static Logger logger = LoggerFactory.getLogger(BsWebSocketClient.class);
	
	public void setLicenseChangeParam(LicenseChangeParam licenseChangeParam) {
		this.licenseChangeParam = licenseChangeParam;
	}

	public BsWebSocketClient(String url) throws URISyntaxException {
		super(new URI(url));
		if(url.toString().contains("wss://")) {
			trustAllHost(this); 
		}
	}

	@Override
	public void onOpen(ServerHandshake serverHandshake) {
		// The open listener runs before the request is built, so a param it sets through
		// setLicenseChangeParam is used in this same request.
		fireMessageOpenListener();
		getLicense();

	}
	
	public void getLicense() {
		if(licenseChangeParam != null) {
			this.send("APPLYLICENSE____" + gson.toJson(licenseChangeParam));
		}
	}
	
	/**
	 * The body is concatenated with single quotes; for example, productId 10009 gives
	 * GETALLFEATURES____{'productId':10009}. The reply is handled by the GETALLFEATURES branch of
	 * onMessage.
	 */
	public void getAllFeatures(int productId) {
		this.send("GETALLFEATURES____{'productId':" + productId + "}");
	}

	@Override
	public void onMessage(String msg) {
			logger.debug("onMessage {}",msg);
			if(StringUtils.isEmpty(msg)) {
				return;
			}
			
			// A frame must split into exactly two parts, for example "APPLYLICENSE____{...}". A
			// body that itself contains four underscores gives more parts. "GETALLFEATURES____"
			// gives one part because split drops trailing empty strings. Such frames are dropped
			// silently, as are unknown command words.
			String[] msgs = msg.split("____");
			if(msgs.length != 2) {
				return;
			}
			if(msgs[0].equals("APPLYLICENSE")) {
				LicenseChangeResult result = gson.fromJson(msgs[1], LicenseChangeResult.class);
				String[] featureIds = null;
				int[] features = null;
				// featureIds is a comma-separated string; for example, "3,7,12" becomes {3, 7,
				// 12}. When it is null or empty, features stays null and null goes to the
				// listener. A non-numeric entry makes Integer.parseInt throw out of onMessage.
				if(result.getFeatureIds() != null && !result.getFeatureIds().isEmpty()) {
					featureIds = result.getFeatureIds().split(",");
					features =  new int[featureIds.length];
					for(int i =0;i<featureIds.length;i++) {
						features[i] = Integer.parseInt(featureIds[i]);
					}
				}
				
				String licenseXmlString = "";
				if(StringUtils.isNotEmpty(result.getLicenseXml())) {
                    String key = "";
                    String licenseXml = result.getLicenseXml();
                    // The last 16 characters are the key and the rest is the payload. For a
                    // 40-character value, the key is characters 24 to 39 and the payload is
                    // characters 0 to 23. A value of 16 characters or fewer leaves both strings
                    // empty before decoding.
                    if(licenseXml.length() > 16)
                    {
                        key = licenseXml.substring(licenseXml.length() - 16, licenseXml.length());
                        licenseXmlString = licenseXml.substring(0, licenseXml.length() - 16);
                    }

                    licenseXmlString = AesUtil.decoder(key,licenseXmlString);
	        	}
				// Only the decoded text chooses the change type: non-empty text gives ALLOCATION
				// and empty text gives RECOVER. Features and cpuQuotaNumber are passed through
				// either way.
				if(StringUtils.isNotEmpty(licenseXmlString)) {
					fireMessageChangeListener(features,licenseXmlString, result.getCpuQuotaNumber(), LicenseChangeType.ALLOCATION);					
				} else {
					fireMessageChangeListener(features,licenseXmlString, result.getCpuQuotaNumber(), LicenseChangeType.RECOVER);
				}	        	
	        } 
	        else if(msgs[0].equals("GETALLFEATURES")) {
	        	// GETALLFEATURES, IMPORTLICENSE and LICENSENUMBERCHANGE all parse a FeatureResult.
	        	// They differ only in which listener slot receives the feature list.
	        	FeatureResult result = gson.fromJson(msgs[1], FeatureResult.class);
	        	fireMessageGetListener(result.getFeatures());
	        } 
	        else if(msgs[0].equals("IMPORTLICENSE")) {
	        	FeatureResult result = gson.fromJson(msgs[1], FeatureResult.class);
	        	fireMessageImportListener(result.getFeatures());
	        } 
	        else if(msgs[0].equals("LICENSENUMBERCHANGE")) {
	        	FeatureResult result = gson.fromJson(msgs[1], FeatureResult.class);
	        	// The license-number listener receives a GetAllFeaturesEvent through its
	        	// getAllFeatures method.
	        	fireMessageLicenseNumberChangeListener(result.getFeatures());
	        } 
	        
	}

	@Override
	public void onClose(int code, String  reason, boolean remote) {
		logger.debug("code:" +code + ";reason:"+reason + ";remote:" + remote);
		// The close listener's event carries no code or reason; those values reach only the debug
		// log.
		fireMessageCloseListener();
	}

	@Override
	public void onError(Exception ex) {
	}
	
	
	/**
	 * Each add method overwrites the one stored listener of its kind, so a second add replaces the
	 * first.
	 */
	public void addMessageOpenListener(LicenseOpenListener messageOpenListener) {
		this.messageOpenListener = messageOpenListener;
	}
	
	public void addMessageChangeListener(LicenseChangeListener messageChangeListener) {
		this.messageChangeListener = messageChangeListener;
	}
	
	public void addMessageCloseListener(LicenseCloseListener messageCloseListener) {
		this.messageCloseListener = messageCloseListener;
	}
	
	public void addMessageGetListener(GetAllFeaturesListener messageGetListener) {
		this.messageGetListener = messageGetListener;
	}
	
	public void addMessageLicenseNumberChangeListener(LicenseNumberChangeListener messageLicenseNumberChangeListener) {
		this.messageLicenseNumberChangeListener = messageLicenseNumberChangeListener;
	}
	
	public void addMessageImportListener(ImportLicenseListener messageImportListener) {
		this.messageImportListener = messageImportListener;
	}
	
	public void removeMessageOpenListener() {
		this.messageOpenListener = null;
	}
	
	public void removeMessageChangeListener() {
		this.messageChangeListener = null;
	}
	
	public void removeMessageCloseListener() {
		this.messageCloseListener = null;
	}
	
	public void removeMessageGetListener() {
		this.messageGetListener = null;
	}
	
	public void removeMessageLicenseNumberChangeListener() {
		this.messageLicenseNumberChangeListener = null;
	}
	
	public void removeMessageImportListener() {
		this.messageImportListener = null;
	}
	
	/**
	 * Each fire method returns before building an event when its slot is null, so replies that
	 * arrive with no listener registered are discarded.
	 */
	private void fireMessageOpenListener(){
	       if(this.messageOpenListener==null){
	            return;
	        }
	        LicenseOpenEvent event = new LicenseOpenEvent(this);
	        this.messageOpenListener.licenseOpen(event);
	}
	
	private void fireMessageChangeListener(int[] featureIds,String licenseXml, double cpuQuotaNumber, LicenseChangeType licenseChangeType){
	       if(this.messageChangeListener==null){
	            return;
	        }
	        LicenseChangeEvent event = new LicenseChangeEvent(this,featureIds,licenseXml,cpuQuotaNumber,licenseChangeType);
	        this.messageChangeListener.licenseChange(event);
	}
	
	

	private void fireMessageCloseListener(){
	       if(this.messageCloseListener==null){
	            return;
	        }
	        LicenseCloseEvent event = new LicenseCloseEvent(this);
	        this.messageCloseListener.licenseClose(event);
	}
	
	private void fireMessageGetListener(List<Feature> features){
	       if(this.messageGetListener==null){
	            return;
	        }
	        GetAllFeaturesEvent event = new GetAllFeaturesEvent(this,features);
	        this.messageGetListener.getAllFeatures(event);
	}
	
	private void fireMessageLicenseNumberChangeListener(List<Feature> features){
	       if(this.messageLicenseNumberChangeListener==null){
	            return;
	        }
	        GetAllFeaturesEvent event = new GetAllFeaturesEvent(this,features);
	        this.messageLicenseNumberChangeListener.getAllFeatures(event);
	}
	
	private void fireMessageImportListener(List<Feature> features){
	       if(this.messageImportListener==null){
	            return;
	        }
	        ImportLicenseEvent event = new ImportLicenseEvent(this,features);
	        this.messageImportListener.importLicense(event);
	}
	
    /**
     * Only the first certificate of the chain is read. It passes when its public key is non-null
     * and has a non-empty string form; otherwise CertificateException is thrown and the handshake
     * fails.
     */
    public void checkTrusted(X509Certificate[] certificates) throws CertificateException {
        if (certificates[0].getPublicKey() == null
                || certificates[0].getPublicKey().toString().isEmpty()) {
            throw new CertificateException();
        }
    }

    // Accepts any peer certificate that carries a public key.
    void trustAllHost(com.torrerio.bslicense.BsWebSocketClient client) {
        TrustManager[] trustManagers = new TrustManager[1];
        // All six check methods, for server and client chains with or without an engine or socket,
        // defer to checkTrusted, so the outcome depends on that method alone.
        TrustManager tm = new X509ExtendedTrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                checkTrusted(chain);

            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                checkTrusted(chain);

            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
                    throws CertificateException {
                checkTrusted(chain);

            }
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
                    throws CertificateException {
                checkTrusted(chain);
        
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
                    throws CertificateException {
                checkTrusted(chain);

            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
                    throws CertificateException {
                checkTrusted(chain);
            }
        };
        trustManagers[0] = tm;
        // The TLS context gets no key managers and this single trust manager, and its factory
        // becomes the client's socket factory. If any step throws, the stack trace is printed and
        // setSocketFactory is not called.
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory ssf = ssl.getSocketFactory();
            setSocketFactory(ssf);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
}
