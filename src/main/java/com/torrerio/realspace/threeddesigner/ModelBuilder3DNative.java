/*
 * Static JNI declarations for the 3D model-building operations, such as extrusion, lofting,
 * projection, simplification, clipping, convex hulls, shadow and view-shed bodies, and geometry
 * matching. Every model, geometry, plane and parameter object is passed as a long handle, or an
 * array of them. Most operations return a long handle, a handle array, a boolean or an int. The
 * JVM binds each method to a native export by its exact name and parameter types, so renaming a
 * method or changing its signature breaks linking at call time.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * The class is package-private, so only code in this package can reach these bindings.
 */
class ModelBuilder3DNative {

	public ModelBuilder3DNative() {
	}

	/**
	 * supportCode is a plain int, so the meaning of each code is defined by the native side, not
	 * checked here.
	 */
	public static native boolean jni_IsSupported(long geometryHandle, int supportCode);

	/**
	 * Same as the next overload plus a texture-map parameter handle. Under JNI each overload maps
	 * to its own signature-mangled export, so both must exist natively.
	 */
	public static native long jni_LinearExtrude(long geometryHandle, boolean topClosed, double height, double topScale, double twist, double skew,
			long textureMapParameterHandle);

	public static native long jni_LinearExtrude(long geometryHandle, boolean topClosed, double height, double topScale, double twist, double skew);

	public static native long jni_StraightSkeleton(long geometryHandle, boolean isHighQuality, double tolerance);

	/**
	 * segmentCount and chamfer are plain ints, and no range is enforced on this side.
	 */
	public static native long jni_Loft(long geometryHandle, long geoLine3DHandle, boolean closed, int segmentCount, int chamfer);

	public static native long jni_Loft(long geometryHandle, long geoLine3DHandle, boolean closed, int segmentCount, int chamfer,
			long textureMapParameterHandle);

	public static native boolean jni_SplitSkeleton(long modelSrcHandle, long modelResultHandle, boolean isBoundBoxFirst);

	public static native boolean jni_MergeSkeleton(long modelSrcHandle, long modelResultHandle, boolean generateUV);

	/**
	 * The second argument is an option handle, while the jni_RemoveDuplicateVertex2 variant
	 * further down takes source and result model handles instead.
	 */
	public static native int jni_RemoveDuplicateVertex(long model, long option);

	public static native int jni_RemoveUnreferencedVertex(long modelSrcHandle, long modelResultHandle);

	public static native long jni_SectionProjection(long modelHandle, long planeHandle);

	public static native long jni_SectionProjection2D(long modelHandle, long planeHandle);

	public static native long[] jni_SectionProjections(long[] modelHandles, long planeHandle);

	/**
	 * The Object[] parameter lets any element type through the Java compiler, so the native side
	 * determines what each element must be.
	 */
	public static native long[] jni_BuildGeoBody(Object[] facePointHandles, long geoModelDesHandle, boolean isLonLat);

	/**
	 * xs, ys, zs and the two height lists travel as separate arrays, so callers must keep them
	 * index-aligned.
	 */
	public static native long jni_BuildGeoBody(double[] xs, double[] ys, double[] zs, double[] maxHighList, double[] minHighList);

	/**
	 * The same name with a third signature. Java picks among the overloads by argument types:
	 * Object[] with a long handle, five double arrays, or a long[] with an Object[].
	 */
	public static native boolean jni_BuildGeoBody(long[] images, Object[] options, long skeleton);

	public static native int jni_RemoveDuplicateVertex2(long modelSrcHandle, long modelResultHandle);

	public static native long jni_PlaneProjection(long modelHandle);

	public static native boolean jni_ReComputeNormal(long modelSrcHandle, long modelResultHandle, int reComputeNormalMode, double angleTolerance);

	/**
	 * Three ConvexHull overloads share this name; this one selects a LOD and skeleton by index,
	 * and the others below take only the model, or raw coordinate arrays.
	 */
	public static native long jni_ConvexHull(long modelSrcHandle, int lodIndex, int skeletonIndex);

	public static native long jni_ShadowVolume(long modelHandle, long shadowVolumeSettingHandle);

	public static native long jni_RotateExtrude(long geometryHandle, double angle);

	public static native boolean jni_UVWMap(long modelHandle, long textureMapParameterHandle);

	public static native long jni_PlaneProjection(long modelHandle, long planeHandle);

	public static native long jni_PlaneProjection2D(long modelHandle, long planeHandle);

	public static native long jni_SectionProjection2(long modelHandle);

	public static native boolean jni_Flatten(long model, long option, double flattenMaxLength);

	/**
	 * The jin_ spelling is part of the bound export name, so it must stay as written.
	 */
	public static native long[] jin_ExtractBorder(long geoModelHandle, int borderType);

	public static native long[] jin_Envelop(long geometryHandle, double bufferOffset);

	/**
	 * sourceCount is an int array handed to native code alongside the returned handle.
	 */
	public static native long jni_ShadowQuery(long geometryHandle, long geoModelDesHandle, long sunlightAnalysisSettingHandle, boolean isFast, int[] sourceCount);

	/**
	 * With a void return, any results can only come back through the array arguments.
	 */
	public static native void jni_GetShadowQueryPointResult(long shadowQueryHandle, double[] radiation, Object[] startTimes, Object[] endTimes,
			double[] xs, double[] ys, double[] zs);

	public static native long jni_ShadowQuery2(double[] xs, double[] ys, double[] zs, long sunlightAnalysisSettingHandle, boolean isFast,
			int[] sourceCount);

	public static native long jni_SkylineSectorBody(long geoLineHandle, double x, double y, double z, double height,
			boolean isLonLat);

	/**
	 * pointListCount is passed separately from the coordinate arrays rather than derived from
	 * their lengths.
	 */
	public static native long jni_ViewShedBody(double[] xs, double[] ys, double[] zs, int pointListCount, double x, double y,
			double z, double height, int viewShedType, boolean isLonLat);

	/**
	 * Both this and the simplifyAccuracy overload take two handles and a double. A boolean last
	 * argument selects this one, and a double selects the other.
	 */
	public static native boolean jni_Simplify(long modelSrcHandle, long modelResultHandle, double triangleDecreaseRate, boolean isLodVertex);

	public static native int jni_Split(long modelSrcHandle, long modelResultHandle);

	public static native int jni_Split2(long modelSrcHandle, long modelResultHandle, double distance);

	public static native long jni_Clip(long geoModelSrcHandle, long platClipHandle, int clipType);

	public static native boolean jni_Clip2(long geoModelSrcHandle, long[] geometryHandles, int clipType, int constraint);

	public static native long jni_CreateBuffer(long geometryHandle, boolean isVisibility, double offset, int joinType);

	public static native long jni_ConvexHull(long modelSrcHandle);

	public static native long jni_ConvexHull(double[] xs, double[] ys, double[] zs, boolean isLonLat);

	public static native long jni_ConvexHullPerSkeleton(long modelSrcHandle);

	public static native long[] jni_GeometryMatch(long geoModelDesHandle, long[] geometryHandles, long matchParameterHandle);

	/**
	 * The capitalised Jni_ prefix here and on Jni_BuildTIN is part of the bound name.
	 */
	public static native long Jni_ConvexHull(long[] geoPointHandles, boolean isLonLat);

	public static native long Jni_BuildTIN(double[] xs, double[] ys, double[] zs, boolean isLatLongEnabled, long geoModelDesHandle);

	public static native long jni_RotateExtrudeParam(long geometryHandle, long rotateExtrudeParameterHandle);

	/**
	 * Unlike the other LinearExtrude overloads, height and shape settings come from a
	 * LinearExtrudeParameterNative handle.
	 */
	public static native long jni_LinearExtrude(long geometryHandle, boolean topClosed, long linearExtrudeParamHandle, long textureMapParameterHandle);

	/**
	 * targetDatasetName is the only String argument, so it is the only value here not passed by
	 * handle or number.
	 */
	public static native long jni_ExtractAttributeVoxelGrid(long datasetVectorSrcHandle, long datasetVolumeHandle, long targetDatasourceHandle, String targetDatasetName,
			long colorDictionaryHandle, double initValue);

	public static native boolean jni_Simplify(long modelSrcHandle, long modelResultHandle, double simplifyAccuracy, double simplifyErrEnabled);

	/**
	 * skeletonLods, skeletonIndexes and the two double arrays are read as parallel per-skeleton
	 * lists.
	 */
	public static native boolean jni_Simplify(long modelSrcHandle, long modelResultHandle, int[] skeletonLods, int[] skeletonIndexes, double[] simplifyAccuracies, double[] simplifyErrEnabled);

	public static native boolean jni_Simplify(long modelSrcHandle, long modelResultHandle, int[] skeletonLods, int[] skeletonIndexes, double[] decreaseRates,
			boolean isLodVertex);

	public static native boolean jni_CombineSkeletonByMaterial(long modelSrcHandle, long modelResultHandle);
}
