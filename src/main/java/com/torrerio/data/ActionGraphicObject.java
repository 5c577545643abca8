/*
 * Mutable holder of an action code plus three long parameters and one string parameter, all set by
 * the constructor.
 */
package com.torrerio.data;

public class ActionGraphicObject
{

	public  int	action;
	public  long	param1;
	public  long	param2;
	public  long	param3;
	public  String	param4;

	public   ActionGraphicObject(int naction,long nparam1,long nparam2,long nparam3,String nparam4){
		action = naction;
		param1 = nparam1;
		param2 = nparam2;
		param3 = nparam3;
		param4 = nparam4;
	}

}
