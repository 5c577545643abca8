/*
 * Holds one data engine's type, name, family and file extensions. The extensions are normalized
 * once in the package-private constructor, and the getters return the stored values unchanged.
 */
package com.torrerio.data;

/**
 * 
 * 数据引擎类.
 */
public class EngineInfo {
	private EngineType m_engineType;
	private String[] m_supportExtenstions;
	private String m_name;
	private EngineFamilyType m_familyType;

	/**
	 * 构造数据引擎实例对象.
	 */
	EngineInfo(EngineType engineType, String[] supportExtenstions, String name, EngineFamilyType familyType) {
		m_engineType = engineType;
		// A lone "*.*" pattern becomes an empty array. Otherwise every "*" is stripped from each
		// entry, so "*.txt" becomes ".txt"; an empty input array also yields an empty array.
		if (supportExtenstions.length == 1 && supportExtenstions[0].equals("*.*")) {
			m_supportExtenstions = new String[0];
		} else {
			m_supportExtenstions = new String[supportExtenstions.length];
			for (int i = 0; i < supportExtenstions.length; i++) {
				m_supportExtenstions[i] = supportExtenstions[i].replaceAll("\\*", "");
			}
		}

		m_name = name;
		m_familyType = familyType;
	}

	/**
	 * 已过时,请使用EngineInfo.getSupportExtensions()方法.
	 * 
	 * @return 字符串数组,数据引擎支持的扩展名.
	 */
	@Deprecated
	public String[] getSupportExtenstions() {
		// This getter and getSupportExtensions return the stored array itself, so a caller's
		// changes to it are seen by this object.
		return m_supportExtenstions;
	}

	/**
	 * 返回数据引擎支持的扩展名.
	 * 
	 * @return 字符串数组,数据引擎支持的扩展名.
	 */
	public String[] getSupportExtensions() {
		return m_supportExtenstions;
	}

	/**
	 * 获取数据引擎的类型.
	 * 
	 * @return 数据引擎类型.
	 */
	public EngineType getType() {
		return m_engineType;
	}

	/**
	 * 获取数据引擎所属的家族类型.
	 * 
	 * @return 数据引擎家族类型.
	 *
	 */
	public EngineFamilyType getEngineFamily() {
		return m_familyType;
	}

	/**
	 * 返回引擎名称.
	 * 
	 * @return 数据引擎名称.
	 */
	public String getName() {
		return m_name;
	}

	@Override
	public String toString() {
		String temp = "";
		// Extensions are joined with no separator, so ".a" and ".b" give ".a.b".
		for (int i = 0; i < this.getSupportExtenstions().length; i++) {
			temp += this.getSupportExtenstions()[i];
		}
		return "{Type=" + this.getType() + "," + "SupportExtensions={" + temp + "}";
	}
}
