/*
 * Package-private JNI declarations behind DatabaseToolkit. Each takes the connection handle as its
 * first long argument and returns either a boolean or a String array.
 */
package com.torrerio.data;

class DatabaseToolkitNative {

	public native static boolean jni_CreateDatabaseUser(long handle, String userName, String userPassWord);

	public native static boolean jni_CreateDatabaseRole(long handle, String roleName, String rolePassWord);

	public native static boolean jni_GrantRoleToUser(long handle, String roleName, String userName);

	public native static boolean jni_RevokeRoleFromUser(long handle, String roleName, String userName);

	public native static String[] jni_GetAllUsers(long handle);

	public native static String[] jni_GetAllRoles(long handle);
}
