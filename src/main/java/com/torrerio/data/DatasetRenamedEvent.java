/*
 * Event object carrying a dataset's name before and after a completed rename, with the source kept
 * by EventObject.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetRenamedEvent extends EventObject {
    
	private String oldName = "";
	private String newName = "";
    
    /**
     * Arguments are stored as given, so a null replaces the empty-string defaults.
     */
    public DatasetRenamedEvent(Object source, String oldName, String newName) {
        super(source);
        this.oldName = oldName;
        this.newName = newName;
    }
    
    public String getOldName(){
    	return this.oldName;
    }
    
    public String getNewName(){
    	return this.newName;
    }
}
