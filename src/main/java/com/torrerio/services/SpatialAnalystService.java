/*
 * Serves spatial analysis calls over RMI. Each public operation takes the shared lockTarget,
 * refuses to run while the service is STOPPED, converts the caller's geometries into engine
 * geometries with one MapContainer, runs the engine analysis and converts the result back. Because
 * every operation holds the same lock, calls run one at a time. The two listings read the
 * workspace kept in superWorkspace.
 */
package com.torrerio.services;

import com.torrerio.analyst.spatialanalyst.BufferAnalystGeometry;
import com.torrerio.analyst.spatialanalyst.OverlayAnalyst;
import com.torrerio.data.Geometrist;
import com.torrerio.services.commontypes.BufferAnalystParam;
import com.torrerio.services.commontypes.DataSourceInfo;
import com.torrerio.services.commontypes.DatasetInfo;
import com.torrerio.services.commontypes.Geometry;
import com.torrerio.services.commontypes.OverlayMode;
import com.torrerio.services.commontypes.OverlayParam;
import com.torrerio.services.commontypes.OverlayResult;
import com.torrerio.services.commontypes.ServerConfigInfo;
import com.torrerio.services.commontypes.ServiceStatus;
import com.torrerio.services.commontypes.ServiceType;
import com.torrerio.services.commontypes.SpatialOperationParam;
import com.torrerio.services.utility.logging.LogType;
import com.torrerio.services.utility.logging.Logger;

/**
 * The spatial analysis service: overlay through OverlayAnalyst, buffer through
 * BufferAnalystGeometry, the operation on two geometries and their distance through Geometrist,
 * and the listings of the application's workspace. Geometries are converted as the map containers
 * convert them.
 */
public class SpatialAnalystService extends WorkspaceService implements ISpatialAnalystService {

	// 几何对象的转换
	private MapContainer converter = new MapContainer();

	SpatialAnalystService(ServerConfigInfo.SpatialAnalystServiceInfo serviceInfo,
			ServerConfigInfo.WorkspaceInfo workspaceInfo) throws Exception {
		super(serviceInfo.name, workspaceInfo);
		// This runs after super and the field initializer, so converter already exists when it is
		// given the service's log name.
		converter.logName = logName;
	}

	public ServiceType getType() {
		return ServiceType.SPATIALANALYSTSERVICE;
	}

	/**
	 * Overlays the target geometries on the source geometries in the param's mode; a result that
	 * the analyst gives as null is an empty one.
	 */
	public OverlayResult overlayAnalyst(OverlayParam param) throws Exception {
		// Holding lockTarget across both the status check and the analysis serialises this call
		// with the service's other calls, which take the same lock.
		synchronized (lockTarget) {
			checkStarted("overlayAnalyst");
			// Each array is converted element by element; a null array throws NullPointerException
			// before any analysis runs.
			com.torrerio.data.Geometry[] source = convert(param.sourceGeometries);
			com.torrerio.data.Geometry[] target = convert(param.targetGeometries);
			com.torrerio.analyst.spatialanalyst.OverlayResult[] results;
			// The mode is compared with each constant in turn through equals, so a null or unknown
			// mode ends in the IllegalArgumentException below.
			if (OverlayMode.CLIP.equals(param.mode)) {
				results = OverlayAnalyst.clip(source, target, param.tolerance);
			} else if (OverlayMode.ERASE.equals(param.mode)) {
				results = OverlayAnalyst.erase(source, target, param.tolerance);
			} else if (OverlayMode.IDENTITY.equals(param.mode)) {
				results = OverlayAnalyst.identity(source, target, param.tolerance);
			} else if (OverlayMode.INTERSECT.equals(param.mode)) {
				results = OverlayAnalyst.intersect(source, target, param.tolerance);
			} else if (OverlayMode.UNION.equals(param.mode)) {
				results = OverlayAnalyst.union(source, target, param.tolerance);
			} else if (OverlayMode.UPDATE.equals(param.mode)) {
				results = OverlayAnalyst.update(source, target, param.tolerance);
			} else if (OverlayMode.XOR.equals(param.mode)) {
				results = OverlayAnalyst.xOR(source, target, param.tolerance);
			} else {
				throw new IllegalArgumentException(message("overlayAnalyst.param.mode.illegal"));
			}
			// A null result from the analyst gives count 0, and so an OverlayResult with three
			// empty arrays rather than null fields.
			int count = results != null ? results.length : 0;
			OverlayResult result = new OverlayResult();
			result.geometries = new Geometry[count];
			result.sourceIndexes = new int[count];
			result.targetIndexes = new int[count];
			// geometries[i], sourceIndexes[i] and targetIndexes[i] all come from results[i], so
			// the three arrays stay aligned by index.
			for (int i = 0; i < count; i++) {
				result.geometries[i] = converter.convertGeometry(results[i].getGeometry());
				result.sourceIndexes[i] = results[i].getSourceIndex();
				result.targetIndexes[i] = results[i].getTargetIndex();
			}
			return result;
		}
	}

	public Geometry buffer(Geometry geometry, BufferAnalystParam param) throws Exception {
		synchronized (lockTarget) {
			checkStarted("buffer");
			// The geometry is converted in, buffered with the param's distance and semicircle
			// segment count, and the engine result is converted back.
			return converter.convertGeometry(BufferAnalystGeometry.createBuffer(converter.convertGeometry(geometry),
					param.bufferDistance, param.semicircleLineSegment));
		}
	}

	/**
	 * Clips geometry1 by geometry2: the one operation on two geometries that Geometrist offers.
	 */
	public Geometry spatialOperate(Geometry geometry1, Geometry geometry2, SpatialOperationParam param)
			throws Exception {
		synchronized (lockTarget) {
			checkStarted("spatialOperate");
			// param is not read; only the two geometries decide the result.
			return converter.convertGeometry(Geometrist.clip(converter.convertGeometry(geometry1),
					converter.convertGeometry(geometry2)));
		}
	}

	public double distance(Geometry geometryA, Geometry geometryB) throws Exception {
		synchronized (lockTarget) {
			checkStarted("distance");
			// The engine returns the distance as a plain double, so nothing needs converting on
			// the way out.
			return Geometrist.distance(converter.convertGeometry(geometryA), converter.convertGeometry(geometryB));
		}
	}

	public DataSourceInfo[] getDataSourceInfos() throws Exception {
		synchronized (lockTarget) {
			checkStarted("getDataSourceInfos");
			// The key prefix "SpatialAnalystService" selects this service's warning keys, and the
			// warnings go to its log. The array may be null or hold null slots.
			return WorkspaceContainer.getDataSourceInfos(superWorkspace, "SpatialAnalystService", logName);
		}
	}

	public DatasetInfo[] getDatasetInfos(String dataSourceName) throws Exception {
		synchronized (lockTarget) {
			checkStarted("getDatasetInfos");
			// A null or unknown dataSourceName is logged inside the call and gives null rather
			// than an exception.
			return WorkspaceContainer.getDatasetInfos(superWorkspace, dataSourceName, "SpatialAnalystService", logName);
		}
	}

	// 服务停止时抛出异常信息，如其他服务的调用
	private void checkStarted(String call) throws Exception {
		// Only STOPPED is refused; any other status lets the call run.
		if (ServiceStatus.STOPPED.equals(serviceStatus)) {
			// The key is built from the call name: for "buffer" it is
			// "buffer.SpatialAnalystService.stop". The same text is logged under
			// "buffer.exception" and then thrown.
			String errormsg = message(call + ".SpatialAnalystService.stop");
			Logger.warning(message(call + ".exception", errormsg), LogType.FILE, logName);
			throw new Exception(errormsg);
		}
	}

	private com.torrerio.data.Geometry[] convert(Geometry[] geometries) {
		// The result keeps the input's length and order, so the source and target indexes in an
		// overlay result point at positions in the caller's arrays.
		com.torrerio.data.Geometry[] converted = new com.torrerio.data.Geometry[geometries.length];
		for (int i = 0; i < geometries.length; i++) {
			converted[i] = converter.convertGeometry(geometries[i]);
		}
		return converted;
	}
}
