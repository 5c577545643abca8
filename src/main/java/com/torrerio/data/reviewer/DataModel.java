/*
 * Imports schema descriptions from XML files into a writable, opened datasource.
 * importXMLWorkspaceDocument reads a workspace document: it first parses the Domains section into
 * the shared domains map. It then sends each DatasetDefinitions child to an ElementImporter chosen
 * by its xsi:type. The domains map and the datasetNames map (original name to created name)
 * persist on the instance across calls and are passed to every importer.
 * importS100FeatureCatalogue reads a feature catalogue of version 1.0 into a dataset group named
 * after the chart. It records catalogue details in the group's extended info.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.DatasetGroup;
import com.torrerio.data.DatasetGroups;
import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 数据模型类。
 */
public class DataModel {
	
    /**
     * Domains parsed from the Domains section, keyed by domain name; a later domain with the same
     * name replaces an earlier one.
     */
    private Map<String,Domain> domains=new HashMap<String,Domain>();
    /**
     * Filled by the importers with each imported element's original name mapped to the name
     * actually created in the datasource.
     */
    private Map<String,String> datasetNames=new HashMap<String,String>();
    
	
    /**
    *从指定的数据源中导入pdic xml文件。
    *@param targetDatasource  目标数据源。
    *@param xmlFileName  xml文件的路径。
    * @return boolean - 导入是否成功。
    */
	public boolean importXMLWorkspaceDocument(Datasource targetDatasource, String xmlFileName) {
		// Rejects a null, unopened or read-only datasource before any file access.
		checkDatasource(targetDatasource);
		// new File throws NullPointerException for a null path, so a null path and a missing file
		// both surface as the same IllegalArgumentException.
		try {
			File file = new File(xmlFileName);
			if(!file.exists()){
				String info = InternalResource.loadString("importXMLWorkspaceDocument", "TheFileIsNotExist", "reviewer_resources");
				throw new IllegalArgumentException(info);
			}			
		} catch (NullPointerException e) {
			String info = InternalResource.loadString("importXMLWorkspaceDocument", "TheFileIsNotExist", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}
		
		String errorMessage = "";
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			builder = dbFactory.newDocumentBuilder();		
			// 不解析外部实体
			builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		    InputStream input = new FileInputStream(xmlFileName);
			Document doc = builder.parse(input);
		    if(doc==null){	  
		    	return false;
		    }
		    // normalize merges adjacent text nodes, so getTextContent on elements returns their
		    // text as one piece.
		    doc.getDocumentElement().normalize();
		    
		    // Only the first Domains element is read; its non-element children, such as whitespace
		    // text, are skipped, and a domain that parses to null is dropped.
		    NodeList domainList = doc.getElementsByTagName("Domains");
			if (domainList != null && domainList.getLength() > 0) {
				Element domainsEl = (Element) domainList.item(0);
				NodeList domainNodes = domainsEl.getChildNodes();
				if (domainNodes != null) {
					for (int i = 0; i < domainNodes.getLength(); i++) {
						Node domainNode = domainNodes.item(i);
						if (domainNode.getNodeType() != Node.ELEMENT_NODE) {
							continue;
						}
						Element domainEl = (Element) domainNode;
						Domain domain=ReviewerXmlUtil.parseDomain(domainEl);
						if(domain!=null){							
							domains.put(domain.getName(), domain);
						}
					}
				}
			}
			 
		    NodeList datasetsList = doc.getElementsByTagName("DatasetDefinitions");
		    if(datasetsList!=null&&datasetsList.getLength()>0){
		    	Element datasetsEl=(Element) datasetsList.item(0);
		    	NodeList datasetNodes = datasetsEl.getChildNodes();	
		    	// Per-element results only add lines to errorMessage. Once the loop finishes, the
		    	// method returns true whatever those results were.
		    	boolean bResult=false;
				for (int i = 0; i < datasetNodes.getLength(); i++) {
					Node dataNode=datasetNodes.item(i);
			        if (dataNode.getNodeType()==Node.ELEMENT_NODE) {			            
			            // The attribute is looked up by its literal qualified name "xsi:type", so
			            // an element using a different namespace prefix has no type and is
			            // skipped.
			            Node typeAttribute=dataNode.getAttributes().getNamedItem("xsi:type");
			            Element dataElement = (Element) dataNode;
			            if(typeAttribute!=null){
			            	String typeName=typeAttribute.getTextContent();
			            	// Each supported type gets a fresh importer with an empty parent name,
			            	// meaning the element is created at the top level of the datasource.
			            	if(typeName.equalsIgnoreCase("esri:DEFeatureClass")){
			            		ElementImporter featureClassImporter = new FeatureClassImporter();
								bResult = featureClassImporter.importElement(dataElement, targetDatasource, "", domains, datasetNames);
								if (!bResult) {
									errorMessage += "[xsi:type] : " + typeName 	+ " Create Failed \n";
								}
	            			}
	            			else if(typeName.equalsIgnoreCase("esri:DEFeatureDataset")){
	            				ElementImporter featureDatasetImporter = new FeatureDatasetImporter();
								bResult = featureDatasetImporter.importElement(dataElement, targetDatasource, "", domains, datasetNames);
								if (!bResult) {
									errorMessage += "[xsi:type] : " + typeName 	+ " Create Failed \n";
								}
	            			}
	            			else if(typeName.equalsIgnoreCase("esri:DETable")){
	            				ElementImporter tabularDatasetImporter = new TabularDatasetImporter();
								bResult = tabularDatasetImporter.importElement(dataElement, targetDatasource, "", domains, datasetNames);
								if (!bResult) {
									errorMessage += "[xsi:type] : " + typeName 	+ " Create Failed \n";
								}
	            			}
	            			else if(typeName.equalsIgnoreCase("esri:DERelationshipClass")){
	            				ElementImporter relationshipClassImporter = new RelationshipClassImporter();
								bResult = relationshipClassImporter.importElement(dataElement, targetDatasource, "", domains,datasetNames);
								if (!bResult) {
									errorMessage += "[xsi:type] : " + typeName 	+ " Create Failed \n";
								}
	            			}
	            			else{	            				
								errorMessage += "[xsi:type] : " + typeName + " not support \n";
	            			}
			            }           		            	
			        }
	    		}
		    }
		    else{
		    	// A document without DatasetDefinitions returns false, although any domains parsed
		    	// above stay in the domains map.
		    	return false;
		    }
		} catch (ParserConfigurationException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (SAXException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return false;
		}		
		return true;
	}
	
    /**
    *从指定的数据源中导入海图产品规范FC xml文件。
    *@param targetDatasource  目标数据源。
    *@param chartName  海图名称。
    *@param xmlFileName  xml文件的路径。
    * @return boolean - 导入是否成功。
    */
	public boolean importS100FeatureCatalogue(Datasource targetDatasource, String chartName, String xmlFileName) {
		// Same datasource and file checks as importXMLWorkspaceDocument, with the same exceptions.
		checkDatasource(targetDatasource);
		try {
			File file = new File(xmlFileName);
			if(!file.exists()){
				String info = InternalResource.loadString("importS100FeatureCatalogue", "TheFileIsNotExist", "reviewer_resources");
				throw new IllegalArgumentException(info);
			}			
		} catch (NullPointerException e) {
			String info = InternalResource.loadString("importS100FeatureCatalogue", "TheFileIsNotExist", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			builder = dbFactory.newDocumentBuilder();		
			// 不解析外部实体
			builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		    InputStream input = new FileInputStream(xmlFileName);
			Document doc = builder.parse(input);
		    doc.getDocumentElement().normalize();
		    //检查版本号
		    // Only catalogues whose version text starts with "1.0" are imported; a missing version
		    // returns false.
		    NodeList versionNodes = doc.getElementsByTagName("S100FC:versionNumber");
			if(versionNodes==null || versionNodes.getLength()<=0){
				return false;
			}
		    String versionNumber=versionNodes.item(0).getTextContent();		    
		    if(!versionNumber.startsWith("1.0")){
		    	return false;
		    }
		    
		    // The chart group is reused when a child group of the root already has chartName. Its
		    // existing extended info is kept and passed to ChartGroupInfo, so an import over an
		    // existing group starts from that group's stored data.
		    DatasetGroups childGroups= targetDatasource.getRootGroup().getChildGroups();
            //已存在则更新，否则创建
			String oldExtendData="";
			DatasetGroup group = childGroups.get(chartName);
			if(group==null){
				group = childGroups.create(chartName);
			}
			else{
				oldExtendData = group.getExtInfo();
			}			
			if(group==null){
				return false;
			}						
			ChartGroupInfo chartGroupInfo=new ChartGroupInfo(oldExtendData, group);
            chartGroupInfo.setGroupName(chartName);
			//获取必要的信息
	        FeatureCatalogImporter s100FeatureCatalogImporter = new FeatureCatalogImporter();
	        // Both the simple and the complex attribute sections are required; when either is
	        // missing the method returns false before any dataset is created.
	        NodeList simpleNodes = doc.getElementsByTagName("S100FC:S100_FC_SimpleAttributes");
			if(simpleNodes == null || simpleNodes.getLength() <= 0){
				return false;
			}		
			Map mapSimpleAttributes = s100FeatureCatalogImporter.readSimpleAttributes((Element)simpleNodes.item(0));
	        NodeList complexNodes = doc.getElementsByTagName("S100FC:S100_FC_ComplexAttributes");
			if(complexNodes == null || complexNodes.getLength() <= 0){
				return false;
			}
			Map mapComplexAttributes =  s100FeatureCatalogImporter.readComplexAttributes((Element)complexNodes.item(0));				
			// Support datasets are created before the information and feature types that are
			// imported below.
			s100FeatureCatalogImporter.createSupportDatasets(group, chartGroupInfo);
	        //导入信息类型记录
	        NodeList infoTypeNodes = doc.getElementsByTagName("S100FC:S100_FC_InformationType");
	        if(infoTypeNodes!=null){
	        	for(int i=0; i<infoTypeNodes.getLength(); i++){
	        		s100FeatureCatalogImporter.createFeatureDatasets(infoTypeNodes.item(i), mapComplexAttributes, mapSimpleAttributes, group,
	        				chartGroupInfo);     		
	        	}
	        }
	        
	        //导入要素记录
	        NodeList featureNodes = doc.getElementsByTagName("S100FC:S100_FC_FeatureType");
	        if(featureNodes!=null){
	        	for(int i=0; i<featureNodes.getLength(); i++){
	        		s100FeatureCatalogImporter.createFeatureDatasets(featureNodes.item(i), mapComplexAttributes, mapSimpleAttributes, group,
	        				chartGroupInfo);     		
	        	}
	        }
		    // 保存版本号
			chartGroupInfo.setGroupTypeByVersion(versionNumber);
			chartGroupInfo.setGroupName(group.getName());
			String sChartGroupInfo = chartGroupInfo.toXml();
			if (!sChartGroupInfo.isEmpty()) {
				group.setExtInfo(sChartGroupInfo);
			}	
			
			s100FeatureCatalogImporter.createFeatureCatalogTable(group);
			s100FeatureCatalogImporter.saveFeatureCatalog(group, xmlFileName);
	        
		} catch (ParserConfigurationException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (SAXException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return false;
		}catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * The null check must come first because the later checks call methods on the datasource. Each
	 * failure throws IllegalArgumentException with its own resource message.
	 */
	private void checkDatasource(Datasource sourcedatasource){
		if (sourcedatasource == null) {	
			String info = InternalResource.loadString("importS100FeatureCatalogue", "Handle_ObjectHasBeenDisposed", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}

		if (!sourcedatasource.isOpened()) {
			String info = InternalResource.loadString("importS100FeatureCatalogue", "Datasources_FailToOpenDatasource", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}
		
		if (sourcedatasource.getConnectionInfo().isReadOnly()) {
			String info = InternalResource.loadString("importS100FeatureCatalogue", "Datasets_DatasourceIsReadOnly", "reviewer_resources");
			throw new IllegalArgumentException(info);
		}
	}
	
}
