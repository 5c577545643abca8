package com.torrerio.data;

/**
 * Format version of a workspace.
 */
public final class WorkspaceVersion extends Enum {

	/**
	 * Value and ugcValue match, 0 to 2; value 0 is UGC20, which is also the failed-open result.
	 */
	private WorkspaceVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** UGC 2.0 format; also reported after a failed open. */
	public static final WorkspaceVersion UGC20 = new WorkspaceVersion(0, 0);

	/** SFC 5.0 format. */
	public static final WorkspaceVersion SFC50 = new WorkspaceVersion(1, 1);

	/** SFC 6.0 format. */
	public static final WorkspaceVersion SFC60 = new WorkspaceVersion(2, 2);
}
