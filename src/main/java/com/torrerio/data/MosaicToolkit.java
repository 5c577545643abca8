package com.torrerio.data;

import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers around the native mosaic calls. Dataset-based methods check the native handle
 * before use, and file-based ones mostly check that the file exists first.
 */
public class MosaicToolkit {

	static {
		// Loads the native wrapper when the class is initialised, so the jni_ methods are bound
		// before any of these helpers runs.
		Environment.LoadWrapJ();
	}

	/**
	 * 获取镶嵌数据集图层下，所有的数据文件名<br>
	 * Gets the file names of all the data files under the mosaic dataset tier.
	 * 
	 * @param datasetMosaic 镶嵌数据集 <br></br>Mosaic dataset.
	 * @param containsOverviews 是否包含镶嵌金字塔图像<br></br>
	 * Whether to include the mosaic pyramid image or not.
	 * 
	 * @return 镶嵌数据集图层下，所有的数据文件名
	 * 
	 * The file names of all the data files under the mosaic dataset tier.
	 */
	public static HashMap<Integer,String> getAllFiles(DatasetMosaic datasetMosaic, Boolean containsOverviews) {		
		validateDatasetMosaic(datasetMosaic);
		// Neither bounds nor a region handle is given here. getFilesByBounds fills only the
		// bounds, and getFilesByGeoRegion fills only the region handle.
		HashMap<Integer,String> files = MosaicToolkitNative.jni_GetMosaicFilePaths(datasetMosaic.getHandle(), containsOverviews,null,0);
		// Keeps datasetMosaic reachable until the native call has returned, so its handle cannot
		// be released while the native side still uses it.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return files;
	}
	
	
	/**
	 * 获取镶嵌数据集图层指定范围下，包含的数据文件名<br>
	 * 	Gets the included data filenames
	 * under the specified range of the mosaic dataset tier.
	 * 
	 * @param datasetMosaic 镶嵌数据集 <br></br>Mosaic dataset.
	 * @param extractBounds 指定的范围<br></br>The specified range.
	 * @param containsOverviews 是否包含镶嵌金字塔图像<br></br>
	 *  	Whether to include the mosaic pyramid image or not.
	 * @return 镶嵌数据集图层指定范围下，包含的数据文件名
	 * 
	 * The file names included under the specified range of the mosaic dataset tier.
	 */
	public static HashMap<Integer,String> getFilesByBounds(DatasetMosaic datasetMosaic, Rectangle2D extractBounds, Boolean containsOverviews) {
		validateDatasetMosaic(datasetMosaic);
		if (extractBounds.isEmpty()) {
			String message = InternalResource.loadString("extractBounds", "GeometryShouldNotBeEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Order expected by the native call: left, bottom, right, top. A rectangle from (10, 20)
		// to (30, 40) becomes {10, 20, 30, 40}.
		double[] bounds = new double[4];
		bounds[0] = extractBounds.getLeft();
		bounds[1] = extractBounds.getBottom();
		bounds[2] = extractBounds.getRight();
		bounds[3] = extractBounds.getTop();

		HashMap<Integer,String> files = MosaicToolkitNative.jni_GetMosaicFilePaths(datasetMosaic.getHandle(), containsOverviews, bounds,0);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return files;
	}
	
	/**
	 * 获取镶嵌数据集图层指定范围下，包含数据的文件名<br>
	 * Gets the included data filenames
	 * under the specified range of the mosaic dataset tier.
	 * 
	 * @param datasetMosaic  镶嵌数据集 <br></br>Mosaic dataset.
	 * @param extractRegion 指定的范围<br></br>The specified range.
	 * @param containsOverviews 是否包含镶嵌金字塔图像<br></br>
	 *  	Whether to include the mosaic pyramid image or not.
	 * @return 镶嵌数据集图层指定范围下，包含数据的文件名
	 * 
	 * The file names included under the specified range of the mosaic dataset tier.
	 */
	public static HashMap<Integer,String> getFilesByGeoRegion(DatasetMosaic datasetMosaic, GeoRegion extractRegion, Boolean containsOverviews) {
		validateDatasetMosaic(datasetMosaic);

		// Only a released region is rejected with an IllegalArgumentException. A null region fails
		// on this call with a NullPointerException.
		if (extractRegion.getHandle() == 0) {
			String message = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		HashMap<Integer,String> files = MosaicToolkitNative.jni_GetMosaicFilePaths(datasetMosaic.getHandle(), containsOverviews, null, extractRegion.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return files;
	}
	
	/**
	 * 判断指定的镶嵌数据文件名是否存在镶嵌金字塔<br>
	 * Determines whether the specified mosaic data file name has a mosaic pyramid.
	 * 
	 * @param filePath 镶嵌数据文件名<br></br>Mosaic data file name.
	 * @return 是否存在镶嵌金字塔<br></br>
     * Whether there is a mosaic pyramid.
	 */
	public static boolean hasPyramid(String filePath) {
		// Equivalent to the three-argument form with an empty type and empty parameters.
		return hasPyramid(filePath, "", "");
	}
	
	/**
	 * 判断指定的镶嵌数据文件名是否存在镶嵌金字塔<br>
	 * Checks whether a mosaic file has a pyramid.
	 * 
	 * @param filePath 镶嵌数据文件名<br></br>Mosaic data file name.
	 * @param rasterType 数据集类型<br></br>Dataset type.
	 * @param rasterParams 数据集参数<br></br>Dataset parameters.
	 * @return 是否存在镶嵌金字塔<br></br>
     * Whether there is a mosaic pyramid.
	 */
	public static boolean hasPyramid(String filePath, String rasterType, String rasterParams) {
		// A missing file returns false without calling the native side.
		if (VirtualFile.exists(filePath)) {
			return MosaicToolkitNative.jni_HasPyramid(filePath, rasterType, rasterParams);	
		}
		return false;
	}

	/**
	 * 建立指定文件的影像金字塔<br>
	 * Builds the image pyramid for the specified file.
	 * @param filePath 文件路径<br></br>
	 * File path
	 * @param type 重采样方式预处理参数。<br></br>
	 * The pretreatment parameters of resampling algorithm
	 * @return 是否建立了金字塔。<br></br>
	 * Whether or not a pyramid has been created.
	 * @deprecated use {@link #buildPyramid(String, PyramidResampleType, TiffCompressType)} instead
	 */
	
	@Deprecated
	public static boolean buildPyramid(String filePath, PyramidResampleType type) {
		// The deprecated form always uses LZW compression.
		return buildPyramid(filePath,type, TiffCompressType.LZW);
	}
	
	/**
	 * 建立指定文件的影像金字塔<br>
	 * Builds the image pyramid for the specified file.
	 * @param filePath 文件路径<br></br>
	 * 	File path
	 * @param type 重采样方式预处理参数。<br></br>
	 * The pretreatment parameters of resampling algorithm
	 * @param compressType 影像金字塔的压缩类型 <br></br>
	 * The compression type of image pyramid
	 * @return 是否建立了金字塔。<br></br>
	 * Whether or not a pyramid has been created.
	 */
	public static boolean buildPyramid(String filePath, PyramidResampleType type, TiffCompressType compressType) {
		if (!VirtualFile.exists(filePath)) {
			return false;
		}
		return MosaicToolkitNative.jni_BuildPyramid(filePath, "", "", type.getUGCValue(),compressType.getUGCValue());
	}
	
	/**
	 * 建立指定文件的影像金字塔<br>
	 * Builds the image pyramid for the specified file.
	 * 
	 * @param filePath 文件路径<br></br>
	 * 	File path
	 * @param rasterType 数据集类型<br></br>Dataset type.
	 * @param rasterParams 数据集参数<br></br>Dataset parameters.
	 * @param type 重采样方式预处理参数。<br></br>
	 * The pretreatment parameters of resampling algorithm
	 * @param compressType 影像金字塔的压缩类型 <br></br>
	 * The compression type of image pyramid
	 * @return 是否建立了金字塔。<br></br>
	 * Whether or not a pyramid has been created.
	 */
	public static boolean buildPyramid(String filePath, String rasterType,String rasterParams, PyramidResampleType type, TiffCompressType compressType) {
		if (VirtualFile.exists(filePath)) {
			return MosaicToolkitNative.jni_BuildPyramid(filePath, rasterType, rasterParams, type.getUGCValue(),compressType.getUGCValue());
		}
		return false;
	}

	/**
	 * Builds the image pyramid for the specified file.
	 * 
	 * @param filePath 文件路径<br></br>
	 * @param rasterType 数据集类型<br></br>
	 * @param rasterParams 数据集参数<br></br>
	 * @param type 重采样方式预处理参数。<br></br>
	 * @param compressType 影像金字塔的压缩类型 <br></br>
	 * @param noDataValues 镶嵌金字塔NoData值数组<br></br>
	 * @param isNoDataValuesEnabled 是否处理黑边 <br></br>
	 * @param isReplaceFileNoDataValues 数据内部NoData值是否直接替换<br></br>
	 * @return 是否建立了金字塔。<br></br>
	 * Whether or not a pyramid has been created.
	 */
	protected static boolean buildPyramid(String filePath, String rasterType,String rasterParams, PyramidResampleType type, TiffCompressType compressType, double[] noDataValues, boolean isNoDataValuesEnabled, boolean isReplaceFileNoDataValues) {
		if (VirtualFile.exists(filePath)) {
			return MosaicToolkitNative.jni_BuildPyramid2(filePath, rasterType, rasterParams, type.getUGCValue(),compressType.getUGCValue(),noDataValues, isNoDataValuesEnabled, isReplaceFileNoDataValues);
		}
		return false;
	}

	/**
	 * 清除指定文件的影像金字塔<br>
	 * Clean up the image pyramid for the specified file.
	 * @param filePath 文件路径<br></br>
	 * File path
	 * @return 是否已清除了金字塔。<br></br>
	 * Whether the pyramid has been cleared.
	 */
	public static boolean cleanPyramid(String filePath) {
		if (VirtualFile.exists(filePath)) {
			return MosaicToolkitNative.jni_CleanPyramid(filePath);
		}
		return false;
	}

	/**
	 * 强制重建指定文件的影像金字塔<br>
	 * Forcibly rebuilds a image pyramid for the specified file.
	 * @param filePath 文件路径<br></br>
	 * File path
	 * @param type 重采样方式预处理参数。<br></br>
	 * The pretreatment parameters of resampling algorithm
	 * @param compressType 影像金字塔的压缩类型 <br></br>
	 * @return 是否重建了金字塔。<br></br>
	 * 
	 * Whether or not a pyramid has been rebuilt.
	 */
	public static boolean forceRebuildPyramid(String filePath, PyramidResampleType type,TiffCompressType compressType) {
		if (VirtualFile.exists(filePath)) {
			return MosaicToolkitNative.jni_ForceRebuildPyramid(filePath, "", "",type.getUGCValue(), compressType.getUGCValue());
		}
		return false;
	}

	/**
	 * 强制重建指定文件的影像金字塔<br>
	 * Forcibly rebuilds a image pyramid for the specified file.
	 * @param filePath 文件路径<br></br>
	 * File path.
	 * @param rasterType 数据集类型<br></br>
	 * Dataset type.
	 * @param rasterParams 数据集参数<br></br>
	 * Dataset parameters.
	 * @param type 重采样方式预处理参数。<br></br>
	 * The pretreatment parameters of resampling algorithm
	 * @param compressType 影像金字塔的压缩类型 <br></br>
	 * @return 是否重建了金字塔。<br></br>
	 * 
	 * Whether or not a pyramid has been rebuilt.
	 */
	public static boolean forceRebuildPyramid(String filePath, String rasterType,String rasterParams,PyramidResampleType type, TiffCompressType compressType) {
		if (VirtualFile.exists(filePath)) {
			return MosaicToolkitNative.jni_ForceRebuildPyramid(filePath, rasterType, rasterParams, type.getUGCValue(), compressType.getUGCValue());
		}
		return false;
	}
	
	/**
	 * 返回镶嵌数据集指定坐标的主权属(包括文件路径、FID、PixelFormat、像素位置、波段数和像素值等信息)。<br>
	 * Returns the attributes (including file path, FID, PixelFormat, pixel position, number of bands and pixel values) of the specified coordinates of the mosaic dataset.
	 * @param datasetMosaic 镶嵌数据集<br></br>A mosaic dataset.
	 * @param point2D 镶嵌数据集指定坐标值<br></br>The specified coordinates.
	 * @return 镶嵌数据集指定坐标的主权属<br></br>Returns the attribute of the specified coordinates of the mosaic dataset.
	 */
	public static MosaicPixelValues getValue(DatasetMosaic datasetMosaic, Point2D point2D) {
		validateDatasetMosaic(datasetMosaic);
		double[] point = new double[2];
		point[0] = point2D.x;
		point[1] = point2D.y;
		int bandCount = datasetMosaic.getBandCount();
		// Layout filled by the native call: [0] footprint id, [1] pixel format value, [2] and [3]
		// pixel column and row, [4] band count, and band values from [5]. With 3 bands the array
		// has 8 slots and the values sit in [5] to [7].
		double[] retArray = new double[bandCount + 5];
		MosaicPixelValues mosaicPixelValues = new MosaicPixelValues();
		mosaicPixelValues.filePath = MosaicToolkitNative.jni_GetValue(datasetMosaic.getHandle(), point, retArray);
		// A path that is null or at most one character long is treated as no pixel at that point,
		// and null is returned.
		if(mosaicPixelValues.filePath == null || mosaicPixelValues.filePath.length() <= 1){
			InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
			return null;
		}
		
		mosaicPixelValues.footprintId = (int) retArray[0];
		int pixelFormatTmp = (int) retArray[1];
		mosaicPixelValues.pixelFormat = (PixelFormat) Enum.parseUGCValue(PixelFormat.class, pixelFormatTmp);
		mosaicPixelValues.location = new Point((int) retArray[2], (int) retArray[3]);
		mosaicPixelValues.bandCount = (int) retArray[4];
		// only as many values as the dataset has bands are copied
		int valueCount = mosaicPixelValues.bandCount > bandCount ? bandCount : mosaicPixelValues.bandCount;
		mosaicPixelValues.bandValues = new double[valueCount];
		for (int i = 0; i < valueCount; i++) {
			mosaicPixelValues.bandValues[i] = retArray[i + 5];
		}
		return mosaicPixelValues;
	}

	/**
	 * 返回瓦片图像文件的信息
	 * @param filePath 瓦片图像文件路径。
	 * @return 瓦片图像文件的信息。
	 */
	public static String getFileInfo(String filePath) {
		// A null or empty path returns null without calling the native side.
		if(filePath == null || filePath.length() < 1){
			return null;
		}
		return MosaicToolkitNative.jni_GetFileInfo(filePath);
	}	
	
	/**
	 * 检查镶嵌数据文件是否正确。<br>
	 * Checks whether a mosaic data is correct or not.
	 * @param filePath 镶嵌文件路径<br></br>Mosaic data path.
	 * @param outputJsonOrXML 指定检查结果输出使用 Json 或 XML 格式。<br></br>
	 * Specifies whether Json or XML format should be used when the check result is output.
	 * @return 检查镶嵌数据文件是否正确<br></br>The check result of the mosaic file.
	 */
	public static String checkMosaicFile(String filePath, boolean outputJsonOrXML) {
		// The result of this existence check is not used, so a missing file still reaches the
		// native check.
		VirtualFile.exists(filePath);
		return MosaicToolkitNative.jni_CheckMosaicFile(filePath, outputJsonOrXML);
	}
	
	/**
	 * 检查镶嵌数据集错误。(如：无金字塔，未创建 NoData 等)<br>
	 * Checks whether the mosaic dataset has errors (e.g. No pyramid, no NoData, and so on).
	 * @param datasetMosaic 需要检查金字塔的镶嵌数据集<br></br>Mosaic dataset to be checked.
	 * @param outputJsonOrXML 指定检查结果输出使用 Json 或 XML 格式。<br></br>
	 * Specifies whether Json or XML format should be used when the check result is output.
	 * @param listener 检查进度事件的监听器。<br></br>
	 * Listens to the check progress of the mosaic dataset.
	 * @return 镶嵌数据集金字塔检查结果<br></br>A check result of the mosaic dataset pyramid.
	 */
	public static String checkDatasetMosaic(DatasetMosaic datasetMosaic, boolean outputJsonOrXML,MosaicSteppedListener listener) {
		validateDatasetMosaic(datasetMosaic);

		// A progress object is created for each call. The two-argument overload passes a null
		// listener.
		MosaicProgress mosaicProgress = new MosaicProgress();
		mosaicProgress.addListener(listener);
		String result = MosaicToolkitNative.jni_CheckDatasetMosaic(datasetMosaic.getHandle(), outputJsonOrXML, mosaicProgress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return result;
	}

	/**
	 * 检查镶嵌数据集错误。(如：无金字塔，未创建 NoData 等)<br>
	 * Checks whether the mosaic dataset has errors (e.g. No pyramid, no NoData, and so on).
	 * @param datasetMosaic 需要检查金字塔的镶嵌数据集<br></br>Mosaic dataset to be checked.
	 * @param outputJsonOrXML 指定检查结果输出使用 Json 或 XML 格式。<br></br>
	 * Specifies whether Json or XML format should be used when the check result is output.
	 * @return 镶嵌数据集金字塔检查结果<br></br>A check result of the mosaic dataset pyramid.
	 */
	public static String checkDatasetMosaic(DatasetMosaic datasetMosaic, boolean outputJsonOrXML) {
		return checkDatasetMosaic(datasetMosaic, outputJsonOrXML, null);
	}
	
	/**
	 * Shared precondition: the dataset must be non-null and still hold a native handle. Either
	 * failure throws an IllegalArgumentException.
	 */
	private static void validateDatasetMosaic(DatasetMosaic datasetMosaic) {
		if (datasetMosaic == null){
			String message = InternalResource.loadString("datasetMosaic", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasetMosaic.getHandle() == 0){
			String message = InternalResource.loadString("datasetMosaic", "Handle_ObjectHasBeenDisposed","data_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * 定义镶嵌金字塔。<br>
	 * Defines a mosaic pyramid.
	 * @param datasetMosaic 需要建立镶嵌金字塔的镶嵌数据集<br></br>Mosaic dataset where a mosaic pyramid is being created.
	 * @param path 镶嵌金字塔文件夹路径或指定镶嵌金字塔的路径<br></br>Folder path of a mosaic pyramid or a specified mosaic pyramid path.
	 * @param maxWidth 指定镶嵌金字塔的最大宽度，单位为像素。<br></br>
	 * Specifies the maximum mosaic pyramid width in pixels.
	 * @param maxHeight 指定镶嵌金字塔的最大高度，单位为像素。<br></br>
	 * Specifies the maximum mosaic pyramid height in pixels.
	 * @param ratio 重采样比率 (或层数)。<br></br>Resampling ratio (or number of levels).
	 * @param hasNoValue 是否设置 NoData 值。<br></br>Whether a NoData value is set.
	 * @param noValue 镶嵌金字塔创建的 NoData 值<br></br>
	 * NoData values created by a mosaic pyramid.
	 * @param defineFolder 定义文件所在文件夹。<br></br>
	 * Folder of the definition file.
	 * @return 镶嵌金字塔创建结果<br></br>Creating results of a mosaic pyramid.
	 */
	public static int defineOverview(DatasetMosaic datasetMosaic, String path, int maxWidth, int maxHeight, int ratio, boolean hasNoValue, double noValue, String defineFolder) {
		return defineOverview(datasetMosaic, path, maxWidth, maxHeight, ratio, hasNoValue, noValue, defineFolder, null);
	}
	
	/**
	 * 定义镶嵌金字塔。<br>
	 * Defines a mosaic pyramid.
	 * @param datasetMosaic 需要建立镶嵌金字塔的镶嵌数据集<br></br>Mosaic dataset where a mosaic pyramid is being created.
	 * @param path 镶嵌金字塔文件夹路径或指定镶嵌金字塔的路径<br></br>Folder path of a mosaic pyramid or a specified mosaic pyramid path.
	 * @param maxWidth 指定镶嵌金字塔的最大宽度，单位为像素。<br></br>
	 * Specifies the maximum mosaic pyramid width in pixels.
	 * @param maxHeight 指定镶嵌金字塔的最大高度，单位为像素。<br></br>
	 * Specifies the maximum mosaic pyramid height in pixels.
	 * @param ratio 重采样比率 (或层数)。<br></br>Resampling ratio (or number of levels).
	 * @param hasNoValue 是否设置 NoData 值。<br></br>Whether a NoData value is set.
	 * @param noValue 镶嵌金字塔创建的 NoData 值<br></br>
	 * NoData values created by a mosaic pyramid.
	 * @param defineFolder 定义文件所在文件夹。<br></br>
	 * Folder of the definition file.
	 * @param listener 定义镶嵌金字塔进度事件的监听器。<br></br>
	 * Listens to the mosaic pyramid-defining progress.
	 * @return 镶嵌金字塔创建结果<br></br>Creating results of a mosaic pyramid.
	 */
	public static int defineOverview(DatasetMosaic datasetMosaic, String path, int maxWidth, int maxHeight, int ratio, boolean hasNoValue, double noValue, String defineFolder, MosaicSteppedListener listener) {

		// This method reports a released dataset as an IllegalStateException, whereas
		// validateDatasetMosaic throws an IllegalArgumentException. A null dataset fails here with
		// a NullPointerException.
		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("defineOverview()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		if (path == null || path.length() < 1) {
			String message = InternalResource.loadString("path", "Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (maxWidth <= 0) {
			String message = InternalResource.loadString("maxWidth", "DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (maxHeight <= 0) {
			String message = InternalResource.loadString("maxHeight", "DatasetGrid_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (ratio <= 0) {
			String message = InternalResource.loadString("ratio", "Argument_ShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Normalises the folder path to forward slashes with a trailing slash. For example,
		// C:\pyr\out becomes C:/pyr/out/, and an existing trailing slash is not doubled.
		path = path.replace('\\', '/');
		if(!path.endsWith("/"))
		{
			path += "/";
		}
		
		MosaicProgress mosaicProgress = new MosaicProgress();
		mosaicProgress.addListener(listener);
		int ret = DatasetMosaicNative.jni_DefineOverview(datasetMosaic.getHandle(), path, maxWidth, maxHeight, ratio, hasNoValue, noValue, defineFolder, mosaicProgress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return ret;
	}

	/**
	 * 根据定义文件创建镶嵌金字塔。<br>
	 *  Creates a mosaic pyramid using the specified definition file.<br>
	 * @param defineFile 指定的定义文件路径。<br></br>Path of the specified definition file.
	 * @return 创建结果<br></br>The creation result.
	 */
    public static int createOverviewFile(String defineFile) {

    	// A path made only of whitespace counts as empty. Existence is checked only after that.
    	if (defineFile == null || defineFile.trim().length() < 1) {
    		String message = InternalResource.loadString("defineFile", "Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (!VirtualFile.exists(defineFile)) {
			String message = InternalResource.loadString("defineFile", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}

		return DatasetMosaicNative.jni_CreateOverviewFile(defineFile);
	}
    
    /**
     * 生成兼容GDAL的COG图像
     *
     * @param srcFile 源文件
     * @param destFile 目的文件
     * @param resampleType 重采样类型
     * @param nCompressType 压缩类型
     * @return 是否生成成功
     */
    public static boolean createCOGCopy(String srcFile, String destFile, int resampleType, int nCompressType) {
    	// Throws before any native work if the source is missing or the destination is blank.
    	validateCogCopyArgs(srcFile, destFile, resampleType, nCompressType);

		return MosaicToolkitNative.jni_CreateCOG(srcFile, destFile, resampleType, nCompressType);
	}

	private static void validateCogCopyArgs(String srcFile, String destFile, int resampleType, int compressType) {
		validateSourceFile(srcFile);

		if (destFile == null || destFile.trim().length() < 1) {
			String message = InternalResource.loadString("destFile", "Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Zero is accepted for both the resample and the compression type, and only negative
		// values are rejected.
		if(resampleType < 0){
			String message = InternalResource.loadString("resampleType", "DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(compressType < 0){
			String message = InternalResource.loadString("nCompressType", "DatasetGrid_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	
	 /**
     * 生成兼容GDAL的COG图像
     *
     * @param srcFile 源文件
     * @param destFile 目的文件
     * @param resampleType 重采样类型
     * @param nCompressType 压缩类型
     * @param listener 进度
     * @return 是否生成成功
     */
    public static boolean createCOGCopy(String srcFile, String destFile, int resampleType, int nCompressType, MosaicSteppedListener listener) {
		validateCogCopyArgs(srcFile, destFile, resampleType, nCompressType);
		MosaicProgress mosaicProgress = new MosaicProgress();
		mosaicProgress.addListener(listener);
		return MosaicToolkitNative.jni_CreateCOG(srcFile, destFile, resampleType, nCompressType,mosaicProgress.getHandle());
	}

    /**
     * 验证图像文件
     *
     * @param srcFile 源文件
     * @return 是否验证成功
     */
    public static boolean isValidCOG(String srcFile) {
    	validateSourceFile(srcFile);
		return MosaicToolkitNative.jni_ValidateCOGFile(srcFile);
	}

    /**
     * 测试镶嵌数据集访问速度。
     *
     * @param datasetMosaic 镶嵌数据集
     * @param tileCount 3或5
     * @param pyramidLevel 金字塔层数
     * @return 访问速度
     */
    public static String testDataAccessSpeed(DatasetMosaic datasetMosaic, int tileCount, int pyramidLevel) {

		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("defineOverview()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Only 3 and 5 are accepted as tile counts. pyramidLevel is passed through unchecked.
		if(tileCount != 3 && tileCount != 5){
			String message = InternalResource.loadString("tileCount", "Invalid_ArgumentValue", "data_resources");
			throw new IllegalArgumentException(message);
		}

		String result = MosaicToolkitNative.jni_testFileAccessSpeed(datasetMosaic.getHandle(), tileCount, pyramidLevel);
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return result;
	}

    /**
     * 测试指定数据文件访问速度。
     *
     * @param srcFile 数据文件路径
     * @param testCount 测试次数
     * @param pyramidLevel 金字塔层数
     * @return 访问速度
     */
    public static String testSingleFileAccessSpeed(String srcFile, int testCount, int pyramidLevel) {
    	 
    	validateSourceFile(srcFile);
    	
    	// A test count of zero is accepted, and only negative counts are rejected.
    	if(testCount < 0){
			String message = InternalResource.loadString("tileCount", "DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return MosaicToolkitNative.jni_testSingleFileAccessSpeed(srcFile, testCount, pyramidLevel);
	}

    /**
     * 重建镶嵌图像索引元数据信息。
     *
     * @param datasetMosaic 镶嵌数据集
     * @return 重建结果
     */
    public static boolean refreshMetadata(DatasetMosaic datasetMosaic) {
		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("defineOverview()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = MosaicToolkitNative.jni_RefreshMetadata(datasetMosaic.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return result;
	}

	/**
	 * 根据文件列表添加数据
	 * @param sourceDataset 镶嵌数据集
	 * @param filePath 文件路径(.txt或.csv)
	 * @param clipFileType  自动裁剪类型，空字符串表示不裁剪
	 * @return true or false
	 */
	public static boolean addMosaicFilesWithFile(DatasetMosaic sourceDataset, String filePath, String clipFileType){
		return addMosaicFilesWithFile(sourceDataset, filePath, clipFileType, new StringBuilder());
	}

	/**
	 * 根据文件列表添加数据
	 * @param sourceDataset 镶嵌数据集
	 * @param filePath 文件路径(.txt或.csv)
	 * @param clipFileType 自动裁剪类型，空字符串表示不裁剪
	 * @param resultJson 添加结果报告
	 * @return true or false
	 */
	public static boolean addMosaicFilesWithFile(DatasetMosaic sourceDataset, String filePath, String clipFileType, StringBuilder resultJson){
		return addMosaicFilesWithFile(sourceDataset, filePath, clipFileType, resultJson, null);
	}

	/**
	 * 根据文件列表添加数据
	 * @param sourceDataset 镶嵌数据集
	 * @param filePath 文件路径(.txt或.csv)
	 * @param clipFileType 自动裁剪类型，空字符串表示不裁剪
	 * @param resultJson 添加结果报告
	 * @param listener 进度对象
	 * @return true or false
	 */
	public static boolean addMosaicFilesWithFile(DatasetMosaic sourceDataset, String filePath, String clipFileType, StringBuilder resultJson, MosaicSteppedListener listener){
		// An empty path or a missing file returns false instead of throwing. An IOException while
		// reading also ends in false after its stack trace is printed.
		if(filePath == null || filePath.isEmpty()){
			return false;
		}

		File file = new File(filePath);
		if(!file.exists()){
			return false;
		}
		// The encoding is guessed from the file's own bytes so that path lists saved as UTF-8 or
		// GBK read correctly.
		String encode = getFileEncode(file);
		boolean result0 = false;
		try {
			List<String> files = Files.readAllLines(Paths.get(filePath), java.nio.charset.Charset.forName(encode));
			if (!files.isEmpty() && files.get(0).startsWith("\uFEFF"))
				files.set(0, files.get(0).substring(1));
			Map<String, Map<String, String>> szAttributesFilePath = new LinkedHashMap<>();
			int dotIndex = filePath.lastIndexOf('.');
			// Only a .csv extension, in any case, with at least one line triggers header parsing.
			// Every other list is taken one path per line, as read.
			if(dotIndex >= 0 && filePath.substring(dotIndex).equalsIgnoreCase(".csv") && !files.isEmpty()){
				//第一行是字段名
				String fileNames = files.get(0);
				// If the first line has no comma, no columns are parsed, and every line, the first
				// included, is passed on as a path.
				if(fileNames.contains(",")){
					String[] fieldNames = fileNames.split(",");
					// The first header field must be smpath, compared case-insensitively.
					// Otherwise the whole list is refused with false.
					if(fieldNames.length < 1 || !fieldNames[0].equalsIgnoreCase("smpath")){//第一个字段名必须是smpath
						return false;
					}
					List<String> paths = new ArrayList<>();
					for(int j = 1; j < files.size(); ++j){
						Map<String, String> attributes = new LinkedHashMap<>();
						String row = files.get(j);
						// Columns are matched by position to the header, and both names and values
						// are trimmed. With the header "smpath,name,level" and the row "a.tif, x
						// ,2", the path is "a.tif" and the attributes are {name=x, level=2}.
						String[] fileAttributes = row.split(",");
						String szFilePath = "";
						for(int i = 0; i < fileAttributes.length; ++i){
							if(i == 0){
								szFilePath = fileAttributes[i].trim();
								paths.add(szFilePath);
							}else {
								attributes.put(fieldNames[i].trim(), fileAttributes[i].trim());
							}
						}
						// The map is keyed by path, so a duplicated path keeps the attributes of
						// its last row. The path list still holds every occurrence.
						szAttributesFilePath.put(szFilePath, attributes);
					}
					// From here on, the list holds only the path column in row order, and the
					// header line is dropped.
					files.clear();
					files.addAll(paths);
				}
			}
			// A null clip type is passed on as the empty string, which the parameter docs define
			// as no clipping.
			result0 = sourceDataset.addFilesWithReport(files.toArray(new String[files.size()]), null == clipFileType ? "" : clipFileType, szAttributesFilePath, resultJson, listener);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result0;
	}

	/**
	 * 获取文件的字符编码类型
	 * @param file 文件
	 * @return 文件的字符编码类型
	 */
	public static String getFileEncode(File file) {
		// Detects a byte order mark first and otherwise assumes GBK unless the file looks like
		// UTF-8. Any exception is swallowed, so a file that cannot be opened yields null.
		String code = null;
		try (FileInputStream is = new FileInputStream(file);
			 BufferedInputStream bin=new BufferedInputStream(is)) {
			// The mark lets reset() rewind to the start, so the UTF-8 scan below sees the first
			// two bytes again.
			bin.mark(2);
			// Packs the first two bytes big-endian, so a file starting EF BB gives 0xefbb. For an
			// empty file both reads return -1, giving (-1 << 8) + (-1) = -257, which falls to the
			// GBK default.
			int firstTwoBytes = (bin.read() << 8) + bin.read();
			switch (firstTwoBytes) {
				case 0xefbb:
					code="UTF-8";
					break;
				case 0xfffe:
					code="Unicode";
					break;
				case 0xfeff:
					code="UTF-16BE";
					break;
				default:
					code="GBK";
			}

			if (code.equals("GBK")) {
				 bin.reset();
				 // The whole file is scanned; only if every byte passes does the guess switch to
				 // UTF-8.
				 byte[] bytes=Files.readAllBytes(file.toPath());
				 if (isUtf8Bytes(bytes,bytes.length)) {
					 code = "UTF-8";
				 }
			}
		} catch (Throwable e) {
		}
		return code;
	}

	/**
	 * 判断字节数组是否为合法的 UTF-8 编码
	 * @param sample 字节数组
	 * @param count 字节数组的有效长度
	 * @return 是否为 UTF-8 编码
	 */
	private static boolean isUtf8Bytes(byte[] sample, int count) {
		// Checks only the shape of each multi-byte sequence. For example, 0xC3 matches 110xxxxx
		// and must be followed by one byte of the form 10xxxxxx. Lead bytes for 5- and 6-byte
		// forms are accepted as well. Any other byte with the high bit set returns false.
		for (int i = 0; i < count; i++) {
			if ((sample[i] & 0x80) != 0) {
				int utf8Bytes;
				if ((sample[i] & 0xE0) == 0xC0) {
					utf8Bytes = 2;
				} else if ((sample[i] & 0xF0) == 0xE0) {
					utf8Bytes = 3;
				} else if ((sample[i] & 0xF8) == 0xF0) {
					utf8Bytes = 4;
				} else if ((sample[i] & 0xFC) == 0xF8) {
					utf8Bytes = 5;
				} else if ((sample[i] & 0xFE) == 0xFC){
					utf8Bytes = 6;
				} else {
					return false;
				}
				while (--utf8Bytes > 0) {
					// A sequence cut off by the end of the valid length counts as invalid. A
					// character split across two chunks therefore fails that chunk, though a later
					// chunk can still pass.
					if (++i >= count) {
						return false;
					}

					if ((sample[i] & 0xC0) != 0x80) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * 建立指定文件的镶嵌统计信息。
	 *
	 * @param filePath 需要建立镶嵌统计信息文件路径。
	 * @return 是否建立了统计信息。
	 */
	public static boolean buildStatistics(String filePath) {
		if (!VirtualFile.exists(filePath)) {
			return false;
		}
		return MosaicToolkitNative.jni_BuildStatistics(filePath);
	}

	/**
	 * 建立指定文件的镶嵌统计信息。
	 *
	 * @param filePath 需要建立镶嵌统计信息文件路径。
	 * @param noDataValues 镶嵌金字塔NoData值数组。
	 * @param isNoDataValuesEnabled 是否处理黑边。
	 * @param isReplaceFileNoDataValues 底层数据NoData值是否替换，true的时候使用noDataValues参数值，false的时候使用底层数据内部NoData值。
	 * @return 是否建立了统计信息。
	 */
	protected static boolean buildStatistics(String filePath, double[] noDataValues, boolean isNoDataValuesEnabled, boolean isReplaceFileNoDataValues) {
		if (!VirtualFile.exists(filePath)) {
			return false;
		}
		return MosaicToolkitNative.jni_BuildStatistics2(filePath, noDataValues, isNoDataValuesEnabled, isReplaceFileNoDataValues);
	}

	/**
	 * 建立指定文件的镶嵌直方图信息。
	 *
	 * @param filePath 需要建立镶嵌直方图的影像路径。
	 * @param noDataValues 镶嵌金字塔NoData值数组。
	 * @param isNoDataValuesEnabled 是否处理黑边。
	 * @param isReplaceFileNoDataValues 底层数据NoData值是否替换，true的时候使用noDataValues参数值，false的时候使用底层数据内部NoData值。
	 * @param rebuild boolean 是否重建直方图。
	 * @return 是否建立了直方图。
	 */
	protected static boolean buildHistograms(String filePath, double[] noDataValues, boolean isNoDataValuesEnabled, boolean isReplaceFileNoDataValues, boolean rebuild) {
		if (!VirtualFile.exists(filePath)) {
			return false;
		}
		return MosaicToolkitNative.jni_BuildHistograms2(filePath, noDataValues, isNoDataValuesEnabled, isReplaceFileNoDataValues, rebuild);
	}

	/**
	 * 建立指定文件的镶嵌直方图信息。
	 *
	 * @param filePath 需要建立镶嵌直方图的文件路径。
	 * @param rebuild 是否重建直方图。
	 * @return 是否建立了直方图。
	 */
	public static boolean buildHistograms(String filePath, boolean rebuild) {
		// Unlike buildStatistics, this only rejects a null or empty path and does not check that
		// the file exists.
		if (filePath == null || filePath.length() == 0) {
			return false;
		}
		return MosaicToolkitNative.jni_BuildHistograms(filePath, rebuild);
	}
	/**
	 * 校验源文件<br>
	 * Verify the source file.
	 * @param srcFile 源文件路径<br></br>Source file path.
	 */
	 static void validateSourceFile(String srcFile){
		 // The same file-not-found message is used for a null path and for a missing file.
		 String message = InternalResource.loadString("srcFile", "Global_FileNotExists", "data_resources");
		 if(srcFile == null){
			 throw new IllegalArgumentException(message);
		 }
		 if(!VirtualFile.exists(srcFile)){
			 throw new IllegalArgumentException(message);
		 }
    }

	/**
	 * 刷新金字塔
	 * @param datasetMosaic 需要刷新金字塔的镶嵌数据集。
	 * @return 是否刷新成功。
	 */
	public static boolean RefreshPyramid(DatasetMosaic datasetMosaic) {
		if (datasetMosaic.getHandle() == 0) {
			String message = InternalResource.loadString("defineOverview()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		boolean result = MosaicToolkitNative.jni_RefreshPyramid(datasetMosaic.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return result;
	}

	/**
	 * 返回镶嵌数据集中的数据文件数量<br>
	 * Returns the count of the data file in the mosaic dataset.
	 * @param datasetMosaic 需要获取数据文件数量的镶嵌数据集。<br></br>
	 * Mosaic dataset of the data file which requires a count of the data file.
	 * @return 镶嵌数据集中的数据文件数量<br></br>
	 * Returns the count of the data file in the mosaic dataset.
	 */
	public static int getFilesCount(DatasetMosaic datasetMosaic) {
		validateDatasetMosaic(datasetMosaic);
		DatasetVector footprint = datasetMosaic.getFootprintDataset();
		QueryParameter parameter = new QueryParameter();
		parameter.setCursorType(CursorType.STATIC);
		// Counts only footprint records whose SmCategory is 1. The count comes back in the first
		// field of the single result row.
		parameter.setAttributeFilter("SmCategory = 1");
		parameter.setResultFields(new String[]{"count(*)"});
		Recordset recordset = footprint.query(parameter);
		if (recordset != null) {
			int result = recordset.getInt32(0);
			// The recordset is disposed right after the count is read, so its native resources are
			// released.
			recordset.dispose();
			return result;
		}
		// -1 signals that the query returned no recordset, as distinct from a count of zero.
		return -1;
	}

	/**
	 * 计算镶嵌文件的黑边。
	 * @param datasetMosaic 对于镶嵌数据集。
	 * @param listener 进度事件的监听器。
	 * @return 镶嵌金字塔NoData值数组。
	 */
	public static double[] computeNoDataValues(DatasetMosaic datasetMosaic, MosaicSteppedListener listener) {
		validateDatasetMosaic(datasetMosaic);
		MosaicProgress mosaicProgress = new MosaicProgress();
		mosaicProgress.addListener(listener);
		double[] result = MosaicToolkitNative.jni_ComputeNoDataValues(datasetMosaic.getHandle(),mosaicProgress.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		return result;
	}

	/**
	 * 计算镶嵌文件的颜色表。
	 * @param datasetMosaic 对于镶嵌数据集。
	 * @return 颜色表。
	 */
	public static Colors computeColorTable(DatasetMosaic datasetMosaic) {
		// The dataset is not validated here. A zero handle from the native call yields null
		// instead of a Colors object.
		long handle = MosaicToolkitNative.jni_ComputeColorTable(datasetMosaic.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(datasetMosaic);
		Colors outValue = null;
		if(handle != 0){
			outValue = Colors.createInstance(handle, false);
		}
		return outValue;
	}

	/**
	 * 生成指定文件的裁剪区域
	 * @return 裁剪区域，失败时为 null
	 */
	protected static GeoRegion   getClipRegion(boolean isNoDataValuesEnabled, boolean isReplaceFileNoDataValues, double[] noDataValues, String filePath,
								 String postfix, PrjCoordSys TargetPrj, int nID,boolean bAutoContour, boolean bIsExactClip, boolean bIsComplexShape, int nClipPixelSize, double dClipGeometryLength, double dTolerance){
		// The target coordinate system must be non-null and still hold a native handle. filePath
		// and the other arguments are passed on unchecked.
		if(TargetPrj == null){
			String message = InternalResource.loadString("TargetPrj", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if (TargetPrj.getHandle() == 0) {
			String message = InternalResource.loadString("TargetPrj", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		 
		long   handle = DatasetMosaicNative.jni_GetClipRegion(isNoDataValuesEnabled, isReplaceFileNoDataValues, noDataValues, filePath, postfix,TargetPrj.getHandle(),nID,bAutoContour,bIsExactClip,bIsComplexShape,nClipPixelSize,dClipGeometryLength,dTolerance);
		InternalHandleDisposable.makeSureNativeObjectLive(TargetPrj);	
		// A zero handle means no region was produced, and the caller receives null.
		if (handle != 0) {
			return   new GeoRegion(   handle   );
		}
		else
		{
			return null;
		}
		
	}

}
