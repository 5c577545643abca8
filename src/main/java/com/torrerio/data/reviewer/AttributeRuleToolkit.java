/*
 * Runs attribute check rules against a vector dataset and writes their errors into a named error
 * table set. A toolkit is bound to one datasource at construction and keeps the current error
 * table name in errorTableName. That name is set either by createErrorTable, which builds the
 * table set inside the datasource, or by setErrorTable, which simply adopts an existing name.
 * evaluate needs a non-empty name, so one of those two calls must come first. evaluate fetches the
 * rules attached to the dataset and hands each Java rule to native code together with that table
 * name.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.AttributeRuleInfo;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.PrjCoordSys;

import java.util.ArrayList;

public class AttributeRuleToolkit extends InternalHandle {

	/**
	 * Datasource that receives the error datasets and supplies the rules to evaluate; it is never
	 * null after construction.
	 */
	private Datasource datasource;
	/**
	 * Starts empty; evaluate rejects an empty name, so it must be filled by createErrorTable or
	 * setErrorTable before evaluating.
	 */
	private String errorTableName;
	
	/**
	 * A null datasource throws IllegalArgumentException carrying a message loaded from the
	 * reviewer resources.
	 */
	public AttributeRuleToolkit(Datasource sourceDatasource)
	{
		datasource = sourceDatasource;
		if (datasource == null)
		{
			String info = InternalResource.loadString("AttributeRuleToolkit", "Handle_ObjectHasBeenDisposed", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}
		errorTableName = "";
	}
	
	/**
	 * 创建错误表集。错误表集包含3个要素集和1个属性表子数据集，
	 * 用于记录规则检查工具检查出来的错误，要素集分为点、线、面，属性表子数据集包含错误号、错误描述等信息，用于查看错误信息。 
	 * @param strErrorName 要创建的错误子数据集的名称。
	 * @param prj 错误表集的投影坐标系统。
	 * @return boolean - 若创建成功则返回 true，否则返回 false。
	 */
	public boolean createErrorTable(String strErrorName, PrjCoordSys prj) {
		// Slots 0 to 3 hold the tabular, point, line and region datasets, in that order; the field
		// loop below adds the same fields to each filled slot.
		DatasetVector[] errorTables = new DatasetVector[4];
		
		//创建属性表
		DatasetVectorInfo tabularInfo = new DatasetVectorInfo();
		tabularInfo.setName(strErrorName);
		tabularInfo.setType(DatasetType.TABULAR);
		// Each later dataset is created only if the previous one succeeded. When one fails, the
		// datasets created before it are deleted by name and false is returned. For strErrorName
		// "Err" the names are "Err", "Err_pe", "Err_le" and "Err_re", and only the last three get
		// prj.
		DatasetVector tabularDataset = datasource.getDatasets().create(tabularInfo);

		// 创建点要素集
		if (tabularDataset != null) {
			errorTables[0] = tabularDataset;
			DatasetVectorInfo datasetInfo = new DatasetVectorInfo();
			datasetInfo.setName(strErrorName + "_pe");
			datasetInfo.setType(DatasetType.POINT);
			DatasetVector datasetVector = datasource.getDatasets().create(datasetInfo);

			if (datasetVector != null) {
				datasetVector.setPrjCoordSys(prj);
				errorTables[1] = datasetVector;
				datasetInfo = new DatasetVectorInfo();
				datasetInfo.setName(strErrorName + "_le");
				datasetInfo.setType(DatasetType.LINE);
				datasetVector = datasource.getDatasets().create(datasetInfo);
				if (datasetVector != null) {
					datasetVector.setPrjCoordSys(prj);
					errorTables[2] = datasetVector;
					datasetInfo = new DatasetVectorInfo();
					datasetInfo.setName(strErrorName + "_re");
					datasetInfo.setType(DatasetType.REGION);
					datasetVector = datasource.getDatasets().create(datasetInfo);
					if (datasetVector != null) {
						datasetVector.setPrjCoordSys(prj);
						errorTables[3] = datasetVector;
					} else {
						// 删除已经创建的数据集
						for (int i = 0; i < 3; i++) {
							if (errorTables[i] != null) {
								errorTables[i] = null;
							}
						}

						datasource.getDatasets().delete(strErrorName);
						datasource.getDatasets().delete(strErrorName + "_pe");
						datasource.getDatasets().delete(strErrorName + "_le");
						return false;
					}
				} else {
					errorTables[0] = null;
					errorTables[1] = null;
					datasource.getDatasets().delete(strErrorName);
					datasource.getDatasets().delete(strErrorName + "_pe");
					return false;
				}
			} else {
				errorTables[0] = null;
				datasource.getDatasets().delete(strErrorName);
				return false;
			}

		} else {
			return false;
		}

		// All four datasets get the same eight fields: seven text columns limited to 255
		// characters, plus ErrorNumber as INT64 and Severity as INT32.
		FieldInfo[] fieldInfos = new FieldInfo[8];
		FieldInfo fieldInfo;
		fieldInfo = new FieldInfo();// 规则名称
		fieldInfo.setName("RuleName");
		fieldInfo.setType(FieldType.TEXT);
		fieldInfo.setMaxLength(255);
		fieldInfos[0] = fieldInfo;
		
		fieldInfo = new FieldInfo();// 检查数据集名称
		fieldInfo.setName("BeCheckedDataset");
		fieldInfo.setType(FieldType.TEXT);
		fieldInfo.setMaxLength(255);
		fieldInfos[1] = fieldInfo;
		
		fieldInfo = new FieldInfo();// 比较数据集名称
		fieldInfo.setName("CompareDataset");
		fieldInfo.setType(FieldType.TEXT);
		fieldInfo.setMaxLength(255);
		fieldInfos[2] = fieldInfo;
		
		fieldInfo = new FieldInfo();// 错误对象1
		fieldInfo.setName("ErrorObjectID_1");
		fieldInfo.setType(FieldType.TEXT);
		fieldInfo.setMaxLength(255);
		fieldInfos[3] = fieldInfo;

		fieldInfo = new FieldInfo();// 错误对象2
		fieldInfo.setName("ErrorObjectID_2");
		fieldInfo.setType(FieldType.TEXT);
		fieldInfo.setMaxLength(255);
		fieldInfos[4] = fieldInfo;

		fieldInfo = new FieldInfo();// 错误号
		fieldInfo.setName("ErrorNumber");
		fieldInfo.setType(FieldType.INT64);
		fieldInfos[5] = fieldInfo;
		
		fieldInfo = new FieldInfo();// 错误描述
		fieldInfo.setName("ErrorMessage");
		fieldInfo.setType(FieldType.TEXT);
		fieldInfo.setMaxLength(255);
		fieldInfos[6] = fieldInfo;		

		fieldInfo = new FieldInfo();// 错误级别
		fieldInfo.setName("Severity");
		fieldInfo.setType(FieldType.INT32);
		fieldInfos[7] = fieldInfo;

		// 添加字段
		for (int i = 0; i < errorTables.length; ++i) {
			if (errorTables[i] != null) {
				errorTables[i].getFieldInfos().addRange(fieldInfos);
			}
		}
		// The name is recorded only after all four datasets exist, so a failed creation leaves the
		// previous error table name in use.
		errorTableName = strErrorName;
		return true;
	}

	/**
	 * 设置错误结果子数据集为指定的数据集，设置成功后，检查结果将写入到该子数据集中。
	 * @param errorname 要设置的错误结果子数据集的名称。
	 * @return boolean - 若设置成功则返回 true，否则返回 false。
	 */
	public boolean setErrorTable(String errorname) {
		// No check is made that a dataset with this name exists; the name is stored as given and
		// the method always returns true.
		errorTableName = errorname;
		return true;
	}

	/**
	 * 在属性检查规则工具箱中规则评估。
	 * @param toCheckDatasetVector 待检错的要素数据集。
	 * @return boolean - 若评估成功则返回 true， 否则返回 false。
	 * @throws 如果 sourceDatasource 或者待检错的要素数据集为空将会抛出异常。
	 */
	public boolean evaluate(DatasetVector toCheckDatasetVector)
	{
		// The null and empty-name checks all throw the same IllegalArgumentException rather than
		// returning false.
		if (datasource == null || toCheckDatasetVector == null || errorTableName.isEmpty())
		{
			String nativeInfo = InternalResource.loadString("evaluate", "Handle_ObjectHasBeenDisposed", "reviewer_resources");
			throw new IllegalArgumentException(nativeInfo);
		}
		if(errorTableName.isEmpty())
		{		
			return false;		
		}
		
		boolean bResult = false;

		// Only rules whose ruler type equals "Java", ignoring case, are run; rules of any other
		// type are skipped.
		ArrayList<AttributeRuleInfo> allRules = datasource.getAttributeRuleInfoManager().getAll(toCheckDatasetVector);

		// 每个规则分别检查
		for (int i = 0; i < allRules.size(); i++) {
			AttributeRuleInfo ruleInfo = allRules.get(i);
			if (ruleInfo.getRulerType().equalsIgnoreCase("Java")) {
				// bResult is overwritten on each pass, so the value returned is the result of the
				// last Java rule run, or false when the dataset has no Java rule.
				bResult = JavaRuleNative.jni_CheckRuleToErrorDt(getHandle(toCheckDatasetVector), getHandle(ruleInfo), errorTableName);
			}
		}

		return bResult;
	}

	
}
