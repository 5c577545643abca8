/*
 * Static helpers that create database users and roles, grant or revoke roles, and list users or
 * roles through a data source connection. Each method throws IllegalStateException with a
 * localized message when the connection is null or its handle is 0. Otherwise it passes the handle
 * to the matching DatabaseToolkitNative call, touches the connection afterwards and returns the
 * native result unchanged.
 */
package com.torrerio.data;

public class DatabaseToolkit {

	public static boolean createDatabaseUser(DatasourceConnectionInfo conn, String userName, String userPassWord) {
		// A zero handle is handled the same as a null connection, so native code is never called
		// with handle 0.
		if (conn == null || conn.getHandle() == 0) {
			String message = InternalResource.loadString("DatabaseTookit.createDatabaseUser",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		// The name and password reach native code without checks, so null or empty strings pass
		// through as they are.
		boolean bRet = DatabaseToolkitNative.jni_CreateDatabaseUser(conn.getHandle(), userName, userPassWord);
		// Calling a method on conn after the native call keeps conn referenced until the raw
		// handle is no longer used. It must stay after the native call, not before it.
		conn.makeSureNativeObjectLive();

		return bRet;
	}

	public static boolean createDatabaseRole(DatasourceConnectionInfo conn, String roleName, String rolePassWord) {
		if (conn == null || conn.getHandle() == 0) {
			String message = InternalResource.loadString("DatabaseTookit.createDatabaseRole",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean bRet = DatabaseToolkitNative.jni_CreateDatabaseRole(conn.getHandle(), roleName, rolePassWord);
		conn.makeSureNativeObjectLive();

		return bRet;
	}

	/**
	 * Takes the role name before the user name, in the same order as the native call.
	 */
	public static boolean grantRoleToUser(DatasourceConnectionInfo conn, String roleName, String userName) {
		if (conn == null || conn.getHandle() == 0) {
			String message = InternalResource.loadString("DatabaseTookit.grantRoleToUser",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean bRes = DatabaseToolkitNative.jni_GrantRoleToUser(conn.getHandle(), roleName, userName);
		conn.makeSureNativeObjectLive();

		return bRes;
	}

	/**
	 * Uses the same parameter order and checks as grantRoleToUser.
	 */
	public static boolean revokeRoleFromUser(DatasourceConnectionInfo conn, String roleName, String userName) {
		if (conn == null || conn.getHandle() == 0) {
			String message = InternalResource.loadString("DatabaseTookit.revokeRoleFromUser",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		boolean bRes = DatabaseToolkitNative.jni_RevokeRoleFromUser(conn.getHandle(), roleName, userName);
		conn.makeSureNativeObjectLive();

		return bRes;
	}

	public static String[] getAllUsers(DatasourceConnectionInfo conn) {
		if (conn == null || conn.getHandle() == 0) {
			String message = InternalResource.loadString("DatabaseTookit.getAllUsers",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		// The array comes straight from native code, with no null check or copy before it is
		// returned.
		String[] users = DatabaseToolkitNative.jni_GetAllUsers(conn.getHandle());
		conn.makeSureNativeObjectLive();

		return users;
	}

	public static String[] getAllRoles(DatasourceConnectionInfo conn) {

		if (conn == null || conn.getHandle() == 0) {
			String message = InternalResource.loadString("DatabaseTookit.getAllRoles",
					"Datasources_ConnectionInfoIsInvalid", "data_resources");
			throw new IllegalStateException(message);
		}

		// Like getAllUsers, the native array is returned as it is.
		String[] roles = DatabaseToolkitNative.jni_GetAllRoles(conn.getHandle());
		conn.makeSureNativeObjectLive();

		return roles;
	}
}
