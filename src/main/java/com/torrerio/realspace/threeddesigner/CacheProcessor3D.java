package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Environment;
import com.torrerio.data.GeoModel3D;
import com.torrerio.data.GeoSphere;
import com.torrerio.data.Geometry;
import com.torrerio.data.Geometry3D;
import com.torrerio.License;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Static facade over native cache-processing calls; every operation takes a cache path and passes
 * geometries to native code as handle arrays. Abstract with only static members, so it is never
 * instantiated.
 */
public abstract class CacheProcessor3D {
	/**
	 * Runs once at class load: the native wrapper must be loaded before any jni_ call, and the
	 * license is resolved here so checkLicense can use it later.
	 */
	static
	{
		Environment.LoadWrapJ();
		// If this lookup leaves license null, checkLicense fails on synchronized(null) with a
		// NullPointerException rather than a license message.
		license=InternalToolkitThreeDDesigner.verifyLicense(InternalToolkitThreeDDesigner.managerProducts(InternalToolkitThreeDDesigner.getThreeDDesignerProducts()));
	}
	 /**
	  * Shared by all callers because progress callbacks are static; created lazily on the first
	  * addSteppedListener.
	  */
	 private static transient Vector steppedListeners;
	 private static License license;
	 /**
	  * Throws IllegalStateException whenever verify returns anything but 0, so licensed operations
	  * stop before touching the cache.
	  */
	 private static void checkLicense() {
		int code = -1;
		// Verification is serialized on the shared License object so concurrent callers do not
		// overlap in verify.
		synchronized(license) {
			code = license.verify();
		}
		if (code != 0) {
			String errorMessage = License.getErrorMessage(code);
			throw new IllegalStateException(errorMessage);
		}
	}
	 /**
     * 
    * @ClassName CacheProcessor3D
    * @Description 为批量数据构建分块索引模型文件
     */
    public static  boolean buildPagedLODInfo(String cachePath){
    	// Skips checkLicense and does not check cachePath for null, unlike hasPagedLODInfo and
    	// removePagedLODInfo.
    	return CacheProcessor3DNative.jni_BuildPagedLODInfo(cachePath);
    }
    /**
     * 使用多边形裁剪缓存，
     */
    public static boolean clip(String cachePath, ArrayList<Geometry> handles, ClippingType type, ConstraintType constraint){
    	// The license check comes before the argument checks, so an unlicensed caller gets an
    	// exception even when the list is empty.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		// A null or empty list returns false without calling native code; type and constraint are
		// only dereferenced past this point, so they may be null on empty input.
		if (handles != null && handles.size() != 0) {
			ppGeominis = new long[handles.size()];
			for (int i = 0; i < handles.size(); i++) {
				// Only the native handle is passed, so each geometry must stay alive until the
				// native call returns.
				ppGeominis[i] = InternalHandle.getHandle(handles.get(i));
			}
			return CacheProcessor3DNative.jni_Clip(cachePath, ppGeominis, type.value(), constraint.value());
		}
		
		return false;
    }
    /**
     * Same as the previous clip, but apexZ and baseZ are passed to native code as strings.
     */
    public static boolean clip(String cachePath, ArrayList<Geometry> handles,  String apexZ, String baseZ, ClippingType type, ConstraintType constraint){
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (handles != null && handles.size() != 0) {
			ppGeominis = new long[handles.size()];
			for (int i = 0; i < handles.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(handles.get(i));
			}
			return CacheProcessor3DNative.jni_Clip(cachePath, ppGeominis, apexZ, baseZ, type.value(), constraint.value());
		}
		
		return false;
    }
    /**
     * TIN variant of clip with string apexZ and baseZ; the empty-list rule is the same.
     */
    public static boolean clipTIN(String cachePath, ArrayList<Geometry> handles,  String apexZ, String baseZ, ClippingType type, ConstraintType constraint){
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (handles != null && handles.size() != 0) {
			ppGeominis = new long[handles.size()];
			for (int i = 0; i < handles.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(handles.get(i));
			}
			return CacheProcessor3DNative.jni_ClipTIN(cachePath, ppGeominis, apexZ, baseZ, type.value(), constraint.value());
		}
		
		return false;
    }
    /**
     * TIN variant of clip without heights; a null or empty list returns false.
     */
    public static boolean clipTIN(String cachePath, ArrayList<Geometry> handles, ClippingType type, ConstraintType constraint){
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (handles != null && handles.size() != 0) {
			ppGeominis = new long[handles.size()];
			for (int i = 0; i < handles.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(handles.get(i));
			}
			return CacheProcessor3DNative.jni_ClipTIN(cachePath, ppGeominis, type.value(), constraint.value());
		}
		
		return false;
    }
    /**
     * 依据多个包围球给出的范围，对缓存进行批量删除操作
     */
    public static boolean cull(String cachePath, ArrayList<GeoSphere> handles){
    	CacheProcessor3D.checkLicense();
        // Unlike the clip family, this also rejects a null cachePath, and it does so only after
        // the license check.
        if (cachePath == null || handles == null || handles.size() == 0) {
            return false;
        }
        long[] ppGeominis = new long[handles.size()];
        for (int i = 0; i < handles.size(); i++) {
            ppGeominis[i] = InternalHandle.getHandle(handles.get(i));
        }
        return CacheProcessor3DNative.jni_Cull(cachePath, ppGeominis);
    }
    /**
     * 对缓存中取值类型为“离散”的图层按指定范围，求范围内该图层属性的最大、最小值
     */
    public static boolean discretExtremum(String cachePath, DatasetVector dataset, String maxValue, String minValue){
    	// No license check here; a null path or dataset returns false before native code is
    	// called.
    	if (cachePath == null || dataset == null) {
            return false;
        }
        return CacheProcessor3DNative.jni_DiscretExtremum(cachePath, InternalHandle.getHandle(dataset),maxValue,minValue);
    }
    /**
     * 
    * @Title: eraseTIN 
    * @Description: 根据传进的面对象来裁剪缓存中的TIN对象
    * @param @param cachePath
    * @param @param baseGeoMisshes
    * @return boolean    返回类型 
     */
    public static boolean eraseTIN(String cachePath, ArrayList<Geometry3D> baseGeoMisshes){
    	// A null or empty list returns false; cachePath is passed through without a null check.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoMisshes != null && baseGeoMisshes.size() != 0) {
			ppGeominis = new long[baseGeoMisshes.size()];
			for (int i = 0; i < baseGeoMisshes.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoMisshes.get(i));
			}
			return CacheProcessor3DNative.jni_EraseTIN(cachePath, ppGeominis);
		}
		
		return false;
    }
    /**
     * 
    * @Title: extractTINSurface 
    * @Description: 在缓存中提取符合条件的TIN对象
    * @param @param cachePath
    * @param @param value
    * @return GeoModel3D    返回类型 
     */
    public static GeoModel3D extractTINSurface(String cachePath,int value){
    	// Returns null when the path is null or native code yields a 0 handle, so callers must
    	// check the result.
    	GeoModel3D geoModel3D = null;
        if (cachePath == null) {
            return geoModel3D;
        }
        long handle = CacheProcessor3DNative.jni_ExtractTINSurface(cachePath, value);
        if (0 != handle) {
        	geoModel3D = (GeoModel3D) InternalGeometry.createInstance(handle);
        }
    	return geoModel3D;
    }
    /**
     * 
    * @Title: getHistory 
    * @Description: 获取指定的缓存中所有可回滚的历史数据
    * @param @param cachePath
    * @param @param arrayList
    * @return void    返回类型 
     */
    public static void getHistory(String cachePath, ArrayList<Calendar> arrayList){
    	// Fills a caller-supplied list and does not return one. The list is cleared first, so on a
    	// null native result it ends up empty.
    	String historys[] = CacheProcessor3DNative.jni_GetHistory(cachePath);
    	arrayList.clear();
    	if (null == historys) {
			return;
		}
    	for (int i = 0; i < historys.length; i++) {
    		// Each entry is expected as "yyyy-MM-dd HH:mm:ss" with a single space, e.g.
    		// "2020-03-05 14:07:09". Other shapes throw ArrayIndexOutOfBounds or
    		// NumberFormatException midway, leaving the list partly filled.
    		String dateAndTime[] = historys[i].trim().split(" ");
    		String date = dateAndTime[0].trim();
    		String time = dateAndTime[1].trim();
    		String[] dates = date.split("-");
    		String[] times = time.split(":");
    		int year = Integer.parseInt(dates[0]);
    		int month = Integer.parseInt(dates[1]);
    		int day = Integer.parseInt(dates[2]);
    		
    		int hour = Integer.parseInt(times[0]);
    		int minute = Integer.parseInt(times[1]);
    		int second = Integer.parseInt(times[2]);
    		// Calendar months start at 0, so a parsed 3 (March) becomes 2.
    		Calendar calendar = new GregorianCalendar(year, month-1, day, hour, minute, second);
    		arrayList.add(calendar);
		}
    }
    /**
     * 
    * @Title: hasPagedLODInfo 
    * @Description: 判断当前缓存是否包含LOD索引
    * @param @param cachePath
    * @return boolean    返回类型 
     */
    public static boolean hasPagedLODInfo(String cachePath){
    	if (null == cachePath) {
			return false;
		}
    	return CacheProcessor3DNative.jni_HasPagedLODInfo(cachePath);
    }
    /**
     * 
    * @Title: hollowTIN 
    * @Description: 根据传进的面对象来裁剪掉缓存中的TIN对象
    * @param @param cachePath
    * @param @param baseGeoHandles
    * @param @param type
    * @param @param constraint
    * @return boolean    返回类型 
     */
    public static boolean hollowTIN(String cachePath,ArrayList<Geometry> baseGeoHandles, ClippingType type, ConstraintType constraint){
    	// As with clip, an empty list returns false after the license check.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoHandles != null && baseGeoHandles.size() != 0) {
			ppGeominis = new long[baseGeoHandles.size()];
			for (int i = 0; i < baseGeoHandles.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoHandles.get(i));
			}
			return CacheProcessor3DNative.jni_HollowTIN(cachePath, ppGeominis, type.value(), constraint.value());
		}
		
		return false;
    }
    /**
     * The apexZ and baseZ variant of hollowTIN; the rules are the same as the overload above.
     */
    public static boolean hollowTIN(String cachePath,ArrayList<Geometry> baseGeom,String apexZ,String baseZ,ClippingType type,ConstraintType constraintType){
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeom != null && baseGeom.size() != 0) {
			ppGeominis = new long[baseGeom.size()];
			for (int i = 0; i < baseGeom.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeom.get(i));
			}
			return CacheProcessor3DNative.jni_HollowTIN(cachePath, ppGeominis, apexZ,baseZ,type.value(), constraintType.value());
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象镶嵌地表缓存，镶嵌后的边界高程与镶嵌之前的最高边界对象相同
    * @param @param cachePath
    * @param @param baseGeoList
    * @return boolean    返回类型 
     */
    public static boolean mosaic(String cachePath,ArrayList<Geometry> baseGeoList){
    	// Boundary heights follow the highest boundary object; an empty list returns false.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_Mosaic(cachePath, ppGeominis);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象镶嵌地表缓存，镶嵌后的边界高程与镶嵌之前的最高边界对象相同
    * @param @param cachePath
    * @param @param baseGeoList
    * @param @param color
    * @return boolean    返回类型 
     */
    public static boolean mosaic(String cachePath,ArrayList<Geometry> baseGeoList,Color color){
    	// The color is passed as packed ARGB from getRGB; color is read only after the list check,
    	// so a null color throws only for a non-empty list.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_Mosaic(cachePath, ppGeominis,color.getRGB());
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象镶嵌地表缓存，镶嵌后边界高程为表达式指定的值
    * @param @param cachePath
    * @param @param baseGeoList
    * @param @param color
    * @param @param apexH
    * @param @param baseH
    * @return boolean    返回类型 
     */
    public static  boolean mosaic(String cachePath,ArrayList<Geometry> baseGeoList,Color color,String apexH,String baseH){
    	// Combines color with the apexH and baseH height expressions; the empty-list rule is
    	// unchanged.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_Mosaic(cachePath, ppGeominis,color.getRGB(),apexH,baseH);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象镶嵌地表缓存，镶嵌后边界高程为表达式指定的值
    * @param @param cachePath
    * @param @param baseGeoList
    * @param @param apexH
    * @param @param baseH
    * @return boolean    返回类型 
     */
    public static boolean mosaic(String cachePath,ArrayList<Geometry> baseGeoList,String apexH,String baseH){
    	// Boundary heights come from the apexH and baseH expressions rather than the original
    	// boundary.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_Mosaic(cachePath, ppGeominis,apexH,baseH);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaicTIN 
    * @Description: 使用多边形对象镶嵌TIN图形，镶嵌后的边界高程与镶嵌之前的最高边界对象相同
    * @param @param cachePath
    * @param @param baseGeoList
    * @return boolean    返回类型 
     */
    public static boolean mosaicTIN(String cachePath,ArrayList<Geometry> baseGeoList){
    	// TIN form of mosaic; an empty list returns false.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicTIN(cachePath, ppGeominis);
		}
		
		return false;
    	
    }
    /**
     * 
    * @Title: mosaicTIN 
    * @Description: 使用多边形对象镶嵌TIN图形，边界记录为表达式指定的值
    * @param @param cachePath
    * @param @param baseGeoList
    * @param @param apexH
    * @param @param baseH
    * @return boolean    返回类型 
     */
    public static boolean mosaicTIN(String cachePath,ArrayList<Geometry> baseGeoList,String apexH,String baseH){
    	// TIN form of mosaic that uses the apexH and baseH expressions.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicTIN(cachePath, ppGeominis,apexH,baseH);
		}
		
		return false;
    }
    /**
     * 
    * @Title: removePagedLODInfo 
    * @Description: 移除当前缓存的LOD索引
    * @param @param cachePath
    * @return boolean    返回类型 
     */
    public static boolean removePagedLODInfo(String cachePath){
    	
    	if (null == cachePath) {
			return false;
		}
    	return CacheProcessor3DNative.jni_RemovePagedLODInfo(cachePath);
    }
    /**
     * 
    * @Title: replaceTextureByColor 
    * @Description: 使用指定的颜色来替换指定范围内的缓存纹理
    * @param @param cachePath
    * @param @param baseGeoHandles
    * @param @param color
    * @return boolean    返回类型 
     */
    public static boolean replaceTextureByColor(String cachePath,ArrayList<Geometry> baseGeoHandles,Color color){
    	// Unlike most operations here there is no license check; color is dereferenced only on a
    	// non-empty list.
    	long[] ppGeominis = null;
		if (baseGeoHandles != null && baseGeoHandles.size() != 0) {
			ppGeominis = new long[baseGeoHandles.size()];
			for (int i = 0; i < baseGeoHandles.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoHandles.get(i));
			}
			return CacheProcessor3DNative.jni_ReplaceTextureByColor(cachePath, ppGeominis,color.getRGB());
		}
		return false;
    }
    /**
     * 
    * @Title: rollBack 
    * @Description: 将缓存回滚到指定时间的历史数据
    * @param @param cachePath
    * @param @param time
    * @return void    返回类型 
     */
    public static void rollBack(String cachePath,Calendar time){
    	// Formats the time as "yyyy-MM-dd HH:mm:ss", the same shape getHistory parses, e.g.
    	// 2020-03-05 14:07:09. A null time is formatted as "null" by Formatter rather than
    	// throwing.
    	CacheProcessor3DNative.jni_RollBack(cachePath,String.format("%1$tY-%1$tm-%1$td %1$tT", time));
    }
    /**
     *  
    * @Title: unionTIN 
    * @Description: 依据指定的多个模型对象的并集，更新指定的目标缓存中的 TIN 图形对象。
    * @param @param cachePath
    * @param @param baseGeoList
    * @return boolean    返回类型 
     */
    public static boolean unionTIN(String cachePath,ArrayList<Geometry3D> baseGeoList){
    	// Handles come from Geometry3D objects only; an empty list returns false.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoList != null && baseGeoList.size() != 0) {
			ppGeominis = new long[baseGeoList.size()];
			for (int i = 0; i < baseGeoList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoList.get(i));
			}
			return CacheProcessor3DNative.jni_UnionTIN(cachePath, ppGeominis);
		}
		
		return false;
    }
    /**
     * 
    * @Title: geometryMatch 
    * @Description: 分析表面，查找表面中具备指定参数的 Geometry3D 对象，并返回相应的对象
    * @param @param path
    * @param @param baseGeom
    * @return ArrayList<Geometry3D>    返回类型 
     */
    public static ArrayList<Geometry3D> geometryMatch(String path, ArrayList<Geometry> baseGeom){
    	// A sample distance of 0 is delegated to the MatchParameter overload.
    	return geometryMatch(path, baseGeom, (double)0);
    }
    /**
     * 
    * @Title: geometryMatch 
    * @Description: 分析表面，查找表面中具备指定参数的 Geometry3D 对象，并返回相应的对象
    * @param @param path
    * @param @param baseGeom
    * @param @param sampleDistance
    * @return ArrayList<Geometry3D>    返回类型 
     */
    public static ArrayList<Geometry3D> geometryMatch(String path, ArrayList<Geometry> baseGeom, double sampleDistance){
    	// A new MatchParameter is built with only the sample distance set; all other fields keep
    	// their defaults.
    	MatchParameter param = new MatchParameter();
    	param.setSampleDistance(sampleDistance);
    	return geometryMatch(path, baseGeom, param);
    }
    /**
     * 
    * @Title: geometryMatch 
    * @Description:分析表面，查找表面中具备指定参数的 Geometry3D 对象，并返回相应的对象
    * @param @param path
    * @param @param baseGeom
    * @param @param param
    * @return ArrayList<Geometry3D>    返回类型 
     */
    public static ArrayList<Geometry3D> geometryMatch(String path,ArrayList<Geometry> baseGeom, MatchParameter param){
    	// Unlike the boolean operations, an empty list or invalid parameter throws
    	// IllegalArgumentException instead of returning false.
    	CacheProcessor3D.checkLicense();
    	if (baseGeom == null || baseGeom.size() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("geometryList", "Global_ArgumentNull", "ThreeDDesigner_resources"));
		}
    	// A parameter whose native handle is 0 is rejected as if it were null.
    	if (param == null || InternalHandle.getHandle(param) == 0) {
    		throw new IllegalArgumentException(InternalResource.loadString("matchParam", "Global_ArgumentNull", "ThreeDDesigner_resources"));
		}
    	long[] handles = new long[baseGeom.size()];
    	for (int i = 0; i < baseGeom.size(); i++) {
    		handles[i] = InternalHandle.getHandle(baseGeom.get(i));
		}
    	ArrayList<Geometry3D> tmpGeoList = new ArrayList<Geometry3D>();
    	long[] geometrys = CacheProcessor3DNative.jni_GeometryMatch(path, handles, InternalHandle.getHandle(param));
    	// There is no null check on the native result here, unlike geometryMatchTIN, so a null
    	// array would throw NullPointerException.
    	for (int i = 0; i < geometrys.length; i++) {
    		// Each returned handle is wrapped in a new Java geometry object.
    		tmpGeoList.add((Geometry3D)InternalGeometry.createInstance(geometrys[i]));
		}
    	return tmpGeoList;
    }
    /**
     * 
    * @Title: geometryMatchTIN 
    * @Description: 分析 TIN 图形，查找 TIN 图形中具备指定参数的 Geometry3D 对象，并返回相应的对象。
    * @param @param path
    * @param @param baseGeom
    * @return ArrayList<Geometry3D>    返回类型 
     */
    public static ArrayList<Geometry3D> geometryMatchTIN(String path, ArrayList<Geometry> baseGeom){
    	// A sample distance of 0.0 is delegated to the MatchParameter overload.
    	return geometryMatchTIN(path, baseGeom, 0.0);
    }
    /**
     * 
    * @Title: geometryMatchTIN 
    * @Description: 分析 TIN 图形，查找 TIN 图形中具备指定参数的 Geometry3D 对象，并返回相应的对象。
    * @param @param path
    * @param @param baseGeom
    * @param @param sampleDistance
    * @return ArrayList<Geometry3D>    返回类型 
     */
    public static ArrayList<Geometry3D> geometryMatchTIN(String path, ArrayList<Geometry> baseGeom, double sampleDistance){
    	// Only the sample distance is set; the parameter object is built fresh on every call.
    	MatchParameter param = new MatchParameter();
    	param.setSampleDistance(sampleDistance);
    	return geometryMatchTIN(path, baseGeom,param);
    }
    /**
     * 
    * @Title: geometryMatchTIN 
    * @Description: 分析 TIN 图形，查找 TIN 图形中具备指定参数的 Geometry3D 对象，并返回相应的对象。
    * @param @param path
    * @param @param baseGeom
    * @param @param param
    * @return ArrayList<Geometry3D>    返回类型 
     */
    public static ArrayList<Geometry3D> geometryMatchTIN(String path, ArrayList<Geometry> baseGeom, MatchParameter param){
    	// Validation is the same as geometryMatch: it throws on an empty list or a 0 parameter
    	// handle.
    	CacheProcessor3D.checkLicense();
    	if (baseGeom == null || baseGeom.size() == 0) {
			throw new IllegalArgumentException(InternalResource.loadString("geometryList", "Global_ArgumentNull", "ThreeDDesigner_resources"));
		}
    	if (param == null || InternalHandle.getHandle(param) == 0) {
    		throw new IllegalArgumentException(InternalResource.loadString("matchParam", "Global_ArgumentNull", "ThreeDDesigner_resources"));
		}
    	long[] handles = new long[baseGeom.size()];
    	for (int i = 0; i < baseGeom.size(); i++) {
    		handles[i] = InternalHandle.getHandle(baseGeom.get(i));
		}
    	long[] geoHandles = CacheProcessor3DNative.jni_GeometryMatchTIN(path, handles, InternalHandle.getHandle(param));
    	// A null native result returns null, not an empty list, so callers must handle both.
    	if (null == geoHandles) {
			return null;
		}
    	ArrayList<Geometry3D> tmpGeoList = new ArrayList<Geometry3D>();
    	
    	for (int i = 0; i < geoHandles.length; i++) {
			tmpGeoList.add((Geometry3D)InternalGeometry.createInstance(geoHandles[i]));
		}
    	return tmpGeoList;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象，以指定的最大坡度镶嵌地表缓存。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param slope
    * @return boolean    返回类型 
     */
    public static boolean mosaic(String path,ArrayList<Geometry> baseGeoArrayList,double slope){
    	// Mosaic limited to a maximum slope, sent to the jni_MosaicSlope entry point.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicSlope(path, ppGeominis, slope);
		}
    	return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象，以指定的最大坡度镶嵌地表缓存。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param apexH
    * @param @param baseH
    * @param @param slope
    * @return boolean    返回类型 
     */
    public static boolean mosaic(String path,ArrayList<Geometry> baseGeoArrayList,String apexH,String baseH,double slope){
    	// Slope variant that also takes the apexH and baseH expressions.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicSlope2(path, ppGeominis, apexH,baseH,slope);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象，以指定的最大坡度级最坡度方向镶嵌地表缓存。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param geoArrayList
    * @return boolean    返回类型 
     */
    public static boolean mosaic(String path,ArrayList<Geometry> baseGeoArrayList,ArrayList<Geometry> geoArrayList){
    	// geoArrayList is converted only when baseGeoArrayList is non-empty; a null geoArrayList
    	// then throws NullPointerException.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			// The second array is passed separately as apexGeos and is paired with the base
			// polygons by native code.
			long[] apexGeos = new long[geoArrayList.size()];
			for (int i = 0; i < geoArrayList.size(); i++) {
				apexGeos[i] = InternalHandle.getHandle(geoArrayList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicSlope3(path, ppGeominis, apexGeos);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaic 
    * @Description: 使用多边形对象，以指定的最大坡度级最坡度方向镶嵌地表缓存。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param geoArrayList
    * @param @param apexH
    * @param @param baseH
    * @return boolean    返回类型 
     */
    public static  boolean mosaic(String path,ArrayList<Geometry> baseGeoArrayList,ArrayList<Geometry> geoArrayList,String apexH,String baseH){
    	
    	// This overload has no license check, unlike the three-argument one.
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			long[] apexGeos = new long[geoArrayList.size()];
			for (int i = 0; i < geoArrayList.size(); i++) {
				apexGeos[i] = InternalHandle.getHandle(geoArrayList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicSlope4(path, ppGeominis, apexGeos,apexH, baseH);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaicTIN 
    * @Description: *使用多边形对象，以指定的最大坡度镶嵌TIN图形。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param slope
    * @return boolean    返回类型 
     */
    public static  boolean mosaicTIN(String path,ArrayList<Geometry> baseGeoArrayList,double slope){
    	// TIN mosaic limited to a maximum slope.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			
			return CacheProcessor3DNative.jni_MosaicTINSlope(path, ppGeominis,slope);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaicTIN 
    * @Description:使用多边形对象，以指定的最大坡度镶嵌TIN图形。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param apexH
    * @param @param baseH
    * @param @param slope
    * @return boolean    返回类型 
     */
    public static  boolean mosaicTIN(String path,ArrayList<Geometry> baseGeoArrayList,String apexH,String baseH,double slope){
    	// TIN slope variant with the apexH and baseH expressions.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			
			return CacheProcessor3DNative.jni_MosaicTINSlope2(path, ppGeominis, apexH,baseH,slope);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaicTIN 
    * @Description: 使用多边形对象，以指定的最大坡度级最坡度方向镶嵌TIN图形。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param geoArrayList
    * @return boolean    返回类型 
     */
    public static  boolean mosaicTIN(String path,ArrayList<Geometry> baseGeoArrayList,ArrayList<Geometry> geoArrayList){
    	// geoArrayList must be non-null whenever base geometries are present.
    	CacheProcessor3D.checkLicense();
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			long[] apexGeos = new long[geoArrayList.size()];
			for (int i = 0; i < geoArrayList.size(); i++) {
				apexGeos[i] = InternalHandle.getHandle(geoArrayList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicTINSlope3(path, ppGeominis, apexGeos);
		}
		
		return false;
    }
    /**
     * 
    * @Title: mosaicTIN 
    * @Description: 使用多边形对象，以指定的最大坡度级最坡度方向镶嵌TIN图形。
    * @param @param path
    * @param @param baseGeoArrayList
    * @param @param geoArrayList
    * @param @param apexH
    * @param @param baseH
    * @return boolean    返回类型 
     */
    public static boolean mosaicTIN(String path,ArrayList<Geometry> baseGeoArrayList,ArrayList<Geometry> geoArrayList,String apexH,String baseH){
    	// No license check here, unlike the three-argument mosaicTIN.
    	long[] ppGeominis = null;
		if (baseGeoArrayList != null && baseGeoArrayList.size() != 0) {
			ppGeominis = new long[baseGeoArrayList.size()];
			for (int i = 0; i < baseGeoArrayList.size(); i++) {
				ppGeominis[i] = InternalHandle.getHandle(baseGeoArrayList.get(i));
			}
			long[] apexGeos = new long[geoArrayList.size()];
			for (int i = 0; i < geoArrayList.size(); i++) {
				apexGeos[i] = InternalHandle.getHandle(geoArrayList.get(i));
			}
			return CacheProcessor3DNative.jni_MosaicTINSlope4(path, ppGeominis,apexGeos, apexH, baseH);
		}
		
		return false;
    }
    /**
     * 
    * @Title: compTextureAndDiscret 
    * @Description: 压缩缓存纹理，可同时按数据集离散缓存
    * @param @param cachePath
    * @param @param origionTpk
    * @param @param type
    * @param @param dataset
    * @param @param targetTpk
    * @param @param fileType
    * @return boolean    返回类型 
     */
    public static boolean compTextureAndDiscret(String cachePath,String origionTpk, TextureCompressType type, DatasetVector dataset,String targetTpk, ModelFileType fileType){
    	// A null dataset is sent as handle 0; type and fileType must be non-null, and there is no
    	// license check.
    	long dataHandle = 0;
    	if (dataset != null) {
			dataHandle = InternalHandle.getHandle(dataset);
		}
    	
    	return CacheProcessor3DNative.jni_CompTextureAndDiscret(cachePath, origionTpk, type.value(), dataHandle, targetTpk, fileType.value());
    }
    /**
	 * 类调用此函数分别为匹配表面捕获函数、镶嵌地表缓存函数和镶嵌TIN缓存函数提供了进度通知接口，其中，
	 * 种类一最后通知时返回的类型为 SteppedEventType.Start，结束时返回的类型为 SteppedEventType.End ，
	 * 种类二和种类三均为在进度中返回时的类型，在需要进度通知的函数之前调用此方法均有效。
	 * 
	 * @param steppedListener
	 */
	public static synchronized void addSteppedListener(SteppedListener steppedListener) {
		// Lazy creation happens inside the synchronized method, so two first callers cannot create
		// separate vectors.
		if (CacheProcessor3D.steppedListeners == null) {
			CacheProcessor3D.steppedListeners = new Vector();
		}
		// Duplicates are ignored, so each listener receives each event only once.
		if (!CacheProcessor3D.steppedListeners.contains(steppedListener)) {
			CacheProcessor3D.steppedListeners.add(steppedListener);
		}
	}
	/**
	 * 从监听器列表中移除一个监听器
	 * 
	 * @param steppedListener
	 */
	public static synchronized void removeSteppedListener(SteppedListener steppedListener) {
		if (CacheProcessor3D.steppedListeners != null
				&& CacheProcessor3D.steppedListeners.contains(steppedListener)) {
			CacheProcessor3D.steppedListeners.remove(steppedListener);
		}
	}
	/**
	 * Called from native code during progress. Listeners may set cancel on the event, and that
	 * flag is written back through userToken so native code can stop.
	 */
	static void steppedCallBack(int type,long percent, String title, String message, long userToken) 
	{
		String publicMember = "CacheProcessor3D";//此参数为统一添加参数
		// A fresh placeholder object is the event source for every callback.
		Object tempTag = new Object();
		SteppedEvent steppedEvent = new SteppedEvent(tempTag,type,percent, title,message,publicMember);

		 CacheProcessor3D.fireStepped(steppedEvent);


		//相对应的结果传给c++
		InternalToolkitThreeDDesigner.setHandleBooleanValue(userToken, steppedEvent.getCancel());

	}
	/**
	 * 
	 * 触发 Stepped 事件
	 * 
	 * @param e
	 */
	protected static void fireStepped(SteppedEvent e) {
		if (CacheProcessor3D.steppedListeners != null) {
			// The loop walks a copy with the size read once, so one added during the loop is not
			// notified this round.
			Vector targetListeners = (Vector) CacheProcessor3D.steppedListeners.clone();
			int size = targetListeners.size();
			for (int i = 0; i < size; i++) {
				SteppedListener target = (SteppedListener) targetListeners.elementAt(i);
				target.stepped(e);
			}
		}
	}
}
