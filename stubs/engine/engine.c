/*
 * Plain stand-in for the native engine, written for this project; it is not the engine.
 *
 * The SDK's *Native classes declare JNI methods that the native engine implements, and the
 * engine can't be had here. This file implements only the JNI methods that the programs' starts
 * reach before their licence check (or before the first call that needs the real engine), each
 * returning a plain value: nothing, 0, false, an empty string. Every licence call refuses. It
 * computes no GIS.
 *
 * The pom builds it with gcc into target/native/libWrapjCore.so, the core library that
 * com.torrerio.data.Environment loads (LibraryBinPath looks for that name on java.library.path).
 * The JVM resolves a class's natives in every library its class loader loaded, so this one
 * library serves all *Native classes.
 *
 * One block per part, each with a comment naming it; later parts append their block and add only
 * what their programs' starts reach.
 */
#include <jni.h>

/* Household routing (com.sm.Main): Environment's and Workspace's static initialisers. */

JNIEXPORT void JNICALL
Java_com_torrerio_data_EnvironmentNative_jni_1InitEnvironment(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_WorkspaceNative_jni_1InitPlugins(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jstring JNICALL
Java_com_torrerio_data_EnvironmentNative_jni_1GetCurrentCulture(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_EnvironmentNative_jni_1SetCurrentCulture(JNIEnv *env, jclass cls,
		jstring value)
{
}

JNIEXPORT jstring JNICALL
Java_com_torrerio_data_EnvironmentNative_jni_1GetBasePath(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "");
}

/* Map server (com.torrerio.server.Server, Cluster, Manager): the services' licence check
 * (services.InternalLicense, a data.License): a licence object whose connect refuses. */

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_LicenseNative_jni_1New(JNIEnv *env, jclass cls)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT jint JNICALL
Java_com_torrerio_data_LicenseNative_jni_1Connect(JNIEnv *env, jclass cls, jlong handle,
		jint productType, jint productVersion)
{
	return -1; /* refused */
}
