package com.torrerio.data;

/**
 * Storage type of a workspace: a file (SXW, SMW, SXWU, SMWU) or a database.
 */
public final class WorkspaceType extends Enum {

	/**
	 * Each constant passes the same number for value and ugcValue, running 0 to 12. The numbers do
	 * not follow storage kind: SMWU is 1 while the other file formats take 10 to 12. A range test
	 * on the value therefore cannot tell file types from database types.
	 */
	private WorkspaceType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** No workspace storage (a new, unsaved workspace). */
	public static final WorkspaceType DEFAULT = new WorkspaceType(0, 0);

	/** File workspace, SMWU format. */
	public static final WorkspaceType SMWU = new WorkspaceType(1, 1);

	/** Workspace stored in a SQL Server database. */
	public static final WorkspaceType SQL = new WorkspaceType(2, 2);

	/** Workspace stored in an Oracle database. */
	public static final WorkspaceType ORACLE = new WorkspaceType(3, 3);

	/** Workspace stored in a DM database. */
	public static final WorkspaceType DM = new WorkspaceType(4, 4);

	/** Workspace stored in a MySQL database. */
	public static final WorkspaceType MYSQL = new WorkspaceType(5, 5);

	/** Workspace stored in a PostgreSQL database. */
	public static final WorkspaceType PGSQL = new WorkspaceType(6, 6);

	/** Workspace stored in a MongoDB database. */
	public static final WorkspaceType MONGO = new WorkspaceType(7, 7);

	/** Workspace stored in a PostGIS database. */
	public static final WorkspaceType PGIS = new WorkspaceType(8, 8);

	/** Workspace stored in an HWPG database. */
	public static final WorkspaceType HWPG = new WorkspaceType(9, 9);

	/** File workspace, SXW format. */
	public static final WorkspaceType SXW = new WorkspaceType(10, 10);

	/** File workspace, SMW format. */
	public static final WorkspaceType SMW = new WorkspaceType(11, 11);

	/** File workspace, SXWU format. */
	public static final WorkspaceType SXWU = new WorkspaceType(12, 12);
}
