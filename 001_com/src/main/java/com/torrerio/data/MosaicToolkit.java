package com.torrerio.data;

import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>栅格镶嵌数据集工具类，该类提供了栅格镶嵌数据集相关的一组工具方法，
 * 用于获取镶嵌数据集文件信息、查询像素值以及检查评估等功能。</p>
 *
 */
public class MosaicToolkit {
	static {
		// The native library must be loaded before any jni_ call below, so this runs when the
		// class is first used.
		Environment.LoadWrapJ();
	}
	
	/**
	 * <p>获取镶嵌数据集下所有的文件记录。</p>
	 *
	 * @param datasetMosaic		有效的镶嵌DatasetMosaic对象
	 * @param containsOverviews	指定是否包含影像金字塔数据集
	 * @return 返回该镶嵌数据集下所有文件的 HashMap<Integer,String>，
	 * 返回值中Integer表示该文件记录的索引号，String表示该文件记录的完整路径。
	 */
	public static HashMap<Integer,String> getAllFiles(DatasetMosaic datasetMosaic, Boolean containsOverviews)
	{
		validateDatasetMosaic(datasetMosaic);
		// A null bounds array and a zero region handle together mean no spatial filter.
		return MosaicToolkitNative.jni_GetMosaicFilePaths(datasetMosaic.getHandle(), containsOverviews, null, 0);
	}
	
	/**
	 * <p>获取镶嵌集指定范围的影像文件索引及文件路径。</p>
	 * @param datasetMosaic		有效的镶嵌DatasetMosaic对象
	 * @param extractBounds		范围矩形
	 * @param containsOverviews	指定是否包含影像金字塔数据集
	 * @return 返回该镶嵌数据集下所有文件的 HashMap&#60Integer,String&#62，
	 * 返回值中Integer表示该文件记录的索引号，String表示该文件记录的完整路径。
	 */
	public static HashMap<Integer,String> getFilesByBounds(DatasetMosaic datasetMosaic,
			com.torrerio.data.Rectangle2D extractBounds, Boolean containsOverviews)
	{
		validateDatasetMosaic(datasetMosaic);
		if (extractBounds.isEmpty())
		{
			String message = InternalResource.loadString("extractBounds",
					"GeometryShouldNotBeEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Bounds are packed in left, bottom, right, top order; the native call reads them by
		// position.
		double[] bounds = new double[4];
		bounds[0] = extractBounds.getLeft();
		bounds[1] = extractBounds.getBottom();
		bounds[2] = extractBounds.getRight();
		bounds[3] = extractBounds.getTop();
		return MosaicToolkitNative.jni_GetMosaicFilePaths(datasetMosaic.getHandle(), containsOverviews, bounds, 0);
	}

	
	/**
	 * <p>获取镶嵌集指定范围的影像文件索引及文件路径。</p>
	 * @param datasetMosaic		有效的镶嵌DatasetMosaic对象
	 * @param extractRegion		裁剪区域
	 * @param containsOverviews	指定是否包含影像金字塔数据集
	 * @return 返回该镶嵌数据集下所有文件的 HashMap&#60Integer,String&#62，
	 * 返回值中Integer表示该文件记录的索引号，String表示该文件记录的完整路径。
	 */
	public static HashMap<Integer,String> getFilesByGeoRegion(DatasetMosaic datasetMosaic, GeoRegion extractRegion, Boolean containsOverviews)
	{
		validateDatasetMosaic(datasetMosaic);
		if (extractRegion.getHandle() == 0)
		{
			String message = InternalResource.loadString("handle",
					"Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return MosaicToolkitNative.jni_GetMosaicFilePaths(datasetMosaic.getHandle(), containsOverviews, null, extractRegion.getHandle());
	}
	
	
	/**
	 * <p>判断影像是否有金字塔。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
	 * @return 有金字塔返回 true；文件不存在或没有金字塔返回 false。
	 */
	public static boolean hasPyramid(String filePath)
	{
		// An empty path or a directory throws; a path that does not exist gives false.
		if(!validateFilePath(filePath))
			return false;
		
		return MosaicToolkitNative.jni_HasPyramid(filePath);
	}
	
	
	/**
	 * <p>为影像生成金字塔。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
	 * @param minPixel 金字塔重采样类型。
	 * @return 操作成功，则为 true；否则为false。
	 * @deprecated 此方法已被 {@link #buildPyramid(String, PyramidResampleType,TiffCompressType)}方法代替
	 */
	@Deprecated
	public static boolean buildPyramid(String filePath, PyramidResampleType minPixel)
	{
		// Older overload; it always uses LZW compression.
		return buildPyramid(filePath, minPixel,TiffCompressType.LZW);
	}
	
	/**
	 * <p>为影像生成金字塔。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
	 * @param minPixel 金字塔重采样类型。
	 * @param compressType 放置 {@link TiffCompressType} 的实例，返回金字塔压缩类型。
	 * @return 操作成功，则为 true；否则为 false。
	 */
	public static boolean buildPyramid(String filePath, PyramidResampleType minPixel,TiffCompressType compressType)
	{
		if(!validateFilePath(filePath))
			return false;
		
		return MosaicToolkitNative.jni_BuildPyramid(filePath, minPixel.getUGCValue(),compressType.getUGCValue());
	}
	
	/**
	 * <p>清除影像的备用金字塔。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
	 * @return 操作成功，则为 true；否则为false。
	 */
	public static boolean cleanPyramid(String filePath)
	{
		if(!validateFilePath(filePath))
			return false;
		
		return MosaicToolkitNative.jni_CleanPyramid(filePath);
	}
	
	/**
	 * <p>强制重建影像金字塔。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
	 * @param minPixel 金字塔重采样类型。
	 * @param compressType 放置 {@link TiffCompressType} 的实例，返回金字塔压缩类型。
	 * @return 操作成功，则为 true；否则为 false。
	 */
	public static boolean forceRebuildPyramid(String filePath, PyramidResampleType minPixel,TiffCompressType compressType)
	{
		if(!validateFilePath(filePath))
			return false;
		
		return MosaicToolkitNative.jni_ForceRebuildPyramid(filePath, minPixel.getUGCValue(),compressType.getUGCValue());
	}
	
	/**
	 * <p>查询镶嵌集指定点的矢量值和影像值。</p>
	 * @param datasetMosaic		有效的镶嵌DatasetMosaic对象
	 * @param point	指定点，点位可以基于镶嵌集地理坐标，也可以基于“点所在影像文件的像素坐标”。像素坐标左上角为(0，0)，右下角为(width-1，height-1)。
	 * @return 返回 MosaicPixelValues 类，包含输入点查询后的相关信息。
	 */
	public static MosaicPixelValues getValue(DatasetMosaic datasetMosaic, com.torrerio.data.Point2D point)
	{
		validateDatasetMosaic(datasetMosaic);
		
		double[] posinfo = new double[2];
		posinfo[0] = point.x;
		posinfo[1] = point.y;

		// The native call fills this buffer as index, pixel format, pixel x, pixel y, value count,
		// then the band values from slot 5, one slot per band of the dataset.
		double[] pPixelValue = new double[datasetMosaic.getBandCount() + 5];
		MosaicPixelValues values = new MosaicPixelValues();

		values.valueText = MosaicToolkitNative.jni_GetValue(datasetMosaic.getHandle(), posinfo, pPixelValue);

		// A null text or one of a single character means no hit, and null is returned instead of
		// an empty result.
		if (values.valueText != null && values.valueText.length() > 1) {
			values.rasterIndex = (int) pPixelValue[0];

			int nFormat = (int) pPixelValue[1];
			// For example, pixelPoint (12, 40) comes from slots 2 and 3, truncated to int.
			values.pixelFormat = (PixelFormat) Enum.parseUGCValue(PixelFormat.class, nFormat);
			values.pixelPoint = new Point((int) pPixelValue[2], (int) pPixelValue[3]);
			values.valueCount = (int) pPixelValue[4];

			values.values = new double[values.valueCount];
			for (int i = 0; i < values.valueCount; ++i) {
				values.values[i] = pPixelValue[i + 5];
			}
		} else {
			values = null;
		}
		return values;
	}
	
	/**
	 * <p>查询影像文件信息，包括分幅信息、波段信息。</p>
	 * @param filePath 影像路径，包括相对路径和绝对路径，均支持。
	 * @return 获取文件信息，出错为null
	 */
	public static String getFileInfo(String filePath)
	{
		if(filePath == null
				|| filePath.length()<1)
			return null;
		
		return MosaicToolkitNative.jni_GetFileInfo(filePath);
	}
	
	/**
	 * <p>检查镶嵌数据集实际数据，并生成检查报告。</p>
	 * @param filePath	镶嵌文件mosaic file路径
	 * @param outputJsonOrXML 选择生成格式，true为json。
	 * @return 返回检查报告
	 */
	public static String checkMosaicFile(String filePath, boolean outputJsonOrXML)
	{
		// The boolean result is ignored, so a missing file still goes to the native check; only an
		// empty path or a directory throws.
		validateFilePath(filePath);
		
		return MosaicToolkitNative.jni_CheckMosaicFile(filePath, outputJsonOrXML);		
	}
	
	/**
	 * <p>检查镶嵌数据集实际数据，并生成检查报告。</p>
	 * @param datasetMosaic		有效的镶嵌DatasetMosaic对象
	 * @param outputJsonOrXML 选择生成格式，true为json。
	 * @return 返回检查报告
	 */
	public static String checkDatasetMosaic(DatasetMosaic datasetMosaic, boolean outputJsonOrXML)
	{
		validateDatasetMosaic(datasetMosaic);
		
		return MosaicToolkitNative.jni_CheckDatasetMosaic(datasetMosaic.getHandle(), outputJsonOrXML);
	}
	
	/**
	 * Null and disposed datasets both throw IllegalArgumentException, so no zero handle reaches
	 * native code.
	 */
	private static void validateDatasetMosaic(DatasetMosaic datasetMosaic)
	{
		if(datasetMosaic == null)
		{
			String message = InternalResource.loadString("datasetMosaic",
					"Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasetMosaic.getHandle() == 0)
		{
			String message = InternalResource.loadString("datasetMosaic",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * Throws for an empty path or a directory, but returns false for a missing file, so callers
	 * can treat absence as a plain failure.
	 */
	private static boolean validateFilePath(String filePath)
	{
		if(filePath == null || filePath.isEmpty())
		{
			String message = InternalResource.loadString("filePath",
					"Global_StringIsEmpty", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		File file = new File(filePath);
		if(file.isDirectory())
		{
			String message = InternalResource.loadString("filePath",
					"Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(!file.exists())
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * <p>定义 COG(Cloud Optimized GeoTIFF) 格式的影像金字塔。</p>
	 *
	 * @param datasetMosaic 有效镶嵌DatasetMosaic对象。
	 * @param overviewFolder 定义输出COG的目录
	 * @param maxWidth  金字塔最大宽度，像素
	 * @param maxHeight 金字塔的最大高度，像素
	 * @param maxlevels 金字塔比例，必须为正数
	 * @param hasNoDefine 是否自定义无效值
	 * @param noValue 自定义无效值
	 * @param defineFolder  输出DEFINE文件的目录
     * @return 新金字塔生成句柄
	 */
	public static int defineOverview(DatasetMosaic datasetMosaic, String overviewFolder, int maxWidth, int maxHeight, int maxlevels, boolean hasNoDefine, double noValue, String defineFolder)
	{
		// There is no null check first, so a null dataset throws NullPointerException here.
		if(datasetMosaic.getHandle() == 0)
		{
			String message = InternalResource.loadString("defineOverview()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if (overviewFolder == null || overviewFolder.length() < 1)
		{
			String message = InternalResource.loadString("path",
					"Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if(maxWidth <= 0)
		{
			String message = InternalResource.loadString("maxWidth",
					"DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if(maxHeight <= 0)
		{
			String message = InternalResource.loadString("maxHeight",
					"DatasetGrid_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if(maxlevels <= 0)
		{
			String message = InternalResource.loadString("ratio",
					"Argument_ShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Backslashes become "/" and a trailing "/" is added, so "C:\out" is passed on as
		// "C:/out/".
		overviewFolder = overviewFolder.replace('\\', '/');
		if(!overviewFolder.endsWith("/"))
			overviewFolder+="/";

		return DatasetMosaicNative.jni_DefineOverview(datasetMosaic.getHandle(), overviewFolder,maxWidth,maxHeight,maxlevels,hasNoDefine,noValue,defineFolder);
	}

	/**
	 * <p>根据 DEFINE 文件生成COG格式的影像金字塔。</p>
	 * @param defineFile DEFINE文件路径。
     * @return 生成结果句柄
	 */
	public static int createOverviewFile(String defineFile)
	{
		if (defineFile == null || defineFile.trim().length() < 1)
		{
			String message = InternalResource.loadString("defineFile",
					"Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}
		{
			File srcFile = new File(defineFile);
			if(!srcFile.exists())
			{
				String message = InternalResource.loadString("defineFile",
						"Global_FileNotExists", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The first argument is always 0 here.
		return DatasetMosaicNative.jni_CreateOverviewFile(0, defineFile);
	}

	/**
	 * <p>将非COG数据集转换为COG。</p>
	 * @param srcFile 有效的源文件路径
	 * @param destFile 输出的目标文件路径
	 * @param resampleType 缩放策略
	 * @param nCompressType 压缩类型
     * @return 生成Copy
	 */
	public static boolean createCOGCopy(String srcFile,String destFile, int resampleType,int nCompressType)
	{
		{
			// A null srcFile throws NullPointerException from the File constructor rather than the
			// message below.
			File file = new File(srcFile);
			if (!file.exists()) {
				String message = InternalResource.loadString("srcFile",
						"Global_FileNotExists", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (destFile == null || destFile.trim().length() < 1)
		{
			String message = InternalResource.loadString("destFile",
					"Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(message);
		}

		// Zero is accepted; only negative codes are rejected.
		if(resampleType < 0)
		{
			String message = InternalResource.loadString("resampleType",
					"DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(nCompressType < 0)
		{
			String message = InternalResource.loadString("nCompressType",
					"DatasetGrid_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		return  MosaicToolkitNative.jni_CreateCOG(srcFile, destFile,resampleType,nCompressType);
	}

	/**
	 * <p>判断文件是否为有效的COG格式。</p>
	 * @param srcFile 合法的文件路径
     * @return true有效的cog文件，false非法的或者普通文件
	 */
	public static boolean isValidCOG(String srcFile)
	{
		{
			File file = new File(srcFile);
			if (!file.exists()) {
				String message = InternalResource.loadString("srcFile",
						"Global_FileNotExists", "data_resources");
				throw new IllegalArgumentException(message);
			}
		}

		return MosaicToolkitNative.jni_ValidateCOGFile(srcFile);
	}

	/**
	 * <p>测试镶嵌数据集文件读取速度。</p>
	 * @param datasetMosaic 镶嵌二维对象
	 * @param tileNum 测试的块数，只能为 3 或 5
	 * @param level 测试的金字塔级别
     * @return 测试结果
	 */
	public static String testDataAccessSpeed(DatasetMosaic datasetMosaic, int tileNum, int level)
	{
		if(datasetMosaic.getHandle() == 0)
		{
			String message = InternalResource.loadString("defineOverview()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		// Only 3 or 5 tiles are allowed; level is passed on unchecked.
		if(tileNum != 3 && tileNum != 5)
		{
			String message = InternalResource.loadString("tileCount",
					"Invalid_ArgumentValue", "data_resources");
			throw new IllegalArgumentException(message);
		}

		return MosaicToolkitNative.jni_testFileAccessSpeed(datasetMosaic.getHandle(), tileNum, level);
	}

	/**
	 * <p>测试单个文件访问速度。</p>
	 * @param srcFile 文件路径
	 * @param testNum 测试的块数
	 * @param level 测试的金字塔级别
     * @return 测试结果
	 */
	public static String testSingleFileAccessSpeed(String srcFile, int testNum, int level)
	{
		File file = new File(srcFile);
		if (!file.exists()) {
			String message = InternalResource.loadString("srcFile",
					"Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(message);
		}

		if(testNum < 0)
		{
			String message = InternalResource.loadString("tileCount",
					"DatasetGrid_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}

		return MosaicToolkitNative.jni_testSingleFileAccessSpeed(srcFile, testNum, level);
	}

	/**
	 * <p>刷新镶嵌数据集的元数据信息。</p>
	 * @param datasetMosaic 镶嵌二维对象
     * @return true为成功，false失败
	 */
	public static boolean refreshMetadata(DatasetMosaic datasetMosaic)
	{
		if(datasetMosaic.getHandle() == 0)
		{
			String message = InternalResource.loadString("defineOverview()",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}

		return MosaicToolkitNative.jni_RefreshMetadata(datasetMosaic.getHandle());
	}

	/**
	 * <p>从包含文件路径文本文档（.txt/.csv格式）加载文件到当前镶嵌数据集。</p>
	 * @param sourceDataset 镶嵌数据集二维对象
	 * @param filePath 保存有影像路径的txt/csv文件，路径是本地影像文件的绝对路径，例如D:\Data\SampleData.tif
	 * @param clipFileType 镶嵌数据集被限定的裁剪文件类型
	 * @return 加载成功为true，失败为false
	 */
	public static boolean addMosaicFilesWithFile(DatasetMosaic sourceDataset, String filePath, String clipFileType)
	{
		return addMosaicFilesWithFile(sourceDataset,filePath,clipFileType,new StringBuilder());
	}
	
	/**
	 * <p>从包含文件路径文本文档（.txt/.csv格式）加载文件到当前镶嵌数据集。</p>
	 * @param sourceDataset 镶嵌数据集二维对象
	 * @param filePath 保存有影像路径的txt/csv文件，路径是本地影像文件的绝对路径，例如D:\Data\SampleData.tif
	 * @param clipFileType 镶嵌数据集被限定的裁剪文件类型
	 * @param resultJson 保存每一条记录执行的结果
	 * @return 加载成功为true，失败为false
	 */
	public static boolean addMosaicFilesWithFile(DatasetMosaic sourceDataset, String filePath, String clipFileType, StringBuilder resultJson)
	{
		// A null, empty or missing list file gives false with no exception; the result builder is
		// not written.
		if (filePath == null || filePath.isEmpty())
			return false;

		File file = new File(filePath);
		if (!file.exists())
			return false;

		// The charset is guessed first so that paths with non-ASCII characters read correctly.
		String encode = getFileEncode(file);
		boolean addSuccess=false;
		try {
			List<String> lstLines = Files.readAllLines(Paths.get(filePath), Charset.forName(encode));
			if (!lstLines.isEmpty() && lstLines.get(0).startsWith("\uFEFF"))
				lstLines.set(0, lstLines.get(0).substring(1));
			Map<String, Map<String, String>> fileOptions = new LinkedHashMap<>();

			// A path with no "." makes lastIndexOf return -1, and substring then throws
			// StringIndexOutOfBoundsException, which is not an IOException and is not caught.
			String nameExt = filePath.substring(filePath.lastIndexOf('.'));
			if (nameExt.equalsIgnoreCase(".csv")) {
				// csv 首行为列名，第一列必须是 smpath，其余列作为每个文件的选项
				String str = lstLines.get(0);
				// A header without a comma is not parsed as CSV, so every line, the header
				// included, is passed on as a file path.
				if (str.contains(",")) {
					String[] strArray = str.split(",");
					if (strArray.length < 1 || !strArray[0].equalsIgnoreCase("smpath"))
						return false;

					List<String> lstSourceFiles = new ArrayList<String>();
					for (int i = 1; i < lstLines.size(); ++i) {

						Map<String,String> options=new LinkedHashMap<>();
						String s1 = lstLines.get(i);
						String[] strArray1 = s1.split(",");

						String sourceFile = "";
						for (int j = 0; j < strArray1.length; ++j) {
							if (j == 0) {
								sourceFile=strArray1[j].trim();
								lstSourceFiles.add(sourceFile);
							} else {
								String option = strArray1[j];
								// Option names come from the header column at the same index; a
								// row with more fields than the header throws
								// ArrayIndexOutOfBoundsException.
								options.put(strArray[j].trim(), option.trim());
							}
						}

						// Keys are the source paths, so a duplicate path keeps only the options of
						// its last row.
						fileOptions.put(sourceFile,options);
					}
					// The lines are replaced by the first-column paths, so only the paths go on as
					// file names and the options travel in fileOptions.
					lstLines.clear();
					lstLines.addAll(lstSourceFiles);
				}
			}

			addSuccess = sourceDataset.addFilesWithReport(lstLines.toArray(new String[lstLines.size()]),
					null == clipFileType ? "" : clipFileType, fileOptions,resultJson);

		} catch (IOException e) {
			// A read failure is printed and the method returns false.
			e.printStackTrace();
		}

		return addSuccess;
	}

	/**
	 * <p>获取文本文件编码。</p>
	 * @param file 文本文件
	 * @return 返回文件编码格式，出错为null
	 */
	public static String getFileEncode(File file)
	{
		//获取文件编码
		String encode = null;
		try (final FileInputStream fis = new FileInputStream(file)) {
			try (final BufferedInputStream bufferedInputStream = new BufferedInputStream(fis)) {
				//标记开头，读取前两个字节判断 BOM 后可回退
				bufferedInputStream.mark(2);
				// The first two bytes are combined big-endian; for example 0xEF, 0xBB gives
				// 0xefbb, taken as the UTF-8 BOM prefix.
				int code = (bufferedInputStream.read() << 8) + bufferedInputStream.read();
				switch (code) {
					case 0xfffe:
						encode = "Unicode";
						break;
					case 0xfeff:
						encode = "UTF-16BE";
						break;
					case 0xefbb:
						encode = "UTF-8";
						break;
					default:
						encode = "GBK";  //也有可能是GB2312
						break;
				}
				// Without a BOM the whole file is scanned; only if every byte passes the UTF-8
				// check does the guess switch to UTF-8.
				if(encode.equals("GBK")){
					//判断编码是否是GBK还是UTF-8
					bufferedInputStream.reset();
					byte[] bs = Files.readAllBytes(file.toPath());
					if(isValidUtf8(bs,bs.length)){
						encode = "UTF-8";
					}
				}
			}
		}
		catch (Throwable ignored) {

		}

		return encode;
	}

	/**
	 * 判断字符串编码是否为UTF-8格式
	 *
	 * @param bytes 字节数组
	 * @param size 有效字节数
	 * @return true 是utf8，false则相反
	 */
	private static boolean isValidUtf8(byte[] bytes, int size) {
		// Checks only lead and continuation bit patterns, not overlong forms; a sequence cut off
		// at the block end makes the block fail.
		for (int i = 0; i < size; i++) {
			//判断是否ASCII编码,如果不是,跳出循环
			if ((bytes[i] & 0x80) != 0) {
				//判断是否有2个字节
				if ((bytes[i] & 0xE0) == 0xC0) {
					if (!MoreByte(1, i, bytes, size))  //判断后面还有1个字节(10)
						return false;
					i += 1;
				} else
					//判断是否有3个字节
					if ((bytes[i] & 0xF0) == 0xE0) {
					if (!MoreByte(2, i, bytes, size))  //判断后面还有2个字节(10)
						return false;
					i += 2;
				} else
					//判断是否有4个字节
					if ((bytes[i] & 0xF8) == 0xF0) {
					if (!MoreByte(3, i, bytes, size))  //判断后面还有3个字节(10)
						return false;
					i += 3;
				} else
					//判断是否有5个字节
					if ((bytes[i] & 0xFC) == 0xF8) {
					if (!MoreByte(4, i, bytes, size))  //判断后面还有4个字节(10)
						return false;
					i += 4;
				} else
					//判断是否有6个字节
					if ((bytes[i] & 0xFE) == 0xFC &&
					MoreByte(5, i, bytes, size))  //判断后面还有5个字节(10)
						i += 5;
				else
						return false; //以上情况都不是，返回false
			}
		}
		return true;
	}

	/**
	 * Utf8后的字节数判断
	 *
	 * @param num   多字节时候，判断后续字符数目
	 * @param index 首字节位置
	 * @param bytes 字节数组
	 * @param size  总体大小
	 * @return true则判断规则符合UTF-8编码，false则不符合
	 */
	private static boolean MoreByte(int num, int index, byte[] bytes, int size) {
		// Each of the num bytes after index must be a 10xxxxxx continuation byte and lie below
		// size.
		while (num-- > 0) {
			index += 1;
			if (index >= size ||  //超出范围是直接跳出
					(bytes[index] & 0xC0) != 0x80)  //根据utf-8编码格式，后续字节都是10开始的，否则返回false
				return false;
		}
		return true;
	}

	/**
	 * <p>镶嵌统计值的计算。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
     * @return 操作成功，则为 true，否则为false。
	 */
	public static boolean buildStatistics(String filePath)
	{
		if(!validateFilePath(filePath))
			return false;
		return MosaicToolkitNative.jni_BuildStatistics(filePath);
	}

	/**
	 * <p>镶嵌直方图的计算。</p>
	 * @param filePath 影像文件路径，包括相对路径和绝对路径，均支持。
	 * @param bMulti 是否重新计算
	 * @return 操作成功，则为 true，否则为false。
	 */
	public static boolean buildHistograms(String filePath, boolean bMulti)
	{
		// Unlike the other file methods, this does not check whether the file exists or is a
		// directory; only an empty path gives false.
		if(filePath == null || filePath.length() == 0)
			return false;

		return MosaicToolkitNative.jni_BuildHistograms(filePath,bMulti);
	}
}
