/*
 * Models the privilege set of a datasource as an EnumSet of three values and converts it to and
 * from an int bit mask, with NONE as 1, USAGE as 2 and CREATE as 4. The constructors decode a mask
 * through applyInitNum, and getInitNum encodes the set back. The add and remove methods keep rules
 * between members: NONE excludes the others, adding CREATE also adds USAGE, and removing USAGE
 * also removes CREATE.
 */
package com.torrerio.data;

import java.util.EnumSet;

public class DatasourcePrivilegeTypes {
	/**
	 * 权限对象
	 */
	public enum DatasourcePrivilegeType{
		/**
		 * 没有任何权限
		 */
		NONE,
		/**
		 * 使用权
		 */
		USAGE,
		/**
		 * 创建权
		 */
		CREATE
	}
	/**
	 * Starts empty, so an object built with the default constructor reports no privilege and
	 * getInitNum returns 0.
	 */
	private EnumSet privileges = EnumSet.noneOf(DatasourcePrivilegeType.class);
	/**
	 * Bit values of the mask, so USAGE together with CREATE encodes as 2 + 4 = 6.
	 */
	private final int NONE_FLAG = 0x0001;
	private final int USAGE_FLAG = 0x0002;
	private final int CREATE_FLAG = 0x0004;

	/*
	 * 权限集合对象
	 */
	public DatasourcePrivilegeTypes() {
		applyInitNum(0);
	}

	public DatasourcePrivilegeTypes(int initNum) {
		applyInitNum(initNum);
	}

	/**
	 * A negative mask leaves the set empty. A set NONE bit wins over the others, so 7 decodes to
	 * NONE alone. A mask of 4 decodes to CREATE without USAGE, because this path does not apply
	 * the rule in add.
	 */
	private void applyInitNum(int initNum) {
		if (initNum < 0) {
			return;
		}
		if ((initNum & NONE_FLAG) != 0) {
			privileges.add(DatasourcePrivilegeType.NONE);
			return;
		} else {
			if ((initNum & USAGE_FLAG) != 0) {
				privileges.add(DatasourcePrivilegeType.USAGE);
			}
			if ((initNum & CREATE_FLAG) != 0) {
				privileges.add(DatasourcePrivilegeType.CREATE);
			}
		}
	}

	/**
	 * NONE returns 1 at once; otherwise the USAGE and CREATE bits are summed, so a set holding
	 * both gives 6.
	 */
	protected int getInitNum() {
		int initNum = 0;
		
		if (has(DatasourcePrivilegeType.NONE)) {
		return NONE_FLAG;
	}
	if (has(DatasourcePrivilegeType.USAGE)) {
		initNum = initNum + USAGE_FLAG;
	}
	if (has(DatasourcePrivilegeType.CREATE)) {
		initNum = initNum + CREATE_FLAG;
	}
	return initNum;
}
	/**
	 * 将需要授权的类型添加到该集合对象中<br>
	 * 默认状态下授权集合中没有任何权限即该成员的值为0<br>
	 * 如果传递的值为已存在的值，则该操作无效
	 * 
	 * @param type
	 *            需要添加的授权类型
	 */
	public void add(DatasourcePrivilegeType type) {
		if (type == DatasourcePrivilegeType.NONE) {
			privileges.clear();
			privileges.add(DatasourcePrivilegeType.NONE);
		} else {
			privileges.remove(DatasourcePrivilegeType.NONE);
			if (type == DatasourcePrivilegeType.CREATE) {
				privileges.add(DatasourcePrivilegeType.USAGE);
			}
			privileges.add(type);
		}
	}
	/**
	 * 将需要去掉的授权类型从管理集合中删除。<br>
	 * 删除使用权时，创建权也一并删除。
	 * @param type 需要删除的权限
	 */
	public void remove(DatasourcePrivilegeType type){
		if(type == DatasourcePrivilegeType.USAGE){
			privileges.remove(DatasourcePrivilegeType.CREATE);
		}
		privileges.remove(type);
	}
	/**
	 * 用户名创建是否有某种数据源权限<br>
	 * @param type
	 *            查询的权限，查询结果为true表示创建当前用户名的数据源时拥有该权限
	 * @return 如果有该权限返回true，否则返回false
	 */
	public boolean has(DatasourcePrivilegeType type) {
		return privileges.contains(type);
	}

	@Override
	public String toString() {
		return privileges.toString();
	}
}
