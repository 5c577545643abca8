/*
 * Maps three cell values of a spatial comparison pattern to the characters '*', 'T' and 'F' and
 * back. toArray reads a nine-character string row by row into a 3x3 grid through parseUGCString.
 * The static toUGCString writes a grid out in the same order once
 * QueryParameter.isValidSpatialFilter accepts it.
 */
package com.torrerio.data;

class  SpatialComparePattern extends com.torrerio.data.Enum {
	private SpatialComparePattern (int value,int ugcValue){
		super(value,ugcValue);	
	}

	/**
	 *比较 结果为“*”
	 */
	public static final SpatialComparePattern IGNORE = new SpatialComparePattern (1,1);
	/**
	 * 比较结果为“T”
	 */
	public static final SpatialComparePattern INTERSECT = new SpatialComparePattern (2,2);
	/**
	 * 比较 结果为“F”
	 */
	public static final SpatialComparePattern NONINTERSECT = new SpatialComparePattern (3,3);

	/**
	 * @return 枚举值对应的UGC字符串
	 */
	// 首先保证当前枚举值合法，否则返回空字符串
	private String toUGCString() {
		if (equals (IGNORE)) {
			return "*";
		} else if (equals (INTERSECT)) {
			return "T";
		}  else if (equals (NONINTERSECT)) {
			return "F";
		} 
		return "";
	}
	//解析字符串——由字符串转化为SpatialComparePattern枚举的字符串形式
	static final SpatialComparePattern parseUGCString(String ugcString) {
		// Only single characters can match, compared case-insensitively, so "t" gives INTERSECT;
		// anything else, including longer strings, yields null.
		if (ugcString.length() != 1) {
			return null;
		}
		
		if (ugcString.equalsIgnoreCase("T")) {
			return INTERSECT;
		} else if (ugcString.equalsIgnoreCase("F")) {
			return NONINTERSECT;
		} else if (ugcString.equalsIgnoreCase("*")) {
			return IGNORE;
		} 
		return null;
	}
	static final SpatialComparePattern[][] toArray( String ugcString ) {
		
		if (ugcString.length() != 9) {
			return null;
		}
		
		SpatialComparePattern[][] arr = new SpatialComparePattern[3][3];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// Row-major order: cell [i][j] is character i*3+j, so [1][2] is character 5. An
				// unknown character leaves that cell null.
				char c = ugcString.charAt(i * 3 + j);
				arr[i][j] = parseUGCString(String.valueOf(c));
			}
		}
		return arr;
	}
	//格式转化为ugc的字符串格式样例，即toUGCString
	static final String toUGCString(SpatialComparePattern[][] patterns) {
		if( !QueryParameter.isValidSpatialFilter( patterns ) )
			return "";
		String result = "";
		// A grid without 3 rows, or whose first row is not 3 long, yields an empty string.
		if (patterns.length == 3 && patterns[0].length == 3) {			
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					sb.append(patterns[i][j].toUGCString());
				}
			}
			result = sb.toString();
		}

		return result;

	}
}
