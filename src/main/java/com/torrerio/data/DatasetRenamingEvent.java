/*
 * Event object raised before a dataset rename, carrying the old and new names. Listeners can set a
 * cancel flag that starts as false.
 */
package com.torrerio.data;

import java.util.EventObject;

public class DatasetRenamingEvent extends EventObject {
	
	private String oldName = "";
	private String newName = "";
	private boolean cancel = false;

    public DatasetRenamingEvent(Object source, String oldName, String newName) {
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
    
    public boolean getCancel(){
    	return this.cancel;
    }
    
    /**
     * Setting this to true marks the rename as cancelled; the flag can be reset to false as well.
     */
    public void setCancel(boolean value){
    	this.cancel = value;
    }
}
