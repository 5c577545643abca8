/*
 * Enum constants for no lock, read lock and write lock, with equal Java and native values 0, 1 and
 * 2.
 */
package com.torrerio.data;

public final class LockStateType extends Enum {

	protected LockStateType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final LockStateType LOCKNONE = new LockStateType(0, 0);
	public static final LockStateType LOCKREAD = new LockStateType(1, 1);
	public static final LockStateType LOCKWRITE = new LockStateType(2, 2);
}
