/*
 * Creates a relationship dataset from a relationship class element. The name is normalized before
 * the existence check and before creation. The relationship info is parsed with datasetNames, the
 * map of original to created names filled by earlier imports in the same run. After creation the
 * importer adds the parsed fields and relationship rules to the dataset. The original-to-created
 * name pair is recorded in datasetNames.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.DatasetRelationshipInfo;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.RelationshipRules;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

class RelationshipClassImporter extends ElementImporter {

	/**
	 * Rules parsed from the element for the last relationship created by this importer.
	 */
	private RelationshipRules relationshipRules;
	protected DatasetRelationshipInfo relationshipInfo;

	public RelationshipClassImporter() {
		super();
	}

	/**
	 * 根据Pdic的关系类文件元素导入到软件
	 * 
	 * @param relationshipClassEl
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
	public boolean importElement(Element relationshipClassEl, Datasource sourcedatasource, String parentName,
			Map<String, Domain> domains, Map<String, String> datasetNames) {
		Element nameEl = (Element) relationshipClassEl.getElementsByTagName("Name").item(0);
		String datasetName = nameEl.getTextContent();
		// Unlike FeatureClassImporter, the existence check uses the normalized name, the same name
		// used for creation.
		String targetDatasetName = ReviewerXmlUtil.normalizeName(datasetName);
		Object targetObject = ReviewerXmlUtil.getVector(sourcedatasource, parentName, targetDatasetName);
		// An existing relationship dataset counts as success and is left unchanged.
		if (targetObject != null) {
			return true;
		}
		try {
			// The parsed name is replaced with the normalized one, so the created dataset and the
			// datasetNames entry use that name.
			relationshipInfo = ReviewerXmlUtil.parseRelationshipInfo(relationshipClassEl, datasetNames);
			relationshipInfo.setName(targetDatasetName);
			targetObject = ReviewerXmlUtil.createVectorByRelationship(sourcedatasource, parentName, relationshipInfo);
			if (targetObject != null) {
				datasetNames.put(datasetName, relationshipInfo.getName());
				message = DatasetType.RELATIONSHIP + ":" + relationshipInfo.getName() + "Create Success" + "\n";
				DatasetVector datasetVector = (DatasetVector) targetObject;
				//加载字段属性
				Map<String, Domain> fieldDomains = new HashMap<String, Domain>();
				// Field domains collected into fieldDomains are not applied to the relationship
				// dataset; only the field definitions are added.
				FieldInfos fieldInfos = ReviewerXmlUtil.buildFieldInfos(datasetVector, relationshipClassEl, fieldDomains);
				if (fieldInfos != null) {
					datasetVector.getFieldInfos().addRange(fieldInfos.toArray());
				}
				//加载关系规则信息
				relationshipRules = ReviewerXmlUtil.parseRelationshipRules(relationshipClassEl,
						relationshipInfo.getRelationshipSetting());
				if (relationshipRules != null) {
					datasetVector.setRelationshipRules(relationshipRules);
				}
				return true;
			}
		} catch (Exception ex) {
		}
		// Reached when creation returns null or anything above throws, including a null
		// relationship info; the exception is discarded.
		message = DatasetType.RELATIONSHIP + ":" + targetDatasetName + "Create Failed" + "\n";
		return false;
	}

}
