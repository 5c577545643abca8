package com.torrerio.jsuperpy;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldSign;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoRegion3D;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.TextPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The class has no fields, so every method is a self-contained static routine and calls share no
 * state.
 */
final class Converts {
	//第一种转换方法：判断数值字段进行转换--默认情况保留z字段，其次对相同字段完全赋值，再是用户选择的字段进行赋值
	/**
	 * 二维数据集转三维数据集。第一种转换方法：判断数值字段进行转换--默认情况保留z字段，其次对相同字段完全赋值，再是用户选择的字段进行赋值。
	 * @param source 源数据集，必须为二维点数据集、二维线数据集或二维面数据集
	 * @param zField Z字段名称
	 * @param toZField 结束点对应的Z字段
	 * @param savedFields 结果数据集中的属性字段名称
	 * @param outDatasource 指定生成结果文件所在的数据源
	 * @param resultName 结果数据集名称
	 * @return 转换为三维的数据集
	 */
	public static DatasetVector convertDatasetDim2To3(DatasetVector source, String zField, String toZField, List<String> savedFields, Datasource outDatasource, String resultName) {
		//0 判断合法性
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		// The Z field is mandatory: a name that FieldInfos cannot find yields -1 and the call
		// stops before any dataset is created.
		int nZFieldIndex = source.getFieldInfos().indexOf(zField);
		if (nZFieldIndex == -1)
			throw new IllegalArgumentException("Z field is not existed : " + zField);

		// The end-point Z field is optional; -1 stands for "not given or not found" until the
		// fallback below.
		int nToZFieldIndex = -1;
		if (toZField != null && !toZField.isEmpty())
			nToZFieldIndex = source.getFieldInfos().indexOf(toZField);
		// Falling back to the start field makes both Z values equal for every record, so lines get
		// no slope and lie flat at the start Z.
		if (nToZFieldIndex == -1) {
			nToZFieldIndex = nZFieldIndex;
		}

		FieldInfo fieldInfo = source.getFieldInfos().get(nZFieldIndex);
		// Z values are later read with getDouble, so only the five numeric field types pass; any
		// other type is rejected here.
		if (fieldInfo.getType() != FieldType.DOUBLE && fieldInfo.getType() != FieldType.SINGLE && fieldInfo.getType() != FieldType.INT16 && fieldInfo.getType() != FieldType.INT32
				&& fieldInfo.getType() != FieldType.INT64)
			throw new IllegalArgumentException("Z field must be double, single, int16, int32 or int64, but is " + fieldInfo.getType().name());

		DatasetType sourceType = source.getType();
		DatasetType targetDtType = null;
		if (sourceType == DatasetType.POINT)
			targetDtType = DatasetType.POINT3D;
		else if (sourceType == DatasetType.LINE)
			targetDtType = DatasetType.LINE3D;
		else if (sourceType == DatasetType.REGION)
			targetDtType = DatasetType.REGION3D;
		else
			throw new IllegalArgumentException("DatasetVector source required Point, Line or Region, but is " + sourceType.name());

		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		// A null name or one the datasource will not accept fails before create is called, so the
		// datasource is left untouched.
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		//1. 创建三维数据集
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, targetDtType));
		// A null from create means no result dataset exists, so there is nothing to delete before
		// throwing.
		if (resultDataset == null) {
			throw new RuntimeException("Failed to create result dataset");
		}
		// The source is opened before its projection, field list and recordset are read below.
		source.open();
		// The result carries the same projection as the source so the converted coordinates keep
		// their meaning.
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		//收集源中要进行转换的字段
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		// sourceFields and targetFields are parallel lists: entry i means "copy source field
		// sourceFields[i] into result field targetFields[i]" for every record.
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		
		// With no saved-field list, every non-system source field is copied; system fields are
		// left to the result dataset's own values.
		if (savedFields == null) {
			//判断数值字段的相同字段,除系统字段外其余字段完全赋值
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				if(sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}								
				
				// SmUserID already exists in the new dataset, so it is not added again; the value
				// is routed into the result's own SmUserID by looking up its index.
				if(sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					// The Integer cast only boxes the int index so it can go into the list.
					targetFields.add((Integer) resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					// add returns the index the copied field definition receives in the result,
					// which is what setFieldValue needs later.
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			//添加用户选择的字段
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {	
				// Names starting with "sm" in any case are ignored, except SmUserID, which is
				// mapped onto the result's existing field; for example "SMID" is dropped and
				// "smuserid" is kept.
				if(savedFields.get(i).toLowerCase().startsWith("sm") ) {
					if(savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add((Integer) sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add((Integer) resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					// A requested name the source does not have is skipped without error, so the
					// result holds only the fields that were found.
					int nSrcIndex = (Integer) sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		// A static read-only cursor over all records; if it cannot be opened, the just-created
		// result is deleted by name so a failed call leaves no empty dataset behind.
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
			
		// The result recordset must be editable to receive addNew calls; on failure the source
		// recordset is released first and the result dataset is deleted.
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		//3. 执行转换
		resultRecordset.getBatch().begin();
		// The batch begun just above groups all addNew and setFieldValue writes; they are
		// committed together by the update after the loop.
		while (recordset.isEOF() != true) {
			try {
				// getDouble converts the numeric Z field of the current record; the type check
				// above keeps this to number fields.
				double zValue = recordset.getDouble(nZFieldIndex);
				double toZValue = 0.;
				// The second field is read only when it differs from the first, sparing a read
				// when both ends use the same field.
				if(nToZFieldIndex != nZFieldIndex){
					toZValue = recordset.getDouble(nToZFieldIndex);
				}else{
					toZValue = zValue;
				}
				
				// The geometry type matches the dataset type checked above, so the cast in each
				// branch corresponds to sourceType.
				Geometry geo = recordset.getGeometry();
				if (sourceType == DatasetType.POINT) {
					GeoPoint geoPoint = (GeoPoint) geo;
					// Points take the start Z only; the end Z has no role for a single position.
					GeoPoint3D geoPoint3D = new GeoPoint3D(geoPoint.getX(), geoPoint.getY(), zValue);
					resultRecordset.addNew(geoPoint3D);
					geoPoint.dispose();
					geoPoint3D.dispose();
				} else if (sourceType == DatasetType.LINE) {
					GeoLine geoLine = (GeoLine) geo;
					GeoLine3D geoLine3D = new GeoLine3D();
					// Each part of a multi-part line is interpolated on its own, so every part
					// runs from the start Z to the end Z.
					for (int i = 0; i < geoLine.getPartCount(); i++) {
						Point2Ds point2Ds = geoLine.getPart(i);
						// Each vertex j gets zValue + increment*j, with increment = (toZValue -
						// zValue) / (vertex count - 1). With the same field for both ends, increment
						// is 0 and the whole line lies at zValue.
						double increment = point2Ds.getCount() > 1 ? (toZValue-zValue)/(point2Ds.getCount() - 1) : 0;
						Point3Ds point3Ds = new Point3Ds();
						// Example: a part with 4 vertices, start Z 10 and end Z 40 gives increment
						// 10 and vertex heights 10, 20, 30, 40; a one-vertex part gets increment 0
						// and height 10.
						for (int j = 0; j <  point2Ds.getCount(); j++) {
							point3Ds.add(new Point3D(point2Ds.getItem(j).getX(), point2Ds.getItem(j).getY(), zValue+increment*j));
						}
						geoLine3D.addPart(point3Ds);
					}
					resultRecordset.addNew(geoLine3D);
					geoLine3D.dispose();
				} else {
					// Regions are not interpolated: every vertex of every ring gets the start Z,
					// and the end Z is not used.
					GeoRegion geoRegion = (GeoRegion) geo;
					GeoRegion3D geoRegion3D = new GeoRegion3D();
					for (int i = 0; i < geoRegion.getPartCount(); i++) {
						Point2Ds point2Ds = geoRegion.getPart(i);
						Point3Ds point3Ds = new Point3Ds();
						for (int j = 0; j <  point2Ds.getCount(); j++) {
							point3Ds.add(new Point3D(point2Ds.getItem(j).getX(), point2Ds.getItem(j).getY(), zValue));
						}
						geoRegion3D.addPart(point3Ds);
					}
					resultRecordset.addNew(geoRegion3D);
					geoRegion3D.dispose();
					geoRegion.dispose();
				}
	
				//结果数据集的属性字段赋值
				for (int i = 0; i < sourceFields.size(); i++) {
					// The attribute writes go to the record just created by addNew, so they must
					// follow the geometry insert for the same source record.
					Object value = recordset.getFieldValue(sourceFields.get(i));
					resultRecordset.setFieldValue(targetFields.get(i), value);
				}
			} catch (Exception e) {
				// A failing record is printed and skipped; the conversion carries on with the next
				// one, so the result can hold fewer records than the source.
				e.printStackTrace();
			}
			// moveNext sits outside the try so that a failing record still advances the cursor and
			// the loop ends.
			recordset.moveNext();

		}
			
		// update commits the batched writes; the recordsets are disposed but the returned dataset
		// stays open for the caller.
		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	//第二种转换方法：参数zValue表示土地表面的高程，是一个常量值
	/**
	 * 二维数据集转三维数据集。第二种转换方法：使用给定的高度值生成新的三维数据集。
	 * @param source 源数据集
	 * @param zValue 统一处理所要赋值的高度。
	 * @param savedFields 结果数据集中的属性字段名称
	 * @param outDatasource 指定生成结果文件所在的数据源
	 * @param resultName 结果数据集名称
	 * @return 转换为三维的数据集
	 */
	public static DatasetVector convertDatasetDim2To3(DatasetVector source, double zValue, List<String> savedFields, Datasource outDatasource, String resultName) {
		//0 判断合法性
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		// Same type mapping as the field-based variant, but no Z field is involved, so no field
		// checks precede it.
		DatasetType sourceType = source.getType();
		DatasetType targetDtType = null;
		if (sourceType == DatasetType.POINT)
			targetDtType = DatasetType.POINT3D;
		else if (sourceType == DatasetType.LINE)
			targetDtType = DatasetType.LINE3D;
		else if (sourceType == DatasetType.REGION)
			targetDtType = DatasetType.REGION3D;
		else
			throw new IllegalArgumentException("DatasetVector source required Point, Line or Region, but is " + sourceType.name());

		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		//1. 创建三维数据集
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, targetDtType));
		if (resultDataset == null) {
			throw new RuntimeException("Failed to create result dataset");
		}
		// From here to the record loop the steps match the field-based variant: open the source,
		// copy the projection, then collect field pairs.
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		//收集源中要进行转换的字段
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		// Field selection follows the same rules: null copies all non-system fields, a list copies
		// named fields plus SmUserID and skips other "sm" names.
		if (savedFields == null) {
			//判断数值字段的相同字段,除系统字段外其余字段完全赋值
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				if(sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}								
				
				if(sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add((Integer) resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			//添加用户选择的字段
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {	
				if(savedFields.get(i).toLowerCase().startsWith("sm") ) {
					if(savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add((Integer) sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add((Integer) resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = (Integer) sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		//3. 执行转换
		resultRecordset.getBatch().begin();
		while (recordset.isEOF() != true) {
			try {
				// Every vertex of every geometry gets the same constant zValue; lines are not
				// interpolated in this variant.
				Geometry geo = recordset.getGeometry();
				
				if(sourceType == DatasetType.POINT) {
					
					GeoPoint geoPoint = (GeoPoint) geo;
					GeoPoint3D geoPoint3D = new GeoPoint3D(geoPoint.getX(), geoPoint.getY(), zValue);
					resultRecordset.addNew(geoPoint3D);
					geoPoint.dispose();
					geoPoint3D.dispose();
					
				} else if(sourceType == DatasetType.LINE) {
					
					GeoLine geoLine = (GeoLine) geo;
					GeoLine3D geoLine3D = new GeoLine3D();
					for (int i = 0; i < geoLine.getPartCount(); i++) {
						Point2Ds point2Ds = geoLine.getPart(i);
						Point3Ds point3Ds = new Point3Ds();
						// Vertices are copied in order with the constant height; a line with parts
						// of 3 and 2 vertices yields parts of 3 and 2 Point3D values.
						for (int j = 0; j < point2Ds.getCount(); j++) {
							point3Ds.add(new Point3D(point2Ds.getItem(j).getX(), point2Ds.getItem(j).getY(), zValue));
						}
						geoLine3D.addPart(point3Ds);
					}
					
					resultRecordset.addNew(geoLine3D);
					geoLine3D.dispose();
					
				} else {
					
					GeoRegion geoRegion = (GeoRegion) geo;
					GeoRegion3D geoRegion3D = new GeoRegion3D();
					for (int i = 0; i < geoRegion.getPartCount(); i++) {
						Point2Ds point2Ds = geoRegion.getPart(i);
						Point3Ds point3Ds = new Point3Ds();
						for (int j = 0; j < point2Ds.getCount(); j++) {
							// Region rings keep their vertex order and count; only the Z
							// coordinate is added.
							point3Ds.add(new Point3D(point2Ds.getItem(j).getX(), point2Ds.getItem(j).getY(), zValue));
						}
						geoRegion3D.addPart(point3Ds);
					}
					
					resultRecordset.addNew(geoRegion3D);
					geoRegion3D.dispose();
					geoRegion.dispose();
				}
	
				//结果数据集的属性字段赋值
				for (int i = 0; i < sourceFields.size(); i++) {
					Object value = recordset.getFieldValue(sourceFields.get(i));
					resultRecordset.setFieldValue(targetFields.get(i), value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The cursor advances whether or not the record converted, so one bad geometry does
			// not stop the run.
			recordset.moveNext();

		}
			
		// The batch is committed only after all records, so the result gets its records once the
		// loop has finished.
		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 三维数据集转二维数据集。参数outZField表示将三维数据集的z值保存在该字段中。需在退出后释放源数据集及结果数据集占用资源。
	 * @param source 源数据集，必须为三维点数据集、三维线数据集或三维面数据集
	 * @param outZField 用于存放" 三维数据集的z值" 的字段名称
	 * @param savedFields 结果数据集中的属性字段名称
	 * @param outDatasource 指定生成结果文件所在的数据源
	 * @param resultName 结果数据集名称
	 * @return 转换为二维的数据集
	 */
	public static DatasetVector convertDatasetDim3To2(DatasetVector source, String outZField, List<String> savedFields, Datasource outDatasource, String resultName) {
		//0 判断合法性
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		DatasetType targetDtType = null;
		// Only the three 3D vector types are accepted, each mapping back to its 2D counterpart.
		if (sourceType == DatasetType.POINT3D)
			targetDtType = DatasetType.POINT;
		else if (sourceType == DatasetType.LINE3D)
			targetDtType = DatasetType.LINE;
		else if (sourceType == DatasetType.REGION3D)
			targetDtType = DatasetType.REGION;
		else
			throw new IllegalArgumentException("DatasetVector source required Point3D, Line3D or Region3D, but is " + sourceType.name());

		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		//1. 创建二维数据集
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, targetDtType));
		if (resultDataset == null) {
			throw new RuntimeException("Failed to create result dataset");
		}
		// The source is opened before its projection, fields and recordset are read.
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		//收集源中要进行转换的字段
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		// Field pairs are collected with the same rules as the 2D-to-3D conversions, before the Z
		// field is added.
		if (savedFields == null) {
			//判断数值字段的相同字段,除系统字段外其余字段完全赋值
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				if(sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}								
				
				if(sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add((Integer) resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			//添加用户选择的字段
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {	
				if(savedFields.get(i).toLowerCase().startsWith("sm") ) {
					if(savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add((Integer) sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add((Integer) resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = (Integer) sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		// A null or empty name falls back to "Z" for the field that keeps the dropped height.
		if (outZField == null || outZField.isEmpty()) {
			outZField = "Z";
		}
		
		// getAvailableFieldName yields a name not yet used in the result, so a copied source field
		// with the same name is not clashed with.
		String zFieldName = resultDataset.getAvailableFieldName(outZField);
		// The height field is always DOUBLE and is added after the copied fields, so its index
		// follows theirs.
		int zFieldIndex = resultDataset.getFieldInfos().add(new FieldInfo(zFieldName, FieldType.DOUBLE));
		
		// On failure the result dataset, which already has its fields, is deleted before throwing.
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
			
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		//3. 执行转换
		resultRecordset.getBatch().begin();
		while (recordset.isEOF() != true) {
			try {
				Geometry geo = recordset.getGeometry();
				// The cast matches the 3D type checked at the top of the method.
				if(sourceType == DatasetType.POINT3D) {
					GeoPoint3D geoPoint3D = (GeoPoint3D) geo;
					GeoPoint geoPoint = new GeoPoint(geoPoint3D.getX(), geoPoint3D.getY());
					resultRecordset.addNew(geoPoint);
					// A point keeps its exact Z in the height field, written on the record addNew
					// just created.
					resultRecordset.setFieldValue(zFieldIndex, geoPoint3D.getZ());
					geoPoint.dispose();
					geoPoint3D.dispose();
					
				} else if(sourceType == DatasetType.LINE3D) {
					
					GeoLine3D geoLine3D = (GeoLine3D) geo;
					// zValue accumulates the Z of every vertex in all parts and nVertexCount their
					// number, giving one mean height per line.
					double zValue = 0;
					int nVertexCount = 0;
					GeoLine geoLine = new GeoLine();
					for (int i = 0; i < geoLine3D.getPartCount(); i++) {
						Point3Ds point3Ds = geoLine3D.getPart(i);
						Point2Ds point2Ds = new Point2Ds();
						for (int j = 0; j < point3Ds.getCount(); j++) {
							point2Ds.add(new Point2D(point3Ds.getItem(j).getX(), point3Ds.getItem(j).getY()));
							zValue += point3Ds.getItem(j).getZ();
						}
						// Vertex counts add up across parts, so a line with parts of 2 and 1
						// vertices with Z 1, 2 and 6 averages (1+2+6)/3 = 3.
						nVertexCount += point3Ds.getCount();
						geoLine.addPart(point2Ds);
					}
					
					// A geometry with no vertices keeps zValue 0 instead of dividing by zero.
					if (nVertexCount > 0) {
						zValue = zValue / nVertexCount;
					}
					resultRecordset.addNew(geoLine);
					// The mean Z goes into the height field of the new 2D line; the per-vertex
					// heights themselves are dropped.
					resultRecordset.setFieldValue(zFieldIndex, zValue);
					geoLine.dispose();
					
				} else {
					
					GeoRegion3D geoRegion3D = (GeoRegion3D) geo;
					GeoRegion geoRegion = new GeoRegion();
					double zValue = 0;
					int nVertexCount = 0;
					// Regions are averaged the same way as lines, over every vertex of every ring.
					for (int i = 0; i < geoRegion3D.getPartCount(); i++) {
						Point3Ds point3Ds = geoRegion3D.getPart(i);
						Point2Ds point2Ds = new Point2Ds();
						for (int j = 0; j < point3Ds.getCount(); j++) {
							point2Ds.add(new Point2D(point3Ds.getItem(j).getX(), point3Ds.getItem(j).getY()));
							zValue += point3Ds.getItem(j).getZ();
						}
						nVertexCount += point3Ds.getCount();
						geoRegion.addPart(point2Ds);
					}	
					
					// Without vertices the division is skipped and the stored height is 0.
					if (nVertexCount > 0) {
						zValue = zValue / nVertexCount;
					}
					resultRecordset.addNew(geoRegion);
					resultRecordset.setFieldValue(zFieldIndex, zValue);
					geoRegion.dispose();
					geoRegion3D.dispose();
				}
	
				//结果数据集的属性字段赋值
				for (int i = 0; i < sourceFields.size(); i++) {
					// Copied attributes are written after the geometry and height, on the same
					// newly added record.
					Object value = recordset.getFieldValue(sourceFields.get(i));
					resultRecordset.setFieldValue(targetFields.get(i), value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The cursor moves on outside the try, so a failing record is printed and skipped.
			recordset.moveNext();
		}
			
		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		// The result is returned open; the javadoc leaves freeing the source and result datasets
		// to the caller.
		return resultDataset;
	}
	
	/**
	 * 判断字段是否为数值型
	 * @param fieldType
	 * @return
	 */
	static boolean isNumericalField(FieldType fieldType) {
		// The five numeric types are the ones for which the point-to-line conversion allows SUM,
		// STDEV, VAR and MEAN statistics.
		if (fieldType == FieldType.INT16 || fieldType == FieldType.INT32 || fieldType == FieldType.INT64 || fieldType == FieldType.SINGLE || fieldType == FieldType.DOUBLE) {
			return true;
		} else {
			return false;
		}
	}
	

	/**字段转换为Double
	 * @param value
	 * @return
	 */
	public static double toDouble(Object value) {
		// A null value counts as 0, so missing values still enter sums and means in
		// statAttributes.
		if (value == null)
			return 0;
		else {
			// Boxed Integer, Float, Double, Short and Long values are widened to double; a Long
			// beyond 2^53 loses its lowest digits in the widening.
			if (value instanceof Integer)
				return Double.valueOf((Integer) value);
			else if (value instanceof Float)
				return (Float) value;
			else if (value instanceof Double)
				return (Double) value;
			else if (value instanceof Short)
				return (Short) value;
			else if (value instanceof Long)
				return (Long) value;
			else if (value instanceof String) {
				// Text is parsed as a number: "12.5" gives 12.5, and text that does not parse
				// gives 0 instead of throwing.
				try {
					return Double.valueOf((String)value);
				} catch (Exception e) {
					return 0;
				}
			}
			else {
				// Any other type, such as Boolean or a date object, counts as 0.
				return 0;
			}
		}
	}
	
	/**统计属性
	 * @param aryStatFieldStat
	 * @param aryStatResultFieldIndex
	 * @param aryValues
	 * @param resultRecordset
	 */
	private static void statAttributes(ArrayList<StatisticsMode> aryStatFieldStat, ArrayList<Integer> aryStatResultFieldIndex, ArrayList<Object[]> aryValues, Recordset resultRecordset) {
		
		//统计属性字段
		for (int i = 0; i < aryStatFieldStat.size(); i++) {
			// Index i lines up three things: the statistic mode, its result field index and column
			// i of every Object[] in aryValues, which holds one row per point in the current
			// group.
			StatisticsMode statMode = aryStatFieldStat.get(i);
			if (statMode == StatisticsMode.COUNT) {
				// COUNT stores the number of points in the group; it reads no source values, so
				// its column in aryValues is never looked at.
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),aryValues.size());
			} else if (statMode == StatisticsMode.MAX) {
				// The values of column i are gathered from all rows of the group into one array
				// for sorting.
				Object[] tempValues = new Object[aryValues.size()];
				for (int j = 0; j < aryValues.size(); j++) {
					tempValues[j] = aryValues.get(j)[i];
				}
				// Arrays.sort orders by natural order, so the values must be non-null and of one
				// mutually comparable type; the largest ends up last.
				Arrays.sort(tempValues);
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),tempValues[tempValues.length - 1]);
			} else if (statMode == StatisticsMode.MIN) {
				Object[] tempValues = new Object[aryValues.size()];
				for (int j = 0; j < aryValues.size(); j++) {
					tempValues[j] = aryValues.get(j)[i];
				}
				Arrays.sort(tempValues);
				// After the ascending sort the first element is the minimum.
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),tempValues[0]);
			} else if (statMode == StatisticsMode.MODALVALUE) {
				Object[] tempValues = new Object[aryValues.size()];
				for (int j = 0; j < aryValues.size(); j++) {
					tempValues[j] = aryValues.get(j)[i];
				}
				// Sorting puts equal values next to each other, so the mode can be found by
				// counting runs in one pass.
				Arrays.sort(tempValues);
				Object modalValue = null;
				Object prevModalValue = null;
				int modalCount = 0;
				int prevModalCount = 0;
				for (int j = 0; j < tempValues.length; j++) {
					// modalCount 0 only before the first element, which opens the first run.
					if (modalCount == 0) {
						modalCount = 1;
						modalValue = tempValues[j];
					} else {
						// Objects.equals compares the values themselves, so two boxed numbers with
						// the same value and type count as one run.
						if (Objects.equals(modalValue, tempValues[j])) {
							modalCount++;
						} else {
							// A finished run replaces the best one only when strictly longer, so
							// among equally long runs the earliest, smallest value wins; [a, a, b,
							// b] gives a.
							if (modalCount > prevModalCount) {
								prevModalCount = modalCount;
								prevModalValue = modalValue;
							}
							modalCount = 1;
							modalValue = tempValues[j];
						}
					}
				}
				// The last run is never closed inside the loop, so it is compared here; for sorted
				// [1, 1, 2, 2, 2, 3] the runs give counts 2, 3, 1 and the result is 2.
				if (modalCount > prevModalCount) {
					prevModalValue = modalValue;
				}
				
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),prevModalValue);
			} else if (statMode == StatisticsMode.SUM) {
				double sum = 0;
				for (int j = 0; j < aryValues.size(); j++) {						
					sum += toDouble(aryValues.get(j)[i]);
				}
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),sum);
			} else if (statMode == StatisticsMode.STDEV) {
				double sum = 0;
				for (int j = 0; j < aryValues.size(); j++) {						
					sum += toDouble(aryValues.get(j)[i]);
				}
				// STDEV is the sample standard deviation: squared deviations from the mean are
				// divided by n - 1.
				double average = sum / aryValues.size();
				double powValues = 0;
				for (int j = 0; j < aryValues.size(); j++) {		
					powValues += (Math.pow((toDouble(aryValues.get(j)[i]) - average), 2));
				}
				// Example: values 2, 4, 6 have mean 4 and squared deviations 4 + 0 + 4 = 8; 8 / 2
				// = 4 and the square root is 2. A single value gives 0 / 0, which is NaN in double
				// arithmetic.
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),new Double(Math.sqrt(powValues / (aryValues.size() - 1))));
			} else if (statMode == StatisticsMode.VAR) {
				double sum = 0;
				for (int j = 0; j < aryValues.size(); j++) {						
					sum += toDouble(aryValues.get(j)[i]);
				}
				double average = sum / aryValues.size();
				double powValues = 0;
				for (int j = 0; j < aryValues.size(); j++) {		
					powValues += (Math.pow((toDouble(aryValues.get(j)[i]) - average), 2));
				}
				// VAR is the same sample variance before the square root: for 2, 4, 6 it stores 4.
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),new Double(powValues / (aryValues.size() - 1)));
			} else if (statMode == StatisticsMode.MEAN) {
				double sum = 0;
				for (int j = 0; j < aryValues.size(); j++) {						
					sum += toDouble(aryValues.get(j)[i]);
				}
				resultRecordset.setFieldValue(aryStatResultFieldIndex.get(i),new Double(sum / aryValues.size()));
			}
		}
	}

	/**
	 * 点数据集转线数据集转换.
	 * @param source  源数据集, 点数据集
	 * @param groupFields 分组字段列表, 分组字段指定后输出指定字段的某个值对应的相邻的点串成的线
	 * @param orderFields 排序字段列表, 保证连接点正确
	 * @param statFields  统计字段列表, 指定要处理的字段名称
	 * @param statModes  统计方式:对应统计字段的统计方式
	 * @param outDatasource  输出数据源
	 * @param resultName 结果数据集名
	 * @return 线数据集
	 */
	public static DatasetVector convertDatasetPointToLine(DatasetVector source, List<String> groupFields, List<String> orderFields, List<String> statFields, List<StatisticsMode> statModes, Datasource outDatasource, String resultName ) {
		// Builds lines by chaining points that share the same group values, in the sort order
		// given by the group and order fields.
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		// Both 2D and 3D point datasets are accepted; the output type follows the input dimension.
		if (sourceType != DatasetType.POINT && sourceType != DatasetType.POINT3D)
			throw new IllegalArgumentException("DatasetVector source required Point but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		// isPoint3D decides throughout the loop whether points are collected as Point3D and lines
		// built as GeoLine3D.
		boolean isPoint3D = false;
		DatasetVectorInfo dtInfo = new DatasetVectorInfo();
		dtInfo.setName(resultName);
		if (sourceType == DatasetType.POINT3D) {
			dtInfo.setType(DatasetType.LINE3D);
			isPoint3D = true;
		} else {
			dtInfo.setType(DatasetType.LINE);
			isPoint3D = false;
		}

		// 1. 创建线数据集
		DatasetVector resultDataset = outDatasource.getDatasets().create(dtInfo);
		// On failure nothing has been created yet, so no cleanup is needed before throwing.
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		// Null lists are replaced with empty ones so the filtering loops below can iterate them
		// without null checks.
		if (groupFields == null) {
			groupFields = new ArrayList<String>();
		}
		if (orderFields == null) {
			orderFields = new ArrayList<String>();
		}
		// The source is opened before its field list and projection are taken.
		source.open();
		FieldInfos sourceFieldInfos = source.getFieldInfos();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		// Field names and modes are paired by position, so both lists must have the same length;
		// if either is null, no statistics are computed.
		if (statFields != null && statModes != null) {
			if (statFields.size() != statModes.size())
				throw new RuntimeException("The count of stat field names is not equal stat modes");
		} else {
			statFields = new ArrayList<String>();
			statModes = new ArrayList<StatisticsMode>();
		}

		// targetFieldInfos, aryStatSourceField and aryStatFieldStat grow together, one entry per
		// accepted statistic, so their indexes stay aligned with the columns statAttributes reads.
		ArrayList<FieldInfo> targetFieldInfos = new ArrayList<FieldInfo>();
		ArrayList<String> aryStatSourceField = new ArrayList<String>();
		ArrayList<StatisticsMode> aryStatFieldStat = new ArrayList<StatisticsMode>();
		boolean hasRecordCountStat = false;
		for (int i = 0; i < statFields.size(); i++) {
			String fieldName = statFields.get(i);
			StatisticsMode statMode = statModes.get(i);
			// COUNT needs no source field; however often it is requested, one INT32 "RecordCount"
			// field is created.
			if (statMode == StatisticsMode.COUNT) {
				if (!hasRecordCountStat) {
					targetFieldInfos.add(new FieldInfo("RecordCount", FieldType.INT32));
					hasRecordCountStat = true;
					// The COUNT entry still takes a slot in the source-field list so the later
					// columns keep their positions.
					aryStatSourceField.add("");
					aryStatFieldStat.add(StatisticsMode.COUNT);
				}
			} else {
				// A statistic on a field the source does not have is skipped without error.
				int sourceFieldIndex = sourceFieldInfos.indexOf(fieldName);
				if (sourceFieldIndex != -1) {
					FieldInfo fieldInfo = sourceFieldInfos.get(sourceFieldIndex);
					if (statMode == StatisticsMode.MAX) {
						// MAX, MIN and MODALVALUE copy the source field definition so the result
						// keeps its type; for example a field "Height" becomes "Height_Max".
						FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
						newFieldInfo.setName(fieldName + "_Max");
						newFieldInfo.setCaption(newFieldInfo.getName());
						targetFieldInfos.add(newFieldInfo);
						aryStatSourceField.add(fieldName);
						aryStatFieldStat.add(statMode);
					} else if (statMode == StatisticsMode.MIN) {
						FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
						newFieldInfo.setName(fieldName + "_Min");
						targetFieldInfos.add(newFieldInfo);
						newFieldInfo.setCaption(newFieldInfo.getName());
						aryStatSourceField.add(fieldName);
						aryStatFieldStat.add(statMode);
					} else if (statMode == StatisticsMode.MODALVALUE) {
						FieldInfo newFieldInfo = new FieldInfo(fieldInfo);
						newFieldInfo.setName(fieldName + "_ModalValue");
						newFieldInfo.setCaption(newFieldInfo.getName());
						targetFieldInfos.add(newFieldInfo);
						aryStatSourceField.add(fieldName);
						aryStatFieldStat.add(statMode);
					} else if (statMode == StatisticsMode.SUM) {
						// SUM, STDEV, VAR and MEAN are computed as doubles, so they are only
						// accepted for numeric source fields and write into a new DOUBLE field;
						// otherwise the request is dropped.
						if (isNumericalField(fieldInfo.getType())) {
							FieldInfo newFieldInfo = new FieldInfo(fieldName+"_Sum", FieldType.DOUBLE);
							newFieldInfo.setCaption(newFieldInfo.getName());
							targetFieldInfos.add(newFieldInfo);
							aryStatSourceField.add(fieldName);
							aryStatFieldStat.add(statMode);
						}
					} else if (statMode == StatisticsMode.STDEV) {
						if (isNumericalField(fieldInfo.getType())) {
							targetFieldInfos.add(new FieldInfo(fieldName+"_Stdev", FieldType.DOUBLE));
							aryStatSourceField.add(fieldName);
							aryStatFieldStat.add(statMode);
						}
					} else if (statMode == StatisticsMode.VAR) {
						if (isNumericalField(fieldInfo.getType())) {
							targetFieldInfos.add(new FieldInfo(fieldName+"_Var", FieldType.DOUBLE));
							aryStatSourceField.add(fieldName);
							aryStatFieldStat.add(statMode);
						}
					} else if (statMode == StatisticsMode.MEAN) {
						if (isNumericalField(fieldInfo.getType())) {
							targetFieldInfos.add(new FieldInfo(fieldName+"_Mean", FieldType.DOUBLE));
							aryStatSourceField.add(fieldName);
							aryStatFieldStat.add(statMode);
						}
					}
				}
			}
		}
		// 创建字段统计的字段
		ArrayList<Integer> aryStatResultFieldIndex = new ArrayList<Integer>();
		// Statistic fields are added to the result in the same order as the lists above, and each
		// returned index is kept for statAttributes.
		for (int i = 0; i < targetFieldInfos.size(); i++) {
			FieldInfo fieldInfo = targetFieldInfos.get(i);
			// A name that clashes with an existing result field is replaced by one
			// getAvailableFieldName finds free before adding.
			if (resultDataset.isAvailableFieldName(fieldInfo.getName())) {
				aryStatResultFieldIndex.add(resultDataset.getFieldInfos().add(fieldInfo));
			} else {
				String validFieldName = resultDataset.getAvailableFieldName(fieldInfo.getName());
				fieldInfo.setName(validFieldName);
				aryStatResultFieldIndex.add(resultDataset.getFieldInfos().add(fieldInfo));
			}
		}
		
		// Source indexes for each statistic column, looked up once instead of per record.
		int[] aryStatSourceFieldIndex = new int[aryStatSourceField.size()];
		for (int i = 0; i < aryStatSourceField.size(); i++) {
			aryStatSourceFieldIndex[i] = sourceFieldInfos.indexOf(aryStatSourceField.get(i));
		}

		ArrayList<String> validOrderFields = new ArrayList<String>();
		if (orderFields != null) {
			// Order fields the source does not have are dropped.
			for (int i = 0; i < orderFields.size(); i++) {
				if (sourceFieldInfos.indexOf(orderFields.get(i)) != -1)
					validOrderFields.add(orderFields.get(i));
			}
		} else {
			validOrderFields.add("SmID");
		}
		ArrayList<String> validGroupFields = new ArrayList<String>();
		if (groupFields != null) {
			// Group fields the source does not have are dropped as well; with none left, all
			// points fall into one group.
			for (int i = 0; i < groupFields.size(); i++) {
				if (sourceFieldInfos.indexOf(groupFields.get(i)) != -1)
					validGroupFields.add(groupFields.get(i));
			}
		}

		// Group fields come first, then order fields, all ascending, so each group forms one
		// contiguous block ordered inside; e.g. group "Route" and order "Time" give "Route asc",
		// "Time asc".
		ArrayList<String> sortsFields = new ArrayList<String>();
		for (int i = 0; i < validGroupFields.size(); i++) {
			sortsFields.add(validGroupFields.get(i) + " asc");
		}
		for (int i = 0; i < validOrderFields.size(); i++) {
			sortsFields.add(validOrderFields.get(i) + " asc");
		}
		
		// The array is sized to hold exactly the combined group and order clauses collected in
		// sortsFields.
		String[] allSortFields = new String[validGroupFields.size() + validOrderFields.size()];
		sortsFields.toArray(allSortFields);

		QueryParameter parameter = new QueryParameter();
		// With no clauses the query sets no ordering and the records come in the query's default
		// order.
		if (allSortFields.length > 0)
			parameter.setOrderBy(allSortFields);
		parameter.setCursorType(CursorType.STATIC);

		// The sorted query drives the whole conversion; on failure the result dataset is deleted.
		Recordset recordset = source.query(parameter);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}

		// An editable cursor for the new lines; on failure the query result is released and the
		// result dataset removed.
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}

		int[] groupFieldIndexes = new int[validGroupFields.size()];
		for (int i = 0; i < validGroupFields.size(); i++) {
			groupFieldIndexes[i] = sourceFieldInfos.indexOf(validGroupFields.get(i));
		}

		// aryPoints holds the inner points of the current run, aryValues their statistic values
		// row by row, and groupValues the group key the run belongs to.
		ArrayList<Object> aryPoints = new ArrayList<Object>();
		ArrayList<Object[]> aryValues = new ArrayList<Object[]>();
		Object[] groupValues = new Object[validGroupFields.size()];

		resultRecordset.getBatch().begin();
		while (!recordset.isEOF()) {
			try {
				Geometry geometry = recordset.getGeometry();
				// The group key of the current record, one value per valid group field, in group
				// field order.
				Object[] values = new Object[validGroupFields.size()];
				for (int i = 0; i < groupFieldIndexes.length; i++) {
					values[i] = recordset.getFieldValue(groupFieldIndexes[i]);
				}

				Object[] statValues = new Object[aryStatSourceFieldIndex.length];
				for (int i = 0; i < aryStatSourceFieldIndex.length; i++) {
					// Statistics without a source index keep a null column entry, which the COUNT
					// branch never reads.
					if (aryStatSourceFieldIndex[i] != -1) {
						statValues[i] = recordset.getFieldValue(aryStatSourceFieldIndex[i]);
					} else {
						statValues[i] = null;
					}
				}
				
				// An empty run means this is the first record, which starts the first group.
				if (aryPoints.size() == 0) {
					if (isPoint3D) {
						aryPoints.add(((GeoPoint3D) geometry).getInnerPoint3D());
					} else {
						aryPoints.add(geometry.getInnerPoint());
					}
					aryValues.add(statValues);
					for (int i = 0; i < groupValues.length; i++) {
						groupValues[i] = values[i];
					}
				} else {
					boolean isEqual = true;
					for (int i = 0; i < groupValues.length; i++) {
						// Objects.equals treats two nulls as equal, so records with null group
						// values chain together; with no group fields the key is empty and every
						// record matches.
						if (!Objects.equals(groupValues[i], values[i])) {
							isEqual = false;
							break;
						}
					}
					// A record with the same key extends the current line by one point.
					if (isEqual) {
						if (isPoint3D) {
							aryPoints.add(((GeoPoint3D) geometry).getInnerPoint3D());
						} else {
							aryPoints.add(geometry.getInnerPoint());
						}
						aryValues.add(statValues);
					} else {
						// A key change closes the current run; a run of a single point is dropped
						// because it cannot form a line.
						if (aryPoints.size() > 1) {
							if (isPoint3D) {
								GeoLine3D geoLine = new GeoLine3D();
								Point3D[] pnts = new Point3D[aryPoints.size()];
								// toArray fills the typed array, so every collected point must be
								// a Point3D in this branch.
								aryPoints.toArray(pnts);
								geoLine.addPart(new Point3Ds(pnts));
								resultRecordset.addNew(geoLine);
							} else {
								GeoLine geoLine = new GeoLine();
								Point2D[] pnts = new Point2D[aryPoints.size()];
								aryPoints.toArray(pnts);
								geoLine.addPart(new Point2Ds(pnts));
								resultRecordset.addNew(geoLine);
							}

							// statAttributes writes into the line just added by addNew, so it must
							// run after the geometry insert.
							statAttributes(aryStatFieldStat, aryStatResultFieldIndex, aryValues,resultRecordset);
						}

						// The record that changed the key becomes the first point of the new run.
						aryPoints.clear();
						aryValues.clear();
						if (isPoint3D) {
							aryPoints.add(((GeoPoint3D) geometry).getInnerPoint3D());
						} else {
							aryPoints.add(geometry.getInnerPoint());
						}
						aryValues.add(statValues);
						for (int i = 0; i < groupValues.length; i++) {
							groupValues[i] = values[i];
						}
					}
				}
			} catch (Exception e) {
				// Unlike the other conversions, any failing record aborts the whole run: both
				// recordsets are disposed, the partial result dataset is deleted and the cause is
				// rethrown wrapped.
				resultRecordset.dispose();
				recordset.dispose();
				outDatasource.getDatasets().delete(resultName);
				throw new RuntimeException("Failed to convert points to lines", e);

			}
			// The cursor advances only after the record has been merged into a run.
			recordset.moveNext();
		}
		
		// The last run is only closed here, since runs are flushed on a key change; keys A, A, B,
		// C, C give lines for A and C, and the single B point is dropped.
		if (aryPoints.size() > 1) {
			if (isPoint3D) {
				GeoLine3D geoLine = new GeoLine3D();
				Point3D[] pnts = new Point3D[aryPoints.size()];
				aryPoints.toArray(pnts);
				geoLine.addPart(new Point3Ds(pnts));
				resultRecordset.addNew(geoLine);
			} else {
				GeoLine geoLine = new GeoLine();
				Point2D[] pnts = new Point2D[aryPoints.size()];
				aryPoints.toArray(pnts);
				geoLine.addPart(new Point2Ds(pnts));
				resultRecordset.addNew(geoLine);
			}
			// The closing line gets its statistic values the same way as the lines flushed inside
			// the loop.
			statAttributes(aryStatFieldStat, aryStatResultFieldIndex, aryValues,resultRecordset);
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		// The result is returned open; both recordsets have been disposed.
		return resultDataset;
	}
	
	/**
	 * 线数据集转点数据集转换为内部处理
	 * @param geoLine
	 * @param mode
	 * @return
	 */
	static ArrayList<GeoPoint> convertGeoLineToPoint(GeoLine geoLine, LineToPointMode mode) {
		// Returns new GeoPoint objects; the caller disposes them after writing, as
		// convertDatasetLineToPoint does.
		ArrayList<GeoPoint> aryPoints = new ArrayList<GeoPoint>();

		// VERTEX yields every vertex of every part in stored order, so a line with parts of 3 and
		// 2 vertices gives 5 points.
		if (mode == LineToPointMode.VERTEX) {
			int partCount = geoLine.getPartCount();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoLine.getPart(i);
				for (int j = 0; j < pnts.getCount(); j++) {
					aryPoints.add(new GeoPoint(pnts.getItem(j)));
				}
			}
		} else if (mode == LineToPointMode.INNER_POINT) {
			// INNER_POINT yields one point from getInnerPoint for the whole line, whatever its
			// part count.
			aryPoints.add(new GeoPoint(geoLine.getInnerPoint()));
		} else if (mode == LineToPointMode.END_NODE) {
			// END_NODE takes the last vertex of the last part only.
			Point2Ds pnts = geoLine.getPart(geoLine.getPartCount() - 1);
			aryPoints.add(new GeoPoint(pnts.getItem(pnts.getCount() - 1)));
		} else if (mode == LineToPointMode.START_NODE) {
			// START_NODE takes the first vertex of the first part only.
			Point2Ds pnts = geoLine.getPart(0);
			aryPoints.add(new GeoPoint(pnts.getItem(0)));
		} else if (mode == LineToPointMode.START_END_NODE) {
			// START_END_NODE yields two points: the first vertex of the first part and the last
			// vertex of the last part.
			Point2Ds pnts = geoLine.getPart(0);
			aryPoints.add(new GeoPoint(pnts.getItem(0)));
			pnts = geoLine.getPart(geoLine.getPartCount() - 1);
			aryPoints.add(new GeoPoint(pnts.getItem(pnts.getCount() - 1)));
		} else if (mode == LineToPointMode.SEGMENT_INNER_POINT) {
			// SEGMENT_INNER_POINT yields the midpoint of each segment, so a part with n vertices
			// gives n - 1 points and a one-vertex part gives none.
			int partCount = geoLine.getPartCount();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoLine.getPart(i);
				for (int j = 0; j < pnts.getCount() - 1; j++) {
					Point2D pnt1 = pnts.getItem(j);
					Point2D pnt2 = pnts.getItem(j + 1);
					// Example: segment (0, 0) to (4, 2) gives midpoint (2, 1).
					aryPoints.add(new GeoPoint(new Point2D((pnt1.x + pnt2.x)/2.0, (pnt1.y + pnt2.y)/2.0)));
				}
			}
		} else if (mode == LineToPointMode.SUB_INNER_POINT) {// 子对象内点
			int partCount = geoLine.getPartCount();
			// temLine is reused for every part; it always holds just the part being measured.
			GeoLine temLine = new GeoLine();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoLine.getPart(i);
				// The previous part is removed first so getInnerPoint reflects only the current
				// part.
				if(temLine.getPartCount()>0){
					temLine.removePart(0);
				}
				temLine.addPart(pnts);
				aryPoints.add(new GeoPoint(temLine.getInnerPoint()));
			}
		} else if (mode == LineToPointMode.SUB_START_END_NODE) {
			// SUB_START_END_NODE yields two points per part, its first and last vertex; a
			// one-vertex part gives the same point twice.
			int partCount = geoLine.getPartCount();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoLine.getPart(i);
				aryPoints.add(new GeoPoint(pnts.getItem(0)));
				aryPoints.add(new GeoPoint(pnts.getItem(pnts.getCount() - 1)));
			}
		} else if (mode == LineToPointMode.SUB_END_NODE) {
			// SUB_END_NODE and SUB_START_NODE give one point per part, its last or first vertex.
			int partCount = geoLine.getPartCount();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoLine.getPart(i);
				aryPoints.add(new GeoPoint(pnts.getItem(pnts.getCount() - 1)));
			}
		} else if (mode == LineToPointMode.SUB_START_NODE) {
			int partCount = geoLine.getPartCount();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoLine.getPart(i);
				aryPoints.add(new GeoPoint(pnts.getItem(0)));
			}
		}
		// A mode matching no branch, including null, returns an empty list, and the caller then
		// writes no record for that line.
		return aryPoints;
	}
	
	/**
	 * 面数据集转点数据集转换. 将Region对象转为点对象.
	 * @param geoRegion
	 * @param mode
	 * @return
	 */
	static ArrayList<GeoPoint> convertGeoRegionToPoint(GeoRegion geoRegion, RegionToPointMode mode) {
		// Builds new GeoPoint objects that the caller disposes after use.
		ArrayList<GeoPoint> aryPoints =  new ArrayList<GeoPoint>();

		// INNER_POINT yields one inner point for the whole region.
		if (mode == RegionToPointMode.INNER_POINT) {
			aryPoints.add(new GeoPoint(geoRegion.getInnerPoint()));
		} else if (mode == RegionToPointMode.SUB_INNER_POINT) {//子对象内点
			int partCount = geoRegion.getPartCount();
			// Each ring is placed alone in a GeoLine and that line's inner point is taken, so
			// SUB_INNER_POINT yields one point per ring.
			GeoLine temLine = new GeoLine();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoRegion.getPart(i);
				if(temLine.getPartCount()>0){
					temLine.removePart(0);
				}
				// The previous ring has just been removed, so the temporary line holds only this
				// ring.
				temLine.addPart(pnts);
				aryPoints.add(new GeoPoint(temLine.getInnerPoint()));
			}
		} else if (mode == RegionToPointMode.VERTEX) {
			// VERTEX yields every stored vertex of every ring in order.
			int partCount = geoRegion.getPartCount();
			for (int i = 0; i < partCount; i++) {
				Point2Ds pnts = geoRegion.getPart(i);
				for (int j = 0; j < pnts.getCount(); j++) {
					aryPoints.add(new GeoPoint(pnts.getItem(j)));
				}
			}
		} else if(mode == RegionToPointMode.TOPO_INNER_POINT){//获取拓扑内点
			// TOPO_INNER_POINT splits a multi-part region with protectedDecompose and takes the
			// inner point of each piece.
			if(geoRegion.getPartCount()>1){
				GeoRegion[] regions = geoRegion.protectedDecompose();
				for (GeoRegion region : regions) {
					aryPoints.add(new GeoPoint(region.getInnerPoint()));
					// Each decomposed region is freed once its inner point has been taken.
					region.dispose();
				}
			}else{
				// A single-part region needs no decomposition and gives one inner point.
				aryPoints.add(new GeoPoint(geoRegion.getInnerPoint()));
			}
		}
		// A mode matching no branch returns an empty list.
		return aryPoints;
	}
	
	/**
	 * 文本对象转点对象
	 * @return
	 */
	static ArrayList<GeoPoint> convertGeoTextToPoint(GeoText geoText) {
		ArrayList<GeoPoint> aryPoints =  new ArrayList<GeoPoint>();
		for (int i = 0; i < geoText.getPartCount(); i++) {
			// Each text part becomes one point at that part's x and y, so a text with 3 parts
			// gives 3 points.
			Point2D point = new Point2D(geoText.getPart(i).getX(), geoText.getPart(i).getY());
			aryPoints.add(new GeoPoint(point));
		}
		return aryPoints;
	}
	
	/**
	 * 线数据集转点数据集转换
	 * @param source 源数据集, 线数据集
	 * @param mode 线转点模式
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名
	 * @return 点数据集
	 */
	public static DatasetVector convertDatasetLineToPoint(DatasetVector source, LineToPointMode mode,List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		// Only 2D line datasets are accepted; 3D lines are refused.
		if (sourceType != DatasetType.LINE)
			throw new IllegalArgumentException("DatasetVector source required Line, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		// The result is a 2D point dataset whatever mode is chosen.
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.POINT));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		// Field pairs follow the same null-means-all and "sm"-prefix rules as the other
		// conversions.
		if (savedFields == null) {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {	
				if(savedFields.get(i).toLowerCase().startsWith("sm") ) {
					if(savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		// On either recordset failure the result dataset is deleted so no empty dataset remains.
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
		
		ArrayList<GeoPoint> geoPoints;
		// targetValues maps result field index to value; it is filled once per line and written
		// onto each point that line produces.
		HashMap<Integer,Object> targetValues = new HashMap<>();
		resultRecordset.getBatch().begin();
		while (!recordset.isEOF()) {
			try {
				GeoLine geoLine = (GeoLine) recordset.getGeometry();
				geoPoints = convertGeoLineToPoint(geoLine, mode);
				// Cleared per line so values from the previous line never carry over.
				targetValues.clear();
				for (int i = 0; i < sourceFields.size(); i++) {
					targetValues.put(targetFields.get(i),recordset.getFieldValue(sourceFields.get(i)));
				}
				for (GeoPoint geo : geoPoints) {
					// Each point becomes its own record and receives a full copy of the line's
					// attributes, so one line can produce many records with the same values.
					resultRecordset.addNew(geo);
					for (Integer key : targetValues.keySet()) {
						resultRecordset.setFieldValue(key, targetValues.get(key));
					}
					// Each point is disposed right after its record is added.
					geo.dispose();
				}
				// The source line is freed after all its points are written.
				geoLine.dispose();
			} catch (Exception e) {

			}
			// Any failure in a record is dropped without a message and the loop moves on.
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		// The result dataset is returned open after the batch is committed.
		return resultDataset;
	}
	
	/**
	 * 线数据集转面数据集
	 * @param source 源数据集, 线数据集
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名
	 * @return 面数据集
	 */
	public static DatasetVector convertDatasetLineToRegion(DatasetVector source,  List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		// Only 2D line datasets are accepted.
		if (sourceType != DatasetType.LINE)
			throw new IllegalArgumentException("DatasetVector source required Line, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		// The result is a region dataset with one region per converted line.
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.REGION));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		if (savedFields == null) {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {	
				if(savedFields.get(i).toLowerCase().startsWith("sm") ) {
					if(savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		resultRecordset.getBatch().begin();
		while (!recordset.isEOF()) {
			try {
				GeoLine geoLine = (GeoLine) recordset.getGeometry();
				// convertToRegion turns the line into a region; the original line is still
				// disposed after use.
				GeoRegion geoRegion = geoLine.convertToRegion();
				resultRecordset.addNew(geoRegion);
				
				//写入字段
				for (int i = 0; i < sourceFields.size(); i++) {
					// Attributes are written onto the region just added.
					resultRecordset.setFieldValue(targetFields.get(i), recordset.getFieldValue(sourceFields.get(i)));
				}
				geoLine.dispose();
				geoRegion.dispose();
			} catch (Exception e) {

			}
			// A failing line is skipped without a message; the cursor still moves on.
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 面数据集转线数据集
	 * @param source 源数据集, 面数据集
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 线数据集
	 */
	public static DatasetVector convertDatasetRegionToLine(DatasetVector source,  List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		// Only 2D region datasets are accepted.
		if (sourceType != DatasetType.REGION)
			throw new IllegalArgumentException("DatasetVector source required Region, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.LINE));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		if (savedFields == null) {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		resultRecordset.getBatch().begin();
		while (!recordset.isEOF()) {
			try {
				GeoRegion geoRegion = (GeoRegion) recordset.getGeometry();
				// convertToLine turns the region's boundary into a line; one line record is
				// written per region.
				GeoLine geoLine = geoRegion.convertToLine() ;

				resultRecordset.addNew(geoLine);
				
				//写入字段
				for (int i = 0; i < sourceFields.size(); i++) {
					resultRecordset.setFieldValue(targetFields.get(i), recordset.getFieldValue(sourceFields.get(i)));
				}
				geoLine.dispose();
				// Both the new line and the source region are freed after their record is written.
				geoRegion.dispose();
			} catch (Exception e) {

			}
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 面数据集转点数据集
	 * @param source 源数据集, 面数据集
	 * @param mode 面转点模式
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 点数据集
	 */
	public static DatasetVector convertDatasetRegionToPoint(DatasetVector source, RegionToPointMode mode , List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		// Only 2D region datasets are accepted.
		if (sourceType != DatasetType.REGION)
			throw new IllegalArgumentException("DatasetVector source required Region, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.POINT));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		if (savedFields == null) {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					// Each copied field name is printed to standard output.
					System.out.println(sourceFieldInfos.get(i).getName());
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		resultRecordset.getBatch().begin();
		ArrayList<GeoPoint> geoPoints;
		// Values are read once per region and written onto every point derived from it.
		HashMap<Integer,Object> targetValues = new HashMap<>();
		while (!recordset.isEOF()) {
			try {
				GeoRegion geoRegion = (GeoRegion) recordset.getGeometry();

				// The mode decides how many points each region gives, from one up to one per
				// vertex.
				geoPoints = convertGeoRegionToPoint(geoRegion,mode);
				targetValues.clear();
				for (int i = 0; i < sourceFields.size(); i++) {
					targetValues.put(targetFields.get(i),recordset.getFieldValue(sourceFields.get(i)));
				}
				// Each point becomes a record carrying the region's attributes, and is freed after
				// insertion.
				for (GeoPoint geo : geoPoints) {
					resultRecordset.addNew(geo);
					for (Integer key : targetValues.keySet()) {
						resultRecordset.setFieldValue(key, targetValues.get(key));
					}
					geo.dispose();
				}
				geoRegion.dispose();
			} catch (Exception e) {

			}
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 文本数据集转字段
	 * @param source 源数据集, 文本数据集
	 * @param outField 输出字段
	 * @return boolean 是否成功
	 */
	public static boolean convertDatasetTextToField(DatasetVector source,  String outField) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		if (sourceType != DatasetType.TEXT)
			throw new IllegalArgumentException("DatasetVector source required Text, but is " + sourceType.name());
		
        // Writes each text object's string into a field of the source dataset itself; no new
        // dataset is created.
        int indexField = source.getFieldInfos().indexOf(outField);
        // An existing field is reused only if it is TEXT or WTEXT; a field of another type is left
        // alone and a new one is added.
        if (indexField != -1 && (source.getFieldInfos().get(indexField).getType() != FieldType.TEXT && source.getFieldInfos().get(indexField).getType() != FieldType.WTEXT))
            indexField = -1;
        if (indexField ==-1)
        {
            // With no name given the new field is based on "Text".
            if(outField == null)
            {
            	outField = "Text";
            }
            // getAvailableFieldName avoids a clash, for example when outField names a numeric
            // field that was just rejected.
            String fieldName = source.getAvailableFieldName(outField);
            indexField = source.getFieldInfos().add(new FieldInfo(fieldName, FieldType.WTEXT));
        }

        // The cursor is DYNAMIC because it writes back into the same records it reads.
        Recordset recordset = source.getRecordset(false, CursorType.DYNAMIC);
        recordset.getBatch().begin();
        while (!recordset.isEOF()) {
            try {
                GeoText geoText = (GeoText) recordset.getGeometry();
                // The field of every record is overwritten with its text, replacing any earlier
                // value.
                recordset.setFieldValue(indexField, geoText.getText());
                geoText.dispose();
            } catch (Exception e) {
            	// A failing record is printed and skipped.
            	e.printStackTrace();
            }
            recordset.moveNext();
        }
        // The batch commits all field writes together once the loop ends.
        recordset.getBatch().update();
        recordset.dispose();
		// Returns true once the loop finishes, even when some records were skipped.
		return true;
	}
	
	/**
	 * 文本数据集转点数据集
	 * @param source 源数据集, 文本数据集
	 * @param outField 输出字段
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 点数据集
	 */
	public static DatasetVector convertDatasetTextToPoint(DatasetVector source,  String outField, List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		if (sourceType != DatasetType.TEXT)
			throw new IllegalArgumentException("DatasetVector source required Text, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.POINT));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();

		// One FieldInfos is shared by the field selection and the text-field lookup below.
		FieldInfos sourceFieldInfos = source.getFieldInfos();
		if (savedFields == null) {
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		// Same reuse rule as text-to-field, applied to the copied field of the result dataset;
		// otherwise a new field is added to the result dataset.
		int indexField = sourceFieldInfos.indexOf(outField);
        if (indexField != -1 && (source.getFieldInfos().get(indexField).getType() != FieldType.TEXT && source.getFieldInfos().get(indexField).getType() != FieldType.WTEXT))
            indexField = -1;
        // The reused field is located in the result by name, so it is found only if it was among
        // the copied fields; otherwise the lookup gives -1 and a new field is added.
        if (indexField != -1)
            indexField = resultDataset.getFieldInfos().indexOf(outField);
        // With no usable existing field, a WTEXT field based on outField, or on "Text" when it is
        // null, is added to the result.
        if (indexField ==-1)
        {
            if(outField == null)
            {
            	outField = "Text";
            }
            String fieldName = source.getAvailableFieldName(outField);
            indexField = resultDataset.getFieldInfos().add(new FieldInfo(fieldName, FieldType.WTEXT));
        }
        
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		ArrayList<GeoPoint> geoPoints;
		resultRecordset.getBatch().begin();
		HashMap<Integer,Object> targetValues = new HashMap<Integer,Object>();
		while (!recordset.isEOF()) {
			try {
				GeoText geoText = (GeoText) recordset.getGeometry();
				// One point per text part, each carrying the text object's attributes.
				geoPoints = convertGeoTextToPoint(geoText);
				
				targetValues.clear();
				for (int i = 0; i < sourceFields.size(); i++) {
					targetValues.put(targetFields.get(i),recordset.getFieldValue(sourceFields.get(i)));
				}
				
				for (GeoPoint geo : geoPoints) {
					// Every point gets the same attribute values, read once per text object.
					resultRecordset.addNew(geo);
					for (Integer key : targetValues.keySet()) {
						resultRecordset.setFieldValue(key, targetValues.get(key));
					}
					geo.dispose();
				}
				
				// This write goes to the record added last, so with several parts only the last
				// point receives the text.
				if (indexField != -1) {
					resultRecordset.setFieldValue(indexField, geoText.getText());
				}
				// The text object is freed after its points are written.
				geoText.dispose();
			} catch (Exception e) {
			}
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 字段转点数据集
	 * @param source 源数据集, 带有x、y字段的普通非空间数据集
	 * @param x 设置为X字段
	 * @param y 设置为Y字段
	 * @param z 设置为Z字段
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 点数据集
	 */
	public static DatasetVector convertDatasetFieldToPoint(DatasetVector source,  String x, String y, String z, List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		// X and Y field names are required; the source type is not checked, so any vector dataset
		// with such fields, including a tabular one, can be used.
		if (x == null || y == null) {
			throw new IllegalArgumentException(" x or y value cannot be null. ");
		}
		
		// Both coordinate fields must exist; a missing one stops the call before any dataset is
		// created.
		FieldInfos sourceFieldInfos = source.getFieldInfos();
		int xIndex = sourceFieldInfos.indexOf(x);
		int yIndex = sourceFieldInfos.indexOf(y);
		if (xIndex == -1) {
			throw new IllegalArgumentException("x field is not existed");
		}
		
		if (yIndex == -1) {
			throw new IllegalArgumentException("y field is not existed");
		}
		
		DatasetVector resultDataset = null;
		int zIndex = -1;
		// A null or unknown Z name gives a 2D point dataset; a valid Z field gives a 3D point
		// dataset.
		if (z == null || sourceFieldInfos.indexOf(z) == -1) {
			resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.POINT));	
		} else {
			// zIndex stays -1 in the 2D case, which picks the GeoPoint branch in the loop.
			zIndex = sourceFieldInfos.indexOf(z);
			resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.POINT3D));
		}
		
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		// The coordinate fields themselves are copied like any other non-system field when no list
		// is given.
		if (savedFields == null) {
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
		
		resultRecordset.getBatch().begin();
		while (!recordset.isEOF()) {
			try {
				// Coordinates are read with getDouble, so numeric or convertible fields are
				// expected.
				double dx = recordset.getDouble(xIndex);
				double dy = recordset.getDouble(yIndex);
				if (zIndex == -1) {
					resultRecordset.addNew(new GeoPoint(dx, dy));
				} else {
					// Z is read only for a 3D result.
					double dz = recordset.getDouble(zIndex);
					resultRecordset.addNew(new GeoPoint3D(dx, dy, dz));
				}
				
				// Attributes go onto the point record just added; a failing record is skipped
				// silently.
				for (int i = 0; i < sourceFields.size(); i++) {
					resultRecordset.setFieldValue(targetFields.get(i), recordset.getFieldValue(sourceFields.get(i)));
				}			
			} catch (Exception e) {

			}
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 字段转文本数据集
	 * @param source 源数据集, 点数据集
	 * @param field 设置字段
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 文本数据集
	 */
	public static DatasetVector convertDatasetFieldToText(DatasetVector source, String field, List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		// Only 2D point datasets are accepted.
		if (source.getType() != DatasetType.POINT) {
			throw new IllegalArgumentException("DatasetVector source required Point but is " + source.getType().name());
		}
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		if (field == null) {
			throw new IllegalArgumentException("field is null");
		}
		
		FieldInfos sourceFieldInfos = source.getFieldInfos();
		// The label field must exist; a missing one stops the call before anything is created.
		int textFieldIndex = sourceFieldInfos.indexOf(field);
		if (textFieldIndex == -1) {
			throw new IllegalArgumentException("field is not existed : " + field);
		}
		
		// The result is a text dataset with one text object per point that has a label.
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.TEXT));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<Integer> sourceFields = new ArrayList<Integer>();
		ArrayList<Integer> targetFields = new ArrayList<Integer>();
		
		if (savedFields == null) {
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add(i);
					targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
				} else {
					int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(i);
					targetFields.add(nTargetIndex);
				}
			}
		} else {
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(sourceFieldInfos.indexOf(savedFields.get(i)));
						targetFields.add(resultDataset.getFieldInfos().indexOf("SmUserID"));
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						int nTargetIndex = resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(nSrcIndex);
						targetFields.add(nTargetIndex);
					}
				}
			}
		}
		
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		if (recordset == null) {
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query source recordset");
		}
		
		Recordset resultRecordset = resultDataset.getRecordset(true, CursorType.DYNAMIC);
		if (resultRecordset == null) {
			recordset.dispose();
			outDatasource.getDatasets().delete(resultName);
			throw new RuntimeException("Failed to query result recordset");
		}
				
		resultRecordset.getBatch().begin();
		while (!recordset.isEOF()) {
			try {
				GeoPoint geoPoint = (GeoPoint) recordset.getGeometry();
				String text =  recordset.getString(textFieldIndex);
				// Records whose field gives null or an empty string produce no text, so the result
				// can have fewer records than the source.
				if (text != null && !text.isEmpty()) {
					// The text is anchored at the point's inner point, which for a point is its
					// own position.
					resultRecordset.addNew(new GeoText(new TextPart(text, geoPoint.getInnerPoint())));
					//写入字段
					for (int i = 0; i < sourceFields.size(); i++) {
						// Attributes are copied only when a text record was added.
						resultRecordset.setFieldValue(targetFields.get(i), recordset.getFieldValue(sourceFields.get(i)));
					}
				}
				geoPoint.dispose();
			} catch (Exception e) {
				e.printStackTrace();
			}
			recordset.moveNext();
		}

		resultRecordset.getBatch().update();
		resultRecordset.dispose();
		recordset.dispose();
		return resultDataset;
	}
	
	/**
	 * 网络数据集转线数据集
	 * @param source 源数据集, 网络数据集
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 线数据集
	 */
	public static DatasetVector convertDatasetNetworkToLine(DatasetVector source, List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		// Only network datasets are accepted; their edges become the lines.
		if (sourceType != DatasetType.NETWORK)
			throw new IllegalArgumentException("DatasetVector source required NetWork, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.LINE));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		// Fields are tracked by name, not index, because append maps source to target by parallel
		// name arrays.
		ArrayList<String> sourceFields = new ArrayList<String>();
		ArrayList<String> targetFields = new ArrayList<String>();
		
		if (savedFields == null) {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add("SmUserID");
					targetFields.add("SmUserID");
				} else {
					// The copied field is mapped by the same name on both sides.
					resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(sourceFieldInfos.get(i).getName());
					targetFields.add(sourceFieldInfos.get(i).getName());
				}
			}
		} else {
			FieldInfos sourceFieldInfos = source.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						// A requested SmUserID goes into the result's own SmUserID field.
						sourceFields.add(savedFields.get(i));
						targetFields.add("SmUserID");
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(savedFields.get(i));
						targetFields.add(savedFields.get(i));
					}
				}
			}
		}
		
		// getFieldNameBySign gives the field holding edge IDs; when it is SmEdgeID, the values are
		// copied into a new INT32 field based on "EdgeID".
		if (source.getFieldNameBySign(FieldSign.EDGEID).compareToIgnoreCase("SmEdgeID") == 0) {
			//存在以边类ID命名字段的情况
			String nodeIDField = resultDataset.getAvailableFieldName("EdgeID");
			FieldInfo nodeIDFieldInfo = new FieldInfo(nodeIDField, FieldType.INT32);
			nodeIDFieldInfo.setCaption(nodeIDField);
			resultDataset.getFieldInfos().add(nodeIDFieldInfo);
			sourceFields.add("SmEdgeID");
			targetFields.add(nodeIDField);
		}
		
		// The start-node ID field is copied the same way into a field based on "FNodeID".
		if (source.getFieldNameBySign(FieldSign.FNODE).compareToIgnoreCase("SmFNode") == 0) {
			//存在以起始结点ID命名字段的情况
			String nodeIDField = resultDataset.getAvailableFieldName("FNodeID");
			FieldInfo nodeIDFieldInfo = new FieldInfo(nodeIDField, FieldType.INT32);
			nodeIDFieldInfo.setCaption(nodeIDField);
			resultDataset.getFieldInfos().add(nodeIDFieldInfo);
			sourceFields.add("SmFNode");
			targetFields.add(nodeIDField);
		}
		
		// The end-node ID field goes into a field based on "TNodeID".
		if (source.getFieldNameBySign(FieldSign.TNODE).compareToIgnoreCase("SmTNode") == 0) {
			//存在以终止结点ID命名字段的情况
			String nodeIDField = resultDataset.getAvailableFieldName("TNodeID");
			FieldInfo nodeIDFieldInfo = new FieldInfo(nodeIDField, FieldType.INT32);
			nodeIDFieldInfo.setCaption(nodeIDField);
			resultDataset.getFieldInfos().add(nodeIDFieldInfo);
			sourceFields.add("SmTNode");
			targetFields.add(nodeIDField);
		}
		
		// fields1[i] is the source name and fields2[i] the result name it is copied into.
		String[] fields1 = new String[sourceFields.size()] ; 
		sourceFields.toArray( fields1); 
		String[] fields2 = new String[targetFields.size()];
		targetFields.toArray(fields2);
		
		// The whole edge table is read in one static recordset.
		Recordset recordset = source.getRecordset(false, CursorType.STATIC);
		
		// append copies every record's geometry and the mapped fields in one call, without a
		// per-record loop.
		resultDataset.append(recordset,fields1, fields2);

		recordset.dispose();
		// Only the source recordset needs disposing; the result dataset is returned open.
		return resultDataset;
	}
	
	/**
	 * 网络数据集转点数据集
	 * @param source 源数据集, 网络数据集
	 * @param savedFields 保存属性字段列表
	 * @param outDatasource 输出数据源
	 * @param resultName 结果数据集名 
	 * @return 点数据集
	 */
	public static DatasetVector convertDatasetNetworkToPoint(DatasetVector source, List<String> savedFields, Datasource outDatasource, String resultName) {
		if (source == null)
			throw new IllegalArgumentException("DatasetVector source is null");
		
		DatasetType sourceType = source.getType();
		if (sourceType != DatasetType.NETWORK)
			throw new IllegalArgumentException("DatasetVector source required NetWork, but is " + sourceType.name());
		
		if (outDatasource == null)
			throw new IllegalArgumentException("Output Datasource is null");
		
		if (resultName == null
				|| outDatasource.getDatasets().isAvailableDatasetName(resultName) == false) {
			throw new IllegalArgumentException("Result dataset name is invalid ");
		}
		
		DatasetVector resultDataset = outDatasource.getDatasets().create(new DatasetVectorInfo(resultName, DatasetType.POINT));
		if (resultDataset == null)
			throw new RuntimeException("Failed to create result dataset");
		
		source.open();
		resultDataset.setPrjCoordSys(source.getPrjCoordSys());
		
		ArrayList<String> sourceFields = new ArrayList<String>();
		ArrayList<String> targetFields = new ArrayList<String>();

		// The child dataset holds the network's nodes; fields, node IDs and records all come from
		// it, not from the edge table.
		DatasetVector pointDataset = source.getChildDataset();
		if (savedFields == null) {
			// Fields are selected from the node dataset, with the same rules as the other
			// conversions.
			FieldInfos sourceFieldInfos = pointDataset.getFieldInfos();
			for (int i = 0; i < sourceFieldInfos.getCount(); i++) {
				// 跳过系统字段
				if (sourceFieldInfos.get(i).isSystemField()) {
					continue;
				}
				if (sourceFieldInfos.get(i).getName().compareToIgnoreCase("SmUserID") == 0) {
					sourceFields.add("SmUserID");
					targetFields.add("SmUserID");
				} else {
					resultDataset.getFieldInfos().add(sourceFieldInfos.get(i));
					sourceFields.add(sourceFieldInfos.get(i).getName());
					targetFields.add(sourceFieldInfos.get(i).getName());
				}
			}
		} else {
			FieldInfos sourceFieldInfos = pointDataset.getFieldInfos();
			for (int i = 0; i < savedFields.size(); i++) {
				if (savedFields.get(i).toLowerCase().startsWith("sm")) {
					if (savedFields.get(i).compareToIgnoreCase("SmUserID") == 0) {
						sourceFields.add(savedFields.get(i));
						targetFields.add("SmUserID");
					}
				} else {
					int nSrcIndex = sourceFieldInfos.indexOf(savedFields.get(i));
					if (nSrcIndex != -1) {
						resultDataset.getFieldInfos().add(sourceFieldInfos.get(savedFields.get(i)));
						sourceFields.add(savedFields.get(i));
						targetFields.add(savedFields.get(i));
					}
				}
			}
		}
		
		// When the node ID field is SmNodeID, its values go into a new INT32 field based on
		// "NodeID".
		if (pointDataset.getFieldNameBySign(FieldSign.NODEID).compareToIgnoreCase("SmNodeID") == 0) {
			//存在以点类ID命名字段的情况
			String nodeIDField = resultDataset.getAvailableFieldName("NodeID");
			FieldInfo nodeIDFieldInfo = new FieldInfo(nodeIDField, FieldType.INT32);
			nodeIDFieldInfo.setCaption(nodeIDField);
			resultDataset.getFieldInfos().add(nodeIDFieldInfo);
			sourceFields.add("SmNodeID");
			targetFields.add(nodeIDField);
		}
		
		String[] fields1 = new String[sourceFields.size()] ; 
		sourceFields.toArray( fields1); 
		String[] fields2 = new String[targetFields.size()];
		targetFields.toArray(fields2);
		
		// The node records are read from the child dataset, not from the network itself.
		Recordset recordset = pointDataset.getRecordset(false, CursorType.STATIC);
		// append copies each node's point and the mapped fields into the result in one call.
		resultDataset.append(recordset,fields1, fields2);
		
		recordset.dispose();
		return resultDataset;
	}
}
