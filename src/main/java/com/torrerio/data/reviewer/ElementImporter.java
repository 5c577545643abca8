/*
 * Base for the importers that turn one XML data element into datasource objects. importElement
 * reports success, subclasses keep a status text in message, and they store the projection and
 * subtypes they parse.
 */
package com.torrerio.data.reviewer;

import com.torrerio.data.Datasource;
import com.torrerio.data.Domain;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Subtypes;

import java.util.Map;

import org.w3c.dom.Element;

abstract class ElementImporter {
	protected PrjCoordSys prjCoordSys;
	protected Map<String, Subtypes> subtypesByField;
	/**
	 * Status text from the last import; it stays null until an importer sets it.
	 */
	protected String message;
	
	public String getMessage(){
		return message;
	}

	public abstract boolean importElement(Element featureDatasetEl, Datasource sourcedatasource, String parentName, Map<String, Domain> domains, Map<String, String> datasetNames);
}
