/*
 * Event that holds only its source, handed to DatasetUnDeletedAllListener.datasetUnDeletedAll.
 */
package com.torrerio.data;

public class DatasetUnDeletedAllEvent extends java.util.EventObject {

	private String datasetName = "";

	public DatasetUnDeletedAllEvent(Object source) {
		super(source);
	}
}
