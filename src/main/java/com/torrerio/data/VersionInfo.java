package com.torrerio.data;

/**
 * <p>
 * 数据集版本的信息类，该类中封装了创建版本时需要用到的参数信息，这些信息包括版本的名称、描述信息以及版本的访问类型。
 *
 */
public class VersionInfo {

	private String name;
	private String description;
	private VersionAccessType accessType;

	/**
	 * <p>版本信息类的构造方法。根据传入的版本名称和描述信息构造建版本信息对象。</p>
	 * <p>构造生成对象时，版本的访问类型设置为私有访问（VersionAccessType.PRIVATE）。</p>
	 * @param strName 要新建的版本的名称
	 * @param strDescription 版本描述信息
	 */
	public VersionInfo(String strName, String strDescription) {
		// Validation runs before any field is assigned, so an invalid name throws and leaves no
		// half-built object.
		validateName(strName);
		// A null description is stored as an empty string, so getDescription never returns null.
		if (strDescription == null) {
			strDescription = "";
		}
		name = strName;
		description = strDescription;
		// This constructor always starts with PRIVATE access; use the three-argument form to
		// choose another.
		accessType = VersionAccessType.PRIVATE;
	}

	/**
	 * <p>版本信息类的构造方法。根据传入的版本名称、描述信息以及版本的访问类型去构造建版本信息对象。</p>
	 * @param strName 要新建的版本的名称
	 * @param strDescription 版本描述信息
	 * @param versionAccessType 版本的访问类型
	 */
	public VersionInfo(String strName, String strDescription, VersionAccessType versionAccessType) {
		validateName(strName);
		if (strDescription == null) {
			strDescription = "";
		}
		name = strName;
		description = strDescription;
		// The access type is stored as given, including null, and createVersion later calls
		// getUGCValue on it.
		accessType = versionAccessType;
	}

	/**
	 * <p>设置版本的名称，传入的版本名称属性值必须满足数据集的命名规则，否则抛出 IllegalArgumentException。</p>
	 * @param strName 待设置的版本名
	 */
	public void setName(String strName) {
		// An invalid name throws before assignment, so the old name is kept on failure.
		validateName(strName);

		this.name = strName;
	}

	/**
	 * 	<p>获取版本的名称。</p>
	 * @return	版本的名称。
	 */
	public String getName() {
		return name;
	}

	/**
	 * <p>设置版本的描述信息，用于说明该版本所做的修改的内容等信息。</p>
	 * @param strDescription 待设置的版本描述信息。
	 */
	public void setDescription(String strDescription) {
		if (strDescription == null) {
			strDescription = "";
		}
		this.description = strDescription;
	}

	/**
	 * <p>获取版本的描述信息。</p>
	 * @return 版本的描述信息。
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <p>获取版本的访问类型。</p>
	 * @return 版本的访问类型。
	 */
	public VersionAccessType getVersionAccessType() {
		return accessType;
	}

	/**
	 * <p>设置版本的访问类型。</p>
	 * @param eVersionAccessType 设置的版本访问类型。
	 */
	public void setVersionAccessType(VersionAccessType eVersionAccessType) {
		this.accessType = eVersionAccessType;
	}


	/**
	 * 验证传入的名称是否符合数据集的命名规则，不符合时抛出 IllegalArgumentException
	 * @param validName 待验证的名称
	 */
	private void validateName(String validName) {
		// 返回 -1 表示名称有效
		int nCode = ToolkitNative.jni_IsValidDatasetName(validName);
		// The native check returns -1 for a valid name; any other code is mapped to an
		// InternalInvalidState.
		if (nCode == -1) {
			return;
		}
		InternalInvalidState state = (InternalInvalidState) Enum.parseUGCValue(
				InternalInvalidState.class, nCode);
		// If the code maps to no known state, no exception is thrown and the name is accepted.
		if (state != null) {
			String strDescription = "versioninfo name is " + state.name() + ", valid name = " + validName;
			throw new IllegalArgumentException(strDescription);
		}
	}
}
