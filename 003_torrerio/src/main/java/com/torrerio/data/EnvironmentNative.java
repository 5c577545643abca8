/*
 * Declares the native calls that Environment uses, and the private constructor blocks
 * instantiation.
 */
package com.torrerio.data;

class EnvironmentNative {

	private EnvironmentNative() {

	}

	public native static int jni_GetCurrentLoadedEngineCount();

	public native static void jni_GetCurrentLoadedEngine(int[] engineType);

	public native static void jni_InitEnvironment();
}
