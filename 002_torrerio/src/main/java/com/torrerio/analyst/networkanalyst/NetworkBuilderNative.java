/*
 * Declares static native entry points for building network datasets, deriving facility-network
 * directions and hierarchies, building transfer and navigation models and turn tables, and
 * appending geometries to a network. Geometries, tables, datasets and settings are passed as
 * native handles in long values.
 */
package com.torrerio.analyst.networkanalyst;

class NetworkBuilderNative
{
	/**
	 * The private constructor means these functions are reached only statically, never through an
	 * instance.
	 */
	private NetworkBuilderNative()
	{
		// 私有构造函数，不允许创建实例
	}
	
	public native static long jni_BuildNetwork3(long[] points, long[] geolines, String[] pointFields, String[] lineFields, long datasetTopo, String tableName, int splitType, double tolerance);
	
	public native static boolean jni_BuildFacilityNetworkDirections(long facilityNetworkAnalystSetting, String nodeDirField, int[] barrierNodes, int[] barrierEdges, String Location, String Value);
	
	public native static boolean jni_BuildFacilityNetworkHierarchies(long facilityNetworkAnalystSetting, String nodeHierField, int[] barrierNodes, int[] barrierEdges, String Location, boolean returnNodesAbove);
	
	public native static long jni_BuildTrafficTransferModel(long datasetNetwork, long subLineTable, String scheme);

	public native static long jni_CreateTurnTable(long subNodeTable, long subEdgeTable, long subPointTable, String tableName);

	public native static long jni_BuildNaviInfoPTModel(long subNodeTable, String edgeField, String lengthField, long subEdgeTable, long subPointTable, long subLineTable, long subRegionTable, long turnTable, long resultDataset);
	
	public native static long jni_BuildNetwork2(long networkModelTable,long nodeTable,String nodeField,String edgeField,String weightField,
			String geoField,long networkDataset,String errInfoTableName);
	
	public native static boolean jni_AppendToNetwork(long networkDatasetHandle,long[] geometryHandles);
}
