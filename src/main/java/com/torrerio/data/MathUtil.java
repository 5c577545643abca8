package com.torrerio.data;

/**
* 数学工具类，提供一些常用的数学计算方法。
* <p>MathUtil 的方法用于执行基础的三维空间数学运算。</p>
*
*/
public class MathUtil {
	/**
	 * DEGTORAD is Math.PI / 180, about 0.0174533 per degree, so 90 degrees gives about 1.5708
	 * radians.
	 */
	public static final double DEGTORAD = Math.PI / 180.0f;
    /**
     * RADTODEG is 180 / Math.PI, about 57.2958, so Math.PI radians gives 180 degrees.
     */
    public static final double RADTODEG = 180.0f / Math.PI;

    /**
    * <p>将点围绕指定轴旋转指定角度。</p>
    *
    * @param p	要旋转的点
    * @param angle	旋转角度
    * @param vecRotateAxis	要围绕旋转的轴
    * @return	旋转后的点
    */
	public static Point3D rotate(Point3D p, double angle, Vector3D vecRotateAxis) {
        // The rotation matrix comes from Matrix.computeRotateMatrix(angle, axis), so angle is
        // read in radians, as that method documents.
        Matrix matrix = Matrix.computeRotateMatrix(angle, vecRotateAxis);
        // A Vector3D argument is handed to its own multiply and that result is returned.
        if (p instanceof Vector3D) {
            return ((Vector3D)p).multiply(matrix);
        } else {
            // A plain Point3D is copied into a Vector3D first, and a new Point3D is built from the
            // copy, so p itself is never modified here.
            Vector3D v = new Vector3D(p);
            v.multiply(matrix);
            return new Point3D(v.getX(), v.getY(), v.getZ());
        }
    }
    
    /**
     * <p>将角度值转换为弧度值。</p>
     * @param degree	要转换的角度
     * @return 转换后的弧度
     */
	public static double degreeToRadian(double degree){
        return DEGTORAD * degree;
    }
    
    /**
     * <p>将弧度值转换为角度值。</p>
     * @param radians	要转换的弧度
     * @return	转换后的角度
     */
	public static double radianToDegree(double radians){
        return RADTODEG * radians;
    }

    /**
     * <p>计算点到线段最短距离。</p>
     * @param pnt3D	用来计算的三维点对象
     * @param segment3D	用来计算的三维线段对象
     * @return 点线距离
     */
	public static double distance(Point3D pnt3D,Segment3D segment3D) {
        double dDistance = 0.0;
        // Both segment end points are unpacked into thirteen doubles for the native call; a null
        // point or segment throws NullPointerException before that call.
        dDistance = MathUtilNative.jni_pointSegmentDistance(pnt3D.getX(), pnt3D.getY(), pnt3D.getZ(),
                segment3D.getStartPoint().getX(),
                segment3D.getStartPoint().getY(),
                segment3D.getStartPoint().getZ(),
                segment3D.getEndPoint().getX(),
                segment3D.getEndPoint().getY(),
                segment3D.getEndPoint().getZ());
        return dDistance;
    }

    /**
     * <p>用于判断点在线段上。</p>
     * @param pnt3D	用来计算的三维点对象
     * @param segment3D	用来计算的三维线段对象
     * @return	true 点在线段上，反之为 false
     */
	public static boolean isOnSegment(Point3D pnt3D,Segment3D segment3D) {
    	return MathUtilNative.jni_isPointOnSegment(pnt3D.getX(),pnt3D.getY(),pnt3D.getZ(),
    			segment3D.getStartPoint().getX(),
    			segment3D.getStartPoint().getY(),
    			segment3D.getStartPoint().getZ(),
    			segment3D.getEndPoint().getX(),
    			segment3D.getEndPoint().getY(),
    			segment3D.getEndPoint().getZ());
    }

    /**
     * <p>判断两条线段是否相交。</p>
     * @param segment3D1	用来判断的三维线段对象
     * @param segment3D2	用来判断的三维线段对象
     * @return	true 两线段相交，反之为 false
     */
	public static Boolean isIntersect(Segment3D segment3D1,Segment3D segment3D2){
    	// The return type is the boxed Boolean, so the native boolean result is autoboxed here.
    	return MathUtilNative.jni_isSegmentSegmentIntersect(
    			segment3D1.getStartPoint().getX(),
    			segment3D1.getStartPoint().getY(),
    			segment3D1.getStartPoint().getZ(),
    			segment3D1.getEndPoint().getX(),
    			segment3D1.getEndPoint().getY(),
    			segment3D1.getEndPoint().getZ(),
    			segment3D2.getStartPoint().getX(),
    			segment3D2.getStartPoint().getY(),
    			segment3D2.getStartPoint().getZ(),
    			segment3D2.getEndPoint().getX(),
    			segment3D2.getEndPoint().getY(),
    			segment3D2.getEndPoint().getZ());
    }

    /**
     * <p>计算线段之间距离。</p>
     * @param segment3D1	需要计算的三维线段对象
     * @param segment3D2	需要计算的三维线段对象
     * @return	 两线段之间距离
     */
	public static double distance(Segment3D segment3D1,Segment3D segment3D2){
    	return MathUtilNative.jni_SegmentSegmentDistance(
    			segment3D1.getStartPoint().getX(),
    			segment3D1.getStartPoint().getY(),
    			segment3D1.getStartPoint().getZ(),
    			segment3D1.getEndPoint().getX(),
    			segment3D1.getEndPoint().getY(),
    			segment3D1.getEndPoint().getZ(),
    			segment3D2.getStartPoint().getX(),
    			segment3D2.getStartPoint().getY(),
    			segment3D2.getStartPoint().getZ(),
    			segment3D2.getEndPoint().getX(),
    			segment3D2.getEndPoint().getY(),
    			segment3D2.getEndPoint().getZ());
    }

    /**
     * <p>计算两个向量所构成平面的法向量。<p>
     * @param v1	参与计算的三维向量对象
     * @param v2 	参与计算的三维向量对象
     * @return	由v1，v2构成的平面法向量
     */
	public static Vector3D perpendicular(Vector3D v1,Vector3D v2){
    	// The normal is the cross product v1 × v2, so swapping the arguments flips its direction,
    	// and parallel vectors give a zero vector.
    	return v1.crossProduct(v2);
    }
}
