/*
 * Finds the directory from which the native wrapper library is loaded on Linux. A static
 * initializer looks for libWrapj.so beside the jar holding this class, then in a fixed install
 * directory, and setBinPath can replace the result later after checking that the library exists.
 * getBinPath returns the stored directory with a trailing slash, or an empty string when nothing
 * was found and setBinPath was never called, which includes every non-Linux system.
 */
package com.torrerio.data;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLDecoder;

/** 
 * @brief 获取无版本号类库的加载路径。 Linux中无版本号的动态库可以通过该类设置类库加载路径。
 * 若没有设置，则在当前jar包目录查找 libWrapj.so，找不到时再查找 OPT 安装目录。
 */
public final class LibraryBinPath{
	/**
	 * An empty value means no directory is known; the static initializer and setBinPath are the
	 * only writers.
	 */
	private static String libraryPath = "";
	/**
	  * @brief SmJ 的 OPT 路径。
	  */
	private static final String OPT_SUPERMAP_IOBJECTS_BIN = "/opt/SuperMap/iobjects/910/Bin/";
	
	static {
		// Runs once when the class is loaded, so the lookup result is ready before the first
		// getBinPath call.
		initBinPath();
	}
	
	private static void initBinPath(){
		String osName = System.getProperty("os.name").toLowerCase();
		if(osName.startsWith("linux")){
			try {	
				// The code source location comes URL-encoded, so a space in the path appears as
				// %20 and must be decoded before File can find the jar; getParent then gives the
				// jar's directory.
				String jarName = LibraryBinPath.class.getProtectionDomain().getCodeSource().getLocation().getPath();
				String utfJarPath = URLDecoder.decode(jarName, "UTF-8");
				String jarPath = new File(utfJarPath).getParent();
				File wrapjFile = new File(jarPath + "/libWrapj.so");
				if(wrapjFile.exists()){	
					libraryPath = jarPath;
				}else{
					wrapjFile = new File(OPT_SUPERMAP_IOBJECTS_BIN + "libWrapj.so");
					if(wrapjFile.exists()){
						libraryPath = OPT_SUPERMAP_IOBJECTS_BIN;
					}
				}
			}catch(Exception e){
				// If the jar location cannot be resolved, only the install directory is tried.
				File wrapjFile = new File(OPT_SUPERMAP_IOBJECTS_BIN + "libWrapj.so");
				if(wrapjFile.exists()){
					libraryPath = OPT_SUPERMAP_IOBJECTS_BIN;
				}		
			}						
		}			
	}
	
	/**
	 * @brief 无版本号类库的加载路径。
	 * @param  path 无版本号类库的加载路径。
	 * @throws FileNotFoundException
	 */
	public  static void setBinPath(String path) throws FileNotFoundException{
		if (path == null){
			String message = InternalResource.loadString("path", //$NON-NLS-1$
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);			
		}
		// A path naming the library file itself stores its parent directory; any other path is
		// treated as the directory that holds libWrapj.so.
		if(path.endsWith("Wrapj.so")){
			File wrapjFile = new File(path);
			if(!wrapjFile.exists()){
				throw new FileNotFoundException(path);
			}else{
				libraryPath = wrapjFile.getParent();
			}
		}else{
			String binPath = path.trim();
			// Adds a separator so that "/usr/lib" is checked as "/usr/lib/libWrapj.so".
			if(!path.endsWith("/")){   
				binPath = binPath + "/";
			}    
			File wrapjFile = new File(binPath + "libWrapj.so");
			if(!wrapjFile.exists()){
				throw new FileNotFoundException(path + "libWrapj.so");
			}else{
				libraryPath = binPath;
			}
		}
	}
	
	
	/**
	 * @brief 返回无版本号类库的加载路径。
	 * @return 无版本号类库的路径。
	 */
	public static String getBinPath(){
		// Normalizes to a trailing slash so callers can append a file name: "/a/b" becomes
		// "/a/b/".
		if(libraryPath ==null || libraryPath.isEmpty()){
			return "";
		}else if(!libraryPath.endsWith("/")){
			return libraryPath + "/";
		}else{
			return libraryPath;
		}
	}
}
