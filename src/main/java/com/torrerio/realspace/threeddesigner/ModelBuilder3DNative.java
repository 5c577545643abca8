package com.torrerio.realspace.threeddesigner;

/**
 * Handles passed in and returned are raw native pointers; a returned 0 is how the wrappers in this
 * package detect failure.
 */
class ModelBuilder3DNative {

	public ModelBuilder3DNative() {
	}

	/**
	 * The overloads that take a trailing option handle use an options object, and the overloads
	 * without it use the native defaults.
	 */
	public static native boolean jni_IsSupported(long option, int count);

	public static native long jni_LinearExtrude(long trajectory, boolean times, double x, double y, double z, double height,
			long option);

	public static native long jni_LinearExtrude(long trajectory, boolean times, double x, double y, double z, double height);

	public static native long jni_StraightSkeleton(long skeleton, boolean move, double tolerace);

	public static native long jni_Loft(long topSkeleton, long bottomkeleton, boolean isSection, int filterType, int maxFaceCount);

	public static native long jni_Loft(long topSkeleton, long bottomkeleton, boolean isSection, int filterType, int maxFaceCount,
			long option);

	public static native boolean jni_SplitSkeleton(long mergedSkeleton, long skeletons, boolean fillTexture);

	public static native boolean jni_MergeSkeleton(long source, long skeleton, boolean moveSource);

	public static native int jni_RemoveDuplicateVertex(long model, long option);

	public static native int jni_RemoveUnreferencedVertex(long model, long option);

	public static native long jni_SectionProjection(long skeletons, long option);

	public static native long jni_SectionProjection2D(long skeletons, long option);

	public static native long[] jni_SectionProjections(long[] skeletons, long option);

	/**
	 * Overloads of one native name are picked by parameter types, so reordering parameters changes
	 * which native entry is bound.
	 */
	public static native long[] jni_BuildGeoBody(Object[] points, long topology, boolean fillTexture);

	public static native long jni_BuildGeoBody(double[] xs, double[] ys, double[] zs, double[] values1, double[] values2);

	public static native boolean jni_BuildGeoBody(long[] images, Object[] options, long skeleton);

	public static native int jni_RemoveDuplicateVertex2(long sourceSkeleton, long targetSkeleton);

	public static native long jni_PlaneProjection(long skeletons);

	public static native boolean jni_ReComputeNormal(long model, long skeleton, int refortifyMode, double tolerance);

	public static native long jni_ConvexHull(long model, int filterType, int maxVertexCount);

	public static native long jni_ShadowVolume(long sourceModel, long light);

	public static native long jni_RotateExtrude(long topSkeleton, double rotateAngel);

	public static native boolean jni_UVWMap(long sourceSkeleton, long targetSkeleton);

	public static native long jni_PlaneProjection(long skeletons, long option);

	public static native long jni_PlaneProjection2D(long skeletons, long option);

	public static native long jni_SectionProjection2(long skeletons);

	public static native boolean jni_Flatten(long model, long option, double flattenMaxLength);

	/**
	 * These two names start with jin_ rather than jni_; the JNI symbol depends on the exact
	 * spelling, so renaming breaks the binding.
	 */
	public static native long[] jin_ExtractBorder(long region, int borderType);

	public static native long[] jin_Envelop(long region, double envelopeTolerance);

	public static native long jni_ShadowQuery(long model, long light, long option, boolean isAddBodyOrShell, int[] results);

	public static native void jni_GetShadowQueryPointResult(long result, double[] points, Object[] values1, Object[] values2,
			double[] values3, double[] values4, double[] values5);

	public static native long jni_ShadowQuery2(double[] lines, double[] values1, double[] values2, long model, boolean isAddBodyOrShell,
			int[] results);

	public static native long jni_SkylineSectorBody(long viewableRegion, double lookerX, double lookerY, double lookerZ, double viewDistance,
			boolean isAddBodyOrShell);

	public static native long jni_ViewShedBody(double[] xs, double[] ys, double[] zs, int elementCount, double lookerX, double lookerY,
			double lookerZ, double viewDistance, int angles, boolean isAddBodyOrShell);

	public static native boolean jni_Simplify(long region, long skeletons, double tolerance, boolean isOnlySelectedEntity);

	public static native int jni_Split(long sourceSkeletons, long targetSkeletons);

	public static native int jni_Split2(long sourceSkeletons, long targetSkeletons, double tolerance);

	public static native long jni_Clip(long sourceSkeletons, long clipedSkeleton, int clipType);

	public static native boolean jni_Clip2(long clipedSkeletons, long[] clipingSkeletons, int clipType, int option);

	public static native long jni_CreateBuffer(long point3Ds, boolean flag, double radius, int count);

	public static native long jni_ConvexHull(long skeleton);

	public static native long jni_ConvexHull(double[] xs, double[] ys, double[] zs, boolean isAddBodyOrShell);

	public static native long jni_ConvexHullPerSkeleton(long skeletons);

	public static native long[] jni_GeometryMatch(long source, long[] dest, long options);

	/**
	 * Capitalised Jni_ prefixes are part of the bound symbol names and must match the native side
	 * exactly.
	 */
	public static native long Jni_ConvexHull(long[] dPoint3Ds, boolean isAddBodyOrShell);

	public static native long Jni_BuildTIN(double[] xs, double[] ys, double[] zs, boolean isAddBodyOrShell, long tinOption);

	public static native long jni_RotateExtrudeParam(long points, long rotateOption);

	public static native long jni_LinearExtrude(long trajectory, boolean times, long dPoints, long option);

	public static native long jni_ExtractAttributeVoxelGrid(long model, long outGnd, long selectedSkeletons, String fieldName,
			long extractionOption, double voxelGridWidth);

	public static native boolean jni_Simplify(long source, long target, double precision, double level);

	public static native boolean jni_Simplify(long source, long target, int[] indexs, int[] levels, double[] precisions, double[] reducedScale);

	public static native boolean jni_Simplify(long source, long target, int[] indexs, int[] levels, double[] precisions,
			boolean isOnlySelectedEntity);

	public static native boolean jni_CombineSkeletonByMaterial(long sourceSkeleton, long targetSkeleton);
}
