/*
 * Wraps a native 16-element matrix held behind a long handle and reads and writes it as 16
 * doubles. Instances come from the public constructor or from the static factories (translate,
 * scale and the rotations). Each factory gets a native handle and passes it through the protected
 * constructor; multipy does the same and then deletes its intermediate handle. Instance methods
 * that check the handle throw IllegalStateException when it is 0, the value dispose leaves behind.
 * Point transforms and angle extraction write their results into fixed-size double arrays.
 */
package com.torrerio.data;

public class Matrix extends com.torrerio.data.InternalHandleDisposable {

	public Matrix() {
		long handle = MatrixNative.jni_New();

		// Passing true marks the wrapper disposable, which dispose requires before it deletes the
		// native matrix.
		setHandle(handle, true);
	}

	/**
	 * Wraps the new handle that jni_New2 returns for the given one, not the given handle itself.
	 * The given handle therefore stays the caller's to delete, as multipy does right after.
	 */
	protected Matrix(long handle) {
		long newhandle = MatrixNative.jni_New2(handle);

		setHandle(newhandle, true);
	}

	/**
	 * Allocates a new 16-element array on each call and lets native code fill it.
	 */
	public double[] getArrayValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		double[] resultArray = new double[16];
		MatrixNative.jni_GetArrayValue(getHandle(), resultArray);
		return resultArray;
	}

	public void setArrayValue(double[] matrix) {
		// Only an array of exactly 16 values reaches native code; any other length is ignored
		// without error, and a null array throws NullPointerException here.
		if (matrix.length == 16) {
			MatrixNative.jni_SetArrayValue(getHandle(), matrix);
		}

	}

	/**
	 * This matrix's handle goes first and mat's second to native code. A null mat is reported as
	 * IllegalStateException, not IllegalArgumentException.
	 */
	public Matrix multipy(Matrix mat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (mat == null) {
			String message = InternalResource.loadString("mat",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		long resultHandle = MatrixNative.jni_Multipy(getHandle(), mat.getHandle());
		Matrix result = new Matrix(resultHandle);
		// This delete must come after new Matrix(resultHandle), because that constructor reads
		// resultHandle.
		MatrixNative.jni_Delete(resultHandle);
		return result;
	}

	/**
	 * Sends only the point's three coordinates and the matrix handle to native code, which writes
	 * x, y and z into result in that order. The answer is a new Point3D, so pnt itself is not
	 * changed.
	 */
	public static Point3D multiply(Point3D pnt, Matrix mat) {
		if (pnt == null) {
			String message = InternalResource.loadString("pnt",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (mat == null) {
			String message = InternalResource.loadString("mat",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		double[] result = new double[3];
		MatrixNative.jni_Multipy2(pnt.getX(), pnt.getY(), pnt.getZ(), mat.getHandle(),
				result);
		return new Point3D(result[0], result[1], result[2]);
	}

	/**
	 * Native code writes three angles into the caller's array and returns a boolean that is passed
	 * straight back. The array must be non-null with length exactly 3, or IllegalStateException is
	 * thrown. The five toAngles variants below run the same checks and differ only in the native
	 * call.
	 */
	public boolean toAnglesXYZ(double[] anglesXYZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ == null) {
			String message = InternalResource.loadString("anglesXYZ",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ.length != 3) {
			String message = InternalResource.loadString("anglesXYZ",
					"Invalid_ArgumentValue", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MatrixNative.jni_ToAnglesXYZ(getHandle(), anglesXYZ);
	}

	public boolean toAnglesXZY(double[] anglesXYZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ == null) {
			String message = InternalResource.loadString("anglesXYZ",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ.length != 3) {
			String message = InternalResource.loadString("anglesXYZ",
					"Invalid_ArgumentValue", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MatrixNative.jni_ToAnglesXZY(getHandle(), anglesXYZ);
	}

	public boolean toAnglesYXZ(double[] anglesXYZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ == null) {
			String message = InternalResource.loadString("anglesXYZ",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ.length != 3) {
			String message = InternalResource.loadString("anglesXYZ",
					"Invalid_ArgumentValue", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MatrixNative.jni_ToAnglesYXZ(getHandle(), anglesXYZ);
	}

	public boolean toAnglesYZX(double[] anglesXYZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ == null) {
			String message = InternalResource.loadString("anglesXYZ",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ.length != 3) {
			String message = InternalResource.loadString("anglesXYZ",
					"Invalid_ArgumentValue", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MatrixNative.jni_ToAnglesYZX(getHandle(), anglesXYZ);
	}

	public boolean toAnglesZXY(double[] anglesXYZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ == null) {
			String message = InternalResource.loadString("anglesXYZ",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ.length != 3) {
			String message = InternalResource.loadString("anglesXYZ",
					"Invalid_ArgumentValue", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MatrixNative.jni_ToAnglesZXY(getHandle(), anglesXYZ);
	}

	public boolean toAnglesZYX(double[] anglesXYZ) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("Matrix",
					"Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ == null) {
			String message = InternalResource.loadString("anglesXYZ",
					"Global_ArgumentNull", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (anglesXYZ.length != 3) {
			String message = InternalResource.loadString("anglesXYZ",
					"Invalid_ArgumentValue", "data_resources");
			throw new java.lang.IllegalStateException(message);
		}
		return MatrixNative.jni_ToAnglesZYX(getHandle(), anglesXYZ);
	}

	/**
	 * Each static factory builds a native matrix, then hands that handle to the protected
	 * constructor, which wraps the handle jni_New2 returns for it.
	 */
	public static Matrix translate(double x, double y, double z) {
		long resultHandle = MatrixNative.jni_Translate(x, y, z);
		return new Matrix(resultHandle);
	}

	public static Matrix scale(double x, double y, double z) {
		long resultHandle = MatrixNative.jni_Scale(x, y, z);
		return new Matrix(resultHandle);
	}

	public static Matrix rotateXYZ(double rotationX, double rotationY, double rotationZ) {
		long resultHandle = MatrixNative.jni_RotateXYZ(rotationX, rotationY, rotationZ);
		return new Matrix(resultHandle);
	}

	public static Matrix rotateX(double angle) {
		long resultHandle = MatrixNative.jni_RotateX(angle);
		return new Matrix(resultHandle);
	}

	public static Matrix rotateY(double angle) {
		long resultHandle = MatrixNative.jni_RotateY(angle);
		return new Matrix(resultHandle);
	}

	public static Matrix rotateZ(double angle) {
		long resultHandle = MatrixNative.jni_RotateZ(angle);
		return new Matrix(resultHandle);
	}

	/**
	 * Throws for a wrapper not marked disposable. Otherwise it deletes the native matrix once and
	 * clears the handle, so a second call does nothing and later guarded calls throw
	 * IllegalStateException.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("Matrix",
					"Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			MatrixNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
