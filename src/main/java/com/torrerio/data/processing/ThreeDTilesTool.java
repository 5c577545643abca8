/*
 * Wraps a native tool object behind a handle. The constructor creates the object with jni_New, the
 * protected accessors forward each setting to ThreeDTilesToolNative, and dispose releases it.
 * Every protected method first runs checkHandle, so once dispose has cleared the handle, any later
 * call throws IllegalStateException instead of reaching native code. Matrices cross the boundary
 * as temporary native matrices that are created, used and deleted within one call, and positions
 * cross as three separate doubles.
 */
package com.torrerio.data.processing;

import com.torrerio.data.Environment;
import com.torrerio.data.Matrix;
import com.torrerio.data.MatrixNative;
import com.torrerio.data.Point3D;

public class ThreeDTilesTool extends InternalHandleDisposable {
	static {
		// Runs once when the class is initialized, so it always precedes the jni_New call in the
		// constructor.
		Environment.LoadWrapJ();
	}

	public ThreeDTilesTool(){
		// The handle that jni_New returns belongs to this object and is later released by dispose;
		// the second argument is the disposable flag passed to InternalHandleDisposable.
		setHandle(ThreeDTilesToolNative.jni_New(), true);
	}

	public void dispose(){
		// An object that may not be disposed throws UnsupportedOperationException, and its native
		// object stays alive.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "processing_resources");
			throw new UnsupportedOperationException(message);
		}
		// A handle that is already zero skips the native delete, so calling dispose a second time
		// does nothing; clearHandle comes after jni_Delete so the deleted handle is not used
		// again.
		if (getHandle() != 0L){
			ThreeDTilesToolNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	/**
	 * Guards each native call: a zero handle, as after dispose, throws IllegalStateException with
	 * a message loaded using methodName, rather than passing 0 to native code.
	 */
	private void checkHandle(String methodName){
		if (getHandle() == 0L){
			String message = InternalResource.loadString(methodName, "Handle_ObjectHasBeenDisposed", "processing_resources");
			throw new IllegalStateException(message);
		}
	}

	protected void setConfigFilePath(String value){
		checkHandle("setConfigFilePath()");
		ThreeDTilesToolNative.jni_SetConfigFilePath(getHandle(), value);
	}

	protected String getConfigFilePath(){
		checkHandle("getConfigFilePath()");
		return ThreeDTilesToolNative.jni_GetConfigFilePath(getHandle());
	}

	protected void setOutputPath(String value){
		checkHandle("setOutputPath()");
		ThreeDTilesToolNative.jni_SetOutputPath(getHandle(), value);
	}

	protected String getOutputPath(){
		checkHandle("getOutputPath()");
		return ThreeDTilesToolNative.jni_GetOutputPath(getHandle());
	}

	protected void setPosition(Point3D value){
		checkHandle("setPosition()");
		// value must not be null, since its x, y and z fields are read here and passed as separate
		// doubles.
		ThreeDTilesToolNative.jni_SetPosition(getHandle(), value.x, value.y, value.z);
	}

	protected Point3D getPosition(){
		checkHandle("getPosition()");
		// jni_GetPosition writes into this three-element array, and a new Point3D is built from it
		// on each call, so changing the returned point does not change the native position.
		double[] result = new double[3];
		ThreeDTilesToolNative.jni_GetPosition(getHandle(), result);
		return new Point3D(result[0],result[1],result[2]);
	}

	protected void setIsModel(boolean value){
		checkHandle("setIsModel()");
		ThreeDTilesToolNative.jni_SetIsModel(getHandle(), value);
	}

	protected boolean getIsModel(){
		checkHandle("getIsModel()");
		return ThreeDTilesToolNative.jni_GetIsModel(getHandle());
	}

	protected void setIsENU(boolean value){
		checkHandle("setIsENU()");
		ThreeDTilesToolNative.jni_SetIsENU(getHandle(), value);
	}

	protected boolean getIsENU(){
		checkHandle("getIsENU()");
		return ThreeDTilesToolNative.jni_GetIsENU(getHandle());
	}

	protected void setFileExtName(String value){
		checkHandle("setFileExtName()");
		ThreeDTilesToolNative.jni_SetFileExtName(getHandle(), value);
	}

	protected String getFileExtName(){
		checkHandle("getFileExtName()");
		return ThreeDTilesToolNative.jni_GetFileExtName(getHandle());
	}

	/**
	 * The compress and axis types are passed as raw ints, with no range check on the Java side.
	 */
	protected void setVertexCompressType(int value){
		checkHandle("setVertexCompressType()");
		ThreeDTilesToolNative.jni_SetVertexCompressType(getHandle(), value);
	}

	protected int getVertexCompressType(){
		checkHandle("getVertexCompressType()");
		return ThreeDTilesToolNative.jni_GetVertexCompressType(getHandle());
	}

	protected void setTextureCompressType(int value){
		checkHandle("setTextureCompressType()");
		ThreeDTilesToolNative.jni_SetTextureCompressType(getHandle(), value);
	}

	protected int getTextureCompressType(){
		checkHandle("getTextureCompressType()");
		return ThreeDTilesToolNative.jni_GetTextureCompressType(getHandle());
	}

	protected void setOriginTextureCompressType(int value){
		checkHandle("setOriginTextureCompressType()");
		ThreeDTilesToolNative.jni_SetOriginTextureCompressType(getHandle(), value);
	}

	protected int getOriginTextureCompressType(){
		checkHandle("getOriginTextureCompressType()");
		return ThreeDTilesToolNative.jni_GetOriginTextureCompressType(getHandle());
	}

	protected void setUpAxisType(int value){
		checkHandle("setUpAxisType()");
		ThreeDTilesToolNative.jni_SetUpAxisType(getHandle(), value);
	}

	protected int getUpAxisType(){
		checkHandle("getUpAxisType()");
		return ThreeDTilesToolNative.jni_GetUpAxisType(getHandle());
	}

	protected void setIsPointCloud(boolean value){
		checkHandle("setIsPointCloud()");
		ThreeDTilesToolNative.jni_SetIsPointCloud(getHandle(), value);
	}

	protected boolean getIsPointCloud(){
		checkHandle("getIsPointCloud()");
		return ThreeDTilesToolNative.jni_GetIsPointCloud(getHandle());
	}

	/**
	 * The matrix's values go to the engine in a temporary native matrix, freed after the call.
	 */
	protected void setGlobalMatrix(Matrix matrix){
		checkHandle("setGlobalMatrix()");
		long matrixHandle = toNativeMatrix(matrix);
		ThreeDTilesToolNative.jni_SetGlobalMatrix(getHandle(), matrixHandle);
		MatrixNative.jni_Delete(matrixHandle);
	}

	/**
	 * A native matrix holding the matrix's values; the caller frees it with MatrixNative.jni_Delete.
	 */
	private static long toNativeMatrix(Matrix matrix){
		long matrixHandle = MatrixNative.jni_New();
		// matrix must not be null, because getArrayValue is called on it before anything is sent.
		MatrixNative.jni_SetArrayValue(matrixHandle, matrix.getArrayValue());
		return matrixHandle;
	}

	protected Matrix getGlobalMatrix(){
		checkHandle("getGlobalMatrix()");
		// The native getter returns a matrix handle; its 4 x 4 = 16 values are read into out, and
		// that native matrix is deleted only after the Java Matrix has been built from out.
		long globalMatrix = ThreeDTilesToolNative.jni_GetGlobalMatrix(getHandle());
		double[] out = new double[4 * 4];
		MatrixNative.jni_GetArrayValue(globalMatrix,out);
		Matrix mat = new Matrix(out);
		MatrixNative.jni_Delete(globalMatrix);
		return mat;
	}

	/**
	 * Follows the same pattern as setGlobalMatrix: a temporary native matrix is built, passed in,
	 * then deleted.
	 */
	protected void  setENUWorldViewMatrix(Matrix matrix){
		checkHandle("setENUWorldViewMatrix()");
		long matrixHandle = toNativeMatrix(matrix);
		ThreeDTilesToolNative.jni_SetENUWorldViewMatrix(getHandle(), matrixHandle);
		MatrixNative.jni_Delete(matrixHandle);
	}

	/**
	 * Follows the same read-then-delete sequence as getGlobalMatrix, for the ENU world-view
	 * matrix.
	 */
	protected Matrix getENUWorldViewMatrix(){
		checkHandle("getENUWorldViewMatrix()");
		long enuWorldViewMatrix = ThreeDTilesToolNative.jni_GetENUWorldViewMatrix(getHandle());
		double[] out = new double[4 * 4];
		MatrixNative.jni_GetArrayValue(enuWorldViewMatrix,out);
		Matrix mat = new Matrix(out);
		MatrixNative.jni_Delete(enuWorldViewMatrix);
		return mat;
	}

	/**
	 * Follows the same temporary native matrix pattern as setGlobalMatrix.
	 */
	protected void setSphereWorldViewMatrix(Matrix matrix){
		checkHandle("setSphereWorldViewMatrix()");
		long matrixHandle = toNativeMatrix(matrix);
		ThreeDTilesToolNative.jni_SetSphereWorldViewMatrix(getHandle(), matrixHandle);
		MatrixNative.jni_Delete(matrixHandle);
	}

	/**
	 * Follows the same read-then-delete sequence as getGlobalMatrix; the returned Matrix holds the
	 * 16 values copied out before the delete.
	 */
	protected Matrix getSphereWorldViewMatrix(){
		checkHandle("getSphereWorldViewMatrix()");
		long sphereWorldViewMatrix = ThreeDTilesToolNative.jni_GetSphereWorldViewMatrix(getHandle());
		double[] out = new double[4 * 4];
		MatrixNative.jni_GetArrayValue(sphereWorldViewMatrix,out);
		Matrix mat = new Matrix(out);
		MatrixNative.jni_Delete(sphereWorldViewMatrix);
		return mat;
	}

	protected void setIsAddMode(boolean value){
		checkHandle("setIsAddMode()");
		ThreeDTilesToolNative.jni_SetIsAddMode(getHandle(), value);
	}

	protected boolean getIsAddMode(){
		checkHandle("getIsAddMode()");
		return ThreeDTilesToolNative.jni_GetIsAddMode(getHandle());
	}

	/**
	 * nodeHandles are raw native node handles, passed through without any wrapping or check.
	 */
	protected void setNodes(long[] nodeHandles){
		checkHandle("setNodes()");
		ThreeDTilesToolNative.jni_SetNodes(getHandle(), nodeHandles);
	}

	/**
	 * Returns the array of node handles straight from the native call, without wrapping them in
	 * Java objects.
	 */
	protected long[] getNodes(){
		checkHandle("getNodes()");
		return ThreeDTilesToolNative.jni_GetNodes(getHandle());
	}

	protected void deleteNodes(long[] nodeHandles){
		checkHandle("deleteNodes()");
		ThreeDTilesToolNative.jni_DeleteNodes(getHandle(), nodeHandles);
	}

	/**
	 * The boolean comes straight from native code, so a false result raises no exception here.
	 */
	protected boolean parseConfigFile(String config){
		checkHandle("parseConfigFile()");
		return ThreeDTilesToolNative.jni_ParseConfigFile(getHandle(), config);
	}

	protected boolean saveConfigFile(){
		checkHandle("saveConfigFile()");
		return ThreeDTilesToolNative.jni_SaveConfigFile(getHandle());
	}

	/**
	 * node is a single native node handle, for example one element of getNodes(); the boolean
	 * result is returned unchanged.
	 */
	protected boolean toS3M(long node){
		checkHandle("toS3M()");
		return ThreeDTilesToolNative.jni_ToS3M(getHandle(), node);
	}

}
