/*
 * Imports one table element. It normalizes the source name, returns early if such a dataset
 * already exists, and otherwise creates a tabular dataset and records the old-to-new name. It then
 * adds fields, field domains and subtypes through ReviewerXmlUtil. The outcome goes into the
 * inherited message field and the boolean result, and any exception after name lookup marks the
 * import as failed.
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

import org.w3c.dom.Element;

class TabularDatasetImporter extends ElementImporter {
    public TabularDatasetImporter() {
    }

    @Override
    public boolean importElement(Element element, Datasource currentDatasource, String groupName, Map<String, Domain> domainMap, Map<String, String> oldDataset2NewDataset) {
        boolean isImportSuccess = true;
        // Takes the text of the first Name descendant. Without a Name element item(0) is null, and
        // this line throws before the try block.
        String esriName = ((Element) element.getElementsByTagName("Name").item(0)).getTextContent();
        try {
            DatasetVector vector = ReviewerXmlUtil.getVector(currentDatasource, groupName, ReviewerXmlUtil.normalizeName(esriName));
            // An existing dataset with the normalized name counts as success; nothing is
            // re-imported and message is left unchanged.
            if (vector != null) {
                return isImportSuccess;
            }
            DatasetVectorInfo dataSourceInfo = new DatasetVectorInfo();
            dataSourceInfo.setName(ReviewerXmlUtil.normalizeName(esriName));
            dataSourceInfo.setType(DatasetType.TABULAR);
            // 创建矢量数据集
            vector = ReviewerXmlUtil.createVectorByInfo(currentDatasource, groupName, dataSourceInfo);
            if (vector != null) {
                message = DatasetType.TABULAR + ":" + dataSourceInfo.getName() + "Create Success\n";
                //记录导入的信息
                oldDataset2NewDataset.put(esriName, dataSourceInfo.getName());

                DomainManager domainManager = currentDatasource.getDomainManager();

                Map<String, Domain> fieldDomainMap = new HashMap<>();
                // 提取字段信息
                FieldInfos infos = ReviewerXmlUtil.buildFieldInfos(vector, element, fieldDomainMap);
                if (infos != null) {
                    // Fields are added before domains are set, so setDomain finds each field under
                    // its final name.
                    vector.getFieldInfos().addRange(infos.toArray());
                }
                if (fieldDomainMap != null) {
                    for (Map.Entry<String, Domain> entry : fieldDomainMap.entrySet()) {
                        domainManager.setDomain(vector, entry.getKey(), entry.getValue());
                    }
                }
                //子类型的导入
                // 获取子类型信息
                subtypesByField = ReviewerXmlUtil.parseSubtypes(element);
                if (subtypesByField != null) {
                    for (Map.Entry<String, Subtypes> entry : subtypesByField.entrySet()) {
                        vector.setSubtypes(entry.getValue());
                        vector.setSubtypesFieldName(entry.getKey());
                        //设置子类型字段的域
                        ReviewerXmlUtil.bindSubtypeDomains(domainManager, domainMap, entry.getValue());
                    }
                }
            } else {
                message = DatasetType.TABULAR + ":" + esriName + "Create Failed\n";
                isImportSuccess = false;
            }
        } catch (Exception ex) {
            // Errors such as a non-numeric Length end here. The created dataset and the name
            // mapping recorded above stay in place.
            isImportSuccess = false;
            message = DatasetType.TABULAR + ":" + esriName + "Create Failed\n";
        }
        return isImportSuccess;
    }
}
