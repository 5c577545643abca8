/*
 * Bundles an integer action code with three long parameters and one string parameter in public,
 * mutable fields.
 */
package com.torrerio.data;

public class ActionGraphicObject {

	public int action;
	public long param1;
    public long param2;
    public long param3;
    public String param4;
	
    /**
     * Stores each argument unchanged, with no checks, so param4 can be null.
     */
    public ActionGraphicObject(int action, long param1, long param2, long param3, String param4)
	{
		this.action = action;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
		this.param4 = param4;
	}	
	
}
