package com.torrerio.data;

/**
 * <p>
 * 数据版本融合信息类。
 * </p>
 * <p>
 * 该类描述了数据版本融合信息的冲突解决方式与冲突处理方式。
 * </p>
 * 
 */

public class ReconcileInfo {

	/**
	 * <p>
	 * 版本冲突后的修改解决方式
	 * </p>
	 */
	private VersionConflictResolutionType resolutionType = VersionConflictResolutionType.CURRENT;

	/**
	 * <p>
	 * 融合失败后处理数据版本冲突的方式
	 * </p>
	 */
	private VersionConflictDealingType dealingType = VersionConflictDealingType.CONTINUE;

	/**
	 * 类Reconcile的构造函数。
	 * 
	 * @param eResolutionType
	 *            融合的解决方式。 版本冲突后的修改解决方式。
	 * @param eDealingType
	 *            融合失败的回调接口 融合失败后处理数据版本冲突的方式。
	 */
	public ReconcileInfo(VersionConflictResolutionType eResolutionType,
			VersionConflictDealingType eDealingType) {
		// Null arguments are stored as given, replacing the defaults.
		this.resolutionType = eResolutionType;
		this.dealingType = eDealingType;
	}

	/**
	 * <p>
	 * 版本冲突后的修改解决方式
	 * </p>
	 */

	public VersionConflictResolutionType getResolutionType() {
		return resolutionType;
	}

	/**
	 * <p>
	 * 版本冲突后的修改解决方式
	 * </p>
	 */
	public void setResolutionType(VersionConflictResolutionType eResolutionType) {
		this.resolutionType = eResolutionType;
	}

	/**
	 * <p>
	 * 融合失败后处理数据版本冲突的方式
	 * </p>
	 */
	public VersionConflictDealingType getDealingType() {
		return dealingType;
	}

	/**
	 * <p>
	 * 融合失败后处理数据版本冲突的方式
	 * </p>
	 */
	public void setDealingType(VersionConflictDealingType eDealingType) {
		this.dealingType = eDealingType;
	}

}
