/*
 * Three static helpers. One loads a recordset's geometries into a GeometriesRelation, keyed by
 * record ID or by an integer field. One builds a 3D point dataset whose heights are sampled from a
 * grid at each point inside the grid's bounds. One forwards to Colors.makeRandom.
 */
package com.torrerio.jsuperpy;

import com.torrerio.data.Colors;
import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetGrid;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.GeometriesRelation;
import com.torrerio.data.Geometry;
import com.torrerio.data.Recordset;

import java.awt.Point;

final class Utils {
	/**
	 * 用索引数据集填充GeometriesRelation
	 */
	public static void GeometriesRelation_InsertRecordset(GeometriesRelation geoRelation, Recordset rd, String fieldName) {
		int nFieldIndex = -1;
		//记录集的字段序号
		if (fieldName != null) {
			// If the name is null or indexOf yields -1, record IDs are used as keys.
			nFieldIndex = rd.getFieldInfos().indexOf(fieldName);
		}
		// Reading starts at the recordset's current position and runs to EOF; the recordset is not
		// rewound.
		while (!rd.isEOF()) {
			Geometry geo = rd.getGeometry();
			if (geo != null) {
				//几何对数组的索引或某字段的值
				int nID = -1;
				if (nFieldIndex != -1) {
					// The field value is cast to Integer, so the field must hold integers. A
					// negative key is not inserted, and its geometry is disposed.
					nID = (Integer) rd.getFieldValue(nFieldIndex);
				} else {
					nID = rd.getID();
				}
				if (nID >= 0) {
					geoRelation.insert(geo, nID);
				} else {
					geo.dispose();
				}
			}
			rd.moveNext();
		}
	}
	
	/**
	 * 高程插值
	 */
	public static DatasetVector AltitudeStatistics(DatasetVector pointDataset, DatasetGrid datasetGrid, Datasource outputDatasource, String outputDatasetName) {
		DatasetVectorInfo dtInfo = new DatasetVectorInfo(outputDatasetName, DatasetType.POINT3D);
		DatasetVector resultPoint3D = outputDatasource.getDatasets().create(dtInfo);
		if (resultPoint3D == null)
			return null;
		resultPoint3D.open();
		pointDataset.open();
		datasetGrid.open();
		resultPoint3D.setPrjCoordSys(pointDataset.getPrjCoordSys());
		// Only points inside the grid's bounds are read. The output holds geometry only; no
		// attributes are copied.
		Recordset sourcePointRecordset = pointDataset.query(datasetGrid.getBounds(), CursorType.STATIC);
		if (sourcePointRecordset == null) {
			// On failure, the newly created dataset is deleted before null is returned.
			outputDatasource.getDatasets().delete(outputDatasetName);
			return null;
		}
		Recordset resultPoint3DRecordset = resultPoint3D.getRecordset(true, CursorType.DYNAMIC);
		if (resultPoint3DRecordset == null) {
			sourcePointRecordset.dispose();
			outputDatasource.getDatasets().delete(outputDatasetName);
			return null;
		}
		resultPoint3DRecordset.getBatch().begin();
		GeoPoint geo;
		while (!sourcePointRecordset.isEOF()) {
			geo = (GeoPoint) sourcePointRecordset.getGeometry();
			Point gridPoint = datasetGrid.xyToGrid(geo.getInnerPoint());
			// 默认为数据栅格的NoValue
			double altitude = datasetGrid.getNoValue();
			// Cell coordinates outside 0..width-1 or 0..height-1 leave the height at the grid's
			// NoValue.
			if (gridPoint.getX() < datasetGrid.getWidth() && gridPoint.getX() >= 0) {
				if (gridPoint.getY() < datasetGrid.getHeight() && gridPoint.getY() >= 0) {
					altitude = datasetGrid.getValue((int) gridPoint.getX(), (int) gridPoint.getY());
				}
			}
			GeoPoint3D geoPoint3D = new GeoPoint3D(geo.getX(), geo.getY(), altitude);
			resultPoint3DRecordset.addNew(geoPoint3D);
			sourcePointRecordset.moveNext();
		}
		resultPoint3DRecordset.getBatch().update();
		resultPoint3DRecordset.dispose();
		sourcePointRecordset.dispose();

		return resultPoint3D;
	}
	
	/**
	 * 创建随机颜色
	 */
	public static Colors ColorsMakeRandom(int count)
	{
		return Colors.makeRandom(count);
	}
}
