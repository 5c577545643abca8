/*
 * Plain stand-in for the native engine, written for this project; it is not the engine.
 *
 * The SDK's *Native classes declare JNI methods that the native engine implements, and the
 * engine can't be had here. This file implements only the JNI methods that the programs' starts
 * reach before their licence check (or, for a start that checks no licence, up to the end of its
 * own code), each returning a plain value: a placeholder handle for a jni_New, else nothing, 0,
 * false, an empty string, or the plainest answer that lets the code go on. Every licence call
 * refuses. It computes no GIS.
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

/* Mosaic subprocess mains (com.torrerio.data.Mosaic*Main, 005's): each runs to its own end.
 * VirtualFile.exists falls back to the file system, so a plain file is found; the engine's
 * builds then fail (false, or -1 for the overview file), and each main prints its failure. */

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_VirtualFileNative_jni_1Exists(JNIEnv *env, jclass cls, jstring path)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_MosaicToolkitNative_jni_1BuildHistograms2(JNIEnv *env, jclass cls,
		jstring pszFileName, jdoubleArray nodataValues, jboolean isUpdate,
		jboolean isForce, jboolean isCreateStatistics)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_MosaicToolkitNative_jni_1BuildStatistics2(JNIEnv *env, jclass cls,
		jstring pszFileName, jdoubleArray nodataValues, jboolean isUpdate,
		jboolean isForce)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_MosaicToolkitNative_jni_1BuildPyramid2(JNIEnv *env, jclass cls,
		jstring directory, jstring datasetOrFileName, jstring datasetName, jint start,
		jint end, jdoubleArray nodataValue, jboolean overwrite, jboolean isCOG)
{
	return JNI_FALSE;
}

JNIEXPORT jint JNICALL
Java_com_torrerio_data_DatasetMosaicNative_jni_1CreateOverviewFile(JNIEnv *env, jclass cls,
		jstring filePath)
{
	return -1; /* not created */
}

/* MosaicRebuildPyramidMain removes old pyramid files first; nothing is deleted here. */

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_VirtualFileNative_jni_1Delete(JNIEnv *env, jclass cls, jstring path)
{
	return JNI_FALSE;
}

/* MosaicAddImageDataMain, MosaicAddImageDataGetReportMain, MosaicRebuildClipMain: a datasource
 * and its connection info with nothing behind them. No EPSG code is known and no dataset is
 * created: the add mains print "resultMosaic is null.". The clip main's region dataset info keeps
 * no name, so Datasets.create refuses it. */

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasourceConnectionInfoNative_jni_1New(JNIEnv *env, jclass cls)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_DatasourceConnectionInfoNative_jni_1Reset(JNIEnv *env, jclass cls,
		jlong handle)
{
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_DatasourceConnectionInfoNative_jni_1SetServer(JNIEnv *env, jclass cls,
		jlong handle, jstring server)
{
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_DatasourceConnectionInfoNative_jni_1SetEngineType(JNIEnv *env,
		jclass cls, jlong handle, jint engineType)
{
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1New(JNIEnv *env, jclass cls, jlong handle,
		jint engineTypeValue)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1GetRawPointerHandle(JNIEnv *env, jclass cls,
		jlong datasourceHandle)
{
	return 0;
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1GetConnectionInfo(JNIEnv *env, jclass cls,
		jlong handle)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1GetPrjCoordSys(JNIEnv *env, jclass cls,
		jlong handle)
{
	return 0;
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1NewSelfEventHandle(JNIEnv *env, jclass cls,
		jobject datasource)
{
	return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1Create(JNIEnv *env, jclass cls, jlong handle,
		jlong connectioninfoHandle)
{
	return JNI_FALSE;
}

JNIEXPORT jstring JNICALL
Java_com_torrerio_data_DatasetsNative_jni_1GetUnoccupiedDatasetName(JNIEnv *env, jclass cls,
		jlong handle, jstring name)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_PrjCoordSysNative_jni_1New(JNIEnv *env, jclass cls)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_PrjCoordSysNative_jni_1FromEPSGCode(JNIEnv *env, jclass cls,
		jlong handle, jint epsgCode)
{
	return JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_PrjCoordSysNative_jni_1Delete(JNIEnv *env, jclass cls, jlong handle)
{
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_DatasourceNative_jni_1GetIsReadOnly(JNIEnv *env, jclass cls, jlong handle)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_DatasetsNative_jni_1Contains(JNIEnv *env, jclass cls, jlong handle,
		jstring name)
{
	return JNI_FALSE;
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasetsNative_jni_1CreateDatasetMosaic2(JNIEnv *env, jclass cls,
		jlong handle, jstring name, jlong prjCoordSysHandle, jstring satelliteType,
		jstring extraFieldFilePath)
{
	return 0;
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_DatasetVectorInfoNative_jni_1New(JNIEnv *env, jclass cls)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_DatasetVectorInfoNative_jni_1SetName(JNIEnv *env, jclass cls,
		jlong handle, jstring value)
{
}

JNIEXPORT void JNICALL
Java_com_torrerio_data_DatasetVectorInfoNative_jni_1SetType(JNIEnv *env, jclass cls,
		jlong handle, jint value)
{
}

JNIEXPORT jint JNICALL
Java_com_torrerio_data_DatasetVectorInfoNative_jni_1GetType(JNIEnv *env, jclass cls,
		jlong handle)
{
	return 0;
}

JNIEXPORT jint JNICALL
Java_com_torrerio_data_DatasetVectorInfoNative_jni_1GetEncodeType(JNIEnv *env, jclass cls,
		jlong handle)
{
	return 0;
}

JNIEXPORT jstring JNICALL
Java_com_torrerio_data_DatasetVectorInfoNative_jni_1GetName(JNIEnv *env, jclass cls,
		jlong handle)
{
	return (*env)->NewStringUTF(env, "");
}


/* Cache task cutting (com.torrerio.data.processing.cache.TaskTileBuilder): CacheWriter reads and
 * writes the .sci's coordinate system through the engine. Any XML is taken, nothing is kept, the
 * unit is the metre; the tile .sci files it writes carry no coordinate system. */

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_PrjCoordSysNative_jni_1FromXML(JNIEnv *env, jclass cls, jlong handle,
		jstring xml, jint version)
{
	return JNI_TRUE; /* taken as read; nothing is kept */
}

JNIEXPORT jint JNICALL
Java_com_torrerio_data_PrjCoordSysNative_jni_1GetCoordUnit(JNIEnv *env, jclass cls, jlong handle)
{
	return 10000; /* Unit.METER */
}

JNIEXPORT jstring JNICALL
Java_com_torrerio_data_PrjCoordSysNative_jni_1ToXML(JNIEnv *env, jclass cls, jlong handle,
		jint version)
{
	return (*env)->NewStringUTF(env, "");
}


/* Its options 1 and 2 name the tile datasource before new Workspace()'s licence check. */

JNIEXPORT void JNICALL
Java_com_torrerio_data_DatasourceConnectionInfoNative_jni_1SetAlias(JNIEnv *env, jclass cls,
		jlong handle, jstring alias)
{
}

/* MongoDB copy of a cache's settings (com.torrerio.data.processing.cache.MongodbBuilder): the
 * engine's map cache builder reads no .sci here, so the program prints "open sci file filed!". */

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_processing_MapCacheBuilderNative_jni_1New(JNIEnv *env, jclass cls)
{
	return 1; /* a handle; nothing is behind it */
}

JNIEXPORT jlong JNICALL
Java_com_torrerio_data_processing_MapCacheBuilderNative_jni_1NewSelfEventHandle(JNIEnv *env,
		jclass cls, jobject builder)
{
	return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_torrerio_data_processing_MapCacheBuilderNative_jni_1FromConfigFile(JNIEnv *env,
		jclass cls, jlong handle, jstring configFile)
{
	return JNI_FALSE;
}
