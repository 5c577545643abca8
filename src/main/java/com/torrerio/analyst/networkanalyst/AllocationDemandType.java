package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 需求类型枚举类。
 * </p>
 */
public class AllocationDemandType extends com.torrerio.data.Enum {
	/**
	 * The first argument is the Java value and the second the value sent to native code; here they
	 * are equal.
	 */
	private AllocationDemandType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 点需求。该种需求类似于一般的 GIS 需求点，具有一定的资源需求值。
	 * </p>
	 */
	public final static AllocationDemandType NODE = new AllocationDemandType(1,
			1);

	/**
	 * <p>
	 * 弧段需求。该种需求类似于弧段信息，需求与距离密切相关，并且需要资源沿弧段服务分配。
	 * </p>
	 */
	public final static AllocationDemandType EDGE = new AllocationDemandType(2,
			2);

	/**
	 * <p>
	 * 点需求和弧段需求。
	 * </p>
	 */
	public final static AllocationDemandType BOTH = new AllocationDemandType(3,
			3);
}
