/*
 * Declares the static native entry points through which Java code reads and writes a graphic
 * symbol object held in native memory, each call naming that object by a long handle. jni_New and
 * jni_Clone hand back new handles, and jni_Delete takes one to release. Single values cross as
 * primitives or strings, and text styles cross as further handles. Multi-part values such as
 * scale, rotation, sizes, anchor and bounds are written into a double array that the caller passes
 * in. Point, sub-symbol, scale-value, cell and rank lists pair a count method with a getter that
 * fills caller-supplied arrays, so the count is read first to size them.
 */
package com.torrerio.data;

/**
 * GeoGraphicObject 的 JNI 方法类 (Internal Use Only)
 */

class GeoGraphicObjectNative {
	/**
	 * The private constructor blocks instantiation: every member is a static native method reached
	 * through the class name, so there is no instance state to build.
	 */
	private GeoGraphicObjectNative() {
		// 不需要构造函数
	}

	// jni_New
	public native static long jni_New();

	// jni_Delete
	public native static void jni_Delete(long handle);

	// jni_Clone(long)
	public native static long jni_Clone(long handle);

	// jni_GetArrowHeadType(long)
	public native static int jni_GetArrowHeadType(long handle);

	// jni_SetArrowHeadType(long, int)
	public native static void jni_SetArrowHeadType(long handle, int value);

	// jni_GetArrowTailType(long)
	public native static int jni_GetArrowTailType(long handle);

	// jni_SetArrowTailType(long, int)
	public native static void jni_SetArrowTailType(long handle, int value);

	// jni_GetTextStyle2D(long)
	public native static long jni_GetTextStyle2D(long handle);

	// jni_SetTextStyle2D(long, long)
	public native static void jni_SetTextStyle2D(long handleTextGraphicObject, long handleTextStyle);

	// jni_GetTextStyle3D(long)
	public native static long jni_GetTextStyle3D(long handle);

	// jni_SetTextStyle3D(long, long)
	public native static void jni_SetTextStyle3D(long handleTextGraphicObject, long handleTextStyle);

	// jni_GetScale2D(long, double[])
	public native static void jni_GetScale2D(long handle, double[] result);

	// jni_SetScale2D(long, double, double, double)
	public native static void jni_SetScale2D(long handle, double valueX, double valueY, double valueZ);

	// jni_GetRotate2D(long, double[])
	public native static void jni_GetRotate2D(long handle, double[] result);

	// jni_SetRotate2D(long, double, double, double)
	public native static void jni_SetRotate2D(long handle, double valueX, double valueY, double valueZ);

	// jni_GetRotate3D(long, double[])
	public native static void jni_GetRotate3D(long handle, double[] result);

	// jni_SetRotate3D(long, double, double, double)
	public native static void jni_SetRotate3D(long handle, double valueX, double valueY, double valueZ);

	// jni_GetVectorScale(long, double[])
	public native static void jni_GetVectorScale(long handle, double[] result);

	// jni_SetVectorScale(long, double, double, double)
	public native static void jni_SetVectorScale(long handle, double valueX, double valueY, double valueZ);

	// jni_GetVectorRotate(long, double[])
	public native static void jni_GetVectorRotate(long handle, double[] result);

	// jni_SetVectorRotate(long, double, double, double)
	public native static void jni_SetVectorRotate(long handle, double valueX, double valueY, double valueZ);

	// jni_GetModelScale(long, double[])
	public native static void jni_GetModelScale(long handle, double[] result);

	// jni_SetModelScale(long, double, double, double)
	public native static void jni_SetModelScale(long handle, double valueX, double valueY, double valueZ);

	// jni_GetModelRotate(long, double[])
	public native static void jni_GetModelRotate(long handle, double[] result);

	// jni_SetModelRotate(long, double, double, double)
	public native static void jni_SetModelRotate(long handle, double valueX, double valueY, double valueZ);

	// jni_GetLibId(long)
	public native static int jni_GetLibId(long handle);

	// jni_SetLibId(long, int)
	public native static void jni_SetLibId(long handle, int value);

	// jni_GetCode(long)
	public native static int jni_GetCode(long handle);

	// jni_SetCode(long, int)
	public native static void jni_SetCode(long handle, int value);

	// jni_GetSymbolType(long)
	public native static int jni_GetSymbolType(long handle);

	// jni_SetSymbolType(long, int)
	public native static void jni_SetSymbolType(long handle, int value);

	// jni_GetSymbolName(long)
	public native static String jni_GetSymbolName(long handle);

	// jni_GetShowMode(long)
	public native static int jni_GetShowMode(long handle);

	// jni_SetShowMode(long, int)
	public native static void jni_SetShowMode(long handle, int value);

	// jni_GetNegativeImage(long)
	public native static boolean jni_GetNegativeImage(long handle);

	// jni_SetNegativeImage(long, boolean)
	public native static void jni_SetNegativeImage(long handle, boolean value);

	// jni_GetSymbolRank(long)
	public native static int jni_GetSymbolRank(long handle);

	// jni_SetSymbolRank(long, int)
	public native static void jni_SetSymbolRank(long handle, int value);

	// jni_GetScaleByMap(long)
	public native static boolean jni_GetScaleByMap(long handle);

	// jni_SetScaleByMap(long, boolean)
	public native static void jni_SetScaleByMap(long handle, boolean value);

	// jni_GetLimitWidthHeight(long)
	public native static boolean jni_GetLimitWidthHeight(long handle);

	// jni_SetLimitWidthHeight(long, boolean)
	public native static void jni_SetLimitWidthHeight(long handle, boolean value);

	// jni_GetGrid3DMainLineWidth(long)
	public native static double jni_GetGrid3DMainLineWidth(long handle);

	// jni_SetGrid3DMainLineWidth(long, double)
	public native static void jni_SetGrid3DMainLineWidth(long handle, double value);

	// jni_GetGrid3DSurroundLineWidth(long)
	public native static double jni_GetGrid3DSurroundLineWidth(long handle);

	// jni_SetGrid3DSurroundLineWidth(long, double)
	public native static void jni_SetGrid3DSurroundLineWidth(long handle, double value);

	// jni_SetScale3D(long,double)
	public native static void jni_SetScale3D(long handle, double value);

	// jni_GetScale3D(long)
	public native static double jni_GetScale3D(long handle);

	//jni_GetModelID(long)
	public native static int jni_GetModelID(long handle);

	//jni_SetModelID(long, int)
	public native static void jni_SetModelID(long handle, int value);

	// jni_GetPicturePath(long)
	public native static String jni_GetPicturePath(long handle);

	// jni_SetPicturePath(long, String)
	public native static void jni_SetPicturePath(long handle, String value);

	//jni_GetExtendHeight(long)
	public native static double jni_GetExtendHeight(long handle);

	//jni_SetExtendHeight(long, double)
	public native static void jni_SetExtendHeight(long handle, double value);

	//jni_GetWholeHeight(long)
	public native static double jni_GetWholeHeight(long handle);

	//jni_SetWholeHeight(long, double)
	public native static void jni_SetWholeHeight(long handle, double value);

	//jni_GetRoundCorner(long)
	public native static boolean jni_GetRoundCorner(long handle);

	//jni_SetRoundCorner(long, boolean)
	public native static void jni_SetRoundCorner(long handle, boolean value);

	//jni_GetCameraAltitude(long)
	public native static double jni_GetCameraAltitude(long handle);

	//jni_SetCameraAltitude(long, double)
	public native static void jni_SetCameraAltitude(long handle, double value);

	//jni_GetSurroundLineType(long)
	public native static int jni_GetSurroundLineType(long handle);

	//jni_SetSurroundLineType(long , int )
	public native static void jni_SetSurroundLineType(long handle, int value);

	//jni_GetSurroundLineWidth2D(long)
	public native static double jni_GetSurroundLineWidth2D(long handle);

	//jni_SetSurroundLineWidth2D(long, double)
	public native static void jni_SetSurroundLineWidth2D(long handle, double value);

	//jni_GetSurroundLineWidth3D(long)
	public native static double jni_GetSurroundLineWidth3D(long handle);

	//jni_SetSurroundLineWidth3D(long, double)
	public native static void jni_SetSurroundLineWidth3D(long handle, double value);

	//jni_GetSurroundLineColor(long )
	public native static int jni_GetSurroundLineColor(long handle);

	// jni_SetSurroundLineColor(long, int)
	public native static void jni_SetSurroundLineColor(long handle, int value);

	// jni_GetTextContent(long)
	public native static String jni_GetTextContent(long handle);

	// jni_SetTextContent(long, String)
	public native static void jni_SetTextContent(long handle, String value);

	// jni_GetAnnotationPosition(long)
	public native static int jni_GetAnnotationPosition(long handle);

	// jni_SetAnnotationPosition(long, int)
	public native static void jni_SetAnnotationPosition(long handle, int value);

	// jni_GetShowTipLength(long)
	public native static double jni_GetShowTipLength(long handle);

	// jni_SetShowTipLength(long, double)
	public native static void jni_SetShowTipLength(long handle, double value);

	// jni_GetMarkHalo(long)
	public native static boolean jni_GetMarkHalo(long handle);

	// jni_SetMarkHalo(long, boolean)
	public native static void jni_SetMarkHalo(long handle, boolean value);

	// jni_GetMainLineWidth3D(long)
	public native static double jni_GetMainLineWidth3D(long handle);

	// jni_SetMainLineWidth3D(long, double)
	public native static void jni_SetMainLineWidth3D(long handle, double value);

	// jni_GetLineTypeLimit(long)
	public native static boolean jni_GetLineTypeLimit(long handle);

	// jni_SetLineTypeLimit(long, boolean )
	public native static void jni_SetLineTypeLimit(long handle, boolean value);

	// jni_GetLineWidthLimit(long)
	public native static boolean jni_GetLineWidthLimit(long handle);

	// jni_SetLineWidthLimit(long, boolean )
	public native static void jni_SetLineWidthLimit(long handle, boolean value);

	// jni_GetLineColorLimit(long)
	public native static boolean jni_GetLineColorLimit(long handle);

	// jni_SetLineColorLimit(long, boolean)
	public native static void jni_SetLineColorLimit(long handle, boolean value);

	// jni_GetFillLimit(long)
	public native static boolean jni_GetFillLimit(long handle);

	// jni_SetFillLimit(long, boolean)
	public native static void jni_SetFillLimit(long handle, boolean value);

	// jni_GetFillColorLimit(long)
	public native static boolean jni_GetFillColorLimit(long handle);

	// jni_SetFillColorLimit(long, boolean)
	public native static void jni_SetFillColorLimit(long handle, boolean value);

	// jni_GetSurroundLineLimit(long)
	public native static boolean jni_GetSurroundLineLimit(long handle);

	// jni_SetSurroundLineLimit(long, boolean)
	public native static void jni_SetSurroundLineLimit(long handle, boolean value);

	// jni_GetFontColorLimit(long)
	public native static boolean jni_GetFontColorLimit(long handle);

	// jni_SetFontColorLimit(long ,boolean)
	public native static void jni_SetFontColorLimit(long handle, boolean value);

	// jni_GetSurroundLineFlag(long)
	public native static boolean jni_GetSurroundLineFlag(long handle);

	// jni_SetSurroundLineFlag(long ,boolean)
	public native static void jni_SetSurroundLineFlag(long handle, boolean value);

	// jni_GetPositionPointCount(long)
	public native static int jni_GetPositionPointCount(long handle);

	// jni_GetPositionPoints(long, double[], double[], double[])
	public native static void jni_GetPositionPoints(long handle, double[] x, double[] y, double[] z);

	// jni_SetPositionPoints(long, double[], double[], double[])
	public native static void jni_SetPositionPoints(long handle, double[] x, double[] y, double[] z);

	// jni_GetScalePointCount(long)
	public native static int jni_GetScalePointCount(long handle);

	// jni_GetScalePoints(long, double[], double[], double[])
	public native static void jni_GetScalePoints(long handle, double[] x, double[] y, double[] z);

	// jni_SetScalePoints(long, double[], double[], double[])
	public native static void jni_SetScalePoints(long handle, double[] x, double[] y, double[] z);

	// jni_GetSubSymbolCount(long)
	public native static int jni_GetSubSymbolCount(long handle);

	// jni_GetSubSymbols(long, int[], int[])
	public native static void jni_GetSubSymbols(long handle, int[] libId, int[] code);

	// jni_SetSubSymbols(long, int, int, int)
	public native static void jni_SetSubSymbols(long handle, int count, int libId, int code);

	// jni_GetScaleValueCount(long)
	public native static int jni_GetScaleValueCount(long handle);

	// jni_GetScaleValues(long, double[])
	public native static void jni_GetScaleValues(long handle, double[] scale);

	// jni_SetScaleValues(long, double[])
	public native static void jni_SetScaleValues(long handle, double[] scale);

	// jni_GetSymbolSize(long, double[])
	public native static void jni_GetSymbolSize(long handle, double[] scale);

	// jni_SetSymbolSize(long, double, double)
	public native static void jni_SetSymbolSize(long handle, double width, double height);

	// jni_GetGridSymbolSize(long, double[])
	public native static void jni_GetGridSymbolSize(long handle, double[] scale);

	// jni_SetGridSymbolSize(long, double, double)
	public native static void jni_SetGridSymbolSize(long handle, double width, double height);

	// jni_GetPictureSize(long, double[])
	public native static void jni_GetPictureSize(long handle, double[] scale);

	// jni_SetPictureSize(long, double, double)
	public native static void jni_SetPictureSize(long handle, double width, double height);

	// jni_GetInnerCellCount(long)
	public native static int jni_GetInnerCellCount(long handle);

	//jni_GetInnerCells(long, long[])
	public native static void jni_GetInnerCells(long handle, long[] geoCells);

	// jni_GetInnerPositionPointCount(long)
	public native static int jni_GetInnerPositionPointCount(long handle);

	//jni_GetInnerPositionPoints(long, double[], double[])
	public native static void jni_GetInnerPositionPoints(long handle, double[] x, double[] y);

	//jni_ComputeScalePoint(long, double, double, int)
	public native static void jni_ComputeScalePoint(long handle, double x, double y, int length);

	//jni_GetAnchorPoint(long, double[])
	public native static void jni_GetAnchorPoint(long handle, double[] arrayPoint);

	//jni_GetSymbolRankCount(long)
	public native static int jni_GetSymbolRankCount(long handle);

	//jni_GetSymbolRanks(long, int[])
	public native static void jni_GetSymbolRanks(long handle, int[] ranks);

	//jni_GetMiddleMarkExist(long)
	public native static boolean jni_GetMiddleMarkExist(long handle);

	//jni_GetAlgoMaxEditPts(long)
	public native static int jni_GetAlgoMaxEditPts(long handle);

	//jni_GetAlgoMinEditPts(long)
	public native static int jni_GetAlgoMinEditPts(long handle);

	//jni_GetMiddleMarkBounds(long,double[])
	public native static void jni_GetMiddleMarkBounds(long handle, double[] bounds);

	//jni_IsCanFill(long)
	public native static boolean jni_IsCanFill(long handle);

	//jni_IsPolybezierClose(long)
	public native static boolean jni_IsPolybezierClose(long handle);

	//jni_SetPolybezierClose(long, boolean)
	public native static void jni_SetPolybezierClose(long handle, boolean value);

}
