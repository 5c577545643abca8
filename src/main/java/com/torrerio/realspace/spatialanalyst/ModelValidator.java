/*
 * Runs mesh checks on a GeoModel through native calls keyed by the model's native handle, and
 * turns the native results into Java points or 3D lines. Each private helper wraps one native
 * check, rejects a null model or one whose handle is 0, and passes a flag that selects check-only
 * mode. validator runs the checks enabled in a ModelValidatorParameter in a fixed order and stops
 * at the first one that reports errors. isClosed and isValid run the checks in check-only mode and
 * return false at the first failure; only isClosed also runs the border check.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoLine3D;
import com.torrerio.data.GeoModel;
import com.torrerio.data.Point3D;

/**
 * ModelValidator类主要用于数据检查和清理，其中包括清理孤立点、检测线段相交、
 * 多余线剔除、连通性构建、三角形方向检测、有多余边的三角形检测、模型封闭性检测等。
 *
 */
@Deprecated
public class ModelValidator {
	
	/**
	 * The native call returns three parallel arrays of x, y and z; for example {{1,4},{2,5},{3,6}}
	 * becomes the points (1,2,3) and (4,5,6). When the result is not three arrays, or any of them
	 * is empty, this returns null rather than an empty array.
	 */
	private static Point3D[] checkIsolatedPoint(GeoModel geoModel ,boolean isRepair,boolean bOnlyCheck){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		 double [][] pointPos = ModelValidatorNative.jni_CheckIsolatedPoints(InternalHandle.getHandle(geoModel), isRepair, bOnlyCheck);
		 if(pointPos.length == 3 && pointPos[0].length != 0 && pointPos[1].length != 0 && pointPos[2].length != 0){
			 // The point count comes from the x array, and the y and z arrays are read at the same
			 // indexes.
			 Point3D []pnts = new Point3D[pointPos[0].length];
			 for (int i = 0; i < pointPos[0].length; i++) {
				Point3D pnt = new Point3D();
				pnt.setX(pointPos[0][i]);
				pnt.setY(pointPos[1][i]);
				pnt.setZ(pointPos[2][i]);
				pnts[i] = pnt;
			}
			 return pnts;
		 }else{
			 return null;
		 }
	}
	
	/**
	 * A null result from native becomes an empty array, so callers can test length without a null
	 * check.
	 */
	private static GeoLine3D[] checkSelfIntersection(GeoModel geoModel ,boolean bOnlyCheck){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		long []lineHandles = ModelValidatorNative.jni_CheckSelfIntersection(InternalHandle.getHandle(geoModel), bOnlyCheck);
		if (null == lineHandles)
		{
			return (new GeoLine3D[0]);
		}
		GeoLine3D[] line3Ds;
		int count = lineHandles.length;
		if (count > 0) {
			line3Ds = new GeoLine3D[count];
			for (int i = 0; i < count; i++) {
				// An entry whose handle is 0 leaves a null slot at that index instead of being
				// dropped, so the result keeps the native array's length.
				if (lineHandles[i] != 0) {
					line3Ds[i] = (GeoLine3D) (Object) InternalGeometry.createInstance(lineHandles[i]);
				}
			}
		} else {
			line3Ds = new GeoLine3D[0];
		}

		return line3Ds;
	}
	
	
	private static boolean connectivityValidator( GeoModel geoModel,boolean bOnlyCheck){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		boolean b = ModelValidatorNative.jni_CheckConnectivity( InternalHandle.getHandle(geoModel), bOnlyCheck);
		// The model's mesh list is cleared and read again after the native call, and this refresh
		// also runs in check-only mode.
		InternalGeoModel. clearMeshes( geoModel);
		geoModel.getMeshes();
		return b;
	}
	
	
	
	/**
	 * Uses the same handle-to-line conversion as checkSelfIntersection: null becomes an empty
	 * array and zero handles leave null slots.
	 */
	private static GeoLine3D[] checkAmbiguousLine(GeoModel geoModel,boolean bOnlyCheck){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		long []lineHandles = ModelValidatorNative.jni_CheckAmbiguousLines(InternalHandle.getHandle(geoModel), bOnlyCheck);
		if (null == lineHandles)
		{
			return (new GeoLine3D[0]);
		}
		GeoLine3D[] line3Ds;
		int count = lineHandles.length;
		if (count > 0) {
			line3Ds = new GeoLine3D[count];
			for (int i = 0; i < count; i++) {
				if (lineHandles[i] != 0) {
					line3Ds[i] = (GeoLine3D) (Object) InternalGeometry.createInstance(lineHandles[i]);
				}
			}
		} else {
			line3Ds = new GeoLine3D[0];
		}

		return line3Ds;
	}
	
	
	private static Boolean triangleValidator( GeoModel geoModel,boolean bOnlyCheck){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		return ModelValidatorNative.jni_TriangleValidator( InternalHandle.getHandle(geoModel), bOnlyCheck);
	}
	
	
	/**
	 * Uses the same conversion as the other line checks, so no border lines gives an empty array.
	 */
	private static GeoLine3D[] checkBorder( GeoModel geoModel,boolean bOnlyCheck){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		long []lineHandles = ModelValidatorNative.jni_CheckBorder( InternalHandle.getHandle(geoModel), bOnlyCheck);
		if (null == lineHandles)
		{
			return (new GeoLine3D[0]);
		}
		GeoLine3D[] line3Ds;
		int count = lineHandles.length;
		if (count > 0) {
			line3Ds = new GeoLine3D[count];
			for (int i = 0; i < count; i++) {
				if (lineHandles[i] != 0) {
					line3Ds[i] = (GeoLine3D) (Object) InternalGeometry.createInstance(lineHandles[i]);
				}
			}
		} else {
			line3Ds = new GeoLine3D[0];
		}

		return line3Ds;
	}
	
	
	
	
	/**
	 * 验证检测模型的合法性。
	 * @param geoModel 要检测的模型对象。
	 * @param parameter 清理的参数。
	 * @return 返回错误结果。
	 */
	public static CheckResult validator(GeoModel geoModel ,ModelValidatorParameter parameter){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		Point3D []pnts ;
		GeoLine3D [] linesIntersection;
		GeoLine3D []ambitLine;
		GeoLine3D []border;
		// If every enabled check passes, this result is returned with no error type or error data
		// set.
		CheckResult result = new CheckResult();
		if( parameter.isIsolatedPointChecked() )
		{
			// With repair on, isolated points that are found are not reported and checking goes
			// on. For example, with the default parameter, repair is true, so this step never
			// returns early.
			pnts = checkIsolatedPoint(geoModel, parameter.isRepair(), false);
			if(!parameter.isRepair() && null!=pnts && pnts.length > 0 )
			{
				result.setErrorPoints(pnts);
				result.setErrorType(CheckErrorType.ISOLATED_POINT);
				return result;
			}
		}
		if( parameter.isConnectivityProcessed() )
		{
			// The boolean result is ignored. The step runs before the intersection check, so that
			// check works on the model after connectivity processing.
			connectivityValidator(geoModel, false);
		}
		if( parameter.isNoncoplanarIntersectionChecked() )
		{
			linesIntersection = checkSelfIntersection(geoModel ,false);
			// No null test is needed because the helper maps a null native result to an empty
			// array.
			if(linesIntersection.length > 0 )
			{
				result.setErrorLines(linesIntersection);
				result.setErrorType(CheckErrorType.NONCOPLANAR_INTERSECTION);
				return result;
			}
		}
		if( parameter.isTriangleProcessed() )
		{
			// The result is ignored here, whereas isClosed and isValid return false when this
			// check fails.
			triangleValidator(geoModel,false);
		}
		
		if( parameter.isAmbiguousLineChecked() )
		{
			ambitLine = checkAmbiguousLine(geoModel ,false);
			if( ambitLine.length > 0 )
			{
				result.setErrorLines(ambitLine);
				result.setErrorType(CheckErrorType.AMBIGUOUS_LINE);
				return result;
			}
		}
		if( parameter.isBorderChecked() )
		{
			border = checkBorder( geoModel,false);
			if( border.length > 0 )
			{
				result.setErrorLines(border);
				result.setErrorType(CheckErrorType.BORDER);
				return result;
			}
			
		}
		return result;
	}
	
	/**
	 * 判断模型是否闭合，若返回true表示模型闭合，若返回false表示模型不闭合。
	 * @param geoModel 模型对象。
	 * @return 返回检测结果。
	 */
	public static boolean isClosed(GeoModel geoModel ){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		// Every check here passes true for check-only mode. A null isolated-point result counts as
		// none found.
		Point3D []pnts = checkIsolatedPoint( geoModel, false , true);
		if( pnts != null && pnts.length > 0 )
		{
			return false;
		}
		// The checks run in this order and the first failure returns, so later checks are skipped.
		boolean bConnectivity = connectivityValidator( geoModel, true);
		if( !bConnectivity )
		{
			return false;
		}
		GeoLine3D []lineAll = checkSelfIntersection( geoModel, true);
		if( lineAll.length > 0 )
		{
			return false;
		}
		GeoLine3D []lineAmbiguous= checkAmbiguousLine( geoModel, true);
		if( lineAmbiguous.length > 0 )
		{
			return false;
		}
		boolean bNormal = triangleValidator(geoModel, true);
		if( !bNormal )
		{
			return false;
		}
		GeoLine3D []border = checkBorder( geoModel, true);
		if( border.length > 0 )
		{
			return false;
		}
		return true;
	}
	
	/**
	 * 判断模型是否有效。若返回true表示模型有效的，若返回false表示模型无效。
	 * @param geoModel 模型对象。
	 * @return 返回结果。
	 */
	public static boolean isValid( GeoModel geoModel ){
		if (geoModel == null || InternalHandle.getHandle(geoModel) == 0 ) 
		{
			String message = InternalResource.loadString("geoModel", "Global_ArgumentNull", "spatialanalyst3d_resources");
			throw new IllegalArgumentException(message);//参数不能为空
		}
		// Same sequence as isClosed but without the border check, so a model with open borders can
		// still be valid.
		Point3D []pnts = checkIsolatedPoint(geoModel, false , true);
		if( pnts != null && pnts.length > 0 )
		{
			return false;
		}
		boolean bConnectivity = connectivityValidator(geoModel, true);
		if( !bConnectivity )
		{
			return false;
		}
		GeoLine3D []lineAll = checkSelfIntersection(geoModel , true);
		if( lineAll.length > 0 )
		{
			return false;
		}
		GeoLine3D []lineAmbiguous= checkAmbiguousLine(geoModel , true);
		if( lineAmbiguous.length > 0 )
		{
			return false;
		}
		boolean bNormal = triangleValidator(geoModel, true);
		if( !bNormal )
		{
			return false;
		}
		return true;
	}
	
	
}
