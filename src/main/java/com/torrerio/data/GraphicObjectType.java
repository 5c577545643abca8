/*
 * Graphic symbol object kinds as Enum constants, each with equal value and ugc value. The codes
 * are unique within the class but are neither contiguous nor in declaration order, so a constant's
 * position says nothing about its code. The constructor is public, so callers can create instances
 * beyond this list.
 */
package com.torrerio.data;

public final class GraphicObjectType extends Enum {
	public GraphicObjectType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Code 0 here is independent of the same-named SYMBOL_UNKNOW with code 0 in
	 * GraphicCompoundType, since the two are unrelated Enum subclasses.
	 */
	public static final GraphicObjectType SYMBOL_UNKNOW = new GraphicObjectType(0, 0);
	public static final GraphicObjectType SYMBOL_DOT = new GraphicObjectType(1, 1);
	public static final GraphicObjectType SYMBOL_ALGO = new GraphicObjectType(2, 2);
	public static final GraphicObjectType SYMBOL_POLYLINE = new GraphicObjectType(24, 24);
	public static final GraphicObjectType SYMBOL_ARC = new GraphicObjectType(44, 44);
	/**
	 * SYMBOL_NEWARC (4401) is a separate kind from SYMBOL_ARC (44), as SYMBOL_NEWPIE is from
	 * SYMBOL_PIE and SYMBOL_NEWCHORD is from SYMBOL_CHORD; each NEW code is its base code with 01
	 * appended.
	 */
	public static final GraphicObjectType SYMBOL_NEWARC = new GraphicObjectType(4401, 4401);
	public static final GraphicObjectType SYMBOL_RECTANGLE = new GraphicObjectType(26, 26);
	public static final GraphicObjectType SYMBOL_REGULARPOLYGON = new GraphicObjectType(410, 410);
	public static final GraphicObjectType SYMBOL_CIRCLE = new GraphicObjectType(29, 29);
	public static final GraphicObjectType SYMBOL_GEOCIRCLE = new GraphicObjectType(1004, 1004);
	public static final GraphicObjectType SYMBOL_PIE = new GraphicObjectType(380, 380);
	public static final GraphicObjectType SYMBOL_NEWPIE = new GraphicObjectType(3801, 3801);
	public static final GraphicObjectType SYMBOL_CHORD = new GraphicObjectType(370, 370);
	public static final GraphicObjectType SYMBOL_NEWCHORD = new GraphicObjectType(3701, 3701);
	public static final GraphicObjectType SYMBOL_PICTURE = new GraphicObjectType(20, 20);
	public static final GraphicObjectType SYMBOL_MODEL = new GraphicObjectType(21, 21);
	public static final GraphicObjectType SYMBOL_KIDNEY = new GraphicObjectType(390, 390);
	public static final GraphicObjectType SYMBOL_POLYBEZIER = new GraphicObjectType(590, 590);
	public static final GraphicObjectType SYMBOL_ARBITRARYPOLYGON = new GraphicObjectType(32, 32);
	public static final GraphicObjectType SYMBOL_ELLIPSE = new GraphicObjectType(14, 14);
	public static final GraphicObjectType SYMBOL_PARALLELOGRAM = new GraphicObjectType(31, 31);
	public static final GraphicObjectType SYMBOL_PARALLELLINE = new GraphicObjectType(48, 48);
	public static final GraphicObjectType SYMBOL_BRACE = new GraphicObjectType(400, 400);
	public static final GraphicObjectType SYMBOL_LABEL = new GraphicObjectType(34, 34);
	public static final GraphicObjectType SYMBOL_ANNOFRAME = new GraphicObjectType(320, 320);
	public static final GraphicObjectType SYMBOL_ANNOLINE = new GraphicObjectType(33, 33);
	public static final GraphicObjectType SYMBOL_TRAPEZOID = new GraphicObjectType(350, 350);
	public static final GraphicObjectType SYMBOL_POLYBEZIER_CLOSE = new GraphicObjectType(360, 360);


	/**
	 * The 3D solids take the block 901 to 904, except SYMBOL_SPHERE3D, which has the low code 27
	 * among the 2D kinds.
	 */
	public static final GraphicObjectType SYMBOL_CYLINDER3D = new GraphicObjectType(901, 901);
	public static final GraphicObjectType SYMBOL_BOX3D = new GraphicObjectType(902, 902);

	public static final GraphicObjectType SYMBOL_PYRAMID3D = new GraphicObjectType(903, 903);

	public static final GraphicObjectType SYMBOL_CONE3D = new GraphicObjectType(904, 904);


	public static final GraphicObjectType SYMBOL_SPHERE3D = new GraphicObjectType(27, 27);



	/**
	 * Codes from 1013 upward form a second range, with out-of-range entries such as
	 * SYMBOL_GEOTOOLTIPBOXM (321) and SYMBOL_LINERELATION (1001) declared among them.
	 */
	public static final GraphicObjectType SYMBOL_RUNWAY = new GraphicObjectType(1013, 1013);

	public static final GraphicObjectType SYMBOL_CURVEEIGHT = new GraphicObjectType(1014, 1014);      

	public static final GraphicObjectType SYMBOL_ARROWLINE = new GraphicObjectType(1016, 1016); 

	public static final GraphicObjectType SYMBOL_CONCENTRICCIRCLE = new GraphicObjectType(1019, 1019);  

	public static final GraphicObjectType SYMBOL_COMBINATIONALCIRCLE = new GraphicObjectType(1022, 1022);  


	public static final GraphicObjectType SYMBOL_TEXTBOX = new GraphicObjectType(1024, 1024);


	public static final GraphicObjectType SYMBOL_NODECHAIN = new GraphicObjectType(1025, 1025);  

	public static final GraphicObjectType SYMBOL_LINEMARKING = new GraphicObjectType(1026, 1026); 

	public static final GraphicObjectType SYMBOL_AVOIDREGION = new GraphicObjectType(1027, 1027); 


	public static final GraphicObjectType SYMBOL_WIRE = new GraphicObjectType(1028, 1028); 

	public static final GraphicObjectType SYMBOL_LINEARARROW = new GraphicObjectType(1029, 1029); 
	/**
	 * 321 sits next to SYMBOL_ANNOFRAME's 320 rather than in the surrounding 1000-range block.
	 */
	public static final GraphicObjectType SYMBOL_GEOTOOLTIPBOXM = new GraphicObjectType(321, 321);

	/**
	 * 1001 is also GeometryType.GEOUSERDEFINED's code, but the classes are separate Enum types, so
	 * the shared number links nothing.
	 */
	public static final GraphicObjectType SYMBOL_LINERELATION = new GraphicObjectType(1001, 1001);



	/**
	 * SYMBOL_PATHTEXT is declared last, but its code 1017 falls between SYMBOL_ARROWLINE (1016)
	 * and SYMBOL_CONCENTRICCIRCLE (1019).
	 */
	public static final GraphicObjectType SYMBOL_PATHTEXT = new GraphicObjectType(1017, 1017); 
	
}
