/*
 * Imports a feature dataset element as a dataset group under the root group, reusing a group that
 * already has the normalized name. The original-to-group name pair is recorded in datasetNames.
 * The importer then imports each DataElement under the element's Children with the importer chosen
 * by xsi:type. Feature classes, tables and relationship classes are handled; other types are
 * skipped.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetGroups;
import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class FeatureDatasetImporter extends ElementImporter {
	public FeatureDatasetImporter() {
		super();
	}
	/**
	 * 根据Pdic的要素元素导入到软件
	 * @param featureDatasetEl 输入的要素元素
	 * @param sourcedatasource 输入的要素数据源
	 * @param parentName 所属的数据组名称
	 * @param domains 属性约束域集合
	 * @param datasetNames 导入的pdic名称与创建的数据集名称的映射
	 * @return 能否导入
	 */
	@Override
	public boolean importElement(Element featureDatasetEl, Datasource sourcedatasource, String parentName, Map<String, Domain> domains,
			Map<String, String> datasetNames) {
		// The first Name found among the descendants is taken as the group name.
		Element nameEl = (Element) featureDatasetEl.getElementsByTagName("Name").item(0);
		String name = nameEl.getTextContent();
		// An empty name returns false with no group created and message left unset.
		if (!name.isEmpty()) {
			DatasetGroup group;
			DatasetGroups groups= sourcedatasource.getRootGroup().getChildGroups();
			String sFeatureDatasourceName = ReviewerXmlUtil.normalizeName(name);
			group = groups.get(sFeatureDatasourceName);
			if(group == null){
				group = groups.create(sFeatureDatasourceName);
			}
			if(group!=null){
				datasetNames.put(name, group.getName());
				message = "Group :" + name + "Create Success" + "\n";					
			}
			else{
				message = "Group :" + name + "Create Failed" + "\n";
				return false;
			}
			 
			// getElementsByTagName finds DataElement at any depth below the first Children
			// element, not only its direct children.
			NodeList childrenList = featureDatasetEl.getElementsByTagName("Children");
			if (childrenList != null && childrenList.getLength() > 0) {
				Element childrenEl = (Element) childrenList.item(0);
				NodeList childNodes = childrenEl.getElementsByTagName("DataElement");				
				for (int i = 0; i < childNodes.getLength(); i++) {
					Node childNode = childNodes.item(i);
			        if (childNode.getNodeType() == Node.ELEMENT_NODE) {
			            Node typeAttribute=childNode.getAttributes().getNamedItem("xsi:type");
			            Element childEl = (Element) childNode;
			            if(typeAttribute!=null){
			            	String typeStr=typeAttribute.getTextContent();
				            ElementImporter elementImporter = null;
				            if(typeStr.equalsIgnoreCase("esri:DEFeatureClass")){
				            	elementImporter = new FeatureClassImporter();				            	
	            			}
	            			else if(typeStr.equalsIgnoreCase("esri:DETable")){
	            				elementImporter = new TabularDatasetImporter();
	            			}
	            			else if(typeStr.equalsIgnoreCase("esri:DERelationshipClass")){
	            				elementImporter = new RelationshipClassImporter();
	            			}
	            			else{
	            				// Unsupported types, including a nested feature dataset, are
	            				// skipped without a message.
	            				continue;
	            			}				            
				            if(elementImporter!=null){
				            	// Child imports get the original name as their parent name. Their
				            	// results are ignored, so the method returns true once the group
				            	// exists.
				            	elementImporter.importElement(childEl, sourcedatasource, name, domains, datasetNames);
				            }
			            }
			        }
					
				}
			}
		} else {
			return false;
		}
		return true;
	}
}
