/*
 * Wraps a native manager of named skeleton, material and texture resources, optionally bound to a
 * MODEL dataset. Lookups by name return new Java wrappers around handles from native code, or null
 * when native code returns 0. The append and update methods pass a skeleton's material and texture
 * handles along with the skeleton. The dataset kept at construction is passed to the lookups and
 * is required by save and reset, while updateDataset simply returns without it. Each method first
 * checks the manager's own handle and reports every failure, including null or disposed arguments,
 * as UnsupportedOperationException.
 */
package com.torrerio.data;

import java.util.ArrayList;

/*
  * @ingroup SuperMap_3D_Data
  * @heading 三维实体管理器
  */

public class ModelEntityManager extends InternalHandleDisposable {

	/**
	 * Null for a manager built without a dataset; then lookups pass dataset handle 0, and save and
	 * reset throw.
	 */
	private DatasetVector m_pDT;

	/**
	* @heading 构造函数
	*/
	public ModelEntityManager() {
		// Creates a native manager with no dataset attached, so m_pDT stays null.
		long handle = ModelEntityManagerNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * @heading 构造函数
	 * @param dataset 待录入模型数据的数据集
	 */
	public ModelEntityManager(DatasetVector dataset) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// Stored before the handle and type checks; a failing check throws out of the constructor,
		// so no manager is returned either way.
		m_pDT = dataset;
		long datasetHandle = dataset.getHandle();

		if (0 == datasetHandle) {
			String message = InternalResource.loadString("dataset", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (dataset.getType() != DatasetType.MODEL) {
			String message = InternalResource.loadString("dataset", "Invalid_ArgumentValue", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// jni_New receives the dataset handle only after the dataset passed the null, disposed and
		// MODEL type checks.
		long handle = ModelEntityManagerNative.jni_New(datasetHandle);
		setHandle(handle, true);
	}

	/**
	 * @heading 判断名称为 name 的骨架资源、材质资源和纹理资源是否存在。若存在则返回true，否则返回false
	 * @param name 文件资源名称
	 * @return 骨架资源、材质资源或纹理资源是否存在的标识
	 */
	public boolean isExisted(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// Unlike the delete methods, this passes name to native code without a null or empty
		// check.
		return ModelEntityManagerNative.jni_IsExisted(getHandle(), name);
	}

	/**
	 * @heading 获取三维实体管理器中所有材质资源的名称
	 * @return 所有材质资源的名称数组
	 */
	public ArrayList<String> getMaterialNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		String[] result = ModelEntityManagerNative.jni_GetMaterialNames(getHandle());
		ArrayList<String> resultA = new ArrayList<String>();
		// A null array from native code becomes an empty list, so callers never receive null.
		if(result == null){
			return resultA;
		}
		// Copies the names in native order into a new list on each call, so changing the list
		// leaves the manager untouched.
		for (int i = 0; i < result.length; i++) {
			resultA.add(result[i]);
		}
		return resultA;
	}

	/**
	 * @heading 获取三维实体管理器中所有骨架资源的名称
	 * @return 所有骨架资源的名称数组
	 */
	public ArrayList<String> getSkeletonNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		String[] result = ModelEntityManagerNative.jni_GetSkeletonNames(getHandle());
		ArrayList<String> resultA = new ArrayList<String>();
		if(result == null){
			return resultA;
		}
		for (int i = 0; i < result.length; i++) {
			resultA.add(result[i]);
		}
		return resultA;
	}

	/**
	 * @heading 获取三维实体管理器中所有纹理资源的名称
	 * @return 所有纹理资源的名称数组
	 */
	public ArrayList<String> getTextureNames() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		String[] result = ModelEntityManagerNative.jni_GetTextureNames(getHandle());
		ArrayList<String> resultA = new ArrayList<String>();
		if(result == null){
			return resultA;
		}
		for (int i = 0; i < result.length; i++) {
			resultA.add(result[i]);
		}
		return resultA;
	}

	/**
	 * @heading 获取文件资源的可用名称
	 * @param name 文件资源名
	 * @return 文件资源的可用名称
	 */
	public String getAvailableName(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// Returns whatever jni_GetAvailableName derives from name; no check of name is made here.
		return ModelEntityManagerNative.jni_GetAvailableName(this.getHandle(), name);
	}

	/**
	 * @heading 获取名称为 <code> name </code> 的骨架资源
	 * @param name 要获取的骨架资源的名称
	 * @return 名称为 <code> name </code> 的骨架资源
	 */
	public Skeleton getSkeleton(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// With no dataset, 0 is passed; otherwise the dataset's current handle is read on every
		// call.
		long datasetHandle = 0;
		if (m_pDT != null) {
			datasetHandle = m_pDT.getHandle();
		}
		long handle = ModelEntityManagerNative.jni_GetSkeleton(this.getHandle(), name, datasetHandle);
		// A 0 handle from native code is returned as null rather than raised as an exception.
		if (handle == 0) {
			return null;
		}
		// The wrapper receives this manager as well as the handle.
		return new Skeleton(handle, this);
	}

	/**
	 * @heading 获取名称为 <code> name </code> 的材质资源
	 * @param name 要获取的材质资源的名称
	 * @return 名称为 <code> name </code> 的材质资源
	 */
	public Material3D getMaterial(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		long datasetHandle = 0;
		if (m_pDT != null) {
			datasetHandle = m_pDT.getHandle();
		}
		// Same dataset-handle rule and null-on-0 result as getSkeleton; the Material3D wrapper
		// also receives this manager.
		long handle = ModelEntityManagerNative.jni_GetMaterial(this.getHandle(), name, datasetHandle);
		if (handle == 0) {
			return null;
		}
		return new Material3D(handle, this);
	}

	/**
	 * @heading 获取名称为 <code> name </code> 的纹理数据资源
	 * @param name 要获取的纹理数据资源的名称
	 * @return 一个 {@link TextureData} 。

	 */
	public TextureData getTextureData(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		long datasetHandle = 0;
		if (m_pDT != null) {
			datasetHandle = m_pDT.getHandle();
		}
		long handle = ModelEntityManagerNative.jni_GetTextureData(this.getHandle(), name, datasetHandle);
		if (handle == 0) {
			return null;
		}
		// Unlike the skeleton and material lookups, the TextureData wrapper is built from the
		// handle alone, with no manager reference.
		return new TextureData(handle);
	}

	/**
	 * @heading 将骨架 skeleton 添加到三维实体管理器中
	 * @param skeleton 待添加到三维实体管理器的骨架资源
	 * @return 添加到三维实体管理器后的骨架资源
	 */
	public Skeleton append(Skeleton skeleton) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (skeleton == null) {
			String message = InternalResource.loadString("skeleton", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (skeleton.getHandle() == 0) {
			String message = InternalResource.loadString("skeleton", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// skeleton.getMaterial() is dereferenced here, so the skeleton must have a material; its
		// handle goes to native code together with the skeleton's.
		long materialHandle = skeleton.getMaterial().getHandle();
		ArrayList<TextureData> textureDatas = skeleton.getMaterial().getTextures();
		// Texture handles are collected in getTextures order, e.g. two textures give an array of
		// length 2; a material without textures yields an empty array.
		long[] textureDatasHandle = new long[textureDatas.size()];
		for (int i = 0; i < textureDatas.size(); i++) {
			textureDatasHandle[i] = textureDatas.get(i).getHandle();
		}
		long skeletonHandle = ModelEntityManagerNative.jni_AppendSkeleton(this.getHandle(), skeleton.getHandle(), materialHandle,
				textureDatasHandle);

		// Returns a new wrapper around the handle jni_AppendSkeleton produced, not the skeleton
		// that was passed in.
		return new Skeleton(skeletonHandle, this);
	}

	/**
	 * @heading 将模型 model 添加到三维实体管理器中
	 * @param model 待添加到三维实体管理器的模型资源
	 * @return 添加到三维实体管理器后的模型资源
	 */
	public Model append(Model model) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (model == null) {
			String message = InternalResource.loadString("model", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// Unlike append(Skeleton), the model's handle is passed without a 0 check, and no material
		// or texture handles go with it.
		long modelHandle = ModelEntityManagerNative.jni_AppendModel(this.getHandle(), model.getHandle());

		// The result is a new Model around the returned handle, with no manager reference.
		return new Model(modelHandle);
	}

	/**
	 * @heading 更新骨架 skeleton 中的数据
	 * @param skeleton 要更新的骨架资源
	 * @return 更新后的骨架资源
	 */
	public Skeleton update(Skeleton skeleton) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		if (skeleton == null) {
			String message = InternalResource.loadString("skeleton", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// Builds the same material and texture handle arguments as append(Skeleton); here only a
		// null skeleton is rejected, not a disposed one.
		long materialHandle = skeleton.getMaterial().getHandle();
		ArrayList<TextureData> textureDatas = skeleton.getMaterial().getTextures();
		long[] textureDatasHandle = new long[textureDatas.size()];
		for (int i = 0; i < textureDatas.size(); i++) {
			textureDatasHandle[i] = textureDatas.get(i).getHandle();
		}
		long skeletonHandle = ModelEntityManagerNative.jni_UpdateSkeleton(this.getHandle(), skeleton.getHandle(), materialHandle,
				textureDatasHandle);

		// Returns a wrapper around the handle from jni_UpdateSkeleton rather than the argument.
		return new Skeleton(skeletonHandle, this);
	}

	/**
	 * @heading 更新模型 model 中的数据
	 * @param model 待更新的模型资源
	 * @return 更新后的模型资源
	 */
	public Model update(Model model) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		if (model == null) {
			String message = InternalResource.loadString("model", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// Mirrors append(Model) but calls jni_UpdateModel; the returned Model wraps the handle it
		// gives back.
		long modelHandle = ModelEntityManagerNative.jni_UpdateModel(this.getHandle(), model.getHandle());

		return new Model(modelHandle);
	}

	/**
	* @heading 删除名称为 <code>name</code> 的骨架资源
	* @param name 要删除的骨架资源的名称
	* @return 删除是否成功的标志
	*/
	public boolean deleteSkeleton(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// An empty name is rejected like null, both with the Global_ArgumentNull message.
		if (name == null || name.equals("")) {
			String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		// The boolean comes straight from native code; this class keeps no Java-side cache that
		// would need updating.
		return ModelEntityManagerNative.jni_DeleteSkeleton(this.getHandle(), name);
	}

	/**
	 * @heading 删除名称为 <code> name </code> 的材质资源
	 * @param name 要删除的材质资源的名称
	 * @return 删除是否成功的标志
	 */
	public boolean deleteMaterial(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		if (name == null || name.equals("")) {
			String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		return ModelEntityManagerNative.jni_DeleteMaterial(this.getHandle(), name);
	}

	/**
	 * @heading 删除名称为 <code> name </code> 的纹理数据资源
	 * @param name 要删除的纹理数据资源的名称
	 * @return 删除是否成功的标志
	 */
	public boolean deleteTextureData(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		if (name == null || name.equals("")) {
			String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}

		return ModelEntityManagerNative.jni_DeleteTextureData(this.getHandle(), name);
	}

	/**
	 * @heading 通知数据集根据三维实体管理器中的数据进行更新
	 */
	public void updateDataset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// Without a usable dataset this returns silently, unlike save and reset, which throw in
		// the same case.
		if (m_pDT == null || m_pDT.getHandle() == 0) {
			return;
		}
		ModelEntityManagerNative.jni_UpdateDataset(this.getHandle(), m_pDT.getHandle());
	}

	/**
	 * @heading 将当前三维实体管理器中的所有数据都保存到数据集中
	 */
	public void save() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (m_pDT == null || m_pDT.getHandle() == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// Both handles are passed, so the save targets the dataset this manager was built with.
		ModelEntityManagerNative.jni_Save(this.getHandle(), m_pDT.getHandle());
	}

	/**
	 * @heading 根据数据集重置三维实体管理器中的数据
	 */
	public void reset() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("EntityManager", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		if (m_pDT == null || m_pDT.getHandle() == 0) {
			String message = InternalResource.loadString("dataset", "Global_ArgumentNull", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		// Passes the same handle pair as save; the dataset stored at construction is the source
		// for the reset.
		ModelEntityManagerNative.jni_Reset(this.getHandle(), m_pDT.getHandle());
	}

	/**
	 * @heading 释放三维实体管理对象所占用的内存资源
	 */
	public void dispose() {
		//如果对象为不可释放，则抛异常
		if (getHandle() == 0) {
			// A handle of 0 means the manager was already disposed, so a second dispose throws
			// instead of calling jni_Delete twice.
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new java.lang.UnsupportedOperationException(message);
		}
		ModelEntityManagerNative.jni_Delete(getHandle());
		// Cleared after jni_Delete, so every other method of this manager throws from then on.
		clearHandle();
	}
}
