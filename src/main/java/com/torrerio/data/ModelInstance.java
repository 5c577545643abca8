/*
 * Wraps a native model instance that holds one model, a list of insertion points, a list of
 * transform matrices, an ID and a flag that says whether the points are longitude/latitude. The
 * model, matrices and positions are cached in fields. Each getter reads from native code only
 * while its field is null, and each setter rewrites the native data and replaces the cache. A
 * model held by the instance is marked non-disposable, and setModel or dispose marks it disposable
 * again.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * ModelInstance（三维模型实例）是对某个模型的实例化。<br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;ModelInstance由模型、模型插入点（position）列表和变换矩阵(Matrix)列表三个组成部分。
 * </p>
 */
public class ModelInstance extends InternalHandleDisposable {
	/**
	 * Cache fields; null means not yet loaded or, for the lists, that native code had no items.
	 */
	private Model model = null;
	private ArrayList<Matrix> matrices = null;
	private ArrayList<Point3D> positions = null;

	public ModelInstance() {
		setHandle(ModelInstanceNative.jni_New(), true);
	}

	/**
	 * Wraps an existing native handle and takes ownership of it.
	 */
	protected ModelInstance(long handle) {
		setHandle(handle, true);
	}

	protected static final ModelInstance internalCreateInstance(long handle) {
		return new ModelInstance(handle);
	}

	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String str = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(str);
		}
		// The held model is marked disposable again before the native instance is deleted, so it
		// can still be disposed separately.
		if (model != null) {
			model.setIsDisposable(true);
			model = null;
		}
		if (positions != null) {
			positions = null;
		}
		if (matrices != null) {
			matrices = null;
		}
		ModelInstanceNative.jni_Delete(getHandle());
		clearHandle();
	}

	@Override
	protected long getHandle() {
		return super.getHandle();
	}

	/**
	 * 获取该ModelInstance（三维模型实例）中的模型。
	 * 
	 * @return 返回该ModelInstance（三维模型实例）中的模型。
	 */
	public Model getModel() {
		checkHandle();
		// The Model wrapper is created once and reused. A 0 handle leaves the cache null, so the
		// next call queries native code again.
		if (model == null) {
			long modelHandle = ModelInstanceNative.jni_GetModel(getHandle(),
					true);
			if (modelHandle != 0) {
				model = new Model(modelHandle);
			}
		}
		return model;
	}

	/**
	 * 设置该ModelInstance（三维模型实例）中的模型。
	 * 
	 * @param model
	 *            要设置的模型。
	 */
	public void setModel(Model model) {
		checkHandle();
		// The previous model becomes disposable again and the new one non-disposable; passing null
		// clears the native model by sending handle 0.
		if (this.model != null) {
			this.model.setIsDisposable(true);
		}
		this.model = model;
		if (this.model != null) {
			model.setIsDisposable(false);
			ModelInstanceNative.jni_SetModel(getHandle(), this.model.getHandle(), false);
		}else {
			ModelInstanceNative.jni_SetModel(getHandle(), 0L, false);
		}
	}

	/**
	 * 获取该ModelInstance（三维模型实例）中的变换矩阵列表。没有矩阵时返回null。
	 * 
	 * @return 返回该ModelInstance（三维模型实例）中的变换矩阵列表。
	 */
	public ArrayList<Matrix> getMatrices() {
		checkHandle();
		// Once loaded, the list is reused, so later native changes are not seen. Edits to the
		// returned list are not sent to native code; setMatrices is the way to change them.
		if (matrices == null) {
			int count = ModelInstanceNative.jni_GetMatrixCount(getHandle());
			if (count > 0) {
				matrices = new ArrayList<Matrix>(count);
				for (int i = 0; i < count; i++) {
					Matrix matrix = new Matrix(ModelInstanceNative.jni_GetMatrix(
							getHandle(), i));
					matrices.add(matrix);
				}
			}
		}
		return matrices;
	}

	/**
	 * 设置该ModelInstance（三维模型实例）中的变换矩阵列表。列表中的null元素被忽略。
	 * 
	 * @param matrices
	 *            要设置的该ModelInstance（三维模型实例）中的矩阵列表。
	 */
	public void setMatrices(ArrayList<Matrix> matrices) {
		checkHandle();
		// Native matrices are cleared first, so this replaces rather than appends. For example,
		// [m1, null, m2] stores two matrices. An empty input leaves an empty cached list, so
		// getMatrices then returns an empty list instead of null.
		ModelInstanceNative.jni_RemoveAllMatrix(getHandle());
		this.matrices = null;
		if (matrices != null) {
			this.matrices = new ArrayList<Matrix>(matrices.size());
			for (Matrix matrix : matrices) {
				if (matrix != null) {
					this.matrices.add(matrix);
				}
			}
			if (!this.matrices.isEmpty()) {
				// Capacity is set to the count left after filtering, then each matrix is sent as
				// its array value.
				ModelInstanceNative.jni_SetMatricesCapacity(getHandle(), this.matrices.size());
				for (Matrix matrix : this.matrices) {
					ModelInstanceNative.jni_AddMatrix(getHandle(), matrix.getArrayValue());
				}
			}
		}
	}

	/**
	 * 获取ModelInstance（三维模型实例）的插入点列表。没有插入点时返回null。
	 * 
	 * @return 返回ModelInstance（三维模型实例）的插入点列表。
	 */
	public ArrayList<Point3D> getPositions() {
		checkHandle();
		if (positions == null) {
			int count = ModelInstanceNative.jni_GetPositionCount(getHandle());
			if (count > 0) {
				positions = new ArrayList<Point3D>(count);
				for (int i = 0; i < count; i++) {
					// Each native position arrives as a double array, read as x, y, z at indices 0
					// to 2.
					double[] doubles = ModelInstanceNative.jni_GetPosition(getHandle(), i);
					Point3D position = new Point3D(doubles[0], doubles[1], doubles[2]);
					positions.add(position);
				}
			}
		}
		return positions;
	}

	/**
	 * 设置ModelInstance（三维模型实例）的插入点列表。列表中的null元素被忽略。
	 * 
	 * @param positions
	 *            要设置的ModelInstance（三维模型实例）的插入点列表。
	 */
	public void setPositions(ArrayList<Point3D> positions) {
		checkHandle();
		// Follows the same replace-and-filter rule as setMatrices; an empty input likewise makes
		// getPositions return an empty list afterwards.
		ModelInstanceNative.jni_RemoveAllPositon(getHandle());
		this.positions = null;
		if (positions != null) {
			this.positions = new ArrayList<Point3D>(positions.size());
			for (Point3D position : positions) {
				if (position != null) {
					this.positions.add(position);
				}
			}
			if (!this.positions.isEmpty()) {
				ModelInstanceNative.jni_SetPositionsCapacity(getHandle(), this.positions.size());
				for (Point3D position : this.positions) {
					ModelInstanceNative.jni_AddPosition(getHandle(), position.x, position.y, position.z);
				}
			}
		}
	}

	/**
	 * 确定ModelInstance（三维模型实例）插入点坐标（position）是经纬度坐标还是笛卡尔坐标。
	 * 
	 * @return 返回ModelInstance（三维模型实例）插入点中插入点的坐标是经纬度坐标还是笛卡尔坐标，如果是经纬度坐标则返回true，如果是笛卡尔坐标则返回false。
	 */
	public boolean isLonLat() {
		checkHandle();
		return ModelInstanceNative.jni_IsLonLat(getHandle());
	}

	/**
	 * 设定ModelInstance（三维模型实例）插入点坐标（position）是经纬度坐标还是笛卡尔坐标。
	 * 
	 * @param lonlat
	 *            ModelInstance（三维模型实例）插入点坐标（position）是经纬度坐标还是笛卡尔坐标。
	 */
	public void setIsLonLat(boolean lonlat) {
		checkHandle();
		ModelInstanceNative.jni_SetLonLat(getHandle(), lonlat);
	}

	/**
	 * 获取ModelInstance（三维模型实例）的ID。
	 * 
	 * @return 返回ModelInstance（三维模型实例）的ID。
	 */
	public int getID() {
		checkHandle();
		return ModelInstanceNative.jni_GetID(getHandle());
	}

	/**
	 * 设定ModelInstance（三维模型实例）的ID。
	 * 
	 * @param id
	 *            要设定的ModelInstance（三维模型实例）的ID。
	 */
	public void setID(int id) {
		checkHandle();
		ModelInstanceNative.jni_SetID(getHandle(), id);
	}
}
