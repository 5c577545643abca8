/*
 * Holds a 4×4 transform as 16 doubles in row-major order (index = row*4 + col) and hands the math
 * to MatrixNative. Static factories build translation, scale, rotation and mirror matrices from
 * native arrays, while instance methods multiply, invert, transpose or decompose the current
 * array. Translation lives in indexes 12–14, which setTranslate writes and toTranslate reads
 * without native code. setArrayValue and setTranslate change a matrix in place, while multipy,
 * invert and transpose return new Matrix objects. toString and parseMatrix share a '#'-separated
 * text form, so a printed matrix can be read back.
 */
package com.torrerio.data;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;

/**
 * <p>矩阵类。对象用来存储三维空间坐标系坐标点的运算矩阵。</p>
 *
 */
public class Matrix {
    
    /**
     * Starts as the identity matrix, so new Matrix() and any constructor call given an array of
     * the wrong length yield identity; isIdentity compares against this default.
     */
    private double[] values = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};


    /**
     * <p>构建一个矩阵对象</p>
     */
	public Matrix() {
    }

    /**
     * <p>根据数组构建矩阵</p>
     * @param dMatrix	矩阵的数组表示，数组长度必须是 16 ，数组中值的排列顺序依照矩阵
     */
	public Matrix(double[] dMatrix) { //size = 16
        // An array of any other length is ignored and the matrix stays identity; a null array
        // throws NullPointerException on the length read.
        if (dMatrix.length == 16) {
            // The caller's array itself is stored, so later writes to that array change this
            // matrix.
            this.values = dMatrix;
        }
    }

    public Matrix(Matrix matrix) {
        // Clones the array so the two matrices can change independently.
        this.values = matrix.values.clone();
    }

    /**
    * <p>获取矩阵的数组表示。数组长度为 16 。</p>
    * @return	矩阵的数组表示，数组中值的排列顺序依照矩阵
    */
	public double[] getArrayValue() {
        // Returns the live array, not a copy: writing into it changes this matrix, and the native
        // calls below read it as it stands.
        return values;
    }

    /**
    * <p>设置矩阵的数组表示。数组长度为 16 。</p>
    * @param matrix	矩阵的数组表示，数组中值的排列顺序依照矩阵
    */
	public void setArrayValue(double[] matrix) {
        // Same rule as the array constructor: a wrong length is ignored silently, and the array is
        // kept by reference.
        if (matrix.length == 16) {
            this.values = matrix;
        }
    }

    /**
     * <p>修改矩阵位移的属性设置</p>
     * @param trans	新的位移
     */
	public void setTranslate(Point3D trans) {
    	// A null point leaves the matrix unchanged; otherwise only the translation cells of row 3
    	// are overwritten, and rotation and scale stay as they were.
    	if (trans != null) {
    		this.values[12] = trans.x;
    		this.values[13] = trans.y;
    		this.values[14] = trans.z;
    	}
    }

    /**
    * <p>获取矩阵元素值。</p>
    * @param rowIndex	行号，取值范围 <c>[0-3]</c>
    * @param colIndex	列号，取值范围 <c>[0-3]</c>
    * @return 矩阵元素值
    */
	public double getValue(int rowIndex, int colIndex) {
        // Out-of-range indexes throw IllegalStateException with a loaded message rather than
        // ArrayIndexOutOfBoundsException.
        if (rowIndex < 0 || rowIndex > 3 || colIndex < 0 || colIndex > 3) {
        	String indexOutOfRange = InternalResource.loadString("index out of range","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(indexOutOfRange);
        }
        
        // Row-major: row 3, column 0 gives 3*4+0 = 12, the x translation that setTranslate writes.
        int index = rowIndex * 4 + colIndex;
        return this.values[index];

    }

    /**
    * <p>根据两个矩阵相乘，返回相乘后的矩阵。</p>
    * @param mat	乘数
	* @return <c>mat</c> 与 当前矩阵相乘的结果
    */
	public Matrix multipy(Matrix mat) {

        if (mat == null) {
        	String nullString = InternalResource.loadString("mat","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }

        // Both operands go to native code as their live arrays, and the product comes back as a
        // new array wrapped in a new Matrix; the order this then mat is how computeRotateMatrix
        // composes its steps.
        double[] mat1 = this.getArrayValue();
        double[] mat2 = mat.getArrayValue();

        double[] newMatrix = MatrixNative.jni_Multipy(mat1, mat2);
        return new Matrix(newMatrix);
    }

    /**
     * <p>根据矩阵，计算点的三维坐标。</p>
     * @param pnt	需要计算的点。
     * @param mat	运算矩阵
     * @return 计算完成之后的点
     */
	public static Point3D multiply(Point3D pnt, Matrix mat) {

        // A null point or matrix throws IllegalStateException, and the point is checked first.
        if (pnt == null) {
        	String nullString = InternalResource.loadString("pnt","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }

        Point3D point = null;
        if (mat == null) {
        	String nullString = InternalResource.loadString("mat","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }

        // The native call fills this 3-slot array with the transformed x, y and z instead of
        // returning a value.
        double[] result = new double[3];
        MatrixNative.jni_Multipy2(pnt.getX(), pnt.getY(), pnt.getZ(), mat.getArrayValue(), result);
        point = new Point3D(result[0], result[1], result[2]);
        return point;

    }

    /**
     * <p>返回当前矩阵围绕 X、Y、Z 三轴旋转的角度。</p>
     * @param anglesXYZ	角度数组引用，长度为 3
     * @return 是否成功分解
     */
	public boolean toAnglesXYZ(double[] anglesXYZ) {
        // The six toAngles methods apply the same checks: null or a length other than 3 throws
        // IllegalStateException before native code sees the array.
        if (anglesXYZ == null) {
        	String nullString = InternalResource.loadString("anglesXYZ","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }
        if (anglesXYZ.length != 3) {
        	String isEmpty = InternalResource.loadString("anglesXYZ","Invalid_ArgumentValue", "data_resources");
        	throw new IllegalStateException(isEmpty);
        }

        // The native call writes the three angles into anglesXYZ in place and returns whether the
        // decomposition succeeded.
        return MatrixNative.jni_ToAnglesXYZ(getArrayValue(), anglesXYZ);
    }

    /**
     * <p>返回当前矩阵围绕 X、Z、Y 三轴旋转的角度。</p>
     * @param anglesXYZ	角度数组引用，长度为 3
     * @return 是否成功分解
     */
	public boolean toAnglesXZY(double[] anglesXYZ) {
        if (anglesXYZ == null) {
        	String nullString = InternalResource.loadString("anglesXYZ","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }
        if (anglesXYZ.length != 3) {
        	String isEmpty = InternalResource.loadString("anglesXYZ","Invalid_ArgumentValue", "data_resources");
        	throw new IllegalStateException(isEmpty);
        }
        // Same as toAnglesXYZ, but decomposed in X, Z, Y order; the parameter keeps the name
        // anglesXYZ in all six variants.
        return MatrixNative.jni_ToAnglesXZY(getArrayValue(), anglesXYZ);
    }

    /**
     * <p>返回当前矩阵围绕 Y、X、Z 三轴旋转的角度。</p>
     * @param anglesXYZ	角度数组引用，长度为 3
     * @return 是否成功分解
     */
	public boolean toAnglesYXZ(double[] anglesXYZ) {
        if (anglesXYZ == null) {
        	String nullString = InternalResource.loadString("anglesXYZ","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }
        if (anglesXYZ.length != 3) {
        	String isEmpty = InternalResource.loadString("anglesXYZ","Invalid_ArgumentValue", "data_resources");
        	throw new IllegalStateException(isEmpty);
        }
        return MatrixNative.jni_ToAnglesYXZ(getArrayValue(), anglesXYZ);
    }

    /**
     * <p>返回当前矩阵围绕 Y、Z、X 三轴旋转的角度。</p>
     * @param anglesXYZ	角度数组引用，长度为 3
     * @return 是否成功分解
     */
	public boolean toAnglesYZX(double[] anglesXYZ) {
        if (anglesXYZ == null) {
        	String nullString = InternalResource.loadString("anglesXYZ","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }
        if (anglesXYZ.length != 3) {
        	String isEmpty = InternalResource.loadString("anglesXYZ","Invalid_ArgumentValue", "data_resources");
        	throw new IllegalStateException(isEmpty);
        }
        // Only the axis order, Y, Z, X, differs from the other decompositions.
        return MatrixNative.jni_ToAnglesYZX(getArrayValue(), anglesXYZ);
    }

    /**
     * <p>返回当前矩阵围绕 Z、X、Y 三轴旋转的角度。</p>
     * @param anglesXYZ	角度数组引用，长度为 3
     * @return 是否成功分解
     */
	public boolean toAnglesZXY(double[] anglesXYZ) {
        if (anglesXYZ == null) {
        	String nullString = InternalResource.loadString("anglesXYZ","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }
        if (anglesXYZ.length != 3) {
        	String isEmpty = InternalResource.loadString("anglesXYZ","Invalid_ArgumentValue", "data_resources");
        	throw new IllegalStateException(isEmpty);
        }
        return MatrixNative.jni_ToAnglesZXY(getArrayValue(), anglesXYZ);
    }

    /**
     * <p>返回当前矩阵围绕 Z、Y、X 三轴旋转的角度。</p>
     * @param anglesXYZ	角度数组引用，长度为 3
     * @return 是否成功分解
     */
	public boolean toAnglesZYX(double[] anglesXYZ) {
        if (anglesXYZ == null) {
        	String nullString = InternalResource.loadString("anglesXYZ","Global_ArgumentNull", "data_resources");
        	throw new IllegalStateException(nullString);
        }
        if (anglesXYZ.length != 3) {
        	String isEmpty = InternalResource.loadString("anglesXYZ","Invalid_ArgumentValue", "data_resources");
        	throw new IllegalStateException(isEmpty);
        }
        return MatrixNative.jni_ToAnglesZYX(getArrayValue(), anglesXYZ);
    }

    /**
    * <p>获取矩阵缩放属性设置</p>
    * @return	当前的缩放属性设置
    */
	public Point3D toScale() {
        double[] result = new double[3];
        // Native code writes the x, y and z scale factors into result, from which the point is
        // built.
        MatrixNative.jni_ToScale(getArrayValue(), result);
        return new Point3D(result[0], result[1], result[2]);
    }

    /**
    * <p>获取矩阵位移属性设置</p>
    * @return	当前的位移
    */
	public Point3D toTranslate() {
        // Reads row 3 directly, mirroring setTranslate: after setTranslate with (1, 2, 3) this
        // returns (1, 2, 3).
        return new Point3D(this.values[12], this.values[13], this.values[14]);
    }

    /**
     * <p>构造位移矩阵</p>
     * @param x	x方向位移
     * @param y	y方向位移
     * @param z	z方向位移
     * @return	位移矩阵
     */
	public static Matrix translate(double x, double y, double z) {
        // The 16-value array comes from native code, and the constructor keeps it only if its
        // length is 16.
        double[] result = MatrixNative.jni_Translate(x, y, z);
        return new Matrix(result);

    }

    /**
     * <p>构造缩放矩阵</p>
     * @param x	x方向缩放的倍数
     * @param y	y方向缩放的倍数
     * @param z	z方向缩放的倍数
     * @return	缩放矩阵
     */
	public static Matrix scale(double x, double y, double z) {
        double[] result = MatrixNative.jni_Scale(x, y, z);
        return new Matrix(result);
    }

    /**
     * <p>按照角度构建旋转矩阵</p>
     * @param rotationX	绕 x 轴旋转的角度
     * @param rotationY	绕 y 轴旋转的角度
     * @param rotationZ	绕 z 轴旋转的角度
     * @return	旋转矩阵
     */
	public static Matrix rotateXYZ(double rotationX, double rotationY,
                                   double rotationZ) {
        // Builds the combined rotation from three per-axis angles in one native call.
        double[] result = MatrixNative.jni_RotateXYZ(rotationX, rotationY, rotationZ);
        return new Matrix(result);
    }


    /**
     * <p>构建绕 X 轴的旋转矩阵</p>
     * @param angle	旋转的角度
     * @return	绕 X 轴的旋转矩阵
     */
	public static Matrix rotateX(double angle) {
        double[] result = MatrixNative.jni_RotateX(angle);
        return new Matrix(result);
    }

    /**
     * <p>构建绕 Y 轴的旋转矩阵</p>
     * @param angle	旋转的角度
     * @return	绕 Y 轴的旋转矩阵
     */
	public static Matrix rotateY(double angle) {
        double[] result = MatrixNative.jni_RotateY(angle);
        return new Matrix(result);
    }

    /**
     * <p>构建绕 Z 轴的旋转矩阵</p>
     * @param angle	旋转的角度
     * @return	绕 Z 轴的旋转矩阵
     */
	public static Matrix rotateZ(double angle) {
        double[] result = MatrixNative.jni_RotateZ(angle);
        return new Matrix(result);
    }

    /**
     * <p>构建矩阵的逆矩阵</p>
     * @return 当前矩阵的逆矩阵
     */
	public Matrix invert() {
       // Works on the current array and wraps the result in a new Matrix.
       double[] result = MatrixNative.jni_Invert(values);
       return new Matrix(result);
    }
    
    /**
     * <p>构建矩阵的转置矩阵</p>
     * @return 当前矩阵的转置矩阵
     */
	public Matrix transpose() {
        double[] result = MatrixNative.jni_Transpose(values);
        return new Matrix(result);
    }
	
	/**
     * <p>
     * 获取关于平面对称的镜像矩阵。两个点关于平面对称当且仅当：两点的连线与这个平面垂直；且两点中点在平面上。
     * </p>
     * 
     * @param plane
     *            镜像平面。
     */
    public static Matrix getMirrorMatrix(Plane plane) {
        // The plane reaches native code only as the handle from InternalHandle.getHandle.
        double[] result = MatrixNative.jni_getMirrorMatrix(InternalHandle.getHandle(plane));
        return new Matrix(result);
    }
    
    /**
     * <p>计算向量起点到向量终点的旋转矩阵</p>
     * @param vectorTo	向量终点
     * @param vectorFrom  向量起点
     * @return 旋转矩阵
     */
    public static Matrix computeRotateMatrix(Vector3D vectorTo, Vector3D vectorFrom) {
        // Argument order is target vector first, then source, each passed as three coordinates.
        return new Matrix(
                MatrixNative.computeRotateMatrix_vectorToFrom(vectorTo.getX(), vectorTo.getY(), vectorTo.getZ(),
                        vectorFrom.getX(), vectorFrom.getY(), vectorFrom.getZ()));
    }
    
    /**
     * <p>计算绕经过指定中心点的轴旋转指定角度的旋转矩阵。</p>
     * @param dAngle	旋转弧度
     * @param origin 旋转中心点
     * @param vecRotateAxis 旋转轴向量
     * @return 旋转矩阵
     */
    public static Matrix computeRotateMatrix(double dAngle, Vector3D origin, Vector3D vecRotateAxis) {
    	// Builds translate(-origin) × rotation × translate(origin). With translation in row 3,
    	// points are row vectors multiplied on the left, so a point is shifted so origin sits at
    	// zero, rotated, then shifted back: origin (1,0,0), z axis, angle π takes (2,0,0) to
    	// (1,0,0), then (-1,0,0), then (0,0,0).
    	Matrix matrix = Matrix.computeRotateMatrix(dAngle, vecRotateAxis);
    	Matrix mat1 = Matrix.translate(-origin.x, -origin.y, -origin.z);
    	mat1 = mat1.multipy(matrix);
    	Matrix mat2 = Matrix.translate(origin.x, origin.y, origin.z);
        return mat1.multipy(mat2);
    }
    
    /**
     * <p>计算绕某一轴旋转指定角度的旋转矩阵。</p>
     * @param dAngle	旋转弧度
     * @param vecRotateAxis 旋转轴向量
     * @return 旋转矩阵
     */
    public static Matrix computeRotateMatrix(double dAngle, Vector3D vecRotateAxis) {
        // dAngle is in radians, and the axis is passed as its three coordinates.
        return new Matrix(
                MatrixNative.computeRotateMatrix_angle_axis(dAngle, vecRotateAxis.getX(), vecRotateAxis.getY(),
                        vecRotateAxis.getZ()));
    }

    /**
     * <p>判断是不是单位矩阵</p>
     * @return 当前矩阵是单位矩阵返回 true。
     */
	public boolean isIdentity() {
        // Exact element comparison against the default identity: a value off by 1e-16 from
        // rounding makes this false.
        return this.equals(new Matrix());
    }

    /**
     * <p>字符串转换为矩阵</p>
     * @param strMatrix 要转换的字符串
     * @return 矩阵对象
     */
	public static Matrix parseMatrix(String strMatrix) {
        // Separators are tried in this order, and only the first one found in the string is used:
        // a string holding both "#" and "," splits on "#" alone.
        String[] separator = new String[]{"#", ";", ",", " ", "    "};
        for (String stringSign : separator) {
            if (strMatrix.contains(stringSign)) {
                // Single-space text such as "1 0 0 … 1" splits into 16 tokens, but runs of spaces
                // produce empty tokens, so the count no longer matches.
                String[] strMatrixs = strMatrix.trim().split(stringSign);

                // Any count other than 16 ends the search through the break and returns null, even
                // if a later separator would have worked; a token that is not a number throws
                // NumberFormatException from parseDouble.
                if (strMatrixs.length == 16) {
                    Matrix matrix = new Matrix();
                    double[] values = new double[16];
                    for (int i = 0; i < strMatrixs.length; i++) {
                        values[i] = Double.parseDouble(strMatrixs[i]);
                    }
                    matrix.setArrayValue(values);
                    return matrix;
                }
                break;
            }
        }
        // A string with none of the separators also gives null.
        return null;
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Matrix matrix = (Matrix) o;
        // Equality is an exact element-by-element comparison of the two 16-value arrays.
        return Arrays.equals(values, matrix.values);
    }

    @Override
	public String toString() {
        String strMatrix = "";
        // Each value is printed with 10 decimals in Locale.ROOT, so the decimal mark is '.', then
        // trailing zeros are stripped: 0.5 becomes "0.5" and 1.0 becomes "1"; digits beyond the
        // tenth decimal are rounded away.
        for (double item : values) {
        	String str = trimTrailingZeros(String.format(Locale.ROOT, "%.10f",item)); 
            strMatrix = strMatrix + str + "#";
        }
        // Drops the final '#' so the text parses back through parseMatrix's "#" separator.
        return strMatrix.substring(0, strMatrix.length() - 1);
    }
    private String trimTrailingZeros(String str){
    	return new BigDecimal(str).stripTrailingZeros().toPlainString();
    }
}
