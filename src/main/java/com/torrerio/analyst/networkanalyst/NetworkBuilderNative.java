/*
 * Groups static native entry points for building network datasets, facility network directions and
 * hierarchies, traffic transfer and navigation models and turn tables, and for appending to,
 * fixing and checking networks. Datasets and models cross the boundary as long handles and fields
 * as strings; results come back as a long, a boolean flag or an int array.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 网络构建Native类
 */
class NetworkBuilderNative {
	/**
	 * Private and empty so the class is never instantiated; every member is a static native method
	 * called through the class name.
	 */
	private NetworkBuilderNative() {
		
	}
	/**
	 * Has no Java body: a call throws UnsatisfiedLinkError unless a loaded native library provides
	 * this symbol.
	 */
	public native static long jni_BuildNetwork3(long[] edgeDatasetHandles,long[] nodeDatasetHandles,
	           String[] startNodeSettings,String[] temp_weights,long templateHandle,
	           String sourceNetworkPath, int type, double tolerance);
	
	public native static boolean jni_BuildFacilityNetworkDirections(long facilityNetworkHandle,String dataField,
			int[] forwardEdgeDirections,int[] startNodeFlags,
			String sourceNetworkPath,String uref );
	
	public native static boolean jni_BuildFacilityNetworkHierarchies(long facilityNetworkHandle,String powerFieldName,
			int[] edgeHierarchies, int[] sourceNodes, String ssf, boolean isDC);
	
	/**
	 * Overloaded with the six-argument version below; Java picks one by argument list, and JNI
	 * binds each to its own signature-mangled native symbol.
	 */
	public native static long jni_BuildTrafficTransferModel(long buildMode,long model,String dataset);

	/**
	 * Builds a traffic transfer model from a line and a stop dataset; returns the new model
	 * dataset's handle, or 0 on failure.
	 */
	public native static long jni_BuildTrafficTransferModel(long lineDatasetHandle, long stopDatasetHandle,
			long outputDatasourceHandle, String modelDatasetName, double stopMergeTolerance, double stopSnapTolerance);
	
	public native static long jni_CreateTurnTable(long startNodeField,long endNodeField,long startEdgeField,String dataset);
	
	public native static long jni_BuildNaviInfoPTModel(long nodes,String nodeDatasetName,String edgeDatasetName
			,long ft,long tf,long forwardEdge,long backwardEdge,long modelBuildMode,long fileDataset);
	
	public native static long jni_BuildNetwork2(long edgeDatasetHandle,long nodeDatasetHandle,
	           String nodeIDField,String edgeIDField,
	           String fNodeIDField, String tNodeIDField, 
	           long outModelHandle, String networkDatasetName);
	
	public native static boolean jni_AppendToNetwork(long appendNetworkDatasetHandle, long[] edgeIDs);
	
	public native static boolean jni_FixEdgeStartEndEqualErrors(long networkDatasetHandle,
			int[] edgeIDs, String startNodeField, String endNodeField, 
			String edgeNodeIDField,String edgeField);
	
	public native static int[] jni_Check(long networkDatasetHandle, long moduleHandle, String descField,
			String bNodeField, String eNodeField,
            String edgeField, String nodeField, String edgeIDField, String nodeIDField);

}
