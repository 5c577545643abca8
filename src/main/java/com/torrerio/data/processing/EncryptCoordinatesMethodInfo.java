package com.torrerio.data.processing;

/**
 * <p><b> 加密方式信息类。</b></p>
 * <p>用于记录加密方式的名称及注释。</p>
 */
public class EncryptCoordinatesMethodInfo {


	/**
	 * Both fields start null and are filled only through the setters, as
	 * getEncryptCoordinatesMethodInfos does.
	 */
	private  String name;

	private  String descriptions;
	
	/**
	 * <p>设置加密方式的名称。</p>
	 * @param name 加密方式的名称。
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * <p>获取加密方式的名称。</p>
	 * @return 加密方式的名称。
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * <p>设置加密方式的注释。</p>
	 * @param descriptions 加密方式的注释。
	 */
	public void setDescriptions(String descriptions) {
		this.descriptions = descriptions;
	}
	
	/**
	 * <p>获取加密方式的注释。</p>
	 * @return 加密方式的注释。
	 */
	public String getDescriptions() {
		return descriptions;
	}
}
