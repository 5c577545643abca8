/*
 * Creates one vector dataset from a feature class element. The ShapeType, HasZ and HasM elements
 * determine the dataset type. If a dataset with that name already exists under the parent it is
 * left as is. Otherwise the dataset is created under a normalized name and the importer applies,
 * in order, the spatial reference, fields, field domains and subtypes parsed from the element. The
 * original-to-created name pair is added to datasetNames.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;
import com.torrerio.data.DomainManager;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.Subtypes;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class FeatureClassImporter extends ElementImporter {
	public FeatureClassImporter() {
		super();
	}

	/**
	 * 根据Pdic的要素类元素导入到软件
	 * 
	 * @param datasetEl
	 *            输入的要素类元素
	 * @param sourcedatasource
	 *            输入的数据源
	 * @param parentName
	 *            所属的数据组名称
	 * @param domains
	 *            属性约束域集合
	 * @param datasetNames
	 *            导入的pdic名称与创建的数据集名称的映射
	 * @return 能否导入
	 */
	@Override
	public boolean importElement(Element datasetEl, Datasource sourcedatasource, String parentName,
			Map<String, Domain> domains, Map<String, String> datasetNames) {
		// getElementsByTagName searches all descendants, so the first Name in document order is
		// used, normally the class's own name.
		Element nameEl = (Element) datasetEl.getElementsByTagName("Name").item(0);
		String datasetName = nameEl.getTextContent();

		DatasetType datasetType = DatasetType.UNKNOWN;
		NodeList shapeTypeList = datasetEl.getElementsByTagName("ShapeType");
		// Without a ShapeType element the method returns false and leaves message unset.
		if (shapeTypeList != null && shapeTypeList.getLength() > 0) {
			Element shapeTypeEl = (Element) shapeTypeList.item(0);
			String shapeTypeStr = shapeTypeEl.getTextContent();
			// When ShapeType is present, HasZ and HasM are expected as well; their text counts as
			// true only if it equals "true", ignoring case.
			boolean hasZ = ((Element) datasetEl.getElementsByTagName("HasZ").item(0)).getTextContent()
					.equalsIgnoreCase("true") ? true : false;

			boolean hasM = ((Element) datasetEl.getElementsByTagName("HasM").item(0)).getTextContent()
					.equalsIgnoreCase("true") ? true : false;
			// shape
			if (shapeTypeStr.equalsIgnoreCase("esriGeometryPoint")) {
				datasetType = hasZ ? DatasetType.POINT3D : DatasetType.POINT;
			} else if (shapeTypeStr.equalsIgnoreCase("esriGeometryPolyline")) {
				datasetType = hasZ ? DatasetType.LINE3D : DatasetType.LINE;
				datasetType = hasM ? DatasetType.LINEM : datasetType;
			} else if (shapeTypeStr.equalsIgnoreCase("esriGeometrypolygon")) {
				datasetType = hasZ ? DatasetType.REGION3D : DatasetType.REGION;
			}
			if (datasetType == DatasetType.UNKNOWN) {
				message = datasetName + " : DatasetType is UNKNOWN" + "\n";
				return false;
			}

			// An existing dataset counts as success and is not modified; note that this lookup
			// uses the raw name while creation uses the normalized one.
			Object targetObject = ReviewerXmlUtil.getVector(sourcedatasource, parentName, datasetName);
			if (targetObject != null) {
				return true;
			}

			DatasetVectorInfo datasetVectorInfo = new DatasetVectorInfo();
			try {
				datasetVectorInfo.setType(datasetType);
				datasetVectorInfo.setName(ReviewerXmlUtil.normalizeName(datasetName));
				targetObject = ReviewerXmlUtil.createVectorByInfo(sourcedatasource, parentName, datasetVectorInfo);
				if (targetObject != null) {
					// datasetNames is updated only for newly created datasets.
					datasetNames.put(datasetName, datasetVectorInfo.getName());
					message = datasetVectorInfo.getType() + ":" + datasetVectorInfo.getName() + "Create Success" + "\n";
					DatasetVector datasetVector = (DatasetVector) targetObject;
					prjCoordSys = ReviewerXmlUtil.loadSpatialReference(datasetEl);
					if (prjCoordSys != null) {
						datasetVector.setPrjCoordSys(prjCoordSys);
					}
					//加载字段属性
					Map<String, Domain> fieldDomains = new HashMap<String, Domain>();
					// fieldDomains is handed to buildFieldInfos, and each entry left in it is then
					// bound to its field through the datasource's domain manager.
					FieldInfos fieldInfos = ReviewerXmlUtil.buildFieldInfos(datasetVector, datasetEl, fieldDomains);
					if (fieldInfos != null) {
						datasetVector.getFieldInfos().addRange(fieldInfos.toArray());
					}
					//加载属性域
					DomainManager domainManager = sourcedatasource.getDomainManager();
					if (fieldDomains != null) {
						for (Entry<String, Domain> item : fieldDomains.entrySet()) {
							domainManager.setDomain(datasetVector, item.getKey(), item.getValue());
						}
					}
					//加载子类型
					subtypesByField = ReviewerXmlUtil.parseSubtypes(datasetEl);

					// Each subtype entry sets both the subtypes and the subtype field on the
					// dataset, so with several entries the last one iterated is what the dataset
					// keeps. The entry's subtypes are also bound to the shared domains map.
					if (subtypesByField != null) {
						for (Entry<String, Subtypes> item : subtypesByField.entrySet()) {
							datasetVector.setSubtypes(item.getValue());
							datasetVector.setSubtypesFieldName(item.getKey());
							ReviewerXmlUtil.bindSubtypeDomains(domainManager, domains, item.getValue());
						}
					}
					return true;
				}
			} catch (Exception ex) {
			}
			// Reached when creation returns null or any step above throws; the exception itself is
			// discarded.
			message = datasetVectorInfo.getType() + ":" + datasetVectorInfo.getName() + "Create Failed" + "\n";
			return false;
		}
		return false;
	}
}
