/*
 * Static helpers for listing, testing, creating and deleting files and folders, including entries
 * inside archives. The static block loads the native wrapper through Environment.LoadWrapJ before
 * any method runs. Each method rejects a null or empty path with an IllegalArgumentException whose
 * message comes from the data resources and otherwise forwards to VirtualFileNative.
 */
package com.torrerio.data;

import java.io.File;

/**
 * VirtualFile 用于列出、判断、创建和删除文件或压缩包中的文件及文件夹。
 */

public class VirtualFile {
	static {
		Environment.LoadWrapJ();
	}

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private VirtualFile() {

	}

	/**
	 * 删除文件
	 *
	 * @param path 文件路径
	 * @return boolean 删除成功返回true，失败返回false
	 */
	public  static boolean delete(String path){
		if (path == null || path.isEmpty()) {
			String strDescription = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strDescription);
		}
		return VirtualFileNative.jni_Delete(path);
	}

	/**
	 * 列出目录下所有文件，对于压缩文件也可以列出其中文件
	 * 返回值为String类型的二维数组，数组中每个元素的值为文件名和对应的文件类型
	 *
	 * @param path 文件路径
	 */
	public static String[][] list(String path) {
		// Each row of the result holds a file name and its type.
		if (path == null || path.isEmpty()) {
			String strDescription = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strDescription);
		}
		return VirtualFileNative.jni_List(path);
	}


	/**
	 * 判断一个路径是否存在，并且是否为一个文件
	 *
	 * @param path 文件路径
	 */
	public static boolean isFile(String path) {
		if (path == null || path.isEmpty()) {
			String strDescription = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strDescription);
		}
		return VirtualFileNative.jni_IsFile(path);
	}


	/**
	 * 判断路径是否存在，并且是否为一个文件夹
	 *
	 * @param path 文件路径字符串
	 */
	public static boolean isDirectory(String path) {
		if (path == null || path.isEmpty()) {
			String strDescription = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strDescription);
		}
		return VirtualFileNative.jni_IsDirectory(path);
	}


	/**
	 * 判断路径是否存在
	 *
	 * @param path 路径
	 */
	public static boolean exists(String path) {
		if (path == null || path.isEmpty()) {
			String strDescription = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strDescription);
		}
		// Native lookup is tried first, and the local file system is checked only when it reports
		// false, so the result is true if either one finds the path.
		return  VirtualFileNative.jni_Exists(path) || (new File(path)).exists();
	}

	/**
	 * 创建空文件夹
	 *
	 * @param path 文件夹路径
	 */
	public static boolean mkdir(String path) {
		if (path == null || path.isEmpty()) {
			String strDescription = InternalResource.loadString("path", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(strDescription);
		}
		return VirtualFileNative.jni_Mkdir(path);
	}
}
