/*
 * Turns feature-catalog XML into datasets inside a DatasetGroup. readSimpleAttributes and
 * readComplexAttributes turn catalog attribute elements into field definitions, some carrying code
 * or range domains, in maps keyed by attribute code. createFeatureDatasets takes those maps and,
 * for one feature element, creates or reuses one dataset per permitted geometry, then records the
 * resulting table names on the ChartGroupInfo. createSupportDatasets adds fixed-schema support
 * tables, and createFeatureCatalogTable must run before saveFeatureCatalog, which stores the raw
 * catalog file in that table. The class keeps no state of its own; everything passes through
 * arguments, the maps and the ChartGroupInfo registry.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.CodeDomain;
import com.torrerio.data.CodeInfo;
import com.torrerio.data.CursorType;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.DatasetVectorInfo;
import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;
import com.torrerio.data.DomainManager;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.RangeDomain;
import com.torrerio.data.RangeInfo;
import com.torrerio.data.RangeType;
import com.torrerio.data.Recordset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has no fields, so each call depends only on its arguments, and the returned maps are the only
 * link between the read methods and createFeatureDatasets.
 */
class FeatureCatalogImporter {
    public FeatureCatalogImporter() {
    }

    /**
     * Returns an empty map, never null, when the root is null or has no simple attributes. Each
     * entry's key is the attribute code as written in the XML, while its field is named by the
     * code cut to 30 characters and captioned by the alias. A later element with the same code
     * replaces an earlier one, because the map's put overwrites.
     */
    public Map<String, FieldDomainHolder> readSimpleAttributes(Element p_xmlRoot) {
        HashMap<String, FieldDomainHolder> attributeMap = new HashMap<String, FieldDomainHolder>();
		if (p_xmlRoot != null) {
			// getElementsByTagName matches the qualified tag name literally, prefix included, and
			// searches every descendant, so only elements written exactly as
			// S100FC:S100_FC_SimpleAttribute are found.
			NodeList simpleAttrInfos = p_xmlRoot.getElementsByTagName("S100FC:S100_FC_SimpleAttribute");
			if (simpleAttrInfos != null) {
				Element simpleAttrInfo = null;
				for (int index = 0; index < simpleAttrInfos.getLength(); index++) {
					simpleAttrInfo = (Element) simpleAttrInfos.item(index);
					FieldDomainHolder holder = new FieldDomainHolder();
					// strCNAM becomes only the domain's name; strATTR serves as both the map key
					// and, after truncation, the field name.
					String strCNAM = ReviewerXmlUtil.getTagText(simpleAttrInfo, "S100FC:name");
					String strATTR = ReviewerXmlUtil.getTagText(simpleAttrInfo, "S100FC:code");
					String alias = ReviewerXmlUtil.getTagText(simpleAttrInfo, "S100FC:alias");
					String valueType = ReviewerXmlUtil.getTagText(simpleAttrInfo, "S100FC:valueType");
					FieldInfo fieldInfo = new FieldInfo();
					fieldInfo.setName(truncateName(strATTR));
					fieldInfo.setCaption(alias);
					// Value types are compared without regard to case. Text and URL both become
					// wide text, limited to 255 and 512 characters, and allow empty strings;
					// enumeration becomes BYTE to match the byte codes that buildCodeDomain
					// parses, and real becomes DOUBLE to match buildRangeDomain.
					if (valueType.equalsIgnoreCase("Text")) {
						fieldInfo.setType(FieldType.WTEXT);
						fieldInfo.setMaxLength(255);
						fieldInfo.setZeroLengthAllowed(true);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("enumeration")) {
						fieldInfo.setType(FieldType.BYTE);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("real")) {
						fieldInfo.setType(FieldType.DOUBLE);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("boolean")) {
						fieldInfo.setType(FieldType.BOOLEAN);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("S100_TruncatedDate")) {
						fieldInfo.setType(FieldType.DATETIME);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("integer")) {
						fieldInfo.setType(FieldType.INT32);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("time")) {
						fieldInfo.setType(FieldType.TIME);
						holder.setFieldInfo(fieldInfo);
					} else if (valueType.equalsIgnoreCase("URL")) {
						fieldInfo.setType(FieldType.WTEXT);
						fieldInfo.setMaxLength(512);
						fieldInfo.setZeroLengthAllowed(true);
						holder.setFieldInfo(fieldInfo);
					} else {
						// Skipping here keeps an unsupported attribute out of the map entirely, so
						// any feature whose ref points to it gets no field for it in
						// createFeatureDatasets.
						System.out.println("Field Type is Not supported");
						continue;
					}
					// Only enumeration and real attributes get a domain, and only from the first
					// listedValues or constraints element. When that element is absent, the holder
					// keeps a field with no domain.
					if (valueType.equalsIgnoreCase("enumeration")) {
						NodeList listedValueInfos = simpleAttrInfo.getElementsByTagName("S100FC:listedValues");
						if (listedValueInfos != null && listedValueInfos.getLength() > 0) {
							Element listedValueInfo = (Element) listedValueInfos.item(0);
							Domain domain = buildCodeDomain(strCNAM, listedValueInfo);
							holder.setDomain(domain);
						}
					} else if (valueType.equalsIgnoreCase("real")) {
						NodeList constraintInfos = simpleAttrInfo.getElementsByTagName("S100FC:constraints");
						if (constraintInfos != null && constraintInfos.getLength() > 0) {
							Element constraintInfo = (Element) constraintInfos.item(0);
							Domain domain = buildRangeDomain(strCNAM, constraintInfo);
							holder.setDomain(domain);
						}
					}
					// The key is the untruncated code, because createFeatureDatasets looks holders
					// up by the feature's ref attribute text.
					attributeMap.put(strATTR, holder);
				}
			}
		}

		return attributeMap;
    }
    /**
     * Returns null only for a null element; an element with no listedValue children still yields
     * an empty CodeDomain. Each listed value with a non-empty code becomes one CodeInfo.
     * Byte.parseByte accepts only -128 to 127, so a code such as "200" or a non-numeric code
     * throws NumberFormatException, which nothing here or in readSimpleAttributes catches. For
     * example, code "5" with label "red" becomes the entry 5 → red.
     */
    public Domain buildCodeDomain(String p_strName, Element p_XmlNode) {
		if (p_XmlNode != null) {
			NodeList listedValues = p_XmlNode.getElementsByTagName("S100FC:listedValue");
			// Every code domain is built with id 1, an empty description and the BYTE type, which
			// matches the field type chosen for enumerations.
			CodeDomain domain = new CodeDomain(1, p_strName, "", FieldType.BYTE);
			if (listedValues != null) {
				for (int i = 0; i < listedValues.getLength(); i++) {
					Element listedValue = (Element) listedValues.item(i);
					String strLabel = ReviewerXmlUtil.getTagText(listedValue, "S100FC:label");
					String strCode = ReviewerXmlUtil.getTagText(listedValue, "S100FC:code");
					if (!strCode.isEmpty()) {
						domain.add(new CodeInfo(FieldType.BYTE, Byte.parseByte(strCode), strLabel));
					}
				}
			}
			return domain;
		} else {
			return null;
		}
	}
    /**
     * Reads only the first S100FD:range under the constraints element, with S100Base-prefixed
     * bound and closure tags. Returns null when there is no range or when the lower bound, upper
     * bound or closure is empty. Otherwise it returns a one-entry DOUBLE RangeDomain; bounds that
     * don't parse as numbers throw from Double.parseDouble.
     */
    public Domain buildRangeDomain(String p_strName, Element p_XmlNodeObj) {
		if (p_XmlNodeObj != null) {
			NodeList rangeDomainInfos = p_XmlNodeObj.getElementsByTagName("S100FD:range");
			if (rangeDomainInfos != null && rangeDomainInfos.getLength() > 0) {
				Element rangeDomainInfo = (Element) rangeDomainInfos.item(0);
				String strLowerBound = ReviewerXmlUtil.getTagText(rangeDomainInfo, "S100Base:lowerBound");
				String strUpperBound = ReviewerXmlUtil.getTagText(rangeDomainInfo, "S100Base:upperBound");
				String strClosure = ReviewerXmlUtil.getTagText(rangeDomainInfo, "S100Base:closure");
				if (strLowerBound.isEmpty() || strUpperBound.isEmpty() || strClosure.isEmpty()) {
					return null;
				}
				RangeDomain domain = new RangeDomain(1, p_strName, "", FieldType.DOUBLE);
				// Traced example: lowerBound 0, upperBound 100 and closure geSemiInterval give
				// CLOSE_OPEN over 0 to 100. Both gtSemiInterval and ltSemiInterval map to
				// OPEN_OPEN, and a closure matching no branch keeps CLOSE_CLOSE.
				RangeType rangeType = RangeType.CLOSE_CLOSE;
				if (strClosure.equalsIgnoreCase("closedInterval")) {
					rangeType = RangeType.CLOSE_CLOSE;
				} else if (strClosure.equalsIgnoreCase("gtSemiInterval")) {
					rangeType = RangeType.OPEN_OPEN;
				} else if (strClosure.equalsIgnoreCase("geSemiInterval")) {
					rangeType = RangeType.CLOSE_OPEN;
				} else if (strClosure.equalsIgnoreCase("ltSemiInterval")) {
					rangeType = RangeType.OPEN_OPEN;
				} else if (strClosure.equalsIgnoreCase("leSemiInterval")) {
					rangeType = RangeType.OPEN_CLOSE;
				}
				domain.add(new RangeInfo(FieldType.DOUBLE, Double.parseDouble(strLowerBound), Double.parseDouble(strUpperBound), rangeType));
				return domain;
			}
		}
		return null;
	}
    /**
     * Returns false only when an argument is null; otherwise it returns true even if no dataset
     * was created or every creation attempt threw. The work runs in three phases: collect the
     * primitives and the matched simple attributes, build one dataset per recognised primitive or
     * reuse an existing one, then register the comma-joined table names on p_ChartInfo under the
     * feature code.
     */
    public boolean createFeatureDatasets(Node p_XmlNode, Map<String, FieldInfo> p_ComplexAttributeMap, Map<String, FieldDomainHolder> p_SimpleAttributeMap, DatasetGroup p_GroupInfo, ChartGroupInfo p_ChartInfo) {
		if (p_XmlNode == null || p_GroupInfo == null || p_ComplexAttributeMap == null || p_SimpleAttributeMap == null || p_ChartInfo == null) {
			return false;
		}

		Element featureInfo = (Element) p_XmlNode;
		String featureCode = ReviewerXmlUtil.getTagText(featureInfo, "S100FC:code");
		String featureAlias = ReviewerXmlUtil.getTagText(featureInfo, "S100FC:alias");
		ReviewerXmlUtil.getTagText(featureInfo, "S100FC:name");

		ArrayList<String> primitiveList = new ArrayList<String>();
		// Each permittedPrimitives element contributes its text as one primitive, in document
		// order, and that order decides the order in which datasets are created and table names
		// are joined.
		NodeList primitiveInfos = featureInfo.getElementsByTagName("S100FC:permittedPrimitives");
		if (primitiveInfos != null) {
			for (int i = 0; i < primitiveInfos.getLength(); i++) {
				primitiveList.add(primitiveInfos.item(i).getTextContent());
			}
		}

		NodeList attributeInfos = featureInfo.getElementsByTagName("S100FC:attribute");
		ArrayList<FieldDomainHolder> attributeList = new ArrayList<FieldDomainHolder>();
		if (attributeInfos != null) {
			for (int i = 0; i < attributeInfos.getLength(); i++) {
				Node attributeInfo = attributeInfos.item(i);
				// Attribute elements without a ref, or whose ref is not a key of the
				// simple-attribute map, are silently dropped. attributeList therefore holds only
				// holders that already carry a FieldInfo.
				Node refAttr = attributeInfo.getAttributes().getNamedItem("ref");
				if (refAttr != null) {
					FieldDomainHolder domainHolder = p_SimpleAttributeMap.get(refAttr.getTextContent());
					if (domainHolder != null) {
						attributeList.add(domainHolder);
					}
				}
			}
		}

		// A feature that has a code but no permitted primitives still gets one tabular dataset.
		// With an empty code and no primitives, the loop below never runs and nothing is
		// registered.
		if (!featureCode.isEmpty()) {
			if (primitiveList.size() == 0) {
				primitiveList.add("noGeometry");
			}
		}

		String strDatasetName;
		//数据源名称、图标名称，如果海图信息没创建，使用参数的值。
		String strGroupName = p_GroupInfo.getName();
		// The chart's group name replaces the DatasetGroup's name only when the chart is not the
		// default one and its name is non-empty.
		if (!p_ChartInfo.isDefault() && !p_ChartInfo.getGroupName().isEmpty()) {
			strGroupName = p_ChartInfo.getGroupName();
		}

		Datasource datasource = p_GroupInfo.getDatasource();
		DomainManager domainManager = null;
		// With no datasource, domainManager stays null, and the domain step below is skipped for
		// every field.
		if (datasource != null) {
			domainManager = datasource.getDomainManager();
		}

		// A default chart gets a fresh coordinate system set from EPSG code 4326 (WGS 84);
		// otherwise the chart's own coordinate-system object is applied to every spatial dataset
		// of this feature.
		PrjCoordSys coordSys = new PrjCoordSys();
		if (p_ChartInfo.isDefault()) {
			coordSys.fromEPSGCode(4326);
		} else {
			coordSys = p_ChartInfo.getCoordSys();
		}

		// For example, a group named 101AA becomes T101AA, and datasets for feature code Buoy are
		// then named T101AA_Buoy, with a suffix added as chosen below.
		String tempName = prefixDigitName(strGroupName);
		String fcName = "";
		//根据要素的geometry不同，创建不同的数据集
		for (int i = 0; i < primitiveList.size(); i++) {
			DatasetVectorInfo datasetInfo = new DatasetVectorInfo();
			String strType = primitiveList.get(i);
			String datasetType = "Feature";
			// Suffixes _P, _A and _L appear only when the feature lists more than one primitive.
			// For example, primitives point and curve give T101AA_Buoy_P and T101AA_Buoy_L, while
			// surface alone gives T101AA_Buoy. Unrecognised primitive text is skipped by the
			// continue at the end of the chain.
			if (strType.equalsIgnoreCase("point")) {
				datasetInfo.setType(DatasetType.POINT);
				if (primitiveList.size() > 1) {
					//如果存在多个数据集类型，加后缀
					strDatasetName = tempName + "_" + featureCode + "_P";
				} else {
					strDatasetName = tempName + "_" + featureCode;
				}
			} else if (strType.equalsIgnoreCase("surface")) {
				datasetInfo.setType(DatasetType.REGION);
				if (primitiveList.size() > 1) {
					//如果存在多个数据集类型，加后缀
					strDatasetName = tempName + "_" + featureCode + "_A";
				} else {
					strDatasetName = tempName + "_" + featureCode;
				}
			} else if (strType.equalsIgnoreCase("curve")) {
				datasetInfo.setType(DatasetType.LINE);
				datasetInfo.setName(tempName + "_" + featureCode);
				if (primitiveList.size() > 1) {
					//如果存在多个数据集类型，加后缀
					strDatasetName = tempName + "_" + featureCode + "_L";
				} else {
					strDatasetName = tempName + "_" + featureCode;
				}
			} else if (strType.equalsIgnoreCase("noGeometry")) {
				// noGeometry never gets a suffix, and it switches the extension type to Atti,
				// which buildExtInfoXml writes as DatasetType 2 instead of 1.
				datasetInfo.setType(DatasetType.TABULAR);
				strDatasetName = tempName + "_" + featureCode;
				datasetType = "Atti";
			} else if (strType.equalsIgnoreCase("pointset")) {
				// Only a feature coded Sounding, compared without regard to case, gets a 3D point
				// dataset; pointset names always carry _MP, whatever the number of primitives.
				if (featureCode.equalsIgnoreCase("Sounding")) {
					datasetInfo.setType(DatasetType.POINT3D);
				} else {
					datasetInfo.setType(DatasetType.POINT);
				}

				strDatasetName = tempName + "_" + featureCode + "_MP";
			} else {
				continue;
			}

			try {
				// For a non-default chart, an existing table is reused instead of creating a new
				// one. The chart is asked first by feature code and dataset type; failing that, a
				// dataset already holding the generated name is accepted only if the chart maps
				// its table back to the same feature code. A reused table gets no new fields,
				// domains or extension info.
				if (p_ChartInfo.isDefault() == false) {
					String tableName = p_ChartInfo.findTableName(featureCode, datasetInfo.getType());
					if (tableName.isEmpty()) {
						Dataset dataset = p_GroupInfo.get(strDatasetName);
						if (dataset != null) {
							// The looked-up dataset is disposed whether or not it matched, so only
							// its table name outlives this block.
							if (p_ChartInfo.getFeatureCode(dataset.getTableName()).equalsIgnoreCase(featureCode)) {
								tableName = dataset.getTableName();
							}
							dataset.dispose();
						}
					}
					if (!tableName.isEmpty()) {
						fcName += tableName + ",";
						continue;
					}
				}

				// The final name is asked of the datasource's dataset collection using
				// strDatasetName as the base, so the created dataset's table name, not
				// strDatasetName, is what gets recorded below.
				datasetInfo.setName(p_GroupInfo.getDatasource().getDatasets().getAvailableDatasetName(strDatasetName));
				DatasetVector dataset = p_GroupInfo.createDataset(datasetInfo);
				if (dataset != null) {
					// Tabular datasets carry no geometry, so only spatial ones receive the
					// coordinate system.
					if (datasetInfo.getType() != DatasetType.TABULAR) {
						dataset.setPrjCoordSys(coordSys);
					}
					// The fixed fields from buildFeatureFields go in first, then the catalog
					// attributes in the order their refs appear in the feature element.
					FieldInfos fieldInfos = buildFeatureFields(featureCode, "", datasetInfo.getType());
					for (int k = 0; k < fieldInfos.getCount(); k++) {
						dataset.getFieldInfos().add(fieldInfos.get(k));
					}
					for (int k = 0; k < attributeList.size(); k++) {
						FieldDomainHolder domainHolder = attributeList.get(k);
						// A domain is attached only when adding the field returns a non-negative
						// index, and only when a domain manager exists. It is keyed by the field's
						// truncated name, which is the name the dataset actually holds.
						if (dataset.getFieldInfos().add(domainHolder.getFieldInfo()) >= 0) {
							Domain domain = domainHolder.getDomain();
							if (domain != null) {
								if (domainManager != null) {
									domainManager.setDomain(dataset, domainHolder.getFieldInfo().getName(), domain);
								}
							}
						}
					}
					//设置拓展信息
					dataset.setExtInfo(buildExtInfoXml(datasetType, featureCode, featureAlias, ""));
					// The dataset is closed after its schema and extension info are set; its table
					// name is still read afterwards for the registry string.
					dataset.close();

					fcName += dataset.getTableName() + ",";
				}
			} catch (Exception ex) {
				// A failure for one primitive is printed together with the dataset name, and the
				// loop moves on to the next primitive, so the other geometries of the same feature
				// are still created.
				System.out.println(ex.getMessage() + datasetInfo.getName());
			}

		}
		// The trailing comma is removed before registering; for example,
		// T101AA_Buoy_P,T101AA_Buoy_L, becomes T101AA_Buoy_P,T101AA_Buoy_L. If no table was
		// created or reused, the chart's entry for this feature is left as it was.
		if (fcName.length() > 0) {
			fcName = fcName.substring(0, fcName.length() - 1);
			p_ChartInfo.setFeatureTableName(featureCode, fcName);
		}
		return true;
	}
    /**
     * VP yields a point dataset, VC a line dataset, and every other support name a tabular one.
     * Its schema comes from buildSupportFields, its extension type from the support name itself,
     * and its table name is recorded on the chart under that name. Exceptions are printed and
     * swallowed.
     */
    private void createSupportDataset(DatasetGroup p_DatasourceInfo, ChartGroupInfo p_ChartInfo, String p_strGroupName, String p_strSupportName) {
		DatasetVectorInfo pointSetInfo = new DatasetVectorInfo();
		if (p_strSupportName.equalsIgnoreCase("VP")) {
			pointSetInfo.setType(DatasetType.POINT);
		} else if (p_strSupportName.equalsIgnoreCase("VC")) {
			pointSetInfo.setType(DatasetType.LINE);
		} else {
			pointSetInfo.setType(DatasetType.TABULAR);
		}
		// The dataset is created only for a default chart, or when the chart has no table for this
		// support name, asking with the UNKNOWN dataset type.
		if (p_ChartInfo.isDefault() || p_ChartInfo.findTableName(p_strSupportName, DatasetType.UNKNOWN).isEmpty()) {
			try {
				// For example, a group name of 101AA gives T101AA_VP as the base name, which the
				// datasource may adjust to an available name.
				pointSetInfo.setName(p_DatasourceInfo.getDatasource().getDatasets().getAvailableDatasetName(prefixDigitName(p_strGroupName) + "_" + p_strSupportName));
				DatasetVector datasetPointMulti = p_DatasourceInfo.createDataset(pointSetInfo);
				if (datasetPointMulti != null) {
					FieldInfos fieldInfos = buildSupportFields(p_strSupportName);
					for (int i = 0; i < fieldInfos.getCount(); i++) {
						datasetPointMulti.getFieldInfos().add(fieldInfos.get(i));
					}
					datasetPointMulti.setExtInfo(buildExtInfoXml(p_strSupportName, "", "", ""));
					p_ChartInfo.setTableName(p_strSupportName, datasetPointMulti.getTableName());
				}
			} catch (Exception ex) {
				System.out.println(ex.getMessage());
			}
		}
	}
    /**
     * Returns false only for null arguments, and otherwise true whatever each creation did. The
     * seven support tables are attempted in a fixed order, each independently, so one failure does
     * not stop the rest.
     */
    public boolean createSupportDatasets(DatasetGroup p_GroupInfo, ChartGroupInfo p_ChartInfo) {
		if (p_GroupInfo == null || p_ChartInfo == null) {
			return false;
		}

		// The group name comes from the chart info, not the DatasetGroup; if it is empty,
		// prefixDigitName returns an empty string and names start with an underscore, such as
		// _DSID.
		String strGroupName = p_ChartInfo.getGroupName();
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "DSID");
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "VP");
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "VC");
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "CCVC");
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "SVC");
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "FVC");
		createSupportDataset(p_GroupInfo, p_ChartInfo, strGroupName, "FVSO");

		return true;
	}
    /**
     * Idempotent by name: when a dataset named from the prefixed group name plus _FeatureCatalog
     * already exists, it returns true without changing it. Otherwise it creates a tabular dataset
     * with a LONGBINARY FeatureCatalog field and a DATETIME LastUpdate field. It returns false
     * only when an exception is thrown.
     */
    public boolean createFeatureCatalogTable(DatasetGroup p_GroupInfo) {
		String strTableName = prefixDigitName(p_GroupInfo.getName()) + "_FeatureCatalog";
		DatasetVector datasetVector = (DatasetVector) p_GroupInfo.get(strTableName);
		if (datasetVector == null) {
			DatasetVectorInfo pointSetInfo = new DatasetVectorInfo();
			try {
				pointSetInfo.setType(DatasetType.TABULAR);
				pointSetInfo.setName(prefixDigitName(strTableName));
				datasetVector = p_GroupInfo.createDataset(pointSetInfo);
				// A null result from createDataset still counts as success here.
				if (datasetVector == null) return true;
				FieldInfo fieldInfo = new FieldInfo();
				fieldInfo.setName("FeatureCatalog");
				fieldInfo.setType(FieldType.LONGBINARY);
				datasetVector.getFieldInfos().add(fieldInfo);

				//LastUpdate
				fieldInfo.setName("LastUpdate");
				fieldInfo.setType(FieldType.DATETIME);
				datasetVector.getFieldInfos().add(fieldInfo);

				datasetVector.close();
				datasetVector.dispose();
			} catch (Exception ex) {
				return false;
			}
		}
		return true;
	}
    /**
     * Returns a fixed schema for each of the seven support names, compared without regard to case,
     * and an empty FieldInfos for any other name. Every field is optional, captioned with its own
     * name, and gets a string default; text fields allow empty strings and numeric ones do not.
     */
    private FieldInfos buildSupportFields(String p_strCatalogName) {
		FieldInfos fieldInfos = new FieldInfos();
		if (p_strCatalogName.equalsIgnoreCase("DSID")) {
			fieldInfos.add(createFieldInfo("RCNM", "RCNM", FieldType.INT64, 8, false, false, "10"));
			fieldInfos.add(createFieldInfo("RCID", "RCID", FieldType.INT64, 8, false, false, "1"));
			fieldInfos.add(createFieldInfo("ENSP", "ENSP", FieldType.WTEXT, 255, false, true, "S-100 Part 10a"));
			fieldInfos.add(createFieldInfo("ENED", "ENED", FieldType.WTEXT, 255, false, true, "1.1"));
			fieldInfos.add(createFieldInfo("PRSP", "PRSP", FieldType.WTEXT, 255, false, true, "INT.IHO.S-101.1.0"));
			fieldInfos.add(createFieldInfo("PRED", "PRED", FieldType.WTEXT, 255, false, true, "1.0"));
			fieldInfos.add(createFieldInfo("PROF", "PROF", FieldType.WTEXT, 255, false, true, "1"));
			fieldInfos.add(createFieldInfo("DSNM", "DSNM", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSTL", "DSTL", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSRD", "DSRD", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSLG", "DSLG", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSAB", "DSAB", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSED", "DSED", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSTC", "DSTC", FieldType.WTEXT, 255, false, true, ""));
			fieldInfos.add(createFieldInfo("DSSI_DCOX", "DSSI_DCOX", FieldType.DOUBLE, 8, false, false, "0.0"));
			fieldInfos.add(createFieldInfo("DSSI_DCOY", "DSSI_DCOY", FieldType.DOUBLE, 8, false, false, "0.0"));
			fieldInfos.add(createFieldInfo("DSSI_DCOZ", "DSSI_DCOZ", FieldType.DOUBLE, 8, false, false, "0.0"));
			fieldInfos.add(createFieldInfo("DSSI_CMFX", "DSSI_CMFX", FieldType.INT64, 8, false, false, "10000000"));
			fieldInfos.add(createFieldInfo("DSSI_CMFY", "DSSI_CMFY", FieldType.INT64, 8, false, false, "10000000"));
			fieldInfos.add(createFieldInfo("DSSI_CMFZ", "DSSI_CMFZ", FieldType.INT64, 8, false, false, "10"));
			fieldInfos.add(createFieldInfo("DSSI_NOIR", "DSSI_NOIR", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("DSSI_NOPN", "DSSI_NOPN", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("DSSI_NOMN", "DSSI_NOMN", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("DSSI_NOCN", "DSSI_NOCN", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("DSSI_NOXN", "DSSI_NOXN", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("DSSI_NOSN", "DSSI_NOSN", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("DSSI_NOFR", "DSSI_NOFR", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("ATCS", "ATCS", FieldType.WTEXT, 7000, false, true, ""));
			fieldInfos.add(createFieldInfo("ITCS", "ITCS", FieldType.WTEXT, 2000, false, true, ""));
			fieldInfos.add(createFieldInfo("FTCS", "FTCS", FieldType.WTEXT, 2000, false, true, ""));
			fieldInfos.add(createFieldInfo("IACS", "IACS", FieldType.WTEXT, 2000, false, true, ""));
			fieldInfos.add(createFieldInfo("FACS", "FACS", FieldType.WTEXT, 2000, false, true, ""));
			fieldInfos.add(createFieldInfo("ARCS", "ARCS", FieldType.WTEXT, 2000, false, true, ""));

			fieldInfos.add(createFieldInfo("CSID_RCNM", "CSID_RCNM", FieldType.INT16, 2, false, false, "15"));
			fieldInfos.add(createFieldInfo("CSID_RCID", "CSID_RCID", FieldType.INT64, 8, false, false, "1"));
			fieldInfos.add(createFieldInfo("CSID_NCRC", "CSID_NCRC", FieldType.INT16, 2, false, false, "2"));

			// These JSON arrays are stored verbatim as the default values of 1000-character text
			// fields; nothing here parses them.
			String strCRSH = "[{\"CRIX\":1,\"CRST\":1,\"CSTY\":1,\"CRNM\":\"WGS84\",\"CRSI\":\"4326\",\"CRSS\":2,\"SCRI\":\"\"},{\"CRIX\":2,\"CRST\":5,\"CSTY\":3,\"CRNM\":\"lowestAstronomicalTide\",\"CRSI\":\"\",\"CRSS\":255,\"SCRI\":\"\"}]";
			String strCSAX = "[{\"AXTY\":12,\"AXUM\":4}]";
			String strVDAT ="[{\"DTNM\":\"lowestAstronomicalTide\",\"DTID\":\"23\",\"DTSR\":2,\"SCRI\":\"\"}]";
			fieldInfos.add(createFieldInfo("CRSH", "CRSH", FieldType.WTEXT, 1000, false, true, strCRSH));
			fieldInfos.add(createFieldInfo("CSAX", "CSAX", FieldType.WTEXT, 1000, false, true, strCSAX));
			fieldInfos.add(createFieldInfo("VDAT", "VDAT", FieldType.WTEXT, 1000, false, true, strVDAT));

			fieldInfos.add(createFieldInfo("AGEN", "AGEN", FieldType.WTEXT, 10, false, true, ""));
			fieldInfos.add(createFieldInfo("DATATYPE", "DATATYPE", FieldType.INT32, 4, false, false, ""));
		} else if (p_strCatalogName.equalsIgnoreCase("VP")) {
			fieldInfos.add(createFieldInfo("RCID", "RCID", FieldType.INT64, 8, false, false, ""));
			fieldInfos.add(createFieldInfo("RVER", "RVER", FieldType.INT32, 4, false, false, "1"));
			fieldInfos.add(createFieldInfo("INAS", "INAS", FieldType.WTEXT, 1000, false, true, ""));
		} else if (p_strCatalogName.equalsIgnoreCase("VC")) {
			fieldInfos.add(createFieldInfo("RCID", "RCID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("STARTNODEID", "STARTNODEID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("ENDNODEID", "ENDNODEID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RVER", "RVER", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("INAS", "INAS", FieldType.WTEXT,1000, false, true, ""));
		} else if (p_strCatalogName.equalsIgnoreCase("CCVC")) {
			fieldInfos.add(createFieldInfo("RCID", "RCID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRID", "RRID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRNM", "RRNM", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("ORNT", "ORNT", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("RVER", "RVER", FieldType.INT64,8, false, false, "1"));
			fieldInfos.add(createFieldInfo("INAS", "INAS", FieldType.WTEXT,1000, false, true, ""));
		} else if (p_strCatalogName.equalsIgnoreCase("SVC")) {
			fieldInfos.add(createFieldInfo("RCID", "RCID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRID", "RRID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRNM", "RRNM", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("ORNT", "ORNT", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("USAG", "USAG", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("RAUI", "RAUI", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("RVER", "RVER", FieldType.INT64,8, false, false, "1"));
			fieldInfos.add(createFieldInfo("INAS", "INAS", FieldType.WTEXT,1000, false, true, ""));
		} else if (p_strCatalogName.equalsIgnoreCase("FVC")) {
			fieldInfos.add(createFieldInfo("CODE", "CODE", FieldType.WTEXT,255, false, true, ""));
			fieldInfos.add(createFieldInfo("RCNM", "RCNM", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("VE_RCID", "VE_RCID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("VEORDER", "VEORDER", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("ORNT", "ORNT", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("USAG", "USAG", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRNM", "RRNM", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("MASK", "MASK", FieldType.INT16,2, false, false, ""));
		} else if (p_strCatalogName.equalsIgnoreCase("FVSO")) {
			fieldInfos.add(createFieldInfo("CODE", "CODE", FieldType.WTEXT,255, false, true, ""));
			fieldInfos.add(createFieldInfo("RCID", "RCID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRID", "RRID", FieldType.INT64,8, false, false, ""));
			fieldInfos.add(createFieldInfo("RRNM", "RRNM", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("ORNT", "ORNT", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("SMIN", "SMIN", FieldType.INT64,8, false, false, "4294967295"));
			fieldInfos.add(createFieldInfo("SMAX", "SMAX", FieldType.INT64,8, false, false, "0"));
			fieldInfos.add(createFieldInfo("PRIM", "PRIM", FieldType.WTEXT,10, false, false, ""));
			fieldInfos.add(createFieldInfo("NFTC", "NFTC", FieldType.INT16,2, false, false, ""));
			fieldInfos.add(createFieldInfo("RVER", "RVER", FieldType.INT16,2, false, false, "1"));
		}
		return fieldInfos;
	}
    /**
     * Unlike readSimpleAttributes, this returns null for a null root. Every complex attribute
     * becomes a 1000-character TEXT field named by its code cut to 30 characters and captioned by
     * its name, with no domain attached. It is keyed by the full code, so a duplicate code keeps
     * only the last element.
     */
    public Map<String, FieldInfo> readComplexAttributes(Element p_XmlRoot) {
		HashMap<String, FieldInfo> complexAttrList = new HashMap<String, FieldInfo>();
		if (p_XmlRoot != null) {
			NodeList complexAttrInfos = p_XmlRoot.getElementsByTagName("S100FC:S100_FC_ComplexAttribute");
			if (complexAttrInfos != null) {
				Element complexAttrInfo = null;
				for (int index = 0; index < complexAttrInfos.getLength(); index++) {
					complexAttrInfo = (Element) complexAttrInfos.item(index);
					String strCode = ReviewerXmlUtil.getTagText(complexAttrInfo, "S100FC:code");
					String strName = ReviewerXmlUtil.getTagText(complexAttrInfo, "S100FC:name");
					FieldInfo fieldInfo = new FieldInfo();
					fieldInfo.setName(truncateName(strCode));
					fieldInfo.setCaption(strName);
					fieldInfo.setType(FieldType.TEXT);
					fieldInfo.setMaxLength(1000);
					fieldInfo.setZeroLengthAllowed(true);
					// The untruncated code is the key, matching how simple attributes are keyed.
					complexAttrList.put(strCode, fieldInfo);
				}
			}
			return complexAttrList;
		} else {
			return null;
		}
	}
    /**
     * Keeps at most the first 30 characters, so a 35-character code loses its last 5. Two codes
     * sharing their first 30 characters end up with the same field name while their map keys stay
     * distinct.
     */
    public String truncateName(String p_Name) {/// <param name="p_Name">数据集名称或字段名称等</param>
		/// <returns>返回截取后的名称</returns>
		if (p_Name.length() > 30) {
			return p_Name.substring(0, 30);
		}
		return p_Name;
	}
    /**
     * Matching ignores case, and any name outside the ten listed returns "0".
     */
    private String datasetTypeCode(String datasetType) {
		if (datasetType.equalsIgnoreCase("Feature")) {
			return "1";
		} else if (datasetType.equalsIgnoreCase("Atti")) {
			return "2";
		} else if (datasetType.equalsIgnoreCase("DSID")) {
			return "3";
		} else if (datasetType.equalsIgnoreCase("VP")) {
			return "4";
		} else if (datasetType.equalsIgnoreCase("VC")) {
			return "5";
		} else if (datasetType.equalsIgnoreCase("VMP")) {
			return "6";
		} else if (datasetType.equalsIgnoreCase("CCVC")) {
			return "7";
		} else if (datasetType.equalsIgnoreCase("SVC")) {
			return "8";
		} else if (datasetType.equalsIgnoreCase("FVC")) {
			return "9";
		} else if (datasetType.equalsIgnoreCase("FVSO")) {
			return "10";
		}
		return "0";
	}
    /**
     * Builds a DOM whose root S100ExtInfo carries the numeric DatasetType from datasetTypeCode. A
     * FeatureCode element is added only for a non-empty featureCode, and an Acronym element only
     * for a non-empty acronym, which createFeatureDatasets fills with the feature alias. For
     * example, ("VP", "", "", "") yields a root with DatasetType="4" and no children.
     */
    public String buildExtInfoXml(String datasetType, String featureCode, String acronym, String desc) {
		//<S100ExtInfo DatasetType="1">
		//<FeatureCode objl="40" />
		//<Acronym name="Test" />
		//</S100ExtInfo>
		//DatasetType 1 要素类，2 Atti ，3 DSID,4 VP，5 VC, 6 VMP，7 CCVC，8 SVC, 9 FVC, 10 FVSO
		String xmlInfo = "";
		try {
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.newDocument();

			Element root = doc.createElement("S100ExtInfo");
			root.setAttribute("DatasetType", datasetTypeCode(datasetType));
			doc.appendChild(root);

			// Omitting empty children lets support tables, which pass empty codes, carry only the
			// type attribute.
			if (!featureCode.isEmpty()) {
				Element featureCodeEle = doc.createElement("FeatureCode");
				featureCodeEle.setAttribute("objl", featureCode);
				root.appendChild(featureCodeEle);
			}

			if (!acronym.isEmpty()) {
				Element acronymEle = doc.createElement("Acronym");
				acronymEle.setAttribute("name", acronym);
				root.appendChild(acronymEle);
			}

			// The serialised text is indented and has no XML declaration, so what the dataset
			// stores begins directly with the S100ExtInfo element.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);

			transformer.transform(new DOMSource(doc), result);
			xmlInfo = writer.getBuffer().toString();
		}
		catch (Exception ex) {
			System.out.println(ex.getMessage());
		}

		// Any failure during building or serialising is printed, and the empty initial string is
		// returned instead of XML.
		return xmlInfo;
	}
    /**
     * Needs the table from createFeatureCatalogTable, found under the same prefixed name; without
     * it, or when the file does not exist, it returns false. The whole file is read into memory
     * and written as a new record together with the current time, so each call adds a row rather
     * than replacing one. NullPointerException and IOException give false; other exceptions
     * propagate to the caller.
     */
    public boolean saveFeatureCatalog(DatasetGroup p_GroupInfo, String p_FCPath) throws Exception {
		if (p_GroupInfo == null) {
			return false;
		}
		DatasetVector datasetVector = (DatasetVector) p_GroupInfo.get(prefixDigitName(p_GroupInfo.getName()) + "_FeatureCatalog");
		if (datasetVector != null) {
			FileInputStream fis = null;
			try {
				File fcFile = new File(p_FCPath);
				if (!fcFile.exists()) {
					return false;
				} else {
					fis = new FileInputStream(fcFile);
					ByteArrayOutputStream bout = new ByteArrayOutputStream();

					byte[] buffer = new byte[1024];
					int bytesNum;

					// Copies the file in 1024-byte chunks until read returns -1; only the bytes
					// actually read on each pass are written, so the last partial chunk adds no
					// padding.
					while ((bytesNum = fis.read(buffer)) != -1) {
						bout.write(buffer, 0, bytesNum);
					}

					fis.close();
					datasetVector.open();
					Recordset recordset = datasetVector.query("", CursorType.DYNAMIC);
					// addNew appends a fresh record on a dynamic cursor; the binary and date
					// values are written to it and take effect at update.
					recordset.addNew(null);
					recordset.setFieldValue("FeatureCatalog", bout.toByteArray());
					recordset.setDateTime("LastUpdate", new Date());

					recordset.update();
					recordset.close();

					datasetVector.close();
					bout.close();
					return true;
				}
			} catch (NullPointerException e) {
				// A null recordset or dataset access inside the try lands here, and the method
				// then returns false instead of throwing.
				return false;
			} catch (IOException e) {
				return false;
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
		}
		return false;
	}
    /**
     * An empty caption falls back to the field name. The default value is stored as the given
     * string for every field type, including numeric ones such as "10" or "0.0".
     */
    private FieldInfo createFieldInfo(String p_strName, String p_strCaption, FieldType p_Type, int p_nMaxLen, boolean p_bRequired, boolean p_bZeroLen, String p_strDefaultVal) {
		FieldInfo fieldInfo = new FieldInfo();
		fieldInfo.setName(p_strName);
		if (p_strCaption.isEmpty()) {
			p_strCaption = p_strName;
		}
		fieldInfo.setCaption(p_strCaption);
		fieldInfo.setType(p_Type);
		fieldInfo.setMaxLength(p_nMaxLen);
		fieldInfo.setRequired(p_bRequired);
		fieldInfo.setZeroLengthAllowed(p_bZeroLen);
		fieldInfo.setDefaultValue(p_strDefaultVal);

		return fieldInfo;
	}
    /**
     * Every dataset starts with an INT64 RCID field. Tabular datasets then get NITC and RVER as
     * INT32, and ATTR and INAS as 1000-character text. Spatial datasets instead get ATTR, INAS,
     * FASC and a 19-character LNAM, plus MP_RCID when the feature code is Sounding.
     */
    private FieldInfos buildFeatureFields(String p_strCatalog, String p_strGroupName, DatasetType p_Type) {
		FieldInfos fieldInfos = new FieldInfos();
		FieldInfo fieldInfo = new FieldInfo();
		fieldInfo.setName("RCID");
		fieldInfo.setCaption("RCID");
		fieldInfo.setType(FieldType.INT64);
		fieldInfo.setRequired(false);
		fieldInfos.add(fieldInfo);

		if (p_Type == DatasetType.TABULAR)//表格
		{
			fieldInfo = new FieldInfo();
			fieldInfo.setName("NITC");
			fieldInfo.setCaption("NITC");
			fieldInfo.setType(FieldType.INT32);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);

			fieldInfo = new FieldInfo();
			fieldInfo.setName("RVER");
			fieldInfo.setCaption("RVER");
			fieldInfo.setType(FieldType.INT32);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);

			fieldInfo = new FieldInfo();
			fieldInfo.setName("ATTR");
			fieldInfo.setCaption("ATTR");
			fieldInfo.setType(FieldType.WTEXT);
			fieldInfo.setMaxLength(1000);
			fieldInfo.setZeroLengthAllowed(true);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);

			fieldInfo = new FieldInfo();
			fieldInfo.setName("INAS");
			fieldInfo.setCaption("INAS");
			fieldInfo.setType(FieldType.WTEXT);
			fieldInfo.setMaxLength(1000);
			fieldInfo.setZeroLengthAllowed(true);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);
		} else {
			// The Sounding check uses the feature code, not the geometry, so every spatial dataset
			// of a Sounding feature gets MP_RCID, not just its 3D point one.
			if (p_strCatalog.equalsIgnoreCase("Sounding")) {
				fieldInfo = new FieldInfo();
				fieldInfo.setName("MP_RCID");
				fieldInfo.setCaption("MP_RCID");
				fieldInfo.setType(FieldType.INT64);
				fieldInfo.setRequired(false);
				fieldInfos.add(fieldInfo);
			}

			fieldInfo = new FieldInfo();
			fieldInfo.setName("ATTR");
			fieldInfo.setCaption("ATTR");
			fieldInfo.setType(FieldType.WTEXT);
			fieldInfo.setMaxLength(1000);
			fieldInfo.setZeroLengthAllowed(true);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);

			fieldInfo = new FieldInfo();
			fieldInfo.setName("INAS");
			fieldInfo.setCaption("INAS");
			fieldInfo.setType(FieldType.WTEXT);
			fieldInfo.setMaxLength(1000);
			fieldInfo.setZeroLengthAllowed(true);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);

			fieldInfo = new FieldInfo();
			fieldInfo.setName("FASC");
			fieldInfo.setCaption("FASC");
			fieldInfo.setType(FieldType.WTEXT);
			fieldInfo.setMaxLength(1000);
			fieldInfo.setZeroLengthAllowed(true);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);

			fieldInfo = new FieldInfo();
			fieldInfo.setName("LNAM");
			fieldInfo.setCaption("LNAM");
			fieldInfo.setType(FieldType.WTEXT);
			fieldInfo.setMaxLength(19);
			fieldInfo.setZeroLengthAllowed(true);
			fieldInfo.setRequired(false);
			fieldInfos.add(fieldInfo);
		}

		return fieldInfos;
	}
    /**
     * Returns an empty string for an empty name and puts T in front when the first character is a
     * digit by Character.isDigit. For example, 101AA becomes T101AA, while AB1 stays unchanged.
     */
    private String prefixDigitName(String p_Name) {
		if (p_Name.isEmpty() || p_Name == null)
			return "";
		char ch = p_Name.charAt(0);
		if (Character.isDigit(ch)) {
			return "T" + p_Name;
		} else {
			return p_Name;
		}
	}
}
