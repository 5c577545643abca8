package com.torrerio.data.processing;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Environment;
import com.torrerio.data.Point3D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.S3MVersion;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.realspace.CacheFileType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * 三维模型处理工具类。
 * 
 */
public class ObliquePhotogrammetry3DModelTool extends com.torrerio.data.InternalHandleDisposable{

	/**
	 * 构造类实例。<br>
	 */
	public ObliquePhotogrammetry3DModelTool() {
		// The true flag marks the native object as owned by this instance, which is what allows
		// dispose() to delete it.
		setHandle(ObliquePhotogrammetry3DModelToolNative.jni_New(), true);
	}

	/**
	 * 释放当前类占用的内存空间，等待 JVM 的垃圾回收器执行垃圾回收操作。
	 * 
	 */
	public void dispose() {
		// A wrapper that does not own its handle refuses to free it and throws instead.
		if (!getIsDisposable()) {
			throw new UnsupportedOperationException(InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources"));
		}
		// The handle is cleared after deletion, so calling dispose() a second time skips the
		// native delete.
		if (getHandle() != 0) {
			ObliquePhotogrammetry3DModelToolNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	static {
		// The wrapper native library is loaded when the class initialises, before any jni_ method
		// can be reached.
		Environment.LoadWrapJ();
	}


	/**
	 * 使用场景：元数据 scp 文件所在目录下有索引文件夹和模型文件夹。将模型每层每个节点所在位置，按照 dataset 中属性字段比对情况，当属性字段值和节点名称一致时，分别放入不同的目录下。
	 * @param scpFileName 要构建多级结构索引的 OSGB 数据集中的 scp 文件绝对路径。
	 * @param outputFolder 分配结果输出目录。
	 * @param pDatasetVector DatasetVector 对象，将连接到 OSGB 数据集索引文件中属性表的数据集，字段描述点矢量数据集的属性。
	 * @param strFieldName 用于关联数据集 OSGB 模型文件的字段。
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean discret(String scpFileName, String outputFolder, DatasetVector pDatasetVector, String strFieldName){
		if(scpFileName == null || scpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		// A null dataset is turned into a handle by InternalHandle.getHandle before it reaches the
		// native side.
		return ObliquePhotogrammetry3DModelToolNative.jni_Discret(scpFileName, outputFolder, com.torrerio.data.InternalHandle.getHandle(pDatasetVector), strFieldName);
	}

	/**
	 * 读取结点边界框。
	 * @param nodeFilePath 单个结点数据文件的绝对路径。
	 * @param bOSGBCacheFile 是否为 OSGB 缓存文件。
	 * @return 结点边界框，读取失败返回 null。
	 */
	protected static double[] readNodeRect(String nodeFilePath, boolean bOSGBCacheFile){
		// The native side fills exactly four doubles, and the array is returned only when it
		// reports success. On failure the caller gets null, never a partially filled array.
		double[] rect = new double[4];
		boolean result = ObliquePhotogrammetry3DModelToolNative.jni_ReadNodeRect(nodeFilePath, rect, bOSGBCacheFile);
		if(result){
			return rect;
		}
		return null;
	}

	/**
	 * 附属数据存储到 mongo 库上。
	 * @param scpPath s3mb 文件的绝对路径。
	 * @param indexDataPath 添加索引附属数据的文件夹绝对路径。
	 * @param mongoConn mongoDB 连接对象。
	 * @return 成功返回 true，否则为 false。
	 */
	protected static boolean saveConfigToMongo(String scpPath, String indexDataPath, com.torrerio.tilestorage.TileStorageConnection mongoConn){
		String[] strMongoInfo = null;
		// Without a connection, null is passed to the native side instead of an array. With a
		// connection, the five slots always follow this order: server, database, name, user,
		// password.
		if (mongoConn != null)
		{
			strMongoInfo = new String[5];
			strMongoInfo[0] = mongoConn.getServer();
			strMongoInfo[1] = mongoConn.getDatabase();
			strMongoInfo[2] = mongoConn.getName();
			strMongoInfo[3] = mongoConn.getUser();
			strMongoInfo[4] = mongoConn.getPassword();
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_SaveConfigToMongo(scpPath, indexDataPath, strMongoInfo);
	}

	/**
	 * OSGB 数据转 S3MB 场景数据
	 * @param scpFileName scp 文件绝对路径。
	 * @param outputFolder 输出 S3M 对应文件夹绝对路径。
	 * @param type 纹理压缩类型
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean osgb2s3m(String scpFileName, String outputFolder, TextureCompressType type){
		if(scpFileName == null || scpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		// The type must be non-null, because its value() is read before the native call.
		return ObliquePhotogrammetry3DModelToolNative.jni_osgb2s3m(scpFileName, outputFolder, type.value());
	}

	/**
	 * 压缩 S3M 对应文件夹下的纹理图像。
	 * @param scpFileName s3m 文件的绝对路径。
	 * @param outputFolder 图像压缩后的文件夹绝对路径。
	 * @param type 图像压缩后的格式。
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean compressTextures(String scpFileName, String outputFolder, TextureCompressType type){
		if(scpFileName == null || scpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_CompressTextures(scpFileName, outputFolder, type.value());
	}

	/**
	 * S3M 合并单体化对象。
	 * @param inScpFileName s3m 文件输入的绝对路径。
	 * @param outScpFileName s3m 文件输出的绝对路径。
	 * @param combineLevel 按几层合并。
	 * @param type 纹理压缩类型。
	 * @param processThreadsCount 处理线程数量。
	 * @return 成功返回 true，否则返回 false。
	 */
	public static boolean combineFile(String inScpFileName, String outScpFileName, int combineLevel, TextureCompressType type, int processThreadsCount){
		if(inScpFileName == null || inScpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_CombineFile(inScpFileName, outScpFileName, combineLevel, type.value(), processThreadsCount);
	}

	/**
	 * I3S 数据转 S3M 场景数据。
	 * @param scpFileName I3S 场景三维地理坐标系下的 scp 绝对路径。
	 * @param outputFolder 输出的 S3M 数据集的目录。
	 * @return 转换成功返回 true，否则为 false。
	 */
	public static boolean i3sTos3m(String scpFileName, String outputFolder){
		if(scpFileName == null || scpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		// Only existence is checked. A directory path also passes this test.
		File f = new File(scpFileName);
		if(!f.exists()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "FileNotExists", "processing_resources"));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_i3sTos3m(scpFileName, outputFolder);
	}

	/**
	 * OSGB 数据转 3DTiles 场景数据。
	 * @param scpFileName 输入的数据文件路径(scp)。
	 * @param outputFolder 输出文件夹路径。
	 * @return 转换成功返回 true，否则返回 false。
	 */
	public static boolean osgbTo3dTiles(String scpFileName, String outputFolder){
		if(scpFileName == null || scpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		File f = new File(scpFileName);
		if(!f.exists()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "FileNotExists", "processing_resources"));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_osgbTo3dTiles(scpFileName, outputFolder);
	}

	/**
	 * 初始化。
	 * @param scpFileName 场景数据文件（.scp）全路径。
	 * @return 是否初始化成功。
	 */
	public boolean initialise(String scpFileName){
		// Zero means the native object has been disposed. Calling the native side with it is
		// blocked here.
		if (getHandle() == 0)
		{
			throw new IllegalStateException(InternalResource.loadString("Open()", "Handle_ObjectHasBeenDisposed", "processing_resources"));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_Initialise(getHandle(), scpFileName);
	}

	/**
	 * 设置纹理压缩方式。
	 * @param nCompressType 压缩方式。
	 * @return 设置成功返回 true，否则为 false。
	 */
	public boolean setCompressType(int nCompressType){
		// The handle is passed as is, so the result depends on the instance not having been
		// disposed.
		return ObliquePhotogrammetry3DModelToolNative.jni_setCompressType(getHandle(), nCompressType);
	}

	/**
	 * OSGB 数据转 S3M 场景数据。
	 * @param inputPath 输入的 scp 数据文件路径。
	 * @param outputPath 输出的 S3M 数据集的目录。
	 * @return 转换成功返回 true，否则为 false。
	 */
	public boolean osgb2s3m(String inputPath, String outputPath){
		// This uses the instance's native state, including the compression type from
		// setCompressType, unlike the static overload that takes the type as an argument.
		return ObliquePhotogrammetry3DModelToolNative.jni_osgb2s3m(getHandle(), inputPath, outputPath);
	}

	/**
	 * 修改中心点。
	 * @param scpFileName 需要修改中心点的 S3M 的 scp 绝对路径。
	 * @param outputFolder 生成修改后中心点的 S3M 数据集的目录。
	 * @param pointNewCenter S3M 场景的新中心点。
	 * @return 修改中心点成功返回 true，否则为 false。
	 */
	public static boolean modifyCenter(String scpFileName, String outputFolder, Point3D pointNewCenter){
		if(scpFileName == null || scpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("scpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		if(pointNewCenter == null){
			throw new IllegalArgumentException(InternalResource.loadString("pointNewCenter", "Global_ArgumentNull", "processing_resources"));
		}
		// Only the three coordinates are passed, so later changes to the Point3D do not affect the
		// call.
		return ObliquePhotogrammetry3DModelToolNative.jni_ModifyCenter(scpFileName, outputFolder, pointNewCenter.getX(), pointNewCenter.getY(), pointNewCenter.getZ());
	}

	/**
	 * 生成代理级别的 S3M 场景文件。
	 * @param inScpFileName 输入的 S3M 文件名。
	 * @param outScpFileName 生成代理级别的 S3M 文件名。
	 * @param level 输出间隔层数。
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean generateProxyOSGBFiles(String inScpFileName, String outScpFileName, int level){
		if(inScpFileName == null || inScpFileName.isEmpty()){
			throw new IllegalArgumentException(InternalResource.loadString("inScpFileName", "Global_ArgumentNull", "processing_resources"));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_GenerateProxyOSGBFiles(inScpFileName, outScpFileName, level);
	}

	/**
	 * 创建历史索引文件。
	 * @param scpFileNames 输入的 OSGB 文件列表
	 * @param dateTimes scp 文件的时间戳。数组大小需与文件列表一致。
	 * @param scpCurrentFileName 当前用于展示历史文件的 OSGB 文件。
	 * @param outputFolder 输出的历史索引文件目录。
	 * @return 生成成功返回 true，否则为 false。
	 */
	public static boolean osgbCreateHistoryFiles(ArrayList<String> scpFileNames, ArrayList<Calendar> dateTimes, String scpCurrentFileName, String outputFolder){
		// A null list raises IllegalStateException here, not IllegalArgumentException as in the
		// other methods.
		if(scpFileNames == null){
			throw new IllegalStateException(InternalResource.loadString("scpFileNames", "Global_ArgumentNull", "processing_resources"));
		}
		if(dateTimes == null){
			throw new IllegalStateException(InternalResource.loadString("dataTimes", "Global_ArgumentNull", "processing_resources"));
		}
		// The list is copied into a plain array because the native call accepts only String[]. An
		// empty list passes an empty array.
		String[] arr = new String[scpFileNames.size()];
		for (int i = 0; i < scpFileNames.size(); i++) {
			arr[i] = scpFileNames.get(i);
		}
		String[] strDates = new String[dateTimes.size()];// 年-月-日 时:分:秒
		for (int i = 0; i < dateTimes.size(); i++) {
			// Each Calendar becomes a 24-hour year-month-day hour:minute:second string, because
			// %tT expands to HH:MM:SS. For example, 9:05:07 in the afternoon becomes "21:05:07".
			// The two arrays are not checked for matching lengths here.
			strDates[i] = String.format("%1$tY-%1$tm-%1$td %1$tT", dateTimes.get(i));
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_OSGBCreateHistoryFiles(arr,strDates, scpCurrentFileName, outputFolder);
	}

	/**
	 * OBJ 数据转 OSGB 数据。
	 * @param xmlFileName 输入 xml 文件路径。
	 * @param outputFolder 输出文件夹的绝对路径。
	 * @return 转换成功返回 true，否则为 false。
	 */
	public static boolean objToosgb(String xmlFileName,String outputFolder){
		return ObliquePhotogrammetry3DModelToolNative.jni_OBJToOSGB(xmlFileName, outputFolder);
	}

	/**
	 * OBJ 数据转 OSGB 数据。
	 * @param xmlFileName 输入 xml 文件路径。
	 * @param outputFolder 输出文件夹的绝对路径。
	 * @param pointSrc 源中心点。
	 * @param pointDest 生成后的目标中心点。
	 * @param objRotateOption OBJ 变为 OSGB 数据旋转选项。
	 * @return 转换成功返回 true，否则为 false。 
	 */
	public static boolean objToosgb(String xmlFileName,String outputFolder, Point3D pointSrc, Point3D pointDest, ObjRotateOption objRotateOption){
		if(pointSrc == null){
			throw new IllegalArgumentException(InternalResource.loadString("pointSrc", "Global_ArgumentNull", "processing_resources"));
		}
		if(pointDest == null){
			throw new IllegalArgumentException(InternalResource.loadString("pointDest", "Global_ArgumentNull", "processing_resources"));
		}
		// Both points are flattened into six doubles, source point first and destination point
		// second. The rotate option must be non-null.
		return ObliquePhotogrammetry3DModelToolNative.jni_OBJToOSGB2(xmlFileName, outputFolder, pointSrc.getX(), pointSrc.getY(), pointSrc.getZ(),
				pointDest.getX(), pointDest.getY(), pointDest.getZ(), objRotateOption.value());
	}

	/**
	 * OSGB 转 DAE 文件。
	 * @param scpFileName 输入数据的文件
	 * @param outputFolder 输出的文件夹路径。
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean osgbTodae(String scpFileName, String outputFolder){
		return ObliquePhotogrammetry3DModelToolNative.jni_OSGBToDAE(scpFileName, outputFolder);
	}

	/**
	 * OBJ 文件分块数据转 S3M 数据。
	 * @param jsonFileName 记录 OBJ 文件分块数据 JSON 文件路径
	 * @param outputFolder 输出的缓存文件夹路径。
	 * @return 转换成功返回 true，否则为 false
	 */
	public static boolean objQuarterTos3mb(String jsonFileName, String outputFolder)
	{
		return ObliquePhotogrammetry3DModelToolNative.jni_OBJQuarterToS3MB(jsonFileName, outputFolder);
	}

	/**
	 * 场景的 ENU 投影转换。
	 * @param srcFilePath 源场景的 scp 文件绝对路径。
	 * @param outputFilePath 投影转换后的场景目录。
	 * @param desPrj 转换后的投影坐标系。
	 * @param transParam 坐标系统转换参数对象。
	 * @param transMethod 坐标转换方式。
	 * @return 场景的 ENU 投影转换成功返回 true，否则为 false。
	 */
	public static boolean ENUTOProjection(String srcFilePath,String outputFilePath,PrjCoordSys desPrj, CoordSysTransParameter transParam, CoordSysTransMethod transMethod){
		if(desPrj == null){
			throw new IllegalArgumentException(InternalResource.loadString("desPrj", "Global_ArgumentNull", "processing_resources"));
		}
		if(transParam == null){
			throw new IllegalArgumentException(InternalResource.loadString("transParam", "Global_ArgumentNull", "processing_resources"));
		}
		// The projection and the parameter object cross the boundary as native handles, and the
		// method enum crosses as its int value.
		return ObliquePhotogrammetry3DModelToolNative.jni_ENUTOProjection(srcFilePath, outputFilePath, com.torrerio.data.InternalHandle.getHandle(desPrj), com.torrerio.data.InternalHandle.getHandle(transParam), transMethod.value());
	}

	/**
	 * 从 OSGB 转小库文件。
	 * @param scpFileName OSGB 数据集的配置文件。
	 * @param outputFolder 输出文件夹。
	 * @return 转换成功返回 true ，否则为 false。
	 */
	public static boolean osgbToCompactFile(String scpFileName, String outputFolder){
		return ObliquePhotogrammetry3DModelToolNative.jni_OSGBToCompactFile(scpFileName, outputFolder);
	}

	/**
	 * 拆分 S3M 场景文件。
	 * @param scpFileName s3m 文件输入的绝对路径。
	 * @param count 要分成的份数。
	 * @return 拆分结果。
	 */
	public static int splitScpFile(String scpFileName, int count){
		return ObliquePhotogrammetry3DModelToolNative.jni_SplitScpFile(scpFileName, count);
	}

	/** @exclude */
	private static transient Vector steppedListeners;

	/** 
	 *  关注当前操作的进度。
	 *  @param listener 关注当前操作的进度的事件。
	 */
	public static synchronized void addSteppedListener(SteppedListener listener)
	{
		// The vector is created on first registration, so it stays null for as long as nobody
		// listens.
		if (steppedListeners == null)
		{
			steppedListeners = new java.util.Vector();
		}

		// A listener already present is not added again, so it is notified at most once per step.
		if (!steppedListeners.contains(listener))
		{
			steppedListeners.add(listener);
		}
	}

	/**
	 * 取消关注当前操作的进度。
	 * @param listener 取消关注当前操作的进度的事件。
	 */
	public static synchronized void removeSteppedListener(SteppedListener listener)
	{
		// Removing a listener that was never added, or removing one before any registration, is a
		// no-op.
		if ((steppedListeners != null) && steppedListeners.contains(listener))
		{
			steppedListeners.remove(listener);
		}
	}

	//jni层调用
	static void steppedCallBack(int percentage, long remainingTime, String message1, String message2, long handle)
	{
		String typeName = "OP3DModelTools";
		// The handle is a native flag cell shared with the running operation. Its current cancel
		// state is read first, so the event starts with whatever cancel value the native side
		// already holds.
		boolean isCancel = InternalToolkitProcessing.getHandleBooleanValue(handle);

		// The event source is a new throwaway Object, not this class, so listeners cannot tell
		// which tool raised the event by its source. The "OP3DModelTools" type name is what
		// identifies it.
		SteppedEvent steppedEvent = new SteppedEvent(new Object(), percentage, remainingTime, message1, message2 , typeName , isCancel);
		fireStepped(steppedEvent);

		// The cancel value is written back after every listener has run, so a listener that sets
		// cancel on the event is what the native operation then observes. Skipping this write
		// would make cancelling from Java ineffective.
		InternalToolkitProcessing.setHandleBooleanValue(handle, steppedEvent.getCancel());
	}


	/**
	 * This does nothing until at least one listener has been registered, because the vector is
	 * created lazily.
	 */
	protected static void fireStepped(SteppedEvent steppedEvent)
	{
		if (steppedListeners == null)
		{
			return;
		}

		// The elements are copied here, so a listener added or removed while the loop runs
		// changes the shared vector, not the copy that is being walked.
		java.util.Vector listeners = (java.util.Vector) steppedListeners.clone();
		// The size is read once, before the loop, and the loop walks the copy in registration
		// order, so every listener sees the same event object.
		int size = listeners.size();
		for (int i = 0; i < size; i++)
		{
			((SteppedListener)listeners.elementAt(i)).stepped(steppedEvent);
		}
	}


	/**
	 * 3DTiles 数据转 S3M 场景数据。
	 * @param srcJsonFile 3DTile 场景配置文件(json)路径。
	 * @param outputFolder 输出 S3M 文件夹绝对路径。
	 * @param isENU 输入的 3DTile 场景是否是 ENU 方式
	 * @param compressedTextureType 压缩纹理类型。
	 * @param vertexCompressTypeIndex 顶点压缩类型。
	 * @param cacheDataType 缓存类型
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean threeDTilesToS3M(String srcJsonFile, String outputFolder, boolean isENU,com.torrerio.data.CompressedTextureType compressedTextureType,VertexOptimizationType vertexCompressTypeIndex
			,CacheDataType cacheDataType)
	{
		return ObliquePhotogrammetry3DModelToolNative.jni_ThreeDTilesToS3M1(srcJsonFile, outputFolder, isENU, compressedTextureType.value(), vertexCompressTypeIndex.value(), cacheDataType.value());
	}

	/**
	 * S3MB 数据转 3DTiles 场景数据。
	 * @param s3MTo3DTilesParameters 设置 s3mTo3dTiles 参数。
	 * @return 转换成功返回 true，否则为 false。
	 */
	public static boolean s3mTo3DTiles(S3MTo3DTilesParameters s3MTo3DTilesParameters)
	{
		// A null parameter object returns false rather than throwing, which differs from the
		// argument checks elsewhere in this class.
		if(s3MTo3DTilesParameters == null) return false;
		return ObliquePhotogrammetry3DModelToolNative.jni_S3MTo3DTiles(s3MTo3DTilesParameters.getImportScpPath(), s3MTo3DTilesParameters.getOutputPath(), s3MTo3DTilesParameters.getThreadCount());
	}

	/**
	 * 对多个图层进行纹理的重新分配。
	 * @param rootNodeFileNames 待处理的根节点文件绝对路径。
	 * @param outputFolder 输出文件夹绝对路径。
	 * @param threadCount 指定工作线程的数量。
	 * @param compressType 图像压缩格式。
	 * @param cacheFileType 缓存存储类型。
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean textureRemapping(String[] rootNodeFileNames, String outputFolder, int threadCount, com.torrerio.data.processing.TextureCompressType compressType, com.torrerio.realspace.CacheFileType cacheFileType)
	{
		// A null or empty list, or an empty output folder, returns false without any native call.
		if(rootNodeFileNames== null || rootNodeFileNames.length == 0 || outputFolder.isEmpty())
		{
			return false;
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_TextureRemapping(rootNodeFileNames, outputFolder, threadCount, compressType.value(), cacheFileType.value());
	}

	/**
	 * 获取信息句柄对应的文件标题。
	 * @param handle 信息句柄。
	 * @return 文件标题。
	 */
	protected static String getFileTitle(long handle)
	{
		if(handle == 0)
		{
			// A zero handle is rejected with NullPointerException before it reaches the native
			// side.
			throw new NullPointerException("Input handle null");
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_GetFileTitle(handle);
	}

	/**
	 * 释放 OSGB 信息句柄。
	 * @param infoHandles 信息句柄数组。
	 */
	protected static void deleteOSGBInfos(long[] infoHandles)
	{
		ObliquePhotogrammetry3DModelToolNative.jni_DeleteOSGBInfos(infoHandles);
	}

	/**
	 * 从 S3MB 到小库文件的转换。
	 * @param scpFile 数据集的配置文件。
	 * @param outputFolder 输出文件夹。
	 * @param storageType 存储类型。
	 * @return 转换成功返回 true ，否则为 false。
	 */
	public static boolean s3mToCompactFile(String scpFile, String outputFolder, StorageType storageType)
	{
		// Empty paths or a null storage type return false. The path strings themselves must be
		// non-null, because isEmpty is called on them.
		if(scpFile.isEmpty() || outputFolder.isEmpty() || storageType == null)
		{
			return false;
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_S3MToCompactFile(scpFile, outputFolder, storageType.value());
	}

	/**
	 * 输入的3dtiles瓦片，转换成S3MB
	 * @param srcJsonFile 3DTiles 场景配置文件(json)路径。
	 * @param outputScpPath 输出 S3M 文件的绝对路径。
	 * @param isENU 输入的 3DTile 场景是否是 ENU 方式。
	 * @param textureCompressType 压缩纹理的类型。
	 * @param meshCompressType 顶点压缩类型。
	 * @param cacheDataType 缓存类型
	 * @param s3mVersion 导出三维数据集的版本。
	 * @return 成功返回 true，否则为 false。
	 */
	public static boolean threeDTilesToS3M(String srcJsonFile, String outputScpPath, boolean isENU,TextureCompressType textureCompressType, MeshCompressType meshCompressType, CacheDataType cacheDataType, S3MVersion s3mVersion)
	{
		// Only empty paths are screened here. The enum arguments are dereferenced through value()
		// and so must be non-null.
		if(srcJsonFile.isEmpty() || outputScpPath.isEmpty())
		{
			return false;
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_ThreeDTilesToS3M2(srcJsonFile, outputScpPath, isENU, textureCompressType.value(), meshCompressType.value(), cacheDataType.value(), s3mVersion.value());
	}

	/**
	 * S3MB 合并。
	 * @param outFileName 合并后 S3M 文件输出的绝对路径。
	 * @param fileNames 待合并的 S3M 文件绝对路径列表。
	 * @return 成功返回 true 否则为 false。
	 */
	public static boolean combineFile(String outFileName, String[] fileNames)
	{
		// An empty output name, or a null or empty input list, returns false instead of throwing.
		if(outFileName.isEmpty() || fileNames == null || fileNames.length == 0)
		{
			return false;
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_CombineFile2(outFileName, fileNames);
	}

	/**
	 * S3MB 合并，并指定纹理压缩类型。
	 * @param outFileName 合并后 S3M 文件输出的绝对路径。
	 * @param fileNames 待合并的 S3M 文件绝对路径列表。
	 * @param textureCompressType 压缩纹理。
	 * @return 成功返回 true 否则为 false。
	 */
	public static boolean combineFile(String outFileName, String[] fileNames, TextureCompressType textureCompressType)
	{
		if(outFileName.isEmpty() || fileNames == null || fileNames.length == 0)
		{
			return false;
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_CombineFile3(outFileName, fileNames, textureCompressType.value());
	}
	/**
	 * 压缩 S3M 各子场景中的纹理，并进行分离。
	 * @param scpFileName s3m 文件的绝对路径。
	 * @param outputFolder 转变后的文件夹绝对路径。
	 * @param textureCompressType 图像压缩类型。
	 * @param datasetVector 属性字段数据集。
	 * @param fieleName 属性字段名。
	 * @param cacheFileType 结点缓存文件类型。
	 * @return	成功返回true否则为false。
	 */
	public static boolean compTextureAndDiscre(String scpFileName, String outputFolder, TextureCompressType textureCompressType, DatasetVector datasetVector, String fieleName,CacheFileType cacheFileType)
	{
		// The dataset is required here, while the field name and the cache type are passed through
		// unchecked.
		if(scpFileName.isEmpty() || outputFolder.isEmpty() || datasetVector == null)
		{
			return false;
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(datasetVector);
		return ObliquePhotogrammetry3DModelToolNative.jni_CompTextureAndDiscre(scpFileName, outputFolder, textureCompressType.value(), handle, fieleName, cacheFileType.value());
	}

	/**
	 * 将S3M球型场景转化为ENU方式。
	 * @param srcScpFile 源场景的scp文件绝对路径。
	 * @param outputFolder 输出场景文件夹。
	 * @return 转化成功返回 true，否则为 false。
	 */
	public static boolean sphereToEllipsoidalENU(String srcScpFile, String outputFolder)
	{
		// Empty paths return false without calling the native side.
		if(srcScpFile.isEmpty() || outputFolder.isEmpty())
		{
			return false;
		}
		return ObliquePhotogrammetry3DModelToolNative.jni_SphereToEllipsoidalENU(srcScpFile, outputFolder);
	}

}
