package com.torrerio.services.utility.resources;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 资源管理：按键读取资源包（如"com.torrerio.services.service"）中的消息文本。
 * <p>
 * A text found in the bundle is formatted with MessageFormat, the arguments filling {0}, {1},
 * .... Where the bundle or the key is absent the key itself is the message, followed by the
 * arguments, e.g. "MapService.getOverview.exception [reason]".
 */
public class ResourceManager {

	private ResourceBundle bundle = null;

	public ResourceManager(String baseName) {
		try {
			// getBundle uses the default locale. When no bundle is found it throws, and bundle
			// stays null.
			bundle = ResourceBundle.getBundle(baseName);
		} catch (MissingResourceException e) {
			// 没有资源包时以键作为消息
		}
	}

	public String getMessage(String key, Object... args) {
		String text = null;
		if (bundle != null) {
			try {
				text = bundle.getString(key);
			} catch (MissingResourceException e) {
			}
		}
		if (args == null || args.length == 0) {
			// Without arguments the text is returned unformatted, so quotes and braces in it stay
			// literal.
			return text != null ? text : key;
		}
		if (text == null) {
			return key + " " + Arrays.toString(args);
		}
		// MessageFormat treats single quotes as escapes, so a literal apostrophe in bundle text
		// has to be written twice.
		return MessageFormat.format(text, args);
	}
}
