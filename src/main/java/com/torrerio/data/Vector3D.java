package com.torrerio.data;

/**
 * <p>三维向量，表示一个带有方向和长度的量。同时又是一个几何算子，对其他几何对象
 * 作向量运算。</p>
 *
 */
public class Vector3D extends Point3D {

    /**
     * <p>创建一个单位向量，[1, 0, 0]。</p>
     *
     */
    public Vector3D() {
        // The no-argument vector is the X axis unit vector, not the zero vector.
        x = 1;
        y = 0;
        z = 0;
    }

    /**
     * <p>根据x，y，z 坐标创建一个三维向量。</p>
     *
     * @param x 向量 [x, y, z] 的第一个分量。
     * @param y 向量 [x, y, z] 的第二个分量。
     * @param z 向量 [x, y, z] 的第三个分量。
     */
    public Vector3D(double x, double y, double z) {
        super(x, y, z);
    }

    /**
     * <p>根据三维点创建一个三维向量。</p>
     *
     * @param point 一个点，它用来作为转换为向量的参数的点。
     */
    public Vector3D(Point3D point) {
        x = point.getX();
        y = point.getY();
        z = point.getZ();
    }

    /**
     * <p>根据二维点创建一个三维向量。（当点的坐标为(x,y),长度为[x, y,  0]。）</p>
     *
     * @param point 一个点，它用来作为转换为向量的参数的点。
     */
    public Vector3D(Point2D point) {
        x = point.getX();
        y = point.getY();
        z = 0;
    }

    /**
     * <p>拷贝构造函数，使用三维向量创建一个复制的新三维向量。</p>
     *
     * @param vec 一个三维向量对象，它是用来用作原始数据的三维向量对象。
     */
    public Vector3D(Vector3D vec) {
        x = vec.getX();
        y = vec.getY();
        z = vec.getZ();
    }

    /**
     * <p>根据指定的索引获取向量的元素，0 对应 X 值，1 对应 Y 值，2 对应 Z 值。</p>
     *
     * @param index 一个整数，表示一个索引的位置，来确定哪一个值将被返回。
     * @return double 返回一个双精度型值，通过指定该索引从数组返回该值 0，1，或 2。
     */
    public double getAt(int index) {
        // Only indices 0, 1 and 2 are valid; anything else throws.
        if (index > 2 || index < 0) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "data_resources");
            throw new IndexOutOfBoundsException(message);
        } else {
            if (index == 0) {
                return this.x;
            } else if (index == 1) {
                return this.y;
            } else {
                return this.z;
            }
        }
    }

    /**
     * <p>减去另一个向量，返回结果向量（this – vec）。</p>
     *
     * @param vec 表示减去的三维向量。
     * @return Vector3D 相减得到的结果向量。
     */
    public Vector3D subtract(Point3D vec) {
        // Works on a copy, so this vector stays unchanged.
        Vector3D v = new Vector3D(this);
        v.subtractEquals(vec);
        return v;
    }

    /**
     * <p>当前向量自减该向量，与Sub相等号（Vector3D1 -= Vector3D2）等同。</p>
     *
     * @param vec 表示减去的三维向量。
     */
    public void subtractEquals(Point3D vec) {
        x -= vec.x;
        y -= vec.y;
        z -= vec.z;
    }

    /**
     * <p>与指定系数相乘，返回结果向量。</p>
     *
     * @param dScale 表示与三维点相乘的系数。
     * @return Vector3D 该向量通过与系数相乘获得。
     */
    public Vector3D multiply(double dScale) {
        Vector3D v = new Vector3D(this);
        v.multiplyEquals(dScale);
        return v;
    }

    /**
     * <p>与一个系数相乘。</p>
     *
     * @param dScale 表示与向量进行乘法操作的系数。
     */
    public void multiplyEquals(double dScale) {
        x *= dScale;
        y *= dScale;
        z *= dScale;
    }

    /**
     * <p>将向量当作一个点，与矩阵相乘，返回运算后结果向量。</p>
     *
     * @param matrix 与向量相乘的矩阵。
     * @return Vector3D 返回Vector3D类的变换后的向量。
     * @see Matrix
     */
    public Vector3D multiply(Matrix matrix) {
        return new Vector3D(Matrix.multiply(new Point3D(x, y, z), matrix));
    }

    /**
     * <p>将当前点坐标与一个矩阵参数相乘</p>
     *
     * @param matrix 与向量相乘的矩阵。
     * @see Matrix
     */
    public void multiplyEquals(Matrix matrix) {
        Point3D point = Matrix.multiply(new Point3D(x, y, z), matrix);
        x = point.x;
        y = point.y;
        z = point.z;
    }

    /**
     * <p>获取归一化的向量（单位向量）。</p>
     *
     * @return Vector3D 返回三维坐标的单位向量。
     */
    public Vector3D getNormalized() {
        // A zero vector has no direction, so a new zero vector is returned instead of dividing by
        // a zero length.
        if (this.isZero()) {
            return new Vector3D(0, 0, 0);
        }
        // Example: (3, 0, 4) has length 5 and normalizes to (0.6, 0, 0.8).
        return divide(getLength());
    }

    /**
     * <p>归一化向量（单位化）。</p>
     *
     * <p>归一化向量之后，直接修改当前向量为归一化之后的单位向量。已知(x, y, z),则归一化后，
     * 向量为(x / 向量模, y / 向量模, z / 向量模)。</p>
     */
    public void normalized() {
        // A zero vector stays at zero rather than throwing from divideEquals.
        if (isZero()) {
            x = 0;
            y = 0;
            z = 0;
        } else {
            this.divideEquals(this.getLength());
        }
    }

    /**
     * <p> 当作笛卡尔坐标，加上另一个向量，返回结果向量（this + vec ）。</p>
     * <p>加法操作返回的是当前向量与另一个向量在每个坐标位置的总和，例如，向量(x1,y1,z1)与向量(x2,y2,z2)的和为(x1+x2,y1+y2,z1+z2)。</p>
     *
     * @param vec 表示相加的点。
     * @return Vector3D 返回Vector3D类的向量结果。
     */
    public Vector3D add(Point3D vec) {
        return new Vector3D(x + vec.x, y + vec.y, z + vec.z);
    }

    /**
     * <p>当前点坐标加和点坐标的相等运算。</p>
     *
     * @param vec 表示Point3D类型。
     */
    public void addEquals(Point3D vec) {
        x += vec.x;
        y += vec.y;
        z += vec.z;
    }

    /**
     * <p>与指定系数相除，返回运算结果向量。</p>
     * <p>除以系数a，点坐标为(x,y,z)的向量，返回(x/a,y/a,z/a)的结果向量</p>
     *
     * @param dScale 表示与点进行除法运算的系数。
     * @return Vector3D 返回一个Vector3D类向量的结果。（注：该结果由该向量除以系数得到）
     */
    public Vector3D divide(double dScale) {
        // No zero check here, unlike divideEquals; dividing by 0 gives Infinity or NaN components.
        return new Vector3D(x / dScale, y / dScale, z / dScale);
    }

    /**
     * <p> 将向量与一个系数相除。</p>
     *
     * @param dScale 表示与向量进行相除运算的系数。
     */
    public void divideEquals(double dScale) {
        // Uses Toolkit's zero tolerance; the static divide uses a fixed 1e-10 threshold instead.
        if (Toolkit.isZero(dScale)) {
            throw new java.lang.ArithmeticException("Vector3D divideEquals by dScale");
        }
        x /= dScale;
        y /= dScale;
        z /= dScale;
    }

    /**
     * <p>与另一个向量做叉乘，返回叉乘结果向量。</p>
     * <p>已知(x1,y1,z1),(x2,y2,z2),则它们的叉积为 (y1*z2-z1*y2,z1*x2-x1*z2,x1*y2-y1*x2)</p>
     *
     * @param vec 与另一个向量进行叉乘。
     * @return Vector3D 返回将该向量与另一个向量进行叉乘所得到的叉乘结果向量。
     */
    public Vector3D crossProduct(Vector3D vec) {
        // The result starts as the default (1,0,0) and all three components are then overwritten.
        Vector3D c = new Vector3D();
        c.x = y * vec.z - z * vec.y;
        c.y = z * vec.x - x * vec.z;
        c.z = x * vec.y - y * vec.x;
        return c;
    }

    /**
     * <p>与另一个向量做点积。</p>
     *
     * @param vec 表示与向量进行点积。
     * @return double 两个向量对应分量乘积之和。
     */
    public double dotProduct(Vector3D vec) {
        return x * vec.x + y * vec.y + z * vec.z;
    }

    /**
     * <p>返回向量的长度。</p>
     *
     * @return double 返回双精度浮点类型的向量长度。
     */
    public double getLength() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * <p>返回向量长度的平方。</p>
     *
     * @return double 双精度浮点值的长度平方。
     */
    public double getLengthSquared() {
        return x * x + y * y + z * z;
    }

    /**
     * <p>返回与另一个向量的距离（长度）。</p>
     *
     * @param vec 表示到另一个向量或点的距离的参数。
     * @return double 返回双精度浮点类型。
     */
    public double distance(Vector3D vec) {
        return subtract(vec).getLength();
    }

    /**
     * <p>返回与另一个向量所成的角度，单位是度</p>
     *
     * @param vec 表示所成的角度的参数。
     * @return double 返回双精度浮点型，表示所成的角度的值为度。
     */
    public double angle(Vector3D vec) {
        // Both vectors are normalized first, so the dot product is the cosine of the angle; a zero
        // vector gives 0, so 90 degrees.
        double dot = this.getNormalized().dotProduct(vec.getNormalized());
        // Rounding can push the cosine just outside [-1, 1], where acos would return NaN.
        if (dot < -1) {
            dot = -1; // domain of acos
        } else if (dot > 1) {
            dot = 1; // domain of acos
        }
        // Converts radians to degrees; e.g. perpendicular vectors give acos(0) = π/2, so 90.
        return (Math.acos(dot) * MathUtil.RADTODEG);
    }

    /**
     * <p>返回双精度浮点类型的两个向量之间夹角。</p>
     *
     * @param vec1 第一个向量参数。
     * @param vec2 第二个向量参数。
     * @return double 返回双精度浮点类型。
     */
    public static double angle(Vector3D vec1, Vector3D vec2) {
        return vec1.angle(vec2);
    }

    /**
     * <p>返回两个三维点之间的距离。</p>
     *
     * @param point1 第一个三维点。
     * @param point2 第二个三维点。
     * @return double 两点之间的距离。
     */
    public static double distance(Point3D point1, Point3D point2) {
        return new Vector3D(point1).subtract(new Vector3D(point2)).getLength();
    }

    /**
     * <p>加法静态函数，返回第一个向量与第二个向量的和。</p>
     *
     * @param vec1 第一个向量，即加法算法里面的第一个向量参数。
     * @param vec2 第二个向量，即加法算法里面的第二个向量参数。
     * @return Vector3D 返回结合加法算法的Vector3D向量。
     */
    public static Vector3D add(Vector3D vec1, Vector3D vec2) {
        return new Vector3D(vec1.x + vec2.x, vec1.y + vec2.y, vec1.z + vec2.z);
    }

    /**
     * <p>减法函数，返回两个向量相减之差。</p>
     *
     * @param vectorA 被减数，向量参数。
     * @param vectorB 减数，向量参数。
     * @return Vector3D 向量的差（注：vectorA – vectorB）。
     */
    public static Vector3D substract(Vector3D vectorA, Vector3D vectorB) {
        return new Vector3D(vectorA.x - vectorB.x, vectorA.y - vectorB.y, vectorA.z - vectorB.z);
    }

    /**
     * <p>乘法函数，返回当前向量与一个系数的乘积。</p>
     *
     * @param vec    与该系数相乘的向量参数。
     * @param dScale 根据向量参数进行乘法的系数参数。
     * @return Vector3D 返回向量乘以系数得到的向量乘积。
     */
    public static Vector3D multiply(Vector3D vec, double dScale) {
        return new Vector3D(vec.x * dScale, vec.y * dScale, vec.z * dScale);
    }

    /**
     * <p>除法函数，返回当前向量与一个系数的商。</p>
     *
     * @param vec    被除的向量参数。
     * @param dScale 除数的参数。
     * @return Vector3D 返回向量除以系数结果的商。
     */
    public static Vector3D divide(Vector3D vec, double dScale) {
        // Any divisor with absolute value below 1e-10 counts as zero.
        if (Math.abs(dScale) < 1e-10) {
            throw new java.lang.ArithmeticException("Vector3D divide by zero");
        }
        return new Vector3D(vec.x / dScale, vec.y / dScale, vec.z / dScale);
    }

    /**
     * <p>点积函数，返回两个向量参数间的点积。</p>
     *
     * @param vec1 第一个向量参数，点积算法里的第一个向量参数。
     * @param vec2 第二个向量参数，点积算法里的第二个向量参数。
     * @return double 返回双精度浮点类型的点积算法结果。
     */
    public static double dotProduct(Vector3D vec1, Vector3D vec2) {
        return vec1.dotProduct(vec2);
    }

    /**
     * <p>叉积函数，返回两个向量参数间的叉积向量。</p>
     *
     * @param vec1 第一个向量参数，叉积算法中的第一个向量参数。
     * @param vec2 第二个向量参数，叉积算法中的第二个向量参数。
     * @return Vector3D 通过叉积算法得到的结果向量
     */
    public static Vector3D crossProduct(Vector3D vec1, Vector3D vec2) {
        return vec1.crossProduct(vec2);
    }

    /**
     * <p>将向量当作一个点，与矩阵相乘，返回运算后结果向量。</p>
     *
     * @param vector 参与运算的向量。
     * @param matrix 与向量相乘的矩阵。
     * @return Vector3D 返回Vector3D类的变换后的向量。
     * @see Matrix
     */
    public static Vector3D multiply(Vector3D vector, Matrix matrix) {
        Point3D point = Matrix.multiply(new Point3D(vector.x, vector.y, vector.z), matrix);

        return new Vector3D(point);
    }

    /**
     * <p>零向量[0, 0, 0]。</p>
     */
    public final static Vector3D ZERO = new Vector3D(0, 0, 0);
    /**
     * <p>X轴单位基向量[1, 0, 0]。</p>
     */
    public final static Vector3D AXISX = new Vector3D(1, 0, 0);
    /**
     * <p>Y轴单位基向量[0, 1, 0]。</p>
     */
    public final static Vector3D AXISY = new Vector3D(0, 1, 0);
    /**
     * <p>Z轴单位基向量[0, 0, 1]。</p>
     */
    public final static Vector3D AXISZ = new Vector3D(0, 0, 1);

}
