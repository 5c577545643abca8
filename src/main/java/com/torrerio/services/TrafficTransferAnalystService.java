/*
 * Exposes a transit transfer analysis as a service: it finds the stops on a line, the lines
 * through a stop, and transfer routes between two stops, and it lists the workspace's datasources
 * and datasets. The constructor checks the license, runs initialize with a three-element config
 * array and keeps that array so start and restart can initialize again. Each query holds
 * lockTarget and throws while the service is STOPPED. It validates the request, then builds a
 * setting from workspace datasets and loads the model on the first call or when the request asks
 * for a reload. Later queries reuse the loaded model, and results are copied into the service's
 * own result types. A separate build method creates the transfer model in a datasource, replacing
 * a network dataset that already has the target name.
 */
package com.torrerio.services;

import com.torrerio.analyst.networkanalyst.NetworkBuilder;
import com.torrerio.analyst.networkanalyst.TrafficTransferAnalyst;
import com.torrerio.analyst.networkanalyst.TrafficTransferAnalystParameter;
import com.torrerio.analyst.networkanalyst.TrafficTransferAnalystResult;
import com.torrerio.analyst.networkanalyst.TrafficTransferAnalystSetting;
import com.torrerio.analyst.networkanalyst.TransferGuide;
import com.torrerio.analyst.networkanalyst.TransferGuideItem;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.Datasources;
import com.torrerio.data.ProductType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.DatasetType;
import com.torrerio.services.commontypes.Rect2D;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.commontypes.ServiceType;
import com.torrerio.services.commontypes.TrafficTransferAnalystParam;
import com.torrerio.services.commontypes.TrafficTransferGuide;
import com.torrerio.services.commontypes.TrafficTransferGuideItem;
import com.torrerio.services.commontypes.TrafficTransferResult;
import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by every method: serviceStatus and lockTarget come from the base Service, and
 * superWorkspace, analyst and modelLoaded are read and written only under lockTarget, except in
 * buildTrafficTransferModel.
 */
public class TrafficTransferAnalystService extends Service implements
		ITrafficTransferAnalystService {

	// 资源文件
	private ResourceManager resource = new ResourceManager(
			"com.torrerio.services.service");

	// 交通换乘分析
	protected TrafficTransferAnalyst analyst = null;

	// 工作空间
	protected Workspace superWorkspace = null;

	/**
	 * Holds the Object[] passed to initialize only after the first initialization succeeds; start
	 * and restart reuse it, so if the license check or first initialization fails it stays null
	 * and later starts just log and stop.
	 */
	private Object initializeInfo = null;

	// 标记模型是否加载
	protected boolean modelLoaded = false;

	// 日志名称
	private String logName = null;

	// 服务类别名
	private String serviceName = null;

	/**
	 * Exceptions thrown by initialize, such as a ClassCastException from the config array, are not
	 * caught here and propagate to whoever builds the service.
	 */
	public TrafficTransferAnalystService(ServerConfigInfo.TrafficTransferAnalystServiceInfo temp,
			ServerConfigInfo.ServerInfo info, ServerConfigInfo.WorkspaceInfo workspaceInfo) throws Exception {

		// 判断对象锁是否为空
		if (lockTarget == null) {
			// initialize and every query synchronize on lockTarget, so it must exist before the
			// first initialize call below.
			lockTarget = new Object();
		}

		// 获取日志名称
		logName = temp.name;

		boolean initSuccess = false;

		// 检查license,设置服务初始状态
		if (checkLicsences()) {

			// 构造初始化参数信息
			Object[] param = new Object[3];
			// Slot order matters: initialize casts element 0 to the service info, element 1 to the
			// server info and element 2 to the workspace info.
			param[0] = temp;
			param[1] = info;
			param[2] = workspaceInfo;

			// 初始化服务
			initSuccess = initialize(param);

			// 如果初始化成功
			if (initSuccess) {
				// Only a successful initialization records the parameters, which is what later
				// lets start and restart initialize again.
				initializeInfo = param;

				// 添加日志信息
				Logger.debug(resource
						.getMessage("TrafficTransferAnalystService.TrafficTransferAnalystService.init.success"),
						LogType.FILE, logName);
			} else {

				// 添加日志信息
				Logger.warning(resource
						.getMessage("TrafficTransferAnalystService.TrafficTransferAnalystService.init.fail"),
						LogType.FILE, logName);
			}

		} else {

			// 添加日志信息
			Logger.warning(resource
					.getMessage("TrafficTransferAnalystService.TrafficTransferAnalystService.init.admissionjudgement.fail"),
					LogType.FILE, logName);

		}

	}

	/**
	 * The license is accepted only when both connect and verify return 0; any other code from
	 * either step yields false and skips initialization.
	 */
	private boolean checkLicsences() {
		boolean result = false;
		InternalLicense license = new InternalLicense();
		Logger.debug(
				resource.getMessage("ClusterService.checkLicsences.beginCheck"),
				LogType.FILE, "ClusterService");
		int flag = -1;

		// 检查交通换乘许可
		flag = license.connect(ProductType.ISERVER_TRAFFIC_TRANSFER);
		// verify is attempted only after connect has returned 0; if connect fails, flag keeps the
		// connect result and is not checked again.
		if (flag == 0) {

			flag = license.verify();
			if (flag == 0) {
				result = true;
			}

		}
		return result;
	}

	/**
	 * 初始化服务，在服务启动或重启时执行
	 */
	@Override
	protected boolean initialize(Object initializeParam) throws Exception {

		// 初始化状态
		boolean success = false;

		// 初始化服务
		synchronized (lockTarget) {

			// 初始化信息参数
			if (initializeParam != null) {

				// Any reference-type array passes this test, but each element is then cast to a
				// fixed config type, so an array of the wrong length or element types fails with
				// an exception, not a logged warning.
				if (initializeParam instanceof Object[]) {

					// 更新服务状态
					serviceStatus = ServiceStatus.STARTING;

					// 初始化信息类
					Object[] temp = (Object[]) initializeParam;

					// 初始化交通换乘服务参数信息类
					ServerConfigInfo.TrafficTransferAnalystServiceInfo serviceInfo = (ServerConfigInfo.TrafficTransferAnalystServiceInfo) temp[0];

					// 初始化服务器参数信息类
					ServerConfigInfo.ServerInfo serverInfo = (ServerConfigInfo.ServerInfo) temp[1];

					// 初始化工作空间参数信息类
					ServerConfigInfo.WorkspaceInfo workspaceInfo = (ServerConfigInfo.WorkspaceInfo) temp[2];
					// 服务名称
					serviceName = serviceInfo.name;

					// 获取服务空间
					Workspace tempWorkSpace = WorkspaceContainer.getWorkspaceInstance(workspaceInfo);

					// 服务空间状态标志
					if (tempWorkSpace != null) {
						// Success depends only on obtaining a workspace; the analyst below is
						// replaced whether or not this lookup worked.
						superWorkspace = tempWorkSpace;
						success = true;
					} else {

						// 添加日志记录
						Logger.warning(resource
								.getMessage("TrafficTransferAnalystService.initialize.getWorkspace.null"),
								LogType.FILE, logName);
					}

					// 初始化交通换乘分析对象
					analyst = new TrafficTransferAnalyst();
					// A fresh analyst has no model, so resetting the flag forces the first query
					// after any start or restart to build a setting and call loadModel again.
					modelLoaded = false;
				} else {

					// 添加日志记录
					Logger.warning(resource
							.getMessage("TrafficTransferAnalystService.initialize.init.paramNotArray"),
							LogType.FILE, logName);
				}
			} else {

				// 添加日志信息
				Logger.warning(resource
						.getMessage("TrafficTransferAnalystService.initialize.init.paramNull"),
						LogType.FILE, logName);
			}

			// 根据success标志，设置服务状态
			if (success) {
				// initialize sets the final status itself; start and restart set it again from the
				// same boolean, so the two always agree.
				serviceStatus = ServiceStatus.STARTED;
			} else {
				serviceStatus = ServiceStatus.STOPPED;
			}

		}

		// 返回初始化结果
		return success;
	}

	/**
	 * 查找指定公交线路的途经站点
	 * 
	 * @param lineID
	 *            指定线路ID
	 * @param trafficParam
	 *            封装了交通换乘分析模型参数类
	 * @return 返回整数型的一维数组，数组中包含了途经站点ID，为空时说明查找失败
	 */
	@Override
	public int[] findTrafficStopsByLineID(int lineID,
			TrafficTransferAnalystParam trafficParam) throws Exception {

		// 锁定工作空间
		synchronized (lockTarget) {

			// 服务停止时抛出异常信息
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				// A STOPPED service has no workspace reference, so the query is refused with an
				// exception before the workspace is touched.
				String exceptionMsg = resource
						.getMessage("TrafficTransferAnalystService.findTrafficStopsByLineID.TrafficTransferAnalystService.stop");
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.findTrafficStopsByLineID.findTrafficStopsByLine.exception")
								+ exceptionMsg, LogType.FILE, logName);
				throw new Exception(exceptionMsg);
			} else {
				// 记录启动方法日志
				Logger.debug(
						resource.getMessage("TrafficTransferAnalystService.findTrafficStopsByLineID.enter.findTrafficStopByLineID"),
						LogType.FILE, logName);
			}

			// 途经站点
			int[] stopsID = null;

			// 验证并抛出输入参数
			try {
				// validate only throws on bad input, so its result is not needed; the exception is
				// rethrown as IllegalArgumentException with the same message.
				validate(trafficParam);
			} catch (Exception e) {
				throw new IllegalArgumentException(e.getMessage());
			}

			// 当且仅当模型未加载或模型参数类指定加载时，重新加载模型
			if (modelLoaded == false || trafficParam.loadModel == true) {

				// 设置换乘交通分析服务参数类
				TrafficTransferAnalystSetting setting = setTransferAnalystSetting(trafficParam);

				// A null setting means a datasource or the line or network dataset named in the
				// request was not found; the method then logs and returns null.
				if (setting != null) {

					// 设置换乘分析参数
					analyst.setAnalystSetting(setting);

					// 加载模型
					if (analyst.loadModel()) {
						// The flag is set only after a successful load, so a failed load leaves
						// the next call to try loading again when no model was loaded before.
						modelLoaded = true;

						// 查找获取途经站点
						stopsID = analyst.findStops(lineID);

					} else {

						// 添加日志信息
						Logger.warning(
								resource.getMessage("TrafficTransferAnalystService.findTrafficStopsByLineID.loadTrafficModel.fail"),
								LogType.FILE, logName);
					}
				} else {
					// 添加日志信息
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.findTrafficStopsByLineID.trafficParam.illegal"),
							LogType.FILE, logName);
				}

			} else {
				// 从模型中查找
				if (modelLoaded) {
					// The model from an earlier call is reused here, so the datasets in this
					// request are not consulted unless loadModel is true.
					stopsID = analyst.findStops(lineID);
				}
			}

			// 输出日志
			Logger.debug(
					resource.getMessage("TrafficTransferAnalystService.findTrafficStopsByLineID.exit.findTrafficStopsByLineID"),
					LogType.FILE, logName);
			// 返回途经站点ID
			return stopsID;
		}
	}

	/**
	 * 查找途经指定公交站点的公交线路
	 * 
	 * @param stopID
	 *            指定站点ID
	 * @param trafficParam
	 *            封装了交通换乘分析模型参数类
	 * @return 返回整数型的一维数组，数组中包含了途经线路ID，为空时说明查找失败
	 */
	@Override
	public int[] findTrafficLinesByStopID(int stopID,
			TrafficTransferAnalystParam trafficParam) throws Exception {

		// 锁定工作空间
		synchronized (lockTarget) {

			// 服务停止时抛出异常信息
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				// Same stopped-service guard as findTrafficStopsByLineID, with its own message
				// keys.
				String exceptionMsg = resource
						.getMessage("TrafficTransferAnlystService.findTrafficLinesByStopID.TrafficTransferAnalystService.stop");
				Logger.warning(
						resource.getMessage("TrafficTransferAnlystService.findTrafficLinesByStopID.findTrafficLinesByStopID.exception")
								+ exceptionMsg, LogType.FILE, logName);
				throw new Exception(exceptionMsg);
			} else {
				// 记录启动方法日志
				Logger.debug(
						resource.getMessage("TrafficTransferAnalystService.findTrafficLinesByStopID.enter.findTrafficLineByStopID"),
						LogType.FILE, logName);
			}

			// 途经线路ID
			int[] linesID = null;

			// 验证参数
			try {
				validate(trafficParam);
			} catch (Exception e) {
				throw new IllegalArgumentException(e.getMessage());
			}

			// Same reload rule as findTrafficStopsByLineID: load when no model is present or when
			// the caller sets loadModel; otherwise query the current model.
			if (modelLoaded == false || trafficParam.loadModel == true) {

				TrafficTransferAnalystSetting setting = setTransferAnalystSetting(trafficParam);
				if (setting != null) {
					analyst.setAnalystSetting(setting);
					if (analyst.loadModel()) {
						modelLoaded = true;
						// The stop-to-lines lookup runs only after the reload succeeded; a failed
						// load leaves linesID null.
						linesID = analyst.findLines(stopID);
					} else {
						// 添加日志信息
						Logger.warning(
								resource.getMessage("TrafficTransferAnalystService.findTrafficLinesByStopID.loadTrafficModel.fail"),
								LogType.FILE, logName);
					}
				} else {

					// 添加日志信息
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.findTrafficLinesByStopID.trafficTransferAnalystParam.illegal"),
							LogType.FILE, logName);
				}

			} else {
				if (modelLoaded) {
					linesID = analyst.findLines(stopID);
				}
			}

			// 输出日志
			Logger.debug(
					resource.getMessage("TrafficTransferAnalystService.findTrafficLinesByStopID.exit.findTrafficLinesByStopID"),
					LogType.FILE, logName);

			// Null means the service is running but the setting could not be built or the model
			// could not be loaded.
			return linesID;
		}
	}

	// 换乘交通分析

	/**
	 * @param startStopID
	 *            出发站点ID
	 * @param endStopID
	 *            目的地站点ID
	 * @param maxGuideCount
	 *            制定换乘指南的数量
	 * @param trafficParam
	 *            封装交通分析参数类
	 * @return 交通分析换乘结果类
	 * @throws Exception
	 */
	public TrafficTransferResult trafficTransferAnalyst(int startStopID,
			int endStopID, int maxGuideCount,
			TrafficTransferAnalystParam trafficParam) throws Exception {

		// 锁定对象
		synchronized (lockTarget) {

			// 服务未启动时抛出异常信息
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {

				// 异常信息
				String exceptionMsg = resource
						.getMessage("TrafficTransferAnalystService.trafficTransferAnalyst.TrafficTransferAnalystService.stop");

				// 添加日志记录
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.trafficTransferAnalyst.trafficTransferAnylst.exception")
								+ exceptionMsg, LogType.FILE, logName);

				// 抛出异常
				throw new Exception(exceptionMsg);
			} else {

				// 添加日志记录
				Logger.debug(
						resource.getMessage("TrafficTransferAnalystService.trafficTransferAnalyst.enter.trafficTransferAnalyst"),
						LogType.FILE, logName);
			}

			// 交通换乘分析结果
			TrafficTransferResult trafficTransferResult = null;

			// 交通换乘分析结果对象
			TrafficTransferAnalystResult result = null;

			// 验证输入参数
			try {

				// Validation happens outside the try below, so bad input raises
				// IllegalArgumentException, while failures during analysis become a result object
				// carrying the message.
				validate(trafficParam);

			} catch (Exception e) {
				throw new IllegalArgumentException(e.getMessage());
			}

			// Any exception from building the parameter, building the setting (for example a
			// dataset that is not a DatasetVector), loading or searching is turned into a
			// TrafficTransferResult whose message holds the exception text.
			try {

				// 创建分析参数类
				TrafficTransferAnalystParameter parameter = new TrafficTransferAnalystParameter();

				// 设置分析类的权重字段
				parameter.setWeightField(trafficParam.weightField);

				// 设置分析类的出发站点ID
				parameter.setStartStopID(startStopID);

				// 设置分析类的目的地站点ID
				parameter.setEndStopID(endStopID);

				// 设置分析类的优先线路
				if (trafficParam.priorLines != null) {

					// Prior lines are passed on only when supplied; otherwise the parameter keeps
					// whatever default it was created with.
					parameter.setPriorLines(trafficParam.priorLines);
				}

				// 设置分析类的生成换乘指南数量
				parameter.setMaxTransferGuideCount(maxGuideCount);

				// 分析的结果是模型的分析结果或者加载的模型的分析结果
				if (modelLoaded == false || trafficParam.loadModel == true) {

					// 设置交通换乘分析服务参数类
					TrafficTransferAnalystSetting setting = setTransferAnalystSetting(trafficParam);

					// When the setting or model load fails, result stays null and the method
					// returns null, not an error result.
					if (setting != null) {

						// 设置换乘分析参数
						analyst.setAnalystSetting(setting);

						// 加载模型正确
						if (analyst.loadModel()) {

							// Set before the search so a successful load is remembered even if
							// findTransferPath then throws.
							modelLoaded = true;

							// 获取分析的结果
							result = analyst.findTransferPath(parameter);
						} else {

							// 添加日志信息
							Logger.warning(
									resource.getMessage("TrafficTransferAnylstService.trafficTransferAnalyst.loadTrafficModel.fail"),
									LogType.FILE, logName);
						}
					} else {

						// 添加日志记录
						Logger.warning(
								resource.getMessage("TrafficTransferAnylstService.trafficTransferAnalyst.trafficTransferAnalyst.illegal"),
								LogType.FILE, logName);
					}

				} else {

					// maxGuideCount is applied twice: the analyst receives it as a limit here, and
					// getTrafficTransferResult trims the copied guides to it again.
					if (modelLoaded) {
						result = analyst.findTransferPath(parameter);
					}
				}

				// 释放分析参数对象
				parameter.dispose();

				// 封装交通分析换乘结果
				if (result != null) {

					// 获取交通换乘结果
					trafficTransferResult = getTrafficTransferResult(result,
							maxGuideCount);

					// 释放换乘分析对象
					result.dispose();
				}

			} catch (Exception e) {

				// 初始化交通分析结果对象
				trafficTransferResult = new TrafficTransferResult();

				// 设置异常信息
				trafficTransferResult.message = e.getMessage();
			}

			// 记录日志
			Logger.debug(
					resource.getMessage("TrafficTransferAnylstService.trafficTransferAnalyst.exit.trafficTransferAnalyst"),
					LogType.FILE, logName);

			// The result is null when no model could be loaded, carries only a message when an
			// exception occurred, and otherwise holds the converted guides.
			return trafficTransferResult;
		}
	}

	/**
	 * Restart drops the workspace reference only when the service was STARTED, then runs
	 * initialize, which fetches a workspace again and replaces the analyst with a new one.
	 */
	@Override
	public boolean restart() {

		// 默认服务开启状态
		boolean success = false;
		// initialize also synchronizes on lockTarget; Java monitors are reentrant, so calling it
		// while holding the lock here does not block.
		synchronized (lockTarget) {

			// 重启服务时，需要先停止服务
			if (serviceStatus.equals(ServiceStatus.STARTED)) {
				serviceStatus = ServiceStatus.STOPPING;

				if (superWorkspace != null) {
					superWorkspace = null;
				}
			}

			// 更改服务运行状态为正在开启
			serviceStatus = ServiceStatus.STARTING;

			// 判断初始化信息是否为空
			if (initializeInfo == null) {

				// 添加日志记录
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.retart.initalizeInfo.null"),
						LogType.FILE, logName);
			}
			// 初始化信息是否为数组
			else if (initializeInfo instanceof Object[]) {

				// Exceptions from initialize are logged, not rethrown, so a failed restart is
				// reported only through the false return and the STOPPED status.
				try {

					// 获取初始化状态
					success = initialize(initializeInfo);

					// 初始化失败
					if (!success) {

						// 添加日志记录
						Logger.warning(
								resource.getMessage("TrafficTransferAnalyst.restart.transferRestart.false"),
								LogType.FILE, logName);
					}

				} catch (Exception e) {

					// 添加日志记录
					Logger.warning(
							Tool.getExceptionMsg(
									resource.getMessage("TrafficTransferAnalyst.restart.transferRestart.exception"),
									e), LogType.FILE, logName);
				}
			} else {

				// 添加日志记录
				Logger.warning(
						resource.getMessage("TrafficTransferAnalyst.restart.transferRestar.fail"),
						LogType.FILE, logName);
			}

			// 根据返回状态修改服务状态
			if (success) {

				serviceStatus = ServiceStatus.STARTED;
				// 记录重启服务的日志
				Logger.debug(
						resource.getMessage("TrafficTransferAnalystService.retart.start.success"),
						LogType.FILE, logName);
			} else {

				// Any failure, including missing or non-array initializeInfo, leaves the service
				// STOPPED so queries throw until a later start succeeds.
				serviceStatus = ServiceStatus.STOPPED;
			}
		}
		return success;
	}

	/**
	 * Start differs from restart in that an already STARTED service returns true at once, without
	 * initializing again.
	 */
	@Override
	public boolean start() {

		// 服务开启状态
		boolean success = false;

		synchronized (lockTarget) {
			// 服务已启动时直接返回
			if (ServiceStatus.STARTED.equals(serviceStatus)) {
				// The early return keeps the loaded model and workspace; a second start does not
				// trigger a reload.
				return true;
			}

			// 更改服务运行状态为正在开启
			serviceStatus = ServiceStatus.STARTING;

			if (initializeInfo != null) {

				if (initializeInfo instanceof Object[]) {
					try {
						// initialize replaces the analyst and clears modelLoaded, so the first
						// query after start loads the model again.
						success = initialize(initializeInfo);
						if (!success) {

							// 添加日志记录
							Logger.warning(
									resource.getMessage("TrafficTransferAnalystService.start.initiallize.false"),
									LogType.FILE, logName);
						}
					} catch (Exception e) {

						// 添加日志记录
						Logger.warning(
								Tool.getExceptionMsg(
										resource.getMessage("TrafficTransferAnalystService.start.initiallize.exception"),
										e), LogType.FILE, logName);
					}
				} else {

					// 添加日志记录
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.start.initializeInfo.illegal"),
							LogType.FILE, logName);
				}
			} else {

				// 添加日志记录
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.start.initializeInfo.null"),
						LogType.FILE, logName);
			}

			// 根据返回状态修改服务状态
			if (success) {
				// STARTED is set only when initialize reported success; otherwise the status falls
				// to STOPPED below.
				serviceStatus = ServiceStatus.STARTED;
				// 记录启动服务的日志
				Logger.debug(
						resource.getMessage("TrafficTransferAnalystService.start.init.seccuss"),
						LogType.FILE, logName);
			} else {

				serviceStatus = ServiceStatus.STOPPED;
			}

		}
		return success;
	}

	// 停止服务
	@Override
	public boolean stop() {

		// Stop always returns true; it only drops references and does not dispose the analyst or
		// clear modelLoaded.
		boolean success = true;
		
		// 已停止时，不重复停止
		synchronized (lockTarget) {
			// Stopping an already stopped service does nothing and does not log again.
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				return true;
			}
			serviceStatus = ServiceStatus.STOPPING;

			// 释放工作空间引用
			if (superWorkspace != null) {
				// Dropping the reference is what makes later queries rely on the STOPPED check,
				// because setTransferAnalystSetting would otherwise dereference a null workspace.
				superWorkspace = null;
			}
			
			// 记录停止服务的日志
			Logger.debug(
					resource.getMessage("TrafficTransferAnalystService.stop.success"),
					LogType.FILE, logName);
			
			// Queries check only for STOPPED, so while the status is STOPPING they could still
			// run; the lock held here keeps them out until this point.
			serviceStatus = ServiceStatus.STOPPED;
		}
		return success;
		
	}

	public ServiceType getType() {
		return ServiceType.TRAFFICTRANSFERANALYSTSERVICE;
	}

	public String customInvoke(String inPara) throws Exception {

		throw new UnsupportedOperationException("not implemented yet");

	}

	// 验证交通分析参数信息类是否正确
	private boolean validate(TrafficTransferAnalystParam param)
			throws Exception {

		// 异常信息
		String exceptionMsg = null;
		// Checks run in order: line dataset info, then stop dataset info, then network dataset
		// info, each needing a non-empty dataset name and datasource name. A failing check stores
		// a localized message, and the method throws that message at the end, so a normal return
		// is always true.
		boolean flag = true;
		if (param == null) {
			exceptionMsg = resource
					.getMessage("TrafficTransferAnalystService.validate.analystParam.null");
			// 添加日志记录
			Logger.warning(exceptionMsg, LogType.FILE, logName);
			flag = false;

		} else {

			DatasetInfo lineDatasetInfo = param.lineDatasetInfo;

			if (lineDatasetInfo == null) {
				exceptionMsg = resource
						.getMessage("TrafficTransferAnalystService.validate.lineDatasetInfo.null");

				// 添加日志信息
				Logger.warning(exceptionMsg, LogType.FILE, logName);
				flag = false;

			} else if (lineDatasetInfo.datasetName == null
					|| lineDatasetInfo.datasetName.length() == 0) {

				exceptionMsg = resource
						.getMessage(
								"TrafficTransferAnalystService.validate.lineDatasetInfo.datasetName",
								lineDatasetInfo.datasetName);
				// 添加日志信息
				Logger.warning(exceptionMsg, LogType.FILE, logName);
				flag = false;

			} else if (lineDatasetInfo.datasourceName == null
					|| lineDatasetInfo.datasourceName.length() == 0) {

				exceptionMsg = resource
						.getMessage(
								"TrafficTransferAnalystService.validate.lineDatasetInfo.datasourceName",
								lineDatasetInfo.datasourceName);
				// 添加日志信息
				Logger.warning(exceptionMsg, LogType.FILE, logName);
				flag = false;
			}

			// For the stop dataset, a null info or empty dataset name records a message but leaves
			// flag true, so the network checks still run and a network message, if any, replaces
			// it in the thrown exception.
			if (flag) {
				DatasetInfo stopDatasetInfo = param.stopDatasetInfo;
				if (stopDatasetInfo == null) {
					exceptionMsg = resource
							.getMessage("TrafficTransferAnalystService.validate.stopDatasetInfo.null");

					// 添加日志信息
					Logger.warning(exceptionMsg, LogType.FILE, logName);
				} else if (stopDatasetInfo.datasetName == null
						|| stopDatasetInfo.datasetName.length() == 0) {

					exceptionMsg = resource
							.getMessage(
									"TrafficTransferAnalystService.validate.stopDatasetInfo.datasetnName",
									stopDatasetInfo.datasetName);

					// 添加日志信息
					Logger.warning(exceptionMsg, LogType.FILE, logName);

				} else if (stopDatasetInfo.datasourceName == null
						|| stopDatasetInfo.datasourceName.length() == 0) {

					exceptionMsg = resource
							.getMessage(
									"TrafficTransferAnalystService.validate.stopDatasetInfo.datasourceName",
									stopDatasetInfo.datasourceName);

					// 添加日志信息
					Logger.warning(exceptionMsg, LogType.FILE, logName);
					flag = false;
				}
			}

			if (flag) {
				DatasetInfo networkDatasetInfo = param.networkDatasetInfo;
				if (networkDatasetInfo == null) {
					exceptionMsg = resource
							.getMessage("TrafficTransferAnalystService.validate.networkDatasetInfo.null");

					// 添加日志信息
					Logger.warning(exceptionMsg, LogType.FILE, logName);
					flag = false;
				} else if (networkDatasetInfo.datasetName == null
						|| networkDatasetInfo.datasetName.length() == 0) {

					exceptionMsg = resource
							.getMessage(
									"TrafficTransferAnalystService.validate.networkDatasetInfo.datasetnName",
									networkDatasetInfo.datasetName);

					// 添加日志信息
					Logger.warning(exceptionMsg, LogType.FILE, logName);
					flag = false;
				}

				else if (networkDatasetInfo.datasourceName == null
						|| networkDatasetInfo.datasourceName.length() == 0) {

					exceptionMsg = resource
							.getMessage(
									"TrafficTransferAnalystService.validate.networkDatasetInfo.datasourceName",
									networkDatasetInfo.datasourceName);

					// 添加日志信息
					Logger.warning(exceptionMsg, LogType.FILE, logName);
					flag = false;
				}
			}
		}

		// Any stored message ends in an exception; callers wrap it in IllegalArgumentException.
		if (exceptionMsg != null) {
			throw new Exception(exceptionMsg);
		}

		return flag;
	}

	// 设置换乘分析参数设置类
	private TrafficTransferAnalystSetting setTransferAnalystSetting(
			TrafficTransferAnalystParam param) {

		// 获取数据源
		Datasource lineDatasource = null;
		Datasource stopDatasource = null;
		Datasource networkDatasource = null;

		// superWorkspace must be non-null here; callers reach this method only after rejecting a
		// STOPPED service.
		Datasources sourceSet = superWorkspace.getDatasources();

		if (sourceSet == null) {

			// 添加日志信息
			Logger.warning(
					resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.dataSources.null"),
					LogType.FILE, logName);

			return null;
		}

		// 交通换乘分析类
		TrafficTransferAnalystSetting setting = null;

		// Becomes true only when the line dataset is found; the stop and network lookups run only
		// while it stays true, and a dataset name not found in its datasource sets it back to
		// false.
		boolean isSettingAction = false;

		// All three lookups go through the same workspace datasources collection, keyed by the
		// datasource names from the validated request.
		lineDatasource = sourceSet.get(param.lineDatasetInfo.datasourceName);

		// 公交线路数据集对象
		Dataset lineDataset = null;

		if (lineDatasource != null) {

			// 获取线路数据源
			Datasets lineDatasets = lineDatasource.getDatasets();

			if (lineDatasets != null) {

				// 获取线路数据源中数据集
				lineDataset = lineDatasets
						.get(param.lineDatasetInfo.datasetName);

				if (lineDataset == null) {

					// 添加日志信息
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.lineDatasetInfo.datasetNameAnddatasourceName",
									new Object[] { param.lineDatasetInfo.datasetName,
											param.lineDatasetInfo.datasourceName }),
							LogType.FILE, logName);

				} else {

					isSettingAction = true;
				}
			} else {

				// 添加日志信息
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.datasourceName.datasets.null"),
						LogType.FILE, logName);

			}

		} else {
			// 添加日志信息
			Logger.warning(
					resource.getMessage(
							"TrafficTransferAnalystService.setTransferAnalystSetting.lineDatasetInfo.datasourceName",
							param.lineDatasetInfo.datasourceName), LogType.FILE, logName);

		}

		// 站点数据集对象
		Dataset stopDataset = null;

		// Uses the stop names from the request; validate has already required a non-empty
		// datasource name for them.
		if (isSettingAction) {

			stopDatasource = sourceSet.get(param.stopDatasetInfo.datasourceName);

			if (stopDatasource != null) {

				Datasets stopDatasets = stopDatasource.getDatasets();
				if (stopDatasets != null) {

					stopDataset = stopDatasets
							.get(param.stopDatasetInfo.datasetName);

					if (stopDataset != null) {
						isSettingAction = true;
					} else {

						isSettingAction = false;

						// 添加日志信息
						Logger.warning(
								resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.stopDatasetInfo.datasetName",
										new Object[] { param.stopDatasetInfo.datasetName,
												param.stopDatasetInfo.datasourceName }),
								LogType.FILE, logName);
					}
				} else {

					// 添加日志信息
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.stopDatasetInfo.datasourceName.null"),
							LogType.FILE, logName);
				}

			} else {
				// 添加日志信息
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.stopDatasetInfo.datasourceName.noExist",
								param.stopDatasetInfo.datasourceName),
						LogType.FILE, logName);
			}
		}

		// 模型数据集对象
		Dataset networkDataset = null;

		if (isSettingAction) {

			networkDatasource = sourceSet
					.get(param.networkDatasetInfo.datasourceName);

			if (networkDatasource != null) {

				Datasets networkDatasets = networkDatasource.getDatasets();
				if (networkDatasets != null) {
					networkDataset = networkDatasets
							.get(param.networkDatasetInfo.datasetName);

					if (networkDataset != null) {
						isSettingAction = true;
					} else {

						isSettingAction = false;

						// 添加日志信息
						Logger.warning(
								resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.networkDatasetInfo.datasetName.noExist",
										new Object[] { param.networkDatasetInfo.datasetName,
												param.networkDatasetInfo.datasourceName }),
								LogType.FILE, logName);
					}
				} else {

					// 添加日志信息
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.networkDatasetInfo.datasourceName.datasets.null"),
							LogType.FILE, logName);

				}
			} else {
				// 添加日志信息
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.setTransferAnalystSetting.networkDatasetInfo.datasourceName.noExist",
								param.networkDatasetInfo.datasourceName),
						LogType.FILE, logName);
			}
		}

		// The setting is built only when the flag is still true after all three stages; otherwise
		// null is returned and callers log that the request is not valid.
		if (isSettingAction) {
			setting = new TrafficTransferAnalystSetting();

			// These casts throw ClassCastException when a named dataset is not a DatasetVector,
			// and this method does not catch it.
			setting.setLineDataset((DatasetVector) lineDataset);
			setting.setStopDataset((DatasetVector) stopDataset);
			setting.setModelDataset((DatasetVector) networkDataset);
			setting.setLineNameField(param.lineNameField);
			setting.setStopNameField(param.stopNameField);

			// Only the single weight field from the request is registered, so a transfer search
			// with a different weight field has no matching entry in the loaded model's settings.
			String[] weightFields = new String[1];
			weightFields[0] = param.weightField;
			setting.setWeightFields(weightFields);
		}
		return setting;
	}

	// 获取交通分析结果类对象
	private TrafficTransferResult getTrafficTransferResult(
			TrafficTransferAnalystResult result, int maxGuideCount) {

		// 交通换乘结果封装对象
		TrafficTransferResult tempResult = null;
		// A null analyst result yields null; a non-null one always yields a result object, even
		// when it has no guides.
		if (result != null) {

			TransferGuide[] transferGuides = result.getTransferGuides();

			// If the analyst returns no guide array, the result goes back with guides never
			// assigned.
			tempResult = new TrafficTransferResult();
			if (transferGuides != null) {
				int length = transferGuides.length;

				TrafficTransferGuide[] tempGuides = new TrafficTransferGuide[length];

				for (int i = 0; i < length; i++) {

					TransferGuide temp = transferGuides[i];

					// 封装交通分析结果类对象
					TrafficTransferGuide tempGuide = null;

					// A null guide from the analyst stays as a null entry in the copied array, so
					// positions match the source and trimming below counts it.
					if (temp != null) {
						tempGuide = new TrafficTransferGuide();

						TransferGuideItem item = null;
						TrafficTransferGuideItem tempItem = null;
						TrafficTransferGuideItem[] tempItems = null;

						// 交通换乘项总数量
						int count = temp.getCount();

						// A guide with zero items keeps items as null, not an empty array, while
						// its distance and weight are still copied.
						if (count > 0) {
							TransferGuideItem[] items = new TransferGuideItem[count];
							tempItems = new TrafficTransferGuideItem[count];
							for (int j = 0; j < count; j++) {
								item = temp.get(j);
								items[j] = item;

								tempItem = getTrafficTransferGuideItem(items[j]);

								tempItems[j] = tempItem;
							}
						}

						tempGuide.items = tempItems;
						tempGuide.totalDistance = temp.getTotalDistance();
						tempGuide.totalWeight = temp.getTotalWeight();

					}

					tempGuides[i] = tempGuide;

				}

				// A negative maxGuideCount leaves guides unassigned. Otherwise the first
				// maxGuideCount entries are kept: with 5 guides and a limit of 3 the result has 3,
				// with a limit of 0 it has an empty array, and with a limit of 8 it has all 5.
				if (maxGuideCount > -1) {

					List<TrafficTransferGuide> newList = new ArrayList<TrafficTransferGuide>();
					for (int i = 0; i < tempGuides.length
							&& i < maxGuideCount; i++) {

						newList.add(tempGuides[i]);
					}

					// The list is needed because the copy may be shorter than tempGuides; toArray
					// sizes the array to exactly the kept count.
					tempResult.guides = newList
							.toArray(new TrafficTransferGuide[newList.size()]);

				}
			}
		}

		return tempResult;
	}

	// 获取交通换乘指南项
	private TrafficTransferGuideItem getTrafficTransferGuideItem(
			TransferGuideItem item) {

		TrafficTransferGuideItem temp = null;

		// A null source item gives a null entry in the items array, not an empty item.
		if (item != null) {

			temp = new TrafficTransferGuideItem();
			temp.distance = item.getDistance();
			temp.endStopID = item.getEndStopID();
			temp.endStopName = item.getEndStopName();
			temp.lineID = item.getLineID();
			temp.lineName = item.getLineName();
			temp.startStopID = item.getStartStopID();
			temp.startStopName = item.getStartStopName();
			temp.weight = item.getWeight();
		}

		return temp;
	}

	// 获取服务工作空间的数据源信息
	@Override
	public DataSourceInfo[] getDataSourceInfos() throws Exception {

		// 获取数据源信息数组
		DataSourceInfo[] DataSourceInfos = null;

		// 锁定工作空间
		synchronized (lockTarget) {

			// 服务停止时抛出异常信息
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				// Same stopped-service guard as the analysis methods; after it, all workspace
				// access is inside a try that only logs failures.
				String exceptionMsg = resource
						.getMessage("TrafficTransferAnalystService.getDataSourceInfo.TrafficTransferAnalystService.stop");
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.getDataSourceInfo.trafficTransferAnalyst.exception")
								+ exceptionMsg, LogType.FILE, logName);
				throw new Exception(exceptionMsg);
			} else {
				// 记录启动方法日志
				Logger.debug(
						resource.getMessage("TrafficTransferAnalystService.getDataSourceInfo.enter.getDataSourceInfos"),
						LogType.FILE, logName);
			}

			// flag is false when tested, so the block below always runs.
			Boolean flag = false;

			if (!flag) {

				try {

					Datasources sourceSet = superWorkspace.getDatasources();

					if (sourceSet != null) {
						int count = sourceSet.getCount();

						// The array is sized to the datasource count; a position whose datasource
						// is null stays null, and only the alias is filled for the others.
						DataSourceInfos = new DataSourceInfo[count];

						for (int i = 0; i < count; i++) {
							Datasource source = sourceSet.get(i);

							if (source != null) {

								// If an exception occurs partway through the loop, it is logged
								// and the partly filled array is still returned.
								DataSourceInfos[i] = new DataSourceInfo();
								DataSourceInfos[i].dataSourceName = source
										.getAlias();

							} else {

								// 添加日志信息
								Logger.warning(
										resource.getMessage("TrafficTransferAnalystService.getDataSourceInfo.datasource.null",
												i + ""), LogType.FILE, logName);
							}

						}

					} else {

						// 添加日志信息
						Logger.warning(
								resource.getMessage("TrafficTransferAnalystService.getDataSourceInfo.datasources.null"),
								LogType.FILE, logName);

					}

				} catch (Exception e) {

					// 添加日志信息
					Logger.warning(
							Tool.getExceptionMsg(
									resource.getMessage("TrafficTransferAnalystService.getDataSourceInfo.getDataSourceInfo.fail"),
									e), LogType.FILE, logName);

				}

			}

			// 记录启动方法日志
			Logger.debug(
					resource.getMessage("TrafficTransferAnalystService.getDataSourceInfo.exit.getDataSourceInfo"),
					LogType.FILE, logName);

		}
		// Null is returned when the datasources collection is missing or an exception occurs
		// before the array is created.
		return DataSourceInfos;
	}

	// 获取服务下数据集信息
	@Override
	public DatasetInfo[] getDatasetInfos(String datasourceName)
			throws Exception {

		// 获取数据集信息数组
		DatasetInfo[] datasetInfos = null;

		// 锁定工作空间
		synchronized (lockTarget) {

			// 服务停止时抛出异常信息
			if (ServiceStatus.STOPPED.equals(serviceStatus)) {
				// A stopped service is refused with an exception; a null datasource name is only
				// logged and gives a null result.
				String exceptionMsg = resource
						.getMessage("TrafficTransferAnalystService.getDatasetInfos.service.stopped");
				Logger.warning(
						resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.exceptionMsg",
								exceptionMsg), LogType.FILE, logName);
				throw new Exception(exceptionMsg);
			} else {
				// 记录启动方法日志
				Logger.debug(resource.getMessage("enter.getDatasetInfos"),
						LogType.FILE, logName);
			}

			Boolean flag = false;

			if (!flag) {

				// 填有datasets获取数据集信息
				if (datasourceName == null) {
					// 添加日志信息
					Logger.warning(
							resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.param.dataSourceName.param.null"),
							LogType.FILE, logName);
				} else {
					try {

						Datasources dataSource = superWorkspace.getDatasources();

						if (dataSource != null) {

							Datasource dataSourceTarget = dataSource
									.get(datasourceName);

							if (dataSourceTarget != null) {
								Datasets datasets = dataSourceTarget
										.getDatasets();

								if (datasets != null) {
									// As in getDataSourceInfos, positions whose dataset is null
									// stay null in the array.
									int count = datasets.getCount();

									datasetInfos = new DatasetInfo[count];

									for (int i = 0; i < count; i++) {
										Dataset dataset = datasets.get(i);

										if (dataset != null) {

											datasetInfos[i] = new DatasetInfo();
											datasetInfos[i].datasetName = dataset
													.getName();

											// Rect2D takes its values in the order left, bottom,
											// right, top; a dataset without bounds leaves bounds
											// unset.
											Rectangle2D bounds = dataset
													.getBounds();
											if (bounds != null) {
												datasetInfos[i].bounds = new Rect2D(
														bounds.getLeft(),
														bounds.getBottom(),
														bounds.getRight(),
														bounds.getTop());
											}

											if (dataset.getType() != null) {

												// The service-side type is found by matching the
												// dataset type's enum name; a name with no match
												// becomes UNDEFINED, and a null dataset type leaves
												// datasetType unset with a warning.
												com.torrerio.services.commontypes.Enum type = DatasetType
														.parse(DatasetType.class,
																dataset.getType()
																		.name());

												if (type != null) {
													datasetInfos[i].datasetType = (DatasetType) type;

												} else {
													datasetInfos[i].datasetType = DatasetType.UNDEFINED;
												}
											} else {
												// 添加日志信息
												Logger.warning(
														resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.dataset.getName.notExist",
																dataset.getName()),
														LogType.FILE, logName);
											}

											// Every filled entry carries the requested datasource
											// name, not one read back from the dataset.
											datasetInfos[i].datasourceName = datasourceName;

										} else {

											// 添加日志信息
											Logger.warning(
													resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.dataset.null",
															i + ""),
													LogType.FILE, logName);
										}
									}
								} else {

									// 添加日志信息
									Logger.warning(
											resource.getMessage(
													"TrafficTransferAnalystService.getDatasetInfos.datasource.datasets.null",
													datasourceName),
											LogType.FILE, logName);
								}

							} else {
								// 添加日志信息
								Logger.warning(
										resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.notExist",
												datasourceName), LogType.FILE,
										logName);

							}

						} else {
							// 添加日志信息
							Logger.warning(
									resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.null"),
									LogType.FILE, logName);

						}

					} catch (Exception e) {

						// 添加日志信息
						Logger.warning(
								Tool.getExceptionMsg(
										resource.getMessage("TrafficTransferAnalystService.getDatasetInfos.getDatasetInfos.null",
												datasourceName), e),
								LogType.FILE, logName);

					}
				}
			}

			// 记录方法退出时日志信息
			Logger.debug(
					resource.getMessage("exit.getDatasetInfos"), LogType.FILE,
					logName);

		}

		// Null when the name is null, the datasource or its datasets are missing, or an exception
		// occurs before the array is allocated.
		return datasetInfos;
	}

	/**
	 * 获取服务Id Service.getServiceID
	 */
	@Override
	public String getServiceID() {
		// serviceName is set only inside initialize, so it stays null until an initialization with
		// a valid config array has run.
		return this.serviceName;
	}

	/**
	 * dataSetName is used as the datasource name, and the line, stop and network datasets must all
	 * sit in that one datasource. The method does not check the service status; with a null
	 * workspace the exception is caught, logged and false is returned.
	 */
	@Override
	public boolean buildTrafficTransferModel(String dataSetName,
			String lineDatasetName, String stopDatasetName,
			String networkDatasetName, double tolerenceTransferTime,
			double transferCost) {

		// 建模是否成功
		boolean isSuccess = false;

		try {

			// 数据源集合
			Datasources datasources = superWorkspace.getDatasources();

			if (datasources != null) {

				// 获取指定数据源
				Datasource datasource = datasources.get(dataSetName);

				// 数据源存在时
				if (datasource != null) {

					// 获取数据集合
					Datasets datasets = datasource.getDatasets();

					if (datasets != null) {

						// 是否可以建模
						boolean isBuild = false;

						// Both source datasets must exist before anything is deleted, so a missing
						// line or stop dataset never removes an existing network dataset.
						if (datasets.get(lineDatasetName) != null
								&& datasets.get(stopDatasetName) != null) {

							Dataset targetDataset = datasets
									.get(networkDatasetName);

							// 检测模型数据集是否存在
							if (targetDataset != null) {

								// 添加日志信息
								Logger.warning(
										"数据集 " + networkDatasetName + " 已经存在，准备删除",
										LogType.FILE, logName);

								// 删除对应数据集数据集
								if (datasets.delete(networkDatasetName)) {

									Logger.info("数据集：" + networkDatasetName
											+ " 删除成功", LogType.FILE, logName);
									// An existing network dataset must be deleted before building;
									// if deletion fails, isBuild stays false and no model is
									// built.
									isBuild = true;

								} else {
									// 添加日志信息
									Logger.warning("数据集：" + networkDatasetName
											+ " 删除失败", LogType.FILE, logName);
								}

							} else {
								// No dataset with the target name exists, so the build can start
								// without deleting anything.
								isBuild = true;
							}
							if (isBuild) {
								// 构建公交交通模型
								if (NetworkBuilder
										.buildTrafficTransferModel(
												(DatasetVector) datasets
														.get(lineDatasetName),
												(DatasetVector) datasets
														.get(stopDatasetName),
												datasource, networkDatasetName,
												tolerenceTransferTime,
												transferCost) != null) {
									// Success is judged only by the builder returning a non-null
									// dataset, which is written into the same datasource under
									// networkDatasetName.
									isSuccess = true;
									// 添加日志信息
									Logger.info("公交数据建模成功", LogType.FILE,
											logName);

								} else {
									// 添加日志信息
									Logger.warning("公交数据建模型建立失败",
											LogType.FILE, logName);
								}

							} else {

								// 添加日志信息
								Logger.warning("公交数据建模型建立失败",
										LogType.FILE, logName);
							}
						} else {

							// Only one missing dataset is reported: when both are absent, the line
							// dataset message is logged and the stop dataset goes unmentioned.
							if (datasets.get(lineDatasetName) == null) {

								// 添加日志信息
								Logger.warning("公交线路数据集：" + lineDatasetName
										+ " 不存在", LogType.FILE, logName);
							} else {
								// 添加日志信息
								Logger.warning("公交站点数据集：" + stopDatasetName
										+ " 不存在", LogType.FILE, logName);
							}

						}
					} else {

						// 添加日志信息
						Logger.warning("获取数据集列表失败", LogType.FILE, logName);

					}

				} else {

					// 添加日志信息
					Logger.warning("数据源 " + dataSetName + " 不存在",
							LogType.FILE, logName);

				}

			} else {

				// 添加日志信息
				Logger.warning("获取数据源集合失败", LogType.FILE, logName);

			}

		} catch (Exception e) {

			// 添加日志信息
			Logger.warning(Tool.getExceptionMsg("公交数据建模异常", e), LogType.FILE,
					logName);

		}
		// Every failure path, including exceptions, ends with false and a log entry; no exception
		// leaves this method.
		return isSuccess;
	}
}
