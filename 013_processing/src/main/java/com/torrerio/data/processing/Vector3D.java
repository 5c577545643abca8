package com.torrerio.data.processing;

public class Vector3D {
	/**
	 * The fields are static, so every constructor call overwrites the coordinates shared by all
	 * instances.
	 */
	private static double x;
	private static double y;
	private static double z;
	public Vector3D(){
	}
	public Vector3D(double x,double y,double z){
		Vector3D.x = x;
		Vector3D.y = y;
		Vector3D.z = z;
	}
}
