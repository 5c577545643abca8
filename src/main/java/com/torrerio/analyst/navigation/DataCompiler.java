/*
 * Validates settings and hands data to DataCompilerNative for several navigation-data jobs: road
 * network, guidance, topology, packaging, map-ID, road-name, admin-code, road-direction and
 * in-vehicle compilation. Any dataset handles that come back are wrapped as DatasetVector objects
 * and registered in the target datasource. Each compile, package, update and extract method except
 * compileSSCData first checks the license, which the static initializer obtains once. Operations
 * that report progress create m_selfEventHandle from this instance just before the native call.
 * The native side then calls steppedCallBack, which builds a SteppedEvent, passes it to the
 * registered listeners and writes their cancel choice back. Because that handle is one instance
 * field, an instance must not run two operations at once.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfos;
import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 导航数据编译类。
 * 该类提供的方法功能如下：
* 1. 基础路网编译处理；
* 2. 诱导数据编译处理；
* 3. 拓扑数据编译处理；
* 4. 把编译好的数据进行打包；
* 5. 编译MapID；
* 6. 提取行政区编码数据集；
* 7. 更新道路名；
* 8. 提取道路方向数据集；
* 9. 编译车机数据。
*/
public class DataCompiler  {
	/**
	 * Shared by all instances and set once at class load; verifyLicense synchronizes on this
	 * object, so concurrent license checks run one after another.
	 */
	private static License m_license;
	/**
	 * Created lazily by addSteppedListener, so it stays null until the first listener is added. It
	 * is marked transient, so it is left out of Java serialization.
	 */
	transient Vector m_steppedListeners;
	
	/**
	 * Native handle that routes progress callbacks to this instance; zero means no handle is live.
	 * Each operation overwrites it before its native call, and clearSelfEventHandle deletes it and
	 * resets it to zero.
	 */
	protected long m_selfEventHandle;

	static {
		// Runs once when the class loads. The license it produces is the one every later
		// verifyLicense call checks.
		ArrayList<ProductType> products = InternalToolkitNavigation.managerProducts(InternalToolkitNavigation.getNavigationProducts());
		m_license = InternalToolkitNavigation.verifyLicense(products);
	}
	
	/**
	 * Checks only that the parent directory exists, not the path itself. For example,
	 * "out/data.bin" passes when "out" exists, and a bare "data.bin" has no parent, so it passes
	 * at once.
	 */
	protected static boolean isDirectoryExisted(String filePath) {
		File file = new File(filePath);
		boolean bResult = false;
		if(file.getParent() == null) {
			bResult = true;
		}
		else {
			File newFile = new File(file.getParent());
			if(newFile.exists()) {
				bResult = true;
			}
		}
		return bResult;
	}
	
	/**
	 * Shared validation for the compile and map-ID methods. It requires a datasource, four dataset
	 * names (road line, road point, condition point, admin code) that are non-empty and name
	 * existing datasets, and an export path whose parent directory exists. It throws
	 * IllegalArgumentException with a localized message at the first failed check, so the order of
	 * checks sets which error the caller sees.
	 */
	private void checkParameter(CompilerParameter parameter) {
		if(parameter == null) {
			String message = InternalResource.loadString("parameter", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		Datasource datasource = parameter.getDatasource();
		if(datasource == null) {
			String message = InternalResource.loadString("parameter.getDatasource", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strRoadDatasetName = parameter.getNameRoadLine();
		if(strRoadDatasetName == null || strRoadDatasetName.isEmpty()) {
			String message = InternalResource.loadString("NameRoadLine", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		// A null result from the name lookup means no dataset with that name exists in this
		// datasource.
		if(datasource.getDatasets().get(strRoadDatasetName) == null) {
			String message = InternalResource.loadString("NameRoadLine", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strRoadPointDatasetName = parameter.getNameRoadPoint();
		if(strRoadPointDatasetName == null || strRoadPointDatasetName.isEmpty()) {
			String message = InternalResource.loadString("NameRoadPoint", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasource.getDatasets().get(strRoadPointDatasetName) == null) {
			String message = InternalResource.loadString("NameRoadPoint", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strRoadCondPointName = parameter.getNameCondPoint();
		if(strRoadCondPointName == null || strRoadCondPointName.isEmpty()) {
			String message = InternalResource.loadString("NameCondPoint", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasource.getDatasets().get(strRoadCondPointName) == null) {
			String message = InternalResource.loadString("NameCondPoint", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		//行政区代码数据集名
		String strAdminCodeName = parameter.getNameAdminCode();
		if(strAdminCodeName == null || strAdminCodeName.isEmpty()) {
			String message = InternalResource.loadString("NameAdminCode", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasource.getDatasets().get(strAdminCodeName) == null) {
			String message = InternalResource.loadString("NameAdminCode", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strExportPath = parameter.getExportPath();
		if(strExportPath == null || strExportPath.isEmpty()) {
			String message = InternalResource.loadString("ExportPath", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the parent has to exist, so the export path itself need not exist before the call.
		if(!isDirectoryExisted(strExportPath)) {
			String message = InternalResource.loadString("ExportPath", 
					"GlobalDirectoryNotFound",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * 根据输入的CompilerParameter执行基础路网数据编译处理。
	 * @param parameter 编译参数类。
	 * @param mapIDs 地图ID数组。
	 * @return bool
	 */
	public boolean compileBaseRoad(CompilerParameter parameter,int[] mapIDs)	{
		// The license check comes before argument checks, so an invalid license is reported as
		// IllegalStateException even when the arguments are also wrong.
		verifyLicense();
		checkParameter(parameter);
		Datasource datasource = parameter.getDatasource();
		long datasourceHandle = InternalHandle.getHandle(datasource);
		
		// The native call fills up to ten slots with dataset handles and leaves zero in unused
		// slots. This size must match the bound of the loop below.
		long[] outputDataset = new long[10];
		// The handle has to exist before the native call, because progress callbacks made during
		// the compile are routed through it to this instance's listeners.
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		// The source data version is passed as its integer value, and mapIDs is passed on
		// unchanged.
		boolean bRes = DataCompilerNative.jni_compileBaseRoad(datasourceHandle, parameter.getNameRoadLine(), parameter.getNameRoadPoint(), 
				parameter.getNameCondPoint(), parameter.getNameAdminCode(), parameter.getExportPath(), parameter.getDistrictName(), 
				m_selfEventHandle, parameter.getSourceDataVersion().value(), outputDataset, mapIDs);
		
		// Wraps each non-zero handle and adds it to the datasource's dataset collection, so
		// callers find the new datasets through datasource.getDatasets(). For example, {h1, h2, 0,
		// ..., 0} registers two datasets. Registration happens whether or not the native call
		// reported success.
		for(int i=0;i<10;i++)
		{
			if(outputDataset[i] != 0)
			{
				DatasetVector resultDataset = InternalDatasetVector.createInstance(outputDataset[i], datasource);
				InternalDatasets.add(datasource.getDatasets(), resultDataset);
			}
		}
		//清除事件处理句柄
		clearSelfEventHandle();
		
		// The native success flag is returned unchanged; no exception is thrown on failure.
		return bRes;
	}

	
	/**
	 * 根据输入的CompilerParameter执行诱导信息数据集的编译处理操作。
	 * @param parameter 编译参数类。
	 * @param mapIDs 地图ID数组。
	 * @return bool
	 */
	public boolean compileGuideData(CompilerParameter parameter,int[] mapIDs) {
		// Runs the full checkParameter, so all four road datasets must exist here too, even though
		// only the export path and district name are passed to the native call.
		verifyLicense();
		checkParameter(parameter);
		Datasource datasource = parameter.getDatasource();
		long datasourceHandle = InternalHandle.getHandle(datasource);
		
		// Same ten-slot contract as in compileBaseRoad: zero entries are skipped and each non-zero
		// entry becomes a registered dataset.
		long[] outputDataset = new long[10];
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		boolean bRes = DataCompilerNative.jni_compileGuideData(datasourceHandle, parameter.getExportPath(), parameter.getDistrictName(), 
				m_selfEventHandle, outputDataset, mapIDs);
		
		for(int i=0;i<10;i++)
		{
			if(outputDataset[i] != 0)
			{
				DatasetVector resultDataset = InternalDatasetVector.createInstance(outputDataset[i], datasource);
				InternalDatasets.add(datasource.getDatasets(), resultDataset);
			}
		}
		//清除事件处理句柄
		clearSelfEventHandle();
		
		return bRes;
	}

	
	/**
	 * 根据输入的CompilerParameter执行拓扑数据编译处理操作。
	 * @param parameter 编译参数类。
	 * @param mapIDs 地图ID数组。
	 * @return bool
	 */
	public boolean compileTopologyData(CompilerParameter parameter,int[] mapIDs) {
		// Needs the same validated parameter as the other compile methods but gathers no output
		// datasets; only the boolean comes back.
		verifyLicense();
		checkParameter(parameter);
		Datasource datasource = parameter.getDatasource();
		long datasourceHandle = InternalHandle.getHandle(datasource);
		
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		boolean bRes = DataCompilerNative.jni_compileTopologyData(datasourceHandle, parameter.getExportPath(), 
				parameter.getDistrictName(), m_selfEventHandle, mapIDs);
		
		//清除事件处理句柄
		clearSelfEventHandle();
		
		return bRes;
	}

	/**
	 * 按指定的打包类型打包导航数据。
	 * @param parameter 编译参数类。
	 * @param mapIDs 地图ID数组。
	 * @return bool
	 */
	public boolean packageData(CompilerParameter parameter,int[] mapIDs) {
		// Uses its own validation instead of checkParameter. No datasource or dataset names are
		// needed, only at least one package type and an export path whose parent directory exists.
		verifyLicense();
		if(parameter == null) {
			String message = InternalResource.loadString("parameter", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(parameter.getPackageTypes() == null || parameter.getPackageTypes().length == 0) {
			String message = InternalResource.loadString("packageTypes", 
					"Global_ArrayLengthShouldGreaterThanZero",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strExportPath = parameter.getExportPath();
		if(strExportPath == null || strExportPath.isEmpty()) {
			String message = InternalResource.loadString("ExportPath", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(!isDirectoryExisted(strExportPath)) {
			String message = InternalResource.loadString("ExportPath", 
					"GlobalDirectoryNotFound",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Converts each package type to its integer value, keeping the array order, because the
		// native call takes plain ints.
		int count = parameter.getPackageTypes().length;
		int[] packageTypes = new int[count];
		for (int i = 0; i < count; i++) {
			packageTypes[i] = parameter.getPackageTypes()[i].value();
		}
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		boolean bRes = DataCompilerNative.jni_packageData(parameter.getExportPath(), packageTypes, m_selfEventHandle, mapIDs);

		//清除事件处理句柄
		clearSelfEventHandle();
		
		return bRes;
	}

	
	/**
	 * 根据输入的CompilerParameter对数据集的道路名编码处理操作。
	 * @param parameter 编译参数类。
	 * @return bool
	 */
	public boolean updatePathName(CompilerParameter parameter) {
		// Requires a datasource containing the road line, road-name link and road name datasets,
		// plus a language code. The three names are checked in that order, and the first failure
		// throws.
		verifyLicense();
		
		if(parameter == null) {
			String message = InternalResource.loadString("parameter", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		Datasource datasource = parameter.getDatasource();
		if(datasource == null) {
			String message = InternalResource.loadString("parameter.getDatasource", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strRoadDatasetName = parameter.getNameRoadLine();
		if(strRoadDatasetName == null || strRoadDatasetName.isEmpty()) {
			String message = InternalResource.loadString("NameRoadLine", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasource.getDatasets().get(strRoadDatasetName) == null) {
			String message = InternalResource.loadString("NameRoadLine", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strRoadNameLink = parameter.getNameRoadNameLink();
		if(strRoadNameLink == null || strRoadNameLink.isEmpty()) {
			String message = InternalResource.loadString("NameRoadNameLink", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasource.getDatasets().get(strRoadNameLink) == null) {
			String message = InternalResource.loadString("NameRoadNameLink", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		String strNameRoadName = parameter.getNameRoadName();
		if(strNameRoadName == null || strNameRoadName.isEmpty()) {
			String message = InternalResource.loadString("NameRoadName", 
					"Global_StringIsNullOrEmpty",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		if(datasource.getDatasets().get(strNameRoadName) == null) {
			String message = InternalResource.loadString("NameRoadName", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Only the codes 1 to 4 are accepted. An invalid language is reported with a fixed English
		// message rather than a localized resource string.
		int language = parameter.getLanguage();
		if(language != 1 
				&& language != 2 
				&& language != 3 
				&& language != 4){
			throw new IllegalArgumentException("language value is invalid");
		}
		
		// The handle is fetched only after every check has passed, so the native call never sees
		// an unvalidated parameter.
		long datasourceHandle = InternalHandle.getHandle(datasource);
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		boolean bRes = DataCompilerNative.jni_updatePathName(datasourceHandle, parameter.getNameRoadLine(), 
				parameter.getNameRoadNameLink(), parameter.getNameRoadName(), m_selfEventHandle, language);
		//清除事件处理句柄
		clearSelfEventHandle();
		
		return bRes;
	}

	/**
	 * 根据输入的CompilerParameter对数据集执行编译MapID的操作
	 */
	public int[] compileMapID(CompilerParameter parameter, String resultCoverageDatasetName) {
		// Validates the same way as compileBaseRoad. resultCoverageDatasetName is passed through
		// without its own check, and the map-ID array returned by the native call is the method's
		// result.
		verifyLicense();
		checkParameter(parameter);
		Datasource datasource = parameter.getDatasource();
		long datasourceHandle = InternalHandle.getHandle(datasource);
		
		// Ten-slot output contract as in the other compile methods; zero entries mean no dataset.
		long[] outputDataset = new long[10];
		//覆盖范围结果数据集句柄
		long resultCoverageDataset = 0;
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		int[] mapIDs = DataCompilerNative.jni_compileMapID(datasourceHandle, parameter.getNameRoadLine(), 
				parameter.getNameRoadPoint(), parameter.getNameCondPoint(), parameter.getNameAdminCode(), 
				parameter.getExportPath(), parameter.getDistrictName(), resultCoverageDatasetName, m_selfEventHandle, 
				outputDataset);
		
		// Each non-zero handle is wrapped and registered in the input datasource before the event
		// handle is cleared.
		for(int i=0;i<10;i++)
		{
			if(outputDataset[i] != 0)
			{
				DatasetVector resultDataset = InternalDatasetVector.createInstance(outputDataset[i], datasource);
				InternalDatasets.add(datasource.getDatasets(), resultDataset);
			}
		}
		if(resultCoverageDataset != 0)
		{
			DatasetVector resultDataset = InternalDatasetVector.createInstance(resultCoverageDataset, datasource);
			InternalDatasets.add(datasource.getDatasets(), resultDataset);
		}
		//清除事件处理句柄
		clearSelfEventHandle();
		
		// Returned as the native call produced it, with no copy or check.
		return mapIDs;
	}

	/**
	 * 根据输入的 <b>datasetAdmin</b> 数据集及 <b>datasetFName</b> 数据集来实现行政区ID编码。
	 * @param datasetAdmin 输入行政区数据集。
	 * @param datasetFName 属性数据集（包含行政区名称信息）。
	 * @param outputDatasource 结果数据集所存放的数据源。
	 * @param resultDatasetName 结果数据集的名称。
	 * @param language 语种，取值为1到4。
	 * @return 返回给定 <b>resultDatasetName</b> 的数据集。
	 */
	public DatasetVector extractAdminCode(DatasetVector datasetAdmin, DatasetVector datasetFName, Datasource outputDatasource, String resultDatasetName, int language) {
		// Creates no event handle, so no stepped events are raised while the admin code is
		// extracted.
		verifyLicense();
		
		if(datasetAdmin == null) {
			String message = InternalResource.loadString("datasetAdmin", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		long datasetAdminHandle = InternalHandle.getHandle(datasetAdmin);
		// A zero handle for an existing object is reported as already disposed, which is distinct
		// from the null-argument message above.
		if(datasetAdminHandle == 0) {
			String message = InternalResource.loadString("datasetAdmin", 
					"Global_ArgumentObjectHasBeenDisposed",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(datasetFName == null) {
			String message = InternalResource.loadString("datasetFName", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		long datasetFNameHandle = InternalHandle.getHandle(datasetFName);
		if(datasetFNameHandle == 0) {
			String message = InternalResource.loadString("datasetFName", 
					"Global_ArgumentObjectHasBeenDisposed",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		long datasourceHandle = InternalHandle.getHandle(outputDatasource);
		
		if(datasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", 
					"Global_ArgumentObjectHasBeenDisposed",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The result name must be non-empty and must be accepted as available by the output
		// datasource's dataset collection.
		if(resultDatasetName == null || resultDatasetName.isEmpty() || !outputDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
			String message = InternalResource.loadString("resultDatasetName", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Same language range as updatePathName, 1 to 4, with the same fixed English message.
		if(language != 1 
				&& language != 2 
				&& language != 3 
				&& language != 4){
			throw new IllegalArgumentException("language value is invalid");
		}
		
		long resultHandle = DataCompilerNative.jni_ExtractAdminCode(datasetAdminHandle, 
				datasetFNameHandle, 
				datasourceHandle, 
				resultDatasetName, 
				language);
		
		DatasetVector resultDataset = null;
		// A zero handle means the native call made no dataset; the method then returns null
		// instead of throwing.
		if (resultHandle != 0L) {
			resultDataset = InternalDatasetVector.createInstance(resultHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}

		return resultDataset;
	}

	/**
	 * 根据输入的 <b>datasetAdmin</b> 数据集及 <b>datasetFName</b> 数据集来实现行政区ID编码，语种取1。
	 * @param datasetAdmin 输入行政区数据集。
	 * @param datasetFName 属性数据集（包含行政区名称信息）。
	 * @param outputDatasource 结果数据集所存放的数据源。
	 * @param resultDatasetName 结果数据集的名称。
	 * @return 返回给定 <b>resultDatasetName</b> 的数据集。
	 */
	public DatasetVector extractAdminCode(DatasetVector datasetAdmin, DatasetVector datasetFName, Datasource outputDatasource, String resultDatasetName) {
		// Fixes the language at 1 and otherwise behaves exactly like the five-argument overload,
		// including all of its checks.
		return extractAdminCode(datasetAdmin, datasetFName, outputDatasource, resultDatasetName, 1);
	}
	
	/**
	 * 根据输入的 <b>datasetRoad</b> 道路数据集提取道路方向数据集。
	 * @param datasetRoad 道路数据集。
	 * @param segmentLength 分段长度，须大于0。
	 * @param spacingLength 间隔长度，须大于0。
	 * @param roadKinds 选取需要进行提取的道路等级
	 * @param outputDatasource 结果数据集所存放的数据源。
	 * @param resultDatasetName 结果数据集的名称。
	 * @return 返回给定 <b>resultDatasetName</b> 的数据集。
	 */
	public DatasetVector extractRoadDirection(DatasetVector datasetRoad, double segmentLength, double spacingLength, String[] roadKinds, Datasource outputDatasource, String resultDatasetName) {
		// Validates the road dataset, output datasource and result name the same way as
		// extractAdminCode, then checks both lengths. Unlike extractAdminCode, it reports progress
		// through the event handle.
		verifyLicense();
		
		if(datasetRoad == null) {
			String message = InternalResource.loadString("datasetRoad", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		long datasetRoadHandle = InternalHandle.getHandle(datasetRoad);
		if(datasetRoadHandle == 0) {
			String message = InternalResource.loadString("datasetRoad", 
					"Global_ArgumentObjectHasBeenDisposed",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(outputDatasource == null) {
			String message = InternalResource.loadString("outputDatasource", 
					"Global_ArgumentNull",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		long datasourceHandle = InternalHandle.getHandle(outputDatasource);
		
		if(datasourceHandle == 0) {
			String message = InternalResource.loadString("outputDatasource", 
					"Global_ArgumentObjectHasBeenDisposed",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(resultDatasetName == null || resultDatasetName.isEmpty() || !outputDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
			String message = InternalResource.loadString("resultDatasetName", 
					"Global_DatasetNameInvalide",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		// Rejects zero and negative values; for example, a segment length of 0 or -5 throws, while
		// 0.5 passes.
		if(segmentLength == 0 || segmentLength<0) {
			String message = InternalResource.loadString("segmentLength", 
					"Must_Larger_Than_Zero",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(spacingLength == 0 || spacingLength<0) {
			String message = InternalResource.loadString("spacingLength", 
					"Must_Larger_Than_Zero",
					"navigation_resources");
			throw new IllegalArgumentException(message);
		}
		// roadKinds is passed on to the native call without checks.
		m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
		long resultHandle = DataCompilerNative.jni_ExtractRoadDirection(datasetRoadHandle, 
				segmentLength, 
				spacingLength, 
				roadKinds, 
				datasourceHandle, 
				resultDatasetName, 
				m_selfEventHandle);
		
		DatasetVector resultDataset = null;
		// The event handle is released before the result is wrapped, since wrapping and
		// registering need no progress callbacks.
		clearSelfEventHandle();
		
		if (resultHandle != 0L) {
			resultDataset = InternalDatasetVector.createInstance(resultHandle, outputDatasource);
			InternalDatasets.add(outputDatasource.getDatasets(), resultDataset);
		}

		return resultDataset;
	}
	
	/**
	 * 根据输入的CompilerParameterSSC执行打包为车机数据操作。
	 * @param parameter 编译参数类。
	 * @return bool
	 */
	public boolean compileSSCData(CompilerParameterSSC parameter) {
		//网络数据集
		DatasetVector networkDataset = parameter.getNetworkDataset();
		// A missing or disposed network dataset is reported as IllegalStateException here, unlike
		// the IllegalArgumentException used for bad arguments in the other methods.
		if(networkDataset == null || InternalHandle.getHandle(networkDataset) == 0)
		{
			String message = InternalResource.loadString("setting.getNetworkDataset()", 
					"Global_OwnerHasBeenDisposed",
					"navigation_resources");
			throw new IllegalStateException(message);
		}
		else
		{
			DatasetType networkDatasetType = networkDataset.getType();
			if (networkDatasetType != DatasetType.NETWORK) {
				String message = InternalResource.loadString("setting.getNetworkDataset().getType()", 
						"DatasetTypeMustBeNetwork",
						"navigation_resources");
				throw new IllegalStateException(message);
			}
			
			String filePath = parameter.getFilePath();
			// Only the empty string is rejected at this point.
			if("".equals(filePath)) {
				String message = InternalResource.loadString("setting.getFilePath()", 
						"FilePathNotExist",
						"navigation_resources");
				throw new IllegalStateException(message);
			}
			
			long networkDatasetHandle = InternalHandle.getHandle(networkDataset);
			//网络分析或转向表等设置
			String[] fields = new String[9];
			// The native call relies on this fixed slot order: 0 node ID, 1 edge ID, 2 from-node,
			// 3 to-node, 4 to 6 the turn node, from-edge and to-edge fields, 7 edge name, 8 rule.
			// Later checks also read these slots by index.
			fields[0] = parameter.getNodeIDField();
			fields[1] = parameter.getEdgeIDField();
			fields[2] = parameter.getFNodeIDField();
			fields[3] = parameter.getTNodeIDField();
			fields[4] = parameter.getTurnNodeIDField();
			fields[5] = parameter.getTurnFEdgeIDField();
			fields[6] = parameter.getTurnTEdgeIDField();
			fields[7] = parameter.getEdgeNameField();
			fields[8] = parameter.getRuleField();
			//转向表
			DatasetVector turnDataset = parameter.getTurnDataset();
			if(turnDataset != null && !turnDataset.isOpen())
			{
				// The turn dataset is opened before its type and field checks further down read
				// it.
				turnDataset.open();
			}
			//单行、禁行和双行规则值
			String[] ftSingleWayRuleValues = parameter.getFTSingleWayRuleValues();
			String[] tfSingleWayRuleValues = parameter.getTFSingleWayRuleValues();
			String[] prohibitedWayRuleValues = parameter.getProhibitedWayRuleValues();
			String[] twoWayRuleValues = parameter.getTwoWayRuleValues();
			String weightField = parameter.getWeightField();
			// isNetworkFieldsAllRight checks element 0, the node-ID field, in the child dataset
			// and the rest in the network dataset. So edge ID, from-node, to-node, weight and edge
			// name must all be network fields.
			String[] analystFields = new String[]{fields[0], fields[1], fields[2], fields[3], weightField, fields[7]};
			if(!isNetworkFieldsAllRight(analystFields, networkDataset)) {
				String message = InternalResource.loadString("fields", 
						"FieldNotInDatasetVector",
						"navigation_resources");
				throw new IllegalArgumentException(message);
			}
			
			// The node-ID field is repeated as element 0 only because the helper always checks the
			// first entry in the child dataset. The level field is then checked in the network
			// dataset.
			String[] levelFields = new String[]{fields[0], parameter.getLevelField()};
			if(!isNetworkFieldsAllRight(levelFields, networkDataset)){
				String message = InternalResource.loadString("LevelField", 
						"FieldNotInDatasetVector",
						"navigation_resources");
				throw new IllegalArgumentException(message);
			}
			
			// The speed field is optional. An empty string skips this check, and the value is
			// still passed to the native call.
			if(!"".equals(parameter.getSpeedField())){
				String[] tempFields = new String[]{fields[0], parameter.getSpeedField()};
				if(!isNetworkFieldsAllRight(tempFields, networkDataset)){
					String message = InternalResource.loadString("SpeedField", 
							"FieldNotInDatasetVector",
							"navigation_resources");
					throw new IllegalArgumentException(message);
				}
			}
			
			// Stays zero when no turn dataset is given, and that zero is what the native call
			// receives.
			long turnDatasetHandle = 0;
			if (turnDataset != null) {
				turnDatasetHandle = InternalHandle.getHandle(turnDataset);
				DatasetType turnDatasetType = turnDataset.getType();
				// When a turn dataset is given, it must be tabular and its three turn field names
				// must be non-blank after trimming. They must also exist in that dataset.
				if (turnDatasetType != DatasetType.TABULAR) {
					String message = InternalResource.loadString("m_analystSetting.getTurnDataset().getType()", 
							"DatasetTypeMustBeTabular",
							"navigation_resources");
					throw new IllegalStateException(message);
				}
				
				if (fields[4] == null || fields[4].trim().length() == 0) {
					String message = InternalResource.loadString("m_analystSetting.getTurnNodeIDField()", 
							"Global_StringIsNullOrEmpty",
							"navigation_resources");
					throw new IllegalStateException(message);
				}
				if (fields[5] == null || fields[5].trim().length() == 0) {
					String message = InternalResource.loadString("m_analystSetting.getTurnFEdgeIDField()", 
							"Global_StringIsNullOrEmpty",
							"navigation_resources");
					throw new IllegalStateException(message);
				}
				if (fields[6] == null || fields[6].trim().length() == 0) {
					String message = InternalResource.loadString("m_analystSetting.getTurnTEdgeIDField()", 
							"Global_StringIsNullOrEmpty",
							"navigation_resources");
					throw new IllegalStateException(message);
				}
				
				//转向表
				String[] turnFields = new String[]{fields[4], fields[5], fields[6]};
				if(!isTurnFieldsAllRight(turnFields, turnDataset)) {
					String message = InternalResource.loadString("fields", 
							"FieldNotInDatasetVector",
							"navigation_resources");
					throw new IllegalArgumentException(message);
				}
			}
			// The native result is returned directly from this branch.
			m_selfEventHandle = DataCompilerNative.jni_NewSelfEventHandle(this);
			//编译
			return DataCompilerNative.jni_CompileSSCData(networkDatasetHandle, turnDatasetHandle, fields, 
					weightField, ftSingleWayRuleValues, tfSingleWayRuleValues, prohibitedWayRuleValues, twoWayRuleValues,
					filePath, parameter.getLevelField(), parameter.getSpeedField(), m_selfEventHandle);
		}
	}
	
	/**
	 * Case-insensitive field lookup split across two datasets. fields[0] must be a field of the
	 * child dataset, and each later entry must be a field of the network dataset itself. It
	 * returns false at the first missing name. For example, {"NodeID", "EdgeID", "Weight"} looks
	 * up NodeID in the child and the other two in the network dataset, where "weight" would also
	 * match. The array needs at least one element.
	 */
	private static boolean isNetworkFieldsAllRight(String[] fields, DatasetVector networkDataset) {
		boolean bResult = true;
		if (!networkDataset.open()) {
			networkDataset.open();
		}
		
		DatasetVector fidDataset = networkDataset.getChildDataset();
		//第一个是ID字段名，在子数据集中查找
		FieldInfos infos = fidDataset.getFieldInfos();
		boolean bFound = false;
		// Linear scan over the child dataset's field list, stopping at the first case-insensitive
		// match.
		for(int i=0;i<infos.getCount();i++)
		{
			if(infos.get(i).getName().compareToIgnoreCase(fields[0]) == 0)
			{
				bFound = true;
				break;
			}
		}
		if(!bFound)
		{
			return bFound;
		}

		bFound = false;
		infos = networkDataset.getFieldInfos();
		int count = fields.length;
		// Starts at index 1 because index 0 was already checked in the child dataset.
		for(int i=1;i<count;i++)
		{
			bFound = false;
			for(int j=0;j<infos.getCount();j++)
			{
				if(infos.get(j).getName().compareToIgnoreCase(fields[i]) == 0)
				{
					bFound = true;
					break;
				}
			}
			if(!bFound)
			{
				return bFound;
			}
		}
		
		return bResult;
	}
	
	/**
	 * Every name in fields must appear, ignoring case, among the given dataset's fields. An empty
	 * array returns true, and the first missing name returns false.
	 */
	private static boolean isTurnFieldsAllRight(String[] fields, DatasetVector networkDataset) {
		boolean bResult = true;
		FieldInfos infos = networkDataset.getFieldInfos();
		int count = fields.length;
		for(int i=0;i<count;i++){
			bResult = false;
			for(int j=0;j<infos.getCount();j++){
				if(infos.get(j).getName().compareToIgnoreCase(fields[i]) == 0){
					bResult = true;
					break;
				}
			}
			if(!bResult){
				return bResult;
			}
		}
		return bResult;
	}
	
	/**
	 * A verify code of zero means valid. Any other code becomes an IllegalStateException carrying
	 * License.getErrorMessage for that code.
	 */
	private static void verifyLicense() {
		int code = -1;
		synchronized (m_license) {
			code = m_license.verify();
		}
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * Synchronized so lazy creation and the contains-then-add pair cannot interleave. A listener
	 * already present, compared by equals, is not added twice.
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (m_steppedListeners == null) {
			m_steppedListeners = new Vector();
		}
		if (!m_steppedListeners.contains(l)) {
			m_steppedListeners.add(l);
		}
	}
	
	/**
	 * Removing a listener that was never added, or removing one before any list exists, does
	 * nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		if (m_steppedListeners != null && m_steppedListeners.contains(l)) {
			m_steppedListeners.remove(l);
		}
	}
	
	protected void fireStepped(SteppedEvent event) {
		if (m_steppedListeners != null) {
			// Dispatch iterates a clone, so listeners added or removed during dispatch do not
			// affect this round. Listeners run synchronously on the thread that raised the event.
			Vector listeners = (Vector) m_steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener)listeners.elementAt(i)).stepped(event);
			}
		}
	}
	
	/**
	 * Entry point for native progress reports. The event starts with the cancel flag read from
	 * cancelHandle, each listener may change it, and the final value is written back to the same
	 * handle. A null source skips dispatch but still reaches the call below.
	 */
	static void steppedCallBack(DataCompiler source, int percent, long remainTime, String title, String message, long cancelHandle) {
		
		if (source != null) {
			boolean cancel = InternalToolkitNavigation.getHandleBooleanValue(cancelHandle);
			SteppedEvent event = new SteppedEvent(source, percent, remainTime, 
					title, message, null, cancel);
			source.fireStepped(event);
			InternalToolkitNavigation.setHandleBooleanValue(cancelHandle, event.getCancel());
		}

		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(source);
	}
	
	protected void clearSelfEventHandle()
	{
		// Calling this when no handle is live does nothing, and it resets the field to zero so a
		// second call is harmless.
		if(m_selfEventHandle!=0) {
			DataCompilerNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle =0;
		}
	}
}
