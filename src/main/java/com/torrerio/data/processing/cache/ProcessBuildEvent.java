/*
 * Event that carries a list of argument strings and an active flag. setArgs appends to the
 * existing list rather than replacing it, and getArgs returns that internal list itself.
 */
package com.torrerio.data.processing.cache;

import java.util.ArrayList;
import java.util.EventObject;

public class ProcessBuildEvent extends EventObject{
	private ArrayList<String> args = new ArrayList<String>();
	private boolean active = false;
	
	public ProcessBuildEvent(Object source) {		
		super(source);
	}
	
	public void setArgs(ArrayList<String> p_args) {
		args.addAll(p_args);
	}
	
	public ArrayList<String> getArgs() {
		return args;
	}
	
	public void setActive(boolean p_active) {
		active = p_active;
	}
	
	public boolean getActive() {
		return active;
	}
}
