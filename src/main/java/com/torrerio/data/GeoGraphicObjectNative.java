/*
 * Declares the static JNI entry points for a native graphic object; the class holds no fields, so
 * all state lives on the native side. Every method except jni_New takes a long handle that names
 * one native instance. jni_New and jni_Clone return handles, jni_Delete releases one, and the
 * other methods read or write a single property of the instance behind the handle. Most array
 * results are written into arrays the caller supplies, usually after a matching Count call has
 * given the length. Other native objects, such as text styles, avoid regions, blood volumes and
 * traction lines, also cross this boundary as long handles.
 */
package com.torrerio.data;

/**
 * The class is package-private, so only code in this package can call these natives. The native
 * side finds or registers each method by its package, class, name and signature, so renaming any
 * of them breaks the link to the native library.
 */
class GeoGraphicObjectNative {

    /**
     * The constructor is private and empty, so no instance is ever made; the class only holds
     * static native methods.
     */
    private GeoGraphicObjectNative() {
    }

    /**
     * Returns the handle of a new native instance; that handle is the value jni_Delete takes to
     * release it.
     */
    public native static long jni_New();

    /**
     * After this call a wrapper should zero its stored handle, as GeoHemiSphere.dispose does with
     * its own natives. Later calls through the wrapper are then caught by its zero-handle checks
     * instead of reaching the freed instance.
     */
    public native static void jni_Delete(long handle);

    /**
     * Copies the instance behind handle and returns the copy's handle, which the caller manages
     * apart from the source handle.
     */
    public native static long jni_Clone(long handle);

    /**
     * The bounds are written into result rather than returned, so result must already be allocated
     * with room for every value the native side stores.
     */
    public native static void jni_GetGOBounds(long handle, double[] result);

    /**
     * Arrow head, tail and body types pass as plain ints. The Java side does no range check, so
     * any int reaches the native code unchanged.
     */
    public native static int jni_GetArrowHeadType(long handle);

    public native static void jni_SetArrowHeadType(long handle, int value);

    public native static int jni_GetArrowTailType(long handle);

    public native static void jni_SetArrowTailType(long handle, int value);


    public native static int jni_GetArrowBodyType(long handle);

    public native static void jni_SetArrowBodyType(long handle, int value);

    /**
     * The 2D and 3D text styles are exchanged as handles to native style objects, not as Java
     * objects; the caller wraps the returned value itself.
     */
    public native static long jni_GetTextStyle2D(long handle);

    public native static void jni_SetTextStyle2D(long handle, long value);

    public native static long jni_GetTextStyle3D(long handle);

    public native static void jni_SetTextStyle3D(long handle, long value);

    /**
     * Each Scale and Rotate pair from here through jni_SetModelRotate has the same shape. The
     * getter fills a caller-supplied array. The setter takes one scale factor or angle, plus the
     * anchor's X and Y as separate arguments.
     */
    public native static void jni_GetScale2D(long handle, double[] result);

    public native static void jni_SetScale2D(long handle, double scaleX, double anchorPointX, double anchorPointY);

    public native static void jni_GetRotate2D(long handle, double[] result);

    public native static void jni_SetRotate2D(long handle, double rotateAngle, double anchorPointX, double anchorPointY);

    public native static void jni_GetRotate3D(long handle, double[] result);

    public native static void jni_SetRotate3D(long handle, double rotateAngle, double anchorPointX, double anchorPointY);

    public native static void jni_GetVectorScale(long handle, double[] result);

    public native static void jni_SetVectorScale(long handle, double scaleX, double anchorPointX, double anchorPointY);

    public native static void jni_GetVectorRotate(long handle, double[] result);

    public native static void jni_SetVectorRotate(long handle, double rotateAngle, double anchorPointX, double anchorPointY);

    public native static void jni_GetModelScale(long handle, double[] result);

    public native static void jni_SetModelScale(long handle, double scaleX, double anchorPointX, double anchorPointY);

    public native static void jni_GetModelRotate(long handle, double[] result);

    public native static void jni_SetModelRotate(long handle, double rotateAngle, double anchorPointX, double anchorPointY);

    public native static int jni_GetLibId(long handle);

    public native static void jni_SetLibId(long handle, int symID);


    public native static int jni_GetCode(long handle);

    public native static void jni_SetCode(long handle, int symID);

    public native static int jni_GetSymbolType(long handle);

    public native static void jni_SetSymbolType(long handle, int symbolType);

    /**
     * The symbol name has a getter but no setter in this class, so it can be read but not written
     * through these natives.
     */
    public native static String jni_GetSymbolName(long handle);

    public native static int jni_GetShowMode(long handle);

    public native static void jni_SetShowMode(long handle, int showMode);


    /**
     * Boolean options such as this one go straight across as Java booleans; nothing on the Java
     * side stores or caches them.
     */
    public native static boolean jni_GetNegativeImage(long handle);

    public native static void jni_SetNegativeImage(long handle, boolean negativeImage);

    public native static int jni_GetSymbolRank(long handle);

    public native static void jni_SetSymbolRank(long handle, int symbolRank);

    public native static boolean jni_GetScaleByMap(long handle);

    public native static void jni_SetScaleByMap(long handle, boolean scaleByMap);

    public native static boolean jni_GetLimitWidthHeight(long handle);

    public native static void jni_SetLimitWidthHeight(long handle, boolean limitWidthHeight);

    /**
     * The grid 3D widths, scale3D and the height values below are plain doubles. No bound is
     * checked on the Java side, so zero or negative values reach the native code as given.
     */
    public native static double jni_GetGrid3DMainLineWidth(long handle);

    public native static void jni_SetGrid3DMainLineWidth(long handle, double mainLineWidth);

    public native static double jni_GetGrid3DSurroundLineWidth(long handle);

    public native static void jni_SetGrid3DSurroundLineWidth(long handle, double surroundLineWidth);

    public native static void jni_SetScale3D(long handle, double scale3D);

    public native static double jni_GetScale3D(long handle);

    public native static int jni_GetModelID(long handle);

    public native static void jni_SetModelID(long handle, int modelID);

    public native static String jni_GetModelPath(long handle);

    public native static void jni_SetModelPath(long handle, String modelPath);

    public native static String jni_GetPicturePath(long handle);

    public native static void jni_SetPicturePath(long handle, String picturePath);

    public native static double jni_GetExtendHeight(long handle);

    public native static void jni_SetExtendHeight(long handle, double extendHeight);

    public native static double jni_GetWholeHeight(long handle);

    public native static void jni_SetWholeHeight(long handle, double wholeHeight);

    public native static double jni_GetWallHeight(long handle);

    public native static void jni_SetWallHeight(long handle, double wallHeight);

    public native static boolean jni_GetRoundCorner(long handle);

    public native static void jni_SetRoundCorner(long handle, boolean roundCorner);

    public native static boolean jni_GetRoundBox(long handle);

    public native static void jni_SetRoundBox(long handle, boolean roundBox);

    public native static double jni_GetCameraAltitude(long handle);

    public native static void jni_SetCameraAltitude(long handle, double cameraAltitude);

    /**
     * The surround line type and color are ints, while its 2D and 3D widths are separate doubles,
     * so each dimension is set by its own call.
     */
    public native static int jni_GetSurroundLineType(long handle);

    public native static void jni_SetSurroundLineType(long handle, int surroundLineType);

    public native static double jni_GetSurroundLineWidth2D(long handle);

    public native static void jni_SetSurroundLineWidth2D(long handle, double surroundLineWidth2D);

    public native static double jni_GetSurroundLineWidth3D(long handle);

    public native static void jni_SetSurroundLineWidth3D(long handle, double surroundLineWidth3D);

    public native static int jni_GetSurroundLineColor(long handle);

    public native static void jni_SetSurroundLineColor(long handle, int surroundLineColor);

    public native static String jni_GetTextContent(long handle);

    public native static void jni_SetTextContent(long handle, String textContent);

    public native static int jni_GetAnnotationPosition(long handle);

    public native static void jni_SetAnnotationPosition(long handle, int annotationPosition);

    public native static double jni_GetShowTipLength(long handle);

    public native static void jni_SetShowTipLength(long handle, double showTipLength);

    public native static boolean jni_GetMarkHalo(long handle);

    public native static void jni_SetMarkHalo(long handle, boolean isMarkHalo);

    public native static double jni_GetMainLineWidth3D(long handle);

    public native static void jni_SetMainLineWidth3D(long handle, double mainLineWidth3D);

    /**
     * The Limit flags from here through jni_SetFontColorLimit are independent booleans, each with
     * its own getter and setter; setting one does not touch the others on this side.
     */
    public native static boolean jni_GetLineTypeLimit(long handle);

    public native static void jni_SetLineTypeLimit(long handle, boolean lineTypeLimit);

    public native static boolean jni_GetLineWidthLimit(long handle);

    public native static void jni_SetLineWidthLimit(long handle, boolean lineWidthLimit);

    public native static boolean jni_GetLineColorLimit(long handle);

    public native static void jni_SetLineColorLimit(long handle, boolean lineColorLimit);

    public native static boolean jni_GetFillLimit(long handle);

    public native static void jni_SetFillLimit(long handle, boolean fillLimit);

    public native static boolean jni_GetFillColorLimit(long handle);

    public native static void jni_SetFillColorLimit(long handle, boolean fillColorLimit);

    public native static boolean jni_GetSurroundLineLimit(long handle);

    public native static void jni_SetSurroundLineLimit(long handle, boolean surroundLineLimit);

    public native static boolean jni_GetFontColorLimit(long handle);

    public native static void jni_SetFontColorLimit(long handle, boolean fontColorLimit);

    public native static boolean jni_GetSurroundLineFlag(long handle);

    public native static void jni_SetSurroundLineFlag(long handle, boolean surroundLineFlag);

    /**
     * Position points cross as three parallel coordinate arrays, with entry i of x, y and z
     * forming one point. Allocate each array with the length from jni_GetPositionPointCount before
     * calling jni_GetPositionPoints.
     */
    public native static int jni_GetPositionPointCount(long handle);

    public native static void jni_GetPositionPoints(long handle, double[] x, double[] y, double[] z);

    /**
     * Pass x, y and z with matching lengths so that every index describes a whole point; the
     * native side receives the three arrays separately.
     */
    public native static void jni_SetPositionPoints(long handle, double[] x, double[] y, double[] z);

    public native static int jni_GetFittingPointCount(long handle);

    /**
     * Fitting points can only be read here; they use the same x, y, z layout, sized from
     * jni_GetFittingPointCount.
     */
    public native static void jni_GetFittingPoints(long handle, double[] x, double[] y, double[] z);

    public native static int jni_GetScalePointCount(long handle);

    /**
     * Scale points follow the same layout as position points: get the count first, then allocate
     * three arrays of that length.
     */
    public native static void jni_GetScalePoints(long handle, double[] x, double[] y, double[] z);

    public native static void jni_SetScalePoints(long handle, double[] x, double[] y, double[] z);

    public native static int jni_GetMaxSubSymbolCount(long handle);

    public native static boolean jni_GetAlgoCanSetTextContent(long handle);

    public native static int jni_GetSubSymbolCount(long handle);

    /**
     * Sub-symbols come back as five parallel arrays, each sized from jni_GetSubSymbolCount. Entry
     * i of libIDs, codes, types, percents and angles together describes one sub-symbol.
     */
    public native static void jni_GetSubSymbols(long handle, int[] libIDs, int[] codes, int[] types, double[] percents, double[] angles);

    /**
     * Unlike the getter, the setter writes one sub-symbol per call at index, with its fields
     * passed as separate scalars.
     */
    public native static void jni_SetSubSymbols(long handle, int index, int libID, int code, double percentOfBase, double angleOfFrom, int value);

    /**
     * Scale values form a flat double array sized from this count. jni_GetScaleValue and
     * jni_SetScaleValue further down read or write one entry by index.
     */
    public native static int jni_GetScaleValueCount(long handle);

    public native static void jni_GetScaleValues(long handle, double[] value);

    public native static void jni_SetScaleValues(long handle, double[] value);

    /**
     * The size getters fill the given array, while the matching setters take width and height as
     * two arguments. The same holds for the grid symbol size and both picture sizes below.
     */
    public native static void jni_GetSymbolSize(long handle, double[] size);

    public native static void jni_SetSymbolSize(long handle, double width, double height);

    public native static void jni_GetGridSymbolSize(long handle, double[] size);

    public native static void jni_SetGridSymbolSize(long handle, double width, double height);

    public native static void jni_GetPictureSize(long handle, double[] size);

    public native static void jni_SetPictureSize(long handle, double width, double height);

    public native static void jni_GetPictureSize2D(long handle, double[] size);

    public native static void jni_SetPictureSize2D(long handle, double width, double height);

    public native static int jni_GetInnerCellCount(long handle);

    /**
     * Inner cells arrive as native handles in cells, which must be allocated with the length from
     * jni_GetInnerCellCount.
     */
    public native static void jni_GetInnerCells(long handle, long[] cells);

    public native static int jni_GetInnerPositionPointCount(long handle);

    /**
     * Inner position points are two-dimensional, with only x and y arrays, unlike the x, y, z
     * triples used for position and scale points.
     */
    public native static void jni_GetInnerPositionPoints(long handle, double[] x, double[] y);

    public native static void jni_ComputeScalePoint(long handle, double x, double y, int cellIndex);

    /**
     * The anchor point is written into the given array, so the caller allocates it before the
     * call.
     */
    public native static void jni_GetAnchorPoint(long handle, double[] anchorPoint);

    public native static int jni_GetSymbolRankCount(long handle);

    /**
     * ranks must be allocated with the length from jni_GetSymbolRankCount before the call.
     */
    public native static void jni_GetSymbolRanks(long handle, int[] ranks);

    public native static boolean jni_GetMiddleMarkExist(long handle);

    public native static int jni_GetAlgoMaxEditPts(long handle);

    public native static int jni_GetAlgoMinEditPts(long handle);

    /**
     * The middle mark bounds are written into bounds, the same caller-allocates pattern as
     * jni_GetGOBounds.
     */
    public native static void jni_GetMiddleMarkBounds(long handle, double[] bounds);

    public native static boolean jni_IsCanFill(long handle);

    public native static boolean jni_IsPolybezierClose(long handle);

    public native static void jni_SetPolybezierClose(long handle, boolean isPolybezierClose);

    /**
     * Reading and generating the UUID are separate calls. jni_GenerateUuID returns nothing, so a
     * new value is only seen by calling jni_GetUuID again.
     */
    public native static String jni_GetUuID(long handle);

    public native static void jni_GenerateUuID(long handle);

    public native static boolean jni_IsShowBloodVolume(long handle);

    public native static void jni_SetIsShowBloodVolume(long handle, boolean isShowBloodVolume);

    public native static double jni_GetBloodVolume(long handle);

    public native static void jni_SetBloodVolume(long handle, double bloodVolume);

    /**
     * Avoid regions are native region handles addressed by an int index. Add takes a handle, Set
     * and Get address one entry by regionIndex, and jni_GetAvoidRegionCount gives the range of
     * valid indexes.
     */
    public native static void jni_AddAvoidRegion(long handle, long regionObj);

    public native static void jni_SetAvoidRegion(long handle, long regionObj, int regionIndex);

    public native static long jni_GetAvoidRegion(long handle, int regionIndex);

    public native static int jni_GetAvoidRegionCount(long handle);

    /**
     * Both remove calls report their outcome as a boolean rather than throwing on the Java side.
     */
    public native static boolean jni_RemoveAvoidRegion(long handle, int regionIndex);

    public native static boolean jni_RemoveAllAvoidRegion(long handle);


    public native static int jni_GetWallOpaqueRate(long handle);

    public native static void jni_SetWallOpaqueRate(long handle, int wallOpaqueRate);

    public native static boolean jni_GetDrawWall(long handle);

    public native static void jni_SetDrawWall(long handle, boolean drawWall);

    public native static boolean jni_GetHorizontalMirror(long handle);

    public native static void jni_SetHorizontalMirror(long handle, boolean horizontalMirror);

    public native static boolean jni_GetVerticalMirror(long handle);

    public native static void jni_SetVerticalMirror(long handle, boolean verticalMirror);

    public native static double jni_GetSpace(long handle);

    public native static void jni_SetSpace(long handle, double space);

    /**
     * This reads or writes a single entry of the list that jni_GetScaleValues and
     * jni_SetScaleValues handle as a whole. index should stay below jni_GetScaleValueCount.
     */
    public native static double jni_GetScaleValue(long handle, int index);

    public native static void jni_SetScaleValue(long handle, int index, double value);

    public native static boolean jni_GetDragLine(long handle);

    public native static void jni_SetDragLine(long handle, boolean bDragLine);

    public native static boolean jni_GetVisible(long handle);

    public native static void jni_SetVisible(long handle, boolean bVisible);

    public native static void jni_SetTextBoxType(long handle, int textBoxType);

    public native static int jni_GetTextBoxType(long handle);

    /**
     * The start and end associations are stored and returned as strings, with no parsing on the
     * Java side.
     */
    public native static void jni_SetStartAssociation(long handle, String strStart);

    public native static String jni_GetStartAssociation(long handle);

    public native static void jni_SetEndAssociation(long handle, String strEnd);

    public native static String jni_GetEndAssociation(long handle);

    /**
     * Line relations are read back as one string, but added and removed one relation string at a
     * time.
     */
    public native static String jni_GetLineRelations(long handle);

    public native static void jni_AddLineRelation(long handle, String relation);

    public native static void jni_RemoveLineRelation(long handle, String relation);

    public native static int jni_GetDashPattern(long handle);

    public native static void jni_SetDashPattern(long handle, int dashPattern);

    public native static double jni_GetDashLength(long handle);

    public native static void jni_SetDashLength(long handle, double dashLength);

    /**
     * The gap color is read as an int array but written as four separate ints for red, green, blue
     * and alpha; the order of the returned elements is set by the native side.
     */
    public native static int[] jni_GetGapColor(long handle);

    public native static void jni_SetGapColor(long handle, int red, int green,int blue, int alpha);

    public native static boolean jni_AddPositionPointEnable(long handle);

    public native static boolean jni_DeletePositionPointEnable(long handle);

    public native static boolean jni_IsClosedFigure(long handle);

    public native static boolean jni_GetPolylineConnectLocationPoint(long handle);

    public native static void jni_SetPolylineConnectLocationPoint(long handle, boolean arrowBodyType);

    /**
     * Blood volumes are returned all at once as a long[] of handles. The set, add and remove calls
     * below work on one entry at a time, with set and remove addressing it by index.
     */
    public native static long[] jni_GetBloodVolumes(long handle);//java为指针

    public native static void jni_SetBloodVolumeByIndex(long handle, int index, long bloodVolume);//java为指针

    public native static void jni_AddBloodVolume(long handle, long bloodVolume);//java为指针

    public native static void jni_RemoveBloodVolume(long handle, int index);

    /**
     * The line-text setters are grouped here and their getters follow after
     * jni_GetPathContentText. relLineText and textToLineDis are ints, the path content is a
     * string, and the rest are booleans.
     */
    public native static void jni_SetRelLineText(long handle, int relLineText);

    public native static void jni_SetLineTextAvoid(long handle, boolean lineTextAvoid);

    public native static void jni_SetLineCurve(long handle, boolean lineCurve);

    public native static void jni_SetArrowLineIsCurve(long handle, boolean isLineCurve);

    public native static void jni_SetLineShow(long handle, boolean lineShow);

    public native static void jni_SetLineArrowShow(long handle, boolean lineArrowShow);

    public native static void jni_SetTextToLineDis(long handle, int distance);

    public native static void jni_SetPathContentText(long handle, String pathTextContent);

    public native static String jni_GetPathContentText(long handle);

    public native static int jni_GetRelLineText(long handle);

    public native static boolean jni_GetLineTextAvoid(long handle);

    public native static boolean jni_GetLineCurve(long handle);

    public native static boolean jni_GetArrowLineIsCurve(long handle);

    public native static boolean jni_GetLineShow(long handle);

    public native static boolean jni_GetLineArrowShow(long handle);

    public native static int jni_GetTextToLineDis(long handle);

    /**
     * Dash line values form a flat double array; allocate it with the length from
     * jni_GetDashLineCount before calling jni_GetDashLine.
     */
    public native static int jni_GetDashLineCount(long handle);

    public native static void jni_GetDashLine(long handle, double[] dashLine);

    public native static void jni_SetDashLine(long handle, double[] dashLine) ;

    /**
     * The traction line crosses as a single handle in both directions.
     */
    public native static long jni_GetTractionLine(long handle);//java为指针

    public native static void jni_SetTractionLine(long handle,long pt);//java为指针

    /**
     * Both inner text styles are read-only through this class and come back as handles.
     */
    public native static long jni_GetInnerTextStyle(long handle);

    public native static long jni_GetInnerTextStyle3D(long handle);

    public native static String jni_GetInternalTextContent(long handle);

    public native static void jni_SetInternalTextContent(long handle, String text);

    public native static boolean jni_GetCanSetInternalTextContent(long handle);

    /**
     * This count sizes all five arrays passed to jni_GetSymbolAnnotations.
     */
    public native static int jni_GetSymbolAnnotationsCount(long handle);

    /**
     * Entry i of texts, textStyles, relativePositions, xs and ys together describes one
     * annotation, with its style given as a handle.
     */
    public native static void jni_GetSymbolAnnotations(long handle,
                                                                   String[] texts, long[] textStyles, int[] relativePositions,
                                                                   double[] xs, double[] ys);//java为指针

    /**
     * Replaces the fields of the annotation at index, passing them as scalars rather than arrays.
     */
    public native static void jni_SetSymbolAnnotation(long handle, int index,
                                                                  String text, long textStyle, int relativePosition, double x, double y);//java为指针

    public native static void jni_AddSymbolAnnotation(long handle, String text,
                                                                  long textStyle, int relativePosition, double x, double y);//java为指针

    /**
     * Takes an index into the list that jni_GetSymbolAnnotations returns;
     * jni_RemoveAllSymbolAnnotations clears the list without needing an index.
     */
    public native static void jni_RemoveSymbolAnnotation(long handle, int index);

    public native static void jni_RemoveAllSymbolAnnotations(long handle);
}
