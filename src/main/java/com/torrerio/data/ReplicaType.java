/*
 * Maps native replica type integers to Java constants, with NONE as the fallback.
 */
package com.torrerio.data;

/**
 * @brief 复制包类型
 */
public class ReplicaType extends Enum {

	private ReplicaType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ReplicaType NONE = new ReplicaType(0, 0);

	public static final ReplicaType CHECKOUT = new ReplicaType(1, 1);

	public static ReplicaType newInstance(int value) {
		// Only 1 gives a replica type, and it is a new instance rather than CHECKOUT itself. Any
		// other value, such as 2, returns NONE.
		if (value == 1)
			return new ReplicaType(value, value);
		return NONE;
	}
}
