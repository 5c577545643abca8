package com.torrerio.services;

import com.torrerio.data.Workspace;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;
import com.torrerio.services.utility.resources.ResourceManager;

/**
 * What the data, spatial analysis and network analysis services share: the licence check of the
 * server editions, then the application's workspace, on the pattern of MapService and
 * TrafficTransferAnalystService. The service is STARTED while it holds the workspace; it logs
 * under its name, with message keys that begin with its class name.
 */
abstract class WorkspaceService extends Service {

	// 资源文件
	private ResourceManager resource = new ResourceManager(
			"com.torrerio.services.service");

	// 工作空间
	protected Workspace superWorkspace = null;

	// 日志名称：服务名
	protected String logName = null;

	// Kept only after a successful first initialize, as in the other services: a service whose
	// licence or first initialize failed can't be started later.
	private ServerConfigInfo.WorkspaceInfo initializeInfo = null;

	/**
	 * The licence check comes first. When it fails, initialize never runs and serviceStatus is
	 * left as it was.
	 */
	WorkspaceService(String name, ServerConfigInfo.WorkspaceInfo workspaceInfo) throws Exception {
		// This must be set before initialize is called, because initialize synchronizes on it.
		lockTarget = new Object();
		logName = name;
		if (InternalLicense.checkServerEditions()) {
			if (initialize(workspaceInfo)) {
				initializeInfo = workspaceInfo;
				Logger.debug(message("initialize.success"), LogType.FILE, logName);
			} else {
				Logger.warning(message("initialize.fail"), LogType.FILE, logName);
			}
		} else {
			Logger.warning(message("initialize.admissionjudgement.fail"), LogType.FILE, logName);
		}
	}

	/**
	 * Takes the application's workspace from WorkspaceContainer; STARTED when there is one.
	 */
	protected boolean initialize(Object param) throws Exception {
		synchronized (lockTarget) {
			// The status is STARTING only while the workspace is fetched; every return leaves it
			// STARTED or STOPPED.
			serviceStatus = ServiceStatus.STARTING;
			superWorkspace = WorkspaceContainer.getWorkspaceInstance((ServerConfigInfo.WorkspaceInfo) param);
			if (superWorkspace == null) {
				Logger.warning(message("initialize.getWorkspace.null"), LogType.FILE, logName);
			}
			serviceStatus = superWorkspace != null ? ServiceStatus.STARTED : ServiceStatus.STOPPED;
			return superWorkspace != null;
		}
	}

	public boolean start() throws Exception {
		synchronized (lockTarget) {
			// A service that is already STARTED returns true without fetching the workspace again.
			if (ServiceStatus.STARTED.equals(serviceStatus)) {
				return true;
			}
			if (initializeInfo == null) {
				Logger.warning(message("start.fail.message.initializeInfo.null"), LogType.FILE, logName);
				return false;
			}
			// This reuses the first setting, so a workspace already in the container comes back
			// without being reopened.
			boolean started = initialize(initializeInfo);
			if (started) {
				Logger.debug(message("start.success"), LogType.FILE, logName);
			} else {
				Logger.warning(message("start.fail"), LogType.FILE, logName);
			}
			return started;
		}
	}

	/**
	 * Drops the workspace reference; the workspace stays open for the application's other services.
	 */
	public boolean stop() {
		synchronized (lockTarget) {
			if (!ServiceStatus.STOPPED.equals(serviceStatus)) {
				// Only the reference is dropped; the cached workspace stays open.
				superWorkspace = null;
				serviceStatus = ServiceStatus.STOPPED;
				Logger.debug(message("stop.success"), LogType.FILE, logName);
			}
			// Returns true even when the service was already stopped.
			return true;
		}
	}

	public boolean restart() throws Exception {
		synchronized (lockTarget) {
			// stop and start also lock lockTarget. Java locks are reentrant, so these nested
			// synchronized blocks do not deadlock.
			stop();
			return start();
		}
	}

	public String getServiceID() {
		return logName;
	}

	public String customInvoke(String param) throws Exception {
		throw new UnsupportedOperationException();
	}

	/**
	 * The message of the key that follows the class name, e.g. "DataService.start.success".
	 */
	protected String message(String key, Object... args) {
		// The prefix comes from the runtime subclass, not from WorkspaceService.
		return resource.getMessage(getClass().getSimpleName() + "." + key, args);
	}
}
