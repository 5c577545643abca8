/*
 * Creates Thiessen (Voronoi-style) polygons from point data: a point dataset, a point recordset or
 * a bare Point2Ds list, with an optional clip region. Each entry point checks its inputs, reduces
 * them to native handles or coordinate arrays, and calls ProximityAnalystNative. The datasource
 * overloads register the new dataset in the target datasource. The GeoRegion[] overloads either
 * build a temporary dataset, read its regions and delete it, or, for Point2Ds, get geometry
 * handles straight from native code. A clip handle of 0 tells native code not to clip.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.License;
import com.torrerio.data.Point2Ds;
import com.torrerio.ProductType;
import com.torrerio.data.Recordset;

import java.util.ArrayList;

/**
 *邻近分析类
 *@see Recordset
 *@see DatasetVector
 *@see Datasource
 *@see Point2D
 *@see Point2Ds
 *@see GeoRegion
 * 
 */
public class ProximityAnalyst {
	/**
	 * Private so the class is never instantiated; every operation is a static method.
	 */
	private ProximityAnalyst() {
		
	}
	
	static {
		// Runs once when the class is loaded. If a license object comes back, it is disconnected
		// and disposed at once, so no license connection is held by this class.
		License license = InternalToolkit.verifyLicense(InternalToolkit.managerProducts(ProductType.OBJECTS_SPATIAL_RUNTIME, ProductType.OBJECTS_SPATIAL_DEVELOP));
		if (license != null) {
			license.disconnect();
			license.dispose();
			license = null;
		}
	}
	
	/**
	 * 邻近分析模块----创建泰森多边形
	 * 对源点数据集中的所有点生成泰森多边形，计算生成的每个多边形面积，计算每个源点与邻域内其他点的距离等等。
	 * 泰森是意大利的一位统计学家发明的一种计算日降水量时采用的方法，主要是为了解决缺失数据的问题。
	 * 首先将研究对象范围内所有相邻的气象台（相当于样本）用直线联结成三角形(如果气象站比较少，就没办法形成三角形了)，
	 * 作这道边直线的垂线，把每个三角形的三条垂线连成一个多边形，且每个多边形内部有一个气象站。
	 * 此多边形内其它任何位置到这个气象站的距离都比到另一个气象站的距离要近。因此，这个多边形内的降水量可以全部用内部的气象站的降水量来表示。
	 * 随后的研究表明，泰森多边形同时具有封闭边界的唯一性、对偶性等十多项性质。在此理论的基础上，在此理论的基础上再进行改进，衍生出很多学科的研究方法。
	 * @param dtsSourceDataset 源点数据集	,不能为 null
	 * @param dstOutDatasource 目标数据源。不能为 null
	 * @param strDatasetName 结果数据集名。
	 * @param rgnClip 裁剪区域。当为空时，只对源数据集进行判断。
	 * @return 生成泰森多边形数据集。
	 */

	public static DatasetVector createThiessenPolygon( DatasetVector dtsSourceDataset, Datasource  dstOutDatasource, String strDatasetName, GeoRegion rgnClip) {
		
		long handle = InternalHandle.getHandle(dtsSourceDataset) ;
		if ( dtsSourceDataset == null || handle==0 ) {
			String message = InternalResource.loadString("sourcePoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// Only point datasets are accepted; any other type ends in IllegalArgumentException before
		// native code runs.
		if(!dtsSourceDataset.getType().equals(DatasetType.POINT)){
			String message = InternalResource.loadString("sourcePoint", "ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		long dataSourceHandle= InternalHandle.getHandle(dstOutDatasource);
		if (dstOutDatasource == null || dataSourceHandle==0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The result name must be free in the target datasource, or an IllegalArgumentException is
		// thrown before anything is created.
		if (!dstOutDatasource.getDatasets().isAvailableDatasetName(strDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// A null clip region and a region whose handle is 0 both leave this at 0, which the native
		// call receives as "no clip".
		long handleGeoRegion=0;
		if (rgnClip != null && InternalHandle.getHandle(rgnClip) != 0) {
			handleGeoRegion = InternalHandle.getHandle(rgnClip) ;
		}
		// Native code builds the polygon dataset inside the target datasource and returns its
		// handle, or 0 if it creates nothing, in which case this method returns null.
		long outPutDataSetHandle=ProximityAnalystNative.jni_CreateThiessenPolygon(handle, dataSourceHandle, strDatasetName, handleGeoRegion);
		DatasetVector datasetVector = null;
		if (outPutDataSetHandle != 0) {
			// The handle is wrapped in a Java dataset tied to the target datasource, then added to
			// that datasource's dataset collection so that getDatasets() sees it.
			datasetVector = InternalDatasetVector.createInstance(outPutDataSetHandle, dstOutDatasource);
			InternalDatasets.add(dstOutDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}
	/**
	 * 邻近分析模块----创建泰森多边形
	 * 对源点数据集中的所有点生成泰森多边形，计算生成的每个多边形面积，计算每个源点与邻域内其他点的距离等等。
	 * 泰森是意大利的一位统计学家发明的一种计算日降水量时采用的方法，主要是为了解决缺失数据的问题。
	 * 首先将研究对象范围内所有相邻的气象台（相当于样本）用直线联结成三角形(如果气象站比较少，就没办法形成三角形了)，
	 * 作这道边直线的垂线，把每个三角形的三条垂线连成一个多边形，且每个多边形内部有一个气象站。
	 * 此多边形内其它任何位置到这个气象站的距离都比到另一个气象站的距离要近。因此，这个多边形内的降水量可以全部用内部的气象站的降水量来表示。
	 * 随后的研究表明，泰森多边形同时具有封闭边界的唯一性、对偶性等十多项性质。在此理论的基础上，在此理论的基础上再进行改进，衍生出很多学科的研究方法。
	 *@param recordsetSourcePoint  源点记录集	,不能为 null
	 *@param dstOutDatasource 目标数据源。不能为null。
	 *@param strDatasetName    结果数据集名。
	 *@param rgnClip 裁剪区域。当为空时，只对源数据集进行判断。 
	 * @return  生成泰森多边形数据集。
	*/

	public static DatasetVector createThiessenPolygon( Recordset recordsetSourcePoint, Datasource  dstOutDatasource, String strDatasetName, GeoRegion rgnClip) {
		
		long handle = InternalHandle.getHandle(recordsetSourcePoint) ;
		if ( recordsetSourcePoint == null || handle==0 ) {
			String message = InternalResource.loadString("sourcePointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		// The type check uses the recordset's parent dataset, so a recordset drawn from a
		// non-point dataset is rejected.
		if(!recordsetSourcePoint.getDataset().getType().equals(DatasetType.POINT)){
			String message = InternalResource.loadString("sourcePointRecordset", "ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		long dataSourceHandle= InternalHandle.getHandle(dstOutDatasource);
		if (dstOutDatasource == null || dataSourceHandle==0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!dstOutDatasource.getDatasets().isAvailableDatasetName(strDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		long handleGeoRegion=0;
		if (rgnClip != null && InternalHandle.getHandle(rgnClip) != 0) {
			handleGeoRegion = InternalHandle.getHandle(rgnClip) ;
		}
		// Same flow as the dataset overload, but native code reads only the records in this
		// recordset.
		long outPutDataSetHandle=ProximityAnalystNative.jni_CreateThiessenPolygonByRecordset(handle, dataSourceHandle, strDatasetName, handleGeoRegion);
		DatasetVector datasetVector = null;
		if (outPutDataSetHandle != 0) {
			datasetVector = InternalDatasetVector.createInstance(outPutDataSetHandle, dstOutDatasource);
			InternalDatasets.add( dstOutDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}
	
	/**
	 * 邻近分析模块----创建泰森多边形
	 * 对源点数据集中的所有点生成泰森多边形，计算生成的每个多边形面积，计算每个源点与邻域内其他点的距离等等。
	 * 泰森是意大利的一位统计学家发明的一种计算日降水量时采用的方法，主要是为了解决缺失数据的问题。
	 * 首先将研究对象范围内所有相邻的气象台（相当于样本）用直线联结成三角形(如果气象站比较少，就没办法形成三角形了)，
	 * 作这道边直线的垂线，把每个三角形的三条垂线连成一个多边形，且每个多边形内部有一个气象站。
	 * 此多边形内其它任何位置到这个气象站的距离都比到另一个气象站的距离要近。因此，这个多边形内的降水量可以全部用内部的气象站的降水量来表示。
	 * 随后的研究表明，泰森多边形同时具有封闭边界的唯一性、对偶性等十多项性质。在此理论的基础上，在此理论的基础上再进行改进，衍生出很多学科的研究方法。
	 * @param pntInputPoints 源点集。
	 * @param dstOutDatasource   目标数据源。不能为null。
	 * @param strDatasetName 结果数据集名。
	 * @param rgnClip 裁剪区域。当为空时，只对源点集进行判断。
	 * @return 生成泰森多边形数据集
	 */

	public static DatasetVector createThiessenPolygon( Point2Ds pntInputPoints, Datasource  dstOutDatasource, String strDatasetName, GeoRegion rgnClip) {
		// An empty point list is treated like null and raises NullPointerException, not
		// IllegalArgumentException.
		if ( pntInputPoints == null || pntInputPoints.getCount()==0) {
			String message = InternalResource.loadString("sourcePoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		
		long dataSourceHandle= InternalHandle.getHandle(dstOutDatasource);
		if (dstOutDatasource == null || dataSourceHandle==0) {
			String message = InternalResource.loadString("outputDatasource", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!dstOutDatasource.getDatasets().isAvailableDatasetName(strDatasetName)) {
			String message = InternalResource.loadString("outputDatasetName", "GlobalDatasetNameInvalid", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		long handleGeoRegion=0;
		if (rgnClip != null && InternalHandle.getHandle(rgnClip) != 0) {
			handleGeoRegion = InternalHandle.getHandle(rgnClip) ;
		}
		// Points are flattened into parallel arrays where index i in both arrays is the same
		// point. For example (1,2),(3,4) gives X {1,3} and Y {2,4}.
		int count= pntInputPoints.getCount();
		double[] doubleX=new double[count];
		double[] doubleY=new double[count];
		for(int i=0;i<count;i++){
			doubleX[i]=pntInputPoints.getItem(i).getX();
			doubleY[i]=pntInputPoints.getItem(i).getY();
		}
		
		// The coordinates go to native code by value; the output dataset is created in the target
		// datasource like the other overloads.
		long outPutDataSetHandle=ProximityAnalystNative.jni_CreateThiessPolygonByPoints2Ds(doubleX,doubleY,dataSourceHandle,strDatasetName,handleGeoRegion);
		DatasetVector datasetVector = null;
		if (outPutDataSetHandle != 0) {
			datasetVector = InternalDatasetVector.createInstance(outPutDataSetHandle, dstOutDatasource);
			InternalDatasets.add( dstOutDatasource.getDatasets(), datasetVector);
		}
		return datasetVector;
	}

	/**
	 * 邻近分析模块----快速生成泰森多边形数据，该方法耗时较多，推荐使用createThiessenPolygon(DatasetVector, Datasource, String, GeoRegion)
	 * 该方法快速地根据源点数据集生成泰森多边形，不将其添加到数据源中并返回相应的多边形区域数组
	 * 主要对源点数据集中的所有点生成泰森多边形，计算生成的每个多边形面积，计算每个源点与邻域内其他点的距离等等
	 * @param dtsSourceDataset 源点数据集，不能为null，且为点数据集，否则抛出异常
	 * @param rgnClip 裁剪区域。当为空时，只对源数据集进行判断
	 * @return 返回生成的泰森多边形区域
	 */

	public static GeoRegion[] createThiessenPolygon(DatasetVector dtsSourceDataset, GeoRegion rgnClip) {

		long handle = InternalHandle.getHandle(dtsSourceDataset);
		if (dtsSourceDataset == null || handle == 0) {
			String message = InternalResource.loadString("sourcePoint", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if (!dtsSourceDataset.getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePoint", "ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Opens a static-cursor recordset over the whole dataset and hands it to the recordset
		// overload. That overload repeats the checks, writes a temporary dataset and reads the
		// regions back.
		Recordset recordset = dtsSourceDataset.getRecordset(false, CursorType.STATIC);
		// Disposal on the next line happens only if this call returns normally.
		GeoRegion[] regions = createThiessenPolygon(recordset, rgnClip);
		recordset.dispose();	// 释放记录集		
		return regions;
	}


	/**
	 * <p>
	 * 邻近分析模块----快速生成泰森多边形数据，该方法耗时较多，推荐使用 
	 * {@link ProximityAnalyst#createThiessenPolygon(Recordset, Datasource, String, GeoRegion)} 
	 * {@link ProximityAnalyst#createThiessenPolygon(DatasetVector, Datasource, String, GeoRegion)}
	 * 该方法快速地根据源点记录集生成泰森多边形，不将其添加到数据源中并返回相应的多边形区域数组。
	 * 该方法主要对源点记录集中的所有点生成泰森多边形，计算生成的每个多边形面积，计算每个源点与邻域内其他点的距离等等。
	 * </p>
	 * <p>
	 * 算法说明如下：泰森多边形是意大利的一位统计学家发明的一种计算平均日降水量时采用的方法，
	 * 主要是为了解决缺失数据的问题。首先将研究对象范围内所有相邻的气象站用直线联结成三角形(如果气象站比较少，就没办法形成三角形了)，
	 * 作这道边直线的垂线，把每个三角形的三条垂线连成一个多边形，且每个多边形内部有一个气象站。 此多边形内部任何位置到这个气象站的距离都比到另一个气象站的距离近。
	 * 因此，这个多边形内部的降水量可以全部用内部的气象站的降水量来表示。随后的研究表明，泰森多边形同时具有封闭边界的唯一性、对偶性等性质。
	 * 在此理论的基础上，再进行改进，衍生出很多学科的研究方法。
	 * </p>
	 * @param recordsetSourcePoint 源点记录集，不能为 null，且为点数据集，否则抛出异常
	 * @param rgnClip 裁剪区域。当为空时，只对源数据集进行判断。
	 * @return 返回生成的泰森多边形区域
	 */
	public static GeoRegion[] createThiessenPolygon(Recordset recordsetSourcePoint, GeoRegion rgnClip){
		long handle = InternalHandle.getHandle(recordsetSourcePoint);
		if (null==recordsetSourcePoint || handle == 0) {
			String message = InternalResource.loadString("sourcePointRecordset", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		if(!recordsetSourcePoint.getDataset().getType().equals(DatasetType.POINT)) {
			String message = InternalResource.loadString("sourcePointRecordset", "ProximityAnalystNotPointType", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The temporary result dataset is written into the same datasource that holds the source
		// points.
		Datasource datasource = recordsetSourcePoint.getDataset().getDatasource();
		// Asks for an unused name derived from "name", so the name check in the four-argument
		// overload passes.
		String name = datasource.getDatasets().getAvailableDatasetName("name");
		// Reuses the datasource overload, so the polygons are first stored as a real dataset and
		// then copied out.
		DatasetVector outDater = ProximityAnalyst.createThiessenPolygon(recordsetSourcePoint, datasource, name, rgnClip);
		// A failed native build gives an empty array, not null.
		if (outDater == null) {
			return new GeoRegion[0];
		}

		ArrayList<GeoRegion> list = new ArrayList<GeoRegion>();
		Recordset recordset = outDater.getRecordset(false, CursorType.STATIC);
		// Walks every record of the temporary dataset from first to EOF. Each geometry is cast to
		// GeoRegion, which assumes the result dataset holds only regions.
		for (recordset.moveFirst(); !recordset.isEOF(); recordset.moveNext()) {
			Geometry geo = recordset.getGeometry();
			list.add((GeoRegion) geo);
		}

		int size = list.size();
		GeoRegion[] result = new GeoRegion[size];
		for (int i = 0; i < size; i++) {
			result[i] = list.get(i);
		}
		// The recordset is released before the temporary dataset is deleted by name. The returned
		// regions are the geometries read before that deletion.
		recordset.dispose();
		datasource.getDatasets().delete(outDater.getName());
		
		return result;
	}
	

	/**
	 * 邻近分析模块----快速生成泰森多边形数据，该方法耗时较多，推荐
	 * {@link ProximityAnalyst#createThiessenPolygon(Point2Ds, Datasource, String, GeoRegion)}
	 * 该方法快速地根据源点集生成泰森多边形，不将其添加到数据源中并返回相应的多边形区域数组
	 * 主要对源点集中的所有点生成泰森多边形，计算生成的每个多边形面积，计算每个源点与邻域内其他点的距离等等
	 * @param pntInputPoints 源点集。
	 * @param rgnClip 裁剪区域。当为空时，只对源数据集进行判断。
	 * @return 返回生成的泰森多边形区域
	 */

	public static GeoRegion[] createThiessenPolygon( Point2Ds pntInputPoints, GeoRegion rgnClip) {
		if ( pntInputPoints == null || pntInputPoints.getCount()==0) {
			String message = InternalResource.loadString("sourcePoints", "Global_ArgumentNull", "spatialanalyst_resources");
			throw new NullPointerException(message);
		}
		
		// Same clip rule as the other overloads: 0 means no clipping.
		long handleGeoRegion=0;
		if (rgnClip != null && InternalHandle.getHandle(rgnClip) != 0) {
			handleGeoRegion = InternalHandle.getHandle(rgnClip) ;
		}
		int count= pntInputPoints.getCount();
		double[] doubleX=new double[count];
		double[] doubleY=new double[count];
		for(int i=0;i<count;i++){
			doubleX[i]=pntInputPoints.getItem(i).getX();
			doubleY[i]=pntInputPoints.getItem(i).getY();
		}
		
		// No datasource is involved; native code returns one geometry handle per result polygon.
		long[] arrays=ProximityAnalystNative.jni_CreateThiessPolygonByPoints2DsSecond(doubleX,doubleY,handleGeoRegion);
		
		GeoRegion[] regions = null;
		// A null handle array from native code becomes an empty array, so callers never receive
		// null.
		if (arrays == null) {
			regions = new GeoRegion[0];
		}else {
			int length = arrays.length;
			regions = new GeoRegion[length];
			for (int i = 0; i < length; i++) {
				// Each native handle is wrapped as a Java geometry and cast to GeoRegion.
				regions[i] = (GeoRegion) InternalGeometry.createInstance(arrays[i]);
			}
		}
		return regions;
	}
}
