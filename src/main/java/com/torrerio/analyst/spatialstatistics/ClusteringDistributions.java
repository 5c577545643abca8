/*
 * Runs spatial-statistics analyses (hot spot, cluster-outlier, optimized hot spot and
 * density-based point clustering) by checking Java arguments and passing native handles to
 * ClusteringDistributionsNative. Every public analysis follows the same sequence. It verifies the
 * license obtained once at class load, rejects null, handle-less or wrongly typed inputs, turns
 * objects into handles and calls native code with a one-element error array. A nonzero result
 * handle is wrapped as a DatasetVector and registered in the target datasource's datasets. The
 * three public density-based methods only fix a method code (1, 2 or 3) and defaults for one
 * private worker. Progress events fan out to a static listener list, and a cancel flag flows back
 * through a handle.
 */
package com.torrerio.analyst.spatialstatistics;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.License;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.PrjCoordSysType;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Unit;

import java.util.ArrayList;
import java.util.Vector;

public class ClusteringDistributions {
	
	private ClusteringDistributions()
	{}
	
	
	/**
	 * Set once at class load and checked at the start of every analysis. It also serves as the
	 * lock in verifyLicense, so concurrent verify calls run one at a time.
	 */
	private static License m_license;
	
	static
	{
		// Runs once when the class loads, before any analysis can start; the spatial analyst
		// product list is turned into the License object that verifyLicense checks later.
		ArrayList<ProductType> productTypes = InternalToolkitSpatialStatistics.managerProducts(InternalToolkitSpatialStatistics.getSpatialAnalystProducts());
		m_license = InternalToolkitSpatialStatistics.verifyLicense(productTypes);
	}
	/**
	 * <p> 热点分析,基于局部统计实现热点聚类或离群点的分析，生成分析结果数据集。
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量数据集（面、点或线）。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param patternsParameter    {@link PatternsParameter} 指定异常值分析、热点分析、聚类异常点函数参数。
	 * @return 返回生成结果数据集，异常值作为数据集的字段属性返回。
	 */
	public static DatasetVector hotSpotAnalyst(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,PatternsParameter patternsParameter)
	{
		// The license is checked before any argument, so an invalid license raises
		// IllegalStateException even when the arguments are also bad.
		verifyLicense();
		// A non-null dataset whose handle is 0 is rejected exactly like null, with a
		// NullPointerException.
		if(sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector)==0){
			String message  = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(targetDatasource == null || InternalHandle.getHandle(targetDatasource)==0){
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		// The name is checked against the target datasource before the other parameter and type
		// checks, so a name that is already taken or invalid fails first.
		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)){
			String message  = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(targetDatasource!=null && InternalHandle.getHandle(targetDatasource)==0)
		{
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(patternsParameter == null)
		{
			String message  = InternalResource.loadString("patternsParameter", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only region, point and line datasets pass; every other dataset type is rejected with
		// IllegalArgumentException.
		if(sourceDatasetVector.getType()!=DatasetType.REGION&&sourceDatasetVector.getType()!=DatasetType.POINT&&sourceDatasetVector.getType()!=DatasetType.LINE)
		{
			String message  = InternalResource.loadString("sourceDatasetVector", "RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		long patternsParameterHandle=InternalHandle.getHandle(patternsParameter);
		
		// One-slot out array: the native call can put a failure message into errorMes[0], which is
		// only read when the returned handle is 0.
		String[] errorMes = new String[1];
		long result = ClusteringDistributionsNative.jni_HotSpotAnalyst(sourceDatasetVectorHandle, targetDatasourceHandle, targetDatasetName, patternsParameterHandle, errorMes);
		DatasetVector hotSpotAnalystResult = null;
		// A nonzero handle is wrapped as a DatasetVector belonging to targetDatasource and added
		// to that datasource's dataset collection. A 0 handle with a null or empty message falls
		// through, and the method returns null instead of throwing.
		if(result!=0){
			hotSpotAnalystResult = InternalDatasetVector.createInstance(result, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), hotSpotAnalystResult);
		}else if(errorMes[0]!=null && !errorMes[0].isEmpty()){
			throw new RuntimeException(errorMes[0]);
		}
		// Referencing patternsParameter after the native call keeps the Java object reachable
		// until the call has returned, so the handle passed above stays backed by a live object
		// for the whole analysis.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(patternsParameter);
		return hotSpotAnalystResult;
	}
	
	/**
	 * <p> 异常值分析，分析多边形几何对象与其周围相邻几何对象某属性值之间的差异,生成分析结果数据集
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量数据集（面、点或线）。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param patternsParameter    {@link PatternsParameter} 指定异常值分析、热点分析、聚类异常点函数参数。
	 * @return 返回生成结果数据集，异常值作为数据集的字段属性返回。
	 */
	public static DatasetVector clusterOutlierAnalyst(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,PatternsParameter patternsParameter)
	{
		verifyLicense();
		if(sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector)==0){
			String message  = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(targetDatasource == null || InternalHandle.getHandle(targetDatasource)==0){
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)){
			String message  = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(targetDatasource!=null && InternalHandle.getHandle(targetDatasource)==0)
		{
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(patternsParameter == null)
		{
			String message  = InternalResource.loadString("patternsParameter", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		if(sourceDatasetVector.getType()!=DatasetType.REGION&&sourceDatasetVector.getType()!=DatasetType.POINT&&sourceDatasetVector.getType()!=DatasetType.LINE)
		{
			String message  = InternalResource.loadString("sourceDatasetVector", "RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		long sourceDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		long patternsParameterHandle=InternalHandle.getHandle(patternsParameter);
		String[] errorMes = new String[1];
		// Same inputs and error slot as hotSpotAnalyst; only the native entry point differs.
		long result = ClusteringDistributionsNative.jni_ClusterOutlierAnalyst(sourceDatasetVectorHandle, targetDatasourceHandle, targetDatasetName, patternsParameterHandle, errorMes);
		DatasetVector clusterOutlierAnalystResult = null;
		// As in hotSpotAnalyst, a 0 result with no message makes the method return null.
		if(result!=0)
		{
			clusterOutlierAnalystResult = InternalDatasetVector.createInstance(result, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), clusterOutlierAnalystResult);
		}else if(errorMes[0]!=null && !errorMes[0].isEmpty()){
			throw new RuntimeException(errorMes[0]);
		}
		
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(patternsParameter);
		return clusterOutlierAnalystResult;
	}
	
	/**
	 * <p> 优化热点分析， 优化热点分析首先评估确保用户数据的合适的多边形聚合方案
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量数据集（面或点）。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param optimizedParameter   {@link OptimizedParameter} 指定优化热点分析参数。
	 * @return 返回生成结果数据集，异常值作为数据集的字段属性返回。
	 */
	public static DatasetVector optimizedHotSpotAnalyst(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,OptimizedParameter optimizedParameter)
	{
		verifyLicense();
		if(sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector)==0){
			String message  = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(targetDatasource == null || InternalHandle.getHandle(targetDatasource)==0){
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)){
			String message  = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		if(targetDatasource!=null && InternalHandle.getHandle(targetDatasource)==0)
		{
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(optimizedParameter == null)
		{
			String message  = InternalResource.loadString("optimizedParameter", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		// Unlike the other two analyses, line datasets are refused here; only region or point
		// sources pass.
		if(sourceDatasetVector.getType()!=DatasetType.REGION&&sourceDatasetVector.getType()!=DatasetType.POINT)
		{
			String message  = InternalResource.loadString("sourceDatasetVector", "RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		long sourceDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		// The parameter object is not passed as a handle. Its assessment field name, aggregation
		// method and polygon datasets are unpacked and sent as separate native arguments.
		String assessmentFieldName = optimizedParameter.getAssessmentFieldName();
		// Converts the aggregation method enum into the int code the native call takes.
		int nAggregationMethod = InternalEnum.getUGCValue(optimizedParameter.getAggregationMethod());
		// A handle of 0 means no bounding polygons; a real handle is taken only when the parameter
		// supplies a dataset.
		long boundingPolygonsHandle = 0;
		if(optimizedParameter.getBoundingPolygons()!=null)
		{
			boundingPolygonsHandle = InternalHandle.getHandle(optimizedParameter.getBoundingPolygons());
		}
		
		// Same rule for aggregating polygons: an absent dataset gives handle 0.
		long aggregatingPolygonsHandle = 0;
		if(optimizedParameter.getAggregatingPolygons()!=null)
		{
			aggregatingPolygonsHandle = InternalHandle.getHandle(optimizedParameter.getAggregatingPolygons());
		}
		
		String[] errorMes = new String[1];
		long optimizedHotSpotAnalystResult = ClusteringDistributionsNative.jni_OptimizedHotSpotAnalyst(sourceDatasetVectorHandle, targetDatasourceHandle,
				targetDatasetName, assessmentFieldName, nAggregationMethod, boundingPolygonsHandle, aggregatingPolygonsHandle, errorMes);
		
		DatasetVector optimizedHotSpotAnalyst = null;
		// Result handling matches the other analyses: wrap and register on success, throw when a
		// message is reported, otherwise return null.
		if(optimizedHotSpotAnalystResult!=0)
		{
			optimizedHotSpotAnalyst = InternalDatasetVector.createInstance(optimizedHotSpotAnalystResult, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), optimizedHotSpotAnalyst);
		}else if(errorMes[0]!=null && !errorMes[0].isEmpty()){
			throw new RuntimeException(errorMes[0]);
		}
		
		return optimizedHotSpotAnalyst;
	}
	
	/**
	 * <p> 基于密度的聚类分析，生成分析结果数据集
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量点数据集。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param minPilePointCount    {@link int} 成簇最少需要的点数。
	 * @param searchDistance       {@link double} 密度、最大距离、最大近邻距离。
	 * @param unit 				   {@link Unit} 距离参数的坐标单位。 
	 * @param clusterSensitivity   {@link int} 成簇敏感度。
	 * @param clusteringMethod     {@link int} 聚类方法（1 固定距离，2 多密度，3 密度自适应）。
	 * @return 返回生成结果数据集。
	 */
	private static DatasetVector densityBasedClustering(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,int minPilePointCount,double searchDistance,Unit unit,int clusterSensitivity,int clusteringMethod)
	{
		verifyLicense();
		if(sourceDatasetVector == null || InternalHandle.getHandle(sourceDatasetVector)==0){
			String message  = InternalResource.loadString("sourceDatasetVector", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(targetDatasource == null || InternalHandle.getHandle(targetDatasource)==0){
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		
		if(!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)){
			String message  = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalide", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(targetDatasource!=null && InternalHandle.getHandle(targetDatasource)==0)
		{
			String message  = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		// Only point datasets can be clustered; region and line sources are rejected here, unlike
		// in the hot spot analyses.
		if(sourceDatasetVector.getType()!=DatasetType.POINT)
		{
			String message  = InternalResource.loadString("sourceDatasetVector", "RecordsetDatasetTypeIsNotSupported", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		// A cluster needs at least two points: 0 or 1 throws, 2 passes.
		if(minPilePointCount<2)
		{
			String message  = InternalResource.loadString("minPilePointCount", "Must_Larger_Than_One", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		
		// 多密度聚类不使用距离、单位和敏感度参数
		if(clusteringMethod != 2)
		{
			// A distance of 0 passes; only negative values such as -5 are rejected.
			if(searchDistance<0)
			{
				String message  = InternalResource.loadString("searchDistance", "Global_ShouldGreaterThanZero", "spatialstatistics_resources");
				throw new IllegalArgumentException(message);
			}
			// Angle units are refused only when the source is not in longitude/latitude. A
			// projected source with DEGREE, MINUTE, SECOND or RADIAN throws, while a
			// longitude/latitude source accepts any unit.
			PrjCoordSys prjSource = sourceDatasetVector.getPrjCoordSys();
			if(prjSource.getType()!=PrjCoordSysType.PCS_EARTH_LONGITUDE_LATITUDE)
			{
				if(unit==Unit.SECOND||unit==Unit.MINUTE||unit==Unit.DEGREE||unit==Unit.RADIAN)
				{
					String message  = InternalResource.loadString("unit", "CannotBeAngleUnit", "spatialstatistics_resources");
					throw new IllegalArgumentException(message);
				}
			}
			
			// Sensitivity is range-checked only for method 3. The value -1 is accepted in addition
			// to 0..100, so 100 passes while 101 or -2 throws. Methods 1 and 2 never check this
			// value.
			if(clusteringMethod==3 && clusterSensitivity!=-1 && (clusterSensitivity>100 || clusterSensitivity<0))
			{
				String message  = InternalResource.loadString("clusterSensitivity", "ArgumentValueOutOfRange", "spatialstatistics_resources");
				throw new IllegalArgumentException(message);
			}
		}
		
		
		long sourceDatasetVectorHandle = InternalHandle.getHandle(sourceDatasetVector);
		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		
		String[] errorMes = new String[1];
		// unit.value() is read for every method, so unit must be non-null even on paths where the
		// checks above never look at it.
		long resultHandle = ClusteringDistributionsNative.jni_DensityBasedClustering(sourceDatasetVectorHandle, targetDatasourceHandle, targetDatasetName, minPilePointCount, searchDistance, unit.value(), clusterSensitivity, clusteringMethod, errorMes);
		
		DatasetVector resultDataset = null;
		if(resultHandle!=0)
		{
			resultDataset = InternalDatasetVector.createInstance(resultHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), resultDataset);
		}else if(errorMes[0]!=null && !errorMes[0].isEmpty()){
			throw new RuntimeException(errorMes[0]);
		}
		return resultDataset;
	}

	/**
	 * <p> 基于密度的聚类分析(固定距离)适用于已知聚类点间最大距离的情况,固定距离法需要设定查询邻域距离(即聚类点间最大距离)等参数
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量点数据集。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param minPilePointCount    {@link int} 成簇最少需要的点数。
	 * @param searchDistance       {@link double} 密度、最大距离、最大近邻距离。
	 * @param unit 				   {@link Unit} 距离参数的坐标单位。 
	 * @return 返回生成结果数据集。
	 */
	public static DatasetVector densityBasedClustering(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,int minPilePointCount,double searchDistance,Unit unit)
	{
		// Method code 1 with sensitivity 0; the worker does not range-check sensitivity for this
		// code.
		return densityBasedClustering(sourceDatasetVector, targetDatasource, targetDatasetName, minPilePointCount, searchDistance, unit, 0, 1);
	}
	
	/**
	 * <p> 多密度基于聚类分析不需要指定最大距离值，而是通过对聚类点找密度跳跃点和设定最小聚类点数计算最大距离值
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量点数据集。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param minPilePointCount    {@link int} 成簇最少需要的点数。
	 * @return 返回生成结果数据集。
	 */
	public static DatasetVector hierarchicalDensityBasedClustering(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,int minPilePointCount)
	{
		// Method code 2 skips the distance, unit and sensitivity checks, so the fixed 0, METER and
		// 0 never fail validation; METER also keeps unit non-null for the native call.
		return densityBasedClustering(sourceDatasetVector, targetDatasource, targetDatasetName, minPilePointCount, 0, Unit.METER, 0, 2);
	}
	
	/**
	 * <p> 基于密度自适应的聚类分析方法综合了上述两种思路，能够在最大最近邻距离范围内自适应地获取较理想的聚类结果
	 * </p>
	 * @param sourceDatasetVector  {@link DatasetVector} 待分析的矢量点数据集。
	 * @param targetDatasource     {@link Datasource} 指定用户指定生成结果数据集所在的数据源。
	 * @param targetDatasetName    {@link String} 指定生成结果数据集的名称。
	 * @param minPilePointCount    {@link int} 成簇最少需要的点数。
	 * @param searchDistance       {@link double} 密度、最大距离、最大近邻距离。
	 * @param unit 				   {@link Unit} 距离参数的坐标单位。 
	 * @param clusterSensitivity   {@link int} 成簇敏感度。
	 * @return 返回生成结果数据集。
	 */
	public static DatasetVector orderingDensityBasedClustering(DatasetVector sourceDatasetVector,Datasource targetDatasource,String targetDatasetName,int minPilePointCount,double searchDistance,Unit unit,int clusterSensitivity)
	{
		// Method code 3 is the only route on which clusterSensitivity is range-checked.
		return densityBasedClustering(sourceDatasetVector, targetDatasource, targetDatasetName, minPilePointCount, searchDistance, unit, clusterSensitivity, 3);
	}
	
	private static void verifyLicense() {
		int errorCode = -1;
		// Verification runs under the shared License lock. A code of 0 means success; any other
		// code becomes an IllegalStateException carrying License's message for that code.
		synchronized (m_license) {
			errorCode = m_license.verify();
		}
		if (errorCode != 0) {
			String message = License.getErrorMessage(errorCode);
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * Static, so every listener registered here receives the progress events dispatched by this
	 * class, whichever analysis is running. It stays null until the first addSteppedListener call.
	 */
	private static transient Vector m_steppedListeners;



	/**
	 * Builds one SteppedEvent per progress report, with a fresh Object as sender and the class
	 * name as label, and delivers it synchronously to all listeners. It then writes the event's
	 * cancel state into cancelStopHandle so the holder of that handle can see a cancel request.
	 */
	static void steppedCallBack(int percent, long remainTime,String message, String info,long cancelStopHandle) {
		String m_senderMethodName = "ClusteringDistributions";
		InternalToolkitSpatialStatistics.getHandleBooleanValue(cancelStopHandle);
		Object sender = new Object();
		SteppedEvent event = new SteppedEvent(sender, percent, remainTime, message, info, m_senderMethodName);
		SteppedEvent e = event;
		fireStepped(e);
		// Runs only after every listener has returned, so a cancel set by any of them is what gets
		// written back.
		InternalToolkitSpatialStatistics.setHandleBooleanValue(cancelStopHandle, e.getCancel());	
	}
	
	/**
	 * 添加进度条事件
	 * @param l 进度条事件监听接口。
	 */
	public static synchronized void addSteppedListener(SteppedListener l) {
		// The list is created lazily, and add and remove both synchronize on the class, so they
		// never interleave.
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		// Duplicates are ignored through equals-based contains, so a listener added twice is still
		// notified once per event.
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}
	/**
	 * 移除进度条事件
	 * @param l 进度条事件监听接口。
	 */
	public static synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or calling this before any add, does nothing.
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}

	protected static void fireStepped(SteppedEvent e) {
		if (m_steppedListeners != null) {
			// Iterates over a copy, so a listener that adds or removes listeners inside stepped()
			// does not disturb this loop; such changes take effect from the next event.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(e);
			}
		}
	}
}
