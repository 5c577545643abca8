/*
 * Reads and writes the XML extension record of a chart dataset group: its name, group type,
 * bounds, projection, system table names, sequence values and a map from feature code to
 * comma-separated table names. The constructor either fills defaults (EPSG 4326 and zero bounds)
 * for an empty string or parses the XML, then indexes the given group's datasets by table name
 * with their type and a feature code taken from each dataset's own ext-info XML. findTableName
 * joins the two maps, and toXml writes the fields back in a shape the constructor can parse again.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetType;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class ChartGroupInfo{

	private String groupName = "";
	private String groupType = "";
	private PrjCoordSys coordSys = null;
	private Rectangle2D bounds;
	
	
	// 要素代码到表名(逗号分隔)的映射
	private Map<String, String> featureTableNames = new HashMap<String, String>();
	// 系统表
	private String dsidTableName = "";
	/**
	 * Each holds one table name read from its *TableName element; the constructor also copies each
	 * non-empty one into featureTableNames under the fixed codes DSID, VP, VMP, VC, CCVC, SVC, FVC
	 * and FVSO.
	 */
	private String vpTableName = "";
	private String vmpTableName = "";
	private String vcTableName = "";
	private String ccvcTableName = "";
	private String svcTableName = "";
	private String fvcTableName = "";
	private String fvsoTableName = "";
		
	/**
	 * The lock state and sequence values are kept as raw strings and only written back by toXml;
	 * lockState starts as "TRUE" and fids as "0" until the XML replaces them.
	 */
	private String lockState = "TRUE";
	private String fidSequence = "";
	private String fids = "0";
	private String rcidSequence = "";
	private String vpSequence = "";
	private String vmpSequence = "";
	private String vcSequence = "";
	private String ccSequence = "";
	private String srSequence = "";
	
	/**
	 * 是否未从传入的配置中成功加载(使用默认值)
	 */
	private boolean isDefault = true;
	
	/**
	 * One dataset of the group as seen by findTableName and getFeatureCode; featureCode is the
	 * objl attribute from the dataset's ext info, or an empty string.
	 */
	class DatasetEntry{
		String name;
		DatasetType type;	
		String featureCode;
	}

	/**
	 * Keyed by dataset table name, which is the same name the comma lists in featureTableNames
	 * use.
	 */
	private Map<String, DatasetEntry> datasetEntries = new HashMap<String, DatasetEntry>(); 

	

	public ChartGroupInfo(String strXML, DatasetGroup group) {

		// In the empty case the group is never loaded, so datasetEntries stays empty and
		// findTableName with a concrete type returns an empty string.
		if (strXML.isEmpty()) {
			coordSys = new PrjCoordSys();
			coordSys.fromEPSGCode(4326);
			bounds = new Rectangle2D();
			bounds.setRight(0);
			bounds.setLeft(0);
			bounds.setTop(0);
			bounds.setBottom(0);
			isDefault = true;
		} else {

			try {
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance(); 
				// 禁止解析外部实体
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbFactory.setXIncludeAware(false);
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(new InputSource(new StringReader(strXML)));

				// Normalizing merges adjacent text nodes so getTextContent returns each value
				// whole.
				doc.getDocumentElement().normalize();
				
				groupName = getElementText(doc, "DSNM");
				
				// groupType
				groupType = getElementText(doc, "GROUPTYPE");
				
				// Bounds
				NodeList bounList = doc.getElementsByTagName("Bounds");
				// A non-numeric side makes Double.parseDouble throw; the catch below swallows it,
				// so every field after this point keeps its default and isDefault stays true.
				// Without a Bounds element, bounds stays null.
				if (bounList != null && bounList.getLength() > 0) {
					bounds = new Rectangle2D();

					String sTop = ReviewerXmlUtil.getTagText((Element) bounList.item(0), "Top");
					bounds.setTop(Double.parseDouble(sTop));
					
					String sLeft = ReviewerXmlUtil.getTagText((Element) bounList.item(0), "Left");		
					bounds.setLeft(Double.parseDouble(sLeft));
					
					String sRight = ReviewerXmlUtil.getTagText((Element) bounList.item(0), "Right");
					bounds.setRight(Double.parseDouble(sRight));
					
					String sBottom = ReviewerXmlUtil.getTagText((Element) bounList.item(0), "Bottom");
					bounds.setBottom(Double.parseDouble(sBottom));
					
				}

				// coordSys is always null on this path, so a new instance is made; the element's
				// text is itself projection XML, which toXml writes back escaped as text.
				NodeList prjCoordSys = doc.getElementsByTagName("PrjCoordSys");
				if (prjCoordSys != null && prjCoordSys.getLength() > 0)
				{
					String sCoordSys = prjCoordSys.item(0).getTextContent();

					if (coordSys == null) {
						coordSys = new PrjCoordSys();
					}

					coordSys.fromXML(sCoordSys);
				}
			
				// These put calls run before the Feature loop below, so a Feature element with the
				// same code overwrites the table name stored here.
				dsidTableName = getElementText(doc, "DSIDTableName");
				if (!dsidTableName.isEmpty()) {
					featureTableNames.put("DSID", dsidTableName);
				}
				
				vpTableName = getElementText(doc, "VPTableName");
				if (!vpTableName.isEmpty()) {
					featureTableNames.put("VP", vpTableName);
				}
				
				vmpTableName = getElementText(doc, "VMPTableName");
				if (!vmpTableName.isEmpty()) {
					featureTableNames.put("VMP", vmpTableName);
				}
				
				vcTableName = getElementText(doc, "VCTableName");
				if (!vcTableName.isEmpty()) {
					featureTableNames.put("VC", vcTableName);
				}

				ccvcTableName = getElementText(doc, "CCVCTableName");
				if (!ccvcTableName.isEmpty()) {
					featureTableNames.put("CCVC", ccvcTableName);
				}
				
				svcTableName = getElementText(doc, "SVCTableName");
				if (!svcTableName.isEmpty()) {
					featureTableNames.put("SVC", svcTableName);
				}
				
				fvcTableName = getElementText(doc, "FVCTableName");
				if (!fvcTableName.isEmpty()) {
					featureTableNames.put("FVC", fvcTableName);
				}
				
				fvsoTableName = getElementText(doc, "FVSOTableName");
				if (!fvsoTableName.isEmpty()) {
					featureTableNames.put("FVSO", fvsoTableName);
				}
				// A missing element yields an empty string, which replaces the "TRUE" and "0"
				// defaults.
				lockState = getElementText(doc, "LOCKSTATE");
				fidSequence = getElementText(doc, "FIDNSEQUENCE");
				fids = getElementText(doc, "FIDS");
				rcidSequence = getElementText(doc, "RCIDSEQUENCE");
				vpSequence = getElementText(doc, "VPSEQUENCE");
				vmpSequence = getElementText(doc, "VMPSEQUENCE");
				vcSequence = getElementText(doc, "VCSEQUENCE");
				ccSequence = getElementText(doc, "CCSEQUENCE");
				srSequence = getElementText(doc, "SRSEQUENCE");
				
				// The search covers the whole document; a Feature element without a Code or Names
				// attribute throws a NullPointerException, which ends parsing through the catch.
				NodeList featureNames = doc.getElementsByTagName("Feature");
				if (featureNames != null) {
					for (int i = 0; i < featureNames.getLength(); i++) {
						Node item = featureNames.item(i);
						NamedNodeMap attributeMap = item.getAttributes();
						Node chartUnicodeItem = attributeMap.getNamedItem("Code");
						Node tableNamesItem = attributeMap.getNamedItem("Names");

						featureTableNames.put(chartUnicodeItem.getTextContent(), tableNamesItem.getTextContent());
					}
				}
				// Reached only when every step above succeeded; a partial parse keeps the values
				// read so far but still counts as default.
				isDefault = false;
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			
			// The datasets are indexed even when parsing failed.
			if (group != null) {
				loadDatasets(group);
			}			
		}
	}
	
	public boolean isDefault() {
		return isDefault;
	}
	
	/**
	 * Only updates the field that toXml writes; featureTableNames is left unchanged, so
	 * findTableName does not see the new name. An unknown code is ignored.
	 */
	public void setTableName(String feature, String tableName) {
		if (feature.equalsIgnoreCase("DSID")) {
			dsidTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("VP")) {
			vpTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("VMP")) {
			vmpTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("VC")) {
			vcTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("CCVC")) {
			ccvcTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("SVC")) {
			svcTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("FVC")) {
			fvcTableName = tableName;
		}
		else if (feature.equalsIgnoreCase("FVSO")) {
			fvsoTableName = tableName;
		}
	}
	
	/**
	 * The last dot-separated part picks between the 1.0 types: "1.0.3" splits to [1, 0, 3] and 3 <
	 * 4 gives "5", "1.0.4" gives "8", and "1.0." splits to [1, 0] because trailing empty strings
	 * are dropped, so 0 gives "5". "1.2.x" gives "7", "1.3.x" gives "6", anything else "0". A
	 * non-numeric last part throws NumberFormatException to the caller after groupType is already
	 * "0".
	 */
	public void setGroupTypeByVersion(String version) {
		groupType = "0";
		String[] strings ;
		if (version.startsWith("1.0.")) {
			strings = version.split("\\.");
			if (strings.length > 0) {
				int nVer = Integer.parseInt(strings[strings.length - 1]);
				if (nVer < 4) {
					groupType = "5";
				}
				else {
					groupType = "8";
				}
			}
			else {
				groupType = "5";
			}
		}
		else if (version.startsWith("1.2.")) {
			groupType = "7";
		}
		else if (version.startsWith("1.3.")) {
			groupType = "6";
		}
	}
	
	public String getGroupType() {
		return groupType;
	}
	
	/**
	 * The previous projection is disposed, so callers must not keep using it; the passed object
	 * then belongs to this instance.
	 */
	public void setCoordSys(PrjCoordSys coordSys) {

		if (this.coordSys != null) {
			this.coordSys.dispose();
		}

		this.coordSys = coordSys;
	}

	public PrjCoordSys getCoordSys() {
		return coordSys;
	}

	
	/**
	 * Applies only while the defaults are in use, so a name parsed from the XML is never replaced.
	 */
	public void setGroupName(String groupName) {
		if (isDefault) {
			this.groupName = groupName;
		}
	}

	public String getGroupName() {
		return groupName;
	}
	
	/**
	 * Elements are looked up by tag when read back, so their order here does not matter. Any
	 * exception, including a null bounds or coordSys, is printed and an empty string is returned.
	 */
	public String toXml() {

		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance(); 
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.newDocument();

			Element element = doc.createElement("ChartGroupExtInfo");
			doc.appendChild(element);

			Element groupTypeElement = doc.createElement("GROUPTYPE");
			groupTypeElement.setTextContent(groupType);
			element.appendChild(groupTypeElement);
			
			Element groupNameElement = doc.createElement("DSNM");
			groupNameElement.setTextContent(groupName);
			element.appendChild(groupNameElement);
			
			Element boundsElement = doc.createElement("Bounds");

			Element topElement = doc.createElement("Top");
			topElement.setTextContent(Double.toString(bounds.getTop()));
			boundsElement.appendChild(topElement);
			
			Element leftElement = doc.createElement("Left");
			leftElement.setTextContent(Double.toString(bounds.getLeft()));
			boundsElement.appendChild(leftElement);
			
			Element bottomElement = doc.createElement("Bottom");
			bottomElement.setTextContent(Double.toString(bounds.getBottom()));
			boundsElement.appendChild(bottomElement);
			
			Element rightElement = doc.createElement("Right");
			rightElement.setTextContent(Double.toString(bounds.getRight()));
			boundsElement.appendChild(rightElement);

			element.appendChild(boundsElement);

			Element prjCoordSysElement = createTextElement(doc, "PrjCoordSys", coordSys.toXML());
			element.appendChild(prjCoordSysElement);

			Element dsidTableNameElement = createTextElement(doc, "DSIDTableName", dsidTableName);
			element.appendChild(dsidTableNameElement);
			
			Element vpTableNameElement = createTextElement(doc, "VPTableName", vpTableName);
			element.appendChild(vpTableNameElement);

			Element vmpTableNameElement = createTextElement(doc, "VMPTableName", vmpTableName);
			element.appendChild(vmpTableNameElement);
			
			Element vcTableNameElement = createTextElement(doc, "VCTableName", vcTableName);
			element.appendChild(vcTableNameElement);
			
			Element ccvcTableNameElement = createTextElement(doc, "CCVCTableName", ccvcTableName);
			element.appendChild(ccvcTableNameElement);
			
			Element svcTableNameElement = createTextElement(doc, "SVCTableName", svcTableName);
			element.appendChild(svcTableNameElement);
			
			Element fvcTableNameElement = createTextElement(doc, "FVCTableName", fvcTableName);
			element.appendChild(fvcTableNameElement);
			
			Element fvsoTableNameElement = createTextElement(doc, "FVSOTableName", fvsoTableName);
			element.appendChild(fvsoTableNameElement);
			
			Element featureTableNamesElement = doc.createElement("FeatureTableNames");
			element.appendChild(featureTableNamesElement);
			
			// HashMap order, so Feature elements come out in no fixed order; the system codes the
			// constructor added appear here as well as in their *TableName elements.
			for (Entry<String, String> entry : featureTableNames.entrySet()) {
				Element featureElement = doc.createElement("Feature");
				featureElement.setAttribute("Code", entry.getKey());
				featureElement.setAttribute("Names", entry.getValue());

				featureTableNamesElement.appendChild(featureElement);
			}

			Element lockStateElement = createTextElement(doc, "LOCKSTATE", lockState);
			element.appendChild(lockStateElement);
			
			Element fideElement = createTextElement(doc, "FIDNSEQUENCE", fidSequence);
			element.appendChild(fideElement);
			
			Element fidsElement = createTextElement(doc, "FIDS", fids);
			element.appendChild(fidsElement);
			
			Element rcidSequenceElement = createTextElement(doc, "RCIDSEQUENCE", rcidSequence);
			element.appendChild(rcidSequenceElement);
			
			Element vpSequenceElement = createTextElement(doc, "VPSEQUENCE", vpSequence);
			element.appendChild(vpSequenceElement);
			
			Element vmpSequenceElement = createTextElement(doc, "VMPSEQUENCE", vmpSequence);
			element.appendChild(vmpSequenceElement);
			
			Element vcSequenceElement = createTextElement(doc, "VCSEQUENCE", vcSequence);
			element.appendChild(vcSequenceElement);
			
			Element ccSequenceElement = createTextElement(doc, "CCSEQUENCE", ccSequence);
			element.appendChild(ccSequenceElement);
			
			Element srSequenceElement = createTextElement(doc, "SRSEQUENCE", srSequence);
			element.appendChild(srSequenceElement);

			// The output has no XML declaration and is indented, which suits it for embedding as a
			// stored text value.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

			StringWriter writer = new StringWriter();

			transformer.transform(new DOMSource(doc), new StreamResult(writer));

			return writer.getBuffer().toString();

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		return "";
	}
	
	/**
	 * A later dataset with the same table name replaces the earlier entry; the result is always
	 * true and is not used.
	 */
	private boolean loadDatasets(DatasetGroup group) {
		for (int i = 0; i < group.getCount(); i++) {
			final Dataset dataset = group.get(i);
			
			DatasetEntry entry = new DatasetEntry();
			entry.name = dataset.getName();
			entry.type = dataset.getType();
			entry.featureCode = parseFeatureCode(dataset.getExtInfo());

			datasetEntries.put(dataset.getTableName(), entry);
		}
		
		return true;
	}

	/**
	 * With UNKNOWN the whole comma list is returned unchanged; otherwise it returns the first
	 * listed table whose dataset has the given type. For example, Names "A,B" with A a point set
	 * and B a region set returns "B" for the region type. Parts are not trimmed, so "A, B" looks
	 * up " B" and finds nothing.
	 */
	public String findTableName(String feature, DatasetType datasetType) {
		String tableNames = featureTableNames.get(feature);
		if (tableNames != null) {
			if (datasetType == DatasetType.UNKNOWN) {
				return tableNames;
			}
			else {
				String[] strings = tableNames.split(",");
				for (int i = 0; i < strings.length; i++) {
					DatasetEntry item = datasetEntries.get(strings[i]);
					if (item != null) {
						if (item.type == datasetType) {
							return strings[i];
						}
					}
				}
			}
		}
		return "";
		

	}
	
	/**
	 * An empty string covers both an unknown table and a dataset without a feature code.
	 */
	public String getFeatureCode(String tableName) {

		DatasetEntry item = datasetEntries.get(tableName);
		if (item != null) {
			return item.featureCode;
		}
		return "";
	}
	
	/**
	 * Replaces any list already stored for the code, but leaves the matching *TableName field, and
	 * so toXml's element, untouched.
	 */
	public void setFeatureTableName(String feature, String tableNames) {
		featureTableNames.put(feature, tableNames);
	}
	
	/**
	 * Takes the first element with that tag anywhere in the document, nested ones included.
	 */
	private String getElementText(Document doc, String tag) {
		NodeList nodeElements = doc.getElementsByTagName(tag);
		if (nodeElements != null && nodeElements.getLength() > 0) {
			return nodeElements.item(0).getTextContent();
		}
		return "";
	}
	
	/**
	 * Empty content leaves the element without a text node, which getElementText reads back as an
	 * empty string.
	 */
	private Element createTextElement(Document doc, String tag, String content) {
		
		Element element = doc.createElement(tag);
		if (!content.isEmpty()) {
			element.setTextContent(content);
		}

		return element;
	}
	
	/**
	 * "NULL" in any case counts as no metadata. The result is the objl attribute of the first
	 * FeatureCode element, or an empty string when the element or attribute is missing or the XML
	 * fails to parse.
	 */
	private String parseFeatureCode(String metadata) {
		
		if (!metadata.isEmpty() && !metadata.equalsIgnoreCase("NULL")) {
			try {
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance(); 
				// 禁止解析外部实体
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbFactory.setXIncludeAware(false);
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(new InputSource(new StringReader(metadata)));

				doc.getDocumentElement().normalize();

				NodeList featureCodeNodeList = doc.getElementsByTagName("FeatureCode");
				if (featureCodeNodeList != null && featureCodeNodeList.getLength() > 0) {
					NamedNodeMap attrbuteNodeList = featureCodeNodeList.item(0).getAttributes();
					Node objlNode = attrbuteNodeList.getNamedItem("objl");
					if (objlNode == null) {
						return "";
					}
					return objlNode.getTextContent();
				}
			} catch (Exception e) {
				// 解析失败时返回空串
			}
		}
		return "";
	}
}
