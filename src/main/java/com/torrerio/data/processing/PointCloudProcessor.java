/*
 * Static helpers for splitting and merging point cloud files through PointCloudCacheBuilderNative,
 * with the native library loaded once when the class initialises.
 */
package com.torrerio.data.processing;

import com.torrerio.data.BoundingBox;
import com.torrerio.data.Environment;
import com.torrerio.data.Point3D;

public abstract class PointCloudProcessor extends InternalHandleDisposable {

	static {
		// Runs before either static method can execute, so the native calls below find their
		// library loaded.
		Environment.LoadWrapJ();
	}
	/**
	 * Passes pType.value() as the split type. It then builds the box from the returned array,
	 * where indexes 0 to 2 become min x, y and z and indexes 3 to 5 become max x, y and z, so a
	 * result of 1,2,3,4,5,6 gives min (1,2,3) and max (4,5,6).
	 */
	public static BoundingBox splitFile(String input, String output,PyramidSplitType pType, int m, int pointNum) {
		double[] bbox = PointCloudCacheBuilderNative.jni_SplitFile(input, output, pType.value(),m,pointNum);
		Point3D maxPnt = new Point3D();
		Point3D minPnt = new Point3D();
		minPnt.setX(bbox[0]);
		minPnt.setY(bbox[1]);
		minPnt.setZ(bbox[2]);
		maxPnt.setX(bbox[3]);
		maxPnt.setY(bbox[4]);
		maxPnt.setZ(bbox[5]);
		return new BoundingBox(minPnt, maxPnt);
	}

	public static void mergeSubSCP( String input, String output ) {
		PointCloudCacheBuilderNative.jni_MergeSubSCP(input, output);
	}

}
