/*
 * Abstract base for themes that wrap a native theme object reached through a handle. Each public
 * accessor first rejects a zero handle, then delegates to ThemeNative. Memory data crosses into
 * native code as two parallel string arrays of keys and values. The static createInstance reads
 * the native type and wraps an existing handle in the matching subclass, marked non-disposable,
 * and gives it the layer's lock object. The static clone copies a theme through the copy
 * constructor of its subclass.
 */
package com.torrerio.mapping;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 专题图基类，所有专题图都是从该类派生。<br>
 * 该类包含专题图的基本属性和共有属性和方法。所有专题图类都具有的属性有：记忆信息和类型。具有的方法有：从XML字符串中获取专题图的参数、将专题图的参数转换为XML字符串。
 *
 */
public abstract class Theme extends InternalHandleDisposable {

	/**
	 * Setters in subclasses lock this; createInstance replaces it with the layer's lock, so only a
	 * theme built directly keeps its own.
	 */
	ReentrantLock m_lock = new ReentrantLock();
	/**
	 * Set only by createInstance when a layer is given; null for themes built directly.
	 */
	protected Layer m_layer = null;

	protected Theme() {

	}

	/**
	 * 返回专题图的类型。
	 *
	 * @return ThemeType 专题图的类型。
	 */
	public ThemeType getType() {
		// A zero handle means the native object was disposed or never set, so the call stops with
		// IllegalStateException instead of passing zero to native code.
		if (this.getHandle() == 0) {
			String strError = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(strError));
		}

		int type = ThemeNative.jni_GetType(getHandle());
		// Maps the native integer to a ThemeType constant; an unmapped value makes parseUGCValue
		// throw, as createInstance expects.
		return (ThemeType) InternalEnum.parseUGCValue(ThemeType.class, type);
	}

	/**
	 * 返回专题图的记忆信息。
	 * <p>记忆信息用来记录对专题图的相关操作（如单值专题图的增加一项、专题图的简单导出等等），它对用户是透明的，不需要用户维护。
	 * 没有记忆信息时返回 null。</p>
	 *
	 * @return java.util.Map<String,String> 专题图的记忆信息。
	 */
	public java.util.Map<String, String> getMemoryData() {
		if (this.getHandle() == 0) {
			String strError = InternalResource.loadString("getMemoryData()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(strError));
		}

		// The count is read first so both arrays can be sized before the native call fills them in
		// place; a count of zero or less returns null, not an empty map.
		int nMemorySize = ThemeNative.jni_GetMemoryDataCount(getHandle());
		java.util.Map<String, String> map = null;
		if (nMemorySize > 0) {
			String[] strKey = new String[nMemorySize];
			String[] strValue = new String[nMemorySize];
			ThemeNative.jni_GetMemoryData(getHandle(), strKey, strValue);

			map = new HashMap<String, String>();
			for (int i = 0; i < nMemorySize; i++) {
				// Keys and values are paired by index; if native data held a key twice, only the
				// later value would remain.
				map.put(strKey[i], strValue[i]);
			}

		}

		return map;
	}

	/**
	 * 设置专题图的记忆信息。
	 * <p>记忆信息用来记录对专题图的相关操作（如单值专题图的增加一项、专题图的简单导出等等），它对用户是透明的，不需要用户维护。</p>
	 *
	 * @param map java.util.Map<String,String> 要设置专题图的记忆信息键值对，为 null 时清空。 
	 */
	public void setMemoryData(java.util.Map<String, String> map) {
		if (this.getHandle() == 0) {
			String strError = InternalResource.loadString("setMemoryData(java.util.Map<?, ?> map)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw (new IllegalStateException(strError));
		}
		if (map == null) {
			// Null map sends null arrays, which the doc above says clears the memory data.
			ThemeNative.jni_SetMemoryData(getHandle(), null, null);
		} else {
			// Two parallel arrays are built from one key snapshot, index i of each forming one
			// pair; an empty map sends two zero-length arrays rather than nulls.
			int nSize = map.keySet().toArray().length;
			String[] strKey = new String[nSize];
			String[] strValue = new String[nSize];
			Object[] obj = map.keySet().toArray();
			for (int i = 0; i < nSize; i++) {
				strKey[i] = (String) obj[i];
				strValue[i] = map.get(strKey[i]);
			}
			
			ThemeNative.jni_SetMemoryData(getHandle(), strKey, strValue);
		}		
	}

	/**
	 * 根据指定的XML字符串设置专题图的属性。
	 *
	 * @param xml String 指定的XML字符串。
	 * @return boolean 设置是否成功。
	 */
	public boolean fromXML(String xml) {
		if (this.getHandle() == 0) {
			String strError = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw (new IllegalStateException(strError));
		}

		boolean nRet = false;
		// Null, empty or whitespace-only XML returns false without reaching native code.
		if (xml == null || xml.trim().length() == 0) {
			return nRet;
		} else {
			nRet = ThemeNative.jni_FromXML(getHandle(), xml, 0);
		}
		return nRet;
	}

	/**
	 * 将专题图属性转换成一个XML字符串。
	 *
	 * @return String XML字符串。
	 */
	public String toXML() {
		if (this.getHandle() == 0) {
			String strError = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw (new IllegalStateException(strError));
		}
		return ThemeNative.jni_ToXML(getHandle(), 0);
	}

	/**
	 * 将专题图变成字符串。
	 *
	 * @return 专题图的字符串。
	 */
	public abstract String toString();

	/**
	 * Does nothing here; ThemeCustom overrides it to zero the handle.
	 */
	@Override
	protected void clearHandle() {

	}

	/*
	 * static factories
	 */
	final static Theme createInstance(long handle, Layer layer) {
		// A zero handle yields null instead of a wrapper.
		if (handle == 0) {
			return null;
		}
		int type = ThemeNative.jni_GetType(handle);
		Theme theme = null;
		ThemeType themeType = null;
		// If the native type has no ThemeType constant, parseUGCValue throws; the exception is
		// caught, an empty line is printed and null is returned.
		try {
			themeType = (ThemeType) InternalEnum.parseUGCValue(ThemeType.class, type);
		} catch (RuntimeException ex) {
			System.out.println("");
			return theme;
		}

		// Each listed type is wrapped with isDisposable false, so the wrapper cannot delete the
		// native object; a type not listed leaves theme null.
		if (themeType.equals(ThemeType.UNIQUE)) {
			theme = new ThemeUnique(handle, false);
		} else if (themeType.equals(ThemeType.LABEL)) {
			theme = new ThemeLabel(handle, false);
		} else if (themeType.equals(ThemeType.RANGE)) {
			theme = new ThemeRange(handle, false);
		} else if (themeType.equals(ThemeType.GRIDRANGE)) {
			theme = new ThemeGridRange(handle, false);
		} else if (themeType.equals(ThemeType.GRIDUNIQUE)) {
			theme = new ThemeGridUnique(handle, false);
		} else if (themeType.equals(ThemeType.DOTDENSITY)) {
			theme = new ThemeDotDensity(handle, false);
		} else if (themeType.equals(ThemeType.GRADUATEDSYMBOL)) {
			theme = new ThemeGraduatedSymbol(handle, false);
		} else if (themeType.equals(ThemeType.GRAPH)) {
			theme = new ThemeGraph(handle, false);
		} else if (themeType.equals(ThemeType.CUSTOM)) {
			theme = new ThemeCustom(handle, false);
		}

		// Sharing the layer's lock object means theme setters and anything else holding that lock
		// do not run at the same time.
		if (theme != null && layer != null) {
			theme.m_layer = layer;
			theme.m_lock = layer.m_lock;
		}

		return theme;
	}

	final static Theme clone(Theme theme) {
		Theme newTheme = null;
		// getType throws if the source is already disposed; each cast relies on the native type
		// matching the Java subclass.
		ThemeType themeType = theme.getType();
		if (themeType.equals(ThemeType.LABEL)) {
			newTheme = new ThemeLabel((ThemeLabel) theme);
		} else if (themeType.equals(ThemeType.UNIQUE)) {
			newTheme = new ThemeUnique((ThemeUnique) theme);
		} else if (themeType.equals(ThemeType.RANGE)) {
			newTheme = new ThemeRange((ThemeRange) theme);
		} else if (themeType.equals(ThemeType.GRIDRANGE)) {
			newTheme = new ThemeGridRange((ThemeGridRange) theme);
		} else if (themeType.equals(ThemeType.GRIDUNIQUE)) {
			newTheme = new ThemeGridUnique((ThemeGridUnique) theme);
		} else if (themeType.equals(ThemeType.DOTDENSITY)) {
			newTheme = new ThemeDotDensity((ThemeDotDensity) theme);
		} else if (themeType.equals(ThemeType.GRADUATEDSYMBOL)) {
			newTheme = new ThemeGraduatedSymbol((ThemeGraduatedSymbol) theme);
		} else if (themeType.equals(ThemeType.GRAPH)) {
			newTheme = new ThemeGraph((ThemeGraph) theme);
		} else if (themeType.equals(ThemeType.CUSTOM)) {
			newTheme = new ThemeCustom((ThemeCustom) theme);
		}

		// Called after the copy so the source wrapper stays reachable while its handle is read.
		InternalHandleDisposable.makeSureNativeObjectLive(theme);
		return newTheme;
	}

}
