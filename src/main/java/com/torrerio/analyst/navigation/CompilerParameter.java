/*
 * Holds the inputs for compiling navigation data: a datasource, the names of the road-line,
 * road-point, condition-point, admin-code, road-name-link and road-name datasets, an export path,
 * a district name, package types, a source data version and a language value. A new object gets
 * fixed default dataset names, version NIG2013SUMGREATCHINA and language 1, while the datasource,
 * export path and district stay null or empty until their setters run. Every setter except
 * setLanguage and setSourceDataVersion checks its input and throws IllegalArgumentException, with
 * text from InternalResource.loadString, on null, blank or zero-length values. The version
 * accessors are package-private, so only this package can read or change the version.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.Datasource;

/**
 * GPS 导航数据编译参数，用于记录编译时所用的源数据信息以及配置信息。
 */
public class CompilerParameter {
	// 用于编译的数据源
	private Datasource m_datasource = null;

	// 记录 NG_T 线数据集名称
	private String m_nameRoadLine = "";

	// 记录 NP 点数据集名称
	private String m_nameRoadPoint = "";

	// 记录 CP 点数据集名称
	private String m_nameCondPoint = "";

	// 记录行政区代码数据集名称
	private String m_nameAdminCode = "";

	// 记录 RL 数据集名称
	private String m_nameRoadNameLink = "";

	// 记录 R 数据集名称
	private String m_nameRoadName = "";

	// 记录导出数据路径
	private String m_workspace = "";
	// 记录数据所在区域
	private String m_district = "";
	// 记录需要打包的类型
	private PackageType[] m_packageTypes = null;
	// 源数据版本
	private DataVersion m_dataVersion;

	// 记录根据 language 的 导航数据库中存放的语言信息
	private int m_lang;

	/**
	 * 构造默认对象
	 */
	public CompilerParameter() {
		// Each dataset name starts at a fixed default, so a name setter is only needed when a
		// source dataset is named differently.
		m_nameRoadLine = "NG_T";
		m_nameRoadPoint = "NP";
		m_nameCondPoint = "CP";
		m_nameAdminCode = "AdminCodeA";
		m_nameRoadNameLink = "RL";
		m_nameRoadName = "R";
		// The version cannot be changed through the public members; it keeps this default unless
		// code in this package calls setSourceDataVersion.
		m_dataVersion = DataVersion.NIG2013SUMGREATCHINA;
		// Starts at 1; setLanguage later accepts any int without a range check.
		m_lang = 1;
	}

	/**
	 * 复制构造函数
	 * 
	 * @param value
	 */
	public CompilerParameter(final CompilerParameter value) {
		// 不能为空
		if (null == value) {
			// Yields "parameter", a newline, then the localized null-argument text; if the bundle
			// or key cannot be loaded, the message is only "parameter" plus the newline.
			String message = InternalResource.loadString(
					"parameter",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// The datasource, names, export path and district are copied directly, so a source object
		// whose values were never set can still be copied.
		m_datasource = value.getDatasource();
		m_nameRoadLine = value.getNameRoadLine();
		m_nameRoadPoint = value.getNameRoadPoint();
		m_nameCondPoint = value.getNameCondPoint();
		m_nameAdminCode = value.getNameAdminCode();
		m_workspace = value.getExportPath();
		m_district = value.getDistrictName();
		m_nameRoadNameLink = value.getNameRoadNameLink();
		m_nameRoadName = value.getNameRoadName();
		// Cloning keeps later changes to the source object's array out of this copy; the clone is
		// shallow, so both arrays share the same PackageType elements, and a null array stays
		// null.
		m_packageTypes = value.getPackageTypes() == null ? null : value.getPackageTypes().clone();
		// Read through the package-private getter and copied as it is, even when null.
		m_dataVersion = value.getSourceDataVersion();
		m_lang = value.getLanguage();
	}

	/**
	 * 设置编译时所用的数据源对象
	 * 
	 * @param datasource
	 */
	public void setDatasource(Datasource datasource) {
		// Only an explicit null is rejected; a default-constructed object still returns null from
		// getDatasource until this setter runs.
		if (datasource == null) {
			String message = InternalResource.loadString("datasource",
					InternalResource.GlobalArgumentNull,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}

		this.m_datasource = datasource;
	}

	/**
	 * 设置NG_T 线数据集名称
	 * 
	 * @param name
	 */
	public void setNameRoadLine(String name) {
		// trim() makes a name made only of spaces count as empty, but the name is stored
		// untrimmed, so " NG_T " passes and is kept with its spaces.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("NG_TName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_nameRoadLine = name;
	}

	/**
	 * 设置NP 点数据集名称
	 * 
	 * @param name
	 */
	public void setNameRoadPoint(String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("NPName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_nameRoadPoint = name;
	}

	/**
	 * 设置CP 点数据集名称
	 * 
	 * @param name
	 */
	public void setNameCondPoint(String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("CPName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_nameCondPoint = name;
	}

	/**
	 * 设置AdminCodeA 点数据集名称
	 * 
	 * @param name
	 */
	public void setNameAdminCode(String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("AdminCodeName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_nameAdminCode = name;
	}

	/**
	 * 获取编译所用的数据源对象
	 * 
	 * @return
	 */
	public Datasource getDatasource() {
		return this.m_datasource;
	}

	/**
	 * 获取NG_T 线数据集名称
	 * 
	 * @return
	 */
	public String getNameRoadLine() {
		return m_nameRoadLine;
	}

	/**
	 * 获取NP 点数据集名称
	 * 
	 * @return
	 */
	public String getNameRoadPoint() {
		return m_nameRoadPoint;
	}

	/**
	 * 获取CP 点数据集名称
	 * 
	 * @return
	 */
	public String getNameCondPoint() {
		return m_nameCondPoint;
	}

	/**
	 * 获取AdminCodeA 点数据集名称
	 * 
	 * @return
	 */
	public String getNameAdminCode() {
		return m_nameAdminCode;
	}

	/**
	 * 设置RL 线数据集名称
	 * 
	 * @param name
	 */
	public void setNameRoadNameLink(String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("RLName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_nameRoadNameLink = name;
	}

	/**
	 * 设置R 数据集名称
	 * 
	 * @param name
	 */
	public void setNameRoadName(String name) {
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("RName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_nameRoadName = name;
	}

	/**
	 * 获取RL线数据集名称
	 * 
	 * @return
	 */
	public String getNameRoadNameLink() {
		return m_nameRoadNameLink;
	}

	/**
	 * 获取R 数据集名称
	 * 
	 * @return
	 */
	public String getNameRoadName() {
		return m_nameRoadName;
	}

	/**
	 * 设置导出数据路径
	 * 
	 * @param value
	 */
	public void setExportPath(String value) {
		// Only blankness is checked here; the path is not checked for existence.
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("exportPath",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_workspace = value;
	}

	/**
	 * 数据所在区域名称
	 * 
	 * @param value
	 */
	public void setDistrictName(String value) {
		if (value == null || value.trim().length() == 0) {
			String message = InternalResource.loadString("districtName",
					InternalResource.GlobalStringIsNullOrEmpty,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		m_district = value;
	}

	/**
	 * @return 获取导出数据路径
	 */
	public String getExportPath() {
		return this.m_workspace;
	}

	/**
	 * @return 获取数据所在的区域名称
	 */
	public String getDistrictName() {
		return this.m_district;
	}

	/**
	 * 包类型列表，可以指定多个
	 * 
	 * @param value
	 */
	public void setPackageTypes(PackageType[] value) {
		// A zero-length array such as new PackageType[0] is rejected with the array-length
		// message, not the null-argument one.
		if (value == null || value.length == 0) {
			String message = InternalResource.loadString("packageTypes",
					InternalResource.GlobalArrayLengthShouldGreaterThanZero,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		// Copying into a new array keeps later edits to the caller's array from reaching this
		// object; null elements are copied as they are.
		int count = value.length;
		m_packageTypes = new PackageType[count];
		for (int i = 0; i < count; i++) {
			m_packageTypes[i] = value[i];
		}
	}

	/**
	 * 包类型列表，可以指定多个
	 * 
	 * @return PackageType
	 */
	public PackageType[] getPackageTypes() {
		return this.m_packageTypes;
	}

	/**
	 * 源数据版本
	 * 
	 * @return DataVersion
	 */
	DataVersion getSourceDataVersion() {
		return this.m_dataVersion;
	}

	/**
	 * 设置源数据版本
	 * 
	 * @param value
	 */
	void setSourceDataVersion(DataVersion value) {
		this.m_dataVersion = value;
	}

	/**
	 * 获取 language
	 * 
	 * @return
	 */
	public int getLanguage() {
		return m_lang;
	}

	/**
	 * 设置 language
	 * 
	 * @param value
	 */
	public void setLanguage(int value) {
		// Any int is stored as it is, with no check against a set of allowed values.
		m_lang = value;
	}
};
