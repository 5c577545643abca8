/*
 * Three-valued cells of a 3×3 relation matrix, with conversion between such a matrix and a
 * nine-character string of the symbols T, F and *. parseMatrix reads the string row by row through
 * fromSymbol, and toMatrixString writes it back through toSymbol after QueryParameter accepts the
 * matrix.
 */
package com.torrerio.data;

class RelationMatrixValue extends Enum
{
	private RelationMatrixValue(int intValue1, int intValue2)
	{
		super(intValue1, intValue2);
	}

	public static final RelationMatrixValue ANY = new RelationMatrixValue(
			1, 1);
	public static final RelationMatrixValue TRUE = new RelationMatrixValue(
			2, 2);
	public static final RelationMatrixValue FALSE = new RelationMatrixValue(
			3, 3);

	private String toSymbol()
	{
		if (this.equals(RelationMatrixValue.ANY))
		{
			return "*";
		}
		else if (this.equals(RelationMatrixValue.TRUE))
		{
			return "T";

		}
		else if (this.equals(RelationMatrixValue.FALSE))
		{
			return "F";

		}
		return "";
	}

	/**
	 * Accepts exactly one character, ignoring case: "t" gives TRUE, while "TT", "" or "x" give
	 * null.
	 */
	final static RelationMatrixValue fromSymbol(String strChar)
	{
		if (strChar.length() != 1)
		{
			return null;
		}
		if (strChar.equalsIgnoreCase("T"))
		{
			return RelationMatrixValue.TRUE;
		}
		else if (strChar.equalsIgnoreCase("F"))
		{
			return RelationMatrixValue.FALSE;
		}
		else if (strChar.equalsIgnoreCase("*"))
		{
			return RelationMatrixValue.ANY;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Fills the matrix row-major, so "T*F******" gives matrix[0][0]=TRUE, matrix[0][1]=ANY,
	 * matrix[0][2]=FALSE and ANY elsewhere. A string whose length is not nine yields null, an
	 * unrecognized character leaves a null cell rather than failing, and a null string throws
	 * NullPointerException from length().
	 */
	final static RelationMatrixValue[][] parseMatrix(String strMatrix)
	{
		if (strMatrix.length() != 3 * 3)
		{
			return null;
		}

		RelationMatrixValue[][] matrix = new RelationMatrixValue[3][3];
		for (int index = 0; index < 3; index++)
		{
			for (int j = 0; j < 3; j++)
			{
				char ch = strMatrix.charAt(index * 3 + j);
				matrix[index][j] = RelationMatrixValue.fromSymbol(String
						.valueOf(ch));
			}
		}
		return matrix;
	}

	final static String toMatrixString(RelationMatrixValue[][] matrix)
	{
		// A matrix that QueryParameter rejects yields an empty string rather than an exception.
		if (!QueryParameter.isValidRelationMatrix(matrix))
		{
			return "";
		}

		String matrixString = "";
		if (matrix.length == 3 && matrix[0].length == 3)
		{
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 3; i++)
			{
				for (int j = 0; j < 3; j++)
				{
					sb.append(matrix[i][j].toSymbol());
				}
			}

			matrixString = sb.toString();
		}

		return matrixString;
	}
}
