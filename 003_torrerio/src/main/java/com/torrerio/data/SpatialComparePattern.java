/*
 * Represents three spatial-relation options (ignore, intersect, non-intersect) as constants and
 * translates each to and from a single character: "*", "T" or "F". parseUGCString reads one
 * character, ignoring case, and toArray applies it to each character of a nine-character string to
 * fill a 3x3 grid row by row. toUGCString(patterns) reverses this once
 * QueryParameter.isValidSpatialFilter accepts the grid.
 */
package com.torrerio.data;

public class SpatialComparePattern extends Enum
{

	/**
	 * 忽略二者的空间关系。
	 */
	public final static SpatialComparePattern IGNORE = new SpatialComparePattern(
			1, 1);

	/**
	 * 二者的空间关系为相交。
	 */
	public final static SpatialComparePattern INTERSECT = new SpatialComparePattern(
			2, 2);

	/**
	 * 二者的空间关系为不相交。
	 */
	public final static SpatialComparePattern NONINTERSECT = new SpatialComparePattern(
			3, 3);

	/**
	 * Private, so the three constants above are the only instances.
	 */
	private SpatialComparePattern(int id, int value)
	{
		super(id, value);
	}

	/**
	 * 将 SpatialComparePattern 转换为相应的 UGC 字符。
	 *
	 * @return UGC 字符，无法识别时返回空字符串。
	 */

	private String toUGCString()
	{
		if (equals(SpatialComparePattern.IGNORE))
		{
			return "*";
		}
		else if (equals(SpatialComparePattern.INTERSECT))
		{
			return "T";
		}
		else if (equals(SpatialComparePattern.NONINTERSECT))
		{
			return "F";
		}
		return "";
	}

	static final SpatialComparePattern parseUGCString(String ugcString)
	{
		// Any length other than one, including an empty string, gives null, and a null argument
		// throws NullPointerException.
		if (ugcString.length() != 1)
		{
			return null;
		}
		if (ugcString.equalsIgnoreCase("T"))
		{
			return SpatialComparePattern.INTERSECT;
		}
		else if (ugcString.equalsIgnoreCase("F"))
		{
			return SpatialComparePattern.NONINTERSECT;
		}
		else if (ugcString.equalsIgnoreCase("*"))
		{
			return SpatialComparePattern.IGNORE;
		}
		return null;
	}

	// 将 9 个字符的 UGC 字符串按行解析为 3x3 矩阵
	static final SpatialComparePattern[][] toArray(String ugcString)
	{
		// Unrecognised characters are not rejected; they leave null cells in the grid.
		if (ugcString.length() != 9)
		{
			return null;
		}
		SpatialComparePattern[][] patterns = new SpatialComparePattern[3][3];
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				// Row-major index: cell (1,2) reads character 1*3+2 = 5.
				char char1 = ugcString.charAt(i * 3 + j);
				SpatialComparePattern pattern = SpatialComparePattern
						.parseUGCString(String.valueOf(char1));
				patterns[i][j] = pattern;
			}

		}

		return patterns;
	}

	// 将 3x3 矩阵按行拼接为 UGC 字符串
	static final String toUGCString(SpatialComparePattern[][] patterns)
	{
		// A rejected grid yields an empty string, not null.
		if (!QueryParameter.isValidSpatialFilter(patterns))
		{
			return "";
		}
		String strUGCPattern = "";
		if (patterns.length == 3 && patterns[0].length == 3)
		{
			StringBuffer strBuffer = new StringBuffer();
			for (int i = 0; i < 3; i++)
			{
				for (int j = 0; j < 3; j++)
				{
					strBuffer.append(((SpatialComparePattern) patterns[i][j])
							.toUGCString());
				}
			}
			strUGCPattern = strBuffer.toString();
		}

		return strUGCPattern;
	}

}
