/*
 * A closed set of three selection modes built on com.torrerio.data.Enum; the private constructor
 * stops new ones from being made, and each mode uses the same number for value and index.
 */
package com.torrerio.ui;

public class SelectionMode extends com.torrerio.data.Enum{
	
	private SelectionMode(int value,int index)
	{
		super(value,index);
	}

	public static final SelectionMode CONTAIN_INNER_POINT=new SelectionMode(0,0);
	
	public static final SelectionMode INTERSECT=new SelectionMode(1,1);
	
	public static final SelectionMode CONTAIN_OBJECT=new SelectionMode(2,2);
	
}
