/*
 * Wraps a native mosaic raster dataset handle and forwards its operations to DatasetMosaicNative,
 * after checking that the handle is still live. The footprint, boundary and clip sub datasets are
 * created lazily from native ids, cached, and released together in clearHandle. The file-adding
 * overloads all end in addFilesWithReportInternal, which runs the native add and then writes
 * caller-supplied attribute values onto footprint records matched by their SmPath field. Progress
 * from native mosaic work arrives through the static mosaicSteppedCallBack, which sends an event
 * to the shared listener list and returns any cancel request through the step handle.
 */
package com.torrerio.data;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>镶嵌数据集。</p>
 * <p></p>
 * 该类在对应的数据库中存三个子表：
 * <li>足迹数据集：数据库类型为点，用点来表示镶嵌数据集中子文件的范围，以此快速索引定位子文件边界。</li>
 * <li>边界子集：数据库类型为多边形，该子集是子文件的并集，表示镶嵌数据集子文件的外包边界。</li>
 * <li>像素掩膜子集：用于提取该镶嵌数据集中子文件的像素掩膜值。</li>
 *
 */
public class DatasetMosaic extends Dataset {

	/**
	 * Released and nulled in clearHandle together with the three cached sub datasets.
	 */
	private Colors colors;
	/**
	 * Created by getFootprintDataset from the native id on first successful lookup, then reused
	 * until clearHandle drops it.
	 */
	private DatasetVector footprintDataset;
	/**
	 * Cached the same way as footprintDataset, by getBoundaryDataset.
	 */
	private DatasetVector boundaryDataset;
	/**
	 * Cached the same way as footprintDataset, by getClipDataset.
	 */
	private DatasetVector clipDataset;

	/**
	 * Static, so one list serves every mosaic instance: a listener added through any dataset hears
	 * every event passed to fireStepped. It stays null until the first add, and the copy-on-write
	 * list lets fireStepped iterate while listeners are added or removed.
	 */
	protected static CopyOnWriteArrayList<MosaicSteppedListener> m_mosaicsteppedListeners;

	/**
	 * Leaves the handle and datasource unassigned here, so the handle-guarded methods depend on
	 * the handle being set elsewhere.
	 */
	protected DatasetMosaic() {

	}

	/**
	 * Binds this wrapper to an existing native dataset. The checks run in order (zero handle, null
	 * datasource, disposed datasource), so a disposed datasource is reported only when the handle
	 * itself is valid.
	 */
	DatasetMosaic(long handle, Datasource datasource) {
		if (handle == 0) {
			String str = InternalResource.loadString("handle", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(str);
		}

		if (datasource == null) {
			String str = InternalResource.loadString("datasource", "Global_ArgumentNull", "data_resources");
			throw new NullPointerException(str);
		}
		if (datasource.getHandle() == 0) {
			String str = InternalResource.loadString("datasource", "GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(str);
		}

		setHandle(handle);
		m_datasource = datasource;
		// The raw pointer is queried with the incoming handle argument, so it does not depend on
		// the setHandle call before it.
		m_ugcRawPointerHandle = DatasetNative.jni_GetRawPointerHandle(handle);
	}

	/**
	 * Child wrappers are released before this object's own handle is zeroed, so no cached sub
	 * dataset keeps a handle that belongs to a dataset being cleared.
	 */
	@Override
	protected void clearHandle() {
		//释放子对象的handle
		if (footprintDataset != null) {
			footprintDataset.clearHandle();
			footprintDataset = null;
		}

		if (colors != null) {
			colors.clearHandle();
			colors = null;
		}

		if (boundaryDataset != null) {
			boundaryDataset.clearHandle();
			boundaryDataset = null;
		}

		if (clipDataset != null) {
			clipDataset.clearHandle();
			clipDataset = null;
		}

		// With the handle at zero, every guarded public method below throws IllegalStateException
		// rather than passing 0 to native code.
		setHandle(0);
	}

	/**
	 * 添加镶嵌数据集建立进度条事件监听器<br>
	 *
	 * @param listener 进度事件监听器
	 */
	public synchronized void addMosaicSteppedListener(MosaicSteppedListener listener) {
		// Created on first use. The method is synchronized, which keeps two first-time callers
		// from each creating a list.
		if (m_mosaicsteppedListeners == null) {
			m_mosaicsteppedListeners = new CopyOnWriteArrayList<MosaicSteppedListener>();
		}

		// The contains check keeps duplicates out, so a listener added twice is notified once per
		// event and removed by one call.
		if (!m_mosaicsteppedListeners.contains(listener)) {
			m_mosaicsteppedListeners.add(listener);
		}
	}

	/**
	 * 删除镶嵌数据集建立进度条事件监听器<br>
	 *
	 * @param listener 进度事件监听器
	 */
	public synchronized void removeMosaicSteppedListener(MosaicSteppedListener listener) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if (m_mosaicsteppedListeners != null && m_mosaicsteppedListeners.contains(listener)) {
			m_mosaicsteppedListeners.remove(listener);
		}
	}

	/**
	 * Calls listeners in insertion order on the calling thread. The copy-on-write iterator walks a
	 * snapshot, so listeners added or removed during dispatch are not seen in this round. An
	 * exception thrown by a listener propagates and skips the remaining listeners.
	 */
	protected static void fireStepped(MosaicSteppedEvent e) {
		if (m_mosaicsteppedListeners != null) {
			java.util.Iterator<MosaicSteppedListener> it = m_mosaicsteppedListeners.iterator();
			while (it.hasNext()) {
				MosaicSteppedListener stepListener = (MosaicSteppedListener) it.next();
				stepListener.mosaicStepped(e);
			}
		}
	}

	/**
	 * Bridge for native progress reports. It reads the current cancel flag from stephandle, builds
	 * an event holding it with the percent, time and text, dispatches it, then writes the event's
	 * cancel state back. For example, if the event is built with percent 40 and cancel false and a
	 * listener sets cancel, true is written back to stephandle.
	 */
	protected static void mosaicSteppedCallBack(int percent, long remainTime, String title, String message, long stephandle) {
		// The method is static and has no instance, so a new Object serves as the event source.
		Object obj = new Object();
		boolean canceltemp = false;
		canceltemp = Toolkit.getHandleBooleanValue(stephandle);
		MosaicSteppedEvent e = new MosaicSteppedEvent(obj, title, message, percent, canceltemp, remainTime);

		fireStepped(e);

		// This write-back is the only path by which a listener's cancel request reaches the native
		// operation.
		Toolkit.setHandleBooleanValue(stephandle, e.getCancel());
		e = null;
	}

	/**
	 * 返回镶嵌数据集的宽度，即镶嵌数据集中的列数。
	 *
	 * @return 镶嵌数据集最大外包的宽度。
	 */
	public int getWidth() {
		// Each public operation starts with this guard: a zero handle means clearHandle has run or
		// no handle was set, and it throws IllegalStateException instead of calling native code
		// with 0.
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getWidth()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		int width = 0;
		// Read from the native dataset on every call; no value is cached on the Java side.
		width = DatasetMosaicNative.jni_GetWidth(getHandle());
		return width;
	}

	/**
	 * 返回镶嵌数据集的高度，即镶嵌数据集中的行数。
	 *
	 * @return 镶嵌数据集最大外包的高度。
	 */
	public int getHeight() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		int height = 0;
		height = DatasetMosaicNative.jni_GetHeight(getHandle());
		return height;
	}

	/**
	 * 获取镶嵌数据集的波段数量。
	 *
	 * @return 镶嵌数据集最大外包包含的波段数量。
	 */
	public int getBandCount() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getBandCount()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		int bandcount = 0;
		bandcount = DatasetMosaicNative.jni_GetBandCount(getHandle());
		return bandcount;
	}

	/**
	 * 获取镶嵌数据集的像素格式
	 *
	 * @return {@link PixelFormat}
	 */
	public PixelFormat getPixelFormat() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getPixelFormat()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		int pixelFarmat = 0;

		pixelFarmat = DatasetMosaicNative.jni_GetPixelFormat(getHandle());
		// The native integer code is mapped to the PixelFormat constant with the same UGC value.
		return (PixelFormat) Enum.parseUGCValue(PixelFormat.class, pixelFarmat);
	}

	/**
	 * 获取镶嵌数据集的足迹数据集。<br>
	 * 数据集类型为点类型，包含镶嵌数据集包含子文件的最小外包矩形的中心点。
	 *
	 * @return 镶嵌数据集的足迹数据集。
	 */
	public DatasetVector getFootprintDataset() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getFootprintDataset()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Lazy lookup: native code is asked only while no wrapper is cached.
		if (footprintDataset == null) {
			long id = 0;
			id = DatasetMosaicNative.jni_GetFootprintDataset(getHandle());
			// A zero id means no footprint sub dataset exists. Null is returned and nothing is
			// cached, so a later call asks native code again.
			if (id == 0) {
				return null;
			} else {
				// The wrapper is bound to this mosaic's datasource and reused by later calls and
				// by the attribute update in addFilesWithReportInternal.
				footprintDataset = new DatasetVector(id, this.getDatasource());
			}
		}
		return footprintDataset;
	}

	/**
	 * 获取镶嵌数据集的边界数据集。<br>
	 * 数据集类型为面类型。用面来表示镶嵌数据的范围。
	 *
	 * @return 镶嵌数据集的边界数据集。
	 */
	public DatasetVector getBoundaryDataset() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getBoundaryDataset()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Same lazy caching as getFootprintDataset: a zero id returns null and is not cached.
		if (boundaryDataset == null) {
			long id = 0;
			id = DatasetMosaicNative.jni_GetBoundaryDataset(getHandle());
			if (id == 0) {
				return null;
			} else {
				boundaryDataset = new DatasetVector(id, this.getDatasource());
			}
		}
		return boundaryDataset;
	}

	/**
	 * 获取镶嵌数据集的像素掩膜值。<br>
	 * 数据集类型为面类型。用面来存储镶嵌数据中大于或等于该像素掩膜值的范围，而小于该像素掩膜值的范围不添加到像素掩膜值子集。
	 *
	 * @return 镶嵌数据集的像素掩膜值子集。
	 */
	public DatasetVector getClipDataset() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getClipDataset()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Same lazy caching as getFootprintDataset: a zero id returns null and is not cached.
		if (clipDataset == null) {
			long id = 0;
			id = DatasetMosaicNative.jni_GetClipDataset(getHandle());
			if (id == 0) {
				return null;
			} else {
				clipDataset = new DatasetVector(id, this.getDatasource());
			}
		}
		return clipDataset;
	}

	/**
	 * 通过给定目录，发送文件后缀名和裁切文件后缀名，把目录下按扩展名过滤的文件添加到镶嵌数据集中<br>
	 * 如果文件类型与该镶嵌数据集不匹配，如当前镶嵌数据集存储RGB模型, 要添加的文件像素格式为一位色时，方法返回为false; 如果列宽、行高与镶嵌数据集不匹配，方法返回为false。<br>
	 * 该方法只能添加栅格文件，其处理流程如下:
	 * <ol>
	 * <li>获取输入的参数extension;<br>
	 * 如果extension含有".",则截取第一个"."开始的字符串;</li>
	 * <li>开始遍历文件。<br>
	 * 如果目录下的文件名以该后缀结尾，则把该图像信息添加至镶嵌数据集中。目前处理栅格文件类型为:<br>
	 * BMP、JPG、GIF、PNG、TIFF、SIT、JP2、MRSID、JPEG2000、ER Mapper(.ers)数据格式;<br>
	 * 目前不处理栅格文件类型为:RAW数据格式。</li>
	 * <li>把目录下的文件信息处理完后，方法返回。</li>
	 * </ol>
	 *
	 * @param directoryPath 指定文件所在目录（形如：d:\\Cat\\或d:/Cat/）。
	 * @param extension 要添加的文件后缀名。
	 * @param clipFileExtension 裁切文件的后缀。
	 * @return 是否添加成功。
	 */
	public boolean addFiles(String directoryPath, String extension, String clipFileExtension) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("addFiles()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// trim() makes whitespace-only paths count as empty, so "   " is rejected the same way as
		// null.
		if (directoryPath == null || directoryPath.trim().length() == 0) {
			String str = InternalResource.loadString("directoryPath", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(str);
		}

		if (extension == null || extension.trim().length() == 0) {
			String str = InternalResource.loadString("extension", "Global_StringIsNullOrEmpty",
					"data_resources");
			throw new IllegalArgumentException(str);
		}
		// A null clip suffix becomes an empty string, so the native call always receives a
		// non-null suffix.
		if (clipFileExtension == null) {
			clipFileExtension = "";
		}
		// 保证路径以"/"或者"\\"结束
		if (!directoryPath.endsWith("/") && !directoryPath.endsWith("\\")) {
			// The separator appended follows the path's style: any '/' anywhere adds '/',
			// otherwise a backslash is added. So "d:/Cat" becomes "d:/Cat/" and "d:\\Cat" becomes
			// "d:\\Cat\\".
			if ((directoryPath.indexOf('/')) >= 0) {
				directoryPath = directoryPath + "/";
			} else {
				directoryPath = directoryPath + "\\";
			}
		}

		// 从extension字符串中截取第一个.开始的字符串
		int extensionIndex = extension.indexOf('.');
		// Everything from the first dot is kept, so "*.tif" becomes ".tif" and "a.b.tif" becomes
		// ".b.tif". "tif" with no dot stays as is and matches any name ending in "tif", such as
		// "motif".
		if (extensionIndex >= 0) {
			extension = extension.substring(extensionIndex);
		}

		ArrayList<String> fileNames = new ArrayList<String>();// 遍历文件夹下所有满足条件的文件名集合
		// Only the directory's direct children are listed, with no recursion. Matching uses a
		// case-sensitive endsWith, so ".TIF" files do not match ".tif".
		File file = new File(directoryPath);
		// 判断是否存在满足条件的文件
		if (file.isDirectory()) {
			String name = null;
			for (File newFile : file.listFiles()) {
				name = newFile.getName();
				if (name.endsWith(extension)) {
					// The full path is built from the normalized directory, which is why the
					// trailing separator was added earlier.
					fileNames.add(directoryPath + name);
				}
			}
		}
		// 如果没有与extension相匹配的后缀名文件，则抛出异常
		if (fileNames.size() < 1) {
			// Finding no match, including when the path is not a directory, throws
			// IllegalArgumentException rather than returning false.
			String str = InternalResource.loadString("extension", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(str);
		}
		String[] pathArrays = new String[fileNames.size()];// JNI所需要的数组
		fileNames.toArray(pathArrays);
		int addSuccess = 0;
		// Native code reports the result as an int, and only a positive value counts as success.
		addSuccess = DatasetMosaicNative.jni_AddFiles1(getHandle(), pathArrays, clipFileExtension);
		if (addSuccess > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 将输入的栅格文件添加到当前镶嵌数据集中<br>
	 * <ol>
	 * <li>如果当前镶嵌数据集存储RGB模型, 要添加的文件像素格式为一位色,则无法添加。返回值为true。</li>
	 * <li>本方法不支持添加镶嵌数据集至镶嵌数据集。</li>
	 * <li>本方法要求栅格文件的行列数以及分辨率必须与当前待建镶嵌数据集匹配</li>
	 * <li>本方法处理栅格文件格式包括:
	 * <p>
	 * BMP、JPG、GIF、PNG、TIFF、SIT、TGA、OpenJPG(JP2000)、Mrsid、ER Mapper(.ers)数据，
	 * </p>
	 * <p>
	 * 不支持RAW格式数据。</p>
	 * </li>
	 * </ol>
	 *
	 * @param directoryPath 待添加文件所在目录
	 * @param clipFileExtension 裁切文件的后缀名
	 * @return boolean
	 */
	public boolean addFiles(String[] directoryPath, String clipFileExtension) {
		// The builder's text is sent to native code as the starting report value. These two
		// overloads seed it with "noReturn" and return only the boolean, discarding the report.
		StringBuilder fileInfo = new StringBuilder();
		fileInfo.append("noReturn");
		return addFilesWithReportInternal(directoryPath, clipFileExtension, fileInfo, null);
	}

	/**
	 * 将输入的栅格文件添加到当前镶嵌数据集中,并添加栅格图片对应的外部属性字段及属性值,外部属性字段类型支持Text/Double/Decimal/Single/Int32/Int16/Datetime
	 * <ol>
	 * <li>如果当前镶嵌数据集存储RGB模型, 要添加的文件像素格式为一位色,则无法添加。返回值为true。</li>
	 * <li>本方法不支持添加镶嵌数据集至镶嵌数据集。</li>
	 * <li>本方法要求栅格文件的行列数以及分辨率必须与当前待建镶嵌数据集匹配</li>
	 * <li>本方法处理栅格文件格式包括:
	 * <p>
	 * BMP、JPG、GIF、PNG、TIFF、SIT、TGA、OpenJPG(JP2000)、Mrsid、ER Mapper(.ers)数据，
	 * </p>
	 * <p>
	 * 不支持RAW格式数据。</p>
	 * </li>
	 * </ol>
	 *
	 * @param directoryPath 待添加文件所在目录
	 * @param clipFileExtension 裁切文件的后缀名
	 * @param mapFieldValues 属性字段及属性值待添加的栅格图片字典集合,key为SMPATH
	 * @return boolean
	 */
	public boolean addFiles(String[] directoryPath, String clipFileExtension, Map<String, Map<String, String>> mapFieldValues) {
		StringBuilder fileInfo = new StringBuilder();
		fileInfo.append("noReturn");
		return addFilesWithReportInternal(directoryPath, clipFileExtension, fileInfo, mapFieldValues);
	}

	/**
	 * 将输入的栅格文件添加到当前镶嵌数据集中,返回执行结果中的错误文件信息<br>
	 * <ol>
	 * <li>如果当前镶嵌数据集存储RGB模型, 要添加的文件像素格式为一位色,则无法添加。返回值为true。</li>
	 * <li>本方法不支持添加镶嵌数据集至镶嵌数据集。</li>
	 * <li>本方法要求栅格文件的行列数以及分辨率必须与当前待建镶嵌数据集匹配</li>
	 * <li>本方法处理栅格文件格式包括:
	 * <p>
	 * BMP、JPG、GIF、PNG、TIFF、SIT、TGA、OpenJPG(JP2000)、Mrsid、ER Mapper(.ers)数据，
	 * </p>
	 * <p>
	 * 不支持RAW格式数据。</p>
	 * </li>
	 * </ol>
	 *
	 * @param directoryPath 待添加文件所在目录
	 * @param clipFileExtension 裁切文件的后缀名
	 * @return String
	 */
	public String addFilesWithReport(String[] directoryPath, String clipFileExtension) {
		// Starts from an empty builder and returns the report text in place of the boolean, so the
		// caller never sees the success flag.
		StringBuilder fileInfo = new StringBuilder();
		addFilesWithReportInternal(directoryPath, clipFileExtension, fileInfo, null);
		return fileInfo.toString();
	}

	/**
	 * 将输入的栅格文件添加到当前镶嵌数据集中,并添加栅格图片对应的外部属性字段及属性值,返回执行结果中的错误文件信息<br>
	 * <ol>
	 * <li>如果当前镶嵌数据集存储RGB模型, 要添加的文件像素格式为一位色,则无法添加。返回值为true。</li>
	 * <li>本方法不支持添加镶嵌数据集至镶嵌数据集。</li>
	 * <li>本方法要求栅格文件的行列数以及分辨率必须与当前待建镶嵌数据集匹配</li>
	 * <li>本方法处理栅格文件格式包括:
	 * <p>
	 * BMP、JPG、GIF、PNG、TIFF、SIT、TGA、OpenJPG(JP2000)、Mrsid、ER Mapper(.ers)数据，
	 * </p>
	 * <p>
	 * 不支持RAW格式数据。</p>
	 * </li>
	 * </ol>
	 *
	 * @param directoryPath 待添加文件所在目录
	 * @param clipFileExtension 裁切文件的后缀名
	 * @param mapFieldValues 属性字段及属性值待添加的栅格图片字典集合,key为SMPATH
	 * @return String
	 */
	public String addFilesWithReport(String[] directoryPath, String clipFileExtension, Map<String, Map<String, String>> mapFieldValues) {
		StringBuilder fileInfo = new StringBuilder();
		addFilesWithReportInternal(directoryPath, clipFileExtension, fileInfo, mapFieldValues);
		return fileInfo.toString();
	}

	/**
	 * 将输入的栅格文件添加到当前镶嵌数据集中,并添加栅格图片对应的外部属性字段及属性值,返回执行结果中的错误文件信息<br>
	 * <ol>
	 * <li>如果当前镶嵌数据集存储RGB模型, 要添加的文件像素格式为一位色,则无法添加。返回值为true。</li>
	 * <li>本方法不支持添加镶嵌数据集至镶嵌数据集。</li>
	 * <li>本方法要求栅格文件的行列数以及分辨率必须与当前待建镶嵌数据集匹配</li>
	 * <li>本方法处理栅格文件格式包括:
	 * <p>
	 * BMP、JPG、GIF、PNG、TIFF、SIT、TGA、OpenJPG(JP2000)、Mrsid、ER Mapper(.ers)数据，
	 * </p>
	 * <p>
	 * 不支持RAW格式数据。</p>
	 * </li>
	 * </ol>
	 *
	 * @param directoryPath 待添加文件所在目录
	 * @param clipFileExtension 裁切文件的后缀名
	 * @param mapFieldValues 属性字段及属性值待添加的栅格图片字典集合,key为SMPATH
	 * @param fileInfo 传入的fileInfo为StringBuilder类型，方法结束后会把执行结果信息写入fileInfo中传出
	 * @return boolean
	 */
	public boolean addFilesWithReport(String[] directoryPath, String clipFileExtension, Map<String, Map<String, String>> mapFieldValues,
			StringBuilder fileInfo) {
		// The caller's builder content is sent to native code as the starting value and is
		// replaced by the report when the call returns.
		return addFilesWithReportInternal(directoryPath, clipFileExtension, fileInfo, mapFieldValues);
	}

	/**
	 * 各个添加文件重载方法共用的内部实现，执行结果信息写回fileInfo，
	 * 若fieldValues不为空，则按SmPath为足迹数据集中的记录写入属性值
	 */
	private boolean addFilesWithReportInternal(String[] directoryPath, String clipFileExtension, StringBuilder fileInfo,
			Map<String, Map<String, String>> fieldValues) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("addFiles()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// An empty array is rejected before native code runs. Array elements are not checked here.
		if (directoryPath.length < 1) {
			String str = InternalResource.loadString("extension", "Global_FileNotExists", "data_resources");
			throw new IllegalArgumentException(str);
		}
		// A one-element array acts as an in/out parameter: slot 0 carries the builder's text in,
		// and native code leaves the report in it.
		String[] exceptionInfo = new String[1];
		exceptionInfo[0] = fileInfo.toString();
		int addSuccess = DatasetMosaicNative.jni_AddFilesWithReport(getHandle(), directoryPath, clipFileExtension, exceptionInfo);
		// The builder is cleared before the report is appended, so earlier content is replaced
		// rather than kept.
		fileInfo.delete(0, fileInfo.length());
		fileInfo.append(exceptionInfo[0]);
		//重新赋值后,更新属性字段
		if (addSuccess > 0 && fieldValues != null && !fieldValues.isEmpty()) {
			// Field metadata is read once and reused for every record. The getFootprintDataset
			// call may create and cache the footprint wrapper at this point.
			FieldInfos fieldInfos = getFootprintDataset().getFieldInfos();
			Recordset rs = getFootprintDataset().getRecordset(false, CursorType.DYNAMIC);
			// Walks every footprint record, not only the ones just added, so a path entry also
			// updates an older record with the same SmPath.
			rs.moveFirst();
			while (!rs.isEOF()) {
				String smPath = (String) rs.getFieldValue("SmPath");
				// Lookup is an exact string match between the stored SmPath and the map key, so a
				// difference in separator or case makes the entry miss.
				if (fieldValues.containsKey(smPath)) {
					Map<String, String> values = fieldValues.get(smPath);
					for (String key : (Set<String>) values.keySet()) {
						// Field names not present in the footprint dataset are skipped without
						// error.
						int index = fieldInfos.indexOf(key);
						if (index >= 0) {
							// Each field gets its own edit/update pair, so a record with three
							// matching fields is committed three times.
							rs.edit();
							if (fieldInfos.get(index).getType() == FieldType.DATETIME) {
								// DATETIME values are parsed from text. When parsing yields null,
								// the field is left unchanged, but update is still called.
								Date temp = DateParser.parse(values.get(key));
								if (temp != null) {
									rs.setFieldValue(index, temp);
								}
							} else {
								// Values of other field types are passed as strings, and
								// conversion to the field type is left to Recordset.setFieldValue.
								rs.setFieldValue(index, values.get(key));
							}
							rs.update();
						}
					}

				}
				rs.moveNext();
			}
			// The cursor is disposed once the walk reaches EOF.
			rs.dispose();
		}
		return addSuccess > 0;
	}

	/**
	 * 建立镶嵌数据集金字塔。<br>
	 * 该方法只支持对所有子文件在同一个坐标系下的栅格镶嵌数据集建立金字塔。
	 *
	 * @param path 生成金字塔的保存路径。
	 * @param totalWidth 镶嵌数据集包含的所有子文件的像素总宽度。
	 * @param totalHeight 镶嵌数据集包含的所有子文件的像素总高度。
	 * @param levelCount 建立金字塔的层数。
	 * @param nullTag 是否有空值设置。
	 * @param nullValue 空值。
	 * @return 是否建立成功。
	 */
	public boolean buildOverview(String path, int totalWidth, int totalHeight, int levelCount, Boolean nullTag, Double nullValue) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("buildOverview()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// An empty or null output path is rejected. Unlike addFiles, no trim is applied, so "  "
		// passes this check.
		if (path == null || path.length() < 1) {
			String str = InternalResource.loadString("path", "Global_PathIsNotValid", "data_resources");
			throw new IllegalArgumentException(str);
		}

		if (totalWidth <= 0) {
			String str = InternalResource.loadString("maxWidth", "DatasetGrid_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(str);
		}

		if (totalHeight <= 0) {
			String str = InternalResource.loadString("maxHeight", "Argument_ShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(str);
		}

		if (levelCount <= 0) {
			String str = InternalResource.loadString("ratio", "Argument_ShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(str);
		}

		// Normalizes to forward slashes with a trailing slash, so "d:\\pyr" becomes "d:/pyr/".
		path = path.replace('\\', '/');
		if (!path.endsWith("/")) {
			path += "/";
		}
		int result = 0;
		// nullTag and nullValue are unboxed for the native call. Here native code returns 0 on
		// success, the opposite of addFiles, where a positive value means success.
		result = DatasetMosaicNative.jni_BuildOverview(getHandle(), path, totalWidth, totalHeight, levelCount,
				(boolean) nullTag, (double) nullValue);
		if (result == 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 建立镶嵌数据集中所有子文件的统计信息
	 *
	 * @return 是否建立成功。
	 */
	public boolean buildStatistics() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("buildStatistics()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// As in buildOverview, a native result of 0 means success.
		int result = DatasetMosaicNative.jni_BuildStatistics(getHandle());
		return result == 0 ? true : false;
	}

	/**
	 * 获取镶嵌数据集的统计结果
	 *
	 * @return 返回统计结果，使用StatisticsResult表示, <br>
	 *         前面是波段号，后面是StatisticsResult<br>
	 *         如果返回null， 可能由于还未建立统计结果，可以先调用buildStatistics()建立统计结果<br>
	 */
	public HashMap<Integer, StatisticsResult> getStatistics() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getStatistics()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Both arrays are sized from the current band count, and native code fills them as
		// matching pairs of band index and statistics handle.
		int count = getBandCount();
		int[] bandIndexs = new int[count];
		long[] statisticsResultHandles = new long[count];

		// When native code returns false, the result is null, not an empty map.
		if (DatasetMosaicNative.jni_getStatistics(getHandle(), bandIndexs, statisticsResultHandles)) {
			HashMap<Integer, StatisticsResult> results = new HashMap<Integer, StatisticsResult>();
			for (int i = 0; i < count; i++) {
				StatisticsResult sr = new StatisticsResult(statisticsResultHandles[i]);
				// The map is keyed by the band index native code wrote, not by the loop position
				// i.
				results.put(bandIndexs[i], sr);
			}
			InternalHandleDisposable.makeSureNativeObjectLive(results);
			return results;
		} else {
			return null;
		}
	}

	/**
	 * 重新建立直方图
	 *
	 * @param top 是否重新建立
	 * @return 是否建立成功。
	 */
	public boolean buildHistograms(boolean top) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("buildHistograms()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}

		return DatasetMosaicNative.jni_BuildHistograms(getHandle(), top);
	}

	/**
	 * 创建镶嵌数据集的金字塔
	 *
	 * @param resampleMethod 重采样方式
	 * @param skipExisted    是否跳过已创建金字塔的
	 * @return 是否建立成功。
	 */
	public boolean buildPyramid(PyramidResampleType resampleMethod, Boolean skipExisted) {
		// Uses LZW as the default TIFF compression.
		return buildPyramid(resampleMethod, TiffCompressType.LZW, skipExisted);
	}

	/**
	 * 创建镶嵌数据集的金字塔
	 *
	 * @param resampleMethod 重采样方式
	 * @param compressType   压缩方式
	 * @param skipExisted    是否跳过已创建金字塔的
	 * @return 是否建立成功。
	 */
	public boolean buildPyramid(PyramidResampleType resampleMethod, TiffCompressType compressType, Boolean skipExisted) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("buildPyramid()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		if (resampleMethod == null) {
			String str = InternalResource.loadString("type", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(str);
		}

		if (compressType == null) {
			String str = InternalResource.loadString("compressType", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(str);
		}
		// The enums are passed as their UGC integer values, and skipExisted is unboxed for the
		// native call.
		return DatasetMosaicNative.jni_BuildPyramid(getHandle(), resampleMethod.getUGCValue(), compressType.getUGCValue(),
				skipExisted.booleanValue());

	}

	/**
	 * 删除镶嵌数据集的金字塔
	 *
	 * @return 是否删除成功
	 */
	public boolean removePyramid() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("removePyramid()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		return DatasetMosaicNative.jni_RemovePyramid(getHandle());
	}

	/**
	 * 清空当前数据集所有的影像信息
	 *
	 * @return 操作结果
	 */
	public int clear() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// The native int result is returned unchanged; this method attaches no success or failure
		// meaning to it.
		return DatasetMosaicNative.jni_Clear(getHandle());
	}

	/**
	 * 移除浏览金字塔
	 *
	 * @return 操作结果
	 */
	public int removeOverview() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("removeOverview()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}

		return DatasetMosaicNative.jni_RemoveOverview(getHandle());
	}

	/**
	 * 重建镶嵌数据集,可对镶嵌数据集的足迹浏览，镶嵌浏览 边界和像素掩膜进行更新
	 * @param isRebuildFootprint 是否更新足迹
	 * @param isRebuildBoundary  是否更新边界子集
	 * @param exRegion           更新数据集的范围，不设置此参数表示全范围
	 * @param isRebuildClip      是否重构像素掩膜值子集
	 * @param postfix            裁切文件的后缀
	 * @param isAutoContour      是否自动提取轮廓
	 * @param isExactClip        裁切是基于精确裁切or最小外包裁切
	 * @param isComplexShape     是否为复杂形状
	 * @param tolerance          容限，不能为负数
	 * @param clipPixelLength    当按范围裁切时单个裁切块的边长，不能为负数
	 * @return 重建结果
	 */
	public int rebuild(boolean isRebuildFootprint, boolean isRebuildBoundary, GeoRegion exRegion, boolean isRebuildClip,
					   String postfix, boolean isAutoContour, boolean isExactClip, boolean isComplexShape, int tolerance, int clipPixelLength) {

		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("rebuild", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Zero passes this check; only negative tolerance and clip length are rejected.
		if(tolerance < 0){
			String str = InternalResource.loadString("tolerance", "Argument_ShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(str);
		}
		if(clipPixelLength < 0){
			String str = InternalResource.loadString("clipPixelLength", "Argument_ShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(str);
		}
		long handlevalue = 0;
		// A null region is passed to native code as handle 0, which the documentation above
		// describes as the full range.
		if (exRegion != null){
			handlevalue =getHandle(exRegion);
		}
		return DatasetMosaicNative.jni_Rebuild(getHandle(), isRebuildFootprint, isRebuildBoundary, handlevalue, isRebuildClip,
				postfix, isAutoContour, isExactClip, isComplexShape, tolerance, clipPixelLength);
	}

	/**
	 * 重建镶嵌数据集,可对镶嵌数据集的足迹浏览，镶嵌浏览 边界和像素掩膜进行更新<br>
	 *
	 * @param rebuildFootprint      是否更新浏览范围
	 * @param rebuildBoundary       是否更新浏览镶嵌
	 * @param regionValue           更新数据集的范围，不设置此参数表示全范围
	 * @param rebuildClip           是否更新掩膜
	 * @param clipValue             裁切值
	 * @param updateAll             未使用
	 * @param isRebuildClipWithValue 未使用
	 */
	@Deprecated
	public int rebuild(boolean rebuildFootprint, boolean rebuildBoundary, GeoRegion regionValue, boolean rebuildClip,
					   String clipValue, boolean updateAll, boolean isRebuildClipWithValue) {
		// updateAll and isRebuildClipWithValue are ignored. clipValue becomes the clip suffix, and
		// the three extra flags are false with tolerance and clip length 0, which pass the checks
		// in the full overload.
		return rebuild(rebuildFootprint, rebuildBoundary, regionValue, rebuildClip, clipValue, false, false, false, 0, 0);
	}

	/**
	 * 重建镶嵌数据集,可对镶嵌数据集的足迹浏览，镶嵌浏览和像素掩膜进行更新<br>
	 *
	 * @param rebuildFootprint 是否更新浏览范围
	 * @param rebuildBoundary  是否更新浏览镶嵌
	 * @param regionValue      更新数据集的范围，不设置此参数表示全范围
	 * @param rebuildClip      是否更新掩膜
	 * @param clipValue        裁切值
	 */
	@Deprecated
	public int rebuild(boolean rebuildFootprint, boolean rebuildBoundary, GeoRegion regionValue, boolean rebuildClip,
					   String clipValue) {
		// Forwards with updateAll and isRebuildClipWithValue set to false, so it ends in the same
		// full rebuild overload.
		return rebuild(rebuildFootprint, rebuildBoundary, regionValue, rebuildClip, clipValue, false, false);
	}

	/**
	 * 将另一个镶嵌数据集中的影像附加在当前镶嵌数据集中<br>
	 *
	 * @param sourceDataset 待附加的镶嵌数据集
	 * @param sqlFilter     过滤的条件，满足此条件的影像会附加在当前的镶嵌数据集中，不设置表示全部附加<br>
	 * @param appendPyramid 是否同时附加金字塔
	 * @return 是否附加成功
	 */
	public boolean append(DatasetMosaic sourceDataset, String sqlFilter, boolean appendPyramid) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("append()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		if (sourceDataset == null) {
			String str = InternalResource.loadString("datasetMosaic", "Global_ArgumentNull",
					"data_resources");
			throw new IllegalArgumentException(str);
		}
		// The source dataset must also be live, because its handle is passed straight to native
		// code.
		if (sourceDataset.getHandle() == 0) {
			String str = InternalResource.loadString("datasetMosaic", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// sqlFilter is passed without checks; the documentation above describes an unset filter as
		// appending everything.
		return DatasetMosaicNative.jni_Append(getHandle(), sourceDataset.getHandle(), sqlFilter, appendPyramid);
	}

	/**
	 * 对镶嵌数据集中的影像进行色彩平衡<br>
	 *
	 * @param standardImagePath 标准影像的文件路径，使用直方图规定化方法时必须设置该参数<br>
	 * @param colorBalanceMethod        色彩平衡方法，具体请参见{@link MosaicColorBalanceMethod}<br>
	 * @param standardVariance          统计方差，取值范围为0到1
	 * @param standardBrightnessIgnored 标准子图的亮度指数截取, 截取亮部和暗部，取值范围为0到1<br>
	 * @return 返回是否操作成功
	 */
	public boolean colorBalance(String standardImagePath, MosaicColorBalanceMethod colorBalanceMethod, double standardVariance,
			double standardBrightnessIgnored) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("colorBalance()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}

		// The standard image path is required only for histogram specification; for other methods
		// it may be null.
		if (colorBalanceMethod == MosaicColorBalanceMethod.HISTOGRAM_SPECIFICATION) {
			if (standardImagePath == null || standardImagePath.isEmpty()) {
				String str = InternalResource.loadString("standardImageFile", "Global_ArgumentNull",
						"data_resources");
				throw new IllegalArgumentException(str);
			}
		}
		// Out-of-range values are clamped rather than rejected, so 1.5 becomes 1 and -0.2 becomes
		// 0.
		if (standardVariance < 0) {
			standardVariance = 0;
		} else if (standardVariance > 1) {
			standardVariance = 1;
		}

		// 标准子图的亮度指数截取, 截取亮部和暗部
		if (standardBrightnessIgnored < 0) {
			// Clamped to [0, 1] the same way, so 2.0 becomes 1.
			standardBrightnessIgnored = 0.0;
		} else if (standardBrightnessIgnored > 1) {
			standardBrightnessIgnored = 1;
		}
		return DatasetMosaicNative.jni_ColorBalance(getHandle(), colorBalanceMethod.getUGCValue(), standardImagePath,
				standardVariance, standardBrightnessIgnored);
	}

	/**
	 * 清除色彩平衡影像的处理结果
	 *
	 * @return 返回是否操作成功
	 */
	public boolean cleanColorBalance() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("colorBalance()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		return DatasetMosaicNative.jni_CleanColorBalance(getHandle());
	}

	/**
	 * 获取数据集的卫星类型信息
	 *
	 * @return 卫星类型 当未知或者没有填写时，返回为空
	 */
	public String getSatelliteType() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("getSatelliteType()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		return DatasetMosaicNative.jni_GetSatelliteType(getHandle());
	}

	/**
	 * 为镶嵌影像数据建立缩略图存储
	 *
	 * @return 是否创建成功
	 */
	public boolean createThumbnail() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("createThumbnail()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Defaults to all images (null ids) at 512 pixels per thumbnail.
		return createThumbnail(null, 512);
	}

	/**
	 * 为镶嵌影像数据建立缩略图存储
	 * @param ids                 需要创建缩略图的影像ID值，可通过Recordset.getID()方法获取 当为空的时候，将对所有影像生成，当为存在影像id时，将为指定的图片生成
	 * @param pixelLengthPerImage 1张缩略图的长度
	 * @return 是否创建成功
	 */
	public boolean createThumbnail(int[] ids, int pixelLengthPerImage) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("createThumbnail()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		if (pixelLengthPerImage <= 0) {
			String str = InternalResource.loadString("minEdgeLength", "Must_Larger_Than_Zero",
					"data_resources");
			throw new IllegalArgumentException(str);
		}
		// A null id list becomes an empty array, which the documentation above describes as
		// meaning every image.
		if (ids == null) {
			ids = new int[0];
		}
		return DatasetMosaicNative.jni_CreateThumbnail(getHandle(), ids, pixelLengthPerImage);
	}

	/**
	 * 返回指定的某幅影像的缩略图的二进制流
	 *
	 * @param imagePath           影像的路径
	 * @param id                  影像的id，即在数据库中的id值
	 * @param pixelLengthPerImage 1张缩略图对应的边长
	 * @return 影像的缩略图的二进制数组
	 */
	public byte[] createThumbnail(String imagePath, int id, int pixelLengthPerImage) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("createThumbnail()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// An empty or null path is reported as IllegalStateException here, while a bad pixel
		// length is reported as IllegalArgumentException.
		if (imagePath == null || imagePath.length() < 1) {
			String str = InternalResource.loadString("filePath", "Global_PathIsNotValid", "data_resources");
			throw new IllegalStateException(str);
		}
		if (pixelLengthPerImage <= 0) {
			String str = InternalResource.loadString("minEdgeLength", "Must_Larger_Than_Zero",
					"data_resources");
			throw new IllegalArgumentException(str);
		}
		return DatasetMosaicNative.jni_CreateSingleThumbnail(getHandle(), imagePath, id, pixelLengthPerImage);
	}

	/**
	 * 删除所有影像的已经生成的缩略图
	 *
	 * @return 返回是否成功
	 */
	public boolean clearThumbnail() {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("clearThumbnail()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// Delegates with null, which the overload below turns into an empty id array.
		return clearThumbnail(null);
	}

	/**
	 * 删除某些影像已经生成的缩略图
	 *
	 * @param ids 需要删除缩略图的影像ID值，可通过Recordset.getID()方法获取
	 * @return 返回是否成功
	 */
	public boolean clearThumbnail(int[] ids) {
		if (this.getHandle() == 0) {
			String str = InternalResource.loadString("clearThumbnail()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(str);
		}
		// A null id list is converted to an empty array so native code always receives an array.
		if (ids == null) {
			ids = new int[0];
		}
		return DatasetMosaicNative.jni_ClearThumbnail(getHandle(), ids);
	}

}
