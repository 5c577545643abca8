/*
 * Copies the four vertices of a native tetrahedron and their attribute values into a Java map
 * once, at construction; the handle itself is not kept.
 */
package com.torrerio.data;

import java.util.HashMap;

/**
 * 地质--三维体模型,对应剖分四面体单元,内部包含点集{P1,P2,P3,P4}及其对应属性值{V1,V2,V3,V4}
 */
public class GeoTetrahedron {
	
	HashMap<Point3D, Double> points = null;

    GeoTetrahedron(long handle) {
		
		
        if (handle == 0) {
            String message = InternalResource.loadString("GeoTetrahedron", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }
        
        points = new HashMap<Point3D, Double>();
        
        for (int i = 0; i < 4; i++) {
            // Each array holds x, y and z at indexes 0 to 2 and the vertex attribute value at
            // index 3.
            double[] dArray = GeoTetrahedronNative.jni_GetPoint(handle, i);
            Point3D point = new Point3D(dArray[0], dArray[1], dArray[2]);
            points.put( point, dArray[3] );
		}
	}

    /** 
	 * 获取剖分四面体的点集
	 * @return HashMap<Point3D, Double> 属性点集,4个顶点及其对应属性值<p>
	 * Point3D 为顶点坐标<br>
	 * Double 为顶点对应的属性值
	 */
	public HashMap<Point3D, Double> getPoints(){
		// Returns the field itself, so changes made by the caller alter this object's map.
		return points;		
	}
}
