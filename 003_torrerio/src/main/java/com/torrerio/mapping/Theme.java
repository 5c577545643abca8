/*
 * Forms the abstract base of the theme wrappers, each holding a handle to a native theme that the
 * ThemeNative calls read and write. createInstance reads the native type code, maps it to a
 * ThemeType and builds the matching subclass around that same handle. clone instead goes through
 * each subclass's copy constructor. Every public accessor first checks that the handle is not zero
 * and throws IllegalStateException if it is, so none of them works once the handle has been
 * cleared.
 */
package com.torrerio.mapping;

import java.util.HashMap;

/**
* 专题图的基类
*/

public abstract class Theme extends com.torrerio.data.InternalHandleDisposable
{

	/**
	* 专题图类的构造函数
	* 专题图基类的默认构造函数，不需要进行操作
	*/
	protected Theme()
	{

	}

	/**
	 * Does nothing here; ThemeDotDensity overrides it to drop its cached style and set its handle
	 * to 0.
	 */
	@Override
	protected void clearHandle()
	{
	}


	/**
	 * Gives protected access to createInstance, returning the same null for a zero handle or an
	 * unsupported type.
	 */
	protected static final Theme internalCreateInstance(long handle)
	{
		return createInstance(handle);
	}

	static final Theme createInstance(long handle)
	{
		// A zero handle means there is no native theme, so null is returned before any native
		// call.
		if (handle == 0)
		{
			return null;
		}

		//不支持的专题图类型返回 null
		int type = ThemeNative.jni_GetType(handle);
		ThemeType ttype = null;
		// Any RuntimeException from parseUGCValue is caught: a message is printed to standard
		// output and null is returned, so callers see an unsupported code the same way as a zero
		// handle.
		try {
			ttype = (ThemeType) InternalEnum.parseUGCValue(ThemeType.class,
					type);
		} catch (RuntimeException exception) {
			System.out.println("暂不支持的专题图类型");
			return null;
		}

		Theme theme = null;
		// Each branch passes false as the disposable flag to the package constructor, which hands
		// it on to setHandle; a ThemeType with no branch here leaves theme null.
		if (ttype.equals(ThemeType.UNIQUE))
		{
			theme = new ThemeUnique(handle, false);
		}
		else if(ttype.equals(ThemeType.LABEL))
		{
			theme = new ThemeLabel(handle, false);
		}
		else if(ttype.equals(ThemeType.RANGE))
		{
			theme = new ThemeRange(handle, false);
		}
		else if(ttype.equals(ThemeType.GRIDRANGE))
		{
			theme = new ThemeGridRange(handle, false);
		}
		else if(ttype.equals(ThemeType.GRIDUNIQUE))
		{
			theme = new ThemeGridUnique(handle, false);
		}
		else if (ttype.equals(ThemeType.DOTDENSITY))
		{
			theme = new ThemeDotDensity(handle, false);
		}
		else if(ttype.equals(ThemeType.GRADUATEDSYMBOL))
		{
			theme = new ThemeGraduatedSymbol(handle, false);
		}
		else if(ttype.equals(ThemeType.GRAPH))
		{
			theme = new ThemeGraph(handle, false);
		}
		return theme;
	}

	/**
	 * Dispatches on getType, so the source must still have a live handle or IllegalStateException
	 * is thrown; a type with no branch returns null. For ThemeDotDensity the copy constructor
	 * calls jni_Clone and marks the new handle disposable.
	 */
	static final Theme clone(Theme theme)
	{
		Theme newTheme = null;
		ThemeType ttype = theme.getType();
		if (ttype.equals(ThemeType.LABEL))
		{
			newTheme = new ThemeLabel((ThemeLabel)theme);
		}
		else if(ttype.equals(ThemeType.UNIQUE))
		{
			newTheme = new ThemeUnique((ThemeUnique)theme);
		}
		else if(ttype.equals(ThemeType.RANGE))
		{
			newTheme = new ThemeRange((ThemeRange)theme);
		}
		else if(ttype.equals(ThemeType.GRIDRANGE))
		{
			newTheme = new ThemeGridRange((ThemeGridRange)theme);
		}
		else if(ttype.equals(ThemeType.GRIDUNIQUE))
		{
			newTheme = new ThemeGridUnique((ThemeGridUnique)theme);
		}		
		else if (ttype.equals(ThemeType.DOTDENSITY))
		{
			newTheme = new ThemeDotDensity((ThemeDotDensity)theme);
		}
		else if(ttype.equals(ThemeType.GRADUATEDSYMBOL))
		{
			newTheme = new ThemeGraduatedSymbol((ThemeGraduatedSymbol)theme);
		}
		else if(ttype.equals(ThemeType.GRAPH))
		{
			newTheme=new ThemeGraph((ThemeGraph)theme);
		}
		return newTheme;
	}

	/**
	* 获取专题图的类型
	* 此方法主要返回当前专题图的类型
	* @return 返回专题图类型。
	*/
	public ThemeType getType()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The native code is mapped through parseUGCValue; unlike createInstance, any exception it
		// throws is not caught here.
		int type = ThemeNative.jni_GetType(this.getHandle());
		return (ThemeType) InternalEnum.parseUGCValue(ThemeType.class, type);
	}

	/**
	* 获取专题图的内存信息的列表
	* 此方法主要用于获取专题图的内存信息的列表
	* @return 返回专题图的内存信息键值对，没有内存信息时返回 null。
	*/
	public java.util.Map<String, String> getMemoryData()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("getMemoryData()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// The count is read first so both arrays can be sized before the native call fills them; a
		// count of zero or less returns null rather than an empty map.
		int count = ThemeNative.jni_GetMemoryDataCount(this.getHandle());
		java.util.Map<String, String> memoryInfos = null;
		if (count > 0)
		{
			String[] keys = new String[count];
			String[] values = new String[count];
			ThemeNative.jni_GetMemoryData(this.getHandle(), keys, values);
			memoryInfos = new HashMap<String, String>();
			// Pairs are put in array order, so if the native side returned the same key twice, the
			// later value would win.
			for (int i = 0; i < count; i++)
			{
				memoryInfos.put(keys[i], values[i]);
			}
		}
		return memoryInfos;
	}

	/**
	* 设置专题图的内存信息
	* 设置专题图的内存信息列表。
	* @param values 专题图的内存信息键值对，为 null 时清空
	*/
	public void setMemoryData(java.util.Map<String, String> values)
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("setMemoryData(java.util.Map<?, ?> map)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// A null map is sent as null for both arrays rather than as two empty arrays.
		if (values == null)
		{
			ThemeNative.jni_SetMemoryData(this.getHandle(), null, null);
		}
		else
		{
			// Keys and values go into two parallel arrays of the same length and order. For
			// example, a map {a=1, b=2} becomes keys [a, b] and values [1, 2], in the map's
			// iteration order.
			Object[] sets = values.keySet().toArray();
			String[] keys = new String[sets.length];
			String[] valueses= new String[sets.length];
			for (int i = 0, count = keys.length; i < count; i++)
			{
				keys[i] = (String) sets[i];
				valueses[i] = values.get(keys[i]);
			}
			ThemeNative.jni_SetMemoryData(this.getHandle(), keys, valueses);
		}
	}

	/**
	* 将专题图的XML字符串转换为Theme对象
	* 此方法主要用于将专题图的XML字符串转换为Theme对象。
	* @param themeXml 专题图的XML字符串
	* @return 当转换成功返回True，否则返回False
	*/
	public boolean fromXML(String themeXml)
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		boolean isSucceed = false;
		// A null, empty or whitespace-only string returns false without calling native code;
		// otherwise the result of jni_FromXML is returned.
		if (themeXml != null && themeXml.trim().length() != 0)
		{
			isSucceed = ThemeNative.jni_FromXML(this.getHandle(), themeXml, 0);
		}
		return isSucceed;
	}

	/**
	* 将专题图对象转换为字符串
	* 此方法主要用于将专题图对象转换为字符串
	* @return 返回专题图的Xml字符串。
	*/
	public String toXML()
	{
		if (this.getHandle() == 0)
		{
			String info = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}

		// Passes the same third argument, 0, that fromXML uses.
		return ThemeNative.jni_ToXML(this.getHandle(), 0);
	}

	/**
	 * Each subclass supplies its own description; ThemeDotDensity reports its value and dot
	 * expression.
	 */
	public abstract String toString();




}
