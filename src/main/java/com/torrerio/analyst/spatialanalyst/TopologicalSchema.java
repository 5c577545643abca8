/*
 * Base for the topological schema layouts. It keeps the output datasource and dataset name both in
 * Java fields and in the native schema, and builds a result dataset from one of three inputs: edge
 * IDs, a network dataset, or edge and node geometries. Callers must set the output datasource and
 * a name that is still free in it before calling any build. Each build validates the arguments,
 * output settings and handle, flattens the input for a single native call, and then wraps and
 * registers the returned dataset. When the call fails, the build throws the native message if
 * there is one and otherwise returns null.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeometryType;

/**
 * @rename
 * @exclude
 */
public abstract class TopologicalSchema extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Java-side copies of the output settings. The build methods check these, and their getters
	 * return them without touching the native handle, so they stay readable after dispose.
	 */
	private Datasource m_OutputDatasource = null;
	private String m_strOupputDatasetName = null;

	protected TopologicalSchema() {
	}

	@Override
	public void dispose() {
		// Objects that are not marked disposable refuse disposal outright instead of silently
		// doing nothing.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"spatialanalyst_resources");
			throw new UnsupportedOperationException(message);
		}

		// After deleting the native object the handle is cleared to 0. A second dispose then skips
		// the delete, and every accessor reports the object as disposed.
		if (getHandle() != 0) {
			TopologicalSchemaNative.jni_DeleteHandle(getHandle());
			clearHandle();
		}
	}

	/**
	 * Returns the last datasource passed to setOutputDatasource, or null if none was set.
	 */
	public Datasource getOutputDatasource() {
		return m_OutputDatasource;
	}

	public void setOutputDatasource(Datasource datasource) {
		// Null is rejected before the handle check, so a disposed object given null reports the
		// null argument.
		if (datasource == null) {
			String message = InternalResource.loadString("setOutputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setOutputDatasource()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// The field is updated before the native call, so the Java copy and the native setting are
		// set together in one call.
		m_OutputDatasource = datasource;
		TopologicalSchemaNative.jni_SetOuptputDatasource(handle, InternalHandle.getHandle(datasource));
	}

	public String getOutputDatasetName() {
		return m_strOupputDatasetName;
	}

	/**
	 * Stores the name for the availability check done at build time; the name is not checked here.
	 */
	public void setOutputDatasetName(String name) {
		if (name == null) {
			String message = InternalResource.loadString("setOutputDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("setOutputDatasetName()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		m_strOupputDatasetName = name;
		TopologicalSchemaNative.jni_SetOutputDatasetName(handle, name);
	}

	/**
	 * Builds from bare edge records, each giving an edge ID and its from and to node IDs.
	 */
	public DatasetVector build(NetworkEdgeID[] networkEdgeIDs) {
		// An empty array is treated like null and throws NullPointerException; each element is
		// then checked so the message names the first null index.
		if (networkEdgeIDs == null || networkEdgeIDs.length < 1) {
			String message = InternalResource.loadString("networkEdgeIDs", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < networkEdgeIDs.length; i++) {
			if (networkEdgeIDs[i] == null) {
				String message = InternalResource.loadString(String.format("networkEdgeIDs[%d]", i),
						"Global_ArgumentNull", "spatialanalyst_resources");
				throw new NullPointerException(message);
			}
		}

		// Both output settings must be set before building; otherwise the build stops here with a
		// NullPointerException.
		if (m_OutputDatasource == null) {
			String message = InternalResource.loadString("m_outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (m_strOupputDatasetName == null) {
			String message = InternalResource.loadString("m_strOupputDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		// The target name must still be free in the output datasource. A name that is already
		// taken, or that isAvailableDatasetName refuses, throws IllegalArgumentException.
		if (!m_OutputDatasource.getDatasets().isAvailableDatasetName(m_strOupputDatasetName)) {
			String message = InternalResource.loadString("m_strOupputDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The handle is checked only after the argument checks, so argument errors take precedence
		// over the disposed state.
		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Splits each NetworkEdgeID into three parallel arrays indexed alike; for two edges,
		// edgeIDs, fromIDs and toIDs each have length 2 and entry i describes edge i.
		int[] edgeIDs = new int[networkEdgeIDs.length];
		int[] fromIDs = new int[networkEdgeIDs.length];
		int[] toIDs = new int[networkEdgeIDs.length];
		for (int i = 0; i < networkEdgeIDs.length; i++) {
			edgeIDs[i] = networkEdgeIDs[i].getEdgeID();
			fromIDs[i] = networkEdgeIDs[i].getFromNodeID();
			toIDs[i] = networkEdgeIDs[i].getToNodeID();
		}

		// A one-element array acts as an out parameter through which the native build can return
		// an error message.
		String[] strMessages = new String[1];
		long result = TopologicalSchemaNative.jni_Build1(handle, edgeIDs, fromIDs, toIDs, strMessages);

		DatasetVector datasetVector = null;
		// A positive result is the handle of the new dataset, which is wrapped for the output
		// datasource and added to its dataset collection so it appears there like any other
		// dataset.
		if (result > 0) {
			datasetVector = InternalDatasetVector.createInstance(result, m_OutputDatasource);
			InternalDatasets.add(m_OutputDatasource.getDatasets(), datasetVector);
		} else {
			// On a zero or negative result, a non-empty message becomes a RuntimeException; with
			// no message the method falls through and returns null.
			if (strMessages[0] != null && !strMessages[0].isEmpty()) {
				throw new RuntimeException(strMessages[0]);
			}
		}
		// Either the new dataset or null; null only when the native build failed without a
		// message.
		return datasetVector;
	}

	/**
	 * Builds from an existing network dataset. The output settings and handle are checked before
	 * the dataset argument here, so missing output settings are reported ahead of a null dataset.
	 */
	public DatasetVector build(DatasetVector networkDataset) {
		if (m_OutputDatasource == null) {
			String message = InternalResource.loadString("m_outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (m_strOupputDatasetName == null) {
			String message = InternalResource.loadString("m_strOupputDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (!m_OutputDatasource.getDatasets().isAvailableDatasetName(m_strOupputDatasetName)) {
			String message = InternalResource.loadString("m_strOupputDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (networkDataset == null) {
			String message = InternalResource.loadString("networkDataset", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Only datasets whose type is NETWORK are accepted; any other vector type throws
		// IllegalArgumentException.
		if (networkDataset.getType() != DatasetType.NETWORK) {
			String message = InternalResource.loadString("networkDataset", "DatasetTypeMustBeNetwork",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// The dataset crosses the native boundary as its raw handle; result handling below matches
		// the other build overloads.
		long networkDatasetHandle = com.torrerio.data.InternalHandleDisposable.getHandle(networkDataset);
		String[] strMessages = new String[1];
		long result = TopologicalSchemaNative.jni_Build2(handle, networkDatasetHandle, strMessages);

		DatasetVector datasetVector = null;
		if (result > 0) {
			datasetVector = InternalDatasetVector.createInstance(result, m_OutputDatasource);
			InternalDatasets.add(m_OutputDatasource.getDatasets(), datasetVector);
		} else {
			if (strMessages[0] != null && !strMessages[0].isEmpty()) {
				throw new RuntimeException(strMessages[0]);
			}
		}
		return datasetVector;
	}

	/**
	 * Builds from edge and node geometries paired with their IDs; enableTopologicalSearch and
	 * tolerance are passed unchanged to the native build.
	 */
	public DatasetVector build(NetworkEdge[] networkEdges, NetworkNode[] networkNodes, boolean enableTopologicalSearch, double tolerance) {
		if (networkEdges == null || networkEdges.length < 1) {
			String message = InternalResource.loadString("networkEdges", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Tolerance may be zero but not negative.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance", "MustEqualsOrGreaterThanZero",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		for (int i = 0; i < networkEdges.length; i++) {
			if (networkEdges[i] == null) {
				String message = InternalResource.loadString(String.format("networkEdges[%d]", i),
						"Global_ArgumentNull", "spatialanalyst_resources");
				throw new NullPointerException(message);
			}
			if (networkEdges[i].getEdge() == null) {
				String message = InternalResource.loadString(String.format("networkEdges[%d].getEdge", i),
						"Global_ArgumentNull", "spatialanalyst_resources");
				throw new NullPointerException(message);
			}
			// Each edge geometry must be a GEOLINE; any other geometry type stops the build with
			// an exception naming that edge's index.
			if (networkEdges[i].getEdge().getType() != GeometryType.GEOLINE) {
				String message = InternalResource.loadString(String.format("networkEdges[%d].getEdge", i),
						"Global_ArgumentNull", "spatialanalyst_resources");
				throw new NullPointerException(message);
			}
		}

		// The node array follows the same rules as the edge array: non-empty and with no null
		// entries.
		if (networkNodes == null || networkNodes.length < 1) {
			String message = InternalResource.loadString("networkNodes", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < networkNodes.length; i++) {
			if (networkNodes[i] == null) {
				String message = InternalResource.loadString(String.format("networkNodes[%d]", i),
						"Global_ArgumentNull", "spatialanalyst_resources");
				throw new NullPointerException(message);
			}
		}

		if (m_OutputDatasource == null) {
			String message = InternalResource.loadString("m_outputDatasource", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (m_strOupputDatasetName == null) {
			String message = InternalResource.loadString("m_strOupputDatasetName", "Global_ArgumentNull",
					"spatialanalyst_resources");
			throw new NullPointerException(message);
		}

		if (!m_OutputDatasource.getDatasets().isAvailableDatasetName(m_strOupputDatasetName)) {
			String message = InternalResource.loadString("m_strOupputDatasetName", "GlobalDatasetNameInvalid",
					"spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = getHandle();
		if (handle == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst_resources");
			throw new IllegalStateException(message);
		}

		// Four parallel arrays per edge: entry i holds edge i's ID, its from and to node IDs and
		// its line geometry handle, all read from the same NetworkEdge.
		int[] edgeItemIDs = new int[networkEdges.length];
		int[] fromIDs = new int[networkEdges.length];
		int[] toIDs = new int[networkEdges.length];
		long[] edgeHandles = new long[networkEdges.length];
		for (int i = 0; i < networkEdges.length; i++) {
			edgeItemIDs[i] = networkEdges[i].getNetworkEdgeID().getEdgeID();
			fromIDs[i] = networkEdges[i].getNetworkEdgeID().getFromNodeID();
			toIDs[i] = networkEdges[i].getNetworkEdgeID().getToNodeID();
			edgeHandles[i] = com.torrerio.data.InternalHandleDisposable.getHandle(networkEdges[i].getEdge());
		}

		// Node IDs and node geometry handles are paired by index in the same way, independently of
		// the edge arrays' length.
		int[] nodeItemIDs = new int[networkNodes.length];
		long[] nodeHandles = new long[networkNodes.length];
		for (int i = 0; i < networkNodes.length; i++) {
			nodeItemIDs[i] = networkNodes[i].getNodeID();
			nodeHandles[i] = com.torrerio.data.InternalHandleDisposable.getHandle(networkNodes[i].getNode());
		}

		String[] strMessages = new String[1];
		// Every array, the search flag, the tolerance and the message slot go to native code in
		// one call, and the result is handled exactly as in the other overloads.
		long result = TopologicalSchemaNative.jni_Build3(handle, edgeItemIDs, fromIDs, toIDs, edgeHandles, nodeItemIDs, nodeHandles,
				enableTopologicalSearch, tolerance, strMessages);

		DatasetVector datasetVector = null;
		if (result > 0) {
			datasetVector = InternalDatasetVector.createInstance(result, m_OutputDatasource);
			InternalDatasets.add(m_OutputDatasource.getDatasets(), datasetVector);
		} else {
			if (strMessages[0] != null && !strMessages[0].isEmpty()) {
				throw new RuntimeException(strMessages[0]);
			}
		}
		return datasetVector;
	}
}
