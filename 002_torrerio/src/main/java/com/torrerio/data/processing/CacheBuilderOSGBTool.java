package com.torrerio.data.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Environment;
import com.torrerio.data.Point3D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * 浅模型处理工具类，主要功能包括模型格式转换和纹理压缩。
 * 
 */
public class CacheBuilderOSGBTool extends com.torrerio.data.InternalHandleDisposable
{
	/**
	 * Loading the native wrapper in a static block guarantees the library is present before any
	 * jni_ method of this class or its Native helper is first called.
	 */
	static
	{
		Environment.LoadWrapJ();
	}

	/**
	 * 构造一个新的浅模型处理对象。
	 */
	public CacheBuilderOSGBTool()
	{
		// The handle is owned by this object and marked disposable, so dispose() is the only place
		// that frees it.
		this.setHandle(CacheBuilderOSGBToolNative.jni_New(), true);
	}

	/**
	 * 析构
	 */
	public void dispose()
	{
		// Handles not owned by this wrapper must not be freed here; disposing one is rejected
		// rather than silently ignored.
		if (!this.getIsDisposable())
		{
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"processing_resources");
			throw new UnsupportedOperationException(message);
		}

		// A zero handle means dispose() already ran, so a second call does nothing instead of
		// deleting the same native object twice.
		if (this.getHandle() != 0)
		{
			CacheBuilderOSGBToolNative.jni_Delete(this.getHandle());
			// Clearing the handle after deletion makes later calls see 0, which Initialise reports
			// as a disposed object.
			this.clearHandle();
		}
	}

	/**
	 * @brief 三维模型的轻量化处理。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 轻量化后文件的存储路径。
	 * @param description 运行时注册用于轻量化唯一标识字符串
	 * @param outputDataset 模型数据集，若模型在数据集内。
	 * @return 成功返回 true，否则返回 false。
	 */
	// Hide
	public static boolean discret(String scpFileName, String outputFolder, DatasetVector outputDataset, String description)
	{
		// Null and empty names are both rejected before reaching native code; the other arguments
		// are passed through unchecked.
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		// outputDataset may be a model dataset or absent; its native handle is what crosses the
		// boundary.
		return CacheBuilderOSGBToolNative.jni_Discret(scpFileName, outputFolder,
				InternalHandle.getHandle(outputDataset), description);
	}

	/**
	 * s3m 压缩方法
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件路径。
	 * @param textureCompressType 纹理压缩类型。
	 * @ISSecretary
	 */
	// Hide
	public static boolean osgb2s3m(String scpFileName, String outputFolder, TextureCompressType textureCompressType)
	{
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// textureCompressType is not null-checked, so a null value throws NullPointerException
		// here.
		return CacheBuilderOSGBToolNative.jni_osgb2s3m(scpFileName, outputFolder, textureCompressType.value());
	}

	/**
	 * 纹理压缩方法。输出路径支持修改。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件路径。
	 * @param textureCompressType 纹理压缩类型。
	 * @ISSecretary
	 */
	// Hide
	public static boolean compressTextures(String scpFileName, String outputFolder,
			TextureCompressType textureCompressType)
	{
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// textureCompressType is dereferenced without a check, so null fails here with
		// NullPointerException.
		return CacheBuilderOSGBToolNative.jni_CompressTextures(scpFileName, outputFolder, textureCompressType.value());
	}

	/**
	 * 三维模型的 combine 文件处理。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件路径。
	 * @param combineLevel 是否复合。
	 * @param textureCompressType 纹理压缩类型。
	 * @param factor 单区间加密的因子。
	 * @ISSecretary
	 */
	// Hide
	public static boolean combineFile(String scpFileName, String outputFolder, int combineLevel,
			TextureCompressType textureCompressType, int factor)
	{
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		// combineLevel and factor are passed unvalidated; their accepted ranges are decided
		// natively.
		return CacheBuilderOSGBToolNative.jni_CombineFile(scpFileName, outputFolder, combineLevel,
				textureCompressType.value(), factor);
	}

	/**
	 * 将 i3s 格式数据转换为 s3m。
	 * 
	 * @ISSecretary
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件路径。
	 */
	// Hide
	public static boolean i3sTos3m(String scpFileName, String outputFolder)
	{
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike most static converters here, i3s and 3dTiles conversion also require the SCP file
		// to exist before calling native code.
		File file = new File(scpFileName);
		if (!file.exists())
		{
			String message = InternalResource.loadString("scpFileName", "FileNotExists",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		return CacheBuilderOSGBToolNative.jni_i3sTos3m(scpFileName, outputFolder);
	}

	/**
	 * 将 osgb 格式数据转换为 3dTiles。
	 * 
	 * @ISSecretary
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件路径。
	 */
	// Hide
	public static boolean osgbTo3dTiles(String scpFileName, String outputFolder)
	{
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		File file = new File(scpFileName);
		if (!file.exists())
		{
			String message = InternalResource.loadString("scpFileName", "FileNotExists",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}
		return CacheBuilderOSGBToolNative.jni_osgbTo3dTiles(scpFileName, outputFolder);
	}

	/**
	 * 设置 SCP 配置文件路径的方法。
	 * 
	 * @param scpFileName SCP 配置文件名称。
	 * @return 设置是否成功
	 * @ISSecretary
	 */
	public boolean Initialise(String scpFileName)
	{
		// Guards against use after dispose(); setCompressType and the instance osgb2s3m have no
		// such check and pass a 0 handle straight through.
		if (this.getHandle() == 0)
		{
			String message = InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Initialise is expected to run before osgb2s3m(String, String) on the same instance so
		// the native object has its configuration.
		return CacheBuilderOSGBToolNative.jni_Initialise(getHandle(), scpFileName);
	}

	/**
	 * 设置纹理压缩类型。
	 * 
	 * @param compressType 压缩格式：
	 *            <ul>
	 *            <li>0--SIT_S3TC_DXT1_RGB：DXT1图像压缩，24位位图，文件存储占用空间少，显示清晰度低</li>
	 *            <li>1--SIT_S3TC_DXT1_RGBA：DXT1图像压缩，32位位图，文件存储占用空间少，显示清晰度低</li>
	 *            <li>2--SIT_S3TC_DXT3_RGB：DXT3图像压缩，24位位图，文件存储占用空间少，显示清晰度适中</li>
	 *            <li>3--SIT_S3TC_DXT3_RGBA：DXT3图像压缩，32位位图，文件存储占用空间少，显示清晰度适中</li>
	 *            <li>4--SIT_S3TC_DXT5_RGB：DXT5图像压缩，24位位图，文件存储占用空间少，显示清晰度适中</li>
	 *            <li>5--SIT_S3TC_DXT5_RGBA：DXT5图像压缩，32位位图，文件存储占用空间少，显示清晰度适中</li>
	 *            <li>6--SIT_LUMINANCE8：黑白色8位位图</li>
	 *            <li>7--SIT_LUMINANCE16：黑白色16位位图</li>
	 *            </ul>
	 * @return 设置是否成功。
	 * @ISSecretary
	 */
	// Hide
	public boolean setCompressType(int compressType)
	{
		// compressType is the raw code listed above (0 to 7) and is not range-checked in Java.
		return CacheBuilderOSGBToolNative.jni_setCompressType(getHandle(), compressType);
	}

	/**
	 * 生成s3m缓存方法
	 * 
	 * @param scpFileName
	 *            输入的 SCP 配置文件名称
	 * @param outputFolder
	 *            输出路径
	 * @return 生成是否成功
	 * @ISSecretary
	 */
	public boolean osgb2s3m(String scpFileName, String outputFolder)
	{
		return CacheBuilderOSGBToolNative.jni_osgb2s3m(getHandle(), scpFileName, outputFolder);
	}

	/**
	 * 修改中心点位置
	 * 
	 * @ISSecretary
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @param pointNewCenter 新中心点的坐标。
	 */
	// Hide
	public static boolean modifyCenter(String scpFileName, String outputFolder, Point3D pointNewCenter)
	{
		if (scpFileName == null || scpFileName.isEmpty())
		{
			String message = InternalResource.loadString("scpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (pointNewCenter == null)
		{
			String message = InternalResource.loadString("pointNewCenter", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		// The point is flattened into three doubles because the native side takes plain
		// coordinates, not a Point3D.
		return CacheBuilderOSGBToolNative.jni_ModifyCenter(scpFileName, outputFolder, pointNewCenter.getX(),
				pointNewCenter.getY(), pointNewCenter.getZ());
	}

	/**
	 * 提取存储到pagedlod 中部分图形数据和图片数据
	 * 
	 * @ISSecretary
	 * @param inScpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @param level 层级。
	 */
	// Hide
	public static boolean generateProxyOSGBFiles(String inScpFileName, String outputFolder, int level)
	{
		if (inScpFileName == null || inScpFileName.isEmpty())
		{
			String message = InternalResource.loadString("inScpFileName", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		return CacheBuilderOSGBToolNative.jni_GenerateProxyOSGBFiles(inScpFileName, outputFolder, level);
	}

	/**
	 * 按照 scp 的生成顺序，将多个变形序组创建为一个历史变形序列。
	 * 
	 * @ISSecretary
	 * @param ScpFileNames 输入的 SCP 配置文件名称列表。
	 * @param DataTimes 配置文件所对应数据的时间戳。
	 * @param outputFolder 输出文件的路径。
	 * @param description 运行时注册用于轻量化唯一标识字符串
	 */
	// Hide
	public static boolean osgbCreateHistoryFiles(ArrayList<String> ScpFileNames, ArrayList<Calendar> DataTimes,
			String outputFolder, String description)
	{
		if (ScpFileNames == null)
		{
			String message = InternalResource.loadString("scpFileNames", "Global_ArgumentNull",
					"processing_resources");
			// Null lists raise IllegalStateException here, unlike the IllegalArgumentException
			// used by the other null checks in this class.
			throw new IllegalStateException(message);
		}

		if (DataTimes == null)
		{
			String message = InternalResource.loadString("dataTimes", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalStateException(message);
		}

		// Both lists are converted to arrays of their own size; the two lengths are never
		// compared, so pairing SCP files with times is left to native code.
		String[] ScpFiles = new String[ScpFileNames.size()];
		for (int i = 0; i < ScpFileNames.size(); i++)
		{
			ScpFiles[i] = ScpFileNames.get(i);
		}
		String[] DataTimeList = new String[DataTimes.size()];
		for (int i = 0; i < DataTimes.size(); i++)
		{
			// Each Calendar becomes "yyyy-MM-dd HH:mm:ss", e.g. 5 March 2020 14:07:09 gives
			// "2020-03-05 14:07:09".
			DataTimeList[i] = String.format("%1$tY-%1$tm-%1$td %1$tT", DataTimes.get(i));
		}

		return CacheBuilderOSGBToolNative.jni_OSGBCreateHistoryFiles(ScpFiles, DataTimeList, outputFolder, description);
	}

	/**
	 * OBJ格式数据转换为OSGB格式文件。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @return 转换是否成功。
	 * @ISSecretary
	 */
	// Hide
	public static boolean objToosgb(String scpFileName, String outputFolder)
	{
		// No argument checks; null or empty names go directly to native code.
		return CacheBuilderOSGBToolNative.jni_OBJToOSGB(scpFileName, outputFolder);
	}

	/**
	 * OBJ格式数据转换为OSGB格式文件。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @param pointSrc 原点。
	 * @param pointDest 终点。
	 * @param rotateOption 旋转选项。
	 * @return 转换是否成功。
	 * @ISSecretary
	 */
	// Hide
	public static boolean objToosgb(String scpFileName, String outputFolder, Point3D pointSrc, Point3D pointDest,
			ObjRotateOption rotateOption)
	{
		// Only the points are checked; a null rotateOption throws NullPointerException at
		// rotateOption.value().
		if (pointSrc == null)
		{
			String message = InternalResource.loadString("pointSrc", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (pointDest == null)
		{
			String message = InternalResource.loadString("pointDest", "Global_ArgumentNull",
					"processing_resources");
			throw new IllegalArgumentException(message);
		}

		return CacheBuilderOSGBToolNative.jni_OBJToOSGB2(scpFileName, outputFolder, pointSrc.getX(), pointSrc.getY(),
				pointSrc.getZ(), pointDest.getX(), pointDest.getY(), pointDest.getZ(), rotateOption.value());
	}

	/**
	 * OSGB格式数据转换为DAE格式文件。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @return 转换是否成功。
	 * @ISSecretary
	 */
	// Hide
	public static boolean osgbTodae(String scpFileName, String outputFolder)
	{
		return CacheBuilderOSGBToolNative.jni_OSGBToDAE(scpFileName, outputFolder);
	}

	/**
	 * OBJ格式数据转换为S3MB格式文件。
	 * 
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @return 转换是否成功。
	 * @ISSecretary
	 */
	// Hide
	public static boolean objQuarterTos3mb(String scpFileName, String outputFolder)
	{
		return CacheBuilderOSGBToolNative.jni_OBJQuarterToS3MB(scpFileName, outputFolder);
	}

	/**
	 * OSGB格式数据转换
	 * 
	 * @ISSecretary
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param outputFolder 输出文件的路径。
	 * @return 转换是否成功。
	 */
	// Hide
	public static boolean osgbToCompactFile(String scpFileName, String outputFolder)
	{

		return CacheBuilderOSGBToolNative.jni_OSGBToCompactFile(scpFileName, outputFolder);
	}

	/**
	 * SCP配置文件拆分
	 * 
	 * @ISSecretary
	 * @param scpFileName 输入的 SCP 配置文件名称。
	 * @param dataCount 下载数据的文件个数。
	 * @return 拆分完成的scp文件个数
	 */
	// Hide
	public static int splitScpFile(String scpFileName, int dataCount)
	{
		// Returns the number of SCP files produced by the split, not a success flag.
		return CacheBuilderOSGBToolNative.jni_SplitScpFile(scpFileName, dataCount);
	}

	// 生成过程中的进度条动态信息
	private transient static Vector steppedListeners;

	/**
	 * Listeners are shared by all instances; the list is created lazily and duplicates are
	 * ignored.
	 */
	public static synchronized void addSteppedListener(SteppedListener listener)
	{
		if (null == steppedListeners)
		{
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener))
		{
			steppedListeners.add(listener);
		}
	}

	/**
	 * Removing an unregistered listener, or one never added, does nothing.
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener)
	{
		if (null != steppedListeners && steppedListeners.contains(listener))
		{
			steppedListeners.remove(listener);
		}
	}

	/**
	 * Invoked from native code during long operations; cancel is a native handle to a boolean flag
	 * rather than a Java value.
	 */
	static void steppedCallBack(int index, long total, String format, String parameter, long cancel)
	{
		// Every progress event carries this fixed source name regardless of which operation is
		// running.
		String refName = "OP3DModelTools";

		boolean cancelbool;
		cancelbool = InternalToolkitProcessing.getHandleBooleanValue(cancel);

		// A fresh Object is the sender because the callback is static and has no instance to
		// report.
		Object sender = new Object();
		SteppedEvent event = new SteppedEvent(sender, index, total, format, parameter, refName, cancelbool);
		fireStepped(event);

		// Writing the listener's cancel choice back to the native flag is how a listener stops the
		// native operation.
		InternalToolkitProcessing.setHandleBooleanValue(cancel, event.getCancel());
	}

	/**
	 * Not synchronized with add and remove, so the listener list can change while events are being
	 * dispatched.
	 */
	protected static void fireStepped(SteppedEvent event)
	{
		if (null != steppedListeners)
		{
			Vector listeners = (Vector) steppedListeners.clone();
			// Dispatch runs over a copy, so listeners added or removed during dispatch do not
			// change the bounds of this loop.
			int count = listeners.size();
			for (int i = 0; i < count; i++)
			{
				((SteppedListener) listeners.elementAt(i)).stepped(event);
			}
		}
	}
}
