package com.torrerio.bslicense.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AES for the licence server protocol: the server sends the licence XML encrypted (Base64 text)
 * with its 16-character key appended.
 */
public final class AesUtil {

	private static final Logger logger = LoggerFactory.getLogger(AesUtil.class);

	private AesUtil() {
	}

	/**
	 * Decrypts Base64 text with the given 16-character key (AES/ECB/PKCS5Padding); "" when it
	 * cannot be decrypted.
	 */
	public static String decoder(String key, String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key's UTF-8 bytes must be 16, 24 or 32 long; any other length fails here and the
			// method returns "".
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			byte[] plain = cipher.doFinal(Base64.getDecoder().decode(text));
			return new String(plain, StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Only the exception message is logged, never the key or the text.
			logger.warn("cannot decrypt the licence message: {}", e.getMessage());
			return "";
		}
	}
}
